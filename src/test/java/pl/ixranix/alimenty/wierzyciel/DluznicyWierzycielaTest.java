/*
 * Assigns a new debtor to a creditor's current family twice and expects the second assignment to
 * be refused. It then removes the link through the mapper and checks that the family's debtor list
 * is empty again.
 */
package pl.ixranix.alimenty.wierzyciel;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import javax.enterprise.inject.spi.CDI;

import org.junit.jupiter.api.Test;

import pl.ixranix.alimenty.dao.OsobaDAO;
import pl.ixranix.alimenty.mapper.OsobaRodzinaMapper;
import pl.ixranix.alimenty.model.Osoba;

/** A debtor assigned to the creditor's household once, and the assignment removed. */
class DluznicyWierzycielaTest {

    @Test
    void przypisanieDluznikaRazIUsuniecie() throws Exception {
        Osoba wierzyciel = WierzycielTest.dodajWierzyciela("Przydziałowa");
        OsobaDAO osobaDAO = CDI.current().select(OsobaDAO.class).get();
        // Reloaded from the store so the object carries its current family id.
        wierzyciel = osobaDAO.znajdzPoId(wierzyciel.getId());
        Osoba dluznik = new Osoba();
        dluznik.setImie("Piotr");
        dluznik.setNazwisko("Przydziałowy");
        osobaDAO.wstaw(dluznik);

        PrzydzielanieDluznikaDoWierzyciela przydzielanie = CDI.current().select(PrzydzielanieDluznikaDoWierzyciela.class).get();
        assertTrue(przydzielanie.przydziel(wierzyciel, dluznik));
        // A second assignment of the same pair returns false and adds no row, as the count of one
        // below confirms.
        assertFalse(przydzielanie.przydziel(wierzyciel, dluznik));
        assertEquals(1, osobaDAO.listaDluznikowRodziny(wierzyciel.getIdAktualnejRodziny()).size());

        CDI.current().select(OsobaRodzinaMapper.class).get().kasujZRodziny(dluznik.getId(), wierzyciel.getIdAktualnejRodziny());
        assertTrue(osobaDAO.listaDluznikowRodziny(wierzyciel.getIdAktualnejRodziny()).isEmpty());
    }
}
