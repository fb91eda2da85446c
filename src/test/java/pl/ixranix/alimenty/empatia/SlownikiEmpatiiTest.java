/*
 * Imports Empatia dictionaries by two routes, the JSF list controller and the Stripes action, and
 * checks the words that SlowoDAO holds for dictionary 1002. The JSF test imports the same
 * dictionary twice and expects the same three codes, so a repeated import does not add words. The
 * last test replaces the action's service with a Mockito mock. The mock delegates to the real
 * service, except that wczytajSlownik throws, and the test then checks that the earlier words
 * remain.
 */
package pl.ixranix.alimenty.empatia;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.stream.Collectors;

import javax.enterprise.inject.spi.CDI;

import org.junit.jupiter.api.Test;
import org.mockito.AdditionalAnswers;
import org.mockito.ArgumentMatchers;
import org.mockito.Mockito;

import pl.gov.mpips.wsdl.csizs.pi.slowniki.v2.BrakObiektuFault;
import pl.gov.mpips.xsd.csizs.pi.slowniki.v2.DanePodstawoweSlownikaTyp;
import pl.ixranix.alimenty.Program;
import pl.ixranix.alimenty.StronaJsf;
import pl.ixranix.alimenty.dao.SlowoDAO;
import pl.ixranix.alimenty.empatia.action.EmpatiaListaSlownikowController;
import pl.ixranix.alimenty.empatia.action.EmpatiaSlownikiAction;
import pl.ixranix.alimenty.empatia.service.SlownikiEmpatiiService;
import zaslepki.SerwerUslug;

/** Import Empatia dictionaries; a repeated import replaces the dictionary. */
class SlownikiEmpatiiTest {

    @Test
    void importWybranegoSlownika() throws Exception {
        SerwerUslug.uruchom();
        Program.kontekst();
        List<DanePodstawoweSlownikaTyp> powiaty;
        try (StronaJsf strona = new StronaJsf()) {
            EmpatiaListaSlownikowController lista = Program.utworz(EmpatiaListaSlownikowController.class);
            // With nothing selected, zaimportujSlowniki returns null, which in JSF keeps the user
            // on the same page, and it posts the selection message.
            assertNull(lista.zaimportujSlowniki());
            assertTrue(strona.teksty().contains("Proszę zaznaczyć słownik"), strona.teksty());
            // The dictionary objects for the later imports are taken from the controller's own
            // list, filtered by id.
            powiaty = lista.getSlowniki().stream().filter(s -> s.getId() == 1002L).collect(Collectors.toList());
            assertEquals(1, powiaty.size());
        }
        // Two passes import the same dictionary, each with a fresh page and controller; the word
        // check after the loop shows that the second pass leaves the same set.
        for (int i = 0; i < 2; i++) {
            try (StronaJsf strona = new StronaJsf()) {
                EmpatiaListaSlownikowController lista = Program.utworz(EmpatiaListaSlownikowController.class);
                lista.setWybraneSlowniki(powiaty);
                // A successful import redirects back to the list; the page texts serve as the
                // failure message.
                assertEquals("/jsf/empatia/slowniki/listaSlownikow.xhtml?faces-redirect=true", lista.zaimportujSlowniki(), strona.teksty());
            }
        }
        // Codes are sorted before the comparison, so the stored order does not matter.
        assertEquals(List.of("0201", "0209", "1661"), CDI.current().select(SlowoDAO.class).get().znajdzSlowaSlownikaEmpatia(1002L)
                .stream().map(s -> s.getKod()).sorted().collect(Collectors.toList()));
    }

    /** The Stripes page's import with no dictionary ticked goes back to the list with the form error. */
    @Test
    void importBezZaznaczonegoSlownika() throws Exception {
        EmpatiaSlownikiAction slowniki = Akcje.akcja(EmpatiaSlownikiAction.class);
        assertEquals("Proszę zaznaczyć słowniki/słownik | ", Akcje.wyslij(slowniki, "wczytajSlownik"));
    }

    /** The Stripes page's import of a ticked dictionary; a repeated import whose fetch of the words fails keeps the words imported before. */
    @Test
    void nieudanyImportZachowujeSlowaSlownika() throws Exception {
        EmpatiaSlownikiAction slowniki = Akcje.akcja(EmpatiaSlownikiAction.class);
        // The dictionary id is bound at index 1 of idSlownikowDoWczytania; empty text means
        // validation passed, and the next line runs the import itself.
        assertEquals("", Akcje.wyslij(slowniki, "wczytajSlownik", "idSlownikowDoWczytania[1]", "1002"));
        slowniki.wczytajSlownik();
        List<String> slowa = List.of("0201", "0209", "1661");
        assertEquals(slowa, CDI.current().select(SlowoDAO.class).get().znajdzSlowaSlownikaEmpatia(1002L)
                .stream().map(s -> s.getKod()).sorted().collect(Collectors.toList()));

        EmpatiaSlownikiAction ponownie = Akcje.akcja(EmpatiaSlownikiAction.class);
        assertEquals("", Akcje.wyslij(ponownie, "wczytajSlownik", "idSlownikowDoWczytania[1]", "1002"));
        // The service's fetch of the dictionary's words fails.
        SlownikiEmpatiiService zawodna = Mockito.mock(SlownikiEmpatiiService.class,
                AdditionalAnswers.delegatesTo(CDI.current().select(SlownikiEmpatiiService.class).get()));
        // Every other call goes to the real bean through delegatesTo; only wczytajSlownik, with
        // any arguments, throws BrakObiektuFault.
        Mockito.doThrow(new BrakObiektuFault("Brak słownika 1002", null)).when(zawodna).wczytajSlownik(ArgumentMatchers.any(), ArgumentMatchers.any());
        // The mock is written into the private slownikiEmpatiiService field by reflection,
        // replacing the bean the action received.
        java.lang.reflect.Field pole = EmpatiaSlownikiAction.class.getDeclaredField("slownikiEmpatiiService");
        pole.setAccessible(true);
        pole.set(ponownie, zawodna);
        ponownie.wczytajSlownik();
        // The failure is reported as a message on the action's context, read here in the root
        // locale.
        assertTrue(ponownie.getContext().getMessages().get(0).getMessage(java.util.Locale.ROOT).startsWith("Nie udało się wczytać słowników"));
        // The same three codes as before the failed run.
        assertEquals(slowa, CDI.current().select(SlowoDAO.class).get().znajdzSlowaSlownikaEmpatia(1002L)
                .stream().map(s -> s.getKod()).sorted().collect(Collectors.toList()));
    }
}
