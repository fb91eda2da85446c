/*
 * Describes an XML element of the WydatkiIŚwiadczenia schema type, bound through XmlBeans. The
 * element holds a WydanoNarastająco child, a nillable LiczbaNarastająco child, a text Opis and an
 * optional Składniki list of ID references. Instances come from the nested Factory, either empty
 * through newInstance or read from XML through parse, and every Factory call depends on the static
 * type field resolving. For Opis and Składniki, each plain accessor has an x-prefixed twin that
 * exposes the schema-typed XmlObject form instead of a Java value.
 */
package pl.ixranix.alimenty.schema.fundusz20;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.XmlBeans;
import org.apache.xmlbeans.XmlObject;

/**
 * The accessors read and write the XML behind the object, so there are no Java fields to keep in
 * step.
 */
public interface WydatkiIŚwiadczenia extends XmlObject
{
    /**
     * Resolves this type's SchemaType once, when the interface initialises, by looking up its
     * handle in the compiled type system reachable from this interface's class loader.
     */
    public static final SchemaType type = (SchemaType)
            XmlBeans.typeSystemForClassLoader(WydatkiIŚwiadczenia.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.s26A44147E6DE320435D4DD857EC5FF75").resolveHandle("wydatkii\u015bwiadczenia91c1type");

    
    /**
     * Reads the WydanoNarastająco child element, or null if the XML has none.
     */
    WydanoNarastająco getWydatkiNarastająco();

    
    /**
     * Sets the WydanoNarastająco child from the given object; addNewWydatkiNarastająco instead
     * builds the child directly under this element.
     */
    void setWydatkiNarastająco(WydanoNarastająco wydatkiNarastająco);

    
    /**
     * Creates and attaches a new, empty WydanoNarastająco, returned for filling in place.
     */
    WydanoNarastająco addNewWydatkiNarastająco();

    
    /**
     * A nil element carries no content, so check isNilLiczbaŚwiadczeń to tell a nil element from a
     * real value.
     */
    LiczbaNarastająco getLiczbaŚwiadczeń();

    
    /**
     * True when the LiczbaŚwiadczeń element carries xsi:nil="true"; setNilLiczbaŚwiadczeń is the
     * matching writer.
     */
    boolean isNilLiczbaŚwiadczeń();

    
    void setLiczbaŚwiadczeń(LiczbaNarastająco liczbaŚwiadczeń);

    
    /**
     * Creates the LiczbaNarastająco child in place and returns it for filling. The setter
     * instead takes an existing instance.
     */
    LiczbaNarastająco addNewLiczbaŚwiadczeń();

    
    /**
     * Marks LiczbaŚwiadczeń with xsi:nil="true" instead of giving it content.
     */
    void setNilLiczbaŚwiadczeń();

    
    /**
     * Returns Opis as a plain Java string; xgetOpis returns the same value as an XmlString that
     * keeps its schema type.
     */
    java.lang.String getOpis();

    
    org.apache.xmlbeans.XmlString xgetOpis();

    
    void setOpis(java.lang.String opis);

    
    /**
     * Writes Opis from an XmlString rather than a Java string.
     */
    void xsetOpis(org.apache.xmlbeans.XmlString opis);

    
    /**
     * Returns Składniki as a raw java.util.List of IDREF tokens, each naming an ID declared
     * elsewhere in the same document.
     */
    java.util.List getSkładniki();

    
    /**
     * Typed XmlIDREFS view of the same whitespace-separated token list.
     */
    org.apache.xmlbeans.XmlIDREFS xgetSkładniki();

    
    /**
     * Składniki is optional: this reports whether it is present, and unsetSkładniki removes it.
     */
    boolean isSetSkładniki();

    
    /**
     * Sets Składniki from a raw List of reference tokens.
     */
    void setSkładniki(java.util.List składniki);

    
    void xsetSkładniki(org.apache.xmlbeans.XmlIDREFS składniki);

    
    void unsetSkładniki();

    
    /**
     * Each overload passes the resolved type to the context type loader and casts the result;
     * overloads with an XmlOptions argument pass it on, and the others pass null.
     */
    public static final class Factory
    {
        /**
         * Creates an empty instance with no XML content yet.
         */
        public static WydatkiIŚwiadczenia newInstance() {
          return (WydatkiIŚwiadczenia) XmlBeans.getContextTypeLoader().newInstance( type, null );
        }

        public static WydatkiIŚwiadczenia newInstance(org.apache.xmlbeans.XmlOptions options) {
          return (WydatkiIŚwiadczenia) XmlBeans.getContextTypeLoader().newInstance( type, options );
        }

        
        /**
         * Parses a whole XML string as this type, and malformed input is reported as XmlException.
         */
        public static WydatkiIŚwiadczenia parse(java.lang.String xmlAsString) throws org.apache.xmlbeans.XmlException {
          return (WydatkiIŚwiadczenia) XmlBeans.getContextTypeLoader().parse( xmlAsString, type, null );
        }

        public static WydatkiIŚwiadczenia parse(java.lang.String xmlAsString, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException {
          return (WydatkiIŚwiadczenia) XmlBeans.getContextTypeLoader().parse( xmlAsString, type, options );
        }

        
        /**
         * The File, URL, InputStream and Reader overloads can also throw IOException for read
         * failures.
         */
        public static WydatkiIŚwiadczenia parse(java.io.File file) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (WydatkiIŚwiadczenia) XmlBeans.getContextTypeLoader().parse( file, type, null );
        }

        public static WydatkiIŚwiadczenia parse(java.io.File file, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (WydatkiIŚwiadczenia) XmlBeans.getContextTypeLoader().parse( file, type, options );
        }

        public static WydatkiIŚwiadczenia parse(java.net.URL u) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (WydatkiIŚwiadczenia) XmlBeans.getContextTypeLoader().parse( u, type, null );
        }

        public static WydatkiIŚwiadczenia parse(java.net.URL u, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (WydatkiIŚwiadczenia) XmlBeans.getContextTypeLoader().parse( u, type, options );
        }

        public static WydatkiIŚwiadczenia parse(java.io.InputStream is) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (WydatkiIŚwiadczenia) XmlBeans.getContextTypeLoader().parse( is, type, null );
        }

        public static WydatkiIŚwiadczenia parse(java.io.InputStream is, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (WydatkiIŚwiadczenia) XmlBeans.getContextTypeLoader().parse( is, type, options );
        }

        public static WydatkiIŚwiadczenia parse(java.io.Reader r) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (WydatkiIŚwiadczenia) XmlBeans.getContextTypeLoader().parse( r, type, null );
        }

        public static WydatkiIŚwiadczenia parse(java.io.Reader r, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (WydatkiIŚwiadczenia) XmlBeans.getContextTypeLoader().parse( r, type, options );
        }

        /**
         * The XMLStreamReader and DOM Node overloads read input that is already parsed, so they
         * declare only XmlException.
         */
        public static WydatkiIŚwiadczenia parse(javax.xml.stream.XMLStreamReader sr) throws org.apache.xmlbeans.XmlException {
          return (WydatkiIŚwiadczenia) XmlBeans.getContextTypeLoader().parse( sr, type, null );
        }

        public static WydatkiIŚwiadczenia parse(javax.xml.stream.XMLStreamReader sr, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException {
          return (WydatkiIŚwiadczenia) XmlBeans.getContextTypeLoader().parse( sr, type, options );
        }

        public static WydatkiIŚwiadczenia parse(org.w3c.dom.Node node) throws org.apache.xmlbeans.XmlException {
          return (WydatkiIŚwiadczenia) XmlBeans.getContextTypeLoader().parse( node, type, null );
        }

        public static WydatkiIŚwiadczenia parse(org.w3c.dom.Node node, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException {
          return (WydatkiIŚwiadczenia) XmlBeans.getContextTypeLoader().parse( node, type, options );
        }

        
        /**
         * The XMLInputStream overloads can also throw XMLStreamException from that stream API.
         */
        public static WydatkiIŚwiadczenia parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return (WydatkiIŚwiadczenia) XmlBeans.getContextTypeLoader().parse( xis, type, null );
        }

        
        public static WydatkiIŚwiadczenia parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return (WydatkiIŚwiadczenia) XmlBeans.getContextTypeLoader().parse( xis, type, options );
        }

        
        /**
         * Wraps the given stream so that its content is validated against this type as it is read,
         * rather than built into an instance.
         */
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, type, null );
        }

        
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, type, options );
        }

        private Factory() { } // No instance of this class allowed
    }
}
