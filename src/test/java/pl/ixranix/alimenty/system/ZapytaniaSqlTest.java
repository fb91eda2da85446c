/*
 * Runs typed SQL through the JSF controller and the Stripes action. The controller returns column
 * names and rows, saves and deletes named queries, and refuses a delete or a query on the
 * employees' table with a page message. The Stripes action applies the same rules in its
 * validation. It answers either with an Excel workbook or with a forward to the result page,
 * depending on wynik.
 */
package pl.ixranix.alimenty.system;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;

import net.sourceforge.stripes.action.ForwardResolution;
import net.sourceforge.stripes.action.StreamingResolution;
import net.sourceforge.stripes.mock.MockHttpServletResponse;
import net.sourceforge.stripes.validation.ValidationErrors;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.junit.jupiter.api.Test;

import pl.ixranix.alimenty.Program;
import pl.ixranix.alimenty.StronaJsf;
import pl.ixranix.alimenty.action.system.SqlAction;
import pl.ixranix.alimenty.model.Zapytanie;

/** Ad-hoc read-only SQL, saved queries, and the result as a spreadsheet. */
class ZapytaniaSqlTest {

    @Test
    void zapytanieSelectDajeWynikIZapisujeSieAZmianyDanychSaOdrzucone() throws Exception {
        Program.zaloguj("admin", "admin123");
        try (StronaJsf strona = new StronaJsf()) {
            WykonywanieSqlController sql = Program.utworz(WykonywanieSqlController.class);
            sql.getZapytanie().setTresc("select kod, tekst from slowo s join slownik sl on sl.id = s.id_slownika where sl.nazwa = 'KOD_SPOSOBU_WYPLATY' and s.kod = '1'");
            sql.wykonajZapytanie();
            // The two selected columns come back as two column names, and each row is a map keyed
            // by the upper-case column name.
            assertEquals(2, sql.getKolumny().size());
            assertEquals("gotówka w kasie", sql.getWyniki().get(0).get("TEKST"));

            String nazwa = "Sposób 1 " + System.nanoTime();
            sql.getZapytanie().setNazwa(nazwa);
            sql.zapisz();
            Zapytanie zapisane = sql.getZapytania().stream().filter(z -> nazwa.equals(z.getNazwa())).findFirst().get();
            assertTrue(zapisane.getTresc().startsWith("select kod"));
            sql.usun(zapisane);
            assertFalse(sql.getZapytania().stream().anyMatch(z -> nazwa.equals(z.getNazwa())));

            // Clearing first means the message read after the run belongs to this statement only.
            strona.wyczysc();
            sql.getZapytanie().setTresc("delete from slowo");
            sql.wykonajZapytanie();
            assertEquals("Można wykonywać tylko zapytanie 'SELECT', pomijając tabelkę użytkowników!", strona.komunikat());

            // A query typed over several lines is checked as a whole.
            strona.wyczysc();
            sql.getZapytanie().setTresc("select login\nfrom pracownik");
            sql.wykonajZapytanie();
            assertEquals("Można wykonywać tylko zapytanie 'SELECT', pomijając tabelkę użytkowników!", strona.komunikat());
        }

        // The Stripes version: a change of data or the employees' table is refused, a SELECT comes
        // back as a spreadsheet.
        SqlAction zle = Akcje.akcja(SqlAction.class, "wykonajZapytanie");
        zle.setZapytanie("select * from pracownik");
        ValidationErrors bledy = new ValidationErrors();
        // Validation is called by hand; a query on the employees' table already gives an error.
        zle.sprawdz(bledy);
        assertFalse(bledy.isEmpty());
        zle.setZapytanie("select login\nfrom pracownik");
        bledy = new ValidationErrors();
        zle.sprawdz(bledy);
        assertFalse(bledy.isEmpty());

        SqlAction arkusz = Akcje.akcja(SqlAction.class, "wykonajZapytanie");
        arkusz.setZapytanie("select nazwa from slownik where nazwa = 'KOD_SPOSOBU_WYPLATY'");
        // wynik 1 asks for a spreadsheet: the resolution streams workbook bytes, which POI parses
        // back here.
        arkusz.setWynik(1);
        MockHttpServletResponse odpowiedz = new MockHttpServletResponse();
        ((StreamingResolution) arkusz.wykonajZapytanie()).execute(Program.zadanie("/Sql.action"), odpowiedz);
        HSSFWorkbook wb = new HSSFWorkbook(new ByteArrayInputStream(odpowiedz.getOutputBytes()));
        // The single value sits in the second row of the first sheet, at row index 1 and column 0.
        assertEquals("KOD_SPOSOBU_WYPLATY", wb.getSheetAt(0).getRow(1).getCell(0).getStringCellValue());

        SqlAction podglad = Akcje.akcja(SqlAction.class, "wykonajZapytanie");
        podglad.setZapytanie("select 1 from rdb$database");
        // wynik 0 forwards to the result page instead, and the plain SELECT is marked 'notUpdate'
        // for it.
        podglad.setWynik(0);
        assertEquals("/jsp/sql/wynik.jsp", ((ForwardResolution) podglad.wykonajZapytanie()).getPath());
        assertEquals("notUpdate", podglad.getContext().getRequestAttribute("typZapytania"));
    }
}
