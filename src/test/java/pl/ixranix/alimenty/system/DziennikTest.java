/*
 * Checks the journal search end to end. An admin logs in, a fresh employee is inserted through the
 * mapper, and three journal entries are written for that employee today. The JSF controller is
 * then filtered on one page three ways: by employee and date, then also by operation and object,
 * then by a future start date that finds nothing and shows a message. A reset clears the filter,
 * and a final DAO lookup reads back who added one object.
 */
package pl.ixranix.alimenty.system;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.time.LocalDate;
import java.util.List;

import javax.enterprise.inject.spi.CDI;

import org.junit.jupiter.api.Test;

import pl.ixranix.alimenty.Program;
import pl.ixranix.alimenty.StronaJsf;
import pl.ixranix.alimenty.dao.DziennikDAO;
import pl.ixranix.alimenty.mapper.PracownikMapper;
import pl.ixranix.alimenty.model.Dziennik;
import pl.ixranix.alimenty.model.Pracownik;
import pl.ixranix.alimenty.model.enums.TypObiektu;
import pl.ixranix.alimenty.model.enums.TypOperacji;

/** The operations journal searched by date, employee, operation and object. */
class DziennikTest {

    @Test
    void wyszukiwanieWgKryteriowZwracaTylkoPasujaceOperacje() throws Exception {
        Program.zaloguj("admin", "admin123");
        PracownikMapper pracownicy = CDI.current().select(PracownikMapper.class).get();
        DziennikDAO dziennik = CDI.current().select(DziennikDAO.class).get();
        Pracownik pracownik = new Pracownik();
        // The remainder keeps at most nine digits of the clock while still giving each run its own
        // login.
        pracownik.setLogin("d" + System.nanoTime() % 1000000000);
        pracownik.setImie("Dawid");
        pracownik.setNazwisko("Dziennikowy");
        pracownik.setCzyPracuje(true);
        pracownik.setIdGrupy(1);
        pracownicy.wstaw(pracownik);
        // The entries use the id the insert gave the employee; two concern object 7001 and one
        // concerns object 7002.
        dziennik.dodajWpis(pracownik.getId(), 7001, TypObiektu.LISTA_WYPLAT, "L/1", TypOperacji.DODAWANIE);
        dziennik.dodajWpis(pracownik.getId(), 7001, TypObiektu.LISTA_WYPLAT, "L/1", TypOperacji.AKTUALIZACJA);
        dziennik.dodajWpis(pracownik.getId(), 7002, TypObiektu.WIERZYCIEL, "W/2", TypOperacji.DODAWANIE);

        try (StronaJsf strona = new StronaJsf()) {
            DziennikController kontroler = Program.utworz(DziennikController.class);
            kontroler.getKryterium().setPracownicy(List.of(pracownik));
            kontroler.getKryterium().setDataOd(LocalDate.now());
            kontroler.getKryterium().setDataDo(LocalDate.now());
            kontroler.wyszukaj();
            // All three entries were written today by an employee created just now, so exactly
            // three match.
            assertEquals(3, kontroler.getOperacje().size());
            assertEquals(pracownik.getLogin(), kontroler.getOperacje().get(0).getPracownik().getLogin());

            kontroler.getKryterium().setOperacje(List.of(TypOperacji.DODAWANIE));
            kontroler.getKryterium().setObiekty(List.of(TypObiektu.LISTA_WYPLAT));
            kontroler.wyszukaj();
            // Of the three, the AKTUALIZACJA entry fails the operation filter and the W/2 entry
            // fails the object filter, leaving only the first.
            assertEquals(1, kontroler.getOperacje().size());
            assertEquals("L/1", kontroler.getOperacje().get(0).getNrObiektu());

            kontroler.getKryterium().setDataOd(LocalDate.now().plusDays(1));
            // The employee, operation and object filters stay set, and with no end date the range
            // runs open from tomorrow, past every entry written today.
            kontroler.getKryterium().setDataDo(null);
            kontroler.wyszukaj();
            assertTrue(kontroler.getOperacje().isEmpty());
            assertEquals("Nie znaleziono operacji wg kryterium", strona.komunikat());
            kontroler.zresetujFiltr();
            assertNull(kontroler.getKryterium().getDataOd());
        }

        // Who created the payment list, as its print reads it.
        Dziennik kto = dziennik.znajdzPracownikaDlaOperacji(TypObiektu.LISTA_WYPLAT.getValue(), TypOperacji.DODAWANIE.getValue(), 7001);
        // Only the DODAWANIE entry for object 7001 matches, so the employee found is the one this
        // test created.
        assertEquals(pracownik.getId(), kto.getIdPracownika());
    }
}
