package pl.ixranix.alimenty.schema.fundusz20;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.XmlBeans;
import org.apache.xmlbeans.XmlObject;
import org.apache.xmlbeans.XmlOptions;
import org.apache.xmlbeans.XmlToken;

/**
 * An XML document.
 * This is a document type.
 *
 * This is a complex type.
 */
public interface ŚwiadczeniaAlimentacyjne1Document
    extends XmlObject
{

    /**
     * Resolved once, when this interface is first initialized, and used by every Factory method
     * below. If the lookup fails here, initialization fails, and every later use of this interface
     * then fails with NoClassDefFoundError.
     */
    public static final SchemaType type = (SchemaType)
        XmlBeans.typeSystemForClassLoader(
                (SchemaClassCache.documentClass != null
                ? SchemaClassCache.documentClass
                : (SchemaClassCache.documentClass = SchemaClassCache.classForName("pl.ixranix.alimenty.schema.fundusz20.ŚwiadczeniaAlimentacyjne1Document"))).getClassLoader(),
            "schemaorg_apache_xmlbeans.system.s26A44147E6DE320435D4DD857EC5FF75")
        .resolveHandle("świadczeniaalimentacyjne14cebdoctype");

    /**
     * Gets the "świadczeniaAlimentacyjne1" element
     */
    ŚwiadczeniaAlimentacyjne1 getŚwiadczeniaAlimentacyjne1();

    /**
     * Sets the "świadczeniaAlimentacyjne1" element
     */
    void setŚwiadczeniaAlimentacyjne1(ŚwiadczeniaAlimentacyjne1 świadczeniaAlimentacyjne1);

    /**
     * Appends and returns a new empty "świadczeniaAlimentacyjne1" element
     */
    ŚwiadczeniaAlimentacyjne1 addNewŚwiadczeniaAlimentacyjne1();

    /**
     * An XML świadczeniaAlimentacyjne1.
     *
     * This is a complex type.
     */
    public interface ŚwiadczeniaAlimentacyjne1
        extends XmlObject
    {

        /**
         * The element type comes from the same type system as the document type above. It caches
         * its class in its own field, elementClass, so the two lookups never overwrite each other.
         */
        public static final SchemaType type = (SchemaType)
            XmlBeans.typeSystemForClassLoader(
                    (SchemaClassCache.elementClass != null
                    ? SchemaClassCache.elementClass
                    : (SchemaClassCache.elementClass = SchemaClassCache.classForName("pl.ixranix.alimenty.schema.fundusz20.ŚwiadczeniaAlimentacyjne1Document$ŚwiadczeniaAlimentacyjne1"))).getClassLoader(),
                "schemaorg_apache_xmlbeans.system.s26A44147E6DE320435D4DD857EC5FF75")
            .resolveHandle("świadczeniaalimentacyjne1266belemtype");

        /**
         * Gets the "Metryczka" element
         */
        MetryczkaDocument.Metryczka getMetryczka();

        /**
         * Sets the "Metryczka" element
         */
        void setMetryczka(MetryczkaDocument.Metryczka metryczka);

        /**
         * Appends and returns a new empty "Metryczka" element
         */
        MetryczkaDocument.Metryczka addNewMetryczka();

        /**
         * Gets the "Nagłówek" element
         */
        NagłówekDocument.Nagłówek getNagłówek();

        /**
         * Sets the "Nagłówek" element
         */
        void setNagłówek(NagłówekDocument.Nagłówek nagłówek);

        /**
         * Appends and returns a new empty "Nagłówek" element
         */
        NagłówekDocument.Nagłówek addNewNagłówek();

        /**
         * Gets the "CzęśćA" element
         */
        CzęśćADocument.CzęśćA getCzęśćA();

        /**
         * Sets the "CzęśćA" element
         */
        void setCzęśćA(CzęśćADocument.CzęśćA częśćA);

        /**
         * Appends and returns a new empty "CzęśćA" element
         */
        CzęśćADocument.CzęśćA addNewCzęśćA();

        /**
         * Gets the "CzęśćB" element
         */
        CzęśćBDocument.CzęśćB getCzęśćB();

        /**
         * Sets the "CzęśćB" element
         */
        void setCzęśćB(CzęśćBDocument.CzęśćB częśćB);

        /**
         * Appends and returns a new empty "CzęśćB" element
         */
        CzęśćBDocument.CzęśćB addNewCzęśćB();

        /**
         * Gets the "CzęśćC" element
         */
        CzęśćCDocument.CzęśćC getCzęśćC();

        /**
         * Sets the "CzęśćC" element
         */
        void setCzęśćC(CzęśćCDocument.CzęśćC częśćC);

        /**
         * Appends and returns a new empty "CzęśćC" element
         */
        CzęśćCDocument.CzęśćC addNewCzęśćC();

        /**
         * Gets the "CzęśćD" element
         */
        CzęśćDDocument.CzęśćD getCzęśćD();

        /**
         * Sets the "CzęśćD" element
         */
        void setCzęśćD(CzęśćDDocument.CzęśćD częśćD);

        /**
         * Appends and returns a new empty "CzęśćD" element
         */
        CzęśćDDocument.CzęśćD addNewCzęśćD();

        /**
         * Gets the "CzęśćE" element
         */
        CzęśćEDocument.CzęśćE getCzęśćE();

        /**
         * Sets the "CzęśćE" element
         */
        void setCzęśćE(CzęśćEDocument.CzęśćE częśćE);

        /**
         * Appends and returns a new empty "CzęśćE" element
         */
        CzęśćEDocument.CzęśćE addNewCzęśćE();

        /**
         * Gets the "CzęśćF" element
         */
        CzęśćFDocument.CzęśćF getCzęśćF();

        /**
         * Sets the "CzęśćF" element
         */
        void setCzęśćF(CzęśćFDocument.CzęśćF częśćF);

        /**
         * Appends and returns a new empty "CzęśćF" element
         */
        CzęśćFDocument.CzęśćF addNewCzęśćF();

        /**
         * Gets the "CzęśćG" element
         */
        CzęśćGDocument.CzęśćG getCzęśćG();

        /**
         * Sets the "CzęśćG" element
         */
        void setCzęśćG(CzęśćGDocument.CzęśćG częśćG);

        /**
         * Appends and returns a new empty "CzęśćG" element
         */
        CzęśćGDocument.CzęśćG addNewCzęśćG();

        /**
         * Gets the "DostawcaAplikacji" attribute
         */
        java.lang.String getDostawcaAplikacji();

        /**
         * Gets (as xml) the "DostawcaAplikacji" attribute
         */
        org.apache.xmlbeans.XmlNormalizedString xgetDostawcaAplikacji();

        /**
         * Sets the "DostawcaAplikacji" attribute
         */
        void setDostawcaAplikacji(java.lang.String dostawcaAplikacji);

        /**
         * Sets (as xml) the "DostawcaAplikacji" attribute
         */
        void xsetDostawcaAplikacji(org.apache.xmlbeans.XmlNormalizedString dostawcaAplikacji);

        /**
         * Gets the "NazwaAplikacji" attribute
         */
        java.lang.String getNazwaAplikacji();

        /**
         * Gets (as xml) the "NazwaAplikacji" attribute
         */
        org.apache.xmlbeans.XmlNormalizedString xgetNazwaAplikacji();

        /**
         * Sets the "NazwaAplikacji" attribute
         */
        void setNazwaAplikacji(java.lang.String nazwaAplikacji);

        /**
         * Sets (as xml) the "NazwaAplikacji" attribute
         */
        void xsetNazwaAplikacji(org.apache.xmlbeans.XmlNormalizedString nazwaAplikacji);

        /**
         * Gets the "WersjaAplikacji" attribute
         */
        java.lang.String getWersjaAplikacji();

        /**
         * Gets (as xml) the "WersjaAplikacji" attribute
         */
        pl.ixranix.alimenty.schema.fundusz20.ŚwiadczeniaAlimentacyjne1Document.ŚwiadczeniaAlimentacyjne1.WersjaAplikacji xgetWersjaAplikacji();

        /**
         * Sets the "WersjaAplikacji" attribute
         */
        void setWersjaAplikacji(java.lang.String wersjaAplikacji);

        /**
         * Sets (as xml) the "WersjaAplikacji" attribute
         */
        void xsetWersjaAplikacji(pl.ixranix.alimenty.schema.fundusz20.ŚwiadczeniaAlimentacyjne1Document.ŚwiadczeniaAlimentacyjne1.WersjaAplikacji wersjaAplikacji);

        /**
         * Gets the "WersjaWymagań" attribute
         */
        java.lang.String getWersjaWymagań();

        /**
         * Gets (as xml) the "WersjaWymagań" attribute
         */
        pl.ixranix.alimenty.schema.fundusz20.ŚwiadczeniaAlimentacyjne1Document.ŚwiadczeniaAlimentacyjne1.WersjaWymagań xgetWersjaWymagań();

        /**
         * Sets the "WersjaWymagań" attribute
         */
        void setWersjaWymagań(java.lang.String wersjaWymagań);

        /**
         * Sets (as xml) the "WersjaWymagań" attribute
         */
        void xsetWersjaWymagań(pl.ixranix.alimenty.schema.fundusz20.ŚwiadczeniaAlimentacyjne1Document.ŚwiadczeniaAlimentacyjne1.WersjaWymagań wersjaWymagań);

        /**
         * Gets the "WersjaFormularza" attribute
         */
        java.lang.String getWersjaFormularza();

        /**
         * Gets (as xml) the "WersjaFormularza" attribute
         */
        pl.ixranix.alimenty.schema.fundusz20.ŚwiadczeniaAlimentacyjne1Document.ŚwiadczeniaAlimentacyjne1.WersjaFormularza xgetWersjaFormularza();

        /**
         * Sets the "WersjaFormularza" attribute
         */
        void setWersjaFormularza(java.lang.String wersjaFormularza);

        /**
         * Sets (as xml) the "WersjaFormularza" attribute
         */
        void xsetWersjaFormularza(pl.ixranix.alimenty.schema.fundusz20.ŚwiadczeniaAlimentacyjne1Document.ŚwiadczeniaAlimentacyjne1.WersjaFormularza wersjaFormularza);

        /**
         * A factory class with static methods for creating instances
         * of this type.
         */

        public static final class Factory
        {
            /**
             * Creates an empty element of this type on its own, outside any document. To build it
             * inside a document, call addNewŚwiadczeniaAlimentacyjne1 on the document instead.
             */
            public static pl.ixranix.alimenty.schema.fundusz20.ŚwiadczeniaAlimentacyjne1Document.ŚwiadczeniaAlimentacyjne1 newInstance() {
              // Null options mean the loader's defaults.
              return (pl.ixranix.alimenty.schema.fundusz20.ŚwiadczeniaAlimentacyjne1Document.ŚwiadczeniaAlimentacyjne1) XmlBeans.getContextTypeLoader().newInstance( pl.ixranix.alimenty.schema.fundusz20.ŚwiadczeniaAlimentacyjne1Document.ŚwiadczeniaAlimentacyjne1.type, null );
            }

            /**
             * Same as newInstance(), with the options passed to the loader. Null behaves like the
             * no-argument form.
             */
            public static pl.ixranix.alimenty.schema.fundusz20.ŚwiadczeniaAlimentacyjne1Document.ŚwiadczeniaAlimentacyjne1 newInstance(XmlOptions options) {
              return (pl.ixranix.alimenty.schema.fundusz20.ŚwiadczeniaAlimentacyjne1Document.ŚwiadczeniaAlimentacyjne1) XmlBeans.getContextTypeLoader().newInstance( pl.ixranix.alimenty.schema.fundusz20.ŚwiadczeniaAlimentacyjne1Document.ŚwiadczeniaAlimentacyjne1.type, options );
            }

            private Factory() { } // No instance of this class allowed
        }

        /**
         * An XML WersjaWymagań.
         *
         * This is an atomic type that is a restriction of XmlToken.
         */
        public interface WersjaWymagań
            extends XmlToken
        {

            /**
             * The WersjaWymagań attribute type is a restriction of xs:token. Its values therefore
             * never hold tabs, line breaks, leading or trailing spaces, or runs of more than one
             * space.
             */
            public static final SchemaType type = (SchemaType)
                XmlBeans.typeSystemForClassLoader(
                        (SchemaClassCache.wersjaWymaganClass != null
                        ? SchemaClassCache.wersjaWymaganClass
                        : (SchemaClassCache.wersjaWymaganClass = SchemaClassCache.classForName("pl.ixranix.alimenty.schema.fundusz20.ŚwiadczeniaAlimentacyjne1Document$ŚwiadczeniaAlimentacyjne1$WersjaWymagań"))).getClassLoader(),
                    "schemaorg_apache_xmlbeans.system.s26A44147E6DE320435D4DD857EC5FF75")
                .resolveHandle("wersjawymaga\u01440c58attrtype");

            /**
             * A factory class with static methods for creating instances
             * of this type.
             */

            public static final class Factory
            {
                /**
                 * Builds a value of the attribute type from obj, for use with xsetWersjaWymagań.
                 * The conversion is done by the schema type resolved above.
                 */
                public static pl.ixranix.alimenty.schema.fundusz20.ŚwiadczeniaAlimentacyjne1Document.ŚwiadczeniaAlimentacyjne1.WersjaWymagań newValue(Object obj) {
                  return (pl.ixranix.alimenty.schema.fundusz20.ŚwiadczeniaAlimentacyjne1Document.ŚwiadczeniaAlimentacyjne1.WersjaWymagań) type.newValue( obj ); }

                /**
                 * Creates an empty instance of the WersjaWymagań attribute type. Null options mean
                 * the loader's defaults.
                 */
                public static pl.ixranix.alimenty.schema.fundusz20.ŚwiadczeniaAlimentacyjne1Document.ŚwiadczeniaAlimentacyjne1.WersjaWymagań newInstance() {
                  return (pl.ixranix.alimenty.schema.fundusz20.ŚwiadczeniaAlimentacyjne1Document.ŚwiadczeniaAlimentacyjne1.WersjaWymagań) XmlBeans.getContextTypeLoader().newInstance( pl.ixranix.alimenty.schema.fundusz20.ŚwiadczeniaAlimentacyjne1Document.ŚwiadczeniaAlimentacyjne1.WersjaWymagań.type, null );
                }

                public static pl.ixranix.alimenty.schema.fundusz20.ŚwiadczeniaAlimentacyjne1Document.ŚwiadczeniaAlimentacyjne1.WersjaWymagań newInstance(XmlOptions options) {
                  return (pl.ixranix.alimenty.schema.fundusz20.ŚwiadczeniaAlimentacyjne1Document.ŚwiadczeniaAlimentacyjne1.WersjaWymagań) XmlBeans.getContextTypeLoader().newInstance( pl.ixranix.alimenty.schema.fundusz20.ŚwiadczeniaAlimentacyjne1Document.ŚwiadczeniaAlimentacyjne1.WersjaWymagań.type, options );
                }

                private Factory() { } // No instance of this class allowed
            }
        }

        /**
         * An XML WersjaAplikacji.
         *
         * This is an atomic type that is a restriction of XmlToken.
         */
        public interface WersjaAplikacji
            extends XmlToken
        {

            /**
             * The WersjaAplikacji attribute type is also an xs:token restriction, with the same
             * whitespace rules as WersjaWymagań. It uses its own cache field,
             * wersjaAplikacjiClass.
             */
            public static final SchemaType type = (SchemaType)
                XmlBeans.typeSystemForClassLoader(
                        (SchemaClassCache.wersjaAplikacjiClass != null
                        ? SchemaClassCache.wersjaAplikacjiClass
                        : (SchemaClassCache.wersjaAplikacjiClass = SchemaClassCache.classForName("pl.ixranix.alimenty.schema.fundusz20.ŚwiadczeniaAlimentacyjne1Document$ŚwiadczeniaAlimentacyjne1$WersjaAplikacji"))).getClassLoader(),
                    "schemaorg_apache_xmlbeans.system.s26A44147E6DE320435D4DD857EC5FF75")
                .resolveHandle("wersjaaplikacjif684attrtype");

            /**
             * A factory class with static methods for creating instances
             * of this type.
             */

            public static final class Factory
            {
                /**
                 * Builds a WersjaAplikacji value from obj, for use with xsetWersjaAplikacji.
                 */
                public static pl.ixranix.alimenty.schema.fundusz20.ŚwiadczeniaAlimentacyjne1Document.ŚwiadczeniaAlimentacyjne1.WersjaAplikacji newValue(Object obj) {
                  return (pl.ixranix.alimenty.schema.fundusz20.ŚwiadczeniaAlimentacyjne1Document.ŚwiadczeniaAlimentacyjne1.WersjaAplikacji) type.newValue( obj ); }

                /**
                 * Creates an empty instance of the WersjaAplikacji attribute type.
                 */
                public static pl.ixranix.alimenty.schema.fundusz20.ŚwiadczeniaAlimentacyjne1Document.ŚwiadczeniaAlimentacyjne1.WersjaAplikacji newInstance() {
                  return (pl.ixranix.alimenty.schema.fundusz20.ŚwiadczeniaAlimentacyjne1Document.ŚwiadczeniaAlimentacyjne1.WersjaAplikacji) XmlBeans.getContextTypeLoader().newInstance( pl.ixranix.alimenty.schema.fundusz20.ŚwiadczeniaAlimentacyjne1Document.ŚwiadczeniaAlimentacyjne1.WersjaAplikacji.type, null );
                }

                public static pl.ixranix.alimenty.schema.fundusz20.ŚwiadczeniaAlimentacyjne1Document.ŚwiadczeniaAlimentacyjne1.WersjaAplikacji newInstance(XmlOptions options) {
                  return (pl.ixranix.alimenty.schema.fundusz20.ŚwiadczeniaAlimentacyjne1Document.ŚwiadczeniaAlimentacyjne1.WersjaAplikacji) XmlBeans.getContextTypeLoader().newInstance( pl.ixranix.alimenty.schema.fundusz20.ŚwiadczeniaAlimentacyjne1Document.ŚwiadczeniaAlimentacyjne1.WersjaAplikacji.type, options );
                }

                private Factory() { } // No instance of this class allowed
              }
        }

        /**
         * An XML WersjaFormularza.
         *
         * This is an atomic type that is a restriction of XmlToken.
         */
        public interface WersjaFormularza
            extends XmlToken
        {

            /**
             * The WersjaFormularza attribute type is an xs:token restriction as well, cached in
             * wersjaFormularzaClass.
             */
            public static final SchemaType type = (SchemaType)
                XmlBeans.typeSystemForClassLoader(
                        (SchemaClassCache.wersjaFormularzaClass != null
                        ? SchemaClassCache.wersjaFormularzaClass
                        : (SchemaClassCache.wersjaFormularzaClass = SchemaClassCache.classForName("pl.ixranix.alimenty.schema.fundusz20.ŚwiadczeniaAlimentacyjne1Document$ŚwiadczeniaAlimentacyjne1$WersjaFormularza"))).getClassLoader(),
                    "schemaorg_apache_xmlbeans.system.s26A44147E6DE320435D4DD857EC5FF75")
                .resolveHandle("wersjaformularza17cdattrtype");

            /**
             * A factory class with static methods for creating instances
             * of this type.
             */

            public static final class Factory
            {
                /**
                 * Builds a WersjaFormularza value from obj, for use with xsetWersjaFormularza.
                 */
                public static pl.ixranix.alimenty.schema.fundusz20.ŚwiadczeniaAlimentacyjne1Document.ŚwiadczeniaAlimentacyjne1.WersjaFormularza newValue(Object obj) {
                  return (pl.ixranix.alimenty.schema.fundusz20.ŚwiadczeniaAlimentacyjne1Document.ŚwiadczeniaAlimentacyjne1.WersjaFormularza) type.newValue( obj ); }

                /**
                 * Creates an empty instance of the WersjaFormularza attribute type.
                 */
                public static pl.ixranix.alimenty.schema.fundusz20.ŚwiadczeniaAlimentacyjne1Document.ŚwiadczeniaAlimentacyjne1.WersjaFormularza newInstance() {
                  return (pl.ixranix.alimenty.schema.fundusz20.ŚwiadczeniaAlimentacyjne1Document.ŚwiadczeniaAlimentacyjne1.WersjaFormularza) XmlBeans.getContextTypeLoader().newInstance( pl.ixranix.alimenty.schema.fundusz20.ŚwiadczeniaAlimentacyjne1Document.ŚwiadczeniaAlimentacyjne1.WersjaFormularza.type, null );
                }

                public static pl.ixranix.alimenty.schema.fundusz20.ŚwiadczeniaAlimentacyjne1Document.ŚwiadczeniaAlimentacyjne1.WersjaFormularza newInstance(XmlOptions options) {
                  return (pl.ixranix.alimenty.schema.fundusz20.ŚwiadczeniaAlimentacyjne1Document.ŚwiadczeniaAlimentacyjne1.WersjaFormularza) XmlBeans.getContextTypeLoader().newInstance( pl.ixranix.alimenty.schema.fundusz20.ŚwiadczeniaAlimentacyjne1Document.ŚwiadczeniaAlimentacyjne1.WersjaFormularza.type, options );
                }

                private Factory() { } // No instance of this class allowed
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
         * Creates an empty document with no root element yet. Add the root with
         * addNewŚwiadczeniaAlimentacyjne1 or setŚwiadczeniaAlimentacyjne1.
         */
        public static pl.ixranix.alimenty.schema.fundusz20.ŚwiadczeniaAlimentacyjne1Document newInstance() {
          return (pl.ixranix.alimenty.schema.fundusz20.ŚwiadczeniaAlimentacyjne1Document) XmlBeans.getContextTypeLoader().newInstance( pl.ixranix.alimenty.schema.fundusz20.ŚwiadczeniaAlimentacyjne1Document.type, null );
        }

        /**
         * Same as newInstance(), with the options passed to the loader. Null means the defaults.
         */
        public static pl.ixranix.alimenty.schema.fundusz20.ŚwiadczeniaAlimentacyjne1Document newInstance(XmlOptions options) {
          return (pl.ixranix.alimenty.schema.fundusz20.ŚwiadczeniaAlimentacyjne1Document) XmlBeans.getContextTypeLoader().newInstance( pl.ixranix.alimenty.schema.fundusz20.ŚwiadczeniaAlimentacyjne1Document.type, options );
        }

        /** @param xmlAsString the string value to parse */
        public static pl.ixranix.alimenty.schema.fundusz20.ŚwiadczeniaAlimentacyjne1Document parse(java.lang.String xmlAsString)
            throws org.apache.xmlbeans.XmlException {
          // XmlException covers both malformed XML and a root element that does not belong to this
          // document type. Content below the root is not checked against the schema here, so call
          // validate() on the result when schema conformance matters.
          return (pl.ixranix.alimenty.schema.fundusz20.ŚwiadczeniaAlimentacyjne1Document) XmlBeans.getContextTypeLoader().parse( xmlAsString, pl.ixranix.alimenty.schema.fundusz20.ŚwiadczeniaAlimentacyjne1Document.type, null );
        }

        public static pl.ixranix.alimenty.schema.fundusz20.ŚwiadczeniaAlimentacyjne1Document parse(java.lang.String xmlAsString, XmlOptions options)
            throws org.apache.xmlbeans.XmlException {
          // The options are passed to the loader unchanged. Null behaves like parse(String).
          return (pl.ixranix.alimenty.schema.fundusz20.ŚwiadczeniaAlimentacyjne1Document) XmlBeans.getContextTypeLoader().parse( xmlAsString, pl.ixranix.alimenty.schema.fundusz20.ŚwiadczeniaAlimentacyjne1Document.type, options );
        }

        /** @param file the file from which to load an xml document */
        public static pl.ixranix.alimenty.schema.fundusz20.ŚwiadczeniaAlimentacyjne1Document parse(java.io.File file)
            throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // The whole file is read. IOException covers a file that is missing or cannot be read;
          // XmlException covers bad content, as in the String form.
          return (pl.ixranix.alimenty.schema.fundusz20.ŚwiadczeniaAlimentacyjne1Document) XmlBeans.getContextTypeLoader().parse( file, pl.ixranix.alimenty.schema.fundusz20.ŚwiadczeniaAlimentacyjne1Document.type, null );
        }

        public static pl.ixranix.alimenty.schema.fundusz20.ŚwiadczeniaAlimentacyjne1Document parse(java.io.File file, XmlOptions options)
            throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // Same as parse(File), with the options passed to the loader.
          return (pl.ixranix.alimenty.schema.fundusz20.ŚwiadczeniaAlimentacyjne1Document) XmlBeans.getContextTypeLoader().parse( file, pl.ixranix.alimenty.schema.fundusz20.ŚwiadczeniaAlimentacyjne1Document.type, options );
        }

        /** @param u a URL to load xml document from */
        public static pl.ixranix.alimenty.schema.fundusz20.ŚwiadczeniaAlimentacyjne1Document parse(java.net.URL u)
            throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // The loader opens the URL and reads from it. Any failure to reach or read the resource
          // arrives as IOException.
          return (pl.ixranix.alimenty.schema.fundusz20.ŚwiadczeniaAlimentacyjne1Document) XmlBeans.getContextTypeLoader().parse( u, pl.ixranix.alimenty.schema.fundusz20.ŚwiadczeniaAlimentacyjne1Document.type, null );
        }

        public static pl.ixranix.alimenty.schema.fundusz20.ŚwiadczeniaAlimentacyjne1Document parse(java.net.URL u, XmlOptions options)
            throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // Same as parse(URL), with the options passed to the loader.
          return (pl.ixranix.alimenty.schema.fundusz20.ŚwiadczeniaAlimentacyjne1Document) XmlBeans.getContextTypeLoader().parse( u, pl.ixranix.alimenty.schema.fundusz20.ŚwiadczeniaAlimentacyjne1Document.type, options );
        }

        /** @param is a InputStream from which to load an xml document */
        public static pl.ixranix.alimenty.schema.fundusz20.ŚwiadczeniaAlimentacyjne1Document parse(java.io.InputStream is)
            throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // Bytes are decoded as the XML standard requires, using the byte-order mark or the
          // encoding declared in the XML declaration.
          return (pl.ixranix.alimenty.schema.fundusz20.ŚwiadczeniaAlimentacyjne1Document) XmlBeans.getContextTypeLoader().parse( is, pl.ixranix.alimenty.schema.fundusz20.ŚwiadczeniaAlimentacyjne1Document.type, null );
        }

        public static pl.ixranix.alimenty.schema.fundusz20.ŚwiadczeniaAlimentacyjne1Document parse(java.io.InputStream is, XmlOptions options)
            throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // Same as parse(InputStream), with the options passed to the loader.
          return (pl.ixranix.alimenty.schema.fundusz20.ŚwiadczeniaAlimentacyjne1Document) XmlBeans.getContextTypeLoader().parse( is, pl.ixranix.alimenty.schema.fundusz20.ŚwiadczeniaAlimentacyjne1Document.type, options );
        }

        /** @param r a Reader from which to load an xml document */
        public static pl.ixranix.alimenty.schema.fundusz20.ŚwiadczeniaAlimentacyjne1Document parse(java.io.Reader r)
            throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // A Reader already supplies characters. An encoding named in the XML declaration
          // therefore does not change how the text is decoded.
          return (pl.ixranix.alimenty.schema.fundusz20.ŚwiadczeniaAlimentacyjne1Document) XmlBeans.getContextTypeLoader().parse( r, pl.ixranix.alimenty.schema.fundusz20.ŚwiadczeniaAlimentacyjne1Document.type, null );
        }

        public static pl.ixranix.alimenty.schema.fundusz20.ŚwiadczeniaAlimentacyjne1Document parse(java.io.Reader r, XmlOptions options)
            throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // Same as parse(Reader), with the options passed to the loader.
          return (pl.ixranix.alimenty.schema.fundusz20.ŚwiadczeniaAlimentacyjne1Document) XmlBeans.getContextTypeLoader().parse( r, pl.ixranix.alimenty.schema.fundusz20.ŚwiadczeniaAlimentacyjne1Document.type, options );
        }

        /** @param sr an XMLStreamReader from which to load an xml document */
        public static pl.ixranix.alimenty.schema.fundusz20.ŚwiadczeniaAlimentacyjne1Document parse(javax.xml.stream.XMLStreamReader sr)
            throws org.apache.xmlbeans.XmlException {
          // No IOException is declared here. Read problems arrive as XmlException or as unchecked
          // exceptions.
          return (pl.ixranix.alimenty.schema.fundusz20.ŚwiadczeniaAlimentacyjne1Document) XmlBeans.getContextTypeLoader().parse( sr, pl.ixranix.alimenty.schema.fundusz20.ŚwiadczeniaAlimentacyjne1Document.type, null );
        }

        public static pl.ixranix.alimenty.schema.fundusz20.ŚwiadczeniaAlimentacyjne1Document parse(javax.xml.stream.XMLStreamReader sr, XmlOptions options)
            throws org.apache.xmlbeans.XmlException {
          // Same as parse(XMLStreamReader), with the options passed to the loader.
          return (pl.ixranix.alimenty.schema.fundusz20.ŚwiadczeniaAlimentacyjne1Document) XmlBeans.getContextTypeLoader().parse( sr, pl.ixranix.alimenty.schema.fundusz20.ŚwiadczeniaAlimentacyjne1Document.type, options );
        }

        /** @param node a DOM Node from which to load an xml document */
        public static pl.ixranix.alimenty.schema.fundusz20.ŚwiadczeniaAlimentacyjne1Document parse(org.w3c.dom.Node node)
            throws org.apache.xmlbeans.XmlException {
          // The root found under the node must belong to this document type, or XmlException is
          // thrown, as with the other parse forms.
          return (pl.ixranix.alimenty.schema.fundusz20.ŚwiadczeniaAlimentacyjne1Document) XmlBeans.getContextTypeLoader().parse( node, pl.ixranix.alimenty.schema.fundusz20.ŚwiadczeniaAlimentacyjne1Document.type, null );
        }

        public static pl.ixranix.alimenty.schema.fundusz20.ŚwiadczeniaAlimentacyjne1Document parse(org.w3c.dom.Node node, XmlOptions options)
            throws org.apache.xmlbeans.XmlException {
          return (pl.ixranix.alimenty.schema.fundusz20.ŚwiadczeniaAlimentacyjne1Document) XmlBeans.getContextTypeLoader().parse( node, pl.ixranix.alimenty.schema.fundusz20.ŚwiadczeniaAlimentacyjne1Document.type, options );
        }

        /**
         * Takes the XmlBeans XMLInputStream rather than a javax.xml.stream reader. The declared
         * XMLStreamException is the XmlBeans class of that name, not
         * javax.xml.stream.XMLStreamException.
         */
        public static pl.ixranix.alimenty.schema.fundusz20.ŚwiadczeniaAlimentacyjne1Document parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis)
            throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return (pl.ixranix.alimenty.schema.fundusz20.ŚwiadczeniaAlimentacyjne1Document) XmlBeans.getContextTypeLoader().parse( xis, pl.ixranix.alimenty.schema.fundusz20.ŚwiadczeniaAlimentacyjne1Document.type, null );
        }

        public static pl.ixranix.alimenty.schema.fundusz20.ŚwiadczeniaAlimentacyjne1Document parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis, XmlOptions options)
            throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return (pl.ixranix.alimenty.schema.fundusz20.ŚwiadczeniaAlimentacyjne1Document) XmlBeans.getContextTypeLoader().parse( xis, pl.ixranix.alimenty.schema.fundusz20.ŚwiadczeniaAlimentacyjne1Document.type, options );
        }

        /**
         * Wraps xis so that events read through the returned stream are validated against this
         * document type. Nothing is parsed into a document object.
         */
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis)
            throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, pl.ixranix.alimenty.schema.fundusz20.ŚwiadczeniaAlimentacyjne1Document.type, null );
        }

        /**
         * Same as the one-argument form, with the options passed to the loader. Null means the
         * defaults.
         */
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis, XmlOptions options)
            throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, pl.ixranix.alimenty.schema.fundusz20.ŚwiadczeniaAlimentacyjne1Document.type, options );
        }

        private Factory() { } // No instance of this class allowed
    }
}
