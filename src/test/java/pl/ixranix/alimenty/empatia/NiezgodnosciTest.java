/*
 * Runs the CBB discrepancy fetch job with a valid certificate, then lists, filters and changes
 * status through a new EmpatiaNiezgodnosciAction for each step, so no filter or id carries over
 * between steps. Discrepancy 9002 is marked resolved, and its stored status must follow. A
 * discrepancy stored only locally, with CBB id 9999, is set the same way. That action must report
 * the failure in its first message, and the stored status stays NIEROZWIAZANA.
 */
package pl.ixranix.alimenty.empatia;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import javax.enterprise.inject.spi.CDI;

import org.junit.jupiter.api.Test;

import pl.gov.mpips.xsd.csizs.cbb.typy.v2.StatusObslugiNiezgodnosciSDType;
import pl.ixranix.alimenty.empatia.action.EmpatiaNiezgodnosciAction;
import pl.ixranix.alimenty.empatia.dao.NiezgodnoscDAO;
import pl.ixranix.alimenty.empatia.model.Niezgodnosc;

/** CBB discrepancies fetched by the scheduled job are reviewed and resolved. */
class NiezgodnosciTest {

    @Test
    void pobranieIRozwiazanieNiezgodnosci() throws Throwable {
        // The program's scheduled job fetches them.
        Akcje.zWaznymCertyfikatem(() -> new pl.ixranix.alimenty.generic.integracja.cdi.QuartzListener.PobranieNiezgodnosciCBBJOB().execute(null));
        EmpatiaNiezgodnosciAction lista = Akcje.akcja(EmpatiaNiezgodnosciAction.class);
        // Whether the getter returns long or Long, comparing with a long literal compares values.
        Niezgodnosc niezgodnosc = lista.getNiezgodnosci().stream().filter(n -> n.getIdNiezgodnosciCBB() == 9002L).findFirst().orElseThrow();
        assertEquals("SWD", niezgodnosc.getRodzajNiezgodnosciKod());
        // A fetched discrepancy is unresolved: the list's "nierozwiązane" filter shows it.
        EmpatiaNiezgodnosciAction nierozwiazane = Akcje.akcja(EmpatiaNiezgodnosciAction.class);
        nierozwiazane.setStatusNiezgodnosci(pl.ixranix.alimenty.empatia.model.enums.StatusNiezgodnosci.NIEROZWIAZANA);
        // With both the status filter and the description filter set, discrepancy 9001 must still
        // be listed.
        nierozwiazane.setOpis("adresu w rejestrze");
        assertTrue(nierozwiazane.getNiezgodnosci().stream().anyMatch(n -> n.getIdNiezgodnosciCBB() == 9001L));

        EmpatiaNiezgodnosciAction zmiana = Akcje.akcja(EmpatiaNiezgodnosciAction.class);
        zmiana.setIdNiezgodnosci(niezgodnosc.getId());
        zmiana.setStatusDoUstawienia(StatusObslugiNiezgodnosciSDType.ROZWIAZANA);
        zmiana.ustawStatusNiezgodnosci();
        assertTrue(Akcje.bledy(zmiana).isEmpty(), Akcje.bledy(zmiana));
        // String.valueOf compares the status by its text, whatever type getStatus returns.
        assertEquals("ROZWIAZANA", String.valueOf(CDI.current().select(NiezgodnoscDAO.class).get().znajdzPoId(niezgodnosc.getId()).getStatus()));

        // A discrepancy CBB does not know: the refusal is shown and the status stays.
        Niezgodnosc nieznana = new Niezgodnosc();
        nieznana.setIdNiezgodnosciCBB(9999L);
        nieznana.setOdebrana(new java.util.Date());
        nieznana.setOpis("Niezgodność nieznana w CBB");
        nieznana.setStatus(pl.ixranix.alimenty.empatia.model.enums.StatusNiezgodnosci.NIEROZWIAZANA);
        // wstaw is expected to set the new row's id, which the action is given next.
        CDI.current().select(NiezgodnoscDAO.class).get().wstaw(nieznana);
        EmpatiaNiezgodnosciAction odmowa = Akcje.akcja(EmpatiaNiezgodnosciAction.class);
        odmowa.setIdNiezgodnosci(nieznana.getId());
        odmowa.setStatusDoUstawienia(StatusObslugiNiezgodnosciSDType.ROZWIAZANA);
        odmowa.ustawStatusNiezgodnosci();
        assertTrue(odmowa.getContext().getMessages().get(0).getMessage(java.util.Locale.forLanguageTag("pl"))
                .startsWith("Nie udało się zmienić statusu niezgodności"));
        assertEquals("NIEROZWIAZANA", String.valueOf(CDI.current().select(NiezgodnoscDAO.class).get().znajdzPoId(nieznana.getId()).getStatus()));
    }
}
