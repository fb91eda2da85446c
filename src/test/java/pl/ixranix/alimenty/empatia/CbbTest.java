package pl.ixranix.alimenty.empatia;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import pl.ixranix.alimenty.empatia.action.cbb.EmpatiaCBB_UdostepnienieV4_ZestawIdentPESEL_Action;
import pl.ixranix.alimenty.empatia.action.cbb.EmpatiaCBB_WeryfikacjaV4_ZestawIdentPESEL_Action;
import pl.ixranix.alimenty.model.Osoba;

/** J169 (verify that a person is present in the central beneficiaries database, CBB v4) and J168 (share their CBB data). */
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

    @Test
    void udostepnienieDanychOsobyZCbb() throws Exception {
        Akcje.systemZarejestrowany();
        Osoba osoba = Akcje.osoba("85061501237", "Jan", "Nowak");
        Akcje.wybierzOsobeIWniosek(osoba.getId(), "CBB/" + System.nanoTime());
        EmpatiaCBB_UdostepnienieV4_ZestawIdentPESEL_Action udostepnienie = Akcje.akcja(EmpatiaCBB_UdostepnienieV4_ZestawIdentPESEL_Action.class);
        udostepnienie.prebind();
        udostepnienie.ustawDaneZkontekstu();
        udostepnienie.udostepnijDane();
        assertTrue(Akcje.bledy(udostepnienie).isEmpty(), Akcje.bledy(udostepnienie));
        var osoby = udostepnienie.getOdpowiedz().getWynikPobraniaTozsamosciSzczeg().getTozsamosc().getOsoby();
        assertEquals(7_000_000L, osoby.getOsoba().get(0).getIdTozsamosciCBB());
        assertEquals("POLNA", osoby.getOsoba().get(0).getDaneAdresowe().get(0).getDane().getUlica());
        assertTrue(!udostepnienie.isNastepnaStrona());
    }
}
