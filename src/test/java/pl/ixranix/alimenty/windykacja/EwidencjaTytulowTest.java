/*
 * Checks the titles register for one enforcement authority in both the Stripes and the JSF
 * interface. The test first confirms that the ORGANY_EGZEKUCYJNE dictionary is offered on the
 * local dictionaries page, adds a fresh code to it, and inserts three titles with that code. It
 * then runs both registers with the same criteria. The Stripes action leaves its list, total and
 * authority name in request attributes, while the JSF controller leaves its list in the session.
 */
package pl.ixranix.alimenty.windykacja;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.sourceforge.stripes.action.ForwardResolution;

import org.junit.jupiter.api.Test;

import pl.ixranix.alimenty.Program;
import pl.ixranix.alimenty.action.windykacja.EwidencjaTytulowAction;
import pl.ixranix.alimenty.model.tytulWykonawczy.TytulWykonawczy;
import pl.ixranix.alimenty.naleznosci.Dane;

/** The register of one enforcement authority's titles, sorted by number, with their total. */
class EwidencjaTytulowTest {

    @Test
    void ewidencjaOrganuPosortowanaPoNumerze() throws Exception {
        // the office enters its enforcement authorities (the register's choice) on the local dictionaries page
        Program.zaloguj("admin", "admin123");
        try (pl.ixranix.alimenty.StronaJsf strona = new pl.ixranix.alimenty.StronaJsf()) {
            assertTrue(pl.ixranix.alimenty.StronaJsf.bean(pl.ixranix.alimenty.system.ListaSlownikowLokalnychController.class, l -> { }).getSlowniki()
                    .stream().anyMatch(slownik -> slownik.getNazwa().equals("ORGANY_EGZEKUCYJNE")));
        }
        // The code is O followed by up to five digits from the nanosecond clock, so the register
        // filter usually matches only this run's titles.
        String organ = "O" + (System.nanoTime() % 100000);
        // The insert-select finds the dictionary id by name; if ORGANY_EGZEKUCYJNE were missing,
        // no row would be inserted, which is why its presence is asserted first.
        Program.wstaw("insert into slowo (id_slownika, kod, tekst) select id, ?, 'Naczelnik Urzędu Skarbowego' from slownik"
                + " where nazwa = 'ORGANY_EGZEKUCYJNE'", organ);
        int dluznik = Dane.osoba("Dluznik");
        // The titles go in out of number order, and their amounts 100.50 + 200 + 50 give the 350.5
        // total expected later.
        Program.wstaw("insert into tytul_wykonawczy (id_dluznika, nr_tytulu, kod_organu_egzekucyjnego, kwota_naleznosci, typ)"
                + " values (?, '10/2024', ?, 100.50, 6)", dluznik, organ);
        Program.wstaw("insert into tytul_wykonawczy (id_dluznika, nr_tytulu, kod_organu_egzekucyjnego, kwota_naleznosci, typ)"
                + " values (?, '9/2024', ?, 200, 6)", dluznik, organ);
        Program.wstaw("insert into tytul_wykonawczy (id_dluznika, nr_tytulu, kod_organu_egzekucyjnego, kwota_naleznosci, typ)"
                + " values (?, '1/2024', ?, 50, 6)", dluznik, organ);

        EwidencjaTytulowAction ewidencja = Dane.akcja(EwidencjaTytulowAction.class, "/EwidencjaTytulow.action");
        assertEquals("/jsp/tytulWykonawczy/menuWindykacja.jsp", ((ForwardResolution) ewidencja.menuWindykacji()).getPath());
        TytulWykonawczy kryteria = new TytulWykonawczy();
        kryteria.setKodOrganuEgzekucyjnego(organ);
        ewidencja.setTytulWykonawczy(kryteria);
        ewidencja.setSortowanie(2);
        assertEquals("/jsp/tytulWykonawczy/ewidencja.jsp", ((ForwardResolution) ewidencja.wydruk()).getPath());
        List<?> tytuly = (List<?>) ewidencja.getContext().getRequest().getAttribute("listaTytulow");
        // The expected order 1/2024, 9/2024, 10/2024 is numeric; plain string comparison would put
        // 10/2024 before 9/2024.
        assertEquals(List.of("1/2024", "9/2024", "10/2024"), tytuly.stream().map(t -> ((TytulWykonawczy) t).getNrTytulu()).toList());
        assertEquals(350.5, (Double) ewidencja.getContext().getRequest().getAttribute("kwotaTytulow"), 0.001);
        // The authority is reported by its dictionary text, not by the code used as the criterion.
        assertEquals("Naczelnik Urzędu Skarbowego", ewidencja.getContext().getRequest().getAttribute("organEgzekucyjny"));

        // the JSF register's "numer tytułu" orders the titles by number as the Stripes one does
        try (pl.ixranix.alimenty.StronaJsf strona = new pl.ixranix.alimenty.StronaJsf()) {
            pl.ixranix.alimenty.dluznik.windykacja.EwidencjaTytulowWykonawczychDluznikaController jsf = pl.ixranix.alimenty.StronaJsf.bean(
                    pl.ixranix.alimenty.dluznik.windykacja.EwidencjaTytulowWykonawczychDluznikaController.class, e -> { });
            // The JSF controller takes its criteria on its own tytulWykonawczy object, and drukuj
            // puts the result in the session rather than the request.
            jsf.getTytulWykonawczy().setKodOrganuEgzekucyjnego(organ);
            jsf.setSortowanie(2);
            jsf.drukuj();
            assertEquals(List.of("1/2024", "9/2024", "10/2024"), ((List<?>) strona.sesja().get("listaTytulow")).stream().map(t -> ((TytulWykonawczy) t).getNrTytulu()).toList());
        }
    }
}
