/*
 * Binds the decimal-based schema simple type Etaty to Java, so its values are read and written
 * through the XmlDecimal API. The type field is resolved from the shared XmlBeans type system
 * through the class loader of the Etaty class, which EtatyClasses caches. Factory offers a
 * conversion entry, newValue, that works on the schema type directly. Its create, parse and
 * validating-stream helpers all pass Etaty.type to the context type loader.
 */
package pl.ixranix.alimenty.schema.fundusz20;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.XmlBeans;
import org.apache.xmlbeans.XmlDecimal;
import org.apache.xmlbeans.XmlOptions;
import org.apache.xmlbeans.xml.stream.XMLInputStream;

/**
 * The "Etaty" XML type.
 *
 * This is a decimal-based simple type.
 */
public interface Etaty extends XmlDecimal
{
    /**
     * Initialised once with the interface. The first access loads the Etaty class by name and
     * stores it in EtatyClasses, and its class loader locates the type system that holds this
     * type's handle. If loading fails, the resulting NoClassDefFoundError aborts initialisation of
     * Etaty.
     */
    public static final SchemaType type = (SchemaType)
            XmlBeans.typeSystemForClassLoader((EtatyClasses.etatyClass == null ? EtatyClasses.etatyClass = EtatyClasses.loadClass("pl.ixranix.alimenty.schema.fundusz20.Etaty") : EtatyClasses.etatyClass).getClassLoader(),
            "schemaorg_apache_xmlbeans.system.s26A44147E6DE320435D4DD857EC5FF75").resolveHandle("etaty9aaetype");

    /**
     * A factory class with static methods for creating instances
     * of this type.
     */
    public static final class Factory {
        /**
         * Converts a plain Java value into an Etaty through the schema type itself rather than
         * through the context type loader. This is the route for turning a number into this type,
         * for example wrapping a BigDecimal.
         */
        public static Etaty newValue(Object obj) {
            return (Etaty) type.newValue(obj);
        }

        /**
         * Makes an empty Etaty with no value yet, not attached to any document.
         */
        public static Etaty newInstance() {
            return (Etaty) XmlBeans.getContextTypeLoader().newInstance(Etaty.type, null);
        }

        /**
         * Like the no-argument form, but the caller's options reach the loader unchanged.
         */
        public static Etaty newInstance(XmlOptions options) {
            return (Etaty) XmlBeans.getContextTypeLoader().newInstance(Etaty.type, options);
        }

        /** @param xmlAsString the string value to parse */
        public static Etaty parse(java.lang.String xmlAsString) throws org.apache.xmlbeans.XmlException {
            // The argument is XML markup to be parsed, not a bare decimal literal; to wrap a
            // number, use newValue instead.
            return (Etaty) XmlBeans.getContextTypeLoader().parse(xmlAsString, Etaty.type, null);
        }

        public static Etaty parse(java.lang.String xmlAsString, XmlOptions options) throws org.apache.xmlbeans.XmlException {
            return (Etaty) XmlBeans.getContextTypeLoader().parse(xmlAsString, Etaty.type, options);
        }

        /** @param file the file from which to load an xml document */
        public static Etaty parse(java.io.File file) throws org.apache.xmlbeans.XmlException, java.io.IOException {
            // Loads the document from a file: IOException covers reading, and XmlException covers
            // content that is not valid XML for this type.
            return (Etaty) XmlBeans.getContextTypeLoader().parse(file, Etaty.type, null);
        }

        public static Etaty parse(java.io.File file, XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
            return (Etaty) XmlBeans.getContextTypeLoader().parse(file, Etaty.type, options);
        }

        /**
         * Fetches the content at the URL before parsing, so both network and XML errors can be
         * thrown.
         */
        public static Etaty parse(java.net.URL u) throws org.apache.xmlbeans.XmlException, java.io.IOException {
            return (Etaty) XmlBeans.getContextTypeLoader().parse(u, Etaty.type, null);
        }

        public static Etaty parse(java.net.URL u, XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
            return (Etaty) XmlBeans.getContextTypeLoader().parse(u, Etaty.type, options);
        }

        /**
         * Passes bytes, so the parser determines the encoding from the XML itself.
         */
        public static Etaty parse(java.io.InputStream is) throws org.apache.xmlbeans.XmlException, java.io.IOException {
            return (Etaty) XmlBeans.getContextTypeLoader().parse(is, Etaty.type, null);
        }

        public static Etaty parse(java.io.InputStream is, XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
            return (Etaty) XmlBeans.getContextTypeLoader().parse(is, Etaty.type, options);
        }

        /**
         * Takes characters the Reader has already decoded, so the Reader is responsible for the
         * encoding.
         */
        public static Etaty parse(java.io.Reader r) throws org.apache.xmlbeans.XmlException, java.io.IOException {
            return (Etaty) XmlBeans.getContextTypeLoader().parse(r, Etaty.type, null);
        }

        public static Etaty parse(java.io.Reader r, XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
            return (Etaty) XmlBeans.getContextTypeLoader().parse(r, Etaty.type, options);
        }

        /**
         * Reads from a StAX cursor; only XmlException is declared for this source.
         */
        public static Etaty parse(javax.xml.stream.XMLStreamReader sr) throws org.apache.xmlbeans.XmlException {
            return (Etaty) XmlBeans.getContextTypeLoader().parse(sr, Etaty.type, null);
        }

        public static Etaty parse(javax.xml.stream.XMLStreamReader sr, XmlOptions options) throws org.apache.xmlbeans.XmlException {
            return (Etaty) XmlBeans.getContextTypeLoader().parse(sr, Etaty.type, options);
        }

        /**
         * Builds the value from a DOM node rather than from text.
         */
        public static Etaty parse(org.w3c.dom.Node node) throws org.apache.xmlbeans.XmlException {
            return (Etaty) XmlBeans.getContextTypeLoader().parse(node, Etaty.type, null);
        }

        public static Etaty parse(org.w3c.dom.Node node, XmlOptions options) throws org.apache.xmlbeans.XmlException {
            return (Etaty) XmlBeans.getContextTypeLoader().parse(node, Etaty.type, options);
        }

        /**
         * Uses the XmlBeans event stream, so stream faults arrive as XMLStreamException.
         */
        public static Etaty parse(XMLInputStream xis) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
            return (Etaty) XmlBeans.getContextTypeLoader().parse(xis, Etaty.type, null);
        }

        public static Etaty parse(XMLInputStream xis, XmlOptions options) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
            return (Etaty) XmlBeans.getContextTypeLoader().parse(xis, Etaty.type, options);
        }
        
        /**
         * Wraps the stream so its events are validated against Etaty as they are read; no Etaty
         * object is returned.
         */
        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis, Etaty.type, null);
        }
        
        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis, XmlOptions options) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis, Etaty.type, options);
        }
        
        private Factory() { } // No instance of this class allowed
    }
}
