/*
 * Defines the typed document whose single root element, liczba_świadczeń, carries a
 * LiczbaNarastająco value. This type is the entry point for a whole count document, while
 * LiczbaNarastająco handles the numbers inside it. To read, call Factory.parse and then
 * getLiczbaŚwiadczeń. To write, call Factory.newInstance, then addNewLiczbaŚwiadczeń, then the
 * setters on the returned object. The root element can be nil, meaning present but marked xsi:nil
 * rather than absent, which is why separate isNil and setNil methods exist alongside get and set.
 */
package pl.ixranix.alimenty.schema.fundusz20;

/**
 * A document containing one liczbaŚwiadczeń element.
 *
 * This is a complex type.
 */
public interface LiczbaŚwiadczeńDocument extends org.apache.xmlbeans.XmlObject
{
    /**
     * Uses the same type-system name as LiczbaNarastająco and WydanoNarastająco, so all three
     * resolve from one compiled schema. This handle selects the document type that wraps the root
     * element, not the type of that element's content.
     */
    public static final org.apache.xmlbeans.SchemaType type = (org.apache.xmlbeans.SchemaType)
        org.apache.xmlbeans.XmlBeans.typeSystemForClassLoader(
            pl.ixranix.alimenty.schema.fundusz20.LiczbaŚwiadczeńDocument.class.getClassLoader(), 
            "schemaorg_apache_xmlbeans.system.s26A44147E6DE320435D4DD857EC5FF75")
            .resolveHandle("liczba\u015bwiadcze\u014421c5doctype");
       
    /**
     * Gets the "liczba_świadczeń" element
     */
    pl.ixranix.alimenty.schema.fundusz20.LiczbaNarastająco getLiczbaŚwiadczeń();
    
    /**
     * True if has "liczba_świadczeń" element with nil value
     */
    boolean isNilLiczbaŚwiadczeń();
    
    /**
     * Sets the "liczba_świadczeń" element
     */
    void setLiczbaŚwiadczeń(pl.ixranix.alimenty.schema.fundusz20.LiczbaNarastająco liczbaŚwiadczeń);
    
    /**
     * Appends and returns a new empty "liczba_świadczeń" element
     */
    pl.ixranix.alimenty.schema.fundusz20.LiczbaNarastająco addNewLiczbaŚwiadczeń();
    
    /**
     * Nils the "liczba_świadczeń" element
     */
    void setNilLiczbaŚwiadczeń();
    
    /**
     * A factory class with static methods for creating instances
     * of this type.
     */
    
    public static final class Factory
    {
        /**
         * Starts a document that has no root element yet; content is added through
         * addNewLiczbaŚwiadczeń or setLiczbaŚwiadczeń on the returned object.
         */
        public static pl.ixranix.alimenty.schema.fundusz20.LiczbaŚwiadczeńDocument newInstance() {
          return (pl.ixranix.alimenty.schema.fundusz20.LiczbaŚwiadczeńDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( type, null );
        }
        
        public static pl.ixranix.alimenty.schema.fundusz20.LiczbaŚwiadczeńDocument newInstance( org.apache.xmlbeans.XmlOptions options ) {
          // Passes the caller's options to the loader; everything else matches the no-argument
          // form.
          return (pl.ixranix.alimenty.schema.fundusz20.LiczbaŚwiadczeńDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( type, options );
        }
        
        /** @param xmlAsString the string value to parse */
        public static pl.ixranix.alimenty.schema.fundusz20.LiczbaŚwiadczeńDocument parse( java.lang.String xmlAsString ) throws org.apache.xmlbeans.XmlException {
          // Because this is a document type, the parsed text must have liczba_świadczeń as its
          // root element; a different root causes XmlException.
          return (pl.ixranix.alimenty.schema.fundusz20.LiczbaŚwiadczeńDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xmlAsString, type, null );
        }
        
        public static pl.ixranix.alimenty.schema.fundusz20.LiczbaŚwiadczeńDocument parse( java.lang.String xmlAsString, org.apache.xmlbeans.XmlOptions options ) throws org.apache.xmlbeans.XmlException {
          // As in every options overload in this Factory, the only difference from the twin above
          // is that the options replace null.
          return (pl.ixranix.alimenty.schema.fundusz20.LiczbaŚwiadczeńDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xmlAsString, type, options );
        }
        
        /** @param file the file from which to load an xml document */
        public static pl.ixranix.alimenty.schema.fundusz20.LiczbaŚwiadczeńDocument parse( java.io.File file ) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // Reading the file can fail in two ways: IOException for access problems and
          // XmlException for content that is malformed or has the wrong root.
          return (pl.ixranix.alimenty.schema.fundusz20.LiczbaŚwiadczeńDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( file, type, null );
        }
        
        public static pl.ixranix.alimenty.schema.fundusz20.LiczbaŚwiadczeńDocument parse( java.io.File file, org.apache.xmlbeans.XmlOptions options ) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (pl.ixranix.alimenty.schema.fundusz20.LiczbaŚwiadczeńDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( file, type, options );
        }
        
        public static pl.ixranix.alimenty.schema.fundusz20.LiczbaŚwiadczeńDocument parse( java.net.URL u ) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // The URL is fetched by the loader itself, so network failures show up as IOException
          // from this call.
          return (pl.ixranix.alimenty.schema.fundusz20.LiczbaŚwiadczeńDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( u, type, null );
        }
        
        public static pl.ixranix.alimenty.schema.fundusz20.LiczbaŚwiadczeńDocument parse( java.net.URL u, org.apache.xmlbeans.XmlOptions options ) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (pl.ixranix.alimenty.schema.fundusz20.LiczbaŚwiadczeńDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( u, type, options );
        }
        
        public static pl.ixranix.alimenty.schema.fundusz20.LiczbaŚwiadczeńDocument parse( java.io.InputStream is ) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // Encoding is detected by the XML parser from the bytes and the XML declaration, not by
          // the caller.
          return (pl.ixranix.alimenty.schema.fundusz20.LiczbaŚwiadczeńDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( is, type, null );
        }
        
        public static pl.ixranix.alimenty.schema.fundusz20.LiczbaŚwiadczeńDocument parse( java.io.InputStream is, org.apache.xmlbeans.XmlOptions options ) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (pl.ixranix.alimenty.schema.fundusz20.LiczbaŚwiadczeńDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( is, type, options );
        }
        
        public static pl.ixranix.alimenty.schema.fundusz20.LiczbaŚwiadczeńDocument parse( java.io.Reader r ) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // Characters are already decoded by the Reader, so the declared XML encoding does not
          // affect how they are read.
          return (pl.ixranix.alimenty.schema.fundusz20.LiczbaŚwiadczeńDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( r, type, null );
        }
        
        public static pl.ixranix.alimenty.schema.fundusz20.LiczbaŚwiadczeńDocument parse( java.io.Reader r, org.apache.xmlbeans.XmlOptions options ) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (pl.ixranix.alimenty.schema.fundusz20.LiczbaŚwiadczeńDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( r, type, options );
        }
        
        public static pl.ixranix.alimenty.schema.fundusz20.LiczbaŚwiadczeńDocument parse( javax.xml.stream.XMLStreamReader sr ) throws org.apache.xmlbeans.XmlException {
          // Parses from a StAX reader; only XmlException is declared, with no IOException.
          return (pl.ixranix.alimenty.schema.fundusz20.LiczbaŚwiadczeńDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( sr, type, null );
        }
        
        public static pl.ixranix.alimenty.schema.fundusz20.LiczbaŚwiadczeńDocument parse( javax.xml.stream.XMLStreamReader sr, org.apache.xmlbeans.XmlOptions options ) throws org.apache.xmlbeans.XmlException {
          return (pl.ixranix.alimenty.schema.fundusz20.LiczbaŚwiadczeńDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( sr, type, options );
        }
        
        public static pl.ixranix.alimenty.schema.fundusz20.LiczbaŚwiadczeńDocument parse( org.w3c.dom.Node node ) throws org.apache.xmlbeans.XmlException {
          // Works on an in-memory DOM node, so no I/O takes place; the node's structure must still
          // give the expected root element.
          return (pl.ixranix.alimenty.schema.fundusz20.LiczbaŚwiadczeńDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( node, type, null );
        }
        
        public static pl.ixranix.alimenty.schema.fundusz20.LiczbaŚwiadczeńDocument parse( org.w3c.dom.Node node, org.apache.xmlbeans.XmlOptions options ) throws org.apache.xmlbeans.XmlException {
          return (pl.ixranix.alimenty.schema.fundusz20.LiczbaŚwiadczeńDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( node, type, options );
        }
        
        public static pl.ixranix.alimenty.schema.fundusz20.LiczbaŚwiadczeńDocument parse( org.apache.xmlbeans.xml.stream.XMLInputStream xis ) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          // Accepts the XMLBeans stream type, whose own failures come back as XMLStreamException.
          return (pl.ixranix.alimenty.schema.fundusz20.LiczbaŚwiadczeńDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xis, type, null );
        }
        
        public static pl.ixranix.alimenty.schema.fundusz20.LiczbaŚwiadczeńDocument parse( org.apache.xmlbeans.xml.stream.XMLInputStream xis, org.apache.xmlbeans.XmlOptions options ) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return (pl.ixranix.alimenty.schema.fundusz20.LiczbaŚwiadczeńDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xis, type, options );
        }
        
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream( org.apache.xmlbeans.xml.stream.XMLInputStream xis ) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          // Produces a stream that validates against the document type while it is read, rather
          // than a document object.
          return org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, type, null );
        }
        
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream( org.apache.xmlbeans.xml.stream.XMLInputStream xis, org.apache.xmlbeans.XmlOptions options ) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, type, options );
        }
        
        private Factory() { } // No instance of this class allowed
    }
}
