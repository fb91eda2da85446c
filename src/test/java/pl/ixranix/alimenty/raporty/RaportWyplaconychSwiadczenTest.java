/*
 * Checks the paid-benefits report using one March 1982 payment list with three 300.00 items for
 * one creditor. The third item has status 2 and the other two have no status. Each run builds the
 * action through the akcja helper, calls wykonajRaport and reads the session attribute wynik. The
 * validation test calls WalidujDrugiKrok directly, without a login. The JSF test converts the
 * status options of the page with the converter the page declares.
 */
package pl.ixranix.alimenty.raporty;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import java.math.BigDecimal;
import java.sql.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.sourceforge.stripes.validation.ValidationErrors;

import org.junit.jupiter.api.Test;

import pl.ixranix.alimenty.StronaXhtml;
import pl.ixranix.alimenty.Program;
import pl.ixranix.alimenty.action.raporty.RaportyWyplaconychSwiadczenFAAction;

/** Benefits paid on the lists of a period, per payment or summed per creditor, by item status. */
class RaportWyplaconychSwiadczenTest {

    @Test
    @SuppressWarnings("unchecked")
    void zliczaWyplatyZListOkresuWedlugStatusu() throws Exception {
        Program.zaloguj("admin", "admin123");
        try (Wiersze w = new Wiersze()) {
            int wierzyciel = w.wstaw("osoba", "imie, nazwisko, pesel", "Ola", "Wyplacona", "75010112345");
            int decyzja = w.wstaw("decyzja", "id_wierzyciela", wierzyciel);
            int swiadczenie = w.wstaw("swiadczenie", "id_decyzji, kwota, kod_swiadczenia", decyzja, new BigDecimal("300.00"), "701100");
            int lista = w.wstaw("lista_wyplat", "data_realizacji, nr_listy", Date.valueOf("1982-03-10"), "L/3/1982");
            w.wstaw("pozycja_listy", "id_listy, id_swiadczenia, kwota, kod_rodzaju_swiad", lista, swiadczenie, new BigDecimal("300.00"), "701100");
            w.wstaw("pozycja_listy", "id_listy, id_swiadczenia, kwota, kod_rodzaju_swiad", lista, swiadczenie, new BigDecimal("300.00"), "701100");
            w.wstaw("pozycja_listy", "id_listy, id_swiadczenia, kwota, kod_rodzaju_swiad, status", lista, swiadczenie, new BigDecimal("300.00"), "701100", "2");

            // Version 2 with only zrealizowana ticked is expected to return one row of 600.00,
            // that is 2 × 300.00. That total counts the two items without a status and leaves out
            // the item with status 2.
            RaportyWyplaconychSwiadczenFAAction akcja = akcja(2, Map.of("zrealizowana", true));
            akcja.wykonajRaport();
            List<Map<String, Object>> wynik = (List<Map<String, Object>>) akcja.getContext().getRequest().getSession().getAttribute("wynik");
            assertEquals(1, wynik.size());
            assertEquals(new BigDecimal("600.00"), wynik.get(0).get("kwota"));

            // Version 1 with both statuses ticked and grouping 1 returns one row per item, so all
            // three items appear.
            akcja = akcja(1, Map.of("zrealizowana", true, "2", true));
            akcja.setGrupowac(1);
            akcja.wykonajRaport();
            wynik = (List<Map<String, Object>>) akcja.getContext().getRequest().getSession().getAttribute("wynik");
            assertEquals(3, wynik.size());
            // The first row carries the creditor's surname, Wyplacona.
            assertEquals("Wyplacona", wynik.get(0).get("nazwiskoWierzyciela"));
        }
    }

    @Test
    void wymagaKolejnosciDatIGrupowaniaPierwszejWersji() throws Exception {
        // The start date 1982-04-01 is after the helper's end date 1982-03-31. Grouping is also
        // never set for version 1, so both fields are expected to get an error.
        RaportyWyplaconychSwiadczenFAAction akcja = akcja(1, Map.of("zrealizowana", true));
        akcja.setDataOdLista(Date.valueOf("1982-04-01"));
        ValidationErrors bledy = new ValidationErrors();
        akcja.WalidujDrugiKrok(bledy);
        assertNotNull(bledy.get("dataDoLista"));
        assertNotNull(bledy.get("grupowac"));
    }

    /**
     * The helper fixes the range to March 1982 and sets the report version. It copies the statuses
     * into a HashMap, so the action receives a mutable map instead of the immutable one from
     * Map.of.
     */
    private static RaportyWyplaconychSwiadczenFAAction akcja(int wersja, Map<String, Boolean> statusy) throws Exception {
        RaportyWyplaconychSwiadczenFAAction akcja = Akcje.utworz(RaportyWyplaconychSwiadczenFAAction.class, "/RaportWyplaconychSwiadczenFA.action", "wykonajRaport");
        akcja.setDataOdLista(Date.valueOf("1982-03-01"));
        akcja.setDataDoLista(Date.valueOf("1982-03-31"));
        akcja.setWersjaRaportu(wersja);
        akcja.setStatusPozycjiListy(new HashMap<>(statusy));
        return akcja;
    }

    /** The report's JSF page: the status checkboxes' values, as the page's EL gives them, are rendered by the converter the page names (Strings made it fail, HTTP 500). */
    @Test
    void statusyStronyFaRenderujeKonwerterStrony() throws Exception {
        StronaXhtml strona = new StronaXhtml("jsf/raporty/raportWyplaconychSwiadczenFA.xhtml");
        // Finds the page element bound to the controller's statusy expression.
        org.w3c.dom.Element statusy = strona.pole("#{raportWyplaconychSwiadczenFAController.statusy}");
        // The converter nested in that element must be omnifaces.GenericEnumConverter.
        assertEquals("omnifaces.GenericEnumConverter", ((org.w3c.dom.Element) statusy.getElementsByTagNameNS("*", "converter").item(0)).getAttribute("converterId"));
        // StronaJsf is closed when this block ends.
        try (pl.ixranix.alimenty.StronaJsf jsf = new pl.ixranix.alimenty.StronaJsf()) {
            javax.faces.component.UISelectMany pole = new javax.faces.component.UISelectMany();
            pole.setId("statusy");
            java.util.List<String> nazwy = new java.util.ArrayList<>();
            // Each option value is converted the way the page would render it. The expected result
            // is the names of every StatusPozycjiListy constant, in declaration order.
            for (Object wartosc : strona.wartosciPozycji(statusy)) {
                javax.faces.convert.Converter<Object> konwerter = jsf.konwerter("omnifaces.GenericEnumConverter");
                nazwy.add(konwerter.getAsString(jsf.faces, pole, wartosc));
            }
            assertEquals(java.util.Arrays.stream(pl.ixranix.alimenty.model.enums.StatusPozycjiListy.values()).map(Enum::name).toList(), nazwy);
        }
    }
}
