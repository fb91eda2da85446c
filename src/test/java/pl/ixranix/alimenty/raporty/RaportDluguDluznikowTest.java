/*
 * Covers two debt reports and the encoding of one result-page fragment. The first test stores a
 * debtor whose 500.00 benefit was paid in January 2024. It runs both report actions as at
 * 2024-03-31 and finds his row by id in each session result. The total report must show 500 owed
 * to the fund, and the per-creditor report must pair him with his creditor at the same 500. The
 * second test reads the fragment from disk in the encoding the deployment descriptor gives it,
 * then checks its text and its include in the result page.
 */
package pl.ixranix.alimenty.raporty;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.math.BigDecimal;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.sql.Date;
import java.util.List;
import java.util.Map;


import org.junit.jupiter.api.Test;
import org.w3c.dom.Element;

import pl.ixranix.alimenty.Program;
import pl.ixranix.alimenty.StronaXhtml;
import pl.ixranix.alimenty.Strony;
import pl.ixranix.alimenty.action.raporty.RaportDluguDluznikow2Action;
import pl.ixranix.alimenty.action.raporty.RaportDluguDluznikowAction;
import pl.ixranix.alimenty.model.Osoba;
import pl.ixranix.alimenty.utils.DlugDluznika;

/** The debt of the debtors the fund paid for, in total (v1) and towards each active creditor (v2). */
class RaportDluguDluznikowTest {

    @Test
    @SuppressWarnings("unchecked")
    void liczyDlugDluznikowZWyplaconychSwiadczen() throws Exception {
        Program.zaloguj("admin", "admin123");
        try (Wiersze w = new Wiersze()) {
            int[] dluznikIWierzyciel = DaneDluznika.dluznikZWyplata(w, "2024-01-10", "500.00");
            int dluznik = dluznikIWierzyciel[0];

            RaportDluguDluznikowAction v1 = Akcje.utworz(RaportDluguDluznikowAction.class, "/RapDluguDluznikow.action", "wykonajRaport");
            v1.setStanNaDzien(Date.valueOf("2024-03-31"));
            v1.setWariant(4);
            v1.wykonajRaport();
            List<Map<String, Object>> dluznicy = (List<Map<String, Object>>) v1.getContext().getRequest().getSession().getAttribute("dluznicy");
            // orElseThrow fails the test when the debtor has no row in the result.
            Map<String, Object> wiersz = dluznicy.stream().filter(d -> d.get("ID").equals(dluznik)).findFirst().orElseThrow();
            assertEquals(500.0, ((DlugDluznika) wiersz.get("DLUG")).getDlugFA(), 0.001);

            RaportDluguDluznikow2Action v2 = Akcje.utworz(RaportDluguDluznikow2Action.class, "/raporty/RaportDluguDluznikow2.action", "wykonajRaport");
            v2.setDataDo(Date.valueOf("2024-03-31"));
            v2.wykonajRaport();
            List<Map<String, Object>> wynik = (List<Map<String, Object>>) v2.getContext().getRequest().getSession().getAttribute("wynik");
            Map<String, Object> para = wynik.stream().filter(r -> ((Osoba) r.get("dluznik")).getId().equals(dluznik)).findFirst().orElseThrow();
            assertEquals(dluznikIWierzyciel[1], ((Osoba) para.get("wierzyciel")).getId());
            assertEquals(500.0, ((DlugDluznika) para.get("dlug")).getDlugFA(), 0.001);
        }
    }

    @Test
    void fragmentStronyWynikuCzytanyJakoUtf8() throws Exception {
        // The result page (/jsp/raporty/dlugDluznikaWynik.jsp) includes the fragment; the container reads a
        // .jspf in the page encoding web.xml's jsp-config gives it (ISO-8859-1 without one).
        String fragment = "/jsp/raporty/dlugDluznikow.jspf";
        // Kept when no property group with a page encoding matches the fragment.
        String kodowanie = "ISO-8859-1";
        for (Element grupa : new StronaXhtml("WEB-INF/web.xml").elementy("jsp-property-group")) {
            String wzorzec = StronaXhtml.tekst(grupa, "url-pattern");
            String strona = StronaXhtml.tekst(grupa, "page-encoding");
            // A pattern like *.jspf matches by suffix, since its substring from index 1 is .jspf;
            // any other pattern must equal the path. Groups without a page-encoding are skipped,
            // and a later match overrides an earlier one.
            if (strona != null && (wzorzec.startsWith("*.") ? fragment.endsWith(wzorzec.substring(1)) : fragment.equals(wzorzec))) {
                kodowanie = strona;
            }
        }
        // The path is relative to the working directory, so the test must run from the folder
        // holding 002_alimenty.
        String tresc = new String(Files.readAllBytes(Paths.get("002_alimenty/src/main/webapp" + fragment)), Charset.forName(kodowanie));
        // The heading contains ń, which decodes correctly only when the charset matches the file's
        // bytes.
        assertTrue(tresc.contains("<h2>Stan na dzień "), tresc);
        // The fragment is checked only as included by the result page, through a static include
        // directive.
        assertTrue(Strony.tekst("jsp/raporty/dlugDluznikaWynik.jsp")
                .contains("<%@ include file=\"" + fragment + "\" %>"));
    }
}
