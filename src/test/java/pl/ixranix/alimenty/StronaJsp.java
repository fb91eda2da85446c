package pl.ixranix.alimenty;

import static org.junit.jupiter.api.Assertions.assertTrue;
import java.beans.PropertyDescriptor;
import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import net.sourceforge.stripes.action.ActionBean;
import net.sourceforge.stripes.controller.StripesFilter;
import net.sourceforge.stripes.tag.InputHiddenTag;

/**
 * A page of the webapp (JSP or xhtml) as the container reads it. For a Stripes JSP: which value one of its form fields sends
 * back. A plain HTML input sends what the page writes; a Stripes input tag sends what the program's
 * population strategy picks (the request's value, the action's, then the tag's own value or checked,
 * unless the action asks for another with @CustomPopulationStrategy). For any page (static methods): the fields its
 * forms post and the simple EL paths (name.property[index]...) it reads, resolved the way the EL
 * resolvers do (map key, array or list index, bean property).
 */
public final class StronaJsp {

    private static final Pattern C_OUT = Pattern.compile("<c:out value=\"([^\"]*)\"/>");
    private final String tresc;

    public StronaJsp(String sciezka) throws Exception {
        tresc = C_OUT.matcher(Strony.tekst(sciezka)).replaceAll("$1");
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
        net.sourceforge.stripes.tag.FormTag formularz = new net.sourceforge.stripes.tag.FormTag() {
            @Override
            protected ActionBean getActionBean() {
                return akcja;
            }
        };
        formularz.setBeanclass(akcja.getClass());
        InputHiddenTag stripes = new InputHiddenTag() {
            @Override
            public ActionBean getActionBean() {
                return akcja;
            }

            @Override
            public net.sourceforge.stripes.tag.FormTag getParentFormTag() {
                return formularz;
            }

            @Override
            public boolean hasErrors() {
                return false;
            }
        };
        javax.servlet.jsp.PageContext strona = org.mockito.Mockito.mock(javax.servlet.jsp.PageContext.class);
        org.mockito.Mockito.when(strona.getRequest()).thenReturn(akcja.getContext().getRequest());
        stripes.setPageContext(strona);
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

    /** The names of the fields the page's forms post (Stripes input tags and plain inputs). */
    public static Set<String> pola(String sciezka) throws Exception {
        Set<String> pola = new LinkedHashSet<>();
        Matcher m = Pattern.compile("<(?:stripes:(?:hidden|text|select|textarea|checkbox|radio|password|file)|input|select|textarea)\\b[^>]*?\\bname=\"([^\"]+)\"")
                .matcher(Strony.tekst(sciezka));
        while (m.find()) {
            pola.add(m.group(1));
        }
        return pola;
    }

    /** The simple paths starting at the given variable that the page's EL expressions read. */
    public static List<String> wyrazenia(String sciezka, String zmienna) throws Exception {
        List<String> wyrazenia = new ArrayList<>();
        Matcher el = Pattern.compile("[$#]\\{([^}]*)}").matcher(Strony.tekst(sciezka));
        while (el.find()) {
            Matcher m = Pattern.compile("(?<![\\w.])" + Pattern.quote(zmienna) + "(?:\\.\\w+|\\[\\d+])*").matcher(el.group(1));
            while (m.find()) {
                wyrazenia.add(m.group());
            }
        }
        return wyrazenia;
    }

    /** The path's value, or the error the EL resolvers give; a last step may name a method (action). */
    public static Object wartosc(String wyrazenie, Map<String, Object> zmienne) throws Exception {
        Matcher m = Pattern.compile("\\.(\\w+)|\\[(\\d+)]").matcher(wyrazenie);
        String nazwa = wyrazenie.split("[.\\[]", 2)[0];
        Object wartosc = zmienne.get(nazwa);
        int koniec = nazwa.length();
        while (m.find()) {
            if (wartosc == null) {
                return null;
            }
            String wlasciwosc = m.group(1) != null ? m.group(1) : m.group(2);
            boolean ostatni = m.end() == wyrazenie.length();
            koniec = m.end();
            if (wartosc instanceof Map) {
                wartosc = ((Map<?, ?>) wartosc).get(wlasciwosc);
            } else if (wartosc.getClass().isArray()) {
                wartosc = Array.get(wartosc, Integer.parseInt(wlasciwosc));
            } else if (wartosc instanceof List) {
                wartosc = ((List<?>) wartosc).get(Integer.parseInt(wlasciwosc));
            } else {
                Object baza = wartosc;
                PropertyDescriptor opis = Strony.wlasnosc(baza.getClass(), wlasciwosc);
                if (opis != null && opis.getReadMethod() != null) {
                    wartosc = opis.getReadMethod().invoke(baza);
                } else if (ostatni && Arrays.stream(baza.getClass().getMethods()).anyMatch(metoda -> metoda.getName().equals(wlasciwosc))) {
                    return null;
                } else {
                    throw new IllegalArgumentException("Property [" + wlasciwosc + "] not found on type [" + baza.getClass().getName() + "]");
                }
            }
        }
        if (koniec != wyrazenie.length()) {
            throw new IllegalArgumentException(wyrazenie);
        }
        return wartosc;
    }
}
