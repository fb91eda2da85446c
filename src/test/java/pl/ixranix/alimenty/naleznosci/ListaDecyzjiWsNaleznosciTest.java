/*
 * Runs the creditor's decision list against a 1000.00 repayment decision with a 400.00 item and
 * reads the list and debt balance from request attributes. Deleting that decision leaves it in
 * place with one message. A second decision with no items is then deleted along with its periods.
 * Each step gets a new action from the lista helper.
 */
package pl.ixranix.alimenty.naleznosci;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.List;

import net.sourceforge.stripes.action.ForwardResolution;
import net.sourceforge.stripes.mock.MockHttpServletRequest;

import org.junit.jupiter.api.Test;

import pl.ixranix.alimenty.Program;
import pl.ixranix.alimenty.action.decyzja.wierzyciel.wsNaleznosci.DlugWierzyciela;
import pl.ixranix.alimenty.action.decyzja.wierzyciel.wsNaleznosci.ListaDecyzjiWsNaleznosciAction;
import pl.ixranix.alimenty.model.DecyzjaWsNaleznosci;
import pl.ixranix.alimenty.model.Osoba;

/** The creditor's receivable decisions and debt balance; deleting a decision. */
class ListaDecyzjiWsNaleznosciTest {

    /**
     * Expected balance: 1000 owed − 400 repaid = 600, with zero interest.
     */
    @Test
    void listaPokazujeDecyzjeIDlugPoSplacieAUsuniecieJaZdejmuje() throws Exception {
        int wierzyciel = Dane.osoba("Wierzyciel");
        int decyzja = Naleznosci.decyzjaOZwrocie(wierzyciel, "1000.00", LocalDate.of(2024, 1, 1));
        Naleznosci.pozycja(decyzja, "400.00", LocalDate.of(2024, 2, 10));

        ListaDecyzjiWsNaleznosciAction lista = lista(wierzyciel);
        // lista() puts its results on the request rather than returning them, so the test reads
        // the mock request attributes.
        assertEquals("/jsp/decyzja/listaDecyzjiWsNaleznosci.jsp", ((ForwardResolution) lista.lista()).getPath());
        MockHttpServletRequest zadanie = (MockHttpServletRequest) lista.getContext().getRequest();
        List<?> decyzje = (List<?>) zadanie.getAttribute("listaDecyzjiWsNaleznosci");
        // The creditor is new, so their only decision is at index 0.
        assertEquals(decyzja, ((DecyzjaWsNaleznosci) decyzje.get(0)).getId());
        DlugWierzyciela dlug = (DlugWierzyciela) zadanie.getAttribute("dlugWierzyciela");
        assertEquals(0, new BigDecimal("1000").compareTo(dlug.getKwotaNaleznosci()));
        assertEquals(0, new BigDecimal("400").compareTo(dlug.getSplacone()));
        assertEquals(0, new BigDecimal("600").compareTo(dlug.getPozostaloDoSplaty()));
        assertEquals(0, dlug.getOdsetki().signum());

        // A decision with a repaid item stays; without items it goes.
        ListaDecyzjiWsNaleznosciAction usun = lista(wierzyciel);
        // The action is not bound by Stripes here, so the id is placed straight into the mock
        // request's parameter map for usun to read.
        usun.getContext().getRequest().getParameterMap().put("decyzjaWsNaleznosci.id", new String[] {String.valueOf(decyzja)});
        usun.usun();
        assertEquals(1, usun.getContext().getMessages().size());
        // One message is added and the row count stays 1: the decision with the 400 item is not
        // deleted.
        assertEquals(1, ((Number) Program.wartosc("select count(*) from decyzja_ws_naleznosci where id = ?", decyzja)).intValue());

        // This 50.00 decision gets no item, so deleting it is allowed.
        int pusta = Naleznosci.decyzjaOZwrocie(wierzyciel, "50.00", LocalDate.of(2024, 5, 1));
        ListaDecyzjiWsNaleznosciAction usunPusta = lista(wierzyciel);
        usunPusta.getContext().getRequest().getParameterMap().put("decyzjaWsNaleznosci.id", new String[] {String.valueOf(pusta)});
        usunPusta.usun();
        assertEquals(0, ((Number) Program.wartosc("select count(*) from decyzja_ws_naleznosci where id = ?", pusta)).intValue());
        // No period rows for it remain either.
        assertEquals(0, ((Number) Program.wartosc("select count(*) from naleznosc_za_okres where id_decyzji_ws_naleznosci = ?", pusta)).intValue());
    }

    /**
     * Sets the creditor both as the osoba.id request parameter and as the action's osoba, so code
     * reading either one sees it.
     */
    private static ListaDecyzjiWsNaleznosciAction lista(int wierzyciel) throws Exception {
        ListaDecyzjiWsNaleznosciAction akcja = Dane.akcja(ListaDecyzjiWsNaleznosciAction.class, "/ListaDecyzjiWsNaleznosci.action");
        akcja.getContext().getRequest().getParameterMap().put("osoba.id", new String[] {String.valueOf(wierzyciel)});
        Osoba osoba = new Osoba();
        osoba.setId(wierzyciel);
        akcja.setOsoba(osoba);
        return akcja;
    }
}
