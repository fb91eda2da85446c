/*
 * Declares an XMLBeans value type whose content is an XML integer, with long-based accessors and a
 * static Factory that creates or parses instances. The static type field is resolved once from a
 * compiled schema type system, found through the class loader of this interface. Every Factory
 * method passes that same SchemaType to XMLBeans and casts the result to this interface. The
 * overloads differ only in the input source and in whether caller options are given; the forms
 * without options pass null.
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
import org.apache.xmlbeans.XmlInteger;
import org.apache.xmlbeans.XmlOptions;
import org.apache.xmlbeans.xml.stream.XMLInputStream;
import org.apache.xmlbeans.xml.stream.XMLStreamException;
import org.w3c.dom.Node;

/**
 * Integer parsing, comparison and validation come from XmlInteger; the interface adds only ways to
 * read and write the content as a Java long. Instances come from the Factory below or from
 * documents that XMLBeans parses.
 */
public interface Kwota extends XmlInteger
{


    /**
     * Set once, when the interface is first initialized. On that first access the helper's Class
     * field is still null, so the class is loaded by name and cached; a missing class surfaces as
     * NoClassDefFoundError. The loaded class matters only for its class loader, which is searched
     * for the named compiled type system; resolveHandle then selects this type's entry. If this
     * step fails, no Factory method can work, since every one of them reads this field.
     */
    SchemaType type = (SchemaType)
            XmlBeans.typeSystemForClassLoader(
                    (((KwotaHelper.kwotaClass == null) ? (KwotaHelper.kwotaClass = KwotaHelper.classForName("pl.ixranix.alimenty.schema.fundusz20.Kwota")) : KwotaHelper.kwotaClass)).getClassLoader(), "schemaorg_apache_xmlbeans.system.s26A44147E6DE320435D4DD857EC5FF75").
                    resolveHandle("kwotab947type");

    /**
     * Gets the value as a long
     */
    long getLongValue();

    /**
     * Sets the value from a long
     */
    void setLongValue(long aLong);

    /**
     * Returns the value as a Java long
     */
    long longValue();

    /**
     * Sets the value from a long
     */
    void set(long v);

    /**
     * A factory class with static methods for creating instances
     * of this type.
     */

    final class Factory
    {


        public static Kwota newValue(Object obj)
        {
            // The conversion from a plain Java object is done by the SchemaType itself, with no
            // XML text involved, so obj must be something it can turn into an integer value.
            return (Kwota) type.newValue(obj);
        }


        public static Kwota newInstance()
        {
            // Uses the context type loader of the current thread, and null options mean XMLBeans
            // defaults.
            return (Kwota) XmlBeans.getContextTypeLoader().newInstance(type, null);
        }


        public static Kwota newInstance(XmlOptions options)
        {
            // The caller's options go to the loader unchanged.
            return (Kwota) XmlBeans.getContextTypeLoader().newInstance(type, options);
        }

        /**
         * @param xmlAsString the string value to parse
         */
        public static Kwota parse(java.lang.String xmlAsString)
                throws XmlException
        {
            // The string is XML markup to be parsed, not the bare number; use newValue for a plain
            // value. Malformed XML raises XmlException.
            return (Kwota) XmlBeans.getContextTypeLoader().parse(xmlAsString, type, null);
        }

        public static Kwota parse(java.lang.String xmlAsString, XmlOptions options)
                throws XmlException
        {
            return (Kwota) XmlBeans.getContextTypeLoader().parse(xmlAsString, type, options);
        }

        /**
         * @param file the file from which to load an xml document
         */
        public static Kwota parse(File file)
                throws XmlException, IOException
        {
            // Failures reading the file surface as IOException, and XML problems surface as
            // XmlException.
            return (Kwota) XmlBeans.getContextTypeLoader().parse(file, type, null);
        }

        public static Kwota parse(File file, XmlOptions options)
                throws XmlException, IOException
        {
            return (Kwota) XmlBeans.getContextTypeLoader().parse(file, type, options);
        }

        public static Kwota parse(URL u)
                throws XmlException, IOException
        {
            // The document is read from the URL's location, so the same two exception kinds apply.
            return (Kwota) XmlBeans.getContextTypeLoader().parse(u, type, null);
        }

        public static Kwota parse(URL u, XmlOptions options)
                throws XmlException, IOException
        {
            return (Kwota) XmlBeans.getContextTypeLoader().parse(u, type, options);
        }

        /**
         * @param is InputStream from which to load an xml document
         */
        public static Kwota parse(InputStream is)
                throws XmlException, IOException
        {
            return (Kwota) XmlBeans.getContextTypeLoader().parse(is, type, null);
        }

        public static Kwota parse(InputStream is, XmlOptions options)
                throws XmlException, IOException
        {
            return (Kwota) XmlBeans.getContextTypeLoader().parse(is, type, options);
        }

        /**
         * @param r Reader from which to load an xml document
         */
        public static Kwota parse(Reader r)
                throws XmlException, IOException
        {
            // The input is characters, so no byte decoding happens here.
            return (Kwota) XmlBeans.getContextTypeLoader().parse(r, type, null);
        }

        public static Kwota parse(Reader r, XmlOptions options)
                throws XmlException, IOException
        {
            return (Kwota) XmlBeans.getContextTypeLoader().parse(r, type, options);
        }

        /**
         * @param sr XMLStreamReader from which to load an xml document
         */
        public static Kwota parse(XMLStreamReader sr)
                throws XmlException
        {
            return (Kwota) XmlBeans.getContextTypeLoader().parse(sr, type, null);
        }

        public static Kwota parse(XMLStreamReader sr, XmlOptions options)
                throws XmlException
        {
            return (Kwota) XmlBeans.getContextTypeLoader().parse(sr, type, options);
        }

        /**
         * @param node the Node from which to load an xml document
         */
        public static Kwota parse(Node node)
                throws XmlException
        {
            // Loads from an existing DOM node instead of from text.
            return (Kwota) XmlBeans.getContextTypeLoader().parse(node, type, null);
        }

        public static Kwota parse(Node node, XmlOptions options)
                throws XmlException
        {
            return (Kwota) XmlBeans.getContextTypeLoader().parse(node, type, options);
        }

        public static Kwota parse(XMLInputStream xis)
                throws XmlException, XMLStreamException
        {
            // Uses XMLBeans' own event stream, which can also raise XMLStreamException.
            return (Kwota) XmlBeans.getContextTypeLoader().parse(xis, type, null);
        }

        public static Kwota parse(XMLInputStream xis, XmlOptions options)
                throws XmlException, XMLStreamException
        {
            return (Kwota) XmlBeans.getContextTypeLoader().parse(xis, type, options);
        }


        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis)
                throws XmlException, XMLStreamException
        {
            // Does not build an instance; it returns a stream that wraps xis and checks its events
            // against this type as they are read.
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis, type, null);
        }

        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis, XmlOptions options)
                throws XmlException, XMLStreamException
        {
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis, type, options);
        }

        /**
         * Private and empty, so Factory cannot be instantiated and serves only as a holder for
         * static methods.
         */
        private Factory()
        {
        } // No instance of this class allowed
    }
}
