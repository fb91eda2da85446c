/*
 * Stripes action for editing an existing creditor decision and its benefits: it loads the decision
 * and related lists before binding, shows the edit page, validates and saves changes, deletes
 * decisions, and creates or removes equalization benefits and split benefits. A typical edit runs
 * edycja, then an AJAX walidujDecyzje call that returns either an HTML error list or "OK" with an
 * Ajax-Success header, then zapisz, which updates the decision, writes a journal entry and updates
 * or inserts benefits inside one MyBatis transaction. Equalizations go through dodajWyrownanie
 * (prepare), WalidujWyrownanie (checks for zapiszWyrownanie) and zapiszWyrownanie (insert). Split
 * benefits are built one part at a time by the dajNoweSwiadPodzielone AJAX event, carried in the
 * form through mapaSwiadczen, mapIDSwiadDzielonych and mapaDataPodzialu, and inserted by zapisz.
 * Fields bound from the request are the state shared by the @Before hooks, the validation and the
 * handlers.
 */
package pl.ixranix.alimenty.action.decyzja.wierzyciel.wsSwiadczenia;

import java.io.StringReader;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Set;
import java.util.TreeSet;

import javax.inject.Inject;

import net.sourceforge.stripes.action.Before;
import net.sourceforge.stripes.action.DontValidate;
import net.sourceforge.stripes.action.ForwardResolution;
import net.sourceforge.stripes.action.HandlesEvent;
import net.sourceforge.stripes.action.LocalizableMessage;
import net.sourceforge.stripes.action.RedirectResolution;
import net.sourceforge.stripes.action.Resolution;
import net.sourceforge.stripes.action.StreamingResolution;
import net.sourceforge.stripes.action.UrlBinding;
import net.sourceforge.stripes.controller.LifecycleStage;
import net.sourceforge.stripes.validation.DateTypeConverter;
import net.sourceforge.stripes.validation.LocalizableError;
import net.sourceforge.stripes.validation.SimpleError;
import net.sourceforge.stripes.validation.Validate;
import net.sourceforge.stripes.validation.ValidateNestedProperties;
import net.sourceforge.stripes.validation.ValidationError;
import net.sourceforge.stripes.validation.ValidationErrorHandler;
import net.sourceforge.stripes.validation.ValidationErrors;
import net.sourceforge.stripes.validation.ValidationMethod;

import org.apache.commons.collections.PredicateUtils;
import org.apache.commons.lang.StringUtils;

import pl.ixranix.alimenty.dao.DecyzjaDAO;
import pl.ixranix.alimenty.dao.DziennikDAO;
import pl.ixranix.alimenty.dao.OdwolanieOdDecyzjiDAO;
import pl.ixranix.alimenty.dao.OsobaDAO;
import pl.ixranix.alimenty.dao.PozycjaListyDAO;
import pl.ixranix.alimenty.dao.SlowoDAO;
import pl.ixranix.alimenty.dao.SwiadczenieDAO;
import pl.ixranix.alimenty.dao.SwiadczenieWyplataDAO;
import pl.ixranix.alimenty.dao.SzablonWydrukuDAO;
import pl.ixranix.alimenty.dao.WniosekDAO;
import pl.ixranix.alimenty.dao.WniosekDochodDAO;
import pl.ixranix.alimenty.dao.WniosekOsobaDAO;
import pl.ixranix.alimenty.dao.WydrukDecyzjiDAO;
import pl.ixranix.alimenty.dao.ZaswiadczenieDochodoweDAO;
import pl.ixranix.alimenty.generic.BladWalidacjiBiznesowej;
import pl.ixranix.alimenty.generic.DAOException;
import pl.ixranix.alimenty.generic.GenericAction;
import pl.ixranix.alimenty.generic.integracja.cdi.MybatisTransaction;
import pl.ixranix.alimenty.generic.stateMachines.DecyzjaStatusSM;
import pl.ixranix.alimenty.mapper.WzorzecDecyzjiMapper;
import pl.ixranix.alimenty.model.Decyzja;
import pl.ixranix.alimenty.model.Osoba;
import pl.ixranix.alimenty.model.Swiadczenie;
import pl.ixranix.alimenty.model.Wniosek;
import pl.ixranix.alimenty.model.WniosekDochod;
import pl.ixranix.alimenty.model.enums.RodzajDecyzji;
import pl.ixranix.alimenty.model.enums.StatusDecyzji;
import pl.ixranix.alimenty.model.enums.StatusSwiadczenia;
import pl.ixranix.alimenty.model.enums.TypObiektu;
import pl.ixranix.alimenty.model.enums.TypOperacji;
import pl.ixranix.alimenty.model.enums.TypWzorca;
import pl.ixranix.alimenty.service.Dochody;
import pl.ixranix.alimenty.service.KalkulatorDochodowy;
import pl.ixranix.alimenty.service.UsuwanieDecyzji;
import pl.ixranix.alimenty.service.walidacja.impl.WalidatorNumeruDecyzjiWierzycielaImpl;
import pl.ixranix.alimenty.utils.DateUtils;
import pl.ixranix.alimenty.utils.MapUtils;
import pl.ixranix.alimenty.utils.SlownikUtils;
import pl.ixranix.alimenty.utils.StripesUtils;
import pl.ixranix.alimenty.utils.swiadczeniaAlimenty.SwiadczenieUtil;
import pl.ixranix.utils.collections.PredicatedUtilsForMap;
import pl.ixranix.utils.collections.ValueSortedMap;

/**
 * Stripes binds request parameters onto the fields below and calls the handler named by the event.
 * Because the class implements ValidationErrorHandler, annotation validation failures go to
 * handleValidationErrors instead of straight back to the form.
 */
@UrlBinding("/DecyzjaEdycja.action")
public class DecyzjaEdycjaAction extends GenericAction implements ValidationErrorHandler {

    // ***** DAO ***************************************************************

    @Inject
    private SwiadczenieDAO swiadczenieDAO;
    @Inject
    private WniosekDAO wniosekDAO;
    @Inject
    private DecyzjaDAO decyzjaDAO;
    @Inject
    protected MybatisTransaction transaction;
    @Inject
    private OsobaDAO osobaDAO;
    @Inject
    private WniosekOsobaDAO wniosekOsobaDAO;
    @Inject
    private WydrukDecyzjiDAO wydrukDecyzjiDAO;
    @Inject
    private SlowoDAO slowoDAO;
    @Inject
    private SwiadczenieWyplataDAO swiadczenieWyplataDAO;
    @Inject
    private ZaswiadczenieDochodoweDAO zaswiadczenieDochodoweDAO;
    @Inject
    private PozycjaListyDAO pozycjaListyDAO;
    @Inject
    private WzorzecDecyzjiMapper wzorzecDAO;
    @Inject
    private SzablonWydrukuDAO szablonDAO;
    @Inject
    private OdwolanieOdDecyzjiDAO odwolanieOdDecyzjiDAO;
    @Inject
    private WniosekDochodDAO wniosekDochodDAO;	
    // **************************************************************************

    @Inject
    private DecyzjaWalidator decyzjaWalidator;

    @Inject
    private SwiadczenieUtil swiadczenieUtil;

    @Inject
    private DziennikDAO dziennikDAO;
    
	@Inject
	private SlownikUtils slownikUtils;
	
	@Inject
	private DecyzjaStatusSM decyzjaStatusSM;
	
	@Inject
	private WalidatorNumeruDecyzjiWierzycielaImpl walidatorNumeruDecyzjiWierzyciela;
	
	@Inject
	private UsuwanieDecyzji usuwanieDecyzji;
	
	@Inject
	private KalkulatorDochodowy kalkulatorDochodowy;	

    /**
     * The person whose decisions are edited, loaded in preBindBindingAndValidation from the
     * osoba.id parameter. Its id is compared with the chosen recipients when saving, passed to the
     * recipient list query and added to every redirect, so these handlers expect that parameter in
     * the request.
     */
    private Osoba osoba;

    /**
     * These rules run only for the walidujDecyzje event, and zapisz has no annotation checks of
     * its own. A failure here is reported by handleValidationErrors as an HTML fragment.
     * dataPodjecia is required, which lets walidujZapisDecyzji compare it with the other dates
     * without a null check.
     */
    @ValidateNestedProperties({
        @Validate(field = "nrDecyzji", required = true, maxlength = 50, on = "walidujDecyzje"),
        @Validate(field = "uwagi", maxlength = 1000, required = false, on = "walidujDecyzje"),
        @Validate(field = "dataPodjecia", converter = DateTypeConverter.class, required = true, on = "walidujDecyzje"),
        @Validate(field = "dataDoreczenia", converter = DateTypeConverter.class, required = false, on = "walidujDecyzje"),
        @Validate(field = "nrDecyzji", required = true, minlength = 1, maxlength = 50, on = "walidujDecyzje")})
    private Decyzja decyzja;

    /**
     * The application the decision belongs to, copied from the loaded decision in pre-bind for
     * edycja and zapisz. It may be null, in which case walidujZapisDecyzji looks for the
     * application id through linked decisions.
     */
    private Wniosek wniosek;

    /**
     * Tab of the edit page to show. preBindResolutionExecution sets tab1 when it is empty, and
     * handlers that return to the equalization list redirect with tab2.
     */
    private String zakladka;

    /**
     * Benefits of the decision, keyed by benefit id. edycja and dodajWyrownanie fill it from the
     * database. On save events it is bound from the form and may hold split parts whose ids exist
     * only in the page.
     */
    private Map<Integer, Swiadczenie> mapaSwiadczen;

    /**
     * Id of the benefit that usunWyrownanie removes.
     */
    private Integer idSwiadczenia;

    private Integer idWzorca;

    /**
     * Recipient chosen for ordinary benefits, those with no idSwiadczeniaWyrownanego.
     * idOdbiorcyWyrownan below does the same for equalization benefits. Both are read from the
     * loaded benefits in edycja and written back to each benefit in aktualizujSwiadczenia.
     */
    private Integer idOdbiorcy;

    private Integer idOdbiorcyWyrownan;

    // mapa przchowująca id podzielonych swiadczen 
    private Map<Integer, Integer> mapIDSwiadDzielonych;

    // mapa przchowująca daty podziału świadczeń. 
    // Ktora jest wykorzystywana do walidacji
    private Map<Integer, String> mapaDataPodzialu;

    /**
     * Picks where the benefits come from by decision kind. Revoking and expiring decisions show
     * the benefits they revoked (swiadczeniaUchyloneMap), while granting, refusing and changing
     * decisions show their own (mapaSwiadczenDecyzja). The result is wrapped in a ValueSortedMap
     * built with DecyzjaEdycjaSwiadczenieComparator, so the page and the loop below see the
     * benefits in that map's order.
     */
    public Resolution edycja() throws DAOException {
        switch (decyzja.getRodzajDecyzji()) {
            case PRZYZNAJACA: {
                mapaSwiadczen = new ValueSortedMap<Integer, Swiadczenie>(new DecyzjaEdycjaSwiadczenieComparator(), swiadczenieDAO.mapaSwiadczenDecyzja(decyzja.getId()));
                break;
            }
            case ODMOWNA: {
                mapaSwiadczen = new ValueSortedMap<Integer, Swiadczenie>(new DecyzjaEdycjaSwiadczenieComparator(), swiadczenieDAO.mapaSwiadczenDecyzja(decyzja.getId()));
                break;
            }
            case UCHYLAJACA:
            case WYGASZAJACA: {
                mapaSwiadczen = new ValueSortedMap<Integer, Swiadczenie>(new DecyzjaEdycjaSwiadczenieComparator(), swiadczenieDAO.swiadczeniaUchyloneMap(decyzja.getId()));
                break;
            }
            case ZMIENIAJACA: {
                mapaSwiadczen = new ValueSortedMap<Integer, Swiadczenie>(new DecyzjaEdycjaSwiadczenieComparator(), swiadczenieDAO.mapaSwiadczenDecyzja(decyzja.getId()));
                break;
            }
            // A decision without consideration has no benefits, so an empty map lets the recipient
            // loop and the page run with nothing to show.
            case BEZ_ROZPATRZENIA: {
                mapaSwiadczen = new HashMap<>();
                break;
            }
        }

        // Pobieranie danych odbiorcy świadczeń i odbiorcy wyrównań
        idOdbiorcy = null;
        idOdbiorcyWyrownan = null;
        // Each pass overwrites the matching id, so the recipient that ends up shown is the one on
        // the last benefit of each kind in map order. An empty map leaves both ids null. Example:
        // benefit A (ordinary, recipient 7) and benefit B (equalization, recipient 9) give
        // idOdbiorcy 7 and idOdbiorcyWyrownan 9.
        for (Swiadczenie swiadczenie : mapaSwiadczen.values()) {
            if (swiadczenie.getIdSwiadczeniaWyrownanego() == null) {
                idOdbiorcy = swiadczenie.getIdOdbiorcy();
            } else {
                idOdbiorcyWyrownan = swiadczenie.getIdOdbiorcy();
            }
        }

        // Forwards to the edit JSP, which also gets the request attributes set in pre-bind.
        return new ForwardResolution("/jsp/decyzja/decyzjaEdycja.jsp");
    }

    /**
     * Business checks behind walidujDecyzje, run after annotation validation has passed: the
     * decision number through walidatorNumeruDecyzjiWierzyciela, the order of dates, and the
     * benefit checks. Errors are collected, not thrown, so every failing rule is reported in one
     * response.
     */
    public void walidujZapisDecyzji(ValidationErrors errors) throws DAOException {
        walidatorNumeruDecyzjiWierzyciela.waliduj(decyzja)
        		.ifPresent(error -> errors.addGlobalError(error));      
        // after() is strict, so a delivery or hand-over date on the same day as the decision is
        // accepted. A null optional date skips its check.
        if (decyzja.getDataDoreczenia() != null && decyzja.getDataPodjecia().after(decyzja.getDataDoreczenia())) {
            errors.addGlobalError(new LocalizableError("decyzja.dataDoreczeniaZaWczesna"));
        }
        if (decyzja.getDataPrzekazania() != null && decyzja.getDataPodjecia().after(decyzja.getDataPrzekazania())) {
            errors.addGlobalError(new LocalizableError("decyzja.dataPrzekazaniaZaWczesna"));
        }
        // The application date is read again from the database by id, not taken from the bound
        // wniosek. The error is attached to the decyzja.dataPodjecia field.
        if (this.wniosek != null && this.wniosek.getId() != null) {
            if (decyzja.getDataPodjecia() != null) {
                Wniosek tmp = wniosekDAO.znajdzPoId(this.wniosek.getId());
                if (tmp != null && decyzja.getDataPodjecia().before(tmp.getDataWniosku())) {
                    errors.add("decyzja.dataPodjecia", new SimpleError("Data podjęcia decyzji nie może byc wcześniejsza niż data wniosku: " + DateUtils.format(tmp.getDataWniosku())));
                }
            }
        }
        // By Java precedence this reads (draft AND granting-or-changing) OR split map present. The
        // benefit checks below therefore run for draft granting or changing decisions, and also
        // whenever the form carries mapIDSwiadDzielonych, whatever the status or kind.
        if (StatusDecyzji.PROJEKT.getValue().equals(decyzja.getStatus())
                && (RodzajDecyzji.PRZYZNAJACA.equals(decyzja.getRodzajDecyzji()) || RodzajDecyzji.ZMIENIAJACA.equals(decyzja.getRodzajDecyzji()))
                || (mapIDSwiadDzielonych != null)) {
            Integer idWniosku = null;
            if (this.wniosek != null) {
                idWniosku = this.wniosek.getId();
            }
            // When the decision has no application, the loop follows idDecyzjiZmienianej first,
            // then idDecyzjiUchylanej, from decision to decision. It stops when one of them
            // carries idWniosku or has neither link. Any exception during the walk, such as a link
            // to a decision that cannot be loaded, ends it and keeps idWniosku null.
            if (idWniosku == null) {
                Decyzja decZmienUch = decyzja;
                try {
                    while (idWniosku == null) {
                        if (decZmienUch.getIdDecyzjiZmienianej() != null) {
                            decZmienUch = decyzjaDAO.znajdzPoId(decZmienUch.getIdDecyzjiZmienianej());
                        } else if (decZmienUch.getIdDecyzjiUchylanej() != null) {
                            decZmienUch = decyzjaDAO.znajdzPoId(decZmienUch.getIdDecyzjiUchylanej());
                        } else {
                            break;
                        }
                        if (decZmienUch != null) {
                            idWniosku = decZmienUch.getIdWniosku();
                        }
                    }
                } catch (Exception e) {
                }
            }
            // Checks the bound benefits against the application found above. mapaDataPodzialu
            // carries the split dates entered in the form.
            decyzjaWalidator.walidujPrzyznaneSwiadczenia(DecyzjaWalidator.EDYCJA_DECYZJI, errors, 
            				mapaSwiadczen.values(), mapaDataPodzialu, idWniosku, 
            				decyzja.getRodzajDecyzji());
            // Split chains are checked only when at least one split is recorded. An empty map
            // skips this step even though it made the condition above true.
            if (mapIDSwiadDzielonych != null && !mapIDSwiadDzielonych.isEmpty()) {
                walidujSwiadczeniaPodzielone(errors);
            }
        }
    }

    /**
     * AJAX endpoint called before saving. It answers with a text body instead of a page: either an
     * HTML list of errors, or the plain text OK together with the header Ajax-Success: true.
     */
    @HandlesEvent("walidujDecyzje")
    public Resolution walidujZapisz() throws DAOException {
        ValidationErrors errors = new ValidationErrors();
        walidujZapisDecyzji(errors);
        // Walidacja pod kątem tego, czy nie uchylam wszystkich świadczeń
        if (!RodzajDecyzji.BEZ_ROZPATRZENIA.equals(decyzja.getRodzajDecyzji()) && !RodzajDecyzji.UCHYLAJACA.equals(decyzja.getRodzajDecyzji()) && !RodzajDecyzji.ZMIENIAJACA.equals(decyzja.getRodzajDecyzji())) {
            if (decyzja.getStatus() != null && !StatusDecyzji.UCHYLONA.getValue().equals(decyzja.getStatus())) {
                Integer iloscSwiadUchylonych = swiadczenieDAO.listaSwiadczenDecyzjaOStatusie(decyzja.getId(), StatusSwiadczenia.UCHYLONE).size();
                Integer iloscWszystkichSwiad = swiadczenieDAO.listaSwiadczenDecyzja(decyzja.getId()).size();
                // Equal counts trigger the error, including a decision with no benefits at all (0
                // revoked of 0). Example: 3 revoked of 3 gives the error, and 2 of 3 does not.
                if (iloscSwiadUchylonych.intValue() == iloscWszystkichSwiad.intValue()) {
                    errors.addGlobalError(new LocalizableError("decyzja.zlyStatusUchylona"));
                }
            }
        }

        // Field errors and global errors are flattened into one HTML fragment. It uses the header,
        // the per-error wrappers and the footer from StripesUtils, with each message localized to
        // the request locale.
        if (!errors.isEmpty()) {
            StringBuilder message = new StringBuilder();
            message.append(StripesUtils.dajNaglowekBledyGlobalne());
            for (List<ValidationError> fieldErrors : errors.values()) {
                for (ValidationError error : fieldErrors) {
                    message.append(StripesUtils.dajOpisPrzedBledem());
                    message.append(error.getMessage(getContext().getLocale()));
                    message.append(StripesUtils.dajOpisPoBledzie());
                }
            }
            message.append(StripesUtils.dajStopkeBledyGlobalne());
            return new StreamingResolution("text/html; charset=UTF-8", new StringReader(message.toString()));
        }
        // Without errors the response carries Ajax-Success: true, which a caller can test instead
        // of parsing the body.
        context.getResponse().setHeader("Ajax-Success", "true");
        return new StreamingResolution("text/html; charset=UTF-8", new StringReader("OK"));
    }

    /**
     * Called by Stripes when annotation validation fails. For walidujDecyzje it returns the same
     * HTML error fragment as walidujZapisz, so the AJAX caller gets one format whether the failed
     * rule was an annotation or a business check. matches acts as an exact comparison here because
     * the pattern has no regex metacharacters.
     */
    @Override
    public Resolution handleValidationErrors(ValidationErrors errors) throws Exception {
        if (context.getEventName().matches("walidujDecyzje")) {
            StringBuilder message = new StringBuilder();
            message.append(StripesUtils.dajNaglowekBledyGlobalne());
            for (List<ValidationError> fieldErrors : errors.values()) {
                for (ValidationError error : fieldErrors) {
                    message.append(StripesUtils.dajOpisPrzedBledem());
                    message.append(error.getMessage(context.getLocale()));
                    message.append(StripesUtils.dajOpisPoBledzie());
                }
            }
            message.append(StripesUtils.dajStopkeBledyGlobalne());
            return new StreamingResolution("text/html; charset=UTF-8", new StringReader(message.toString()));
        }
        // Any other event, such as zapiszWyrownanie failing WalidujWyrownanie, goes back to the
        // page that submitted the form.
        return context.getSourcePageResolution();
    }

    /**
     * Derives a benefit's status from its decision's status. The first matching branch wins, so
     * the order of the branches is the rule. Suspended benefits (ZAWIESZONA_REALIZACJA) are left
     * unchanged. Example: a PODPISANA decision moves a benefit whose status code parses to 2 to
     * PODPISANE, while a code of 4 or more falls through to the later branches. An ANULOWANA
     * decision cancels any benefit that reaches that branch.
     */
    static void ustawStatusSwiadWzgledemStatusuDecyzji(Decyzja decyzja, Swiadczenie swiadczenie) {
        if (swiadczenie.getStatus() == StatusSwiadczenia.ZAWIESZONA_REALIZACJA) {
            return;
        }
        // The benefit's status value must be numeric text for parseInt, and only codes below 4 are
        // promoted to PODPISANE.
        if (decyzja.getStatus().matches(StatusDecyzji.PODPISANA.getValue()) && Integer.parseInt(swiadczenie.getStatus().getValue()) < 4) {
            swiadczenie.setStatus(StatusSwiadczenia.PODPISANE);
        } else if (decyzja.getStatus().matches(StatusDecyzji.ANULOWANA.getValue())) {
            swiadczenie.setStatus(StatusSwiadczenia.ANULOWANE);
        } else if (StatusDecyzji.ZATWIERDZONA.getValue().equals(decyzja.getStatus())) {
            swiadczenie.setStatus(StatusSwiadczenia.ZATWIERDZONE);
        } else if (!decyzja.getStatus().matches(StatusDecyzji.ANULOWANA.getValue()) && swiadczenie.getStatus().getValue().matches(StatusSwiadczenia.ANULOWANE.getValue())) {
            swiadczenie.setStatus(StatusSwiadczenia.W_REALIZACJI);
        } else if (decyzja.getStatus().matches(StatusDecyzji.WYGASZONA.getValue())) {
            swiadczenie.setStatus(StatusSwiadczenia.WYGASZONE);
        } else if (!decyzja.getStatus().matches(StatusDecyzji.WYGASZONA.getValue()) && swiadczenie.getStatus().getValue().matches(StatusSwiadczenia.WYGASZONE.getValue()) && !RodzajDecyzji.WYGASZAJACA.equals(decyzja.getRodzajDecyzji())) {

            swiadczenie.setStatus(StatusSwiadczenia.W_REALIZACJI);
        }
    }

    /**
     * Saves the edited decision and its benefits in one transaction. The status is recomputed by
     * DecyzjaStatusSM before the update, so aktualizujSwiadczenia derives the benefit statuses
     * from the recomputed status.
     */
    public Resolution zapisz() throws SQLException, DAOException {
        try {
            transaction.start();
            // ustawienie statusu decyzji na podstawie daty doręczenia
            decyzja.setStatus(DecyzjaStatusSM.dajStatusPoDacieDoreczenia(decyzja));
            decyzjaDAO.aktualizuj(decyzja);

            getHistoriaLog().info("Aktualizacja danych decyzji nr: *" + getDecyzja().getNrDecyzji() + "* przez użytkownika: *"
                    + context.getPracownik().getLogin() + "*, należącego do grupy: *" + context.getPracownik().getGrupa() + "*");
            // The journal entry and the benefit updates run in the same transaction as the
            // decision update, so a failure in any of them rolls back all three.
            dodajWpisDoDziennika();
            aktualizujSwiadczenia();
            transaction.commit();
        } catch (Exception e) {
            // Any exception, checked or not, triggers a rollback and is rethrown unchanged. The
            // throws clause covers it because Java rethrows the precise checked types raised
            // inside the try block.
            transaction.rollback();
            throw e;
        }
        // On success the browser is redirected to the JSF list of the person's decisions, so
        // refreshing the page does not resend the save.
        return new RedirectResolution("/jsf/wierzyciel/decyzje/listaDecyzji.xhtml").addParameter("osoba", osoba.getId());
    }

    /**
     * Writes the bound benefits back to the database. For each benefit it derives the status, sets
     * the recipient, and then either inserts a new split part or updates the existing row. Each
     * change is logged with the entitled person's name and the user's login and group. A null map
     * does nothing.
     */
    private void aktualizujSwiadczenia() {
        if (mapaSwiadczen != null) {
            for (Swiadczenie swiadczenie : mapaSwiadczen.values()) {
                ustawStatusSwiadWzgledemStatusuDecyzji(decyzja, swiadczenie);

                // Ordinary benefits take idOdbiorcy and equalization benefits take
                // idOdbiorcyWyrownan. A recipient that is missing or equal to osoba is stored as
                // null. Example: for osoba 5, idOdbiorcy 5 saves null and idOdbiorcy 8 saves 8.
                if (swiadczenie.getIdSwiadczeniaWyrownanego() == null) {
                    if (idOdbiorcy == null || idOdbiorcy.intValue() == osoba.getId()) {
                        swiadczenie.setIdOdbiorcy(null);
                    } else {
                        swiadczenie.setIdOdbiorcy(idOdbiorcy);
                    }
                } else {
                    if (idOdbiorcyWyrownan == null || idOdbiorcyWyrownan.intValue() == osoba.getId()) {
                        swiadczenie.setIdOdbiorcy(null);
                    } else {
                        swiadczenie.setIdOdbiorcy(idOdbiorcyWyrownan);
                    }
                }
                // zarządzanie świadczeniami podzielonymi
                if (mapIDSwiadDzielonych == null || mapIDSwiadDzielonych.isEmpty()) {
                    // brak świadczeń podzielonych
                } else if (swiadczenieDAO.znajdzPoId(swiadczenie.getId()) == null) {
                    // jesli istnieja świadczenia podzielone, ale jeszcze nie są zapisane to dodajemy je do bazy
                    swiadczenie.setId(null);         // reset id swiadczenia
                    // Reached for a benefit whose id is not found in the database, that is, a
                    // split part created in the page by przygotujSwiadczeniePoPodziale with a
                    // temporary id. Its id is cleared so that wstaw creates a new row, and a
                    // stoppage date set in the form becomes its end date.
                    if (swiadczenie.getDataWstrzymania() != null) {
                        swiadczenie.setDataKonca(swiadczenie.getDataWstrzymania());
                        swiadczenie.setDataWstrzymania(null);
                        swiadczenie.setDataWstrzymaniaPrzyWyrow(null);
                    }
                    // podzielone świadczenia po wyrównaniu nie są nadal wyrównaniami zatem trzeba im zmienic status na upraw.
                    if (StatusSwiadczenia.UPRAWOMOCNIONE_LST_WYPL.equals(swiadczenie.getStatus())) {
                        // A part split off an UPRAWOMOCNIONE_LST_WYPL benefit is inserted as
                        // UPRAWOMOCNIONE.
                        swiadczenie.setStatus(StatusSwiadczenia.UPRAWOMOCNIONE);
                    }
                    swiadczenieDAO.wstaw(swiadczenie);
                    Osoba osobaUprawniona = osobaDAO.znajdzPoId(swiadczenie.getIdUprawnionego());
                    getHistoriaLog().info("Dodanie świadczenia podzielonego : *" + swiadczenie.getNazwaSwiadczenia()
                            + "; osoby uprawnionej: *" + osobaUprawniona.getImie() + " " + osobaUprawniona.getNazwisko()
                            + "* * przez użytkownika: *" + context.getPracownik().getLogin()
                            + "*, należącego do grupy: *" + context.getPracownik().getGrupa() + "*");
                    // The new part has just been inserted, so the update below is skipped for it.
                    continue;
                } else if (mapIDSwiadDzielonych.containsKey(swiadczenie.getId())) {
                    // istniejące świadczenie podzielone kończy się z datą wstrzymania
                    swiadczenie.setDataKonca(swiadczenie.getDataWstrzymania());
                    // A saved benefit that has been split, meaning its id is a key in
                    // mapIDSwiadDzielonych, now ends on its stoppage date. Both stoppage dates are
                    // then cleared before the update.
                    swiadczenie.setDataWstrzymania(null);
                    swiadczenie.setDataWstrzymaniaPrzyWyrow(null);
                }
                // Jeśli to tylko edycja to tylko taki update
                swiadczenieDAO.aktualizuj(swiadczenie);
                // Every benefit not inserted above, split or not, is updated in place. osobaDAO
                // supplies the entitled person's names for the history log.
                Osoba osobaUprawniona = osobaDAO.znajdzPoId(swiadczenie.getIdUprawnionego());
                getHistoriaLog().info("Aktualizacja danych świadczenia : *" + swiadczenie.getNazwaSwiadczenia() + "; osoby uprawnionej: *"
                        + osobaUprawniona.getImie() + " " + osobaUprawniona.getNazwisko() + "* * przez użytkownika: *"
                        + context.getPracownik().getLogin() + "*, należącego do grupy: *" + context.getPracownik().getGrupa() + "*");
            }
        }
    }

    /**
     * Writes one AKTUALIZACJA journal entry for the current user, mapping the decision kind to its
     * TypObiektu. A kind without a case writes nothing.
     */
    private void dodajWpisDoDziennika() {
        switch (decyzja.getRodzajDecyzji()) {
            case PRZYZNAJACA: {
                dziennikDAO.dodajWpis(context.getPracownik().getId(), decyzja.getId(), TypObiektu.DECYZJA_PRZYZNAJACA, decyzja.getNrDecyzji(), TypOperacji.AKTUALIZACJA);
                break;
            }
            case ODMOWNA: {
                dziennikDAO.dodajWpis(context.getPracownik().getId(), decyzja.getId(), TypObiektu.DECYZJA_ODMOWNA, decyzja.getNrDecyzji(), TypOperacji.AKTUALIZACJA);
                break;
            }
            case UCHYLAJACA: {
                dziennikDAO.dodajWpis(context.getPracownik().getId(), decyzja.getId(), TypObiektu.DECYZJA_UCHYLAJACA, decyzja.getNrDecyzji(), TypOperacji.AKTUALIZACJA);
                break;
            }
            case WYGASZAJACA: {
                dziennikDAO.dodajWpis(context.getPracownik().getId(), decyzja.getId(), TypObiektu.DECYZJA_WYGASZAJACA, decyzja.getNrDecyzji(), TypOperacji.AKTUALIZACJA);
                break;
            }
            case ZMIENIAJACA: {
                dziennikDAO.dodajWpis(context.getPracownik().getId(), decyzja.getId(), TypObiektu.DECYZJA_ZMIENIAJACA, decyzja.getNrDecyzji(), TypOperacji.AKTUALIZACJA);
                break;
            }
            case BEZ_ROZPATRZENIA: {
                dziennikDAO.dodajWpis(context.getPracownik().getId(), decyzja.getId(), TypObiektu.DECYZJA_BEZ_ROZPATRZENIA, decyzja.getNrDecyzji(), TypOperacji.AKTUALIZACJA);
                break;
            }
        }

    }

    /**
     * Deletes the decision through UsuwanieDecyzji without form validation. Business rule failures
     * and other exceptions both forward to the JSP decision list, which receives the listaDecyzji
     * and mapaStatusow attributes loaded in pre-bind for usun. Success redirects to the JSF list.
     */
    @DontValidate
    public Resolution usun() {
        try {
            usuwanieDecyzji.usun(decyzja.getId());
        } catch (BladWalidacjiBiznesowej blad) {
			// __stripes_global_error is the key Stripes uses for global errors, so each error
			// carried by BladWalidacjiBiznesowej shows in the page's global error area.
			context.getValidationErrors().addAll("__stripes_global_error", blad.getBledy());
			return new ForwardResolution("/jsp/decyzja/listaDecyzji.jsp");
		} catch (Exception e) {
			context.getValidationErrors().addGlobalError(
					new SimpleError("Nie udało się skasować decyzji: " + e.getMessage()));
			return new ForwardResolution("/jsp/decyzja/listaDecyzji.jsp");
		}
		// The redirect needs osoba, which pre-bind loads from osoba.id.
		return new RedirectResolution("/jsf/wierzyciel/decyzje/listaDecyzji.xhtml").addParameter("osoba", osoba.getId());
    }

    // metoda potrzebna do tworzenia wyrownan
    public Resolution dodajWyrownanie() throws DAOException {
        // ponowne pobranie decyzji z bazy
        decyzja = decyzjaDAO.znajdzPoId(decyzja.getId());
        // szukanie świadczeń do wyrównania
        switch (decyzja.getRodzajDecyzji()) {
            // dodajWyrownanie reads the decision again from the database, so form values bound to
            // decyzja are discarded, and then gathers the benefits to propose equalizations for.
            // For a revoking decision these are the revoked benefits, filtered through
            // PredicatedUtilsForMap. Every key is accepted, and each value must pass
            // PredicateSwiadczenieCzyWyrownanie(false), which the comment above says keeps only
            // benefits that are not equalizations themselves.
            case UCHYLAJACA: {
                // tylko świadczenia, które nie są wyrównaniami
                PredicatedUtilsForMap<Integer, Swiadczenie> predicatedUtilsFMap
                        = new PredicatedUtilsForMap<Integer, Swiadczenie>(
                                PredicateUtils.truePredicate(),
                                new PredicateSwiadczenieCzyWyrownanie(false));

                mapaSwiadczen = new HashMap<Integer, Swiadczenie>();
                //put niewyrownane świadczenia decyzji uchylajacej do stworzenia mapy
                predicatedUtilsFMap.putAll(mapaSwiadczen, swiadczenieDAO.swiadczeniaUchyloneMap(decyzja.getId()));
                break;
            }
            case ZMIENIAJACA: {
                // For a changing decision the candidates are the benefits it changed, taken
                // without filtering.
                mapaSwiadczen = swiadczenieDAO.swiadczeniaZmienioneMap(decyzja.getId());
                break;
            }
            default: {
                // Other decision kinds give an empty map, so the page shows no proposals.
                mapaSwiadczen = new HashMap<Integer, Swiadczenie>();
                break;
            }
        }
        if (mapaSwiadczen.size() > 0) {
            // The proposed recipient is read from whichever benefit the map yields first.
            idOdbiorcy = mapaSwiadczen.get(mapaSwiadczen.keySet().iterator().next()).getIdOdbiorcy();
            // pobranie świadczen uchylajacych lub zmieniajacych
            List<Swiadczenie> lstSwiadDecZmieniajacej = swiadczenieDAO.listaSwiadczenDecyzja(decyzja.getId());

            // Each candidate becomes a pre-filled equalization proposal: it is marked for granting
            // and attached to this decision, and its date fields are reused as the comment below
            // describes, so dataWstrzymania and dataWstrzymaniaPrzyWyrow now mean "from" and "to".
            for (Swiadczenie swiadczenie : mapaSwiadczen.values()) {
                swiadczenie.setCzyPrzyznac(true);
                swiadczenie.setIdDecyzji(decyzja.getId());
                /* 
                 * Pola służące do określenia od kiedy do kiedy ma być wyrownanie:
                 * DataKonca                = dotychczasowa DataWstrzymania
                 * DataWstrzymania          = DataPoczatku (od kiedy)
                 * DataWstrzymaniaPrzyWyrow = min(DataKonca, dzis) (do kiedy)
                 */
                swiadczenie.setDataKonca(swiadczenie.getDataWstrzymania());
                swiadczenie.setDataWstrzymania(swiadczenie.getDataPoczatku());
                swiadczenie.setDataWstrzymaniaPrzyWyrow(DateUtils.min(swiadczenie.getDataKonca(), DateUtils.dzis()));
                // The proposed amount is the amount now due minus the amount previously paid. The
                // due amount comes from the first benefit of this decision that belongs to the
                // same entitled person and is not itself an equalization.
                Double kwotaSwiadczenia = swiadczenie.getKwota();
                swiadczenie.setKwota(null);
                for (Swiadczenie swiadZmieniajace : lstSwiadDecZmieniajacej) {
                    if (swiadZmieniajace.getUprawniony().getId().equals(swiadczenie.getUprawniony().getId())
                            && swiadZmieniajace.getIdSwiadczeniaWyrownanego() == null) {
                        // Example: the changing decision grants 500 and the changed benefit paid
                        // 300, so the proposal is 200.
                        swiadczenie.setKwota(swiadZmieniajace.getKwota() - kwotaSwiadczenia);
                        break;
                    }
                }
                if (swiadczenie.getKwota() == null) {
                    // With no matching benefit, the due amount falls back to the maximum for the
                    // period at the decision date. With a maximum of 500 and a paid amount of 300,
                    // the proposal is again 200.
                    swiadczenie.setKwota(swiadczenieUtil.getMaxKwotaSwiadczeniaZaOkres(decyzja.getDataPodjecia()) - kwotaSwiadczenia);
                }
            }
        }
        // Proposals are only prepared here; nothing is written to the database.
        return new ForwardResolution("/jsp/decyzja/wyrownanie.jsp");
    }

    /**
     * Deletes one equalization benefit by idSwiadczenia. The entitled person is read before the
     * deletion so that messages can name them. A DAOException returns to the submitting page with
     * an error, which names the person if the lookup had already succeeded.
     */
    public Resolution usunWyrownanie() {
        Osoba uprawniony = null;
        try {
            Swiadczenie swiadczenieUsuwane = swiadczenieDAO.znajdzPoId(idSwiadczenia);
            uprawniony = swiadczenieUsuwane.getUprawniony();
            swiadczenieDAO.kasuj(idSwiadczenia);
        } catch (DAOException daoex) {
            if (uprawniony != null) {
                context.getValidationErrors().addGlobalError(new LocalizableError("decyzjaEdycja.usunSwiadczenie",
                        uprawniony.getNazwisko(), uprawniony.getImie()));
            } else {
                context.getValidationErrors().addGlobalError(new LocalizableError("decyzjaEdycja.usunSwiadczenie"));
            }
            return context.getSourcePageResolution();
        }
        // The success message names the person. Stripes keeps messages across the redirect to the
        // edit page on tab2.
        context.getMessages().add(new LocalizableMessage("decyzjaEdycja.popUsunSwiadczenie", uprawniony.getNazwisko(), uprawniony.getImie()));
        return new RedirectResolution("/DecyzjaEdycja.action").addParameter("edycja", "1").addParameter("decyzja.id", decyzja.getId()).addParameter("osoba.id", osoba.getId()).addParameter("zakladka", "tab2");
    }

    /**
     * Runs only for zapiszWyrownanie, after binding, and stops the handler if it adds any error.
     * Each benefit ticked with czyPrzyznac is checked in turn. A failed check uses continue to
     * skip that benefit's remaining checks, so at most one of the overlap, missing-data, range and
     * order errors is reported per benefit.
     */
    @ValidationMethod(on = "zapiszWyrownanie")
    public void WalidujWyrownanie(ValidationErrors errors) throws DAOException {
        if (mapaSwiadczen == null || mapaSwiadczen.size() == 0) {
            errors.addGlobalError(new LocalizableError("decyzjaZmieniajaca.wyrownanie.brakWyrownan"));
            return;
        }

        // Records whether any benefit was ticked. If none was, a separate error is added at the
        // end.
        boolean czyWyrownano = false;
        for (Swiadczenie wyrownanie : mapaSwiadczen.values()) {
            // wybierający tylko wyrownania
            if (wyrownanie.getCzyPrzyznac() != null && wyrownanie.getCzyPrzyznac()) {
                Osoba uprawniony = osobaDAO.znajdzPoId(wyrownanie.getIdUprawnionego());
                czyWyrownano = true;
                Date dataOdKiedWyrow = wyrownanie.getDataWstrzymania();
                Date dataDoKiedWyrow = wyrownanie.getDataWstrzymaniaPrzyWyrow();
                // sprawdzanie czy nie zachodza se sobą wyrownyania 
                // 1. pobieranie wszystkich wyrownan dla danego swiadczenia.
                List<Swiadczenie> wyrownaniaDoSwiad = swiadczenieDAO.swiadczenieWyrownawcze(wyrownanie.getIdSwiadczeniaWyrownanego());
                // utworzenie obiektu wyrownanie (i dodanie do listy) gdyz do niego zostaly przepisane dane z hmtl
                Swiadczenie tmpWyrownanie = new Swiadczenie();
                // A temporary Swiadczenie is built from the form values, with its "from" and "to"
                // mapped back to start and end. It is added to the stored equalizations of the
                // same benefit, so the collision check compares the new period with all of them.
                // The check is skipped when the list holds only the new one.
                tmpWyrownanie.setDataPoczatku(wyrownanie.getDataWstrzymania());
                tmpWyrownanie.setDataKonca(wyrownanie.getDataWstrzymaniaPrzyWyrow());
                tmpWyrownanie.setIdUprawnionego(wyrownanie.getIdUprawnionego());
                tmpWyrownanie.setIdSwiadczeniaWyrownanego(wyrownanie.getIdSwiadczeniaWyrownanego());
                wyrownaniaDoSwiad.add(tmpWyrownanie);
                // 2 walidacja czy nie zachodzą tworzone wyrownania z pozostałymi
                if (wyrownaniaDoSwiad.size() > 1
                        && decyzjaWalidator.sprawdzKolizjeDatWSwiadczeniach(DecyzjaWalidator.EDYCJA_DECYZJI, wyrownaniaDoSwiad) > 0) {
                    errors.addGlobalError(new LocalizableError("decyzjaZmieniajaca.wyrownanie.swiadJuzWyrow", uprawniony.getNazwisko(), uprawniony.getImie()));
                    continue;
                }
                // An empty amount counts as 0, which then fails the positive-amount check below.
                Double kwotaWyrow = wyrownanie.getKwota() == null ? 0d : wyrownanie.getKwota();
                // Swiadczenie uchylone (lub zmieniane), na które wyrównujemy
                Swiadczenie swiadWyrownyw = swiadczenieDAO.znajdzPoId(wyrownanie.getIdSwiadczeniaWyrownanego());
                // The dates come from the form and may be empty.
                if (dataOdKiedWyrow == null || dataDoKiedWyrow == null || kwotaWyrow == null) {
                    errors.addGlobalError(new LocalizableError("decyzjaZmieniajaca.wyrownanie.nieprDataKwota", uprawniony.getNazwisko(), uprawniony.getImie()));
                    continue;
                }

                // sprawdzanie czy daty wyrownań mieszczą się w zakresie świadczeń wyrownywanych
                if ((dataOdKiedWyrow.before(swiadWyrownyw.getDataPoczatku()) || dataOdKiedWyrow.after(swiadWyrownyw.getDataWstrzymania()))
                        || (dataDoKiedWyrow.before(swiadWyrownyw.getDataPoczatku()) || dataDoKiedWyrow.after(swiadWyrownyw.getDataWstrzymania()))) {

                    // Both ends of the equalization must lie within the equalized benefit's own
                    // period, from its dataPoczatku to its dataWstrzymania, inclusive.
                    errors.addGlobalError(new LocalizableError("decyzjaZmieniajaca.wyrownanie.datySpozaZakresu", uprawniony.getNazwisko(), uprawniony.getImie()));
                    continue;
                }
                // Equal "from" and "to" dates are allowed; a "to" date before the "from" date
                // fails.
                if (dataDoKiedWyrow.before(dataOdKiedWyrow)) {
                    errors.addGlobalError(new LocalizableError("decyzjaZmieniajaca.wyrownanie.datyNieZachodzace", uprawniony.getNazwisko(), uprawniony.getImie()));
                    continue;
                }
                // Pobieranie z bazy poprzednio wyrownanych dla danego świadczenia kwot
                Double kwotaPoprzwyrownan = swiadczenieDAO.znajdzKwWyrownDlaSwiad(wyrownanie.getIdSwiadczeniaWyrownanego(), dataOdKiedWyrow, dataDoKiedWyrow);

                // A non-positive amount adds an error but does not continue, so the total check
                // below still runs and may add its own error.
                if (kwotaWyrow.floatValue() <= 0) {
                    errors.addGlobalError(new LocalizableError("decyzjaZmieniajaca.wyrownanie.nieprawidlowaKwota", uprawniony.getNazwisko(), uprawniony.getImie()));
                }
                // sumowanie wyrownanych kwot + istniejących wyrownań i porównanie do maksymalnej kwoty świadczenia
                kwotaPoprzwyrownan = kwotaPoprzwyrownan == null ? 0d : kwotaPoprzwyrownan;

                // The benefit's own amount, plus amounts already equalized for it in the same
                // period, plus this equalization, must not exceed the maximum for the period at
                // the benefit's start. Example: 300 + 100 + 150 = 550 against a maximum of 500 is
                // rejected, and 550 is passed into the message.
                if (swiadWyrownyw.getKwota() + kwotaPoprzwyrownan + kwotaWyrow > swiadczenieUtil.getMaxKwotaSwiadczeniaZaOkres(swiadWyrownyw.getDataPoczatku())){
                    errors.addGlobalError(new LocalizableError("decyzjaZmieniajaca.wyrownanie.zaDuzaKwota", uprawniony.getNazwisko(), uprawniony.getImie(),
                                            swiadWyrownyw.getKwota() + kwotaPoprzwyrownan + kwotaWyrow));
                }
            }
        }
        if (!czyWyrownano) {
            errors.addGlobalError(new LocalizableError("decyzjaZmieniajaca.wyrownanie.brakWyrownan"));
        }
    }

    /**
     * Inserts each ticked proposal as a new benefit, reversing the field reuse from
     * dodajWyrownanie: dataWstrzymania becomes the start, dataWstrzymaniaPrzyWyrow becomes the
     * end, and both are then cleared. Unticked proposals are ignored.
     */
    public Resolution zapiszWyrownanie() throws DAOException {
        // Przygotowanie świadczenia wyrownującego uchylone
        for (Swiadczenie wyrownanie : mapaSwiadczen.values()) {
            if (wyrownanie.getCzyPrzyznac() != null && wyrownanie.getCzyPrzyznac()) {

                wyrownanie.setDataPoczatku(wyrownanie.getDataWstrzymania());
                wyrownanie.setDataKonca(wyrownanie.getDataWstrzymaniaPrzyWyrow());
                wyrownanie.setDataWstrzymania(null);
                wyrownanie.setDataWstrzymaniaPrzyWyrow(null);
                // The recipient is set when one was chosen and it differs from osoba. Otherwise
                // the benefit keeps whatever idOdbiorcy it was bound with.
                if ((idOdbiorcy != null             // dodanie odbiorcy dla wyrównań
                        && idOdbiorcy.intValue() != osoba.getId())) {
                    wyrownanie.setIdOdbiorcy(idOdbiorcy);
                }
                wyrownanie.setStatus(StatusSwiadczenia.UPRAWOMOCNIONE);
                // The id is cleared so that wstaw creates a new row, whatever id the form carried.
                wyrownanie.setId(null);
                swiadczenieDAO.wstaw(wyrownanie);
            }
        }
        // Redirects back to the edit page on tab2, with the decision and person ids.
        return new RedirectResolution("/DecyzjaEdycja.action").addParameter("edycja", "1").addParameter("decyzja.id", decyzja.getId()).addParameter("osoba.id", osoba.getId()).addParameter("zakladka", "tab2");
    }

    /**
     * AJAX step that prepares one more part of a split benefit without saving it. The form sends
     * the benefit being split as the first entry of mapaSwiadczen, the highest temporary id
     * already handed out, and the split date. The response is either a JSP fragment for the new
     * part, with Ajax-Success: true, or an error text.
     */
    @HandlesEvent("dajNoweSwiadPodzielone")
    public Resolution przygotujSwiadczeniePoPodziale() throws DAOException {
        // A value of 0 means no temporary id has been handed out yet, so numbering starts after
        // the highest benefit id in the database. The new part gets this value plus 1.
        Integer idMaxIstniejSwiadPodz = Integer.parseInt(context.getRequestParameter("idMaxIstniejSwiadPodz"));	
        if(idMaxIstniejSwiadPodz == null || idMaxIstniejSwiadPodz == 0) 
        {
            idMaxIstniejSwiadPodz = swiadczenieDAO.znajdzMaxIDSwiadczenia();
        }
        //	pobranie daty z formularza
        Date dataPodzialu = DateUtils.parse(context.getRequestParameter("dataPodzialu"));
        // pobieranie istniejących świadczeń z requestu (powinny się tam znależć)
        Swiadczenie swiadPodzielone = null;
        // The benefit to split is the first value of the bound map. An empty or missing map leaves
        // it null, and the method then returns null.
        try {
            swiadPodzielone = mapaSwiadczen.values().iterator().next();
        } catch (Exception e) {
        }
        if (swiadPodzielone != null) {
            // pobieranie najdalej ustawionego swiadczenia po podziale
            // najpierw sprawdzam czy w decyzji przyznajacej czy zmieniajacej nie istnieje swiadczenie, ktore nie jest juz podzielone (jest ostatnie)
            Integer tmpID = swiadPodzielone.getId();
            // If that id is a temporary one not yet in the database, the loop steps back through
            // mapIDSwiadDzielonych, from a part to the benefit it was split from (the key whose
            // value is the current id), until it reaches a saved benefit. That benefit, freshly
            // loaded, becomes the template for the new part.
            Swiadczenie swiadPoPodziale = swiadczenieDAO.znajdzPoId(tmpID);
            while (swiadPoPodziale == null) {
                if (mapIDSwiadDzielonych == null) {
                    // brak świadczeń podzielonych, nie ma czego szukać dalej
                    break;
                }
                // jesli nie ostatnie to idziemy dla kazdej wartosci tego elementu mapy
                tmpID = getFirstValueOfSet(MapUtils.getKeySetByValue(mapIDSwiadDzielonych, tmpID));
                // No earlier link means the chain ended without reaching a saved benefit, which is
                // reported below as an invalid split date.
                if (tmpID == null) {
                    break;
                }
                swiadPoPodziale = swiadczenieDAO.znajdzPoId(tmpID);
            }
            // sprawdzam czyy daty sa ok
            if (swiadPoPodziale == null || dataPodzialu == null) {
                return new StreamingResolution("text/html; charset=UTF-8", new StringReader(StripesUtils.dajTekstBledu("decyzja.swiadDzielone.nieprDataPodzialu")));
            }
            // The split date must be on or after the split benefit's start and no later than the
            // last day of the month before its end month. Example: a benefit ending in month M
            // accepts split dates up to the last day of month M-1.
            if (swiadPodzielone.getDataPoczatku().compareTo(dataPodzialu) <= 0
                    && (DateUtils.ostatniDzienMiesiaca(DateUtils.dodajMiesiace(swiadPodzielone.getDataKonca(), -1)).compareTo(dataPodzialu)) >= 0) {
                // kiedy istnieja wyplaty w miesiacu podzialu to blokada daty podzialu
                if (pozycjaListyDAO.czySwiadczenieNaLiscieWgDaty(swiadPodzielone.getId(), DateUtils.getRok(dataPodzialu), DateUtils.getMiesiac(dataPodzialu)).size()>0) {
                    // A split is refused when the benefit already appears on a payment list in the
                    // split month. The split date replaces {2} in the message.
                    return new StreamingResolution("text/html; charset=UTF-8", new StringReader(StripesUtils.dajBladGlobalny("decyzja.swiadDzielone.nieprDataPodzialu.SwWyplBezUpr").replace("{2}", DateUtils.format(dataPodzialu))));
                }	
                // data początku: pierwszy dzień miesiąca następującego po dacie podziału
                swiadPoPodziale.setDataPoczatku(DateUtils.pierwszyDzienMiesiaca(DateUtils.dodajMiesiace(dataPodzialu,1)));
                // ustawiam odpowiednie daty na obiekcie
                swiadPoPodziale.setDataWstrzymania(DateUtils.ostatniDzienMiesiaca(dataPodzialu));
                // The new part starts on the first day of the month after the split, and its
                // dataWstrzymania is the last day of the split month. dataWstrzymaniaPrzyWyrow
                // keeps the exact split date, which walidujSwiadczeniaPodzielone quotes in its
                // error messages.
                swiadPoPodziale.setDataWstrzymaniaPrzyWyrow(dataPodzialu);
                // Przygotowanie id ( nie zapisujemy ich w bazie bo i tak zostana zmienione podczas zapisu decyzji)
                swiadPoPodziale.setId(idMaxIstniejSwiadPodz+1);
                //ustawianie potrzebnych atrybutow na request
                context.setRequestAttribute("idSwiadPodzielonego", swiadPodzielone.getId());
                // The fragment receives the split benefit's id and the prepared part. The part's
                // temporary id, the highest id plus 1, is replaced by a real one when
                // aktualizujSwiadczenia inserts it.
                context.setRequestAttribute("swiadczenie", swiadPoPodziale);
            } else {
                return new StreamingResolution("text/html; charset=UTF-8", new StringReader(StripesUtils.dajTekstBledu("decyzja.swiadDzielone.nieprDataPodzialu")));
            }
            // ustawianie ajaxuSuccess na true i dodanie roboczego fragmentu formularza
            context.getResponse().setHeader("Ajax-Success", "true");
            return new ForwardResolution("/jsp/decyzja/decyzjaEdycjaNoweSwDziel.jsp");
        } else {
            // Returning null gives Stripes no resolution to execute, so the AJAX caller receives
            // an empty response.
            return null;
        }
    }

    /**
     * Collects every benefit linked to idSwPoczatk through mapIDSwiadDzielonych, whose keys point
     * from a benefit to the part split off it. It walks forward by value and backward by key,
     * depth first. czarnaListaIDSw records visited ids, so each id is added once and the recursion
     * stops at a null id or one already seen. The caller also uses that list to skip benefits it
     * has already checked.
     */
    private void utworzLancuchSwiadczen(Integer idSwPoczatk, Set<Swiadczenie> lancuchSw, List<Integer> czarnaListaIDSw) {
        if (idSwPoczatk == null || czarnaListaIDSw.contains(idSwPoczatk)) {
            return;
        }
        czarnaListaIDSw.add(idSwPoczatk);
        // The benefit object comes from mapaSwiadczen, so the chain holds the values bound from
        // the form.
        lancuchSw.add(mapaSwiadczen.get(idSwPoczatk));
        // idziemy dalej
        try {
            // Forward step: the part split off this benefit. A missing key yields null, which ends
            // this branch.
            utworzLancuchSwiadczen(mapIDSwiadDzielonych.get(idSwPoczatk), lancuchSw, czarnaListaIDSw);
        } catch (NoSuchElementException e) {
        }
        // idziemy wstecz
        try {
            // Backward step: the first benefit that was split into this one. getFirstValueOfSet
            // returns null when there is none.
            utworzLancuchSwiadczen(getFirstValueOfSet(MapUtils.getKeySetByValue(mapIDSwiadDzielonych, idSwPoczatk)), lancuchSw, czarnaListaIDSw);
        } catch (NoSuchElementException e) {
        }
    }

    /**
     * For each chain of split parts, sorted by start date, checks consecutive pairs: the earlier
     * part must end in a month before the later part starts, and it must have no payments in its
     * end month. Benefits already seen in an earlier chain are skipped through listaSprSwiadczen.
     */
    private void walidujSwiadczeniaPodzielone(ValidationErrors errors) throws DAOException {
        List<Integer> listaSprSwiadczen = new ArrayList<Integer>();
        // Ordered by SwiadczenieComparator, that is, by dataPoczatku. The set is cleared and
        // refilled for each chain.
        TreeSet<Swiadczenie> lancuchSwiadczen = new TreeSet<Swiadczenie>(new SwiadczenieComparator());
        for (Swiadczenie swiadczenie : mapaSwiadczen.values()) {
            if (listaSprSwiadczen.contains(swiadczenie.getId())) {
                continue;         // ten podzielony lańcuch już prawdziłem
            }
            lancuchSwiadczen.clear();
            utworzLancuchSwiadczen(swiadczenie.getId(), lancuchSwiadczen, listaSprSwiadczen);
            // sprawdzanie poprawności świadczeń należacych do łańcucha
            Swiadczenie swiadPop = null;
            // A chain of one benefit has no pairs to compare.
            if (lancuchSwiadczen.size() > 1) {
                for (Swiadczenie swiadAktual : lancuchSwiadczen) {
                    if (swiadPop == null) {
                        swiadPop = swiadAktual;
                        continue;
                    }
                    // porównuje lancuch świadczeń i sprawdzam czy czesc wspolne tych samych daty lub okresu
                    Date dataKoncaSwiadPop = swiadPop.getDataWstrzymania() == null ? swiadPop.getDataKonca() : swiadPop.getDataWstrzymania();
                    // The earlier part ends at its stoppage date if it has one, otherwise at its
                    // end date. Example: an earlier part stopping on the last day of month M,
                    // followed by a part starting on day 1 of month M+1, passes. A later part
                    // starting anywhere in month M, or any earlier end on or after the next start,
                    // is reported.
                    if (DateUtils.czyTenSamMiesiac(dataKoncaSwiadPop, swiadAktual.getDataPoczatku())
                            || dataKoncaSwiadPop.compareTo(swiadAktual.getDataPoczatku()) >= 0) {
                        errors.addGlobalError(new LocalizableError("decyzja.swiadDzielone.datyZachodzace",
                                DateUtils.format(swiadPop.getDataWstrzymaniaPrzyWyrow()), DateUtils.format(swiadAktual.getDataPoczatku()), swiadAktual.getUprawniony().getNazwisko(), swiadAktual.getUprawniony().getImie()));
                    }
					// kiedy istnieja wyplaty poprzedniego swiadczenia w miesiacu jego konca to tworze blokade przed podzialem
					if (pozycjaListyDAO.czySwiadczenieNaLiscieWgDaty(swiadPop.getId(), DateUtils.getRok(dataKoncaSwiadPop), DateUtils.getMiesiac(dataKoncaSwiadPop)).size()>0) {
						// Payments of the earlier part listed in its end month block the split.
						// This check runs even when the date check above has already failed.
						errors.addGlobalError(new LocalizableError("decyzja.swiadDzielone.nieprDataPodzialu.SwWypl",
								DateUtils.format(swiadPop.getDataWstrzymaniaPrzyWyrow()), swiadPop.getUprawniony().getNazwisko(), swiadPop.getUprawniony().getImie()));
					}
                    // The pair then moves one step along the chain.
                    swiadPop = swiadAktual;
                }
            }
        }
    }

    /**
     * Runs before Stripes binds the form, for every event. It loads osoba from the osoba.id
     * parameter and then, depending on the event, loads the decision and the lists the pages need
     * as request attributes. For edycja and zapisz the decision is read from the database here,
     * before the form values are bound.
     */
    @Before(stages = LifecycleStage.BindingAndValidation)
    public void preBindBindingAndValidation() throws DAOException {

        String idOsoba = context.getRequestParameter("osoba.id");
        if (StringUtils.isNotEmpty(idOsoba)) {
            osoba = osobaDAO.znajdzPoId(Integer.parseInt(idOsoba));
        }

        String idDecyzji = context.getRequestParameter("decyzja.id");
        String akcja = context.getEventName();
        // matches treats the event name as a regex, so this is an exact match on edycja or zapisz.
        if (akcja.matches("edycja|zapisz")) {
            if (StringUtils.isNotEmpty(idDecyzji)) {
                decyzja = decyzjaDAO.znajdzPoId(Integer.parseInt(idDecyzji));
                wniosek = decyzja.getWniosek();
                if(wniosek != null){
                	List<WniosekDochod> dochodyWniosku = wniosekDochodDAO.znajdzPoIdWniosku(wniosek.getId());
                	context.setRequestAttribute("dochodyWniosku", dochodyWniosku);
                	
                	// Family income per person is calculated for the application as of the
                	// decision date and set alongside the income criterion for the decision's
                	// benefit period.
                	Dochody dochody = kalkulatorDochodowy.wyliczNaDzien(wniosek.getId(), DateUtils.toLocalDate(decyzja.getDataPodjecia()));
                	context.setRequestAttribute("dochodMiesiecznyRodziny", dochody.getDochodNaOsobe());
                	
                	Double aktualneKryteriumDochodowe = swiadczenieUtil.getKryteriumDochZaOkres(decyzja.getOkresSwiadczeniowy());
                	context.setRequestAttribute("aktualneKryteriumDochodowe", aktualneKryteriumDochodowe);
                	
                	context.setRequestAttribute("edycjaDecyzji", true);
                }
            }
            // The template, allowed-status and appeal lists depend on the loaded decision. The
            // template query also receives the decision's current template id, or null when there
            // is no decision.
            if (decyzja != null) {
            	context.setRequestAttribute("listaSzablonow", szablonDAO.listaAktywnychSzablonowByTyp(TypWzorca.SWIADCZENIE, decyzja.getIdSzablonu()));
            	context.setRequestAttribute("listaStatusow", decyzjaStatusSM.dajMozliwePrzejscia(decyzja.getStatus()));
            	context.setRequestAttribute("listaOdwolan", odwolanieOdDecyzjiDAO.znajdzPoIdDecyzji(decyzja.getId()));
            } else {
            	context.setRequestAttribute("listaSzablonow", szablonDAO.listaAktywnychSzablonowByTyp(TypWzorca.SWIADCZENIE, null));
            }
            context.setRequestAttribute("listaWzorcow", wzorzecDAO.listaWzorcowByTyp(TypWzorca.SWIADCZENIE));
            // Pobieranie osób dla selecta osób, które mogą odbierać świadczenia
            context.setRequestAttribute("listaOdbiorcow", osobaDAO.listaOsobKtoreMogaOdbieracSwiadczenia(osoba.getId()));
            context.setRequestAttribute("slownikStatusowOdwMap", slownikUtils.mapaSlow("KOD_STATUSU_ODWOLANIA"));
        } else if (akcja.matches("usun")) {
            // Loaded for usun because its error paths forward to the JSP decision list, which is
            // given this list and the status dictionary.
            List<Decyzja> listaDecyzji = decyzjaDAO.listaDecyzjiWierzycielaDoDecZmienUch(osoba.getId());
            context.setRequestAttribute("listaDecyzji", listaDecyzji);
            context.setRequestAttribute("mapaStatusow", slownikUtils.mapaSlow("KOD_STATUSU_DECYZJI"));  
        } else if (akcja.matches("dodajWyrownanie|zapiszWyrownanie")) {
            // The equalization events use the same recipient list as the edit page.
            context.setRequestAttribute("listaOdbiorcow", osobaDAO.listaOsobKtoreMogaOdbieracSwiadczenia(osoba.getId()));
        }

    }

    /**
     * Runs just before the chosen resolution executes, so a page rendered without a zakladka
     * parameter opens on tab1.
     */
    @Before(stages = LifecycleStage.ResolutionExecution)
    public void preBindResolutionExecution() throws DAOException {
        if (StringUtils.isEmpty(zakladka)) {
            zakladka = new String("tab1");
        }
    }
    
    /**
     * Returns the first element of the set in its iteration order, or null for a null or empty
     * set. For an empty set, next() throws and the caught exception produces the null.
     */
    private Integer getFirstValueOfSet(Set<Integer> zbior) {
        try {
            if (zbior == null) {
                return null;
            }
            return zbior.iterator().next();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Orders benefits by dataPoczatku for the split-chain TreeSet. A null benefit, or one without
     * a start date, sorts before the other, and two benefits with equal start dates compare as 0.
     */
    class SwiadczenieComparator implements Comparator<Swiadczenie> {

        @Override
        public int compare(Swiadczenie s1, Swiadczenie s2) {
            if (s1 == null || s1.getDataPoczatku() == null) {
                return -1;
            } else if (s2 == null || s2.getDataPoczatku() == null) {
                return 1;
            } else {
                return (s1).getDataPoczatku().compareTo(s2.getDataPoczatku());
            }
        }
    }

    public void setOsoba(Osoba osoba) {
        this.osoba = osoba;
    }

    public Osoba getOsoba() {
        return osoba;
    }

    public void setDecyzja(Decyzja decyzja) {
        this.decyzja = decyzja;
    }

    public Decyzja getDecyzja() {
        return decyzja;
    }

    public void setWniosek(Wniosek wniosek) {
        this.wniosek = wniosek;
    }

    public Wniosek getWniosek() {
        return wniosek;
    }

    public void setIdWzorca(Integer idWzorca) {
        this.idWzorca = idWzorca;
    }

    public Integer getIdWzorca() {
        return idWzorca;
    }

    public void setZakladka(String zakladka) {
        this.zakladka = zakladka;
    }

    public String getZakladka() {
        return zakladka;
    }

    public Integer getIdOdbiorcy() {
        return idOdbiorcy;
    }

    public void setIdOdbiorcy(Integer idOdbiorcy) {
        this.idOdbiorcy = idOdbiorcy;
    }

    public Integer getIdOdbiorcyWyrownan() {
        return idOdbiorcyWyrownan;
    }

    public void setIdOdbiorcyWyrownan(Integer idOdbiorcyWyrownan) {
        this.idOdbiorcyWyrownan = idOdbiorcyWyrownan;
    }

    public Integer getIdSwiadczenia() {
        return idSwiadczenia;
    }

    public void setIdSwiadczenia(Integer idSwiadczenia) {
        this.idSwiadczenia = idSwiadczenia;
    }

    /**
     * Links between split benefits, bound from the form. Each key is a benefit id and its value is
     * the id of the part split off it, as traversed by utworzLancuchSwiadczen and
     * przygotujSwiadczeniePoPodziale.
     */
    public Map<Integer, Integer> getMapIDSwiadDzielonych() {
        return mapIDSwiadDzielonych;
    }

    public void setMapIDSwiadDzielonych(Map<Integer, Integer> mapIDSwiadDzielonych) {
        this.mapIDSwiadDzielonych = mapIDSwiadDzielonych;
    }

    /**
     * Bound from the form on save events, so the handlers work on the benefits the page posted.
     */
    public Map<Integer, Swiadczenie> getMapaSwiadczen() {
		return mapaSwiadczen;
	}

	public void setMapaSwiadczen(Map<Integer, Swiadczenie> mapaSwiadczen) {
		this.mapaSwiadczen = mapaSwiadczen;
	}

	/**
	 * Split dates posted by the form and passed to DecyzjaWalidator in walidujZapisDecyzji.
	 */
	public Map<Integer, String> getMapaDataPodzialu() {
        return mapaDataPodzialu;
    }

    public void setMapaDataPodzialu(Map<Integer, String> mapaDataPodzialu) {
        this.mapaDataPodzialu = mapaDataPodzialu;
    }

}
