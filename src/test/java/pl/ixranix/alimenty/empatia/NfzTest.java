/*
 * Asks NFZ for the insurance status of two persons in turn and expects one insured and one
 * uninsured. The helper status makes the person the context person, fills the action from that
 * context, calls the service and fails on any recorded error before it reads the status.
 */
package pl.ixranix.alimenty.empatia;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import pl.ixranix.alimenty.empatia.action.nfz.EmpatiaNFZ_Udostepnienie_Pesel_Action;
import pl.ixranix.alimenty.model.Osoba;

/** The health insurance status of the person of the context (NFZ CWU). */
class NfzTest {

    @Test
    void statusUbezpieczeniaOsoby() throws Exception {
        Akcje.systemZarejestrowany();
        assertEquals("UBEZPIECZONY", status(Akcje.osoba("85061501237", "Jan", "Nowak")));
        assertEquals("NIEUBEZPIECZONY", status(Akcje.osoba("02231505675", "Piotr", "Nowak")));
    }

    private static String status(Osoba osoba) throws Exception {
        Akcje.wybierzOsobe(osoba.getId());
        EmpatiaNFZ_Udostepnienie_Pesel_Action nfz = Akcje.akcja(EmpatiaNFZ_Udostepnienie_Pesel_Action.class);
        nfz.ustawDaneZWniosku();
        nfz.udostepnijDane();
        assertTrue(Akcje.bledy(nfz).isEmpty(), Akcje.bledy(nfz));
        return nfz.getOdpowiedz().getStatusUbezpieczenia();
    }
}
