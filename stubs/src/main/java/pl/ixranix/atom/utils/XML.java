// Stand-in for the maker's library pl.ixranix.atom (utils.XML), written from the callers.
package pl.ixranix.atom.utils;

import java.io.StringWriter;

import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

public final class XML {

    private XML() {
    }

    /**
     * The markup of the element's children, without the element's own tags.
     */
    public static String innerXML(Element element) throws TransformerException {
        Transformer transformer = TransformerFactory.newInstance().newTransformer();
        transformer.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes");
        StringWriter wynik = new StringWriter();
        for (Node dziecko = element.getFirstChild(); dziecko != null; dziecko = dziecko.getNextSibling()) {
            transformer.transform(new DOMSource(dziecko), new StreamResult(wynik));
        }
        return wynik.toString();
    }
}
