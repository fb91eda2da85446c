/*
 * Declares an XMLBeans complex type holding three child elements, PierwszyMiesiąc, DwaMiesiące and
 * TrzyMiesiące, each typed as the integer value type Kwota. Each element can be read or written
 * either as a Java long or, through the x-prefixed accessors, as a Kwota object that keeps its XML
 * typing. The static type field is resolved once from the same compiled type system used by Kwota.
 * Every Factory method hands that SchemaType to the thread's context type loader and casts the
 * result. There is no newValue here, because the content is structured elements rather than one
 * simple value.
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
 * Accessors come in pairs per element: the plain get and set methods exchange long values, while
 * xget and xset exchange Kwota instances, so element values share Kwota's integer type.
 */
public interface KwotyNarastająco extends XmlObject
{


    SchemaType type = (SchemaType)
            XmlBeans.typeSystemForClassLoader(
                    (((KwotyNarastającoHelper.kwotyNarastajacoClass == null) ? (KwotyNarastającoHelper.kwotyNarastajacoClass = KwotyNarastającoHelper.classForName("pl.ixranix.alimenty.schema.fundusz20.KwotyNarastaj\u0105co")) : KwotyNarastającoHelper.kwotyNarastajacoClass)).getClassLoader(), "schemaorg_apache_xmlbeans.system.s26A44147E6DE320435D4DD857EC5FF75").
                    resolveHandle("kwotynarastaj\u0105co8cd7type");

    /**
     * Gets the PierwszyMiesiąc element
     */
    long getPierwszyMiesiąc();

    /**
     * Gets (as xml) the PierwszyMiesiąc element
     */
    Kwota xgetPierwszyMiesiąc();

    /**
     * Sets the PierwszyMiesiąc element
     */
    void setPierwszyMiesiąc(long aLong);

    /**
     * Sets (as xml) the PierwszyMiesiąc element
     */
    void xsetPierwszyMiesiąc(Kwota kwota);

    /**
     * Gets the DwaMiesiące element
     */
    long getDwaMiesiące();

    /**
     * Gets (as xml) the DwaMiesiące element
     */
    Kwota xgetDwaMiesiące();

    /**
     * Sets the DwaMiesiące element
     */
    void setDwaMiesiące(long aLong);

    /**
     * Sets (as xml) the DwaMiesiące element
     */
    void xsetDwaMiesiące(Kwota kwota);

    /**
     * Gets the TrzyMiesiące element
     */
    long getTrzyMiesiące();

    /**
     * Gets (as xml) the TrzyMiesiące element
     */
    Kwota xgetTrzyMiesiące();

    /**
     * Sets the TrzyMiesiące element
     */
    void setTrzyMiesiące(long aLong);

    /**
     * Sets (as xml) the TrzyMiesiące element
     */
    void xsetTrzyMiesiące(Kwota kwota);

    /**
     * A factory class with static methods for creating instances
     * of this type.
     */

    final class Factory
    {


        public static KwotyNarastająco newInstance()
        {
            // Returns a new instance with default options and no child elements yet filled in; the
            // three values are added afterwards through the setters.
            return (KwotyNarastająco) XmlBeans.getContextTypeLoader().newInstance(type, null);
        }


        public static KwotyNarastająco newInstance(XmlOptions options)
        {
            // The caller's options go unchanged to the context type loader.
            return (KwotyNarastająco) XmlBeans.getContextTypeLoader().newInstance(type, options);
        }

        /**
         * @param xmlAsString the string value to parse
         */
        public static KwotyNarastająco parse(java.lang.String xmlAsString)
                throws XmlException
        {
            // Parses XML markup containing the structure with its three elements; text that is not
            // well-formed XML raises XmlException.
            return (KwotyNarastająco) XmlBeans.getContextTypeLoader().parse(xmlAsString, type, null);
        }

        public static KwotyNarastająco parse(java.lang.String xmlAsString, XmlOptions options)
                throws XmlException
        {
            return (KwotyNarastająco) XmlBeans.getContextTypeLoader().parse(xmlAsString, type, options);
        }

        /**
         * @param file the file from which to load an xml document
         */
        public static KwotyNarastająco parse(File file)
                throws XmlException, IOException
        {
            // IOException covers trouble reading the file, while XmlException covers XML problems.
            return (KwotyNarastająco) XmlBeans.getContextTypeLoader().parse(file, type, null);
        }

        public static KwotyNarastająco parse(File file, XmlOptions options)
                throws XmlException, IOException
        {
            return (KwotyNarastająco) XmlBeans.getContextTypeLoader().parse(file, type, options);
        }

        public static KwotyNarastająco parse(URL u)
                throws XmlException, IOException
        {
            // The document is read from the location the URL points to.
            return (KwotyNarastająco) XmlBeans.getContextTypeLoader().parse(u, type, null);
        }

        public static KwotyNarastająco parse(URL u, XmlOptions options)
                throws XmlException, IOException
        {
            return (KwotyNarastająco) XmlBeans.getContextTypeLoader().parse(u, type, options);
        }

        /**
         * @param is InputStream from which to load an xml document
         */
        public static KwotyNarastająco parse(InputStream is)
                throws XmlException, IOException
        {
            // Byte input, which the XML parser decodes as it loads.
            return (KwotyNarastająco) XmlBeans.getContextTypeLoader().parse(is, type, null);
        }

        public static KwotyNarastająco parse(InputStream is, XmlOptions options)
                throws XmlException, IOException
        {
            return (KwotyNarastająco) XmlBeans.getContextTypeLoader().parse(is, type, options);
        }

        /**
         * @param r Reader from which to load an xml document
         */
        public static KwotyNarastająco parse(Reader r)
                throws XmlException, IOException
        {
            // Character input, so no byte decoding is needed.
            return (KwotyNarastająco) XmlBeans.getContextTypeLoader().parse(r, type, null);
        }

        public static KwotyNarastająco parse(Reader r, XmlOptions options)
                throws XmlException, IOException
        {
            return (KwotyNarastająco) XmlBeans.getContextTypeLoader().parse(r, type, options);
        }

        /**
         * @param sr XMLStreamReader from which to load an xml document
         */
        public static KwotyNarastająco parse(XMLStreamReader sr)
                throws XmlException
        {
            // Builds the instance from events pulled out of a StAX reader.
            return (KwotyNarastająco) XmlBeans.getContextTypeLoader().parse(sr, type, null);
        }

        public static KwotyNarastająco parse(XMLStreamReader sr, XmlOptions options)
                throws XmlException
        {
            return (KwotyNarastająco) XmlBeans.getContextTypeLoader().parse(sr, type, options);
        }

        /**
         * @param node the Node from which to load an xml document
         */
        public static KwotyNarastająco parse(Node node)
                throws XmlException
        {
            // Loads from a DOM node instead of serialized text.
            return (KwotyNarastająco) XmlBeans.getContextTypeLoader().parse(node, type, null);
        }

        public static KwotyNarastająco parse(Node node, XmlOptions options)
                throws XmlException
        {
            return (KwotyNarastająco) XmlBeans.getContextTypeLoader().parse(node, type, options);
        }

        public static KwotyNarastająco parse(XMLInputStream xis)
                throws XmlException, XMLStreamException
        {
            // Reads XMLBeans' own event stream, whose failures come as XMLStreamException.
            return (KwotyNarastająco) XmlBeans.getContextTypeLoader().parse(xis, type, null);
        }

        public static KwotyNarastająco parse(XMLInputStream xis, XmlOptions options)
                throws XmlException, XMLStreamException
        {
            return (KwotyNarastająco) XmlBeans.getContextTypeLoader().parse(xis, type, options);
        }


        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis)
                throws XmlException, XMLStreamException
        {
            // Wraps the stream so its events are validated against this complex type while they
            // flow through, without building an object.
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis, type, null);
        }

        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis, XmlOptions options)
                throws XmlException, XMLStreamException
        {
            // Same as above, with caller options forwarded.
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis, type, options);
        }

        /**
         * A private, empty constructor keeps Factory from being instantiated; it exists only for
         * its static methods.
         */
        private Factory()
        {
        } // No instance of this class allowed
    }
}
