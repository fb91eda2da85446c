/*
 * Adds a benefit recipient to the family of a creditor holding a granted decision, then checks the
 * removal rule. While a benefit of that decision names the recipient, removal throws. Once the
 * benefit is cleared, removal succeeds and the family has no recipients left.
 */
package pl.ixranix.alimenty.wierzyciel;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import javax.enterprise.inject.spi.CDI;

import org.junit.jupiter.api.Test;

import pl.ixranix.alimenty.dao.OsobaDAO;
import pl.ixranix.alimenty.dao.SwiadczenieDAO;
import pl.ixranix.alimenty.model.Decyzja;
import pl.ixranix.alimenty.model.Osoba;
import pl.ixranix.alimenty.model.Swiadczenie;
import pl.ixranix.alimenty.wierzyciel.decyzja.DecyzjaTest;
import pl.ixranix.alimenty.wierzyciel.service.OdbiorcaSwiadczenService;

/** A benefit recipient added to the household; one named on a benefit cannot be removed. */
class OdbiorcaSwiadczenTest {

    @Test
    void odbiorcaDodanyIUsuwanyTylkoGdyNieMaSwiadczen() throws Exception {
        Decyzja decyzja = DecyzjaTest.dodajDecyzjePrzyznajaca(350);
        OsobaDAO osobaDAO = CDI.current().select(OsobaDAO.class).get();
        // The creditor's current family, where the recipient is added.
        Integer idRodziny = osobaDAO.znajdzPoId(decyzja.getIdWierzyciela()).getIdAktualnejRodziny();
        OdbiorcaSwiadczenService service = CDI.current().select(OdbiorcaSwiadczenService.class).get();

        Osoba odbiorca = new Osoba();
        odbiorca.setImie("Zofia");
        odbiorca.setNazwisko("Odbiorcza");
        odbiorca.getAdresPobytuStalego().setMiejscowosc("Gdańsk");
        odbiorca.getAdresPobytuStalego().setNrDomu("1");
        service.dodaj(odbiorca, idRodziny);
        assertEquals("Odbiorcza", osobaDAO.listaOdbiorcowRodziny(idRodziny).get(0).getNazwisko());

        SwiadczenieDAO swiadczenieDAO = CDI.current().select(SwiadczenieDAO.class).get();
        // The decision's first benefit is tied to the recipient, which must block the removal.
        Swiadczenie swiadczenie = swiadczenieDAO.listaSwiadczenDecyzja(decyzja.getId()).get(0);
        swiadczenie.setIdOdbiorcy(odbiorca.getId());
        swiadczenieDAO.aktualizuj(swiadczenie);
        // The service removes the recipient as read back from the store.
        Osoba zapisany = osobaDAO.znajdzOdbiorcePoId(odbiorca.getId());
        assertThrows(RuntimeException.class, () -> service.usun(zapisany));

        // Clearing the link is what lets the second removal pass.
        swiadczenie.setIdOdbiorcy(null);
        swiadczenieDAO.aktualizuj(swiadczenie);
        service.usun(zapisany);
        assertTrue(osobaDAO.listaOdbiorcowRodziny(idRodziny).isEmpty());
    }
}
