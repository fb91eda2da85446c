/*
 * Tests the TW-4 title action's Stripes events against a title file copied from the template and a
 * matching row in tytul_wykonawczy. Each test gets a debtor from Dane.osoba, and tytulZPliku
 * copies the template to the path plik builds and inserts the row. For each event, akcja makes a
 * fresh action with the posted fields, the title and the debtor already set and preBind already
 * run. The checks read the forwarded JSP path, the HTML the action leaves in the request, the XML
 * written back to the file and the register row.
 */
package pl.ixranix.alimenty.windykacja;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.Map;

import javax.enterprise.inject.spi.CDI;
import javax.xml.bind.JAXB;

import net.sourceforge.stripes.action.ForwardResolution;

import org.junit.jupiter.api.Test;

import pl.ixranix.alimenty.Program;
import pl.ixranix.alimenty.action.windykacja.TytulWykonawczyCzteropozycyjnyAction;
import pl.ixranix.alimenty.model.Osoba;
import pl.ixranix.alimenty.model.tytulWykonawczy.TytulWykonawczy;
import pl.ixranix.alimenty.naleznosci.Dane;
import pl.ixranix.alimenty.tytul4.TytulWykonawczy4;
import pl.ixranix.alimenty.utils.FileUtils;

/** A TW-4 title is edited from its file, saved back to XML and printed; a bad amount is refused. */
class TytulWykonawczyCzteropozycyjnyTest {

    @Test
    void edycjaZapisIWydrukTytulu() throws Exception {
        // The debtor's id is part of the title file's name (tw4_<id>.xml), so debtors with
        // different ids get separate files in the shared titles directory.
        int dluznik = Dane.osoba("Dluznik");
        Path plik = plik(dluznik);
        int tytul = tytulZPliku(dluznik);

        // No fields are posted, so the edit form must come from the title's file alone and must
        // still offer item B_31 as an input name.
        TytulWykonawczyCzteropozycyjnyAction edycja = akcja("edytujPlik", tytul, dluznik, Map.of());
        assertEquals("/jsp/tytulWykonawczy/tytulWykonawczy4Edycja.jsp", ((ForwardResolution) edycja.edytujPlik()).getPath());
        assertTrue(html(edycja).contains("name=\"@B_31\""), html(edycja));

        // An amount without a decimal part must be refused. The action stays on the edit page and
        // reports the error under B_33, the field name without its leading @.
        TytulWykonawczyCzteropozycyjnyAction zlaKwota = akcja("pobierzXml", tytul, dluznik, Map.of("@B_33", "100"));
        assertEquals("/jsp/tytulWykonawczy/tytulWykonawczy4Edycja.jsp", ((ForwardResolution) zlaKwota.pobierzXml()).getPath());
        assertTrue(((Map<?, ?>) zlaKwota.getContext().getRequest().getAttribute("bledyWalidacjiStripes")).containsKey("B_33"));

        // Fields with @ are the title's items and the one with $ is a header value, here the title
        // number. B_43, B_53 and B_63 are posted empty, as the form would post them.
        TytulWykonawczyCzteropozycyjnyAction zapis = akcja("pobierzXml", tytul, dluznik,
                Map.of("@B_31", "świadczenia z funduszu alimentacyjnego", "@B_33", "100,50", "@B_43", "", "@B_53", "", "@B_63", "",
                        "$numerTytuluWykonaw", "TW/7"));
        zapis.pobierzXml();
        // Reading the file back through JAXB checks the XML that was written, not only the
        // register row.
        TytulWykonawczy4 zapisany = JAXB.unmarshal(plik.toFile(), TytulWykonawczy4.class);
        assertEquals("TW/7", zapisany.getNaglowek().getNumerTytuluWykonawczego());
        assertEquals("TW/7", Program.wartosc("select nr_tytulu from tytul_wykonawczy where id = ?", tytul));
        // "100,50" is written with a decimal comma and must reach the register as 100.5. The
        // column is read as any Number, hence the tolerance.
        assertEquals(100.5, ((Number) Program.wartosc("select kwota_naleznosci from tytul_wykonawczy where id = ?", tytul)).doubleValue(), 0.001);

        // The new title's form writes out the debtor, the kind and the proposed file name itself (a Stripes
        // input tag would take the new title's still empty property instead, and the title was saved for no debtor).
        for (String strona : java.util.List.of("/jsp/tytulWykonawczy/tytulWykonawczy4Edycja.jsp", "/jsp/tytulWykonawczy/tytulWykonawczy1Edycja.jsp")) {
            // These checks read the JSP source, not a rendered page. Each value attribute must
            // open an EL expression.
            String tresc = pl.ixranix.alimenty.Strony.tekst(strona);
            assertTrue(tresc.contains("<input type=\"hidden\" name=\"tytulWykonawczy.idDluznika\" value=\"${"), strona);
            assertTrue(tresc.contains("<input type=\"text\" name=\"tytulWykonawczy.nazwaPliku\" value=\"${"), strona);
        }
        assertTrue(pl.ixranix.alimenty.Strony.tekst("/jsp/tytulWykonawczy/tytulWykonawczy4Edycja.jsp")
                .contains("<input type=\"hidden\" name=\"tytulWykonawczy.typ\" value=\"CZTEROPOZYCYJNY\"/>"));
        // A new title keeps the number typed on its form.
        TytulWykonawczyCzteropozycyjnyAction nowy = akcja("pobierzXml", tytul, dluznik, Map.of("@B_33", "200,00", "@B_43", "", "@B_53", "", "@B_63", ""));
        nowy.getTytulWykonawczy().setId(null);
        nowy.getTytulWykonawczy().setNrTytulu("TW4/R/" + dluznik);
        nowy.getTytulWykonawczy().setNazwaPliku("tw4_nowy_" + dluznik + ".xml");
        nowy.pobierzXml();
        assertEquals("TW4/R/" + dluznik, Program.wartosc("select nr_tytulu from tytul_wykonawczy where nazwa_pliku = ?", "tw4_nowy_" + dluznik + ".xml"));

        // The print must show the item text saved above, so the print reads the updated file.
        TytulWykonawczyCzteropozycyjnyAction wydruk = akcja("drukujZPliku", tytul, dluznik, Map.of());
        assertEquals("/jsp/tytulWykonawczy/tytulWykonawczy4Wydruk.jsp", ((ForwardResolution) wydruk.drukujZPliku()).getPath());
        assertTrue(html(wydruk).contains("świadczenia z funduszu alimentacyjnego"));
    }

    @Test
    void nieudanyZapisTytulu() throws Exception {
        int dluznik = Dane.osoba("Dluznik");
        Path plik = plik(dluznik);
        int tytul = tytulZPliku(dluznik);
        // a number longer than the register's column: the update fails, the title keeps its file and the user the form
        TytulWykonawczyCzteropozycyjnyAction zapis = akcja("pobierzXml", tytul, dluznik,
                Map.of("@B_33", "100,50", "@B_43", "", "@B_53", "", "@B_63", "", "$numerTytuluWykonaw", "TW/".repeat(17)));
        // Here a failed update sends the user back to the edit page instead of throwing. The
        // register keeps the number TW/0 that tytulZPliku inserted. "TW/".repeat(17) is 51
        // characters long.
        assertEquals("/jsp/tytulWykonawczy/tytulWykonawczy4Edycja.jsp", ((ForwardResolution) zapis.pobierzXml()).getPath());
        assertTrue(Files.exists(plik));
        assertEquals("TW/0", Program.wartosc("select nr_tytulu from tytul_wykonawczy where id = ?", tytul));
    }

    @Test
    void wydrukPdfNieZostawiaPlikowTymczasowych() throws Exception {
        int dluznik = Dane.osoba("Dluznik");
        int tytul = tytulZPliku(dluznik);
        // the edit form posts every item of the title, the ones left empty too
        Map<String, String> pola = new java.util.HashMap<>();
        // The pattern takes @ followed by word characters, so every item name in the template is
        // posted empty before B_33 and the issue date are set.
        java.util.regex.Matcher pole = java.util.regex.Pattern.compile("@\\w+").matcher(Files.readString(plik(dluznik)));
        while (pole.find()) {
            pola.put(pole.group(), "");
        }
        pola.put("@B_33", "100,50");
        pola.put("$dataWystawienia", "06-05-2024");
        akcja("pobierzXml", tytul, dluznik, pola).pobierzXml();
        pl.ixranix.alimenty.action.windykacja.pdf.TytulWykonawczyCzteropozycyjnyWydrukPDFAction pdf = Dane.akcja(
                pl.ixranix.alimenty.action.windykacja.pdf.TytulWykonawczyCzteropozycyjnyWydrukPDFAction.class, "/TytulWykonawczyCzteropozycyjnyWydrukPDF.action");
        TytulWykonawczy doWydruku = new TytulWykonawczy();
        doWydruku.setId(tytul);
        pdf.setTytulWykonawczy(doWydruku);
        // Counts the files in the titles directory whose names start with tyt_Wypelniony. The
        // counts before and after the print must match.
        java.util.function.Supplier<Long> tymczasowe = () -> java.util.Arrays.stream(plik(dluznik).getParent().toFile().list())
                .filter(n -> n.startsWith("tyt_Wypelniony")).count();
        long przed = tymczasowe.get();
        ((net.sourceforge.stripes.action.StreamingResolution) pdf.drukujTytulLacznieZZobowiazany())
                .execute(pdf.getContext().getRequest(), new net.sourceforge.stripes.mock.MockHttpServletResponse());
        assertEquals(przed, tymczasowe.get());
    }

    /** The debtor's title file, as the register keeps it. */
    private static Path plik(int dluznik) {
        // FileUtils is looked up through CDI, so a CDI container must be running when these
        // helpers are called.
        return Path.of(CDI.current().select(FileUtils.class).get().getTytulyWykonawczeDirPath(), "tw4_" + dluznik + ".xml");
    }

    /** A registered title of the debtor whose file is the TW-4 template. */
    private static int tytulZPliku(int dluznik) throws Exception {
        Path plik = plik(dluznik);
        Files.createDirectories(plik.getParent());
        // The template path is relative to the working directory, so the tests must run from the
        // directory that contains 002_alimenty. REPLACE_EXISTING lets a later copy to the same
        // path overwrite the earlier one.
        Files.copy(Path.of("002_alimenty/src/main/webapp/xml/TYT_4_tt.xml"), plik, StandardCopyOption.REPLACE_EXISTING);
        // The row has type 3, number TW/0 and status 01. The value Program.wstaw returns is used
        // as the title's id.
        return Program.wstaw("insert into tytul_wykonawczy (id_dluznika, nr_tytulu, nazwa_pliku, typ, status) values (?, 'TW/0', ?, 3, '01')",
                dluznik, plik.getFileName().toString());
    }

    private static String html(TytulWykonawczyCzteropozycyjnyAction akcja) {
        // The action leaves its generated HTML in the htmlString request attribute. The result is
        // null if the event set none.
        return (String) akcja.getContext().getRequest().getAttribute("htmlString");
    }

    /** The action for one event with the form's fields, the webapp's files as Tomcat serves them. */
    private static TytulWykonawczyCzteropozycyjnyAction akcja(String zdarzenie, int tytul, int dluznik, Map<String, String> pola) throws Exception {
        // Program.Aplikacja as the servlet context lets the action resolve the webapp's files. The
        // event name chooses which handler the action is prepared for.
        TytulWykonawczyCzteropozycyjnyAction akcja = Dane.akcja(TytulWykonawczyCzteropozycyjnyAction.class, "/TytulWykonawczyCzteropozycyjny.action");
        akcja.getContext().setServletContext(new Program.Aplikacja());
        akcja.getContext().setEventName(zdarzenie);
        // Every value is posted as a one-element array, as a servlet request holds parameters.
        pola.forEach((pole, wartosc) -> akcja.getContext().getRequest().getParameterMap().put(pole, new String[] {wartosc}));
        TytulWykonawczy tytulWykonawczy = new TytulWykonawczy();
        tytulWykonawczy.setId(tytul);
        tytulWykonawczy.setIdDluznika(dluznik);
        // The file name matches plik, so the action and the test look at the same file.
        tytulWykonawczy.setNazwaPliku("tw4_" + dluznik + ".xml");
        akcja.setTytulWykonawczy(tytulWykonawczy);
        Osoba osoba = new Osoba();
        osoba.setId(dluznik);
        akcja.setOsoba(osoba);
        // preBind runs last, after the fields, the title and the debtor are in place.
        akcja.preBind();
        return akcja;
    }
}
