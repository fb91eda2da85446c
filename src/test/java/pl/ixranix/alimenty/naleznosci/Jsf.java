package pl.ixranix.alimenty.naleznosci;

import java.util.function.Consumer;

import javax.faces.context.FacesContext;

import pl.ixranix.alimenty.Program;
import pl.ixranix.alimenty.StronaJsf;

/**
 * A page bean as the JSF page creates it, behind the licence check: the page's JSF context as far
 * as the beans and OmniFaces read it, the view parameters set before its @PostConstruct runs.
 */
public final class Jsf {

    private Jsf() {
    }

    public static FacesContext faces() throws Exception {
        Program.zaloguj("admin", "admin123");
        return new StronaJsf().faces;
    }

    /** Ends the page's JSF context, so no later test sees it. */
    public static void zamknij() throws Exception {
        Program.faces(null);
    }

    public static <T> T kontroler(Class<T> klasa, Consumer<T> parametry) throws Exception {
        faces();
        return StronaJsf.bean(klasa, parametry);
    }
}
