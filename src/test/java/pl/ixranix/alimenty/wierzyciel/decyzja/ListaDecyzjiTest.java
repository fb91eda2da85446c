/*
 * Drives two Stripes actions built by Akcje.akcja for a decision added with amount 500.
 * DecyzjaAction.lista forwards to the decision list JSP and leaves the creditor's decisions and a
 * status-name map as request attributes. ListaSwiadczenDecyzji.listaSwiadczen forwards to the
 * benefits JSP with the decision's benefits as the "swiadczenia" attribute. The test reads those
 * attributes back from each action's request.
 */
package pl.ixranix.alimenty.wierzyciel.decyzja;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.util.List;
import java.util.Map;

import net.sourceforge.stripes.action.ForwardResolution;

import org.junit.jupiter.api.Test;

import pl.ixranix.alimenty.action.decyzja.wierzyciel.wsSwiadczenia.DecyzjaAction;
import pl.ixranix.alimenty.action.decyzja.wierzyciel.wsSwiadczenia.ListaSwiadczenDecyzji;
import pl.ixranix.alimenty.model.Decyzja;
import pl.ixranix.alimenty.model.Osoba;
import pl.ixranix.alimenty.model.Swiadczenie;
import pl.ixranix.alimenty.wierzyciel.Akcje;

/** The creditor's decisions with their status named, and a decision's benefits. */
class ListaDecyzjiTest {

    @Test
    void listaDecyzjiISwiadczenDecyzji() throws Exception {
        Decyzja decyzja = DecyzjaTest.dodajDecyzjePrzyznajaca(500);

        DecyzjaAction lista = Akcje.akcja(DecyzjaAction.class, "/Decyzja.action");
        // The list action needs only the creditor's id, so an Osoba with just the id set is
        // enough.
        Osoba wierzyciel = new Osoba();
        wierzyciel.setId(decyzja.getIdWierzyciela());
        lista.setOsoba(wierzyciel);
        assertEquals("/jsp/decyzja/listaDecyzji.jsp", ((ForwardResolution) lista.lista()).getPath());
        @SuppressWarnings("unchecked")
        List<Decyzja> decyzje = (List<Decyzja>) lista.getContext().getRequest().getAttribute("listaDecyzji");
        // Exactly one decision is expected for the creditor, the one added above.
        assertEquals(1, decyzje.size());
        @SuppressWarnings("unchecked")
        Map<String, String> statusy = (Map<String, String>) lista.getContext().getRequest().getAttribute("mapaStatusow");
        // The status map is keyed by the enum's getValue(), and the added decision's status is
        // named "zatwierdzona".
        assertEquals("zatwierdzona", statusy.get(decyzje.get(0).getStatus().getValue()));

        ListaSwiadczenDecyzji swiadczenia = Akcje.akcja(ListaSwiadczenDecyzji.class, "/decyzja/wierzyciel/wsSwiadczenia/ListaSwiadczenDecyzji.action");
        // The decision id is set directly on the action's field before the call.
        swiadczenia.idDecyzji = decyzja.getId();
        assertEquals("/jsp/decyzja/listaSwiadczenDecyzji.jsp", ((ForwardResolution) swiadczenia.listaSwiadczen()).getPath());
        @SuppressWarnings("unchecked")
        List<Swiadczenie> swiadczeniaDecyzji = (List<Swiadczenie>) swiadczenia.getContext().getRequest().getAttribute("swiadczenia");
        assertFalse(swiadczeniaDecyzji.isEmpty());
        // The first benefit's debtor must be loaded with it, since its surname is read from the
        // request attribute.
        assertEquals("Dłużny", swiadczeniaDecyzji.get(0).getDluznik().getNazwisko());
    }
}
