// Stand-in written from the callers for the maker's form library: reads an e-application form into its JAXB class and prints it as HTML.

package pl.ixranix.empatia_formularze.utils;

import java.io.ByteArrayInputStream;
import java.util.HashSet;
import java.util.Set;

import javax.xml.XMLConstants;
import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.JAXBIntrospector;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlSchema;
import javax.xml.namespace.QName;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public final class FormularzEmpatiiUtil {

    private static final String XMLDSIG = "http://www.w3.org/2000/09/xmldsig#";

    /** The document classes of every form version the importers know. */
    private static final Class<?>[] DOKUMENTY = {
            pl.mpips.piu.rd.fa_1._3.DokumentTyp.class,
            pl.mpips.piu.rd.fa_1._4.DokumentTyp.class,
            pl.mpips.piu.rd.fa_1._5.DokumentTyp.class,
            pl.mpips.piu.rd.fa_1._6.DokumentTyp.class,
            pl.mpips.piu.rd.fa_1._7.DokumentTyp.class,
            pl.mpips.piu.rd.fa_1._8.DokumentTyp.class,
            pl.mpips.piu.rd.fa_1z._2.DokumentTyp.class,
            pl.mpips.piu.rd.fa_1z._3.DokumentTyp.class,
            pl.mpips.piu.rd.fa_2._1.DokumentTyp.class,
            pl.mpips.piu.rd.zfa_02._1.DokumentTyp.class,
            pl.mpips.piu.rd.zfa_03._2.DokumentTyp.class,
            pl.mpips.piu.rd.zfa_03._3.DokumentTyp.class,
            pl.mpips.piu.rd.zfa_03._4.DokumentTyp.class,
            pl.mpips.piu.rd.zfa_04._2.DokumentTyp.class,
            pl.mpips.piu.rd.zfa_05._2.DokumentTyp.class,
            pl.mpips.piu.rd.zfa_06._2.DokumentTyp.class,
            pl.mpips.piu.rd.zfa_06._3.DokumentTyp.class,
            pl.mpips.piu.rd.zs_1._1.DokumentTyp.class,
            pl.mpips.piu.rd.zs_2._1.DokumentTyp.class,
            pl.mpips.piu.rd.zs_3._1.DokumentTyp.class,
            pl.mpips.piu.rd.zs_4._1.DokumentTyp.class,
            pl.mpips.piu.rd.zs_5._1.DokumentTyp.class,
            pl.mpips.piu.rd.zs_6._1.DokumentTyp.class,
    };

    private static volatile JAXBContext kontekst;

    private static volatile Set<QName> korzenie;

    private FormularzEmpatiiUtil() {
    }

    /**
     * Reads the form into the JAXB class of its form and version, chosen by the root element's
     * name and namespace. A well-formed document of a form this library has no class for comes
     * back as its DOM root element, so the caller can name it and still print it.
     */
    public static Object wczytaj(byte[] xml) {
        if (xml == null) {
            throw new IllegalArgumentException("Brak treści formularza");
        }
        Element korzen = parsuj(xml).getDocumentElement();
        if (!korzenie().contains(new QName(korzen.getNamespaceURI(), nazwa(korzen)))) {
            return korzen;
        }
        try {
            return JAXBIntrospector.getValue(kontekst().createUnmarshaller().unmarshal(korzen));
        } catch (JAXBException e) {
            throw new IllegalArgumentException("Nie udało się wczytać formularza: " + e.getMessage(), e);
        }
    }

    /**
     * Prints the form as a self-contained HTML page: each section of the document as a framed
     * group, each filled field as a label and its value, dictionary codes next to the values. The
     * electronic signature is left out.
     */
    public static String drukuj(byte[] xml) {
        if (xml == null) {
            throw new IllegalArgumentException("Brak treści formularza");
        }
        Element korzen = parsuj(xml).getDocumentElement();
        StringBuilder html = new StringBuilder();
        String tytul = tytul(korzen);
        html.append("<!DOCTYPE html>\n<html>\n<head>\n<meta charset=\"UTF-8\">\n<title>")
                .append(escape(tytul))
                .append("</title>\n<style>\n")
                .append("body{font-family:sans-serif;font-size:10pt;margin:1em;}\n")
                .append("fieldset{border:1px solid #999;margin:0.4em 0;}\n")
                .append("legend{font-weight:bold;}\n")
                .append("div.pole{margin:0.15em 0;}\n")
                .append("span.etykieta{color:#444;}\n")
                .append("span.wartosc{font-weight:bold;}\n")
                .append("</style>\n</head>\n<body>\n<h1>")
                .append(escape(tytul))
                .append("</h1>\n");
        drukujZawartosc(korzen, html);
        html.append("</body>\n</html>\n");
        return html.toString();
    }

    /** Root element names of the known forms, from the classes' annotations. */
    private static Set<QName> korzenie() {
        Set<QName> k = korzenie;
        if (k == null) {
            k = new HashSet<>();
            for (Class<?> c : DOKUMENTY) {
                XmlRootElement root = c.getAnnotation(XmlRootElement.class);
                XmlSchema schema = c.getPackage().getAnnotation(XmlSchema.class);
                k.add(new QName(schema != null ? schema.namespace() : "", root.name()));
            }
            korzenie = k;
        }
        return k;
    }

    private static JAXBContext kontekst() throws JAXBException {
        JAXBContext k = kontekst;
        if (k == null) {
            synchronized (FormularzEmpatiiUtil.class) {
                k = kontekst;
                if (k == null) {
                    k = JAXBContext.newInstance(DOKUMENTY);
                    kontekst = k;
                }
            }
        }
        return k;
    }

    private static Document parsuj(byte[] xml) {
        try {
            DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
            dbf.setNamespaceAware(true);
            dbf.setFeature(XMLConstants.FEATURE_SECURE_PROCESSING, true);
            dbf.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
            dbf.setExpandEntityReferences(false);
            DocumentBuilder db = dbf.newDocumentBuilder();
            return db.parse(new ByteArrayInputStream(xml));
        } catch (Exception e) {
            throw new IllegalArgumentException("Nie udało się odczytać formularza: " + e.getMessage(), e);
        }
    }

    /** The form's name from the root's namespace (".../FA-1/7/" gives "FA-1 (wersja 7)"). */
    private static String tytul(Element korzen) {
        String ns = korzen.getNamespaceURI();
        if (ns != null) {
            String[] czesci = ns.replaceAll("/+$", "").split("/");
            if (czesci.length >= 2) {
                String forma = czesci[czesci.length - 2];
                String wersja = czesci[czesci.length - 1];
                if (!forma.isEmpty() && !forma.contains(":") && !forma.contains(".")) {
                    return forma + " (wersja " + wersja + ")";
                }
            }
        }
        return etykieta(nazwa(korzen));
    }

    private static void drukujZawartosc(Element element, StringBuilder html) {
        NodeList dzieci = element.getChildNodes();
        for (int i = 0; i < dzieci.getLength(); i++) {
            Node n = dzieci.item(i);
            if (n.getNodeType() != Node.ELEMENT_NODE || XMLDSIG.equals(n.getNamespaceURI())) {
                continue;
            }
            Element e = (Element) n;
            if (maElementy(e)) {
                html.append("<fieldset>\n<legend>").append(escape(etykieta(nazwa(e)))).append(atrybuty(e)).append("</legend>\n");
                drukujZawartosc(e, html);
                html.append("</fieldset>\n");
            } else {
                String tekst = e.getTextContent() == null ? "" : e.getTextContent().trim();
                html.append("<div class=\"pole\"><span class=\"etykieta\">")
                        .append(escape(etykieta(nazwa(e))))
                        .append(":</span> <span class=\"wartosc\">")
                        .append(escape(tekst))
                        .append("</span>")
                        .append(atrybuty(e))
                        .append("</div>\n");
            }
        }
    }

    private static boolean maElementy(Element e) {
        for (Node n = e.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n.getNodeType() == Node.ELEMENT_NODE) {
                return true;
            }
        }
        return false;
    }

    /** Attributes (e.g. dictionary codes) as " (kod: 123)", namespace declarations left out. */
    private static String atrybuty(Element e) {
        NamedNodeMap mapa = e.getAttributes();
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < mapa.getLength(); i++) {
            Attr a = (Attr) mapa.item(i);
            if (XMLConstants.XMLNS_ATTRIBUTE_NS_URI.equals(a.getNamespaceURI())) {
                continue;
            }
            sb.append(sb.length() == 0 ? " (" : ", ")
                    .append(escape(etykieta(a.getLocalName() != null ? a.getLocalName() : a.getName())))
                    .append(": ")
                    .append(escape(a.getValue()));
        }
        if (sb.length() > 0) {
            sb.append(")");
        }
        return sb.toString();
    }

    private static String nazwa(Node n) {
        return n.getLocalName() != null ? n.getLocalName() : n.getNodeName();
    }

    /** "DaneOsobyUprawnionej1" gives "Dane osoby uprawnionej 1"; all-capital words (PESEL) stay. */
    static String etykieta(String nazwa) {
        String slowa = nazwa
                .replaceAll("([a-ząćęłńóśźż])([A-ZĄĆĘŁŃÓŚŹŻ])", "$1 $2")
                .replaceAll("([A-Za-ząćęłńóśźżĄĆĘŁŃÓŚŹŻ])([0-9])", "$1 $2")
                .replace('_', ' ');
        StringBuilder sb = new StringBuilder();
        for (String slowo : slowa.split(" ")) {
            if (slowo.isEmpty()) {
                continue;
            }
            boolean wielkie = slowo.length() > 1 && slowo.equals(slowo.toUpperCase());
            if (sb.length() > 0) {
                sb.append(' ');
                sb.append(wielkie ? slowo : slowo.toLowerCase());
            } else {
                sb.append(wielkie ? slowo : Character.toUpperCase(slowo.charAt(0)) + slowo.substring(1).toLowerCase());
            }
        }
        return sb.toString();
    }

    private static String escape(String s) {
        StringBuilder sb = new StringBuilder(s.length());
        for (char c : s.toCharArray()) {
            switch (c) {
                case '<':
                    sb.append("&lt;");
                    break;
                case '>':
                    sb.append("&gt;");
                    break;
                case '&':
                    sb.append("&amp;");
                    break;
                case '"':
                    sb.append("&quot;");
                    break;
                default:
                    sb.append(c);
            }
        }
        return sb.toString();
    }
}
