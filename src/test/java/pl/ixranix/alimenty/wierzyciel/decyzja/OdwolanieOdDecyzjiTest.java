package pl.ixranix.alimenty.wierzyciel.decyzja;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.time.LocalDate;
import java.util.Date;
import java.util.List;

import javax.enterprise.inject.spi.CDI;

import net.sourceforge.stripes.validation.ValidationErrors;

import org.junit.jupiter.api.Test;

import pl.ixranix.alimenty.StronaJsp;
import pl.ixranix.alimenty.action.decyzja.wierzyciel.odwolanie.OdwolanieOdDecyzjiAction;
import pl.ixranix.alimenty.dao.OdwolanieOdDecyzjiDAO;
import pl.ixranix.alimenty.model.Decyzja;
import pl.ixranix.alimenty.model.OdwolanieOdDecyzji;
import pl.ixranix.alimenty.model.Osoba;
import pl.ixranix.alimenty.model.enums.StatusDecyzji;
import pl.ixranix.alimenty.wierzyciel.Akcje;

/** J033: an appeal within 14 days of delivery is saved; a late one gets the form's message. */
class OdwolanieOdDecyzjiTest {

    @Test
    void odwolanieWTerminieZapisaneAPoTerminieOdrzucone() throws Exception {
        Date doreczenie = new Date(System.currentTimeMillis() - 40L * 24 * 3600 * 1000);
        Decyzja decyzja = DecyzjaTest.dodajDecyzjePrzyznajaca(200, StatusDecyzji.PODPISANA, doreczenie, "3");

        OdwolanieOdDecyzjiAction spozniona = akcja(decyzja, LocalDate.now());
        ValidationErrors bledy = new ValidationErrors();
        spozniona.validate(bledy);
        assertNotNull(bledy.get("odwolanie.dataZlozenia"));

        OdwolanieOdDecyzjiAction wTerminie = akcja(decyzja, LocalDate.now().minusDays(35));
        bledy = new ValidationErrors();
        wTerminie.validate(bledy);
        assertTrue(bledy.isEmpty(), bledy.toString());
        wTerminie.zapisz();
        List<OdwolanieOdDecyzji> odwolania = CDI.current().select(OdwolanieOdDecyzjiDAO.class).get().znajdzPoIdDecyzji(decyzja.getId());
        assertEquals(1, odwolania.size());
        assertEquals(decyzja.getNrDecyzji(), odwolania.get(0).getDecyzja().getNrDecyzji());
    }

    private static OdwolanieOdDecyzjiAction akcja(Decyzja decyzja, LocalDate dataZlozenia) throws Exception {
        OdwolanieOdDecyzjiAction akcja = Akcje.akcja(OdwolanieOdDecyzjiAction.class, "/OdwolanieOdDecyzji.action",
                "odwolanie.idDecyzji", decyzja.getId().toString());
        akcja.getContext().setEventName("zapisz");
        akcja.preBind();
        Osoba wierzyciel = new Osoba();
        wierzyciel.setId(decyzja.getIdWierzyciela());
        akcja.setOsoba(wierzyciel);
        // The form sends the creditor back in the hidden field its page fills from the action's person.
        assertEquals("${actionBean.osoba.id}", new StronaJsp("/jsp/decyzja/odwolanieOdDecyzji.jsp").wartosc("odwolanie.idWierzyciela", akcja));
        akcja.getOdwolanie().setIdDecyzji(decyzja.getId());
        akcja.getOdwolanie().setIdWierzyciela(akcja.getOsoba().getId());
        akcja.getOdwolanie().setDataZlozenia(dataZlozenia);
        akcja.getOdwolanie().setStatus("1");
        return akcja;
    }
}
