/*
 * Wraps a whole XML document whose root element is WydatkiNarastająco, of content type
 * WydanoNarastająco, so that a standalone file with that root can be created, parsed and validated
 * through XmlBeans. The static type field resolves the document's SchemaType. The nested Factory
 * hands that type, together with each kind of input source, to the context type loader and casts
 * the result back. After parsing, callers reach the root through getWydatkiNarastająco; on a new
 * empty document they create it with addNewWydatkiNarastająco. The same WydanoNarastająco type
 * also serves as a child of WydatkiIŚwiadczenia.
 */
package pl.ixranix.alimenty.schema.fundusz20;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.XmlBeans;
import org.apache.xmlbeans.XmlException;
import org.apache.xmlbeans.XmlObject;
import org.apache.xmlbeans.XmlOptions;

/**
 * An XML document.
 * <p>
 * This is a document type.
 * <p>
 */
public interface WydatkiNarastającoDocument extends XmlObject {

    /**
     * Takes the interface class for the class loader from the helper's cached interfaceClass
     * field. On first use, when that field is null, the class is looked up by its fully qualified
     * name through the helper's classForName and stored there. The type system found through that
     * loader then resolves this document type's handle.
     */
    SchemaType type = (SchemaType) XmlBeans.typeSystemForClassLoader((WydatkiNarastającoDocumentClassHelper.interfaceClass == null ? (WydatkiNarastającoDocumentClassHelper.interfaceClass = WydatkiNarastającoDocumentClassHelper.classForName("pl.ixranix.alimenty.schema.fundusz20.WydatkiNarastaj\u0105coDocument")) : WydatkiNarastającoDocumentClassHelper.interfaceClass).getClassLoader(), "schemaorg_apache_xmlbeans.system.s26A44147E6DE320435D4DD857EC5FF75").resolveHandle("wydatkinarastaj\u0105co2dd2doctype");

    /**
     * Root element of the document.
     * <p>
     */
    WydanoNarastająco getWydatkiNarastająco();

    /**
     * Sets the root element from the given object; a document from newInstance has no root until
     * this or addNewWydatkiNarastająco runs.
     */
    void setWydatkiNarastająco(WydanoNarastająco wydatkiNarastająco);

    /**
     * Creates the root element empty inside this document and returns it, so fields can be filled
     * directly on the attached element.
     */
    WydanoNarastająco addNewWydatkiNarastająco();

    /**
     * A factory class with static methods for creating instances
     * of this type.
     */
    final class Factory {
        /**
         * Returns an empty document that holds no root element until one is set or added.
         */
        public static WydatkiNarastającoDocument newInstance() {
            return (WydatkiNarastającoDocument) XmlBeans.getContextTypeLoader().newInstance(WydatkiNarastającoDocument.type, null);
        }

        public static WydatkiNarastającoDocument newInstance(XmlOptions options) {
            return (WydatkiNarastającoDocument) XmlBeans.getContextTypeLoader().newInstance(WydatkiNarastającoDocument.type, options);
        }

        /**
         * Parses complete XML text as this document type, and malformed XML is reported as
         * XmlException.
         */
        public static WydatkiNarastającoDocument parse(java.lang.String xmlAsString) throws XmlException {
            return (WydatkiNarastającoDocument) XmlBeans.getContextTypeLoader().parse(xmlAsString, WydatkiNarastającoDocument.type, null);
        }

        public static WydatkiNarastającoDocument parse(java.lang.String xmlAsString, XmlOptions options) throws XmlException {
            return (WydatkiNarastającoDocument) XmlBeans.getContextTypeLoader().parse(xmlAsString, WydatkiNarastającoDocument.type, options);
        }

        /**
         * The File, URL, InputStream and Reader overloads may also raise IOException while
         * reading.
         */
        public static WydatkiNarastającoDocument parse(java.io.File file) throws XmlException, java.io.IOException {
            return (WydatkiNarastającoDocument) XmlBeans.getContextTypeLoader().parse(file, WydatkiNarastającoDocument.type, null);
        }

        public static WydatkiNarastającoDocument parse(java.io.File file, XmlOptions options) throws XmlException, java.io.IOException {
            return (WydatkiNarastającoDocument) XmlBeans.getContextTypeLoader().parse(file, WydatkiNarastającoDocument.type, options);
        }

        public static WydatkiNarastającoDocument parse(java.net.URL u) throws XmlException, java.io.IOException {
            return (WydatkiNarastającoDocument) XmlBeans.getContextTypeLoader().parse(u, WydatkiNarastającoDocument.type, null);
        }

        public static WydatkiNarastającoDocument parse(java.net.URL u, XmlOptions options) throws XmlException, java.io.IOException {
            return (WydatkiNarastającoDocument) XmlBeans.getContextTypeLoader().parse(u, WydatkiNarastającoDocument.type, options);
        }

        public static WydatkiNarastającoDocument parse(java.io.InputStream is) throws XmlException, java.io.IOException {
            return (WydatkiNarastającoDocument) XmlBeans.getContextTypeLoader().parse(is, WydatkiNarastającoDocument.type, null);
        }

        public static WydatkiNarastającoDocument parse(java.io.InputStream is, XmlOptions options) throws XmlException, java.io.IOException {
            return (WydatkiNarastającoDocument) XmlBeans.getContextTypeLoader().parse(is, WydatkiNarastającoDocument.type, options);
        }

        public static WydatkiNarastającoDocument parse(java.io.Reader r) throws XmlException, java.io.IOException {
            return (WydatkiNarastającoDocument) XmlBeans.getContextTypeLoader().parse(r, WydatkiNarastającoDocument.type, null);
        }

        public static WydatkiNarastającoDocument parse(java.io.Reader r, XmlOptions options) throws XmlException, java.io.IOException {
            return (WydatkiNarastającoDocument) XmlBeans.getContextTypeLoader().parse(r, WydatkiNarastającoDocument.type, options);
        }

        /**
         * Reads from a caller-supplied StAX reader and declares only XmlException.
         */
        public static WydatkiNarastającoDocument parse(javax.xml.stream.XMLStreamReader sr) throws XmlException {
            return (WydatkiNarastającoDocument) XmlBeans.getContextTypeLoader().parse(sr, WydatkiNarastającoDocument.type, null);
        }

        public static WydatkiNarastającoDocument parse(javax.xml.stream.XMLStreamReader sr, XmlOptions options) throws XmlException {
            return (WydatkiNarastającoDocument) XmlBeans.getContextTypeLoader().parse(sr, WydatkiNarastającoDocument.type, options);
        }

        /**
         * Builds the document from an existing DOM tree instead of raw text.
         */
        public static WydatkiNarastającoDocument parse(org.w3c.dom.Node node) throws XmlException {
            return (WydatkiNarastającoDocument) XmlBeans.getContextTypeLoader().parse(node, WydatkiNarastającoDocument.type, null);
        }

        public static WydatkiNarastającoDocument parse(org.w3c.dom.Node node, XmlOptions options) throws XmlException {
            return (WydatkiNarastającoDocument) XmlBeans.getContextTypeLoader().parse(node, WydatkiNarastającoDocument.type, options);
        }

        /**
         * Reads from the XmlBeans XMLInputStream API and can also throw its XMLStreamException.
         */
        public static WydatkiNarastającoDocument parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
            return (WydatkiNarastającoDocument) XmlBeans.getContextTypeLoader().parse(xis, WydatkiNarastającoDocument.type, null);
        }

        public static WydatkiNarastającoDocument parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis, XmlOptions options) throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
            return (WydatkiNarastającoDocument) XmlBeans.getContextTypeLoader().parse(xis, WydatkiNarastającoDocument.type, options);
        }

        /**
         * Returns a stream that checks the events of xis against this document type as they are
         * read, rather than producing an instance.
         */
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis, WydatkiNarastającoDocument.type, null);
        }

        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis, XmlOptions options) throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis, WydatkiNarastającoDocument.type, options);
        }

        private Factory() {} // No instance of this class allowed
    }
}
