/*
 * Backs a JSF form that builds or edits an electronic enforcement title (a TTW1 element tree) for
 * one debtor and saves it through ZapisTWE1_5. At start, init either unmarshals the stored XML of
 * an existing title and works out the form flags from which schema choice elements are present, or
 * builds a fresh tree and fills it from the OPS settings, the debtor's record and the logged-in
 * employee. Value-change listeners then swap the mutually exclusive branches of the tree (interest
 * or no interest, delivered or missing notice, source of the obligation, title kind) and null the
 * branch not chosen. A chosen payment notice can refill delivery data and positions, and zapisz
 * validates the tree before passing it on with the PESEL, NIP and tax office code kept beside it.
 */
package pl.ixranix.alimenty.wierzyciel.naleznosci.windykacja;

import static org.omnifaces.util.Faces.redirect;
import static org.omnifaces.util.Messages.addFlashGlobalError;
import static org.omnifaces.util.Messages.addFlashGlobalInfo;
import static org.omnifaces.util.Messages.addGlobalError;
import static pl.gov.crd.xml.schematy.dziedzinowe.mf._2020._07._06.ed.definicjetypy.TKodKraju.PL;
import static pl.ixranix.alimenty.model.PodstawaPrawna.SW4_20210510;
import static pl.ixranix.tytul_wykonawczy_elektroniczny.tw1e_5.v1_8E.TDaneReferencyjneTW1.RodzajDokumentu.TYTUL_WYKONAWCZY;

import com.google.common.base.MoreObjects;
import com.google.common.base.Strings;

import java.io.ByteArrayInputStream;
import java.io.Serializable;
import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.temporal.TemporalAdjusters;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import javax.annotation.PostConstruct;
import javax.faces.event.ValueChangeEvent;
import javax.inject.Inject;
import javax.inject.Named;
import javax.xml.bind.JAXB;
import javax.xml.bind.JAXBElement;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.Setter;
import lombok.SneakyThrows;
import lombok.extern.log4j.Log4j2;
import lombok.val;

import org.omnifaces.cdi.Param;
import org.omnifaces.cdi.ViewScoped;
import org.omnifaces.util.Messages;

import pl.gov.crd.xml.schematy.dziedzinowe.mf._2021._04._14.etw.commons.TNaleznosc;
import pl.ixranix.alimenty.dao.UpomnienieDAO;
import pl.ixranix.alimenty.generic.integracja.cdi.DaneUzytkownikaProducer;
import pl.ixranix.alimenty.generic.integracja.cdi.SecurityProducer;
import pl.ixranix.alimenty.mapper.UpomnieniePozycjaMapper;
import pl.ixranix.alimenty.model.DaneUzytkownika;
import pl.ixranix.alimenty.model.Osoba;
import pl.ixranix.alimenty.model.PodstawaPrawna;
import pl.ixranix.alimenty.model.Pracownik;
import pl.ixranix.alimenty.model.TytulWykonawczyElektroniczny;
import pl.ixranix.alimenty.model.Upomnienie;
import pl.ixranix.alimenty.model.UstawieniaETW;
import pl.ixranix.alimenty.model.WierzycielUstawowy;
import pl.ixranix.alimenty.model.tytulWykonawczy.UpomnieniePozycja;
import pl.ixranix.alimenty.utils.StawkaOdsetekUstawowychUtil;
import pl.ixranix.alimenty.utils.time.JavaLocalDate;
import pl.ixranix.common.model.NIP;
import pl.ixranix.common.model.PESEL;
import pl.ixranix.tezaurus.administracja_skarbowa.Jednostka;
import pl.ixranix.tezaurus.administracja_skarbowa.Jednostki;
import pl.ixranix.tytul_wykonawczy_elektroniczny.tw1e_5.v1_8E.ObjectFactory;
import pl.ixranix.tytul_wykonawczy_elektroniczny.tw1e_5.v1_8E.TDaneReferencyjneTW1;
import pl.ixranix.tytul_wykonawczy_elektroniczny.tw1e_5.v1_8E.TDokument;
import pl.ixranix.tytul_wykonawczy_elektroniczny.tw1e_5.v1_8E.TTW1;
import pl.ixranix.tytul_wykonawczy_elektroniczny.utils.XmlEnumLabelReader;

/**
 * Named view-scoped bean, so one instance holds the tree under edit across the requests of a
 * single view; it implements Serializable to meet the view scope's need to store the bean with the
 * view state.
 */
@Log4j2
@ViewScoped
@Named
public class TytulWykonawczyElektroniczny_v_1_5_Controller implements Serializable {

    private static final long serialVersionUID = 1L;
    /**
     * Parsed with Byte.parseByte and written as the default kind in ustawDanePodstawyPrawnej each
     * time a legal basis is applied.
     */
    private static final String INNA = "2";
    /**
     * Written unchanged into the aktNormatywny element of every new title by initNaleznosc.
     */
    private static final String AKT_NORMATYWNY = "Ustawa z dnia 7 września 2007 r. o pomocy osobom uprawnionym do alimentów";

    /**
     * The JAXB tree the form edits and zapisz saves. Each xsd:choice group in it must have exactly
     * one non-null alternative, and the listener methods below keep that true.
     */
    @Getter
    @Setter
    private TTW1 tw1e;

    @Inject
    private ZapisTWE1_5 zapisTWE1_5;

    /**
     * Debtor taken from a request parameter for a new title. In edit mode init overwrites it with
     * the person stored on the title.
     */
    @Inject
    @Param
    @Getter
    @Setter
    private Osoba osoba;

    /**
     * Null when the form opens for a new title; init then creates an empty one. Otherwise it holds
     * the stored XML that initDoEdycji unmarshals.
     */
    @Inject
    @Param
    @Getter
    @Setter
    private TytulWykonawczyElektroniczny tytulWykonawczyElektroniczny;

    @Inject
    @DaneUzytkownikaProducer.DaneOPS
    private DaneUzytkownika daneOps;

    @Inject
    private UpomnienieDAO upomnienieDAO;

    @Inject
    private UpomnieniePozycjaMapper upomnieniePozycjaMapper;

    @Inject
    @SecurityProducer.Zalogowany
    private Pracownik pracownik;

    /**
     * Notices of the debtor, loaded once in init for whichever debtor the title belongs to.
     */
    @Getter
    private List<Upomnienie> upomnienia;

    /**
     * Kept beside the tree and handed to the save step separately. A new title fills it from the
     * debtor's record, and an edited one reads it back from admId.
     */
    @Setter
    @Getter
    private PESEL peselOsoby;

    @Setter
    @Getter
    private NIP nipOsoby;

    /**
     * Mirrors which alternative of the obligation choice is present in the tree. New titles start
     * with Z_MOCY_PRAWA, matching the empty zMocyPrawa set in initNaleznosc.
     */
    @Getter
    @Setter
    private Obowiazek obowiazek = Obowiazek.Z_MOCY_PRAWA;

    /**
     * True means the Odsetki branch exists and BrakOdsetek is null, false the reverse.
     * ustawOdsetki keeps the tree in line with this flag.
     */
    @Getter
    @Setter
    private boolean czyPobieracOdsetki = true;

    /**
     * True means the Upomnienie delivery element exists, false means the BrakUpomnienia text is
     * used instead.
     */
    @Getter
    @Setter
    private boolean czyDoreczonoUpomnienie = true;

    @Getter
    private Set<Jednostka> urzedySkarbowe;

    /**
     * Tax office code passed to the save step. For an edited title it is read from the header of
     * the stored request.
     */
    @Getter
    @Setter
    private String kodUrzeduSkarbowego;

    /**
     * The chosen legal basis. ustawDanePodstawyPrawnej copies its code and kind of receivable into
     * the tree.
     */
    @Getter
    @Setter
    private PodstawaPrawna podstawaPrawna;

    /**
     * Legal bases valid on the title's date of issue. It is recomputed when that date changes.
     */
    @Getter
    @Setter
    private List<PodstawaPrawna> podstawyPrawne;

    /**
     * Two factories are needed because the title's own elements and the shared elements (creditor,
     * receivable, addresses) come from different generated schema packages.
     */
    private final ObjectFactory objectFactory = new ObjectFactory();
    private final pl.gov.crd.xml.schematy.dziedzinowe.mf._2021._04._14.etw.commons.ObjectFactory objectFactoryCommons = new pl.gov.crd.xml.schematy.dziedzinowe.mf._2021._04._14.etw.commons.ObjectFactory();

    /**
     * Never null after init runs, because a missing settings object is replaced by an empty one.
     */
    private UstawieniaETW ustawieniaETW;

    /**
     * For a new title this is the creditor from the settings. For an edited title it is the entry
     * of wierzycieleUstawowi whose code matches the stored creditor code, or null if none matches.
     */
    @Getter
    private WierzycielUstawowy wierzycielUstawowy;

    @Inject
    @Named("WIERZYCIELE_USTAWOWI")
    @Getter
    private List<WierzycielUstawowy> wierzycieleUstawowi;

    /**
     * Sneaky-throws lets the checked exceptions of the called code escape without a throws clause.
     */
    @PostConstruct
    @SneakyThrows
    public void init() {
        // The empty fallback means the following check reads a null creditor rather than failing
        // on a null settings object.
        ustawieniaETW = MoreObjects.<UstawieniaETW>firstNonNull(daneOps.getUstawieniaETW(), new UstawieniaETW());
        if (ustawieniaETW.getWierzycielUstawowy() == null) {
            return; //zostanie przekierowany do strony ustawie, bo pokazuje walidacja tuż przed wejściem na stronę $faces:view
        }
        // Left null when the early return above is taken. Everything after that return also
        // assumes a configured creditor.
        urzedySkarbowe = Jednostki.wczytaj();
        // A null title selects the path for a new title: build the tree, then load notices for the
        // debtor from the request parameter. Otherwise the tree comes from the stored XML and the
        // debtor from the title itself.
        if (tytulWykonawczyElektroniczny == null) {
            tytulWykonawczyElektroniczny = new TytulWykonawczyElektroniczny();
            initNowegoTytulu();
            upomnienia = upomnienieDAO.znajdzUpomnieniaDluznika(osoba.getId());
        } else {
            initDoEdycji();
            upomnienia = upomnienieDAO.znajdzUpomnieniaDluznika(tytulWykonawczyElektroniczny.getOsoba().getId());
            osoba = tytulWykonawczyElektroniczny.getOsoba();
        }

        // Runs after either path because both leave a date of issue in the tree: today for a new
        // title, the stored date for an edited one.
        podstawyPrawne = PodstawaPrawna.podstawyPrawneNaDzien(tw1e.getDaneReferencyjne().getDataWystawienia());
    }

    /**
     * Meant to run before the form renders. When no creditor is configured it queues a flash error
     * and redirects to the collection page of the current debtor, so the partly initialised bean
     * is never used.
     */
    public void walidujPrzedWejsciemNaFormularz() {
        if (ustawieniaETW.getWierzycielUstawowy() == null) {
            addFlashGlobalError("Proszę skonfigurować ustawienia elektronicznych tytułów wykonawczych. Menu System -> Ustawienia - zakładka 'Windykacja'.");
            redirect("jsf/wierzyciel/naleznosci/windykacja/windykacja.xhtml?wierzyciel=%s", osoba.getId());
        }
    }

    /**
     * Rebuilds the form state from the saved document. Every flag is derived from which
     * alternatives are present, so the flags and the tree agree before any listener runs.
     */
    private void initDoEdycji() {
        // Reads the stored bytes as a full TDokument; the editable TW1 sits under
        // trescDokumentu/wniosek.
        val dokument = JAXB.unmarshal(new ByteArrayInputStream(tytulWykonawczyElektroniczny.getXml()), TDokument.class);
        tw1e = dokument.getTrescDokumentu().getWniosek().getTW1();

        // Matches by creditor code; a stored code missing from the injected list leaves the
        // creditor null.
        wierzycielUstawowy = wierzycieleUstawowi
                .stream()
                .filter(w -> Objects.equals(w.getKod(), tw1e.getWierzyciel().getKodWierzyciela()))
                .findFirst()
                .orElse(null);
        kodUrzeduSkarbowego = dokument.getTrescDokumentu().getWniosek().getNaglowek().getKodUrzedu();
        podstawaPrawna = PodstawaPrawna.podajEnum(tw1e.getNaleznosc().getRodzajNaleznosci().getKodPodstawyPrawnej());

        pobierzPeseliNIPDoEdycji();

        // Interest is on exactly when the Odsetki element was saved.
        czyPobieracOdsetki = tw1e.getNaleznosc().getZobowiazanie().getOdsetki() != null;
        // A saved BrakUpomnienia text means the notice was not delivered, so its absence means
        // delivered.
        czyDoreczonoUpomnienie = tw1e.getNaleznosc().getDoreczenia().getBrakUpomnienia() == null;
        // Checks orzeczenie first, then innyDokument, and falls back to Z_MOCY_PRAWA when neither
        // is present.
        if (tw1e.getNaleznosc().getObowiazek().getOrzeczenie() != null) {
            obowiazek = Obowiazek.ORZECZENIE;
        } else if (tw1e.getNaleznosc().getObowiazek().getInnyDokument() != null) {
            obowiazek = Obowiazek.INNY_DOKUMENT;
        } else {
            obowiazek = Obowiazek.Z_MOCY_PRAWA;
        }
    }

    /**
     * The labelled blocks only group the steps. The call in the DANE_OPS block builds a fresh TTW1
     * again, so all later data lands in that last tree.
     */
    private void initNowegoTytulu() {
        //inicjacja pól w drzewie obiektów w zależności od wybranych opcji, bo element xsd:choice
        WIERZYCIEL_USTAWOWY:
        {
            inicjacjaObiektow();
        }
        DANE_OPS:
        {
            inicjacjaObiektow();
            wstawDaneWierzycielaZDanychOpsWindykacja();
            wstawDaneBeneficjentaZDanychOps();
        }
        DANE_DLUZNIKA:
        {
            wstawDaneKlientaOsobaFizyczna(osoba);
        }
        DANE_PRACOWNIKA:
        {
            wstawDanePracownika();
        }
    }

    /**
     * Takes identifiers only from the debtor's admId choice content. If neither type is found both
     * fields stay null, which waliduj then reports.
     */
    private void pobierzPeseliNIPDoEdycji() {
        val content = tw1e.getZobowiazany().getOsobaFizyczna().getAdmId().getContent();
        // Each element's value is tested by type. If several elements carry the same type, the
        // last one wins.
        for (JAXBElement<?> jaxbElement : content) {
            if (jaxbElement.getValue() instanceof PESEL) {
                peselOsoby = (PESEL) jaxbElement.getValue();
            }
            if (jaxbElement.getValue() instanceof NIP) {
                nipOsoby = (NIP) jaxbElement.getValue();
            }
        }
    }

    /**
     * Copies the debtor's record into the tree that initZobowiazany built; calling it before that
     * tree exists would fail on the null address chain.
     */
    private void wstawDaneKlientaOsobaFizyczna(Osoba klient) {
        //wstawianie danych 1:1 z osoby
        tw1e.getZobowiazany().getOsobaFizyczna().setImie(klient.getImie());
        tw1e.getZobowiazany().getOsobaFizyczna().setNazwisko(klient.getNazwisko());
        tw1e.getZobowiazany().getOsobaFizyczna().setDataUrodzenia(JavaLocalDate.from(klient.getDataUrodzenia()));
        tw1e.getZobowiazany().getOsobaFizyczna().setEmail(klient.getEmail());
        tw1e.getZobowiazany().getOsobaFizyczna().setNrTelefonu(klient.getTelefonKom());
        // PESEL always comes from the record, while NIP is set only when the record has a
        // non-empty one, with hyphens removed, e.g. "123-456-78-90" becomes "1234567890".
        peselOsoby = PESEL.valueOf(klient.getPesel());
        if (!Strings.isNullOrEmpty(klient.getNip())) {
            nipOsoby = NIP.valueOf(klient.getNip().replaceAll("-", ""));
        }
        //wstawienie adresu ze specyficznym kodem pocztowym i podzialem administracyjnym
        val adres = klient.getAdresPobytuStalego();
        // The voivodeship is guarded because its name is read through the object. The other
        // address fields are copied even when null.
        if (adres.getWojewodztwo() != null) {
            tw1e.getZobowiazany().getOsobaFizyczna().getAdres().getAdresPolski().getPodzialAdm().getOpisowy().setWojewodztwo(adres.getWojewodztwo().getNazwa());
        }
        tw1e.getZobowiazany().getOsobaFizyczna().getAdres().getAdresPolski().getPodzialAdm().getOpisowy().setPowiat(adres.getPowiat());
        tw1e.getZobowiazany().getOsobaFizyczna().getAdres().getAdresPolski().getPodzialAdm().getOpisowy().setGmina(adres.getGmina());
        tw1e.getZobowiazany().getOsobaFizyczna().getAdres().getAdresPolski().getPodzialAdm().getOpisowy().setNazwaUlicy(adres.getUlica());
        tw1e.getZobowiazany().getOsobaFizyczna().getAdres().getAdresPolski().setNrDomu(adres.getNrDomu());
        tw1e.getZobowiazany().getOsobaFizyczna().getAdres().getAdresPolski().setNrLokalu(adres.getNrLokalu());
        tw1e.getZobowiazany().getOsobaFizyczna().getAdres().getAdresPolski().getPodzialAdm().getOpisowy().setMiejscowosc(adres.getMiejscowosc());
        // The postal code is stored without its hyphen, e.g. "00-950" becomes "00950". The record
        // must hold a postal code here.
        tw1e.getZobowiazany().getOsobaFizyczna().getAdres().getAdresPolski().setKodPocztowy(adres.getKodPocztowy().replace("-", ""));
    }

    /**
     * Validates first, saves only if no faces message is queued, then redirects to the debtor's
     * collection page with a flash confirmation.
     */
    public void zapisz() {
        waliduj();
        // Checks every queued message, not only those waliduj just added.
        if (!Messages.isEmpty()) {
            return;
        }
        try {
            zapisTWE1_5.zapisz(new ZapisTWE1_5.ParametryZapisu(tw1e, wierzycielUstawowy, tytulWykonawczyElektroniczny, osoba, peselOsoby, nipOsoby, kodUrzeduSkarbowego));
            addFlashGlobalInfo("Tytuł wykonawczy został zapisany");
            redirect("jsf/wierzyciel/naleznosci/windykacja/windykacja.xhtml?wierzyciel=%s", osoba.getId());
        } catch (Exception e) {
            log.error(e, e);
            addFlashGlobalError("Tytuł nie został zapisany! Przyczyna: " + e.getMessage());
        }
    }

    /**
     * Collects errors as global messages and does not stop at the first, so the user sees all of
     * them together.
     */
    private void waliduj() {
        if (peselOsoby == null && nipOsoby == null) {
            addGlobalError("Dla osoby fizycznej nie podano PESEL lub NIP");
        }

        // Because && binds before ||, this reads as (interest on and no Odsetki positions) or
        // (interest off and no BrakOdsetek positions). It relies on the branch that matches the
        // flag being non-null.
        if (czyPobieracOdsetki && tw1e.getNaleznosc().getZobowiazanie().getOdsetki().getPozycja().isEmpty() || !czyPobieracOdsetki && tw1e.getNaleznosc().getZobowiazanie().getBrakOdsetek().getPozycja().isEmpty()) {
            addGlobalError("Nie podano należności objętych tytułem");
        }

        // The reference number must be 1 to 60 letters, digits, dots, colons, hyphens or slashes.
        // For example "TW/12/7" passes, while "TW 12" fails on the space.
        if (!tw1e.getDaneReferencyjne().getSygnatura().matches("[a-zA-Z0-9\\.:\\-/]{1,60}")) {
            addGlobalError("Niepoprawny numer tytułu wykonawczego");
        }
    }

    /**
     * Fills delivery data and positions from the notice selected on the title. With no notice
     * selected nothing changes. An empty position list keeps the current positions.
     */
    public void wstawDaneZUpomnienia() {
        val upomnienie = tytulWykonawczyElektroniczny.getUpomnienie();
        if (upomnienie == null) {
            return;
        }
        // Delivery is decided by the notice alone, so this overrides the choice made earlier on
        // the form.
        czyDoreczonoUpomnienie = upomnienie.getDataDoreczenia() != null;
        if (czyDoreczonoUpomnienie) {
            tw1e.getNaleznosc().getDoreczenia().setBrakUpomnienia(null);
            if (tw1e.getNaleznosc().getDoreczenia().getUpomnienie() == null) {
                tw1e.getNaleznosc().getDoreczenia().setUpomnienie(objectFactoryCommons.createTNaleznoscDoreczeniaUpomnienie());
            }
            // The cost goes through double, e.g. a cost of 11.60 is stored as 11.6.
            tw1e.getNaleznosc().getDoreczenia().getUpomnienie().setKosztyUpomnienia(BigDecimal.valueOf(upomnienie.getKoszt().doubleValue()));
            // Replaces the date list with the notice's date. An Upomnienie element that already
            // existed drops its earlier dates, including the current date put there by ustawUpomnienie.
            tw1e.getNaleznosc().getDoreczenia().getUpomnienie().getDataDoreczenia().clear();
            tw1e.getNaleznosc().getDoreczenia().getUpomnienie().getDataDoreczenia().add(upomnienie.getDataDoreczenia());
        } else {
            ustawDoreczenieBrakUpomnienia(ustawieniaETW.getBrakUpomnienia());
        }

        // Positions are loaded by notice id, and the current interest flag decides which branch
        // receives them.
        val pozycje = upomnieniePozycjaMapper.znajdzPoIdUpomnienia(upomnienie.getId());
        if (!pozycje.isEmpty()) {
            if (czyPobieracOdsetki) {
                ustawElementyEZUpomnieniaDlaOdsetek(pozycje);

                // The rate is taken for today's date while position interest is computed to the
                // date of issue. For example a returned 0.1125 becomes 11.2500 after multiplying
                // by 100.
                val stawka = BigDecimal.valueOf(StawkaOdsetekUstawowychUtil.getProcentOdsetekUstawowych(new Date()))
                        .multiply(new BigDecimal("100"));
                tw1e.getNaleznosc().getZobowiazanie().getOdsetki().setStawka(stawka);
                tw1e.getNaleznosc().getZobowiazanie().getOdsetki().setRodzaj(TNaleznosc.Zobowiazanie.Odsetki.RodzajOdsetek.ODSETKI_USTAWOWE);
            } else {
                ustawElementyEZUpomnieniaDlaBrakuOdsetek(pozycje);
            }
        }
    }

    /**
     * Replaces all Odsetki positions with one per notice position; the Odsetki element must exist,
     * which holds while interest is on.
     */
    private void ustawElementyEZUpomnieniaDlaOdsetek(List<UpomnieniePozycja> pozycje) {
        tw1e.getNaleznosc().getZobowiazanie().getOdsetki().getPozycja().clear();
        for (val pozycjaUpomnienia : pozycje) {
            val pozycjaOdsetki = objectFactoryCommons.createTNaleznoscZobowiazanieOdsetkiPozycja();
            pozycjaOdsetki.setKwota(pozycjaUpomnienia.getKwota());
            pozycjaOdsetki.setKwotaOdsetek(pozycjaUpomnienia.getOdsetkiUstawowe(tw1e.getDaneReferencyjne().getDataWystawienia()));
            pozycjaOdsetki.setOdsetkiDniaOd(pozycjaUpomnienia.getOdsetkiOd());
            pozycjaOdsetki.setOkres(objectFactoryCommons.createTNaleznoscZobowiazanieOdsetkiPozycjaOkres());
            // The period spans the whole calendar month of the position's date, e.g. a position
            // dated the 15th of a 30-day month gets the 1st to the 30th of that month.
            pozycjaOdsetki.getOkres().setDniaOd(pozycjaUpomnienia.getData().withDayOfMonth(1));
            pozycjaOdsetki.getOkres().setDniaDo(pozycjaUpomnienia.getData().with(TemporalAdjusters.lastDayOfMonth()));
            pozycjaOdsetki.setPodstawaPrawnaPierwszenstwa(ustawieniaETW.getPodstawaPrawnaPierwszenstwa());
            tw1e.getNaleznosc().getZobowiazanie().getOdsetki().getPozycja().add(pozycjaOdsetki);
        }
    }

    /**
     * Same mapping as for interest, but into BrakOdsetek and without the interest-from date. The
     * interest amount is still filled, computed to the date of issue.
     */
    private void ustawElementyEZUpomnieniaDlaBrakuOdsetek(List<UpomnieniePozycja> pozycje) {
        tw1e.getNaleznosc().getZobowiazanie().getBrakOdsetek().getPozycja().clear();
        for (val pozycjaUpomnienia : pozycje) {
            val pozycjaBrakOdsetek = objectFactoryCommons.createTNaleznoscZobowiazanieBrakOdsetekPozycja();

            pozycjaBrakOdsetek.setKwota(pozycjaUpomnienia.getKwota());
            pozycjaBrakOdsetek.setKwotaOdsetek(pozycjaUpomnienia.getOdsetkiUstawowe(tw1e.getDaneReferencyjne().getDataWystawienia()));
            pozycjaBrakOdsetek.setOkres(objectFactoryCommons.createTNaleznoscZobowiazanieBrakOdsetekPozycjaOkres());
            pozycjaBrakOdsetek.getOkres().setDniaOd(pozycjaUpomnienia.getData().withDayOfMonth(1));
            pozycjaBrakOdsetek.getOkres().setDniaDo(pozycjaUpomnienia.getData().with(TemporalAdjusters.lastDayOfMonth()));
            pozycjaBrakOdsetek.setPodstawaPrawnaPierwszenstwa(ustawieniaETW.getPodstawaPrawnaPierwszenstwa());
            tw1e.getNaleznosc().getZobowiazanie().getBrakOdsetek().getPozycja().add(pozycjaBrakOdsetek);
        }
    }

    /**
     * Sets one alternative of the obligation choice and nulls the other two. An empty string is
     * enough to make zMocyPrawa or innyDokument present in the XML.
     */
    public void obsluzWyborObowiazku(ValueChangeEvent vce) {
        obowiazek = (Obowiazek) vce.getNewValue();
        switch (obowiazek) {
            case Z_MOCY_PRAWA -> {
                tw1e.getNaleznosc().getObowiazek().setZMocyPrawa("");
                tw1e.getNaleznosc().getObowiazek().setInnyDokument(null);
                tw1e.getNaleznosc().getObowiazek().setOrzeczenie(null);
            }
            case INNY_DOKUMENT -> {
                tw1e.getNaleznosc().getObowiazek().setInnyDokument("");
                tw1e.getNaleznosc().getObowiazek().setZMocyPrawa(null);
                tw1e.getNaleznosc().getObowiazek().setOrzeczenie(null);
            }
            case ORZECZENIE -> {
                // A court ruling starts with an empty text and today as its issue date, both for
                // the user to edit.
                tw1e.getNaleznosc().getObowiazek().setOrzeczenie(objectFactoryCommons.createTNaleznoscObowiazekOrzeczenie());
                tw1e.getNaleznosc().getObowiazek().getOrzeczenie().setValue("");
                tw1e.getNaleznosc().getObowiazek().getOrzeczenie().setDataWydania(LocalDate.now());
                tw1e.getNaleznosc().getObowiazek().setZMocyPrawa(null);
                tw1e.getNaleznosc().getObowiazek().setInnyDokument(null);
            }
        }
    }

    /**
     * The flag is set before the tree is rebuilt, since ustawOdsetki reads it.
     */
    public void obsluzWyborOdsetek(ValueChangeEvent vce) {
        czyPobieracOdsetki = (Boolean) vce.getNewValue();
        ustawOdsetki();
    }

    /**
     * The flag is set first because ustawUpomnienie picks its branch from it. Switching back to
     * delivered discards any earlier notice data.
     */
    public void obsluzWyborUpomnienia(ValueChangeEvent vce) {
        czyDoreczonoUpomnienie = (Boolean) vce.getNewValue();
        ustawUpomnienie();
    }

    /**
     * The new kind is written into the tree first, since ustawRodzajTytulu reads it from there.
     */
    public void obsluzWyborRodzajuTytulu(ValueChangeEvent vce) {
        tw1e.getDaneReferencyjne().setRodzajDokumentu((TDaneReferencyjneTW1.RodzajDokumentu) vce.getNewValue());
        ustawRodzajTytulu();
    }

    /**
     * A null choice keeps the previous code and kind of receivable in the tree.
     */
    public void obsluzWyborPodstawyPrawnej(ValueChangeEvent vce) {
        podstawaPrawna = (PodstawaPrawna) vce.getNewValue();
        ustawDanePodstawyPrawnej();
    }

    /**
     * Each call also resets the kind to the INNA default, overwriting any kind set earlier.
     */
    private void ustawDanePodstawyPrawnej() {
        if (podstawaPrawna != null) {
            tw1e.getNaleznosc().getRodzajNaleznosci().setKodPodstawyPrawnej(podstawaPrawna.getValue());
            tw1e.getNaleznosc().getRodzajNaleznosci().setValue(podstawaPrawna.getRodzajNaleznosci());
            // domyślna wartość
            tw1e.getNaleznosc().getRodzajNaleznosci().setRodzaj(Byte.parseByte(INNA));
        }
    }

    /**
     * Keeps only the reference element that fits the title kind: DTW for a further title,
     * Adnotacja for a repeated title, neither for a plain title or any other kind.
     */
    private void ustawRodzajTytulu() {
        if (tw1e.getDaneReferencyjne().getRodzajDokumentu() == TDaneReferencyjneTW1.RodzajDokumentu.TYTUL_WYKONAWCZY) {
            tw1e.getDaneReferencyjne().setDTW(null);
            tw1e.getDaneReferencyjne().setAdnotacja(null);
        } else if (tw1e.getDaneReferencyjne().getRodzajDokumentu() == TDaneReferencyjneTW1.RodzajDokumentu.DALSZY_TYTUL_WYKONAWCZY) {
            tw1e.getDaneReferencyjne().setDTW(objectFactory.createTDaneReferencyjneTW1DTW());
            tw1e.getDaneReferencyjne().setAdnotacja(null);
        } else if (tw1e.getDaneReferencyjne().getRodzajDokumentu() == TDaneReferencyjneTW1.RodzajDokumentu.PONOWNY_TYTUL_WYKONAWCZY) {
            tw1e.getDaneReferencyjne().setDTW(null);
            tw1e.getDaneReferencyjne().setAdnotacja(objectFactory.createTDaneReferencyjneTW1Adnotacja());
        } else {
            tw1e.getDaneReferencyjne().setDTW(null);
            tw1e.getDaneReferencyjne().setAdnotacja(null);
        }
    }

    /**
     * Each call for a delivered notice builds a new Upomnienie element with zero cost and today's
     * delivery date, replacing what was there.
     */
    private void ustawUpomnienie() {
        if (czyDoreczonoUpomnienie) {
            tw1e.getNaleznosc().getDoreczenia().setBrakUpomnienia(null);
            tw1e.getNaleznosc().getDoreczenia().setUpomnienie(objectFactoryCommons.createTNaleznoscDoreczeniaUpomnienie());
            tw1e.getNaleznosc().getDoreczenia().getUpomnienie().setKosztyUpomnienia(BigDecimal.ZERO);
            tw1e.getNaleznosc().getDoreczenia().getUpomnienie().getDataDoreczenia().add(LocalDate.now());
        } else {
            ustawDoreczenieBrakUpomnienia(ustawieniaETW.getBrakUpomnienia());
        }
    }

    /**
     * Sets the text and drops the Upomnienie element, so only one alternative of the delivery
     * choice remains.
     */
    private void ustawDoreczenieBrakUpomnienia(String tresc) {
        tw1e.getNaleznosc().getDoreczenia().setBrakUpomnienia(tresc);
        tw1e.getNaleznosc().getDoreczenia().setUpomnienie(null);
    }

    /**
     * Each switch builds a new target element, so the earlier rate and kind of interest are lost
     * and the rate resets to zero. Positions are copied across before the source branch is nulled.
     */
    private void ustawOdsetki() {
        if (czyPobieracOdsetki) {
            tw1e.getNaleznosc().getZobowiazanie().setOdsetki(objectFactoryCommons.createTNaleznoscZobowiazanieOdsetki());
            tw1e.getNaleznosc().getZobowiazanie().getOdsetki().setStawka(BigDecimal.ZERO);
            // Must run before BrakOdsetek is nulled on the next line, or the positions would be
            // lost. On the first call from initNaleznosc the source is null and the list starts
            // empty.
            przepiszPozycjeZBrakOdsetekNaOdsetki();
            tw1e.getNaleznosc().getZobowiazanie().setBrakOdsetek(null);
        } else {
            tw1e.getNaleznosc().getZobowiazanie().setBrakOdsetek(objectFactoryCommons.createTNaleznoscZobowiazanieBrakOdsetek());
            przepiszPozycjeZOdsetekNaBrakOdsetek();
            tw1e.getNaleznosc().getZobowiazanie().setOdsetki(null);
        }
    }

    /**
     * Adds a blank interest position with its period element already created, so the form can bind
     * the period dates without null checks. Odsetki must exist.
     */
    public void dodajPozycjeOdsetki() {
        val pozycja = objectFactoryCommons.createTNaleznoscZobowiazanieOdsetkiPozycja();
        pozycja.setOkres(objectFactoryCommons.createTNaleznoscZobowiazanieOdsetkiPozycjaOkres());
        tw1e.getNaleznosc().getZobowiazanie().getOdsetki().getPozycja().add(pozycja);
    }

    public void dodajPozycjeBrakOdsetek() {
        val pozycja = objectFactoryCommons.createTNaleznoscZobowiazanieBrakOdsetekPozycja();
        pozycja.setOkres(objectFactoryCommons.createTNaleznoscZobowiazanieBrakOdsetekPozycjaOkres());
        tw1e.getNaleznosc().getZobowiazanie().getBrakOdsetek().getPozycja().add(pozycja);
    }

    /**
     * Removes the first element equal to the given one; a position not in the list leaves it
     * unchanged.
     */
    public void usunPozycje(TNaleznosc.Zobowiazanie.Odsetki.Pozycja pozycja) {
        tw1e.getNaleznosc().getZobowiazanie().getOdsetki().getPozycja().remove(pozycja);
    }

    public void usunPozycje(TNaleznosc.Zobowiazanie.BrakOdsetek.Pozycja pozycja) {
        tw1e.getNaleznosc().getZobowiazanie().getBrakOdsetek().getPozycja().remove(pozycja);
    }

    /**
     * Generic, so a single method returns the XML label of a constant from any enum.
     */
    public <E extends Enum<E>> String etykieta(E pozycja) {
        return XmlEnumLabelReader.label(pozycja);
    }

    /**
     * Compares by identity, which is enough for enum constants.
     */
    public boolean czyDalszyTytul() {
        return tw1e.getDaneReferencyjne().getRodzajDokumentu() == TDaneReferencyjneTW1.RodzajDokumentu.DALSZY_TYTUL_WYKONAWCZY;
    }

    public boolean czyPonownyTytul() {
        return tw1e.getDaneReferencyjne().getRodzajDokumentu() == TDaneReferencyjneTW1.RodzajDokumentu.PONOWNY_TYTUL_WYKONAWCZY;
    }

    /**
     * Fills creditor name, seat address and identifiers from the settings into the structure that
     * initWierzycieliBeneficjent created; the creditor must be configured here.
     */
    private void wstawDaneWierzycielaZDanychOpsWindykacja() {
        wierzycielUstawowy = ustawieniaETW.getWierzycielUstawowy();

        // podstawowe dane organu wierzyciela
        tw1e.getWierzyciel().setNazwa(wierzycielUstawowy.getNazwa());

        // adres siedziby - adres windykacji ops
        val adresWierzyciela = MoreObjects.<pl.ixranix.common.model.kontakty.Adres>firstNonNull(
                ustawieniaETW.getAdresWierzyciela(),
                new pl.ixranix.common.model.kontakty.Adres()
        );
        // When the settings address has no postal code the field gets an empty value instead of
        // null. Otherwise the hyphen is removed.
        String kodPocztowyWindykacja = "";
        if (adresWierzyciela.getKod() != null) {
            kodPocztowyWindykacja = adresWierzyciela.getKod().replace("-", "");
        }

        val adres = tw1e.getWierzyciel().getAdres();
        adres.setKodPocztowy(kodPocztowyWindykacja);
        adres.setNrDomu(adresWierzyciela.getBudynek());
        adres.setNrLokalu(adresWierzyciela.getLokal());
        adres.getPodzialAdm().getOpisowy().setMiejscowosc(adresWierzyciela.getMiejscowosc());
        adres.getPodzialAdm().getOpisowy().setNazwaUlicy(adresWierzyciela.getUlica());
        adres.getPodzialAdm().getOpisowy().setGmina(adresWierzyciela.getGmina());
        adres.getPodzialAdm().getOpisowy().setPowiat(adresWierzyciela.getPowiat());
        adres.getPodzialAdm().getOpisowy().setWojewodztwo(adresWierzyciela.getWojewodztwo());

        // identyfikator wierzyciela
        val admId = tw1e.getWierzyciel().getAdmId();
        admId.setNIP(ustawieniaETW.getNipWierzyciela());
        admId.setREGON(ustawieniaETW.getRegon());
    }

    /**
     * Fills the beneficiary from the OPS data; this address uses the simplified TERYT form, while
     * the creditor and debtor addresses use the descriptive form.
     */
    private void wstawDaneBeneficjentaZDanychOps() {
        //beneficjent - placówka ops windykacji
        val beneficjent = tw1e.getWierzyciel().getBeneficjent();
        beneficjent.setNazwa(daneOps.getNazwa());
        beneficjent.getAdres().setKodPocztowy(daneOps.getKodPocztowy().replace("-", ""));
        beneficjent.getAdres().setNrDomu(daneOps.getNrDomu());
        beneficjent.getAdres().setNrLokalu(daneOps.getNrLokalu());

        // The OPS postal code and voivodeship must be present, since both are dereferenced.
        val podzialAdm = beneficjent.getAdres().getPodzialAdm();
        val uproszczonyTERYT = podzialAdm.getUproszczonyTERYT();
        uproszczonyTERYT.setMiejscowosc(daneOps.getMiejscowosc());
        uproszczonyTERYT.setNazwaUlicy(daneOps.getUlica());
        uproszczonyTERYT.setKodGminy(daneOps.getTerytGminy());
        uproszczonyTERYT.setGmina(daneOps.getGmina());
        uproszczonyTERYT.setWojewodztwo(daneOps.getWojewodztwo().getNazwa());
        beneficjent.setNrRachunkuPL(ustawieniaETW.getNumerKonta());
    }

    /**
     * Replaces the whole tree with a fresh one and discards any edits. Reference data comes first,
     * and the receivable part reads the settings, so ustawieniaETW must already be set.
     */
    public void inicjacjaObiektow() {
        tw1e = objectFactory.createTTW1();
        initDaneReferencyjne();
        initZobowiazany();
        initNaleznosc();
        initWierzycieliBeneficjent();
        // New titles default to this legal basis, applied into the tree right away.
        podstawaPrawna = SW4_20210510;
        ustawDanePodstawyPrawnej();
    }

    /**
     * Creates every nested element the later setters reach through getter chains, so those chains
     * cannot hit a null. It also sets PL as country code on both addresses.
     */
    private void initWierzycieliBeneficjent() {
        tw1e.setWierzyciel(objectFactoryCommons.createTWierzyciel());
        tw1e.getWierzyciel().setAdres(objectFactoryCommons.createTAdresPolski());
        tw1e.getWierzyciel().getAdres().setKodKraju(PL);
        tw1e.getWierzyciel().getAdres().setPodzialAdm(objectFactoryCommons.createTAdresPolskiPodzialAdm());
        tw1e.getWierzyciel().getAdres().getPodzialAdm().setOpisowy(objectFactoryCommons.createTAdresPolskiPodzialAdmOpisowy());
        tw1e.getWierzyciel().setAdmId(objectFactoryCommons.createTWierzycielMinimalnyAdmId());
        tw1e.getWierzyciel().setBeneficjent(objectFactoryCommons.createTWierzycielBeneficjent());
        tw1e.getWierzyciel().getBeneficjent().setAdres(objectFactoryCommons.createTAdresPolski());
        tw1e.getWierzyciel().getBeneficjent().getAdres().setKodKraju(PL);
        tw1e.getWierzyciel().getBeneficjent().getAdres().setPodzialAdm(objectFactoryCommons.createTAdresPolskiPodzialAdm());
        tw1e.getWierzyciel().getBeneficjent().getAdres().getPodzialAdm().setUproszczonyTERYT(objectFactoryCommons.createTAdresPolskiPodzialAdmUproszczonyTERYT());
        tw1e.getWierzyciel().setOsobaUpowazniona(objectFactoryCommons.createTOsobaUpowazniona());
        // Fixed byte value written into every new creditor element.
        tw1e.getWierzyciel().setWniosekOWszczecie(Byte.parseByte("1"));
    }

    /**
     * Builds the receivable with the obligation choice on zMocyPrawa, the fixed act name and the
     * other basis from the settings.
     */
    private void initNaleznosc() {
        tw1e.setNaleznosc(objectFactoryCommons.createTNaleznosc());
        val rodzajNaleznosciElem = objectFactoryCommons.createTNaleznoscRodzajNaleznosci();
        tw1e.getNaleznosc().setRodzajNaleznosci(rodzajNaleznosciElem);
        tw1e.getNaleznosc().setObowiazek(objectFactoryCommons.createTNaleznoscObowiazek());
        tw1e.getNaleznosc().getObowiazek().setZMocyPrawa("");
        tw1e.getNaleznosc().setAktNormatywny(AKT_NORMATYWNY);
        tw1e.getNaleznosc().setInnaPodstawaPrawna(ustawieniaETW.getInnaPodstawaPrawna());
        tw1e.getNaleznosc().setDoreczenia(objectFactoryCommons.createTNaleznoscDoreczenia());
        tw1e.getNaleznosc().setZobowiazanie((objectFactoryCommons.createTNaleznoscZobowiazanie()));
        tw1e.getNaleznosc().setInformacjeDotNalPienieznej(objectFactoryCommons.createTNaleznoscInformacjeDotNalPienieznej());
        tw1e.getNaleznosc().getInformacjeDotNalPienieznej().setObowiazekScisleZwiazanyZeZobowiazanym(true);
        // Called last because both need zobowiazanie and doreczenia to exist. With the flag
        // defaults both true, a new title starts with an Odsetki element at zero rate and a
        // delivered notice dated today.
        ustawOdsetki();
        ustawUpomnienie();

    }

    /**
     * Builds the debtor as a natural person with a Polish descriptive address and an empty admId.
     * The responsibility field is fixed to byte 1.
     */
    private void initZobowiazany() {
        tw1e.setZobowiazany(objectFactory.createTTW1Zobowiazany());
        tw1e.getZobowiazany().setOsobaFizyczna(objectFactory.createTTW1ZobowiazanyOsobaFizyczna());

        tw1e.getZobowiazany().getOsobaFizyczna().setAdres(objectFactoryCommons.createTOsobaFizycznaAdres());
        tw1e.getZobowiazany().getOsobaFizyczna().getAdres().setAdresPolski(objectFactoryCommons.createTAdresPolski());
        tw1e.getZobowiazany().getOsobaFizyczna().getAdres().getAdresPolski().setPodzialAdm(objectFactoryCommons.createTAdresPolskiPodzialAdm());
        tw1e.getZobowiazany().getOsobaFizyczna().getAdres().getAdresPolski().setKodKraju(PL);
        tw1e.getZobowiazany().getOsobaFizyczna().getAdres().getAdresPolski().getPodzialAdm().setOpisowy(objectFactoryCommons.createTAdresPolskiPodzialAdmOpisowy());
        tw1e.getZobowiazany().getOsobaFizyczna().setAdmId(objectFactoryCommons.createTOsobaFizycznaMinimalnaAdmId());
        tw1e.getZobowiazany().getOsobaFizyczna().setOdpowiedzialnosc(Byte.parseByte("1"));
    }

    /**
     * The kind matches ustawRodzajTytulu's plain-title case, so neither DTW nor Adnotacja is
     * needed. Today's date of issue is what init uses to list legal bases.
     */
    private void initDaneReferencyjne() {
        tw1e.setDaneReferencyjne(objectFactory.createTDaneReferencyjneTW1());
        tw1e.getDaneReferencyjne().setRodzajDokumentu(TYTUL_WYKONAWCZY);
        tw1e.getDaneReferencyjne().setDataWystawienia(LocalDate.now());
    }

    /**
     * Refreshes the selectable legal bases when the date of issue changes. A cleared date keeps
     * the previous list.
     */
    public void pobierzPodstawyPrawne(ValueChangeEvent vce) {
        final LocalDate data = (LocalDate) vce.getNewValue();
        if (data != null) {
            podstawyPrawne = PodstawaPrawna.podstawyPrawneNaDzien(data);
        }
    }

    /**
     * Copies each interest position into the BrakOdsetek element, which the caller has just
     * created. The interest-from date has no counterpart in this copy.
     */
    private void przepiszPozycjeZOdsetekNaBrakOdsetek() {
        if (tw1e.getNaleznosc().getZobowiazanie().getOdsetki() != null) {
            for (final TNaleznosc.Zobowiazanie.Odsetki.Pozycja pozycjaOdsetki : tw1e.getNaleznosc().getZobowiazanie().getOdsetki().getPozycja()) {
                final TNaleznosc.Zobowiazanie.BrakOdsetek.Pozycja pozycjaBrakOdsetek = objectFactoryCommons.createTNaleznoscZobowiazanieBrakOdsetekPozycja();
                pozycjaBrakOdsetek.setDochodzicDniaDo(pozycjaOdsetki.getDochodzicDniaDo());
                pozycjaBrakOdsetek.setKwota(pozycjaOdsetki.getKwota());
                pozycjaBrakOdsetek.setKwotaOdsetek(pozycjaOdsetki.getKwotaOdsetek());
                pozycjaBrakOdsetek.setOkres(objectFactoryCommons.createTNaleznoscZobowiazanieBrakOdsetekPozycjaOkres());
                pozycjaBrakOdsetek.getOkres().setDniaOd(pozycjaOdsetki.getOkres().getDniaOd());
                pozycjaBrakOdsetek.getOkres().setDniaDo(pozycjaOdsetki.getOkres().getDniaDo());
                pozycjaBrakOdsetek.setPodstawaPrawnaPierwszenstwa(pozycjaOdsetki.getPodstawaPrawnaPierwszenstwa());
                tw1e.getNaleznosc().getZobowiazanie().getBrakOdsetek().getPozycja().add(pozycjaBrakOdsetek);
            }
        }
    }

    /**
     * Mirror of the copy above, into the Odsetki element the caller has just created. Nothing is
     * copied when there was no BrakOdsetek element.
     */
    private void przepiszPozycjeZBrakOdsetekNaOdsetki() {
        if (tw1e.getNaleznosc().getZobowiazanie().getBrakOdsetek() != null) {
            for (final TNaleznosc.Zobowiazanie.BrakOdsetek.Pozycja pozycjaBrakOdsetek : tw1e.getNaleznosc().getZobowiazanie().getBrakOdsetek().getPozycja()) {
                final TNaleznosc.Zobowiazanie.Odsetki.Pozycja pozycjaOdsetki = objectFactoryCommons.createTNaleznoscZobowiazanieOdsetkiPozycja();
                pozycjaOdsetki.setDochodzicDniaDo(pozycjaBrakOdsetek.getDochodzicDniaDo());
                pozycjaOdsetki.setKwota(pozycjaBrakOdsetek.getKwota());
                pozycjaOdsetki.setKwotaOdsetek(pozycjaBrakOdsetek.getKwotaOdsetek());
                pozycjaOdsetki.setOkres(objectFactoryCommons.createTNaleznoscZobowiazanieOdsetkiPozycjaOkres());
                pozycjaOdsetki.getOkres().setDniaOd(pozycjaBrakOdsetek.getOkres().getDniaOd());
                pozycjaOdsetki.getOkres().setDniaDo(pozycjaBrakOdsetek.getOkres().getDniaDo());
                pozycjaOdsetki.setPodstawaPrawnaPierwszenstwa(pozycjaBrakOdsetek.getPodstawaPrawnaPierwszenstwa());
                tw1e.getNaleznosc().getZobowiazanie().getOdsetki().getPozycja().add(pozycjaOdsetki);
            }
        }
    }

    /**
     * Each of name, surname and position is chosen on its own: the settings value if non-empty,
     * else the logged-in employee's. For example, settings holding only a surname give the
     * employee's first name with that surname.
     */
    private void wstawDanePracownika() {
        val imie = !Strings.isNullOrEmpty(ustawieniaETW.getImieOsobyUpowaznionej()) ? ustawieniaETW.getImieOsobyUpowaznionej() : pracownik.getImie();
        val nazwisko = !Strings.isNullOrEmpty(ustawieniaETW.getNazwiskoOsobyUpowaznionej()) ? ustawieniaETW.getNazwiskoOsobyUpowaznionej() : pracownik.getNazwisko();
        val stanowisko = !Strings.isNullOrEmpty(ustawieniaETW.getStanowiskoOsobyUpowaznionej()) ? ustawieniaETW.getStanowiskoOsobyUpowaznionej() : pracownik.getStanowisko();
        tw1e.getWierzyciel().getOsobaUpowazniona().setImie(imie);
        tw1e.getWierzyciel().getOsobaUpowazniona().setNazwisko(nazwisko);
        tw1e.getWierzyciel().getOsobaUpowazniona().setStanowisko(stanowisko);
    }

    /**
     * The three alternatives of the obligation choice, each with a display label reached through
     * the generated getter.
     */
    @AllArgsConstructor
    @Getter
    public enum Obowiazek {
        Z_MOCY_PRAWA("Z mocy prawa")
        ,
        INNY_DOKUMENT("Inny dokument")
        ,
        ORZECZENIE("Orzeczenie")
        ;

        private final String label;
    }
}
