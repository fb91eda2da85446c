/*
 * Creates an employee with two notifications addressed to them, logs in as that employee and reads
 * the unread list down to empty. Reading one notification through the list controller records the
 * reader and drops it from the unread list. The indicator bean is created anew for each check.
 */
package pl.ixranix.alimenty.system;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.time.LocalDateTime;

import javax.enterprise.inject.spi.CDI;

import org.junit.jupiter.api.Test;

import pl.ixranix.alimenty.Program;
import pl.ixranix.alimenty.action.powiadomienie.PowiadomieniaController;
import pl.ixranix.alimenty.mapper.PowiadomienieMapper;
import pl.ixranix.alimenty.mapper.PracownikMapper;
import pl.ixranix.alimenty.model.Powiadomienie;
import pl.ixranix.alimenty.model.Pracownik;

/** The logged-in employee's unread notifications, read one by one. */
class PowiadomieniaTest {

    @Test
    void odczytanePowiadomienieZnikaZListyNieodczytanych() throws Exception {
        // The employee must exist before the login below, so the mappers are used before any
        // zaloguj call.
        Program.kontekst();
        PracownikMapper pracownicy = CDI.current().select(PracownikMapper.class).get();
        PowiadomienieMapper powiadomienia = CDI.current().select(PowiadomienieMapper.class).get();
        Pracownik pracownik = new Pracownik();
        pracownik.setLogin("p" + System.nanoTime() % 1000000000);
        pracownik.setHaslo("haslo123");
        pracownik.setImie("Piotr");
        pracownik.setNazwisko("Powiadamiany");
        pracownik.setCzyPracuje(true);
        pracownik.setIdGrupy(1);
        pracownicy.wstaw(pracownik);
        // Two texts give two unread notifications, which the size checks below count down from.
        for (String tresc : new String[] {"Odebrano odpowiedź z ZUS", "Odebrano odpowiedź z e-Podatków"}) {
            Powiadomienie powiadomienie = new Powiadomienie();
            powiadomienie.setKogoDotyczy(pracownik);
            powiadomienie.setTresc(tresc);
            powiadomienie.setDodano(LocalDateTime.now());
            powiadomienia.wstaw(powiadomienie);
        }
        Program.zaloguj(pracownik.getLogin(), "haslo123");

        assertTrue(Program.utworz(InformacjaOPowiadomieniach.class).isSaNieodczytanePowiadomienia());
        PowiadomieniaController lista = Program.utworz(PowiadomieniaController.class);
        assertEquals(2, lista.getPowiadomienia().size());
        Powiadomienie pierwsze = lista.getPowiadomienia().get(0);
        lista.odczytaj(pierwsze);
        assertEquals(1, lista.getPowiadomienia().size());
        // Reloading through the mapper shows what was stored: the reader is the logged-in employee
        // and the addressee is unchanged.
        Powiadomienie odczytane = powiadomienia.znajdzPoId(pierwsze.getId());
        assertEquals(pracownik.getLogin(), odczytane.getOdczytal().getLogin());
        assertEquals(pracownik.getId(), odczytane.getKogoDotyczy().getId());

        // After the first is read the list holds one element, so index 0 is the remaining
        // notification.
        lista.odczytaj(lista.getPowiadomienia().get(0));
        assertFalse(Program.utworz(InformacjaOPowiadomieniach.class).isSaNieodczytanePowiadomienia());
    }
}
