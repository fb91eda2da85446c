/*
 * Checks the applications list action. An application is created through the shared helper, and
 * the action gets a creditor carrying only that application's creditor id. The test then asserts
 * the forward, the request's list of applications, and the map that turns a status value into its
 * display name.
 */
package pl.ixranix.alimenty.wierzyciel.wniosek;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;
import java.util.Map;

import net.sourceforge.stripes.action.ForwardResolution;

import org.junit.jupiter.api.Test;

import pl.ixranix.alimenty.action.wniosek.ListaWnioskowAction;
import pl.ixranix.alimenty.model.Osoba;
import pl.ixranix.alimenty.model.Wniosek;
import pl.ixranix.alimenty.wierzyciel.Akcje;

/** The creditor's applications with their status named from the dictionary. */
class ListaWnioskowTest {

    @Test
    void listaPokazujeWnioskiWierzyciela() throws Exception {
        Wniosek wniosek = DodawanieWnioskuTest.dodajWniosek();
        ListaWnioskowAction akcja = Akcje.akcja(ListaWnioskowAction.class, "/ListaWnioskow.action");
        Osoba wierzyciel = new Osoba();
        // Only the id is filled, and the assertions below rely on the action finding the
        // application from it alone.
        wierzyciel.setId(wniosek.getIdWierzyciela());
        akcja.setOsoba(wierzyciel);
        assertEquals("/jsp/wniosek/listaWnioskow.jsp", ((ForwardResolution) akcja.lista()).getPath());
        @SuppressWarnings("unchecked")
        List<Wniosek> lista = (List<Wniosek>) akcja.getContext().getRequest().getAttribute("listaWnioskow");
        assertEquals(1, lista.size());
        assertEquals(wniosek.getNr(), lista.get(0).getNr());
        @SuppressWarnings("unchecked")
        Map<String, String> statusy = (Map<String, String>) akcja.getContext().getRequest().getAttribute("mapaStatusWniosku");
        // The map is keyed by status value, so the application's stored status looks up the name
        // shown on the list.
        assertEquals("zarejestrowany do uzupełnienia danych", statusy.get(lista.get(0).getStatus()));
    }
}
