/*
 * Binds a schema type holding three monthly counts, each exposed as a primitive int or as a
 * schema-typed Liczba object. The type field is resolved when the interface is initialized, using
 * the class loader of this interface, which WykonanieLiczbyClassHelper loads and caches, to find
 * the named type system. All Factory methods pass that one SchemaType, with optional XmlOptions,
 * to the thread's context type loader. That loader creates, parses or validates documents of this
 * type and returns XmlObject, which Factory casts back to this interface.
 */
package pl.ixranix.alimenty.schema.fundusz20;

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
import org.w3c.dom.Node;

public interface WykonanieLiczby extends XmlObject
{
    /**
     * The first evaluation stores the loaded class in WykonanieLiczbyClassHelper.interfaceClass;
     * later evaluations reuse it. A missing class becomes NoClassDefFoundError during interface
     * initialization. resolveHandle selects this type by its handle within the type system.
     */
    SchemaType type = (SchemaType) XmlBeans.typeSystemForClassLoader((WykonanieLiczbyClassHelper.interfaceClass == null ? (WykonanieLiczbyClassHelper.interfaceClass = WykonanieLiczbyClassHelper.classForName("pl.ixranix.alimenty.schema.fundusz20.WykonanieLiczby")) : WykonanieLiczbyClassHelper.interfaceClass).getClassLoader(), "schemaorg_apache_xmlbeans.system.s26A44147E6DE320435D4DD857EC5FF75").resolveHandle("wykonanieliczbyb870type");

    /**
     * The get methods return a primitive int, which can never be null. The matching xget returns
     * the value as a Liczba object instead.
     */
    int getPierwszyMiesiąc();

    /**
     * Returns the first-month count as a Liczba schema object rather than as an int.
     */
    Liczba xgetPierwszyMiesiąc();

    void setPierwszyMiesiąc(int pierwszymiesiąc);

    /**
     * Sets the first-month count from a Liczba object; setPierwszyMiesiąc above takes a plain int.
     */
    void xsetPierwszyMiesiąc(Liczba pierwszymiesiąc);

    int getDrugiMiesiąc();

    Liczba xgetDrugiMiesiąc();

    void setDrugiMiesiąc(int drugimiesiąc);

    void xsetDrugiMiesiąc(Liczba drugimiesiąc);

    /**
     * The third month repeats the same four-accessor pattern as the first two.
     */
    int getTrzeciMiesiąc();

    Liczba xgetTrzeciMiesiąc();

    void setTrzeciMiesiąc(int trzeciměsiąc);

    void xsetTrzeciMiesiąc(Liczba trzeciměsiąc);

    /**
     * Static creation and parsing entry points. Each overload without XmlOptions passes null as
     * the options, so it behaves like its counterpart called with null.
     */
    public static final class Factory
    {
        /**
         * Returns a new, empty instance of this type created by the context type loader.
         */
        public static WykonanieLiczby newInstance()
        {
            return (WykonanieLiczby) XmlBeans.getContextTypeLoader().newInstance(WykonanieLiczby.type, null);
        }

        public static WykonanieLiczby newInstance(XmlOptions options)
        {
            return (WykonanieLiczby) XmlBeans.getContextTypeLoader().newInstance(WykonanieLiczby.type, options);
        }

        /**
         * Private, so Factory itself is never instantiated.
         */
        private Factory()
        {
        }

        /**
         * Parses a string of XML; a parse failure is thrown as XmlException.
         */
        public static WykonanieLiczby parse(String xmlAsString) throws XmlException
        {
            return (WykonanieLiczby) XmlBeans.getContextTypeLoader().parse(xmlAsString, WykonanieLiczby.type, null);
        }

        public static WykonanieLiczby parse(String xmlAsString, XmlOptions options) throws XmlException
        {
            return (WykonanieLiczby) XmlBeans.getContextTypeLoader().parse(xmlAsString, WykonanieLiczby.type, options);
        }

        /**
         * Reading from a file, URL, InputStream or Reader may also throw IOException.
         */
        public static WykonanieLiczby parse(java.io.File file) throws XmlException, IOException
        {
            return (WykonanieLiczby) XmlBeans.getContextTypeLoader().parse(file, WykonanieLiczby.type, null);
        }

        public static WykonanieLiczby parse(java.io.File file, XmlOptions options) throws XmlException, IOException
        {
            return (WykonanieLiczby) XmlBeans.getContextTypeLoader().parse(file, WykonanieLiczby.type, options);
        }

        public static WykonanieLiczby parse(URL u) throws XmlException, IOException
        {
            return (WykonanieLiczby) XmlBeans.getContextTypeLoader().parse(u, WykonanieLiczby.type, null);
        }

        public static WykonanieLiczby parse(URL u, XmlOptions options) throws XmlException, IOException
        {
            return (WykonanieLiczby) XmlBeans.getContextTypeLoader().parse(u, WykonanieLiczby.type, options);
        }

        public static WykonanieLiczby parse(InputStream is) throws XmlException, IOException
        {
            return (WykonanieLiczby) XmlBeans.getContextTypeLoader().parse(is, WykonanieLiczby.type, null);
        }

        public static WykonanieLiczby parse(InputStream is, XmlOptions options) throws XmlException, IOException
        {
            return (WykonanieLiczby) XmlBeans.getContextTypeLoader().parse(is, WykonanieLiczby.type, options);
        }

        public static WykonanieLiczby parse(Reader r) throws XmlException, IOException
        {
            return (WykonanieLiczby) XmlBeans.getContextTypeLoader().parse(r, WykonanieLiczby.type, null);
        }

        public static WykonanieLiczby parse(Reader r, XmlOptions options) throws XmlException, IOException
        {
            return (WykonanieLiczby) XmlBeans.getContextTypeLoader().parse(r, WykonanieLiczby.type, options);
        }

        /**
         * StAX readers and DOM nodes are parsed with only XmlException declared.
         */
        public static WykonanieLiczby parse(XMLStreamReader sr) throws XmlException
        {
            return (WykonanieLiczby) XmlBeans.getContextTypeLoader().parse(sr, WykonanieLiczby.type, null);
        }

        public static WykonanieLiczby parse(XMLStreamReader sr, XmlOptions options) throws XmlException
        {
            return (WykonanieLiczby) XmlBeans.getContextTypeLoader().parse(sr, WykonanieLiczby.type, options);
        }

        public static WykonanieLiczby parse(Node node) throws XmlException
        {
            return (WykonanieLiczby) XmlBeans.getContextTypeLoader().parse(node, WykonanieLiczby.type, null);
        }

        public static WykonanieLiczby parse(Node node, XmlOptions options) throws XmlException
        {
            return (WykonanieLiczby) XmlBeans.getContextTypeLoader().parse(node, WykonanieLiczby.type, options);
        }

        /**
         * Accepts the XmlBeans-specific XMLInputStream, which can also raise its
         * XMLStreamException.
         */
        public static WykonanieLiczby parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException
        {
            return (WykonanieLiczby) XmlBeans.getContextTypeLoader().parse(xis, WykonanieLiczby.type, null);
        }

        public static WykonanieLiczby parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis, XmlOptions options) throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException
        {
            return (WykonanieLiczby) XmlBeans.getContextTypeLoader().parse(xis, WykonanieLiczby.type, options);
        }

        /**
         * Returns a wrapper stream that checks the events passing through it against this schema
         * type, instead of building an object.
         */
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException
        {
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis, WykonanieLiczby.type, null);
        }

        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis, XmlOptions options) throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException
        {
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis, WykonanieLiczby.type, options);
        }
    }
}
