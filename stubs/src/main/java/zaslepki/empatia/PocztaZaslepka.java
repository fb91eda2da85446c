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
import pl.gov.mpips.xsd.csizs.pi.mzt.v2.SystemDzJOTyp;
import pl.gov.mpips.xsd.csizs.pi.mzt.v2.SystemDzTyp;

/**
 * Stand-in for the Empatia mailbox (pi.mkm v2) of this office: a queue of incoming items (a letter
 * from a neighbouring unit to begin with, then the delivery confirmations of what the office
 * sends), the receipt of a message, and the addressees of a town.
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
    }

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
        if (miejscowosc.isEmpty() || nasza.getAdres().getMiejscowosc().equalsIgnoreCase(miejscowosc)) {
            odpowiedz.getAdresaci().add(adresat("SD-" + nasza.getId(), nasza));
        }
        if (miejscowosc.isEmpty() || "Sąsiednie".equalsIgnoreCase(miejscowosc)) {
            JO sasiad = new JO();
            sasiad.setId("JO-0002");
            sasiad.setKod("0201022");
            sasiad.setNazwa("Ośrodek Pomocy Społecznej w Sąsiednim");
            odpowiedz.getAdresaci().add(adresat(SASIAD, sasiad));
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
