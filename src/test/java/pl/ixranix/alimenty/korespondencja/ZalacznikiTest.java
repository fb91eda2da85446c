/*
 * Runs the JSF attachments controller of an electronic enforcement title outside a real view. A
 * title row with a minimal XML document is inserted, a mocked FacesContext answers the request,
 * and the controller is built through CDI as unmanaged. Each change is followed by init, so the
 * list is read fresh after the upload and after the removal. The title's XML is re-read to find
 * the attachment's file name, which is built from its id.
 */
package pl.ixranix.alimenty.korespondencja;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static pl.ixranix.alimenty.wydruki.Akcje.bean;
import static pl.ixranix.alimenty.Program.wstaw;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

import javax.enterprise.inject.spi.Unmanaged;
import javax.faces.component.UIComponent;

import org.junit.jupiter.api.Test;
import org.mockito.Mockito;
import org.primefaces.event.FileUploadEvent;
import org.primefaces.model.file.UploadedFile;

import pl.ixranix.alimenty.Program;
import pl.ixranix.alimenty.StronaJsf;
import pl.ixranix.alimenty.mapper.TytulWykonawczyElektronicznyMapper;
import pl.ixranix.alimenty.model.Zalacznik;
import pl.ixranix.alimenty.wydruki.Akcje;
import pl.ixranix.alimenty.zalacznik.ZalacznikController;

/** The attachments page of an electronic enforcement title: a file added goes into the title's XML; removed, it leaves the list. */
class ZalacznikiTest {

    @Test
    void zalacznikTytuluElektronicznego() throws Exception {
        Integer idTytulu = wstaw("INSERT INTO TYTUL_WYKONAWCZY_ELEKTRONICZNY (NUMER, WERSJA_SCHEMY, XML) VALUES (?, ?, ?)", "ETW/ZAL/1", "1-10E",
                "<Dokument xmlns=\"http://crd.gov.pl/wzor/tw-1e/7/v1-10E/\"><TrescDokumentu/></Dokument>".getBytes(StandardCharsets.UTF_8));
        TytulWykonawczyElektronicznyMapper tytuly = bean(TytulWykonawczyElektronicznyMapper.class);
        // After the upload the page sends the user back to the title's own page.
        Mockito.when(Akcje.faces(Map.of()).getExternalContext().getRequest()).thenReturn(Program.zadanie("/jsf/zalacznik/zalacznikController.xhtml"));
        try {
            // The page's bean as the view creates it, with the title the page's link passes.
            ZalacznikController strona = new Unmanaged<>(ZalacznikController.class).newInstance().produce().inject().get();
            strona.setTytulWykonawczyElektroniczny(tytuly.znajdzPoId(idTytulu));
            strona.init();
            assertEquals(List.of(), strona.getZalaczniki());

            UploadedFile plik = StronaJsf.plik("postanowienie.pdf", "application/pdf", "%PDF-1.4".getBytes(StandardCharsets.UTF_8));
            // The upload event carries a mocked component; the upload, followed by the call run
            // after all uploads, must leave the file both in the list and in the XML.
            strona.obsluzPrzeslaniePliku(new FileUploadEvent(Mockito.mock(UIComponent.class), plik));
            strona.aktualizujPoZaladowaniuWszystkichZalacznikow();
            strona.init();
            Zalacznik zalacznik = strona.getZalaczniki().get(0);
            assertEquals("postanowienie.pdf", zalacznik.getNazwa());
            String xml = new String(tytuly.znajdzPoId(idTytulu).getXml(), StandardCharsets.UTF_8);
            // The XML names the file as zalacznik_ plus the attachment id, with the .pdf extension
            // of the uploaded name.
            assertTrue(xml.contains("zalacznik_" + zalacznik.getId() + ".pdf"), xml);

            strona.usun(zalacznik);
            strona.init();
            assertEquals(List.of(), strona.getZalaczniki());
        } finally {
            Akcje.bezFaces();
        }
    }
}
