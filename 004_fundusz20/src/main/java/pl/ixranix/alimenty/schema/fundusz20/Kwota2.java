/*
 * Declares an XMLBeans value type whose content is an XML decimal, adding nothing beyond what
 * XmlDecimal offers except a static Factory. The type field is looked up once in a compiled schema
 * type system, which is found via the class loader of this interface. All Factory methods share
 * that SchemaType: they ask the context type loader, or the type itself, for an object and cast it
 * to this interface. Overloads without an XmlOptions argument pass null, so the defaults apply.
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
import org.apache.xmlbeans.XmlDecimal;
import org.apache.xmlbeans.XmlException;
import org.apache.xmlbeans.XmlOptions;
import org.apache.xmlbeans.xml.stream.XMLInputStream;
import org.apache.xmlbeans.xml.stream.XMLStreamException;
import org.w3c.dom.Node;

/**
 * Reading and writing the decimal value, for example as a BigDecimal, is inherited from
 * XmlDecimal; this interface adds no accessors of its own.
 */
public interface Kwota2 extends XmlDecimal
{


    /**
     * Evaluated once, at interface initialization. If the helper has not yet cached the class, it
     * is loaded by name first, and a failure throws NoClassDefFoundError. That class's loader
     * locates the named type system, and resolveHandle returns the SchemaType for this type. Every
     * Factory method depends on this field.
     */
    SchemaType type = (SchemaType)
            XmlBeans.typeSystemForClassLoader(
                    (((Kwota2Helper.kwota2Class == null) ? (Kwota2Helper.kwota2Class = Kwota2Helper.classForName("pl.ixranix.alimenty.schema.fundusz20.Kwota2")) : Kwota2Helper.kwota2Class)).getClassLoader(), "schemaorg_apache_xmlbeans.system.s26A44147E6DE320435D4DD857EC5FF75").
                    resolveHandle("kwota26fcbtype");

    /**
     * A factory class with static methods for creating instances
     * of this type.
     */

    final class Factory
    {


        public static Kwota2 newValue(Object obj)
        {
            // The SchemaType converts the Java object directly, so obj must be convertible to a
            // decimal value; no parsing of markup takes place.
            return (Kwota2) type.newValue(obj);
        }


        public static Kwota2 newInstance()
        {
            // Creates an empty instance through the current thread's context type loader, using
            // default options.
            return (Kwota2) XmlBeans.getContextTypeLoader().newInstance(type, null);
        }


        public static Kwota2 newInstance(XmlOptions options)
        {
            // Forwards the caller's options without change.
            return (Kwota2) XmlBeans.getContextTypeLoader().newInstance(type, options);
        }

        /**
         * @param xmlAsString the string value to parse
         */
        public static Kwota2 parse(java.lang.String xmlAsString)
                throws XmlException
        {
            // Expects XML markup, not just the decimal digits; newValue covers plain values.
            // Markup that is not well formed causes XmlException.
            return (Kwota2) XmlBeans.getContextTypeLoader().parse(xmlAsString, type, null);
        }

        public static Kwota2 parse(java.lang.String xmlAsString, XmlOptions options)
                throws XmlException
        {
            return (Kwota2) XmlBeans.getContextTypeLoader().parse(xmlAsString, type, options);
        }

        /**
         * @param file the file from which to load an xml document
         */
        public static Kwota2 parse(File file)
                throws XmlException, IOException
        {
            // Read errors on the file appear as IOException, separate from XmlException for XML
            // problems.
            return (Kwota2) XmlBeans.getContextTypeLoader().parse(file, type, null);
        }

        public static Kwota2 parse(File file, XmlOptions options)
                throws XmlException, IOException
        {
            return (Kwota2) XmlBeans.getContextTypeLoader().parse(file, type, options);
        }

        public static Kwota2 parse(URL u)
                throws XmlException, IOException
        {
            // Fetches the document from the URL, with the same exception split as for files.
            return (Kwota2) XmlBeans.getContextTypeLoader().parse(u, type, null);
        }

        public static Kwota2 parse(URL u, XmlOptions options)
                throws XmlException, IOException
        {
            return (Kwota2) XmlBeans.getContextTypeLoader().parse(u, type, options);
        }

        /**
         * @param is InputStream from which to load an xml document
         */
        public static Kwota2 parse(InputStream is)
                throws XmlException, IOException
        {
            // Byte input, decoded by the XML parser while it loads.
            return (Kwota2) XmlBeans.getContextTypeLoader().parse(is, type, null);
        }

        public static Kwota2 parse(InputStream is, XmlOptions options)
                throws XmlException, IOException
        {
            return (Kwota2) XmlBeans.getContextTypeLoader().parse(is, type, options);
        }

        /**
         * @param r Reader from which to load an xml document
         */
        public static Kwota2 parse(Reader r)
                throws XmlException, IOException
        {
            // Character input, already decoded.
            return (Kwota2) XmlBeans.getContextTypeLoader().parse(r, type, null);
        }

        public static Kwota2 parse(Reader r, XmlOptions options)
                throws XmlException, IOException
        {
            return (Kwota2) XmlBeans.getContextTypeLoader().parse(r, type, options);
        }

        /**
         * @param sr XMLStreamReader from which to load an xml document
         */
        public static Kwota2 parse(XMLStreamReader sr)
                throws XmlException
        {
            // Loads from a StAX pull reader that the caller has positioned.
            return (Kwota2) XmlBeans.getContextTypeLoader().parse(sr, type, null);
        }

        public static Kwota2 parse(XMLStreamReader sr, XmlOptions options)
                throws XmlException
        {
            return (Kwota2) XmlBeans.getContextTypeLoader().parse(sr, type, options);
        }

        /**
         * @param node the Node from which to load an xml document
         */
        public static Kwota2 parse(Node node)
                throws XmlException
        {
            // Loads from a DOM node rather than from serialized XML.
            return (Kwota2) XmlBeans.getContextTypeLoader().parse(node, type, null);
        }

        public static Kwota2 parse(Node node, XmlOptions options)
                throws XmlException
        {
            return (Kwota2) XmlBeans.getContextTypeLoader().parse(node, type, options);
        }

        public static Kwota2 parse(XMLInputStream xis)
                throws XmlException, XMLStreamException
        {
            // Reads XMLBeans' own stream type, whose errors appear as XMLStreamException.
            return (Kwota2) XmlBeans.getContextTypeLoader().parse(xis, type, null);
        }

        public static Kwota2 parse(XMLInputStream xis, XmlOptions options)
                throws XmlException, XMLStreamException
        {
            return (Kwota2) XmlBeans.getContextTypeLoader().parse(xis, type, options);
        }


        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis)
                throws XmlException, XMLStreamException
        {
            // Wraps xis so that events are validated against this type while they are read; no
            // Kwota2 object is produced.
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis, type, null);
        }

        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis, XmlOptions options)
                throws XmlException, XMLStreamException
        {
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis, type, options);
        }

        /**
         * Keeping the constructor private and empty means Factory is never instantiated and holds
         * only static methods.
         */
        private Factory()
        {
        } // No instance of this class allowed
    }
}
