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
 * The "DaneAdresowe" XML type.
 *
 * This is a complex type.
 */
public interface DaneAdresowe extends XmlObject
{
    /**
     * Resolved once, when the interface is initialized. The class object is looked up lazily and
     * cached in DaneAdresoweClasses, and only its class loader is used. That loader must be able
     * to see the schema type system named here, which every type in this package shares. The
     * unsynchronized null check can at worst look the class up twice, and both lookups store the
     * same object.
     */
    public static final SchemaType type = (SchemaType)
            XmlBeans.typeSystemForClassLoader((DaneAdresoweClasses.daneAdresoweClass == null ? DaneAdresoweClasses.daneAdresoweClass = DaneAdresoweClasses.loadClass("pl.ixranix.alimenty.schema.fundusz20.DaneAdresowe") : DaneAdresoweClasses.daneAdresoweClass).getClassLoader(),
            "schemaorg_apache_xmlbeans.system.s26A44147E6DE320435D4DD857EC5FF75").resolveHandle("daneadresowe1790type");

    /**
     * Gets the "PełnaNazwa" element
     */
    String getPełnaNazwa();

    /**
     * Gets (as xml) the "PełnaNazwa" element
     */
    org.apache.xmlbeans.XmlString xgetPełnaNazwa();

    /**
     * Sets the "PełnaNazwa" element
     */
    void setPełnaNazwa(String pełnaNazwa);

    /**
     * Sets (as xml) the "PełnaNazwa" element
     */
    void xsetPełnaNazwa(org.apache.xmlbeans.XmlString pełnaNazwa);

    /**
     * Gets the "AdresPocztowy" element
     */
    AdresPocztowy getAdresPocztowy();

    /**
     * Sets the "AdresPocztowy" element
     */
    void setAdresPocztowy(AdresPocztowy adresPocztowy);

    /**
     * Appends and returns a new empty "AdresPocztowy" element
     */
    AdresPocztowy addNewAdresPocztowy();

    /**
     * Gets the "Telefon" element
     */
    String getTelefon();

    /**
     * Gets (as xml) the "Telefon" element
     */
    org.apache.xmlbeans.XmlToken xgetTelefon();

    /**
     * True if has "Telefon" element
     */
    boolean isSetTelefon();

    /**
     * Sets the "Telefon" element
     */
    void setTelefon(String telefon);

    /**
     * Sets (as xml) the "Telefon" element
     */
    void xsetTelefon(org.apache.xmlbeans.XmlToken telefon);

    /**
     * Unsets the "Telefon" element
     */
    void unsetTelefon();

    /**
     * Gets the "Faks" element
     */
    String getFaks();

    /**
     * Gets (as xml) the "Faks" element
     */
    org.apache.xmlbeans.XmlToken xgetFaks();

    /**
     * True if has "Faks" element
     */
    boolean isSetFaks();

    /**
     * Sets the "Faks" element
     */
    void setFaks(String faks);

    /**
     * Sets (as xml) the "Faks" element
     */
    void xsetFaks(org.apache.xmlbeans.XmlToken faks);

    /**
     * Unsets the "Faks" element
     */
    void unsetFaks();

    /**
     * A factory class with static methods for creating instances
     * of this type.
     */
    public static final class Factory {
        /**
         * Builds an empty DaneAdresowe with no options. The loader comes from the current thread's
         * context class loader, so the result depends on which loader is set on the calling
         * thread.
         */
        public static DaneAdresowe newInstance() {
            return (DaneAdresowe) XmlBeans.getContextTypeLoader().newInstance(DaneAdresowe.type, null);
        }

        /**
         * Same as newInstance(), but passes the given options through; the no-argument form passes
         * null instead.
         */
        public static DaneAdresowe newInstance(XmlOptions options) {
            return (DaneAdresowe) XmlBeans.getContextTypeLoader().newInstance(DaneAdresowe.type, options);
        }

        /**
         * @param xmlAsString the string value to parse
         */
        public static DaneAdresowe parse(String xmlAsString) throws XmlException {
            // Each parse overload without options works like its twin that takes options, with
            // null in their place. The cast to DaneAdresowe relies on the loader being asked for
            // DaneAdresowe.type; content that cannot be read as that type is reported as
            // XmlException.
            return (DaneAdresowe) XmlBeans.getContextTypeLoader().parse(xmlAsString, DaneAdresowe.type, null);
        }

        public static DaneAdresowe parse(String xmlAsString, XmlOptions options) throws XmlException {
            return (DaneAdresowe) XmlBeans.getContextTypeLoader().parse(xmlAsString, DaneAdresowe.type, options);
        }

        /**
         * @param file the file from which to load an xml document
         */
        public static DaneAdresowe parse(File file) throws XmlException, IOException {
            // File, URL, InputStream and Reader sources can also fail while reading, so
            // IOException is declared next to XmlException.
            return (DaneAdresowe) XmlBeans.getContextTypeLoader().parse(file, DaneAdresowe.type, null);
        }

        public static DaneAdresowe parse(File file, XmlOptions options) throws XmlException, IOException {
            return (DaneAdresowe) XmlBeans.getContextTypeLoader().parse(file, DaneAdresowe.type, options);
        }

        public static DaneAdresowe parse(URL u) throws XmlException, IOException {
            return (DaneAdresowe) XmlBeans.getContextTypeLoader().parse(u, DaneAdresowe.type, null);
        }

        public static DaneAdresowe parse(URL u, XmlOptions options) throws XmlException, IOException {
            return (DaneAdresowe) XmlBeans.getContextTypeLoader().parse(u, DaneAdresowe.type, options);
        }

        public static DaneAdresowe parse(InputStream is) throws XmlException, IOException {
            return (DaneAdresowe) XmlBeans.getContextTypeLoader().parse(is, DaneAdresowe.type, null);
        }

        public static DaneAdresowe parse(InputStream is, XmlOptions options) throws XmlException, IOException {
            return (DaneAdresowe) XmlBeans.getContextTypeLoader().parse(is, DaneAdresowe.type, options);
        }

        public static DaneAdresowe parse(Reader r) throws XmlException, IOException {
            return (DaneAdresowe) XmlBeans.getContextTypeLoader().parse(r, DaneAdresowe.type, null);
        }

        public static DaneAdresowe parse(Reader r, XmlOptions options) throws XmlException, IOException {
            return (DaneAdresowe) XmlBeans.getContextTypeLoader().parse(r, DaneAdresowe.type, options);
        }

        /**
         * XMLStreamReader and DOM Node sources declare only XmlException.
         */
        public static DaneAdresowe parse(XMLStreamReader sr) throws XmlException {
            return (DaneAdresowe) XmlBeans.getContextTypeLoader().parse(sr, DaneAdresowe.type, null);
        }

        public static DaneAdresowe parse(XMLStreamReader sr, XmlOptions options) throws XmlException {
            return (DaneAdresowe) XmlBeans.getContextTypeLoader().parse(sr, DaneAdresowe.type, options);
        }

        public static DaneAdresowe parse(Node node) throws XmlException {
            return (DaneAdresowe) XmlBeans.getContextTypeLoader().parse(node, DaneAdresowe.type, null);
        }

        public static DaneAdresowe parse(Node node, XmlOptions options) throws XmlException {
            return (DaneAdresowe) XmlBeans.getContextTypeLoader().parse(node, DaneAdresowe.type, options);
        }

        /**
         * XMLInputStream is the XmlBeans stream interface, so its errors arrive as the XmlBeans
         * XMLStreamException, not the javax.xml.stream one.
         */
        public static DaneAdresowe parse(XMLInputStream xis) throws XmlException, XMLStreamException {
            return (DaneAdresowe) XmlBeans.getContextTypeLoader().parse(xis, DaneAdresowe.type, null);
        }

        public static DaneAdresowe parse(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException {
            return (DaneAdresowe) XmlBeans.getContextTypeLoader().parse(xis, DaneAdresowe.type, options);
        }

        /**
         * Wraps the given stream so that events read through it are checked against
         * DaneAdresowe.type. No DaneAdresowe object is built.
         */
        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis) throws XmlException, XMLStreamException {
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis, DaneAdresowe.type, null);
        }

        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException {
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis, DaneAdresowe.type, options);
        }

        /**
         * The private constructor keeps Factory a holder of static methods only.
         */
        private Factory() {
        } // No instance of this class allowed
    }
    
    /**
     * The anonymous type of the "AdresPocztowy" element.
     *
     * This is a complex type.
     */
    public interface AdresPocztowy extends XmlObject
    {
        /**
         * Same lookup as DaneAdresowe.type, but through its own cached field. The name given to
         * loadClass is the binary name, with '$' before the nested interface; a dot there would
         * make Class.forName fail.
         */
        public static final SchemaType type = (SchemaType)
                XmlBeans.typeSystemForClassLoader((DaneAdresoweClasses.adresPocztowyClass == null ? DaneAdresoweClasses.adresPocztowyClass = DaneAdresoweClasses.loadClass("pl.ixranix.alimenty.schema.fundusz20.DaneAdresowe$AdresPocztowy") : DaneAdresoweClasses.adresPocztowyClass).getClassLoader(),
                "schemaorg_apache_xmlbeans.system.s26A44147E6DE320435D4DD857EC5FF75").resolveHandle("adrespocztowyc6bfelemtype");

        /**
         * Gets the "UlicaINumer" element
         */
        java.lang.String getUlicaINumer();

        /**
         * Gets (as xml) the "UlicaINumer" element
         */
        org.apache.xmlbeans.XmlToken xgetUlicaINumer();

        /**
         * Sets the "UlicaINumer" element
         */
        void setUlicaINumer(java.lang.String ulicaINumer);

        /**
         * Sets (as xml) the "UlicaINumer" element
         */
        void xsetUlicaINumer(org.apache.xmlbeans.XmlToken ulicaINumer);

        /**
         * Gets the "KodIPoczta" element
         */
        java.lang.String getKodIPoczta();

        /**
         * Gets (as xml) the "KodIPoczta" element
         */
        org.apache.xmlbeans.XmlToken xgetKodIPoczta();

        /**
         * Sets the "KodIPoczta" element
         */
        void setKodIPoczta(java.lang.String kodIPoczta);

        /**
         * Sets (as xml) the "KodIPoczta" element
         */
        void xsetKodIPoczta(org.apache.xmlbeans.XmlToken kodIPoczta);

        /**
         * A factory class with static methods for creating instances
         * of this type.
         */
        public static final class Factory {
            /**
             * This factory has no parse methods, so an AdresPocztowy is made empty here or through
             * addNewAdresPocztowy on its parent.
             */
            public static AdresPocztowy newInstance() {
                return (AdresPocztowy) XmlBeans.getContextTypeLoader().newInstance(AdresPocztowy.type, null);
            }

            public static AdresPocztowy newInstance(XmlOptions options) {
                return (AdresPocztowy) XmlBeans.getContextTypeLoader().newInstance(AdresPocztowy.type, options);
            }

            /**
             * The private constructor keeps this Factory a holder of static methods only.
             */
            private Factory() {
            } // No instance of this class allowed
        }
    }
}
