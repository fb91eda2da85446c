/*
 * Maps one part of an XML schema onto Java interfaces: a root document holding a single CzęśćA
 * element, which holds repeated WydatkiIŚwiadczenia entries and an opis string, and each entry
 * carries a pozycja attribute limited to 19 string codes. Each interface's type field resolves its
 * schema type from a named type system. That type system is found through the class loader of a
 * Class cached in ClassLookup. The nested Factory classes pass that type to the context type
 * loader to create or parse instances. Pozycja codes convert between strings, ints and shared
 * instances through one table held in Enum.
 */
package pl.ixranix.alimenty.schema.fundusz20;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.net.URL;

import javax.xml.stream.XMLStreamReader;

import org.apache.xmlbeans.StringEnumAbstractBase;
import org.apache.xmlbeans.XmlBeans;
import org.apache.xmlbeans.XmlException;
import org.apache.xmlbeans.XmlID;
import org.apache.xmlbeans.XmlObject;
import org.apache.xmlbeans.XmlOptions;
import org.apache.xmlbeans.xml.stream.XMLInputStream;
import org.apache.xmlbeans.xml.stream.XMLStreamException;
import org.w3c.dom.Node;

public interface CzęśćADocument extends XmlObject {
    /**
     * Resolved once, when the interface is initialized. The ternary caches the Class in
     * ClassLookup.classDocument, takes its class loader, asks XmlBeans for the named type system
     * on that loader, and resolves the handle to the document type. If the class cannot be found,
     * classForName throws NoClassDefFoundError and initialization of the interface fails, so every
     * Factory method depends on this lookup succeeding.
     */
    public static final org.apache.xmlbeans.SchemaType type = (org.apache.xmlbeans.SchemaType)
            XmlBeans.typeSystemForClassLoader(
                    (ClassLookup.classDocument == null ? (ClassLookup.classDocument = ClassLookup.classForName("pl.ixranix.alimenty.schema.fundusz20.CzęśćADocument")) : ClassLookup.classDocument).getClassLoader(), 
                    "schemaorg_apache_xmlbeans.system.s26A44147E6DE320435D4DD857EC5FF75").resolveHandle("częśća5b97doctype");

    /**
     * The root holds one CzęśćA element: get reads it, set replaces it, and addNew creates an
     * empty one to be filled through its own setters.
     */
    CzęśćA getCzęśćA();
    void setCzęśćA(CzęśćA częśćA);
    CzęśćA addNewCzęśćA();

    public static final class Factory {
        /**
         * The type comes from this interface's own class loader, but instances are built by the
         * context type loader, so the two must resolve the same schema classes.
         */
        public static CzęśćADocument newInstance() {
            return (CzęśćADocument) XmlBeans.getContextTypeLoader().newInstance( CzęśćADocument.type, null );
        }
        public static CzęśćADocument newInstance(XmlOptions options) {
            return (CzęśćADocument) XmlBeans.getContextTypeLoader().newInstance( CzęśćADocument.type, options );
        }

        /**
         * Each parse pair differs only in its input source. The overload without options passes
         * null, which leaves XmlBeans on its defaults. The result is cast to CzęśćADocument
         * because parsing is bound to this document type.
         */
        public static CzęśćADocument parse(String xmlAsString) throws XmlException {
            return (CzęśćADocument) XmlBeans.getContextTypeLoader().parse( xmlAsString, CzęśćADocument.type, null );
        }
        public static CzęśćADocument parse(String xmlAsString, XmlOptions options) throws XmlException {
            return (CzęśćADocument) XmlBeans.getContextTypeLoader().parse( xmlAsString, CzęśćADocument.type, options );
        }
        public static CzęśćADocument parse(File file) throws XmlException, IOException {
            return (CzęśćADocument) XmlBeans.getContextTypeLoader().parse( file, CzęśćADocument.type, null );
        }
        public static CzęśćADocument parse(File file, XmlOptions options) throws XmlException, IOException {
            return (CzęśćADocument) XmlBeans.getContextTypeLoader().parse( file, CzęśćADocument.type, options );
        }
        public static CzęśćADocument parse(URL url) throws XmlException, IOException {
            return (CzęśćADocument) XmlBeans.getContextTypeLoader().parse( url, CzęśćADocument.type, null );
        }
        public static CzęśćADocument parse(URL url, XmlOptions options) throws XmlException, IOException {
            return (CzęśćADocument) XmlBeans.getContextTypeLoader().parse( url, CzęśćADocument.type, options );
        }
        public static CzęśćADocument parse(InputStream inputStream) throws XmlException, IOException {
            return (CzęśćADocument) XmlBeans.getContextTypeLoader().parse( inputStream, CzęśćADocument.type, null );
        }
        public static CzęśćADocument parse(InputStream inputStream, XmlOptions options) throws XmlException, IOException {
            return (CzęśćADocument) XmlBeans.getContextTypeLoader().parse( inputStream, CzęśćADocument.type, options );
        }
        public static CzęśćADocument parse(Reader reader) throws XmlException, IOException {
            return (CzęśćADocument) XmlBeans.getContextTypeLoader().parse( reader, CzęśćADocument.type, null );
        }        
        public static CzęśćADocument parse(Reader reader, XmlOptions options) throws XmlException, IOException {
            return (CzęśćADocument) XmlBeans.getContextTypeLoader().parse( reader, CzęśćADocument.type, options );
        }

        /**
         * StAX variant that reads from a javax XMLStreamReader; only XmlException is declared,
         * because the reader is already open.
         */
        public static CzęśćADocument parse(XMLStreamReader streamReader) throws XmlException {
            return (CzęśćADocument) XmlBeans.getContextTypeLoader().parse( streamReader, CzęśćADocument.type, null );
        }
        public static CzęśćADocument parse(XMLStreamReader streamReader, XmlOptions options) throws XmlException {
            return (CzęśćADocument) XmlBeans.getContextTypeLoader().parse( streamReader, CzęśćADocument.type, options );
        }        
        public static CzęśćADocument parse(Node node) throws XmlException {
            return (CzęśćADocument) XmlBeans.getContextTypeLoader().parse( node, CzęśćADocument.type, null );
        }        
        public static CzęśćADocument parse(Node node, XmlOptions options) throws XmlException {
            return (CzęśćADocument) XmlBeans.getContextTypeLoader().parse( node, CzęśćADocument.type, options );
        }

        /**
         * These overloads take XmlBeans' own XMLInputStream and may throw its XMLStreamException,
         * which is not the javax.xml.stream one.
         */
        public static CzęśćADocument parse(XMLInputStream xmlInputStream) throws XmlException, XMLStreamException {
            return (CzęśćADocument) XmlBeans.getContextTypeLoader().parse( xmlInputStream, CzęśćADocument.type, null );
        }
        public static CzęśćADocument parse(XMLInputStream xmlInputStream, XmlOptions options) throws XmlException, XMLStreamException {
            return (CzęśćADocument) XmlBeans.getContextTypeLoader().parse( xmlInputStream, CzęśćADocument.type, options );
        }

        /**
         * Wraps the given stream so that its events are checked against the document type as they
         * are read; nothing is parsed into an object here.
         */
        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xmlInputStream) throws XmlException, XMLStreamException {
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xmlInputStream, CzęśćADocument.type, null );
        }
        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xmlInputStream, XmlOptions options) throws XmlException, XMLStreamException {
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xmlInputStream, CzęśćADocument.type, options );
        }

        /**
         * Private constructor, so the Factory is used only through its static methods.
         */
        private Factory() {
        }
    }

    /**
     * Resolved the same way as the document type, with its class cached in
     * ClassLookup.classCzescA. A different handle selects the element's own schema type from the
     * same type system.
     */
    public static interface CzęśćA extends XmlObject {
        public static final org.apache.xmlbeans.SchemaType type = (org.apache.xmlbeans.SchemaType)
                XmlBeans.typeSystemForClassLoader(
                        (ClassLookup.classCzescA == null ? (ClassLookup.classCzescA = ClassLookup.classForName("pl.ixranix.alimenty.schema.fundusz20.CzęśćADocument$CzęśćA")) : ClassLookup.classCzescA).getClassLoader(), 
                        "schemaorg_apache_xmlbeans.system.s26A44147E6DE320435D4DD857EC5FF75").resolveHandle("częśćaaf43elemtype");

        /**
         * Gets array of all "wydatkiIŚwiadczenia" elements
         */
        CzęśćA.WydatkiIŚwiadczenia[] getWydatkiIŚwiadczeniaArray();

        /**
         * Gets ith "wydatkiIŚwiadczenia" element
         */
        CzęśćA.WydatkiIŚwiadczenia getWydatkiIŚwiadczeniaArray(int i);

        /**
         * Returns number of "wydatkiIŚwiadczenia" element
         */
        int sizeOfWydatkiIŚwiadczeniaArray();

        /**
         * Sets array of all "wydatkiIŚwiadczenia" element
         */
        void setWydatkiIŚwiadczeniaArray(CzęśćA.WydatkiIŚwiadczenia[] wydatkiIŚwiadczeniaArray);

        /**
         * Sets ith "wydatkiIŚwiadczenia" element
         */
        void setWydatkiIŚwiadczeniaArray(int i, CzęśćA.WydatkiIŚwiadczenia wydatkiIŚwiadczenia);

        /**
         * Inserts and returns a new empty value (as xml) as the ith "wydatkiIŚwiadczenia" element
         */
        CzęśćA.WydatkiIŚwiadczenia insertNewWydatkiIŚwiadczenia(int i);

        /**
         * Appends and returns a new empty value (as xml) as the last "wydatkiIŚwiadczenia" element
         */
        CzęśćA.WydatkiIŚwiadczenia addNewWydatkiIŚwiadczenia();

        /**
         * Removes the ith "wydatkiIŚwiadczenia" element
         */
        void removeWydatkiIŚwiadczenia(int i);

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
         * Only creation is offered for this nested type. Parsing from text, files or streams goes
         * through the document Factory, and the element is then reached with getCzęśćA.
         */
        public static final class Factory {
            public static CzęśćA newInstance() {
                return (CzęśćA) XmlBeans.getContextTypeLoader().newInstance( CzęśćA.type, null );
            }

            public static CzęśćA newInstance(XmlOptions options) {
                return (CzęśćA) XmlBeans.getContextTypeLoader().newInstance( CzęśćA.type, options );
            }
            private Factory() {
            }
        }

        /**
         * Extends the package-level WydatkiIŚwiadczenia interface, named in full because this
         * nested interface has the same simple name. It adds the pozycja attribute accessors.
         */
        public static interface WydatkiIŚwiadczenia extends pl.ixranix.alimenty.schema.fundusz20.WydatkiIŚwiadczenia {
            public static final org.apache.xmlbeans.SchemaType type = (org.apache.xmlbeans.SchemaType)
                    XmlBeans.typeSystemForClassLoader(
                            (ClassLookup.classWydatkiIswiadczenia == null ? (ClassLookup.classWydatkiIswiadczenia = ClassLookup.classForName("pl.ixranix.alimenty.schema.fundusz20.CzęśćADocument$CzęśćA$WydatkiIŚwiadczenia")) : ClassLookup.classWydatkiIswiadczenia).getClassLoader(), 
                            "schemaorg_apache_xmlbeans.system.s26A44147E6DE320435D4DD857EC5FF75").resolveHandle("wydatkiiświadczenia1b49elemtype");

            /**
             * get and set work with Enum constants. xget and xset work with the typed XML value
             * Pozycja, which keeps the XmlID behaviour.
             */
            Pozycja.Enum getPozycja();
            Pozycja xgetPozycja();
            void setPozycja(Pozycja.Enum pozycja);
            void xsetPozycja(Pozycja pozycja);

            public static final class Factory {
                public static CzęśćA.WydatkiIŚwiadczenia newInstance() {
                    return (CzęśćA.WydatkiIŚwiadczenia) XmlBeans.getContextTypeLoader().newInstance( CzęśćA.WydatkiIŚwiadczenia.type, null );
                }

                public static CzęśćA.WydatkiIŚwiadczenia newInstance(XmlOptions options) {
                    return (CzęśćA.WydatkiIŚwiadczenia) XmlBeans.getContextTypeLoader().newInstance( CzęśćA.WydatkiIŚwiadczenia.type, options );
                }
                private Factory() {
                }
            }

            /**
             * Pozycja is an xs:ID limited to the codes below. XML Schema requires ID values to be
             * unique within a document, so a valid document can use each code on at most one
             * entry.
             */
            public static interface Pozycja extends XmlID {
                public static final org.apache.xmlbeans.SchemaType type = (org.apache.xmlbeans.SchemaType)
                        XmlBeans.typeSystemForClassLoader(
                                (ClassLookup.classPozycja == null ? (ClassLookup.classPozycja = ClassLookup.classForName("pl.ixranix.alimenty.schema.fundusz20.CzęśćADocument$CzęśćA$WydatkiIŚwiadczenia$Pozycja")) : ClassLookup.classPozycja).getClassLoader(), 
                                "schemaorg_apache_xmlbeans.system.s26A44147E6DE320435D4DD857EC5FF75").resolveHandle("pozycja5c2dattrtype");

                /**
                 * Interface fields are implicitly public static final. Each one resolves through
                 * Enum.forString to the single table entry, with the dot in the schema string
                 * turned into an underscore in the Java name, so "A_1.1" is A_1_1. Because they
                 * are the table instances, == comparisons against these constants work.
                 */
                Enum A_1 = Enum.forString("A_1");
                Enum A_1_1 = Enum.forString("A_1.1");
                Enum A_1_2 = Enum.forString("A_1.2");
                Enum A_1_3 = Enum.forString("A_1.3");
                Enum A_2 = Enum.forString("A_2");
                Enum A_2_1 = Enum.forString("A_2.1");
                Enum A_2_2 = Enum.forString("A_2.2");
                Enum A_2_3 = Enum.forString("A_2.3");
                Enum A_3 = Enum.forString("A_3");
                Enum A_3_1 = Enum.forString("A_3.1");
                Enum A_3_2 = Enum.forString("A_3.2");
                Enum A_4 = Enum.forString("A_4");
                Enum A_5 = Enum.forString("A_5");
                Enum A_5_1 = Enum.forString("A_5.1");
                Enum A_5_2 = Enum.forString("A_5.2");
                Enum A_5_3 = Enum.forString("A_5.3");
                Enum A_6 = Enum.forString("A_6");
                Enum A_6_1 = Enum.forString("A_6.1");
                Enum A_6_2 = Enum.forString("A_6.2");

                /**
                 * Copies of the Enum int codes. As constant expressions they can serve as switch
                 * case labels on enumValue().intValue(). For example, an attribute read as "A_5.2"
                 * has intValue 15, which equals INT_A_5_2.
                 */
                static final int INT_A_1 = Enum.INT_A_1;
                static final int INT_A_1_1 = Enum.INT_A_1_1;
                static final int INT_A_1_2 = Enum.INT_A_1_2;
                static final int INT_A_1_3 = Enum.INT_A_1_3;
                static final int INT_A_2 = Enum.INT_A_2;
                static final int INT_A_2_1 = Enum.INT_A_2_1;
                static final int INT_A_2_2 = Enum.INT_A_2_2;
                static final int INT_A_2_3 = Enum.INT_A_2_3;
                static final int INT_A_3 = Enum.INT_A_3;
                static final int INT_A_3_1 = Enum.INT_A_3_1;
                static final int INT_A_3_2 = Enum.INT_A_3_2;
                static final int INT_A_4 = Enum.INT_A_4;
                static final int INT_A_5 = Enum.INT_A_5;
                static final int INT_A_5_1 = Enum.INT_A_5_1;
                static final int INT_A_5_2 = Enum.INT_A_5_2;
                static final int INT_A_5_3 = Enum.INT_A_5_3;
                static final int INT_A_6 = Enum.INT_A_6;
                static final int INT_A_6_1 = Enum.INT_A_6_1;
                static final int INT_A_6_2 = Enum.INT_A_6_2;

                /**
                 * enumValue returns the attribute's current code as a table entry. set takes any
                 * StringEnumAbstractBase, so callers pass one of the constants above.
                 */
                StringEnumAbstractBase enumValue();
                void set(StringEnumAbstractBase stringEnumAbstractBase);

                public static final class Factory {
                    /**
                     * Builds a Pozycja from an arbitrary Java object through the schema type's
                     * newValue, instead of starting from an empty instance.
                     */
                    public static CzęśćA.WydatkiIŚwiadczenia.Pozycja newValue(Object obj) {
                        return (CzęśćA.WydatkiIŚwiadczenia.Pozycja) Pozycja.type.newValue( obj );
                    }

                    /**
                     * Empty instances come from the context type loader, as in the other
                     * factories, with null options meaning defaults.
                     */
                    public static CzęśćA.WydatkiIŚwiadczenia.Pozycja newInstance() {
                        return (CzęśćA.WydatkiIŚwiadczenia.Pozycja) XmlBeans.getContextTypeLoader().newInstance( Pozycja.type, null );
                    }

                    public static CzęśćA.WydatkiIŚwiadczenia.Pozycja newInstance(XmlOptions options) {
                        return (CzęśćA.WydatkiIŚwiadczenia.Pozycja) XmlBeans.getContextTypeLoader().newInstance( Pozycja.type, options );
                    }
                    private Factory() {
                    }
                }

                public static final class Enum extends StringEnumAbstractBase {
                    /**
                     * Codes run from 1 to 19 in schema order. forInt and readResolve rely on each
                     * code being distinct and matching exactly one table entry.
                     */
                    static final int INT_A_1 = 1;
                    static final int INT_A_1_1 = 2;
                    static final int INT_A_1_2 = 3;
                    static final int INT_A_1_3 = 4;
                    static final int INT_A_2 = 5;
                    static final int INT_A_2_1 = 6;
                    static final int INT_A_2_2 = 7;
                    static final int INT_A_2_3 = 8;
                    static final int INT_A_3 = 9;
                    static final int INT_A_3_1 = 10;
                    static final int INT_A_3_2 = 11;
                    static final int INT_A_4 = 12;
                    static final int INT_A_5 = 13;
                    static final int INT_A_5_1 = 14;
                    static final int INT_A_5_2 = 15;
                    static final int INT_A_5_3 = 16;
                    static final int INT_A_6 = 17;
                    static final int INT_A_6_1 = 18;
                    static final int INT_A_6_2 = 19;

                    /**
                     * A single shared table pairs each schema string with its int code. forString
                     * looks entries up by string and forInt by int, so both routes reach the same
                     * instance. For example, forString("A_3.2") and forInt(11) return the
                     * identical object.
                     */
                    public static final StringEnumAbstractBase.Table table = new Table(new Enum[] {
                        new Enum("A_1", INT_A_1),
                        new Enum("A_1.1", INT_A_1_1),
                        new Enum("A_1.2", INT_A_1_2),
                        new Enum("A_1.3", INT_A_1_3),
                        new Enum("A_2", INT_A_2),
                        new Enum("A_2.1", INT_A_2_1),
                        new Enum("A_2.2", INT_A_2_2),
                        new Enum("A_2.3", INT_A_2_3),
                        new Enum("A_3", INT_A_3),
                        new Enum("A_3.1", INT_A_3_1),
                        new Enum("A_3.2", INT_A_3_2),
                        new Enum("A_4", INT_A_4),
                        new Enum("A_5", INT_A_5),
                        new Enum("A_5.1", INT_A_5_1),
                        new Enum("A_5.2", INT_A_5_2),
                        new Enum("A_5.3", INT_A_5_3),
                        new Enum("A_6", INT_A_6),
                        new Enum("A_6.1", INT_A_6_1),
                        new Enum("A_6.2", INT_A_6_2),
                    });
                    /**
                     * A fixed serialVersionUID keeps the serialized form of these instances stable
                     * while the class itself stays unchanged.
                     */
                    private static final long serialVersionUID = 1L;
                    /**
                     * The lookup is by exact string, so the dotted schema form is required:
                     * "A_3.2" matches, while the Java-style name "A_3_2" does not.
                     */
                    public static Enum forString(java.lang.String s) {
                        return (Enum) table.forString( s );
                    }

                    /**
                     * The inverse of forString: it maps one of the int codes 1 to 19 back to its
                     * table entry.
                     */
                    public static Enum forInt(int i) {
                        return (Enum) table.forInt( i );
                    }

                    /**
                     * Private, so the entries built in the table are the only instances. Identity
                     * comparison and readResolve both depend on that.
                     */
                    private Enum(java.lang.String s, int i) {
                        super( s, i );
                    }

                    /**
                     * Deserialization would otherwise create a new object. This swaps it for the
                     * table entry with the same int, so a deserialized code is identical to the
                     * constant. For example, a serialized A_6 comes back as forInt(17), which is
                     * the A_6 instance.
                     */
                    private java.lang.Object readResolve() {
                        return forInt( intValue() );
                    }
                }
            }
        }
    }
}
