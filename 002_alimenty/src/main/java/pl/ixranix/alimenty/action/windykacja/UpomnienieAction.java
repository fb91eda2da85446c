/*
 * Handles creating, editing, listing and deleting reminders for one debtor. It also suggests
 * reminder amounts as JSON and shows the printable text, either for printing or for editing. For
 * the dodawanieEdycja and zapisz events, przygotujDane runs before Stripes binds the request. It
 * preloads the stored reminder, or a new one carrying the current cost parameter, so binding
 * writes the submitted fields on top of it. It also fills the template and decision lists the form
 * needs. Saving turns the "$auto" number placeholder into the next counter value and redirects to
 * lista for the same debtor. Printing uses text saved in WydrukUpomnienia when present and
 * otherwise text generated by upomnienieUtil.
 */
package pl.ixranix.alimenty.action.windykacja;

import flexjson.JSONSerializer;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import net.sourceforge.stripes.action.Before;
import net.sourceforge.stripes.action.DefaultHandler;
import net.sourceforge.stripes.action.DontValidate;
import net.sourceforge.stripes.action.ForwardResolution;
import net.sourceforge.stripes.action.RedirectResolution;
import net.sourceforge.stripes.action.Resolution;
import net.sourceforge.stripes.action.StreamingResolution;
import net.sourceforge.stripes.action.UrlBinding;
import net.sourceforge.stripes.controller.LifecycleStage;
import net.sourceforge.stripes.validation.SimpleError;
import net.sourceforge.stripes.validation.Validate;
import net.sourceforge.stripes.validation.ValidateNestedProperties;
import net.sourceforge.stripes.validation.ValidationErrors;
import net.sourceforge.stripes.validation.ValidationMethod;

import org.apache.commons.lang.StringUtils;

import pl.ixranix.alimenty.dao.AutonumerDAO;
import pl.ixranix.alimenty.dao.DecyzjaWsDluznikaDAO;
import pl.ixranix.alimenty.dao.ParametryObliczDAO;
import pl.ixranix.alimenty.dao.PozycjaListyDAO;
import pl.ixranix.alimenty.dao.SzablonWydrukuDAO;
import pl.ixranix.alimenty.dao.UpomnienieDAO;
import pl.ixranix.alimenty.dao.WydrukUpomnieniaDAO;
import pl.ixranix.alimenty.generic.DAOException;
import pl.ixranix.alimenty.generic.GenericAction;
import pl.ixranix.alimenty.mapper.DaneUzytkownikaMapper;
import pl.ixranix.alimenty.model.Autonumer;
import pl.ixranix.alimenty.model.DecyzjaWsDluznika;
import pl.ixranix.alimenty.model.ParametryObliczDTO;
import pl.ixranix.alimenty.model.SzablonWydruku;
import pl.ixranix.alimenty.model.Upomnienie;
import pl.ixranix.alimenty.model.WydrukUpomnienia;
import pl.ixranix.alimenty.model.enums.ParametryObliczeniowe;
import pl.ixranix.alimenty.model.enums.RodzajDecyzjiWsDluznika;
import pl.ixranix.alimenty.model.enums.StatusDecyzji;
import pl.ixranix.alimenty.model.enums.TypWzorca;
import pl.ixranix.alimenty.utils.DateUtils;
import pl.ixranix.alimenty.utils.DlugDluznika;
import pl.ixranix.alimenty.utils.NumberUtils;
import pl.ixranix.alimenty.utils.UpomnienieUtil;
import pl.ixranix.alimenty.utils.ZlyOkresSwiadczeniowyException;

@UrlBinding(value = "/Upomnienie.action")
public class UpomnienieAction extends GenericAction {

    @Inject
    private UpomnienieDAO upomnienieDAO;
    @Inject
    private ParametryObliczDAO paramsDAO;
    @Inject
    private SzablonWydrukuDAO szablonWydrukuDAO;
    @Inject
    private DecyzjaWsDluznikaDAO decyzjaWsDluznikaDAO;
    @Inject
    private AutonumerDAO autonumerDAO;
    @Inject
    private DaneUzytkownikaMapper daneUzytkownikaMapper;
    @Inject
    private PozycjaListyDAO pozycjaListyDAO;

// <editor-fold defaultstate="collapsed" desc="Właściwości">
    @ValidateNestedProperties(value = {
        @Validate(field = "numer", required = true),
        @Validate(field = "data", required = true),
        @Validate(field = "idDluznika", required = true),
        @Validate(field = "kwota", required = true),
        @Validate(field = "koszt", required = true),
        @Validate(field = "idSzablonuWydruku", required = true),
        @Validate(field = "idDecyzjiWsDluznika", required = true)
    })
    private Upomnienie upomnienie;
    /**
     * Decisions offered on the form. Filled by przygotujDane from the debtor id, the
     * DECYZJA_O_ZWROCIE kind and a bezStatusu filter holding UCHYLONA.
     */
    private List<DecyzjaWsDluznika> decyzjeOZwrocie;
    private List<SzablonWydruku> szablonyWydruku;
    private List<Upomnienie> upomnienia;
    /**
     * Formatted counter value shown on the form for a new reminder. dodawanieEdycja only reads the
     * counter and does not advance it, so the number finally stored can differ if another reminder
     * is saved first.
     */
    private String proponowanyAutonumer;
    // </editor-fold>
    // <editor-fold defaultstate="collapsed" desc="Czynności cykliczne">
    @Inject
    private UpomnienieUtil upomnienieUtil;
    /**
     * Public field read by drukuj. When it is non-empty, drukuj opens the text editor page instead
     * of the plain print page.
     */
    public String edycjaWydruku;

    /**
     * Runs before binding and validation, so the object loaded here receives the posted values
     * rather than being replaced by a fresh one. Other events get no preloading and work only with
     * what binding supplies.
     */
    @Before(stages = LifecycleStage.BindingAndValidation)
    public void przygotujDane() throws DAOException {
        if (context.getEventName().matches("dodawanieEdycja|zapisz")) {
            // Both events need a numeric upomnienie.idDluznika parameter. A missing or non-numeric
            // value makes parseInt throw before any lookup.
            Integer idDluznika = Integer.parseInt(context.getRequestParameter("upomnienie.idDluznika"));
            if (StringUtils.isNotEmpty(context.getRequestParameter("upomnienie.id"))) {
                // For an existing record the stored row is loaded, so fields absent from the
                // request keep their saved values.
                upomnienie = upomnienieDAO.znajdzPoId(Integer.parseInt(context.getRequestParameter("upomnienie.id")));
            } else {
                // For a new record the cost comes from the KOSZT_UPOMNIENIA parameter valid today.
                // If no such parameter exists, nothing is preloaded and the cost is left to
                // whatever binding provides.
                ParametryObliczDTO param = paramsDAO.znajdzPoTypieIDacie(ParametryObliczeniowe.KOSZT_UPOMNIENIA, new Date());
                if (param != null) {
                    if (upomnienie == null) {
                        upomnienie = new Upomnienie();
                    }
                    upomnienie.setKoszt(param.getWartosc());
                }
            }
            if (upomnienie != null) {
                // Passes the reminder's template id, which is null for a new reminder, along with
                // the UPOMNIENIE type. Without a reminder the call gets null.
                szablonyWydruku = szablonWydrukuDAO.listaAktywnychSzablonowByTyp(TypWzorca.UPOMNIENIE, upomnienie.getIdSzablonuWydruku());
            } else {
                szablonyWydruku = szablonWydrukuDAO.listaAktywnychSzablonowByTyp(TypWzorca.UPOMNIENIE, null);
            }
            Map<String, Object> filtr = new HashMap<>();
            filtr.put("idDluznika", idDluznika);
            filtr.put("rodzajDecyzji", RodzajDecyzjiWsDluznika.DECYZJA_O_ZWROCIE.getValue());
            filtr.put("bezStatusu", new Object[]{StatusDecyzji.UCHYLONA.getValue()});
            decyzjeOZwrocie = decyzjaWsDluznikaDAO.listaDecyzji(filtr);
        }
    }

    /**
     * Skips validation so the form can open with empty required fields. For a new reminder it sets
     * the number to the "$auto" placeholder, which zapisz later swaps for a real counter value.
     */
    @DontValidate
    public Resolution dodawanieEdycja() throws DAOException {
        if (upomnienie != null && upomnienie.getId() == null) {
            Autonumer autonumer = autonumerDAO.znajdzPoNazwie(Autonumer.Nazwa.UPOMNIENIE);
            Date now = new Date(System.currentTimeMillis());
            proponowanyAutonumer = autonumer.getWartoscF(now);
            upomnienie.setNumer("$auto");
        }
        return new ForwardResolution("/jsp/upomnienie/dodawanieEdycja.jsp");
    }

    /**
     * Runs only for zapisz, after the required-field checks. kwotaOd and kwotaDo must be given
     * together or not at all. For example, kwotaOd set with kwotaDo empty puts an error on
     * upomnienie.kwotaDo.
     */
    @ValidationMethod(on = "zapisz")
    public void sprawdz(ValidationErrors errors) {
        if (upomnienie.getKwotaOd() != null && upomnienie.getKwotaDo() == null) {
            errors.add("upomnienie.kwotaDo", new SimpleError("Podaj okres do"));
        }
        if (upomnienie.getKwotaOd() == null && upomnienie.getKwotaDo() != null) {
            errors.add("upomnienie.kwotaOd", new SimpleError("Podaj okres od"));
        }
    }

    @DefaultHandler
    public Resolution zapisz() throws DAOException {
        // A bound id means update. Without an id a new row is inserted.
        if (upomnienie.getId() != null) {
            upomnienieDAO.aktualizuj(upomnienie);
        } else {
            // Only the exact placeholder "$auto", ignoring surrounding spaces, takes a number from
            // the counter. pobierzIZwieksz advances the counter, so each saved new reminder uses
            // one value. A number typed by the user is stored as entered.
            if (upomnienie.getNumer() != null && upomnienie.getNumer().trim().equals("$auto")) {
                Autonumer autonumer = autonumerDAO.pobierzIZwieksz(Autonumer.Nazwa.UPOMNIENIE);
                Date now = new Date(System.currentTimeMillis());
                upomnienie.setNumer(autonumer.getWartoscF(now));
            }
            upomnienieDAO.zapisz(upomnienie);
        }
        // Redirects after the post so a browser refresh does not save again. The debtor id
        // parameter lets lista load the same debtor's reminders.
        return new RedirectResolution(getClass(), "lista").addParameter("upomnienie.idDluznika", upomnienie.getIdDluznika());
    }

    @DontValidate
    public Resolution skasuj() throws DAOException {
        // upomnienie exists here only through binding, because przygotujDane skips this event. The
        // request must therefore carry upomnienie.id and upomnienie.idDluznika.
        upomnienieDAO.skasujPoId(upomnienie.getId());
        return new RedirectResolution(getClass(), "lista").addParameter("upomnienie.idDluznika", upomnienie.getIdDluznika());
    }

    @DontValidate
    public Resolution lista() throws DAOException {
        // Needs upomnienie.idDluznika in the request, as sent by the redirects from zapisz and
        // skasuj.
        upomnienia = upomnienieDAO.znajdzUpomnieniaDluznika(upomnienie.getIdDluznika());
        return new ForwardResolution("/jsp/upomnienie/lista.jsp");
    }

    /**
     * Returns kwotaZwrotu and kwotaOdsetek as strings formatted by getProperPolishDouble, with
     * "0,00" standing for no value. With a decision id and a date, the debt is computed as of that
     * date. With a decision id but no date, the amounts stored on the decision are used. Without a
     * decision id, both values are "0,00".
     */
    @DontValidate
    public Resolution podpowiedzKwoty() throws DAOException, ZlyOkresSwiadczeniowyException {
        String idDecyzji = context.getRequestParameter("idDecyzji");
        String dataUpomnieniaS = context.getRequestParameter("dataUpomnienia");
        Map<String, String> returnMap = new HashMap<>();
        if (StringUtils.isNotEmpty(idDecyzji)) {
            DecyzjaWsDluznika dwd = decyzjaWsDluznikaDAO.znajdzPoId(Integer.valueOf(idDecyzji));
            if (StringUtils.isNotEmpty(dataUpomnieniaS)) {
                Date dataUpomnienia = DateUtils.parse(dataUpomnieniaS);
                List<Integer> idWierzycieli = decyzjaWsDluznikaDAO.listaWierzycieli(dwd.getId());
                List<DlugDluznika> listTmp = new ArrayList<>();
                // Computes one debt per creditor linked to the decision, using the decision's
                // debtor and benefit period and the given date. sumuj then combines them, so two
                // creditors give one total from two entries.
                for (Integer idW : idWierzycieli) {
                    listTmp.add(DlugDluznika.policzDlugDlaDluznikaIWierzyciela(
                            dwd.getIdDluznika(),
                            idW,
                            null,
                            dataUpomnienia,
                            dwd.getOkresSwiadczeniowy(),
                            false
                    ));
                }
                DlugDluznika dlug = DlugDluznika.sumuj(listTmp);

                returnMap.put("kwotaOdsetek", NumberUtils.getProperPolishDouble(dlug.getKwotaOdsetek()));
                // The kwotaZwrotu field is filled from getDlugFA of the summed debt, not from the
                // decision's stored amount.
                returnMap.put("kwotaZwrotu", NumberUtils.getProperPolishDouble(dlug.getDlugFA()));
            } else {
                if (dwd.getKwotaZwrotu() != null) {
                    returnMap.put("kwotaZwrotu", NumberUtils.getProperPolishDouble(dwd.getKwotaZwrotu()));
                } else {
                    returnMap.put("kwotaZwrotu", "0,00");
                }
                if (dwd.getKwotaOdsetek() != null) {
                    returnMap.put("kwotaOdsetek", NumberUtils.getProperPolishDouble(dwd.getKwotaOdsetek()));
                } else {
                    returnMap.put("kwotaOdsetek", "0,00");
                }
            }
        } else {
            returnMap.put("kwotaZwrotu", "0,00");
            returnMap.put("kwotaOdsetek", "0,00");
        }
        // The map is serialized to JSON and sent with a JavaScript content type.
        return new StreamingResolution("application/javascript; charset=UTF-8", new JSONSerializer().serialize(returnMap));
    }
    // </editor-fold>
    // <editor-fold defaultstate="collapsed" desc="Czynności cykliczne - wydruki">

    @DontValidate
    public Resolution drukuj() throws Exception {
        // Looks up any saved text by the reminder id. Edit mode goes to the editor page. Otherwise
        // the print page gets the saved text or, when there is none, freshly generated text.
        WydrukUpomnienia wydruk = wydrukUpomnieniaDAO.znajdzPoId(upomnienie.getId());
        if (StringUtils.isNotEmpty(edycjaWydruku)) {
            context.setRequestAttribute("idUpomnienia", upomnienie.getId());
            String tresc = wydruk != null ? wydruk.getTresc() : null;
            // The saved text is shown unless the edycjaWydruku request parameter equals "2", which
            // forces the text to be regenerated from the template. zrod tells the page which
            // source was used: "baza" for saved text, "szab" for the template.
            if (StringUtils.isNotEmpty(tresc) && !context.getRequestParameter("edycjaWydruku").equals("2")) {
                context.setRequestAttribute("wydruk", tresc);
                context.setRequestAttribute("zrod", "baza");
            } else {
                context.setRequestAttribute("wydruk", upomnienieUtil.przygotujUpomnienieDoWydruku(upomnienie.getId()));
                context.setRequestAttribute("zrod", "szab");
            }
            return new ForwardResolution("/jsp/upomnienie/edycjaWydrukuUpomnienia.jsp");
        }
        if (wydruk != null && StringUtils.isNotEmpty(wydruk.getTresc())) {
            context.setRequestAttribute("wydruk", wydruk.getTresc());
        } else {
            context.setRequestAttribute("wydruk", upomnienieUtil.przygotujUpomnienieDoWydruku(upomnienie.getId()));
        }
        return new ForwardResolution("/jsp/upomnienie/wydruk.jsp");
    }

    @DontValidate
    public Resolution zapiszTresc() {
        // Inserts or updates by reminder id, so each reminder keeps at most the one row this
        // method writes.
        if (wydrukUpomnieniaDAO.znajdzPoId(wydrukUpomnienia.getIdUpomnienia()) != null) {
            wydrukUpomnieniaDAO.aktualizuj(wydrukUpomnienia);
        } else {
            wydrukUpomnieniaDAO.wstaw(wydrukUpomnienia);
        }
        // Reopens the editor with edycjaWydruku set to "1", which shows the text just saved.
        return new RedirectResolution(UpomnienieAction.class, "drukuj")
                .addParameter("upomnienie.id", wydrukUpomnienia.getIdUpomnienia())
                .addParameter("edycjaWydruku", "1");
    }

    public void setWydrukUpomnienia(WydrukUpomnienia wydrukUpomnienia) {
        this.wydrukUpomnienia = wydrukUpomnienia;
    }

    public WydrukUpomnienia getWydrukUpomnienia() {
        return wydrukUpomnienia;
    }
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="Gettery i settery">
    public Upomnienie getUpomnienie() {
        return upomnienie;
    }

    public void setUpomnienie(Upomnienie upomnienie) {
        this.upomnienie = upomnienie;
    }

    public List<DecyzjaWsDluznika> getDecyzjeOZwrocie() {
        return decyzjeOZwrocie;
    }

    public void setDecyzjeOZwrocie(List<DecyzjaWsDluznika> decyzjeOZwrocie) {
        this.decyzjeOZwrocie = decyzjeOZwrocie;
    }

    public List<Upomnienie> getUpomnienia() {
        return upomnienia;
    }

    public void setUpomnienia(List<Upomnienie> upomnienia) {
        this.upomnienia = upomnienia;
    }

    public List<SzablonWydruku> getSzablonyWydruku() {
        return szablonyWydruku;
    }

    public void setSzablonyWydruku(List<SzablonWydruku> szablonyWydruku) {
        this.szablonyWydruku = szablonyWydruku;
    }

    public String getProponowanyAutonumer() {
        return proponowanyAutonumer;
    }

    @Inject
    private WydrukUpomnieniaDAO wydrukUpomnieniaDAO;
    /**
     * Bound from the editor form and used only by zapiszTresc.
     */
    private WydrukUpomnienia wydrukUpomnienia;
    // </editor-fold>

}
