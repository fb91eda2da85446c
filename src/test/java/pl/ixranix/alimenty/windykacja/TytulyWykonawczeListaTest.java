/*
 * Tests the list of a debtor's executive titles: listing, downloading and deleting one, each
 * through a freshly prepared Stripes action. It also checks which TW-1 versions are offered the
 * edit and print links. For that, the conditions are taken from the page sources and evaluated
 * with an ELProcessor against a title of each version.
 */
package pl.ixranix.alimenty.windykacja;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import javax.enterprise.inject.spi.CDI;

import net.sourceforge.stripes.action.ForwardResolution;
import net.sourceforge.stripes.action.StreamingResolution;

import org.junit.jupiter.api.Test;

import pl.ixranix.alimenty.Program;
import pl.ixranix.alimenty.action.windykacja.TytulyWykonawczeListaAction;
import pl.ixranix.alimenty.model.Osoba;
import pl.ixranix.alimenty.model.tytulWykonawczy.TytulWykonawczy;
import pl.ixranix.alimenty.naleznosci.Dane;
import pl.ixranix.alimenty.utils.FileUtils;

/** The debtor's executive titles are listed, downloaded and deleted with their file. */
class TytulyWykonawczeListaTest {

    @Test
    void listaPobranieIUsuniecieTytulu() throws Exception {
        int dluznik = Dane.osoba("Dluznik");
        // A plain text file with the .odt extension stands in the titles directory for the title.
        // The row records format odt and type 6.
        Path plik = Path.of(CDI.current().select(FileUtils.class).get().getTytulyWykonawczeDirPath(), "tw1_" + dluznik + ".odt");
        Files.createDirectories(plik.getParent());
        Files.writeString(plik, "tytul");
        int tytul = Program.wstaw("insert into tytul_wykonawczy (id_dluznika, nr_tytulu, nazwa_pliku, typ, status, format)"
                + " values (?, ?, ?, 6, '01', 'odt')", dluznik, "TW/" + dluznik, plik.getFileName().toString());

        TytulyWykonawczeListaAction lista = akcja(dluznik, "listaTytulowWykonawczych");
        assertEquals("/jsp/tytulWykonawczy/lista.jsp", ((ForwardResolution) lista.listaTytulowWykonawczych()).getPath());
        List<?> pliki = (List<?>) lista.getContext().getRequest().getAttribute("pliki");
        // Only the first list entry is checked, which relies on the new debtor having this one
        // title.
        assertEquals("TW/" + dluznik, ((TytulWykonawczy) pliki.get(0)).getNrTytulu());

        TytulyWykonawczeListaAction pobierz = akcja(dluznik, "pobierzPlikOdt");
        // idTytulu is set directly on the action's field, not through a request parameter.
        pobierz.idTytulu = tytul;
        assertTrue(pobierz.pobierzPlikOdt() instanceof StreamingResolution);

        TytulyWykonawczeListaAction usun = akcja(dluznik, "usunTytulWykonawczy");
        TytulWykonawczy doUsuniecia = new TytulWykonawczy();
        doUsuniecia.setId(tytul);
        usun.setTytulWykonawczy(doUsuniecia);
        // Deleting must remove both the register row and the file on disk.
        usun.usunTytulWykonawczy();
        assertEquals(0, ((Number) Program.wartosc("select count(*) from tytul_wykonawczy where id = ?", tytul)).intValue());
        assertFalse(Files.exists(plik));
    }

    /**
     * A TW1_201703 title (written by the title service in the newer schema) is offered no Edytuj, Drukuj or PDF, which read
     * the older one, on the JSF list nor on lista.jsp; an older TW-1 keeps them. Conditions read as the pages' EL reads them.
     */
    @Test
    void tytul2017BezLinkowStaregoSchematu() throws Exception {
        // Runs once for every value of the enum. Only TW1 counts as the old schema.
        for (TytulWykonawczy.WersjaTytuluTW1 wersja : TytulWykonawczy.WersjaTytuluTW1.values()) {
            TytulWykonawczy tytul = new TytulWykonawczy();
            tytul.setTyp(pl.ixranix.alimenty.model.enums.TypTytyluWykonawczego.JEDNOPOZYCYJNY_GLOWNA);
            tytul.setWersjaTytuluTW1(wersja);
            javax.el.ELProcessor el = new javax.el.ELProcessor();
            // Bound as "t", so the pages' conditions must name the title t to evaluate here.
            el.defineBean("t", tytul);
            boolean stary = wersja == TytulWykonawczy.WersjaTytuluTW1.TW1;
            // Captures a link's rendered expression without #{} and its body. DOTALL plus the
            // tempered dot stop each body at the first closing tag, even across lines.
            java.util.regex.Matcher link = java.util.regex.Pattern.compile("<h:outputLink rendered=\"#\\{([^\"]*)}\"[^>]*>((?:(?!</h:outputLink>).)*)</h:outputLink>",
                    java.util.regex.Pattern.DOTALL).matcher(pl.ixranix.alimenty.Strony.tekst("/jsf/dluznik/windykacja/listaTytulowWykonawczych.xhtml"));
            int linki = 0;
            while (link.find()) {
                // Only links whose body ends with Edytuj, Drukuj or PDF are checked.
                if (link.group(2).matches("(?s).*(Edytuj|Drukuj|PDF)")) {
                    // The rendered condition must evaluate to true only for the old TW1 version.
                    assertEquals(stary, el.eval(link.group(1)), link.group());
                    linki++;
                }
            }
            // Exactly three such links must be found, so a renamed or lost link fails the test
            // instead of being skipped.
            assertEquals(3, linki);
            // lista.jsp: the links stand in the c:choose's c:otherwise, written when no c:when holds
            java.util.regex.Matcher kiedy = java.util.regex.Pattern.compile("<c:when test=\"\\$\\{([^}]*)}\">")
                    .matcher(pl.ixranix.alimenty.Strony.tekst("/jsp/tytulWykonawczy/lista.jsp"));
            boolean inna = false;
            while (kiedy.find()) {
                // Any true c:when means the c:otherwise with the links is not written. The cast
                // fails if a condition does not evaluate to a Boolean.
                inna |= (Boolean) el.eval(kiedy.group(1));
            }
            assertEquals(stary, !inna);
        }
    }

    /**
     * Prepares a list action for one event and one debtor, with preBind already run.
     */
    private static TytulyWykonawczeListaAction akcja(int dluznik, String zdarzenie) throws Exception {
        TytulyWykonawczeListaAction akcja = Dane.akcja(TytulyWykonawczeListaAction.class, "/TytulyWykonawczeLista.action");
        akcja.getContext().setEventName(zdarzenie);
        Osoba osoba = new Osoba();
        osoba.setId(dluznik);
        akcja.setOsoba(osoba);
        akcja.preBind();
        return akcja;
    }
}
