/*
 * Declares the XmlBeans binding for a schema type holding one decimal value, razem, which can be
 * read and written either as a plain BigDecimal through getRazem and setRazem or as the
 * schema-typed Kwota2 through xgetRazem and xsetRazem. Instances are not built with new; the
 * nested Factory either creates an empty instance or parses XML from a string, file, URL, byte or
 * character stream, StAX reader, DOM node or XmlBeans input stream. Each factory method passes the
 * shared static type field to the context type loader, so all of them produce or check against the
 * same schema type.
 */
package pl.ixranix.alimenty.schema.fundusz20;

import java.io.IOException;

import org.apache.xmlbeans.XmlBeans;
import org.apache.xmlbeans.XmlException;
import org.apache.xmlbeans.XmlObject;
import org.apache.xmlbeans.XmlOptions;

/**
 * An XML wydanoKwartalnie type.
 * Java type: pl.ixranix.alimenty.schema.fundusz20.WydanoKwartalnie
 * Automatyczne generowanie klas XmlBeans na podstawie definicji XSD.
 */
public interface WydanoKwartalnie extends XmlObject {
    /**
     * Resolved once, when the interface is initialised, by looking up the compiled schema type
     * system through this interface's own class loader and resolving the named handle. Every
     * Factory method below depends on this value.
     */
    public static final org.apache.xmlbeans.SchemaType type = (org.apache.xmlbeans.SchemaType)
            XmlBeans.typeSystemForClassLoader(
                    WydanoKwartalnie.class.getClassLoader(),
                    "schemaorg_apache_xmlbeans.system.s26A44147E6DE320435D4DD857EC5FF75").resolveHandle("wydanokwartalnie2e8ctype");

    /**
     * Gets the "razem" value
     * @return the "razem" value
     */
    java.math.BigDecimal getRazem();

    /**
     * Gets (as xml) the "razem" value
     * @return the (as xml) "razem" value
     */
    Kwota2 xgetRazem();

    /**
     * Sets the "razem" value
     * @param razem the new value of "razem"
     */
    void setRazem(java.math.BigDecimal razem);

    /**
     * Sets (as xml) the "razem" value
     * @param razem the (as xml) new value of "razem"
     */
    void xsetRazem(Kwota2 razem);

    /**
     * A factory class with static methods for creating instances
     * of this type.
     */

    public static final class Factory {
        /**
         * Builds an empty instance with the loader's default options. The loader comes from the
         * current thread's context class loader, so the result depends on which thread calls it.
         */
        public static WydanoKwartalnie newInstance() {
            return (WydanoKwartalnie) XmlBeans.getContextTypeLoader().newInstance(WydanoKwartalnie.type, null);
        }

        /**
         * Same as the no-argument form, but the given options control how the new instance is
         * created.
         */
        public static WydanoKwartalnie newInstance(XmlOptions options) {
            return (WydanoKwartalnie) XmlBeans.getContextTypeLoader().newInstance(WydanoKwartalnie.type, options);
        }

        /**
         * Parses the whole string as XML and returns it typed as this schema type. Malformed XML
         * raises XmlException.
         */
        public static WydanoKwartalnie parse(java.lang.String str) throws XmlException {
            return (WydanoKwartalnie) XmlBeans.getContextTypeLoader().parse(str, WydanoKwartalnie.type, null);
        }

        public static WydanoKwartalnie parse(java.lang.String str, XmlOptions options) throws XmlException {
            return (WydanoKwartalnie) XmlBeans.getContextTypeLoader().parse(str, WydanoKwartalnie.type, options);
        }

        /**
         * Reads and parses the file. A failed read raises IOException, and bad XML raises
         * XmlException.
         */
        public static WydanoKwartalnie parse(java.io.File file) throws XmlException, IOException {
            return (WydanoKwartalnie) XmlBeans.getContextTypeLoader().parse(file, WydanoKwartalnie.type, null);
        }

        public static WydanoKwartalnie parse(java.io.File file, XmlOptions options) throws XmlException, IOException {
            return (WydanoKwartalnie) XmlBeans.getContextTypeLoader().parse(file, WydanoKwartalnie.type, options);
        }

        /**
         * Opens and reads the URL before parsing, so network and access failures surface as
         * IOException.
         */
        public static WydanoKwartalnie parse(java.net.URL u) throws XmlException, IOException {
            return (WydanoKwartalnie) XmlBeans.getContextTypeLoader().parse(u, WydanoKwartalnie.type, null);
        }

        public static WydanoKwartalnie parse(java.net.URL u, XmlOptions options) throws XmlException, IOException {
            return (WydanoKwartalnie) XmlBeans.getContextTypeLoader().parse(u, WydanoKwartalnie.type, options);
        }

        /**
         * Parses bytes from the stream, with the character encoding taken from the XML itself
         * rather than from the caller.
         */
        public static WydanoKwartalnie parse(java.io.InputStream is) throws XmlException, IOException {
            return (WydanoKwartalnie) XmlBeans.getContextTypeLoader().parse(is, WydanoKwartalnie.type, null);
        }

        public static WydanoKwartalnie parse(java.io.InputStream is, XmlOptions options) throws XmlException, IOException {
            return (WydanoKwartalnie) XmlBeans.getContextTypeLoader().parse(is, WydanoKwartalnie.type, options);
        }

        /**
         * Parses characters from the reader, so the caller has already fixed the text encoding.
         */
        public static WydanoKwartalnie parse(java.io.Reader r) throws XmlException, IOException {
            return (WydanoKwartalnie) XmlBeans.getContextTypeLoader().parse(r, WydanoKwartalnie.type, null);
        }

        public static WydanoKwartalnie parse(java.io.Reader r, XmlOptions options) throws XmlException, IOException {
            return (WydanoKwartalnie) XmlBeans.getContextTypeLoader().parse(r, WydanoKwartalnie.type, options);
        }

        /**
         * Parses from a StAX reader; only XmlException is declared, because reading errors come
         * through the reader rather than from a file or stream opened here.
         */
        public static WydanoKwartalnie parse(javax.xml.stream.XMLStreamReader sr) throws XmlException {
            return (WydanoKwartalnie) XmlBeans.getContextTypeLoader().parse(sr, WydanoKwartalnie.type, null);
        }

        public static WydanoKwartalnie parse(javax.xml.stream.XMLStreamReader sr, XmlOptions options) throws XmlException {
            return (WydanoKwartalnie) XmlBeans.getContextTypeLoader().parse(sr, WydanoKwartalnie.type, options);
        }

        /**
         * Builds the result from an existing DOM node instead of from text.
         */
        public static WydanoKwartalnie parse(org.w3c.dom.Node node) throws XmlException {
            return (WydanoKwartalnie) XmlBeans.getContextTypeLoader().parse(node, WydanoKwartalnie.type, null);
        }

        public static WydanoKwartalnie parse(org.w3c.dom.Node node, XmlOptions options) throws XmlException {
            return (WydanoKwartalnie) XmlBeans.getContextTypeLoader().parse(node, WydanoKwartalnie.type, options);
        }

        /**
         * Parses from an XmlBeans XMLInputStream, whose own stream errors are thrown as
         * XMLStreamException.
         */
        public static WydanoKwartalnie parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
            return (WydanoKwartalnie) XmlBeans.getContextTypeLoader().parse(xis, WydanoKwartalnie.type, null);
        }

        public static WydanoKwartalnie parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis, XmlOptions options) throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
            return (WydanoKwartalnie) XmlBeans.getContextTypeLoader().parse(xis, WydanoKwartalnie.type, options);
        }

        /**
         * Returns a wrapper around the given stream that checks events against this schema type as
         * they are read, instead of parsing them into an instance.
         */
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis, WydanoKwartalnie.type, null);
        }

        /**
         * Same validating wrapper, with the given options passed to the loader.
         */
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis, XmlOptions options) throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis, WydanoKwartalnie.type, options);
        }

        private Factory() { } // No instance of this class allowed
    }
}
