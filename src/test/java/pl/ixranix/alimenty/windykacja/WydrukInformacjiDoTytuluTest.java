/*
 * Checks that the information printout for a TW-1 title is filled from a stored print template.
 * The test writes the title's XML file into the titles directory, inserts a title row that names
 * that file and a template row, then drives the print action. It reads the rendered text back from
 * the session and expects the title number, the debtor's surname and the item amount from the
 * file.
 */
package pl.ixranix.alimenty.windykacja;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import javax.enterprise.inject.spi.CDI;
import javax.xml.bind.JAXB;

import net.sourceforge.stripes.action.ForwardResolution;

import org.joda.time.LocalDate;
import org.junit.jupiter.api.Test;

import pl.ixranix.alimenty.Program;
import pl.ixranix.alimenty.action.windykacja.WydrukInformacjiDoTytuluAction;
import pl.ixranix.alimenty.naleznosci.Dane;
import pl.ixranix.alimenty.utils.FileUtils;
import pl.ixranix.tytulwykonawczy.schema.t20140520.DzialE;
import pl.ixranix.tytulwykonawczy.schema.t20140520.ElementE;
import pl.ixranix.tytulwykonawczy.schema.t20140520.TytulWykonawczy;

/** The information attached to a TW-1 title is printed from its template with the title's debtor and items. */
class WydrukInformacjiDoTytuluTest {

    @Test
    void wydrukZSzablonu() throws Exception {
        int dluznik = Dane.osoba("Kowalski");
        // The row stores only the file name, so the file has to sit in the directory that
        // FileUtils reports; that directory may not exist yet in a fresh test environment.
        Path plik = Path.of(CDI.current().select(FileUtils.class).get().getTytulyWykonawczeDirPath(), "tw1i_" + dluznik + ".xml");
        Files.createDirectories(plik.getParent());
        TytulWykonawczy tytul = new TytulWykonawczy();
        tytul.setDzialE(new DzialE());
        ElementE element = new ElementE();
        element.setID(1);
        // The single item holds 250 for January 2024. The check at the end looks only for "250",
        // so it passes whether the amount is rendered as 250.0 or with a decimal comma.
        element.setKwotaNaleznosciPienieznej(250.0);
        element.setDataOkresNaleznosciOdDnia(new LocalDate(2024, 1, 1));
        element.setDataOkresNaleznosciDoDnia(new LocalDate(2024, 1, 31));
        element.setDataOdKtorejNaliczaSieOdsetki(new LocalDate(2024, 2, 1));
        tytul.getDzialE().getElementE().add(element);
        JAXB.marshal(tytul, plik.toFile());
        int id = Program.wstaw("insert into tytul_wykonawczy (id_dluznika, nr_tytulu, nazwa_pliku, typ, wersja_tytulu_tw1) values (?, 'TW/9', ?, 6, 'TW1_201703')",
                dluznik, plik.getFileName().toString());
        // The template's placeholders cover the title number, the debtor's surname, the item
        // amount and its start date; the assertions check the first three.
        int szablon = Program.wstaw("insert into szablon_wydruku (nazwa, tresc, typ_wzorca) values ('Informacja', ?, 11)",
                "Tytuł ${tytul.nrTytulu}: ${dluznik.nazwisko}, kwota ${kwotaPozycji}, od ${dataOd}");

        WydrukInformacjiDoTytuluAction wydruk = Dane.akcja(WydrukInformacjiDoTytuluAction.class, "/windykacja/WydrukInformacjiDoTytulu.action");
        assertEquals("/jsp/tytulWykonawczy/formularzWydrukuInformacjiDoTW1.jsp", ((ForwardResolution) wydruk.formularz()).getPath());
        // The form has to offer the template that was just inserted, or the print below would use
        // a template the user could not choose.
        assertTrue(wydruk.getSzablony().stream().anyMatch(s -> s.getId() == szablon));
        wydruk.setIdDluznika(dluznik);
        wydruk.setIdTytulu(id);
        wydruk.setIdSzablonu(szablon);
        // drukuj leaves its result in the session attribute "wydruk" rather than in the
        // resolution, so the text is read from there.
        wydruk.drukuj();
        String tekst = (String) wydruk.getContext().getRequest().getSession().getAttribute("wydruk");
        assertTrue(tekst.contains("Tytuł TW/9: Kowalski"), tekst);
        assertTrue(tekst.contains("250"), tekst);
    }
}
