package pl.ixranix.alimenty.wydruki;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.faces.context.FacesContext;

import net.sourceforge.stripes.action.ActionBean;

import pl.ixranix.alimenty.Program;
import pl.ixranix.alimenty.StronaJsf;

/**
 * Test helper of the print tests: a Stripes action behind the licence check, with its context and its
 * beans injected as Stripes injects them; and the JSF context a page bean reads.
 */
public final class Akcje {

    private Akcje() {
    }

    /** The action with the given event and request parameters, logged in as admin. */
    public static <T extends ActionBean> T akcja(Class<T> klasa, String zdarzenie, String... parametry) throws Exception {
        Program.zaloguj("admin", "admin123");
        T akcja = Program.akcja(klasa, "/" + klasa.getSimpleName() + ".action", parametry);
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

    /**
     * The fields the page's form posts as its plain inputs: the JSP file as the container reads it,
     * each hidden input's name with its value as the page renders it after the action that opened it
     * (a request attribute it set, or a property of the action bean); then the given fields.
     */
    public static String[] pola(String jsp, ActionBean otwierajaca, String... dodatkowe) throws Exception {
        String strona = pl.ixranix.alimenty.Strony.tekst(jsp);
        List<String> pola = new ArrayList<>();
        java.util.regex.Matcher pole = java.util.regex.Pattern.compile("<input type=\"hidden\" name=\"([^\"]+)\" value=\"\\$\\{([^}]+)\\}\"").matcher(strona);
        while (pole.find()) {
            String wyrazenie = pole.group(2);
            Object wartosc = otwierajaca;
            if (wyrazenie.startsWith("actionBean.")) {
                for (String wlasnosc : wyrazenie.substring("actionBean.".length()).split("\\.")) {
                    Object obiekt = wartosc;
                    wartosc = obiekt == null ? null : pl.ixranix.alimenty.Strony.wlasnosc(obiekt.getClass(), wlasnosc).getReadMethod().invoke(obiekt);
                }
            } else {
                wartosc = otwierajaca.getContext().getRequest().getAttribute(wyrazenie);
            }
            pola.add(pole.group(1));
            pola.add(wartosc == null ? "" : wartosc.toString());
        }
        pola.addAll(java.util.Arrays.asList(dodatkowe));
        return pola.toArray(new String[0]);
    }

    /** The action for the event with the posted fields bound by Stripes' binder on the program's configuration, as the filter wraps the request. */
    public static <T extends ActionBean> T wyslij(Class<T> klasa, String zdarzenie, String... pola) throws Exception {
        T akcja = akcja(klasa, zdarzenie, pola);
        net.sourceforge.stripes.validation.ValidationErrors bledy = Program.powiaz(akcja, zdarzenie);
        if (!bledy.isEmpty()) {
            throw new IllegalStateException(bledy.toString());
        }
        return akcja;
    }
}
