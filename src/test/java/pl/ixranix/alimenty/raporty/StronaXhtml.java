package pl.ixranix.alimenty.raporty;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/** A JSF page of the program as Facelets reads it (an XML document), for the tests of what the page binds. */
public final class StronaXhtml {

    private final Document dokument;

    public StronaXhtml(String strona) throws Exception {
        DocumentBuilderFactory fabryka = DocumentBuilderFactory.newInstance();
        fabryka.setNamespaceAware(true);
        fabryka.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
        dokument = fabryka.newDocumentBuilder().parse(Path.of("002_alimenty/src/main/webapp", strona).toFile());
    }

    /** The elements whose attribute "value" is the given EL expression. */
    public List<Element> powiazane(String wyrazenie) {
        List<Element> wynik = new ArrayList<>();
        NodeList wszystkie = dokument.getElementsByTagNameNS("*", "*");
        for (int i = 0; i < wszystkie.getLength(); i++) {
            Element e = (Element) wszystkie.item(i);
            if (wyrazenie.equals(e.getAttribute("value"))) {
                wynik.add(e);
            }
        }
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
        NodeList importy = dokument.getElementsByTagNameNS("*", "importConstants");
        for (int i = 0; i < importy.getLength(); i++) {
            String typ = ((Element) importy.item(i)).getAttribute("type");
            if (typ.endsWith("." + czesci[0])) {
                return Enum.valueOf((Class) Class.forName(typ), czesci[1]);
            }
        }
        throw new AssertionError("no o:importConstants for " + wyrazenie);
    }
}
