/*
 * Declares an integer value type bound to an XML schema, plus static entry points that create or
 * parse instances of it. The `type` field is resolved once, when the interface is first
 * initialized. It loads a named schema type system through this interface's class loader and looks
 * up one handle in it. Each Factory method then hands that SchemaType to the XmlBeans context type
 * loader, so every created or parsed object carries this type. The four accessors read or write
 * the value as a Java int; XmlInteger supplies the rest of the integer API.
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

public interface Liczba extends XmlInteger {
    /**
     * Runs once during interface initialization. The ternary fills LiczbaHelper's cached class on
     * first use by looking up this interface by name, so the loader searched for the schema type
     * system is the one that loaded Liczba. If the lookup fails, initialization fails with a
     * NoClassDefFoundError whose cause is the original ClassNotFoundException. Both the system
     * name and the handle string must match the compiled schema resources on that loader.
     */
    public static final SchemaType type = (SchemaType)
        XmlBeans.typeSystemForClassLoader(
            (LiczbaHelper.liczbaClass == null
                ? (LiczbaHelper.liczbaClass = LiczbaHelper.classForName("pl.ixranix.alimenty.schema.fundusz20.Liczba"))
                : LiczbaHelper.liczbaClass
            ).getClassLoader(),
            "schemaorg_apache_xmlbeans.system.s26A44147E6DE320435D4DD857EC5FF75"
        ).resolveHandle("liczbaa1bctype")
    ;

    
    /**
     * getIntValue and intValue both return the stored integer as an int, and setIntValue and set
     * both store an int. The pairs differ only in name, so callers may use either.
     */
    public int getIntValue();
    public void setIntValue(int i);
    public int intValue();
    public void set(int v);
    
    
    /**
     * Holds only static methods; the private constructor at the end stops anyone creating a
     * Factory. Apart from newValue, every method goes through XmlBeans.getContextTypeLoader(),
     * which resolves types through the current thread's context class loader.
     */
    public static final class Factory {
        /**
         * Converts a plain Java object into a value of this simple type through the SchemaType
         * itself, without the context loader. The result is cast to Liczba.
         */
        public static pl.ixranix.alimenty.schema.fundusz20.Liczba newValue(Object obj) {
            return (Liczba) type.newValue(obj);
        }
        
        /**
         * Creates an empty instance of this type. A null XmlOptions means the loader's default
         * options.
         */
        public static pl.ixranix.alimenty.schema.fundusz20.Liczba newInstance() {
            return (pl.ixranix.alimenty.schema.fundusz20.Liczba) XmlBeans.getContextTypeLoader().newInstance(type, null);
        }
        
        /**
         * Same as newInstance() but with caller-supplied options that control how the new store is
         * set up.
         */
        public static Liczba newInstance(XmlOptions options) {
            return (Liczba) XmlBeans.getContextTypeLoader().newInstance(type, options);
        }
        
        /**
         * Parses XML text as this type. Malformed input is reported as XmlException. Each
         * single-argument parse overload below passes null options, which means defaults.
         */
        public static Liczba parse(String xmlAsString) throws XmlException {
            return (Liczba) XmlBeans.getContextTypeLoader().parse(xmlAsString, type, null);
        }

        /**
         * Same as parse(String) but with caller-supplied XmlOptions.
         */
        public static Liczba parse(String xmlAsString, XmlOptions options) throws XmlException {
            return (Liczba) XmlBeans.getContextTypeLoader().parse(xmlAsString, type, options);
        }
        
        /**
         * Reads the whole file before returning. I/O failures surface as IOException, separately
         * from XmlException for bad content.
         */
        public static Liczba parse(File file) throws XmlException, IOException {
            return (Liczba) XmlBeans.getContextTypeLoader().parse(file, type, null);
        }
        public static Liczba parse(File file, XmlOptions options) throws XmlException, IOException {
            return (Liczba) XmlBeans.getContextTypeLoader().parse(file, type, options);
        }
        
        /**
         * Fetches the document from the URL, so network or I/O errors appear as IOException.
         */
        public static Liczba parse(URL url) throws XmlException, IOException {
            return (Liczba) XmlBeans.getContextTypeLoader().parse(url, type, null);
        }
        
        public static Liczba parse(URL url, XmlOptions options) throws XmlException, IOException {
            return (Liczba) XmlBeans.getContextTypeLoader().parse(url, type, options);
        }
        
        /**
         * Parses bytes, so the character encoding is taken from the XML itself rather than from
         * the caller.
         */
        public static Liczba parse(InputStream inputStream) throws XmlException, IOException {
            return (Liczba) XmlBeans.getContextTypeLoader().parse(inputStream, type, null);
        }
        
        public static Liczba parse(InputStream inputStream, XmlOptions options) throws XmlException, IOException {
            return (Liczba) XmlBeans.getContextTypeLoader().parse(inputStream, type, options);
        }
        
        /**
         * Parses characters that are already decoded, so any encoding declared in the XML prolog
         * has no effect on decoding.
         */
        public static Liczba parse(Reader reader) throws XmlException, IOException {
            return (Liczba) XmlBeans.getContextTypeLoader().parse(reader, type, null);
        }
        
        public static Liczba parse(Reader reader, XmlOptions options) throws XmlException, IOException {
            return (Liczba) XmlBeans.getContextTypeLoader().parse(reader, type, options);
        }
        
        /**
         * Consumes events from a javax.xml.stream reader positioned by the caller. No IOException
         * is declared here.
         */
        public static Liczba parse(XMLStreamReader xmlStreamReader) throws XmlException {
            return (Liczba) XmlBeans.getContextTypeLoader().parse(xmlStreamReader, type, null);
        }
        
        public static Liczba parse(XMLStreamReader xmlStreamReader, XmlOptions options) throws XmlException {
            return (Liczba) XmlBeans.getContextTypeLoader().parse(xmlStreamReader, type, options);
        }
        
        /**
         * Builds the object from an existing DOM node instead of from serialized text.
         */
        public static Liczba parse(Node node) throws XmlException {
            return (Liczba) XmlBeans.getContextTypeLoader().parse(node, type, null);
        }
        
        public static Liczba parse(Node node, XmlOptions options) throws XmlException {
            return (Liczba) XmlBeans.getContextTypeLoader().parse(node, type, options);
        }
        
        /**
         * Uses XmlBeans' own XMLInputStream event API, which also declares that API's
         * XMLStreamException.
         */
        public static Liczba parse(XMLInputStream xmlInputStream) throws XmlException, XMLStreamException {
            return (Liczba) XmlBeans.getContextTypeLoader().parse(xmlInputStream, type, null);
        }
        
        public static Liczba parse(XMLInputStream xmlInputStream, XmlOptions options) throws XmlException, XMLStreamException {
            return (Liczba) XmlBeans.getContextTypeLoader().parse(xmlInputStream, type, options);
        }
        
        /**
         * Returns a stream that validates events against this type as they pass through, instead
         * of building a Liczba object.
         */
        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xmlInputStream) throws XmlException, XMLStreamException {
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xmlInputStream, type, null);
        }
        
        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xmlInputStream, XmlOptions options) throws XmlException, XMLStreamException {
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xmlInputStream, type, options);
        }
        
        /**
         * Private constructor, so Factory is only ever used through its static methods.
         */
        private Factory() { }
    }
}
