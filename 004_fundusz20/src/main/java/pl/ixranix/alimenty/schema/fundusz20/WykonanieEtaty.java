/*
 * Binds a schema type that holds three monthly values, each read and written either as a
 * BigDecimal or as a schema-typed Etaty object. The static type field resolves the SchemaType
 * once, when the interface is first initialized: it loads this interface through
 * WykonanieEtatyClassHelper and asks XmlBeans for the named type system in that class's loader.
 * Every Factory method hands that same SchemaType to the thread's context type loader, so
 * creating, parsing and validating all target this one type.
 */
package pl.ixranix.alimenty.schema.fundusz20;

import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.math.BigDecimal;
import java.net.URL;

import javax.xml.stream.XMLStreamReader;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.XmlBeans;
import org.apache.xmlbeans.XmlException;
import org.apache.xmlbeans.XmlObject;
import org.apache.xmlbeans.XmlOptions;
import org.w3c.dom.Node;

public interface WykonanieEtaty extends XmlObject
{
    /**
     * The ternary fills the helper's static interfaceClass on first use and reuses it afterwards.
     * Only that class's loader is used, because it decides where the type system is looked up. If
     * Class.forName fails, the helper rethrows it as NoClassDefFoundError, so the failure appears
     * while this interface is being initialized. resolveHandle then picks this type out of that
     * system by its handle string.
     */
    SchemaType type = (SchemaType) XmlBeans.typeSystemForClassLoader((WykonanieEtatyClassHelper.interfaceClass == null ? (WykonanieEtatyClassHelper.interfaceClass = WykonanieEtatyClassHelper.classForName("pl.ixranix.alimenty.schema.fundusz20.WykonanieEtaty")) : WykonanieEtatyClassHelper.interfaceClass).getClassLoader(), "schemaorg_apache_xmlbeans.system.s26A44147E6DE320435D4DD857EC5FF75").resolveHandle("wykonanieetaty4092type");

    /**
     * Each of the three months has four accessors: get and set exchange a plain BigDecimal, while
     * xget and xset exchange the value as an Etaty schema object.
     */
    BigDecimal getPierwszyMiesiąc();

    /**
     * Returns the first-month value as an Etaty object rather than converted to BigDecimal.
     */
    Etaty xgetPierwszyMiesiąc();

    void setPierwszyMiesiąc(BigDecimal pierwszymiesiąc);

    /**
     * Sets the first-month value from an Etaty object instead of a BigDecimal.
     */
    void xsetPierwszyMiesiąc(Etaty pierwszymiesiąc);

    BigDecimal getDrugiMiesiąc();

    Etaty xgetDrugiMiesiąc();

    void setDrugiMiesiąc(BigDecimal drugimiesiąc);

    void xsetDrugiMiesiąc(Etaty drugimiesiąc);

    BigDecimal getTrzeciMiesiąc();

    Etaty xgetTrzeciMiesiąc();

    void setTrzeciMiesiąc(BigDecimal trzeciměsiąc);

    void xsetTrzeciMiesiąc(Etaty trzeciměsiąc);

    /**
     * Holds the static entry points for creating and reading instances. Each method casts the
     * loader's XmlObject result back to WykonanieEtaty, and each overload without XmlOptions
     * passes null as the options.
     */
    public static final class Factory
    {
        /**
         * Creates an empty instance of this schema type through the thread's context type loader.
         */
        public static WykonanieEtaty newInstance()
        {
            return (WykonanieEtaty) XmlBeans.getContextTypeLoader().newInstance(WykonanieEtaty.type, null);
        }

        public static WykonanieEtaty newInstance(XmlOptions options)
        {
            return (WykonanieEtaty) XmlBeans.getContextTypeLoader().newInstance(WykonanieEtaty.type, options);
        }

        /**
         * Private, so this holder of static methods cannot be instantiated.
         */
        private Factory()
        {
        }

        /**
         * Parses XML text held in a string; malformed XML is reported as XmlException.
         */
        public static WykonanieEtaty parse(String xmlAsString) throws XmlException
        {
            return (WykonanieEtaty) XmlBeans.getContextTypeLoader().parse(xmlAsString, WykonanieEtaty.type, null);
        }

        public static WykonanieEtaty parse(String xmlAsString, XmlOptions options) throws XmlException
        {
            return (WykonanieEtaty) XmlBeans.getContextTypeLoader().parse(xmlAsString, WykonanieEtaty.type, options);
        }

        /**
         * File, URL, InputStream and Reader sources declare IOException for read failures in
         * addition to XmlException.
         */
        public static WykonanieEtaty parse(java.io.File file) throws XmlException, IOException
        {
            return (WykonanieEtaty) XmlBeans.getContextTypeLoader().parse(file, WykonanieEtaty.type, null);
        }

        public static WykonanieEtaty parse(java.io.File file, XmlOptions options) throws XmlException, IOException
        {
            return (WykonanieEtaty) XmlBeans.getContextTypeLoader().parse(file, WykonanieEtaty.type, options);
        }

        public static WykonanieEtaty parse(URL u) throws XmlException, IOException
        {
            return (WykonanieEtaty) XmlBeans.getContextTypeLoader().parse(u, WykonanieEtaty.type, null);
        }

        public static WykonanieEtaty parse(URL u, XmlOptions options) throws XmlException, IOException
        {
            return (WykonanieEtaty) XmlBeans.getContextTypeLoader().parse(u, WykonanieEtaty.type, options);
        }

        public static WykonanieEtaty parse(InputStream is) throws XmlException, IOException
        {
            return (WykonanieEtaty) XmlBeans.getContextTypeLoader().parse(is, WykonanieEtaty.type, null);
        }

        public static WykonanieEtaty parse(InputStream is, XmlOptions options) throws XmlException, IOException
        {
            return (WykonanieEtaty) XmlBeans.getContextTypeLoader().parse(is, WykonanieEtaty.type, options);
        }

        public static WykonanieEtaty parse(Reader r) throws XmlException, IOException
        {
            return (WykonanieEtaty) XmlBeans.getContextTypeLoader().parse(r, WykonanieEtaty.type, null);
        }

        public static WykonanieEtaty parse(Reader r, XmlOptions options) throws XmlException, IOException
        {
            return (WykonanieEtaty) XmlBeans.getContextTypeLoader().parse(r, WykonanieEtaty.type, options);
        }

        /**
         * These overloads declare only XmlException, unlike the file and stream overloads, which
         * also declare IOException.
         */
        public static WykonanieEtaty parse(XMLStreamReader sr) throws XmlException
        {
            return (WykonanieEtaty) XmlBeans.getContextTypeLoader().parse(sr, WykonanieEtaty.type, null);
        }

        public static WykonanieEtaty parse(XMLStreamReader sr, XmlOptions options) throws XmlException
        {
            return (WykonanieEtaty) XmlBeans.getContextTypeLoader().parse(sr, WykonanieEtaty.type, options);
        }

        public static WykonanieEtaty parse(Node node) throws XmlException
        {
            return (WykonanieEtaty) XmlBeans.getContextTypeLoader().parse(node, WykonanieEtaty.type, null);
        }

        public static WykonanieEtaty parse(Node node, XmlOptions options) throws XmlException
        {
            return (WykonanieEtaty) XmlBeans.getContextTypeLoader().parse(node, WykonanieEtaty.type, options);
        }

        /**
         * Reads from the XmlBeans XMLInputStream type, whose failures are declared as its own
         * XMLStreamException.
         */
        public static WykonanieEtaty parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException
        {
            return (WykonanieEtaty) XmlBeans.getContextTypeLoader().parse(xis, WykonanieEtaty.type, null);
        }

        public static WykonanieEtaty parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis, XmlOptions options) throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException
        {
            return (WykonanieEtaty) XmlBeans.getContextTypeLoader().parse(xis, WykonanieEtaty.type, options);
        }

        /**
         * Wraps an XMLInputStream so that events read through it are validated against this schema
         * type; it returns the wrapped stream, not a parsed object.
         */
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException
        {
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis, WykonanieEtaty.type, null);
        }

        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis, XmlOptions options) throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException
        {
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis, WykonanieEtaty.type, options);
        }
    }
}
