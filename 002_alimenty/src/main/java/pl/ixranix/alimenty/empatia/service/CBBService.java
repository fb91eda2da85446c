/*
 * Sends local records to the external beneficiary SOAP service and tracks the outcome. The records
 * are creditor applications, creditor decisions and their appeals, debtor applications, single
 * persons and decisions on amounts due. aktualizujCBB drains the pending CBB rows and hands each
 * to one aktualizuj* builder. Each builder fills a KzadAktualizacjaOsobyFAType, using
 * ustawOsobyRodzineFAType for the family, persons, identity documents and addresses, then sends it
 * and stores a Komunikat under the header's message ID. When the service raises
 * BladAktualizacjiDanychCBBFault, its per-object problems are saved as BladKomunikacji rows for
 * that CBB row, and the next attempt reads them to choose UTWORZ or AKTUALIZUJ for each object.
 * wczytajOdpowiedz later polls the stored message IDs, writes the returned CBB identity IDs onto
 * persons and reopens the CBB rows whose message ended in BLAD.
 */
package pl.ixranix.alimenty.empatia.service;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.Multimap;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import lombok.NonNull;

import org.apache.commons.lang.StringUtils;
import org.joda.time.DateTime;
import org.springframework.util.CollectionUtils;

import pl.gov.mpips.wsdl.csizs.cbb.rb.obslugabeneficjentaserwis.v2.BladAktualizacjiDanychCBBFault;
import pl.gov.mpips.wsdl.csizs.cbb.rb.obslugabeneficjentaserwis.v2.BladIdentyfikacjiFault;
import pl.gov.mpips.wsdl.csizs.cbb.rb.obslugabeneficjentaserwis.v2.ObslugaBeneficjentaSerwisZewnSoapPortType;
import pl.gov.mpips.wsdl.csizs.pi.pesel.v2.ZapytPESEL;
import pl.gov.mpips.xsd.csizs.cbb.rb.base.v3.AdresTType;
import pl.gov.mpips.xsd.csizs.cbb.rb.base.v3.DecyzjaTType;
import pl.gov.mpips.xsd.csizs.cbb.rb.base.v3.DokumentTozsamosciTType;
import pl.gov.mpips.xsd.csizs.cbb.rb.base.v3.OdwolanieOdDecyzjiType;
import pl.gov.mpips.xsd.csizs.cbb.rb.base.v3.OsobaTWejType;
import pl.gov.mpips.xsd.csizs.cbb.rb.base.v3.RodzinaTType;
import pl.gov.mpips.xsd.csizs.cbb.rb.base.v3.SwiadczenieTType;
import pl.gov.mpips.xsd.csizs.cbb.rb.base.v3.WniosekTType;
import pl.gov.mpips.xsd.csizs.cbb.rb.obsd.v2.CzlonekRodzinySDType;
import pl.gov.mpips.xsd.csizs.cbb.rb.obsd.v2.DaneAdresoweSDType;
import pl.gov.mpips.xsd.csizs.cbb.rb.obsd.v2.DecyzjaFAType;
import pl.gov.mpips.xsd.csizs.cbb.rb.obsd.v2.DokumentTozsamosciSDType;
import pl.gov.mpips.xsd.csizs.cbb.rb.obsd.v2.OsobaFAType;
import pl.gov.mpips.xsd.csizs.cbb.rb.obsd.v2.RodzinaSDType;
import pl.gov.mpips.xsd.csizs.cbb.rb.obsd.v2.SwiadczenieFAType;
import pl.gov.mpips.xsd.csizs.cbb.rb.obsd.v2.WniosekFAType;
import pl.gov.mpips.xsd.csizs.cbb.rb.obsd.v2.WnioskodawcaType;
import pl.gov.mpips.xsd.csizs.cbb.rb.v2.DaneAktualizacjiOsobyType;
import pl.gov.mpips.xsd.csizs.cbb.rb.v2.KodpAktualizacjaOsobyType;
import pl.gov.mpips.xsd.csizs.cbb.rb.v2.KodpWynAktualizacjiBenefType;
import pl.gov.mpips.xsd.csizs.cbb.rb.v2.KzadAktualizacjaOsobyFAType;
import pl.gov.mpips.xsd.csizs.cbb.rb.v2.KzadWynAktualizacjiBenefType;
import pl.gov.mpips.xsd.csizs.cbb.rb.v2.ObjectFactory;
import pl.gov.mpips.xsd.csizs.cbb.rb.v2.ProblemAktualizacjiDanychType;
import pl.gov.mpips.xsd.csizs.cbb.rb.v2.StanAktualizacjiBeneficjentaType;
import pl.gov.mpips.xsd.csizs.cbb.rb.v2.StanKomAktualizacjiBeneficjentaType;
import pl.gov.mpips.xsd.csizs.cbb.rb.v2.StatusBleduAktualizacjiType;
import pl.gov.mpips.xsd.csizs.cbb.rb.wyrsd.v2.WyroznikSDDaneAdresoweType;
import pl.gov.mpips.xsd.csizs.cbb.rb.wyrsd.v2.WyroznikSDDecyzjiType;
import pl.gov.mpips.xsd.csizs.cbb.rb.wyrsd.v2.WyroznikSDDokumentuTozsamosciType;
import pl.gov.mpips.xsd.csizs.cbb.rb.wyrsd.v2.WyroznikSDOsobyType;
import pl.gov.mpips.xsd.csizs.cbb.rb.wyrsd.v2.WyroznikSDRodzinyType;
import pl.gov.mpips.xsd.csizs.cbb.rb.wyrsd.v2.WyroznikSDSwiadczeniaType;
import pl.gov.mpips.xsd.csizs.cbb.rb.wyrsd.v2.WyroznikSDWnioskuType;
import pl.gov.mpips.xsd.csizs.cbb.typy.v2.AlimentyInfoType;
import pl.gov.mpips.xsd.csizs.cbb.typy.v2.NaglowekRBType;
import pl.gov.mpips.xsd.csizs.cbb.typy.v2.OperacjaType;
import pl.gov.mpips.xsd.csizs.cbb.typy.v2.RodzajObiektuType;
import pl.gov.mpips.xsd.csizs.cbb.typy.v2.WyroznikBazowyType;
import pl.gov.mpips.xsd.csizs.cbb.typy.v2.WyroznikSDType;
import pl.gov.mpips.xsd.csizs.cbb.typy.v2.ZnacznikOperacjiType;
import pl.gov.mpips.xsd.csizs.typy.v2.ObszarZSType;
import pl.gov.mpips.xsd.csizs.typy.v2.PozSlownikowaType;
import pl.ixranix.alimenty.dao.DaneUzytkownikaDAO;
import pl.ixranix.alimenty.dao.DecyzjaDAO;
import pl.ixranix.alimenty.dao.DecyzjaWsNaleznosciDAO;
import pl.ixranix.alimenty.dao.OdwolanieOdDecyzjiDAO;
import pl.ixranix.alimenty.dao.OsobaDAO;
import pl.ixranix.alimenty.dao.OsobaRodzinaDAO;
import pl.ixranix.alimenty.dao.OsobaWywiadAlimentacyjnyDAO;
import pl.ixranix.alimenty.dao.PracownikDAO;
import pl.ixranix.alimenty.dao.SwiadczenieDAO;
import pl.ixranix.alimenty.dao.WniosekDAO;
import pl.ixranix.alimenty.dao.WniosekOsobaDAO;
import pl.ixranix.alimenty.dao.WniosekWsDluznikaDAO;
import pl.ixranix.alimenty.empatia.dao.BladKomunikacjiDAO;
import pl.ixranix.alimenty.empatia.dao.CBBDAO;
import pl.ixranix.alimenty.empatia.dao.EmpatiaDAO;
import pl.ixranix.alimenty.empatia.dao.EmpatiaLogDAO;
import pl.ixranix.alimenty.empatia.dao.KomunikatDAO;
import pl.ixranix.alimenty.empatia.model.BladKomunikacji;
import pl.ixranix.alimenty.empatia.cbb.model.CBB;
import pl.ixranix.alimenty.empatia.model.Empatia;
import pl.ixranix.alimenty.empatia.model.Komunikat;
import pl.ixranix.alimenty.empatia.model.enums.CBBRodzajDecyzji;
import pl.ixranix.alimenty.empatia.model.enums.CBBStatus;
import pl.ixranix.alimenty.empatia.model.enums.KomunikatStatus;
import pl.ixranix.alimenty.empatia.model.enums.StatusBledu;
import pl.ixranix.alimenty.empatia.model.enums.TypObiektu;
import pl.ixranix.alimenty.empatia.util.Listy;
import pl.ixranix.alimenty.empatia.util.SlownikiEmpatii;
import pl.ixranix.alimenty.model.Adres;
import pl.ixranix.alimenty.model.DaneUzytkownika;
import pl.ixranix.alimenty.model.Decyzja;
import pl.ixranix.alimenty.model.DecyzjaWsNaleznosci;
import pl.ixranix.alimenty.model.OdwolanieOdDecyzji;
import pl.ixranix.alimenty.model.Osoba;
import pl.ixranix.alimenty.model.OsobaRodzina;
import pl.ixranix.alimenty.model.Pracownik;
import pl.ixranix.alimenty.model.Slowo;
import pl.ixranix.alimenty.model.Swiadczenie;
import pl.ixranix.alimenty.model.Wniosek;
import pl.ixranix.alimenty.model.WniosekWsDluznika;
import pl.ixranix.alimenty.model.enums.StatusSwiadczenia;
import pl.ixranix.alimenty.model.enums.TypDokumentu;
import pl.ixranix.alimenty.utils.DateUtils;
import pl.ixranix.alimenty.utils.SlownikUtils;
import pl.ixranix.alimenty.utils.swiadczeniaAlimenty.SwiadczenieUtil;

public class CBBService {
    /**
     * Dictionary version stamped on the fixed role, kinship and address-type entries built by the
     * getters at the end of the class, and on kinship entries read from SlownikiEmpatii. It holds
     * the same text as SLOWNIKI_EMPATIA_WERSJA, so changing only one of them makes the two groups
     * of entries carry different versions in the same request.
     */
    private static final String SLOWNIKI_WERSJA = "1-02";
    /**
     * Dictionary version stamped on most entries built from SlownikiEmpatii maps, from Empatia
     * data and from inline codes such as the application kind, benefit period, citizenship and
     * document type. It is public, so code outside this class can read it as well.
     */
    public static final String SLOWNIKI_EMPATIA_WERSJA = "1-02";
    /**
     * SOAP port of the beneficiary service: aktualizujBeneficjentaFA carries every update built
     * here, and pobierzWynikAktualizacjiBeneficjenta returns the results for earlier message IDs.
     */
    private ObslugaBeneficjentaSerwisZewnSoapPortType obslugaBeneficjentaService;
    private CBBDAO cbbDAO;
    private WniosekWsDluznikaDAO wniosekWsDluznikaDAO;
    private OsobaDAO osobaDAO;
    private ZapytPESEL zapytPESEL;
    private PracownikDAO pracownikDAO;
    private DaneUzytkownikaDAO daneUzytkownikaDAO;
    private KomunikatDAO komunikatDAO;
    private BladKomunikacjiDAO bladKomunikacjiDAO;
    private OsobaWywiadAlimentacyjnyDAO osobaWywiadAlimentacyjnyDAO;
    private DecyzjaDAO decyzjaDAO;
    private WniosekOsobaDAO wniosekOsobaDAO;
    private OsobaRodzinaDAO osobaRodzinaDAO;
    private WniosekDAO wniosekDAO;
    private EmpatiaLogDAO empatiaLogDAO;
    private EmpatiaDAO empatiaDAO;
    private SwiadczenieDAO swiadczenieDAO;
    private EmpatiaService empatiaService;
    private OdwolanieOdDecyzjiDAO odwolanieOdDecyzjiDAO;
    private SlownikUtils slownikUtils;
    private DecyzjaWsNaleznosciDAO decyzjaWsNaleznosciDAO;

    /**
     * Processes every CBB row returned by znajdzObiektyDoAktualizacji, one SOAP request per row.
     * Nothing is sent unless EmpatiaService reports both its table and a valid certificate.
     * Exceptions from a builder are caught per row, so one bad row never stops the loop; a failure
     * only raises that row's failure count, and only a service fault also records per-object
     * errors.
     */
    public void aktualizujCBB() {
        if (!empatiaService.czyJestTabelkaEmpatiiIWaznyCertyfikat()) {
            return;
        }

        List<CBB> lista = cbbDAO.znajdzObiektyDoAktualizacji();
        for (CBB cbb : lista) {
            // Marks the row as in progress before any work, so its flag is 1 while the request is
            // built and sent and until the last step of this iteration decides its final value.
            cbbDAO.ustawAktualniePrzetwarzany(cbb.getId(), 1);
            // The employee named on the row supplies the login and names used in every header and
            // operation marker of the request.
            Pracownik pracownik = pracownikDAO.znajdzPoId(cbb.getIdPracownika());

            try {
                // Exactly one branch runs, chosen by the first non-null ID in this order. A row
                // that carries both an application ID and a decision ID is sent as an application
                // only. A row with none of these IDs sends nothing and still falls through to the
                // success steps below.
                if (cbb.getIdWnioskuWsWierzyciela() != null) {
                    aktualizujWniosekWsWierzyciela(cbb.getIdWnioskuWsWierzyciela(), pracownik, cbb);
                } else if (cbb.getIdDecyzjiWierzyciela() != null) {
                    aktualizujDecyzjeWsWierzyciela(cbb.getIdDecyzjiWierzyciela(), pracownik, cbb, null);
                } else if (cbb.getIdWnioskuWsDluznika() != null) {
                    aktualizujWniosekWsDluznika(cbb.getIdWnioskuWsDluznika(), pracownik, cbb);
                } else if (cbb.getIdOsoby() != null) {
                    aktualizujOsobe(cbb.getIdOsoby(), pracownik, cbb);
                } else if (cbb.getIdOdwolania() != null) {
                    aktualizujOdwolanie(cbb.getIdOdwolania(), pracownik, cbb);
                } else if (cbb.getIdDecyzjiWsNaleznosci() != null) {
                    aktualizujDecyzjeWsNaleznosci(cbb.getIdDecyzjiWsNaleznosci(), pracownik, cbb);
                }
                // Reached only when the builder returned normally. The failure count is reset, the
                // row marked synchronised and its stored errors deleted, so the next change to
                // these objects starts from an empty error set. A normal return also covers
                // builders that send nothing, such as aktualizujOdwolanie when the appeal has no
                // decision.
                cbbDAO.ustawLiczbeNieudanychProb(cbb.getId(), 0);
                cbbDAO.ustawStatus(cbb.getId(), CBBStatus.ZSYNCHRONIZOWANE);
                bladKomunikacjiDAO.skasujDlaCbb(cbb.getId());
            } catch (BladAktualizacjiDanychCBBFault e) {
                // Stores each per-object problem of the fault first, so the next attempt can
                // choose UTWORZ or AKTUALIZUJ for that object. The row's status is left unchanged
                // here.
                obsluzBladAktualizacjiDanychCBB(cbb, e);
                cbbDAO.ustawLiczbeNieudanychProb(cbb.getId(), cbb.getLiczbaNieudanychProb() + 1);
            } catch (Exception e) {
                // Any other failure, such as a missing record, an unsupported status or a null
                // field, only raises the count and stores no errors.
                cbbDAO.ustawLiczbeNieudanychProb(cbb.getId(), cbb.getLiczbaNieudanychProb() + 1);
            }

            // Releases the in-progress flag unless the count read when the row was loaded is
            // already 40 or more; this round's increment is not in that value. A row loaded with
            // 39 failures that fails again is stored with 40 and released, and any later pass that
            // starts with 40 or more leaves the flag at 1, even one that succeeds.
            cbbDAO.ustawAktualniePrzetwarzany(cbb.getId(), cbb.getLiczbaNieudanychProb() >= 40 ? 1 : 0);

        }
    }

    /**
     * Sends an appeal as its underlying creditor decision with the appeal attached. When the
     * appeal or its decision ID is missing it returns without sending, and aktualizujCBB then
     * treats the row as synchronised.
     */
    private void aktualizujOdwolanie(Integer idOdwolania, Pracownik pracownik, CBB cbb) throws Exception {
        OdwolanieOdDecyzji odwolanie = odwolanieOdDecyzjiDAO.znajdzPoId(idOdwolania);
        if ((odwolanie == null) || (odwolanie.getIdDecyzji() == null)) {
            return;
        }

        aktualizujDecyzjeWsWierzyciela(odwolanie.getIdDecyzji(), pracownik, cbb, idOdwolania);
    }

    /**
     * Polls the service in one request for the outcome of every message waiting for a state check.
     * The header uses the user fields of the first row only; the user fields of all other rows are
     * ignored.
     */
    public void wczytajOdpowiedz() {
        if (!empatiaService.czyJestTabelkaEmpatiiIWaznyCertyfikat()) {
            return;
        }
        List<Map<String, Object>> komunikaty = komunikatDAO.pobierzIdKomunikatowDoSprawdzeniaStanu();
        // A null or empty result sends nothing.
        if (komunikaty != null && komunikaty.size() > 0) {
            // pobieranie wartości potrzebnych dla KzadWynAktualizacjiBenefType
            HashMap<String, Object> pierwszaPozycja = (HashMap<String, Object>) komunikaty.get(0);
            String imie = (String) pierwszaPozycja.get("IMIE");
            String nazwisko = (String) pierwszaPozycja.get("NAZWISKO");
            String login = (String) pierwszaPozycja.get("LOGIN");
            // pobieranie idKomunikatów
            List<String> idKomunikatowEmpatia = new ArrayList<>();
            for (Map<String, Object> tmp : komunikaty) {
                // Each ID is a message ID stored by a builder, which was also the header ID of the
                // request it sent.
                idKomunikatowEmpatia.add((String) tmp.get("ID"));
            }
            // The user data supply the local unit code for the header.
            DaneUzytkownika daneUzytkownika = daneUzytkownikaDAO.pobierzDaneUzytkownika();

            // The poll is a message of its own with an ID from Komunikat.randomId; it is not
            // stored as a Komunikat.
            String id = Komunikat.randomId();
            NaglowekRBType naglowek = getNaglowek(id, nazwisko, login, imie, daneUzytkownika.getKodLokalizacji());
            // uzupelnienie danych

            KzadWynAktualizacjiBenefType wynAktualizacjiBenefType = new ObjectFactory()
                    .createKzadWynAktualizacjiBenefType();
            wynAktualizacjiBenefType.setNaglowek(naglowek);
            // All IDs go into one request, so the reply may describe many messages at once.
            wynAktualizacjiBenefType.getIdKomunikatuOrg().addAll(idKomunikatowEmpatia);

            try {
                KodpWynAktualizacjiBenefType wynik = obslugaBeneficjentaService
                        .pobierzWynikAktualizacjiBeneficjenta(wynAktualizacjiBenefType);
                // The reply carries one text, which is written onto every message state below.
                String komunikat = wynik.getKomunikat();
                List<StanKomAktualizacjiBeneficjentaType> stanKomunikatu = wynik.getStanKomunikatu();
                for (StanKomAktualizacjiBeneficjentaType stan : stanKomunikatu) {
                    List<DaneAktualizacjiOsobyType> daneAktualizacjiOsoby = stan.getDaneAktualizacjiOsoby();
                    // Stores the CBB identity ID against the local person, with the SD ID narrowed
                    // to int. ustawOsobyRodzineFAType later picks AKTUALIZUJ for every person that
                    // has such an ID.
                    for (DaneAktualizacjiOsobyType daneOsoby : daneAktualizacjiOsoby) {
                        osobaDAO.ustawCBBID((int) (daneOsoby.getIdOsobySD()), daneOsoby.getIdTozsamosciCBB());
                    }
                    StanAktualizacjiBeneficjentaType stanBeneficjenta = stan.getStan();
                    // KomunikatStatus.mapuj turns the service state into the local message status.
                    KomunikatStatus statusKomunikatu = KomunikatStatus.mapuj(stanBeneficjenta);
                    String idKomunikatuOrg = stan.getIdKomunikatuOrg();
                    // A failed message reopens its CBB row as NIEZSYNCHRONIZOWANE, so a later
                    // aktualizujCBB pass resends it. The message is looked up by the ID the
                    // service echoes; a null result here would throw.
                    if (statusKomunikatu == KomunikatStatus.BLAD) {
                        Komunikat k = komunikatDAO.znajdzPoId(idKomunikatuOrg);
                        cbbDAO.aktualizujStatus(k.getIdCBB(), CBBStatus.NIEZSYNCHRONIZOWANE);
                    }
                    // Every message, failed or not, receives its new status together with the
                    // reply text.
                    komunikatDAO.aktualizujKomunikat(idKomunikatuOrg, statusKomunikatu, komunikat);

                }
            } catch (BladIdentyfikacjiFault e) {
                // An identification fault is only printed, and no message status changes. Other
                // exceptions from the call leave this method.
                e.printStackTrace();
            }
        }
    }

    /**
     * Sends the debtor of a debtor application with the debtor's family, documents and addresses;
     * no application object is added to the request. A missing application makes getIdDluznika
     * throw, which aktualizujCBB counts as a failure.
     */
    public void aktualizujWniosekWsDluznika(Integer idWniosku, Pracownik pracownik, CBB cbb) throws Exception {
        WniosekWsDluznika wniosekWsDluznika = wniosekWsDluznikaDAO.znajdzPoId(idWniosku);
        DaneUzytkownika daneUzytkownika = daneUzytkownikaDAO.pobierzDaneUzytkownika();
        Osoba dluznik = osobaDAO.znajdzPoId(wniosekWsDluznika.getIdDluznika());
        KzadAktualizacjaOsobyFAType osobyFAType = new ObjectFactory().createKzadAktualizacjaOsobyFAType();
        // czyDluznik true sends the debtor as head with role 703 and up to three address kinds.
        // tylkoGlowaRodziny false sends every family member. Because the CBB row holds only the
        // debtor application ID, the family is the head's current family plus the head.
        ustawOsobyRodzineFAType(pracownik, cbb, dluznik, true, osobyFAType, false);
        // The header ID doubles as the Komunikat ID saved below, which is how wczytajOdpowiedz
        // later ties the service's result back to this CBB row.
        String idKomunikatu = Komunikat.randomId();
        osobyFAType.setNaglowek(getNaglowek(idKomunikatu, pracownik.getNazwisko(), pracownik.getLogin(),
                pracownik.getImie(), daneUzytkownika.getKodLokalizacji()));

        // Fixed context text marking requests sent for a debtor application.
        osobyFAType.setKontekst("WNIOSEK_WS_DLUZNIKA");
        KodpAktualizacjaOsobyType odpowiedz = obslugaBeneficjentaService.aktualizujBeneficjentaFA(osobyFAType);
        // A Komunikat is stored only for a non-null reply. With a null reply nothing is recorded
        // for polling, and aktualizujCBB still marks the row synchronised because no exception was
        // raised.
        if (odpowiedz != null) {
            // The message starts as NOWY and tied to the CBB row, so a later BLAD result can
            // reopen that row.
            Komunikat k = new Komunikat();
            k.setIdCBB(cbb.getId());
            k.setCzas(org.joda.time.LocalDateTime.now());
            k.setId(idKomunikatu);
            k.setStatus(KomunikatStatus.NOWY);
            komunikatDAO.wstaw(k);
        }

    }

    /**
     * Sends a single person. The family object is still built from the person's family, but with
     * tylkoGlowaRodziny true only this person's data, document and addresses go out.
     * osobaDAO.czyDluznik decides whether the person goes out as debtor, with role 703 and three
     * address kinds, or as applicant, with role 701 and one address.
     */
    public void aktualizujOsobe(Integer idOsoby, Pracownik pracownik, CBB cbb) throws Exception {
        DaneUzytkownika daneUzytkownika = daneUzytkownikaDAO.pobierzDaneUzytkownika();

        Osoba osoba = osobaDAO.znajdzPoId(idOsoby);
        KzadAktualizacjaOsobyFAType osobyFAType = new ObjectFactory().createKzadAktualizacjaOsobyFAType();
        ustawOsobyRodzineFAType(pracownik, cbb, osoba, osobaDAO.czyDluznik(idOsoby), osobyFAType, true);
        String idKomunikatu = Komunikat.randomId();
        osobyFAType.setNaglowek(getNaglowek(idKomunikatu, pracownik.getNazwisko(), pracownik.getLogin(),
                pracownik.getImie(), daneUzytkownika.getKodLokalizacji()));
        // Fixed context text for a plain person update.
        osobyFAType.setKontekst("BRAK");
        KodpAktualizacjaOsobyType odpowiedz = obslugaBeneficjentaService.aktualizujBeneficjentaFA(osobyFAType);
        if (odpowiedz != null) {
            Komunikat k = new Komunikat();
            k.setIdCBB(cbb.getId());
            k.setCzas(org.joda.time.LocalDateTime.now());
            k.setId(idKomunikatu);
            k.setStatus(KomunikatStatus.NOWY);
            komunikatDAO.wstaw(k);
        }
    }

    /**
     * Sends a creditor's application together with the creditor as family head, every person
     * listed on the application, and the application's own data, applicant link, official number
     * and operation marker.
     */
    public void aktualizujWniosekWsWierzyciela(Integer idWniosku, Pracownik pracownik, CBB cbb) throws Exception {
        Wniosek wniosek = wniosekDAO.znajdzPoId(idWniosku);
        DaneUzytkownika daneUzytkownika = daneUzytkownikaDAO.pobierzDaneUzytkownika();
        pl.gov.mpips.xsd.csizs.cbb.rb.obsd.v2.ObjectFactory obf = new pl.gov.mpips.xsd.csizs.cbb.rb.obsd.v2.ObjectFactory();
        Osoba wierzyciel = osobaDAO.znajdzPoId(wniosek.getIdWierzyciela());
        KzadAktualizacjaOsobyFAType osobyFAType = new ObjectFactory().createKzadAktualizacjaOsobyFAType();
        // The CBB row carries the application ID, so ustawOsobyRodzineFAType takes the family from
        // the persons on this application, and their kinship from this application as well.
        ustawOsobyRodzineFAType(pracownik, cbb, wierzyciel, false, osobyFAType, false);
        WniosekFAType wniosekFAType = obf.createWniosekFAType();
        WniosekTType wniosekTType = new WniosekTType();
        Calendar d = null;
        // The receipt date falls back to the application date when none is recorded.
        if (wniosek.getDataWplyniecia() != null) {
            d = DateUtils.getCalendar(wniosek.getDataWplyniecia());
        } else {
            d = DateUtils.getCalendar(wniosek.getDataWniosku());
        }
        wniosekTType.setDataWplynieciaWniosku(d);

        PozSlownikowaType rodzajWnioskodawcySl = null;
        // An applicant kind found in SlownikiEmpatii.RODZAJ_WNIOSKODAWCY is sent with its own
        // label. Any other kind is sent as code 702 with that code's label. Both branches build
        // the entry the same way and differ only in the key used.
        if (SlownikiEmpatii.RODZAJ_WNIOSKODAWCY.get(wniosek.getRodzajWnioskodawcy()) != null) {
            rodzajWnioskodawcySl = new PozSlownikowaType();
            rodzajWnioskodawcySl.setKod(wniosek.getRodzajWnioskodawcy());
            rodzajWnioskodawcySl.setWartosc(upperCase(SlownikiEmpatii.RODZAJ_WNIOSKODAWCY.get(wniosek.getRodzajWnioskodawcy())));
            rodzajWnioskodawcySl.setWersja(SLOWNIKI_EMPATIA_WERSJA);

        } else {
            rodzajWnioskodawcySl = new PozSlownikowaType();
            rodzajWnioskodawcySl.setKod("702");
            rodzajWnioskodawcySl.setWartosc(upperCase(SlownikiEmpatii.RODZAJ_WNIOSKODAWCY.get("702")));
            rodzajWnioskodawcySl.setWersja(SLOWNIKI_EMPATIA_WERSJA);
        }

        wniosekTType.setRodzajWnioskodawcy(rodzajWnioskodawcySl);

        // The application kind is fixed: code 711 with the label set on the next line, uppercased.
        PozSlownikowaType rodzajWnioskuSl = new PozSlownikowaType();
        rodzajWnioskuSl.setKod("711");// WNIOSEK O ŚWIADCZENIE Z FUNDUSZU ALIMENTACYJNEGO
        rodzajWnioskuSl.setWartosc(upperCase("wniosek o świadczenie z funduszu alimentacyjnego"));
        rodzajWnioskuSl.setWersja(SLOWNIKI_EMPATIA_WERSJA);

        wniosekTType.setRodzajWniosku(rodzajWnioskuSl);

        PozSlownikowaType statusWnioskuPoz = new PozSlownikowaType();
        // The status must have a non-empty label in STATUS_WNIOSKU_WIERZYCIELA. Otherwise the
        // method throws before sending and aktualizujCBB counts a failure, so the row fails on
        // every pass until the status or the dictionary changes.
        if (StringUtils.isNotEmpty(SlownikiEmpatii.STATUS_WNIOSKU_WIERZYCIELA.get(wniosek.getStatus()))) {
            statusWnioskuPoz.setKod(wniosek.getStatus());
            statusWnioskuPoz.setWartosc(upperCase(SlownikiEmpatii.STATUS_WNIOSKU_WIERZYCIELA.get(wniosek.getStatus())));
            statusWnioskuPoz.setWersja(SLOWNIKI_EMPATIA_WERSJA);
            wniosekTType.setStatusWniosku(statusWnioskuPoz);
        } else {
            throw new RuntimeException("nie obsługiwany status wniosku dla wniosku o id: " + wniosek.getId());
        }

        wniosekFAType.setDane(wniosekTType);
        WnioskodawcaType wnioskodawcaType = obf.createWnioskodawcaType();

        // The applicant is referenced by the creditor's local ID. This is the same ID the
        // creditor's person object carries in this request, which is how the two are linked.
        WyroznikSDOsobyType wyroznikOsoby = new WyroznikSDOsobyType();
        wyroznikOsoby.setIdOsobySD(wierzyciel.getId().intValue());
        wyroznikOsoby.setRodzajObiektu(RodzajObiektuType.OSOBA);
        wnioskodawcaType.setOsoba(wyroznikOsoby);

        wniosekFAType.setWnioskodawca(wnioskodawcaType);
        WyroznikSDWnioskuType wyroznikSDWnioskuType = new WyroznikSDWnioskuType();
        wyroznikSDWnioskuType.setRodzajObiektu(RodzajObiektuType.WNIOSEK);
        // The official number is normalised by getNumerDokumentu. obsluzBladAktualizacjiDanychCBB
        // stores numbers from faults in the same form, so the equality test below can match them.
        wyroznikSDWnioskuType.setNrUrzedowy(getNumerDokumentu(wniosek.getNr()));
        wniosekFAType.setWyroznik(wyroznikSDWnioskuType);

        // The operation time is the current time when the request is built.
        Calendar dataCzas = Calendar.getInstance();
        dataCzas.setTime(new Date());

        ZnacznikOperacjiType wniosekZnacznikOperacji = new ZnacznikOperacjiType();
        wniosekZnacznikOperacji.setDataCzasOperacji(dataCzas);
        wniosekZnacznikOperacji.setIdUzytkownika(upperCase(pracownik.getLogin()));

        // UTWORZ unless a stored error for this application says otherwise. Only
        // WNIOSEK_WS_WIERZYCIELA errors of this CBB row whose number equals this application's
        // normalised number count, and the last one iterated wins. OBIEKT_JUZ_ISTNIEJE gives
        // AKTUALIZUJ, the two missing-object statuses give UTWORZ, and any other status throws.
        // The errors were written by obsluzBladAktualizacjiDanychCBB after an earlier failed
        // attempt.
        OperacjaType typOperacji = OperacjaType.UTWORZ;
        Multimap<TypObiektu, BladKomunikacji> infoBledy = bladKomunikacjiDAO
                .pobierzInformacjeOBledachKomunikacij(cbb.getId());
        Collection<BladKomunikacji> bledy = infoBledy.get(TypObiektu.WNIOSEK_WS_WIERZYCIELA);

        if (bledy != null) {
            for (BladKomunikacji blad : bledy) {
                // Example: the number "ab 7" normalises to "AB7". A stored error with number "AB7"
                // and status OBIEKT_JUZ_ISTNIEJE switches the operation to AKTUALIZUJ, while an
                // error for "AB8" is ignored.
                if (getNumerDokumentu(wniosek.getNr()).equals(blad.getNrObiektu())) {
                    switch (blad.getStatusBledu()) {
                        case BRAK_OBIEKTU_POWIAZANEGO:
                        case OBIEKT_NIE_ISTNIEJE:
                            typOperacji = OperacjaType.UTWORZ;
                            break;
                        case OBIEKT_JUZ_ISTNIEJE:
                            typOperacji = OperacjaType.AKTUALIZUJ;
                            break;
                        default:
                            throw new RuntimeException("nie obsługiwany typ opercji dla wniosku o id: "
                                    + wniosek.getId());
                    }
                }
            }
        }

        wniosekZnacznikOperacji.setOperacja(typOperacji);

        wniosekFAType.setOperacja(wniosekZnacznikOperacji);

        osobyFAType.setDaneWniosku(wniosekFAType);

        // Each request gets its own ID, so retries of the same row never reuse a message ID.
        String idKomunikatu = Komunikat.randomId();

        osobyFAType.setNaglowek(getNaglowek(idKomunikatu, pracownik.getNazwisko(), pracownik.getLogin(),
                pracownik.getImie(), daneUzytkownika.getKodLokalizacji()));
        // The context carries the local application ID as text.
        osobyFAType.setKontekst(wniosek.getId().toString());
        KodpAktualizacjaOsobyType odpowiedz = obslugaBeneficjentaService.aktualizujBeneficjentaFA(osobyFAType);
        if (odpowiedz != null) {
            Komunikat k = new Komunikat();
            k.setId(idKomunikatu);
            k.setIdCBB(cbb.getId());
            k.setCzas(org.joda.time.LocalDateTime.now());
            k.setStatus(KomunikatStatus.NOWY);
            komunikatDAO.wstaw(k);
        }
    }

    /**
     * Sends a decision on an amount due as a decision of kind ZWROT_NIENALEZNEGO_SWIADCZENIA, with
     * the creditor as applicant and family head. Unlike a creditor decision, it carries no
     * application link, no appeal and no benefits.
     */
    public void aktualizujDecyzjeWsNaleznosci(Integer idDecyzji, Pracownik pracownik, CBB cbb) throws Exception {
        DecyzjaWsNaleznosci d = decyzjaWsNaleznosciDAO.znajdzPoId(idDecyzji);
        Osoba wierzyciel = osobaDAO.znajdzPoId(d.getIdWierzyciela());
        KzadAktualizacjaOsobyFAType osobyFAType = new ObjectFactory().createKzadAktualizacjaOsobyFAType();
        pl.gov.mpips.xsd.csizs.cbb.rb.obsd.v2.ObjectFactory obf = new pl.gov.mpips.xsd.csizs.cbb.rb.obsd.v2.ObjectFactory();
        DecyzjaFAType decyzjaFAType = obf.createDecyzjaFAType();
        WyroznikSDDecyzjiType wyroznikSDDecyzjiType = new WyroznikSDDecyzjiType();
        wyroznikSDDecyzjiType.setNrUrzedowy(getNumerDokumentu(d.getNr()));
        wyroznikSDDecyzjiType.setRodzajObiektu(RodzajObiektuType.DECYZJA);

        decyzjaFAType.setWyroznik(wyroznikSDDecyzjiType);
        DecyzjaTType daneDecyzji = new DecyzjaTType();
        daneDecyzji.setDataPodjeciaDecyzji(DateUtils.getCalendar(d.getData()));
        // The deciding institution type comes from the Empatia record when both the record and its
        // dictionary word exist; otherwise the decision goes out without it.
        Empatia emp = empatiaDAO.pobierz();
        if (emp != null) {
            if (emp.getTypInstytucjiSlowo() != null) {
                Slowo typInstytucji = emp.getTypInstytucjiSlowo();
                PozSlownikowaType typP = new PozSlownikowaType();
                typP.setKod(typInstytucji.getKodEmpatia().toString());
                typP.setWartosc(typInstytucji.getTekst());
                typP.setWersja(SLOWNIKI_EMPATIA_WERSJA);
                daneDecyzji.setInstancjaDecyzji(typP);
            }
        }
        daneDecyzji.setRodzajDecyzji(CBBRodzajDecyzji.ZWROT_NIENALEZNEGO_SWIADCZENIA.getPozSlownikowaType());
        decyzjaFAType.setDane(daneDecyzji);
        WyroznikSDOsobyType wyroznikSDOsobyType = new WyroznikSDOsobyType();
        wyroznikSDOsobyType.setIdOsobySD(wierzyciel.getId().intValue());
        wyroznikSDOsobyType.setRodzajObiektu(RodzajObiektuType.OSOBA);
        decyzjaFAType.setWnioskodawca(wyroznikSDOsobyType);

        // The CBB row holds only the dues-decision ID, so ustawOsobyRodzineFAType takes its last
        // branch: the head's current family plus the head, with the creditor as head and
        // czyDluznik false.
        ustawOsobyRodzineFAType(pracownik, cbb, wierzyciel, false, osobyFAType, false);

        Multimap<TypObiektu, BladKomunikacji> infoBledy = bladKomunikacjiDAO
                .pobierzInformacjeOBledachKomunikacij(cbb.getId());

        // Starts at UTWORZ, and every DECYZJA_WS_NALEZNOSCI error is applied in the order the
        // multimap returns them. A missing-object status resets to UTWORZ whatever its number,
        // OBIEKT_JUZ_ISTNIEJE sets AKTUALIZUJ only when its stored number ends with this
        // decision's normalised number, and any other status throws. Example, for decision number
        // "x/12": errors [exists "X/12", not exists] end at UTWORZ, while [not exists, exists
        // "X/12"] end at AKTUALIZUJ.
        OperacjaType typOperacji = OperacjaType.UTWORZ;
        for (TypObiektu tp : infoBledy.keySet()) {
            if (TypObiektu.DECYZJA_WS_NALEZNOSCI.equals(tp)) {

                Collection<BladKomunikacji> bledy = infoBledy.get(TypObiektu.DECYZJA_WS_NALEZNOSCI);
                if (bledy != null) {
                    for (BladKomunikacji blad : bledy) {
                        switch (blad.getStatusBledu()) {
                            case BRAK_OBIEKTU_POWIAZANEGO:
                            case OBIEKT_NIE_ISTNIEJE:
                                typOperacji = OperacjaType.UTWORZ;
                                break;
                            case OBIEKT_JUZ_ISTNIEJE:
                                if (blad.getNrObiektu().endsWith(getNumerDokumentu(d.getNr()))) {
                                    typOperacji = OperacjaType.AKTUALIZUJ;
                                }
                                break;
                            default:
                                throw new RuntimeException(
                                        "nie obsługiwany typ opercji dla decyzji o id: " + d.getId());
                        }
                    }
                }
            }
        }

        ZnacznikOperacjiType znacznikOperacji = new ZnacznikOperacjiType();
        znacznikOperacji.setIdUzytkownika(upperCase(pracownik.getLogin()));
        znacznikOperacji.setOperacja(typOperacji);
        // The Joda DateTime converted to a GregorianCalendar is the current time, as
        // Calendar.getInstance gives elsewhere in this class.
        znacznikOperacji.setDataCzasOperacji(new DateTime().toGregorianCalendar());

        decyzjaFAType.setOperacja(znacznikOperacji);

        // The decision goes into the request's decision list; the family and persons were already
        // added by ustawOsobyRodzineFAType.
        osobyFAType.getDaneDecyzji().add(decyzjaFAType);
        DaneUzytkownika daneUzytkownika = daneUzytkownikaDAO.pobierzDaneUzytkownika();

        String idKomunikatu = Komunikat.randomId();
        osobyFAType.setNaglowek(getNaglowek(idKomunikatu, pracownik.getNazwisko(), pracownik.getLogin(),
                pracownik.getImie(), daneUzytkownika.getKodLokalizacji()));
        // The context carries the local decision ID as text.
        osobyFAType.setKontekst(d.getId().toString());
        KodpAktualizacjaOsobyType odpowiedz = obslugaBeneficjentaService.aktualizujBeneficjentaFA(osobyFAType);
        if (odpowiedz != null) {
            Komunikat k = new Komunikat();
            k.setId(idKomunikatu);
            k.setIdCBB(cbb.getId());
            k.setCzas(org.joda.time.LocalDateTime.now());
            k.setStatus(KomunikatStatus.NOWY);
            komunikatDAO.wstaw(k);
        }

    }

    /**
     * Sends a creditor's decision linked to its application, optionally with an appeal, the
     * benefits it grants or changes, and the creditor's family. As a side effect it reopens, or
     * creates, the CBB row of the linked application when a stored error concerns that
     * application.
     */
    public void aktualizujDecyzjeWsWierzyciela(Integer idDecyzji, Pracownik pracownik, CBB cbb, Integer idOdwolania) throws Exception {
        // The decision, its application and the application's creditor must all exist; a missing
        // one throws NullPointerException, which aktualizujCBB counts as a failure.
        Decyzja d = decyzjaDAO.znajdzPoId(idDecyzji);
        Wniosek w = wniosekDAO.znajdzPoId(d.getIdWniosku());
        Osoba wierzyciel = osobaDAO.znajdzPoId(w.getIdWierzyciela());
        KzadAktualizacjaOsobyFAType osobyFAType = new ObjectFactory().createKzadAktualizacjaOsobyFAType();
        pl.gov.mpips.xsd.csizs.cbb.rb.obsd.v2.ObjectFactory obf = new pl.gov.mpips.xsd.csizs.cbb.rb.obsd.v2.ObjectFactory();
        DecyzjaFAType decyzjaFAType = obf.createDecyzjaFAType();
        WyroznikSDDecyzjiType wyroznikSDDecyzjiType = new WyroznikSDDecyzjiType();
        // The decision and its application are referenced by normalised official numbers. The same
        // decision distinguisher object is reused in every benefit below, so each benefit points
        // back to this decision.
        wyroznikSDDecyzjiType.setNrUrzedowy(getNumerDokumentu(d.getNrDecyzji()));
        wyroznikSDDecyzjiType.setRodzajObiektu(RodzajObiektuType.DECYZJA);

        decyzjaFAType.setWyroznik(wyroznikSDDecyzjiType);

        WyroznikSDWnioskuType wyroznikSDWnioskuType = new WyroznikSDWnioskuType();
        wyroznikSDWnioskuType.setNrUrzedowy(getNumerDokumentu(w.getNr()));
        wyroznikSDWnioskuType.setRodzajObiektu(RodzajObiektuType.WNIOSEK);

        decyzjaFAType.setWniosek(wyroznikSDWnioskuType);

        DecyzjaTType daneDecyzji = new DecyzjaTType();
        daneDecyzji.setDataPodjeciaDecyzji(DateUtils.getCalendar(d.getDataPodjecia()));
        Empatia emp = empatiaDAO.pobierz();
        if (emp != null) {
            if (emp.getTypInstytucjiSlowo() != null) {
                Slowo typInstytucji = emp.getTypInstytucjiSlowo();
                PozSlownikowaType typP = new PozSlownikowaType();
                typP.setKod(typInstytucji.getKodEmpatia().toString());
                typP.setWartosc(typInstytucji.getTekst());
                typP.setWersja(SLOWNIKI_EMPATIA_WERSJA);
                daneDecyzji.setInstancjaDecyzji(typP);
            }
        }

        // With an appeal ID, the appeal is attached only when it has a status whose label exists
        // in the KOD_STATUSU_ODWOLANIA dictionary. Without a status or a label, the decision is
        // sent with no appeal data, and the date and number set first are dropped.
        if (idOdwolania != null) {
            OdwolanieOdDecyzjiType odwolanieOdDecyzjiType = new OdwolanieOdDecyzjiType();
            OdwolanieOdDecyzji odwolanie = odwolanieOdDecyzjiDAO.znajdzPoId(idOdwolania);
            odwolanieOdDecyzjiType.setDataZlozenia(DateUtils.getCalendar(odwolanie.getDataZlozenia()));
            odwolanieOdDecyzjiType.setNrUrzedowy(getNumerDokumentu(odwolanie.getNrOdwolania()));
            if (StringUtils.isNotEmpty(odwolanie.getStatus())) {
                // Labels from this dictionary are uppercased with toUpperCase() in the default
                // locale, not through the Polish-locale upperCase helper used elsewhere.
                Map<String, String> mapaStatusow = slownikUtils.mapaSlow("KOD_STATUSU_ODWOLANIA");
                PozSlownikowaType statusOdwolania = new PozSlownikowaType();
                statusOdwolania.setWersja(SLOWNIKI_EMPATIA_WERSJA);
                statusOdwolania.setKod(odwolanie.getStatus());
                String statusLabel = mapaStatusow.get(odwolanie.getStatus());
                if (StringUtils.isNotEmpty(statusLabel)) {
                    statusOdwolania.setWartosc(statusLabel.toUpperCase());
                    odwolanieOdDecyzjiType.setStatus(statusOdwolania);
                    daneDecyzji.setOdwolanieOdDecyzji(odwolanieOdDecyzjiType);
                }
            }
        }

        List<Swiadczenie> swiadczeniaDecyzja;
        // Maps the local decision kind to the CBB decision kind. Only PRZYZNAJACA and ZMIENIAJACA
        // add benefits; any kind not listed throws before anything is sent.
        switch (d.getRodzajDecyzji()) {
            case BEZ_ROZPATRZENIA:
                daneDecyzji.setRodzajDecyzji(CBBRodzajDecyzji.WSTRZYMANIE_WYKONANIA.getPozSlownikowaType());
                break;
            case ODMOWNA:
                daneDecyzji.setRodzajDecyzji(CBBRodzajDecyzji.ODMOWA_PRZYZNANIA_SWIADCZENIA.getPozSlownikowaType());
                break;
            case PRZYZNAJACA:
                daneDecyzji.setRodzajDecyzji(CBBRodzajDecyzji.PRZYZNANIE_SWIADCZENIA.getPozSlownikowaType());
                // dodatkowe informacje dotyczące świadczeń
                swiadczeniaDecyzja = swiadczenieDAO.listaSwiadczenDecyzja(d.getId());
                // Each benefit of the decision becomes its own SwiadczenieFAType that points back
                // to the decision by number. The benefit is identified by its local ID as text,
                // which obsluzBladAktualizacjiDanychCBB parses back with Long.valueOf when the
                // service reports a problem with it.
                for (Swiadczenie swTmp : swiadczeniaDecyzja) {
                    SwiadczenieFAType swiadczenieFAType = obf.createSwiadczenieFAType();
                    swiadczenieFAType.setDecyzja(wyroznikSDDecyzjiType);
                    WyroznikSDSwiadczeniaType wyroznikSDSwiadczeniaType = new WyroznikSDSwiadczeniaType();
                    wyroznikSDSwiadczeniaType.setNrSwiadczenia(swTmp.getId().toString());
                    wyroznikSDSwiadczeniaType.setRodzajObiektu(RodzajObiektuType.SWIADCZENIE);
                    swiadczenieFAType.setWyroznik(wyroznikSDSwiadczeniaType);
                    SwiadczenieTType swiadczenieDane = new SwiadczenieTType();
                    // Each benefit is sent as concerning an individual, never the whole family.
                    swiadczenieDane.setCzyDotyczyRodziny(false);
                    swiadczenieDane.setDataPoczatku(DateUtils.getCalendar(swTmp.getDataPoczatku()));
                    swiadczenieDane.setDataZakonczenia(DateUtils.getCalendar(swTmp.getDataKonca()));
                    PozSlownikowaType rodzajSwiadczeniaType = new PozSlownikowaType();
                    // The benefit code is uppercased for the code field, while the label is looked
                    // up in SwiadczenieUtil.mapaNazwaSwiad with the code as stored. A code absent
                    // from that map yields a null label.
                    rodzajSwiadczeniaType.setKod(upperCase(swTmp.getKodSwiadczenia()));
                    rodzajSwiadczeniaType.setWartosc(upperCase(SwiadczenieUtil.mapaNazwaSwiad.get(swTmp.getKodSwiadczenia())));
                    rodzajSwiadczeniaType.setWersja(SLOWNIKI_EMPATIA_WERSJA);
                    PozSlownikowaType okresSwiadczenia = new PozSlownikowaType();
                    okresSwiadczenia.setKod("2");// TERMINOWE
                    okresSwiadczenia.setWartosc("TERMINOWE");
                    okresSwiadczenia.setWersja(SLOWNIKI_EMPATIA_WERSJA);
                    swiadczenieDane.setOkresSwiadczeniowy(okresSwiadczenia);
                    StatusSwiadczenia status = swTmp.getStatus();
                    PozSlownikowaType pozycjaStatus = new PozSlownikowaType();
                    pozycjaStatus.setKod(upperCase(status.getValue()));
                    pozycjaStatus.setWartosc(upperCase(status.getNazwa()));
                    pozycjaStatus.setWersja(SLOWNIKI_EMPATIA_WERSJA);
                    swiadczenieDane.setStatusSwiadczenia(pozycjaStatus);
                    swiadczenieDane.setRodzajSwiadczenia(rodzajSwiadczeniaType);
                    SwiadczenieTType.WartoscSwiadczenia wartoscSwiadczenia = new SwiadczenieTType.WartoscSwiadczenia();
                    // The amount passes through double. BigDecimal.valueOf(double) uses the
                    // shortest decimal text of the double, so 500.00 goes out as 500.0, and 123.45
                    // stays 123.45.
                    wartoscSwiadczenia.setWartosc(BigDecimal.valueOf(swTmp.getKwota().doubleValue()));
                    swiadczenieDane.setWartoscSwiadczenia(wartoscSwiadczenia);
                    swiadczenieFAType.setDane(swiadczenieDane);

                    // The errors are re-read from the DAO for each benefit. Any SWIADCZENIE error
                    // whose object ID equals this benefit's ID switches it to AKTUALIZUJ, whatever
                    // the error's status; a benefit with no such error is created.
                    Multimap<TypObiektu, BladKomunikacji> infoBledy = bladKomunikacjiDAO
                            .pobierzInformacjeOBledachKomunikacij(cbb.getId());
                    OperacjaType typOperacjiSwiadczenie = OperacjaType.UTWORZ;
                    for (TypObiektu tp : infoBledy.keySet()) {
                        if (tp == TypObiektu.SWIADCZENIE) {
                            Collection<BladKomunikacji> listBledowDoSwiadczen = infoBledy.get(tp);
                            for (BladKomunikacji blad : listBledowDoSwiadczen) {
                                if (blad != null && blad.getIdObiektu() != null) {
                                    if (blad.getIdObiektu().intValue() == swTmp.getId().intValue()) {
                                        typOperacjiSwiadczenie = OperacjaType.AKTUALIZUJ;
                                    }
                                }
                            }
                        }
                    }
                    ZnacznikOperacjiType znacznikOperacjiSwiadczenie = new ZnacznikOperacjiType();
                    znacznikOperacjiSwiadczenie.setIdUzytkownika(upperCase(pracownik.getLogin()));
                    znacznikOperacjiSwiadczenie.setOperacja(typOperacjiSwiadczenie);
                    znacznikOperacjiSwiadczenie.setDataCzasOperacji(new DateTime().toGregorianCalendar());

                    swiadczenieFAType.setOperacja(znacznikOperacjiSwiadczenie);

                    // Benefits are added to the request's own benefit list, next to the decision
                    // rather than inside it.
                    osobyFAType.getDaneSwiadczenia().add(swiadczenieFAType);
                }

                break;
            case UCHYLAJACA:
                daneDecyzji.setRodzajDecyzji(CBBRodzajDecyzji.UCHYLENIE_DECYZJI.getPozSlownikowaType());
                break;
            case WYGASZAJACA:
                daneDecyzji.setRodzajDecyzji(CBBRodzajDecyzji.WYGASNIECIE_POPRZEDNIEJ_DECYZJI.getPozSlownikowaType());
                break;
            case ZMIENIAJACA:
                daneDecyzji.setRodzajDecyzji(CBBRodzajDecyzji.ZMIANA_W_CALOSCI.getPozSlownikowaType());
                // Builds the benefits the same way as the PRZYZNAJACA branch, except that the kind
                // entry carries SLOWNIKI_WERSJA; both version constants hold the same text.
                swiadczeniaDecyzja = swiadczenieDAO.listaSwiadczenDecyzja(d.getId());
                for (Swiadczenie swTmp : swiadczeniaDecyzja) {
                    SwiadczenieFAType swiadczenieFAType = obf.createSwiadczenieFAType();
                    swiadczenieFAType.setDecyzja(wyroznikSDDecyzjiType);
                    WyroznikSDSwiadczeniaType wyroznikSDSwiadczeniaType = new WyroznikSDSwiadczeniaType();
                    wyroznikSDSwiadczeniaType.setNrSwiadczenia(swTmp.getId().toString());
                    wyroznikSDSwiadczeniaType.setRodzajObiektu(RodzajObiektuType.SWIADCZENIE);
                    swiadczenieFAType.setWyroznik(wyroznikSDSwiadczeniaType);
                    SwiadczenieTType swiadczenieDane = new SwiadczenieTType();
                    swiadczenieDane.setCzyDotyczyRodziny(false);
                    swiadczenieDane.setDataPoczatku(DateUtils.getCalendar(swTmp.getDataPoczatku()));
                    swiadczenieDane.setDataZakonczenia(DateUtils.getCalendar(swTmp.getDataKonca()));
                    PozSlownikowaType rodzajSwiadczeniaType = new PozSlownikowaType();
                    rodzajSwiadczeniaType.setKod(upperCase(swTmp.getKodSwiadczenia()));
                    rodzajSwiadczeniaType.setWartosc(upperCase(SwiadczenieUtil.mapaNazwaSwiad.get(swTmp.getKodSwiadczenia())));
                    rodzajSwiadczeniaType.setWersja(CBBService.SLOWNIKI_WERSJA);
                    PozSlownikowaType okresSwiadczenia = new PozSlownikowaType();
                    okresSwiadczenia.setKod("2");// TERMINOWE
                    okresSwiadczenia.setWartosc("TERMINOWE");
                    okresSwiadczenia.setWersja(SLOWNIKI_EMPATIA_WERSJA);
                    swiadczenieDane.setOkresSwiadczeniowy(okresSwiadczenia);
                    StatusSwiadczenia status = swTmp.getStatus();
                    PozSlownikowaType pozycjaStatus = new PozSlownikowaType();
                    pozycjaStatus.setKod(upperCase(status.getValue()));
                    pozycjaStatus.setWartosc(upperCase(status.getNazwa()));
                    pozycjaStatus.setWersja(SLOWNIKI_EMPATIA_WERSJA);
                    swiadczenieDane.setStatusSwiadczenia(pozycjaStatus);
                    swiadczenieDane.setRodzajSwiadczenia(rodzajSwiadczeniaType);
                    SwiadczenieTType.WartoscSwiadczenia wartoscSwiadczenia = new SwiadczenieTType.WartoscSwiadczenia();
                    wartoscSwiadczenia.setWartosc(BigDecimal.valueOf(swTmp.getKwota().doubleValue()));
                    swiadczenieDane.setWartoscSwiadczenia(wartoscSwiadczenia);
                    swiadczenieFAType.setDane(swiadczenieDane);

                    Multimap<TypObiektu, BladKomunikacji> infoBledy = bladKomunikacjiDAO
                            .pobierzInformacjeOBledachKomunikacij(cbb.getId());
                    OperacjaType typOperacjiSwiadczenie = OperacjaType.UTWORZ;
                    // Same rule as in the PRZYZNAJACA branch: an error with this benefit's ID
                    // switches it to AKTUALIZUJ.
                    for (TypObiektu tp : infoBledy.keySet()) {
                        if (TypObiektu.SWIADCZENIE.equals(tp)) {
                            Collection<BladKomunikacji> listBledowDoSwiadczen = infoBledy.get(tp);
                            for (BladKomunikacji blad : listBledowDoSwiadczen) {
                                if (blad != null && blad.getIdObiektu() != null) {
                                    if (blad.getIdObiektu().intValue() == swTmp.getId().intValue()) {
                                        typOperacjiSwiadczenie = OperacjaType.AKTUALIZUJ;
                                    }
                                }
                            }
                        }
                    }
                    ZnacznikOperacjiType znacznikOperacjiSwiadczenie = new ZnacznikOperacjiType();
                    znacznikOperacjiSwiadczenie.setIdUzytkownika(upperCase(pracownik.getLogin()));
                    znacznikOperacjiSwiadczenie.setOperacja(typOperacjiSwiadczenie);
                    znacznikOperacjiSwiadczenie.setDataCzasOperacji(new DateTime().toGregorianCalendar());

                    swiadczenieFAType.setOperacja(znacznikOperacjiSwiadczenie);

                    osobyFAType.getDaneSwiadczenia().add(swiadczenieFAType);
                }

                break;
            default:
                throw new RuntimeException("nie obsługiwany typ decyzji");
        }

        decyzjaFAType.setDane(daneDecyzji);

        // For a row holding the decision ID, the family comes from the persons on the decision's
        // application, or from the creditor's family and that family's creditors when the decision
        // has no application. For an appeal row, the last branch applies: the head's current
        // family plus the head.
        ustawOsobyRodzineFAType(pracownik, cbb, wierzyciel, false, osobyFAType, false);
        Multimap<TypObiektu, BladKomunikacji> infoBledy = bladKomunikacjiDAO
                .pobierzInformacjeOBledachKomunikacij(cbb.getId());

        // A stored WNIOSEK_WS_WIERZYCIELA error queues the linked application for resending. Its
        // CBB row is found by example and set NIEZSYNCHRONIZOWANE, or a new row with that status
        // and this employee is inserted, so a later aktualizujCBB pass sends the application. This
        // decision is still sent now.
        OperacjaType typOperacji = OperacjaType.UTWORZ;
        for (TypObiektu tp : infoBledy.keySet()) {
            if (TypObiektu.WNIOSEK_WS_WIERZYCIELA.equals(tp)) {
                CBB przykladowe = new CBB();
                przykladowe.setIdWnioskuWsWierzyciela(w.getId());
                CBB tmp = cbbDAO.znajdzCBB(przykladowe);
                if (tmp != null && tmp.getId() != null) {
                    cbbDAO.ustawStatus(tmp.getId(), CBBStatus.NIEZSYNCHRONIZOWANE);
                } else {
                    przykladowe.setStatus(CBB.CBBStatus.NIEZSYNCHRONIZOWANE);
                    przykladowe.setIdPracownika(pracownik.getId());
                    cbbDAO.wstaw(przykladowe);
                }
            } else if (TypObiektu.DECYZJA_WS_WIERZYCIELA.equals(tp)) {

                // Decision errors follow the same rule as in aktualizujDecyzjeWsNaleznosci.
                // Missing-object statuses reset to UTWORZ, OBIEKT_JUZ_ISTNIEJE gives AKTUALIZUJ
                // only when the stored number ends with this decision's normalised number, other
                // statuses throw, and the last one applied wins.
                Collection<BladKomunikacji> bledy = infoBledy.get(TypObiektu.DECYZJA_WS_WIERZYCIELA);
                if (bledy != null) {
                    for (BladKomunikacji blad : bledy) {
                        switch (blad.getStatusBledu()) {
                            case BRAK_OBIEKTU_POWIAZANEGO:
                            case OBIEKT_NIE_ISTNIEJE:
                                typOperacji = OperacjaType.UTWORZ;
                                break;
                            case OBIEKT_JUZ_ISTNIEJE:
                                if (blad.getNrObiektu().endsWith(getNumerDokumentu(d.getNrDecyzji()))) {
                                    typOperacji = OperacjaType.AKTUALIZUJ;
                                }
                                break;
                            default:
                                throw new RuntimeException("nie obsługiwany typ opercji dla decyzji o id: "
                                        + d.getId());
                        }
                    }
                }
            }
        }

        ZnacznikOperacjiType znacznikOperacji = new ZnacznikOperacjiType();
        znacznikOperacji.setIdUzytkownika(upperCase(pracownik.getLogin()));
        znacznikOperacji.setOperacja(typOperacji);
        znacznikOperacji.setDataCzasOperacji(new DateTime().toGregorianCalendar());

        decyzjaFAType.setOperacja(znacznikOperacji);

        osobyFAType.getDaneDecyzji().add(decyzjaFAType);
        DaneUzytkownika daneUzytkownika = daneUzytkownikaDAO.pobierzDaneUzytkownika();

        String idKomunikatu = Komunikat.randomId();
        osobyFAType.setNaglowek(getNaglowek(idKomunikatu, pracownik.getNazwisko(), pracownik.getLogin(),
                pracownik.getImie(), daneUzytkownika.getKodLokalizacji()));
        osobyFAType.setKontekst(d.getId().toString());
        KodpAktualizacjaOsobyType odpowiedz = obslugaBeneficjentaService.aktualizujBeneficjentaFA(osobyFAType);
        if (odpowiedz != null) {
            Komunikat k = new Komunikat();
            k.setId(idKomunikatu);
            k.setIdCBB(cbb.getId());
            k.setCzas(org.joda.time.LocalDateTime.now());
            k.setStatus(KomunikatStatus.NOWY);
            komunikatDAO.wstaw(k);
        }
    }

    /**
     * Returns the members of the person's current family joined with the person through
     * Listy.sklej. ustawOsobyRodzineFAType uses it for every CBB row that points at neither a
     * creditor application nor a creditor decision.
     */
    private List<Osoba> getCzlonkowieRodzinyDluznika(Osoba dluznik) {

        List<Osoba> czlonkowieRodzinyDluznika = osobaDAO.listaCzlonkowRodziny(dluznik.getIdAktualnejRodziny());

        List<Osoba> dluznikSamJeden = ImmutableList.of(dluznik);
        return Listy.sklej(czlonkowieRodzinyDluznika, dluznikSamJeden);
    }

    /**
     * Returns the members of the creditor's current family joined with the creditors recorded for
     * that family; used for a creditor decision without an application.
     */
    private List<Osoba> getCzlonkowieRodzinyWierzyciela(Osoba wierzyciel) {

        List<Osoba> czlonkowieRodzinyWierzyciela = osobaDAO.listaCzlonkowRodziny(wierzyciel.getIdAktualnejRodziny());

        List<Osoba> wierzycieleRodzinyWierzyciela = osobaDAO.listaWierzycieliRodziny(wierzyciel.getIdAktualnejRodziny());

        return Listy.sklej(czlonkowieRodzinyWierzyciela, wierzycieleRodzinyWierzyciela);
    }

    /**
     * Ustawia informacje dotyczące rodziny dla ObsługaBeneficjenta serwis
     * zewnętrzny.
     */
    private void ustawOsobyRodzineFAType(@NonNull Pracownik pracownik, @NonNull CBB cbb,
                                         @NonNull Osoba glowaRodziny, boolean czyDluznik,
                                         KzadAktualizacjaOsobyFAType osobyFAType, boolean tylkoGlowaRodziny) throws Exception {
        // Each null argument fails here with a NullPointerException naming it, before any DAO is
        // called.
        if (pracownik == null) {
            throw new NullPointerException("pracownik");
        }
        if (cbb == null) {
            throw new NullPointerException("cbb");
        }
        if (glowaRodziny == null) {
            throw new NullPointerException("glowaRodziny");
        }
        // All stored errors of this CBB row, grouped by object type; every object below takes its
        // operation from them. Guava's Multimap.get returns an empty collection for a type with no
        // errors, so the loops over it then do nothing.
        Multimap<TypObiektu, BladKomunikacji> infoBledy = bladKomunikacjiDAO
                .pobierzInformacjeOBledachKomunikacij(cbb.getId());
        // The family source depends on what the CBB row points at. A creditor application gives
        // its listed persons. A creditor decision gives the persons on its application, or the
        // creditor's family and its creditors when there is none. Any other row gives the head's
        // current family plus the head.
        List<Osoba> rodzina = new ArrayList<Osoba>();
        if (cbb.getIdWnioskuWsWierzyciela() != null) {
            rodzina = wniosekOsobaDAO.wszystkieOsobyZwniosku(cbb.getIdWnioskuWsWierzyciela());
        } else if (cbb.getIdDecyzjiWierzyciela() != null) {
            Decyzja d = decyzjaDAO.znajdzPoId(cbb.getIdDecyzjiWierzyciela());
            if (d.getIdWniosku() != null) {
                rodzina = wniosekOsobaDAO.wszystkieOsobyZwniosku(d.getIdWniosku());
            } else {
                rodzina = getCzlonkowieRodzinyWierzyciela(glowaRodziny);
            }
        } else {
            if (czyDluznik) {
                rodzina = getCzlonkowieRodzinyDluznika(glowaRodziny);
            } else if (!czyDluznik) {
                rodzina = getCzlonkowieRodzinyDluznika(glowaRodziny);
            }
        }

        // A null or empty family throws at the end of the method instead of sending a request
        // without persons.
        if (rodzina != null && rodzina.size() != 0) {
            pl.gov.mpips.xsd.csizs.cbb.rb.obsd.v2.ObjectFactory obf = new pl.gov.mpips.xsd.csizs.cbb.rb.obsd.v2.ObjectFactory();
            // One timestamp is shared by the family, person, document and address markers, so
            // every part of one request carries the same operation time. The date format is
            // created for each call, so no instance is shared.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            Calendar dataCzas = Calendar.getInstance();
            dataCzas.setTime(new Date());

            // pobranie domyślnej rodziny dla głowy rodziny
            OsobaRodzina domyslna = osobaRodzinaDAO.znajdzRodzineDlaOsoby(glowaRodziny.getId());
            // The family ID sent is that of the head's default family in OsobaRodzina; without one
            // the method throws and nothing is sent.
            if (domyslna == null) {
                throw new RuntimeException("brak domyślnej rodziny dla osoby o id: " + glowaRodziny.getId());
            }
            RodzinaSDType rodzinaSDType;
            WyroznikSDRodzinyType wyroznikSDRodzinyType = new pl.gov.mpips.xsd.csizs.cbb.rb.wyrsd.v2.ObjectFactory().createWyroznikSDRodzinyType();
            wyroznikSDRodzinyType.setRodzajObiektu(RodzajObiektuType.RODZINA);
            wyroznikSDRodzinyType.setIdRodziny(domyslna.getIdRodziny().toString());

            // Unlike persons, the family defaults to AKTUALIZUJ. A single RODZINA error overrides
            // it: missing-object statuses give UTWORZ and OBIEKT_JUZ_ISTNIEJE keeps AKTUALIZUJ.
            // Two or more errors throw, and so does any other status.
            Collection<BladKomunikacji> bledyRodzina = infoBledy.get(TypObiektu.RODZINA);
            OperacjaType operacjaRodzina = OperacjaType.AKTUALIZUJ;
            if (bledyRodzina != null && bledyRodzina.size() > 0) {
                if (bledyRodzina.size() > 1) {
                    throw new RuntimeException("więcej niż jeden błąd dotyczący rodziny dla idCbb " + cbb.getId());
                }
                BladKomunikacji bladKomunikacji = bledyRodzina.iterator().next();
                switch (bladKomunikacji.getStatusBledu()) {
                    case BRAK_OBIEKTU_POWIAZANEGO:
                    case OBIEKT_NIE_ISTNIEJE:
                        operacjaRodzina = OperacjaType.UTWORZ;
                        break;
                    case OBIEKT_JUZ_ISTNIEJE:
                        operacjaRodzina = OperacjaType.AKTUALIZUJ;
                        break;
                    default:
                        throw new RuntimeException("nie obsługiwany status błędu: " + bladKomunikacji.getStatusBledu()
                                + " dla obiektu rodzina dla idCBB " + cbb.getId());
                }

            }
            rodzinaSDType = obf.createRodzinaSDType();
            ZnacznikOperacjiType znacznikOperacjiType = new ZnacznikOperacjiType();
            znacznikOperacjiType.setOperacja(operacjaRodzina);
            znacznikOperacjiType.setIdUzytkownika(upperCase(pracownik.getLogin()));
            znacznikOperacjiType.setDataCzasOperacji(dataCzas);
            rodzinaSDType.setOperacja(znacznikOperacjiType);

            RodzinaTType rodzinaTType = new RodzinaTType();
            // The family is named after the head's uppercased surname. Its registration date is
            // the default family's start date, or the current time when that date is unset.
            rodzinaTType.setNazwaRodziny(upperCase(glowaRodziny.getNazwisko()));
            Calendar dataOdC = Calendar.getInstance();
            Date dataOdD = domyslna.getDataOd();
            if (dataOdD == null) {
                dataOdD = new Date();
            }
            dataOdC.setTime(dataOdD);
            rodzinaTType.setDataRejestracji(dataOdC);
            rodzinaSDType.setDane(rodzinaTType);
            rodzinaSDType.setWyroznik(wyroznikSDRodzinyType);

            // Builds one person entry for each family member, plus that member's role and kinship
            // in the family, an identity document when there is one and, for the head only,
            // addresses.
            for (Osoba o : rodzina) {
                // With tylkoGlowaRodziny only the head passes. Every other member is skipped
                // entirely, so the family then lists only the head as a member.
                if (tylkoGlowaRodziny && !o.getId().equals(glowaRodziny.getId())) {
                    continue;
                }
                // Each person sent must have a current OsobaRodzina; the checked Exception thrown
                // here aborts the whole request.
                OsobaRodzina aktualnaOsobaRodzina = o.getAktualnaOsobaRodzina();
                if (aktualnaOsobaRodzina == null) {
                    throw new Exception("Brak aktualnej rodziny dla osoby o id: " + o.getId());
                }

                OsobaFAType osobaFAType = obf.createOsobaFAType();

                // A person that already has a CBB identity ID, as stored by wczytajOdpowiedz, is
                // updated, and one without it is created. A stored OSOBA error for the same local
                // ID then overrides this: missing-object statuses give UTWORZ, OBIEKT_JUZ_ISTNIEJE
                // gives AKTUALIZUJ, and other statuses throw. Example: person 15 with an identity
                // ID and an OBIEKT_NIE_ISTNIEJE error is sent with UTWORZ.
                OperacjaType operacjaOsoba = OperacjaType.UTWORZ;
                if (o.getIdTozsamosciCBB() != null) {
                    operacjaOsoba = OperacjaType.AKTUALIZUJ;
                }
                Collection<BladKomunikacji> bledyDlaOsoby = infoBledy.get(TypObiektu.OSOBA);
                for (BladKomunikacji tmp : bledyDlaOsoby) {
                    if (tmp.getIdObiektu().intValue() == o.getId().intValue()) {
                        switch (tmp.getStatusBledu()) {
                            case BRAK_OBIEKTU_POWIAZANEGO:
                            case OBIEKT_NIE_ISTNIEJE:
                                operacjaOsoba = OperacjaType.UTWORZ;
                                break;
                            case OBIEKT_JUZ_ISTNIEJE:
                                operacjaOsoba = OperacjaType.AKTUALIZUJ;
                                break;
                            default:
                                throw new RuntimeException("Nie obsługiwany typ operacji dla błędu: "
                                        + tmp.getStatusBledu() + " dla osoby o id: " + o.getId());
                        }
                    }
                }
                // Each person gets a fresh marker. Reassigning the variable leaves the family with
                // the marker it was given above.
                znacznikOperacjiType = new pl.gov.mpips.xsd.csizs.cbb.typy.v2.ObjectFactory()
                        .createZnacznikOperacjiType();
                znacznikOperacjiType.setOperacja(operacjaOsoba);
                znacznikOperacjiType.setIdUzytkownika(upperCase(pracownik.getLogin()));
                znacznikOperacjiType.setDataCzasOperacji(dataCzas);
                osobaFAType.setOperacja(znacznikOperacjiType);

                // The person is identified by its local ID. The same distinguisher object is
                // reused for family membership, documents and addresses.
                WyroznikSDOsobyType wyroznikSDOsobyType = new pl.gov.mpips.xsd.csizs.cbb.rb.wyrsd.v2.ObjectFactory()
                        .createWyroznikSDOsobyType();
                wyroznikSDOsobyType.setIdOsobySD(o.getId().intValue());
                wyroznikSDOsobyType.setRodzajObiektu(RodzajObiektuType.OSOBA);
                osobaFAType.setWyroznik(wyroznikSDOsobyType);

                boolean beneficjent = false;
                boolean alimenty = false;

                // The head is set as the family's own person and is added as a member. When sent
                // as debtor it gets role 703 with kinship 7399, and otherwise role 701 with
                // kinship 7299.
                if (rodzinaSDType != null) {
                    if (o.getId().equals(glowaRodziny.getId())) {
                        rodzinaSDType.setOsoba(wyroznikSDOsobyType);

                        CzlonekRodzinySDType czlonekRodzinySDType = obf.createCzlonekRodzinySDType();
                        czlonekRodzinySDType.setOsoba(wyroznikSDOsobyType);
                        alimenty = true;
                        if (czyDluznik) {
                            czlonekRodzinySDType.setRolaRodzajOsobyWRodzinie(getDluznikPozycjaSlownikowa());
                            czlonekRodzinySDType.setPokrewienstwoOsobyZCzlonkiemRodziny(getPokrewienstwoNieDotyczyDluznik());// głowa
                            // rodziny
                        } else {
                            beneficjent = true;
                            czlonekRodzinySDType.setRolaRodzajOsobyWRodzinie(getWierzycielPozycjaSlownikowa());
                            czlonekRodzinySDType.setPokrewienstwoOsobyZCzlonkiemRodziny(getPokrewienstwoNieDotyczyWierzyciel());// głowa
                            // rodziny
                        }
                        rodzinaSDType.getCzlonekRodziny().add(czlonekRodzinySDType);

                    } else {
                        // Every other member gets role 702. Kinship comes from the debtor's
                        // alimony interview, or from the creditor's application. It falls back to
                        // 7399 or 7299 when no row is found or when its KOD_SPRAWOZD has no label
                        // in the matching SlownikiEmpatii map.
                        CzlonekRodzinySDType czlonekRodzinySDType = obf.createCzlonekRodzinySDType();
                        czlonekRodzinySDType.setOsoba(wyroznikSDOsobyType);
                        czlonekRodzinySDType.setRolaRodzajOsobyWRodzinie(getCzlonekRodzinyPozycjaSlownikowa());// pozycja
                        // slownikowa
                        // 702
                        if (czyDluznik) {
                            HashMap<String, Object> pokrewienstwoTmp = osobaWywiadAlimentacyjnyDAO
                                    .znajdzPokrewienstwoZWywiaduDlaCBB(glowaRodziny.getId(), o.getId());
                            if (pokrewienstwoTmp != null && StringUtils.isNotEmpty(SlownikiEmpatii.POKREWIENSTWO_DLUZNIK.get((String) pokrewienstwoTmp.get("KOD_SPRAWOZD")))) {
                                PozSlownikowaType slType = new PozSlownikowaType();
                                slType.setKod((String) pokrewienstwoTmp.get("KOD_SPRAWOZD"));
                                slType.setWartosc(upperCase(SlownikiEmpatii.POKREWIENSTWO_DLUZNIK.get((String) pokrewienstwoTmp.get("KOD_SPRAWOZD"))));
                                slType.setWersja(CBBService.SLOWNIKI_WERSJA);

                                czlonekRodzinySDType.setPokrewienstwoOsobyZCzlonkiemRodziny(slType);
                            } else {
                                czlonekRodzinySDType.setPokrewienstwoOsobyZCzlonkiemRodziny(getRodzinaDluznikaInnePokrewienstwo());
                            }
                        } else {
                            // The application is the CBB row's own, or the one behind its creditor
                            // decision. For any other row idWnioskuW stays null and the lookup
                            // runs with a null application ID.
                            Integer idWnioskuW = null;
                            if (cbb.getIdWnioskuWsWierzyciela() != null) {
                                idWnioskuW = cbb.getIdWnioskuWsWierzyciela();
                            } else if (cbb.getIdDecyzjiWierzyciela() != null) {
                                Decyzja d = decyzjaDAO.znajdzPoId(cbb.getIdDecyzjiWierzyciela());
                                idWnioskuW = d.getIdWniosku();
                            }
                            Map<String, Object> pokrewienstwoTmp = wniosekOsobaDAO
                                    .znajdzPokrewienstwoOsobyDlaWniosku(idWnioskuW, glowaRodziny.getId(), o.getId());
                            if (pokrewienstwoTmp != null && StringUtils.isNotEmpty(SlownikiEmpatii.POKREWIENSTWO_WIERZYCIEL.get((String) pokrewienstwoTmp.get("KOD_SPRAWOZD")))) {
                                PozSlownikowaType slType = new PozSlownikowaType();
                                slType.setKod((String) pokrewienstwoTmp.get("KOD_SPRAWOZD"));
                                slType.setWartosc(upperCase(SlownikiEmpatii.POKREWIENSTWO_WIERZYCIEL.get((String) pokrewienstwoTmp.get("KOD_SPRAWOZD"))));
                                slType.setWersja(CBBService.SLOWNIKI_WERSJA);
                                czlonekRodzinySDType.setPokrewienstwoOsobyZCzlonkiemRodziny(slType);

                                if (((String) pokrewienstwoTmp.get("KOD_SPRAWOZD")).matches("7205|7206")) {
                                    alimenty = true;
                                }

                            } else {
                                czlonekRodzinySDType.setPokrewienstwoOsobyZCzlonkiemRodziny(getRodzinaWierzycielaInnePokrewienstwo());
                            }

                        }
                        rodzinaSDType.getCzlonekRodziny().add(czlonekRodzinySDType);
                    }

                    // Set again for each member; it is always the rodzinaSDType built above,
                    // holding the members added so far.
                    osobyFAType.setDaneRodziny(rodzinaSDType);
                }

                // Names and places are uppercased in the Polish locale. The birth date goes out as
                // yyyy-MM-dd text, while the death date goes out as a Calendar.
                OsobaTWejType osobaTType = new pl.gov.mpips.xsd.csizs.cbb.rb.base.v3.ObjectFactory()
                        .createOsobaTWejType();
                osobaTType.setImie(upperCase(o.getImie()));
                osobaTType.setImieDrugie(upperCase(o.getImieDrugie()));
                osobaTType.setNazwisko(upperCase(o.getNazwisko()));
                osobaTType.setNazwiskoPanienskie(upperCase(o.getNazwiskoRodowe()));
                osobaTType.setNazwiskoRodoweMatki(upperCase(o.getNazwiskoRodoweMatki()));
                osobaTType.setMiejsceUrodzenia(upperCase(o.getMiejsceUrodzenia()));
                if (o.getDataUrodzenia() != null) {
                    osobaTType.setDataUrodzenia(sdf.format(o.getDataUrodzenia()));
                }
                osobaTType.setImieMatki(upperCase(o.getImieMatki()));
                osobaTType.setImieOjca(upperCase(o.getImieOjca()));
                osobaTType.setBeneficjent(beneficjent);
                // PESEL is left unset when empty, so a person without one is sent with only the
                // other identifying data.
                if (StringUtils.isNotEmpty(o.getPesel())) {
                    osobaTType.setPesel(o.getPesel());
                }
                if (o.getDataZgonu() != null) {
                    osobaTType.setDataZgonu(DateUtils.getCalendar(o.getDataZgonu()));
                }

                // A non-debtor head is marked as beneficiary with adjudicated alimony, and a debtor
                // head as the alimony debtor. Every other person goes out as not linked and not a
                // beneficiary, which overrides the value set above.
                if (!czyDluznik && o.getId().equals(glowaRodziny.getId())) {
                    osobaTType.setBeneficjent(true);
                    osobaTType.setAlimenty(AlimentyInfoType.ZASADZONE_ALIMENTY);
                } else if (czyDluznik && o.getId().equals(glowaRodziny.getId())) {
                    osobaTType.setAlimenty(AlimentyInfoType.DLUZNIK_ALIMENTACYJNY);
                    osobaTType.setBeneficjent(false);
                } else {
                    osobaTType.setAlimenty(AlimentyInfoType.NIEPOWIAZANY);
                    osobaTType.setBeneficjent(false);
                }

                PozSlownikowaType rodzajBeneficjenta = new PozSlownikowaType();
                // A person with no citizenship recorded falls into the second branch together with
                // code 500.
                if (o.getObywatelstwo() != null && !o.getObywatelstwo().equals("500")) {// 500 – Polska
                    rodzajBeneficjenta.setKod("3");// 3 pozostali
                    rodzajBeneficjenta.setWartosc("POZOSTALI");
                    rodzajBeneficjenta.setWersja(SLOWNIKI_EMPATIA_WERSJA);
                } else {
                    rodzajBeneficjenta.setKod("1");
                    rodzajBeneficjenta.setWartosc("POLSKA");
                    rodzajBeneficjenta.setWersja(SLOWNIKI_EMPATIA_WERSJA);
                }
                osobaTType.setRodzajBeneficjenta(rodzajBeneficjenta);

                // Every person is sent with NiebieskaKarta "1", whatever the person's data.
                osobaTType.setNiebieskaKarta("1");

                osobaFAType.setDane(osobaTType);
                // Each person is linked to the head's default family through the family
                // distinguisher built above.
                osobaFAType.setRodzina(wyroznikSDRodzinyType);
                osobyFAType.getDaneOsoby().add(osobaFAType);
                // A document is sent only when it has both a number and a type, and only for types
                // BRAK, DOWOD and PASZPORT; any other type leaves dokumentSl null and skips the
                // document. It is identified by its owner's ID and its uppercased number.
                if (StringUtils.isNotEmpty(o.getDokumentNr()) && o.getDokumentTyp() != null) {
                    DokumentTozsamosciSDType tozsamosciSDType = obf.createDokumentTozsamosciSDType();
                    WyroznikSDDokumentuTozsamosciType wyroznikSDDokumentuTozsamosciType = new WyroznikSDDokumentuTozsamosciType();
                    wyroznikSDDokumentuTozsamosciType.setIdOsobySD(o.getId().intValue());
                    wyroznikSDDokumentuTozsamosciType.setSeriaNumer(upperCase(o.getDokumentNr()));
                    // pozycja słownikowa.
                    PozSlownikowaType dokumentSl = null;

                    switch (o.getDokumentTyp()) {
                        case BRAK:
                            dokumentSl = new PozSlownikowaType();
                            dokumentSl.setKod(TypDokumentu.BRAK.getValue().toString());
                            dokumentSl.setWartosc("INNY");
                            dokumentSl.setWersja(SLOWNIKI_EMPATIA_WERSJA);
                            break;
                        case DOWOD:
                            dokumentSl = new PozSlownikowaType();
                            dokumentSl.setKod(TypDokumentu.DOWOD.getValue().toString());
                            dokumentSl.setWartosc("DOWÓD OSOBISTY");
                            dokumentSl.setWersja(SLOWNIKI_EMPATIA_WERSJA);
                            break;
                        case PASZPORT:
                            dokumentSl = new PozSlownikowaType();
                            dokumentSl.setKod(TypDokumentu.PASZPORT.getValue().toString());
                            dokumentSl.setWartosc("PASZPORT");
                            dokumentSl.setWersja(SLOWNIKI_EMPATIA_WERSJA);
                            break;
                        default:
                            break;
                    }
                    if (dokumentSl != null) {
                        wyroznikSDDokumentuTozsamosciType.setRodzajDokumentu(dokumentSl);
                        wyroznikSDDokumentuTozsamosciType.setRodzajObiektu(RodzajObiektuType.DOKUMENT_TOZSAMOSCI);

                        tozsamosciSDType.setWyroznik(wyroznikSDDokumentuTozsamosciType);
                        tozsamosciSDType.setOsoba(wyroznikSDOsobyType);

                        // The document data object is left empty; the document is described by its
                        // distinguisher.
                        tozsamosciSDType.setDane(new DokumentTozsamosciTType());

                        ZnacznikOperacjiType operacjaDokumentTozsamosci = new ZnacznikOperacjiType();
                        OperacjaType dokumentTozsamosciOperacjaType = OperacjaType.UTWORZ;
                        // UTWORZ unless a DOKUMENT_TOZSAMOSCI error matches both the owner's ID
                        // and the uppercased number as the fault reported it. A matching status
                        // then picks UTWORZ or AKTUALIZUJ, and any other status throws.
                        Collection<BladKomunikacji> bledyDokumenty = infoBledy.get(TypObiektu.DOKUMENT_TOZSAMOSCI);
                        for (BladKomunikacji blad : bledyDokumenty) {
                            if (o.getId().equals(blad.getIdObiektu().intValue())) {
                                if (upperCase(o.getDokumentNr()).equals(blad.getNrObiektu())) {
                                    switch (blad.getStatusBledu()) {
                                        case BRAK_OBIEKTU_POWIAZANEGO:
                                        case OBIEKT_NIE_ISTNIEJE:
                                            dokumentTozsamosciOperacjaType = OperacjaType.UTWORZ;
                                            break;
                                        case OBIEKT_JUZ_ISTNIEJE:
                                            dokumentTozsamosciOperacjaType = OperacjaType.AKTUALIZUJ;
                                            break;
                                        default:
                                            throw new RuntimeException(
                                                    "nie obłusgiwany typ błędu dla dokumenty tożsamości osoby o id: "
                                                            + o.getId() + " nr dokumentu: " + o.getDokumentNr());
                                    }
                                }
                            }
                        }

                        operacjaDokumentTozsamosci.setOperacja(dokumentTozsamosciOperacjaType);
                        operacjaDokumentTozsamosci.setIdUzytkownika(upperCase(pracownik.getLogin()));
                        operacjaDokumentTozsamosci.setDataCzasOperacji(dataCzas);

                        tozsamosciSDType.setOperacja(operacjaDokumentTozsamosci);

                        osobyFAType.getDaneDokumentuTozsamosci().add(tozsamosciSDType);
                    }

                }

                // Addresses are sent for the head only. A debtor head sends up to three: residence
                // as STAŁY code 1, permanent stay as POBYTU code 3 and temporary stay as
                // TYMCZASOWY code 2. A creditor head sends only getAdres, as STAŁY. An address
                // that is null or has no ID is skipped.
                if (o.getId().equals(glowaRodziny.getId())) {
                    Collection<BladKomunikacji> bledyAdres = infoBledy.get(TypObiektu.DANE_ADRESOWE);
                    if (czyDluznik) {
                        if (glowaRodziny.getAdresZamieszkania() != null
                                && glowaRodziny.getAdresZamieszkania().getId() != null) {
                            DaneAdresoweSDType adresoweSDType = obf.createDaneAdresoweSDType();
                            adresoweSDType.setOsoba(wyroznikSDOsobyType);
                            WyroznikSDDaneAdresoweType wyroznikAdresowe = new WyroznikSDDaneAdresoweType();
                            wyroznikAdresowe.setIdOsobySD(o.getId().intValue());
                            wyroznikAdresowe.setRodzajObiektu(RodzajObiektuType.DANE_KONTAKTOWE);
                            wyroznikAdresowe.setTypAdresu(getAdresStaly());

                            adresoweSDType.setWyroznik(wyroznikAdresowe);
                            adresoweSDType.setDane(getAdresTType(glowaRodziny.getAdresZamieszkania()));
                            ZnacznikOperacjiType operacjaAdres = new ZnacznikOperacjiType();
                            // Matched on the person's ID and type code 1, through the
                            // three-argument overload.
                            operacjaAdres.setOperacja(
                                    getTypOperacjiDlaAdresu(o, glowaRodziny.getAdresZamieszkania(), bledyAdres));
                            operacjaAdres.setDataCzasOperacji(dataCzas);
                            operacjaAdres.setIdUzytkownika(upperCase(pracownik.getLogin()));
                            adresoweSDType.setOperacja(operacjaAdres);
                            osobyFAType.getDaneAdresowe().add(adresoweSDType);
                        }
                        if (glowaRodziny.getAdresPobytuStalego() != null
                                && glowaRodziny.getAdresPobytuStalego().getId() != null) {
                            DaneAdresoweSDType adresoweSDType = obf.createDaneAdresoweSDType();
                            adresoweSDType.setOsoba(wyroznikSDOsobyType);
                            WyroznikSDDaneAdresoweType wyroznikAdresowe = new WyroznikSDDaneAdresoweType();
                            wyroznikAdresowe.setIdOsobySD(o.getId().intValue());
                            wyroznikAdresowe.setRodzajObiektu(RodzajObiektuType.DANE_KONTAKTOWE);
                            wyroznikAdresowe.setTypAdresu(getAdresPobytu());
                            adresoweSDType.setWyroznik(wyroznikAdresowe);
                            adresoweSDType.setDane(getAdresTType(glowaRodziny.getAdresPobytuStalego()));
                            ZnacznikOperacjiType operacjaAdres = new ZnacznikOperacjiType();
                            // Errors for this address are matched by the POBYTU code, the same
                            // type code the fault handler stores as the object number.
                            operacjaAdres.setOperacja(
                                    getTypOperacjiDlaAdresu(o, glowaRodziny.getAdresPobytuStalego(), bledyAdres,
                                            getAdresPobytu().getKod()));
                            operacjaAdres.setDataCzasOperacji(dataCzas);
                            operacjaAdres.setIdUzytkownika(upperCase(pracownik.getLogin()));
                            adresoweSDType.setOperacja(operacjaAdres);
                            osobyFAType.getDaneAdresowe().add(adresoweSDType);
                        }

                        if (glowaRodziny.getAdresPobytuCzasowego() != null
                                && glowaRodziny.getAdresPobytuCzasowego().getId() != null) {
                            DaneAdresoweSDType adresoweSDType = obf.createDaneAdresoweSDType();
                            adresoweSDType.setOsoba(wyroznikSDOsobyType);
                            WyroznikSDDaneAdresoweType wyroznikAdresowe = new WyroznikSDDaneAdresoweType();
                            wyroznikAdresowe.setIdOsobySD(o.getId().intValue());
                            wyroznikAdresowe.setRodzajObiektu(RodzajObiektuType.DANE_KONTAKTOWE);
                            wyroznikAdresowe.setTypAdresu(getAdresTymczasowy());
                            adresoweSDType.setWyroznik(wyroznikAdresowe);
                            adresoweSDType.setDane(getAdresTType(glowaRodziny.getAdresPobytuCzasowego()));
                            ZnacznikOperacjiType operacjaAdres = new ZnacznikOperacjiType();
                            operacjaAdres.setOperacja(
                                    getTypOperacjiDlaAdresu(o, glowaRodziny.getAdresPobytuCzasowego(), bledyAdres,
                                            getAdresTymczasowy().getKod()));
                            operacjaAdres.setDataCzasOperacji(dataCzas);
                            operacjaAdres.setIdUzytkownika(upperCase(pracownik.getLogin()));
                            adresoweSDType.setOperacja(operacjaAdres);
                            osobyFAType.getDaneAdresowe().add(adresoweSDType);
                        }
                    } else {
                        if (glowaRodziny.getAdres() != null && glowaRodziny.getAdres().getId() != null) {
                            DaneAdresoweSDType adresoweSDType = obf.createDaneAdresoweSDType();
                            adresoweSDType.setOsoba(wyroznikSDOsobyType);
                            WyroznikSDDaneAdresoweType wyroznikAdresowe = new WyroznikSDDaneAdresoweType();
                            wyroznikAdresowe.setIdOsobySD(o.getId().intValue());
                            wyroznikAdresowe.setRodzajObiektu(RodzajObiektuType.DANE_KONTAKTOWE);
                            wyroznikAdresowe.setTypAdresu(getAdresStaly());
                            adresoweSDType.setWyroznik(wyroznikAdresowe);
                            adresoweSDType.setDane(getAdresTType(glowaRodziny.getAdres()));
                            ZnacznikOperacjiType operacjaAdres = new ZnacznikOperacjiType();
                            operacjaAdres
                                    .setOperacja(getTypOperacjiDlaAdresu(o, glowaRodziny.getAdres(), bledyAdres));
                            operacjaAdres.setDataCzasOperacji(dataCzas);
                            operacjaAdres.setIdUzytkownika(upperCase(pracownik.getLogin()));
                            adresoweSDType.setOperacja(operacjaAdres);
                            osobyFAType.getDaneAdresowe().add(adresoweSDType);
                        }
                    }

                }

            }
        } else {
            throw new RuntimeException(
                    "Nie udało się ustalić członków rodziny dla osoby " + glowaRodziny.getNazwiskoImie());
        }
    }

    /**
     * Operation for a STAŁY address: delegates with that type's code 1.
     */
    private OperacjaType getTypOperacjiDlaAdresu(Osoba o, Adres a, Collection<BladKomunikacji> bledy) {
        return getTypOperacjiDlaAdresu(o, a, bledy, getAdresStaly().getKod());
    }

    /**
     * As above, but an error counts when its stored number equals the given address type code.
     */
    private OperacjaType getTypOperacjiDlaAdresu(Osoba o, Adres a, Collection<BladKomunikacji> bledy,
                                                 String kodTypuAdresu) {
        // Starts at UTWORZ. Each error whose object ID equals the person's ID and whose number
        // equals the type code applies its status, and the last one wins. Example: an error
        // (person 15, number "2", OBIEKT_JUZ_ISTNIEJE) makes person 15's TYMCZASOWY address
        // AKTUALIZUJ and leaves the STAŁY address at UTWORZ.
        OperacjaType adresOperacjaType = OperacjaType.UTWORZ;
        for (BladKomunikacji blad : bledy) {
            if (o.getId().equals(blad.getIdObiektu().intValue())
                    && kodTypuAdresu.equals(blad.getNrObiektu())) {
                switch (blad.getStatusBledu()) {
                    case BRAK_OBIEKTU_POWIAZANEGO:
                    case OBIEKT_NIE_ISTNIEJE:
                        adresOperacjaType = OperacjaType.UTWORZ;
                        break;
                    case OBIEKT_JUZ_ISTNIEJE:
                        adresOperacjaType = OperacjaType.AKTUALIZUJ;
                        break;
                    default:
                        throw new RuntimeException("nie obsługiwany status błędu dla adresu dla osoby o id: "
                                + o.getId());
                }

            }
        }
        return adresOperacjaType;
    }

    /**
     * Converts a local address. Postal code and house and flat numbers go as stored, town and
     * street are uppercased in the Polish locale, and the country comes from getKrajZamapowany.
     */
    private AdresTType getAdresTType(Adres adres) {
        AdresTType adresTType = new AdresTType();
        adresTType.setKodPocztowy(adres.getKodPocztowy());
        adresTType.setMiejscowosc(upperCase(adres.getMiejscowosc()));
        adresTType.setUlica(upperCase(adres.getUlica()));
        adresTType.setNrDomu(adres.getNrDomu());
        adresTType.setNrLokalu(adres.getNrLokalu());
        adresTType.setKraj(getKrajZamapowany(adres.getPanstwo()));
        return adresTType;
    }

    /**
     * Builds the request header: the message ID as given, the user's login, surname and first name
     * uppercased, and an SD distinguisher with the local unit code and area FA. Every builder
     * passes a fresh ID here and stores the same ID as its Komunikat ID.
     */
    public NaglowekRBType getNaglowek(String id, String nazwiskoUzytkownika, String loginUzytkownika,
                                      String imieUzytkownika, String kodNTS) {
        NaglowekRBType naglowekRBType = new pl.gov.mpips.xsd.csizs.cbb.typy.v2.ObjectFactory().createNaglowekRBType();
        naglowekRBType.setIdKomunikatu(id);
        naglowekRBType.setIdUzytkownika(upperCase(loginUzytkownika));
        naglowekRBType.setNazwiskoUzytkownika(upperCase(nazwiskoUzytkownika));
        naglowekRBType.setImieUzytkownika(upperCase(imieUzytkownika));
        WyroznikSDType wyroznikSDType = new pl.gov.mpips.xsd.csizs.cbb.typy.v2.ObjectFactory().createWyroznikSDType();
        wyroznikSDType.setJednostkaTerenowaKod(kodNTS);
        wyroznikSDType.setObszarZabezpieczeniaSpolecznegoKod(ObszarZSType.FA);
        naglowekRBType.setWyroznikSD(wyroznikSDType);
        return naglowekRBType;
    }

    /**
     * Null-safe uppercase in the Polish locale, so the result does not depend on the JVM's default
     * locale; for example "żółć" becomes "ŻÓŁĆ".
     */
    private String upperCase(String s) {
        if (s == null) {
            return null;
        }
        return s.toUpperCase(new Locale("pl"));
    }

    /**
     * Turns each problem in the fault into a BladKomunikacji row tied to this CBB row. Each row
     * keeps the object type plus whatever the distinguisher offers for matching on the next
     * attempt: a local ID, a number, or both.
     */
    private void obsluzBladAktualizacjiDanychCBB(CBB cbb, BladAktualizacjiDanychCBBFault e) {
        for (ProblemAktualizacjiDanychType problem : e.getFaultInfo().getListaBledow()) {
            StatusBleduAktualizacjiType status = problem.getStatus();
            StatusBledu statusBledu = StatusBledu.mapuj(status);
            BladKomunikacji bladKomunikacji = null;
            // The distinguisher comes back as one of the SD types the builders send. Any other
            // kind leaves bladKomunikacji null, and that problem is dropped.
            WyroznikBazowyType value = (WyroznikBazowyType) problem.getWyroznikSDBase().getValue();
            if (value instanceof WyroznikSDRodzinyType) {
                bladKomunikacji = new BladKomunikacji();
                WyroznikSDRodzinyType tmp = (WyroznikSDRodzinyType) value;
                String idRodziny = tmp.getIdRodziny();
                // Family and benefit distinguishers carry their IDs as text, which is parsed to
                // Long. Persons, documents and addresses carry the local person ID as a number.
                bladKomunikacji.setIdObiektu(Long.valueOf(idRodziny));
                bladKomunikacji.setTypObiektu(TypObiektu.RODZINA);
            } else if (value instanceof WyroznikSDOsobyType) {
                bladKomunikacji = new BladKomunikacji();
                WyroznikSDOsobyType tmp = (WyroznikSDOsobyType) value;
                long idOsobySD = tmp.getIdOsobySD();
                bladKomunikacji.setIdObiektu(idOsobySD);
                bladKomunikacji.setTypObiektu(TypObiektu.OSOBA);
            } else if (value instanceof WyroznikSDDecyzjiType) {
                bladKomunikacji = new BladKomunikacji();
                WyroznikSDDecyzjiType tmp = (WyroznikSDDecyzjiType) value;
                // Decision numbers are stored normalised, which is what the endsWith checks in the
                // decision builders compare against. The object type follows the CBB row:
                // creditor-decision and appeal rows give DECYZJA_WS_WIERZYCIELA, dues-decision
                // rows give DECYZJA_WS_NALEZNOSCI, and other rows leave the type unset.
                bladKomunikacji.setNrObiektu(getNumerDokumentu(tmp.getNrUrzedowy()));
                if (cbb.getIdDecyzjiWierzyciela() != null || cbb.getIdOdwolania() != null) {
                    bladKomunikacji.setTypObiektu(TypObiektu.DECYZJA_WS_WIERZYCIELA);
                } else if (cbb.getIdDecyzjiWsNaleznosci() != null) {
                    bladKomunikacji.setTypObiektu(TypObiektu.DECYZJA_WS_NALEZNOSCI);
                }
            } else if (value instanceof WyroznikSDWnioskuType) {
                bladKomunikacji = new BladKomunikacji();
                WyroznikSDWnioskuType tmp = (WyroznikSDWnioskuType) value;
                // Application numbers are normalised too. The type follows the CBB row in the
                // order shown, so a creditor-decision row records an application problem as
                // WNIOSEK_WS_WIERZYCIELA, which aktualizujDecyzjeWsWierzyciela turns into a resend
                // of that application.
                bladKomunikacji.setNrObiektu(getNumerDokumentu(tmp.getNrUrzedowy()));
                if (cbb.getIdDecyzjiWsDluznika() != null) {
                    bladKomunikacji.setTypObiektu(TypObiektu.WNIOSEK_WS_DLUZNIKA);
                } else if (cbb.getIdDecyzjiWierzyciela() != null) {
                    bladKomunikacji.setTypObiektu(TypObiektu.WNIOSEK_WS_WIERZYCIELA);
                } else if (cbb.getIdWnioskuWsWierzyciela() != null) {
                    bladKomunikacji.setTypObiektu(TypObiektu.WNIOSEK_WS_WIERZYCIELA);
                }
            } else if (value instanceof WyroznikSDSwiadczeniaType) {
                bladKomunikacji = new BladKomunikacji();
                WyroznikSDSwiadczeniaType tmp = (WyroznikSDSwiadczeniaType) value;
                String nrSwiadczenia = tmp.getNrSwiadczenia();
                bladKomunikacji.setIdObiektu(Long.valueOf(nrSwiadczenia));
                bladKomunikacji.setTypObiektu(TypObiektu.SWIADCZENIE);
            } else if (value instanceof WyroznikSDDokumentuTozsamosciType) {
                bladKomunikacji = new BladKomunikacji();
                WyroznikSDDokumentuTozsamosciType tmp = (WyroznikSDDokumentuTozsamosciType) value;
                // The document number is kept as the service returned it, next to the owner's ID.
                bladKomunikacji.setNrObiektu(tmp.getSeriaNumer());
                bladKomunikacji.setIdObiektu(tmp.getIdOsobySD());
                bladKomunikacji.setTypObiektu(TypObiektu.DOKUMENT_TOZSAMOSCI);
            } else if (value instanceof WyroznikSDDaneAdresoweType) {
                WyroznikSDDaneAdresoweType tmp = (WyroznikSDDaneAdresoweType) value;
                bladKomunikacji = new BladKomunikacji();
                bladKomunikacji.setIdObiektu(tmp.getIdOsobySD());
                // The address type code is kept as the object number, so getTypOperacjiDlaAdresu
                // can tell one person's STAŁY, TYMCZASOWY and POBYTU addresses apart.
                bladKomunikacji.setNrObiektu(tmp.getTypAdresu().getKod());
                bladKomunikacji.setTypObiektu(TypObiektu.DANE_ADRESOWE);
            }
            if (bladKomunikacji != null) {

                // Status and CBB ID are set before the lookup, so the DAO can match on them as
                // well.
                bladKomunikacji.setStatusBledu(statusBledu);
                bladKomunikacji.setCbbId(cbb.getId());
                // Deletes every stored error the DAO matches to this one before inserting it, so a
                // repeated fault for the same object replaces its earlier entry instead of adding
                // another.
                List<BladKomunikacji> bledyKomunikacji = bladKomunikacjiDAO.znajdzBledyKomunikacji(bladKomunikacji);
                if (!CollectionUtils.isEmpty(bledyKomunikacji)) {
                    for (BladKomunikacji blad : bledyKomunikacji) {
                        bladKomunikacjiDAO.skasujPoId(blad.getId());
                    }
                }

                bladKomunikacjiDAO.wstaw(bladKomunikacji);
            }
        }

    }

    /**
     * Role entry for a head sent as debtor. This getter and the ones below return a new object on
     * each call, so callers may change the result.
     */
    public PozSlownikowaType getDluznikPozycjaSlownikowa() {
        PozSlownikowaType poz = new PozSlownikowaType();
        poz.setKod("703");
        poz.setWartosc("DŁUŻNIK ALIMENTACYJNY");
        poz.setWersja(SLOWNIKI_WERSJA);
        return poz;
    }

    /**
     * Role entry for every member other than the head.
     */
    public PozSlownikowaType getCzlonekRodzinyPozycjaSlownikowa() {
        PozSlownikowaType poz = new PozSlownikowaType();
        poz.setKod("702");
        poz.setWartosc("CZŁONEK RODZINY");
        poz.setWersja(SLOWNIKI_WERSJA);
        return poz;
    }

    /**
     * Role entry for a head sent as creditor.
     */
    public PozSlownikowaType getWierzycielPozycjaSlownikowa() {
        PozSlownikowaType poz = new PozSlownikowaType();
        poz.setKod("701");// wnioskodawca
        poz.setWartosc("WNIOSKODAWCA");
        poz.setWersja(SLOWNIKI_WERSJA);
        return poz;
    }

    /**
     * Kinship fallback for a debtor's member without a usable interview code.
     */
    public PozSlownikowaType getRodzinaDluznikaInnePokrewienstwo() {
        PozSlownikowaType poz = new PozSlownikowaType();
        poz.setKod("7399");
        poz.setWartosc("INNE OSOBY – BRAK POKREWIEŃSTWA");
        poz.setWersja(SLOWNIKI_WERSJA);
        return poz;
    }

    /**
     * Kinship fallback for a creditor's member without a usable application code.
     */
    public PozSlownikowaType getRodzinaWierzycielaInnePokrewienstwo() {
        PozSlownikowaType poz = new PozSlownikowaType();
        poz.setKod("7299");// INNY
        poz.setWartosc("INNY");
        poz.setWersja(SLOWNIKI_WERSJA);
        return poz;
    }

    /**
     * Kinship of a debtor head. The label is built through upperCase and gives the same code and
     * text as getRodzinaDluznikaInnePokrewienstwo.
     */
    public PozSlownikowaType getPokrewienstwoNieDotyczyDluznik() {
        PozSlownikowaType poz = new PozSlownikowaType();
        poz.setKod("7399");
        poz.setWartosc(upperCase("inne osoby – brak pokrewieństwa"));
        poz.setWersja(SLOWNIKI_WERSJA);
        return poz;
    }

    /**
     * Kinship of a creditor head, with the same code and label as
     * getRodzinaWierzycielaInnePokrewienstwo.
     */
    public PozSlownikowaType getPokrewienstwoNieDotyczyWierzyciel() {
        PozSlownikowaType poz = new PozSlownikowaType();
        poz.setKod("7299");
        poz.setWartosc("INNY");
        poz.setWersja(SLOWNIKI_WERSJA);
        return poz;
    }

    /**
     * Address type for a debtor's residence and a creditor's address. Its code 1 is also the
     * default type used by getTypOperacjiDlaAdresu.
     */
    public PozSlownikowaType getAdresStaly() {
        PozSlownikowaType poz = new PozSlownikowaType();
        poz.setKod("1");
        poz.setWartosc("STAŁY");
        poz.setWersja(SLOWNIKI_WERSJA);
        return poz;
    }

    /**
     * Address type for a debtor's temporary stay address.
     */
    public PozSlownikowaType getAdresTymczasowy() {
        PozSlownikowaType poz = new PozSlownikowaType();
        poz.setKod("2");
        poz.setWartosc("TYMCZASOWY");
        poz.setWersja(SLOWNIKI_WERSJA);
        return poz;
    }

    /**
     * Address type for a debtor's permanent stay address.
     */
    public PozSlownikowaType getAdresPobytu() {
        PozSlownikowaType poz = new PozSlownikowaType();
        poz.setKod("3");
        poz.setWartosc("POBYTU");
        poz.setWersja(SLOWNIKI_WERSJA);
        return poz;
    }

    public PozSlownikowaType getKrajZamapowany(String kod) {
        if (StringUtils.isNotEmpty(kod)) {
            PozSlownikowaType p = new PozSlownikowaType();
            p.setKod("1");
            p.setWartosc("POLSKA");
            p.setWersja(SLOWNIKI_WERSJA);
            return p;
        } else {
            PozSlownikowaType p = new PozSlownikowaType();
            p.setKod("1");
            p.setWartosc("POLSKA");
            p.setWersja(SLOWNIKI_WERSJA);
            return p;
        }
    }

    /**
     * Normalises an official number by removing every Unicode space character
     * (Character.isSpaceChar) and uppercasing in the default locale, so "ab 12 c" gives "AB12C".
     * The builders and the fault handler both use it, so stored and sent numbers compare equal. A
     * null number throws NullPointerException.
     */
    public String getNumerDokumentu(String nr) {
        return nr.replaceAll("\\p{javaSpaceChar}", "").toUpperCase();
    }

    /**
     * Setter injection. Each collaborator used by a method must be set before that method runs,
     * because none of them is checked for null.
     */
    public void setObslugaBeneficjentaService(
            ObslugaBeneficjentaSerwisZewnSoapPortType obslugaBeneficjentaService) {
        this.obslugaBeneficjentaService = obslugaBeneficjentaService;
    }

    public void setCbbDAO(CBBDAO cbbDAO) {
        this.cbbDAO = cbbDAO;
    }

    public void setWniosekWsDluznikaDAO(WniosekWsDluznikaDAO wniosekWsDluznikaDAO) {
        this.wniosekWsDluznikaDAO = wniosekWsDluznikaDAO;
    }

    public void setOsobaDAO(OsobaDAO osobaDAO) {
        this.osobaDAO = osobaDAO;
    }

    public void setZapytPESEL(ZapytPESEL zapytPESEL) {
        this.zapytPESEL = zapytPESEL;
    }

    public void setPracownikDAO(PracownikDAO pracownikDAO) {
        this.pracownikDAO = pracownikDAO;
    }

    public void setDaneUzytkownikaDAO(DaneUzytkownikaDAO daneUzytkownikaDAO) {
        this.daneUzytkownikaDAO = daneUzytkownikaDAO;
    }

    public void setKomunikatDAO(KomunikatDAO komunikatDAO) {
        this.komunikatDAO = komunikatDAO;
    }

    public void setBladKomunikacjiDAO(BladKomunikacjiDAO bladKomunikacjiDAO) {
        this.bladKomunikacjiDAO = bladKomunikacjiDAO;
    }

    public void setOsobaWywiadAlimentacyjnyDAO(OsobaWywiadAlimentacyjnyDAO osobaWywiadAlimentacyjnyDAO) {
        this.osobaWywiadAlimentacyjnyDAO = osobaWywiadAlimentacyjnyDAO;
    }

    public void setDecyzjaDAO(DecyzjaDAO decyzjaDAO) {
        this.decyzjaDAO = decyzjaDAO;
    }

    public void setWniosekOsobaDAO(WniosekOsobaDAO wniosekOsobaDAO) {
        this.wniosekOsobaDAO = wniosekOsobaDAO;
    }

    public void setOsobaRodzinaDAO(OsobaRodzinaDAO osobaRodzinaDAO) {
        this.osobaRodzinaDAO = osobaRodzinaDAO;
    }

    public void setWniosekDAO(WniosekDAO wniosekDAO) {
        this.wniosekDAO = wniosekDAO;
    }

    public void setEmpatiaLogDAO(EmpatiaLogDAO empatiaLogDAO) {
        this.empatiaLogDAO = empatiaLogDAO;
    }

    public void setEmpatiaDAO(EmpatiaDAO empatiaDAO) {
        this.empatiaDAO = empatiaDAO;
    }

    public void setSwiadczenieDAO(SwiadczenieDAO swiadczenieDAO) {
        this.swiadczenieDAO = swiadczenieDAO;
    }

    public void setEmpatiaService(EmpatiaService empatiaService) {
        this.empatiaService = empatiaService;
    }

    public void setOdwolanieOdDecyzjiDAO(OdwolanieOdDecyzjiDAO odwolanieOdDecyzjiDAO) {
        this.odwolanieOdDecyzjiDAO = odwolanieOdDecyzjiDAO;
    }

    public void setSlownikUtils(SlownikUtils slownikUtils) {
        this.slownikUtils = slownikUtils;
    }

    public void setDecyzjaWsNaleznosciDAO(DecyzjaWsNaleznosciDAO decyzjaWsNaleznosciDAO) {
        this.decyzjaWsNaleznosciDAO = decyzjaWsNaleznosciDAO;
    }
}
