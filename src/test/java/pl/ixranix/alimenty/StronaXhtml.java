package pl.ixranix.alimenty;

import static org.junit.jupiter.api.Assertions.fail;
import java.io.File;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import javax.xml.parsers.DocumentBuilderFactory;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * An XML file of the webapp as the container reads it: a Facelets page, for what its components ask
 * of the beans, or WEB-INF/web.xml and faces-config.xml (also a jar's), for what they register.
 */
public final class StronaXhtml {

    final Document dokument;

    /** The file at this path of the webapp. */
    public StronaXhtml(String sciezka) throws Exception {
        this(new File("002_alimenty/src/main/webapp", sciezka).toURI().toURL());
    }

    public StronaXhtml(URL plik) throws Exception {
        DocumentBuilderFactory fabryka = DocumentBuilderFactory.newInstance();
        fabryka.setNamespaceAware(true);
        fabryka.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
        dokument = fabryka.newDocumentBuilder().parse(plik.toString());
    }

    /** The elements of this local name (e.g. "commandButton", "filter"), in document order. */
    public List<Element> elementy(String znacznik) {
        NodeList elementy = dokument.getElementsByTagNameNS("*", znacznik);
        List<Element> wynik = new ArrayList<>();
        for (int i = 0; i < elementy.getLength(); i++) {
            wynik.add((Element) elementy.item(i));
        }
        return wynik;
    }

    /** The text of the element's first descendant of this local name (e.g. "filter-name"), or null. */
    public static String tekst(Element element, String nazwa) {
        NodeList elementy = element.getElementsByTagNameNS("*", nazwa);
        return elementy.getLength() == 0 ? null : elementy.item(0).getTextContent().trim();
    }

    /** The first component of this tag (local name, e.g. "commandButton") whose attribute holds the text. */
    public Element element(String znacznik, String atrybut, String zawiera) {
        for (Element e : elementy(znacznik)) {
            if (e.getAttribute(atrybut).contains(zawiera)) {
                return e;
            }
        }
        return fail("no " + znacznik + " with " + atrybut + " holding " + zawiera);
    }

    /**
     * The components a PrimeFaces ajax button executes: its process attribute, or the whole view
     * (@all, what PrimeFaces' client sends) when it names none.
     */
    public static List<String> przetwarzane(Element przycisk) {
        String process = przycisk.getAttribute("process");
        return Arrays.asList((process.isEmpty() ? "@all" : process).trim().split("\\s+"));
    }

    /** The elements whose attribute "value" is the given EL expression. */
    public List<Element> powiazane(String wyrazenie) {
        List<Element> wynik = new ArrayList<>(elementy("*"));
        wynik.removeIf(e -> !wyrazenie.equals(e.getAttribute("value")));
        return wynik;
    }

    /** The one element with the given value expression. */
    public Element pole(String wyrazenie) {
        List<Element> pola = powiazane(wyrazenie);
        if (pola.size() != 1) {
            throw new AssertionError("the page binds " + wyrazenie + " " + pola.size() + " times");
        }
        return pola.get(0);
    }

    /** The values of the f:selectItem children of an element, as the page's EL gives them: a constant of an o:importConstants type, or the text. */
    public List<Object> wartosciPozycji(Element pole) throws Exception {
        List<Object> wartosci = new ArrayList<>();
        NodeList pozycje = pole.getElementsByTagNameNS("*", "selectItem");
        for (int i = 0; i < pozycje.getLength(); i++) {
            String wartosc = ((Element) pozycje.item(i)).getAttribute("itemValue");
            wartosci.add(wartosc.startsWith("#{") ? stala(wartosc.substring(2, wartosc.length() - 1)) : wartosc);
        }
        return wartosci;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private Object stala(String wyrazenie) throws Exception {
        String[] czesci = wyrazenie.split("\\.");
        for (Element wpis : elementy("importConstants")) {
            String typ = wpis.getAttribute("type");
            if (typ.endsWith("." + czesci[0])) {
                return Enum.valueOf((Class) Class.forName(typ), czesci[1]);
            }
        }
        throw new AssertionError("no o:importConstants for " + wyrazenie);
    }
}
