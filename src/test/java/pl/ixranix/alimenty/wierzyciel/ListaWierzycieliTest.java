/*
 * Adds a creditor, finds it in the list through a PESEL filter, opens its options page by id, and
 * saves notes that are then read back from the store. The second test marks a debtor in the
 * action's selection map. It checks the redirect to that creditor's JSF debtor list and that the
 * target page uses the debtors controller.
 */
package pl.ixranix.alimenty.wierzyciel;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.enterprise.inject.spi.CDI;

import net.sourceforge.stripes.action.ForwardResolution;
import net.sourceforge.stripes.action.RedirectResolution;

import org.junit.jupiter.api.Test;

import pl.ixranix.alimenty.action.osoba.NotatkiDoWierzycielaAction;
import pl.ixranix.alimenty.action.osoba.WierzycielAction;
import pl.ixranix.alimenty.dao.OsobaDAO;
import pl.ixranix.alimenty.model.Osoba;

/** The creditor list with its filter, the options page and the notes. */
class ListaWierzycieliTest {

    @Test
    void listaFiltrujeOpcjePokazujaANotatkiSieZapisuja() throws Exception {
        Osoba osoba = WierzycielTest.dodajWierzyciela("Zielińska");

        WierzycielAction lista = Akcje.akcja(WierzycielAction.class, "/Klient.action");
        Map<String, Object> filtr = new HashMap<>();
        // The PESEL is random, so the filter should match only this creditor.
        filtr.put("pesel", osoba.getPesel());
        lista.setFiltr(filtr);
        assertEquals("/jsp/wierzyciel/listaWierzycieli.jsp", ((ForwardResolution) lista.lista()).getPath());
        @SuppressWarnings("unchecked")
        List<Osoba> znalezieni = (List<Osoba>) lista.getContext().getRequest().getAttribute("listaWierzycieli");
        assertEquals(1, znalezieni.size());
        assertEquals(osoba.getId(), znalezieni.get(0).getId());

        // osoba.id goes in as a request parameter, and the options event loads the creditor from
        // it.
        WierzycielAction opcje = Akcje.akcja(WierzycielAction.class, "/Klient.action", "osoba.id", osoba.getId().toString());
        assertEquals("/jsp/wierzyciel/wierzycielOpcje.jsp", ((ForwardResolution) opcje.opcje()).getPath());
        assertEquals("Zielińska", opcje.getOsoba().getNazwisko());

        NotatkiDoWierzycielaAction notatki = Akcje.akcja(NotatkiDoWierzycielaAction.class, "/osoba/NotatkiDoWierzyciela.action");
        // The notes action exposes its fields, which are set here directly.
        notatki.idWierzyciela = osoba.getId();
        notatki.notatki = "Wierzyciel prosi o kontakt telefoniczny.";
        // After saving, the redirect leads back to the options page.
        assertTrue(((RedirectResolution) notatki.zapisz()).getUrl(java.util.Locale.getDefault()).contains("opcje"));
        assertEquals(notatki.notatki, CDI.current().select(OsobaDAO.class).get().znajdzPoId(osoba.getId()).getNotatki());
    }

    @Test
    void dodanieDluznikaDoRodzinyWracaDoListyDluznikowWierzyciela() throws Exception {
        Osoba wierzyciel = WierzycielTest.dodajWierzyciela("Rodzinna");
        Osoba dluznik = new Osoba();
        dluznik.setImie("Piotr");
        dluznik.setNazwisko("Rodzinny");
        CDI.current().select(OsobaDAO.class).get().wstaw(dluznik);
        WierzycielAction akcja = Akcje.akcja(WierzycielAction.class, "/Klient.action");
        akcja.setOsoba(wierzyciel);
        // true marks the debtor as selected for adding.
        akcja.getDluznicyMap().put(dluznik.getId(), true);
        RedirectResolution cel = (RedirectResolution) akcja.dodajDluznikaDoRodziny();
        // Locale.ROOT keeps the URL independent of the machine's locale.
        assertEquals("/jsf/wierzyciel/listaDluznikowWierzyciela.xhtml?wierzyciel=" + wierzyciel.getId(), cel.getUrl(java.util.Locale.ROOT));
        // The redirect target must exist and show the controller's debtor list.
        assertTrue(pl.ixranix.alimenty.Strony.tekst(cel.getPath()).contains("dluznicyWierzycielaController.dluznicy"));
    }
}
