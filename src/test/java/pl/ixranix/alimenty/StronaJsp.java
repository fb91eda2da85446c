package pl.ixranix.alimenty;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.sourceforge.stripes.action.ActionBean;
import net.sourceforge.stripes.controller.StripesFilter;
import net.sourceforge.stripes.tag.InputHiddenTag;

/**
 * A Stripes JSP of the program as the container reads it: which value one of its form fields sends
 * back. A plain HTML input sends what the page writes; a Stripes input tag sends what the program's
 * population strategy picks (Stripes 1.7: the action's property first, the tag's own value or
 * checked only when the action has no such property).
 */
public final class StronaJsp {

    private static final Pattern C_OUT = Pattern.compile("<c:out value=\"([^\"]*)\"/>");
    private final String tresc;

    public StronaJsp(String sciezka) throws Exception {
        tresc = C_OUT.matcher(Files.readString(Paths.get("002_alimenty/src/main/webapp", sciezka))).replaceAll("$1");
    }

    /** The value of the field written on the page as nazwaNaStronie, for the action that renders the page. */
    public Object wartosc(String nazwaNaStronie, ActionBean akcja) throws Exception {
        return wartosc(nazwaNaStronie, nazwaNaStronie, akcja);
    }

    /**
     * As {@link #wartosc(String, ActionBean)}, for a field whose written name holds EL: nazwaPola is
     * the name one of its rows takes. A checkbox gives its "checked" attribute.
     */
    public Object wartosc(String nazwaNaStronie, String nazwaPola, ActionBean akcja) throws Exception {
        Matcher pole = Pattern.compile("<(input|stripes:\\w+)\\s[^<]*?name=\"" + Pattern.quote(nazwaNaStronie) + "\"[^<]*?>")
                .matcher(tresc);
        assertTrue(pole.find(), "no field " + nazwaNaStronie);
        String znacznik = pole.group();
        String wartosc = atrybut(znacznik, znacznik.contains("checkbox") ? "checked" : "value");
        if (pole.group(1).equals("input")) {
            return wartosc;
        }
        Program.kontekst();
        InputHiddenTag stripes = new InputHiddenTag() {
            @Override
            public ActionBean getActionBean() {
                return akcja;
            }

            @Override
            public boolean hasErrors() {
                return false;
            }
        };
        stripes.setName(nazwaPola);
        stripes.setValue(wartosc);
        return StripesFilter.getConfiguration().getPopulationStrategy().getValue(stripes);
    }

    /** Whether the page has a form field written with this name. */
    public boolean ma(String nazwaNaStronie) {
        return tresc.contains("name=\"" + nazwaNaStronie + "\"");
    }

    private static String atrybut(String znacznik, String nazwa) {
        Matcher m = Pattern.compile("[\\s']" + nazwa + "=\"([^\"]*)\"").matcher(znacznik);
        return m.find() ? m.group(1) : null;
    }
}
