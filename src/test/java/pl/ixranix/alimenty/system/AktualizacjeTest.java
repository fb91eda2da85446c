/*
 * Saves a database update whose base, dictionary and variable versions all lie past the installed
 * ones, reads it back through the DAO, lists it with the list event and removes it with the remove
 * event. The same stored row is flagged for removal when the query is given earlier installed
 * versions and not flagged when given its own versions, so the flag comes from the versions passed
 * to znajdzWszystkie.
 */
package pl.ixranix.alimenty.system;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import javax.enterprise.inject.spi.CDI;

import net.sourceforge.stripes.action.ForwardResolution;

import org.junit.jupiter.api.Test;

import pl.ixranix.alimenty.Program;
import pl.ixranix.alimenty.action.system.AktualizacjeAction;
import pl.ixranix.alimenty.dao.AktualizacjaDAO;
import pl.ixranix.alimenty.model.Aktualizacja;
import pl.ixranix.alimenty.utils.DateUtils;

/** The applied database updates; one later than the installed versions can be removed. */
class AktualizacjeTest {

    @Test
    void aktualizacjaNowszaNizZainstalowanaJestDoUsunieciaIZnikaPoUsunieciu() throws Exception {
        Program.zaloguj("admin", "admin123");
        AktualizacjaDAO dao = CDI.current().select(AktualizacjaDAO.class).get();
        Aktualizacja aktualizacja = new Aktualizacja();
        aktualizacja.setDataPrzeprowadzenia(DateUtils.parse("2099-01-02"));
        aktualizacja.setWersjaBazy(DateUtils.parse("2099-01-01"));
        aktualizacja.setWersjaSlownikow(DateUtils.parse("2099-01-01"));
        aktualizacja.setWersjaZmiennych(DateUtils.parse("2099-01-01"));
        aktualizacja.setOpis("aktualizacja testowa");
        dao.zapisz(aktualizacja);

        // The three arguments are the installed versions; all are earlier than the record's, so it
        // counts as newer, and the test takes it to be the first row returned.
        Aktualizacja zapisana = dao.znajdzWszystkie(DateUtils.parse("2020-01-01"), DateUtils.parse("2020-01-01"), DateUtils.parse("2020-01-01")).get(0);
        assertEquals("aktualizacja testowa", zapisana.getOpis());
        assertTrue(zapisana.getDoUsuniecia());
        assertFalse(dao.znajdzWszystkie(DateUtils.parse("2099-01-01"), DateUtils.parse("2099-01-01"), DateUtils.parse("2099-01-01")).get(0).getDoUsuniecia());

        AktualizacjeAction lista = Akcje.akcja(AktualizacjeAction.class, "lista");
        assertEquals("/jsp/system/aktualizacje.jsp", ((ForwardResolution) lista.lista()).getPath());
        assertTrue(((List<?>) lista.getContext().getRequestAttribute("aktualizacje")).size() >= 1);

        AktualizacjeAction usun = Akcje.akcja(AktualizacjeAction.class, "usun");
        usun.setAktualizacja(zapisana);
        usun.usun();
        // With null versions the query returns every row; the record is sought by its description.
        assertTrue(dao.znajdzWszystkie(null, null, null).stream().noneMatch(a -> "aktualizacja testowa".equals(a.getOpis())));
    }
}
