/*
 * Feeds an Atom document and a JSON read-state list to the news controller through the stubbed
 * request parameters of a mocked Faces context, then checks the parsed title, content and read
 * time, and finally the help action's redirect. The stub must be set before ustawFeed and
 * ustawState run, since both read the parameter map.
 */
package pl.ixranix.alimenty.system;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.mockito.Mockito.when;

import java.time.LocalDateTime;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.sourceforge.stripes.action.RedirectResolution;

import org.junit.jupiter.api.Test;

import pl.ixranix.alimenty.Program;
import pl.ixranix.alimenty.StronaJsf;
import pl.ixranix.alimenty.action.system.PomocAction;
import pl.ixranix.alimenty.atomizer.AtomizerController;

/** The news feed and its read state posted by the page; the help page at a label. */
class AktualnosciTest {

    @Test
    void kanalAktualnosciIStanPrzeczytaniaSaCzytane() throws Exception {
        Program.zaloguj("admin", "admin123");
        UUID id = UUID.randomUUID();
        Map<String, String> parametry = new HashMap<>();
        parametry.put("feed", "<feed xmlns=\"http://www.w3.org/2005/Atom\"><entry><id>urn:uuid:" + id + "</id>"
                + "<title>Nowa wersja</title><updated>2026-12-01T10:00:00+01:00</updated>"
                + "<content type=\"xhtml\"><div xmlns=\"http://www.w3.org/1999/xhtml\"><p>Zmiany w programie</p></div></content>"
                + "</entry></feed>");
        // The feed gives the id as a URN and the state as a bare UUID; both maps are looked up
        // with the same UUID, so each ends up keyed by the bare value.
        parametry.put("state", "[{\"entry\":\"" + id + "\",\"przeczytano\":\"2026-12-02T08:30:00\"}]");
        try (StronaJsf strona = new StronaJsf()) {
            when(strona.faces.getExternalContext().getRequestParameterMap()).thenReturn(parametry);
            AtomizerController aktualnosci = Program.utworz(AtomizerController.class);
            aktualnosci.ustawFeed();
            aktualnosci.ustawState();
            assertEquals("Nowa wersja", aktualnosci.getFeed().get(id).getTitle());
            // pobierzTresc turns the first element of the XHTML content into text that holds the
            // paragraph's words.
            assertTrue(aktualnosci.pobierzTresc(aktualnosci.getFeed().get(id).getContent().getElements().get(0)).contains("Zmiany w programie"));
            assertEquals(LocalDateTime.of(2026, 12, 2, 8, 30), aktualnosci.getState().get(id).getPrzeczytano());
        }

        PomocAction pomoc = Akcje.akcja(PomocAction.class, "pomoc");
        pomoc.setEtykieta("system");
        // The label becomes the anchor after the help page path.
        assertEquals("/jsp/pomoc/index.jsp?#system", ((RedirectResolution) pomoc.pomoc()).getUrl(java.util.Locale.getDefault()));
    }
}
