/*
 * Finds titles (TytulWykonawczy) that have matching returns and prints a chosen template for one
 * title and return pair, as a Stripes action. For every event, before loads the active
 * OGRANICZENIE_TYTULU templates into szablony ahead of binding, so they are there even when
 * validation sends the form back. listaOgraniczen runs ograniczenieTytulu.pobierzTytuly, then one
 * ograniczenieTytulu.listaZwrotowDoTytulu query per title. It keeps only titles that have returns
 * and leaves the result and the chosen template id in the session. wydruk, given idTytulu,
 * idZwrotu and idSzablonu, fills that template and stores the text in the session.
 */
package pl.ixranix.alimenty.action.windykacja;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import net.sourceforge.stripes.action.Before;
import net.sourceforge.stripes.action.DontValidate;
import net.sourceforge.stripes.action.ForwardResolution;
import net.sourceforge.stripes.action.Resolution;
import net.sourceforge.stripes.controller.LifecycleStage;
import net.sourceforge.stripes.validation.Validate;

import org.apache.commons.lang.StringUtils;
import org.apache.ibatis.session.SqlSession;

import pl.ixranix.alimenty.dao.DecyzjaWsDluznikaDAO;
import pl.ixranix.alimenty.dao.DluznikZwrotDAO;
import pl.ixranix.alimenty.dao.SlowoDAO;
import pl.ixranix.alimenty.dao.SzablonWydrukuDAO;
import pl.ixranix.alimenty.dao.TytulWykonawczyDAO;
import pl.ixranix.alimenty.generic.DAOException;
import pl.ixranix.alimenty.generic.GenericAction;
import pl.ixranix.alimenty.mapper.DaneUzytkownikaMapper;
import pl.ixranix.alimenty.model.SzablonWydruku;
import pl.ixranix.alimenty.model.enums.OkresSwiadczeniowy;
import pl.ixranix.alimenty.model.enums.TypWzorca;
import pl.ixranix.alimenty.model.tytulWykonawczy.TytulWykonawczy;
import pl.ixranix.alimenty.utils.DateUtils;
import pl.ixranix.alimenty.utils.ParseWydruk;

public class OgraniczenieTytuluAction extends GenericAction {

    @Validate(on = "listaOgraniczen", required = true)
    private Date dataTytuluOd;

    @Validate(on = "listaOgraniczen", required = true)
    private Date dataTytuluDo;

    @Validate(on = "listaOgraniczen", required = true)
    private Date dataZwrotuDo;
    @Validate(on = "listaOgraniczen", required = true)
    private Integer idSzablonu;
    
    /**
     * These are optional filters. The Dluznika names become upper-cased prefix patterns, while the
     * Wierzyciela names are passed to the returns query as typed.
     */
    private String nazwiskoDluznika;
    private String imieDluznika;
    private String nazwiskoWierzyciela;
    private String imieWierzyciela;
    
    private Integer idTytulu;
    private Integer idZwrotu;
    

    /**
     * Filled by before on every request from the active templates and exposed through getSzablony.
     */
    private List<SzablonWydruku> szablony;

    @Inject
    private SzablonWydrukuDAO szablonWydrukuDAO;

    @Inject
    private DecyzjaWsDluznikaDAO decyzjaWsDluznikaDAO;
    
    /**
     * Used directly with mapped statement ids. The rows come back as maps read by column keys such
     * as ID and DECYZJA_WS_DLUZNIKA_ID.
     */
    @Inject
    private SqlSession sqlSession;
    @Inject
    private DaneUzytkownikaMapper daneUzytkownikaMapper;
    @Inject
    private TytulWykonawczyDAO twDAO;
    @Inject
    private DluznikZwrotDAO dzDAO;
    @Inject
    private SlowoDAO slowoDAO;
    @Inject
    private ParseWydruk parseWydruk;

    @Before(stages = LifecycleStage.BindingAndValidation)
    public void before()
            throws DAOException {
        szablony = szablonWydrukuDAO.listaAktywnychSzablonowByTyp(TypWzorca.OGRANICZENIE_TYTULU, null);
    }

    @DontValidate
    public Resolution doFormatki() {
       return new ForwardResolution("/jsp/ograniczenieTytulu/wyszukaj.jsp");
    }

    public Resolution listaOgraniczen() throws SQLException, DAOException {
        Map<String, Object> params = new HashMap<>();
        // The dates are sent as strings produced by DateUtils.format, not as Date objects.
        params.put("dataWystawieniaOd", DateUtils.format(dataTytuluOd));
        params.put("dataWystawieniaDo", DateUtils.format(dataTytuluDo));
        if(StringUtils.isNotEmpty(nazwiskoDluznika)) {
            // Upper-cases the name and appends "%", so "kow" becomes "KOW%". An empty or null name
            // leaves the key out of the map.
            params.put("nazwiskoDluznika", nazwiskoDluznika.toUpperCase() + "%");
        }
        if(StringUtils.isNotEmpty(imieDluznika)) {
            params.put("imieDluznika", imieDluznika.toUpperCase() + "%");
        }
        List<Map<String, Object>> tytuly = sqlSession.selectList("ograniczenieTytulu.pobierzTytuly", params);
        List<Map<String, Object>> wynik = new ArrayList<>();
        for (Map<String, Object> tytul : tytuly) {
            // Overwrites the raw string in the row map with the result of
            // OkresSwiadczeniowy.findOkresByValue, so later readers of the row get that value.
            tytul.put("OKRES_SWIADCZENIOWY", OkresSwiadczeniowy.findOkresByValue((String) tytul.get("OKRES_SWIADCZENIOWY")));
            // A fresh map is built for each title, so filters from one title's query never carry
            // over into the next.
            Map<String, Object> params2 = new HashMap<>();
            params2.put("idTytulu", tytul.get("ID"));
            params2.put("dataDoZwrotowDo", DateUtils.format(dataZwrotuDo));
            if(StringUtils.isNotEmpty(nazwiskoWierzyciela)) {
                params2.put("nazwiskoWierzyciela", nazwiskoWierzyciela);
            }
            if(StringUtils.isNotEmpty(imieWierzyciela)) {
                params2.put("imieWierzyciela", imieWierzyciela);
            }
            // Passes, as idWierzycieli, the ids that decyzjaWsDluznikaDAO.listaWierzycieli returns
            // for this title's DECYZJA_WS_DLUZNIKA_ID. This costs one DAO call plus one query per
            // title.
            params2.put("idWierzycieli", decyzjaWsDluznikaDAO.listaWierzycieli((Integer) tytul.get("DECYZJA_WS_DLUZNIKA_ID")));
            List<Map<String, Object>> listaZwrotow = sqlSession.selectList("ograniczenieTytulu.listaZwrotowDoTytulu", params2);
            // A title is dropped when its returns query yields null or nothing; a kept title
            // carries its returns under listaZwrotow.
            if(listaZwrotow != null && listaZwrotow.size() > 0) {
                tytul.put("listaZwrotow", listaZwrotow);
                wynik.add(tytul);
            }
        }
        context.setSessionAttribute("wynik", wynik);
        context.setSessionAttribute("idSzablonu", idSzablonu);
        return new ForwardResolution("/jsp/ograniczenieTytulu/wynik.jsp");
    }

    @DontValidate
    public Resolution wydruk() throws Exception {
        Map<String, Object> params = new HashMap<>();
        // The template inputs are the user data under ops, the title, the return, the current
        // date, and the whole Slowo found for the title's code.
        params.put("ops", daneUzytkownikaMapper.pobierzDaneUzytkownika());
        TytulWykonawczy tw = twDAO.znajdzPoId(idTytulu);
        params.put("tytul", tw);
        params.put("zwrot", dzDAO.znajdzPoId(idZwrotu));
        params.put("biezacaData", new Date());
        params.put("organEgzekucyjny", slowoDAO.znajdzSlowoPoKodzieDlaSlownika("ORGANY_EGZEKUCYJNE", tw.getKodOrganuEgzekucyjnego()));
        SzablonWydruku sw = szablonWydrukuDAO.znajdzPoId(idSzablonu);
        // The template text from getTrescZBlokamiFtl is filled with params by parseWydruk. The
        // result goes to the session, and the request forwards to the upomnienie print JSP.
        String wydruk = parseWydruk.parseFromString(sw.getTrescZBlokamiFtl(), params);
        context.setSessionAttribute("wydruk", wydruk);
        return new ForwardResolution("/jsp/upomnienie/wydruk.jsp");
    }

    public Date getDataTytuluOd() {
        return dataTytuluOd;
    }

    public void setDataTytuluOd(Date dataTytuluOd) {
        this.dataTytuluOd = dataTytuluOd;
    }

    public Date getDataTytuluDo() {
        return dataTytuluDo;
    }

    public void setDataTytuluDo(Date dataTytuluDo) {
        this.dataTytuluDo = dataTytuluDo;
    }

    public Date getDataZwrotuDo() {
        return dataZwrotuDo;
    }

    public void setDataZwrotuDo(Date dataZwrotuDo) {
        this.dataZwrotuDo = dataZwrotuDo;
    }

    public Integer getIdSzablonu() {
        return idSzablonu;
    }

    public void setIdSzablonu(Integer idSzablonu) {
        this.idSzablonu = idSzablonu;
    }

    public String getNazwiskoDluznika() {
        return nazwiskoDluznika;
    }

    public void setNazwiskoDluznika(String nazwiskoDluznika) {
        this.nazwiskoDluznika = nazwiskoDluznika;
    }

    public String getImieDluznika() {
        return imieDluznika;
    }

    public void setImieDluznika(String imieDluznika) {
        this.imieDluznika = imieDluznika;
    }

    public String getNazwiskoWierzyciela() {
        return nazwiskoWierzyciela;
    }

    public void setNazwiskoWierzyciela(String nazwiskoWierzyciela) {
        this.nazwiskoWierzyciela = nazwiskoWierzyciela;
    }

    public String getImieWierzyciela() {
        return imieWierzyciela;
    }

    public void setImieWierzyciela(String imieWierzyciela) {
        this.imieWierzyciela = imieWierzyciela;
    }

    public Integer getIdTytulu() {
        return idTytulu;
    }

    public void setIdTytulu(Integer idTytulu) {
        this.idTytulu = idTytulu;
    }

    public Integer getIdZwrotu() {
        return idZwrotu;
    }

    public void setIdZwrotu(Integer idZwrotu) {
        this.idZwrotu = idZwrotu;
    }

    public List<SzablonWydruku> getSzablony() {
        return szablony;
    }

    public void setSzablony(List<SzablonWydruku> szablony) {
        this.szablony = szablony;
    }
    
}
