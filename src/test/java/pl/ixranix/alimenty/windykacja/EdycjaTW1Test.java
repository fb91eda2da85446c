/*
 * Tests the TW-1 edit action on a title kept as an XML file, with a tytul_wykonawczy row that
 * names the file. The first test writes the file with JAXB and registers it. It then opens the
 * form, posts a new item list, and reads back both the file and the row. The second test adds and
 * removes items on a form that is not tied to a stored title.
 */
package pl.ixranix.alimenty.windykacja;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Files;
import java.nio.file.Path;

import javax.enterprise.inject.spi.CDI;
import javax.xml.bind.JAXB;

import net.sourceforge.stripes.action.ForwardResolution;

import org.joda.time.LocalDate;
import org.junit.jupiter.api.Test;

import pl.ixranix.alimenty.Program;
import pl.ixranix.alimenty.action.windykacja.EdycjaTW1Action;
import pl.ixranix.alimenty.naleznosci.Dane;
import pl.ixranix.alimenty.utils.FileUtils;
import pl.ixranix.tytulwykonawczy.schema.t20140520.DzialE;
import pl.ixranix.tytulwykonawczy.schema.t20140520.ElementE;
import pl.ixranix.tytulwykonawczy.schema.t20140520.TytulWykonawczy;

/** Section E of a TW-1 title is edited; the file keeps the items and the register row their sum and period. */
class EdycjaTW1Test {

    @Test
    void edycjaCzesciE() throws Exception {
        int dluznik = Dane.osoba("Dluznik");
        // The file goes in the directory FileUtils gives for titles and is named from the debtor
        // id; createDirectories creates any missing parent folders.
        Path plik = Path.of(CDI.current().select(FileUtils.class).get().getTytulyWykonawczeDirPath(), "tw1e_" + dluznik + ".xml");
        Files.createDirectories(plik.getParent());
        TytulWykonawczy tytul = new TytulWykonawczy();
        tytul.setDzialE(new DzialE());
        tytul.getDzialE().setRodzajNaleznosciPienieznej("zaliczka alimentacyjna");
        tytul.getDzialE().getElementE().add(element(1, 100.0, new LocalDate(2024, 1, 1), new LocalDate(2024, 1, 31)));
        JAXB.marshal(tytul, plik.toFile());
        // The row stores only the file name, not the full path; the returned row id is what every
        // later request passes as idTytuluZBazy.
        int id = Program.wstaw("insert into tytul_wykonawczy (id_dluznika, nr_tytulu, nazwa_pliku, typ, wersja_tytulu_tw1) values (?, 'TW', ?, 6, 'TW1_201703')",
                dluznik, plik.getFileName().toString());

        EdycjaTW1Action formularz = akcja(id, "formularz");
        assertEquals("/jsp/tytulWykonawczy/tw1Edycja.jsp", ((ForwardResolution) formularz.formularz()).getPath());
        assertEquals(1, formularz.getListaElementowDzialE().size());

        EdycjaTW1Action zapis = akcja(id, "zapisz");
        // The saved file ends with exactly these two items, so the item written earlier is not
        // kept. ID 3 is added before ID 2, yet ID 2 is saved first, so the save reorders the items
        // (by ID or by period start, which agree here).
        zapis.getListaElementowDzialE().add(element(3, 50.5, new LocalDate(2024, 3, 1), new LocalDate(2024, 3, 31)));
        zapis.getListaElementowDzialE().add(element(2, 100.0, new LocalDate(2024, 1, 1), new LocalDate(2024, 1, 31)));
        zapis.zapisz();
        TytulWykonawczy zapisany = JAXB.unmarshal(plik.toFile(), TytulWykonawczy.class);
        assertEquals(2, zapisany.getDzialE().getElementE().size());
        assertEquals(2, zapisany.getDzialE().getElementE().get(0).getID());
        // The row's amount is summed from the saved items, 50.5 + 100.0 = 150.5; it is read as a
        // double and compared with a 0.001 tolerance.
        assertEquals(150.5, ((Number) Program.wartosc("select kwota_naleznosci from tytul_wykonawczy where id = ?", id)).doubleValue(), 0.001);
    }

    @Test
    void nowaPozycjaCzesciE() throws Exception {
        // the form posts the items the title has; an added one takes the number after the highest
        EdycjaTW1Action akcja = Dane.akcja(EdycjaTW1Action.class, "/EdycjaTW1.action");
        akcja.getListaElementowDzialE().add(element(1, 100.0, new LocalDate(2024, 1, 1), new LocalDate(2024, 1, 31)));
        akcja.dodajElementE();
        assertEquals(2, akcja.getListaElementowDzialE().get(1).getID());
        // Removing index 0 drops ID 1 and leaves only ID 2. The next add gets 3, one above the
        // highest ID, whereas counting the items would give 2 again.
        akcja.setIndexElementuDoUsuniecia(0);
        akcja.usunElementE();
        akcja.dodajElementE();
        assertEquals(3, akcja.getListaElementowDzialE().get(1).getID());
    }

    private static ElementE element(int id, double kwota, LocalDate od, LocalDate do_) {
        ElementE element = new ElementE();
        element.setID(id);
        element.setKwotaNaleznosciPienieznej(kwota);
        element.setDataOkresNaleznosciOdDnia(od);
        element.setDataOkresNaleznosciDoDnia(do_);
        return element;
    }

    /**
     * The event name and idTytuluZBazy are put into the mock request before before() is called by
     * hand, so before() sees which title and event it handles.
     */
    private static EdycjaTW1Action akcja(int id, String zdarzenie) throws Exception {
        EdycjaTW1Action akcja = Dane.akcja(EdycjaTW1Action.class, "/EdycjaTW1.action");
        akcja.getContext().setEventName(zdarzenie);
        akcja.getContext().getRequest().getParameterMap().put("idTytuluZBazy", new String[] {String.valueOf(id)});
        akcja.before();
        return akcja;
    }
}
