/*
 * Builds pupils report number 1, with its counts and period, on each request until
 * potwierdzRaportUczniow confirms number 1; from then on the shared flag makes every request
 * return null. Each person in Magazyn.OSOBY born after a fixed cutoff gets one schooling period at
 * one fixed school, starting in their birth year plus seven. A request without a context throws,
 * as does confirming a missing or other number.
 */
package zaslepki.empatia;

import java.util.concurrent.atomic.AtomicBoolean;

import org.joda.time.LocalDate;

import pl.gov.mpips.xsd.csizs.pi.men.raport.v1.KodpPotwierdzRaportUczniowType;
import pl.gov.mpips.xsd.csizs.pi.men.raport.v1.KodpUdostepnijRaportUczniowType;
import pl.gov.mpips.xsd.csizs.pi.men.raport.v1.KzadPotwierdzRaportUczniowType;
import pl.gov.mpips.xsd.csizs.pi.men.raport.v1.KzadUdostepnijRaportUczniowType;
import pl.gov.mpips.xsd.csizs.pi.men.raport.v1.OkresNaukiType;
import pl.gov.mpips.xsd.csizs.pi.men.raport.v1.PlacowkaType;

/**
 * Stand-in for the education ministry's group report of pupils (pi.men.raport v1): the schooling
 * periods of the school-age children of the store, shared until the report's receipt is confirmed;
 * after that there is no new report.
 */
public class MenRaportZaslepka {

    private final AtomicBoolean potwierdzony = new AtomicBoolean();

    public KodpUdostepnijRaportUczniowType udostepnijRaportUczniow(KzadUdostepnijRaportUczniowType zadanie) {
        if (zadanie.getKontekst() == null) {
            throw new IllegalArgumentException("Brak kontekstu zapytania");
        }
        if (potwierdzony.get()) {
            return null;
        }
        KodpUdostepnijRaportUczniowType raport = new KodpUdostepnijRaportUczniowType();
        raport.setNumerRaportu(1);
        raport.setDataUdostepnienia(new LocalDate(2025, 10, 15));
        raport.setLiczbaDecyzji(0);
        KodpUdostepnijRaportUczniowType.OkresZapytania okres = new KodpUdostepnijRaportUczniowType.OkresZapytania();
        okres.setDataOd(new LocalDate(2025, 9, 1));
        okres.setDataDo(new LocalDate(2025, 9, 30));
        raport.setOkresZapytania(okres);
        KodpUdostepnijRaportUczniowType.Osoby osoby = new KodpUdostepnijRaportUczniowType.Osoby();
        Magazyn.OSOBY.stream().filter(o -> o.dataUrodzenia.isAfter(new LocalDate(2007, 1, 1))).forEach(o -> {
            PlacowkaType szkola = new PlacowkaType();
            szkola.setNazwa("SZKOŁA PODSTAWOWA NR 1 W PRZYKŁADOWIE");
            szkola.setKodRSPO("12345");
            szkola.setGmina("PRZYKŁADOWO");
            szkola.setMiejscowosc(o.miejscowosc);
            OkresNaukiType nauka = new OkresNaukiType();
            nauka.setDataNaukiOd(new LocalDate(o.dataUrodzenia.getYear() + 7, 9, 1));
            nauka.setFlagaUczen("T");
            nauka.setPlacowka(szkola);
            KodpUdostepnijRaportUczniowType.Osoby.Osoba osoba = new KodpUdostepnijRaportUczniowType.Osoby.Osoba();
            osoba.setOkresyNauki(new KodpUdostepnijRaportUczniowType.Osoby.Osoba.OkresyNauki());
            osoba.getOkresyNauki().getOkresNauki().add(nauka);
            osoba.setNumeryDecyzji(new KodpUdostepnijRaportUczniowType.Osoby.Osoba.NumeryDecyzji());
            osoby.getOsoba().add(osoba);
        });
        raport.setOsoby(osoby);
        return raport;
    }

    public KodpPotwierdzRaportUczniowType potwierdzRaportUczniow(KzadPotwierdzRaportUczniowType zadanie) {
        if (zadanie.getNumerRaportu() == null || zadanie.getNumerRaportu() != 1) {
            throw new IllegalArgumentException("Nieznany raport " + zadanie.getNumerRaportu());
        }
        potwierdzony.set(true);
        return new KodpPotwierdzRaportUczniowType();
    }
}
