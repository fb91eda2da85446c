package zaslepki.empatia;

import java.util.function.Predicate;

import pl.gov.mpips.xsd.csizs.pi.cepik.v2.KierowcaTyp;
import pl.gov.mpips.xsd.csizs.pi.cepik.v2.KodpUdostepnianieDanychCEKTyp;
import pl.gov.mpips.xsd.csizs.pi.cepik.v2.KodpUdostepnianieDanychCEPTyp;
import pl.gov.mpips.xsd.csizs.pi.cepik.v2.KzadUdostepnianieDanychCEKTyp;
import pl.gov.mpips.xsd.csizs.pi.cepik.v2.KzadUdostepnianieDanychCEPTyp;
import pl.gov.mpips.xsd.csizs.pi.cepik.v2.PojazdTyp;

/**
 * Stand-in for the vehicle and driver registers CEPiK (pi.cepik v2): the vehicles of an owner
 * (found by PESEL, by name and date of birth, by address, or a firm's by REGON) and the driving
 * licence of a driver found by PESEL or by name and date of birth.
 */
public class CepikZaslepka {

    public KodpUdostepnianieDanychCEPTyp udostepnijDaneZCEP(KzadUdostepnianieDanychCEPTyp zadanie) {
        Predicate<Magazyn.Osoba> wlasciciel;
        if (zadanie.getKryteriaWymPesel() != null) {
            wlasciciel = ZapytPeselZaslepka.tekst(zadanie.getKryteriaWymPesel().getPesel(), o -> o.pesel)
                    .and(ZapytPeselZaslepka.tekst(zadanie.getKryteriaWymPesel().getNazwisko1(), o -> o.nazwisko));
        } else if (zadanie.getKryteriaWymDaneOsoby() != null) {
            var k = zadanie.getKryteriaWymDaneOsoby();
            wlasciciel = ZapytPeselZaslepka.tekst(k.getNazwisko1(), o -> o.nazwisko).and(ZapytPeselZaslepka.tekst(k.getImie1(), o -> o.imie))
                    .and(o -> k.getDataUrodzenia() == null || k.getDataUrodzenia().equals(o.dataUrodzenia));
        } else if (zadanie.getKryteriaWymAdres() != null) {
            var k = zadanie.getKryteriaWymAdres();
            wlasciciel = ZapytPeselZaslepka.tekst(k.getMiejscowosc(), o -> o.miejscowosc).and(ZapytPeselZaslepka.tekst(k.getUlica(), o -> o.ulica))
                    .and(ZapytPeselZaslepka.tekst(k.getNrDomu(), o -> o.nrDomu));
        } else if (zadanie.getKryteriaWymRegon() != null) {
            return pojazdyFirmy(zadanie.getKryteriaWymRegon().getRegon());
        } else {
            throw new IllegalArgumentException("Brak kryteriów wyszukiwania pojazdów");
        }
        KodpUdostepnianieDanychCEPTyp odpowiedz = new KodpUdostepnianieDanychCEPTyp();
        // The real CEPiK searches its own registers, but this stub answers only from the fixed
        // store. Each matching person adds the rows of Magazyn.POJAZDY whose first column equals
        // that person's PESEL. A person who matches but has no such row, or a request that matches
        // no person, gives an empty list rather than an error.
        Magazyn.OSOBY.stream().filter(wlasciciel).forEach(o -> Magazyn.POJAZDY.stream().filter(p -> p[0].equals(o.pesel))
                .forEach(p -> odpowiedz.getPojazd().add(pojazd(p, o.nazwisko + " " + o.imie + " (" + o.pesel + ")"))));
        return odpowiedz;
    }

    /** The vehicles registered to the firm of the REGON, with its name from the business registers. */
    private static KodpUdostepnianieDanychCEPTyp pojazdyFirmy(String regon) {
        if (regon == null || regon.isBlank()) {
            throw new IllegalArgumentException("Brak numeru REGON");
        }
        String firma = java.util.stream.Stream.concat(Magazyn.PODMIOTY_KRS.stream().map(p -> new String[] {p[4], p[1]}),
                Magazyn.DZIALALNOSCI.stream().map(d -> new String[] {d[3], d[1]}))
                .filter(f -> f[0].equals(regon.trim())).map(f -> f[1]).findFirst().orElse("");
        KodpUdostepnianieDanychCEPTyp odpowiedz = new KodpUdostepnianieDanychCEPTyp();
        Magazyn.POJAZDY.stream().filter(p -> p[0].equals(regon.trim()))
                .forEach(p -> odpowiedz.getPojazd().add(pojazd(p, firma + " (REGON " + p[0] + ")")));
        return odpowiedz;
    }

    /** A vehicle of the store (owner id, registration, make, model, year, VIN) with its owner's description. */
    private static PojazdTyp pojazd(String[] p, String wlasciciel) {
        PojazdTyp pojazd = new PojazdTyp();
        pojazd.setNrRejestracyjny(p[1]);
        pojazd.setMarka(p[2]);
        pojazd.setModel(p[3]);
        pojazd.setRokProdukcji(Integer.valueOf(p[4]));
        pojazd.setVin(p[5]);
        pojazd.setWlasciciel(wlasciciel);
        return pojazd;
    }

    public KodpUdostepnianieDanychCEKTyp udostepnijDaneZCEK(KzadUdostepnianieDanychCEKTyp zadanie) {
        Predicate<Magazyn.Osoba> kierowca;
        if (zadanie.getKryteriaWymPesel() != null) {
            kierowca = ZapytPeselZaslepka.tekst(zadanie.getKryteriaWymPesel().getPesel(), o -> o.pesel)
                    .and(ZapytPeselZaslepka.tekst(zadanie.getKryteriaWymPesel().getNazwisko1(), o -> o.nazwisko));
        } else if (zadanie.getKryteriaWymDaneOsoby() != null) {
            var k = zadanie.getKryteriaWymDaneOsoby();
            kierowca = ZapytPeselZaslepka.tekst(k.getNazwisko1(), o -> o.nazwisko).and(ZapytPeselZaslepka.tekst(k.getImie1(), o -> o.imie))
                    .and(o -> k.getDataUrodzenia() == null || k.getDataUrodzenia().equals(o.dataUrodzenia));
        } else {
            throw new IllegalArgumentException("Brak kryteriów wyszukiwania kierowcy");
        }
        KodpUdostepnianieDanychCEKTyp odpowiedz = new KodpUdostepnianieDanychCEKTyp();
        Magazyn.OSOBY.stream().filter(kierowca).forEach(o -> Magazyn.KIEROWCY.stream().filter(k -> k[0].equals(o.pesel)).forEach(k -> {
            KierowcaTyp dane = new KierowcaTyp();
            dane.setPesel(o.pesel);
            dane.setImie(o.imie);
            dane.setNazwisko(o.nazwisko);
            dane.setNrPrawaJazdy(k[1]);
            dane.setKategorie(k[2]);
            odpowiedz.getKierowca().add(dane);
        }));
        return odpowiedz;
    }
}
