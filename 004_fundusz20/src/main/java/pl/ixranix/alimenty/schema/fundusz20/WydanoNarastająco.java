/*
 * Defines the typed XML view of a complex type that holds amounts. It has two decimal children
 * typed as Kwota2 and a nested WydanoKwartalnie child, laid out like LiczbaNarastająco but with
 * BigDecimal in place of int. BigDecimal keeps amounts exact, so a value such as 0.10 is not
 * subject to binary rounding. The plain get/set pair converts between BigDecimal and element text,
 * while xget/xset exchange the schema-typed Kwota2 objects. The Factory builds or parses instances
 * bound to the single type resolved below.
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

public interface WydanoNarastająco extends XmlObject
{
    /**
     * Resolved through this interface's class loader from the same type-system name as the other
     * two types. The imports only shorten names and do not change behaviour.
     */
    public static final SchemaType type = (SchemaType)
            XmlBeans.typeSystemForClassLoader(WydanoNarastająco.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.s26A44147E6DE320435D4DD857EC5FF75").resolveHandle("wydanonarastaj\u0105cob521type");

    /**
     * Gets the "PierwszyMiesiąc" element
     */
    java.math.BigDecimal getPierwszyMiesiąc();

    /**
     * Gets (as xml) the "PierwszyMiesiąc" element
     */
    Kwota2 xgetPierwszyMiesiąc();

    /**
     * Sets the "PierwszyMiesiąc" element
     */
    void setPierwszyMiesiąc(java.math.BigDecimal pierwszyMiesiąc);

    /**
     * Sets (as xml) the "PierwszyMiesiąc" element
     */
    void xsetPierwszyMiesiąc(Kwota2 pierwszyMiesiąc);

    /**
     * Gets the "DwaMiesiące" element
     */
    java.math.BigDecimal getDwaMiesiące();

    /**
     * Gets (as xml) the "DwaMiesiące" element
     */
    Kwota2 xgetDwaMiesiące();

    /**
     * Sets the "DwaMiesiące" element
     */
    void setDwaMiesiące(java.math.BigDecimal dwaMiesiące);

    /**
     * Sets (as xml) the "DwaMiesiące" element
     */
    void xsetDwaMiesiące(Kwota2 dwaMiesiące);

    /**
     * Gets the "TrzyMiesiące" element
     */
    WydanoKwartalnie getTrzyMiesiące();

    /**
     * Sets the "TrzyMiesiące" element
     */
    void setTrzyMiesiące(WydanoKwartalnie trzyMiesiące);

    /**
     * Appends and returns a new empty "TrzyMiesiące" element
     */
    WydanoKwartalnie addNewTrzyMiesiące();

    /**
     * A factory class with static methods for creating instances
     * of this type.
     */
    public static final class Factory
    {
        /**
         * Returns an empty instance of this type from the thread's context type loader, using
         * default options because null is passed.
         */
        public static WydanoNarastająco newInstance() {
          return (WydanoNarastająco) XmlBeans.getContextTypeLoader().newInstance( type, null );
        }

        public static WydanoNarastająco newInstance(XmlOptions options) {
          return (WydanoNarastająco) XmlBeans.getContextTypeLoader().newInstance( type, options );
        }

        /** @param xmlAsString the string value to parse */
        public static WydanoNarastająco parse(java.lang.String xmlAsString) throws XmlException {
          // Loads the string as this type and throws XmlException if the XML is malformed. Schema
          // rules are not fully checked until validate() is called on the result.
          return (WydanoNarastająco) XmlBeans.getContextTypeLoader().parse( xmlAsString, type, null );
        }

        public static WydanoNarastająco parse(java.lang.String xmlAsString, XmlOptions options) throws XmlException {
          // The options form differs from the plain form only in passing the caller's options
          // instead of null.
          return (WydanoNarastająco) XmlBeans.getContextTypeLoader().parse( xmlAsString, type, options );
        }

        /** @param file the file from which to load an xml document */
        public static WydanoNarastająco parse(File file) throws XmlException, IOException {
          // IOException reports problems reading the file, and XmlException reports problems with
          // its XML content.
          return (WydanoNarastająco) XmlBeans.getContextTypeLoader().parse( file, type, null );
        }

        public static WydanoNarastająco parse(File file, XmlOptions options) throws XmlException, IOException {
          return (WydanoNarastająco) XmlBeans.getContextTypeLoader().parse( file, type, options );
        }

        public static WydanoNarastająco parse(URL u) throws XmlException, IOException {
          // The loader opens the URL itself, so network and access errors come back as
          // IOException.
          return (WydanoNarastająco) XmlBeans.getContextTypeLoader().parse( u, type, null );
        }

        public static WydanoNarastająco parse(URL u, XmlOptions options) throws XmlException, IOException {
          return (WydanoNarastająco) XmlBeans.getContextTypeLoader().parse( u, type, options );
        }

        public static WydanoNarastająco parse(InputStream is) throws XmlException, IOException {
          // Byte input: the XML parser chooses the character decoding from the document.
          return (WydanoNarastająco) XmlBeans.getContextTypeLoader().parse( is, type, null );
        }

        public static WydanoNarastająco parse(InputStream is, XmlOptions options) throws XmlException, IOException {
          return (WydanoNarastająco) XmlBeans.getContextTypeLoader().parse( is, type, options );
        }

        public static WydanoNarastająco parse(Reader r) throws XmlException, IOException {
          // Character input: decoding has already been done by the Reader.
          return (WydanoNarastająco) XmlBeans.getContextTypeLoader().parse( r, type, null );
        }

        public static WydanoNarastająco parse(Reader r, XmlOptions options) throws XmlException, IOException {
          return (WydanoNarastająco) XmlBeans.getContextTypeLoader().parse( r, type, options );
        }

        public static WydanoNarastająco parse(XMLStreamReader sr) throws XmlException {
          // StAX input; this form declares only XmlException.
          return (WydanoNarastająco) XmlBeans.getContextTypeLoader().parse( sr, type, null );
        }

        public static WydanoNarastająco parse(XMLStreamReader sr, XmlOptions options) throws XmlException {
          return (WydanoNarastająco) XmlBeans.getContextTypeLoader().parse( sr, type, options );
        }

        public static WydanoNarastająco parse(Node node) throws XmlException {
          // Builds the typed view from an existing DOM node, so no I/O is involved.
          return (WydanoNarastająco) XmlBeans.getContextTypeLoader().parse( node, type, null );
        }

        public static WydanoNarastająco parse(Node node, XmlOptions options) throws XmlException {
          return (WydanoNarastająco) XmlBeans.getContextTypeLoader().parse( node, type, options );
        }

        public static WydanoNarastająco parse(XMLInputStream xis) throws XmlException, XMLStreamException {
          // XMLBeans stream input, whose read errors are declared as XMLStreamException.
          return (WydanoNarastająco) XmlBeans.getContextTypeLoader().parse( xis, type, null );
        }

        public static WydanoNarastająco parse(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException {
          return (WydanoNarastająco) XmlBeans.getContextTypeLoader().parse( xis, type, options );
        }

        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis) throws XmlException, XMLStreamException {
          // Wraps the stream so that each event is checked against this type as it is read.
          return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, type, null );
        }

        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException {
          return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, type, options );
        }

        private Factory() { } // No instance of this class allowed
    }
}
