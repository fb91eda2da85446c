package pl.ixranix.alimenty.empatia;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import pl.ixranix.alimenty.empatia.action.cbb.EmpatiaCBB_WeryfikacjaV4_ZestawIdentPESEL_Action;
import pl.ixranix.alimenty.model.Osoba;

/** J169: verify that a person is present in the central beneficiaries database (CBB v4). */
class CbbTest {

    @Test
    void weryfikacjaOsobyZKontekstuWCbb() throws Exception {
        Akcje.systemZarejestrowany();
        Osoba osoba = Akcje.osoba("87032214560", "Anna", "Kowalska");
        Akcje.wybierzOsobe(osoba.getId());
        EmpatiaCBB_WeryfikacjaV4_ZestawIdentPESEL_Action weryfikacja = Akcje.akcja(EmpatiaCBB_WeryfikacjaV4_ZestawIdentPESEL_Action.class);
        weryfikacja.prebind();
        weryfikacja.ustawDaneZkontekstu();
        assertEquals("87032214560", weryfikacja.getZestaw().getPesel());
        weryfikacja.weryfikujOsobyWCBB();
        assertTrue(Akcje.bledy(weryfikacja).isEmpty(), Akcje.bledy(weryfikacja));
        assertEquals(7_000_001L, weryfikacja.getOdpowiedz().getDaneOsoby().getIdTozsamosciCBB());

        // A person the CBB does not hold: the answer carries no person data.
        Osoba nieznana = Akcje.osoba("87032214560", "Anna", "Nieznana");
        Akcje.wybierzOsobe(nieznana.getId());
        weryfikacja = Akcje.akcja(EmpatiaCBB_WeryfikacjaV4_ZestawIdentPESEL_Action.class);
        weryfikacja.prebind();
        weryfikacja.ustawDaneZkontekstu();
        weryfikacja.weryfikujOsobyWCBB();
        assertNull(weryfikacja.getOdpowiedz().getDaneOsoby());
    }
}
