package pl.ixranix.alimenty.schema.fundusz20;

import java.util.Calendar;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.XmlBeans;
import org.apache.xmlbeans.XmlDate;
import org.apache.xmlbeans.XmlException;
import org.apache.xmlbeans.XmlNormalizedString;
import org.apache.xmlbeans.XmlObject;
import org.apache.xmlbeans.XmlOptions;
import org.apache.xmlbeans.XmlString;
import org.apache.xmlbeans.XmlToken;

/**
 * An XML document.
 * This is a document type.
 * 
 * A document containing one nagłówek element.
 */
public interface NagłówekDocument extends XmlObject {
    /**
     * The handle contains the literal characters ł and ó, and members such as getNagłówek use them
     * in identifiers. This file must therefore be compiled with a source encoding that reads them
     * correctly. Otherwise the handle no longer matches the compiled type system and resolution
     * fails when the interface is first initialised.
     */
    public static final SchemaType type = (SchemaType)
            XmlBeans.typeSystemForClassLoader(NagłówekDocument.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.s26A44147E6DE320435D4DD857EC5FF75").resolveHandle("nagłówek98d1doctype");

    /**
     * Gets the "nagłówek" element
     */
    Nagłówek getNagłówek();

    /**
     * Sets the "nagłówek" element
     */
    void setNagłówek(Nagłówek nagłówek);

    /**
     * Appends and returns a new empty "nagłówek" element
     */
    Nagłówek addNewNagłówek();

    /**
     * An XML nagłówek.
     * 
     * This is a complex type.
     */
    public interface Nagłówek extends XmlObject {
        /**
         * The Java compiler resolves Unicode escapes before anything else, so this handle does not
         * depend on the source encoding. Wojewoda, Gmina and Marszałek offer isSet and unset and
         * may be absent; when they are, their getters return null. DaneJednostkiOrg and
         * OsobaSporządzająca have no unset, so once written they cannot be removed through this
         * interface.
         */
        SchemaType type = (SchemaType)
                XmlBeans.typeSystemForClassLoader(Nagłówek.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.s26A44147E6DE320435D4DD857EC5FF75").resolveHandle("nag\u0142\u00f3weke66delemtype");

        /**
         * Gets the "Wojewoda" element
         */
        WojewodaDocument.Wojewoda getWojewoda();

        /**
         * True if has "Wojewoda" element
         */
        boolean isSetWojewoda();

        /**
         * Sets the "Wojewoda" element
         */
        void setWojewoda(WojewodaDocument.Wojewoda wojewoda);

        /**
         * Appends and returns a new empty "Wojewoda" element
         */
        WojewodaDocument.Wojewoda addNewWojewoda();

        /**
         * Unsets the "Wojewoda" element
         */
        void unsetWojewoda();

        /**
         * Gets the "Gmina" element
         */
        GminaDocument.Gmina getGmina();

        /**
         * True if has "Gmina" element
         */
        boolean isSetGmina();

        /**
         * Sets the "Gmina" element
         */
        void setGmina(GminaDocument.Gmina gmina);

        /**
         * Appends and returns a new empty "Gmina" element
         */
        GminaDocument.Gmina addNewGmina();

        /**
         * Unsets the "Gmina" element
         */
        void unsetGmina();

        /**
         * Gets the "Marszałek" element
         */
        MarszałekDocument.Marszałek getMarszałek();

        /**
         * True if has "Marszałek" element
         */
        boolean isSetMarszałek();

        /**
         * Sets the "Marszałek" element
         */
        void setMarszałek(MarszałekDocument.Marszałek marszałek);

        /**
         * Appends and returns a new empty "Marszałek" element
         */
        MarszałekDocument.Marszałek addNewMarszałek();

        /**
         * Unsets the "Marszałek" element
         */
        void unsetMarszałek();

        /**
         * Gets the "DaneJednostkiOrg" element
         */
        Jednostka getDaneJednostkiOrg();

        /**
         * Sets the "DaneJednostkiOrg" element
         */
        void setDaneJednostkiOrg(Jednostka daneJednostkiOrg);

        /**
         * Appends and returns a new empty "DaneJednostkiOrg" element
         */
        Jednostka addNewDaneJednostkiOrg();

        /**
         * Gets the "OsobaSporządzająca" element
         */
        OsobaSporządzająca getOsobaSporządzająca();

        /**
         * Sets the "OsobaSporządzająca" element
         */
        void setOsobaSporządzająca(OsobaSporządzająca osobaSporządzająca);

        /**
         * Appends and returns a new empty "OsobaSporządzająca" element
         */
        OsobaSporządzająca addNewOsobaSporządzająca();

        /**
         * A factory class with static methods for creating instances
         * of this type.
         */

        final class Factory {
            /**
             * The new nagłówek sits outside any document. Its children are filled through the
             * addNew and set methods.
             */
            public static Nagłówek newInstance() {
                return (Nagłówek) XmlBeans.getContextTypeLoader().newInstance(Nagłówek.type, null);
            }

            public static Nagłówek newInstance(XmlOptions options) {
                return (Nagłówek) XmlBeans.getContextTypeLoader().newInstance(Nagłówek.type, options);
            }

            private Factory() {
            } // No instance of this class allowed
        }

        /**
         * An XML OsobaSporządzająca.
         * 
         * This is a complex type.
         */
        public interface OsobaSporządzająca extends XmlObject {
            /**
             * The literal ą in this handle needs the same source encoding as the document type.
             * None of the four values has isSet or unset. ImięINazwisko is a token, so its
             * whitespace is collapsed: "  a   b " reads back as "a b". EMail is a
             * normalizedString: each tab, carriage return and line feed becomes a space, but runs
             * are kept, so "a\t\tb" reads as "a  b". Telefon is a plain string and keeps
             * whitespace as written. DataWykonania is a date, so time-of-day fields of the
             * Calendar are not part of the value.
             */
            SchemaType type = (SchemaType)
                    XmlBeans.typeSystemForClassLoader(OsobaSporządzająca.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.s26A44147E6DE320435D4DD857EC5FF75").resolveHandle("osobasporządzająca169felemtype");

            /**
             * Gets the "ImięINazwisko" value
             */
            java.lang.String getImięINazwisko();

            /**
             * Gets (as xml) the "ImięINazwisko" value
             */
            XmlToken xgetImięINazwisko();

            /**
             * Sets the "ImięINazwisko" value
             */
            void setImięINazwisko(java.lang.String imięINazwisko);

            /**
             * Sets (as xml) the "ImięINazwisko" value
             */
            void xsetImięINazwisko(XmlToken imięINazwisko);

            /**
             * Gets the "Telefon" value
             */
            java.lang.String getTelefon();

            /**
             * Gets (as xml) the "Telefon" value
             */
            XmlString xgetTelefon();

            /**
             * Sets the "Telefon" value
             */
            void setTelefon(java.lang.String telefon);

            /**
             * Sets (as xml) the "Telefon" value
             */
            void xsetTelefon(XmlString telefon);

            /**
             * Gets the "DataWykonania" value
             */
            Calendar getDataWykonania();

            /**
             * Gets (as xml) the "DataWykonania" value
             */
            XmlDate xgetDataWykonania();

            /**
             * Sets the "DataWykonania" value
             */
            void setDataWykonania(Calendar dataWykonania);

            /**
             * Sets (as xml) the "DataWykonania" value
             */
            void xsetDataWykonania(XmlDate dataWykonania);

            /**
             * Gets the "EMail" value
             */
            java.lang.String getEMail();

            /**
             * Gets (as xml) the "EMail" value
             */
            XmlNormalizedString xgetEMail();

            /**
             * Sets the "EMail" value
             */
            void setEMail(java.lang.String eMail);

            /**
             * Sets (as xml) the "EMail" value
             */
            void xsetEMail(XmlNormalizedString eMail);

            /**
             * A factory class with static methods for creating instances
             * of this type.
             */

            final class Factory {
                /**
                 * The new instance sits outside any nagłówek. Attach it with
                 * setOsobaSporządzająca, or use addNewOsobaSporządzająca to build it in place.
                 */
                public static OsobaSporządzająca newInstance() {
                    return (OsobaSporządzająca) XmlBeans.getContextTypeLoader().newInstance(OsobaSporządzająca.type, null);
                }

                public static OsobaSporządzająca newInstance(XmlOptions options) {
                    return (OsobaSporządzająca) XmlBeans.getContextTypeLoader().newInstance(OsobaSporządzająca.type, options);
                }

                private Factory() {
                } // No instance of this class allowed
            }
        }
    }

    /**
     * A factory class with static methods for creating instances
     * of this type.
     */

    final class Factory {
        /**
         * The new document has no nagłówek until setNagłówek or addNewNagłówek is called.
         */
        public static NagłówekDocument newInstance() {
            return (NagłówekDocument) XmlBeans.getContextTypeLoader().newInstance(NagłówekDocument.type, null);
        }

        public static NagłówekDocument newInstance(XmlOptions options) {
            return (NagłówekDocument) XmlBeans.getContextTypeLoader().newInstance(NagłówekDocument.type, options);
        }

        /**
         * @param xmlAsString the string value to parse
         */
        public static NagłówekDocument parse(java.lang.String xmlAsString) throws XmlException {
            // The root must be nagłówek, or XmlException is thrown. Wojewoda, Gmina and Marszałek
            // may be missing from the input and then read back as null, so check isSet before
            // using them.
            return (NagłówekDocument) XmlBeans.getContextTypeLoader().parse(xmlAsString, NagłówekDocument.type, null);
        }

        public static NagłówekDocument parse(java.lang.String xmlAsString, XmlOptions options) throws XmlException {
            return (NagłówekDocument) XmlBeans.getContextTypeLoader().parse(xmlAsString, NagłówekDocument.type, options);
        }

        /**
         * @param file the file from which to load an xml document
         */
        public static NagłówekDocument parse(java.io.File file) throws XmlException, java.io.IOException {
            return (NagłówekDocument) XmlBeans.getContextTypeLoader().parse(file, NagłówekDocument.type, null);
        }

        public static NagłówekDocument parse(java.io.File file, XmlOptions options) throws XmlException, java.io.IOException {
            return (NagłówekDocument) XmlBeans.getContextTypeLoader().parse(file, NagłówekDocument.type, options);
        }

        public static NagłówekDocument parse(java.net.URL u) throws XmlException, java.io.IOException {
            return (NagłówekDocument) XmlBeans.getContextTypeLoader().parse(u, NagłówekDocument.type, null);
        }

        public static NagłówekDocument parse(java.net.URL u, XmlOptions options) throws XmlException, java.io.IOException {
            return (NagłówekDocument) XmlBeans.getContextTypeLoader().parse(u, NagłówekDocument.type, options);
        }

        public static NagłówekDocument parse(java.io.InputStream is) throws XmlException, java.io.IOException {
            return (NagłówekDocument) XmlBeans.getContextTypeLoader().parse(is, NagłówekDocument.type, null);
        }

        public static NagłówekDocument parse(java.io.InputStream is, XmlOptions options) throws XmlException, java.io.IOException {
            return (NagłówekDocument) XmlBeans.getContextTypeLoader().parse(is, NagłówekDocument.type, options);
        }

        public static NagłówekDocument parse(java.io.Reader r) throws XmlException, java.io.IOException {
            return (NagłówekDocument) XmlBeans.getContextTypeLoader().parse(r, NagłówekDocument.type, null);
        }

        public static NagłówekDocument parse(java.io.Reader r, XmlOptions options) throws XmlException, java.io.IOException {
            return (NagłówekDocument) XmlBeans.getContextTypeLoader().parse(r, NagłówekDocument.type, options);
        }

        public static NagłówekDocument parse(javax.xml.stream.XMLStreamReader sr) throws XmlException {
            return (NagłówekDocument) XmlBeans.getContextTypeLoader().parse(sr, NagłówekDocument.type, null);
        }

        public static NagłówekDocument parse(javax.xml.stream.XMLStreamReader sr, XmlOptions options) throws XmlException {
            return (NagłówekDocument) XmlBeans.getContextTypeLoader().parse(sr, NagłówekDocument.type, options);
        }

        public static NagłówekDocument parse(org.w3c.dom.Node node) throws XmlException {
            return (NagłówekDocument) XmlBeans.getContextTypeLoader().parse(node, NagłówekDocument.type, null);
        }

        public static NagłówekDocument parse(org.w3c.dom.Node node, XmlOptions options) throws XmlException {
            return (NagłówekDocument) XmlBeans.getContextTypeLoader().parse(node, NagłówekDocument.type, options);
        }

        public static NagłówekDocument parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
            return (NagłówekDocument) XmlBeans.getContextTypeLoader().parse(xis, NagłówekDocument.type, null);
        }

        public static NagłówekDocument parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis, XmlOptions options) throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
            return (NagłówekDocument) XmlBeans.getContextTypeLoader().parse(xis, NagłówekDocument.type, options);
        }

        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis, NagłówekDocument.type, null);
        }

        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis, XmlOptions options) throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis, NagłówekDocument.type, options);
        }

        private Factory() {
        } // No instance of this class allowed
    }
}
