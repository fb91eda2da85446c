/*
 * Builds an HTML information print for an executory title from a template the user picks.
 * formularz shows the choice form. drukuj fills the selected template with a parameter map and
 * stores the HTML in the session under "wydruk" so it outlives the request. It then forwards back
 * to the same form with pokazWynik set. The map combines the debtor, the title and its XML form
 * read by tw1Utils, sums and dates from section E, the enforcement body, user data, and the linked
 * decision and reminder when there are any. idDluznika and idTytulu come from the request without
 * validation.
 */
package pl.ixranix.alimenty.action.windykacja;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import net.sourceforge.stripes.action.DefaultHandler;
import net.sourceforge.stripes.action.DontValidate;
import net.sourceforge.stripes.action.ForwardResolution;
import net.sourceforge.stripes.action.Resolution;
import net.sourceforge.stripes.validation.Validate;

import pl.ixranix.alimenty.dao.DecyzjaWsDluznikaDAO;
import pl.ixranix.alimenty.dao.OsobaDAO;
import pl.ixranix.alimenty.dao.SzablonWydrukuDAO;
import pl.ixranix.alimenty.dao.TytulWykonawczyDAO;
import pl.ixranix.alimenty.dao.UpomnienieDAO;
import pl.ixranix.alimenty.generic.GenericAction;
import pl.ixranix.alimenty.generic.WydrukZSzablonuException;
import pl.ixranix.alimenty.mapper.DaneUzytkownikaMapper;
import pl.ixranix.alimenty.model.Osoba;
import pl.ixranix.alimenty.model.SzablonWydruku;
import pl.ixranix.alimenty.model.Upomnienie;
import pl.ixranix.alimenty.model.enums.TypWzorca;
import pl.ixranix.alimenty.model.tytulWykonawczy.TytulWykonawczy;
import pl.ixranix.alimenty.service.GeneratorTW1Service;
import pl.ixranix.alimenty.utils.ParseWydruk;
import pl.ixranix.alimenty.utils.windykacja.TW1Utils;

public class WydrukInformacjiDoTytuluAction extends GenericAction {

    /**
     * Both handlers forward to this page. drukuj adds pokazWynik to it.
     */
    private static final String FORMULARZ = "/jsp/tytulWykonawczy/formularzWydrukuInformacjiDoTW1.jsp";
    @Inject
    private SzablonWydrukuDAO szablonWydrukuDAO;
    @Inject
    private TytulWykonawczyDAO tytulWykonawczyDAO;
    @Inject
    private GeneratorTW1Service generatorTW1Service;
    @Inject
    private DecyzjaWsDluznikaDAO decyzjaWsDluznikaDAO;
    @Inject
    private DaneUzytkownikaMapper daneUzytkownikaMapper;
    @Inject
    private UpomnienieDAO upomnienieDAO;
    @Inject
    private TW1Utils tw1Utils;
    @Inject
    private OsobaDAO osobaDAO;
    private Integer idDluznika;
    private Integer idTytulu;
    /**
     * Only drukuj enforces this because formularz is marked DontValidate.
     */
    @Validate(required = true)
    private Integer idSzablonu;

    @DontValidate
    @DefaultHandler
    public Resolution formularz() {
        return new ForwardResolution(FORMULARZ);
    }

    public Resolution drukuj() throws WydrukZSzablonuException {
        context.setSessionAttribute("wydruk", przygotujWydruk());

        return new ForwardResolution(FORMULARZ).addParameter("pokazWynik", true);
    }

    /**
     * Passes the text from getTrescZBlokamiFtl and the parameter map to parseWydruk. The result is
     * wrapped in a complete HTML document with a UTF-8 meta tag.
     */
    private String przygotujWydruk() throws WydrukZSzablonuException {
        SzablonWydruku szablon = szablonWydrukuDAO.znajdzPoId(idSzablonu);
        Map<String, Object> parametryWydruku = pobierzParametryWydruku();

        return ("<html><header><meta http-equiv='Content-Type' content='text/html; charset=utf-8'/></header><body>"
                + parseWydruk.parseFromString(szablon.getTrescZBlokamiFtl(), parametryWydruku) + "</body></html>");
    }

    private Map<String, Object> pobierzParametryWydruku() {
        Osoba dluznik = osobaDAO.znajdzPoId(idDluznika);
        TytulWykonawczy tytulWykonawczy = tytulWykonawczyDAO.znajdzPoId(idTytulu);
        // The title in its XML schema form. Every section E value below is read from it.
        pl.ixranix.tytulwykonawczy.schema.t20140520.TytulWykonawczy tytulXml = tw1Utils.pobierzTytul(tytulWykonawczy);
        Map<String, Object> parametryWydruku = new HashMap<>();
        parametryWydruku.put("dluznik", dluznik);
        parametryWydruku.put("adresDluznika", dluznik.getAdresDluznikaDoDruku());
        parametryWydruku.put("tytul", tytulWykonawczy);
        parametryWydruku.put("tytulXML", tytulXml);
        // kwotaPozycji is the sum over section E. dataOd and dataDo are the earliest and latest
        // payment dates there. dataZTytuluOd and dataZTytuluDo come from separate earliest and
        // latest date helpers.
        BigDecimal sumaPozycjiDzialuE = tw1Utils.sumaPozycjiDzialuE(tytulXml.getDzialE());
        parametryWydruku.put("kwotaPozycji", sumaPozycjiDzialuE);
        parametryWydruku.put("dataOd", tw1Utils.pobierzNajwczesniejszaDateWyplaty(tytulXml.getDzialE()));
        parametryWydruku.put("dataDo", tw1Utils.pobierzNajpozniejszaDateWyplaty(tytulXml.getDzialE()));
        parametryWydruku.put("dataZTytuluOd", tw1Utils.pobierzNajwczesniejszaDate(tytulXml.getDzialE()));
        parametryWydruku.put("dataZTytuluDo", tw1Utils.pobierzNajpozniejszaDate(tytulXml.getDzialE()));
        parametryWydruku.put("organEgzekucyjny", tytulWykonawczy.getOrganEgzekucyjny());
        parametryWydruku.put("ops", daneUzytkownikaMapper.pobierzDaneUzytkownika());

        // The decyzja and upomnienie keys are set only when the title points to a decision.
        // upomnienie is also set only when at least one reminder exists, taking the first in the
        // order the DAO returns. Templates must cope with either key being absent.
        if (tytulWykonawczy.getIdDecyzjiWsDluznika() != null) {
            parametryWydruku.put("decyzja", decyzjaWsDluznikaDAO.znajdzPoId(tytulWykonawczy.getIdDecyzjiWsDluznika()));
            // Called with an empty filter map, so only the decision id narrows the search.
            List<Upomnienie> znajdzPoIdDecyzji = upomnienieDAO.znajdzPoIdDecyzji(tytulWykonawczy.getIdDecyzjiWsDluznika(), new HashMap<>());
            if (!znajdzPoIdDecyzji.isEmpty()) {
                parametryWydruku.put("upomnienie", znajdzPoIdDecyzji.get(0));
            }
        }
        return parametryWydruku;
    }

    /**
     * Queried again on each call. Offers only templates of type INFORMACJA_DO_TYTULU_WYKONAWCZEGO.
     */
    public List<SzablonWydruku> getSzablony() {
        return szablonWydrukuDAO.listaSzablonowByTyp(TypWzorca.INFORMACJA_DO_TYTULU_WYKONAWCZEGO);
    }

    public void setIdDluznika(Integer idDluznika) {
        this.idDluznika = idDluznika;
    }

    public Integer getIdDluznika() {
        return idDluznika;
    }

    public void setIdTytulu(Integer idTytulu) {
        this.idTytulu = idTytulu;
    }

    public Integer getIdTytulu() {
        return idTytulu;
    }

    public void setIdSzablonu(Integer idSzablonu) {
        this.idSzablonu = idSzablonu;
    }

    public Integer getIdSzablonu() {
        return idSzablonu;
    }
    @Inject
    private ParseWydruk parseWydruk;
}
