/*
 * Tests the Stripes import of an e-application. After the system is registered and the mailbox is
 * polled twenty times, the message numbered FA-1/2025/77 is picked from the received list.
 * EmpatiaPocztaImportAction imports it by mail id, and one of its messages, rendered in Polish,
 * must start with the success text. The test then follows the application id written back on the
 * mail record and checks the number, the creditor's PESEL and that two persons are linked.
 */
package pl.ixranix.alimenty.empatia;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.enterprise.inject.spi.CDI;

import net.sourceforge.stripes.action.Message;

import org.junit.jupiter.api.Test;

import pl.ixranix.alimenty.dao.OsobaDAO;
import pl.ixranix.alimenty.dao.WniosekDAO;
import pl.ixranix.alimenty.dao.WniosekOsobaDAO;
import pl.ixranix.alimenty.empatia.action.EmpatiaPocztaAction;
import pl.ixranix.alimenty.empatia.action.EmpatiaPocztaImportAction;
import pl.ixranix.alimenty.empatia.mapper.EmpatiaPocztaMapper;
import pl.ixranix.alimenty.empatia.model.EmpatiaPoczta;
import pl.ixranix.alimenty.model.Wniosek;

/** An e-application FA-1 received from the Empatia mailbox is imported into the register. */
class ImportWnioskuTest {

    @Test
    void importWnioskuFA1ZPoczty() throws Exception {
        Akcje.systemZarejestrowany();
        for (int i = 0; i < 20; i++) {
            Akcje.akcja(EmpatiaPocztaAction.class).odbierzPoczte();
        }
        EmpatiaPoczta poczta = Akcje.akcja(EmpatiaPocztaAction.class).getOdebraneWiadomosci().stream()
                .filter(w -> "FA-1/2025/77".equals(w.getNrDokumentu())).findFirst().orElseThrow();

        // The action is given only the mail id, and zaimportujPoczte reports through the action
        // context's messages.
        EmpatiaPocztaImportAction importuj = Akcje.akcja(EmpatiaPocztaImportAction.class);
        importuj.setPocztaId(poczta.getId());
        importuj.zaimportujPoczte();
        List<String> komunikaty = new ArrayList<>();
        // Messages are rendered with the Polish locale so the prefix check can match their text.
        // The whole list is the failure message.
        for (Message m : importuj.getContext().getMessages()) {
            komunikaty.add(m.getMessage(Locale.forLanguageTag("pl")));
        }
        assertTrue(komunikaty.stream().anyMatch(k -> k.startsWith("Udało się zaimportować wiadomość wierzycielowi")), komunikaty.toString());

        Integer idWniosku = CDI.current().select(EmpatiaPocztaMapper.class).get().znajdzPoId(poczta.getId()).getIdWnioskuWierzyciela();
        // A null here would mean the import did not tie the mail record to an application.
        assertNotNull(idWniosku);
        Wniosek wniosek = CDI.current().select(WniosekDAO.class).get().znajdzPoId(idWniosku);
        assertEquals("FA-1/2025/77", wniosek.getNr());
        assertEquals("88010112346", CDI.current().select(OsobaDAO.class).get().znajdzPoId(wniosek.getIdWierzyciela()).getPesel());
        assertEquals(2, CDI.current().select(WniosekOsobaDAO.class).get().listaOsobDlaWniosku(idWniosku).size());
    }
}
