package pl.ixranix.alimenty.schema.fundusz20;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.XmlBeans;
import org.apache.xmlbeans.XmlException;
import org.apache.xmlbeans.XmlObject;
import org.apache.xmlbeans.XmlOptions;
import org.apache.xmlbeans.XmlPositiveInteger;
import org.apache.xmlbeans.XmlToken;

/**
 * An XML document.
 * This is a document type.
 * 
 * A document containing one Nadawca element.
 */
public interface NadawcaDocument extends XmlObject {
    /**
     * This is resolved once, when the interface is initialised, from the compiled schema type
     * system found through this interface's class loader. The system name and the handle must
     * match those compiled resources exactly. If the resources are missing from the classpath,
     * initialisation throws and the interface cannot be used.
     */
    public static final SchemaType type = (SchemaType)
            XmlBeans.typeSystemForClassLoader(NadawcaDocument.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.s26A44147E6DE320435D4DD857EC5FF75").resolveHandle("nadawca60ecdoctype");

    /**
     * Gets the "Nadawca" element
     */
    Nadawca getNadawca();

    /**
     * Sets the "Nadawca" element
     */
    void setNadawca(Nadawca nadawca);

    /**
     * Appends and returns a new empty "Nadawca" element
     */
    Nadawca addNewNadawca();

    /**
     * An XML Nadawca.
     * 
     * This is a complex type.
     */
    public interface Nadawca extends XmlToken {
        /**
         * Nadawca extends XmlToken, so its own text content is read as a token, with whitespace
         * collapsed, alongside the KodLokalizacji and KodNTS attributes. Neither attribute has
         * isSet or unset here, so through this interface they can be replaced but not removed.
         */
        SchemaType type = (SchemaType)
                XmlBeans.typeSystemForClassLoader(Nadawca.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.s26A44147E6DE320435D4DD857EC5FF75").resolveHandle("nadawcad3adelemtype");

        /**
         * Gets the "KodLokalizacji" attribute
         */
        java.lang.String getKodLokalizacji();

        /**
         * Gets (as xml) the "KodLokalizacji" attribute
         */
        KodLokalizacji xgetKodLokalizacji();

        /**
         * Sets the "KodLokalizacji" attribute
         */
        void setKodLokalizacji(java.lang.String kodLokalizacji);

        /**
         * Sets (as xml) the "KodLokalizacji" attribute
         */
        void xsetKodLokalizacji(KodLokalizacji kodLokalizacji);

        /**
         * Gets the "KodNTS" attribute
         */
        java.math.BigInteger getKodNTS();

        /**
         * Gets (as xml) the "KodNTS" attribute
         */
        KodNTS xgetKodNTS();

        /**
         * Sets the "KodNTS" attribute
         */
        void setKodNTS(java.math.BigInteger kodNTS);

        /**
         * Sets (as xml) the "KodNTS" attribute
         */
        void xsetKodNTS(KodNTS kodNTS);

        /**
         * An XML KodNTS.
         * 
         * This is an atomic type that is a restriction of XmlPositiveInteger.
         */
        public interface KodNTS extends XmlPositiveInteger {

            /**
             * The value must be a positive integer, 1 or more; 0 and negative numbers do not
             * satisfy the type. getKodNTS returns BigInteger, so large codes do not overflow an
             * int or a long.
             */
            SchemaType type = (SchemaType)
                    XmlBeans.typeSystemForClassLoader(KodNTS.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.s26A44147E6DE320435D4DD857EC5FF75").resolveHandle("kodnts1b75attrtype");

            /**
             * A factory class with static methods for creating instances
             * of this type.
             */

            final class Factory {
                /**
                 * Builds a value of exactly this attribute type from a plain Java object, for use
                 * with xsetKodNTS.
                 */
                public static KodNTS newValue(java.lang.Object obj) {
                    return (KodNTS) type.newValue(obj);
                }

                /**
                 * The instance is created by the type loader of the current thread's context class
                 * loader, using the type resolved above. Null options selects the defaults.
                 */
                public static KodNTS newInstance() {
                    return (KodNTS) XmlBeans.getContextTypeLoader().newInstance(type, null);
                }

                /**
                 * Options are passed through unchanged; null behaves like the no-argument form.
                 */
                public static KodNTS newInstance(XmlOptions options) {
                    return (KodNTS) XmlBeans.getContextTypeLoader().newInstance(type, options);
                }

                private Factory() {
                } // No instance of this class allowed

            }
        }

        /**
         * An XML KodLokalizacji.
         * 
         * This is an atomic type that is a restriction of XmlToken.
         */
        public interface KodLokalizacji extends XmlToken {

            /**
             * Token rules apply: leading and trailing whitespace is dropped and inner runs become
             * one space, so " 12  3 " is the value "12 3".
             */
            SchemaType type = (SchemaType)
                    XmlBeans.typeSystemForClassLoader(KodLokalizacji.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.s26A44147E6DE320435D4DD857EC5FF75").resolveHandle("kodlokalizacji19edattrtype");

            /**
             * A factory class with static methods for creating instances
             * of this type.
             */

            final class Factory {
                /**
                 * Builds a value of exactly this attribute type from a plain Java object, for use
                 * with xsetKodLokalizacji.
                 */
                public static KodLokalizacji newValue(java.lang.Object obj) {
                    return (KodLokalizacji) type.newValue(obj);
                }

                public static KodLokalizacji newInstance() {
                    return (KodLokalizacji) XmlBeans.getContextTypeLoader().newInstance(type, null);
                }

                public static KodLokalizacji newInstance(XmlOptions options) {
                    return (KodLokalizacji) XmlBeans.getContextTypeLoader().newInstance(type, options);
                }

                private Factory() {
                } // No instance of this class allowed

            }
        }

        /**
         * A factory class with static methods for creating instances
         * of this type.
         */

        final class Factory {
            /**
             * The new Nadawca is not part of any NadawcaDocument. Attach it with setNadawca, or
             * use addNewNadawca to build it in place.
             */
            public static Nadawca newInstance() {
                return (Nadawca) XmlBeans.getContextTypeLoader().newInstance(Nadawca.type, null);
            }

            public static Nadawca newInstance(XmlOptions options) {
                return (Nadawca) XmlBeans.getContextTypeLoader().newInstance(Nadawca.type, options);
            }

            private Factory() {
            } // No instance of this class allowed
        }
    }

    /**
     * A factory class with static methods for creating instances
     * of this type.
     */

    final class Factory {
        /**
         * The new document has no root element until setNadawca or addNewNadawca is called.
         */
        public static NadawcaDocument newInstance() {
            return (NadawcaDocument) XmlBeans.getContextTypeLoader().newInstance(NadawcaDocument.type, null);
        }

        public static NadawcaDocument newInstance(XmlOptions options) {
            return (NadawcaDocument) XmlBeans.getContextTypeLoader().newInstance(NadawcaDocument.type, options);
        }

        /**
         * @param xmlAsString the string value to parse
         */
        public static NadawcaDocument parse(java.lang.String xmlAsString) throws XmlException {
            // The input must have a Nadawca root that fits this document type, or XmlException is
            // thrown. Parsing does not by itself check values such as KodNTS being positive, so
            // call validate() on the result when that matters.
            return (NadawcaDocument) XmlBeans.getContextTypeLoader().parse(xmlAsString, NadawcaDocument.type, null);
        }

        public static NadawcaDocument parse(java.lang.String xmlAsString, XmlOptions options) throws XmlException {
            return (NadawcaDocument) XmlBeans.getContextTypeLoader().parse(xmlAsString, NadawcaDocument.type, options);
        }

        /**
         * @param file the file from which to load an xml document
         */
        public static NadawcaDocument parse(java.io.File file) throws XmlException, java.io.IOException {
            // I/O failures surface as IOException; malformed XML, or XML with the wrong root,
            // surfaces as XmlException.
            return (NadawcaDocument) XmlBeans.getContextTypeLoader().parse(file, NadawcaDocument.type, null);
        }

        public static NadawcaDocument parse(java.io.File file, XmlOptions options) throws XmlException, java.io.IOException {
            return (NadawcaDocument) XmlBeans.getContextTypeLoader().parse(file, NadawcaDocument.type, options);
        }

        public static NadawcaDocument parse(java.net.URL u) throws XmlException, java.io.IOException {
            return (NadawcaDocument) XmlBeans.getContextTypeLoader().parse(u, NadawcaDocument.type, null);
        }

        public static NadawcaDocument parse(java.net.URL u, XmlOptions options) throws XmlException, java.io.IOException {
            return (NadawcaDocument) XmlBeans.getContextTypeLoader().parse(u, NadawcaDocument.type, options);
        }

        public static NadawcaDocument parse(java.io.InputStream is) throws XmlException, java.io.IOException {
            return (NadawcaDocument) XmlBeans.getContextTypeLoader().parse(is, NadawcaDocument.type, null);
        }

        public static NadawcaDocument parse(java.io.InputStream is, XmlOptions options) throws XmlException, java.io.IOException {
            return (NadawcaDocument) XmlBeans.getContextTypeLoader().parse(is, NadawcaDocument.type, options);
        }

        public static NadawcaDocument parse(java.io.Reader r) throws XmlException, java.io.IOException {
            return (NadawcaDocument) XmlBeans.getContextTypeLoader().parse(r, NadawcaDocument.type, null);
        }

        public static NadawcaDocument parse(java.io.Reader r, XmlOptions options) throws XmlException, java.io.IOException {
            return (NadawcaDocument) XmlBeans.getContextTypeLoader().parse(r, NadawcaDocument.type, options);
        }

        public static NadawcaDocument parse(javax.xml.stream.XMLStreamReader sr) throws XmlException {
            return (NadawcaDocument) XmlBeans.getContextTypeLoader().parse(sr, NadawcaDocument.type, null);
        }

        public static NadawcaDocument parse(javax.xml.stream.XMLStreamReader sr, XmlOptions options) throws XmlException {
            return (NadawcaDocument) XmlBeans.getContextTypeLoader().parse(sr, NadawcaDocument.type, options);
        }

        public static NadawcaDocument parse(org.w3c.dom.Node node) throws XmlException {
            return (NadawcaDocument) XmlBeans.getContextTypeLoader().parse(node, NadawcaDocument.type, null);
        }

        public static NadawcaDocument parse(org.w3c.dom.Node node, XmlOptions options) throws XmlException {
            return (NadawcaDocument) XmlBeans.getContextTypeLoader().parse(node, NadawcaDocument.type, options);
        }

        public static NadawcaDocument parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
            return (NadawcaDocument) XmlBeans.getContextTypeLoader().parse(xis, NadawcaDocument.type, null);
        }

        public static NadawcaDocument parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis, XmlOptions options) throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
            return (NadawcaDocument) XmlBeans.getContextTypeLoader().parse(xis, NadawcaDocument.type, options);
        }

        /**
         * This wraps the stream so that events are checked against this document type as they are
         * read, without building a full document first.
         */
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis, NadawcaDocument.type, null);
        }

        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis, XmlOptions options) throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis, NadawcaDocument.type, options);
        }

        private Factory() {
        } // No instance of this class allowed
    }
}
