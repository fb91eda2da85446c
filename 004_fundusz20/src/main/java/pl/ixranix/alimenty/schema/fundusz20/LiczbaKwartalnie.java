/*
 * Declares a complex XML type with one integer field, Razem, plus the static entry points that
 * create or parse it. The `type` handle is resolved once, at interface initialization, from the
 * same named schema type system as Liczba but under its own handle. The class is cached in
 * LiczbaKwartalnieHelper. Razem can be read and written either as a plain int or as a Liczba
 * object. The Factory funnels every creation and parse through the context type loader with that
 * handle. Unlike Liczba's Factory, it has no newValue, so instances come only from newInstance or
 * parse.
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

public interface LiczbaKwartalnie extends XmlObject {
    /**
     * Evaluated once when the interface initializes. The first access stores the looked-up class
     * in LiczbaKwartalnieHelper, and that class's loader is the one searched for the schema
     * system. A missing class turns into NoClassDefFoundError with the ClassNotFoundException as
     * its cause, which leaves the interface unusable.
     */
    public static final SchemaType type = (SchemaType)
        XmlBeans.typeSystemForClassLoader(
            (LiczbaKwartalnieHelper.liczbaKwartalnieClass == null
                ? (LiczbaKwartalnieHelper.liczbaKwartalnieClass = LiczbaKwartalnieHelper.classForName("pl.ixranix.alimenty.schema.fundusz20.LiczbaKwartalnie"))
                : LiczbaKwartalnieHelper.liczbaKwartalnieClass
            ).getClassLoader(),
            "schemaorg_apache_xmlbeans.system.s26A44147E6DE320435D4DD857EC5FF75"
        ).resolveHandle("liczbakwartalnieb399type")
    ;

    
    /**
     * Returns Razem as a plain int, already converted from the schema value.
     */
    public int getRazem();
    /**
     * Returns Razem as a Liczba object, giving access to the XmlInteger operations that the int
     * getter hides.
     */
    public pl.ixranix.alimenty.schema.fundusz20.Liczba xgetRazem();
    
    
    /**
     * Stores a plain int as the Razem content.
     */
    public void setRazem(int red);
    /**
     * Sets Razem from a Liczba object instead of an int; use this when the value already exists as
     * a Liczba.
     */
    public void xsetRazem(pl.ixranix.alimenty.schema.fundusz20.Liczba red);
    
    
    /**
     * Static-only helper for LiczbaKwartalnie. Every method passes the resolved `type` and either
     * null or caller options to the context type loader, then casts the result.
     */
    public static final class Factory {
        /**
         * Creates an empty instance. Razem holds no value until setRazem or xsetRazem is called.
         */
        public static pl.ixranix.alimenty.schema.fundusz20.LiczbaKwartalnie newInstance() {
            return (pl.ixranix.alimenty.schema.fundusz20.LiczbaKwartalnie) XmlBeans.getContextTypeLoader().newInstance(type, null);
        }
        
        /**
         * Same as newInstance() with caller-supplied XmlOptions.
         */
        public static LiczbaKwartalnie newInstance(XmlOptions options) {
            return (pl.ixranix.alimenty.schema.fundusz20.LiczbaKwartalnie) XmlBeans.getContextTypeLoader().newInstance(type, options);
        }
        
        /**
         * Parses XML text as this type. Syntax errors surface as XmlException. All option-free
         * overloads here pass null, meaning defaults.
         */
        public static LiczbaKwartalnie parse(String xmlAsString) throws XmlException {
            return (pl.ixranix.alimenty.schema.fundusz20.LiczbaKwartalnie) XmlBeans.getContextTypeLoader().parse(xmlAsString, type, null);
        }

        /**
         * Same as parse(String) with caller-supplied options.
         */
        public static LiczbaKwartalnie parse(String xmlAsString, XmlOptions options) throws XmlException {
            return (pl.ixranix.alimenty.schema.fundusz20.LiczbaKwartalnie) XmlBeans.getContextTypeLoader().parse(xmlAsString, type, options);
        }
        
        /**
         * Reads and parses a file. File access problems raise IOException, while bad content
         * raises XmlException.
         */
        public static LiczbaKwartalnie parse(File file) throws XmlException, IOException {
            return (pl.ixranix.alimenty.schema.fundusz20.LiczbaKwartalnie) XmlBeans.getContextTypeLoader().parse(file, type, null);
        }
        public static LiczbaKwartalnie parse(File file, XmlOptions options) throws XmlException, IOException {
            return (pl.ixranix.alimenty.schema.fundusz20.LiczbaKwartalnie) XmlBeans.getContextTypeLoader().parse(file, type, options);
        }
        
        /**
         * Loads the document from a URL, so retrieval errors arrive as IOException.
         */
        public static LiczbaKwartalnie parse(URL url) throws XmlException, IOException {
            return (pl.ixranix.alimenty.schema.fundusz20.LiczbaKwartalnie) XmlBeans.getContextTypeLoader().parse(url, type, null);
        }
        
        public static LiczbaKwartalnie parse(URL url, XmlOptions options) throws XmlException, IOException {
            return (pl.ixranix.alimenty.schema.fundusz20.LiczbaKwartalnie) XmlBeans.getContextTypeLoader().parse(url, type, options);
        }
        
        /**
         * Parses raw bytes, so the XML declaration decides how they are decoded.
         */
        public static LiczbaKwartalnie parse(InputStream inputStream) throws XmlException, IOException {
            return (pl.ixranix.alimenty.schema.fundusz20.LiczbaKwartalnie) XmlBeans.getContextTypeLoader().parse(inputStream, type, null);
        }
        
        public static LiczbaKwartalnie parse(InputStream inputStream, XmlOptions options) throws XmlException, IOException {
            return (pl.ixranix.alimenty.schema.fundusz20.LiczbaKwartalnie) XmlBeans.getContextTypeLoader().parse(inputStream, type, options);
        }
        
        /**
         * Parses already decoded characters from the reader.
         */
        public static LiczbaKwartalnie parse(Reader reader) throws XmlException, IOException {
            return (pl.ixranix.alimenty.schema.fundusz20.LiczbaKwartalnie) XmlBeans.getContextTypeLoader().parse(reader, type, null);
        }
        
        public static LiczbaKwartalnie parse(Reader reader, XmlOptions options) throws XmlException, IOException {
            return (pl.ixranix.alimenty.schema.fundusz20.LiczbaKwartalnie) XmlBeans.getContextTypeLoader().parse(reader, type, options);
        }
        
        /**
         * Pulls events from a StAX reader at its current position. No IOException is declared for
         * this source.
         */
        public static LiczbaKwartalnie parse(XMLStreamReader xmlStreamReader) throws XmlException {
            return (pl.ixranix.alimenty.schema.fundusz20.LiczbaKwartalnie) XmlBeans.getContextTypeLoader().parse(xmlStreamReader, type, null);
        }
        
        public static LiczbaKwartalnie parse(XMLStreamReader xmlStreamReader, XmlOptions options) throws XmlException {
            return (pl.ixranix.alimenty.schema.fundusz20.LiczbaKwartalnie) XmlBeans.getContextTypeLoader().parse(xmlStreamReader, type, options);
        }
        
        /**
         * Wraps an existing DOM node as this type instead of parsing text.
         */
        public static LiczbaKwartalnie parse(Node node) throws XmlException {
            return (pl.ixranix.alimenty.schema.fundusz20.LiczbaKwartalnie) XmlBeans.getContextTypeLoader().parse(node, type, null);
        }
        
        public static LiczbaKwartalnie parse(Node node, XmlOptions options) throws XmlException {
            return (pl.ixranix.alimenty.schema.fundusz20.LiczbaKwartalnie) XmlBeans.getContextTypeLoader().parse(node, type, options);
        }
        
        /**
         * Accepts XmlBeans' own event stream and may raise its XMLStreamException.
         */
        public static LiczbaKwartalnie parse(XMLInputStream xmlInputStream) throws XmlException, XMLStreamException {
            return (pl.ixranix.alimenty.schema.fundusz20.LiczbaKwartalnie) XmlBeans.getContextTypeLoader().parse(xmlInputStream, type, null);
        }
        
        public static LiczbaKwartalnie parse(XMLInputStream xmlInputStream, XmlOptions options) throws XmlException, XMLStreamException {
            return (pl.ixranix.alimenty.schema.fundusz20.LiczbaKwartalnie) XmlBeans.getContextTypeLoader().parse(xmlInputStream, type, options);
        }
        
        /**
         * Produces a stream that checks events against this type as they flow, rather than
         * building an object.
         */
        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xmlInputStream) throws XmlException, XMLStreamException {
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xmlInputStream, type, null);
        }
        
        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xmlInputStream, XmlOptions options) throws XmlException, XMLStreamException {
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xmlInputStream, type, options);
        }
        
        /**
         * Private constructor, so Factory is never instantiated.
         */
        private Factory() { }
    }
}
