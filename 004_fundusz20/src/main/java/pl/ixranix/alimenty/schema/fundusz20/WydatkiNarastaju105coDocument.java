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
public interface WydatkiNarastaju105coDocument extends XmlObject {

    /**
     * Resolved once when the interface is initialized, and every Factory method below depends on
     * it. This interface's class loader locates the compiled type system by the given name, and
     * the handle then selects this document type within it. Renaming either string breaks the
     * lookup at class load. If the class lookup fails, initialization fails with
     * NoClassDefFoundError and the interface cannot be used.
     */
    SchemaType type = (SchemaType) XmlBeans.typeSystemForClassLoader((WydatkiNarastaju105coDocumentClassHelper.interfaceClass == null ? (WydatkiNarastaju105coDocumentClassHelper.interfaceClass = WydatkiNarastaju105coDocumentClassHelper.classForName("pl.ixranix.alimenty.schema.fundusz20.WydatkiNarastaj\u0105coDocument")) : WydatkiNarastaju105coDocumentClassHelper.interfaceClass).getClassLoader(), "schemaorg_apache_xmlbeans.system.s26A44147E6DE320435D4DD857EC5FF75").resolveHandle("wydatkinarastaj\u0105co2dd2doctype");

    /**
     * Root element of the document.
     * <p>
     */
    WydanoNarastaju105co getWydatkiNarastająco();

    void setWydatkiNarastająco(WydanoNarastaju105co wydatkiNarastająco);

    /**
     * Creates a new root element in this document and returns it so it can be filled in.
     */
    WydanoNarastaju105co addNewWydatkiNarastająco();

    /**
     * A factory class with static methods for creating instances
     * of this type.
     */
    final class Factory {
        /**
         * Uses the thread's context type loader, so the schema must be reachable from that loader
         * at call time. A null options argument means library defaults.
         */
        public static WydatkiNarastaju105coDocument newInstance() {
            return (WydatkiNarastaju105coDocument) XmlBeans.getContextTypeLoader().newInstance(WydatkiNarastaju105coDocument.type, null);
        }

        public static WydatkiNarastaju105coDocument newInstance(XmlOptions options) {
            return (WydatkiNarastaju105coDocument) XmlBeans.getContextTypeLoader().newInstance(WydatkiNarastaju105coDocument.type, options);
        }

        /**
         * Every parse overload casts the result to this interface. The loader is given this type,
         * so input whose root the type does not accept is rejected with XmlException instead of
         * failing the cast.
         */
        public static WydatkiNarastaju105coDocument parse(java.lang.String xmlAsString) throws XmlException {
            return (WydatkiNarastaju105coDocument) XmlBeans.getContextTypeLoader().parse(xmlAsString, WydatkiNarastaju105coDocument.type, null);
        }

        public static WydatkiNarastaju105coDocument parse(java.lang.String xmlAsString, XmlOptions options) throws XmlException {
            return (WydatkiNarastaju105coDocument) XmlBeans.getContextTypeLoader().parse(xmlAsString, WydatkiNarastaju105coDocument.type, options);
        }

        public static WydatkiNarastaju105coDocument parse(java.io.File file) throws XmlException, java.io.IOException {
            return (WydatkiNarastaju105coDocument) XmlBeans.getContextTypeLoader().parse(file, WydatkiNarastaju105coDocument.type, null);
        }

        public static WydatkiNarastaju105coDocument parse(java.io.File file, XmlOptions options) throws XmlException, java.io.IOException {
            return (WydatkiNarastaju105coDocument) XmlBeans.getContextTypeLoader().parse(file, WydatkiNarastaju105coDocument.type, options);
        }

        public static WydatkiNarastaju105coDocument parse(java.net.URL u) throws XmlException, java.io.IOException {
            return (WydatkiNarastaju105coDocument) XmlBeans.getContextTypeLoader().parse(u, WydatkiNarastaju105coDocument.type, null);
        }

        public static WydatkiNarastaju105coDocument parse(java.net.URL u, XmlOptions options) throws XmlException, java.io.IOException {
            return (WydatkiNarastaju105coDocument) XmlBeans.getContextTypeLoader().parse(u, WydatkiNarastaju105coDocument.type, options);
        }

        public static WydatkiNarastaju105coDocument parse(java.io.InputStream is) throws XmlException, java.io.IOException {
            return (WydatkiNarastaju105coDocument) XmlBeans.getContextTypeLoader().parse(is, WydatkiNarastaju105coDocument.type, null);
        }

        public static WydatkiNarastaju105coDocument parse(java.io.InputStream is, XmlOptions options) throws XmlException, java.io.IOException {
            return (WydatkiNarastaju105coDocument) XmlBeans.getContextTypeLoader().parse(is, WydatkiNarastaju105coDocument.type, options);
        }

        public static WydatkiNarastaju105coDocument parse(java.io.Reader r) throws XmlException, java.io.IOException {
            return (WydatkiNarastaju105coDocument) XmlBeans.getContextTypeLoader().parse(r, WydatkiNarastaju105coDocument.type, null);
        }

        public static WydatkiNarastaju105coDocument parse(java.io.Reader r, XmlOptions options) throws XmlException, java.io.IOException {
            return (WydatkiNarastaju105coDocument) XmlBeans.getContextTypeLoader().parse(r, WydatkiNarastaju105coDocument.type, options);
        }

        public static WydatkiNarastaju105coDocument parse(javax.xml.stream.XMLStreamReader sr) throws XmlException {
            return (WydatkiNarastaju105coDocument) XmlBeans.getContextTypeLoader().parse(sr, WydatkiNarastaju105coDocument.type, null);
        }

        public static WydatkiNarastaju105coDocument parse(javax.xml.stream.XMLStreamReader sr, XmlOptions options) throws XmlException {
            return (WydatkiNarastaju105coDocument) XmlBeans.getContextTypeLoader().parse(sr, WydatkiNarastaju105coDocument.type, options);
        }

        public static WydatkiNarastaju105coDocument parse(org.w3c.dom.Node node) throws XmlException {
            return (WydatkiNarastaju105coDocument) XmlBeans.getContextTypeLoader().parse(node, WydatkiNarastaju105coDocument.type, null);
        }

        public static WydatkiNarastaju105coDocument parse(org.w3c.dom.Node node, XmlOptions options) throws XmlException {
            return (WydatkiNarastaju105coDocument) XmlBeans.getContextTypeLoader().parse(node, WydatkiNarastaju105coDocument.type, options);
        }

        /**
         * XMLInputStream is the library's own stream API, separate from the StAX XMLStreamReader
         * overloads above. Its read errors surface as XMLStreamException.
         */
        public static WydatkiNarastaju105coDocument parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
            return (WydatkiNarastaju105coDocument) XmlBeans.getContextTypeLoader().parse(xis, WydatkiNarastaju105coDocument.type, null);
        }

        public static WydatkiNarastaju105coDocument parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis, XmlOptions options) throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
            return (WydatkiNarastaju105coDocument) XmlBeans.getContextTypeLoader().parse(xis, WydatkiNarastaju105coDocument.type, options);
        }

        /**
         * Wraps the stream so that events are checked against this document type as they are read,
         * not after a full parse.
         */
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis, WydatkiNarastaju105coDocument.type, null);
        }

        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis, XmlOptions options) throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis, WydatkiNarastaju105coDocument.type, options);
        }

        private Factory() {} // No instance of this class allowed
    }
}
