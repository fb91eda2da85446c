package pl.ixranix.alimenty.empatia;

import static org.mockito.Mockito.RETURNS_DEEP_STUBS;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.stream.Collectors;

import javax.faces.application.FacesMessage;
import javax.faces.component.UIViewRoot;
import javax.faces.context.FacesContext;

import org.mockito.stubbing.Answer;

import pl.ixranix.alimenty.Program;

/** The JSF context of a page, as far as the page beans and OmniFaces read it; collects the page's messages. */
final class StronaJsf implements AutoCloseable {

    final List<FacesMessage> komunikaty = new ArrayList<>();
    final FacesContext faces = mock(FacesContext.class, RETURNS_DEEP_STUBS);

    StronaJsf() throws Exception {
        when(faces.getViewRoot()).thenReturn(new UIViewRoot());
        when(faces.getMessageList()).thenReturn(komunikaty);
        when(faces.getExternalContext().getRequestParameterValuesMap()).thenReturn(new HashMap<>());
        when(faces.getExternalContext().getRequestParameterMap()).thenReturn(new HashMap<>());
        org.mockito.Mockito.doAnswer((Answer<Void>) a -> {
            komunikaty.add(a.getArgument(1));
            return null;
        }).when(faces).addMessage(org.mockito.ArgumentMatchers.any(), org.mockito.ArgumentMatchers.any());
        Program.faces(faces);
    }

    String teksty() {
        return komunikaty.stream().map(FacesMessage::getSummary).collect(Collectors.joining(" | "));
    }

    @Override
    public void close() throws Exception {
        Program.faces(null);
    }

}
