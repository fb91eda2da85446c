package zaslepki.empatia;

import java.util.List;
import java.util.stream.Collectors;

import org.joda.time.LocalDate;

import pl.gov.mpips.wsdl.csizs.pi.slowniki.v2.BrakObiektuFault;
import pl.gov.mpips.xsd.csizs.pi.slowniki.v2.DanePodstawoweSlownikaTyp;
import pl.gov.mpips.xsd.csizs.pi.slowniki.v2.ElementSlownikaTyp;
import pl.gov.mpips.xsd.csizs.pi.slowniki.v2.KodpUdostepnijListeSlownikowTyp;
import pl.gov.mpips.xsd.csizs.pi.slowniki.v2.KodpUdostepnijPozycjePowiazaneTyp;
import pl.gov.mpips.xsd.csizs.pi.slowniki.v2.KodpUdostepnijPozycjeSlownikaTyp;
import pl.gov.mpips.xsd.csizs.pi.slowniki.v2.KzadUdostepnijListeSlownikowTyp;
import pl.gov.mpips.xsd.csizs.pi.slowniki.v2.KzadUdostepnijPozycjePowiazaneTyp;
import pl.gov.mpips.xsd.csizs.pi.slowniki.v2.KzadUdostepnijPozycjeSlownikaTyp;

/**
 * Stand-in for the Empatia dictionaries service (pi.slowniki v2): the list of dictionaries, the
 * entries of one, and the entries of a TERYT dictionary under an entry of the one above it, from
 * the small store below.
 */
public class SlownikiZaslepka {

    private static final class Slownik {
        final long id;
        final String kodMpips;
        final String nazwa;

        Slownik(long id, String kodMpips, String nazwa) {
            this.id = id;
            this.kodMpips = kodMpips;
            this.nazwa = nazwa;
        }
    }

    private static final class Element {
        final long idSlownika;
        final long id;
        final Long idNadrzednego;
        final String kod;
        final String nazwa;

        Element(long idSlownika, long id, Long idNadrzednego, String kod, String nazwa) {
            this.idSlownika = idSlownika;
            this.id = id;
            this.idNadrzednego = idNadrzednego;
            this.kod = kod;
            this.nazwa = nazwa;
        }
    }

    private static final List<Slownik> SLOWNIKI = List.of(
            new Slownik(1001, "TERYT_WOJ", "Województwa"),
            new Slownik(1002, "TERYT_POW", "Powiaty"),
            new Slownik(1003, "TERYT_GMI", "Gminy"),
            new Slownik(2001, "OBYWATELSTWO", "Obywatelstwa"),
            new Slownik(2002, "TYP_INSTYTUCJI", "Typy instytucji"),
            new Slownik(37, "KONTEKST_SWIADCZEN", "Konteksty świadczeń (EKSMOoN)"),
            new Slownik(5, "OBSZAR_ZS", "Obszary zabezpieczenia społecznego"));

    private static final List<Element> ELEMENTY = List.of(
            new Element(1001, 1, null, "02", "DOLNOŚLĄSKIE"),
            new Element(1001, 2, null, "16", "OPOLSKIE"),
            new Element(1002, 11, 1L, "0201", "BOLESŁAWIECKI"),
            new Element(1002, 12, 1L, "0209", "LUBAŃSKI"),
            new Element(1002, 13, 2L, "1661", "M. OPOLE"),
            new Element(1003, 101, 11L, "0201011", "BOLESŁAWIEC"),
            new Element(1003, 102, 11L, "0201022", "PRZYKŁADOWO"),
            new Element(1003, 103, 13L, "1661011", "OPOLE"),
            new Element(2001, 201, null, "PL", "POLSKIE"),
            new Element(2001, 202, null, "DE", "NIEMIECKIE"),
            new Element(2002, 301, null, "3", "OŚRODEK POMOCY SPOŁECZNEJ"),
            new Element(37, 3701, null, "FA", "ŚWIADCZENIA Z FUNDUSZU ALIMENTACYJNEGO"),
            // The area's Empatia code is the element's id: 3 is the alimony fund, the code the
            // program registers its own system under.
            new Element(5, 3, null, "FA", "FUNDUSZ ALIMENTACYJNY"),
            new Element(5, 4, null, "SR", "ŚWIADCZENIA RODZINNE"),
            new Element(5, 5, null, "PS", "POMOC SPOŁECZNA"));

    public KodpUdostepnijListeSlownikowTyp udostepnijListeSlownikow(KzadUdostepnijListeSlownikowTyp zadanie) {
        KodpUdostepnijListeSlownikowTyp odpowiedz = new KodpUdostepnijListeSlownikowTyp();
        for (Slownik s : SLOWNIKI) {
            DanePodstawoweSlownikaTyp dane = new DanePodstawoweSlownikaTyp();
            dane.setId(s.id);
            dane.setKodMpips(s.kodMpips);
            dane.setNazwa(s.nazwa);
            odpowiedz.getSlowniki().add(dane);
        }
        return odpowiedz;
    }

    public KodpUdostepnijPozycjeSlownikaTyp udostepnijSlownik(KzadUdostepnijPozycjeSlownikaTyp zadanie) throws BrakObiektuFault {
        sprawdzSlownik(zadanie.getIdSlownika());
        KodpUdostepnijPozycjeSlownikaTyp odpowiedz = new KodpUdostepnijPozycjeSlownikaTyp();
        odpowiedz.getElementySlownika().addAll(elementy(e -> e.idSlownika == zadanie.getIdSlownika()));
        return odpowiedz;
    }

    public KodpUdostepnijPozycjePowiazaneTyp udostepnijPozycjePowiazane(KzadUdostepnijPozycjePowiazaneTyp zadanie) throws BrakObiektuFault {
        sprawdzSlownik(zadanie.getIdSlownikaPowiazanego());
        KodpUdostepnijPozycjePowiazaneTyp odpowiedz = new KodpUdostepnijPozycjePowiazaneTyp();
        odpowiedz.getElementySlownika().addAll(elementy(e -> e.idSlownika == zadanie.getIdSlownikaPowiazanego()
                && zadanie.getIdElementu() != null && zadanie.getIdElementu().equals(e.idNadrzednego)));
        return odpowiedz;
    }

    private static void sprawdzSlownik(Long id) throws BrakObiektuFault {
        if (id == null || SLOWNIKI.stream().noneMatch(s -> s.id == id)) {
            throw new BrakObiektuFault("Brak słownika " + id, SystemDziedzinowyZaslepka.opis("Brak słownika o identyfikatorze " + id));
        }
    }

    private static List<ElementSlownikaTyp> elementy(java.util.function.Predicate<Element> warunek) {
        return ELEMENTY.stream().filter(warunek).map(e -> {
            ElementSlownikaTyp el = new ElementSlownikaTyp();
            el.setId(e.id);
            el.setKod(e.id);
            el.setKodMpips(e.kod);
            el.setKodSprMpips(e.kod);
            el.setNazwa(e.nazwa);
            el.setDataOd(new LocalDate(2000, 1, 1));
            return el;
        }).collect(Collectors.toList());
    }
}
