/*
 * Checks the bulk update of decisions' delivery dates and statuses by calling the action's
 * validation and save directly, without going through a request. One granting decision is reloaded
 * and placed into the action's maps by the helper at the end of the class. A delivery date five
 * days before the decision date must produce errors. Today's date with status PODPISANA passes,
 * and the save sets the decision to PODPISANA and each of its benefits to PODPISANE.
 */
package pl.ixranix.alimenty.wierzyciel.decyzja;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Date;
import java.util.Map;

import javax.enterprise.inject.spi.CDI;

import net.sourceforge.stripes.validation.ValidationErrors;

import org.junit.jupiter.api.Test;

import pl.ixranix.alimenty.StronaJsp;
import pl.ixranix.alimenty.action.decyzja.wierzyciel.wsSwiadczenia.ZbiorczaAktualizacjaAction;
import pl.ixranix.alimenty.dao.DecyzjaDAO;
import pl.ixranix.alimenty.dao.SwiadczenieDAO;
import pl.ixranix.alimenty.model.Decyzja;
import pl.ixranix.alimenty.model.Swiadczenie;
import pl.ixranix.alimenty.model.enums.StatusDecyzji;
import pl.ixranix.alimenty.model.enums.StatusSwiadczenia;
import pl.ixranix.alimenty.wierzyciel.Akcje;

/** Delivery dates and statuses set in bulk; a delivery date before the decision date is refused. */
class ZbiorczaAktualizacjaTest {

    @Test
    void zbiorczaAktualizacjaDatIStatusow() throws Exception {
        Decyzja dodana = DecyzjaTest.dodajDecyzjePrzyznajaca(180);
        DecyzjaDAO decyzjaDAO = CDI.current().select(DecyzjaDAO.class).get();
        // The decision is reloaded so that it carries its stored decision date, from which the
        // delivery dates below are computed.
        Decyzja decyzja = decyzjaDAO.znajdzPoId(dodana.getId());

        // Each listed decision goes back in hidden fields its page writes from the listed row.
        StronaJsp strona = new StronaJsp("/jsp/decyzja/zbiorczaAktualDatIStatusow.jsp");
        ZbiorczaAktualizacjaAction formularz = Akcje.akcja(ZbiorczaAktualizacjaAction.class, "/ZbiorczaAktualizacja.action");
        // The page names the field with a placeholder; wartosc is given that name and the concrete
        // name for this decision, and returns the value expression the page writes into it.
        assertEquals("${d.id}", strona.wartosc("decAktualDane[${d.id}].id", "decAktualDane[" + decyzja.getId() + "].id", formularz));
        assertEquals("${dataPodjecia}", strona.wartosc("decAktualDane[${d.id}].dataPodjecia", "decAktualDane[" + decyzja.getId() + "].dataPodjecia", formularz));
        // 5 × 24 × 3600 × 1000 = 432 000 000 ms, which is five days subtracted from the decision
        // date.
        decyzja.setDataDoreczenia(new Date(decyzja.getDataPodjecia().getTime() - 5L * 24 * 3600 * 1000));
        ZbiorczaAktualizacjaAction zla = akcja(decyzja);
        ValidationErrors bledy = new ValidationErrors();
        // Errors are collected into the passed ValidationErrors instead of being thrown, so an
        // empty collection means the data passed.
        zla.WalidujZapiszStatusyIDaty(bledy);
        assertFalse(bledy.isEmpty());

        decyzja.setDataDoreczenia(pl.ixranix.alimenty.utils.DateUtils.dzis());
        decyzja.setStatus(StatusDecyzji.PODPISANA);
        // A new action is built because the helper places the decision into one-entry immutable
        // maps.
        ZbiorczaAktualizacjaAction dobra = akcja(decyzja);
        bledy = new ValidationErrors();
        dobra.WalidujZapiszStatusyIDaty(bledy);
        assertTrue(bledy.isEmpty(), bledy.toString());
        // Runs only after validation has passed, in the same order the form's submission would
        // use.
        dobra.zapiszAktualizacjeStatusow();
        assertEquals(StatusDecyzji.PODPISANA, decyzjaDAO.znajdzPoId(decyzja.getId()).getStatus());
        // The statuses are read back through the DAO to confirm the decision's status reached its
        // benefits.
        for (Swiadczenie swiadczenie : CDI.current().select(SwiadczenieDAO.class).get().listaSwiadczenDecyzja(decyzja.getId())) {
            assertEquals(StatusSwiadczenia.PODPISANE, swiadczenie.getStatus());
        }
    }

    /**
     * Marks exactly one decision for update: its data and a true flag, both keyed by the
     * decision's id.
     */
    private static ZbiorczaAktualizacjaAction akcja(Decyzja decyzja) throws Exception {
        ZbiorczaAktualizacjaAction akcja = Akcje.akcja(ZbiorczaAktualizacjaAction.class, "/ZbiorczaAktualizacja.action");
        akcja.setDecAktualDane(Map.of(decyzja.getId(), decyzja));
        akcja.setCzyAktualDane(Map.of(decyzja.getId(), true));
        return akcja;
    }
}
