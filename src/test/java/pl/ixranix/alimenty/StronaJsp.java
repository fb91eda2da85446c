package pl.ixranix.alimenty;

import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.lang.reflect.Array;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A page of the webapp (JSP or xhtml) as the container reads it: the fields its forms post and
 * the simple EL paths (name.property[index]...) it reads, resolved the way the EL resolvers do
 * (map key, array or list index, bean property).
 */
public final class StronaJsp {

    private StronaJsp() {
    }

    public static String tresc(String sciezka) throws Exception {
        return Files.readString(Path.of("002_alimenty/src/main/webapp", sciezka));
    }

    /** The names of the fields the page's forms post (Stripes input tags and plain inputs). */
    public static Set<String> pola(String sciezka) throws Exception {
        Set<String> pola = new LinkedHashSet<>();
        Matcher m = Pattern.compile("<(?:stripes:(?:hidden|text|select|textarea|checkbox|radio|password|file)|input|select|textarea)\\b[^>]*?\\bname=\"([^\"]+)\"")
                .matcher(tresc(sciezka));
        while (m.find()) {
            pola.add(m.group(1));
        }
        return pola;
    }

    /** The simple paths starting at the given variable that the page's EL expressions read. */
    public static List<String> wyrazenia(String sciezka, String zmienna) throws Exception {
        List<String> wyrazenia = new ArrayList<>();
        Matcher el = Pattern.compile("[$#]\\{([^}]*)}").matcher(tresc(sciezka));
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
                PropertyDescriptor opis = Arrays.stream(Introspector.getBeanInfo(baza.getClass()).getPropertyDescriptors())
                        .filter(p -> p.getName().equals(wlasciwosc) && p.getReadMethod() != null).findFirst().orElse(null);
                if (opis != null) {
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
