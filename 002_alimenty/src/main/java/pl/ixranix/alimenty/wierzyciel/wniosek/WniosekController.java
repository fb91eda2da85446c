/*
 * Holds the editing state and page listeners for one Wniosek of the person in osoba: the people on
 * it, their income certificates, their disability rulings, a certificate about a debtor and the
 * chosen documents. Values arrive through injected @Param fields and the Lombok accessors, and
 * each listener reshapes the related lists after an edit. osobyNaWniosku is the master list, and
 * osobyZaswiadczenia and orzeczeniaONiepelnosprawnosci are rebuilt from it while keeping entries
 * already typed in for the same person. Gained and lost incomes are kept in flat lists and
 * reattached to each person's certificate by ustawDochodyUzyskaneUtracone. Problems are reported
 * through OmniFaces Messages, not exceptions. The protected helpers such as ustawDane are not
 * called here and are left to subclasses.
 */
package pl.ixranix.alimenty.wierzyciel.wniosek;

import com.google.common.collect.Maps;
import com.google.common.collect.Ordering;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.time.Year;
import java.time.temporal.TemporalAdjusters;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;

import javax.inject.Inject;

import lombok.Getter;
import lombok.Setter;
import lombok.extern.log4j.Log4j2;

import org.omnifaces.cdi.Param;
import org.omnifaces.util.Messages;
import org.primefaces.event.SelectEvent;
import org.threeten.extra.Months;

import pl.ixranix.alimenty.dao.KomornikDAO;
import pl.ixranix.alimenty.dao.OrzeczenieNiepelnosprawnoscDAO;
import pl.ixranix.alimenty.dao.OsobaDAO;
import pl.ixranix.alimenty.dao.ParametryObliczDAO;
import pl.ixranix.alimenty.dao.SlowoDAO;
import pl.ixranix.alimenty.dao.SymbolNiepelnosprawnosciDAO;
import pl.ixranix.alimenty.dao.WniosekDAO;
import pl.ixranix.alimenty.dao.WniosekOsobaDAO;
import pl.ixranix.alimenty.dao.ZaswiadczenieDochodoweDAO;
import pl.ixranix.alimenty.dao.ZaswiadczenieOsobaDAO;
import pl.ixranix.alimenty.generic.integracja.cdi.DaneUzytkownikaProducer;
import pl.ixranix.alimenty.generic.stateMachines.WniosekStatusSM;
import pl.ixranix.alimenty.mapper.ZaswiadczenieBezskutecznoscMapper;
import pl.ixranix.alimenty.model.DaneUzytkownika;
import pl.ixranix.alimenty.model.Komornik;
import pl.ixranix.alimenty.model.OrzeczenieNiepelnosprawnosc;
import pl.ixranix.alimenty.model.Osoba;
import pl.ixranix.alimenty.model.Slowo;
import pl.ixranix.alimenty.model.Wniosek;
import pl.ixranix.alimenty.model.WniosekOsoba;
import pl.ixranix.alimenty.model.ZasDochodoweDochodInny;
import pl.ixranix.alimenty.model.ZasDochodoweDochodUtracony;
import pl.ixranix.alimenty.model.ZasDochodoweDochodUzyskany;
import pl.ixranix.alimenty.model.ZasDochodoweRyczalt;
import pl.ixranix.alimenty.model.ZaswiadczenieBezskutecznosc;
import pl.ixranix.alimenty.model.ZaswiadczenieDochodowe;
import pl.ixranix.alimenty.model.ZaswiadczenieOsoba;
import pl.ixranix.alimenty.model.enums.RodzajRyczaltu;
import pl.ixranix.alimenty.model.enums.StawkaPodatku;
import pl.ixranix.alimenty.model.enums.StopienPokrewienstwaZUprawnionym;
import pl.ixranix.alimenty.model.enums.TypDokumentuCudzoziemca;
import pl.ixranix.alimenty.model.enums.TypSlownika;
import pl.ixranix.alimenty.service.Ryczalt;
import pl.ixranix.alimenty.utils.DateUtils;
import pl.ixranix.alimenty.utils.Dialog;
import pl.ixranix.alimenty.utils.DlugDluznika;
import pl.ixranix.alimenty.utils.NumberUtils;
import pl.ixranix.alimenty.utils.SlownikUtils;
import pl.ixranix.alimenty.utils.swiadczeniaAlimenty.SwiadczenieUtil;
import pl.ixranix.alimenty.utils.time.JavaLocalDate;
import pl.ixranix.alimenty.utils.time.JodaLocalDate;

@Log4j2
public abstract class WniosekController {

    @Inject
    protected WniosekDAO wniosekDAO;
    @Inject
    protected WniosekOsobaDAO wniosekOsobaDAO;
    @Inject
    protected OsobaDAO osobaDAO;
    @Inject
    protected KomornikDAO komornikDAO;
    @Inject
    protected WniosekStatusSM wniosekStatusSM;
    @Inject
    protected ZaswiadczenieBezskutecznoscMapper zaswiadczenieBezskutecznoscDAO;
    @Inject
    protected ZaswiadczenieOsobaDAO zaswiadczenieOsobaDAO;
    @Inject
    protected OrzeczenieNiepelnosprawnoscDAO orzeczenieNiepelnosprawnoscDAO;
    @Inject
    protected SymbolNiepelnosprawnosciDAO symbolNiepelnosprawnosciDAO;
    @Inject
    protected SlowoDAO slowoDAO;
    @Inject
    protected SlownikUtils slownikUtils;
    @Inject
    protected SwiadczenieUtil swiadczenieUtil;
    @Inject
    protected ParametryObliczDAO parametryObliczDAO;
    @Inject
    protected ZaswiadczenieDochodoweDAO zaswiadczenieDochodoweDAO;
    @Inject
    protected Ryczalt ryczaltService;
    @Inject
    protected WalidacjaWniosku walidacjaWniosku;
    @Inject
    protected WniosekWalidator wniosekWalidator;
    @Inject
    @DaneUzytkownikaProducer.DaneOPS
    protected DaneUzytkownika daneUzytkownika;
    @Inject
    private Dialog dialog;

    @Inject
    private KalkulatorDochodowWniosku kalkulatorDochodowWniosku;

    @Getter
    @Setter
    @Inject
    @Param
    protected Osoba osoba;
    @Getter
    @Setter
    @Inject
    @Param
    protected Wniosek wniosek;
    @Getter
    @Setter
    @Inject
    @Param
    protected boolean czyAktualizacja;
    @Getter
    @Setter
    protected Integer sposobNumeracji;
    @Getter
    protected String proponowanyNumerWniosku;
    @Getter
    @Setter
    protected List<WniosekOsoba> osobyNaWniosku;
    @Getter
    @Setter
    protected boolean czyDodacZaswiadczeniePozniej;
    @Getter
    @Setter
    protected ZaswiadczenieBezskutecznosc zaswiadczenie;
    @Getter
    @Setter
    protected List<ZaswiadczenieOsoba> osobyZaswiadczenia;
    @Getter
    @Setter
    protected String pesel;
    @Getter
    @Setter
    protected TypDokumentuCudzoziemca typDokumentuCudzoziemca;
    @Getter
    @Setter
    protected String nrDokumentuCudzoziemca;
    @Getter
    @Setter
    protected List<OrzeczenieNiepelnosprawnosc> orzeczeniaONiepelnosprawnosci;
    /**
     * Disability symbol codes chosen for each person, keyed by person id; the listeners create an
     * empty list for each ruling, so stopienNiepelnosprawnosciListener can clear it.
     */
    @Getter
    @Setter
    protected Map<Integer, List<Integer>> symboleNiepelnosprawnosciWgOsob;
    /**
     * Selected document codes keyed by category code; the list under KOD_KATEGORII_ZALACZNIKI is
     * edited in place by czyDodacZaswiadczeniePozniejListener, so it must exist and be mutable.
     */
    @Getter
    @Setter
    protected Map<String, List<String>> wybraneDokumentyWgKategorii;
    /**
     * Set by dataWnioskuOkresZasilkowyListener from the DAO query for the current date and period;
     * it stays false until that listener first runs.
     */
    @Getter
    private boolean czyJestWniosekZDataIOkresemDlaWierzyciela;
    @Getter
    @Setter
    protected List<ZaswiadczenieDochodowe> dochody;
    @Getter
    @Setter
    protected List<ZasDochodoweDochodUzyskany> dochodyUzyskane = new ArrayList<>();
    @Getter
    @Setter
    protected List<ZasDochodoweDochodUtracony> dochodyUtracone = new ArrayList<>();
    @Getter
    @Setter
    protected Integer idWnioskuDoPodpowiedzaniaDochodow;
    /**
     * Marks which people take part in podzielPodatek; a person missing from the map counts the
     * same as one mapped to false.
     */
    @Getter
    protected Map<Osoba, Boolean> czyDzielicPodatek = new HashMap<>();
    @Getter
    protected Map<String, Double> parametryDochodu;
    @Getter
    protected Double kryteriumDochodowy;
    @Getter
    private BigDecimal dochodMiesiecznyNaOsobeBezUzyskUtrac;
    @Getter
    protected List<Wniosek> wnioskiOsoby;
    @Getter
    private List<Slowo> statusyWniosku;
    @Getter
    protected List<Komornik> komornicy;
    @Getter
    private List<Komornik> sady;
    @Getter
    private List<Osoba> dluznicy;
    @Getter
    private List<Slowo> symboleNiepelnosprawnosci;
    @Getter
    private Map<String, List<Slowo>> dokumentyWgKategorii;
    @Getter
    protected List<Slowo> kategoriiDokumentow;
    @Getter
    private List<Slowo> powodUtratyDochodu = new ArrayList<>();
    @Getter
    private List<Slowo> powodUzyskaniaDochodu = new ArrayList<>();
    @Getter
    private List<Slowo> rodzajDochoduBezPodatku = new ArrayList<>();
    @Getter
    protected Set<StawkaPodatku> stawkiPodatku;

    /**
     * Instance constants; czyDodacZaswiadczeniePozniejListener uses the same values as literals,
     * so a change here must also be made there.
     */
    protected final String KOD_ZASWIADCZENIA_O_BEZSKUTECZNOSCI = "705";
    protected final String KOD_KATEGORII_ZALACZNIKI = "70";

    /**
     * Runs when the date or period changes: first it reloads the date-bound dictionaries, then it
     * asks the DAO about this person's applications using the id, date and period of the current
     * one.
     */
    public void dataWnioskuOkresZasilkowyListener() {
        Map<String, Object> params = new HashMap<>();
        params.put("idWierzyciela", osoba.getId());
        params.put("idWniosku", wniosek.getId());
        params.put("dataWniosku", wniosek.getDataWniosku());
        params.put("okresZasilkowy", wniosek.getOkresZasilkowy());
        ustawSlowaNaDzien(wniosek.getDataWniosku());
        czyJestWniosekZDataIOkresemDlaWierzyciela = wniosekDAO.czyJestWniosekZDataIOkresemDlaWierzyciela(params);
    }

    public void sposobNumeracjiListener() {
        // 0 - numer aktualizowanego wniosku, 1 - numer nadawany automatycznie
        if (Objects.equals(sposobNumeracji, 0)) {
            wniosek.setNr(wniosek.getAktulizowanyWniosek().getNr());
        }
        // Any value other than 0 or 1, including null, leaves nr as it is; 0 needs
        // getAktulizowanyWniosek to be non-null.
        if (Objects.equals(sposobNumeracji, 1)) {
            // The "$auto" marker is stored in place of a real number.
            wniosek.setNr("$auto");
        }
    }

    public void statusWnioskuListener() {
        // dataPrzekazania is kept only while the status equals "09"; any other status, null
        // included, clears it.
        if (!Objects.equals(wniosek.getStatus(), "09")) {
            wniosek.setDataPrzekazania(null);
        }
    }

    public void rodzajWnioskodawcyListener() {
        // Only the entry whose id equals osoba's gets a new degree: "701" as rodzajWnioskodawcy
        // gives DZIECKO_UPRAWNIONY_WNIOSKODAWCA, any other value gives RODZIC_WNIOSKODAWCA; if
        // osoba is not on the list, nothing changes.
        osobyNaWniosku.stream()
                .filter(o -> o.getIdOsoby().equals(osoba.getId()))
                .findAny()
                .ifPresent(o -> o.setStopienPokrewienstwa(Objects.equals(wniosek.getRodzajWnioskodawcy(), "701")
                        ? StopienPokrewienstwaZUprawnionym.DZIECKO_UPRAWNIONY_WNIOSKODAWCA
                        : StopienPokrewienstwaZUprawnionym.RODZIC_WNIOSKODAWCA));
        // The certificate list is rebuilt because the degree change can alter which entries count.
        ustawOsobyZaswiadczenia();
    }

    public void stopienPokrewienstwaListener(WniosekOsoba osobaUprawniona) {
        // School type and end of study only apply to a child on the application, so they are
        // cleared for anyone else.
        if (!osobaUprawniona.isDzieckoNaWniosku()) {
            osobaUprawniona.setRodzajSzkoly(null);
            osobaUprawniona.setDataKoncaNauki(null);
        }
        // The order matters: the rulings are rebuilt for children first, and only then does
        // symboleNiepelnosprawnosciWgOsob add empty symbol lists for any new ruling.
        ustawOsobyZaswiadczenia();
        orzeczeniaONiepelnosprawnosci();
        symboleNiepelnosprawnosciWgOsob();
    }

    public void otworzOkienkoWyboruOsoby() {
        // The dialog lists people for the family whose head is osoba; the two close handlers below
        // read the chosen Osoba from the SelectEvent.
        Dialog.Params params = new Dialog.Params()
                .setting("width", "90%")
                .setting("height", "600px")
                .param("glowaRodziny", osoba.getId());
        dialog.open("/jsf/listaOsobDialog", params);
    }

    public void obsluzZamkniecieOkienkaWyboruOsoby(SelectEvent selectEvent) {
        Osoba osoba = (Osoba) selectEvent.getObject();
        // A null object means the dialog closed without a choice, so nothing is changed and no
        // message is shown.
        if (osoba == null) {
            return;
        }
        // Duplicates are found with Osoba.equals, so the same person cannot appear twice on
        // osobyNaWniosku.
        if (osobyNaWniosku.stream().map(WniosekOsoba::getOsoba).anyMatch(o -> o.equals(osoba))) {
            Messages.addGlobalError("Ta osoba znajduje się już na liście osób uprawnionych");
        } else {
            final WniosekOsoba osobaNaWniosku = new WniosekOsoba();
            osobaNaWniosku.setIdOsoby(osoba.getId());
            osobaNaWniosku.setOsoba(osoba);
            osobyNaWniosku.add(osobaNaWniosku);
            // Adding the person rebuilds the rulings and certificate entries so that the new
            // person gets their own.
            zmianaOsobNaWnioskuListener();
            Messages.addGlobalInfo("Osoba została dodana do listy osób uprawnionych");
        }
    }

    public void obsluzZamkniecieOkienkaWyboruOsobyDoDochodow(SelectEvent selectEvent) {
        Osoba osoba = (Osoba) selectEvent.getObject();
        if (osoba == null) {
            return;
        }
        // A person can have at most one income certificate, checked here with Osoba.equals.
        if (dochody.stream().map(ZaswiadczenieDochodowe::getOsoba).anyMatch(o -> o.equals(osoba))) {
            Messages.addGlobalError("Ta osoba znajduje się już na liście dochodów");
        } else {
            // nowyDochod starts with czyUwzgledniac set to true, so the income fields can be
            // filled in right away.
            ZaswiadczenieDochodowe dochod = nowyDochod(osoba);
            dochody.add(dochod);
            Messages.addGlobalInfo("Osoba została dodana do dochodów");
        }
    }

    public void usunOsobeZWniosku(WniosekOsoba wniosekOsoba) {
        osobyNaWniosku.remove(wniosekOsoba);
        // The person's income certificates are matched by id and removed with them.
        dochody.removeIf(d -> Objects.equals(d.getIdOsoby(), wniosekOsoba.getIdOsoby()));
        zmianaOsobNaWnioskuListener();
        Messages.addGlobalInfo("Osoba została usunięta");
    }

    private void zmianaOsobNaWnioskuListener() {
        ustawOrzeczenia();
        ustawOsobyZaswiadczenia();
    }

    public void usunOsobeZDochodow(ZaswiadczenieDochodowe dochod) {
        dochody.remove(dochod);
        // Gained and lost entries are matched by person id, so each of that person's entries is
        // removed as well, not only the certificate.
        dochodyUzyskane.removeIf(du -> Objects.equals(du.getIdOsoby(), dochod.getIdOsoby()));
        dochodyUtracone.removeIf(du -> Objects.equals(du.getIdOsoby(), dochod.getIdOsoby()));
        Messages.addGlobalInfo("Osoba została usunięta z dochodów");
    }

    public void uzupelnijDochodyNaPodstawieWniosku() {
        // With no source id nothing happens; otherwise the current income lists are replaced, not
        // merged.
        if (idWnioskuDoPodpowiedzaniaDochodow != null) {
            Wniosek wniosekDoKopiowania = wniosekDAO.znajdzPoId(idWnioskuDoPodpowiedzaniaDochodow);
            dochody = zaswiadczenieDochodoweDAO.listaZaswiadczenWniosku(idWnioskuDoPodpowiedzaniaDochodow);
            // The flat lists are taken from the loaded certificates so they can be edited on their
            // own; ustawDochodyUzyskaneUtracone later puts them back per person.
            dochodyUzyskane = dochody.stream().flatMap(d -> d.getDochodyUzyskane().stream()).collect(Collectors.toList());
            dochodyUtracone = dochody.stream().flatMap(d -> d.getDochodyUtracone().stream()).collect(Collectors.toList());
            // Ids are cleared on every copied certificate, gained and lost entry, so the copies
            // carry no identity of the source application's records.
            dochody.forEach(d -> d.setId(null));
            dochodyUzyskane.forEach(d -> d.setId(null));
            dochodyUtracone.forEach(d -> d.setId(null));
            // Three other income-related fields of the application are also copied from the source
            // application.
            wniosek.setOplataInstytucje(wniosekDoKopiowania.getOplataInstytucje());
            wniosek.setAlimentySwiadczone(wniosekDoKopiowania.getAlimentySwiadczone());
            wniosek.setUlgaNaDzieci(wniosekDoKopiowania.getUlgaNaDzieci());
        }
    }

    public void czyUwzgledniacDochodListener(ZaswiadczenieDochodowe dochod) {
        // When the income is excluded, every amount and list is reset and the person leaves the
        // tax split; when it is included again, only typInstytucjiPobytu is cleared.
        if (!dochod.getCzyUwzgledniac()) {
            dochod.setKwotaZasOgolne(null);
            dochod.setKwotaZasOgolnePrzychod(null);
            dochod.setKwotaRyczalt(null);
            dochod.setLiczbaHektarow(null);
            dochod.setKwotaHektary(null);
            dochod.setKwotaInne(null);
            dochod.setKwotaPodatku(null);
            dochod.setKwotaSklSpoleczne(null);
            dochod.setKwotaSklZdrOplacone(null);
            dochod.setCzyLiczycSkl(false);
            dochod.setTypRyczaltu(null);
            dochod.setDochodyInne(new ArrayList<>());
            dochod.setRyczalty(new ArrayList<>());
            czyDzielicPodatek.remove(dochod.getOsoba());
        } else {
            dochod.setTypInstytucjiPobytu(null);
        }
    }

    /**
     * Shares the total tax of the opted-in people in proportion to each one's general income,
     * which evens out the tax rate across them.
     */
    public void podzielPodatek() {
        BigDecimal sumaDochodow = BigDecimal.ZERO;
        BigDecimal sumaPodatkow = BigDecimal.ZERO;
        for (ZaswiadczenieDochodowe dochod : dochody) {
            if (czyDzielicPodatek.containsKey(dochod.getOsoba()) && czyDzielicPodatek.get(dochod.getOsoba())) {
                if (dochod.getKwotaZasOgolne() != null) {
                    sumaDochodow = sumaDochodow.add(dochod.getKwotaZasOgolne());
                }
                if (dochod.getKwotaPodatku() != null) {
                    sumaPodatkow = sumaPodatkow.add(dochod.getKwotaPodatku());
                }
            }
        }
        // Example: incomes 30000 and 10000 with taxes 1000 and 3000 give totals 40000 and 4000, so
        // the first becomes 30000*4000/40000=3000.00 and the second 1000.00.
        for (ZaswiadczenieDochodowe dochod : dochody) {
            if (czyDzielicPodatek.containsKey(dochod.getOsoba()) && czyDzielicPodatek.get(dochod.getOsoba())) {
                // A person with no general income, or every opted-in person when the income total
                // is zero, gets a null tax instead of a division by zero.
                BigDecimal podatek = dochod.getKwotaZasOgolne() != null && sumaDochodow.signum() > 0
                        ? dochod.getKwotaZasOgolne().multiply(sumaPodatkow).divide(sumaDochodow, 2, RoundingMode.HALF_UP)
                        : null;
                dochod.setKwotaPodatku(podatek);
            }
        }
    }

    public void dodajDochodInny(ZaswiadczenieDochodowe dochod) {
        ZasDochodoweDochodInny inny = new ZasDochodoweDochodInny();
        // A new other-income entry starts at 12 months.
        inny.setLiczbaMiesiecy(12);
        dochod.getDochodyInne().add(inny);
    }

    public void usunDochodInny(ZaswiadczenieDochodowe dochod, ZasDochodoweDochodInny dochodInny) {
        dochod.getDochodyInne().remove(dochodInny);
    }

    public void dodajRyczalt(ZaswiadczenieDochodowe dochod) {
        dochod.getRyczalty().add(new ZasDochodoweRyczalt());
    }

    public void usunRyczalt(ZaswiadczenieDochodowe dochod, ZasDochodoweRyczalt ryczalt) {
        dochod.getRyczalty().remove(ryczalt);
    }

    public void dodajDochodUzyskany() {
        dochodyUzyskane.add(new ZasDochodoweDochodUzyskany());
    }

    public void usunDochodUzyskany(ZasDochodoweDochodUzyskany dochodUzyskany) {
        dochodyUzyskane.remove(dochodUzyskany);
    }

    public void dodajDochodUtracony() {
        dochodyUtracone.add(new ZasDochodoweDochodUtracony());
    }

    public void usunDochodUtracony(ZasDochodoweDochodUtracony dochodUtracony) {
        dochodyUtracone.remove(dochodUtracony);
    }

    /**
     * Yearly amount from farmland: hectares times the monthly "kwotaHa" parameter times 12,
     * rounded half-up to 2 places; for example 2.5 ha at 300 gives 9000.00.
     */
    public void wyliczKwoteZHektarow(ZaswiadczenieDochodowe dochod) {
        if (dochod.getLiczbaHektarow() != null) {
            // parametryDochodu must hold a "kwotaHa" entry before this runs, since it is unboxed
            // into a double.
            final BigDecimal kwotaHa = BigDecimal.valueOf(parametryDochodu.get("kwotaHa"));
            BigDecimal kwotaZaHektary = dochod.getLiczbaHektarow()
                    .multiply(kwotaHa)
                    .multiply(BigDecimal.valueOf(12)).setScale(2, RoundingMode.HALF_UP);
            dochod.setKwotaHektary(kwotaZaHektary);
        } else {
            dochod.setKwotaHektary(null);
        }
    }

    /**
     * Copies the certificate's totals into a new lost-income entry for the same person: the
     * general, lump-sum and hectare amounts are added into one amount, and tax and contributions
     * are taken over, each passed through NumberUtils.kwota first, for 12 months.
     */
    public void utracDochod(ZaswiadczenieDochodowe dochod) {
        final ZasDochodoweDochodUtracony dochodUtracony = new ZasDochodoweDochodUtracony();
        dochodUtracony.setIdOsoby(dochod.getIdOsoby());
        dochodUtracony.setKwota(NumberUtils.kwota(dochod.getKwotaZasOgolne())
                .add(NumberUtils.kwota(dochod.getKwotaRyczalt()))
                .add(NumberUtils.kwota(dochod.getKwotaHektary())));
        dochodUtracony.setPodatek(NumberUtils.kwota(dochod.getKwotaPodatku()));
        dochodUtracony.setSkladkaSpoleczna(NumberUtils.kwota(dochod.getKwotaSklSpoleczne()));
        dochodUtracony.setSkladkaZdrowotna(NumberUtils.kwota(dochod.getKwotaSklZdrOplacone()));
        dochodUtracony.setLiczbaMiesiecy(12);
        dochodyUtracone.add(dochodUtracony);
    }

    /**
     * Turns a gained income into a lost one with the same amounts and months, starting on the date
     * it was gained.
     */
    public void utracDochodUzyskany(ZasDochodoweDochodUzyskany dochodUzyskany) {
        final ZasDochodoweDochodUtracony dochodUtracony = new ZasDochodoweDochodUtracony();
        dochodUtracony.setIdOsoby(dochodUzyskany.getIdOsoby());
        dochodUtracony.setKwota(dochodUzyskany.getKwota());
        dochodUtracony.setPodatek(dochodUzyskany.getPodatek());
        dochodUtracony.setSkladkaSpoleczna(dochodUzyskany.getSkladkaSpoleczna());
        dochodUtracony.setSkladkaZdrowotna(dochodUzyskany.getSkladkaZdrowotna());
        dochodUtracony.setDataOd(dochodUzyskany.getDataUzyskania());
        // The loss date is set only when both the gain date and the month count are known;
        // otherwise it stays empty.
        if (dochodUzyskany.getDataUzyskania() != null && dochodUzyskany.getLiczbaMiesiecy() != null) {
            dochodUtracony.setDataUtraty(DateUtils.dodajMiesiace(dochodUzyskany.getDataUzyskania(), dochodUzyskany.getLiczbaMiesiecy()));
        }
        dochodUtracony.setLiczbaMiesiecy(dochodUzyskany.getLiczbaMiesiecy());
        dochodyUtracone.add(dochodUtracony);
    }

    public void wyliczRyczalt(ZasDochodoweRyczalt ryczalt) {
        // Every check runs, so the user sees all the missing fields at once.
        if (wniosek.getDochodRokZaswiadczenia() == null) {
            Messages.addGlobalError("Proszę podać rok zaświadczeń dochodowych");
        }
        if (ryczalt.getRodzaj() == null) {
            Messages.addGlobalError("Proszę podać rodzaj ryczaltu");
        }
        if (ryczalt.getRodzaj() == RodzajRyczaltu.RYCZALT_OD_PRZYCHODOW_EWIDENCJONOWANYCH && (ryczalt.getStawkaPodatku() == null || ryczalt.getPrzychod() == null)) {
            Messages.addGlobalError("Proszę podać stawkę podatku oraz kwotę przychodu");
        }
        if (ryczalt.getRodzaj() == RodzajRyczaltu.KARTA_PODATKOWA && ryczalt.getPodatek() == null) {
            Messages.addGlobalError("Proszę podać kwotę podatku");
        }

        // Messages.isEmpty covers every message queued in the current request; this also makes
        // sure the switch below never gets a null rodzaj.
        if (!Messages.isEmpty()) {
            return;
        }

        try {
            switch (ryczalt.getRodzaj()) {
                case RYCZALT_OD_PRZYCHODOW_EWIDENCJONOWANYCH:
                    // The certificate year is a string and is parsed here; a value that is not a
                    // number ends in the catch below, together with any failure of the service.
                    ryczalt.setKwotaDochodu(ryczaltService.dochodDlaStawki(Year.of(Integer.parseInt(wniosek.getDochodRokZaswiadczenia())), ryczalt.getStawkaPodatku(), ryczalt.getPrzychod()));
                    break;
                case KARTA_PODATKOWA:
                    ryczalt.setKwotaDochodu(ryczaltService.dochodDlaKarty(Year.of(Integer.parseInt(wniosek.getDochodRokZaswiadczenia())), ryczalt.getPodatek()));
                    break;
                // Other kinds leave kwotaDochodu unchanged.
                default:
                    break;
            }
        } catch (Exception e) {
            log.error(e, e);
            // A flash message is used, so the error survives a redirect.
            Messages.addFlashGlobalError("Nie udało się ustalić kwoty dochody z ryczałtu dla podanych parametrów oraz roku: {0}", wniosek.getDochodRokZaswiadczenia());
        }
    }

    /**
     * The whole calculation is done by KalkulatorDochodowWniosku; here the results are split
     * between this field and three fields of the application.
     */
    public void obliczDochody() {
        final KalkulatorDochodowWniosku.PoliczoneDochody policzoneDochody =
                kalkulatorDochodowWniosku.policz(wniosek, dochody, dochodyUzyskane, dochodyUtracone);
        dochodMiesiecznyNaOsobeBezUzyskUtrac = policzoneDochody.getDochodMiesiecznyNaOsobeBezUzyskUtrac();
        wniosek.setDochodUzyskany(policzoneDochody.getDochodUzyskanyMiesiecznie());
        wniosek.setDochodUtracony(policzoneDochody.getDochodUtraconyMiesiecznie());
        wniosek.setDochodNaOsobe(policzoneDochody.getDochodMiesiecznyNaOsobe());
    }

    public void policzLiczbeMiesiecyDochoduUzyskanego(ZasDochodoweDochodUzyskany dochodUzyskany) {
        LocalDate dataUzyskania = JavaLocalDate.fromNullable(dochodUzyskany.getDataUzyskania());
        if (dataUzyskania != null) {
            // The count starts with the month of gaining, whatever its day.
            dataUzyskania = dataUzyskania.withDayOfMonth(1);
            LocalDate koniecRoku = dataUzyskania.with(TemporalAdjusters.lastDayOfYear());
            LocalDate tenMiesiac = LocalDate.now().with(TemporalAdjusters.lastDayOfMonth());
            // The count ends at the earlier of the year's end and the end of the current month: a
            // gain on 15 March in a past year runs from 1 March to 1 January, which is 10 months;
            // in the current year with June as the current month, it is 4 months.
            LocalDate miesiacDo = Ordering.natural().<LocalDate>min(koniecRoku, tenMiesiac);
            int miesiace = Months.between(dataUzyskania, miesiacDo.plusDays(1)).getAmount();
            // A gain date after the current month gives zero or fewer months, which is stored as
            // null.
            dochodUzyskany.setLiczbaMiesiecy(miesiace > 0 ? miesiace : null);
        } else {
            dochodUzyskany.setLiczbaMiesiecy(null);
        }
    }

    public void policzLiczbeMiesiecyDochoduUtraconego(ZasDochodoweDochodUtracony dochodUtracony) {
        if (dochodUtracony.getDataOd() != null && dochodUtracony.getDataUtraty() != null) {
            // One is added to the helper's result; if the total is zero or below, null is stored.
            int miesiace = DateUtils.miesiaceOdDoBezZamiany(dochodUtracony.getDataOd(), dochodUtracony.getDataUtraty()).intValue() + 1;
            dochodUtracony.setLiczbaMiesiecy(miesiace > 0 ? miesiace : null);
        } else {
            dochodUtracony.setLiczbaMiesiecy(null);
        }
    }

    public void czyDodacZaswiadczeniePozniejListener() {
        // The list under "70" must already exist and accept removals and additions.
        List<String> zalaczniki = wybraneDokumentyWgKategorii.get("70");
        if (czyDodacZaswiadczeniePozniej) {
            // List.remove drops only the first "705" entry.
            zalaczniki.remove("705");
        } else {
            // Unchecking starts a blank certificate, so anything typed into an earlier one is
            // lost, and it rebuilds the per-person entries.
            noweZaswiadczenie();
            ustawOsobyZaswiadczenia();
            zalaczniki.add("705");
        }
    }

    public void dluznikListener() {
        if (zaswiadczenie.getIdDluznika() != null) {
            // The debtor is loaded by id; when the citizenship equals "500", the convention fields
            // are cleared, otherwise the four amounts and czyBezskuteczna are cleared.
            zaswiadczenie.setDluznik(osobaDAO.znajdzPoId(zaswiadczenie.getIdDluznika()));
            if (Objects.equals(zaswiadczenie.getDluznik().getObywatelstwo(), "500")) {
                zaswiadczenie.setTypKonwencjiMiedzynarodowej(null);
                zaswiadczenie.setKonwencjaDotyczyKraju(null);
            } else {
                zaswiadczenie.setCzyBezskuteczna(null);
                zaswiadczenie.setKwotaFundusz(null);
                zaswiadczenie.setKwotaZaliczek(null);
                zaswiadczenie.setKwotaNaleznosciWierzyciela(null);
                zaswiadczenie.setKwotaPrzed2004(null);
            }
            // The values typed for the previous debtor are dropped, so that zaktualizujDluznika
            // cannot write them to the newly chosen one.
            pesel = null;
            typDokumentuCudzoziemca = null;
            nrDokumentuCudzoziemca = null;
        } else {
            zaswiadczenie.setDluznik(null);
        }
    }

    public void czyPobytZagranicaListener() {
        // Staying in the country and staying abroad each clear the other case's fields, in the
        // same way as dluznikListener; getCzyPobytZagranica must not be null.
        if (!zaswiadczenie.getCzyPobytZagranica()) {
            zaswiadczenie.setTypKonwencjiMiedzynarodowej(null);
            zaswiadczenie.setKonwencjaDotyczyKraju(null);
        } else {
            zaswiadczenie.setCzyBezskuteczna(null);
            zaswiadczenie.setKwotaFundusz(null);
            zaswiadczenie.setKwotaZaliczek(null);
            zaswiadczenie.setKwotaNaleznosciWierzyciela(null);
            zaswiadczenie.setKwotaPrzed2004(null);
        }
    }

    public void skopiujOsobeZaswiadczenia() {
        // The first entry is the source; the list must hold at least one entry or get(0) throws.
        ZaswiadczenieOsoba osobaZaswiadczeniaDoSkopiowania = osobyZaswiadczenia.get(0);

        // Only the judgment date and case signature are copied to the others; their remaining
        // fields stay as they are.
        for (int i = 1; i < osobyZaswiadczenia.size(); i++) {
            ZaswiadczenieOsoba osobaZaswiadczenia = osobyZaswiadczenia.get(i);
            osobaZaswiadczenia.setDataWyroku(osobaZaswiadczeniaDoSkopiowania.getDataWyroku());
            osobaZaswiadczenia.setSygnaturaSprawy(osobaZaswiadczeniaDoSkopiowania.getSygnaturaSprawy());
        }
    }

    public void stopienNiepelnosprawnosciListener(OrzeczenieNiepelnosprawnosc orzeczenie) {
        // With a set degree that is not fixed-term, only the validity date is cleared; with no
        // degree or a fixed-term one, number, date, validity and the person's symbol list are all
        // cleared.
        if (orzeczenie.getStopienNiepelnospr() != null && !orzeczenie.getStopienNiepelnospr().isNaCzasOkreslony()) {
            orzeczenie.setWazneDo(null);
        } else {
            orzeczenie.setNumer(null);
            orzeczenie.setDataOrzeczenia(null);
            orzeczenie.setWazneDo(null);
            // The map must already hold a list for this person, which ustawOrzeczenia and
            // symboleNiepelnosprawnosciWgOsob provide.
            symboleNiepelnosprawnosciWgOsob.get(orzeczenie.getIdOsoby()).clear();
        }
    }

    public void podpowiedzKwotyZaswiadczenia() {
        // Both the debtor and the application date are needed for the debt calculation; without
        // them only an error message is added.
        if (zaswiadczenie.getIdDluznika() == null || wniosek.getDataWniosku() == null) {
            Messages.addGlobalError("Proszę wybrać dłuznika oraz ustawić datę wniosku");
        } else {
            // The debt is counted for this debtor and this person up to the application date, and
            // four of its amounts fill the certificate.
            DlugDluznika dlugDluznika = DlugDluznika.policzDlugDlaDluznikaIWierzyciela(
                    zaswiadczenie.getIdDluznika(),
                    osoba.getId(),
                    null,
                    wniosek.getDataWniosku(),
                    null,
                    false);
            zaswiadczenie.setKwotaFundusz(dlugDluznika.getDlugFA());
            zaswiadczenie.setKwotaZaliczek(dlugDluznika.getKwotaZaliczek());
            zaswiadczenie.setKwotaNaleznosciWierzyciela(dlugDluznika.getKwotaNaleznosciWierzyciela());
            zaswiadczenie.setKwotaPrzed2004(dlugDluznika.getKwotaPrzed2004());
        }
    }

    public List<Slowo> getKrajeKonwencji() {
        // With no convention type chosen, an empty list is returned instead of asking the
        // validator.
        if (zaswiadczenie.getTypKonwencjiMiedzynarodowej() != null) {
            return wniosekWalidator.kodUmowy(zaswiadczenie.getTypKonwencjiMiedzynarodowej());
        } else {
            return new ArrayList<>();
        }
    }

    public void sprawdzDokumenty() {
    }

    /**
     * Loads the lookup lists for the page: osoba and wniosek must already be set, and the offered
     * statuses are the transitions the state machine allows from the current one.
     */
    protected void ustawDane() {
        statusyWniosku = wniosekStatusSM.dajMozliwePrzejscia(wniosek.getStatus());
        komornicy = komornikDAO.listaKomornikow();
        sady = komornikDAO.listaSadow();
        dluznicy = osobaDAO.listaDluznikowRodziny(osoba.getIdAktualnejRodziny());
        symboleNiepelnosprawnosci = slowoDAO.znajdzSlowaDlaSlownika("SYMBOL_NIEPELNOSPRAWNOSCI");
        dokumentyWgKategorii = dokumentyWgKategorii();
        kategoriiDokumentow = kategoriiDokumentow();
        wnioskiOsoby = wniosekDAO.ostatnieWnioskiWierzyciela(osoba.getId(), wniosek.getId());
    }

    /**
     * Only the form values that are not null overwrite the debtor record before it is saved, so
     * empty fields keep what is stored.
     */
    protected void zaktualizujDluznika() {
        Osoba dluznik = osobaDAO.znajdzPoId(zaswiadczenie.getIdDluznika());
        if (pesel != null) {
            dluznik.setPesel(pesel);
        }
        if (typDokumentuCudzoziemca != null) {
            dluznik.setTypDokCudzoziemca(typDokumentuCudzoziemca);
        }
        if (nrDokumentuCudzoziemca != null) {
            dluznik.setNrDokCudzoziemca(nrDokumentuCudzoziemca);
        }
        osobaDAO.aktualizuj(dluznik);
    }

    /**
     * Each certificate gets the gained and lost entries whose person id matches its own; entries
     * for a person without a certificate are left unattached.
     */
    protected void ustawDochodyUzyskaneUtracone() {
        for (ZaswiadczenieDochodowe dochod : dochody) {
            dochod.setDochodyUzyskane(dochodyUzyskane.stream()
                    .filter(d -> d.getIdOsoby().equals(dochod.getIdOsoby()))
                    .collect(Collectors.toList()));
            dochod.setDochodyUtracone(dochodyUtracone.stream()
                    .filter(d -> d.getIdOsoby().equals(dochod.getIdOsoby()))
                    .collect(Collectors.toList()));
        }
    }

    /**
     * The certificate is dated with the application date and takes its effectiveness flag from the
     * user data, so it must be created after the application date is set.
     */
    protected void noweZaswiadczenie() {
        zaswiadczenie = new ZaswiadczenieBezskutecznosc();
        zaswiadczenie.setCzyPobytZagranica(false);
        zaswiadczenie.setDataWplyniecia(wniosek.getDataWniosku());
        zaswiadczenie.setCzyBezskuteczna(daneUzytkownika.getCzyEgzekucjaBezskuteczna());
    }

    protected ZaswiadczenieDochodowe nowyDochod(Osoba osoba) {
        final ZaswiadczenieDochodowe dochod = new ZaswiadczenieDochodowe();
        dochod.setIdOsoby(osoba.getId());
        dochod.setOsoba(osoba);
        dochod.setCzyUwzgledniac(true);
        return dochod;
    }

    /**
     * The list is rebuilt in the order of osobyNaWniosku and holds only entitled people; a person
     * already present keeps their entry and data, and anyone no longer entitled is dropped.
     */
    protected void ustawOsobyZaswiadczenia() {
        if (osobyZaswiadczenia == null) {
            osobyZaswiadczenia = new ArrayList<>();
        }

        // Maps.uniqueIndex throws on a repeated or null person id, so each entry must have a
        // distinct id.
        Map<Integer, ZaswiadczenieOsoba> zaswiadczeniaDlaOsob = Maps.uniqueIndex(osobyZaswiadczenia, ZaswiadczenieOsoba::getIdOsoby);
        osobyZaswiadczenia = new ArrayList<>();

        for (WniosekOsoba osoba : osobyNaWniosku) {
            if (osoba.getCzyUprawniony()) {
                if (zaswiadczeniaDlaOsob.containsKey(osoba.getIdOsoby())) {
                    osobyZaswiadczenia.add(zaswiadczeniaDlaOsob.get(osoba.getIdOsoby()));
                } else {
                    osobyZaswiadczenia.add(nowaOsobaZaswiadczenia(osoba));
                }
            }
        }
    }

    private ZaswiadczenieOsoba nowaOsobaZaswiadczenia(WniosekOsoba osobaUprawniona) {
        ZaswiadczenieOsoba osobaZaswiadczenia = new ZaswiadczenieOsoba();
        osobaZaswiadczenia.setIdOsoby(osobaUprawniona.getIdOsoby());
        osobaZaswiadczenia.setUprawniony(osobaUprawniona.getOsoba());
        return osobaZaswiadczenia;
    }

    /**
     * Same rebuild as ustawOsobyZaswiadczenia, but it keeps only people whose degree is set and
     * marks a child; each earlier ruling for such a person is reused.
     */
    protected void orzeczeniaONiepelnosprawnosci() {
        Map<Integer, OrzeczenieNiepelnosprawnosc> orzeczeniaOsob = Maps.uniqueIndex(orzeczeniaONiepelnosprawnosci, OrzeczenieNiepelnosprawnosc::getIdOsoby);
        orzeczeniaONiepelnosprawnosci = new ArrayList<>();

        for (WniosekOsoba osobaNaWniosku : osobyNaWniosku) {
            if (osobaNaWniosku.getStopienPokrewienstwa() != null && osobaNaWniosku.getStopienPokrewienstwa().isDziecko()) {
                if (orzeczeniaOsob.containsKey(osobaNaWniosku.getIdOsoby())) {
                    orzeczeniaONiepelnosprawnosci.add(orzeczeniaOsob.get(osobaNaWniosku.getIdOsoby()));
                } else {
                    orzeczeniaONiepelnosprawnosci.add(noweOrzeczenieONiepelnosprawnosci(osobaNaWniosku));
                }
            }
        }
    }

    private OrzeczenieNiepelnosprawnosc noweOrzeczenieONiepelnosprawnosci(WniosekOsoba osobaNaWniosku) {
        OrzeczenieNiepelnosprawnosc orzeczenie = new OrzeczenieNiepelnosprawnosc();
        orzeczenie.setIdOsoby(osobaNaWniosku.getIdOsoby());
        orzeczenie.setOsoba(osobaNaWniosku.getOsoba());
        return orzeczenie;
    }

    /**
     * putIfAbsent keeps symbols already chosen and only adds an empty list for new rulings.
     */
    protected void symboleNiepelnosprawnosciWgOsob() {
        for (OrzeczenieNiepelnosprawnosc orzeczenie : orzeczeniaONiepelnosprawnosci) {
            symboleNiepelnosprawnosciWgOsob.putIfAbsent(orzeczenie.getIdOsoby(), new ArrayList<>());
        }
    }

    /**
     * All selected document codes of every category in one list, with nulls removed.
     */
    protected List<String> kodyDokumentow() {
        return wybraneDokumentyWgKategorii.values().stream().flatMap(Collection::stream).filter(Objects::nonNull).collect(Collectors.toList());
    }

    /**
     * Unlike orzeczeniaONiepelnosprawnosci, this keeps a ruling for every person on the
     * application and matches people with Osoba.equals instead of by id.
     */
    private void ustawOrzeczenia() {
        Map<Osoba, OrzeczenieNiepelnosprawnosc> orzeczeniaWgOsob = Maps.uniqueIndex(orzeczeniaONiepelnosprawnosci, OrzeczenieNiepelnosprawnosc::getOsoba);
        orzeczeniaONiepelnosprawnosci = new ArrayList<>();

        for (WniosekOsoba wniosekOsoba : osobyNaWniosku) {
            if (orzeczeniaWgOsob.containsKey(wniosekOsoba.getOsoba())) {
                orzeczeniaONiepelnosprawnosci.add(orzeczeniaWgOsob.get(wniosekOsoba.getOsoba()));
            } else {
                OrzeczenieNiepelnosprawnosc orzeczenie = new OrzeczenieNiepelnosprawnosc();
                orzeczenie.setOsoba(wniosekOsoba.getOsoba());
                orzeczenie.setIdOsoby(wniosekOsoba.getIdOsoby());
                orzeczeniaONiepelnosprawnosci.add(orzeczenie);
                // put replaces any symbol list already stored for this id with an empty one.
                symboleNiepelnosprawnosciWgOsob.put(wniosekOsoba.getIdOsoby(), new ArrayList<>());
            }
        }
    }

    private Map<String, List<Slowo>> dokumentyWgKategorii() {
        List<Slowo> dokumenty = slownikUtils.listaSlowNadrz("KOD_RODZ_ZAL");
        dokumenty.addAll(slownikUtils.listaSlowPodrz("KOD_RODZ_DOK"));
        // groupingBy does not accept a null key, so every word must have a document category.
        return dokumenty.stream().collect(Collectors.groupingBy(Slowo::getKategoriaDokumentu));
    }

    private List<Slowo> kategoriiDokumentow() {
        List<Slowo> kategorii = new ArrayList<>();
        // The built-in attachments category is listed first, ahead of the dictionary categories.
        kategorii.add(zalaczniki());
        kategorii.addAll(slownikUtils.listaSlowNadrz("KOD_RODZ_DOK"));
        return kategorii;
    }

    private Slowo zalaczniki() {
        Slowo zalaczniki = new Slowo();
        zalaczniki.setTekst("Załączniki");
        zalaczniki.setKod(KOD_KATEGORII_ZALACZNIKI);
        return zalaczniki;
    }

    protected void ustawSlowaNaDzien(Date naDzien) {
        // A null date leaves the lists as they were, which starts as empty.
        if (naDzien == null) {
            return;
        }
        org.joda.time.LocalDate slowaNaDzien = JodaLocalDate.fromNullable(naDzien);
        powodUtratyDochodu = pobierzSlowaNaDzien(slowaNaDzien, "KOD_POWODU_UTRATY_DOCHODU");
        powodUzyskaniaDochodu = pobierzSlowaNaDzien(slowaNaDzien, "KOD_POWODU_UZYSKANIA_DOCHODU");
        rodzajDochoduBezPodatku = pobierzSlowaNaDzien(slowaNaDzien, "KOD_RODZ_DOCHODU_BEZ_PODATKU");
    }

    /**
     * Words valid on the given day are read from the ministerial dictionary of that name.
     */
    private List<Slowo> pobierzSlowaNaDzien(org.joda.time.LocalDate dataWniosku, String nazwaSlownika) {
        return slowoDAO.znajdzSlowaNaDzien(nazwaSlownika, dataWniosku, TypSlownika.MINISTERIALNY);
    }
}
