package pl.ixranix.alimenty.wierzyciel.decyzja;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Date;

import javax.enterprise.inject.spi.CDI;

import org.junit.jupiter.api.Test;

import pl.ixranix.alimenty.dao.DecyzjaDAO;
import pl.ixranix.alimenty.dao.SwiadczenieDAO;
import pl.ixranix.alimenty.model.Decyzja;
import pl.ixranix.alimenty.model.Swiadczenie;
import pl.ixranix.alimenty.model.enums.StatusDecyzji;
import pl.ixranix.alimenty.model.enums.StatusSwiadczenia;
import pl.ixranix.alimenty.service.UsuwanieDecyzji;
import pl.ixranix.alimenty.wierzyciel.decyzja.service.EdycjaDecyzji;

/** J026: a decision signed on edit takes its benefits with it; a new decision is deleted with its benefits. */
class EdycjaDecyzjiTest {

    @Test
    void podpisanaDecyzjaPodpisujeSwiadczeniaAUsunietaZnika() throws Exception {
        Decyzja dodana = DecyzjaTest.dodajDecyzjePrzyznajaca(300);
        DecyzjaDAO decyzjaDAO = CDI.current().select(DecyzjaDAO.class).get();
        SwiadczenieDAO swiadczenieDAO = CDI.current().select(SwiadczenieDAO.class).get();

        Decyzja decyzja = decyzjaDAO.znajdzPoId(dodana.getId());
        assertTrue(!decyzja.getSwiadczenia().isEmpty());
        decyzja.setStatus(StatusDecyzji.PODPISANA);
        decyzja.setDataDoreczenia(new Date());
        CDI.current().select(EdycjaDecyzji.class).get().zapisz(decyzja, decyzja.getSwiadczenia(), null, null);
        assertEquals(StatusDecyzji.PODPISANA, decyzjaDAO.znajdzPoId(decyzja.getId()).getStatus());
        for (Swiadczenie swiadczenie : swiadczenieDAO.listaSwiadczenDecyzja(decyzja.getId())) {
            assertEquals(StatusSwiadczenia.PODPISANE, swiadczenie.getStatus());
        }

        CDI.current().select(UsuwanieDecyzji.class).get().usun(decyzja.getId());
        assertNull(decyzjaDAO.znajdzPoId(decyzja.getId()));
        assertTrue(swiadczenieDAO.listaSwiadczenDecyzja(decyzja.getId()).isEmpty());
    }
}
