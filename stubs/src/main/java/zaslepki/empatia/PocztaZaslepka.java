/*
 * Keeps one office's mailbox in memory: a FIFO queue of incoming items and a map of message
 * statuses, keyed by ids drawn from one counter, so the three items the constructor queues get
 * 5001 to 5003. odbierzWiadomosc takes items off the queue in that order. wyslijWiadomosc records
 * each sent message and at once queues its delivery confirmation behind them. potwierdzOdbior
 * changes only statuses already in the map. wyznaczAdresataDokum answers from this unit and one
 * neighbouring unit.
 */
package zaslepki.empatia;

import java.nio.charset.StandardCharsets;
import java.util.Deque;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedDeque;
import java.util.concurrent.atomic.AtomicLong;

import org.joda.time.LocalDateTime;

import pl.gov.mpips.wsdl.csizs.pi.mkm.v2.BrakObiektuFault;
import pl.gov.mpips.wsdl.csizs.pi.mkm.v2.NiepoprawneParametryFault;
import pl.gov.mpips.xsd.csizs.pi.mkm.pub.v2.KodpAktualizacjaStanuWiadPotwTyp;
import pl.gov.mpips.xsd.csizs.pi.mkm.pub.v2.KodpOdbierzWiadomoscTyp;
import pl.gov.mpips.xsd.csizs.pi.mkm.pub.v2.KodpWyslijWiadomoscTyp;
import pl.gov.mpips.xsd.csizs.pi.mkm.pub.v2.KodpWyznaczAdresataDokumTyp;
import pl.gov.mpips.xsd.csizs.pi.mkm.pub.v2.KzadOdbierzWiadomoscTyp;
import pl.gov.mpips.xsd.csizs.pi.mkm.pub.v2.KzadPotwierdzOdbiorTyp;
import pl.gov.mpips.xsd.csizs.pi.mkm.pub.v2.KzadWyslijWiadomoscTyp;
import pl.gov.mpips.xsd.csizs.pi.mkm.pub.v2.KzadWyznaczAdresataDokumTyp;
import pl.gov.mpips.xsd.csizs.pi.mkm.pub.v2.ObjectFactory;
import pl.gov.mpips.xsd.csizs.pi.mkm.v2.DaneDodatkoweAdresataTyp;
import pl.gov.mpips.xsd.csizs.pi.mkm.v2.PotwierdzenieOdebrTyp;
import pl.gov.mpips.xsd.csizs.pi.mkm.v2.StatusWiadomosciEnumTyp;
import pl.gov.mpips.xsd.csizs.pi.mkm.v2.WiadomoscOdebrTyp;
import pl.gov.mpips.xsd.csizs.pi.mkm.v2.WiadomoscWysTyp;
import pl.gov.mpips.xsd.csizs.pi.mzt.v2.JO;
import pl.gov.mpips.xsd.csizs.pi.v2.AdresStrTerytTyp;
import pl.gov.mpips.xsd.csizs.pi.mzt.v2.SystemDzJOTyp;
import pl.gov.mpips.xsd.csizs.pi.mzt.v2.SystemDzTyp;

/**
 * Stand-in for the Empatia mailbox (pi.mkm v2) of this office: a queue of incoming items (a letter
 * from a neighbouring unit and two citizens' FA-1 e-applications, versions 5 and 8, to begin with,
 * then the delivery confirmations of what the office sends), the receipt of a message, and the
 * addressees of a town.
 */
public class PocztaZaslepka {

    private static final String SASIAD = "SD-SASIAD";
    private final AtomicLong numer = new AtomicLong(5000);
    private final Deque<Object> kolejka = new ConcurrentLinkedDeque<>();
    private final Map<Long, StatusWiadomosciEnumTyp> statusy = new ConcurrentHashMap<>();

    public PocztaZaslepka() {
        WiadomoscOdebrTyp pismo = new WiadomoscOdebrTyp();
        pismo.setIdWiadomosci(numer.incrementAndGet());
        pismo.setIdKorelacji("KOR-" + pismo.getIdWiadomosci());
        pismo.setNadawca(SASIAD);
        pismo.setOdbiorca(Magazyn.jednostka().getId());
        pismo.setNrDokumentu("OPS.5100.1.2025");
        pismo.setRodzajDok(1L);
        pismo.setObszarZSkod(3L);
        pismo.setWymagaUrzPotw(false);
        pismo.setDataWiadomosci(new LocalDateTime(2025, 11, 20, 10, 15));
        pismo.setStatusWiadom(StatusWiadomosciEnumTyp.DO_ODBIORU);
        pismo.setWiadomosc(("<?xml version=\"1.0\" encoding=\"UTF-8\"?><PismoOgolne><Nadawca>Ośrodek Pomocy Społecznej w Sąsiednim</Nadawca>"
                + "<Tresc>Prosimy o informację o wypłacanym świadczeniu z funduszu alimentacyjnego dla Jana Nowaka (PESEL 85061501237).</Tresc>"
                + "</PismoOgolne>").getBytes(StandardCharsets.UTF_8));
        DaneDodatkoweAdresataTyp nadawca = new DaneDodatkoweAdresataTyp();
        nadawca.setKodJO("0201022");
        nadawca.setNazwaJO("Ośrodek Pomocy Społecznej w Sąsiednim");
        pismo.setDaneDodatkoweNadawcy(nadawca);
        kolejka.add(pismo);
        statusy.put(pismo.getIdWiadomosci(), StatusWiadomosciEnumTyp.DO_ODBIORU);
        dodajWniosek("FA-1/2025/77", new LocalDateTime(2025, 11, 18, 9, 40), wniosekFA1());
        dodajWniosek("FA-1/2025/78", new LocalDateTime(2025, 11, 19, 12, 5), wniosekFA1v8());
    }

    /** A citizen's e-application sent through ePUAP, waiting in the mailbox. */
    private void dodajWniosek(String nrDokumentu, LocalDateTime data, byte[] tresc) {
        WiadomoscOdebrTyp wniosek = new WiadomoscOdebrTyp();
        wniosek.setIdWiadomosci(numer.incrementAndGet());
        wniosek.setIdKorelacji("KOR-" + wniosek.getIdWiadomosci());
        wniosek.setNadawca("EPUAP");
        wniosek.setOdbiorca(Magazyn.jednostka().getId());
        wniosek.setNrDokumentu(nrDokumentu);
        wniosek.setRodzajDok(1L);
        wniosek.setObszarZSkod(3L);
        wniosek.setWymagaUrzPotw(false);
        wniosek.setDataWiadomosci(data);
        wniosek.setStatusWiadom(StatusWiadomosciEnumTyp.DO_ODBIORU);
        wniosek.setWiadomosc(tresc);
        kolejka.add(wniosek);
        statusy.put(wniosek.getIdWiadomosci(), StatusWiadomosciEnumTyp.DO_ODBIORU);
    }

    /** An e-application FA-1 (version 5) of a mother for her daughter, as the benefit application importer reads it. */
    private static byte[] wniosekFA1() {
        pl.mpips.piu.rd.fa_1._6.DaneIdentyfikacyjneTyp matka = new pl.mpips.piu.rd.fa_1._6.DaneIdentyfikacyjneTyp();
        matka.setImie("Maria");
        matka.setNazwisko(nazwisko("Wiśniewska"));
        matka.setPESEL("88010112346");
        matka.setDataUrodzenia(new org.joda.time.LocalDate(1988, 1, 1));
        matka.setSeriaNumerDokumentu("ABC123456");
        matka.setObywatelstwo("polskie");
        pl.mpips.piu.rd.fa_1._6.AdresZamieszkaniaTyp adres = new pl.mpips.piu.rd.fa_1._6.AdresZamieszkaniaTyp();
        pl.mpips.piu.rd.fa_1._6.MiejscowoscTyp miejscowosc = new pl.mpips.piu.rd.fa_1._6.MiejscowoscTyp();
        miejscowosc.setValue("Jelenia Góra");
        adres.setMiejscowosc(miejscowosc);
        pl.mpips.piu.rd.fa_1._6.UlicaTyp ulica = new pl.mpips.piu.rd.fa_1._6.UlicaTyp();
        ulica.setValue("Długa");
        adres.setUlica(ulica);
        adres.setNumerDomu("7");
        adres.setKodPocztowy("58500");
        pl.mpips.piu.rd.fa_1._5.DaneOsobyUprawnionejTyp corka = new pl.mpips.piu.rd.fa_1._5.DaneOsobyUprawnionejTyp();
        corka.setImie("Zofia");
        corka.setNazwisko(nazwisko("Wiśniewska"));
        corka.setPESEL("15220512347");
        corka.setDataUrodzenia(new org.joda.time.LocalDate(2015, 2, 5));
        pl.mpips.piu.rd.fa_1._5.OsobyUprawnioneDoSwiadczeniaTyp uprawnione = new pl.mpips.piu.rd.fa_1._5.OsobyUprawnioneDoSwiadczeniaTyp();
        uprawnione.setDaneOsobyUprawnionej1(corka);
        pl.mpips.piu.rd.fa_1._5.TrescDokumentuTyp tresc = new pl.mpips.piu.rd.fa_1._5.TrescDokumentuTyp();
        tresc.setData(new org.joda.time.LocalDate(2025, 11, 18));
        tresc.setDaneIdentyfikacyjne(matka);
        tresc.setAdresZamieszkania(adres);
        tresc.setOsobyUprawnioneDoSwiadczenia(uprawnione);
        pl.mpips.piu.rd.fa_1._5.DokumentTyp dokument = new pl.mpips.piu.rd.fa_1._5.DokumentTyp();
        dokument.setTrescDokumentu(tresc);
        java.io.ByteArrayOutputStream xml = new java.io.ByteArrayOutputStream();
        javax.xml.bind.JAXB.marshal(dokument, xml);
        return xml.toByteArray();
    }

    /**
     * An e-application FA-1 (version 8) of a mother for her daughter, her son living with them, for the
     * period 2025/2026, with the account the benefit is to be paid to; the debtor is left to the worker.
     */
    private static byte[] wniosekFA1v8() {
        pl.mpips.piu.rd.fa_1._8.DaneIdentyfikacyjneTyp matka = new pl.mpips.piu.rd.fa_1._8.DaneIdentyfikacyjneTyp();
        matka.setImie("Anna");
        matka.setNazwisko(nazwisko("Kowalczyk"));
        matka.setPESEL("90030314620");
        matka.setSeriaNumerDokumentu("DEF654321");
        pl.mpips.piu.rd.fa_1._8.AdresZamieszkaniaTyp adres = new pl.mpips.piu.rd.fa_1._8.AdresZamieszkaniaTyp();
        pl.mpips.piu.rd.fa_1._8.MiejscowoscTyp miejscowosc = new pl.mpips.piu.rd.fa_1._8.MiejscowoscTyp();
        miejscowosc.setValue("Jelenia Góra");
        adres.setMiejscowosc(miejscowosc);
        adres.setNumerDomu("12");
        adres.setKodPocztowy("58500");
        pl.mpips.piu.rd.fa_1._8.DaneOsobyUprawnionejTyp corka = new pl.mpips.piu.rd.fa_1._8.DaneOsobyUprawnionejTyp();
        corka.setImie("Ola");
        corka.setNazwisko(nazwisko("Kowalczyk"));
        corka.setPESEL("16271408627");
        pl.mpips.piu.rd.fa_1._8.OsobyUprawnioneDoSwiadczeniaTyp uprawnione = new pl.mpips.piu.rd.fa_1._8.OsobyUprawnioneDoSwiadczeniaTyp();
        uprawnione.setDaneOsobyUprawnionej1(corka);
        pl.mpips.piu.rd.fa_1._8.DaneOsobyTyp syn = new pl.mpips.piu.rd.fa_1._8.DaneOsobyTyp();
        syn.setImie("Piotr");
        syn.setNazwisko(nazwisko("Kowalczyk"));
        syn.setPESEL("08230203514");
        syn.setPokrewienstwo("dziecko, które nie jest osobą uprawnioną");
        pl.mpips.piu.rd.fa_1._8.DaneCzlonkowRodzinyTyp rodzina = new pl.mpips.piu.rd.fa_1._8.DaneCzlonkowRodzinyTyp();
        rodzina.setDaneOsoby1(syn);
        pl.mpips.piu.rd.fa_1._8.RachunekBankowyTyp rachunek = new pl.mpips.piu.rd.fa_1._8.RachunekBankowyTyp();
        rachunek.setNrRachunkuBankowego("21102055581000012345678901");
        pl.mpips.piu.rd.fa_1._8.TrescDokumentuTyp tresc = new pl.mpips.piu.rd.fa_1._8.TrescDokumentuTyp();
        tresc.setData(new org.joda.time.LocalDate(2025, 11, 19));
        tresc.setDaneIdentyfikacyjne(matka);
        tresc.setAdresZamieszkania(adres);
        tresc.setOsobyUprawnioneDoSwiadczenia(uprawnione);
        tresc.setDaneCzlonkowRodziny(rodzina);
        tresc.setOkresSwiadczeniowy("2025/2026");
        tresc.setRachunekBankowy(rachunek);
        pl.mpips.piu.rd.fa_1._8.DokumentTyp dokument = new pl.mpips.piu.rd.fa_1._8.DokumentTyp();
        dokument.setTrescDokumentu(tresc);
        java.io.ByteArrayOutputStream xml = new java.io.ByteArrayOutputStream();
        javax.xml.bind.JAXB.marshal(dokument, xml);
        return xml.toByteArray();
    }

    private static pl.gov.crd.xml.schematy.osoba._2009._11._16.NazwiskoTyp nazwisko(String wartosc) {
        pl.gov.crd.xml.schematy.osoba._2009._11._16.NazwiskoTyp nazwisko = new pl.gov.crd.xml.schematy.osoba._2009._11._16.NazwiskoTyp();
        nazwisko.setValue(wartosc);
        return nazwisko;
    }

    /**
     * Removes the head item, so each item is handed out once. On an empty queue neither field is
     * set and the count is 0. The count is read after the poll, so it leaves out the item
     * returned.
     */
    public KodpOdbierzWiadomoscTyp odbierzWiadomosc(KzadOdbierzWiadomoscTyp zadanie) {
        KodpOdbierzWiadomoscTyp odpowiedz = new KodpOdbierzWiadomoscTyp();
        Object element = kolejka.poll();
        ObjectFactory fabryka = new ObjectFactory();
        if (element instanceof WiadomoscOdebrTyp) {
            odpowiedz.setWiadomosc(fabryka.createKodpOdbierzWiadomoscTypWiadomosc((WiadomoscOdebrTyp) element));
        } else if (element instanceof PotwierdzenieOdebrTyp) {
            odpowiedz.setPotwierdzenie(fabryka.createKodpOdbierzWiadomoscTypPotwierdzenie((PotwierdzenieOdebrTyp) element));
        }
        odpowiedz.setIloscWiadomDoPobrania(kolejka.size());
        return odpowiedz;
    }

    public KodpWyslijWiadomoscTyp wyslijWiadomosc(KzadWyslijWiadomoscTyp zadanie) throws NiepoprawneParametryFault {
        WiadomoscWysTyp wiadomosc = zadanie.getWiadomosc();
        if (wiadomosc == null || wiadomosc.getOdbiorca() == null || wiadomosc.getWiadomosc() == null || wiadomosc.getWiadomosc().length == 0) {
            throw new NiepoprawneParametryFault("Niepoprawne parametry", SystemDziedzinowyZaslepka.opis("Wiadomość musi mieć odbiorcę i treść"));
        }
        long id = numer.incrementAndGet();
        statusy.put(id, StatusWiadomosciEnumTyp.DO_ODBIORU);
        // The addressee receives it at once: its delivery confirmation waits in this office's mailbox.
        PotwierdzenieOdebrTyp potwierdzenie = new PotwierdzenieOdebrTyp();
        // The confirmation takes the next counter value, so one send uses two ids: the first send
        // after the three initial items gets 5004 for the message and 5005 for its confirmation.
        // Only the message id enters statusy, so confirming receipt of the confirmation id throws
        // BrakObiektuFault.
        potwierdzenie.setIdWiadomosci(numer.incrementAndGet());
        potwierdzenie.setIdWiadPotwierdzanej(id);
        potwierdzenie.setIdKorelacji(wiadomosc.getIdKorelacji());
        potwierdzenie.setNadawca(wiadomosc.getOdbiorca());
        potwierdzenie.setOdbiorca(wiadomosc.getNadawca());
        potwierdzenie.setNrDokumentu(wiadomosc.getNrDokumentu());
        potwierdzenie.setNrDokPowiaz(wiadomosc.getNrDokumentu());
        potwierdzenie.setRodzajDok(wiadomosc.getRodzajDok());
        potwierdzenie.setObszarZSkod(wiadomosc.getObszarZSkod());
        potwierdzenie.setDataWiadomosci(LocalDateTime.now());
        potwierdzenie.setTypPotwierdzenia("UPD");
        potwierdzenie.setStatusWiadomosci(StatusWiadomosciEnumTyp.ODBIOR_POTWIERDZONY);
        potwierdzenie.setWiadomosc(("<?xml version=\"1.0\" encoding=\"UTF-8\"?><UrzedowePoswiadczenieDoreczenia><IdWiadomosci>" + id
                + "</IdWiadomosci></UrzedowePoswiadczenieDoreczenia>").getBytes(StandardCharsets.UTF_8));
        kolejka.add(potwierdzenie);
        KodpWyslijWiadomoscTyp odpowiedz = new KodpWyslijWiadomoscTyp();
        odpowiedz.setIdWiadomosci(id);
        odpowiedz.setStatusWiadomosci(StatusWiadomosciEnumTyp.DO_ODBIORU);
        return odpowiedz;
    }

    public KodpAktualizacjaStanuWiadPotwTyp potwierdzOdbior(KzadPotwierdzOdbiorTyp zadanie) throws BrakObiektuFault {
        zmienStatus(zadanie.getIdWiadomosci(), StatusWiadomosciEnumTyp.ODBIOR_POTWIERDZONY);
        return new KodpAktualizacjaStanuWiadPotwTyp();
    }

    public KodpWyznaczAdresataDokumTyp wyznaczAdresataDokum(KzadWyznaczAdresataDokumTyp zadanie) {
        KodpWyznaczAdresataDokumTyp odpowiedz = new KodpWyznaczAdresataDokumTyp();
        String miejscowosc = zadanie.getMiejscowosc() == null ? "" : zadanie.getMiejscowosc().trim();
        JO nasza = Magazyn.jednostka();
        // A blank or missing town matches both units. Otherwise the trimmed town is compared,
        // ignoring case, with this unit's town and with the fixed neighbouring town.
        if (miejscowosc.isEmpty() || nasza.getAdres().getMiejscowosc().equalsIgnoreCase(miejscowosc)) {
            odpowiedz.getAdresaci().add(adresat("SD-" + nasza.getId(), nasza));
        }
        if (miejscowosc.isEmpty() || "Sąsiednie".equalsIgnoreCase(miejscowosc)) {
            JO sasiad = new JO();
            sasiad.setId("JO-0002");
            sasiad.setKod("0201022");
            sasiad.setNazwa("Ośrodek Pomocy Społecznej w Sąsiednim");
            AdresStrTerytTyp adres = new AdresStrTerytTyp();
            adres.setMiejscowosc("Sąsiednie");
            adres.setNrBudynku("2");
            adres.setKodPocztowy("59-701");
            sasiad.setAdres(adres);
            odpowiedz.getAdresaci().add(adresat(SASIAD, sasiad));
        }
        // Asked for one domain system: only its addressee.
        if (zadanie.getIdSystemuDz() != null) {
            odpowiedz.getAdresaci().removeIf(a -> !zadanie.getIdSystemuDz().equals(a.getSystemDz().getIdSystemuDz()));
        }
        odpowiedz.setIloscAdresatow(odpowiedz.getAdresaci().size());
        return odpowiedz;
    }

    private static SystemDzJOTyp adresat(String idSystemu, JO jednostka) {
        SystemDzTyp system = new SystemDzTyp();
        system.setIdSystemuDz(idSystemu);
        system.setNazwa("System dziedzinowy " + jednostka.getNazwa());
        SystemDzJOTyp adresat = new SystemDzJOTyp();
        adresat.setSystemDz(system);
        adresat.setJOrodzic(jednostka);
        return adresat;
    }

    private void zmienStatus(Long id, StatusWiadomosciEnumTyp status) throws BrakObiektuFault {
        if (id == null || !statusy.containsKey(id)) {
            throw new BrakObiektuFault("Brak wiadomości", SystemDziedzinowyZaslepka.opis("Brak wiadomości " + id));
        }
        statusy.put(id, status);
    }
}
