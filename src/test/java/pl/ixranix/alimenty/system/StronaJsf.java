package pl.ixranix.alimenty.system;

import static org.mockito.ArgumentMatchers.any;
import static org.mockito.Mockito.RETURNS_DEEP_STUBS;
import static org.mockito.Mockito.doAnswer;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.faces.application.FacesMessage;
import javax.faces.component.UIViewRoot;
import javax.faces.context.FacesContext;
import javax.faces.convert.Converter;

import pl.ixranix.alimenty.Program;

/**
 * The JSF context of one request, as far as the page beans and OmniFaces read it: the request
 * parameters, the messages the bean adds and the servlet context.
 */
final class StronaJsf implements AutoCloseable {

    final FacesContext faces = mock(FacesContext.class, RETURNS_DEEP_STUBS);
    final Map<String, String[]> parametry = new HashMap<>();
    final List<FacesMessage> komunikaty = new ArrayList<>();

    StronaJsf() throws Exception {
        when(faces.getViewRoot()).thenReturn(new UIViewRoot());
        when(faces.getMessageList()).thenReturn(komunikaty);
        when(faces.getExternalContext().getRequestParameterValuesMap()).thenReturn(parametry);
        when(faces.getExternalContext().getContext()).thenReturn(Program.kontekst());
        when(faces.getExternalContext().getRequestContextPath()).thenReturn("/alimenty");
        doAnswer(wywolanie -> komunikaty.add(wywolanie.getArgument(1)))
                .when(faces).addMessage(any(), any());
        // A parameter of a type with no converter of the program (a String) is taken as it is.
        when(faces.getApplication().createConverter(any(Class.class))).thenReturn(null);
        Program.faces(faces);
    }

    /** The page's parameter, as a link's f:param sends it. */
    void parametr(String nazwa, Object wartosc) {
        parametry.put(nazwa, new String[] {String.valueOf(wartosc)});
    }

    /** The JSF converter the application finds for the class (a @FacesConverter(forClass)). */
    <T> void konwerter(Class<T> klasa, Class<? extends Converter<T>> konwerter) throws Exception {
        when(faces.getApplication().createConverter(klasa)).thenReturn(Program.utworz(konwerter));
    }

    String komunikat() {
        return komunikaty.isEmpty() ? null : komunikaty.get(komunikaty.size() - 1).getSummary();
    }

    @Override
    public void close() throws Exception {
        Program.faces(null);
    }

}
