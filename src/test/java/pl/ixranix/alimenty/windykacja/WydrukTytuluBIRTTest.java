/*
 * Checks the BIRT printout of a TW-1 title in the 2016-09-01 schema. The title is marshalled to
 * XML in the titles directory, registered in tytul_wykonawczy, and printed as HTML by executing
 * the action's streaming resolution into a mock response. The same test evaluates the list page's
 * rendering condition for the print link against two title kinds, and checks that the format "xls"
 * produces a global validation error before any print.
 */
package pl.ixranix.alimenty.windykacja;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.Locale;

import javax.enterprise.inject.spi.CDI;
import javax.xml.bind.JAXB;

import net.sourceforge.stripes.action.StreamingResolution;
import net.sourceforge.stripes.mock.MockHttpServletResponse;
import net.sourceforge.stripes.validation.ValidationErrors;

import org.junit.jupiter.api.Test;

import pl.ixranix.alimenty.Program;
import pl.ixranix.alimenty.action.windykacja.WydrukTytuluBIRTAction;
import pl.ixranix.alimenty.naleznosci.Dane;
import pl.ixranix.alimenty.utils.FileUtils;
import pl.ixranix.tytulwykonawczy.schema.t20160901.DanePodstawowe;
import pl.ixranix.tytulwykonawczy.schema.t20160901.DzialA;
import pl.ixranix.tytulwykonawczy.schema.t20160901.TytulWykonawczy;

/** A TW-1 title saved as the title service writes it is printed by the BIRT design of its version; a bad format is refused. */
class WydrukTytuluBIRTTest {

    @Test
    void wydrukTytuluZPliku() throws Exception {
        int dluznik = Dane.osoba("DluznikBIRT");
        TytulWykonawczy tytul = new TytulWykonawczy();
        tytul.setDanePodstawowe(new DanePodstawowe());
        // The number embeds this debtor's id, and the HTML check looks for exactly that string, so
        // output from another title would not match.
        tytul.getDanePodstawowe().setNumerTytulu("TW/B/" + dluznik);
        tytul.setDzialA(new DzialA());
        tytul.getDzialA().setNazwisko("Kowalski");
        File plik = new File(CDI.current().select(FileUtils.class).get().getTytulyWykonawczeFilePath("birt_" + dluznik + ".xml"));
        Files.createDirectories(plik.getParentFile().toPath());
        // The row below refers to this file by its bare name, as the title service stores it, and
        // the action resolves the name against the same directory.
        JAXB.marshal(tytul, plik);
        int id = Program.wstaw("insert into tytul_wykonawczy (id_dluznika, nr_tytulu, nazwa_pliku, typ, status, wersja_tytulu_tw1) values (?, ?, ?, 1, '01', 'TW1_201703')",
                dluznik, "TW/B/" + dluznik, plik.getName());

        WydrukTytuluBIRTAction wydruk = akcja(id, "html");
        // This selects the copy for the obligated party; the HTML check expects its marker
        // "egzemplarz dla zobowiązanego".
        wydruk.setDlaZobowiazanego(true);
        // drukuj only returns a StreamingResolution; nothing is written until it is executed, and
        // the mock response collects the output for reading as a string.
        MockHttpServletResponse odpowiedz = new MockHttpServletResponse();
        ((StreamingResolution) wydruk.drukuj()).execute(wydruk.getContext().getRequest(), odpowiedz);
        String html = odpowiedz.getOutputString();
        assertTrue(html.contains("TW/B/" + dluznik) && html.contains("Kowalski") && html.contains("egzemplarz dla zobowiązanego"), html);

        // the debtor's title list offers this print for TW-1 titles (the designs are TW-1's), not for TW-4 ones
        assertTrue(wydrukBirtNaLiscie(pl.ixranix.alimenty.model.enums.TypTytyluWykonawczego.JEDNOPOZYCYJNY_GLOWNA));
        assertEquals(false, wydrukBirtNaLiscie(pl.ixranix.alimenty.model.enums.TypTytyluWykonawczego.CZTEROPOZYCYJNY));

        WydrukTytuluBIRTAction zlyFormat = akcja(id, "xls");
        ValidationErrors bledy = new ValidationErrors();
        // Validation runs on its own here, without drukuj; "xls" is refused with the global
        // message compared below.
        zlyFormat.sprawdzPrzedWydrukiem(bledy);
        assertEquals("Niepoprawny format wydruku", bledy.get(ValidationErrors.GLOBAL_ERROR).get(0).getMessage(Locale.getDefault()));
    }

    /** Whether the title list page renders the BIRT print link for a title of the kind, its condition read as Facelets reads it. */
    private static boolean wydrukBirtNaLiscie(pl.ixranix.alimenty.model.enums.TypTytyluWykonawczego typ) throws Exception {
        // The group captures the rendered attribute of the first outputLink whose target is the
        // BIRT action; a different attribute order or target on the page would leave find() false.
        java.util.regex.Matcher link = java.util.regex.Pattern.compile("<h:outputLink rendered=\"([^\"]*)\" value=\"#\\{request.contextPath}/WydrukTytuluBIRT.action\">")
                .matcher(pl.ixranix.alimenty.Strony.tekst("/jsf/dluznik/windykacja/listaTytulowWykonawczych.xhtml"));
        assertTrue(link.find());
        pl.ixranix.alimenty.model.tytulWykonawczy.TytulWykonawczy tytul = new pl.ixranix.alimenty.model.tytulWykonawczy.TytulWykonawczy();
        tytul.setTyp(typ);
        // The captured condition names the title "t", the name the bean is defined under. If the
        // expression evaluated to null, the unboxing on return would throw.
        javax.el.ELProcessor el = new javax.el.ELProcessor();
        el.defineBean("t", tytul);
        return (Boolean) el.getELManager().getExpressionFactory().createValueExpression(el.getELManager().getELContext(), link.group(1), Boolean.class)
                .getValue(el.getELManager().getELContext());
    }

    /**
     * Builds the action for a title id and a print format only; neither validation nor the print
     * is run here.
     */
    private static WydrukTytuluBIRTAction akcja(int id, String format) throws Exception {
        WydrukTytuluBIRTAction akcja = Dane.akcja(WydrukTytuluBIRTAction.class, "/WydrukTytuluBIRT.action");
        akcja.setIdTytulu(id);
        akcja.setFormat(format);
        return akcja;
    }
}
