package pl.ixranix.alimenty.schema.fundusz20;

import java.io.IOException;

import org.apache.xmlbeans.XmlBeans;
import org.apache.xmlbeans.XmlException;
import org.apache.xmlbeans.XmlObject;
import org.apache.xmlbeans.XmlOptions;
import org.apache.xmlbeans.XmlPositiveInteger;
import org.apache.xmlbeans.XmlToken;

/**
 * An XML document type.
 * Localname: wojewoda
 * Java type: pl.ixranix.alimenty.schema.fundusz20.WojewodaDocument
 *
 * Automatyczne generowanie klas XmlBeans na podstawie definicji XSD.
 */
public interface WojewodaDocument extends XmlObject {
    /**
     * The schema type is resolved once, when this interface is first initialized, through this
     * interface's own class loader, so the compiled type system named here must be visible to that
     * loader. The handle must match an entry in that type system; if it does not, the initializer
     * fails and every later use of the interface fails with it.
     */
    public static final org.apache.xmlbeans.SchemaType type = (org.apache.xmlbeans.SchemaType)
            XmlBeans.typeSystemForClassLoader(
                    WojewodaDocument.class.getClassLoader(),
                    "schemaorg_apache_xmlbeans.system.s26A44147E6DE320435D4DD857EC5FF75").resolveHandle("wojewoda2d81doctype");

    /**
     * Gets the "wojewoda" element
     * @return the "wojewoda" element
     */
    Wojewoda getWojewoda();

    /**
     * Sets the "wojewoda" element
     * @param wojewoda the new value of the "wojewoda" element
     */
    void setWojewoda(Wojewoda wojewoda);

    /**
     * Appends and returns a new empty "wojewoda" element
     * @return the new empty "wojewoda" element
     */
    Wojewoda addNewWojewoda();

    /**
     * An XML wojewoda element.
     * Localname: wojewoda
     * Java type: pl.ixranix.alimenty.schema.fundusz20.WojewodaDocument.Wojewoda
     * Automatyczne generowanie klas XmlBeans na podstawie definicji XSD.
     */
    public interface Wojewoda extends XmlToken {
        /**
         * This handle resolves in the same type system as the document type. It names the type of
         * the wojewoda element itself, whose text content is a token and which carries the two
         * attributes below.
         */
        public static final org.apache.xmlbeans.SchemaType type = (org.apache.xmlbeans.SchemaType)
                XmlBeans.typeSystemForClassLoader(
                        Wojewoda.class.getClassLoader(),
                        "schemaorg_apache_xmlbeans.system.s26A44147E6DE320435D4DD857EC5FF75").resolveHandle("wojewoda186delemtype");

        /**
         * Gets the "kodLokalizacji" attribute
         * @return the "kodLokalizacji" attribute
         */
        java.lang.String getKodLokalizacji();

        /**
         * Gets (as xml) the "kodLokalizacji" attribute
         * @return the (as xml) "kodLokalizacji" attribute
         */
        KodLokalizacji xgetKodLokalizacji();

        /**
         * Sets the "kodLokalizacji" attribute
         * @param kodLokalizacji the new value of the "kodLokalizacji" attribute
         */
        void setKodLokalizacji(java.lang.String kodLokalizacji);

        /**
         * Sets (as xml) the "kodLokalizacji" attribute
         * @param kodLokalizacji the (as xml) new value of the "kodLokalizacji" attribute
         */
        void xsetKodLokalizacji(KodLokalizacji kodLokalizacji);

        /**
         * Gets the "kodNTS" attribute
         * @return the "kodNTS" attribute
         */
        java.math.BigInteger getKodNTS();

        /**
         * Gets (as xml) the "kodNTS" attribute
         * @return the (as xml) "kodNTS" attribute
         */
        KodNTS xgetKodNTS();

        /**
         * Sets the "kodNTS" attribute
         * @param kodNTS the new value of the "kodNTS" attribute
         */
        void setKodNTS(java.math.BigInteger kodNTS);

        /**
         * Sets (as xml) the "kodNTS" attribute
         * @param kodNTS the (as xml) new value of the "kodNTS" attribute
         */
        void xsetKodNTS(KodNTS kodNTS);

        /**
         * A factory class with static methods for creating instances
         * of this type.
         */

        public static final class Factory {
            /**
             * Instances come from the thread context class loader, while the type field comes from
             * this interface's loader. Both must reach the same type system, or the cast to
             * Wojewoda fails.
             */
            public static Wojewoda newInstance() {
                return (Wojewoda) XmlBeans.getContextTypeLoader().newInstance(Wojewoda.type, null);
            }

            public static Wojewoda newInstance(XmlOptions options) {
                return (Wojewoda) XmlBeans.getContextTypeLoader().newInstance(Wojewoda.type, options);
            }

            private Factory() { } // No instance of this class allowed
        }

        /**
         * An XML kodLokalizacji attribute type.
         * Localname: kodLokalizacji
         * Java type: pl.ixranix.alimenty.schema.fundusz20.WojewodaDocument.Wojewoda.KodLokalizacji
         * Automatyczne generowanie klas XmlBeans na podstawie definicji XSD.
         */
        public interface KodLokalizacji extends org.apache.xmlbeans.XmlToken {
            /**
             * kodLokalizacji is based on token. Any restriction beyond that lives in the compiled
             * type system, not in this interface.
             */
            public static final org.apache.xmlbeans.SchemaType type = (org.apache.xmlbeans.SchemaType)
                    XmlBeans.typeSystemForClassLoader(
                            KodLokalizacji.class.getClassLoader(),
                            "schemaorg_apache_xmlbeans.system.s26A44147E6DE320435D4DD857EC5FF75").resolveHandle("kodlokalizacjiceadattrtype");


            /**
             * A factory class with static methods for creating instances
             * of this type.
             */

            public static final class Factory {
                /**
                 * Converts a plain Java value, such as a String, into a value of this attribute
                 * type.
                 */
                public static KodLokalizacji newValue(Object obj) {
                    return (KodLokalizacji) type.newValue(obj);
                }

                public static KodLokalizacji newInstance() {
                    return (KodLokalizacji) XmlBeans.getContextTypeLoader().newInstance(KodLokalizacji.type, null);
                }

                public static KodLokalizacji newInstance(XmlOptions options) {
                    return (KodLokalizacji) XmlBeans.getContextTypeLoader().newInstance(KodLokalizacji.type, options);
                }

                private Factory() { } // No instance of this class allowed
            }
        }

        /**
         * An XML kodNTS attribute type.
         * Localname: kodNTS
         * Java type: pl.ixranix.alimenty.schema.fundusz20.WojewodaDocument.Wojewoda.KodNTS
         * Automatyczne generowanie klas XmlBeans na podstawie definicji XSD.
         */
        public interface KodNTS extends XmlPositiveInteger {
            /**
             * kodNTS is based on positiveInteger, so zero and negative values break the schema.
             * The Java side uses BigInteger, so large codes do not overflow.
             */
            public static final org.apache.xmlbeans.SchemaType type = (org.apache.xmlbeans.SchemaType)
                    XmlBeans.typeSystemForClassLoader(
                            KodNTS.class.getClassLoader(),
                            "schemaorg_apache_xmlbeans.system.s26A44147E6DE320435D4DD857EC5FF75").resolveHandle("kodnts8e35attrtype");


            /**
             * A factory class with static methods for creating instances
             * of this type.
             */

            public static final class Factory {
                /**
                 * Converts a plain Java value, such as a BigInteger, into a value of this
                 * attribute type.
                 */
                public static KodNTS newValue(Object obj) {
                    return (KodNTS) type.newValue(obj);
                }

                public static KodNTS newInstance() {
                    return (KodNTS) XmlBeans.getContextTypeLoader().newInstance(KodNTS.type, null);
                }

                public static KodNTS newInstance(XmlOptions options) {
                    return (KodNTS) XmlBeans.getContextTypeLoader().newInstance(KodNTS.type, options);
                }

                private Factory() { } // No instance of this class allowed
            }
        }
    }

    //--------------------------------------------------------------------------
    // Document factory methods...
    //--------------------------------------------------------------------------
    public final static class Factory {
        /**
         * Creates an empty document. The wojewoda element still has to be added with
         * addNewWojewoda or setWojewoda.
         */
        public static WojewodaDocument newInstance() {
            return (WojewodaDocument) XmlBeans.getContextTypeLoader().newInstance(WojewodaDocument.type, null);
        }

        /**
         * Same as the overload without options, which passes null to get the library defaults.
         */
        public static WojewodaDocument newInstance(XmlOptions options) {
            return (WojewodaDocument) XmlBeans.getContextTypeLoader().newInstance(WojewodaDocument.type, options);
        }

        /**
         * Reads the input as this document type, and a root element other than wojewoda raises
         * XmlException. Parsing does not check the content against the schema; call validate() for
         * that.
         */
        public static WojewodaDocument parse(java.lang.String str) throws XmlException {
            return (WojewodaDocument) XmlBeans.getContextTypeLoader().parse(str, WojewodaDocument.type, null);
        }

        public static WojewodaDocument parse(java.lang.String str, XmlOptions options) throws XmlException {
            return (WojewodaDocument) XmlBeans.getContextTypeLoader().parse(str, WojewodaDocument.type, options);
        }

        /**
         * Overloads that read a file, URL, stream or reader also declare IOException for read
         * failures. The XMLStreamReader and DOM overloads read no bytes themselves, so they
         * declare only XmlException.
         */
        public static WojewodaDocument parse(java.io.File file) throws XmlException, IOException {
            return (WojewodaDocument) XmlBeans.getContextTypeLoader().parse(file, WojewodaDocument.type, null);
        }

        public static WojewodaDocument parse(java.io.File file, XmlOptions options) throws XmlException, IOException {
            return (WojewodaDocument) XmlBeans.getContextTypeLoader().parse(file, WojewodaDocument.type, options);
        }

        public static WojewodaDocument parse(java.net.URL u) throws XmlException, IOException {
            return (WojewodaDocument) XmlBeans.getContextTypeLoader().parse(u, WojewodaDocument.type, null);
        }

        public static WojewodaDocument parse(java.net.URL u, XmlOptions options) throws XmlException, IOException {
            return (WojewodaDocument) XmlBeans.getContextTypeLoader().parse(u, WojewodaDocument.type, options);
        }

        public static WojewodaDocument parse(java.io.InputStream is) throws XmlException, IOException {
            return (WojewodaDocument) XmlBeans.getContextTypeLoader().parse(is, WojewodaDocument.type, null);
        }

        public static WojewodaDocument parse(java.io.InputStream is, XmlOptions options) throws XmlException, IOException {
            return (WojewodaDocument) XmlBeans.getContextTypeLoader().parse(is, WojewodaDocument.type, options);
        }

        public static WojewodaDocument parse(java.io.Reader r) throws XmlException, IOException {
            return (WojewodaDocument) XmlBeans.getContextTypeLoader().parse(r, WojewodaDocument.type, null);
        }

        public static WojewodaDocument parse(java.io.Reader r, XmlOptions options) throws XmlException, IOException {
            return (WojewodaDocument) XmlBeans.getContextTypeLoader().parse(r, WojewodaDocument.type, options);
        }

        public static WojewodaDocument parse(javax.xml.stream.XMLStreamReader sr) throws XmlException {
            return (WojewodaDocument) XmlBeans.getContextTypeLoader().parse(sr, WojewodaDocument.type, null);
        }

        public static WojewodaDocument parse(javax.xml.stream.XMLStreamReader sr, XmlOptions options) throws XmlException {
            return (WojewodaDocument) XmlBeans.getContextTypeLoader().parse(sr, WojewodaDocument.type, options);
        }

        public static WojewodaDocument parse(org.w3c.dom.Node node) throws XmlException {
            return (WojewodaDocument) XmlBeans.getContextTypeLoader().parse(node, WojewodaDocument.type, null);
        }

        public static WojewodaDocument parse(org.w3c.dom.Node node, XmlOptions options) throws XmlException {
            return (WojewodaDocument) XmlBeans.getContextTypeLoader().parse(node, WojewodaDocument.type, options);
        }

        /**
         * Reads from the library's own XMLInputStream event API, which reports stream errors as
         * XMLStreamException.
         */
        public static WojewodaDocument parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
            return (WojewodaDocument) XmlBeans.getContextTypeLoader().parse(xis, WojewodaDocument.type, null);
        }

        public static WojewodaDocument parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis, XmlOptions options) throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
            return (WojewodaDocument) XmlBeans.getContextTypeLoader().parse(xis, WojewodaDocument.type, options);
        }

        /**
         * Wraps the stream so that events are checked against the document type as they are read,
         * rather than bound to objects.
         */
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis, WojewodaDocument.type, null);
        }

        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis, XmlOptions options) throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis, WojewodaDocument.type, options);
        }

        private Factory() { } // No instance of this class allowed
    }
}
