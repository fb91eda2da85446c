package pl.ixranix.alimenty.schema.fundusz20;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.XmlBeans;
import org.apache.xmlbeans.XmlObject;
import org.apache.xmlbeans.XmlOptions;
import org.apache.xmlbeans.XmlPositiveInteger;
import org.apache.xmlbeans.XmlToken;

/**
 * A document containing one odbiorca element.
 */
public interface OdbiorcaDocument extends XmlObject {

    /**
     * Resolved once, when this interface is first initialized. The schema type system is looked up
     * through the class loader that loaded this interface, so it must be visible to that same
     * loader. If Class.forName fails here, the NoClassDefFoundError stops the interface from
     * initializing, and every later use fails too.
     */
    public static final SchemaType type = ((SchemaType) XmlBeans.typeSystemForClassLoader((OdbiorcaDocumentClassLiterals.odbiorcaDocumentClass == null ? (OdbiorcaDocumentClassLiterals.odbiorcaDocumentClass = OdbiorcaDocumentClassLiterals.classForName("pl.ixranix.alimenty.schema.fundusz20.OdbiorcaDocument")) : OdbiorcaDocumentClassLiterals.odbiorcaDocumentClass).getClassLoader(), "schemaorg_apache_xmlbeans.system.s26A44147E6DE320435D4DD857EC5FF75").resolveHandle("odbiorca3bf6doctype"));

    /**
     * Gets the "odbiorca" element
     */
    Odbiorca getOdbiorca();

    /**
     * Sets the "odbiorca" element
     */
    void setOdbiorca(Odbiorca odbiorca);

    /**
     * Appends and returns a new empty "odbiorca" element
     */
    Odbiorca addNewOdbiorca();

    /**
     * The odbiorca element: token content with KodLokalizacji and KodNTS attributes.
     */
    public interface Odbiorca extends XmlToken {

        /**
         * Type of the odbiorca element itself. Being an XmlToken, its text is whitespace-collapsed
         * under the schema. KodLokalizacji is read as a String and KodNTS as a BigInteger, so
         * KodNTS cannot overflow however many digits it has. The x-prefixed accessors return the
         * schema-typed values instead of the plain Java ones.
         */
        public static final SchemaType type = ((SchemaType) XmlBeans.typeSystemForClassLoader((OdbiorcaDocumentClassLiterals.odbiorcaClass == null ? (OdbiorcaDocumentClassLiterals.odbiorcaClass = OdbiorcaDocumentClassLiterals.classForName("pl.ixranix.alimenty.schema.fundusz20.OdbiorcaDocument$Odbiorca")) : OdbiorcaDocumentClassLiterals.odbiorcaClass).getClassLoader(), "schemaorg_apache_xmlbeans.system.s26A44147E6DE320435D4DD857EC5FF75").resolveHandle("odbiorcaed4delemtype"));

        /**
         * Gets the KodLokalizacji attribute
         */
        java.lang.String getKodLokalizacji();

        /**
         * Gets (as xml) the KodLokalizacji attribute
         */
        pl.ixranix.alimenty.schema.fundusz20.OdbiorcaDocument.Odbiorca.KodLokalizacji xgetKodLokalizacji();

        /**
         * Sets the KodLokalizacji attribute
         */
        void setKodLokalizacji(java.lang.String kodLokalizacji);

        /**
         * Sets (as xml) the KodLokalizacji attribute
         */
        void xsetKodLokalizacji(pl.ixranix.alimenty.schema.fundusz20.OdbiorcaDocument.Odbiorca.KodLokalizacji kodLokalizacji);

        /**
         * Gets the KodNTS attribute
         */
        java.math.BigInteger getKodNTS();

        /**
         * Gets (as xml) the KodNTS attribute
         */
        pl.ixranix.alimenty.schema.fundusz20.OdbiorcaDocument.Odbiorca.KodNTS xgetKodNTS();

        /**
         * Sets the KodNTS attribute
         */
        void setKodNTS(java.math.BigInteger kodNTS);

        /**
         * Sets (as xml) the KodNTS attribute
         */
        void xsetKodNTS(pl.ixranix.alimenty.schema.fundusz20.OdbiorcaDocument.Odbiorca.KodNTS kodNTS);

        /**
         * A factory class with static methods for creating instances
         * of this type.
         */
        public static final class Factory {

            /**
             * Starts a new, empty odbiorca value. Passing null options means the loader's default
             * options apply.
             */
            public static pl.ixranix.alimenty.schema.fundusz20.OdbiorcaDocument.Odbiorca newInstance() {
                // The context type loader comes from the current thread's context class loader, so
                // the type can only be found if that loader sees the schema classes.
                return ((pl.ixranix.alimenty.schema.fundusz20.OdbiorcaDocument.Odbiorca) XmlBeans.getContextTypeLoader().newInstance(pl.ixranix.alimenty.schema.fundusz20.OdbiorcaDocument.Odbiorca.type, null));
            }

            /**
             * Same as newInstance(), but with the given options applied to the new instance.
             */
            public static pl.ixranix.alimenty.schema.fundusz20.OdbiorcaDocument.Odbiorca newInstance(XmlOptions options) {
                return ((pl.ixranix.alimenty.schema.fundusz20.OdbiorcaDocument.Odbiorca) XmlBeans.getContextTypeLoader().newInstance(pl.ixranix.alimenty.schema.fundusz20.OdbiorcaDocument.Odbiorca.type, options));
            }

            /**
             * Holds only static methods, so no instances are made.
             */
            private Factory() {
            }
        }

        /**
         * The KodLokalizacji attribute type, a token.
         */
        public interface KodLokalizacji extends XmlToken {

            /**
             * Simple type of the KodLokalizacji attribute. As a token, its leading, trailing and
             * repeated inner whitespace collapse under the schema.
             */
            public static final SchemaType type = ((SchemaType) XmlBeans.typeSystemForClassLoader((OdbiorcaDocumentClassLiterals.kodLokalizacjiClass == null ? (OdbiorcaDocumentClassLiterals.kodLokalizacjiClass = OdbiorcaDocumentClassLiterals.classForName("pl.ixranix.alimenty.schema.fundusz20.OdbiorcaDocument$Odbiorca$KodLokalizacji")) : OdbiorcaDocumentClassLiterals.kodLokalizacjiClass).getClassLoader(), "schemaorg_apache_xmlbeans.system.s26A44147E6DE320435D4DD857EC5FF75").resolveHandle("kodlokalizacjia38dattrtype"));

            /**
             * A factory class with static methods for creating instances
             * of this type.
             */
            public static final class Factory {

                /**
                 * Converts obj to a KodLokalizacji value for use with xsetKodLokalizacji. The
                 * result stands alone until it is set on an odbiorca element.
                 */
                public static pl.ixranix.alimenty.schema.fundusz20.OdbiorcaDocument.Odbiorca.KodLokalizacji newValue(java.lang.Object obj) {
                    return ((pl.ixranix.alimenty.schema.fundusz20.OdbiorcaDocument.Odbiorca.KodLokalizacji) pl.ixranix.alimenty.schema.fundusz20.OdbiorcaDocument.Odbiorca.KodLokalizacji.type.newValue(obj));
                }

                public static pl.ixranix.alimenty.schema.fundusz20.OdbiorcaDocument.Odbiorca.KodLokalizacji newInstance() {
                    return ((pl.ixranix.alimenty.schema.fundusz20.OdbiorcaDocument.Odbiorca.KodLokalizacji) XmlBeans.getContextTypeLoader().newInstance(pl.ixranix.alimenty.schema.fundusz20.OdbiorcaDocument.Odbiorca.KodLokalizacji.type, null));
                }

                public static pl.ixranix.alimenty.schema.fundusz20.OdbiorcaDocument.Odbiorca.KodLokalizacji newInstance(XmlOptions options) {
                    return ((pl.ixranix.alimenty.schema.fundusz20.OdbiorcaDocument.Odbiorca.KodLokalizacji) XmlBeans.getContextTypeLoader().newInstance(pl.ixranix.alimenty.schema.fundusz20.OdbiorcaDocument.Odbiorca.KodLokalizacji.type, options));
                }

                private Factory() {
                }
            }
        }

        /**
         * The KodNTS attribute type, a positive integer.
         */
        public interface KodNTS extends XmlPositiveInteger {

            /**
             * Simple type of the KodNTS attribute, xs:positiveInteger. A schema-valid value is 1
             * or greater, e.g. 1 or 120, never 0 or -5. Use validate() to have out-of-range values
             * reported.
             */
            public static final SchemaType type = ((SchemaType) XmlBeans.typeSystemForClassLoader((OdbiorcaDocumentClassLiterals.kodNTSClass == null ? (OdbiorcaDocumentClassLiterals.kodNTSClass = OdbiorcaDocumentClassLiterals.classForName("pl.ixranix.alimenty.schema.fundusz20.OdbiorcaDocument$Odbiorca$KodNTS")) : OdbiorcaDocumentClassLiterals.kodNTSClass).getClassLoader(), "schemaorg_apache_xmlbeans.system.s26A44147E6DE320435D4DD857EC5FF75").resolveHandle("kodnts6315attrtype"));

            /**
             * A factory class with static methods for creating instances
             * of this type.
             */
            public static final class Factory {

                /**
                 * Converts obj to a KodNTS value for use with xsetKodNTS. The result stands alone
                 * until it is set on an odbiorca element.
                 */
                public static pl.ixranix.alimenty.schema.fundusz20.OdbiorcaDocument.Odbiorca.KodNTS newValue(java.lang.Object obj) {
                    return ((pl.ixranix.alimenty.schema.fundusz20.OdbiorcaDocument.Odbiorca.KodNTS) pl.ixranix.alimenty.schema.fundusz20.OdbiorcaDocument.Odbiorca.KodNTS.type.newValue(obj));
                }

                public static pl.ixranix.alimenty.schema.fundusz20.OdbiorcaDocument.Odbiorca.KodNTS newInstance() {
                    return ((pl.ixranix.alimenty.schema.fundusz20.OdbiorcaDocument.Odbiorca.KodNTS) XmlBeans.getContextTypeLoader().newInstance(pl.ixranix.alimenty.schema.fundusz20.OdbiorcaDocument.Odbiorca.KodNTS.type, null));
                }

                public static pl.ixranix.alimenty.schema.fundusz20.OdbiorcaDocument.Odbiorca.KodNTS newInstance(XmlOptions options) {
                    return ((pl.ixranix.alimenty.schema.fundusz20.OdbiorcaDocument.Odbiorca.KodNTS) XmlBeans.getContextTypeLoader().newInstance(pl.ixranix.alimenty.schema.fundusz20.OdbiorcaDocument.Odbiorca.KodNTS.type, options));
                }

                private Factory() {
                }
            }
        }
    }

    /**
     * A factory class with static methods for creating instances
     * of this type.
     */
    public static final class Factory {

        /**
         * Creates a document with no odbiorca element yet; addNewOdbiorca adds one.
         */
        public static pl.ixranix.alimenty.schema.fundusz20.OdbiorcaDocument newInstance() {
            return ((pl.ixranix.alimenty.schema.fundusz20.OdbiorcaDocument) XmlBeans.getContextTypeLoader().newInstance(pl.ixranix.alimenty.schema.fundusz20.OdbiorcaDocument.type, null));
        }

        public static pl.ixranix.alimenty.schema.fundusz20.OdbiorcaDocument newInstance(XmlOptions options) {
            return ((pl.ixranix.alimenty.schema.fundusz20.OdbiorcaDocument) XmlBeans.getContextTypeLoader().newInstance(pl.ixranix.alimenty.schema.fundusz20.OdbiorcaDocument.type, options));
        }

        /**
         * @param xmlAsString the string value to parse
         */
        public static pl.ixranix.alimenty.schema.fundusz20.OdbiorcaDocument parse(java.lang.String xmlAsString)
                throws org.apache.xmlbeans.XmlException {
            // Checks the root element against this document type, so a non-matching root raises
            // XmlException rather than failing at the cast. Attribute values such as KodNTS are
            // not validated by parsing alone; call validate() on the result when they matter.
            return ((pl.ixranix.alimenty.schema.fundusz20.OdbiorcaDocument) XmlBeans.getContextTypeLoader().parse(xmlAsString, pl.ixranix.alimenty.schema.fundusz20.OdbiorcaDocument.type, null));
        }

        /**
         * @param xmlAsString the string value to parse
         */
        public static pl.ixranix.alimenty.schema.fundusz20.OdbiorcaDocument parse(java.lang.String xmlAsString, XmlOptions options)
                throws org.apache.xmlbeans.XmlException {
            // Same as parse(String) but with parsing controlled by options; null options behave
            // like the one-argument form.
            return ((pl.ixranix.alimenty.schema.fundusz20.OdbiorcaDocument) XmlBeans.getContextTypeLoader().parse(xmlAsString, pl.ixranix.alimenty.schema.fundusz20.OdbiorcaDocument.type, options));
        }

        /**
         * @param file the file which contain the xml to parse
         */
        public static pl.ixranix.alimenty.schema.fundusz20.OdbiorcaDocument parse(java.io.File file)
                throws org.apache.xmlbeans.XmlException, java.io.IOException {
            // Read or access failures come as IOException; malformed or non-matching XML comes as
            // XmlException.
            return ((pl.ixranix.alimenty.schema.fundusz20.OdbiorcaDocument) XmlBeans.getContextTypeLoader().parse(file, pl.ixranix.alimenty.schema.fundusz20.OdbiorcaDocument.type, null));
        }

        /**
         * @param file the file which contain the xml to parse
         */
        public static pl.ixranix.alimenty.schema.fundusz20.OdbiorcaDocument parse(java.io.File file, XmlOptions options)
                throws org.apache.xmlbeans.XmlException, java.io.IOException {
            return ((pl.ixranix.alimenty.schema.fundusz20.OdbiorcaDocument) XmlBeans.getContextTypeLoader().parse(file, pl.ixranix.alimenty.schema.fundusz20.OdbiorcaDocument.type, options));
        }

        /**
         * @param u the url which contain the xml to parse
         */
        public static pl.ixranix.alimenty.schema.fundusz20.OdbiorcaDocument parse(java.net.URL u)
                throws org.apache.xmlbeans.XmlException, java.io.IOException {
            // Failures while fetching the URL come as IOException; XML problems come as
            // XmlException.
            return ((pl.ixranix.alimenty.schema.fundusz20.OdbiorcaDocument) XmlBeans.getContextTypeLoader().parse(u, pl.ixranix.alimenty.schema.fundusz20.OdbiorcaDocument.type, null));
        }

        /**
         * @param u the url which contain the xml to parse
         */
        public static pl.ixranix.alimenty.schema.fundusz20.OdbiorcaDocument parse(java.net.URL u, XmlOptions options)
                throws org.apache.xmlbeans.XmlException, java.io.IOException {
            return ((pl.ixranix.alimenty.schema.fundusz20.OdbiorcaDocument) XmlBeans.getContextTypeLoader().parse(u, pl.ixranix.alimenty.schema.fundusz20.OdbiorcaDocument.type, options));
        }

        /**
         * @param is the inputstream which contain the xml to parse
         */
        public static pl.ixranix.alimenty.schema.fundusz20.OdbiorcaDocument parse(java.io.InputStream is)
                throws org.apache.xmlbeans.XmlException, java.io.IOException {
            // The parser decodes the bytes itself, so the encoding named in the XML declaration
            // applies.
            return ((pl.ixranix.alimenty.schema.fundusz20.OdbiorcaDocument) XmlBeans.getContextTypeLoader().parse(is, pl.ixranix.alimenty.schema.fundusz20.OdbiorcaDocument.type, null));
        }

        /**
         * @param is the inputstream which contain the xml to parse
         */
        public static pl.ixranix.alimenty.schema.fundusz20.OdbiorcaDocument parse(java.io.InputStream is, XmlOptions options)
                throws org.apache.xmlbeans.XmlException, java.io.IOException {
            return ((pl.ixranix.alimenty.schema.fundusz20.OdbiorcaDocument) XmlBeans.getContextTypeLoader().parse(is, pl.ixranix.alimenty.schema.fundusz20.OdbiorcaDocument.type, options));
        }

        /**
         * @param r the reader which contain the xml to parse
         */
        public static pl.ixranix.alimenty.schema.fundusz20.OdbiorcaDocument parse(java.io.Reader r)
                throws org.apache.xmlbeans.XmlException, java.io.IOException {
            // The characters are taken as already decoded, so any encoding in the XML declaration
            // is not used to decode them.
            return ((pl.ixranix.alimenty.schema.fundusz20.OdbiorcaDocument) XmlBeans.getContextTypeLoader().parse(r, pl.ixranix.alimenty.schema.fundusz20.OdbiorcaDocument.type, null));
        }

        /**
         * @param r the reader which contain the xml to parse
         */
        public static pl.ixranix.alimenty.schema.fundusz20.OdbiorcaDocument parse(java.io.Reader r, XmlOptions options)
                throws org.apache.xmlbeans.XmlException, java.io.IOException {
            return ((pl.ixranix.alimenty.schema.fundusz20.OdbiorcaDocument) XmlBeans.getContextTypeLoader().parse(r, pl.ixranix.alimenty.schema.fundusz20.OdbiorcaDocument.type, options));
        }

        /**
         * @param sr the xmlstreamreader which contain the xml to parse
         */
        public static pl.ixranix.alimenty.schema.fundusz20.OdbiorcaDocument parse(javax.xml.stream.XMLStreamReader sr)
                throws org.apache.xmlbeans.XmlException {
            // Only XmlException is declared, so problems from the stream reader surface through
            // it.
            return ((pl.ixranix.alimenty.schema.fundusz20.OdbiorcaDocument) XmlBeans.getContextTypeLoader().parse(sr, pl.ixranix.alimenty.schema.fundusz20.OdbiorcaDocument.type, null));
        }

        /**
         * @param sr the xmlstreamreader which contain the xml to parse
         */
        public static pl.ixranix.alimenty.schema.fundusz20.OdbiorcaDocument parse(javax.xml.stream.XMLStreamReader sr, XmlOptions options)
                throws org.apache.xmlbeans.XmlException {
            return ((pl.ixranix.alimenty.schema.fundusz20.OdbiorcaDocument) XmlBeans.getContextTypeLoader().parse(sr, pl.ixranix.alimenty.schema.fundusz20.OdbiorcaDocument.type, options));
        }

        /**
         * @param node the dom node which contain the xml to parse
         */
        public static pl.ixranix.alimenty.schema.fundusz20.OdbiorcaDocument parse(org.w3c.dom.Node node)
                throws org.apache.xmlbeans.XmlException {
            // The content under node must match this document type, just as for the other parse
            // forms.
            return ((pl.ixranix.alimenty.schema.fundusz20.OdbiorcaDocument) XmlBeans.getContextTypeLoader().parse(node, pl.ixranix.alimenty.schema.fundusz20.OdbiorcaDocument.type, null));
        }

        /**
         * @param node the dom node which contain the xml to parse
         */
        public static pl.ixranix.alimenty.schema.fundusz20.OdbiorcaDocument parse(org.w3c.dom.Node node, XmlOptions options)
                throws org.apache.xmlbeans.XmlException {
            return ((pl.ixranix.alimenty.schema.fundusz20.OdbiorcaDocument) XmlBeans.getContextTypeLoader().parse(node, pl.ixranix.alimenty.schema.fundusz20.OdbiorcaDocument.type, options));
        }

        /**
         * @param xis the xml input stream which contain the xml to parse
         */
        public static pl.ixranix.alimenty.schema.fundusz20.OdbiorcaDocument parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis)
                throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
            // Takes the XmlBeans XMLInputStream rather than the javax.xml.stream reader, and can
            // also throw that package's XMLStreamException.
            return ((pl.ixranix.alimenty.schema.fundusz20.OdbiorcaDocument) XmlBeans.getContextTypeLoader().parse(xis, pl.ixranix.alimenty.schema.fundusz20.OdbiorcaDocument.type, null));
        }

        /**
         * @param xis the xml input stream which contain the xml to parse
         */
        public static pl.ixranix.alimenty.schema.fundusz20.OdbiorcaDocument parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis, XmlOptions options)
                throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
            return ((pl.ixranix.alimenty.schema.fundusz20.OdbiorcaDocument) XmlBeans.getContextTypeLoader().parse(xis, pl.ixranix.alimenty.schema.fundusz20.OdbiorcaDocument.type, options));
        }

        /**
         * @param xis the xml input stream which contain the xml to validate
         */
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis)
                throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
            // Wraps xis so that reading from the returned stream checks its events against
            // OdbiorcaDocument.type. Nothing is built into an object.
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis, pl.ixranix.alimenty.schema.fundusz20.OdbiorcaDocument.type, null);
        }

        /**
         * @param xis the xml input stream which contain the xml to validate
         */
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis, XmlOptions options)
                throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis, pl.ixranix.alimenty.schema.fundusz20.OdbiorcaDocument.type, options);
        }

        /**
         * Holds only static methods, so no instances are made.
         */
        private Factory() {
        }
    }
}
