/*
 * Generates a list for a decision of 330 and opens WyplatyWierzycielaAction for the creditor,
 * whose id is passed as osoba.id. After preBind, the handler forwards to the JSP. It leaves the
 * creditor's positions in the request as listaPozycji and their count as ilePozycjiListWyplat.
 */
package pl.ixranix.alimenty.listaWyplat;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Date;
import java.util.List;

import javax.enterprise.inject.spi.CDI;

import net.sourceforge.stripes.action.ForwardResolution;

import org.junit.jupiter.api.Test;

import pl.ixranix.alimenty.action.osoba.WyplatyWierzycielaAction;
import pl.ixranix.alimenty.dao.OsobaDAO;
import pl.ixranix.alimenty.model.Decyzja;
import pl.ixranix.alimenty.model.PozycjaListy;
import pl.ixranix.alimenty.model.enums.StatusDecyzji;
import pl.ixranix.alimenty.wierzyciel.Akcje;
import pl.ixranix.alimenty.wierzyciel.decyzja.DecyzjaTest;

/** Payments made to a creditor are the positions of lists realised in the period. */
class WyplatyWierzycielaTest {

    @Test
    void wyplatyWierzycielaZListZrealizowanych() throws Exception {
        Decyzja decyzja = DecyzjaTest.dodajDecyzjePrzyznajaca(330, StatusDecyzji.PODPISANA,
                new Date(System.currentTimeMillis() - 30L * 24 * 3600 * 1000), "3");
        // The returned list is not kept; the action finds its position through the creditor.
        ListaWyplatTest.generujListe(CDI.current().select(OsobaDAO.class).get().znajdzPoId(decyzja.getIdWierzyciela()).getPesel());

        WyplatyWierzycielaAction akcja = Akcje.akcja(WyplatyWierzycielaAction.class, "/WyplatyWierzyciela.action",
                "osoba.id", decyzja.getIdWierzyciela().toString());
        // preBind is called by hand, as it would run ahead of the handler.
        akcja.preBind();
        assertEquals("/jsp/wierzyciel/wyplatyWierzyciela.jsp", ((ForwardResolution) akcja.wyplatyWierzyciela()).getPath());
        @SuppressWarnings("unchecked")
        List<PozycjaListy> wyplaty = (List<PozycjaListy>) akcja.getContext().getRequest().getAttribute("listaPozycji");
        assertEquals(1, wyplaty.size());
        assertEquals(330.0, wyplaty.get(0).getKwota());
        // The count attribute matches the single position in listaPozycji.
        assertEquals(1, akcja.getContext().getRequest().getAttribute("ilePozycjiListWyplat"));
    }
}
