/*
 * Builds students report number 1 on each request until potwierdzRaportStudentow confirms number
 * 1; after that the shared flag makes every request return null. Each person in Magazyn.OSOBY who
 * has turned 18 but not yet 26 by today gets one fixed period of not studying. A request without a
 * context throws.
 */
package zaslepki.empatia;

import java.util.concurrent.atomic.AtomicBoolean;

import org.joda.time.LocalDate;

import pl.gov.mpips.xsd.csizs.pi.mnisw.raport.v1.KodpPotwierdzRaportStudentowType;
import pl.gov.mpips.xsd.csizs.pi.mnisw.raport.v1.KodpUdostepnijRaportStudentowType;
import pl.gov.mpips.xsd.csizs.pi.mnisw.raport.v1.KzadPotwierdzRaportStudentowType;
import pl.gov.mpips.xsd.csizs.pi.mnisw.raport.v1.KzadUdostepnijRaportStudentowType;
import pl.gov.mpips.xsd.csizs.pi.mnisw.raport.v1.OkresNieStudentType;

/**
 * Stand-in for the science ministry's group report of students (pi.mnisw.raport v1): the periods in
 * which the adult children of the store (18 to 25) were not students, shared until the report's
 * receipt is confirmed; after that there is no new report.
 */
public class MniswRaportZaslepka {

    private final AtomicBoolean potwierdzony = new AtomicBoolean();

    public KodpUdostepnijRaportStudentowType udostepnijRaportStudentow(KzadUdostepnijRaportStudentowType zadanie) {
        if (zadanie.getKontekst() == null) {
            throw new IllegalArgumentException("Brak kontekstu zapytania");
        }
        if (potwierdzony.get()) {
            return null;
        }
        KodpUdostepnijRaportStudentowType raport = new KodpUdostepnijRaportStudentowType();
        raport.setNumerRaportu(1);
        raport.setDataUdostepnienia(new LocalDate(2025, 11, 10));
        raport.setLiczbaDecyzji(0);
        KodpUdostepnijRaportStudentowType.OkresZapytania okres = new KodpUdostepnijRaportStudentowType.OkresZapytania();
        okres.setDataOd(new LocalDate(2025, 10, 1));
        okres.setDataDo(new LocalDate(2025, 10, 31));
        raport.setOkresZapytania(okres);
        KodpUdostepnijRaportStudentowType.Osoby osoby = new KodpUdostepnijRaportStudentowType.Osoby();
        LocalDate dzis = LocalDate.now();
        Magazyn.OSOBY.stream().filter(o -> !o.dataUrodzenia.plusYears(18).isAfter(dzis) && o.dataUrodzenia.plusYears(26).isAfter(dzis)).forEach(o -> {
            OkresNieStudentType nieStudent = new OkresNieStudentType();
            nieStudent.setDataOd(new LocalDate(2025, 7, 1));
            nieStudent.setDataDo(new LocalDate(2025, 9, 30));
            KodpUdostepnijRaportStudentowType.Osoby.Osoba osoba = new KodpUdostepnijRaportStudentowType.Osoby.Osoba();
            osoba.setOkresyNieStudent(new KodpUdostepnijRaportStudentowType.Osoby.Osoba.OkresyNieStudent());
            osoba.getOkresyNieStudent().getOkresNieStudent().add(nieStudent);
            osoba.setNumeryDecyzji(new KodpUdostepnijRaportStudentowType.Osoby.Osoba.NumeryDecyzji());
            osoby.getOsoba().add(osoba);
        });
        raport.setOsoby(osoby);
        return raport;
    }

    public KodpPotwierdzRaportStudentowType potwierdzRaportStudentow(KzadPotwierdzRaportStudentowType zadanie) {
        if (zadanie.getNumerRaportu() == null || zadanie.getNumerRaportu() != 1) {
            throw new IllegalArgumentException("Nieznany raport " + zadanie.getNumerRaportu());
        }
        potwierdzony.set(true);
        return new KodpPotwierdzRaportStudentowType();
    }
}
