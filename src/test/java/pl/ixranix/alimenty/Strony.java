package pl.ixranix.alimenty;

import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.junit.jupiter.api.Assertions.fail;

import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.faces.component.behavior.ClientBehaviorHolder;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * The program's pages as the container reads them: the EL a page evaluates (resolved by the
 * JavaBeans rules EL's bean resolver follows) and the PrimeFaces components its tags build.
 */
public final class Strony {

    private static final String PRIMEFACES = "http://primefaces.org/ui";

    private Strony() {
    }

    public static String tekst(String strona) throws Exception {
        return Files.readString(Path.of("002_alimenty/src/main/webapp", strona));
    }

    /**
     * Every ${zmienna.wlasnosc} the JSP reads of its loop variable is a readable property of the
     * object, and every ${zmienna.metoda()} a method of it, as JSP EL resolves them.
     */
    public static void sprawdzOdczyt(String strona, String zmienna, Object obiekt) throws Exception {
        Matcher m = Pattern.compile("\\$\\{" + zmienna + "\\.(\\w+)(\\(\\))?\\}").matcher(tekst(strona));
        int ile = 0;
        while (m.find()) {
            ile++;
            String nazwa = m.group(1);
            if (m.group(2) != null) {
                obiekt.getClass().getMethod(nazwa);
            } else {
                PropertyDescriptor p = wlasnosc(obiekt.getClass(), nazwa);
                assertTrue(p != null && p.getReadMethod() != null, strona + ": property [" + nazwa + "] not readable on type [" + obiekt.getClass().getName() + "]");
            }
        }
        assertTrue(ile > 0, strona + " reads nothing of " + zmienna);
    }

    /**
     * Every p:ajax of the xhtml page names an event of the component its parent tag builds, as
     * Facelets checks it when it builds the view (else the page answers 500).
     */
    public static void sprawdzZdarzeniaAjax(String strona) throws Exception {
        Map<String, String> klasy = klasyKomponentow();
        NodeList ajaxy = new StronaXhtml(strona).dokument.getElementsByTagNameNS(PRIMEFACES, "ajax");
        assertTrue(ajaxy.getLength() > 0, strona + " has no p:ajax");
        for (int i = 0; i < ajaxy.getLength(); i++) {
            Element ajax = (Element) ajaxy.item(i);
            Element rodzic = (Element) ajax.getParentNode();
            String klasa = klasy.get(rodzic.getLocalName());
            if (klasa == null) {
                fail(strona + ": p:ajax inside <" + rodzic.getTagName() + ">, which is no PrimeFaces component");
            }
            ClientBehaviorHolder komponent = (ClientBehaviorHolder) Class.forName(klasa).getDeclaredConstructor().newInstance();
            assertTrue(komponent.getEventNames().contains(ajax.getAttribute("event")),
                    strona + ": <p:ajax> Event:" + ajax.getAttribute("event") + " is not supported by <" + rodzic.getTagName() + ">");
        }
    }

    /**
     * Every value the page's inputs and view parameters bind to a bean (value="#{bean.a.b}") is a
     * property the page can write: each step readable, the last writable.
     */
    public static void sprawdzZapis(String strona, String bean, Class<?> klasa) throws Exception {
        Matcher m = Pattern.compile("<(f:viewParam|p:input\\w*|p:select\\w*|h:input\\w*|p:password)\\b[^>]*\\svalue=\"#\\{"
                + bean + "\\.([\\w.]+)\\}\"").matcher(tekst(strona));
        int ile = 0;
        while (m.find()) {
            ile++;
            Class<?> typ = klasa;
            String[] kroki = m.group(2).split("\\.");
            for (int i = 0; i < kroki.length; i++) {
                PropertyDescriptor p = wlasnosc(typ, kroki[i]);
                boolean ostatni = i == kroki.length - 1;
                assertTrue(p != null && (ostatni ? p.getWriteMethod() != null : p.getReadMethod() != null),
                        strona + " <" + m.group(1) + ">: property [" + kroki[i] + "] not " + (ostatni ? "writable" : "readable")
                                + " on type [" + typ.getName() + "]");
                typ = p.getPropertyType();
            }
        }
        assertTrue(ile > 0, strona + " binds nothing of " + bean);
    }

    /**
     * Every field a Stripes form of the JSP sends (name="a.b", indexes aside) is a property Stripes
     * can bind on the action, and every collection it lists (collection="${actionBean.x}") one the
     * page can read.
     */
    public static void sprawdzPolaStripes(String strona, Class<?> akcja) throws Exception {
        String jsp = tekst(strona);
        Matcher pola = Pattern.compile("<stripes:(?:select|text|hidden|checkbox|radio|textarea)\\s+name=\"([\\w.]+)\"").matcher(jsp);
        while (pola.find()) {
            Class<?> typ = akcja;
            String[] kroki = pola.group(1).split("\\.");
            for (int i = 0; i < kroki.length; i++) {
                PropertyDescriptor p = wlasnosc(typ, kroki[i]);
                boolean ostatni = i == kroki.length - 1;
                String krok = kroki[i];
                if (p == null && ostatni && Arrays.stream(typ.getFields()).anyMatch(f -> f.getName().equals(krok))) {
                    break; // Stripes binds a public field as well
                }
                assertTrue(p != null && (ostatni ? p.getWriteMethod() != null : p.getReadMethod() != null),
                        strona + ": field [" + pola.group(1) + "] not bound on [" + akcja.getName() + "]");
                typ = p.getPropertyType();
            }
        }
        Matcher kolekcje = Pattern.compile("collection=\"\\$\\{actionBean\\.(\\w+)\\}\"").matcher(jsp);
        while (kolekcje.find()) {
            PropertyDescriptor p = wlasnosc(akcja, kolekcje.group(1));
            assertTrue(p != null && p.getReadMethod() != null, strona + ": [" + kolekcje.group(1) + "] not readable on [" + akcja.getName() + "]");
        }
    }

    /** The type's bean property of that name, as EL's bean resolver finds it, or null. */
    public static PropertyDescriptor wlasnosc(Class<?> typ, String nazwa) throws Exception {
        return Arrays.stream(Introspector.getBeanInfo(typ).getPropertyDescriptors())
                .filter(p -> p.getName().equals(nazwa)).findFirst().orElse(null);
    }

    /** The p: tags and the classes of their components, from PrimeFaces' own tag library and faces-config. */
    private static Map<String, String> klasyKomponentow() throws Exception {
        Map<String, String> typy = new HashMap<>();
        for (Element k : zasob("META-INF/faces-config.xml").elementy("component")) {
            typy.put(StronaXhtml.tekst(k, "component-type"), StronaXhtml.tekst(k, "component-class"));
        }
        Map<String, String> klasy = new HashMap<>();
        for (Element tag : zasob("META-INF/primefaces-p.taglib.xml").elementy("tag")) {
            String typ = StronaXhtml.tekst(tag, "component-type");
            if (typ != null) {
                klasy.put(StronaXhtml.tekst(tag, "tag-name"), typy.get(typ));
            }
        }
        return klasy;
    }

    private static StronaXhtml zasob(String nazwa) throws Exception {
        var zasoby = org.primefaces.PrimeFaces.class.getClassLoader().getResources(nazwa);
        while (zasoby.hasMoreElements()) {
            var url = zasoby.nextElement();
            if (url.toString().contains("primefaces")) {
                return new StronaXhtml(url);
            }
        }
        throw new IllegalStateException(nazwa + " of PrimeFaces not found");
    }
}
