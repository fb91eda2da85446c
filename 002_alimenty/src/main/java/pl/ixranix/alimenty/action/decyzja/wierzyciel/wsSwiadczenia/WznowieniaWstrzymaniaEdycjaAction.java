/*
 * Backs the page for editing a decision that suspends or resumes benefit payments. The edycja
 * event loads the decision and its affected payments. The zapisz event validates their dates and
 * saves them in one transaction, then writes a journal entry. Two @Before hooks fill request
 * attributes for the form: template, pattern and status-transition lists before binding, and
 * family income before the handler runs. The handlers and JSP share the decision, payment list,
 * person, application and income fields, which Stripes binds from the request or the handlers
 * fill.
 */
package pl.ixranix.alimenty.action.decyzja.wierzyciel.wsSwiadczenia;

import java.sql.SQLException;
import java.util.List;

import javax.inject.Inject;

import net.sourceforge.stripes.action.Before;
import net.sourceforge.stripes.action.DontValidate;
import net.sourceforge.stripes.action.ForwardResolution;
import net.sourceforge.stripes.action.RedirectResolution;
import net.sourceforge.stripes.action.Resolution;
import net.sourceforge.stripes.action.UrlBinding;
import net.sourceforge.stripes.controller.LifecycleStage;
import net.sourceforge.stripes.validation.DateTypeConverter;
import net.sourceforge.stripes.validation.LocalizableError;
import net.sourceforge.stripes.validation.Validate;
import net.sourceforge.stripes.validation.ValidateNestedProperties;
import net.sourceforge.stripes.validation.ValidationErrors;
import net.sourceforge.stripes.validation.ValidationMethod;

import org.apache.commons.lang.StringUtils;

import pl.ixranix.alimenty.dao.DecyzjaDAO;
import pl.ixranix.alimenty.dao.DziennikDAO;
import pl.ixranix.alimenty.dao.SwiadczenieWyplataDAO;
import pl.ixranix.alimenty.dao.SzablonWydrukuDAO;
import pl.ixranix.alimenty.dao.WniosekDAO;
import pl.ixranix.alimenty.generic.DAOException;
import pl.ixranix.alimenty.generic.GenericAction;
import pl.ixranix.alimenty.generic.integracja.cdi.MybatisTransaction;
import pl.ixranix.alimenty.generic.stateMachines.DecyzjaStatusSM;
import pl.ixranix.alimenty.generic.synchronizers.DecyzjaWstrzymujacaWznawiajaca;
import pl.ixranix.alimenty.mapper.WzorzecDecyzjiMapper;
import pl.ixranix.alimenty.model.Decyzja;
import pl.ixranix.alimenty.model.Osoba;
import pl.ixranix.alimenty.model.SwiadczenieWyplata;
import pl.ixranix.alimenty.model.Wniosek;
import pl.ixranix.alimenty.model.enums.StatusDecyzji;
import pl.ixranix.alimenty.model.enums.TypObiektu;
import pl.ixranix.alimenty.model.enums.TypOperacji;
import pl.ixranix.alimenty.model.enums.TypWzorca;
import pl.ixranix.alimenty.service.KalkulatorDochodowy;
import pl.ixranix.alimenty.utils.DateUtils;
import pl.ixranix.alimenty.utils.swiadczeniaAlimenty.WstrzymanieWznowienieUtil;

@UrlBinding("/WznowieniaWstrzymaniaEdycja.action")
public class WznowieniaWstrzymaniaEdycjaAction extends GenericAction {

    @Inject
    private WstrzymanieWznowienieUtil wstrzymanieWznowienieUtil;

    @Inject
    private DecyzjaDAO decyzjaDAO;

    @Inject
    private SwiadczenieWyplataDAO swiadczenieWyplataDAO;

    @Inject
    protected MybatisTransaction transaction;

    @Inject
    private WzorzecDecyzjiMapper wzorzecDAO;

    @Inject
    private SzablonWydrukuDAO szablonDAO;

    @Inject
    private WniosekDAO wniosekDAO;

    @Inject
    private DziennikDAO dziennikDAO;

    @Inject
    private DecyzjaStatusSM decyzjaStatusSM;

    @Inject
    private KalkulatorDochodowy kalkulatorDochodowy;

    @ValidateNestedProperties({
            @Validate(field = "dataPodjecia", converter = DateTypeConverter.class, required = true),
            @Validate(field = "dataDoreczenia", converter = DateTypeConverter.class, required = false),
            @Validate(field = "nrDecyzji", required = true, minlength = 1, maxlength = 50),
            @Validate(field = "idSzablonu", required = true, on = {"zapiszWstrzymujaca", "zapiszWznawiajaca"}),
            @Validate(field = "uwagi", maxlength = 1000)
    })
    private Decyzja decyzja;

    private Wniosek wniosek;

    private Osoba osoba;

    /**
     * Filled from the database by edycja, and bound from the submitted form on zapisz, where it
     * feeds both validation and the per-payment date updates.
     */
    private List<SwiadczenieWyplata> swiadczeniaWstrzymaneWznowione;

    private String zakladka;

    /**
     * Despite the field name, it holds the per-person income that preBindResolutionExecutuion
     * computes. It stays 0.0 when the decision has no application.
     */
    private double dochodMiesiecznyRodziny;

    @DontValidate
    public Resolution edycja() throws DAOException {
        // Replaces the bound decision, which carries little more than its id, with the full stored
        // record.
        decyzja = decyzjaDAO.znajdzPoId(decyzja.getId());
        swiadczeniaWstrzymaneWznowione = swiadczenieWyplataDAO.znajdzWstrzWznPoIdDecyzji(decyzja.getId());
        // Opens the form on its first tab.
        zakladka = "tab1";
        // Offers only the statuses the state machine allows from the current status.
        context.setRequestAttribute("listaStatusow", decyzjaStatusSM.dajMozliwePrzejscia(decyzja.getStatus()));
        return new ForwardResolution("/jsp/decyzja/decyzjaWstrzWznEdycja.jsp");
    }

    @ValidationMethod(on = "zapisz")
    public void walidujZapiszsWstrz(ValidationErrors errors) throws DAOException {
        // Relies on dataPodjecia being non-null, since Stripes by default runs a validation method
        // only when field validation such as the required check has passed. after() is strict, so
        // delivery on the same day as the decision is accepted.
        if (decyzja.getDataDoreczenia() != null && (decyzja.getDataPodjecia().after(decyzja.getDataDoreczenia()))) {
            errors.addGlobalError(new LocalizableError("decyzja.dataDoreczeniaZaWczesna"));
        }
        if (decyzja.getDataPrzekazania() != null && (decyzja.getDataPodjecia().after(decyzja.getDataPrzekazania()))) {
            errors.addGlobalError(new LocalizableError("decyzja.dataPrzekazaniaZaWczesna"));
        }
        // Payment-level checks apply only to a draft; a signed decision has only its dates
        // checked.
        if (decyzja.getStatus() == StatusDecyzji.PROJEKT) {
            switch (decyzja.getTypDecyzji()) {
                case WSTRZYMUJACA:
                    wstrzymanieWznowienieUtil.walidujWstrzymania(errors, swiadczeniaWstrzymaneWznowione);
                    break;
                case WZNAWIAJACA:
                    wstrzymanieWznowienieUtil.walidujWznowienia(errors, swiadczeniaWstrzymaneWznowione);
                    break;
                default:
                    // Any type other than suspending or resuming stops validation with an
                    // exception instead of a form error.
                    throw new DAOException("Taki typ decyzji nie jest w tej chwili obsługiwany");
            }
        }
    }

    public Resolution zapisz() throws SQLException, DAOException {
        // Locks on a shared class object, so that within this JVM only one save of a suspending or
        // resuming decision runs at a time.
        synchronized (DecyzjaWstrzymujacaWznawiajaca.class) {
            try {
                transaction.start();
                // A draft gets a full update plus new dates on each payment. A decision past the
                // draft stage goes through aktualizujPodpisana and leaves payments untouched.
                if (decyzja.getStatus() == StatusDecyzji.PROJEKT) {
                    decyzjaDAO.aktualizuj(decyzja);
                    for (SwiadczenieWyplata wstrzWzn : swiadczeniaWstrzymaneWznowione) {
                        swiadczenieWyplataDAO.aktualizujDaty(wstrzWzn);
                    }
                }
                else {
                    decyzjaDAO.aktualizujPodpisana(decyzja);
                }
                // Journals the update under the object type matching the decision type; any other
                // type writes no entry.
                switch (decyzja.getTypDecyzji()) {
                    case WSTRZYMUJACA:
                        dziennikDAO.dodajWpis(context.getPracownik().getId(), decyzja.getId(), TypObiektu.DECYZJA_WSTRZYMUJACA, decyzja.getNrDecyzji(), TypOperacji.AKTUALIZACJA);
                        break;
                    case WZNAWIAJACA:
                        dziennikDAO.dodajWpis(context.getPracownik().getId(), decyzja.getId(), TypObiektu.DECYZJA_WZNAWIAJACA, decyzja.getNrDecyzji(), TypOperacji.AKTUALIZACJA);
                        break;
                }
                transaction.commit();
            }
            catch (Exception e) {
                transaction.rollback();
                // Rethrows after rollback. Precise rethrow lets the method still declare only
                // SQLException and DAOException.
                throw e;
            }
        }
        // Returns to the person's decision list, so the osoba id must have been submitted with the
        // form.
        return new RedirectResolution("/jsf/wierzyciel/decyzje/listaDecyzji.xhtml").addParameter("osoba", osoba.getId());
    }

    @Before(stages = {LifecycleStage.BindingAndValidation})
    public void preBindBindingValidation() throws DAOException {
        String eventName = context.getEventName();
        // Only the edycja and zapisz events need the dropdown lists.
        if (eventName.matches("edycja|zapisz")) {
            if (decyzja != null) {
                // Passes the decision's template id so that the list can include the currently
                // chosen template. With no decision, null is passed.
                context.setRequestAttribute("listaSzablonow", szablonDAO.listaAktywnychSzablonowByTyp(TypWzorca.SWIADCZENIE, decyzja.getIdSzablonu()));
            }
            else {
                context.setRequestAttribute("listaSzablonow", szablonDAO.listaAktywnychSzablonowByTyp(TypWzorca.SWIADCZENIE, null));
            }
            context.setRequestAttribute("listaWzorcow", wzorzecDAO.listaWzorcowByTyp(TypWzorca.SWIADCZENIE));
            // Reads the status straight from the raw request parameter, because binding has not
            // happened yet. It matches the parameter by enum name, and an absent or unknown value
            // gives null.
            context.setRequestAttribute("listaStatusow", decyzjaStatusSM.dajMozliwePrzejscia(java.util.Arrays.stream(StatusDecyzji.values()).filter(s -> s.name().equals(context.getRequestParameter("decyzja.status"))).findFirst().orElse(null)));
        }
    }

    @Before(stages = LifecycleStage.ResolutionExecution)
    public void preBindResolutionExecutuion() throws DAOException {
        // Reloads the stored decision to find its application id rather than trusting the bound
        // object.
        Decyzja decWznWstrz = decyzjaDAO.znajdzPoId(decyzja.getId());
        if (decWznWstrz != null && decWznWstrz.getIdWniosku() != null) {
            wniosek = wniosekDAO.znajdzPoId(decWznWstrz.getIdWniosku());
            if (wniosek != null) {
                // Income is computed as of the application's own date, not today.
                dochodMiesiecznyRodziny = kalkulatorDochodowy.wyliczNaDzien(wniosek.getId(), DateUtils.toLocalDate(wniosek.getDataWniosku())).getDochodNaOsobe().doubleValue();
            }
        }
    }

    public Decyzja getDecyzja() {
        return decyzja;
    }

    public void setDecyzja(Decyzja decyzja) {
        this.decyzja = decyzja;
    }

    public Osoba getOsoba() {
        return osoba;
    }

    public void setOsoba(Osoba osoba) {
        this.osoba = osoba;
    }

    public List<SwiadczenieWyplata> getSwiadczeniaWstrzymaneWznowione() {
        return swiadczeniaWstrzymaneWznowione;
    }

    public void setSwiadczeniaWstrzymaneWznowione(List<SwiadczenieWyplata> swiadczeniaWstrzymaneWznowione) {
        this.swiadczeniaWstrzymaneWznowione = swiadczeniaWstrzymaneWznowione;
    }

    public String getZakladka() {
        return zakladka;
    }

    public void setZakladka(String zakladka) {
        this.zakladka = zakladka;
    }

    public Wniosek getWniosek() {
        return wniosek;
    }

    public void setWniosek(Wniosek wniosek) {
        this.wniosek = wniosek;
    }

    public double getDochodMiesiecznyRodziny() {
        return dochodMiesiecznyRodziny;
    }

    public void setDochodMiesiecznyRodziny(double dochodMiesiecznyRodziny) {
        this.dochodMiesiecznyRodziny = dochodMiesiecznyRodziny;
    }
}
