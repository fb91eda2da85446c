package pl.ixranix.alimenty.schema.fundusz20;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.net.URL;

import javax.xml.stream.XMLStreamReader;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.XmlBeans;
import org.apache.xmlbeans.XmlException;
import org.apache.xmlbeans.XmlObject;
import org.apache.xmlbeans.XmlOptions;
import org.apache.xmlbeans.xml.stream.XMLInputStream;
import org.apache.xmlbeans.xml.stream.XMLStreamException;
import org.w3c.dom.Node;

/**
 * The OdzyskanoNarastająco schema type.
 */
public interface OdzyskanoNarastająco extends XmlObject {

    public static final SchemaType type = ((SchemaType) XmlBeans.typeSystemForClassLoader((OdzyskanoNarastającoClassLiterals.odzyskanoNarastajacoClass == null ? (OdzyskanoNarastającoClassLiterals.odzyskanoNarastajacoClass = OdzyskanoNarastającoClassLiterals.classForName("pl.ixranix.alimenty.schema.fundusz20.OdzyskanoNarastaj\u0105co")) : OdzyskanoNarastającoClassLiterals.odzyskanoNarastajacoClass).getClassLoader(), "schemaorg_apache_xmlbeans.system.s26A44147E6DE320435D4DD857EC5FF75").resolveHandle("odzyskanonarastaj\u0105cocf45type"));

    /**
     * Gets the PierwszyMiesiąc value
     */
    long getPierwszyMiesiąc();

    /**
     * Gets (as xml) the PierwszyMiesiąc value
     */
    pl.ixranix.alimenty.schema.fundusz20.Kwota xgetPierwszyMiesiąc();

    /**
     * Sets the PierwszyMiesiąc value
     */
    void setPierwszyMiesiąc(long pierwszyMiesiąc);

    /**
     * Sets (as xml) the PierwszyMiesiąc value
     */
    void xsetPierwszyMiesiąc(pl.ixranix.alimenty.schema.fundusz20.Kwota pierwszyMiesiąc);

    /**
     * Gets the DwaMiesiące value
     */
    long getDwaMiesiące();

    /**
     * Gets (as xml) the DwaMiesiące value
     */
    pl.ixranix.alimenty.schema.fundusz20.Kwota xgetDwaMiesiące();

    /**
     * Sets the DwaMiesiące value
     */
    void setDwaMiesiące(long dwaMiesiące);

    /**
     * Sets (as xml) the DwaMiesiące value
     */
    void xsetDwaMiesiące(pl.ixranix.alimenty.schema.fundusz20.Kwota dwaMiesiące);

    /**
     * Gets the TrzyMiesiące value
     */
    long getTrzyMiesiące();

    /**
     * Gets (as xml) the TrzyMiesiące value
     */
    pl.ixranix.alimenty.schema.fundusz20.Kwota xgetTrzyMiesiące();

    /**
     * Sets the TrzyMiesiące value
     */
    void setTrzyMiesiące(long trzyMiesiące);

    /**
     * Sets (as xml) the TrzyMiesiące value
     */
    void xsetTrzyMiesiące(pl.ixranix.alimenty.schema.fundusz20.Kwota trzyMiesiące);

    /**
     * A factory class with static methods for creating instances
     * of this type.
     */
    public static final class Factory {

        /**
         * Starts a new, empty instance with none of the three amounts set. Passing null options
         * means the loader's default options apply.
         */
        public static OdzyskanoNarastająco newInstance() {
            return (OdzyskanoNarastająco) XmlBeans.getContextTypeLoader().newInstance(OdzyskanoNarastająco.type, null);
        }

        /**
         * Same as newInstance(), but with the given options applied to the new instance.
         */
        public static OdzyskanoNarastająco newInstance(XmlOptions options) {
            return (OdzyskanoNarastająco) XmlBeans.getContextTypeLoader().newInstance(OdzyskanoNarastająco.type, options);
        }

        /**
         * @param xmlAsString the string value to parse
         */
        public static OdzyskanoNarastająco parse(String xmlAsString)
                throws XmlException {
            // Checks the root element against this type, so a non-matching root raises
            // XmlException rather than failing at the cast. Amount values are not validated by
            // parsing alone; call validate() on the result when they matter.
            return (OdzyskanoNarastająco) XmlBeans.getContextTypeLoader().parse(xmlAsString, OdzyskanoNarastająco.type, null);
        }

        /**
         * @param xmlAsString the string value to parse
         */
        public static OdzyskanoNarastająco parse(String xmlAsString, XmlOptions options)
                throws XmlException {
            // Passing null options behaves exactly like the one-argument form.
            return (OdzyskanoNarastająco) XmlBeans.getContextTypeLoader().parse(xmlAsString, OdzyskanoNarastająco.type, options);
        }

        /**
         * @param file the file which contain the xml to parse
         */
        public static OdzyskanoNarastająco parse(File file)
                throws XmlException, IOException {
            // Read or access failures come as IOException; malformed or non-matching XML comes as
            // XmlException.
            return (OdzyskanoNarastająco) XmlBeans.getContextTypeLoader().parse(file, OdzyskanoNarastająco.type, null);
        }

        /**
         * @param file the file which contain the xml to parse
         */
        public static OdzyskanoNarastająco parse(File file, XmlOptions options)
                throws XmlException, IOException {
            return (OdzyskanoNarastająco) XmlBeans.getContextTypeLoader().parse(file, OdzyskanoNarastająco.type, options);
        }

        /**
         * @param u the url which contain the xml to parse
         */
        public static OdzyskanoNarastająco parse(URL u)
                throws XmlException, IOException {
            // Failures while fetching the URL come as IOException; XML problems come as
            // XmlException.
            return (OdzyskanoNarastająco) XmlBeans.getContextTypeLoader().parse(u, OdzyskanoNarastająco.type, null);
        }

        /**
         * @param u the url which contain the xml to parse
         */
        public static OdzyskanoNarastająco parse(URL u, XmlOptions options)
                throws XmlException, IOException {
            return (OdzyskanoNarastająco) XmlBeans.getContextTypeLoader().parse(u, OdzyskanoNarastająco.type, options);
        }

        /**
         * @param is the inputstream which contain the xml to parse
         */
        public static OdzyskanoNarastająco parse(InputStream is)
                throws XmlException, IOException {
            // The parser decodes the bytes itself, so the encoding named in the XML declaration
            // applies.
            return (OdzyskanoNarastająco) XmlBeans.getContextTypeLoader().parse(is, OdzyskanoNarastająco.type, null);
        }

        /**
         * @param is the inputstream which contain the xml to parse
         */
        public static OdzyskanoNarastająco parse(InputStream is, XmlOptions options)
                throws XmlException, IOException {
            return (OdzyskanoNarastająco) XmlBeans.getContextTypeLoader().parse(is, OdzyskanoNarastająco.type, options);
        }

        /**
         * @param r the reader which contain the xml to parse
         */
        public static OdzyskanoNarastająco parse(Reader r)
                throws XmlException, IOException {
            // The characters are taken as already decoded, so any encoding in the XML declaration
            // is not used to decode them.
            return (OdzyskanoNarastająco) XmlBeans.getContextTypeLoader().parse(r, OdzyskanoNarastająco.type, null);
        }

        /**
         * @param r the reader which contain the xml to parse
         */
        public static OdzyskanoNarastająco parse(Reader r, XmlOptions options)
                throws XmlException, IOException {
            return (OdzyskanoNarastająco) XmlBeans.getContextTypeLoader().parse(r, OdzyskanoNarastająco.type, options);
        }

        /**
         * @param sr the xmlstreamreader which contain the xml to parse
         */
        public static OdzyskanoNarastająco parse(XMLStreamReader sr)
                throws XmlException {
            // Only XmlException is declared, so problems from the stream reader surface through
            // it.
            return (OdzyskanoNarastająco) XmlBeans.getContextTypeLoader().parse(sr, OdzyskanoNarastająco.type, null);
        }

        /**
         * @param sr the xmlstreamreader which contain the xml to parse
         */
        public static OdzyskanoNarastająco parse(XMLStreamReader sr, XmlOptions options)
                throws XmlException {
            return (OdzyskanoNarastająco) XmlBeans.getContextTypeLoader().parse(sr, OdzyskanoNarastająco.type, options);
        }

        /**
         * @param node the dom node which contain the xml to parse
         */
        public static OdzyskanoNarastająco parse(Node node)
                throws XmlException {
            return (OdzyskanoNarastająco) XmlBeans.getContextTypeLoader().parse(node, OdzyskanoNarastająco.type, null);
        }

        /**
         * @param node the dom node which contain the xml to parse
         */
        public static OdzyskanoNarastająco parse(Node node, XmlOptions options)
                throws XmlException {
            return (OdzyskanoNarastająco) XmlBeans.getContextTypeLoader().parse(node, OdzyskanoNarastająco.type, options);
        }

        /**
         * @param xis the xml input stream which contain the xml to parse
         */
        public static OdzyskanoNarastająco parse(XMLInputStream xis)
                throws XmlException, XMLStreamException {
            // Uses the XmlBeans XMLInputStream, not javax.xml.stream, and may throw that package's
            // XMLStreamException.
            return (OdzyskanoNarastająco) XmlBeans.getContextTypeLoader().parse(xis, OdzyskanoNarastająco.type, null);
        }

        /**
         * @param xis the xml input stream which contain the xml to parse
         */
        public static OdzyskanoNarastająco parse(XMLInputStream xis, XmlOptions options)
                throws XmlException, XMLStreamException {
            return (OdzyskanoNarastająco) XmlBeans.getContextTypeLoader().parse(xis, OdzyskanoNarastająco.type, options);
        }

        /**
         * @param xis the xml input stream which contain the xml to validate
         */
        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis)
                throws XmlException, XMLStreamException {
            // Returns a wrapper whose events are checked against this type as they are read. No
            // object is built.
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis, OdzyskanoNarastająco.type, null);
        }

        /**
         * @param xis the xml input stream which contain the xml to validate
         */
        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis, XmlOptions options)
                throws XmlException, XMLStreamException {
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis, OdzyskanoNarastająco.type, options);
        }

        private Factory() {
        } // No instance of this class allowed
    }
}
