/*
 * Builds one application with DodawanieWnioskuTest.dodajWniosek and prints its income in two ways.
 * WydrukDochodowZWnioskuAction is driven by the application id, and WydrukDochodyAction by an
 * application object that carries only that id. The test checks each forward path and the totals
 * each action exposes afterwards.
 */
package pl.ixranix.alimenty.wierzyciel.wniosek;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.math.BigDecimal;

import net.sourceforge.stripes.action.ForwardResolution;

import org.junit.jupiter.api.Test;

import pl.ixranix.alimenty.model.Wniosek;
import pl.ixranix.alimenty.wierzyciel.Akcje;

/** The income breakdown of an application with its totals, and its income statement. */
class WydrukDochodowTest {

    @Test
    void wydrukDochodowSumujeZaswiadczenia() throws Exception {
        Wniosek wniosek = DodawanieWnioskuTest.dodajWniosek();
        WydrukDochodowZWnioskuAction wydruk = Akcje.akcja(WydrukDochodowZWnioskuAction.class, "/WydrukDochodowZWniosku.action");
        wydruk.setIdWniosku(wniosek.getId());
        assertEquals("/jsp/wniosek/wydrukDochodowTabela.jsp", ((ForwardResolution) wydruk.drukuj()).getPath());
        // compareTo is used because BigDecimal.equals also compares scale, so 24000 and 24000.00
        // would count as different.
        assertEquals(0, new BigDecimal("24000").compareTo(wydruk.getZasadyOgolneSuma()));
        assertEquals(1, wydruk.getDochodyWniosku().size());

        // The same application's income statement for the creditor (/WydrukDochody.action).
        WydrukDochodyAction zestawienie = Akcje.akcja(WydrukDochodyAction.class, "/WydrukDochody.action");
        // Only the id is set on the new Wniosek, yet one certificate and an income per person are
        // expected back, so the action must load everything else from that id.
        Wniosek doWydruku = new Wniosek();
        doWydruku.setId(wniosek.getId());
        zestawienie.setWniosek(doWydruku);
        assertEquals("/jsp/wniosek/wydrukDochodow.jsp", ((ForwardResolution) zestawienie.drukujDochody()).getPath());
        assertEquals(1, zestawienie.getListaZaswiadczen().size());
        assertEquals(0, new BigDecimal("1000.00").compareTo(zestawienie.getDochod().getDochodNaOsobe()));
    }
}
