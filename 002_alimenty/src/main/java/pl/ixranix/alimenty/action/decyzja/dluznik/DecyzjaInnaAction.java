/*
 * Handles the add, edit and delete form for debtor decisions of the three kinds in
 * OBSLUGIWANE_RODZAJE_DECYZJI. Before binding, the stored decision is loaded whenever the request
 * carries decyzja.id, so bound request values land on the stored record. Before each handler runs,
 * template and pattern lists are put in request attributes for the JSP. doFormularza prepares a
 * new decision with the "$auto" number placeholder, and zapisz turns that placeholder into a real
 * number inside a transaction. On insert, zapisz also changes the status of the earlier decision
 * it points at, and usun puts that status back to PODPISANA.
 */
package pl.ixranix.alimenty.action.decyzja.dluznik;

import com.nerderg.ajaxanywhere.AAUtils;

import java.sql.SQLException;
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
import net.sourceforge.stripes.action.UrlBinding;
import net.sourceforge.stripes.controller.LifecycleStage;
import net.sourceforge.stripes.tag.BeanFirstPopulationStrategy;
import net.sourceforge.stripes.validation.LocalizableError;
import net.sourceforge.stripes.validation.SimpleError;
import net.sourceforge.stripes.validation.Validate;
import net.sourceforge.stripes.validation.ValidateNestedProperties;
import net.sourceforge.stripes.validation.ValidationErrors;
import net.sourceforge.stripes.validation.ValidationMethod;

import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;

import pl.ixranix.alimenty.dao.AutonumerDAO;
import pl.ixranix.alimenty.dao.DecyzjaWsDluznikaDAO;
import pl.ixranix.alimenty.dao.DziennikDAO;
import pl.ixranix.alimenty.dao.OsobaDAO;
import pl.ixranix.alimenty.dao.SzablonWydrukuDAO;
import pl.ixranix.alimenty.dao.WniosekWsDluznikaDAO;
import pl.ixranix.alimenty.dao.WydrukDecyzjiDAO;
import pl.ixranix.alimenty.generic.DAOException;
import pl.ixranix.alimenty.generic.integracja.cdi.MybatisTransaction;
import pl.ixranix.alimenty.mapper.WzorzecDecyzjiMapper;
import pl.ixranix.alimenty.model.Autonumer;
import pl.ixranix.alimenty.model.DecyzjaWsDluznika;
import pl.ixranix.alimenty.model.Osoba;
import pl.ixranix.alimenty.model.WniosekWsDluznika;
import pl.ixranix.alimenty.model.enums.RodzajDecyzjiWsDluznika;
import pl.ixranix.alimenty.model.enums.StatusDecyzji;
import pl.ixranix.alimenty.model.enums.TypObiektu;
import pl.ixranix.alimenty.model.enums.TypOperacji;
import pl.ixranix.alimenty.model.enums.TypWzorca;
import pl.ixranix.alimenty.utils.CustomPopulationStrategy;
import pl.ixranix.alimenty.utils.DateUtils;

/**
 * BeanFirstPopulationStrategy makes form tags take their values from this bean's properties before
 * request values, so fields set in doFormularza show up in the form.
 */
@CustomPopulationStrategy(value = BeanFirstPopulationStrategy.class)
@UrlBinding(value = "/DecyzjaInna.action")
public class DecyzjaInnaAction extends AbstractDecyzjaWsDluznikaAction {

    /**
     * Both doFormularza and przeladujDecyzjePierwotne render this same form.
     */
    private static final String FORMULARZ = "/jsp/decyzjaWsDluznika/inna/dodawanieEdycja.jsp";

    private final static Logger log = Logger.getLogger(DecyzjaInnaAction.class);

    @Inject
    private DecyzjaWsDluznikaDAO decyzjaWsDluznikaDAO;

    @Inject
    private SzablonWydrukuDAO szablonWydrukuDAO;

    @Inject
    private WzorzecDecyzjiMapper wzorzecDecyzjiDAO;

    @Inject
    private AutonumerDAO autonumerDAO;

    @Inject
    private OsobaDAO osobaDAO;

    /**
     * zapisz and usun bracket all their database writes between start and commit, and call
     * rollback on failure.
     */
    @Inject
    protected MybatisTransaction transaction;

    @Inject
    private WydrukDecyzjiDAO wydrukDecyzjiDAO;

    @Inject
    private DziennikDAO dziennikDAO;

    @Inject
    private WniosekWsDluznikaDAO wniosekWsDluznikaDAO;

    /**
     * Returned to the base class by getObslugiwaneRodzaje.
     */
    private static RodzajDecyzjiWsDluznika[] OBSLUGIWANE_RODZAJE_DECYZJI = {
            RodzajDecyzjiWsDluznika.UCHYLAJACA, RodzajDecyzjiWsDluznika.ODMOWNA,
            RodzajDecyzjiWsDluznika.UMARZAJACA };

    /**
     * Earlier-decision kinds offered when the new decision is UCHYLAJACA; unlike
     * DECYZJE_MOZLIWE_DO_ODMOWY it includes DECYZJA_O_UZNANIU.
     */
    private static RodzajDecyzjiWsDluznika[] DECYZJE_MOZLIWE_DO_UCHYLENIA = { RodzajDecyzjiWsDluznika.DECYZJA_O_ZWROCIE,
            RodzajDecyzjiWsDluznika.UMARZAJACA_ART_30_1_1, RodzajDecyzjiWsDluznika.UMARZAJACA_ART_30_1_2,
            RodzajDecyzjiWsDluznika.UMARZAJACA_ART_30_1_3, RodzajDecyzjiWsDluznika.UMARZAJACA_ART_30_2,
            RodzajDecyzjiWsDluznika.UMARZAJACA_ART_30_2_RATY, RodzajDecyzjiWsDluznika.UMARZAJACA_ART_30_2_ODROCZENIE,
            RodzajDecyzjiWsDluznika.DECYZJA_O_UZNANIU
    };

    /**
     * Used for ODMOWNA; the same as the other two lists minus DECYZJA_O_UZNANIU.
     */
    private static RodzajDecyzjiWsDluznika[] DECYZJE_MOZLIWE_DO_ODMOWY = { RodzajDecyzjiWsDluznika.DECYZJA_O_ZWROCIE,
            RodzajDecyzjiWsDluznika.UMARZAJACA_ART_30_1_1, RodzajDecyzjiWsDluznika.UMARZAJACA_ART_30_1_2,
            RodzajDecyzjiWsDluznika.UMARZAJACA_ART_30_1_3, RodzajDecyzjiWsDluznika.UMARZAJACA_ART_30_2,
            RodzajDecyzjiWsDluznika.UMARZAJACA_ART_30_2_RATY, RodzajDecyzjiWsDluznika.UMARZAJACA_ART_30_2_ODROCZENIE
    };

    private static RodzajDecyzjiWsDluznika[] DECYZJE_MOZLIWE_DO_UMORZENIA = { RodzajDecyzjiWsDluznika.DECYZJA_O_ZWROCIE,
            RodzajDecyzjiWsDluznika.UMARZAJACA_ART_30_1_1, RodzajDecyzjiWsDluznika.UMARZAJACA_ART_30_1_2,
            RodzajDecyzjiWsDluznika.UMARZAJACA_ART_30_1_3, RodzajDecyzjiWsDluznika.UMARZAJACA_ART_30_2,
            RodzajDecyzjiWsDluznika.UMARZAJACA_ART_30_2_RATY, RodzajDecyzjiWsDluznika.UMARZAJACA_ART_30_2_ODROCZENIE,
            RodzajDecyzjiWsDluznika.DECYZJA_O_UZNANIU
    };

    /**
     * Runs before binding so request parameters overwrite only the fields they carry and other
     * stored fields stay intact; a non-numeric id makes Integer.valueOf throw
     * NumberFormatException.
     */
    @Before(stages = LifecycleStage.BindingAndValidation)
    public void przygotujDane() {
        if (StringUtils.isNotEmpty(context.getRequestParameter("decyzja.id"))) {
            decyzja = decyzjaWsDluznikaDAO.znajdzPoId(Integer.valueOf(context.getRequestParameter("decyzja.id")));
        }
    }

    /**
     * Runs before every handler, so every rendering of the form gets both lists; with no decision,
     * null is passed as the template id.
     */
    @Before(stages = LifecycleStage.ResolutionExecution)
    public void wzorceISzablony() throws DAOException {
        if (decyzja != null) {
            context.setRequestAttribute("listaSzablonow",
                    szablonWydrukuDAO.listaAktywnychSzablonowByTyp(TypWzorca.DLUZNIK, decyzja.getIdSzablonu()));
        } else {
            context.setRequestAttribute("listaSzablonow",
                    szablonWydrukuDAO.listaAktywnychSzablonowByTyp(TypWzorca.DLUZNIK, null));
        }

        context.setRequestAttribute("listaWzorcow", wzorzecDecyzjiDAO.listaWzorcowByTyp(TypWzorca.DLUZNIK));
    }

    /**
     * These rules fire only on the zapisz event; the "$auto" placeholder counts as a filled
     * urzedNr and fits the 40-character limit.
     */
    @ValidateNestedProperties({ @Validate(on = "zapisz", field = "dataPodjecia", required = true),
            @Validate(on = "zapisz", field = "urzedNr", required = true, maxlength = 40),
            @Validate(on = "zapisz", field = "rodzajDecyzji", required = true),
            @Validate(on = "zapisz", field = "idSzablonu", required = true),
            @Validate(on = "zapisz", field = "idDecyzjaPoprzednia", required = true) })
    private DecyzjaWsDluznika decyzja;
    /**
     * Bound from request parameters; doFormularza, zapisz and usun read osoba.getId(), so each of
     * them needs osoba.id in the request or throws NullPointerException.
     */
    private Osoba osoba;

    /**
     * Holds a preview of the next decision number for display; nothing is saved from it.
     */
    private String propAutoNrDecyzji;

    @DefaultHandler
    public Resolution doFormularza() throws DAOException {
        // Only a full-page request for a decision with no id resets the form, so AJAX refreshes
        // and edits of stored decisions keep their bound state.
        if (!AAUtils.isAjaxAnywhereRequest(context.getRequest())
                && (decyzja == null || decyzja.getId() == null)) {
            decyzja = new DecyzjaWsDluznika();

            // The person is reloaded because the number format needs nrKartoteki, which the bound
            // object carries only as an id.
            osoba = osobaDAO.znajdzPoId(osoba.getId());

            // znajdzPoNazwie reads the counter without advancing it (zapisz uses pobierzIZwieksz),
            // so the previewed number can differ from the one assigned if another decision is
            // saved in between.
            Autonumer autonumer = autonumerDAO.znajdzPoNazwie(Autonumer.Nazwa.DECYZJA_WS_DLUZNIKA);
            Date now = new Date(System.currentTimeMillis());
            Map<String, Object> mapaAutonumer = new HashMap<String, Object>();
            mapaAutonumer.put("data", now);
            mapaAutonumer.put("nrKartotekiD", osoba.getNrKartoteki());

            propAutoNrDecyzji = autonumer.getWartoscF(mapaAutonumer);

            // zapisz checks for this placeholder and replaces it with the generated number.
            decyzja.setUrzedNr("$auto");
            decyzja.setDataPodjecia(DateUtils.dzis());
            decyzja.setIdDluznika(osoba.getId());
            // New decisions start out as PODPISANA.
            decyzja.setStatus(StatusDecyzji.PODPISANA);
        }

        return new ForwardResolution(FORMULARZ);
    }

    /**
     * Skips validation so the form can be re-rendered after rodzajDecyzji changes without
     * required-field errors, letting getDecyzjePierwotne rebuild its list for the new kind.
     */
    @DontValidate
    public Resolution przeladujDecyzjePierwotne() {
        return new ForwardResolution(FORMULARZ);
    }

    /**
     * Picks the kind list that matches the current kind, e.g. UMARZAJACA returns the debtor's
     * decisions in any of the eight kinds of DECYZJE_MOZLIWE_DO_UMORZENIA; with no decision, no
     * kind, or any other kind, it returns an empty list.
     */
    public List<DecyzjaWsDluznika> getDecyzjePierwotne() {
        List<DecyzjaWsDluznika> result = new ArrayList<DecyzjaWsDluznika>();
        if (decyzja != null && decyzja.getRodzajDecyzji() != null) {
            switch (decyzja.getRodzajDecyzji()) {
                case ODMOWNA:
                    return decyzjaWsDluznikaDAO
                            .znajdzDecyzjeDlaDluznikaZRodzajem(decyzja.getIdDluznika(), DECYZJE_MOZLIWE_DO_ODMOWY);
                case UCHYLAJACA:
                    return decyzjaWsDluznikaDAO
                            .znajdzDecyzjeDlaDluznikaZRodzajem(decyzja.getIdDluznika(), DECYZJE_MOZLIWE_DO_UCHYLENIA);
                case UMARZAJACA:
                    return decyzjaWsDluznikaDAO
                            .znajdzDecyzjeDlaDluznikaZRodzajem(decyzja.getIdDluznika(), DECYZJE_MOZLIWE_DO_UMORZENIA);
                default:
                    break;
            }
        }
        return result;
    }

    @ValidationMethod(on = { "zapisz", "dodawanieKrok2" })
    public void walidacja(ValidationErrors errors) {
        // Either an earlier decision or a request is enough to pass this check.
        if (decyzja.getIdDecyzjaPoprzednia() == null && decyzja.getIdWnioskuWsDluznika() == null) {
            errors.addGlobalError(new SimpleError("Proszę wybrać decyzję lub wniosek"));
        }
    }

    public Resolution zapisz() throws Exception {

        try {
            transaction.start();

            // Only a new decision touches the earlier decision and the journal; an edit just
            // updates its own row.
            if (decyzja.getId() == null) {
                if (decyzja.getIdDecyzjaPoprzednia() != null) {
                    DecyzjaWsDluznika decyzjaPierwotna = decyzjaWsDluznikaDAO
                            .znajdzPoId(decyzja.getIdDecyzjaPoprzednia());
                    // UCHYLAJACA marks the earlier decision UCHYLONA, and both ODMOWNA and
                    // UMARZAJACA mark it ZMIENIONA; any other kind keeps its status, though it is
                    // still written back by aktualizuj.
                    if (decyzja.getRodzajDecyzji() == RodzajDecyzjiWsDluznika.UCHYLAJACA) {
                        decyzjaPierwotna.setStatus(StatusDecyzji.UCHYLONA);
                    } else if (decyzja.getRodzajDecyzji() == RodzajDecyzjiWsDluznika.ODMOWNA) {
                        decyzjaPierwotna.setStatus(StatusDecyzji.ZMIENIONA);
                    } else if (decyzja.getRodzajDecyzji() == RodzajDecyzjiWsDluznika.UMARZAJACA) {
                        decyzjaPierwotna.setStatus(StatusDecyzji.ZMIENIONA);
                    }
                    decyzjaWsDluznikaDAO.aktualizuj(decyzjaPierwotna);
                }

                // trim lets the placeholder match even with surrounding spaces; any other value is
                // kept as typed.
                if (StringUtils.equals(decyzja.getUrzedNr().trim(), "$auto")) {
                    // The counter is advanced here, within the open transaction, unlike the
                    // read-only preview in doFormularza.
                    Autonumer autonumer = autonumerDAO.pobierzIZwieksz(Autonumer.Nazwa.DECYZJA_WS_DLUZNIKA);
                    Date now = new Date(System.currentTimeMillis());
                    Map<String, Object> mapaAutonumer = new HashMap<String, Object>();
                    mapaAutonumer.put("data", now);
                    mapaAutonumer.put("nrKartotekiD", osoba.getNrKartoteki());

                    decyzja.setUrzedNr(autonumer.getWartoscF(mapaAutonumer));
                }

                // The debtor id always comes from osoba, overriding any bound value.
                decyzja.setIdDluznika(osoba.getId());
                decyzja.setPracownikId(context.getPracownik().getId());
                decyzjaWsDluznikaDAO.wstaw(decyzja);
                // Written after wstaw so the journal entry refers to the inserted decision's id.
                dziennikDAO.dodajWpis(context.getPracownik().getId(), decyzja.getId(), TypObiektu.DECYZJA_WS_DLUZNIKA,
                        decyzja.getNr(), TypOperacji.DODAWANIE);
            } else {
                decyzjaWsDluznikaDAO.aktualizuj(decyzja);
            }
            transaction.commit();
        } catch (Exception e) {
            // Rolls back and rethrows, so the earlier decision's status change and the numbering
            // are undone together with the insert.
            transaction.rollback();
            throw e;
        }

        // Redirects after the save to the decision list for the same person, so a browser reload
        // does not repeat the POST.
        return new RedirectResolution(DecyzjaWsDluznikaAction.class).addParameter("lista", 1)
                .addParameter("osoba.id", osoba.getId());
    }

    @Override
    protected RodzajDecyzjiWsDluznika[] getObslugiwaneRodzaje() {
        return OBSLUGIWANE_RODZAJE_DECYZJI;
    }

    public DecyzjaWsDluznika getDecyzja() {
        return decyzja;
    }

    public void setDecyzja(DecyzjaWsDluznika decyzja) {
        this.decyzja = decyzja;
    }

    public Osoba getOsoba() {
        return osoba;
    }

    public void setOsoba(Osoba osoba) {
        this.osoba = osoba;
    }

    public String getPropAutoNrDecyzji() {
        return propAutoNrDecyzji;
    }

    public void setPropAutoNrDecyzji(String propAutoNrDecyzji) {
        this.propAutoNrDecyzji = propAutoNrDecyzji;
    }

    /**
     * Skips validation so the required-field rules on zapisz cannot block deletion.
     */
    @DontValidate
    public Resolution usun() throws SQLException {
        try {
            transaction.start();

            // Printouts of the decision are removed before the decision row itself.
            wydrukDecyzjiDAO.usunPoIDDecyzjiWsDluznika(decyzja.getId());

            // Reloading gets the stored urzedNr and earlier-decision link instead of bound values;
            // the object stays in memory, so its id and number can still be used after the row is
            // deleted.
            decyzja = decyzjaWsDluznikaDAO.znajdzPoId(decyzja.getId());
            decyzjaWsDluznikaDAO.usun(decyzja.getId());

            // Undoes the status change zapisz made, returning the earlier decision to PODPISANA
            // whatever status zapisz had given it.
            if (decyzja.getIdDecyzjaPoprzednia() != null) {
                DecyzjaWsDluznika decyzjaWsDluznika = decyzjaWsDluznikaDAO
                        .znajdzPoId(decyzja.getIdDecyzjaPoprzednia());
                decyzjaWsDluznika.setStatus(StatusDecyzji.PODPISANA);
                decyzjaWsDluznikaDAO.aktualizuj(decyzjaWsDluznika);
            }

            dziennikDAO.dodajWpis(context.getPracownik().getId(), decyzja.getId(), TypObiektu.DECYZJA_WS_DLUZNIKA,
                    decyzja.getNr(), TypOperacji.USUWANIE);

            log.info(context.getPracownik().getLogin() + "- usunal decyzję dla dłużnika nr "
                    + decyzja.getUrzedNr());
            getHistoriaLog().info("Usunięcie decyzji w sprawie dłuznika nr.: *" + decyzja.getUrzedNr()
                    + "* przez użytkownika: *" + context.getPracownik().getLogin() + "*, należącego do grupy: *"
                    + context.getPracownik().getGrupa() + "*");
            transaction.commit();
        } catch (Exception e) {
            log.error("Nie mozna usunac", e);
            ValidationErrors errors = new ValidationErrors();
            errors.addGlobalError(new LocalizableError("decyzjaDluznik.usuniecieError"));
            context.setValidationErrors(errors);
            transaction.rollback();
        }
        // Goes to the same list view as zapisz, with lista passed without a value.
        return new RedirectResolution("/DecyzjaWsDluznika.action")
                .addParameter("lista").addParameter("osoba.id", osoba.getId());
    }

    /**
     * Lists all requests of the debtor; unlike the next two getters it does not check for a null
     * decision.
     */
    public List<WniosekWsDluznika> getWnioski() {
        return wniosekWsDluznikaDAO.listaWnioskowWgDluznika(decyzja.getIdDluznika());
    }

    /**
     * Returns null when no request is linked.
     */
    public WniosekWsDluznika getWniosekDluznika() {
        if (decyzja != null && decyzja.getIdWnioskuWsDluznika() != null) {
            return wniosekWsDluznikaDAO.znajdzPoId(decyzja.getIdWnioskuWsDluznika());
        }
        return null;
    }

    /**
     * Returns null when no earlier decision is linked, otherwise loads it fresh by id.
     */
    public DecyzjaWsDluznika getDecyzjaPierwotna() {
        if (decyzja != null && decyzja.getIdDecyzjaPoprzednia() != null) {
            return decyzjaWsDluznikaDAO.znajdzPoId(decyzja.getIdDecyzjaPoprzednia());
        }
        return null;
    }
}
