/*
 * Tests the licence gate in two ways. The first test runs the login/activation filter over two
 * pages: one is redirected to the activation page and one is passed along the chain. The second
 * test runs activation with a licence number on a mocked JSF context and expects an error message,
 * because the licence server refuses. Both tests get their beans and servlet context from Program.
 * The second installs its FacesContext on the thread and always removes it again.
 */
package pl.ixranix.alimenty;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.mockito.Mockito.RETURNS_DEEP_STUBS;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.verify;
import static org.mockito.Mockito.when;

import java.util.ArrayList;
import java.util.HashMap;

import javax.faces.application.FacesMessage;
import javax.faces.component.UIViewRoot;
import javax.faces.context.FacesContext;

import net.sourceforge.stripes.mock.MockFilterConfig;
import net.sourceforge.stripes.mock.MockHttpServletResponse;

import org.junit.jupiter.api.Test;
import org.mockito.ArgumentCaptor;

import pl.ixranix.alimenty.generic.LoginAktywacjaFilter;
import pl.ixranix.alimenty.system.AktywacjaController;

/** Activate the licence; the licence server's stand-in refuses. */
class AktywacjaTest {

    @Test
    void filtrProwadziKazdaStroneDoAktywacji() throws Exception {
        // The filter is built as the container builds it, with its injections done, and
        // initialised on Program's shared servlet context.
        LoginAktywacjaFilter filtr = Program.utworz(LoginAktywacjaFilter.class);
        MockFilterConfig konfiguracja = new MockFilterConfig();
        konfiguracja.setServletContext(Program.kontekst());
        filtr.init(konfiguracja);

        MockHttpServletResponse odpowiedz = new MockHttpServletResponse();
        // The chain does nothing here, since this page must stop at the redirect. The expected URL
        // starts with "/alimenty" because Program.zadanie gives every request that context path.
        filtr.doFilter(Program.zadanie("/jsf/main.xhtml"), odpowiedz, (zadanie, odp) -> { });
        assertEquals("/alimenty/jsf/system/aktywacja.xhtml", odpowiedz.getRedirectUrl());

        // A one-element array lets the lambda record that the chain was reached, because it cannot
        // assign a local variable.
        boolean[] przepuszczono = {false};
        filtr.doFilter(Program.zadanie("/jsf/login.xhtml"), new MockHttpServletResponse(), (zadanie, odpowiedzLogowania) -> przepuszczono[0] = true);
        assertTrue(przepuszczono[0]);
    }

    @Test
    void aktywacjaZSerweraZglaszaOdmowe() throws Exception {
        // The page's JSF context, as far as the controller and OmniFaces read it.
        FacesContext faces = mock(FacesContext.class, RETURNS_DEEP_STUBS);
        // Deep stubs would hand back mocks for these getters. The code that reads them gets a real
        // view root, message list and parameter map instead.
        when(faces.getViewRoot()).thenReturn(new UIViewRoot());
        when(faces.getMessageList()).thenReturn(new ArrayList<>());
        when(faces.getExternalContext().getRequestParameterValuesMap()).thenReturn(new HashMap<>());
        // As StronaJsf: the program validates no @Param values with Bean Validation here.
        when(faces.getExternalContext().getApplicationMap()).thenReturn(new HashMap<>(java.util.Map.of("org.omnifaces.BEAN_VALIDATION_AVAILABLE", false)));
        // The mock becomes the thread's current FacesContext, so the controller and OmniFaces find
        // it; the finally block below clears it again.
        Program.faces(faces);
        try {
            AktywacjaController aktywacja = Program.utworz(AktywacjaController.class);
            aktywacja.getDaneUzytkownika().setLicencjaNr("123");
            aktywacja.aktywuj();

            ArgumentCaptor<FacesMessage> komunikat = ArgumentCaptor.forClass(FacesMessage.class);
            // The null client id matches a global message, one not tied to any component.
            verify(faces).addMessage(org.mockito.ArgumentMatchers.isNull(), komunikat.capture());
            assertTrue(komunikat.getValue().getSummary().startsWith("Wystąpił błąd przy wczytywaniu licencji"),
                    komunikat.getValue().getSummary());
        } finally {
            Program.faces(null);
        }
    }
}
