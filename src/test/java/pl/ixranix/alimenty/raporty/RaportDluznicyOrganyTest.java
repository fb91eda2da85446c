/*
 * Runs the report that groups debtors by the authority recorded for them on a day. Two debtors
 * with payments are stored. The first is tied to a stored institution from 2023-01-01. The second
 * is recorded from the same day with no institution and ADRES_NIEZNANY as the unresolved reason.
 * On 2024-06-30 the first must be the only debtor in that institution's group in the
 * "innaInstytucja" session map, and the second must appear in the "adresNieznany" list.
 */
package pl.ixranix.alimenty.raporty;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.sql.Date;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

import pl.ixranix.alimenty.Program;
import pl.ixranix.alimenty.action.raporty.RaportDluznicyOrganyAction;
import pl.ixranix.alimenty.model.Instytucja;
import pl.ixranix.alimenty.model.Osoba;

/** Debtors grouped by the authority recorded for them on a day. */
class RaportDluznicyOrganyTest {

    @Test
    @SuppressWarnings("unchecked")
    void grupujeDluznikowWedlugOrganuNaDzien() throws Exception {
        Program.zaloguj("admin", "admin123");
        try (Wiersze w = new Wiersze()) {
            int organ = w.wstaw("instytucja", "typ_instytucji, nazwa", 1, "MOPS Testowo");
            int wOrganie = DaneDluznika.dluznikZWyplata(w, "2024-01-10", "100.00")[0];
            w.wstaw("osoba_instytucja", "id_osoby, id_instytucji, data_od", wOrganie, organ, Date.valueOf("2023-01-01"));
            int nieznany = DaneDluznika.dluznikZWyplata(w, "2024-01-10", "100.00")[0];
            // No institution id is given here; the link carries only the unresolved reason.
            w.wstaw("osoba_instytucja", "id_osoby, nieustalona, data_od", nieznany, "ADRES_NIEZNANY", Date.valueOf("2023-01-01"));

            RaportDluznicyOrganyAction akcja = Akcje.utworz(RaportDluznicyOrganyAction.class, "/raporty/RaportDluznicyOrgany.action", "wykonajRaport");
            // The report day is set on the action's field directly, not through a setter.
            akcja.data = Date.valueOf("2024-06-30");
            akcja.wykonajRaport();
            Map<Instytucja, List<Osoba>> inne = (Map<Instytucja, List<Osoba>>) akcja.getContext().getRequest().getSession().getAttribute("innaInstytucja");
            // The group is picked by the institution's id, not by position in the map.
            Map.Entry<Instytucja, List<Osoba>> grupa = inne.entrySet().stream().filter(e -> e.getKey().getId() == organ).findFirst().orElseThrow();
            assertEquals("MOPS Testowo", grupa.getKey().getNazwa());
            assertEquals(List.of(wOrganie), grupa.getValue().stream().map(Osoba::getId).toList());
            List<Osoba> adresNieznany = (List<Osoba>) akcja.getContext().getRequest().getSession().getAttribute("adresNieznany");
            assertTrue(adresNieznany.stream().anyMatch(o -> o.getId() == nieznany));
        }
    }
}
