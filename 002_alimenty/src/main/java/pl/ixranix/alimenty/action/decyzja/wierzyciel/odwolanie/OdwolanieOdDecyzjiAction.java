/*
 * Handles a creditor's appeals against decisions: listing them, showing the add/edit form,
 * validating and saving, and deleting. Before binding, preBind loads the appeal named by
 * odwolanie.id, or creates a new one with a previewed number and the chosen decision, so request
 * values are bound onto that object. Before any resolution runs, setRequestAttributes fills the
 * form's choice lists for the person in osoba.id, so every event needs that id. Validation on
 * zapisz requires exactly one linked decision and a filing date between the delivery date and a
 * fourteen-day deadline moved past Sundays and holidays.
 */
package pl.ixranix.alimenty.action.decyzja.wierzyciel.odwolanie;

import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;

import net.sourceforge.stripes.action.Before;
import net.sourceforge.stripes.action.DontValidate;
import net.sourceforge.stripes.action.ForwardResolution;
import net.sourceforge.stripes.action.RedirectResolution;
import net.sourceforge.stripes.action.Resolution;
import net.sourceforge.stripes.action.SimpleMessage;
import net.sourceforge.stripes.action.UrlBinding;
import net.sourceforge.stripes.controller.LifecycleStage;
import net.sourceforge.stripes.integration.spring.SpringBean;
import pl.ixranix.alimenty.generic.typeconverters.LocalDateJ8Converter;
import net.sourceforge.stripes.validation.LocalizableError;
import net.sourceforge.stripes.validation.SimpleError;
import net.sourceforge.stripes.validation.Validate;
import net.sourceforge.stripes.validation.ValidateNestedProperties;
import net.sourceforge.stripes.validation.ValidationErrors;
import net.sourceforge.stripes.validation.ValidationMethod;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import pl.ixranix.alimenty.dao.AutonumerDAO;
import pl.ixranix.alimenty.dao.DecyzjaDAO;
import pl.ixranix.alimenty.dao.DecyzjaWsNaleznosciDAO;
import pl.ixranix.alimenty.dao.OdwolanieOdDecyzjiDAO;
import pl.ixranix.alimenty.dao.SlownikDAO;
import pl.ixranix.alimenty.dao.SlowoDAO;
import pl.ixranix.alimenty.generic.DAOException;
import pl.ixranix.alimenty.generic.GenericAction;
import pl.ixranix.alimenty.model.Autonumer;
import pl.ixranix.alimenty.model.Decyzja;
import pl.ixranix.alimenty.model.DecyzjaWsNaleznosci;
import pl.ixranix.alimenty.model.OdwolanieOdDecyzji;
import pl.ixranix.alimenty.model.Osoba;
import pl.ixranix.alimenty.model.Slownik;
import pl.ixranix.alimenty.model.Slowo;
import pl.ixranix.alimenty.model.enums.RodzajDecyzjiWsNaleznosci;
import pl.ixranix.alimenty.utils.DateUtils;
import pl.ixranix.alimenty.utils.SlownikUtils;
import pl.ixranix.alimenty.utils.time.JavaLocalDate;
import pl.ixranix.alimenty.utils.time.UtilDate;

@UrlBinding("/OdwolanieOdDecyzji.action")
public class OdwolanieOdDecyzjiAction extends GenericAction {

    private static final Log log = LogFactory.getLog(OdwolanieOdDecyzjiAction.class);
    @SpringBean
    private OdwolanieOdDecyzjiDAO odwolanieOdDecyzjiDAO;
    @SpringBean
    private AutonumerDAO autonumerDAO;
    @SpringBean
    private DecyzjaDAO decyzjaDAO;
    @SpringBean
    private DecyzjaWsNaleznosciDAO decyzjaWsNaleznosciDAO;
    @SpringBean
    private SlownikDAO slownikDAO;
    @SpringBean
    private SlowoDAO slowoDAO;
    @SpringBean
    private SlownikUtils slownikUtils;
    /**
     * Required fields are checked only for events not marked DontValidate, which here leaves
     * zapisz. The filing date is converted by LocalDateJ8Converter.
     */
    @ValidateNestedProperties({
        @Validate(field = "nrOdwolania", required = true),
        @Validate(field = "dataZlozenia", converter = LocalDateJ8Converter.class, required = true),
        @Validate(field = "status", required = true)})
    private OdwolanieOdDecyzji odwolanie;
    /**
     * Decision the appeal is attached to, loaded in preBind; validate reads its delivery date.
     */
    private Decyzja decyzja;
    /**
     * Alternative decision on receivables, loaded the same way. Its delivery date is used only
     * when no decision with a delivery date is present.
     */
    private DecyzjaWsNaleznosci decyzjaWsNaleznosci;
    /**
     * Creditor whose appeals are shown, bound from osoba.id. setRequestAttributes, lista, zapisz
     * and usun all read its id.
     */
    private Osoba osoba;

    @Before(stages = {LifecycleStage.BindingAndValidation})
    public void preBind() throws DAOException {
        // The list event needs no appeal object, so nothing is loaded for it.
        if (!context.getEventName().equals("lista")) {
            String idOdwolaniaOdDecyzji = context.getRequestParameter("odwolanie.id");
            if (StringUtils.isNotEmpty(idOdwolaniaOdDecyzji)) {
                // For an existing appeal the stored entity is loaded first, so bound request
                // values overwrite only the fields sent. Both linked decisions come from that
                // entity.
                odwolanie = odwolanieOdDecyzjiDAO.znajdzPoId(new Integer(idOdwolaniaOdDecyzji));
                decyzja = odwolanie.getDecyzja();
                decyzjaWsNaleznosci = odwolanie.getDecyzjaWsNaleznosci();
            } else {
                odwolanie = new OdwolanieOdDecyzji();
                // Shows the next number without advancing the counter; the counter is advanced
                // only in zapisz.
                if (StringUtils.isEmpty(context.getRequestParameter("odwolanie.nrOdwolania"))) {
                    Autonumer autonumer = autonumerDAO.znajdzPoNazwie(Autonumer.Nazwa.ODWOLANIE_OD_DECYZJI);
                    Date now = new Date(System.currentTimeMillis());
                    odwolanie.setNrOdwolania(autonumer.getWartoscF(now));
                }
                // For a new appeal the linked decisions are loaded from the ids posted with the
                // form, so validate can read their delivery dates.
                String idDecyzji = context.getRequestParameter("odwolanie.idDecyzji");
                if (StringUtils.isNotEmpty(idDecyzji)) {
                    decyzja = decyzjaDAO.znajdzPoId(new Integer(idDecyzji));
                }
                String idDecyzjiWsNaleznosci = context.getRequestParameter("odwolanie.idDecyzjiWsNaleznosci");
                if (StringUtils.isNotEmpty(idDecyzjiWsNaleznosci)) {
                    decyzjaWsNaleznosci = decyzjaWsNaleznosciDAO.znajdzPoId(new Integer(idDecyzjiWsNaleznosci));
                }
            }
        }
    }

    @Before(stages = {LifecycleStage.ResolutionExecution})
    public void setRequestAttributes() throws DAOException {
        Map<String, String> mapaStatusow = slownikUtils.mapaSlow("KOD_STATUSU_ODWOLANIA");
        Slownik slownik = slownikDAO.znajdzPoNazwie("KOD_STATUSU_ODWOLANIA");
        List<Slowo> listaStatusow = slownik.getSlowa();
        // Both lists are keyed by the creditor's id, so osoba must be bound for every event,
        // including lista.
        List<Decyzja> listaDecyzji = decyzjaDAO.listaDostarczonychDecyzjiWierzyciela(osoba.getId());
        // Only decisions on receivables of the three DECYZJA_O_ZWROCIE kinds are offered.
        List<DecyzjaWsNaleznosci> listaDecyzjiWsNaleznosci = decyzjaWsNaleznosciDAO.listaDecyzjiWierzycielaORodzaju(osoba.getId(),
                RodzajDecyzjiWsNaleznosci.DECYZJA_O_ZWROCIE,
                RodzajDecyzjiWsNaleznosci.DECYZJA_O_ZWROCIE_24X,
                RodzajDecyzjiWsNaleznosci.DECYZJA_O_ZWROCIE_24Y);
        context.setRequestAttribute("listaDecyzjiWsNaleznosci", listaDecyzjiWsNaleznosci);
        context.setRequestAttribute("mapaStatusow", mapaStatusow);
        context.setRequestAttribute("listaStatusow", listaStatusow);
        context.setRequestAttribute("listaDecyzji", listaDecyzji);
    }

    @DontValidate
    public Resolution lista() throws DAOException {
        List<OdwolanieOdDecyzji> listaOdwolanOdDecyzji = odwolanieOdDecyzjiDAO.listaOdwolanOdDecyzjiWierzyciela(osoba.getId());
        context.setRequestAttribute("listaOdwolanOdDecyzji", listaOdwolanOdDecyzji);
        return new ForwardResolution("/jsp/decyzja/listaOdwolanOdDecyzji.jsp");
    }

    @DontValidate
    public Resolution dodaj() {
        // Only dodaj pre-fills the filing date with today; edycja and odswiez show whatever
        // preBind and binding left.
        odwolanie.setDataZlozenia(JavaLocalDate.from(DateUtils.dzis()));
        return new ForwardResolution("/jsp/decyzja/odwolanieOdDecyzji.jsp");
    }

    @DontValidate
    public Resolution edycja() {
        return new ForwardResolution("/jsp/decyzja/odwolanieOdDecyzji.jsp");
    }

    @DontValidate
    public Resolution odswiez() {
        return new ForwardResolution("/jsp/decyzja/odwolanieOdDecyzji.jsp");
    }

    @ValidationMethod(on = {"zapisz"})
    public void validate(ValidationErrors errors) throws DAOException {
        // Exactly one of the two decision ids must be set. Each failing case returns at once, so
        // no further errors are reported.
        if (odwolanie.getIdDecyzji() == null && odwolanie.getIdDecyzjiWsNaleznosci() == null) {
            errors.addGlobalError(new SimpleError("Wybierz decyzję.", new Object[0]));
            return;
        }
        if (odwolanie.getIdDecyzji() != null && odwolanie.getIdDecyzjiWsNaleznosci() != null) {
            errors.addGlobalError(new SimpleError("Odwołanie można dodać do decyzji albo decyzji ws. należności!", new Object[0]));
            return;
        }
        Date dataZlozenia = UtilDate.fromNullable(odwolanie.getDataZlozenia());
        Date dataDoreczenia;
        // The decision's delivery date takes precedence. The receivables decision is used only
        // when the decision or its date is missing, and an error is raised when neither has a
        // date.
        if (decyzja != null && decyzja.getDataDoreczenia() != null) {
            dataDoreczenia = decyzja.getDataDoreczenia();
        } else {
            if (decyzjaWsNaleznosci != null && decyzjaWsNaleznosci.getDataDoreczenia() != null) {
                dataDoreczenia = UtilDate.from(decyzjaWsNaleznosci.getDataDoreczenia());
            } else {
                errors.addGlobalError(new SimpleError("Uzupełnij datę doręczenia decyzji w decyzji do której zapisujesz odwołanie!", new Object[0]));
                return;
            }
        }
        // The deadline starts as the delivery date plus 14 days. The loop moves it forward one day
        // at a time while it falls on a Sunday or in the holiday list. For example, delivery on a
        // Sunday gives a Sunday 14th day, which moves to Monday, and to Tuesday if that Monday is
        // a listed holiday. Saturdays are not moved.
        Date dataDoreczenia14 = DateUtils.dodajDni(dataDoreczenia, 14);
        List<Date> swieta = slowoDAO.znajdzDatyZeSlownikaSwiat();
        /* gdy 14-ty dzień jest niedzielą ustaw go na poniedziałek */
        while (true) {
            Calendar cal = Calendar.getInstance();
            cal.setTime(dataDoreczenia14);
            if (cal.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) {
                cal.add(Calendar.DATE, 1);
                dataDoreczenia14 = cal.getTime();
            } else {
                if (swieta != null && swieta.size() > 0) {
                    // binarySearch assumes the holiday list is sorted ascending, and it finds a
                    // date only when an entry equals it to the millisecond.
                    int bs = Collections.binarySearch(swieta, dataDoreczenia14);
                    if (bs >= 0) {
                        cal.add(Calendar.DATE, 1);
                        dataDoreczenia14 = cal.getTime();
                    } else {
                        break;
                    }
                } else
                    break;
            }
        }
        // Both checks are strict, so filing on the delivery day or on the deadline itself is
        // accepted.
        if (dataZlozenia.before(dataDoreczenia)) {
            errors.add("odwolanie.dataZlozenia", new SimpleError("Niepoprawna data złożenia odwołania<br/> - data odwołania wcześniejsza niż data decyzji.", new Object[0]));
        } else {
            if (dataZlozenia.after(dataDoreczenia14)) {
                errors.add("odwolanie.dataZlozenia", new LocalizableError("odwolanie.zlozeniePoTerminie", new Object[0]));
            }
        }
        // A status of "0" counts as not chosen, the same as an empty one.
        if (StringUtils.isEmpty(odwolanie.getStatus()) || odwolanie.getStatus().equals("0")) {
            errors.add("odwolanie.status", new LocalizableError("validation.required.valueNotPresent", new Object[0]));
        }
    }

    public Resolution zapisz() throws DAOException {
        // A new appeal is inserted, and only then is the counter read and advanced and the number
        // set on the object. An existing appeal is updated.
        if (odwolanie.getId() == null) {
            log.debug("odwolanieOdDecyzjiDAO.wstaw(odwolanie);");
            odwolanieOdDecyzjiDAO.wstaw(odwolanie);
            Autonumer autonumer = autonumerDAO.pobierzIZwieksz(Autonumer.Nazwa.ODWOLANIE_OD_DECYZJI);
            Date now = new Date(System.currentTimeMillis());
            odwolanie.setNrOdwolania(autonumer.getWartoscF(now));
        } else {
            log.debug("odwolanieOdDecyzjiDAO.aktualizuj(odwolanie);");
            odwolanieOdDecyzjiDAO.aktualizuj(odwolanie);
        }
        // Redirects back to the list for the same person, so reloading the page does not resubmit
        // the save.
        return new RedirectResolution("/OdwolanieOdDecyzji.action?lista").addParameter("osoba.id", osoba.getId());
    }

    @DontValidate
    public Resolution usun() throws DAOException {
        try {
            // A failed delete adds a message naming linked SKO decisions as the cause and still
            // redirects to the list.
            odwolanieOdDecyzjiDAO.kasuj(odwolanie.getId());
        } catch (DAOException daoe) {
            context.getMessages().add(new SimpleMessage("Nie można usunać odwołania, ponieważ istnieją powiązane z nim decyzje SKO", new Object[0]));
        }
        return new RedirectResolution("/OdwolanieOdDecyzji.action?lista").addParameter("osoba.id", osoba.getId());
    }

    public OdwolanieOdDecyzji getOdwolanie() {
        return odwolanie;
    }

    public void setOdwolanie(OdwolanieOdDecyzji odwolanie) {
        this.odwolanie = odwolanie;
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

    public DecyzjaWsNaleznosci getDecyzjaWsNaleznosci() {
        return decyzjaWsNaleznosci;
    }

    public void setDecyzjaWsNaleznosci(DecyzjaWsNaleznosci decyzjaWsNaleznosci) {
        this.decyzjaWsNaleznosci = decyzjaWsNaleznosci;
    }
}
