/*
 * Checks the reports of beneficiaries who reach an age inside a date range. Raport18LatkowAction
 * covers age 18 and RaportXLatkowAction covers a given age; the test also checks
 * RaportXLatkowAction's date-order validation. Two people born one day apart are inserted. Only
 * the first is the beneficiary of a benefit, so each report is expected to return just his id.
 */
package pl.ixranix.alimenty.raporty;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import java.sql.Date;
import java.util.List;

import net.sourceforge.stripes.validation.ValidationErrors;

import org.junit.jupiter.api.Test;

import pl.ixranix.alimenty.Program;
import pl.ixranix.alimenty.action.raporty.Raport18LatkowAction;
import pl.ixranix.alimenty.action.raporty.RaportXLatkowAction;
import pl.ixranix.alimenty.model.Osoba;

/** Beneficiaries who turn 18 (or a given age) within a period. */
class RaportXLatkowTest {

    @Test
    @SuppressWarnings("unchecked")
    void znajdujeUprawnionychKonczacychWiekWOkresie() throws Exception {
        Program.zaloguj("admin", "admin123");
        try (Wiersze w = new Wiersze()) {
            // Born 1932-05-14, he turns 18 on 1950-05-14 and 25 on 1957-05-14, and both days fall
            // inside the May ranges below.
            int dziecko = w.wstaw("osoba", "imie, nazwisko, data_urodzenia", "Kuba", "Pelnoletni", Date.valueOf("1932-05-14"));
            // This person's birthday is also inside the ranges, but with no benefit she must not
            // appear in either report.
            w.wstaw("osoba", "imie, nazwisko, data_urodzenia", "Bez", "Swiadczenia", Date.valueOf("1932-05-15"));
            w.wstaw("swiadczenie", "id_uprawnionego", dziecko);

            Raport18LatkowAction osiemnastka = Akcje.utworz(Raport18LatkowAction.class, "/raporty/Raport18Latkow.action", "wykonajRaport");
            osiemnastka.setDataOd(Date.valueOf("1950-05-01"));
            osiemnastka.setDataDo(Date.valueOf("1950-05-31"));
            osiemnastka.wykonajRaport();
            List<Osoba> wynik = (List<Osoba>) osiemnastka.getContext().getRequest().getSession().getAttribute("wynik");
            assertEquals(List.of(dziecko), wynik.stream().map(Osoba::getId).toList());

            RaportXLatkowAction xLatkow = Akcje.utworz(RaportXLatkowAction.class, "/raporty/RaportXLatkow.action", "wykonajRaport");
            // RaportXLatkowAction takes Joda LocalDate values, while Raport18LatkowAction takes
            // java.sql.Date.
            xLatkow.setDataOd(new org.joda.time.LocalDate(1957, 5, 1));
            xLatkow.setDataDo(new org.joda.time.LocalDate(1957, 5, 31));
            xLatkow.setWiek(25);
            xLatkow.wykonajRaport();
            wynik = (List<Osoba>) xLatkow.getContext().getRequest().getSession().getAttribute("wynik");
            assertEquals(List.of(dziecko), wynik.stream().map(Osoba::getId).toList());
        }
    }

    @Test
    void odrzucaDateDoPrzedDataOd() throws Exception {
        RaportXLatkowAction akcja = Akcje.utworz(RaportXLatkowAction.class, "/raporty/RaportXLatkow.action", "wykonajRaport");
        akcja.setDataOd(new org.joda.time.LocalDate(2020, 5, 2));
        akcja.setDataDo(new org.joda.time.LocalDate(2020, 5, 1));
        ValidationErrors bledy = new ValidationErrors();
        // sprawdzDane is called directly with a fresh ValidationErrors. An end date one day before
        // the start must put an error on dataDo.
        akcja.sprawdzDane(bledy);
        assertNotNull(bledy.get("dataDo"));
    }
}
