/*
 * Prints an information sheet for one TytulWykonawczy, chosen by idTytulu, using a template the
 * user picks from those of type INFORMACJA_DO_TYTULU_WYKONAWCZEGO. drukuj loads the title and
 * builds a parameter map from the title, its parsed XML form, the debtor, the user's DaneOPS data
 * and, where the title has one, the linked decision. It then fills the template through
 * ParseWydruk and wraps the result in an HTML page. The page goes into the session attribute
 * "wydruk", and a script opens genericWydruk.jsp in a new window.
 */
package pl.ixranix.alimenty.dluznik.windykacja;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.PostConstruct;
import javax.inject.Inject;
import javax.inject.Named;

import lombok.Getter;
import lombok.Setter;

import org.omnifaces.cdi.ViewScoped;
import org.omnifaces.util.Faces;
import org.omnifaces.util.Messages;
import org.primefaces.PrimeFaces;

import pl.ixranix.alimenty.dao.DecyzjaWsDluznikaDAO;
import pl.ixranix.alimenty.dao.OsobaDAO;
import pl.ixranix.alimenty.dao.TytulWykonawczyDAO;
import pl.ixranix.alimenty.dao.UpomnienieDAO;
import pl.ixranix.alimenty.generic.integracja.cdi.DaneUzytkownikaProducer;
import pl.ixranix.alimenty.mapper.SzablonWydrukuMapper;
import pl.ixranix.alimenty.model.DaneUzytkownika;
import pl.ixranix.alimenty.model.Osoba;
import pl.ixranix.alimenty.model.SzablonWydruku;
import pl.ixranix.alimenty.model.Upomnienie;
import pl.ixranix.alimenty.model.enums.TypWzorca;
import pl.ixranix.alimenty.model.tytulWykonawczy.TytulWykonawczy;
import pl.ixranix.alimenty.utils.ParseWydruk;
import pl.ixranix.alimenty.utils.windykacja.TW1Utils;

@Named
@ViewScoped
public class WydrukInformacjiDoTytuluWykonawczegoController implements Serializable {
    
    private static final long serialVersionUID = 1L;
            
    @Inject
    private OsobaDAO osobaDAO;
    
    @Inject
    private UpomnienieDAO upomnienieDAO;
    
    @Inject
    private SzablonWydrukuMapper szablonWydrukuMapper;
    
    @Inject
    private DecyzjaWsDluznikaDAO decyzjaWsDluznikaDAO;
    
    @Inject
    private TytulWykonawczyDAO tytulWykonawczyDAO;
    
    @Inject
    private TW1Utils tw1Utils;
        
    @Inject
    private ParseWydruk parseWydruk;
    
    @Inject
    @DaneUzytkownikaProducer.DaneOPS
    private DaneUzytkownika daneUzytkownika;
    
    /**
     * Set from the form; waliduj rejects a print without it.
     */
    @Setter
    @Getter
    private Integer idSzablonu;
    
    /**
     * Not validated; the title is looked up with whatever value the form supplied.
     */
    @Setter
    @Getter
    private Integer idTytulu;
    
    @Getter
    private List<SzablonWydruku> szablonyWydruku;
    
    @PostConstruct
    public void init() {
        szablonyWydruku = szablonWydrukuMapper.listaSzablonowByTyp(TypWzorca.INFORMACJA_DO_TYTULU_WYKONAWCZEGO);
    }
    
    public void drukuj() {
        waliduj();
        
        if (!Messages.isEmpty()) {
            return;
        }
        
        try {
            TytulWykonawczy tytulWykonawczy = tytulWykonawczyDAO.znajdzPoId(idTytulu);
            // The finished HTML travels through the session, not the response, because the page is
            // opened in a separate window by the script below.
            Faces.setSessionAttribute("wydruk", przygotujWydruk(tytulWykonawczy));
            PrimeFaces.current().executeScript("window.open('" + Faces.getRequestContextPath() + "/jsp/wydruk/genericWydruk.jsp')");
        } catch (Exception e) {
            Messages.addGlobalError("Wystąpił błąd: {0}", e.getMessage());
        }
    }
    
    private String przygotujWydruk(TytulWykonawczy tytulWykonawczy) {
        SzablonWydruku szablon = szablonWydrukuMapper.znajdzPoId(idSzablonu);
        Map<String, Object> parametryWydruku = pobierzParametryWydruku(tytulWykonawczy);
        
        // The filled template body is wrapped with a UTF-8 meta tag so the page opened in the
        // separate window displays Polish characters correctly.
        return "<html><header><meta http-equiv='Content-Type' content='text/html; charset=utf-8'/></header><body>" 
                + parseWydruk.parseFromString(szablon.getTrescZBlokamiFtl(), parametryWydruku) 
                + "</body></html>";
    }
    
    /**
     * The keys put here are the names the template can reference; "decyzja" and "upomnienie" are
     * present only when the title is tied to a decision, so a template must allow for them to be
     * missing.
     */
    private Map<String, Object> pobierzParametryWydruku(TytulWykonawczy tytulWykonawczy) {
        Osoba dluznik = osobaDAO.znajdzPoId(tytulWykonawczy.getIdDluznika());
        pl.ixranix.tytulwykonawczy.schema.t20140520.TytulWykonawczy tytulXml = tw1Utils.pobierzTytul(tytulWykonawczy);
        
        Map<String, Object> parametryWydruku = new HashMap<>();
        parametryWydruku.put("dluznik", dluznik);
        parametryWydruku.put("adresDluznika", dluznik.getAdresDluznikaDoDruku());
        parametryWydruku.put("tytul", tytulWykonawczy);
        parametryWydruku.put("tytulXML", tytulXml);
        // Every amount and date below is derived from section E of the parsed title: the sum of
        // its positions, the earliest and latest payment dates, and the earliest and latest dates
        // overall.
        BigDecimal sumaPozycjiDzialuE = tw1Utils.sumaPozycjiDzialuE(tytulXml.getDzialE());
        parametryWydruku.put("kwotaPozycji", sumaPozycjiDzialuE);
        parametryWydruku.put("dataOd", tw1Utils.pobierzNajwczesniejszaDateWyplaty(tytulXml.getDzialE()));
        parametryWydruku.put("dataDo", tw1Utils.pobierzNajpozniejszaDateWyplaty(tytulXml.getDzialE()));
        parametryWydruku.put("dataZTytuluOd", tw1Utils.pobierzNajwczesniejszaDate(tytulXml.getDzialE()));
        parametryWydruku.put("dataZTytuluDo", tw1Utils.pobierzNajpozniejszaDate(tytulXml.getDzialE()));
        parametryWydruku.put("organEgzekucyjny", tytulWykonawczy.getOrganEgzekucyjny());
        parametryWydruku.put("ops", daneUzytkownika);
        
        if (tytulWykonawczy.getIdDecyzjiWsDluznika() != null) {
            parametryWydruku.put("decyzja", decyzjaWsDluznikaDAO.znajdzPoId(tytulWykonawczy.getIdDecyzjiWsDluznika()));
            // Only the first Upomnienie in the list the DAO returns is passed on; an empty map
            // means no extra filters.
            List<Upomnienie> znajdzPoIdDecyzji = upomnienieDAO.znajdzPoIdDecyzji(tytulWykonawczy.getIdDecyzjiWsDluznika(), new HashMap<>());
            if (!znajdzPoIdDecyzji.isEmpty()) {
                parametryWydruku.put("upomnienie", znajdzPoIdDecyzji.get(0));
            }
        }
        
        return parametryWydruku;
    }
    
    private void waliduj() {
        if (idSzablonu == null) {
            Messages.addGlobalError("Proszę wybrać szablon wydruku");
        }
    }
}
