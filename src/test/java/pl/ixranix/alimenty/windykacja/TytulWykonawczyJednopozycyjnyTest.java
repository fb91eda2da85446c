/*
 * Tests the TW-1 title action through its Stripes events, both for a new title built from the
 * template and for a registered title whose file is a copy of the template. It checks the
 * forwarded JSP, the form and print HTML in the request, the XML written back and the register
 * row. The PDF print action is also run, and its output is scanned for the filled values and for
 * leftover temporary files. akcja posts every item of the template empty before the given fields
 * whenever any field is given, as the edit form does. tytulZPliku and plik tie each debtor to the
 * file tw1_<id>.xml.
 */
package pl.ixranix.alimenty.windykacja;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.Map;

import javax.enterprise.inject.spi.CDI;
import javax.xml.bind.JAXB;

import net.sourceforge.stripes.action.ForwardResolution;
import net.sourceforge.stripes.action.StreamingResolution;

import org.junit.jupiter.api.Test;

import com.lowagie.text.pdf.PdfName;
import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.PRStream;

import pl.ixranix.alimenty.Program;
import pl.ixranix.alimenty.action.windykacja.TytulWykonawczyJednopozycyjnyAction;
import pl.ixranix.alimenty.action.windykacja.pdf.TytulWykonawczyJednopozycyjnyWydrukPDFAction;
import pl.ixranix.alimenty.model.Osoba;
import pl.ixranix.alimenty.model.tytulWykonawczy.TytulWykonawczy;
import pl.ixranix.alimenty.naleznosci.Dane;
import pl.ixranix.alimenty.tytul1.TytulWykonawczy1;
import pl.ixranix.alimenty.utils.FileUtils;

/** A TW-1 title is edited from its file on the form the XSLT builds, saved back to XML, printed; a bad amount is refused. */
class TytulWykonawczyJednopozycyjnyTest {

    @Test
    void edycjaZapisIWydrukTytulu() throws Exception {
        int dluznik = Dane.osoba("Dluznik");
        Path plik = plik(dluznik);
        int tytul = tytulZPliku(dluznik);

        // A new title: the form from the template, saved to a file of its own with its row.
        TytulWykonawczyJednopozycyjnyAction nowy = akcja("edytuj", null, dluznik, Map.of("@B_31", "zaliczka alimentacyjna"));
        assertEquals("/jsp/tytulWykonawczy/tytulWykonawczy1Edycja.jsp", ((ForwardResolution) nowy.edytuj()).getPath());
        assertTrue(html(nowy).contains("value=\"zaliczka alimentacyjna\""), html(nowy));
        // The new title is saved under its own file name next to the debtor's file, and its row is
        // found by its number.
        TytulWykonawczyJednopozycyjnyAction nowyZapis = akcja("pobierzXml", null, dluznik, Map.of("@B_31", "zaliczka alimentacyjna", "@B_33", "20,00"));
        nowyZapis.getTytulWykonawczy().setNrTytulu("R/" + dluznik);
        nowyZapis.getTytulWykonawczy().setNazwaPliku("tw1_nowy_" + dluznik + ".xml");
        nowyZapis.pobierzXml();
        assertTrue(Files.exists(plik.resolveSibling("tw1_nowy_" + dluznik + ".xml")));
        assertEquals("zaliczka alimentacyjna", Program.wartosc("select rodzaj_naleznosci from tytul_wykonawczy where nr_tytulu = ?", "R/" + dluznik));

        TytulWykonawczyJednopozycyjnyAction edycja = akcja("edytujPlik", tytul, dluznik, Map.of());
        assertEquals("/jsp/tytulWykonawczy/tytulWykonawczy1Edycja.jsp", ((ForwardResolution) edycja.edytujPlik()).getPath());
        assertTrue(html(edycja).contains("name=\"@B_31\""), html(edycja));

        // "100" is refused and the error is keyed by B_33, the name without @. "100,50" below is
        // accepted.
        TytulWykonawczyJednopozycyjnyAction zlaKwota = akcja("pobierzXml", tytul, dluznik, Map.of("@B_33", "100"));
        assertEquals("/jsp/tytulWykonawczy/tytulWykonawczy1Edycja.jsp", ((ForwardResolution) zlaKwota.pobierzXml()).getPath());
        assertTrue(((Map<?, ?>) zlaKwota.getContext().getRequest().getAttribute("bledyWalidacjiStripes")).containsKey("B_33"));

        TytulWykonawczyJednopozycyjnyAction zapis = akcja("pobierzXml", tytul, dluznik,
                Map.of("@B_31", "świadczenia z funduszu alimentacyjnego", "@B_33", "100,50", "$numerTytuluWykonaw", "TW/7"));
        zapis.pobierzXml();
        // Unmarshalling into the TW-1 model checks the header number in the written XML itself.
        TytulWykonawczy1 zapisany = JAXB.unmarshal(plik.toFile(), TytulWykonawczy1.class);
        assertEquals("TW/7", zapisany.getNaglowek().getNumerTytuluWykonawczego());
        assertEquals("TW/7", Program.wartosc("select nr_tytulu from tytul_wykonawczy where id = ?", tytul));
        // 100,50 with a decimal comma must be stored as 100.5.
        assertEquals(100.5, ((Number) Program.wartosc("select kwota_naleznosci from tytul_wykonawczy where id = ?", tytul)).doubleValue(), 0.001);

        TytulWykonawczyJednopozycyjnyAction wydruk = akcja("drukujZPliku", tytul, dluznik, Map.of());
        assertEquals("/jsp/tytulWykonawczy/tytulWykonawczy1Wydruk.jsp", ((ForwardResolution) wydruk.drukujZPliku()).getPath());
        assertTrue(html(wydruk).contains("świadczenia z funduszu alimentacyjnego"));

        // The PDF print fills the title's template form (part B item 31 goes to its field 33) and flattens it.
        TytulWykonawczyJednopozycyjnyWydrukPDFAction pdf = Dane.akcja(TytulWykonawczyJednopozycyjnyWydrukPDFAction.class,
                "/TytulWykonawczyJednopozycyjnyWydrukPDF.action");
        TytulWykonawczy doWydruku = new TytulWykonawczy();
        doWydruku.setId(tytul);
        pdf.setTytulWykonawczy(doWydruku);
        assertTrue(pdf.drukuj() instanceof StreamingResolution);
        // generateTytulPDF fills the tyt-1.pdf form bundled with the print action and returns the
        // filled file. It is reopened so its streams can be read.
        File wypelniony = pdf.generateTytulPDF(new PdfReader(TytulWykonawczyJednopozycyjnyWydrukPDFAction.class.getResourceAsStream("tyt-1.pdf")), false);
        PdfReader wydrukPdf = new PdfReader(wypelniony.getPath());
        boolean jestWartosc = false;
        // Object 0 of a PDF cross-reference table is always free, so the scan starts at 1.
        for (int i = 1; i < wydrukPdf.getXrefSize(); i++) {
            if (wydrukPdf.getPdfObject(i) instanceof PRStream strumien) {
                // ISO-8859-1 maps each byte to one character, so the text can be searched in the
                // raw stream bytes. |= keeps a match found in any stream.
                jestWartosc |= new String(PdfReader.getStreamBytes(strumien), StandardCharsets.ISO_8859_1).contains("funduszu alimentacyjnego");
            }
        }
        assertTrue(jestWartosc);
    }

    @Test
    void nieudanyZapisTytulu() throws Exception {
        int dluznik = Dane.osoba("Dluznik");
        Path plik = plik(dluznik);
        int tytul = tytulZPliku(dluznik);
        // a number longer than the register's column: the update fails, which the user is told, and the title keeps its file
        TytulWykonawczyJednopozycyjnyAction zapis = akcja("pobierzXml", tytul, dluznik, Map.of("@B_33", "100,50", "$numerTytuluWykonaw", "TW/".repeat(17)));
        // On the TW-1 action the failed update is thrown to the caller as an IOException. The test
        // then checks that the file was not removed. "TW/".repeat(17) is 51 characters long.
        assertThrows(IOException.class, zapis::pobierzXml);
        assertTrue(Files.exists(plik));
    }

    @Test
    void wydrukTrzeciegoWyboruD51() throws Exception {
        int dluznik = Dane.osoba("Dluznik");
        // Only the directory is made and the row inserted here. No file is copied, so the save
        // below starts with no title file.
        Files.createDirectories(Path.of(CDI.current().select(FileUtils.class).get().getTytulyWykonawczeDirPath()));
        int tytul = Program.wstaw("insert into tytul_wykonawczy (id_dluznika, nr_tytulu, nazwa_pliku, typ, status) values (?, 'TW/0', ?, 1, '01')",
                dluznik, "tw1_" + dluznik + ".xml");
        // Only item D_51 is given a value. Because the map is not empty, akcja posts all the other
        // template items empty.
        akcja("pobierzXml", tytul, dluznik, Map.of("@D_51", "3")).pobierzXml();
        TytulWykonawczyJednopozycyjnyWydrukPDFAction pdf = Dane.akcja(TytulWykonawczyJednopozycyjnyWydrukPDFAction.class,
                "/TytulWykonawczyJednopozycyjnyWydrukPDF.action");
        TytulWykonawczy doWydruku = new TytulWykonawczy();
        doWydruku.setId(tytul);
        pdf.setTytulWykonawczy(doWydruku);
        pdf.drukuj();
        // The filled form is built from the same bundled tyt-1.pdf after drukuj has run.
        PdfReader wydrukPdf = new PdfReader(pdf.generateTytulPDF(new PdfReader(TytulWykonawczyJednopozycyjnyWydrukPDFAction.class.getResourceAsStream("tyt-1.pdf")), false).getPath());
        // the filled fields are form XObjects after flattening; choice 3 of item 51 marks the third option ("2") of group F
        boolean trzeciWybor = false;
        for (int i = 1; i < wydrukPdf.getXrefSize(); i++) {
            // Only streams whose Subtype is /Form are checked. (?s) lets the match cross line
            // breaks. "(2) Tj" is the text-showing operator with the string "2", with or without a
            // space between them.
            if (wydrukPdf.getPdfObject(i) instanceof PRStream strumien && PdfName.FORM.equals(strumien.get(PdfName.SUBTYPE))) {
                trzeciWybor |= new String(PdfReader.getStreamBytes(strumien), StandardCharsets.ISO_8859_1).matches("(?s).*\\(2\\) ?Tj.*");
            }
        }
        assertTrue(trzeciWybor);
    }

    @Test
    void wydrukPdfNieZostawiaPlikowTymczasowych() throws Exception {
        int dluznik = Dane.osoba("Dluznik");
        int tytul = tytulZPliku(dluznik);
        // A header value ($liczbaWypelnionych) is posted with the amount. The save must succeed
        // before the print reads the title.
        akcja("pobierzXml", tytul, dluznik, Map.of("@B_33", "100,50", "$liczbaWypelnionych", "1")).pobierzXml();
        TytulWykonawczyJednopozycyjnyWydrukPDFAction pdf = Dane.akcja(TytulWykonawczyJednopozycyjnyWydrukPDFAction.class,
                "/TytulWykonawczyJednopozycyjnyWydrukPDF.action");
        TytulWykonawczy doWydruku = new TytulWykonawczy();
        doWydruku.setId(tytul);
        pdf.setTytulWykonawczy(doWydruku);
        // Counts the files in the titles directory whose names start with tyt_Wypelniony. The
        // counts before and after executing the print must be equal.
        java.util.function.Supplier<Long> tymczasowe = () -> java.util.Arrays.stream(plik(dluznik).getParent().toFile().list())
                .filter(n -> n.startsWith("tyt_Wypelniony")).count();
        long przed = tymczasowe.get();
        ((StreamingResolution) pdf.drukujTytulLacznieZZobowiazany())
                .execute(pdf.getContext().getRequest(), new net.sourceforge.stripes.mock.MockHttpServletResponse());
        assertEquals(przed, tymczasowe.get());
    }

    /** The debtor's title file, as the register keeps it. */
    private static Path plik(int dluznik) {
        // The titles directory comes from the FileUtils bean through CDI.
        return Path.of(CDI.current().select(FileUtils.class).get().getTytulyWykonawczeDirPath(), "tw1_" + dluznik + ".xml");
    }

    /** A registered title of the debtor whose file is the TW-1 template. */
    private static int tytulZPliku(int dluznik) throws Exception {
        Path plik = plik(dluznik);
        Files.createDirectories(plik.getParent());
        // The path is relative to the working directory. REPLACE_EXISTING lets a later copy to the
        // same path overwrite the earlier one.
        Files.copy(Path.of("002_alimenty/src/main/webapp/xml/TYT_1_tt.xml"), plik, StandardCopyOption.REPLACE_EXISTING);
        // Type 1 with number TW/0 and status 01. The generated id becomes the title id.
        return Program.wstaw("insert into tytul_wykonawczy (id_dluznika, nr_tytulu, nazwa_pliku, typ, status) values (?, 'TW/0', ?, 1, '01')",
                dluznik, plik.getFileName().toString());
    }

    private static String html(TytulWykonawczyJednopozycyjnyAction akcja) {
        // Returns null when the event put no HTML into the request.
        return (String) akcja.getContext().getRequest().getAttribute("htmlString");
    }

    /** The action for one event with the form's fields, the webapp's files as Tomcat serves them. */
    private static TytulWykonawczyJednopozycyjnyAction akcja(String zdarzenie, Integer tytul, int dluznik, Map<String, String> pola) throws Exception {
        TytulWykonawczyJednopozycyjnyAction akcja = Dane.akcja(TytulWykonawczyJednopozycyjnyAction.class, "/TytulWykonawczyJednopozycyjny.action");
        // Program.Aplikacja serves the webapp's files to the action, including the XML template
        // and the XSLT.
        akcja.getContext().setServletContext(new Program.Aplikacja());
        akcja.getContext().setEventName(zdarzenie);
        // The edit form posts every field of the title, empty where nothing was typed.
        if (!pola.isEmpty()) {
            // The pattern captures element text that starts with @, letters and an underscore. For
            // example, ">@B_31<" gives "@B_31".
            java.util.regex.Matcher pole = java.util.regex.Pattern.compile(">(@[A-Za-z]+_[^<]+)<")
                    .matcher(Files.readString(Path.of("002_alimenty/src/main/webapp/xml/TYT_1_tt.xml")));
            while (pole.find()) {
                akcja.getContext().getRequest().getParameterMap().put(pole.group(1), new String[] {""});
            }
        }
        // The given fields are put after the empty ones, so a given value overwrites the empty
        // default for the same name.
        pola.forEach((pole, wartosc) -> akcja.getContext().getRequest().getParameterMap().put(pole, new String[] {wartosc}));
        TytulWykonawczy tytulWykonawczy = new TytulWykonawczy();
        // May be null, which makes the action treat the title as new.
        tytulWykonawczy.setId(tytul);
        tytulWykonawczy.setIdDluznika(dluznik);
        tytulWykonawczy.setNazwaPliku("tw1_" + dluznik + ".xml");
        akcja.setTytulWykonawczy(tytulWykonawczy);
        Osoba osoba = new Osoba();
        osoba.setId(dluznik);
        akcja.setOsoba(osoba);
        // preBind comes last, so it sees the posted fields, the title and the debtor.
        akcja.preBind();
        return akcja;
    }
}
