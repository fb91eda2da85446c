/*
 * Backs a view-scoped JSF form that builds or edits an electronic enforcement title as a JAXB TTW1
 * tree, then passes it to ZapisTWE1_5_1_9e for saving. On construction, init either builds a fresh
 * tree from the ETW settings, the OPS data, the logged-in employee and the debtor Osoba, or
 * unmarshals the stored XML of an existing title and reads the form state back out of it.
 * Value-change handlers keep the tree's alternative branches consistent with the flags the page
 * binds to: interest or no interest, delivered reminder or none, obligation source, and document
 * kind. zapisz validates, saves and redirects, and almost every method dereferences tw1e, which
 * init builds only when a statutory creditor is configured.
 */
package pl.ixranix.alimenty.wierzyciel.naleznosci.windykacja;

import com.google.common.base.MoreObjects;
import com.google.common.base.Strings;

import java.io.ByteArrayInputStream;
import java.io.Serializable;
import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.temporal.TemporalAdjusters;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import javax.annotation.PostConstruct;
import javax.faces.event.ValueChangeEvent;
import javax.inject.Inject;
import javax.inject.Named;
import javax.xml.bind.JAXB;
import javax.xml.bind.JAXBElement;

import lombok.Getter;
import lombok.Setter;
import lombok.SneakyThrows;
import lombok.extern.log4j.Log4j2;

import org.omnifaces.cdi.Param;
import org.omnifaces.cdi.ViewScoped;
import org.omnifaces.util.Faces;
import org.omnifaces.util.Messages;

import pl.gov.crd.xml.schematy.dziedzinowe.mf._2021._06._09.ed.definicjetypy.TKodKraju;
import pl.gov.crd.xml.schematy.dziedzinowe.mf._2022._10._18.etw.commons.TAdresPolski;
import pl.gov.crd.xml.schematy.dziedzinowe.mf._2022._10._18.etw.commons.TNaleznosc;
import pl.gov.crd.xml.schematy.dziedzinowe.mf._2022._10._18.etw.commons.TNumerTelefonu;
import pl.gov.crd.xml.schematy.dziedzinowe.mf._2022._10._18.etw.commons.TWierzyciel;
import pl.gov.crd.xml.schematy.dziedzinowe.mf._2022._10._18.etw.commons.TWierzycielMinimalny;
import pl.ixranix.alimenty.dao.UpomnienieDAO;
import pl.ixranix.alimenty.generic.integracja.cdi.DaneUzytkownikaProducer;
import pl.ixranix.alimenty.generic.integracja.cdi.SecurityProducer;
import pl.ixranix.alimenty.mapper.UpomnieniePozycjaMapper;
import pl.ixranix.alimenty.model.Adres;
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
import pl.ixranix.tytul_wykonawczy_elektroniczny.tw1e_5.v1_9E.ObjectFactory;
import pl.ixranix.tytul_wykonawczy_elektroniczny.tw1e_5.v1_9E.TDaneReferencyjneTW1;
import pl.ixranix.tytul_wykonawczy_elektroniczny.tw1e_5.v1_9E.TDokument;
import pl.ixranix.tytul_wykonawczy_elektroniczny.tw1e_5.v1_9E.TTW1;
import pl.ixranix.tytul_wykonawczy_elektroniczny.utils.XmlEnumLabelReader;

/**
 * Pages reach this bean by the name tw1519eController. View scope keeps tw1e and the flags alive
 * across the postbacks of one view, which is why the class and its state are Serializable.
 */
@Log4j2
@Named("tw1519eController")
@ViewScoped
public class TytulWykonawczyElektroniczny_v_1_5_1_9e_Controller implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Parsed to a byte and written as the rodzaj of the receivable type each time
     * ustawDanePodstawyPrawnej applies a legal basis.
     */
    private static final String INNA = "2";

    /**
     * Written into each new title's receivable by initNaleznosc; an edited title keeps whatever
     * its stored XML contains.
     */
    private static final String AKT_NORMATYWNY = "Ustawa z dnia 7 września 2007 r. o pomocy osobom uprawnionym do alimentów";

    /**
     * Root of the document being edited. It comes from inicjacjaObiektow for a new title, or from
     * the unmarshalled TDokument for an existing one, and stays null when init returns early.
     */
    @Getter
    @Setter
    private TTW1 tw1e;

    @Inject
    private ZapisTWE1_5_1_9e zapisTWE1_5_1_9e;

    /**
     * Debtor passed as a request parameter; for an existing title init replaces it with the person
     * stored on that title.
     */
    @Getter
    @Setter
    @Inject
    @Param
    private Osoba osoba;

    /**
     * Request parameter selecting an existing title to edit. When it is absent, init creates an
     * empty entity, so zapisz and wstawDaneZUpomnienia then work on a non-null instance.
     */
    @Getter
    @Setter
    @Inject
    @Param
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
     * Reminders of the debtor, loaded once in init for the page to choose from;
     * wstawDaneZUpomnienia reads the one chosen on the title entity.
     */
    @Getter
    private List<Upomnienie> upomnienia;

    /**
     * Kept outside tw1e and passed separately to the save call; waliduj requires this or nipOsoby
     * to be set.
     */
    @Getter
    @Setter
    private PESEL peselOsoby;

    /**
     * Optional second identifier, set only when the debtor has a non-empty NIP or the stored XML
     * contains one.
     */
    @Getter
    @Setter
    private NIP nipOsoby;

    /**
     * Mirrors which of the three obligation branches in tw1e is set; obsluzWyborObowiazku changes
     * it and initDoEdycji derives it.
     */
    @Getter
    @Setter
    private Obowiazek obowiazek = Obowiazek.Z_MOCY_PRAWA;

    /**
     * True means the receivable carries an Odsetki branch, false a BrakOdsetek branch;
     * ustawOdsetki creates the matching one and nulls the other.
     */
    @Getter
    @Setter
    private boolean czyPobieracOdsetki = true;

    /**
     * True means Doreczenia holds an Upomnienie element; false means it holds the configured
     * BrakUpomnienia text instead.
     */
    @Getter
    @Setter
    private boolean czyDoreczonoUpomnienie = true;

    @Getter
    private Set<Jednostka> urzedySkarbowe;

    /**
     * Passed to the save call; for an edited title it is read back from the document header.
     */
    @Getter
    @Setter
    private String kodUrzeduSkarbowego;

    @Getter
    @Setter
    private PodstawaPrawna podstawaPrawna;

    @Getter
    @Setter
    private List<PodstawaPrawna> podstawyPrawne;

    /**
     * Plain string, filled from the debtor's mobile number for a new title or from the stored
     * phone element when editing.
     */
    @Getter
    @Setter
    private String nrTelefonu;

    /**
     * Factory for the title-specific types: TTW1, its reference data and its debtor.
     */
    private final ObjectFactory objectFactory = new ObjectFactory();

    /**
     * Factory for the shared commons types such as addresses, creditor and receivable parts,
     * separate from the title factory above.
     */
    private final pl.gov.crd.xml.schematy.dziedzinowe.mf._2022._10._18.etw.commons.ObjectFactory objectFactoryCommons = new pl.gov.crd.xml.schematy.dziedzinowe.mf._2022._10._18.etw.commons.ObjectFactory();

    /**
     * Not null after init, because an empty instance stands in for missing settings; many builders
     * read creditor data and default texts from it.
     */
    private UstawieniaETW ustawieniaETW;

    /**
     * Creditor sent with the save call. It is taken from settings for a new title, or matched by
     * code against wierzycieleUstawowi when editing, and is null if no code matches.
     */
    @Getter
    private WierzycielUstawowy wierzycielUstawowy;

    @Getter
    @Inject
    @Named("WIERZYCIELE_USTAWOWI")
    private List<WierzycielUstawowy> wierzycieleUstawowi;

    /**
     * Returns before building anything when no statutory creditor is configured, leaving tw1e null
     * for walidujPrzedWejsciemNaFormularz to redirect away. The new-title branch builds tw1e and
     * then loads reminders for the parameter osoba; the edit branch loads reminders and replaces
     * osoba from the stored title. The legal-basis list comes last because it depends on the issue
     * date of whichever tw1e was produced, and SneakyThrows lets checked exceptions from these
     * calls escape undeclared.
     */
    @PostConstruct
    @SneakyThrows
    public void init() {
        ustawieniaETW = MoreObjects.firstNonNull(daneOps.getUstawieniaETW(), new UstawieniaETW());
        if (ustawieniaETW.getWierzycielUstawowy() == null) {
            return;
        }

        // Loaded only once the settings are confirmed, as the source for the tax-office choice.
        urzedySkarbowe = Jednostki.wczytaj();
        if (tytulWykonawczyElektroniczny == null) {
            tytulWykonawczyElektroniczny = new TytulWykonawczyElektroniczny();
            initNowegoTytulu();
            upomnienia = upomnienieDAO.znajdzUpomnieniaDluznika(osoba.getId());
        } else {
            initDoEdycji();
            upomnienia = upomnienieDAO.znajdzUpomnieniaDluznika(tytulWykonawczyElektroniczny.getOsoba().getId());
            osoba = tytulWykonawczyElektroniczny.getOsoba();
        }

        // For a new title this is today's date set by initDaneReferencyjne; pobierzPodstawyPrawne
        // recomputes the list when the user changes the date.
        podstawyPrawne = PodstawaPrawna.podstawyPrawneNaDzien(tw1e.getDaneReferencyjne().getDataWystawienia());
    }

    /**
     * Meant to run before the form renders. If the settings lack a statutory creditor, it queues a
     * flash error that survives the redirect and sends the user to the collection page for the
     * same debtor, with osoba's id as the wierzyciel parameter.
     */
    public void walidujPrzedWejsciemNaFormularz() {
        if (ustawieniaETW.getWierzycielUstawowy() == null) {
            Messages.addFlashGlobalError("Proszę skonfigurować ustawienia elektronicznych tytułów wykonawczych. Menu System -> Ustawienia - zakładka 'Windykacja'.");
            Faces.redirect("jsf/wierzyciel/naleznosci/windykacja/windykacja.xhtml?wierzyciel=%s", osoba.getId());
        }
    }

    /**
     * Reverse of the new-title builders. It parses the stored XML into a TDokument and keeps only
     * its TW1 subtree as tw1e. It then derives each form flag from which optional elements are
     * present, so the handlers later start from a state that matches the document.
     */
    private void initDoEdycji() {
        TDokument dokument = JAXB.unmarshal(new ByteArrayInputStream(tytulWykonawczyElektroniczny.getXml()), TDokument.class);
        tw1e = dokument.getTrescDokumentu().getWniosek().getTW1();

        // A stored creditor code that is not in the injected list leaves wierzycielUstawowy null
        // rather than failing here.
        wierzycielUstawowy = wierzycieleUstawowi
            .stream()
            .filter(w -> Objects.equals(w.getKod(), tw1e.getWierzyciel().getKodWierzyciela())).findFirst()
            .orElse(null);

        kodUrzeduSkarbowego = dokument.getTrescDokumentu().getWniosek().getNaglowek().getKodUrzedu();
        // The basis is recovered from the code stored in the receivable type, not from the list of
        // bases valid on the issue date.
        podstawaPrawna = PodstawaPrawna.podajEnum(tw1e.getNaleznosc().getRodzajNaleznosci().getKodPodstawyPrawnej());

        pobierzPeseliNIPDoEdycji();

        // The phone element is optional; when it is absent, nrTelefonu keeps its previous value.
        TNumerTelefonu tNrTelefonu = tw1e.getZobowiazany().getOsobaFizyczna().getNrTelefonu();
        if (tNrTelefonu != null) {
            this.nrTelefonu = tNrTelefonu.getNumerTelefonu();
        }

        // The presence of the element decides the flag, not its content: an Odsetki element with
        // no items still means interest is charged.
        czyPobieracOdsetki = tw1e.getNaleznosc().getZobowiazanie().getOdsetki() != null;
        // Delivered means that no BrakUpomnienia text is present in the stored delivery data.
        czyDoreczonoUpomnienie = tw1e.getNaleznosc().getDoreczenia().getBrakUpomnienia() == null;

        // Checked in a fixed order. An Orzeczenie wins over InnyDokument, and anything else,
        // including a document where neither is set, is treated as arising by law.
        if (tw1e.getNaleznosc().getObowiazek().getOrzeczenie() != null) {
            obowiazek = Obowiazek.ORZECZENIE;
        } else {
            if (tw1e.getNaleznosc().getObowiazek().getInnyDokument() != null) {
                obowiazek = Obowiazek.INNY_DOKUMENT;
            } else {
                obowiazek = Obowiazek.Z_MOCY_PRAWA;
            }
        }
    }

    /**
     * Order matters: inicjacjaObiektow replaces tw1e with a fresh skeleton, and only after that
     * can the creditor, beneficiary, debtor and authorised person be written into the nested
     * objects it created. Each inicjacjaObiektow call discards the previous tree.
     */
    private void initNowegoTytulu() {
        inicjacjaObiektow();

        inicjacjaObiektow();
        // Also sets wierzycielUstawowy, which zapisz passes to the saver.
        wstawDaneWierzycielaZDanychOpsWindykacja();

        wstawDaneBeneficjentaZDanychOps();
        wstawDaneKlientaOsobaFizyczna(osoba);
        wstawDanePracownika();
    }

    /**
     * Scans the mixed content of the debtor's identifier element and keeps values by runtime type.
     * If one type occurs several times, the last one wins; a type that does not occur leaves its
     * field as it was.
     */
    private void pobierzPeseliNIPDoEdycji() {
        List<JAXBElement<?>> content = tw1e.getZobowiazany().getOsobaFizyczna().getAdmId().getContent();

        for (JAXBElement<?> jaxbElement : content) {
            if (jaxbElement.getValue() instanceof PESEL) {
                this.peselOsoby = (PESEL) jaxbElement.getValue();

            }
            if (jaxbElement.getValue() instanceof NIP) {
                this.nipOsoby = (NIP) jaxbElement.getValue();
            }
        }
    }

    /**
     * Copies the debtor's personal data into the pre-built Zobowiazany tree, so initZobowiazany
     * must have run first. Identifiers and phone go to controller fields rather than tw1e, and the
     * postal code and NIP are stored without hyphens.
     */
    private void wstawDaneKlientaOsobaFizyczna(Osoba klient) {
        tw1e.getZobowiazany().getOsobaFizyczna().setImie(klient.getImie());
        tw1e.getZobowiazany().getOsobaFizyczna().setNazwisko(klient.getNazwisko());
        tw1e.getZobowiazany().getOsobaFizyczna().setDataUrodzenia(JavaLocalDate.from(klient.getDataUrodzenia()));
        tw1e.getZobowiazany().getOsobaFizyczna().setEmail(klient.getEmail());
        nrTelefonu = klient.getTelefonKom();

        // PESEL is converted unconditionally, unlike the NIP below, which is set only when
        // non-empty.
        this.peselOsoby = PESEL.valueOf(klient.getPesel());
        if (!Strings.isNullOrEmpty(klient.getNip())) {
            // Hyphens are stripped before parsing, e.g. 123-456-78-90 becomes 1234567890.
            this.nipOsoby = NIP.valueOf(klient.getNip().replaceAll("-", ""));
        }

        Adres adres = klient.getAdresPobytuStalego();
        // Wojewodztwo is optional here; the other address parts are copied as they are, null or
        // not.
        if (adres.getWojewodztwo() != null) {
            tw1e.getZobowiazany().getOsobaFizyczna().getAdres().getAdresPolski().getPodzialAdm().getOpisowy().setWojewodztwo(adres.getWojewodztwo().getNazwa());
        }
        tw1e.getZobowiazany().getOsobaFizyczna().getAdres().getAdresPolski().getPodzialAdm().getOpisowy().setPowiat(adres.getPowiat());
        tw1e.getZobowiazany().getOsobaFizyczna().getAdres().getAdresPolski().getPodzialAdm().getOpisowy().setGmina(adres.getGmina());
        tw1e.getZobowiazany().getOsobaFizyczna().getAdres().getAdresPolski().getPodzialAdm().getOpisowy().setNazwaUlicy(adres.getUlica());
        tw1e.getZobowiazany().getOsobaFizyczna().getAdres().getAdresPolski().setNrDomu(adres.getNrDomu());
        tw1e.getZobowiazany().getOsobaFizyczna().getAdres().getAdresPolski().setNrLokalu(adres.getNrLokalu());
        tw1e.getZobowiazany().getOsobaFizyczna().getAdres().getAdresPolski().getPodzialAdm().getOpisowy().setMiejscowosc(adres.getMiejscowosc());
        // Unlike the fields above, the postal code is dereferenced, so the permanent address must
        // have one; e.g. 12-345 becomes 12345.
        tw1e.getZobowiazany().getOsobaFizyczna().getAdres().getAdresPolski().setKodPocztowy(adres.getKodPocztowy().replace("-", ""));
    }

    /**
     * Collects validation errors as global faces messages and stops if any message at all is
     * queued, so an unrelated queued message also blocks saving. On success the info is queued as
     * a flash message so it survives the redirect. On any exception the error is logged and queued
     * as a flash error, and no redirect happens.
     */
    public void zapisz() {
        waliduj();

        if (!Messages.isEmpty()) {
            return;
        }

        try {
            // Bundles everything the saver needs, including state kept outside tw1e: the
            // identifiers, the tax-office code and the phone number.
            zapisTWE1_5_1_9e.zapisz(new ZapisTWE1_5_1_9e.ParametryZapisu(
                    tw1e,
                    wierzycielUstawowy,
                    tytulWykonawczyElektroniczny,
                    osoba,
                    peselOsoby,
                    nipOsoby,
                    kodUrzeduSkarbowego,
                    nrTelefonu
                )
            );

            Messages.addFlashGlobalInfo("Tytuł wykonawczy został zapisany");

            Faces.redirect("jsf/wierzyciel/naleznosci/windykacja/windykacja.xhtml?wierzyciel=%s", osoba.getId());
        } catch (Exception e) {
            log.error(e, e);
            Messages.addFlashGlobalError("Tytuł nie został zapisany! Przyczyna: " + e.getMessage());
        }
    }

    /**
     * Adds one global error per failed rule instead of throwing; zapisz inspects the message queue
     * afterwards.
     */
    private void waliduj() {
        if (peselOsoby == null && nipOsoby == null) {
            Messages.addGlobalError("Dla osoby fizycznej nie podano PESEL lub NIP");
        }
        // Only the item list that matches the current interest flag is checked, and it must hold
        // at least one item; this relies on ustawOdsetki having created that branch.
        if (czyPobieracOdsetki && tw1e.getNaleznosc().getZobowiazanie().getOdsetki().getPozycja().isEmpty()
            || !czyPobieracOdsetki && tw1e.getNaleznosc().getZobowiazanie().getBrakOdsetek().getPozycja().isEmpty()) {
            Messages.addGlobalError("Nie podano należności objętych tytułem");
        }
        // The title number must be 1 to 60 characters drawn from letters, digits, dot, colon,
        // hyphen and slash; e.g. ABC/12.7 passes, while a number containing a space fails.
        if (!tw1e.getDaneReferencyjne().getSygnatura().matches("[a-zA-Z0-9\\.:\\-/]{1,60}")) {
            Messages.addGlobalError("Niepoprawny numer tytułu wykonawczego");
        }
    }

    /**
     * Copies the reminder chosen on the title entity into tw1e and does nothing when none is
     * chosen. The delivered flag is overwritten from whether the reminder has a delivery date. The
     * reminder's items replace the current list of whichever interest branch is active, while an
     * empty item list leaves the existing items untouched.
     */
    public void wstawDaneZUpomnienia() {
        Upomnienie upomnienie = tytulWykonawczyElektroniczny.getUpomnienie();

        if (upomnienie == null) {
            return;
        }

        czyDoreczonoUpomnienie = upomnienie.getDataDoreczenia() != null;
        // Delivered: the no-reminder text is cleared so that only the reminder element remains.
        if (czyDoreczonoUpomnienie) {
            tw1e.getNaleznosc().getDoreczenia().setBrakUpomnienia(null);
            // An existing Upomnienie element is kept, but its date list is replaced with this
            // delivery date, dropping the current date put there by ustawUpomnienie.
            if (tw1e.getNaleznosc().getDoreczenia().getUpomnienie() == null) {
                tw1e.getNaleznosc().getDoreczenia().setUpomnienie(objectFactoryCommons.createTNaleznoscDoreczeniaUpomnienie());
            }
            // Converted through doubleValue and BigDecimal.valueOf, which uses the double's string
            // form, e.g. 11.6 stays 11.6.
            tw1e.getNaleznosc().getDoreczenia().getUpomnienie().setKosztyUpomnienia(BigDecimal.valueOf(upomnienie.getKoszt().doubleValue()));
            tw1e.getNaleznosc().getDoreczenia().getUpomnienie().getDataDoreczenia().clear();
            tw1e.getNaleznosc().getDoreczenia().getUpomnienie().getDataDoreczenia().add(upomnienie.getDataDoreczenia());
        } else {
            // Not delivered: the configured text replaces any Upomnienie element.
            ustawDoreczenieBrakUpomnienia(ustawieniaETW.getBrakUpomnienia());
        }

        List<UpomnieniePozycja> pozycje = upomnieniePozycjaMapper.znajdzPoIdUpomnienia(upomnienie.getId());
        if (!pozycje.isEmpty()) {
            if (czyPobieracOdsetki) {
                ustawElementyEZUpomnieniaDlaOdsetek(pozycje);
                // The rate is taken for the current date, not the title's issue date, and
                // multiplied by 100, e.g. 0.115 times 100 gives 11.500.
                BigDecimal stawka = BigDecimal.valueOf(StawkaOdsetekUstawowychUtil.getProcentOdsetekUstawowych(new Date())).multiply(new BigDecimal("100"));

                tw1e.getNaleznosc().getZobowiazanie().getOdsetki().setStawka(stawka);
                tw1e.getNaleznosc().getZobowiazanie().getOdsetki().setRodzaj(TNaleznosc.Zobowiazanie.Odsetki.RodzajOdsetek.ODSETKI_USTAWOWE);
            } else {
                ustawElementyEZUpomnieniaDlaBrakuOdsetek(pozycje);
            }
        }
    }

    /**
     * Rebuilds the Odsetki items from the reminder items. Each one becomes an item covering the
     * whole calendar month of its date, e.g. any day in March gives 1 to 31 March. Interest is
     * computed as of the title's issue date, and the priority basis comes from the settings.
     */
    private void ustawElementyEZUpomnieniaDlaOdsetek(List<UpomnieniePozycja> pozycje) {
        tw1e.getNaleznosc().getZobowiazanie().getOdsetki().getPozycja().clear();
        for (UpomnieniePozycja pozycjaUpomnienia : pozycje) {
            TNaleznosc.Zobowiazanie.Odsetki.Pozycja pozycjaOdsetki = objectFactoryCommons.createTNaleznoscZobowiazanieOdsetkiPozycja();
            pozycjaOdsetki.setKwota(pozycjaUpomnienia.getKwota());
            pozycjaOdsetki.setKwotaOdsetek(pozycjaUpomnienia.getOdsetkiUstawowe(tw1e.getDaneReferencyjne().getDataWystawienia()));
            // Only this variant records the date interest runs from; the no-interest mapping below
            // does not set it.
            pozycjaOdsetki.setOdsetkiDniaOd(pozycjaUpomnienia.getOdsetkiOd());
            pozycjaOdsetki.setOkres(objectFactoryCommons.createTNaleznoscZobowiazanieOdsetkiPozycjaOkres());
            pozycjaOdsetki.getOkres().setDniaOd(pozycjaUpomnienia.getData().withDayOfMonth(1));
            pozycjaOdsetki.getOkres().setDniaDo(pozycjaUpomnienia.getData().with(TemporalAdjusters.lastDayOfMonth()));
            pozycjaOdsetki.setPodstawaPrawnaPierwszenstwa(ustawieniaETW.getPodstawaPrawnaPierwszenstwa());

            tw1e.getNaleznosc().getZobowiazanie().getOdsetki().getPozycja().add(pozycjaOdsetki);
        }
    }

    /**
     * Same mapping as the interest variant minus the interest start date; the statutory interest
     * amount is still filled from the reminder item.
     */
    private void ustawElementyEZUpomnieniaDlaBrakuOdsetek(List<UpomnieniePozycja> pozycje) {
        tw1e.getNaleznosc().getZobowiazanie().getBrakOdsetek().getPozycja().clear();
        for (UpomnieniePozycja pozycjaUpomnienia : pozycje) {
            TNaleznosc.Zobowiazanie.BrakOdsetek.Pozycja pozycjaBrakOdsetek = objectFactoryCommons.createTNaleznoscZobowiazanieBrakOdsetekPozycja();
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
     * Leaves only the chosen obligation source set. The chosen one gets an empty placeholder, or a
     * fresh Orzeczenie with an empty value and today's issue date, and the other two are nulled.
     */
    public void obsluzWyborObowiazku(ValueChangeEvent vce) {
        obowiazek = (Obowiazek) vce.getNewValue();
        switch (obowiazek) {
            case Z_MOCY_PRAWA:
                // An empty string, not null, marks this branch as the selected one.
                tw1e.getNaleznosc().getObowiazek().setZMocyPrawa("");
                tw1e.getNaleznosc().getObowiazek().setInnyDokument(null);
                tw1e.getNaleznosc().getObowiazek().setOrzeczenie(null);
                break;
            case INNY_DOKUMENT:
                tw1e.getNaleznosc().getObowiazek().setInnyDokument("");
                tw1e.getNaleznosc().getObowiazek().setZMocyPrawa(null);
                tw1e.getNaleznosc().getObowiazek().setOrzeczenie(null);
                break;
            case ORZECZENIE:
                tw1e.getNaleznosc().getObowiazek().setOrzeczenie(objectFactoryCommons.createTNaleznoscObowiazekOrzeczenie());
                tw1e.getNaleznosc().getObowiazek().getOrzeczenie().setValue("");
                tw1e.getNaleznosc().getObowiazek().getOrzeczenie().setDataWydania(LocalDate.now());
                tw1e.getNaleznosc().getObowiazek().setZMocyPrawa(null);
                tw1e.getNaleznosc().getObowiazek().setInnyDokument(null);
                break;
        }
    }

    /**
     * The flag must be updated before ustawOdsetki, which reads it to decide which branch to
     * build.
     */
    public void obsluzWyborOdsetek(ValueChangeEvent vce) {
        czyPobieracOdsetki = (Boolean) vce.getNewValue();
        ustawOdsetki();
    }

    /**
     * The flag is updated first; ustawUpomnienie then builds a fresh reminder element, discarding
     * any cost and dates entered earlier.
     */
    public void obsluzWyborUpomnienia(ValueChangeEvent vce) {
        czyDoreczonoUpomnienie = (Boolean) vce.getNewValue();
        ustawUpomnienie();
    }

    /**
     * Stores the new kind first, because ustawRodzajTytulu branches on the value already in tw1e.
     */
    public void obsluzWyborRodzajuTytulu(ValueChangeEvent vce) {
        tw1e.getDaneReferencyjne().setRodzajDokumentu((TDaneReferencyjneTW1.RodzajDokumentu) vce.getNewValue());
        ustawRodzajTytulu();
    }

    /**
     * A null choice updates the field but leaves the receivable's legal-basis data as it was.
     */
    public void obsluzWyborPodstawyPrawnej(ValueChangeEvent vce) {
        podstawaPrawna = (PodstawaPrawna) vce.getNewValue();
        ustawDanePodstawyPrawnej();
    }

    /**
     * Writes the basis code, its receivable-type text and the fixed INNA kind; it is skipped
     * entirely when no basis is chosen.
     */
    private void ustawDanePodstawyPrawnej() {
        if (podstawaPrawna != null) {
            tw1e.getNaleznosc().getRodzajNaleznosci().setKodPodstawyPrawnej(podstawaPrawna.getValue());
            tw1e.getNaleznosc().getRodzajNaleznosci().setValue(podstawaPrawna.getRodzajNaleznosci());

            tw1e.getNaleznosc().getRodzajNaleznosci().setRodzaj(Byte.parseByte(INNA));
        }
    }

    /**
     * Only a further title gets a DTW element, and only a repeated title gets an Adnotacja. The
     * plain title and any other kind get neither, so switching kinds discards the data entered for
     * the previous one.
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
     * Delivered: replaces any existing Upomnienie with a new one that costs zero and is dated
     * today; otherwise the configured no-reminder text takes its place. Called from initNaleznosc
     * and whenever the user toggles the flag.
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
     * Sets the text and clears the reminder element together, keeping the two alternatives
     * exclusive; a null text leaves neither set.
     */
    private void ustawDoreczenieBrakUpomnienia(String tresc) {
        tw1e.getNaleznosc().getDoreczenia().setBrakUpomnienia(tresc);
        tw1e.getNaleznosc().getDoreczenia().setUpomnienie(null);
    }

    /**
     * Switches the receivable between its two interest variants. The new branch is created first,
     * the items of the old one are copied in, and only then is the old one nulled, because the
     * copy reads it. The Odsetki rate restarts at zero, and OdsetkiDniaOd is not among the copied
     * fields. initNaleznosc calls this on a fresh receivable, where there is nothing to copy.
     */
    private void ustawOdsetki() {
        if (czyPobieracOdsetki) {
            tw1e.getNaleznosc().getZobowiazanie().setOdsetki(objectFactoryCommons.createTNaleznoscZobowiazanieOdsetki());
            tw1e.getNaleznosc().getZobowiazanie().getOdsetki().setStawka(BigDecimal.ZERO);
            przepiszPozycjeZBrakOdsetekNaOdsetki();
            tw1e.getNaleznosc().getZobowiazanie().setBrakOdsetek(null);
        } else {
            tw1e.getNaleznosc().getZobowiazanie().setBrakOdsetek(objectFactoryCommons.createTNaleznoscZobowiazanieBrakOdsetek());
            przepiszPozycjeZOdsetekNaBrakOdsetek();
            tw1e.getNaleznosc().getZobowiazanie().setOdsetki(null);
        }
    }

    /**
     * Adds an empty item with an empty period so the form can bind its dates; the interest branch
     * must be active.
     */
    public void dodajPozycjeOdsetki() {
        TNaleznosc.Zobowiazanie.Odsetki.Pozycja pozycja = objectFactoryCommons.createTNaleznoscZobowiazanieOdsetkiPozycja();
        pozycja.setOkres(objectFactoryCommons.createTNaleznoscZobowiazanieOdsetkiPozycjaOkres());
        tw1e.getNaleznosc().getZobowiazanie().getOdsetki().getPozycja().add(pozycja);
    }

    /**
     * Same as dodajPozycjeOdsetki for the no-interest branch, which must be active.
     */
    public void dodajPozycjeBrakOdsetek() {
        TNaleznosc.Zobowiazanie.BrakOdsetek.Pozycja pozycja = objectFactoryCommons.createTNaleznoscZobowiazanieBrakOdsetekPozycja();
        pozycja.setOkres(objectFactoryCommons.createTNaleznoscZobowiazanieBrakOdsetekPozycjaOkres());
        tw1e.getNaleznosc().getZobowiazanie().getBrakOdsetek().getPozycja().add(pozycja);
    }

    /**
     * Removes the first item equal to the argument by the item's equals and does nothing if there
     * is none; the overload picks the list by parameter type.
     */
    public void usunPozycje(TNaleznosc.Zobowiazanie.Odsetki.Pozycja pozycja) {
        tw1e.getNaleznosc().getZobowiazanie().getOdsetki().getPozycja().remove(pozycja);
    }

    public void usunPozycje(TNaleznosc.Zobowiazanie.BrakOdsetek.Pozycja pozycja) {
        tw1e.getNaleznosc().getZobowiazanie().getBrakOdsetek().getPozycja().remove(pozycja);
    }

    /**
     * Generic helper that lets the page show a readable label for any enum value, delegating to
     * XmlEnumLabelReader.
     */
    public <E extends Enum<E>> String etykieta(E pozycja) {
        return XmlEnumLabelReader.label(pozycja);
    }

    /**
     * Lets the page show the DTW fields that ustawRodzajTytulu creates for this kind.
     */
    public boolean czyDalszyTytul() {
        return tw1e.getDaneReferencyjne().getRodzajDokumentu() ==
            TDaneReferencyjneTW1.RodzajDokumentu.DALSZY_TYTUL_WYKONAWCZY;
    }

    /**
     * Counterpart for the Adnotacja fields that exist only for a repeated title.
     */
    public boolean czyPonownyTytul() {
        return tw1e.getDaneReferencyjne().getRodzajDokumentu() ==
            TDaneReferencyjneTW1.RodzajDokumentu.PONOWNY_TYTUL_WYKONAWCZY;
    }

    /**
     * Fills the creditor from the ETW settings. A missing creditor address becomes an empty one,
     * so each address part may end up null, while the postal code defaults to an empty string and
     * has its hyphens removed. NIP and REGON come straight from the settings.
     */
    private void wstawDaneWierzycielaZDanychOpsWindykacja() {
        wierzycielUstawowy = ustawieniaETW.getWierzycielUstawowy();
        tw1e.getWierzyciel().setNazwa(wierzycielUstawowy.getNazwa());

        pl.ixranix.common.model.kontakty.Adres adresWierzyciela = MoreObjects.firstNonNull(ustawieniaETW.getAdresWierzyciela(), new pl.ixranix.common.model.kontakty.Adres());

        String kodPocztowyWindykacja = "";

        if (adresWierzyciela.getKod() != null) {
            kodPocztowyWindykacja = adresWierzyciela.getKod().replace("-", "");
        }

        TAdresPolski adres = tw1e.getWierzyciel().getAdres();
        adres.setKodPocztowy(kodPocztowyWindykacja);

        adres.setNrDomu(adresWierzyciela.getBudynek());
        adres.setNrLokalu(adresWierzyciela.getLokal());
        adres.getPodzialAdm().getOpisowy().setMiejscowosc(adresWierzyciela.getMiejscowosc());
        adres.getPodzialAdm().getOpisowy().setNazwaUlicy(adresWierzyciela.getUlica());
        adres.getPodzialAdm().getOpisowy().setGmina(adresWierzyciela.getGmina());
        adres.getPodzialAdm().getOpisowy().setPowiat(adresWierzyciela.getPowiat());
        adres.getPodzialAdm().getOpisowy().setWojewodztwo(adresWierzyciela.getWojewodztwo());

        TWierzycielMinimalny.AdmId admId = tw1e.getWierzyciel().getAdmId();
        admId.setNIP(ustawieniaETW.getNipWierzyciela());
        admId.setREGON(ustawieniaETW.getRegon());
    }

    /**
     * Fills the beneficiary from the OPS data, using the simplified TERYT address form rather than
     * the descriptive one used for creditor and debtor. The postal code and wojewodztwo are
     * dereferenced, so the OPS data must provide them, and the account number comes from the ETW
     * settings.
     */
    private void wstawDaneBeneficjentaZDanychOps() {
        TWierzyciel.Beneficjent beneficjent = tw1e.getWierzyciel().getBeneficjent();
        beneficjent.setNazwa(daneOps.getNazwa());

        beneficjent.getAdres().setKodPocztowy(daneOps.getKodPocztowy().replace("-", ""));

        beneficjent.getAdres().setNrDomu(daneOps.getNrDomu());
        beneficjent.getAdres().setNrLokalu(daneOps.getNrLokalu());

        TAdresPolski.PodzialAdm podzialAdm = beneficjent.getAdres().getPodzialAdm();
        TAdresPolski.PodzialAdm.UproszczonyTERYT uproszczonyTERYT = podzialAdm.getUproszczonyTERYT();
        uproszczonyTERYT.setMiejscowosc(daneOps.getMiejscowosc());
        uproszczonyTERYT.setNazwaUlicy(daneOps.getUlica());
        uproszczonyTERYT.setKodGminy(daneOps.getTerytGminy());
        uproszczonyTERYT.setGmina(daneOps.getGmina());
        uproszczonyTERYT.setWojewodztwo(daneOps.getWojewodztwo().getNazwa());

        beneficjent.setNrRachunkuPL(ustawieniaETW.getNumerKonta());
    }

    /**
     * Replaces tw1e with a new skeleton whose nested containers exist, so later setters can write
     * into them. initNaleznosc must precede ustawDanePodstawyPrawnej, which writes into the
     * receivable it creates, and the default legal basis is reset here. Because it is public,
     * calling it from the page discards everything entered so far.
     */
    public void inicjacjaObiektow() {
        tw1e = objectFactory.createTTW1();
        initDaneReferencyjne();
        initZobowiazany();
        initNaleznosc();
        initWierzycieliBeneficjent();
        podstawaPrawna = PodstawaPrawna.SW4_20210510;
        ustawDanePodstawyPrawnej();
    }

    /**
     * Creates the creditor and beneficiary containers with both addresses fixed to country PL. The
     * creditor uses the descriptive administrative division and the beneficiary the simplified
     * TERYT one, matching the builders that fill them.
     */
    private void initWierzycieliBeneficjent() {
        tw1e.setWierzyciel(objectFactoryCommons.createTWierzyciel());
        tw1e.getWierzyciel().setAdres(objectFactoryCommons.createTAdresPolski());
        tw1e.getWierzyciel().getAdres().setKodKraju(TKodKraju.PL);
        tw1e.getWierzyciel().getAdres().setPodzialAdm(objectFactoryCommons.createTAdresPolskiPodzialAdm());
        tw1e.getWierzyciel().getAdres().getPodzialAdm().setOpisowy(objectFactoryCommons.createTAdresPolskiPodzialAdmOpisowy());
        tw1e.getWierzyciel().setAdmId(objectFactoryCommons.createTWierzycielMinimalnyAdmId());
        tw1e.getWierzyciel().setBeneficjent(objectFactoryCommons.createTWierzycielBeneficjent());
        tw1e.getWierzyciel().getBeneficjent().setAdres(objectFactoryCommons.createTAdresPolski());
        tw1e.getWierzyciel().getBeneficjent().getAdres().setKodKraju(TKodKraju.PL);
        tw1e.getWierzyciel().getBeneficjent().getAdres().setPodzialAdm(objectFactoryCommons.createTAdresPolskiPodzialAdm());
        tw1e.getWierzyciel().getBeneficjent().getAdres().getPodzialAdm().setUproszczonyTERYT(objectFactoryCommons.createTAdresPolskiPodzialAdmUproszczonyTERYT());
        tw1e.getWierzyciel().setOsobaUpowazniona(objectFactoryCommons.createTOsobaUpowazniona());
        tw1e.getWierzyciel().setWniosekOWszczecie(Byte.parseByte("1"));
    }

    /**
     * Starts with the obligation arising by law (the empty-string marker), the fixed normative act
     * and the settings' other legal basis. The last two calls build the interest and reminder
     * branches from the current flag values, both of which start as true.
     */
    private void initNaleznosc() {
        tw1e.setNaleznosc(objectFactoryCommons.createTNaleznosc());
        TNaleznosc.RodzajNaleznosci rodzajNaleznosciElem = objectFactoryCommons.createTNaleznoscRodzajNaleznosci();
        tw1e.getNaleznosc().setRodzajNaleznosci(rodzajNaleznosciElem);
        tw1e.getNaleznosc().setObowiazek(objectFactoryCommons.createTNaleznoscObowiazek());
        tw1e.getNaleznosc().getObowiazek().setZMocyPrawa("");
        tw1e.getNaleznosc().setAktNormatywny(AKT_NORMATYWNY);
        tw1e.getNaleznosc().setInnaPodstawaPrawna(ustawieniaETW.getInnaPodstawaPrawna());
        tw1e.getNaleznosc().setDoreczenia(objectFactoryCommons.createTNaleznoscDoreczenia());
        tw1e.getNaleznosc().setZobowiazanie(objectFactoryCommons.createTNaleznoscZobowiazanie());
        tw1e.getNaleznosc().setInformacjeDotNalPienieznej(objectFactoryCommons.createTNaleznoscInformacjeDotNalPienieznej());
        tw1e.getNaleznosc().getInformacjeDotNalPienieznej().setObowiazekScisleZwiazanyZeZobowiazanym(true);
        ustawOdsetki();
        ustawUpomnienie();
    }

    /**
     * Builds the natural-person debtor with a Polish descriptive address and an empty identifier
     * container.
     */
    private void initZobowiazany() {
        tw1e.setZobowiazany(objectFactory.createTTW1Zobowiazany());
        tw1e.getZobowiazany().setOsobaFizyczna(objectFactory.createTTW1ZobowiazanyOsobaFizyczna());
        tw1e.getZobowiazany().getOsobaFizyczna().setAdres(objectFactoryCommons.createTOsobaFizycznaAdres());
        tw1e.getZobowiazany().getOsobaFizyczna().getAdres().setAdresPolski(objectFactoryCommons.createTAdresPolski());
        tw1e.getZobowiazany().getOsobaFizyczna().getAdres().getAdresPolski().setPodzialAdm(objectFactoryCommons.createTAdresPolskiPodzialAdm());
        tw1e.getZobowiazany().getOsobaFizyczna().getAdres().getAdresPolski().setKodKraju(TKodKraju.PL);
        tw1e.getZobowiazany().getOsobaFizyczna().getAdres().getAdresPolski().getPodzialAdm().setOpisowy(objectFactoryCommons.createTAdresPolskiPodzialAdmOpisowy());
        tw1e.getZobowiazany().getOsobaFizyczna().setAdmId(objectFactoryCommons.createTOsobaFizycznaMinimalnaAdmId());
        tw1e.getZobowiazany().getOsobaFizyczna().setOdpowiedzialnosc(Byte.parseByte("1"));
    }

    /**
     * A new title starts as a plain enforcement title issued today. The issue date also drives the
     * legal-basis list in init and the interest amounts taken from reminders.
     */
    private void initDaneReferencyjne() {
        tw1e.setDaneReferencyjne(objectFactory.createTDaneReferencyjneTW1());
        tw1e.getDaneReferencyjne().setRodzajDokumentu(TDaneReferencyjneTW1.RodzajDokumentu.TYTUL_WYKONAWCZY);
        tw1e.getDaneReferencyjne().setDataWystawienia(LocalDate.now());
    }

    /**
     * Refreshes the legal-basis choices for a new issue date; a cleared date keeps the previous
     * list, and the selected basis is not rechecked against the new list.
     */
    public void pobierzPodstawyPrawne(ValueChangeEvent vce) {
        LocalDate data = (LocalDate) vce.getNewValue();
        if (data != null) {
            podstawyPrawne = PodstawaPrawna.podstawyPrawneNaDzien(data);
        }
    }

    /**
     * Copies each interest item into the BrakOdsetek branch, which the caller must already have
     * created, and does nothing if there is no interest branch. Items are appended, not replaced,
     * and each gets a new period object with the same dates. Every item needs a period, as the
     * items from dodajPozycjeOdsetki and from the reminder mapping have.
     */
    private void przepiszPozycjeZOdsetekNaBrakOdsetek() {
        if (tw1e.getNaleznosc().getZobowiazanie().getOdsetki() == null) {
            return;
        }

        for (Iterator<TNaleznosc.Zobowiazanie.Odsetki.Pozycja> it = tw1e.getNaleznosc().getZobowiazanie().getOdsetki().getPozycja().iterator(); it.hasNext(); ) {
            TNaleznosc.Zobowiazanie.Odsetki.Pozycja pozycjaOdsetki = it.next();
            TNaleznosc.Zobowiazanie.BrakOdsetek.Pozycja pozycjaBrakOdsetek = objectFactoryCommons.createTNaleznoscZobowiazanieBrakOdsetekPozycja();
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

    /**
     * Mirror of the copy above in the other direction, with the same preconditions: the Odsetki
     * branch must already exist and every item must have a period.
     */
    private void przepiszPozycjeZBrakOdsetekNaOdsetki() {
        if (tw1e.getNaleznosc().getZobowiazanie().getBrakOdsetek() == null) {
            return;
        }

        for (Iterator<TNaleznosc.Zobowiazanie.BrakOdsetek.Pozycja> it = tw1e.getNaleznosc().getZobowiazanie().getBrakOdsetek().getPozycja().iterator(); it.hasNext(); ) {
            TNaleznosc.Zobowiazanie.BrakOdsetek.Pozycja pozycjaBrakOdsetek = it.next();
            TNaleznosc.Zobowiazanie.Odsetki.Pozycja pozycjaOdsetki = objectFactoryCommons.createTNaleznoscZobowiazanieOdsetkiPozycja();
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

    /**
     * Each of the three fields falls back to the logged-in employee separately when the settings
     * value is null or empty. For example, a configured surname with no configured first name
     * mixes the two sources.
     */
    private void wstawDanePracownika() {
        String imie = !Strings.isNullOrEmpty(ustawieniaETW.getImieOsobyUpowaznionej()) ? ustawieniaETW.getImieOsobyUpowaznionej() : pracownik.getImie();
        String nazwisko = !Strings.isNullOrEmpty(ustawieniaETW.getNazwiskoOsobyUpowaznionej()) ? ustawieniaETW.getNazwiskoOsobyUpowaznionej() : pracownik.getNazwisko();
        String stanowisko = !Strings.isNullOrEmpty(ustawieniaETW.getStanowiskoOsobyUpowaznionej()) ? ustawieniaETW.getStanowiskoOsobyUpowaznionej() : pracownik.getStanowisko();

        tw1e.getWierzyciel().getOsobaUpowazniona().setImie(imie);
        tw1e.getWierzyciel().getOsobaUpowazniona().setNazwisko(nazwisko);
        tw1e.getWierzyciel().getOsobaUpowazniona().setStanowisko(stanowisko);
    }

    /**
     * Page-facing choice of where the obligation comes from, each value with a display label; the
     * values map one-to-one to the three branches handled in obsluzWyborObowiazku.
     */
    public enum Obowiazek {
        Z_MOCY_PRAWA("Z mocy prawa"),
        INNY_DOKUMENT("Inny dokument"),
        ORZECZENIE("Orzeczenie");

        @Getter
        private final String label;

        Obowiazek(String label) {
            this.label = label;
        }

    }
}
