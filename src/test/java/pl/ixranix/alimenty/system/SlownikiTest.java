/*
 * Creates a local dictionary through the DAO, then adds, refuses and removes its words through the
 * JSF controllers, guided by the page parameters 'slownik' and 'slowo'. A mapping to a central
 * dictionary is set with plain SQL to check what the edit page offers. The Stripes action then
 * lists the dictionaries and prints the words that remain.
 */
package pl.ixranix.alimenty.system;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Date;
import java.util.List;
import java.util.Map;

import javax.enterprise.inject.spi.CDI;

import net.sourceforge.stripes.action.ForwardResolution;

import org.junit.jupiter.api.Test;

import pl.ixranix.alimenty.Program;
import pl.ixranix.alimenty.StronaJsf;
import pl.ixranix.alimenty.action.system.SlownikAction;
import pl.ixranix.alimenty.dao.SlownikDAO;
import pl.ixranix.alimenty.model.Slownik;
import pl.ixranix.alimenty.model.Slowo;
import pl.ixranix.alimenty.model.enums.TypSlownika;

/** Local dictionaries, their words added, checked and removed; the lists and the print. */
class SlownikiTest {

    @Test
    void pozycjeSlownikaLokalnegoDostajaKolejneKodyIDajaSieUsunac() throws Exception {
        Program.zaloguj("admin", "admin123");
        Slownik slownik = new Slownik();
        slownik.setNazwa("TEST_" + System.nanoTime());
        slownik.setPelnaNazwa("Słownik testowy");
        slownik.setTypSlownika(TypSlownika.LOKALNY);
        CDI.current().select(SlownikDAO.class).get().wstaw(slownik);

        try (StronaJsf strona = new StronaJsf()) {
            // The page parameter names the dictionary the position controllers below work on; each
            // save's redirect carries the same id back.
            strona.parametr("slownik", slownik.getId());
            ListaSlownikowLokalnychController slowniki = Program.utworz(ListaSlownikowLokalnychController.class);
            assertTrue(slowniki.getSlowniki().stream().anyMatch(s -> s.getId().equals(slownik.getId())));
            assertTrue(slowniki.getSlowniki().stream().noneMatch(s -> s.getNazwa().equals("KOD_SPOSOBU_WYPLATY")));

            for (String tekst : List.of("pierwsza", "druga")) {
                assertEquals("/jsf/system/slowniki/listaPozycjiSlownikaLokalnego.xhtml?faces-redirect=true&slownik=" + slownik.getId(),
                        zapisz(strona, tekst, null, null));
            }
            // 'Data do' before 'data od' is refused and nothing is saved.
            assertNull(zapisz(strona, "trzecia", new Date(200000000000L), new Date(100000000000L)));
            assertEquals("'Data do' nie może być wcześniejsza niż 'data od'", strona.komunikat());

            ListaPozycjiSlownikaLokalnegoController pozycje = pozycje(slownik);
            // Codes are given in save order as three-digit, zero-padded numbers: the first word
            // saved gets 001, the second 002, and the refused third gets none.
            assertEquals(List.of("001", "002"), pozycje.getSlowa().stream().map(Slowo::getKod).toList());
            pozycje.usun(pozycje.getSlowa().get(0));
            // A fresh controller reads the list again, so after 001 is deleted the first word is
            // the one saved second.
            Slowo druga = pozycje(slownik).getSlowa().get(0);
            assertEquals("druga", druga.getTekst());

            // Its edit page offers again the central dictionary's word the position is mapped to.
            String centralny = "C_" + System.nanoTime();
            int idCentralnego = Program.wstaw("insert into slownik (nazwa, pelna_nazwa, typ_slownika) values (?, 'Centralny', 2)", centralny);
            Program.wartosc("insert into slowo (id_slownika, kod, tekst) values (?, 'A1', 'centralna')", idCentralnego);
            // The mapping is stored on the local word as the central dictionary's name and the
            // word's code, which lets the edit page look up that dictionary's words.
            Program.wartosc("update slowo set nazwa_slownika_mapowanie = ?, kod_slowa_mapowanie = 'A1' where id = ?", centralny, druga.getId());
            strona.parametr("slowo", druga.getId());
            PozycjaSlownikaLokalnegoController edycja = Program.utworz(PozycjaSlownikaLokalnegoController.class);
            assertEquals(List.of("A1"), edycja.getSlowaSlownikaCentralnego().stream().map(Slowo::getKod).toList());
        }

        SlownikAction lista = Akcje.akcja(SlownikAction.class, "lista");
        assertEquals("/jsp/system/listaSlownikow.jsp", ((ForwardResolution) lista.lista()).getPath());
        assertTrue(lista.getListaSlownikow().stream().anyMatch(s -> s.getId().equals(slownik.getId())));
        SlownikAction wydruk = Akcje.akcja(SlownikAction.class, "drukujSlowaSlownika");
        wydruk.setIdSlownika(slownik.getId());
        // Of the three words tried, one was refused and one deleted, so the print gets one word in
        // its 'slowa' request attribute.
        wydruk.drukujSlowaSlownika();
        assertEquals(1, ((List<?>) wydruk.getContext().getRequestAttribute("slowa")).size());
    }

    /**
     * Clears the page so no earlier message is left, then fills a new position controller and
     * returns its outcome, which is null when the save is refused.
     */
    private static String zapisz(StronaJsf strona, String tekst, Date od, Date doDnia) throws Exception {
        strona.wyczysc();
        PozycjaSlownikaLokalnegoController pozycja = Program.utworz(PozycjaSlownikaLokalnegoController.class);
        pozycja.getSlowo().setTekst(tekst);
        pozycja.getSlowo().setWaznoscOd(od);
        pozycja.getSlowo().setWaznoscDo(doDnia);
        return pozycja.zapisz();
    }

    /**
     * Builds a new list controller on each call so the words are read again after a change.
     */
    private static ListaPozycjiSlownikaLokalnegoController pozycje(Slownik slownik) throws Exception {
        return Program.utworz(ListaPozycjiSlownikaLokalnegoController.class);
    }
}
