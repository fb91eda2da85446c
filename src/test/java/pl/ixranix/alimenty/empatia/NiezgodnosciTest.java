package pl.ixranix.alimenty.empatia;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import javax.enterprise.inject.spi.CDI;

import org.junit.jupiter.api.Test;

import pl.gov.mpips.xsd.csizs.cbb.typy.v2.StatusObslugiNiezgodnosciSDType;
import pl.ixranix.alimenty.empatia.action.EmpatiaNiezgodnosciAction;
import pl.ixranix.alimenty.empatia.dao.NiezgodnoscDAO;
import pl.ixranix.alimenty.empatia.model.Niezgodnosc;
import pl.ixranix.alimenty.empatia.service.PobranieNiezgodnosciService;

/** J167: CBB discrepancies fetched by the scheduled job are reviewed and resolved. */
class NiezgodnosciTest {

    @Test
    void pobranieIRozwiazanieNiezgodnosci() throws Throwable {
        Akcje.zWaznymCertyfikatem(() -> CDI.current().select(PobranieNiezgodnosciService.class).get().pobierzNiezgodnosci());
        EmpatiaNiezgodnosciAction lista = Akcje.akcja(EmpatiaNiezgodnosciAction.class);
        Niezgodnosc niezgodnosc = lista.getNiezgodnosci().stream().filter(n -> n.getIdNiezgodnosciCBB() == 9002L).findFirst().orElseThrow();
        assertEquals("SWD", niezgodnosc.getRodzajNiezgodnosciKod());

        EmpatiaNiezgodnosciAction zmiana = Akcje.akcja(EmpatiaNiezgodnosciAction.class);
        zmiana.setIdNiezgodnosci(niezgodnosc.getId());
        zmiana.setStatusDoUstawienia(StatusObslugiNiezgodnosciSDType.ROZWIAZANA);
        zmiana.ustawStatusNiezgodnosci();
        assertTrue(Akcje.bledy(zmiana).isEmpty(), Akcje.bledy(zmiana));
        assertEquals("ROZWIAZANA", String.valueOf(CDI.current().select(NiezgodnoscDAO.class).get().znajdzPoId(niezgodnosc.getId()).getStatus()));
    }
}
