package pl.ixranix.alimenty.schema.fundusz20;

/**
 * A document containing one częśćC element.
 *
 * This is a complex type.
 */
public interface CzęśćCDocument extends org.apache.xmlbeans.XmlObject
{
    /**
     * The schema type is resolved once, when the interface is first initialized, through this
     * interface's own class loader. That loader must also see the compiled schema resources named
     * here. The handle string must match an entry in that type system, so renaming it breaks the
     * lookup.
     */
    public static final org.apache.xmlbeans.SchemaType type = (org.apache.xmlbeans.SchemaType)
        org.apache.xmlbeans.XmlBeans.typeSystemForClassLoader(CzęśćCDocument.class.getClassLoader(), 
            "schemaorg_apache_xmlbeans.system.s26A44147E6DE320435D4DD857EC5FF75").resolveHandle("cz\u0119\u015b\u0107c5b99doctype");
    
    /**
     * Gets the "częśćC" element
     */
    pl.ixranix.alimenty.schema.fundusz20.CzęśćCDocument.CzęśćC getCzęśćC();
    
    /**
     * Sets the "częśćC" element
     */
    void setCzęśćC(pl.ixranix.alimenty.schema.fundusz20.CzęśćCDocument.CzęśćC częśćC);
    
    /**
     * Appends and returns a new empty "częśćC" element
     */
    pl.ixranix.alimenty.schema.fundusz20.CzęśćCDocument.CzęśćC addNewCzęśćC();
    
    /**
     * An XML częśćC element.
     *
     * This is a complex type.
     */
    public interface CzęśćC extends org.apache.xmlbeans.XmlObject
    {
        /**
         * This resolves the type of the element itself, separately from the document type that
         * wraps it. Instances created from it have no document element around them.
         */
        public static final org.apache.xmlbeans.SchemaType type = (org.apache.xmlbeans.SchemaType)
            org.apache.xmlbeans.XmlBeans.typeSystemForClassLoader(pl.ixranix.alimenty.schema.fundusz20.CzęśćCDocument.CzęśćC.class.getClassLoader(), 
                "schemaorg_apache_xmlbeans.system.s26A44147E6DE320435D4DD857EC5FF75").resolveHandle("cz\u0119\u015b\u0107c14c7elemtype");
        
        /**
         * Gets array of all "odzyskanoNarastająco" elements
         */
        pl.ixranix.alimenty.schema.fundusz20.CzęśćCDocument.CzęśćC.OdzyskanoNarastająco[] getOdzyskanoNarastającoArray();
        
        /**
         * Gets ith "odzyskanoNarastająco" element
         */
        pl.ixranix.alimenty.schema.fundusz20.CzęśćCDocument.CzęśćC.OdzyskanoNarastająco getOdzyskanoNarastającoArray(int i);
        
        /**
         * Returns number of "odzyskanoNarastająco" element
         */
        int sizeOfOdzyskanoNarastającoArray();
        
        /**
         * Sets array of all "odzyskanoNarastająco" element
         */
        void setOdzyskanoNarastającoArray(pl.ixranix.alimenty.schema.fundusz20.CzęśćCDocument.CzęśćC.OdzyskanoNarastająco[] odzyskanoNarastającoC1Array);
        
        /**
         * Sets ith "odzyskanoNarastająco" element
         */
        void setOdzyskanoNarastającoArray(int i, pl.ixranix.alimenty.schema.fundusz20.CzęśćCDocument.CzęśćC.OdzyskanoNarastająco odzyskanoNarastającoC1);
        
        /**
         * Inserts and returns a new empty value (as xml) as the ith "odzyskanoNarastająco" element
         */
        pl.ixranix.alimenty.schema.fundusz20.CzęśćCDocument.CzęśćC.OdzyskanoNarastająco insertNewOdzyskanoNarastająco(int i);
        
        /**
         * Appends and returns a new empty value (as xml) as the last "odzyskanoNarastająco" element
         */
        pl.ixranix.alimenty.schema.fundusz20.CzęśćCDocument.CzęśćC.OdzyskanoNarastająco addNewOdzyskanoNarastająco();
        
        /**
         * Removes the ith "odzyskanoNarastająco" element
         */
        void removeOdzyskanoNarastająco(int i);
        
        /**
         * Gets the "opis" element
         */
        java.lang.String getOpis();
        
        /**
         * Gets (as xml) the "opis" element
         */
        org.apache.xmlbeans.XmlString xgetOpis();
        
        /**
         * Sets the "opis" element
         */
        void setOpis(java.lang.String opis);
        
        /**
         * Sets (as xml) the "opis" element
         */
        void xsetOpis(org.apache.xmlbeans.XmlString opis);
        
        /**
         * A factory class with static methods for creating instances
         * of this type.
         */
        
        public static final class Factory
        {
            /**
             * The element is created on its own. The odzyskanoNarastająco list starts empty and
             * opis is unset.
             */
            public static pl.ixranix.alimenty.schema.fundusz20.CzęśćCDocument.CzęśćC newInstance() {
              // Creation goes through the thread's context class loader, not the loader used to
              // resolve type above. Both loaders need to see the same schema for the result to
              // cast cleanly. Passing null for options means library defaults.
              return (pl.ixranix.alimenty.schema.fundusz20.CzęśćCDocument.CzęśćC) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( pl.ixranix.alimenty.schema.fundusz20.CzęśćCDocument.CzęśćC.type, null ); }
            
            public static pl.ixranix.alimenty.schema.fundusz20.CzęśćCDocument.CzęśćC newInstance(org.apache.xmlbeans.XmlOptions options) {
              return (pl.ixranix.alimenty.schema.fundusz20.CzęśćCDocument.CzęśćC) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( pl.ixranix.alimenty.schema.fundusz20.CzęśćCDocument.CzęśćC.type, options ); }
            
            /**
             * Only the static methods are meant to be used, so no instance can be created.
             */
            private Factory() { } // No instance of this class allowed
        }
        
        /**
         * An XML odzyskanoNarastająco element.
         *
         * This is a complex type.
         */
        public interface OdzyskanoNarastająco extends pl.ixranix.alimenty.schema.fundusz20.OdzyskanoNarastająco
        {
            /**
             * This nested type narrows the package-level type of the same simple name. Inside this
             * scope the short name means the nested one, which is why every reference is fully
             * qualified.
             */
            public static final org.apache.xmlbeans.SchemaType type = (org.apache.xmlbeans.SchemaType)
                org.apache.xmlbeans.XmlBeans.typeSystemForClassLoader(pl.ixranix.alimenty.schema.fundusz20.CzęśćCDocument.CzęśćC.OdzyskanoNarastająco.class.getClassLoader(), 
                    "schemaorg_apache_xmlbeans.system.s26A44147E6DE320435D4DD857EC5FF75").resolveHandle("odzyskanonarastaj\u0105cod451elemtype");
            
            /**
             * Gets the "opis" element
             */
            java.lang.String getOpis();
            
            /**
             * Gets (as xml) the "opis" element
             */
            org.apache.xmlbeans.XmlString xgetOpis();
            
            /**
             * Sets the "opis" element
             */
            void setOpis(java.lang.String opis);
            
            /**
             * Sets (as xml) the "opis" element
             */
            void xsetOpis(org.apache.xmlbeans.XmlString opis);
            
            /**
             * Gets the "pozycja" attribute
             */
            pl.ixranix.alimenty.schema.fundusz20.CzęśćCDocument.CzęśćC.OdzyskanoNarastająco.Pozycja.Enum getPozycja();
            
            /**
             * Gets (as xml) the "pozycja" attribute
             */
            pl.ixranix.alimenty.schema.fundusz20.CzęśćCDocument.CzęśćC.OdzyskanoNarastająco.Pozycja xgetPozycja();
            
            /**
             * Sets the "pozycja" attribute
             */
            void setPozycja(pl.ixranix.alimenty.schema.fundusz20.CzęśćCDocument.CzęśćC.OdzyskanoNarastająco.Pozycja.Enum pozycja);
            
            /**
             * Sets (as xml) the "pozycja" attribute
             */
            void xsetPozycja(pl.ixranix.alimenty.schema.fundusz20.CzęśćCDocument.CzęśćC.OdzyskanoNarastająco.Pozycja pozycja);
            
            /**
             * A factory class with static methods for creating instances
             * of this type.
             */
            
            public static final class Factory
            {
                public static pl.ixranix.alimenty.schema.fundusz20.CzęśćCDocument.CzęśćC.OdzyskanoNarastająco newInstance() {
                  // The element is created without a surrounding document. pozycja stays unset
                  // until setPozycja or xsetPozycja is called.
                  return (pl.ixranix.alimenty.schema.fundusz20.CzęśćCDocument.CzęśćC.OdzyskanoNarastająco) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( pl.ixranix.alimenty.schema.fundusz20.CzęśćCDocument.CzęśćC.OdzyskanoNarastająco.type, null ); }
                
                public static pl.ixranix.alimenty.schema.fundusz20.CzęśćCDocument.CzęśćC.OdzyskanoNarastająco newInstance(org.apache.xmlbeans.XmlOptions options) {
                  return (pl.ixranix.alimenty.schema.fundusz20.CzęśćCDocument.CzęśćC.OdzyskanoNarastająco) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( pl.ixranix.alimenty.schema.fundusz20.CzęśćCDocument.CzęśćC.OdzyskanoNarastająco.type, options ); }
                
                /**
                 * Only the static methods are meant to be used, so no instance can be created.
                 */
                private Factory() { } // No instance of this class allowed
            }
            
            /**
             * An XML pozycja attribute.
             *
             * This is an atomic type that is a restriction of org.apache.xmlbeans.XmlID.
             */
            public interface Pozycja extends org.apache.xmlbeans.XmlID
            {
                /**
                 * Pozycja restricts XmlID, so each value is an xs:ID. Under schema validation an
                 * ID may occur only once per document. So two odzyskanoNarastająco elements in one
                 * document cannot carry the same pozycja, and at most four of them can carry one
                 * at all.
                 */
                public static final org.apache.xmlbeans.SchemaType type = (org.apache.xmlbeans.SchemaType)
                    org.apache.xmlbeans.XmlBeans.typeSystemForClassLoader(Pozycja.class.getClassLoader(), 
                        "schemaorg_apache_xmlbeans.system.s26A44147E6DE320435D4DD857EC5FF75").resolveHandle("pozycja1535attrtype");
                
                /**
                 * The value returned can be cast to Enum and compared with == against the
                 * constants below. Use set to store one of those constants rather than a string.
                 */
                org.apache.xmlbeans.StringEnumAbstractBase enumValue();
                void set(org.apache.xmlbeans.StringEnumAbstractBase e);
                
                /**
                 * Each value is fetched from the table rather than built here, so these constants
                 * are the same objects forString and forInt return. The lookup is an exact string
                 * match: "C_1.1" has a dot, and asking for "C_1_1" gives null.
                 */
                static final Enum C_1 = Enum.forString("C_1");
                static final Enum C_1_1 = Enum.forString("C_1.1");
                static final Enum C_2 = Enum.forString("C_2");
                static final Enum C_2_1 = Enum.forString("C_2.1");
                
                /**
                 * These are compile-time copies of the codes in Enum. A switch on intValue() can
                 * use either set, but both must change together.
                 */
                static final int INT_C_1 = Enum.INT_C_1;
                static final int INT_C_1_1 = Enum.INT_C_1_1;
                static final int INT_C_2 = Enum.INT_C_2;
                static final int INT_C_2_1 = Enum.INT_C_2_1;
                
                /**
                 * Enumeration value class for pl.ixranix.alimenty.schema.fundusz20.CzęśćCDocument$CzęśćC$OdzyskanoNarastająco$Pozycja.
                 * These enum values can be used as follows:
                 * <pre>
                 * enum.toString(); // returns the string value of the enum
                 * enum.intValue(); // returns an int value, useful for switches
                 * // e.g., case Enum.INT_C_1
                 * Enum.forString(s); // returns the enum value for a string
                 * Enum.forInt(i); // returns the enum value for an int
                 * </pre>
                 * Enumeration objects are immutable singleton objects that
                 * can be compared using == object equality. They have no
                 * public constructor. See the constant declarations
                 * within this class for all the values.
                 */
                static final class Enum extends org.apache.xmlbeans.StringEnumAbstractBase
                {
                    /**
                     * Returns the enum value for a string, or null if none.
                     */
                    public static Enum forString(java.lang.String s)
                        { return (Enum)table.forString(s); }
                    /**
                     * Returns the enum value corresponding to an int, or null if none.
                     */
                    public static Enum forInt(int i)
                        { return (Enum)table.forInt(i); }
                    
                    /**
                     * With the constructor private, the table entries are the only Enum objects
                     * that can exist, which is what makes == a valid equality test.
                     */
                    private Enum(java.lang.String s, int i)
                        { super(s, i); }
                    
                    /**
                     * These codes (1 to 4) are what forInt, readResolve and switch statements rely
                     * on. Renumbering one changes which value a serialized object comes back as.
                     * Each code must stay unique and match its table entry below.
                     */
                    static final int INT_C_1 = 1;
                    static final int INT_C_1_1 = 2;
                    static final int INT_C_2 = 3;
                    static final int INT_C_2_1 = 4;
                    
                    /**
                     * This table is the only source of instances. Adding a value needs an entry
                     * here, a code above and matching constants in Pozycja. The string must be
                     * spelled exactly as it appears in the XML.
                     */
                    public static final org.apache.xmlbeans.StringEnumAbstractBase.Table table =
                        new org.apache.xmlbeans.StringEnumAbstractBase.Table
                    (
                        new Enum[]
                        {
                            new Enum("C_1", INT_C_1),
                            new Enum("C_1.1", INT_C_1_1),
                            new Enum("C_2", INT_C_2),
                            new Enum("C_2.1", INT_C_2_1),
                        }
                    );
                    /**
                     * This is kept fixed so that serialized values stay readable. Identity on
                     * reading is restored by readResolve, not by this field.
                     */
                    private static final long serialVersionUID = 1L;
                    /**
                     * Deserialization would otherwise create a second object for the same value
                     * and break == comparison. Looking the value up again by its int code returns
                     * the single instance held in the table.
                     */
                    private java.lang.Object readResolve() { return forInt(intValue()); } 
                }
                
                /**
                 * A factory class with static methods for creating instances
                 * of this type.
                 */
                public static final class Factory
                {
                    /**
                     * This converts a plain Java value, such as one of the enum strings, into a
                     * typed Pozycja. It differs from newInstance, which returns an empty value.
                     */
                    public static pl.ixranix.alimenty.schema.fundusz20.CzęśćCDocument.CzęśćC.OdzyskanoNarastająco.Pozycja newValue(java.lang.Object obj) {
                      return (pl.ixranix.alimenty.schema.fundusz20.CzęśćCDocument.CzęśćC.OdzyskanoNarastająco.Pozycja) type.newValue( obj ); }
                    
                    public static pl.ixranix.alimenty.schema.fundusz20.CzęśćCDocument.CzęśćC.OdzyskanoNarastająco.Pozycja newInstance() {
                      // This gives an empty pozycja value. Use newValue or set to give it one of
                      // the four strings.
                      return (pl.ixranix.alimenty.schema.fundusz20.CzęśćCDocument.CzęśćC.OdzyskanoNarastająco.Pozycja) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( pl.ixranix.alimenty.schema.fundusz20.CzęśćCDocument.CzęśćC.OdzyskanoNarastająco.Pozycja.type, null ); }
                    
                    public static pl.ixranix.alimenty.schema.fundusz20.CzęśćCDocument.CzęśćC.OdzyskanoNarastająco.Pozycja newInstance(org.apache.xmlbeans.XmlOptions options) {
                      return (pl.ixranix.alimenty.schema.fundusz20.CzęśćCDocument.CzęśćC.OdzyskanoNarastająco.Pozycja) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( pl.ixranix.alimenty.schema.fundusz20.CzęśćCDocument.CzęśćC.OdzyskanoNarastająco.Pozycja.type, options ); }
                    
                    /**
                     * Only the static methods are meant to be used, so no instance can be created.
                     */
                    private Factory() { } // No instance of this class allowed
                }
            }
        }
    }
    
    /**
     * A factory class with static methods for creating instances
     * of this type.
     */
    
    public static final class Factory
    {
        /**
         * This gives an empty document with no częśćC element yet. Call addNewCzęśćC before
         * reading or setting its children.
         */
        public static pl.ixranix.alimenty.schema.fundusz20.CzęśćCDocument newInstance() {
          return (pl.ixranix.alimenty.schema.fundusz20.CzęśćCDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( pl.ixranix.alimenty.schema.fundusz20.CzęśćCDocument.type, null ); }
        
        public static pl.ixranix.alimenty.schema.fundusz20.CzęśćCDocument newInstance(org.apache.xmlbeans.XmlOptions options) {
          return (pl.ixranix.alimenty.schema.fundusz20.CzęśćCDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( pl.ixranix.alimenty.schema.fundusz20.CzęśćCDocument.type, options ); }
        
        /** @param xmlAsString the string value to parse */
        public static pl.ixranix.alimenty.schema.fundusz20.CzęśćCDocument parse(java.lang.String xmlAsString) throws org.apache.xmlbeans.XmlException {
          // The string must hold a complete XML document whose root is częśćC. Parsing checks
          // well-formedness; schema validity of the content, including pozycja uniqueness, is
          // checked separately with validate().
          return (pl.ixranix.alimenty.schema.fundusz20.CzęśćCDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xmlAsString, pl.ixranix.alimenty.schema.fundusz20.CzęśćCDocument.type, null ); }
        
        /** @param xmlAsString the string value to parse */
        public static pl.ixranix.alimenty.schema.fundusz20.CzęśćCDocument parse(java.lang.String xmlAsString, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException {
          // The options control parsing, for example error collection or loading behaviour. Null
          // options behave like the one-argument overload.
          return (pl.ixranix.alimenty.schema.fundusz20.CzęśćCDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xmlAsString, pl.ixranix.alimenty.schema.fundusz20.CzęśćCDocument.type, options ); }
        
        /** @param file the file from which to load an xml document */
        public static pl.ixranix.alimenty.schema.fundusz20.CzęśćCDocument parse(java.io.File file) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // Besides parse failures, read errors on the file surface as IOException.
          return (pl.ixranix.alimenty.schema.fundusz20.CzęśćCDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( file, pl.ixranix.alimenty.schema.fundusz20.CzęśćCDocument.type, null ); }
        
        /** @param file the file from which to load an xml document */
        public static pl.ixranix.alimenty.schema.fundusz20.CzęśćCDocument parse(java.io.File file, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (pl.ixranix.alimenty.schema.fundusz20.CzęśćCDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( file, pl.ixranix.alimenty.schema.fundusz20.CzęśćCDocument.type, options ); }
        
        /** @param u the URL from which to load an xml document */
        public static pl.ixranix.alimenty.schema.fundusz20.CzęśćCDocument parse(java.net.URL u) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // Fetching the URL can fail with IOException before any XML is seen.
          return (pl.ixranix.alimenty.schema.fundusz20.CzęśćCDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( u, pl.ixranix.alimenty.schema.fundusz20.CzęśćCDocument.type, null ); }
        
        /** @param u the URL from which to load an xml document */
        public static pl.ixranix.alimenty.schema.fundusz20.CzęśćCDocument parse(java.net.URL u, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (pl.ixranix.alimenty.schema.fundusz20.CzęśćCDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( u, pl.ixranix.alimenty.schema.fundusz20.CzęśćCDocument.type, options ); }
        
        /** @param is the InputStream from which to load an xml document */
        public static pl.ixranix.alimenty.schema.fundusz20.CzęśćCDocument parse(java.io.InputStream is) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // The document is read from the stream's current position. Closing the stream stays with
          // the caller.
          return (pl.ixranix.alimenty.schema.fundusz20.CzęśćCDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( is, pl.ixranix.alimenty.schema.fundusz20.CzęśćCDocument.type, null ); }
        
        /** @param is the InputStream from which to load an xml document */
        public static pl.ixranix.alimenty.schema.fundusz20.CzęśćCDocument parse(java.io.InputStream is, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (pl.ixranix.alimenty.schema.fundusz20.CzęśćCDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( is, pl.ixranix.alimenty.schema.fundusz20.CzęśćCDocument.type, options ); }
        
        /** @param r the Reader from which to load an xml document */
        public static pl.ixranix.alimenty.schema.fundusz20.CzęśćCDocument parse(java.io.Reader r) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // The Reader already supplies characters, so no byte encoding is detected here.
          return (pl.ixranix.alimenty.schema.fundusz20.CzęśćCDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( r, pl.ixranix.alimenty.schema.fundusz20.CzęśćCDocument.type, null ); }
        
        /** @param r the Reader from which to load an xml document */
        public static pl.ixranix.alimenty.schema.fundusz20.CzęśćCDocument parse(java.io.Reader r, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (pl.ixranix.alimenty.schema.fundusz20.CzęśćCDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( r, pl.ixranix.alimenty.schema.fundusz20.CzęśćCDocument.type, options ); }
        
        /** @param sr the XMLStreamReader from which to load an xml document */
        public static pl.ixranix.alimenty.schema.fundusz20.CzęśćCDocument parse(javax.xml.stream.XMLStreamReader sr) throws org.apache.xmlbeans.XmlException {
          // Parsing starts from the reader's current event. The events that follow must form a
          // częśćC document.
          return (pl.ixranix.alimenty.schema.fundusz20.CzęśćCDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( sr, pl.ixranix.alimenty.schema.fundusz20.CzęśćCDocument.type, null ); }
        
        /** @param sr the XMLStreamReader from which to load an xml document */
        public static pl.ixranix.alimenty.schema.fundusz20.CzęśćCDocument parse(javax.xml.stream.XMLStreamReader sr, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException {
          return (pl.ixranix.alimenty.schema.fundusz20.CzęśćCDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( sr, pl.ixranix.alimenty.schema.fundusz20.CzęśćCDocument.type, options ); }
        
        /** @param node the Node from which to load an xml document */
        public static pl.ixranix.alimenty.schema.fundusz20.CzęśćCDocument parse(org.w3c.dom.Node node) throws org.apache.xmlbeans.XmlException {
          // The node's content is loaded as the document. The node must be a document or an
          // element that matches częśćC.
          return (pl.ixranix.alimenty.schema.fundusz20.CzęśćCDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( node, pl.ixranix.alimenty.schema.fundusz20.CzęśćCDocument.type, null ); }
        
        /** @param node the Node from which to load an xml document */
        public static pl.ixranix.alimenty.schema.fundusz20.CzęśćCDocument parse(org.w3c.dom.Node node, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException {
          return (pl.ixranix.alimenty.schema.fundusz20.CzęśćCDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( node, pl.ixranix.alimenty.schema.fundusz20.CzęśćCDocument.type, options ); }
        
        /** @param xis the XMLInputStream from which to load an xml document */
        public static pl.ixranix.alimenty.schema.fundusz20.CzęśćCDocument parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return (pl.ixranix.alimenty.schema.fundusz20.CzęśćCDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xis, pl.ixranix.alimenty.schema.fundusz20.CzęśćCDocument.type, null ); }
        
        /** @param xis the XMLInputStream from which to load an xml document */
        public static pl.ixranix.alimenty.schema.fundusz20.CzęśćCDocument parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return (pl.ixranix.alimenty.schema.fundusz20.CzęśćCDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xis, pl.ixranix.alimenty.schema.fundusz20.CzęśćCDocument.type, options ); }
        
        /** @param xis the XMLInputStream to wrap with validation */
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          // The returned stream validates events against the częśćC document type while they are
          // read, instead of after a full parse.
          return org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, pl.ixranix.alimenty.schema.fundusz20.CzęśćCDocument.type, null ); }
        
        /** @param xis the XMLInputStream to wrap with validation */
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, pl.ixranix.alimenty.schema.fundusz20.CzęśćCDocument.type, options ); }
        
        /**
         * Only the static methods are meant to be used, so no instance can be created.
         */
        private Factory() { } // No instance of this class allowed
    }
}
