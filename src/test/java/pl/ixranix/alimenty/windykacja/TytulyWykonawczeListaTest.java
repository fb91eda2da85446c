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

/** J081: the debtor's executive titles are listed, downloaded and deleted with their file. */
class TytulyWykonawczeListaTest {

    @Test
    void listaPobranieIUsuniecieTytulu() throws Exception {
        int dluznik = Dane.osoba("Dluznik");
        Path plik = Path.of(CDI.current().select(FileUtils.class).get().getTytulyWykonawczeDirPath(), "tw1_" + dluznik + ".odt");
        Files.createDirectories(plik.getParent());
        Files.writeString(plik, "tytul");
        int tytul = Program.wstaw("insert into tytul_wykonawczy (id_dluznika, nr_tytulu, nazwa_pliku, typ, status, format)"
                + " values (?, ?, ?, 6, '01', 'odt')", dluznik, "TW/" + dluznik, plik.getFileName().toString());

        TytulyWykonawczeListaAction lista = akcja(dluznik, "listaTytulowWykonawczych");
        assertEquals("/jsp/tytulWykonawczy/lista.jsp", ((ForwardResolution) lista.listaTytulowWykonawczych()).getPath());
        List<?> pliki = (List<?>) lista.getContext().getRequest().getAttribute("pliki");
        assertEquals("TW/" + dluznik, ((TytulWykonawczy) pliki.get(0)).getNrTytulu());

        TytulyWykonawczeListaAction pobierz = akcja(dluznik, "pobierzPlikOdt");
        pobierz.idTytulu = tytul;
        assertTrue(pobierz.pobierzPlikOdt() instanceof StreamingResolution);

        TytulyWykonawczeListaAction usun = akcja(dluznik, "usunTytulWykonawczy");
        TytulWykonawczy doUsuniecia = new TytulWykonawczy();
        doUsuniecia.setId(tytul);
        usun.setTytulWykonawczy(doUsuniecia);
        usun.usunTytulWykonawczy();
        assertEquals(0, ((Number) Program.wartosc("select count(*) from tytul_wykonawczy where id = ?", tytul)).intValue());
        assertFalse(Files.exists(plik));
    }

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
