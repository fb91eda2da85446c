/*
 * Saves an appeal on a new granting decision, then an appeal board decision on it through the
 * service, and checks the appeal's stored status, the saved board decision number, and that the
 * list controller's row shows the appeal's number through a JSP expression. The creditor id for
 * the board decision is read from the form handler after dodaj, as the page's hidden field would
 * send it.
 */
package pl.ixranix.alimenty.wierzyciel.decyzja;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.time.LocalDate;
import java.util.Date;
import java.util.Map;

import javax.enterprise.inject.spi.CDI;

import org.junit.jupiter.api.Test;

import pl.ixranix.alimenty.StronaJsf;
import pl.ixranix.alimenty.StronaJsp;
import pl.ixranix.alimenty.action.decyzja.sko.DecyzjaSKOAction;
import pl.ixranix.alimenty.dao.DecyzjaSKODAO;
import pl.ixranix.alimenty.dao.OdwolanieOdDecyzjiDAO;
import pl.ixranix.alimenty.model.Decyzja;
import pl.ixranix.alimenty.model.DecyzjaSKO;
import pl.ixranix.alimenty.model.OdwolanieOdDecyzji;
import pl.ixranix.alimenty.model.Osoba;
import pl.ixranix.alimenty.wierzyciel.Akcje;
import pl.ixranix.alimenty.wierzyciel.ListaDecyzjiSKOController;
import pl.ixranix.alimenty.wierzyciel.service.DecyzjaSKOService;

/** An appeal board decision saved on an appeal marks the appeal as decided by the board; the list shows the appeal's number. */
class DecyzjaSKOTest {

    @Test
    void decyzjaSKOZamykaOdwolanie() throws Exception {
        Decyzja decyzja = DecyzjaTest.dodajDecyzjePrzyznajaca(250);
        OdwolanieOdDecyzjiDAO odwolania = CDI.current().select(OdwolanieOdDecyzjiDAO.class).get();
        OdwolanieOdDecyzji odwolanie = new OdwolanieOdDecyzji();
        odwolanie.setIdDecyzji(decyzja.getId());
        odwolanie.setIdWierzyciela(decyzja.getIdWierzyciela());
        odwolanie.setNrOdwolania("O/" + decyzja.getNrDecyzji());
        odwolanie.setDataZlozenia(LocalDate.now());
        odwolanie.setStatus("2");
        // Inserted with status "2"; the board decision's save must move it to "6".
        odwolania.wstaw(odwolanie);

        // The form sends the creditor back in the hidden field its page fills from the action's person.
        DecyzjaSKOAction formularz = Akcje.akcja(DecyzjaSKOAction.class, "/DecyzjaSKO.action");
        Osoba wierzyciel = new Osoba();
        wierzyciel.setId(decyzja.getIdWierzyciela());
        formularz.setOsoba(wierzyciel);
        formularz.dodaj();
        // wartosc returns the field's expression text unevaluated, so this pins the page to
        // exactly that expression.
        assertEquals("${actionBean.osoba.id}", new StronaJsp("/jsp/decyzja/decyzjaSKO.jsp").wartosc("decyzjaSKO.idWierzyciela", formularz));
        DecyzjaSKO sko = new DecyzjaSKO();
        // The id comes from the handler's person as it stands after dodaj, which is what that
        // expression reads.
        sko.setIdWierzyciela(formularz.getOsoba().getId());
        sko.setIdOdwolania(odwolanie.getId());
        sko.setNrDecyzjiSKO("SKO/" + decyzja.getNrDecyzji());
        sko.setDataPodjecia(new Date());
        CDI.current().select(DecyzjaSKOService.class).get().zapisz(sko);

        // Re-read from the database, so the check sees what the service stored rather than the
        // object in memory.
        assertEquals("6", odwolania.znajdzPoId(odwolanie.getId()).getStatus());
        assertEquals(sko.getNrDecyzjiSKO(), CDI.current().select(DecyzjaSKODAO.class).get().znajdzPoId(sko.getId()).getNrDecyzjiSKO());
        try (StronaJsf strona = new StronaJsf()) {
            // Takes the first row the list controller loads for this creditor; the expression then
            // reaches the appeal through that row.
            DecyzjaSKO wiersz = StronaJsf.bean(ListaDecyzjiSKOController.class, l -> l.setOsoba(wierzyciel)).getDecyzjeSKO().get(0);
            assertEquals(odwolanie.getNrOdwolania(), StronaJsp.wartosc("d.odwolanie.nrOdwolania", Map.of("d", wiersz)));
        }
    }
}
