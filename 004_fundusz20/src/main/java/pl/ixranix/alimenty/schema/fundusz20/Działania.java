/*
 * Declares the XmlBeans binding for the complex schema type Działania. It has a Podjęte child of
 * type WykonanieLiczby, which can be replaced whole or added empty, and a nillable Skuteczne child
 * that can be read and written as a plain int or as a Liczba value. The static type field ties the
 * interface to its compiled schema type, found through the class loader of the Działania class
 * cached in DzialaniaClasses. Factory never builds objects itself. Every create, parse and
 * validating-stream method hands Działania.type to the context type loader, so all of them depend
 * on that field having resolved.
 */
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
 * The "Działania" XML type.
 *
 * This is a complex type.
 */
public interface Działania extends XmlObject {

    /**
     * Evaluated once, when the interface is initialised. If DzialaniaClasses has no Class cached
     * yet, the class is loaded by name and stored there. Its class loader then selects the named
     * XmlBeans type system, and resolveHandle picks this type's entry from it. If the class cannot
     * be found, loadClass throws NoClassDefFoundError and initialisation of this interface fails.
     */
    public static final SchemaType type = (SchemaType)
            XmlBeans.typeSystemForClassLoader((DzialaniaClasses.dzialaniaClass == null ? DzialaniaClasses.dzialaniaClass = DzialaniaClasses.loadClass("pl.ixranix.alimenty.schema.fundusz20.Działania") : DzialaniaClasses.dzialaniaClass).getClassLoader(),
            "schemaorg_apache_xmlbeans.system.s26A44147E6DE320435D4DD857EC5FF75").resolveHandle("działania2e70type");

    /**
     * Gets the "Podjęte" element
     */
    pl.ixranix.alimenty.schema.fundusz20.WykonanieLiczby getPodjęte();

    /**
     * Sets the "Podjęte" element
     */
    void setPodjęte(pl.ixranix.alimenty.schema.fundusz20.WykonanieLiczby podjęte);

    /**
     * Appends and returns a new empty "Podjęte" element
     */
    pl.ixranix.alimenty.schema.fundusz20.WykonanieLiczby addNewPodjęte();

    /**
     * Gets the "Skuteczne" element
     */
    int getSkuteczne();

    /**
     * Gets (as xml) the "Skuteczne" element
     */
    pl.ixranix.alimenty.schema.fundusz20.Liczba xgetSkuteczne();

    /**
     * True if has xsi:nil="true" for the "Skuteczne" element
     */
    boolean isNilSkuteczne();

    /**
     * Sets the "Skuteczne" element
     */
    void setSkuteczne(int skuteczne);

    /**
     * Sets (as xml) the "Skuteczne" element
     */
    void xsetSkuteczne(pl.ixranix.alimenty.schema.fundusz20.Liczba skuteczne);

    /**
     * Nils the "Skuteczne" element
     */
    void setNilSkuteczne();

    /**
     * A factory class with static methods for creating instances
     * of this type.
     */
    public static final class Factory {

        /**
         * Creates an empty instance of this type that is not attached to any document; null
         * options means the loader's defaults.
         */
        public static Działania newInstance() {
            return (Działania) XmlBeans.getContextTypeLoader().newInstance(Działania.type, null);
        }

        /**
         * Same as the no-argument form, except that the caller's options are passed to the loader.
         */
        public static Działania newInstance(XmlOptions options) {
            return (Działania) XmlBeans.getContextTypeLoader().newInstance(Działania.type, options);
        }

        /**
         * @param xmlAsString the string value to parse
         */
        public static Działania parse(String xmlAsString) throws XmlException {
            // Parses the whole string as XML markup bound to this type; malformed text raises
            // XmlException.
            return (Działania) XmlBeans.getContextTypeLoader().parse(xmlAsString, Działania.type, null);
        }

        public static Działania parse(String xmlAsString, XmlOptions options) throws XmlException {
            return (Działania) XmlBeans.getContextTypeLoader().parse(xmlAsString, Działania.type, options);
        }

        /**
         * @param file the file from which to load an xml document
         */
        public static Działania parse(File file) throws XmlException, IOException {
            // Reads the file from disk: I/O failures surface as IOException and XML errors as
            // XmlException.
            return (Działania) XmlBeans.getContextTypeLoader().parse(file, Działania.type, null);
        }

        public static Działania parse(File file, XmlOptions options) throws XmlException, IOException {
            return (Działania) XmlBeans.getContextTypeLoader().parse(file, Działania.type, options);
        }

        /**
         * Opens the URL and parses whatever content it returns against this type, so both network
         * and XML errors can be thrown.
         */
        public static Działania parse(URL u) throws XmlException, IOException {
            return (Działania) XmlBeans.getContextTypeLoader().parse(u, Działania.type, null);
        }

        public static Działania parse(URL u, XmlOptions options) throws XmlException, IOException {
            return (Działania) XmlBeans.getContextTypeLoader().parse(u, Działania.type, options);
        }

        /**
         * Gives the parser raw bytes, so the XML parser itself works out the character encoding.
         */
        public static Działania parse(InputStream is) throws XmlException, IOException {
            return (Działania) XmlBeans.getContextTypeLoader().parse(is, Działania.type, null);
        }

        public static Działania parse(InputStream is, XmlOptions options) throws XmlException, IOException {
            return (Działania) XmlBeans.getContextTypeLoader().parse(is, Działania.type, options);
        }

        /**
         * Parses characters the Reader has already decoded, so decoding is the Reader's job here,
         * not the parser's.
         */
        public static Działania parse(Reader r) throws XmlException, IOException {
            return (Działania) XmlBeans.getContextTypeLoader().parse(r, Działania.type, null);
        }

        public static Działania parse(Reader r, XmlOptions options) throws XmlException, IOException {
            return (Działania) XmlBeans.getContextTypeLoader().parse(r, Działania.type, options);
        }

        /**
         * Builds the instance from a StAX reader; only XmlException is declared for this source.
         */
        public static Działania parse(XMLStreamReader sr) throws XmlException {
            return (Działania) XmlBeans.getContextTypeLoader().parse(sr, Działania.type, null);
        }

        public static Działania parse(XMLStreamReader sr, XmlOptions options) throws XmlException {
            return (Działania) XmlBeans.getContextTypeLoader().parse(sr, Działania.type, options);
        }

        /**
         * Parses from an existing DOM node instead of from serialized text.
         */
        public static Działania parse(Node node) throws XmlException {
            return (Działania) XmlBeans.getContextTypeLoader().parse(node, Działania.type, null);
        }

        public static Działania parse(Node node, XmlOptions options) throws XmlException {
            return (Działania) XmlBeans.getContextTypeLoader().parse(node, Działania.type, options);
        }

        /**
         * Reads the XmlBeans-specific event stream, whose stream errors arrive as
         * XMLStreamException alongside XmlException.
         */
        public static Działania parse(XMLInputStream xis) throws XmlException, XMLStreamException {
            return (Działania) XmlBeans.getContextTypeLoader().parse(xis, Działania.type, null);
        }

        public static Działania parse(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException {
            return (Działania) XmlBeans.getContextTypeLoader().parse(xis, Działania.type, options);
        }

        /**
         * Returns a wrapped stream that checks passing events against this type; it builds no
         * Działania object.
         */
        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis) throws XmlException, XMLStreamException {
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis, Działania.type, null);
        }

        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException {
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis, Działania.type, options);
        }

        private Factory() {
        } // No instance of this class allowed
    }
}
