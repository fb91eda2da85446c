/*
 * A two-step Stripes wizard that builds a WSTRZYMUJACA or WZNAWIAJACA decision against an existing
 * decision, named by decyzja.idDecyzjiZmienianej, and saves it with its payment entries.
 * przygotujPierwszyKrok fills the decision header and a preview number. The przygotujDrugiKrok
 * events then load either the benefits of the changed decision or its WSTRZYMANIE entries. Each
 * przygotujSwiadczeniaWstrzymane or przygotujWznowienie call validates one date from
 * mapaDataZmiany and appends one SwiadczenieWyplata to swiadczeniaWstrzymaneWznowione without
 * touching the database. zapiszWstrzymujaca and zapiszWznawiajaca then write the decision and
 * every accumulated entry in one transaction, under a lock shared by both. The @Before hooks put
 * the lists the JSP pages need into request attributes, so pages redisplayed after a validation
 * error still render.
 */
package pl.ixranix.alimenty.action.decyzja.wierzyciel.wsSwiadczenia;

import flexjson.JSONSerializer;

import java.io.StringReader;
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
import net.sourceforge.stripes.action.RedirectResolution;
import net.sourceforge.stripes.action.Resolution;
import net.sourceforge.stripes.action.StreamingResolution;
import net.sourceforge.stripes.action.UrlBinding;
import net.sourceforge.stripes.action.Wizard;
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

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import pl.ixranix.alimenty.dao.AutonumerDAO;
import pl.ixranix.alimenty.dao.DecyzjaDAO;
import pl.ixranix.alimenty.dao.DziennikDAO;
import pl.ixranix.alimenty.dao.OsobaDAO;
import pl.ixranix.alimenty.dao.PozycjaListyDAO;
import pl.ixranix.alimenty.dao.SwiadczenieDAO;
import pl.ixranix.alimenty.dao.SwiadczenieWyplataDAO;
import pl.ixranix.alimenty.dao.SzablonWydrukuDAO;
import pl.ixranix.alimenty.dao.WniosekDAO;
import pl.ixranix.alimenty.generic.DAOException;
import pl.ixranix.alimenty.generic.GenericAction;
import pl.ixranix.alimenty.generic.integracja.cdi.MybatisTransaction;
import pl.ixranix.alimenty.generic.stateMachines.DecyzjaStatusSM;
import pl.ixranix.alimenty.generic.synchronizers.DecyzjaWstrzymujacaWznawiajaca;
import pl.ixranix.alimenty.mapper.WzorzecDecyzjiMapper;
import pl.ixranix.alimenty.model.Autonumer;
import pl.ixranix.alimenty.model.Decyzja;
import pl.ixranix.alimenty.model.Osoba;
import pl.ixranix.alimenty.model.Swiadczenie;
import pl.ixranix.alimenty.model.SwiadczenieWyplata;
import pl.ixranix.alimenty.model.Wniosek;
import pl.ixranix.alimenty.model.enums.StatusDecyzji;
import pl.ixranix.alimenty.model.enums.TypDecyzji;
import pl.ixranix.alimenty.model.enums.TypObiektu;
import pl.ixranix.alimenty.model.enums.TypOperacji;
import pl.ixranix.alimenty.model.enums.TypSwiadczenieWyplata;
import pl.ixranix.alimenty.model.enums.TypWzorca;
import pl.ixranix.alimenty.utils.DateUtils;
import pl.ixranix.alimenty.utils.StripesUtils;
import pl.ixranix.alimenty.utils.swiadczeniaAlimenty.WstrzymanieWznowienieUtil;

/**
 * Only przygotujPierwszyKrok is a wizard start event. Every later event depends on the decision,
 * person and accumulated lists being posted back from the previous page, because each request gets
 * a fresh bean.
 */
@UrlBinding("/WznowieniaWstrzymania.action")
@Wizard(startEvents = {"przygotujPierwszyKrok"})
public class WznowieniaWstrzymaniaAction extends GenericAction implements ValidationErrorHandler {
    private static final Log log = LogFactory.getLog(WznowieniaWstrzymaniaAction.class);
    @Inject
    private DecyzjaDAO decyzjaDAO;
    @Inject
    private AutonumerDAO autonumerDAO;
    @Inject
    private OsobaDAO osobaDAO;
    @Inject
    private WniosekDAO wniosekDAO;
    @Inject
    private SwiadczenieDAO swiadczenieDAO;
    @Inject
    private PozycjaListyDAO pozycjaListyDAO;
    @Inject
    private SwiadczenieWyplataDAO swiadczenieWyplataDAO;
    // Started, committed and rolled back explicitly inside the two save methods, not by a
    // container.
    @Inject
    protected MybatisTransaction transaction;
    @Inject
    private WzorzecDecyzjiMapper wzorzecDAO;
    @Inject
    private SzablonWydrukuDAO szablonDAO;
    @Inject
    private WstrzymanieWznowienieUtil wstrzymanieWznowienieUtil;
    @Inject
    private DziennikDAO dziennikDAO;
    @Inject
    private DecyzjaStatusSM decyzjaStatusSM;

    // region parametry
    @ValidateNestedProperties({
            // Header fields are checked only on the two step-2 entry events, and idSzablonu only
            // on save. The template is therefore picked on the step-2 page, and uwagi is
            // length-checked on every validated event.
            @Validate(field = "dataPodjecia", on = {"przygotujDrugiKrokWstrzymujaca", "przygotujDrugiKrokWznawiajaca"}, converter = DateTypeConverter.class, required = true),
            @Validate(field = "dataDoreczenia", on = {"przygotujDrugiKrokWstrzymujaca", "przygotujDrugiKrokWznawiajaca"}, converter = DateTypeConverter.class, required = false),
            @Validate(field = "nrDecyzji", on = {"przygotujDrugiKrokWstrzymujaca", "przygotujDrugiKrokWznawiajaca"}, required = true, minlength = 1, maxlength = 50),
            @Validate(field = "idSzablonu", required = true, on = {"zapiszWstrzymujaca", "zapiszWznawiajaca"}),
            @Validate(field = "powodWstrzymania", required = true, on = {"przygotujDrugiKrokWstrzymujaca"}),
            @Validate(field = "powodWznowienia", required = true, on = {"przygotujDrugiKrokWznawiajaca"}),
            @Validate(field = "idWniosku", required = true, on = {"przygotujDrugiKrokWstrzymujaca", "przygotujDrugiKrokWznawiajaca"}),
            @Validate(field = "uwagi", maxlength = 1000)

    })
    private Decyzja decyzja;
    // Preview of the automatic number shown on step 1. The stored number is produced separately at
    // save time, and only when nrDecyzji is "$auto".
    private String propAutoNrDecyzji;
    private Osoba osoba;
    private List<Swiadczenie> listaSwiadczen;
    // WSTRZYMANIE entries of the changed decision, loaded for the resumption step 2 and posted
    // back so przygotujWznowienie can mark a row.
    private List<SwiadczenieWyplata> listaWstrzyman;
    // Grows by one entry per prepare event. It relies on the page re-submitting the earlier
    // entries, and it is the only source the save methods insert from.
    private List<SwiadczenieWyplata> swiadczeniaWstrzymaneWznowione;
    // Date picked by the user per row. The key is a benefit id in the WSTRZYMUJACA flow and a
    // WSTRZYMANIE entry id in the WZNAWIAJACA flow.
    private Map<Integer, Date> mapaDataZmiany;
    private Boolean uzytkonikBylNaDrugiKrok;
    // endregion
// dla wstrzymywania
    Integer idSwiadczenia;
    // dla wznawiania
    Integer idWstrzymania;

    // Starts the wizard. A missing decision is created as PROJEKT, the decision it changes is
    // loaded, and for WZNAWIAJACA a reason is derived from that decision's powodWstrzymania. Dates
    // and okresZasilkowy are set before the page is shown.
    public Resolution przygotujPierwszyKrok() throws DAOException {
        if (decyzja == null) {
            decyzja = new Decyzja();
            decyzja.setStatus(StatusDecyzji.PROJEKT);
        }
        Decyzja decyzjaWstzWzn = decyzjaDAO.znajdzPoId(decyzja.getIdDecyzjiZmienianej());
        if (TypDecyzji.WZNAWIAJACA.equals(decyzja.getTypDecyzji())) {
            decyzja.setPowodWznowienia(DecyzjaWstrzymujacaWznawiajaca.getPowodWznowienia(decyzjaWstzWzn.getPowodWstrzymania()));
        }
        decyzja.setDataPodjecia(new Date(System.currentTimeMillis()));
        decyzja.setOkresZasilkowy(decyzjaWstzWzn.getOkresZasilkowy());
        // osoba jest parametrem akcji
        osoba = osobaDAO.znajdzPoId(osoba.getId());
        // Uses znajdzPoNazwie rather than pobierzIZwieksz, so the preview is formatted from the
        // counter without going through the save path's pobierzIZwieksz. The map keys must match
        // those built in wstawNrDecPrzyZapisie.
        Autonumer autonumer = autonumerDAO.znajdzPoNazwie(Autonumer.Nazwa.DECYZJA);
        Date now = new Date(System.currentTimeMillis());
        Map<String, Object> mapaAutonumer = new HashMap<String, Object>();
        mapaAutonumer.put("data", now);
        mapaAutonumer.put("nrKartotekiW", osoba.getNrKartoteki());
        mapaAutonumer.put("wniosek", decyzja.getWniosek());
        mapaAutonumer.put("pracownik", decyzja.getPracownik());
        propAutoNrDecyzji = autonumer.getWartoscF(mapaAutonumer);
        przygotujSwiadczeniaDoPodgladu();
        return new ForwardResolution("/jsp/decyzja/wznowieniaWstrzymaniaKrok1.jsp");
    }

    // Answers an AJAX call with JSON for the chosen request record, and skips validation so an
    // incomplete form does not block it. It reads the raw parameter decyzja.idWniosku because no
    // binding it depends on has run.
    @DontValidate
    public Resolution przygotujWniosek() throws DAOException {
        try {
            Wniosek wniosek = wniosekDAO.znajdzPoId(Integer.parseInt(context.getRequestParameter("decyzja.idWniosku")));

            Map<String, String> doSerializacji = new HashMap<String, String>();
            doSerializacji.put("wniosekNr", wniosek.getNr());
            // String concatenation turns a null value into the text "null" rather than failing.
            doSerializacji.put("wniosekDataWniosku", "" + DateUtils.format(wniosek.getDataWniosku()));
            doSerializacji.put("wniosekDochodMiesiecznyRodziny", "" + wniosek.getDochodNaOsobe());

            return new StreamingResolution("application/javascript; charset=UTF-8", new JSONSerializer().serialize(doSerializacji));

        } catch (Exception ex) {
            // Any failure, such as a non-numeric id, is logged at info level and answered with an
            // empty body instead of an error page.
            log.info(ex);
        }
        return new StreamingResolution("application/javascript; charset=UTF-8", "");

    }

    // Always exposes the changed decision to the page. Only for WSTRZYMUJACA does it also list
    // benefits that can still be changed, adding an info message when that list is empty.
    private void przygotujSwiadczeniaDoPodgladu() throws DAOException {
        Decyzja decWstrzWznaw = decyzjaDAO.znajdzPoId(decyzja.getIdDecyzjiZmienianej());
        context.setRequestAttribute("decyzjaWstrzWzn", decWstrzWznaw);
        if (TypDecyzji.WSTRZYMUJACA.equals(decyzja.getTypDecyzji())) {
            List<Swiadczenie> listaSwiadczen = swiadczenieDAO.listaSwiadczenDoWstrzymania(decWstrzWznaw.getId());
            context.setRequestAttribute("swiadczeniaWstrzWzn", listaSwiadczen);
            if (listaSwiadczen.size() == 0) {
                context.setRequestAttribute("info", "BRAK ŚWIADCZEŃ DO WSTRZYMANIA");
            }
        }
    }

    // Validation is skipped so the user can return to step 1 with unfinished step-2 fields. The
    // lists for step 1 are refilled here and in preBindResolutionExecution.
    @DontValidate
    public Resolution powrotDoPierwszegoKroku() throws DAOException {
        przygotujSwiadczeniaDoPodgladu();
        return new ForwardResolution("/jsp/decyzja/wznowieniaWstrzymaniaKrok1.jsp");
    }

    // Runs only after the step-1 header fields pass validation. It loads the benefit table that
    // later events receive back as listaSwiadczen.
    public Resolution przygotujDrugiKrokWstrzymujaca() throws DAOException {
        listaSwiadczen = swiadczenieDAO.listaSwiadczenDoWstrzymania(decyzja.getIdDecyzjiZmienianej());
        return new ForwardResolution("/jsp/decyzja/wstrzymaniaKrok2.jsp");
    }


    // region przygotuj wstrzymania
    @ValidationMethod(on = "przygotujSwiadczeniaWstrzymane")
    public void walidujWstrzymywanie(ValidationErrors errors) throws DAOException {
        // Runs before przygotujSwiadczeniaWstrzymane. idSwiadczenia selects both the benefit and
        // its date in mapaDataZmiany, so a row without a date stops further checks at once.
        Swiadczenie swiadczenieWstrzymane = swiadczenieDAO.znajdzPoId(idSwiadczenia);
        Osoba uprawniony = osobaDAO.znajdzPoId(swiadczenieWstrzymane.getIdUprawnionego());
        Date wstrzymanieOd = mapaDataZmiany.get(idSwiadczenia);
        if (wstrzymanieOd == null) {
            errors.addGlobalError(new SimpleError("Proszę uzupełnic datę wstrzymania"));
            return;
        }

        // The effective end of a benefit is its existing dataWstrzymania when set, otherwise
        // dataKonca. The same rule is reused when saving.
        Date rzeczywistaDataKonca =
                swiadczenieWstrzymane.getDataWstrzymania() != null
                        ? swiadczenieWstrzymane.getDataWstrzymania() : swiadczenieWstrzymane.getDataKonca();

        // Strict after/before make the range inclusive. With a benefit running from day 1 to day
        // 30, a date on day 30 passes and one on day 31 fails.
        if (swiadczenieWstrzymane.getDataPoczatku().after(wstrzymanieOd)
                || rzeczywistaDataKonca.before(wstrzymanieOd)) {
            errors.addGlobalError(new LocalizableError("decyzjaWznWstrz.zlaDataWstrzymania"
                    , uprawniony.getNazwisko()
                    , uprawniony.getImie()
                    , DateUtils.format(swiadczenieWstrzymane.getDataPoczatku())
                    , DateUtils.format(rzeczywistaDataKonca)));
        }
        // Rejects a date whose year and month already appear on a list for this benefit. Both this
        // error and the range error can be reported together, since there is no return in between.
        if (pozycjaListyDAO.czySwiadczenieNaLiscieWgDaty(swiadczenieWstrzymane.getId()
                , DateUtils.getRok(wstrzymanieOd)
                , DateUtils.getMiesiac(wstrzymanieOd)).size() > 0) {
            errors.addGlobalError(new LocalizableError("decyzjaWznWstrz.wstrzymanieWyplaconego"
                    , uprawniony.getNazwisko()
                    , uprawniony.getImie()
                    , DateUtils.format(wstrzymanieOd)));

        }
    }

    // Turns the validated date into an unsaved WSTRZYMANIE entry spanning from the chosen date to
    // the benefit's effective end. Each call appends, so repeating a benefit id adds a second
    // entry.
    public Resolution przygotujSwiadczeniaWstrzymane() throws DAOException {
        if (swiadczeniaWstrzymaneWznowione == null) {
            swiadczeniaWstrzymaneWznowione = new ArrayList<SwiadczenieWyplata>();
        }
        Swiadczenie swiadczenieWstrzymane = swiadczenieDAO.znajdzPoId(idSwiadczenia);
        SwiadczenieWyplata wstrzymanie = new SwiadczenieWyplata();
        wstrzymanie.setTyp(TypSwiadczenieWyplata.WSTRZYMANIE);
        wstrzymanie.setIdSwiadczenia(idSwiadczenia);
        wstrzymanie.setSwiadczenie(swiadczenieWstrzymane);
        wstrzymanie.setDataOd(mapaDataZmiany.get(idSwiadczenia));
        if (swiadczenieWstrzymane.getDataWstrzymania() == null) {
            wstrzymanie.setDataDo(swiadczenieWstrzymane.getDataKonca());
        } else {
            wstrzymanie.setDataDo(swiadczenieWstrzymane.getDataWstrzymania());
        }
        swiadczeniaWstrzymaneWznowione.add(wstrzymanie);
        // ustawia date wstrzymania przy wyrownaniu aby sprawdzic w jsp
        for (Swiadczenie tmpSw : listaSwiadczen) {
            if (tmpSw.getId().equals(idSwiadczenia)) {
                tmpSw.setDataWstrzymaniaPrzyWyrow(wstrzymanie.getDataOd());
                break;
            }
        }

        return new ForwardResolution("/jsp/decyzja/wstrzymaniaKrok2.jsp");
    }
    // endregion

    public Resolution przygotujDrugiKrokWznawiajaca() throws DAOException {
        // Loads the existing WSTRZYMANIE entries of the changed decision for the resumption table.
        listaWstrzyman = swiadczenieWyplataDAO.znajdzWstrzymania(decyzja.getIdDecyzjiZmienianej());
        return new ForwardResolution("/jsp/decyzja/wznowieniaKrok2.jsp");
    }

    // region przygotuj wznowienia
    @ValidationMethod(on = "przygotujWznowienie")
    public void walidujPrzygotujWznowienie(ValidationErrors errors) throws DAOException {
        //region pobierz wstrzymanie
        SwiadczenieWyplata wznawianeWstrzymanie = swiadczenieWyplataDAO.znajdzPoId(idWstrzymania);
        // The person comes from the entry's nested benefit and is used only for the error message
        // text.
        Osoba uprawniony = wznawianeWstrzymanie.getSwiadczenie().getUprawniony();
        //endregion
        Date wznowienieOd = mapaDataZmiany.get(idWstrzymania);
        if (wznowienieOd == null) {
            errors.addGlobalError(new SimpleError("Proszę uzupełnic datę wznowienia"));
            return;
        }
        // A null dataOd or dataDo leaves that side unbounded. Otherwise the date must lie
        // inclusively within the entry's own range, by the same strict comparisons as for
        // WSTRZYMANIE.
        if ((wznawianeWstrzymanie.getDataOd() != null && wznawianeWstrzymanie.getDataOd().after(wznowienieOd))
                || (wznawianeWstrzymanie.getDataDo() != null && wznawianeWstrzymanie.getDataDo().before(wznowienieOd))) {
            errors.addGlobalError(new LocalizableError("decyzjaWznWstrz.dataWznowieniaOdPrzedDo"
                    , uprawniony.getNazwisko()
                    , uprawniony.getImie()));
        }
    }

    // Builds an unsaved WZNOWIENIE entry linked to the chosen WSTRZYMANIE entry and its benefit.
    // It runs from the chosen date to that entry's dataDo.
    public Resolution przygotujWznowienie() throws DAOException {
        if (swiadczeniaWstrzymaneWznowione == null) {
            swiadczeniaWstrzymaneWznowione = new ArrayList<SwiadczenieWyplata>();
        }
        //region pobierz wstrzymanie
        SwiadczenieWyplata wstrzymanie = swiadczenieWyplataDAO.znajdzPoId(idWstrzymania);
        Swiadczenie swiadczenieWstrzymane = swiadczenieDAO.znajdzPoId(wstrzymanie.getIdSwiadczenia());
        //endregion

        SwiadczenieWyplata wznowienie = new SwiadczenieWyplata();
        wznowienie.setIdWstrzymania(idWstrzymania);
        wznowienie.setTyp(TypSwiadczenieWyplata.WZNOWIENIE);
        wznowienie.setIdSwiadczenia(wstrzymanie.getIdSwiadczenia());
        wznowienie.setSwiadczenie(swiadczenieWstrzymane);
        wznowienie.setDataOd(mapaDataZmiany.get(idWstrzymania));

        wznowienie.setDataDo(wstrzymanie.getDataDo());
        swiadczeniaWstrzymaneWznowione.add(wznowienie);
        // oznacza wznawiane wstrzymanie na liscie listaWstrzyman aby sprawdzic w js
        for (SwiadczenieWyplata tmpSwWypl : listaWstrzyman) {
            // Marks the matching table row with the WSTRZYMANIE entry's own dataOd, not the chosen
            // date, for the page script.
            if (tmpSwWypl.getId().equals(idWstrzymania)) {
                tmpSwWypl.setDataOdUstawiona(wstrzymanie.getDataOd());
                break;
            }
        }

        return new ForwardResolution("/jsp/decyzja/wznowieniaKrok2.jsp");
    }


    // endregion

    // region zapisz decyzje
    @ValidationMethod(on = "zapiszWstrzymujaca")
    public void walidujZapiszsWstrz(ValidationErrors errors) throws DAOException {
        // Checks the whole accumulated list at once, before any database write in
        // zapiszWstrzymujaca.
        wstrzymanieWznowienieUtil.walidujWstrzymania(errors, swiadczeniaWstrzymaneWznowione);

    }

    // The order inside the lock matters. The transaction starts, the number is assigned, the
    // decision is inserted, and then the journal row and each entry reference decyzja.getId(),
    // which is read after the insert.
    public Resolution zapiszWstrzymujaca() throws SQLException, DAOException {
        ValidationErrors errors = new ValidationErrors();
        // synchronizacja, aby wstawic decyzje w transakcji z uzyciem nr $auto
        synchronized (DecyzjaWstrzymujacaWznawiajaca.class) {
            try {
                transaction.start();
                // Called after start so that fetching the counter happens in the same transaction
                // as the inserts and is undone with them.
                wstawNrDecPrzyZapisie();
                decyzja.setIdPracownika(context.getPracownik().getId());
                decyzjaDAO.wstaw(decyzja);
                dziennikDAO.dodajWpis(context.getPracownik().getId(),decyzja.getId(), TypObiektu.DECYZJA_WSTRZYMUJACA, decyzja.getNrDecyzji(), TypOperacji.DODAWANIE);
                for (SwiadczenieWyplata wstrzymanie : swiadczeniaWstrzymaneWznowione) {
                    // An entry arriving without dataDo gets the benefit's effective end, re-read
                    // from the database at save time.
                    if (wstrzymanie.getDataDo() == null) {
                        Swiadczenie swiadczenieWstrzymane = swiadczenieDAO.znajdzPoId(wstrzymanie.getIdSwiadczenia());

                        Date rzeczywistaDataKonca =
                                swiadczenieWstrzymane.getDataWstrzymania() != null
                                        ? swiadczenieWstrzymane.getDataWstrzymania() : swiadczenieWstrzymane.getDataKonca();
                        wstrzymanie.setDataDo(rzeczywistaDataKonca);
                    }
                    wstrzymanie.setIdDecyzji(decyzja.getId());
                    swiadczenieWyplataDAO.wstaw(wstrzymanie);
                }
                transaction.commit();
            } catch (DAOException e) {
                transaction.rollback();
                log.error(e);
                throw new DAOException(e);
            } catch (Exception e) {
                transaction.rollback();
                errors.addGlobalError(new SimpleError("Wystąpił błąd przy zapisywaniu decyzji " + e.getMessage()));
                log.error(e.getMessage());
            }
        }
        if (!errors.isEmpty()) {
            context.setValidationErrors(errors);
            return context.getSourcePageResolution();
        }
        // On success it redirects to the JSF decision list for the same person, so a refresh does
        // not repeat the insert.
        return new RedirectResolution("/jsf/wierzyciel/decyzje/listaDecyzji.xhtml").addParameter("osoba",new Object[]{osoba.getId()});
    }

    // Checks the accumulated WZNOWIENIE entries before zapiszWznawiajaca writes anything.
    @ValidationMethod(on = "zapiszWznawiajaca")
    public void walidujZapiszsWzn(ValidationErrors errors) throws DAOException {
        wstrzymanieWznowienieUtil.walidujWznowienia(errors, swiadczeniaWstrzymaneWznowione);
    }

    // Like zapiszWstrzymujaca, but it first sets the changed decision to ZMIENIONA. That update
    // then rolls back together with the new decision if anything later fails.
    public Resolution zapiszWznawiajaca() throws SQLException, DAOException {
        ValidationErrors errors = new ValidationErrors();
        // synchronizacja, aby wstawic decyzje w transakcji z uzyciem nr $auto
        synchronized (DecyzjaWstrzymujacaWznawiajaca.class) {
            try {
                transaction.start();
                wstawNrDecPrzyZapisie();
                // region aktualizuj decyzje zmienianą
                Decyzja decyzjaWznawiana = decyzjaDAO.znajdzPoId(decyzja.getIdDecyzjiZmienianej());
                decyzjaWznawiana.setStatus(StatusDecyzji.ZMIENIONA);
                decyzjaDAO.aktualizuj(decyzjaWznawiana);
                getHistoriaLog().info("Aktualizacja decyzji nr.: *" + decyzjaWznawiana.getNrDecyzji() + " przy zapisie decyzji wznawiającej * przez użytkownika: *" + this.getContext().getPracownik().getLogin() + "*, należącego do grupy: *" + this.getContext().getPracownik().getGrupa() + "*");
                // endregion
                decyzja.setIdPracownika(context.getPracownik().getId());
                decyzjaDAO.wstaw(decyzja);
                dziennikDAO.dodajWpis(context.getPracownik().getId(),decyzja.getId(), TypObiektu.DECYZJA_WZNAWIAJACA, decyzja.getNrDecyzji(), TypOperacji.DODAWANIE);
                for (SwiadczenieWyplata wznowienie : swiadczeniaWstrzymaneWznowione) {
                    // An entry without dataDo takes it from the WSTRZYMANIE entry it resumes.
                    if (wznowienie.getDataDo() == null) {
                        SwiadczenieWyplata wznawianeWstrzymanie = swiadczenieWyplataDAO.znajdzPoId(wznowienie.getIdWstrzymania());
                        wznowienie.setDataDo(wznawianeWstrzymanie.getDataDo());
                    }
                    wznowienie.setIdDecyzji(decyzja.getId());
                    swiadczenieWyplataDAO.wstaw(wznowienie);
                }
                transaction.commit();
            } catch (DAOException e) {
                transaction.rollback();
                log.error(e);
                throw new DAOException(e);
            } catch (Exception e) {
                transaction.rollback();
                // Non-DAO failures are reported with a fixed message key rather than the exception
                // text.
                errors.addGlobalError(new LocalizableError("decyzjaZmienUchylRownoleglyZapis"));
                log.error(e.getMessage());
            }
        }
        if (!errors.isEmpty()) {
            context.setValidationErrors(errors);
            return context.getSourcePageResolution();
        }
        return new RedirectResolution("/jsf/wierzyciel/decyzje/listaDecyzji.xhtml").addParameter("osoba",new Object[]{osoba.getId()});
    }

    // endregion

    // region before
    @Before(stages = {LifecycleStage.BindingAndValidation})
    public void preBindBindingValidation() throws DAOException {
        // Puts the template and pattern lists in place before binding for every step-2 and save
        // event, so they exist whichever page is redisplayed. String.matches needs the whole event
        // name to match; for example, przygotujSwiadczeniaWstrzymane matches
        // przygotujSwiadczenia.*.
        String eventName = context.getEventName();
        if (eventName.matches("zapisz.*|przygotujDrugiKrok.*|przygotujSwiadczenia.*|przygotujWznowienie|powrotDoPierwszegoKroku")) {
            if (decyzja != null) {
                context.setRequestAttribute("listaSzablonow", szablonDAO.listaAktywnychSzablonowByTyp(TypWzorca.SWIADCZENIE, decyzja.getIdSzablonu()));
            } else {
                context.setRequestAttribute("listaSzablonow", szablonDAO.listaAktywnychSzablonowByTyp(TypWzorca.SWIADCZENIE, null));
            }
            context.setRequestAttribute("listaWzorcow", wzorzecDAO.listaWzorcowByTyp(TypWzorca.SWIADCZENIE));
        }
    }

    @Before(stages = {LifecycleStage.CustomValidation})
    public void preBindCustomValidation() throws DAOException {
        // Only for przygotujDrugiKrokWstrzymujaca with a changed-decision id bound, it exposes
        // that decision and its getSwiadczenia before custom validation. The step-1 page can then
        // render if that event fails.
        String eventName = context.getEventName();
        if (eventName.matches("przygotujDrugiKrokWstrzymujaca")) {
            if (decyzja != null && decyzja.getIdDecyzjiZmienianej() != null) {
                Decyzja decWstrzWznaw = decyzjaDAO.znajdzPoId(decyzja.getIdDecyzjiZmienianej());
                context.setRequestAttribute("decyzjaWstrzWzn", decWstrzWznaw);
                context.setRequestAttribute("swiadczeniaWstrzWzn", decWstrzWznaw.getSwiadczenia());
            }
        }
    }

    @Before(stages = LifecycleStage.ResolutionExecution)
    public void preBindResolutionExecution() throws DAOException {
        // Needs osoba.id to be bound for these events, because the request list is looked up by
        // the person id.
        String eventName = context.getEventName();
        // jesli bedzie blad walidacji to strona pierwszy kroku bedzie wyswietlana bez zaladowania jej przez przygotujPierwszyKrok
        // dlatego sa tu potrzebne listy
        if (eventName.matches("przygotujPierwszyKrok|powrotDoPierwszegoKroku")
                || (!context.getValidationErrors().isEmpty() && eventName.matches("przygotujDrugiKrok.*"))) {
            List<Wniosek> listaWnioskow = wniosekDAO.listaWnioskowWierzyciela(osoba.getId(), null);
            context.setRequestAttribute("listaWnioskow", listaWnioskow);
            context.setRequestAttribute("listaStatusow", decyzjaStatusSM.dajMozliwePrzejscia(null));
        }
    }

    //endregion

    //region wstaw nr dec

    private void wstawNrDecPrzyZapisie() throws DAOException {
        // Only a number equal to "$auto" after trimming is replaced. Any other value, including
        // null, is kept as entered, with the same template inputs as the step-1 preview.
        if (decyzja.getNrDecyzji() != null && decyzja.getNrDecyzji().trim().equals("$auto")) {
            Autonumer autonumer = autonumerDAO.pobierzIZwieksz(Autonumer.Nazwa.DECYZJA);
            Date now = new Date(System.currentTimeMillis());
            Map<String, Object> mapaAutonumer = new HashMap<String, Object>();
            mapaAutonumer.put("data", now);
            mapaAutonumer.put("nrKartotekiW", osoba.getNrKartoteki());
            mapaAutonumer.put("wniosek", decyzja.getWniosek());
            mapaAutonumer.put("pracownik", decyzja.getPracownik());
            decyzja.setNrDecyzji(autonumer.getWartoscF(mapaAutonumer));
        }
    }
    //endregion

    /*
     * Dla zdarzenia przygotujSwiadczeniaWstrzWznaw bledy sa zwracane jako fragment HTML,
     * w pozostalych przypadkach nastepuje powrot do strony zrodlowej.
     */
    public Resolution handleValidationErrors(ValidationErrors errors) throws Exception {
        // The whole event name must equal przygotujSwiadczeniaWstrzWznaw. Then every message,
        // field errors included, is concatenated between StripesUtils header and footer markup and
        // streamed as an HTML fragment. Other events go back to the source page.
        if (context.getEventName().matches("przygotujSwiadczeniaWstrzWznaw")) {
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

        } else {
            return context.getSourcePageResolution();
        }
    }

    //region gettery i settery
    public Decyzja getDecyzja() {
        return decyzja;
    }

    public void setDecyzja(Decyzja decyzja) {
        this.decyzja = decyzja;
    }

    public String getPropAutoNrDecyzji() {
        return propAutoNrDecyzji;
    }

    public void setPropAutoNrDecyzji(String propAutoNrDecyzji) {
        this.propAutoNrDecyzji = propAutoNrDecyzji;
    }

    public Osoba getOsoba() {
        return osoba;
    }

    public void setOsoba(Osoba osoba) {
        this.osoba = osoba;
    }

    public List<Swiadczenie> getListaSwiadczen() {
        return listaSwiadczen;
    }

    public void setListaSwiadczen(List<Swiadczenie> listaSwiadczen) {
        this.listaSwiadczen = listaSwiadczen;
    }

    public Map<Integer, Date> getMapaDataZmiany() {
        return mapaDataZmiany;
    }

    public void setMapaDataZmiany(Map<Integer, Date> mapaDataZmiany) {
        this.mapaDataZmiany = mapaDataZmiany;
    }

    public Integer getIdSwiadczenia() {
        return idSwiadczenia;
    }

    public void setIdSwiadczenia(Integer idSwiadczenia) {
        this.idSwiadczenia = idSwiadczenia;
    }


    public List<SwiadczenieWyplata> getSwiadczeniaWstrzymaneWznowione() {
        return swiadczeniaWstrzymaneWznowione;
    }

    // Lets Stripes rebuild the accumulated entries from the posted form on each wizard request.
    public void setSwiadczeniaWstrzymaneWznowione(List<SwiadczenieWyplata> swiadczeniaWstrzymaneWznowione) {
        this.swiadczeniaWstrzymaneWznowione = swiadczeniaWstrzymaneWznowione;
    }

    public List<SwiadczenieWyplata> getListaWstrzyman() {
        return listaWstrzyman;
    }

    public void setListaWstrzyman(List<SwiadczenieWyplata> listaWstrzyman) {
        this.listaWstrzyman = listaWstrzyman;
    }

    public Integer getIdWstrzymania() {
        return idWstrzymania;
    }

    public void setIdWstrzymania(Integer idWstrzymania) {
        this.idWstrzymania = idWstrzymania;
    }

    public Boolean getUzytkonikBylNaDrugiKrok() {
        return uzytkonikBylNaDrugiKrok;
    }

    public void setUzytkonikBylNaDrugiKrok(Boolean uzytkonikBylNaDrugiKrok) {
        this.uzytkonikBylNaDrugiKrok = uzytkonikBylNaDrugiKrok;
    }
//endregion
}
