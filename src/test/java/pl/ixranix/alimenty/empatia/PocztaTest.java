/*
 * Receives the Empatia mailbox through the Stripes action until the queue is empty, then finds one
 * received letter by its document number and downloads its XML. A second test stores a sent
 * message dated now and checks that a date range of tomorrow only gives a count of zero on the
 * sent messages' JSF list.
 */
package pl.ixranix.alimenty.empatia;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.enterprise.inject.spi.CDI;

import net.sourceforge.stripes.action.Message;
import net.sourceforge.stripes.mock.MockHttpServletResponse;

import org.junit.jupiter.api.Test;

import pl.ixranix.alimenty.Program;
import pl.ixranix.alimenty.StronaJsf;
import pl.ixranix.alimenty.empatia.action.EmpatiaPocztaAction;
import pl.ixranix.alimenty.empatia.mapper.EmpatiaPocztaMapper;
import pl.ixranix.alimenty.empatia.model.EmpatiaPoczta;
import pl.ixranix.alimenty.empatia.model.enums.PocztaStatus;
import pl.ixranix.alimenty.empatia.model.enums.TypWiadomosci;
import pl.ixranix.alimenty.empatia.poczta.ListaWiadomosciWyslanychController;
import pl.ixranix.alimenty.utils.DateUtils;

/** Receive the Empatia mailbox into the register and browse it. */
class PocztaTest {

    @Test
    void odbiorPocztyAzDoPustejKolejki() throws Exception {
        Akcje.systemZarejestrowany();
        List<String> komunikaty = new ArrayList<>();
        // Runs at most 20 rounds and stops as soon as the empty-queue message has been collected,
        // so the loop is bounded even if that message never comes.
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
        // The download resolution is run into a mock response, and its body is read as text.
        xml.pobierzXML().execute(xml.getContext().getRequest(), odpowiedz);
        assertTrue(odpowiedz.getOutputString().contains("Jana Nowaka"), odpowiedz.getOutputString());
    }

    /** The sent messages limited to a day with none: the page total counts no rows either. */
    @Test
    void wyslaneZZakresuDat() throws Exception {
        Akcje.systemZarejestrowany();
        EmpatiaPoczta wyslana = new EmpatiaPoczta();
        wyslana.setTypWiadomosci(TypWiadomosci.WYCHODZACA);
        wyslana.setStatus(PocztaStatus.WYSLANA);
        wyslana.setDataWiadomosci(LocalDateTime.now());
        // The message is stored through the mapper directly, without going through sending.
        CDI.current().select(EmpatiaPocztaMapper.class).get().wstaw(wyslana);
        try (StronaJsf strona = new StronaJsf()) {
            ListaWiadomosciWyslanychController lista = Program.utworz(ListaWiadomosciWyslanychController.class);
            // Both bounds are tomorrow, so the message dated now falls outside the range.
            lista.setDataOd(DateUtils.asDate(LocalDate.now().plusDays(1)));
            lista.setDataDo(lista.getDataOd());
            // The count is taken with an empty filter map, so only the date range limits it.
            assertEquals(0, lista.getWiadomosci().count(Map.of()));
        }
    }
}
