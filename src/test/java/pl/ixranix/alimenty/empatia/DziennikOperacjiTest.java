/*
 * Calls the PESEL share service for a chosen person, then lists the operations log for the pesel
 * service through EmpatiaDziennikOperacjiAction. It picks the entry whose XML holds that PESEL,
 * and finally executes the action's XML download into a response to check that the PESEL appears
 * in the written body.
 */
package pl.ixranix.alimenty.empatia;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.sourceforge.stripes.mock.MockHttpServletResponse;

import org.junit.jupiter.api.Test;

import pl.ixranix.alimenty.empatia.action.EmpatiaDziennikOperacjiAction;
import pl.ixranix.alimenty.empatia.action.pesel.EmpatiaPesel_Udostepnienie_Pesel_Action;
import pl.ixranix.alimenty.empatia.model.EmpatiaLog;
import pl.ixranix.alimenty.model.Osoba;

/** The Empatia operations log keeps each call's request and answer; its XML is shown. */
class DziennikOperacjiTest {

    @Test
    void wywolanieUslugiJestWDziennikuZXml() throws Exception {
        Osoba osoba = Akcje.osoba("02231505675", "Piotr", "Nowak");
        Akcje.wybierzOsobe(osoba.getId());
        EmpatiaPesel_Udostepnienie_Pesel_Action pesel = Akcje.akcja(EmpatiaPesel_Udostepnienie_Pesel_Action.class);
        pesel.ustawDaneZWniosku();
        pesel.udostepnij();

        EmpatiaDziennikOperacjiAction dziennik = Akcje.akcja(EmpatiaDziennikOperacjiAction.class);
        dziennik.setUslugaSieciowa("pesel");
        dziennik.setTresc("");
        List<EmpatiaLog> logi = dziennik.getLogiEmpatii();
        assertFalse(logi.isEmpty());
        // The log also keeps entries from earlier runs, so the entry is chosen by the PESEL in its
        // XML; orElseThrow fails the test if no entry has it.
        EmpatiaLog odpowiedz = logi.stream().filter(l -> l.getXml() != null && l.getXml().contains("02231505675")).findFirst().orElseThrow();

        EmpatiaDziennikOperacjiAction xml = Akcje.akcja(EmpatiaDziennikOperacjiAction.class);
        // The log entry's id is a Long, while the action takes an int.
        xml.setId(odpowiedz.getId().intValue());
        MockHttpServletResponse wynik = new MockHttpServletResponse();
        // The resolution is executed against a mock response so that its written body can be read
        // back as text.
        xml.pobierzXml().execute(xml.getContext().getRequest(), wynik);
        assertTrue(wynik.getOutputString().contains("02231505675"), wynik.getOutputString());
    }
}
