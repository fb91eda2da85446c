package pl.ixranix.alimenty;

import static org.junit.jupiter.api.Assertions.fail;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/** A Facelets page of the program as JSF reads it (XML), for what its components ask of the beans. */
public final class StronaXhtml {

    private final Document dokument;

    public StronaXhtml(String sciezka) throws Exception {
        DocumentBuilderFactory fabryka = DocumentBuilderFactory.newInstance();
        fabryka.setNamespaceAware(true);
        fabryka.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
        dokument = fabryka.newDocumentBuilder().parse(new File("002_alimenty/src/main/webapp", sciezka));
    }

    /** The first component of this tag (local name, e.g. "commandButton") whose attribute holds the text. */
    public Element element(String znacznik, String atrybut, String zawiera) {
        NodeList elementy = dokument.getElementsByTagNameNS("*", znacznik);
        for (int i = 0; i < elementy.getLength(); i++) {
            Element e = (Element) elementy.item(i);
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
}
