package zaslepki.empatia;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

import pl.gov.krus.iz.mrpips.obiekty.StatusOdpowiedziIZ;
import pl.gov.krus.iz.mrpips.obiekty.WynikZleceniaUdostepnieniaSkladekZdrowotnychIZ;
import pl.gov.krus.iz.mrpips.obiekty.ZlecenieUdostepnieniaSkladekZdrowotnychIZ;
import pl.gov.mpips.xsd.csizs.pi.krus.v1.IdentyfikatorTyp;
import pl.gov.mpips.xsd.csizs.pi.krus.v1.KodpPobierzSkladkiZdrowotneTyp;
import pl.gov.mpips.xsd.csizs.pi.krus.v1.KodpPrzygotujSkladkiZdrowotneTyp;
import pl.gov.mpips.xsd.csizs.pi.krus.v1.KzadPobierzSkladkiZdrowotneTyp;
import pl.gov.mpips.xsd.csizs.pi.krus.v1.KzadPrzygotujSkladkiZdrowotneTyp;

/**
 * Stand-in for the farmers' social insurance fund KRUS (pi.krus v1): takes an order for the health
 * contributions of a period and answers it when fetched by its id. The store holds no persons
 * insured in KRUS, so a correct order ends with "person not found"; an order with no period or a
 * period ending before it starts ends with "incorrect data"; an unknown id too.
 */
public class KrusZaslepka {

    private final AtomicLong numer = new AtomicLong();
    private final Map<String, StatusOdpowiedziIZ> zlecenia = new ConcurrentHashMap<>();

    public KodpPrzygotujSkladkiZdrowotneTyp przygotujSkladkiZdrowotne(KzadPrzygotujSkladkiZdrowotneTyp zadanie) {
        ZlecenieUdostepnieniaSkladekZdrowotnychIZ kryteria = zadanie.getKryteria();
        boolean poprawne = kryteria != null && kryteria.getOkresOd() != null && kryteria.getOkresDo() != null
                && !kryteria.getOkresDo().isBefore(kryteria.getOkresOd());
        String id = "KRUS-" + numer.incrementAndGet() + "-" + System.currentTimeMillis();
        zlecenia.put(id, poprawne ? StatusOdpowiedziIZ.OSOBA_NIE_ZOSTALA_ZNALEZIONA : StatusOdpowiedziIZ.NIEPOPRAWNE_DANE_OPERACJI);
        IdentyfikatorTyp identyfikator = new IdentyfikatorTyp();
        identyfikator.setId(id);
        KodpPrzygotujSkladkiZdrowotneTyp odpowiedz = new KodpPrzygotujSkladkiZdrowotneTyp();
        odpowiedz.setIdentyfikator(identyfikator);
        return odpowiedz;
    }

    public KodpPobierzSkladkiZdrowotneTyp pobierzSkladkiZdrowotne(KzadPobierzSkladkiZdrowotneTyp zadanie) {
        String id = zadanie.getIdentyfikator() == null ? null : zadanie.getIdentyfikator().getId();
        WynikZleceniaUdostepnieniaSkladekZdrowotnychIZ wynik = new WynikZleceniaUdostepnieniaSkladekZdrowotnychIZ();
        wynik.setStatusOdpowiedzi(id == null ? StatusOdpowiedziIZ.NIEPOPRAWNE_DANE_OPERACJI
                : zlecenia.getOrDefault(id, StatusOdpowiedziIZ.NIEPOPRAWNE_DANE_OPERACJI));
        KodpPobierzSkladkiZdrowotneTyp odpowiedz = new KodpPobierzSkladkiZdrowotneTyp();
        odpowiedz.setWynikZleceniaUdostepnieniaSkladekZdrowotnychIZ(wynik);
        return odpowiedz;
    }
}
