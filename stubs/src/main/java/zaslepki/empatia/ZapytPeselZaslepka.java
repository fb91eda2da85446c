package zaslepki.empatia;

import java.util.List;
import java.util.Objects;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import org.joda.time.LocalDate;

import pl.gov.mpips.xsd.csizs.pi.pesel.v2.DaneOsobyPeselTyp;
import pl.gov.mpips.xsd.csizs.pi.pesel.v2.KodpUdostepnienieDanychPeselTyp;
import pl.gov.mpips.xsd.csizs.pi.pesel.v2.KodpWeryfikacjaOsobyWPeselTyp;
import pl.gov.mpips.xsd.csizs.pi.pesel.v2.KryteriaWeryfikacjaOsobyWPeselTyp;
import pl.gov.mpips.xsd.csizs.pi.pesel.v2.KryteriaWymPeselZPorowTyp;
import pl.gov.mpips.xsd.csizs.pi.pesel.v2.KryteriumNazwiskoTyp;
import pl.gov.mpips.xsd.csizs.pi.pesel.v2.KryteriumPeselTyp;
import pl.gov.mpips.xsd.csizs.pi.pesel.v2.KzadUdostepnianieDanychPeselTyp;
import pl.gov.mpips.xsd.csizs.pi.pesel.v2.KzadWeryfikacjaOsobyWPeselTyp;

/**
 * Stand-in for the PESEL register (pi.pesel.v2): shares the data of the persons of the store that
 * meet the request's criteria (PESEL, surname, first name, date of birth, document), and verifies
 * whether a person with the given data is registered.
 */
public class ZapytPeselZaslepka {

    public KodpUdostepnienieDanychPeselTyp udostepnijDaneOsoby(KzadUdostepnianieDanychPeselTyp zadanie) {
        Predicate<Magazyn.Osoba> warunek;
        if (zadanie.getKryteriaWymPesel() != null) {
            var k = zadanie.getKryteriaWymPesel();
            warunek = pesel(k.getPesel()).and(nazwisko(k.getNazwisko1())).and(imie(k.getImie1())).and(data(k.getDataUrodzenia()));
        } else if (zadanie.getKryteriaWymDaneOsoby() != null) {
            var k = zadanie.getKryteriaWymDaneOsoby();
            warunek = pesel(k.getPesel()).and(nazwisko(k.getNazwisko1())).and(imie(k.getImie1())).and(data(k.getDataUrodzenia()));
        } else if (zadanie.getKryteriaWymDokument() != null) {
            var k = zadanie.getKryteriaWymDokument();
            warunek = tekst(k.getSeriaNrDokumentu(), o -> o.seriaNrDokumentu).and(nazwisko(k.getNazwisko1())).and(imie(k.getImie1()));
        } else if (zadanie.getKryteriaWymListaPesel() != null) {
            warunek = o -> false;
            for (var k : zadanie.getKryteriaWymListaPesel().getOsoba()) {
                warunek = warunek.or(pesel(k.getPesel()).and(nazwisko(k.getNazwisko1())).and(imie(k.getImie1())));
            }
        } else {
            throw new IllegalArgumentException("Brak kryteriów wyszukiwania osoby");
        }
        KodpUdostepnienieDanychPeselTyp odpowiedz = new KodpUdostepnienieDanychPeselTyp();
        odpowiedz.getOsoba().addAll(znajdz(warunek));
        return odpowiedz;
    }

    public KodpWeryfikacjaOsobyWPeselTyp weryfikujOsobe(KzadWeryfikacjaOsobyWPeselTyp zadanie) {
        KryteriaWeryfikacjaOsobyWPeselTyp kryteria = zadanie.getKryteriaWeryfikacjaOsobyWPesel();
        Predicate<Magazyn.Osoba> warunek;
        if (kryteria.getKryteriaWymPeselZPorow() != null) {
            warunek = zPorownaniem(kryteria.getKryteriaWymPeselZPorow());
        } else if (kryteria.getKryteriaWymListaPeselZPorow() != null) {
            warunek = o -> false;
            for (KryteriaWymPeselZPorowTyp k : kryteria.getKryteriaWymListaPeselZPorow().getOsoba()) {
                warunek = warunek.or(zPorownaniem(k));
            }
        } else if (kryteria.getKryteriaWymDaneOsobyZPorow() != null) {
            var k = kryteria.getKryteriaWymDaneOsobyZPorow();
            warunek = tekst(k.getPesel() == null ? null : k.getPesel().getPesel(), o -> o.pesel)
                    .and(nazwisko(k.getNazwisko1())).and(imie(k.getImie1())).and(data(k.getDataUrodzenia()));
        } else if (kryteria.getKryteriaWymDokumentZPorow() != null) {
            var k = kryteria.getKryteriaWymDokumentZPorow();
            warunek = tekst(k.getSeriaNrDokumentu(), o -> o.seriaNrDokumentu)
                    .and(tekst(k.getPesel() == null ? null : k.getPesel().getPesel(), o -> o.pesel))
                    .and(tekst(k.getNazwisko1() == null ? null : k.getNazwisko1().getNazwisko(), o -> o.nazwisko))
                    .and(tekst(k.getImie1() == null ? null : k.getImie1().getImie(), o -> o.imie))
                    .and(data(k.getDataUrodzenia() == null ? null : k.getDataUrodzenia().getData()));
        } else {
            throw new IllegalArgumentException("Brak kryteriów weryfikacji osoby");
        }
        KodpWeryfikacjaOsobyWPeselTyp odpowiedz = new KodpWeryfikacjaOsobyWPeselTyp();
        odpowiedz.getOsoba().addAll(znajdz(warunek));
        odpowiedz.setCzyZgodne(!odpowiedz.getOsoba().isEmpty());
        return odpowiedz;
    }

    private static Predicate<Magazyn.Osoba> zPorownaniem(KryteriaWymPeselZPorowTyp k) {
        return pesel(k.getPesel())
                .and(tekst(k.getNazwisko1() == null ? null : k.getNazwisko1().getNazwisko(), o -> o.nazwisko))
                .and(tekst(k.getImie1() == null ? null : k.getImie1().getImie(), o -> o.imie))
                .and(data(k.getDataUrodzenia() == null ? null : k.getDataUrodzenia().getData()));
    }

    static List<DaneOsobyPeselTyp> znajdz(Predicate<Magazyn.Osoba> warunek) {
        return Magazyn.OSOBY.stream().filter(warunek).map(ZapytPeselZaslepka::dane).collect(Collectors.toList());
    }

    static DaneOsobyPeselTyp dane(Magazyn.Osoba o) {
        DaneOsobyPeselTyp d = new DaneOsobyPeselTyp();
        d.setPesel(o.pesel);
        d.setImie1(o.imie);
        d.setImie2(o.imie2);
        d.setNazwisko(o.nazwisko);
        d.setDataUrodzenia(o.dataUrodzenia);
        d.setMiejsceUrodzenia(o.miejsceUrodzenia);
        d.setPlec(o.plec());
        // Citizenship is always PL in this stub, whereas the PESEL register returns the
        // citizenship recorded for each person.
        d.setObywatelstwo("PL");
        d.setSeriaNrDokumentu(o.seriaNrDokumentu);
        d.setMiejscowosc(o.miejscowosc);
        d.setUlica(o.ulica);
        d.setNrDomu(o.nrDomu);
        d.setNrLokalu(o.nrLokalu);
        d.setKodPocztowy(o.kodPocztowy);
        d.setDataZgonu(o.dataZgonu);
        return d;
    }

    private static Predicate<Magazyn.Osoba> pesel(KryteriumPeselTyp k) {
        return tekst(k == null ? null : k.getPesel(), o -> o.pesel);
    }

    private static Predicate<Magazyn.Osoba> nazwisko(KryteriumNazwiskoTyp k) {
        return tekst(k == null ? null : k.getNazwisko(), o -> o.nazwisko);
    }

    private static Predicate<Magazyn.Osoba> imie(String imie) {
        return tekst(imie, o -> o.imie);
    }

    private static Predicate<Magazyn.Osoba> data(LocalDate data) {
        return o -> data == null || data.equals(o.dataUrodzenia);
    }

    /** A criterion left empty matches everyone; a given one must equal the register's value (case ignored). */
    static Predicate<Magazyn.Osoba> tekst(String wartosc, java.util.function.Function<Magazyn.Osoba, String> pole) {
        return o -> wartosc == null || wartosc.isBlank() || wartosc.trim().equalsIgnoreCase(Objects.toString(pole.apply(o), ""));
    }
}
