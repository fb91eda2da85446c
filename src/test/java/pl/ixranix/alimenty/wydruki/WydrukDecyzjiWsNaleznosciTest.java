/*
 * Checks WydrukDecyzjiWsNaleznosciAction, which prints receivable decisions kept in
 * DECYZJA_WS_NALEZNOSCI. The first test renders a FreeMarker template for editing, saves edited
 * text twice, and follows the edit page's Drukuj link to get the saved text back. It then switches
 * the decision to an uploaded ODT template and reads the filled document out of the streamed
 * response. The second test checks the count and total the template sees for a decision with
 * overpaid periods. The odt and trescOdt helpers build and unpack the minimal ODT packages this
 * needs.
 */
package pl.ixranix.alimenty.wydruki;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static pl.ixranix.alimenty.wydruki.Akcje.akcja;
import static pl.ixranix.alimenty.wydruki.Akcje.bean;
import static pl.ixranix.alimenty.Program.wstaw;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

import net.sourceforge.stripes.action.ForwardResolution;
import net.sourceforge.stripes.action.StreamingResolution;
import net.sourceforge.stripes.mock.MockHttpServletResponse;

import org.junit.jupiter.api.Test;
import org.primefaces.model.file.UploadedFile;

import pl.ixranix.alimenty.StronaJsf;
import pl.ixranix.alimenty.action.decyzja.wydruk.WydrukDecyzjiWsNaleznosciAction;
import pl.ixranix.alimenty.mapper.SzablonWydrukuMapper;
import pl.ixranix.alimenty.model.SzablonWydruku;
import pl.ixranix.alimenty.model.enums.TypWzorca;
import pl.ixranix.alimenty.system.service.SzablonWydrukuService;

/** A receivable decision printed from its FreeMarker template, and the same from an uploaded OpenOffice template. */
class WydrukDecyzjiWsNaleznosciTest {

    @Test
    void wydrukZSzablonuFreemarkerIOpenOffice() throws Exception {
        SzablonWydruku szablon = new SzablonWydruku();
        szablon.setNazwa("Należność J127 " + System.nanoTime());
        szablon.setTypWzorca(TypWzorca.NALEZNOSC);
        // adresKlienta is read from the creditor's ADRES row inserted below, so the print shows
        // that town.
        szablon.setTresc("<p>Decyzja ${decyzja.nr}: ${klient.nazwisko}, ${adresKlienta.miejscowosc}</p>");
        bean(SzablonWydrukuMapper.class).wstaw(szablon);

        Integer idRodziny = wstaw("INSERT INTO RODZINA (CBB_STAN) VALUES (NULL)");
        Integer wierzyciel = wstaw("INSERT INTO OSOBA (NAZWISKO, IMIE) VALUES (?, ?)", "Zwrotna", "Ada");
        wstaw("INSERT INTO OSOBA_RODZINA (ID_OSOBY, ID_RODZINY, TYP_OSOBY, CZY_AKTYWNA, CZY_DOMYSLNA) VALUES (?, ?, 4, 1, 1)", wierzyciel, idRodziny);
        wstaw("INSERT INTO ADRES (ID_OSOBY, TYP_ADRESU, MIEJSCOWOSC, ULICA, NR_DOMU, KOD_POCZTOWY) VALUES (?, 1, ?, ?, ?, ?)",
                wierzyciel, "Opole", "Polna", "7", "45-001");
        Integer idDecyzji = wstaw("INSERT INTO DECYZJA_WS_NALEZNOSCI (ID, NR, RODZAJ, DATA, ID_WIERZYCIELA, ID_SZABLONU) "
                + "VALUES (NEXT VALUE FOR SEQ_DECYZJA_WS_NALEZNOSCI, ?, ?, ?, ?, ?)", "DN/127", "032x", java.sql.Date.valueOf("2026-05-05"),
                wierzyciel, szablon.getId());

        // Unlike in the benefit decision test, the decision id and the mode are set on the action
        // by setters, not passed as request parameters.
        WydrukDecyzjiWsNaleznosciAction edycja = akcja(WydrukDecyzjiWsNaleznosciAction.class, "drukuj");
        edycja.setIdDecyzji(idDecyzji);
        edycja.setEdycjaWydruku(1);
        // This action's forward paths begin with a slash, while the benefit and debtor decision
        // actions return theirs without one.
        assertEquals("/jsp/decyzja/naleznosci/edycjaWydruku.jsp", ((ForwardResolution) edycja.drukuj()).getPath());
        assertTrue(((String) edycja.getContext().getRequest().getAttribute("wydruk")).startsWith("<p>Decyzja DN/127: Zwrotna, Opole"));

        // "Zapisz treść" on the edit page (its hidden ids as rendered for the action's decision), then the page's "Drukuj" link.
        String strona = "/jsp/decyzja/naleznosci/edycjaWydruku.jsp";
        // Saving twice checks that a second zapiszTresc replaces the stored text rather than
        // adding a row; the count query after the loop expects exactly one row.
        for (String tekst : new String[] {"<p>DN/127 poprawiona</p>", "<p>DN/127 poprawiona drugi raz</p>"}) {
            // pola is given the page path without its leading slash, while the encrypted
            // _sourcePage and StronaJsp take it with the slash.
            WydrukDecyzjiWsNaleznosciAction zapis = Akcje.wyslij(WydrukDecyzjiWsNaleznosciAction.class, "zapiszTresc", Akcje.pola(strona.substring(1), edycja,
                    "wydrukDecyzji.tresc", tekst, "_sourcePage", net.sourceforge.stripes.util.CryptoUtil.encrypt(strona)));
            zapis.zapiszTresc();
            // The edit page shown again holds the text just saved.
            assertArrayEquals(new Object[] {tekst}, (Object[]) new pl.ixranix.alimenty.StronaJsp(strona).wartosc("wydrukDecyzji.tresc", zapis));
        }
        assertEquals(1, ((Number) pl.ixranix.alimenty.Program.wartosc("SELECT COUNT(*) FROM WYDRUK_DECYZJI_WS_NALEZNOSCI WHERE ID_DECYZJI = ?", idDecyzji)).intValue());
        // The JSP source is read relative to the working directory, so the test must run from the
        // directory holding 002_alimenty. It confirms that the Drukuj link sends idDecyzji, which
        // the next action mirrors.
        assertTrue(java.nio.file.Files.readString(java.nio.file.Path.of("002_alimenty/src/main/webapp", strona))
                .contains("<stripes:param name=\"idDecyzji\" value=\"${actionBean.idDecyzji}\"/>Drukuj"));
        // Built the way the link submits it, with idDecyzji as a parameter; the setter after it
        // sets the same id again.
        WydrukDecyzjiWsNaleznosciAction poZapisie = akcja(WydrukDecyzjiWsNaleznosciAction.class, "drukuj", "idDecyzji", idDecyzji.toString());
        poZapisie.setIdDecyzji(idDecyzji);
        // With edycjaWydruku left unset and a saved print present, drukuj forwards to the shared
        // print page and shows the last saved text.
        assertEquals("/jsp/decyzja/wydrukDecyzji.jsp", ((ForwardResolution) poZapisie.drukuj()).getPath());
        assertEquals("<p>DN/127 poprawiona drugi raz</p>", poZapisie.getContext().getRequest().getAttribute("wydruk"));

        // The same decision from an OpenOffice template uploaded for it; the print is the filled ODT.
        SzablonWydruku szablonOO = new SzablonWydruku();
        szablonOO.setNazwa("Należność ODT J131 " + System.nanoTime());
        szablonOO.setTypWzorca(TypWzorca.NALEZNOSC);
        // The uploaded file holds one paragraph with two placeholders; the nanoTime suffix makes
        // the file name differ on each run.
        UploadedFile plik = StronaJsf.plik("j131-" + System.nanoTime() + ".odt", null, odt("Decyzja ${decyzja.nr} dla ${klient.nazwisko}"));
        // zapisz stores the new template together with the uploaded file. The update after it
        // points the decision at that template, and the saved HTML print from above does not stop
        // drukuj from filling the ODT.
        bean(SzablonWydrukuService.class).zapisz(szablonOO, plik);
        wstaw("UPDATE DECYZJA_WS_NALEZNOSCI SET ID_SZABLONU = ? WHERE ID = ?", szablonOO.getId(), idDecyzji);

        WydrukDecyzjiWsNaleznosciAction druk = akcja(WydrukDecyzjiWsNaleznosciAction.class, "drukuj");
        druk.setIdDecyzji(idDecyzji);
        MockHttpServletResponse odpowiedz = new MockHttpServletResponse();
        ((StreamingResolution) druk.drukuj()).execute(druk.getContext().getRequest(), odpowiedz);
        assertEquals("application/vnd.oasis.opendocument.text", odpowiedz.getContentType());
        // The filled document is checked through its content.xml, where the decision number and
        // the creditor's surname must both have been substituted.
        assertTrue(trescOdt(odpowiedz.getOutputBytes()).contains("Decyzja DN/127 dla Zwrotna"));
    }

    @Test
    void decyzjaOZwrocieDrukujeOkresyNienalezniePobranychSwiadczen() throws Exception {
        SzablonWydruku szablon = new SzablonWydruku();
        szablon.setNazwa("Zwrot J127 " + System.nanoTime());
        szablon.setTypWzorca(TypWzorca.NALEZNOSC);
        // kwotySwiadczen has one entry per NALEZNOSC_ZA_OKRES row, and sumaNaleznosci is their
        // total; ?c prints both in computer format.
        szablon.setTresc("<p>Zwrot ${decyzja.nr}: ${kwotySwiadczen?size?c} okresy, razem ${sumaNaleznosci?c}</p>");
        bean(SzablonWydrukuMapper.class).wstaw(szablon);
        Integer wierzyciel = wstaw("INSERT INTO OSOBA (NAZWISKO, IMIE) VALUES (?, ?)", "Zwracajaca", "Ewa");
        wstaw("INSERT INTO ADRES (ID_OSOBY, TYP_ADRESU, MIEJSCOWOSC, ULICA, NR_DOMU, KOD_POCZTOWY) VALUES (?, 1, ?, ?, ?, ?)",
                wierzyciel, "Opole", "Polna", "8", "45-001");
        Integer idDecyzji = wstaw("INSERT INTO DECYZJA_WS_NALEZNOSCI (ID, NR, RODZAJ, DATA, ID_WIERZYCIELA, ID_SZABLONU) "
                + "VALUES (NEXT VALUE FOR SEQ_DECYZJA_WS_NALEZNOSCI, ?, '024', ?, ?, ?)", "DZ/127", java.sql.Date.valueOf("2026-05-05"),
                wierzyciel, szablon.getId());
        // Two overpaid periods for this decision, with amounts 100.00 and 50.50.
        for (String[] okres : new String[][] {{"2025-10-01", "2025-12-31", "100.00"}, {"2026-01-01", "2026-02-28", "50.50"}}) {
            wstaw("INSERT INTO NALEZNOSC_ZA_OKRES (ID, ID_DECYZJI_WS_NALEZNOSCI, NIENALEZNE_OD, NIENALEZNE_DO, KWOTA_NIENALEZNIE_POBRANA) "
                    + "VALUES (NEXT VALUE FOR SEQ_NALEZNOSC_ZA_OKRES, ?, ?, ?, ?)", idDecyzji, java.sql.Date.valueOf(okres[0]),
                    java.sql.Date.valueOf(okres[1]), new java.math.BigDecimal(okres[2]));
        }

        WydrukDecyzjiWsNaleznosciAction druk = akcja(WydrukDecyzjiWsNaleznosciAction.class, "drukuj");
        druk.setIdDecyzji(idDecyzji);
        druk.setEdycjaWydruku(1);
        assertEquals("/jsp/decyzja/naleznosci/edycjaWydruku.jsp", ((ForwardResolution) druk.drukuj()).getPath());
        String wydruk = (String) druk.getContext().getRequest().getAttribute("wydruk");
        // Worked example: 100.00 + 50.50 = 150.50, which ?c prints as 150.5, and the count is 2.
        assertTrue(wydruk.startsWith("<p>Zwrot DZ/127: 2 okresy, razem 150.5</p>"), wydruk);
    }

    /** A minimal OpenDocument text whose one paragraph is the given text. */
    private static byte[] odt(String tekst) throws Exception {
        // Builds the package in memory; the try block closes the zip before toByteArray, so the
        // archive's central directory is already written.
        ByteArrayOutputStream bajty = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bajty)) {
            // The mimetype entry is written first, as OpenDocument packages expect.
            zip.putNextEntry(new ZipEntry("mimetype"));
            zip.write("application/vnd.oasis.opendocument.text".getBytes(StandardCharsets.US_ASCII));
            zip.putNextEntry(new ZipEntry("content.xml"));
            // tekst is inserted into the XML without escaping, so it must not contain characters
            // such as < or &.
            zip.write(("<?xml version=\"1.0\" encoding=\"UTF-8\"?><office:document-content"
                    + " xmlns:office=\"urn:oasis:names:tc:opendocument:xmlns:office:1.0\""
                    + " xmlns:text=\"urn:oasis:names:tc:opendocument:xmlns:text:1.0\" office:version=\"1.2\">"
                    + "<office:body><office:text><text:p>" + tekst + "</text:p></office:text></office:body></office:document-content>")
                    .getBytes(StandardCharsets.UTF_8));
            // The manifest lists the package root and content.xml together with their media types.
            zip.putNextEntry(new ZipEntry("META-INF/manifest.xml"));
            zip.write(("<?xml version=\"1.0\" encoding=\"UTF-8\"?><manifest:manifest xmlns:manifest=\"urn:oasis:names:tc:opendocument:xmlns:manifest:1.0\">"
                    + "<manifest:file-entry manifest:full-path=\"/\" manifest:media-type=\"application/vnd.oasis.opendocument.text\"/>"
                    + "<manifest:file-entry manifest:full-path=\"content.xml\" manifest:media-type=\"text/xml\"/></manifest:manifest>")
                    .getBytes(StandardCharsets.UTF_8));
        }
        return bajty.toByteArray();
    }

    /**
     * Returns the content.xml of an ODT package decoded as UTF-8, or an empty string if the
     * archive has no such entry, which makes the caller's contains check fail.
     */
    private static String trescOdt(byte[] odt) throws Exception {
        try (ZipInputStream zip = new ZipInputStream(new ByteArrayInputStream(odt))) {
            // Entries are read in order, and right after getNextEntry returns one, the stream is
            // positioned on that entry's data.
            for (ZipEntry wpis; (wpis = zip.getNextEntry()) != null; ) {
                if (wpis.getName().equals("content.xml")) {
                    return new String(zip.readAllBytes(), StandardCharsets.UTF_8);
                }
            }
        }
        return "";
    }
}
