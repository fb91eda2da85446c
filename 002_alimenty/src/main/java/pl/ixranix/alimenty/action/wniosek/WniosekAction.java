/*
 * Runs a six-step Stripes wizard that builds one new application (Wniosek) for the creditor named
 * by the osoba.id parameter and saves it with all its linked rows. When a wniosek.id parameter is
 * present, the existing application is loaded before binding and kopia is set, so most steps
 * prefill from that application. Each step event renders its page, and the @ValidationMethod bound
 * to the following event checks the page just submitted. Lists shared between steps are kept as
 * session attributes: listaCzlonkow, listaUprawnieni, listaNiepelnospr and dokumentyWniosekForm.
 * zapisz draws the final number under a lock and inserts everything in one MyBatis transaction,
 * rolling back on any exception.
 */
package pl.ixranix.alimenty.action.wniosek;

import com.google.common.base.MoreObjects;
import com.google.common.base.Strings;

import flexjson.JSONSerializer;

import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import net.sourceforge.stripes.action.After;
import net.sourceforge.stripes.action.Before;
import net.sourceforge.stripes.action.DontValidate;
import net.sourceforge.stripes.action.ForwardResolution;
import net.sourceforge.stripes.action.LocalizableMessage;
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
import net.sourceforge.stripes.validation.ValidationErrors;
import net.sourceforge.stripes.validation.ValidationMethod;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import pl.ixranix.alimenty.dao.AutonumerDAO;
import pl.ixranix.alimenty.dao.DaneUzytkownikaDAO;
import pl.ixranix.alimenty.dao.DziennikDAO;
import pl.ixranix.alimenty.dao.KomornikDAO;
import pl.ixranix.alimenty.dao.OrzeczenieNiepelnosprawnoscDAO;
import pl.ixranix.alimenty.dao.OsobaDAO;
import pl.ixranix.alimenty.dao.ParametryObliczDAO;
import pl.ixranix.alimenty.dao.SlowoDAO;
import pl.ixranix.alimenty.dao.SprawaDAO;
import pl.ixranix.alimenty.dao.SymbolNiepelnosprawnosciDAO;
import pl.ixranix.alimenty.dao.WniosekDAO;
import pl.ixranix.alimenty.dao.WniosekDochodDAO;
import pl.ixranix.alimenty.dao.WniosekDokumentDAO;
import pl.ixranix.alimenty.dao.WniosekOsobaDAO;
import pl.ixranix.alimenty.dao.ZasDochodoweDochodInnyDAO;
import pl.ixranix.alimenty.dao.ZasDochodoweDochodUtraconyDAO;
import pl.ixranix.alimenty.dao.ZasDochodoweDochodUzyskanyDAO;
import pl.ixranix.alimenty.dao.ZaswiadczenieBezskutecznoscDAO;
import pl.ixranix.alimenty.dao.ZaswiadczenieDochodoweDAO;
import pl.ixranix.alimenty.dao.ZaswiadczenieOsobaDAO;
import pl.ixranix.alimenty.generic.DAOException;
import pl.ixranix.alimenty.generic.GenericAction;
import pl.ixranix.alimenty.generic.integracja.cdi.MybatisTransaction;
import pl.ixranix.alimenty.generic.stateMachines.WniosekStatusSM;
import pl.ixranix.alimenty.generic.synchronizers.WniosekSynch;
import pl.ixranix.alimenty.generic.typeconverters.PeselTypeConverter;
import pl.ixranix.alimenty.mapper.CzynnoscMapper;
import pl.ixranix.alimenty.mapper.OkreslenieCzynnosciMapper;
import pl.ixranix.alimenty.model.Autonumer;
import pl.ixranix.alimenty.model.Czynnosc;
import pl.ixranix.alimenty.model.DaneUzytkownika;
import pl.ixranix.alimenty.model.Komornik;
import pl.ixranix.alimenty.model.OkreslenieCzynnosci;
import pl.ixranix.alimenty.model.OrzeczenieNiepelnosprawnosc;
import pl.ixranix.alimenty.model.Osoba;
import pl.ixranix.alimenty.model.Slowo;
import pl.ixranix.alimenty.model.Sprawa;
import pl.ixranix.alimenty.model.SymbolNiepelnosprawnosci;
import pl.ixranix.alimenty.model.Wniosek;
import pl.ixranix.alimenty.model.WniosekDochod;
import pl.ixranix.alimenty.model.WniosekDokument;
import pl.ixranix.alimenty.model.WniosekOsoba;
import pl.ixranix.alimenty.model.ZasDochodoweDochodInny;
import pl.ixranix.alimenty.model.ZasDochodoweDochodUtracony;
import pl.ixranix.alimenty.model.ZasDochodoweDochodUzyskany;
import pl.ixranix.alimenty.model.ZaswiadczenieBezskutecznosc;
import pl.ixranix.alimenty.model.ZaswiadczenieDochodowe;
import pl.ixranix.alimenty.model.ZaswiadczenieOsoba;
import pl.ixranix.alimenty.model.comparator.WniosekComparator;
import pl.ixranix.alimenty.model.enums.OkresSwiadczeniowy;
import pl.ixranix.alimenty.model.enums.RodzajBeneficjenta;
import pl.ixranix.alimenty.model.enums.StatusWniosku;
import pl.ixranix.alimenty.model.enums.StopienPokrewienstwaZUprawnionym;
import pl.ixranix.alimenty.model.enums.TypDokumentuCudzoziemca;
import pl.ixranix.alimenty.model.enums.TypObiektu;
import pl.ixranix.alimenty.model.enums.TypOperacji;
import pl.ixranix.alimenty.model.enums.TypOsoby;
import pl.ixranix.alimenty.service.KalkulatorDochodowy;
import pl.ixranix.alimenty.service.SlownikiDochodow;
import pl.ixranix.alimenty.service.walidacja.WalidatorNumeruWnioskuWierzyciela;
import pl.ixranix.alimenty.utils.DateUtils;
import pl.ixranix.alimenty.utils.swiadczeniaAlimenty.SwiadczenieUtil;
import pl.ixranix.alimenty.utils.time.JavaLocalDate;

/**
 * pierwszyKrok is declared as the wizard's start event, so it is the event that opens the flow.
 * The later step events arrive from wizard forms, which carry the fields bound on earlier pages
 * forward from request to request.
 */
@UrlBinding("/Wniosek.action")
@Wizard(startEvents = {"pierwszyKrok"})
public class WniosekAction extends GenericAction {

    // The only logging in this class is the error logged when szostyKrok fails to load documents
    // while copying an application.
    private static final Log log = LogFactory.getLog(WniosekAction.class);
    @Inject
    private DaneUzytkownikaDAO daneDAO;
    @Inject
    private OsobaDAO osobaDAO;
    @Inject
    private WniosekDAO wniosekDAO;
    @Inject
    private AutonumerDAO autonumerDAO;
    @Inject
    private WniosekOsobaDAO wniosekOsobaDAO;
    @Inject
    private ZaswiadczenieDochodoweDAO zaswiadczenieDochodoweDAO;
    @Inject
    private KomornikDAO komornikDAO;
    @Inject
    private ZaswiadczenieBezskutecznoscDAO zaswiadczenieBezskutecznoscDAO;
    @Inject
    private ZaswiadczenieOsobaDAO zaswiadczenieOsobaDAO;
    @Inject
    private SlowoDAO slowoDAO;
    @Inject
    private SymbolNiepelnosprawnosciDAO symbolNiepelnosprawnosciDAO;
    @Inject
    private OrzeczenieNiepelnosprawnoscDAO orzeczenieNiepelnosprawnoscDAO;
    // Used only in zapisz, where start, commit and rollback bracket every insert of a new
    // application.
    @Inject
    protected MybatisTransaction transaction;
    @Inject
    private WniosekDokumentDAO wniosekDokDAO;
    @Inject private ZasDochodoweDochodInnyDAO zasDochodoweDochodInnyDAO;
    @Inject private ZasDochodoweDochodUtraconyDAO zasDochodoweDochodUtraconyDAO;
    @Inject private ZasDochodoweDochodUzyskanyDAO zasDochodoweDochodUzyskanyDAO;
    // Holds the same DAO type as orzeczenieNiepelnosprawnoscDAO. zapisz inserts decisions through
    // this field, while piatyKrok reads them through the other one.
    @Inject private OrzeczenieNiepelnosprawnoscDAO orzeczenieDAO;
    // Holds the same DAO type as zaswiadczenieOsobaDAO. zapisz inserts the certificate's person
    // rows through this field, while czwartyKrok reads them through the other one.
    @Inject private ZaswiadczenieOsobaDAO zasOsobaDAO;
    @Inject private WniosekDochodDAO wniosekDochodDAO;
    @Inject private OkreslenieCzynnosciMapper okreslenieCzynnosciMapper;
    @Inject private SprawaDAO sprawaDAO;
    @Inject private CzynnoscMapper czynnoscMapper;
    @Inject private DziennikDAO dziennikDAO;
    @Inject private ParametryObliczDAO parametryObliczDAO;
    @Inject
    private WniosekWalidator wniosekWalidator;
    @Inject
    private WniosekStatusSM wniosekStatusSM;
    @Inject
    private SlownikiDochodow slownikiDochodow;
    @Inject
    private WalidatorNumeruWnioskuWierzyciela walidatorNumeruWnioskuWierzyciela;
    @Inject
    private KalkulatorDochodowy kalkulatorDochodowy;
    @Inject
    private SwiadczenieUtil swiadczenieUtil;
    // Zmienne globalne
    private Osoba osoba;
    // Stripes applies these nested checks to the bound wniosek on validated events. The two
    // @DontValidate ajax events skip them. nr, rodzaj, typ, both dates, status and both
    // beneficiary fields are required, and the maxlength values cap the lengths of the bound
    // strings.
    @ValidateNestedProperties({@Validate(field = "nr", required = true, maxlength = 40),
            @Validate(field = "rodzaj", required = true, maxlength = 10),
            @Validate(field = "typ", required = true, maxlength = 10),
            @Validate(field = "dataWniosku", required = true, converter = DateTypeConverter.class),
            @Validate(field = "dataWplyniecia", required = true, converter = DateTypeConverter.class),
            @Validate(field = "dataWyslania", converter = DateTypeConverter.class),
            @Validate(field = "status", required = true, maxlength = 10), @Validate(field = "tresc", maxlength = 1000),
            @Validate(field = "dochodUzyskany", maxlength = 10),
            @Validate(field = "dochodUzyskanyZaRok", maxlength = 4),
            @Validate(field = "dochodUtracony", maxlength = 10),
            @Validate(field = "dochodUtraconyZaRok", maxlength = 4),
            @Validate(field = "alimentySwiadczone", maxlength = 10), @Validate(field = "sygnaturaAkt", maxlength = 20),
            @Validate(field = "typBeneficjenta", required = true),
            @Validate(field = "rodzajBeneficjenta", required = true),
            @Validate(field = "idWierzyciela", maxlength = 10)})
    private Wniosek wniosek;
    // Filled by drugiKrok, sorted, and published as the session attribute listaCzlonkow. zapisz
    // removes that attribute.
    private List<Osoba> listaCzlonkow;
    // Exposed to forms and binding under the property name listaDokumentow, not under the field's
    // own name.
    private List<Slowo> znajdzPoId;
    // Income certificates keyed by person id. In zapisz the key becomes the certificate's idOsoby,
    // and each certificate gets its tax year from okresZasilkowy.
    private Map<Integer, ZaswiadczenieDochodowe> dochody;
    private ZaswiadczenieDochodowe dochodyLacznie;
    // Passed unchanged to wniosekDAO.dajBrakujaceDokumenty when step 6 is checked.
    private Map<Integer, ZaswiadczenieBezskutecznosc> dluznicy;
    // People on the application, keyed by person id. Each WniosekOsoba carries the relationship
    // code and the czyUprawniony flag, which steps 4 and 5 read to choose people. zapisz inserts
    // one row per entry.
    private Map<Integer, WniosekOsoba> osobyWniosek;
    // Disability decisions keyed by person id. The map is created lazily when a copy is loaded and
    // is otherwise bound from page 5.
    private Map<Integer, OrzeczenieNiepelnosprawnosc> orzeczNiepelnospr;
    // Holds the result of the income hint lookup just before it is serialized to JSON.
    private List<ZaswiadczenieDochodowe> lista;
    // Zmienne dla krok5
    private Map<Integer, Map<Integer, Boolean>> symboleNiepelnosprawnosci = new HashMap<>();
    // Converted with PeselTypeConverter only on the piatyKrok event, which is the event that
    // validates step 4.
    @Validate(on = "piatyKrok", converter = PeselTypeConverter.class)
    private String peselDluznika;
    // Compared against the code "500" in step 4 validation. Any other value makes the
    // foreign-document fields, not the PESEL, mandatory for the debtor.
    private String obywatelstwo;
    private TypDokumentuCudzoziemca typDokCudzoziemca;
    private String nrDokCudzoziemca;
    // Zmienne dla krok4
    @ValidateNestedProperties({@Validate(field = "przyczynyBezskutecznosci", maxlength = 400),
            @Validate(field = "podjeteDzialania", maxlength = 200),
            @Validate(field = "dataWplyniecia", required = true)})
    private ZaswiadczenieBezskutecznosc zasOBezskutecznosci;
    // People covered by the ineffective-enforcement certificate, keyed by person id. Each entry
    // carries its monthly maintenance amount, which step 4 validation checks.
    private Map<Integer, ZaswiadczenieOsoba> osobyZaswiadBezskut;
    // Zmienne dla krok6
    private Map<String, Slowo> dokumentyWniosek;
    private boolean niepelOrzeczDodaj = false;
    private List<Slowo> dokumentyWniosekForm;
    // When true, step 4 validation is skipped and no certificate is inserted. A status of ZLOZONY
    // is also downgraded to ZAREJESTEROWANY_DO_UZUPELNIENIA_DANYCH.
    private boolean czyZasOBezsk = false;
    private DaneUzytkownika daneUzytkownika;
    // Both dates are taken once, when the action instance is created for the request.
    private Date dzis = DateUtils.dzis();
    private Date jutro = DateUtils.jutro();
    // LinkedHashMap keeps the entries in the order they were bound. Each value carries its own
    // idOsoby, which zapisz uses to attach it to the matching person's certificate.
    private Map<String, ZasDochodoweDochodInny> dochodyInne = new LinkedHashMap<>();
    private Map<String, ZasDochodoweDochodUzyskany> dochodyUzyskane = new LinkedHashMap<>();
    private Map<String, ZasDochodoweDochodUtracony> dochodyUtracone = new LinkedHashMap<>();
    private List<WniosekDochod> podzialDochodow = new ArrayList<>();

    // Id of the application being copied, set only in preBind. zapisz declares a local variable
    // with the same name for the newly inserted id.
    private Integer idWniosku;
    // True whenever the request carried a non-empty wniosek.id, which means the wizard is copying
    // an existing application.
    private Boolean kopia = false;

    // Runs before binding on every event, the ajax ones included, so osoba and the copy source are
    // loaded before request values are bound onto them.
    @Before(stages = {LifecycleStage.BindingAndValidation})
    public void preBind() throws DAOException {

        setDaneUzytkownika(daneDAO.pobierzDaneUzytkownika());
        // Every request must carry a numeric osoba.id. new Integer throws NumberFormatException if
        // the parameter is missing or not a number.
        Integer idOsoby = new Integer(context.getRequestParameter("osoba.id"));

        // Reads back the document list that sprawdzSzostyKrok stored in the session. It is null
        // until that step has run.
        setDokumentyWniosekForm((ArrayList<Slowo>) getContext().getSessionAttribute("dokumentyWniosekForm"));

        osoba = osobaDAO.znajdzPoId(idOsoby);
        // Loading the source application before binding lets values submitted from the forms
        // overwrite its fields. Setting kopia switches every step to copy mode.
        if(StringUtils.isNotEmpty(context.getRequestParameter("wniosek.id"))) {
            idWniosku = Integer.valueOf(context.getRequestParameter("wniosek.id"));
            wniosek = wniosekDAO.znajdzPoId(idWniosku);
            kopia = true;
        }
        context.setRequestAttribute("osoba", osoba);
        // Passing null asks the state machine for the transitions available from no status, which
        // gives the status list offered for a new application.
        context.setRequestAttribute("listaStatusow", wniosekStatusSM.dajMozliwePrzejscia(null));
    }

    // Runs after binding, so a dataWniosku submitted in this request decides the date of the
    // income dictionaries. When no date is available, today is used.
    @After(stages = {LifecycleStage.BindingAndValidation})
    public void ustawSlowniki() {
        Date slowaNaDzien = new Date();
        if (wniosek != null && wniosek.getDataWniosku() != null) {
            slowaNaDzien = wniosek.getDataWniosku();
        }
        slownikiDochodow.ustawUzyskanieUtrateWRequest(slowaNaDzien);
    }

    /* Metoda, wyświetlająca 1 formularz */
    public Resolution pierwszyKrok() throws DAOException {

        // The debtor lookup happens before any other check. A creditor with no debtors in the
        // current family is sent to the debtor list page instead of the wizard.
        List<Osoba> listaDluznikow = osobaDAO.listaDluznikowRodziny(osoba.getIdAktualnejRodziny());
        Autonumer autonumer = autonumerDAO.znajdzPoNazwie(Autonumer.Nazwa.WNIOSEK);

        if (listaDluznikow.isEmpty()) {
            return new RedirectResolution("/jsf/wierzyciel/listaDluznikowWierzyciela.xhtml").addParameter("wierzyciel", osoba.getId());
        } else if (wniosek == null) {
            wniosek = new Wniosek();
            // getWartoscF only formats a number for display here. The number that is saved is
            // drawn and incremented in zapisz.
            wniosek.setNr(autonumer.getWartoscF(dzis));
        }
        // A fresh application gets fixed default codes. A copy keeps the source's codes but gets a
        // new number, and its benefit period is cleared so it has to be chosen again.
        if (!kopia) {
            wniosek.setRodzajWnioskodawcy("702");
            wniosek.setTyp("1");
            wniosek.setRodzaj("711");
            wniosek.setTypBeneficjenta("701");
            wniosek.setRodzajBeneficjenta(RodzajBeneficjenta.OBYWATEL_POLSKI);
            wniosek.setTypRodziny("1");
        } else {
            wniosek.setNr(autonumer.getWartoscF(dzis));
            wniosek.setOkresZasilkowy(null);
        }
        // Both dates are reset to today and the status to "01" for new applications and copies
        // alike.
        wniosek.setDataWniosku(DateUtils.dzis());
        wniosek.setDataWplyniecia(DateUtils.dzis());
        wniosek.setStatus("01");

        return new ForwardResolution("/jsp/wniosek/dodawanie_1.jsp");
    }

    // Runs on drugiKrok, so it checks the data from page 1. Under the default Stripes setting it
    // runs only after field validation has passed, which means the required dataWniosku is set.
    @ValidationMethod(on = "drugiKrok")
    public void WalidujPierwszyKrok(ValidationErrors errors) {
        // An application date before the fixed cut-off is rejected as a global error.
        if (wniosek.getDataWniosku().before(DateUtils.parse("2008-08-01"))) {
            errors.addGlobalError(new LocalizableError("wniosekError.dataWniosku"));
        }
        // The date must fall within the chosen benefit period, from the date filing opens to
        // dataDo. before and after are strict, so a date equal to either bound passes. A date one
        // day before the opening date is rejected.
        if (wniosek.getOkresZasilkowy() != null && wniosek.getDataWniosku() != null) {
            OkresSwiadczeniowy tmp = OkresSwiadczeniowy.pobierzOkresSwiadczeniowyZWniosku(wniosek.getOkresZasilkowy());
            if (tmp != null && (wniosek.getDataWniosku().before(tmp.getDataOdKiedyMoznaSkladacWnioski())
                    || wniosek.getDataWniosku().after(tmp.getDataDo()))) {
                errors.add("wniosek.dataWniosku", new SimpleError("Data wniosku wykracza poza wybrany " +
                        "okres świadczeniowy!"));
            }
        }
        // The creditor-number validator returns an Optional, and only a present error is added.
        walidatorNumeruWnioskuWierzyciela.waliduj(wniosek).ifPresent(error -> errors.addGlobalError(error));
    }

    /* Metoda, wyświetlająca listę krok 2 */
    public Resolution drugiKrok() throws DAOException {
        listaCzlonkow = new ArrayList<Osoba>();
        osobyWniosek = new HashMap<Integer, WniosekOsoba>();

        // A copy takes the people and their WniosekOsoba settings straight from the source
        // application, so any relationship codes chosen earlier come back prefilled.
        if (kopia) {
            List<WniosekOsoba> listaTmp = wniosekOsobaDAO.listaOsobDlaWniosku(idWniosku);
            for (WniosekOsoba tmp : listaTmp) {
                listaCzlonkow.add(tmp.getOsoba());
                osobyWniosek.put(tmp.getIdOsoby(), tmp);
            }
        } else {
            // Family members are read as of tomorrow.
            List<Osoba> listaCzlonkowRodziny = osobaDAO.listaOsobDoWniosku(osoba.getIdAktualnejRodziny(), JavaLocalDate.from(jutro));
            if (osobyWniosek.size() == 0) {
                // Only the creditor being served gets a pre-built WniosekOsoba, and the loop stops
                // at the first match. Applicant kind "701" marks that creditor as the entitled
                // child applicant, and on this path other kinds mark the creditor as the parent
                // applicant.
                for (Osoba tmpWierzyciel : listaCzlonkowRodziny) {
                    if (tmpWierzyciel.getAktualnaOsobaRodzina().getTypOsoby().equals(TypOsoby.WIERZYCIEL)) {
                        if (tmpWierzyciel.getId().equals(osoba.getId())) {
                            WniosekOsoba wierzycielGlowa = new WniosekOsoba();
                            if (!"701".equals(wniosek.getRodzajWnioskodawcy())) {
                                if (listaCzlonkowRodziny.size() == 0) {
                                    wierzycielGlowa.setStopienPokrewienstwa(StopienPokrewienstwaZUprawnionym.DZIECKO_UPRAWNIONY_WNIOSKODAWCA);
                                } else wierzycielGlowa.setStopienPokrewienstwa(StopienPokrewienstwaZUprawnionym.RODZIC_WNIOSKODAWCA);
                            } else
                                wierzycielGlowa.setStopienPokrewienstwa(StopienPokrewienstwaZUprawnionym.DZIECKO_UPRAWNIONY_WNIOSKODAWCA);
                            osobyWniosek.put(tmpWierzyciel.getId(), wierzycielGlowa);
                            break;
                        }
                    }
                }
            }
            listaCzlonkow.addAll(listaCzlonkowRodziny);
        }


        // Sorted with the shared member comparator before being stored in the session for page 2.
        Collections.sort(listaCzlonkow, WniosekComparator.getListaCzlonkowComparator());
        context.setSessionAttribute("listaCzlonkow", listaCzlonkow);
        return new ForwardResolution("/jsp/wniosek/dodawanie_2.jsp");
    }

    /* Metoda przetwarzająca dane z 2 formularza */
    @ValidationMethod(on = "trzeciKrok")
    public void walidujDrugiKrok(ValidationErrors errors) {
        // Runs on trzeciKrok and delegates the family-composition rules for the bound osobyWniosek
        // to WniosekWalidator.
        wniosekWalidator.sprawdzSkladRodziny(errors, osobyWniosek);
    }

    // metoda ajax ktora podpowiada wierzycielowi ostatnio wprowadzone zasiadczenie dochodowe
    @DontValidate
    public Resolution podpowiedzKwoteDochodow() throws DAOException {

        lista = zaswiadczenieDochodoweDAO.podpowiedzZOstWniosku(osoba.getId());
        // The osoba and wniosek properties are left out of the JSON, so each certificate is sent
        // without its linked person and application objects.
        return new StreamingResolution("application/javascript; charset=UTF-8",
                new JSONSerializer().exclude("osoba", "wniosek").serialize(lista));
    }

    // Ajax endpoint that returns the agreement codes for the convention type bound on page 4.
    @DontValidate
    public Resolution wybierzKodUmowy() throws DAOException {
        List<Slowo> listaSlow = null;
        // listaSlow stays null when no certificate or convention type was bound, and that null is
        // what gets serialized.
        if (zasOBezskutecznosci != null && zasOBezskutecznosci.getTypKonwencjiMiedzynarodowej() != null)
            listaSlow = wniosekWalidator.kodUmowy(zasOBezskutecznosci.getTypKonwencjiMiedzynarodowej());
        return new StreamingResolution("application/javascript; charset=UTF-8",
                new JSONSerializer().serialize(listaSlow));
    }

    /* Metoda, wyświetlająca 3 formularz */
    public Resolution trzeciKrok() throws DAOException {

        // The string from DateUtils.odejmijLata for the application date is copied into all five
        // year fields below, so they always share one value.
        String rokDochodu = DateUtils.odejmijLata(wniosek.getDataWniosku(), 1);

        // parametryObliczDAO.ustaw returns a map of named parameters. kwotaHa and procentSkladki
        // are read from it, while the income criterion comes from swiadczenieUtil for the
        // application's benefit period.
        Map<String, Double> wynik = parametryObliczDAO.ustaw(wniosek);
        context.setRequestAttribute("kryteriumDoch", swiadczenieUtil.getKryteriumDochZaOkres(wniosek.getOkresSwiadczeniowy()));
        context.setRequestAttribute("kwotaHa", wynik.get("kwotaHa"));
        context.setRequestAttribute("procentSkladki", wynik.get("procentSkladki"));

        wniosek.setOplataInstytucjeZaRok(rokDochodu);
        wniosek.setAlimentySwiadczoneZaRok(rokDochodu);
        wniosek.setDochodUzyskanyZaRok(rokDochodu);
        wniosek.setDochodUtraconyZaRok(rokDochodu);
        wniosek.setDochodRokZaswiadczenia(rokDochodu);

        Integer ileWnioskow = wniosekDAO.ileWnioskowWierzyciela(osoba.getId());
        // The flag tells page 3 that the creditor already has at least one application.
        if (ileWnioskow >= 1) {
            context.setRequestAttribute("podpowiedzDoch", "1");
        }
        // A copy keeps the source's other values, but the gained and lost income amounts are
        // cleared.
        if (kopia) {
            wniosek.setDochodUzyskany(null);
            wniosek.setDochodUtracony(null);
        }

        return new ForwardResolution("/jsp/wniosek/dodawanie_3.jsp");
    }

    /* Metoda przetwarzająca dane z 3 formularza */
    @ValidationMethod(on = "czwartyKrok")
    public void WalidujTrzeciKrok(ValidationErrors errors) {

        Map<String, Double> wynik = parametryObliczDAO.ustaw(wniosek);

        context.setRequestAttribute("kryteriumDoch", wynik.get("kryteriumDoch"));
        context.setRequestAttribute("kwotaHa", wynik.get("kwotaHa"));
        context.setRequestAttribute("procentSkladki", wynik.get("procentSkladki"));

        if (dochodyUzyskane != null) {
            // A null month count is not checked. Any count outside 1 to 12 adds an error, so 0 and
            // 13 are rejected and 12 passes. An empty reason or the placeholder "0" also adds an
            // error. Each faulty entry adds its own messages, so two bad entries give two.
            for (ZasDochodoweDochodUzyskany zdu : dochodyUzyskane.values()) {
                if (zdu.getLiczbaMiesiecy() != null)
                    if (zdu.getLiczbaMiesiecy() <= 0 || zdu.getLiczbaMiesiecy() > 12)
                        errors.addGlobalError(new SimpleError("Liczba miesięcy przez którą dzielimy dochód " +
                                "uzyskany musi być większa od 0 i mniejsza od 12"));
                if (StringUtils.isEmpty(zdu.getUzyskanyTytulem()) || StringUtils.equals("0", zdu.getUzyskanyTytulem())) {
                    errors.addGlobalError(new SimpleError("Wybierz powód uzyskania dochodu"));
                }
            }
        }

        if (dochodyUtracone != null) {
            // Applies the same month range and reason rules as above to lost incomes.
            for (ZasDochodoweDochodUtracony zdu : dochodyUtracone.values()) {
                if (zdu.getLiczbaMiesiecy() != null)
                    if (zdu.getLiczbaMiesiecy() <= 0 || zdu.getLiczbaMiesiecy() > 12)
                        errors.addGlobalError(new SimpleError("Liczba miesięcy przez którą dzielimy dochód " +
                                "utracony musi być większa od 0 i mniejsza od 12"));
                if (StringUtils.isEmpty(zdu.getUtraconyTytulem()) || StringUtils.equals("0", zdu.getUtraconyTytulem())) {
                    errors.addGlobalError(new SimpleError("Wybierz powód utraty dochodu"));
                }
            }
        }

        // Date plausibility for gained and lost incomes is decided by WniosekWalidator. One check
        // is called on the injected instance and the other statically.
        if (!wniosekWalidator.sprawdzDateDochoduUzyskanego(dochodyUzyskane)) {
            errors.addGlobalError(new LocalizableError("wniosekError.blednaDataUzyskania"));
        }

        if (!WniosekWalidator.sprawdzDateDochoduUtraconego(dochodyUtracone)) {
            errors.addGlobalError(new LocalizableError("wniosekError.blednaDataUtraty"));
        }

    }

    /* Metoda, wyświetlająca formularz 4 */
    public Resolution czwartyKrok() throws DAOException {
        List<Komornik> listaKomornikow = komornikDAO.listaKomornikow();
        List<Komornik> listaSadow = komornikDAO.listaSadow();
        List<Osoba> listaDluznikow = osobaDAO.listaDluznikowRodziny(osoba.getIdAktualnejRodziny());
        List<Osoba> listaUprawnieni = new ArrayList<Osoba>();
        zasOBezskutecznosci = new ZaswiadczenieBezskutecznosc();


        // A new certificate gets the application date as its arrival date, and its outcome default
        // comes from the user settings when one is stored.
        if (!kopia) {
            zasOBezskutecznosci.setDataWplyniecia(wniosek.getDataWniosku());
            DaneUzytkownika du = daneDAO.pobierzDaneUzytkownika();
            Short czyBezsk = du.getCzyEgzekucjaBezskuteczna();
            if (czyBezsk != null)
                zasOBezskutecznosci.setCzyBezskuteczna(czyBezsk);
        } else {
            // A copy reloads only the first certificate of the source application together with
            // its covered people. The four amounts are cleared so they have to be entered again.
            // If the lookup finds nothing, zasOBezskutecznosci stays null.
            if (wniosek.getZaswiadczeniaBezskutecznosc() != null && wniosek.getZaswiadczeniaBezskutecznosc().size() > 0) {
                zasOBezskutecznosci = zaswiadczenieBezskutecznoscDAO.znajdzPoId(wniosek.getZaswiadczeniaBezskutecznosc().get(0).getId());
                if (zasOBezskutecznosci != null) {


                    List<ZaswiadczenieOsoba> listaTmp = zaswiadczenieOsobaDAO.listaOsobZaswiadczenie(zasOBezskutecznosci.getId());
                    if (osobyZaswiadBezskut == null)
                        osobyZaswiadBezskut = new HashMap<Integer, ZaswiadczenieOsoba>();
                    for (ZaswiadczenieOsoba tmpOs : listaTmp) {
                        osobyZaswiadBezskut.put(tmpOs.getIdOsoby(), tmpOs);
                    }
                    zasOBezskutecznosci.setKwotaFundusz(null);
                    zasOBezskutecznosci.setKwotaZaliczek(null);
                    zasOBezskutecznosci.setKwotaNaleznosciWierzyciela(null);
                    zasOBezskutecznosci.setKwotaPrzed2004(null);
                }
            }
        }

        // Only people marked czyUprawniony go into listaUprawnieni. WalidujCzwartyKrok reads that
        // list back from the session.
        if (osobyWniosek != null)
            for (Integer idOsoby : osobyWniosek.keySet()) {
                WniosekOsoba wniosekOsoba = osobyWniosek.get(idOsoby);
                if (wniosekOsoba.getCzyUprawniony()) {
                    Osoba uprawniony = osobaDAO.znajdzPoId(idOsoby);
                    listaUprawnieni.add(uprawniony);
                }
            }


        context.setSessionAttribute("listaDluznikowWierzyciela", listaDluznikow);
        context.setSessionAttribute("listaKomornikow", listaKomornikow);
        context.setSessionAttribute("listaSadow", listaSadow);
        context.setSessionAttribute("listaUprawnieni", listaUprawnieni);

        return new ForwardResolution("/jsp/wniosek/dodawanie_4.jsp");
    }

    // Runs on piatyKrok and checks page 4, unless the user declared that there is no
    // ineffective-enforcement certificate. In that case nothing is checked.
    @ValidationMethod(on = "piatyKrok")
    public void WalidujCzwartyKrok(ValidationErrors errors) {
        if (!czyZasOBezsk) {
            if (zasOBezskutecznosci != null) {
                // Both text fields are limited to 200 characters here, which is tighter than the
                // 400 allowed for przyczynyBezskutecznosci in the field annotations.
                if (zasOBezskutecznosci.getPodjeteDzialania() != null)
                    if (zasOBezskutecznosci.getPodjeteDzialania().length() > 200)
                        errors.addGlobalError(new LocalizableError("wniosekError.zasOBezsk.bladOpisPodjetychDzialan"));
                if (zasOBezskutecznosci.getPrzyczynyBezskutecznosci() != null)
                    if (zasOBezskutecznosci.getPrzyczynyBezskutecznosci().length() > 200) {
                        errors.addGlobalError(new LocalizableError("wniosekError.zasOBezsk.bladopisPrzyczynBezsk"));
                    }
                if (zasOBezskutecznosci.getDataWplyniecia() == null) {
                    errors.addGlobalError(new LocalizableError("wniosekError.zasOBezsk.brakDatyWplyniecia"));
                }
                if (zasOBezskutecznosci.getIdKomornika() == null) {
                    errors.addGlobalError(new LocalizableError("wniosekError.zasOBezsk.brakKomornika"));
                }
                if (zasOBezskutecznosci.getIdDluznika() == null) {
                    errors.addGlobalError(new LocalizableError("wniosekError.zasOBezsk.brakDluznika"));
                }
                // A null map means no covered people were submitted at all.
                if (osobyZaswiadBezskut == null) {
                    errors.addGlobalError(new LocalizableError("wniosekError.zasOBezsk.osobyZaswiadBezskut"));
                }
                // The error fires when the flag is neither of the two Boolean constants, which is
                // what happens when no outcome was chosen.
                if (zasOBezskutecznosci.isCzyEgzekucjaBezskuteczna() != Boolean.FALSE && zasOBezskutecznosci.isCzyEgzekucjaBezskuteczna() != Boolean.TRUE)
                    errors.addGlobalError(new LocalizableError("wniosekError.zasOBezsk.bezskutecznoscEgzekucji"));
                // A covered person with a missing or non-positive monthly amount is an error only
                // if that person is on the session list listaUprawnieni. The loop stops at the
                // first such person, so this error appears at most once. For example, amounts {5:
                // null, 7: 300} with person 5 entitled give one error.
                if (osobyZaswiadBezskut != null) {
                    List<Osoba> uprawnione = (List<Osoba>) context.getSessionAttribute("listaUprawnieni");
                    for (Integer idOsoby : osobyZaswiadBezskut.keySet()) {
                        ZaswiadczenieOsoba tmpZaswOs = osobyZaswiadBezskut.get(idOsoby);
                        if (tmpZaswOs.getKwotaMiesAlim() == null || tmpZaswOs.getKwotaMiesAlim() <= 0) {
                            boolean jestUprawniona = false;
                            if (uprawnione != null && uprawnione.size() > 0) {
                                for (Osoba up : uprawnione) {
                                    if (up != null && up.getId() != null && idOsoby != null && up.getId().equals(idOsoby)) {
                                        jestUprawniona = true;
                                    }
                                }
                            }
                            if (jestUprawniona) {
                                errors.addGlobalError(new LocalizableError("wniosekError.zasOBezsk.nieprKwotaAlim"));
                                break;
                            }
                        }
                    }

                }

                // For a debtor whose citizenship is not "500", a foreign document type other than
                // BRAK and a non-null number are required. Otherwise the PESEL must contain
                // something besides underscores, zeros and spaces. "___________" and "00000000000"
                // both reduce to "" and are rejected.
                if (zasOBezskutecznosci.getIdDluznika() != null && !"500".equals(obywatelstwo)) {

                    if (TypDokumentuCudzoziemca.BRAK.equals(typDokCudzoziemca) || nrDokCudzoziemca == null) {
                        errors.addGlobalError(new LocalizableError("wniosekError.zasOBezsk.brakDanychCudzoziemcaDluznika"));
                    }
                } else if (zasOBezskutecznosci.getIdDluznika() != null && (peselDluznika == null || peselDluznika.replaceAll("[_0]", "").trim().equals(""))) {
                    errors.addGlobalError(new LocalizableError("wniosekError.zasOBezsk.brakPeseluDluznika"));
                }

                // Neither the judgment date nor the arrival date may be later than today. A date
                // equal to today passes, because before is strict.
                if (zasOBezskutecznosci.getDataWyroku() != null)
                    if (DateUtils.dzis().before(zasOBezskutecznosci.getDataWyroku()))
                        errors.addGlobalError(new LocalizableError("wniosekError.zasOBezsk.dataWyroku"));
                if (zasOBezskutecznosci.getDataWplyniecia() != null)
                    if (DateUtils.dzis().before(zasOBezskutecznosci.getDataWplyniecia()))
                        errors.addGlobalError(new LocalizableError("wniosekError.zasOBezsk.dataWplyniecia"));
            } else {
                errors.addGlobalError(new LocalizableError("wniosekError.zasOBezsk.BrakDanych"));
            }
        }
    }

    @Before(stages = {LifecycleStage.BindingAndValidation})
    public void before() throws DAOException {
        // The symbol dictionary is loaded before binding, for the event that renders the
        // disability page and for the event whose failed validation re-renders it.
        if ("piatyKrok".equals(context.getEventName()) || "szostyKrok".equals(context.getEventName())) {
            context.setRequestAttribute("symbole", slowoDAO.znajdzSlowaDlaSlownika("SYMBOL_NIEPELNOSPRAWNOSCI"));
        }
    }

    /* Metoda, wyświetlająca formularz 5 */
    public Resolution piatyKrok() throws DAOException, SQLException {
        List<Osoba> listaNiepelnospr = new ArrayList<Osoba>();
        if (osobyWniosek != null) {
            // A copy reloads the source application's decisions, keyed by person, and marks each
            // of their stored symbols as ticked in symboleNiepelnosprawnosci.
            if (kopia) {
                List<OrzeczenieNiepelnosprawnosc> onList = orzeczenieNiepelnosprawnoscDAO.listaOrzeczenWniosku(wniosek.getId());
                for (OrzeczenieNiepelnosprawnosc onTmp : onList) {
                    listaNiepelnospr.add(onTmp.getOsoba());
                    if (orzeczNiepelnospr == null) {
                        orzeczNiepelnospr = new HashMap<>();
                    }
                    orzeczNiepelnospr.put(onTmp.getIdOsoby(), onTmp);

                    List<SymbolNiepelnosprawnosci> znajdzDlaOrzeczenia = symbolNiepelnosprawnosciDAO.znajdzDlaOrzeczenia(onTmp.getId());
                    if (znajdzDlaOrzeczenia != null && znajdzDlaOrzeczenia.size() > 0) {
                        Map<Integer, Boolean> wewnetrzna = new HashMap<>();
                        for (SymbolNiepelnosprawnosci sn : znajdzDlaOrzeczenia) {
                            wewnetrzna.put(sn.getIdSymbolu(), true);
                        }
                        symboleNiepelnosprawnosci.put(onTmp.getIdOsoby(), wewnetrzna);
                    }
                }
            } else for (Integer idOsoby : osobyWniosek.keySet()) {
                WniosekOsoba wniosekOsoba = osobyWniosek.get(idOsoby);
                // The relationship code must equal 7205, 7206 or 7207 in full, because matches
                // tests the whole string. A code such as "72050" does not match.
                if (wniosekOsoba.getStopienPokrewienstwa() != null && wniosekOsoba.getStopienPokrewienstwa().matches("7205|7206|7207")) {
                    Osoba osobaNiep = osobaDAO.znajdzPoId(idOsoby);
                    listaNiepelnospr.add(osobaNiep);
                }
            }
            Collections.sort(listaNiepelnospr, WniosekComparator.getListaCzlonkowComparator());
        }
        // The list is stored even when osobyWniosek is null, in which case it is empty.
        context.setSessionAttribute("listaNiepelnospr", listaNiepelnospr);
        return new ForwardResolution("/jsp/wniosek/dodawanie_5.jsp");
    }

    // Runs on szostyKrok and checks each entitled person on the application against the decision
    // bound for that person from page 5.
    @ValidationMethod(on = "szostyKrok")
    public void WalidujPiatyKrok(ValidationErrors errors) throws DAOException {
        if (osobyWniosek != null) {
            for (Integer idOsoby : osobyWniosek.keySet()) {
                WniosekOsoba wnOs = osobyWniosek.get(idOsoby);
                if (wnOs.getCzyUprawniony()) {
                    Osoba osobaWn = osobaDAO.znajdzPoId(idOsoby);

                    OrzeczenieNiepelnosprawnosc orzeczenie = null;
                    if (orzeczNiepelnospr != null) {
                        orzeczenie = orzeczNiepelnospr.get(osobaWn.getId());
                    }

                    // The result code comes from WniosekWalidator. Codes 1 and 2 pass, and code 3
                    // adds an error naming the person by surname and first name.
                    Integer wynik = WniosekWalidator.sprawdzOrzeczenia(osobaWn, orzeczenie, wnOs, wniosek);

                    switch (wynik) {
                        case 1:
                            break;
                        case 2:
                            break;
                        case 3:
                            errors.addGlobalError(new LocalizableError("wniosekError.BrakWymganychDat", osobaWn.getNazwisko(), osobaWn.getImie()));
                            break;
                    }
                }
            }
        }
    }

    /* Metoda, wyświetlająca formularz 6 */
    public Resolution szostyKrok() throws DAOException {
        if (dokumentyWniosek == null) {
            dokumentyWniosek = new HashMap<String, Slowo>();
        }
        if (kopia) {
            // A failure while loading the copied documents is logged, and the page still renders
            // with whatever was added before the failure. Documents are keyed by code, so loading
            // them again overwrites earlier entries instead of duplicating them.
            try {
                List<Slowo> listaDokumentowWniosku = slowoDAO.znajdzDokumentyWniosek(wniosek.getId());
                for (Slowo tmp : listaDokumentowWniosku) {
                    tmp.setAktywny(true);
                    dokumentyWniosek.put(tmp.getKod(), tmp);
                }
            } catch (Exception ex) {
                log.error(ex);
            }
        }
        return new ForwardResolution("/jsp/wniosek/dodawanie_6.jsp");
    }

    /* Metoda, wyświetlająca formularz sprawdzania szostego kroku */
    public Resolution sprawdzSzostyKrok() throws DAOException {
        ValidationErrors errors = new ValidationErrors();
        List<Slowo> listaDokumentow = new ArrayList<Slowo>();

        // listaDokumentow is handed in empty. The same list is then stored in the session as
        // dokumentyWniosekForm, where preBind reads it on the next request.
        List<String> listaNieDolaczDok = wniosekDAO.dajBrakujaceDokumenty(listaDokumentow, wniosek, zasOBezskutecznosci, dluznicy, osobyWniosek, dokumentyWniosek);
        if (!listaNieDolaczDok.isEmpty()) {
            errors.add("brakujaceDokumenty", new LocalizableError("wniosek.dokument.WiadOgOBledach"));
            // One general error is followed by one error per missing code. Each message key is
            // "wniosek.dokument" joined directly to the code, so code "12" gives the key
            // "wniosek.dokument12".
            for (String kodDok : listaNieDolaczDok) {
                errors.add("brakujaceDokumenty", new LocalizableError("wniosek.dokument" + kodDok));
            }
        } else {
            context.getMessages().add(new LocalizableMessage("wniosek.WszystkieDokPoprawnie"));
        }

        context.setRequestAttribute("dokumentyDolaczone", listaNieDolaczDok);
        if (getContext().getSessionAttribute("dokumentyWniosekForm") != null)
            getContext().removeSessionAttribute("dokumentyWniosekForm");
        getContext().setSessionAttribute("dokumentyWniosekForm", listaDokumentow);
        if (!errors.isEmpty()) context.setValidationErrors(errors);

        // An application that already has an id and is not a copy goes to the edit action's sixth
        // tab. In every other case page 6 is rendered again through szostyKrok.
        if (getWniosek().getId() != null && !kopia) {
            return new ForwardResolution("/WniosekEdycja.action").addParameter("edycja")
                    .addParameter("osoba.id", getOsoba().getId())
                    .addParameter("wniosek.id", getWniosek().getId())
                    .addParameter("zakladka", "tab6");
        }
        return szostyKrok();

    }

    /* Metoda do wstawiania do bazy danych danych wniosku */
    public Resolution zapisz() throws DAOException {
        // These session lists are removed before the transaction starts, so they are gone even
        // when the save fails.
        context.removeSessionAttribute("listaCzlonkow");
        context.removeSessionAttribute("listaNiepelnospr");
        try {
            transaction.start();

            // ustawienia wniosku
            wniosek.setPracownikId(context.getPracownik().getId());
            wniosek.setIdWierzyciela(osoba.getId());
            // When ZLOZONY is chosen but no certificate was given, the status is lowered to
            // ZAREJESTEROWANY_DO_UZUPELNIENIA_DANYCH.
            if (StatusWniosku.ZLOZONY.getValue().equals(wniosek.getStatus()) && czyZasOBezsk) {
                wniosek.setStatus(StatusWniosku.ZAREJESTEROWANY_DO_UZUPELNIENIA_DANYCH.getValue());
            }
            wniosek.setDataZmianyStatusu(DateUtils.dzis());
            wniosek.setKtoZmienilStatus(context.getPracownik().getId());
            // Holding the WniosekSynch class lock around pobierzIZwieksz keeps concurrent saves in
            // this process from reading the same counter value. The final number is drawn here,
            // before the row is inserted, in place of the preview number from pierwszyKrok.
            synchronized (WniosekSynch.class) { // synchronizacja dostępu do tabeli autonumerów
                Autonumer autonumer = autonumerDAO.pobierzIZwieksz(Autonumer.Nazwa.WNIOSEK);
                Date now = new Date(System.currentTimeMillis());
                wniosek.setNr(autonumer.getWartoscF(now));
            }
            // This local idWniosku hides the field that holds the copied application's id. Every
            // link below uses the id of the newly inserted row.
            Integer idWniosku = wniosekDAO.wstaw(wniosek);
            // numer keeps the number the row was inserted with, so the Sprawa title and marking
            // use the inserted number.
            String numer = wniosek.getNr();

            // A journal entry records the insert under the employee's id and the new number.
            dziennikDAO.dodajWpis(context.getPracownik().getId(), idWniosku,
                    TypObiektu.WNIOSEK, wniosek.getNr(), TypOperacji.DODAWANIE);

            // ustawienie dluznika i zasiadczenia o bezskutecznosci egzekucji
            // krok 4
            if (zasOBezskutecznosci != null && !czyZasOBezsk) {
                Osoba dluznik = osobaDAO.znajdzPoId(zasOBezskutecznosci.getIdDluznika());

                // The foreign document is stored when the debtor's stored type equals the
                // submitted type (BRAK if none was submitted) or the stored number is empty. A
                // PESEL is written only when the stored one is null, all eleven zeros, or
                // whitespace only.
                if (dluznik != null && !"500".equals(dluznik.getObywatelstwo())) {
                    if (dluznik.getTypDokCudzoziemca() == MoreObjects.firstNonNull(typDokCudzoziemca, TypDokumentuCudzoziemca.BRAK) || Strings.isNullOrEmpty(dluznik.getNrDokCudzoziemca())) {
                        dluznik.setTypDokCudzoziemca(typDokCudzoziemca);
                        dluznik.setNrDokCudzoziemca(nrDokCudzoziemca);
                        osobaDAO.aktualizuj(dluznik);
                    }
                } else if (dluznik != null && (dluznik.getPesel() == null || dluznik.getPesel().equals("00000000000") || dluznik.getPesel().matches("\\s*"))) {
                    dluznik.setPesel(peselDluznika);
                    osobaDAO.aktualizuj(dluznik);
                }

                // The certificate is linked to the new application. Its generated id then links
                // every covered person, with the map key as idOsoby and the certificate's debtor
                // as idDluznika.
                zasOBezskutecznosci.setIdWniosku(idWniosku);
                Integer idZasOBezskutecznosci = zaswiadczenieBezskutecznoscDAO.wstaw(zasOBezskutecznosci);

                if (osobyZaswiadBezskut != null) {
                    for (Integer idOsoby : osobyZaswiadBezskut.keySet()) {
                        ZaswiadczenieOsoba zaswiadOsoba = osobyZaswiadBezskut.get(idOsoby);
                        zaswiadOsoba.setIdZaswiadczenia(idZasOBezskutecznosci);
                        zaswiadOsoba.setIdOsoby(idOsoby);
                        zaswiadOsoba.setIdDluznika(zasOBezskutecznosci.getIdDluznika());
                        zasOsobaDAO.wstaw(zaswiadOsoba);
                    }
                }
            }
            // powiazanie wniosku i osoby z wniosku
            // krok 2
            if (osobyWniosek != null) {
                for (Integer idOsoby : osobyWniosek.keySet()) {
                    WniosekOsoba wniosekOsoba = new WniosekOsoba();

                    wniosekOsoba = osobyWniosek.get(idOsoby);
                    wniosekOsoba.setIdWniosku(idWniosku);
                    wniosekOsoba.setIdOsoby(idOsoby);
                    wniosekOsobaDAO.wstaw(wniosekOsoba);
                }
            }

            // dodanie Zas o dochodach
            if (dochody != null) {
                for (Integer idOsoby : dochody.keySet()) {
                    ZaswiadczenieDochodowe zaswiadczenie = new ZaswiadczenieDochodowe();
                    zaswiadczenie = dochody.get(idOsoby);
                    // The tax year is the benefit period as an integer minus one, so
                    // okresZasilkowy "2015" gives "2014". A null or non-numeric period throws, and
                    // the transaction rolls back.
                    zaswiadczenie.setRokPodatkowy((new Integer(wniosek.getOkresZasilkowy()) - 1) + "");
                    zaswiadczenie.setIdWniosku(idWniosku);
                    zaswiadczenie.setIdOsoby(idOsoby);

                    Integer idZaswiadczeniaDochodowego = zaswiadczenieDochodoweDAO.wstaw(zaswiadczenie);

                    if (dochodyInne != null) {
                        for (String str : dochodyInne.keySet()) {
                            ZasDochodoweDochodInny tmp = new ZasDochodoweDochodInny();
                            tmp = dochodyInne.get(str);
                            if (zaswiadczenie.getIdOsoby().equals(tmp.getIdOsoby())) {
                                tmp.setIdZasDochodowego(idZaswiadczeniaDochodowego);
                                zasDochodoweDochodInnyDAO.wstaw(tmp);
                            }
                        }
                    }

                    if (dochodyUzyskane != null) {
                        for (String str : dochodyUzyskane.keySet()) {
                            ZasDochodoweDochodUzyskany tmp = new ZasDochodoweDochodUzyskany();
                            tmp = dochodyUzyskane.get(str);
                            if (zaswiadczenie.getIdOsoby().equals(tmp.getIdOsoby())) {
                                tmp.setIdZasDochodowego(idZaswiadczeniaDochodowego);
                                zasDochodoweDochodUzyskanyDAO.wstaw(tmp);
                            }
                        }
                    }

                    if (dochodyUtracone != null) {
                        for (String str : dochodyUtracone.keySet()) {
                            ZasDochodoweDochodUtracony tmp = new ZasDochodoweDochodUtracony();
                            tmp = dochodyUtracone.get(str);
                            if (zaswiadczenie.getIdOsoby().equals(tmp.getIdOsoby())) {
                                tmp.setIdZasDochodowego(idZaswiadczeniaDochodowego);
                                zasDochodoweDochodUtraconyDAO.wstaw(tmp);
                            }
                        }
                    }

                }
            }

            // dodanie orzeczenie osoby niepelnosprawnej
            // krok 5
            if (orzeczNiepelnospr != null) {
                for (Integer idOsoby : orzeczNiepelnospr.keySet()) {
                    OrzeczenieNiepelnosprawnosc orzeczenie = new OrzeczenieNiepelnosprawnosc();
                    orzeczenie = orzeczNiepelnospr.get(idOsoby);
                    orzeczenie.setIdWniosku(idWniosku);
                    orzeczenie.setIdOsoby(idOsoby);
                    // wstawienie orzeczen
                    orzeczenieDAO.wstaw(orzeczenie);

                    if (symboleNiepelnosprawnosci != null && symboleNiepelnosprawnosci.size() > 0) {
                        Map<Integer, Boolean> zaznaczone = symboleNiepelnosprawnosci.get(idOsoby);

                        if (zaznaczone != null) {
                            for (Integer idSlowa : zaznaczone.keySet()) {
                                Boolean czyWybrano = zaznaczone.get(idSlowa);
                                if (czyWybrano != null && czyWybrano) {
                                    // Symbols are saved only for decisions with a degree that is
                                    // set and not "00", so ticks on other decisions are dropped.
                                    if (orzeczenie.getStopienNiepelnospr() != null
                                            && !"00".equals(orzeczenie.getStopienNiepelnospr())) {
                                        SymbolNiepelnosprawnosci s = new SymbolNiepelnosprawnosci();
                                        s.setIdOrzeczenia(orzeczenie.getId());
                                        s.setIdSymbolu(idSlowa);
                                        symbolNiepelnosprawnosciDAO.wstaw(s);
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // wstawienie dokumenow do wniosku
            //krok 6
            if (getDokumentyWniosek() != null) {
                for (String idDokumentu : getDokumentyWniosek().keySet()) {
                    WniosekDokument dokWniosek = new WniosekDokument();
                    dokWniosek.setIdWniosku(wniosek.getId());
                    dokWniosek.setKodDokumentu(idDokumentu);
                    dokWniosek.setDataWplyniecia(new Date());
                    wniosekDokDAO.wstaw(dokWniosek);
                }
            }
            // Incomes are calculated from the rows inserted above, so this call must stay after
            // all the income and person inserts.
            wniosekDochodDAO.zapiszDochody(kalkulatorDochodowy.wylicz(idWniosku),wniosek);

            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

            // A case (Sprawa) and its first action are created only when the WNIOSEK_NOWY action
            // type exists. The case is titled with the application date in yyyy-MM-dd form and the
            // number the application was inserted with.
            if (okreslenieCzynnosciMapper.sprawdzCzyIstniejeId(OkreslenieCzynnosci.WNIOSEK_NOWY) > 0) {
                //dodanie sprawy
                Sprawa sprawa = new Sprawa();
                sprawa.setData(wniosek.getDataWniosku());
                sprawa.setOznaczenieSprawy(numer);
                sprawa.setIdOsoby(wniosek.getIdWierzyciela());
                sprawa.setTytulSprawy("Sprawa z dnia: " + sdf.format(wniosek.getDataWniosku()) + " nr: " + numer);
                sprawaDAO.wstaw(sprawa);

                Czynnosc czynnosc = new Czynnosc();
                // sprawa.getId() is read after the insert, so the action depends on
                // sprawaDAO.wstaw having put the generated id on the Sprawa object.
                czynnosc.setIdSprawy(sprawa.getId());
                czynnosc.setData(wniosek.getDataWniosku());
                czynnosc.setIdWniosku(wniosek.getId());
                czynnosc.setOkreslenieCzynnosci(OkreslenieCzynnosci.WNIOSEK_NOWY);
                czynnosc.setIdPracownika(context.getPracownik().getId());
                czynnoscMapper.wstaw(czynnosc);
            }

            transaction.commit();
        } catch (Exception e) {
            transaction.rollback();
            getContext().getValidationErrors().addGlobalError(new SimpleError("Błąd przy próbie zapisu"));
            throw new DAOException(e);
        }

        return new RedirectResolution("/jsf/wierzyciel/wnioski/listaWnioskow.xhtml").addParameter("osoba", osoba.getId());
    }

    /* Gettery i settery */

    public Osoba getOsoba() {
        return osoba;
    }

    public void setOsoba(Osoba osoba) {
        this.osoba = osoba;
    }

    // Exposes the znajdzPoId field under the property name listaDokumentow.
    public List<Slowo> getListaDokumentow() {
        return znajdzPoId;
    }

    public void setListaDokumentow(List<Slowo> listaDokumentow) {
        this.znajdzPoId = listaDokumentow;
    }

    public Map<Integer, ZaswiadczenieDochodowe> getDochody() {
        return dochody;
    }

    public void setDochody(Map<Integer, ZaswiadczenieDochodowe> dochody) {
        this.dochody = dochody;
    }

    public Wniosek getWniosek() {
        return wniosek;
    }

    public void setWniosek(Wniosek wniosek) {
        this.wniosek = wniosek;
    }

    public List<Osoba> getListaCzlonkow() {
        return listaCzlonkow;
    }

    public void setListaCzlonkow(List<Osoba> listaCzlonkow) {
        this.listaCzlonkow = listaCzlonkow;
    }

    public Map<Integer, WniosekOsoba> getOsobyWniosek() {
        return osobyWniosek;
    }

    public void setOsobyWniosek(Map<Integer, WniosekOsoba> osobyWniosek) {
        this.osobyWniosek = osobyWniosek;
    }

    public Map<Integer, OrzeczenieNiepelnosprawnosc> getOrzeczNiepelnospr() {
        return orzeczNiepelnospr;
    }

    public void setOrzeczNiepelnospr(Map<Integer, OrzeczenieNiepelnosprawnosc> orzeczNiepelnospr) {
        this.orzeczNiepelnospr = orzeczNiepelnospr;
    }

    public ZaswiadczenieBezskutecznosc getZasOBezskutecznosci() {
        return zasOBezskutecznosci;
    }

    public void setZasOBezskutecznosci(ZaswiadczenieBezskutecznosc zasOBezskutecznosci) {
        this.zasOBezskutecznosci = zasOBezskutecznosci;
    }

    public Map<Integer, ZaswiadczenieOsoba> getOsobyZaswiadBezskut() {
        return osobyZaswiadBezskut;
    }

    public void setOsobyZaswiadBezskut(Map<Integer, ZaswiadczenieOsoba> osobyZaswiadBezskut) {
        this.osobyZaswiadBezskut = osobyZaswiadBezskut;
    }

    // The certificates set here are passed only to dajBrakujaceDokumenty when step 6 is checked.
    public void setDluznicy(Map<Integer, ZaswiadczenieBezskutecznosc> dluznicy) {
        this.dluznicy = dluznicy;
    }

    public Map<Integer, ZaswiadczenieBezskutecznosc> getDluznicy() {
        return dluznicy;
    }

    // Keys are document codes, and they are what zapisz turns into document rows.
    public void setDokumentyWniosek(Map<String, Slowo> dokumentyWniosek) {
        this.dokumentyWniosek = dokumentyWniosek;
    }

    public Map<String, Slowo> getDokumentyWniosek() {
        return dokumentyWniosek;
    }

    public void setNiepelOrzeczDodaj(boolean niepelOrzeczDodaj) {
        this.niepelOrzeczDodaj = niepelOrzeczDodaj;
    }

    public boolean isNiepelOrzeczDodaj() {
        return niepelOrzeczDodaj;
    }

    // preBind calls this with the list taken from the session, which is null before step 6 has
    // been checked.
    public void setDokumentyWniosekForm(List<Slowo> dokumentyWniosekForm) {
        this.dokumentyWniosekForm = dokumentyWniosekForm;
    }

    public List<Slowo> getDokumentyWniosekForm() {
        return dokumentyWniosekForm;
    }


    public String getPeselDluznika() {
        return peselDluznika;
    }

    public void setPeselDluznika(String peselDluznika) {
        this.peselDluznika = peselDluznika;
    }

    public ZaswiadczenieDochodowe getDochodyLacznie() {
        return dochodyLacznie;
    }

    public void setDochodyLacznie(ZaswiadczenieDochodowe dochodyLacznie) {
        this.dochodyLacznie = dochodyLacznie;
    }

    public boolean isCzyZasOBezsk() {
        return czyZasOBezsk;
    }

    // When true, step 4 validation and the certificate insert are skipped, and a ZLOZONY status is
    // lowered when the application is saved.
    public void setCzyZasOBezsk(boolean czyZasOBezsk) {
        this.czyZasOBezsk = czyZasOBezsk;
    }

    public String getObywatelstwo() {
        return obywatelstwo;
    }

    // A value other than "500" switches step 4 to the foreign-document checks for the debtor.
    public void setObywatelstwo(String obywatelstwo) {
        this.obywatelstwo = obywatelstwo;
    }

    public TypDokumentuCudzoziemca getTypDokCudzoziemca() {
        return typDokCudzoziemca;
    }

    public void setTypDokCudzoziemca(TypDokumentuCudzoziemca typDokCudzoziemca) {
        this.typDokCudzoziemca = typDokCudzoziemca;
    }

    public String getNrDokCudzoziemca() {
        return nrDokCudzoziemca;
    }

    public void setNrDokCudzoziemca(String nrDokCudzoziemca) {
        this.nrDokCudzoziemca = nrDokCudzoziemca;
    }

    public DaneUzytkownika getDaneUzytkownika() {
        return daneUzytkownika;
    }

    public void setDaneUzytkownika(DaneUzytkownika daneUzytkownika) {
        this.daneUzytkownika = daneUzytkownika;
    }

    public List<ZaswiadczenieDochodowe> getLista() {
        return lista;
    }

    public void setLista(List<ZaswiadczenieDochodowe> lista) {
        this.lista = lista;
    }

    public Map<String, ZasDochodoweDochodInny> getDochodyInne() {
        return dochodyInne;
    }

    public void setDochodyInne(Map<String, ZasDochodoweDochodInny> dochodyInne) {
        this.dochodyInne = dochodyInne;
    }

    public Map<String, ZasDochodoweDochodUzyskany> getDochodyUzyskane() {
        return dochodyUzyskane;
    }

    public void setDochodyUzyskane(Map<String, ZasDochodoweDochodUzyskany> dochodyUzyskane) {
        this.dochodyUzyskane = dochodyUzyskane;
    }

    public Map<String, ZasDochodoweDochodUtracony> getDochodyUtracone() {
        return dochodyUtracone;
    }

    public void setDochodyUtracone(Map<String, ZasDochodoweDochodUtracony> dochodyUtracone) {
        this.dochodyUtracone = dochodyUtracone;
    }

    public List<WniosekDochod> getPodzialDochodow() {
        return podzialDochodow;
    }

    public void setPodzialDochodow(List<WniosekDochod> podzialDochodow) {
        this.podzialDochodow = podzialDochodow;
    }

    public Map<Integer, Map<Integer, Boolean>> getSymboleNiepelnosprawnosci() {
        return symboleNiepelnosprawnosci;
    }

    // Replacing the map also replaces the symbols loaded for a copy in piatyKrok. zapisz reads
    // whatever map is set here.
    public void setSymboleNiepelnosprawnosci(Map<Integer, Map<Integer, Boolean>> symboleNiepelnosprawnosci) {
        this.symboleNiepelnosprawnosci = symboleNiepelnosprawnosci;
    }

}
