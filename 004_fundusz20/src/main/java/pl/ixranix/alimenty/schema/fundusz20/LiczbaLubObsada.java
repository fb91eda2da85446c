/*
 * Declares a complex XML type with two optional child elements and a string field, plus the usual
 * static factory. The children are a WykonanieLiczby and a WykonanieEtaty, and the string is Opis.
 * As in the sibling types, `type` is resolved once at interface initialization through a class
 * cached in LiczbaLubObsadaHelper and a handle in the shared schema system. Each optional child
 * has five operations: get, isSet, set, addNew and unset. Opis has a plain String form and an
 * XmlString form.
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
import org.apache.xmlbeans.XmlString;
import org.apache.xmlbeans.xml.stream.XMLInputStream;
import org.apache.xmlbeans.xml.stream.XMLStreamException;
import org.w3c.dom.Node;

public interface LiczbaLubObsada extends XmlObject {
    /**
     * Computed once at initialization. The first use caches this interface's Class in
     * LiczbaLubObsadaHelper so its loader can find the schema system. A failed lookup is turned
     * into NoClassDefFoundError with the original cause attached.
     */
    public static final SchemaType type = (SchemaType)
        XmlBeans.typeSystemForClassLoader(
            (LiczbaLubObsadaHelper.liczbaLubObsadaClass == null
                ? (LiczbaLubObsadaHelper.liczbaLubObsadaClass = LiczbaLubObsadaHelper.classForName("pl.ixranix.alimenty.schema.fundusz20.LiczbaLubObsada"))
                : LiczbaLubObsadaHelper.liczbaLubObsadaClass
            ).getClassLoader(),
            "schemaorg_apache_xmlbeans.system.s26A44147E6DE320435D4DD857EC5FF75"
        ).resolveHandle("liczbalubobsada54a3type")
    ;

    
    /**
     * Because the element is optional, check isSetMiesięcznieLiczba before relying on this
     * getter's result.
     */
    public pl.ixranix.alimenty.schema.fundusz20.WykonanieLiczby getMiesięcznieLiczba();
    /**
     * Reports whether the WykonanieLiczby child is present in the XML.
     */
    public boolean isSetMiesięcznieLiczba();
    /**
     * Puts the given WykonanieLiczby value into this element as the child.
     */
    public void setMiesięcznieLiczba(pl.ixranix.alimenty.schema.fundusz20.WykonanieLiczby miesiecznieLiczba);
    /**
     * Creates an empty WykonanieLiczby child, attaches it, and returns it so the caller can fill
     * it in place.
     */
    public pl.ixranix.alimenty.schema.fundusz20.WykonanieLiczby addNewMiesięcznieLiczba();
    /**
     * Removes the WykonanieLiczby child, after which isSetMiesięcznieLiczba reports false.
     */
    public void unsetMiesięcznieLiczba();
    /**
     * Same five operations as the WykonanieLiczby group above, here for the optional
     * WykonanieEtaty child.
     */
    public pl.ixranix.alimenty.schema.fundusz20.WykonanieEtaty getMiesięcznieEtatów();
    public boolean isSetMiesięcznieEtatów();
    public void setMiesięcznieEtatów(pl.ixranix.alimenty.schema.fundusz20.WykonanieEtaty miesiecznieEtatow);
    public pl.ixranix.alimenty.schema.fundusz20.WykonanieEtaty addNewMiesięcznieEtatów();
    public void unsetMiesięcznieEtatów();

    /**
     * Returns Opis as a Java String.
     */
    public java.lang.String getOpis();
    /**
     * Returns Opis as an XmlString, which exposes the schema-level view of the text.
     */
    public org.apache.xmlbeans.XmlString xgetOpis();
    
    
    /**
     * Stores a plain Java String as Opis.
     */
    public void setOpis(java.lang.String opis);
    /**
     * Sets Opis from an XmlString object rather than a plain String.
     */
    public void xsetOpis(org.apache.xmlbeans.XmlString opis);
    
    
    /**
     * Static-only factory. Every method hands `type`, together with null or caller options, to
     * XmlBeans' context type loader and casts the result to LiczbaLubObsada.
     */
    public static final class Factory {
        /**
         * Creates an empty instance in which neither optional child is set, until set or addNew is
         * called.
         */
        public static pl.ixranix.alimenty.schema.fundusz20.LiczbaLubObsada newInstance() {
            return (pl.ixranix.alimenty.schema.fundusz20.LiczbaLubObsada) XmlBeans.getContextTypeLoader().newInstance(type, null);
        }
        
        /**
         * Same as newInstance() with caller-supplied XmlOptions.
         */
        public static LiczbaLubObsada newInstance(XmlOptions options) {
            return (pl.ixranix.alimenty.schema.fundusz20.LiczbaLubObsada) XmlBeans.getContextTypeLoader().newInstance(type, options);
        }
        
        /**
         * Parses XML text as this type and reports syntax errors as XmlException. Each option-free
         * overload here passes null for defaults.
         */
        public static LiczbaLubObsada parse(String xmlAsString) throws XmlException {
            return (pl.ixranix.alimenty.schema.fundusz20.LiczbaLubObsada) XmlBeans.getContextTypeLoader().parse(xmlAsString, type, null);
        }

        /**
         * Same as parse(String) with caller-supplied options.
         */
        public static LiczbaLubObsada parse(String xmlAsString, XmlOptions options) throws XmlException {
            return (pl.ixranix.alimenty.schema.fundusz20.LiczbaLubObsada) XmlBeans.getContextTypeLoader().parse(xmlAsString, type, options);
        }
        
        /**
         * Reads a file. I/O problems raise IOException, apart from content errors.
         */
        public static LiczbaLubObsada parse(File file) throws XmlException, IOException {
            return (pl.ixranix.alimenty.schema.fundusz20.LiczbaLubObsada) XmlBeans.getContextTypeLoader().parse(file, type, null);
        }
        public static LiczbaLubObsada parse(File file, XmlOptions options) throws XmlException, IOException {
            return (pl.ixranix.alimenty.schema.fundusz20.LiczbaLubObsada) XmlBeans.getContextTypeLoader().parse(file, type, options);
        }
        
        /**
         * Retrieves the document from a URL. Fetch failures appear as IOException.
         */
        public static LiczbaLubObsada parse(URL url) throws XmlException, IOException {
            return (pl.ixranix.alimenty.schema.fundusz20.LiczbaLubObsada) XmlBeans.getContextTypeLoader().parse(url, type, null);
        }
        
        public static LiczbaLubObsada parse(URL url, XmlOptions options) throws XmlException, IOException {
            return (pl.ixranix.alimenty.schema.fundusz20.LiczbaLubObsada) XmlBeans.getContextTypeLoader().parse(url, type, options);
        }
        
        /**
         * Parses bytes, with decoding driven by the XML declaration.
         */
        public static LiczbaLubObsada parse(InputStream inputStream) throws XmlException, IOException {
            return (pl.ixranix.alimenty.schema.fundusz20.LiczbaLubObsada) XmlBeans.getContextTypeLoader().parse(inputStream, type, null);
        }
        
        public static LiczbaLubObsada parse(InputStream inputStream, XmlOptions options) throws XmlException, IOException {
            return (pl.ixranix.alimenty.schema.fundusz20.LiczbaLubObsada) XmlBeans.getContextTypeLoader().parse(inputStream, type, options);
        }
        
        /**
         * Parses characters the reader has already decoded.
         */
        public static LiczbaLubObsada parse(Reader reader) throws XmlException, IOException {
            return (pl.ixranix.alimenty.schema.fundusz20.LiczbaLubObsada) XmlBeans.getContextTypeLoader().parse(reader, type, null);
        }
        
        public static LiczbaLubObsada parse(Reader reader, XmlOptions options) throws XmlException, IOException {
            return (pl.ixranix.alimenty.schema.fundusz20.LiczbaLubObsada) XmlBeans.getContextTypeLoader().parse(reader, type, options);
        }
        
        /**
         * Reads from a StAX stream reader starting at its current event.
         */
        public static LiczbaLubObsada parse(XMLStreamReader xmlStreamReader) throws XmlException {
            return (pl.ixranix.alimenty.schema.fundusz20.LiczbaLubObsada) XmlBeans.getContextTypeLoader().parse(xmlStreamReader, type, null);
        }
        
        public static LiczbaLubObsada parse(XMLStreamReader xmlStreamReader, XmlOptions options) throws XmlException {
            return (pl.ixranix.alimenty.schema.fundusz20.LiczbaLubObsada) XmlBeans.getContextTypeLoader().parse(xmlStreamReader, type, options);
        }
        
        /**
         * Binds an existing DOM node to this type.
         */
        public static LiczbaLubObsada parse(Node node) throws XmlException {
            return (pl.ixranix.alimenty.schema.fundusz20.LiczbaLubObsada) XmlBeans.getContextTypeLoader().parse(node, type, null);
        }
        
        public static LiczbaLubObsada parse(Node node, XmlOptions options) throws XmlException {
            return (pl.ixranix.alimenty.schema.fundusz20.LiczbaLubObsada) XmlBeans.getContextTypeLoader().parse(node, type, options);
        }
        
        /**
         * Reads XmlBeans' own XMLInputStream and may raise its XMLStreamException.
         */
        public static LiczbaLubObsada parse(XMLInputStream xmlInputStream) throws XmlException, XMLStreamException {
            return (pl.ixranix.alimenty.schema.fundusz20.LiczbaLubObsada) XmlBeans.getContextTypeLoader().parse(xmlInputStream, type, null);
        }
        
        public static LiczbaLubObsada parse(XMLInputStream xmlInputStream, XmlOptions options) throws XmlException, XMLStreamException {
            return (pl.ixranix.alimenty.schema.fundusz20.LiczbaLubObsada) XmlBeans.getContextTypeLoader().parse(xmlInputStream, type, options);
        }
        
        /**
         * Returns a stream that validates events against this type while passing them through,
         * with no object built.
         */
        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xmlInputStream) throws XmlException, XMLStreamException {
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xmlInputStream, type, null);
        }
        
        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xmlInputStream, XmlOptions options) throws XmlException, XMLStreamException {
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xmlInputStream, type, options);
        }
        
        /**
         * Private constructor, so Factory is used only statically.
         */
        private Factory() { }
    }
}
