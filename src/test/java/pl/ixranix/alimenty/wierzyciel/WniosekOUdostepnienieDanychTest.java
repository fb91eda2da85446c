/*
 * Builds a creditor, asks the print handler for that person's form by id alone, runs the streamed
 * result into a mock response and reads the bytes back as a PDF to check three of its form fields.
 */
package pl.ixranix.alimenty.wierzyciel;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.lowagie.text.pdf.PdfReader;

import net.sourceforge.stripes.action.StreamingResolution;
import net.sourceforge.stripes.mock.MockHttpServletResponse;

import org.junit.jupiter.api.Test;

import pl.ixranix.alimenty.action.osoba.WniosekOUdostepnienieDanychAction;
import pl.ixranix.alimenty.model.Osoba;

/** The data-access request form comes back as a PDF filled with the creditor's data. */
class WniosekOUdostepnienieDanychTest {

    @Test
    void wniosekWypelnionyDanymiOsoby() throws Exception {
        Osoba osoba = WierzycielTest.dodajWierzyciela("Udostępniona");
        WniosekOUdostepnienieDanychAction akcja = Akcje.akcja(WniosekOUdostepnienieDanychAction.class, "/WniosekOUdostepnienieDanych.action");
        // Only the id is set, so the surname and PESEL checked below must be looked up by the
        // handler itself.
        Osoba wybrana = new Osoba();
        wybrana.setId(osoba.getId());
        akcja.setOsoba(wybrana);
        MockHttpServletResponse odpowiedz = new MockHttpServletResponse();
        ((StreamingResolution) akcja.wydruk()).execute(akcja.getContext().getRequest(), odpowiedz);

        // getOutputBytes holds whatever execute wrote to the mock response; PdfReader parses it
        // and getField reads each form field by name.
        PdfReader pdf = new PdfReader(odpowiedz.getOutputBytes());
        assertEquals("Udostępniona", pdf.getAcroFields().getField("II_1"));
        assertEquals(osoba.getPesel(), pdf.getAcroFields().getField("II_6"));
        assertEquals("Warszawa", pdf.getAcroFields().getField("II_9_B"));
    }
}
