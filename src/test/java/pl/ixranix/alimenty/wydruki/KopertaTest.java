/*
 * Checks that the envelope print of a decision is a PDF addressed to the decision's creditor. The
 * test inserts a creditor with an address, a debtor, a decision that points to the creditor, and a
 * benefit that links the debtor to it. It opens the envelope action for that decision, runs its
 * preparation step reflectively and swaps in an XSLFOUtils built for the test. It then executes
 * the print into a mock response and inspects both the bytes and the action's data map.
 */
package pl.ixranix.alimenty.wydruki;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static pl.ixranix.alimenty.wydruki.Akcje.akcja;
import static pl.ixranix.alimenty.wydruki.Akcje.bean;
import static pl.ixranix.alimenty.Program.wstaw;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import net.sourceforge.stripes.action.StreamingResolution;
import net.sourceforge.stripes.mock.MockHttpServletResponse;

import org.junit.jupiter.api.Test;

import pl.ixranix.alimenty.Program;
import pl.ixranix.alimenty.action.decyzja.wydruk.KopertyNadrukAction;
import pl.ixranix.alimenty.generic.GenericWydrukAction;
import pl.ixranix.alimenty.model.Osoba;
import pl.ixranix.alimenty.utils.ParseWydruk;
import pl.ixranix.alimenty.utils.XSLFOUtils;

/** The envelope of a decision is a PDF addressed to the decision's creditor. */
class KopertaTest {

    @Test
    void kopertaDecyzjiToPdfDoWierzyciela() throws Exception {
        Integer wierzyciel = wstaw("INSERT INTO OSOBA (NAZWISKO, IMIE) VALUES (?, ?)", "Kopertowa", "Ewa");
        wstaw("INSERT INTO ADRES (ID_OSOBY, TYP_ADRESU, MIEJSCOWOSC, ULICA, NR_DOMU, KOD_POCZTOWY) VALUES (?, 1, ?, ?, ?, ?)",
                wierzyciel, "Kraków", "Długa", "12", "30-001");
        Integer dluznik = wstaw("INSERT INTO OSOBA (NAZWISKO, IMIE) VALUES (?, ?)", "Niekopertowy", "Jan");
        // The decision id is drawn from SEQ_DECYZJA inside the insert itself, and wstaw returns
        // it.
        Integer idDecyzji = wstaw("INSERT INTO DECYZJA (ID, NR_DECYZJI, ID_WIERZYCIELA) VALUES (NEXT VALUE FOR SEQ_DECYZJA, ?, ?)",
                "DEC/128", wierzyciel);
        // The benefit puts a second person, with a different surname, on the decision, so a
        // wrongly chosen addressee would fail the surname check.
        wstaw("INSERT INTO SWIADCZENIE (ID_DECYZJI, ID_DLUZNIKA, KWOTA) VALUES (?, ?, ?)", idDecyzji, dluznik, new java.math.BigDecimal("500"));

        KopertyNadrukAction koperta = akcja(KopertyNadrukAction.class, "drukuj", "decyzja.id", idDecyzji.toString());
        // getDeclaredMethod does not search superclasses, so the method is looked up on
        // GenericWydrukAction, where it is declared, and made accessible.
        Method przedWydrukiem = GenericWydrukAction.class.getDeclaredMethod("przedWydrukiem");
        przedWydrukiem.setAccessible(true);
        przedWydrukiem.invoke(koperta);
        // FOP reads its configuration from the unpacked application, as Tomcat gives it: here the source folder of the war.
        Field xslfo = KopertyNadrukAction.class.getDeclaredField("xslfoUtils");
        xslfo.setAccessible(true);
        xslfo.set(koperta, new XSLFOUtils(bean(ParseWydruk.class), new Program.Aplikacja()));

        MockHttpServletResponse odpowiedz = new MockHttpServletResponse();
        ((StreamingResolution) koperta.drukuj()).execute(koperta.getContext().getRequest(), odpowiedz);
        assertEquals("application/pdf", odpowiedz.getContentType());
        // ISO-8859-1 maps every byte to exactly one char, so the binary PDF can be scanned for its
        // markers without decoding errors.
        String pdf = new String(odpowiedz.getOutputBytes(), StandardCharsets.ISO_8859_1);
        // trim drops whitespace after the %%EOF trailer, which may end with a line break.
        assertTrue(pdf.startsWith("%PDF-") && pdf.trim().endsWith("%%EOF"));
        // The declared Content-Length has to equal the number of bytes actually written.
        assertEquals(odpowiedz.getOutputBytes().length, odpowiedz.getContentLength());
        // The envelope was filled with the decision's creditor, not with the error notice.
        Field mapa = GenericWydrukAction.class.getDeclaredField("map");
        mapa.setAccessible(true);
        // The private map on GenericWydrukAction holds the values handed to the envelope template;
        // an error notice would appear under "blad".
        Map<?, ?> dane = (Map<?, ?>) mapa.get(koperta);
        assertEquals(null, dane.get("blad"));
        assertEquals("Kopertowa", ((Osoba) dane.get("wierzyciel")).getNazwisko());
        assertTrue(String.join(" ", ((Osoba) dane.get("wierzyciel")).getAdresDoDruku()).contains("30-001"));
    }
}
