/*
 * Runs the two CEPiK actions for a person chosen into the call context, first vehicles and then
 * the driver. Each is prefilled from the context with ustawDaneZWniosku before its handler is
 * called, and the test compares the registration numbers and licence categories the service
 * returns.
 */
package pl.ixranix.alimenty.empatia;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

import pl.ixranix.alimenty.empatia.action.cepik.EmpatiaCepik_DaneKierowcy_Pesel_Action;
import pl.ixranix.alimenty.empatia.action.cepik.EmpatiaCepik_DanePojazdow_Pesel_Action;
import pl.ixranix.alimenty.model.Osoba;

/** CEPiK vehicles of an owner and the driving licence of a driver, for the person of the context. */
class CepikTest {

    @Test
    void pojazdyIUprawnieniaOsobyZKontekstu() throws Exception {
        Osoba osoba = Akcje.osoba("85061501237", "Jan", "Nowak");
        Akcje.wybierzOsobe(osoba.getId());
        EmpatiaCepik_DanePojazdow_Pesel_Action pojazdy = Akcje.akcja(EmpatiaCepik_DanePojazdow_Pesel_Action.class);
        pojazdy.ustawDaneZWniosku();
        pojazdy.fix();
        pojazdy.danePojazdow();
        assertTrue(Akcje.bledy(pojazdy).isEmpty(), Akcje.bledy(pojazdy));
        // Sorted before joining, so the check does not depend on the order in which the service
        // lists the vehicles.
        assertEquals("DBL 12345, DBL 7A21", pojazdy.getOdpowiedz().getPojazd().stream().map(p -> p.getNrRejestracyjny())
                .sorted().collect(Collectors.joining(", ")));

        EmpatiaCepik_DaneKierowcy_Pesel_Action kierowca = Akcje.akcja(EmpatiaCepik_DaneKierowcy_Pesel_Action.class);
        kierowca.ustawDaneZWniosku();
        kierowca.daneKierowcy();
        assertTrue(Akcje.bledy(kierowca).isEmpty(), Akcje.bledy(kierowca));
        // The categories come back as one comma-separated string on the first driver entry.
        assertEquals("B, C, CE", kierowca.getOdpowiedz().getKierowca().get(0).getKategorie());
    }
}
