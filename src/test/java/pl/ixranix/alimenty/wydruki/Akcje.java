package pl.ixranix.alimenty.wydruki;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.faces.context.FacesContext;

import net.sourceforge.stripes.action.ActionBean;
import net.sourceforge.stripes.mock.MockHttpServletRequest;

import pl.ixranix.alimenty.Program;
import pl.ixranix.alimenty.StronaJsf;

/**
 * Test helper of part 6b: a Stripes action behind the licence check, with its context and its
 * beans injected as Stripes injects them; and the JSF context a page bean reads.
 */
public final class Akcje {

    private Akcje() {
    }

    /** The action with the given event and request parameters, logged in as admin. */
    public static <T extends ActionBean> T akcja(Class<T> klasa, String zdarzenie, String... parametry) throws Exception {
        Program.zaloguj("admin", "admin123");
        MockHttpServletRequest zadanie = Program.zadanie("/" + klasa.getSimpleName() + ".action");
        for (int i = 0; i + 1 < parametry.length; i += 2) {
            zadanie.getParameterMap().put(parametry[i], new String[] {parametry[i + 1]});
        }
        T akcja = Program.akcja(klasa.getDeclaredConstructor().newInstance(), zadanie);
        akcja.getContext().setEventName(zdarzenie);
        return akcja;
    }

    /** A bean of the program (a DAO, a mapper, a service) from its CDI container. */
    public static <T> T bean(Class<T> klasa) throws Exception {
        Program.kontekst();
        return javax.enterprise.inject.spi.CDI.current().select(klasa).get();
    }

    /** Runs the body with a JSF context of the given request parameters (as OmniFaces' @Param reads them). */
    public static FacesContext faces(Map<String, String> parametry) throws Exception {
        Program.zaloguj("admin", "admin123");
        List<String> pary = new ArrayList<>();
        parametry.forEach((k, v) -> {
            pary.add(k);
            pary.add(v);
        });
        return new StronaJsf(pary.toArray(new String[0])).faces;
    }

    public static void bezFaces() throws Exception {
        Program.faces(null);
    }

}
