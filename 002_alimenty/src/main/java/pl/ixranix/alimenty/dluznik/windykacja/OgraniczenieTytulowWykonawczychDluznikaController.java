/*
 * Finds enforcement titles that have matching repayments and prints a restriction document for a
 * chosen title and repayment. init loads the active print templates of type OGRANICZENIE_TYTULU.
 * wyszukaj uses raw MyBatis queries that return rows as maps and runs one repayment query per
 * title. It keeps a title only when that query returns rows. drukuj renders the template chosen by
 * idSzablonu with data looked up by idTytulu and idZwrotu. It stores the text in the session and
 * opens the generic print JSP in a new window.
 */
package pl.ixranix.alimenty.dluznik.windykacja;

import com.google.common.base.Strings;

import java.io.Serializable;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.PostConstruct;
import javax.inject.Inject;
import javax.inject.Named;

import lombok.Getter;
import lombok.Setter;

import org.apache.ibatis.session.SqlSession;
import org.omnifaces.cdi.ViewScoped;
import org.omnifaces.util.Faces;
import org.omnifaces.util.Messages;
import org.primefaces.PrimeFaces;

import pl.ixranix.alimenty.dao.DecyzjaWsDluznikaDAO;
import pl.ixranix.alimenty.dao.SlowoDAO;
import pl.ixranix.alimenty.dao.TytulWykonawczyDAO;
import pl.ixranix.alimenty.mapper.DaneUzytkownikaMapper;
import pl.ixranix.alimenty.mapper.DluznikZwrotMapper;
import pl.ixranix.alimenty.mapper.SzablonWydrukuMapper;
import pl.ixranix.alimenty.model.SzablonWydruku;
import pl.ixranix.alimenty.model.enums.OkresSwiadczeniowy;
import pl.ixranix.alimenty.model.enums.TypWzorca;
import pl.ixranix.alimenty.model.tytulWykonawczy.TytulWykonawczy;
import pl.ixranix.alimenty.utils.DateUtils;
import pl.ixranix.alimenty.utils.ParseWydruk;

@Named
@ViewScoped
public class OgraniczenieTytulowWykonawczychDluznikaController implements Serializable {

    private static final long serialVersionUID = 1L;

    @Inject
    private SzablonWydrukuMapper szablonWydrukuMapper;

    @Inject
    private DecyzjaWsDluznikaDAO decyzjaWsDluznikaDAO;

    /**
     * Used directly for the two ograniczenieTytulu statements, which return rows as maps of column
     * name to value.
     */
    @Inject
    private SqlSession sqlSession;

    @Inject
    private DaneUzytkownikaMapper daneUzytkownikaMapper;

    @Inject
    private TytulWykonawczyDAO tytulWykonawczyDAO;

    @Inject
    private DluznikZwrotMapper dluznikZwrotDAO;

    @Inject
    private SlowoDAO slowoDAO;

    @Inject
    private ParseWydruk parseWydruk;

    @Getter
    @Setter
    private LocalDate dataTytuluOd;
    @Getter
    @Setter
    private LocalDate dataTytuluDo;
    /**
     * Upper bound for repayment dates, passed to each per-title repayment query as
     * dataDoZwrotowDo.
     */
    @Getter
    @Setter
    private LocalDate dataZwrotuDo;

    @Getter
    @Setter
    private Integer idSzablonu;

    @Getter
    @Setter
    private String nazwiskoDluznika;

    @Getter
    @Setter
    private String imieDluznika;

    @Getter
    @Setter
    private String nazwiskoWierzyciela;

    @Getter
    @Setter
    private String imieWierzyciela;

    /**
     * idTytulu and idZwrotu must be set, normally from a selected result row, before drukuj loads
     * the title and the repayment.
     */
    @Getter
    @Setter
    private Integer idTytulu;
    @Getter
    @Setter
    private Integer idZwrotu;

    @Getter
    @Setter
    private List<SzablonWydruku> szablonyWydruku;

    /**
     * Each entry is one title row extended with OKRES_SWIADCZENIOWY as an enum and a listaZwrotow
     * entry.
     */
    @Getter
    private List<Map<String, Object>> wynik;

    @PostConstruct
    public void init() {
        this.szablonyWydruku = szablonWydrukuMapper.listaAktywnychSzablonowByTyp(TypWzorca.OGRANICZENIE_TYTULU, null);
    }

    public void wyszukaj() {
        // A new list on each search, so results from an earlier search are discarded.
        this.wynik = new ArrayList<>();
        List<Map<String, Object>> tytuly = sqlSession.selectList("ograniczenieTytulu.pobierzTytuly", parametry());
        for (Map<String, Object> tytul : tytuly) {
            // Replaces the stored string code with the matching OkresSwiadczeniowy value, so the
            // view reads the enum rather than the raw code.
            tytul.put("OKRES_SWIADCZENIOWY", OkresSwiadczeniowy.findOkresByValue((String) tytul.get("OKRES_SWIADCZENIOWY")));
            // Issues one extra query per title, so the number of queries grows with the number of
            // titles found.
            List<Map<String, Object>> listaZwrotow = sqlSession.selectList("ograniczenieTytulu.listaZwrotowDoTytulu", parametryZwrotow(tytul));
            // Titles with no repayment in range are left out of wynik entirely.
            if (!listaZwrotow.isEmpty()) {
                tytul.put("listaZwrotow", listaZwrotow);
                wynik.add(tytul);
            }
        }
        if (wynik.isEmpty()) Messages.addGlobalInfo("Nie znaleziono tytułów wykonawczych wg kryterium");
    }

    public void drukuj() {
        SzablonWydruku szablonWydruku = szablonWydrukuMapper.znajdzPoId(idSzablonu);
        // The template's FTL body is filled from the map built by parametryWydruku; its keys are
        // the names the template can use.
        String wydruk = parseWydruk.parseFromString(szablonWydruku.getTrescZBlokamiFtl(), parametryWydruku());
        // The rendered text goes through the session because the JSP is loaded by a separate
        // request from window.open.
        Faces.setSessionAttribute("wydruk", wydruk);
        PrimeFaces.current().executeScript("window.open('" + Faces.getRequestContextPath() + "/jsp/wydruk/genericWydruk.jsp" + "')");
    }

    private Map<String, Object> parametry() {
        Map<String, Object> params = new HashMap<>();
        params.put("dataWystawieniaOd", dataTytuluOd);
        params.put("dataWystawieniaDo", dataTytuluDo);
        // Debtor names are uppercased and given a trailing %, for example "kow" becomes "KOW%" for
        // a prefix match. Empty names add no key, so that filter is not applied.
        if (!Strings.isNullOrEmpty(nazwiskoDluznika)) params.put("nazwiskoDluznika", nazwiskoDluznika.toUpperCase() + "%");
        if (!Strings.isNullOrEmpty(imieDluznika)) params.put("imieDluznika", imieDluznika.toUpperCase() + "%");
        return params;
    }

    private Map<String, Object> parametryZwrotow(Map<String, Object> tytul) {
        Map<String, Object> params2 = new HashMap<>();
        params2.put("idTytulu", tytul.get("ID"));
        params2.put("dataDoZwrotowDo", dataZwrotuDo);
        // Creditor names are passed unchanged, without uppercasing or a wildcard.
        if (!Strings.isNullOrEmpty(nazwiskoWierzyciela)) params2.put("nazwiskoWierzyciela", nazwiskoWierzyciela);
        if (!Strings.isNullOrEmpty(imieWierzyciela)) params2.put("imieWierzyciela", imieWierzyciela);
        // Restricts repayments to the creditors linked to the title's debtor decision, found by
        // the DECYZJA_WS_DLUZNIKA_ID column of the title row.
        params2.put("idWierzycieli", decyzjaWsDluznikaDAO.listaWierzycieli((Integer) tytul.get("DECYZJA_WS_DLUZNIKA_ID")));
        return params2;
    }

    private Map<String, Object> parametryWydruku() {
        Map<String, Object> params = new HashMap<>();
        // ops carries the current user's data returned by pobierzDaneUzytkownika for the document
        // header.
        params.put("ops", daneUzytkownikaMapper.pobierzDaneUzytkownika());
        TytulWykonawczy tytulWykonawczy = tytulWykonawczyDAO.znajdzPoId(idTytulu);
        params.put("tytul", tytulWykonawczy);
        params.put("zwrot", dluznikZwrotDAO.znajdzPoId(idZwrotu));
        params.put("biezacaData", DateUtils.dzis());
        // The organ is resolved from the loaded title's code, so the title must be fetched first.
        params.put("organEgzekucyjny", slowoDAO.znajdzSlowoPoKodzieDlaSlownika("ORGANY_EGZEKUCYJNE", tytulWykonawczy.getKodOrganuEgzekucyjnego()));
        return params;
    }
}
