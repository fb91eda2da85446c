package pl.ixranix.alimenty.empatia;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import net.sourceforge.stripes.action.Message;
import net.sourceforge.stripes.mock.MockHttpServletResponse;

import org.junit.jupiter.api.Test;

import pl.ixranix.alimenty.empatia.action.EmpatiaPocztaAction;
import pl.ixranix.alimenty.empatia.model.EmpatiaPoczta;

/** J163: receive the Empatia mailbox into the register and browse it. */
class PocztaTest {

    @Test
    void odbiorPocztyAzDoPustejKolejki() throws Exception {
        Akcje.systemZarejestrowany();
        List<String> komunikaty = new ArrayList<>();
        for (int i = 0; i < 20 && !komunikaty.contains("Brak nowych wiadomości"); i++) {
            EmpatiaPocztaAction poczta = Akcje.akcja(EmpatiaPocztaAction.class);
            poczta.odbierzPoczte();
            for (Message m : poczta.getContext().getMessages()) {
                komunikaty.add(m.getMessage(java.util.Locale.forLanguageTag("pl")));
            }
        }
        assertTrue(komunikaty.contains("Brak nowych wiadomości"), komunikaty.toString());

        EmpatiaPocztaAction lista = Akcje.akcja(EmpatiaPocztaAction.class);
        EmpatiaPoczta pismo = lista.getOdebraneWiadomosci().stream()
                .filter(w -> "OPS.5100.1.2025".equals(w.getNrDokumentu())).findFirst().orElseThrow();
        assertEquals("Ośrodek Pomocy Społecznej w Sąsiednim", pismo.getNazwaJO());

        EmpatiaPocztaAction xml = Akcje.akcja(EmpatiaPocztaAction.class);
        xml.setIdPoczty(pismo.getId());
        MockHttpServletResponse odpowiedz = new MockHttpServletResponse();
        xml.pobierzXML().execute(xml.getContext().getRequest(), odpowiedz);
        assertTrue(odpowiedz.getOutputString().contains("Jana Nowaka"), odpowiedz.getOutputString());
    }
}
