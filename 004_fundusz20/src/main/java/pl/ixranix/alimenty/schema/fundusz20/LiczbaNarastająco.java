/*
 * Defines the typed XML view of a complex type that holds counts. Its first two children are plain
 * integers, and its third child is a nested LiczbaKwartalnie structure rather than a number. Each
 * integer can be read and written as a Java int through get/set, or as a schema-typed Liczba
 * object through xget/xset; the nested child is reached through get, set or addNew. Every Factory
 * method passes the same static type field to the XMLBeans loader, so whatever the Factory builds
 * or parses is bound to this one schema type. LiczbaŚwiadczeńDocument uses this type as the
 * content of its root element.
 */
package pl.ixranix.alimenty.schema.fundusz20;

/**
 * An XML liczbanarastająco type.
 *
 * This is a complex type.
 */
public interface LiczbaNarastająco extends org.apache.xmlbeans.XmlObject
{
    /**
     * Resolved once, when the interface is first initialized. The schema type system with this
     * name is loaded through the interface's own class loader, and the handle then selects this
     * type from it. The cast is needed because resolveHandle returns a general schema component
     * rather than a SchemaType. Any exception thrown here reaches callers as an initialization
     * error on first use of the interface, so the compiled schema must be reachable from the same
     * class loader as this interface.
     */
    public static final org.apache.xmlbeans.SchemaType type = (org.apache.xmlbeans.SchemaType)
        org.apache.xmlbeans.XmlBeans.typeSystemForClassLoader(
            pl.ixranix.alimenty.schema.fundusz20.LiczbaNarastająco.class.getClassLoader(), 
            "schemaorg_apache_xmlbeans.system.s26A44147E6DE320435D4DD857EC5FF75")
            .resolveHandle("liczbanarastaj\u0105cod1b4type");
       
    /**
     * Gets the "pierwszy_miesiąc" element
     */
    int getPierwszyMiesiąc();
    
    /**
     * Gets (as xml) the "pierwszy_miesiąc" element
     */
    pl.ixranix.alimenty.schema.fundusz20.Liczba xgetPierwszyMiesiąc();
    
    /**
     * Sets the "pierwszy_miesiąc" element
     */
    void setPierwszyMiesiąc(int pierwszyMiesiąc);
    
    /**
     * Sets (as xml) the "pierwszy_miesiąc" element
     */
    void xsetPierwszyMiesiąc(pl.ixranix.alimenty.schema.fundusz20.Liczba pierwszyMiesiąc);
    
    /**
     * Gets the "dwa_miesiące" element
     */
    int getDwaMiesiące();
    
    /**
     * Gets (as xml) the "dwa_miesiące" element
     */
    pl.ixranix.alimenty.schema.fundusz20.Liczba xgetDwaMiesiące();
    
    /**
     * Sets the "dwa_miesiące" element
     */
    void setDwaMiesiące(int dwaMiesiące);
    
    /**
     * Sets (as xml) the "dwa_miesiące" element
     */
    void xsetDwaMiesiące(pl.ixranix.alimenty.schema.fundusz20.Liczba dwaMiesiące);
    
    /**
     * Gets the "trzy_miesiące" element
     */
    pl.ixranix.alimenty.schema.fundusz20.LiczbaKwartalnie getTrzyMiesiące();
    
    /**
     * Sets the "trzy_miesiące" element
     */
    void setTrzyMiesiące(pl.ixranix.alimenty.schema.fundusz20.LiczbaKwartalnie trzyMiesiące);
    
    /**
     * Appends and returns a new empty "trzy_miesiące" element
     */
    pl.ixranix.alimenty.schema.fundusz20.LiczbaKwartalnie addNewTrzyMiesiące();
    
    /**
     * A factory class with static methods for creating instances
     * of this type.
     */
    
    public static final class Factory
    {
        /**
         * Creates a new, empty instance of this type; passing null options means library defaults.
         * The instance is built by the current thread's context type loader, while the type itself
         * was resolved above through this interface's own class loader, so in containers with a
         * separate context loader the two loaders can differ.
         */
        public static pl.ixranix.alimenty.schema.fundusz20.LiczbaNarastająco newInstance() {
          return (pl.ixranix.alimenty.schema.fundusz20.LiczbaNarastająco) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( type, null );
        }
        
        /**
         * Same as the no-argument form, except that the caller's options reach the loader instead
         * of null.
         */
        public static pl.ixranix.alimenty.schema.fundusz20.LiczbaNarastająco newInstance( org.apache.xmlbeans.XmlOptions options ) {
          return (pl.ixranix.alimenty.schema.fundusz20.LiczbaNarastająco) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( type, options );
        }
        
        /** @param xmlAsString the string value to parse */
        public static pl.ixranix.alimenty.schema.fundusz20.LiczbaNarastająco parse( java.lang.String xmlAsString ) throws org.apache.xmlbeans.XmlException {
          // Parses the whole string and types its content as this schema type, throwing
          // XmlException on malformed XML. Parsing does not run full schema validation on its own,
          // so content with missing or out-of-range children can still load; call validate() on
          // the result when conformance matters.
          return (pl.ixranix.alimenty.schema.fundusz20.LiczbaNarastająco) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xmlAsString, type, null );
        }
        
        /**
         * Each overload that takes options makes the same loader call as its twin without them,
         * with only the options argument changed.
         */
        public static pl.ixranix.alimenty.schema.fundusz20.LiczbaNarastająco parse( java.lang.String xmlAsString, org.apache.xmlbeans.XmlOptions options ) throws org.apache.xmlbeans.XmlException {
          return (pl.ixranix.alimenty.schema.fundusz20.LiczbaNarastająco) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xmlAsString, type, options );
        }
        
        /** @param file the file from which to load an xml document */
        public static pl.ixranix.alimenty.schema.fundusz20.LiczbaNarastająco parse( java.io.File file ) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // Reads the file itself: IOException covers failures to read it, and XmlException covers
          // content that cannot be parsed as this type.
          return (pl.ixranix.alimenty.schema.fundusz20.LiczbaNarastająco) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( file, type, null );
        }
        
        public static pl.ixranix.alimenty.schema.fundusz20.LiczbaNarastająco parse( java.io.File file, org.apache.xmlbeans.XmlOptions options ) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (pl.ixranix.alimenty.schema.fundusz20.LiczbaNarastająco) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( file, type, options );
        }
        
        public static pl.ixranix.alimenty.schema.fundusz20.LiczbaNarastająco parse( java.net.URL u ) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // The loader opens and reads the URL, so connection or access problems arrive as
          // IOException rather than XmlException.
          return (pl.ixranix.alimenty.schema.fundusz20.LiczbaNarastająco) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( u, type, null );
        }
        
        public static pl.ixranix.alimenty.schema.fundusz20.LiczbaNarastająco parse( java.net.URL u, org.apache.xmlbeans.XmlOptions options ) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (pl.ixranix.alimenty.schema.fundusz20.LiczbaNarastająco) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( u, type, options );
        }
        
        public static pl.ixranix.alimenty.schema.fundusz20.LiczbaNarastająco parse( java.io.InputStream is ) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // Takes raw bytes and leaves character decoding to the XML parser, which follows the
          // document's own encoding declaration.
          return (pl.ixranix.alimenty.schema.fundusz20.LiczbaNarastająco) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( is, type, null );
        }
        
        public static pl.ixranix.alimenty.schema.fundusz20.LiczbaNarastająco parse( java.io.InputStream is, org.apache.xmlbeans.XmlOptions options ) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (pl.ixranix.alimenty.schema.fundusz20.LiczbaNarastająco) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( is, type, options );
        }
        
        public static pl.ixranix.alimenty.schema.fundusz20.LiczbaNarastająco parse( java.io.Reader r ) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // Takes characters that the Reader has already decoded, so any encoding declared inside
          // the XML text no longer governs decoding.
          return (pl.ixranix.alimenty.schema.fundusz20.LiczbaNarastająco) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( r, type, null );
        }
        
        public static pl.ixranix.alimenty.schema.fundusz20.LiczbaNarastająco parse( java.io.Reader r, org.apache.xmlbeans.XmlOptions options ) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (pl.ixranix.alimenty.schema.fundusz20.LiczbaNarastająco) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( r, type, options );
        }
        
        public static pl.ixranix.alimenty.schema.fundusz20.LiczbaNarastająco parse( javax.xml.stream.XMLStreamReader sr ) throws org.apache.xmlbeans.XmlException {
          // Input comes from a StAX reader rather than from a file or stream, and only
          // XmlException is declared for this form.
          return (pl.ixranix.alimenty.schema.fundusz20.LiczbaNarastająco) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( sr, type, null );
        }
        
        public static pl.ixranix.alimenty.schema.fundusz20.LiczbaNarastająco parse( javax.xml.stream.XMLStreamReader sr, org.apache.xmlbeans.XmlOptions options ) throws org.apache.xmlbeans.XmlException {
          return (pl.ixranix.alimenty.schema.fundusz20.LiczbaNarastająco) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( sr, type, options );
        }
        
        public static pl.ixranix.alimenty.schema.fundusz20.LiczbaNarastająco parse( org.w3c.dom.Node node ) throws org.apache.xmlbeans.XmlException {
          // Types an existing DOM tree instead of parsing text, so no I/O is involved.
          return (pl.ixranix.alimenty.schema.fundusz20.LiczbaNarastająco) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( node, type, null );
        }
        
        public static pl.ixranix.alimenty.schema.fundusz20.LiczbaNarastająco parse( org.w3c.dom.Node node, org.apache.xmlbeans.XmlOptions options ) throws org.apache.xmlbeans.XmlException {
          return (pl.ixranix.alimenty.schema.fundusz20.LiczbaNarastająco) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( node, type, options );
        }
        
        public static pl.ixranix.alimenty.schema.fundusz20.LiczbaNarastająco parse( org.apache.xmlbeans.xml.stream.XMLInputStream xis ) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          // Reads from the XMLBeans XMLInputStream, whose read errors are reported separately as
          // XMLStreamException.
          return (pl.ixranix.alimenty.schema.fundusz20.LiczbaNarastająco) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xis, type, null );
        }
        
        public static pl.ixranix.alimenty.schema.fundusz20.LiczbaNarastająco parse( org.apache.xmlbeans.xml.stream.XMLInputStream xis, org.apache.xmlbeans.XmlOptions options ) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return (pl.ixranix.alimenty.schema.fundusz20.LiczbaNarastająco) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xis, type, options );
        }
        
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream( org.apache.xmlbeans.xml.stream.XMLInputStream xis ) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          // Returns a wrapping stream, not a parsed object: events read through it are checked
          // against this type as they pass, so problems surface while the stream is consumed.
          return org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, type, null );
        }
        
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream( org.apache.xmlbeans.xml.stream.XMLInputStream xis, org.apache.xmlbeans.XmlOptions options ) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, type, options );
        }
        
        private Factory() { } // No instance of this class allowed
    }
}
