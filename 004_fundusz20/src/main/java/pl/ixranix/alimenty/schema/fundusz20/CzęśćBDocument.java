/*
 * Gives typed XML access to a document whose content is a CzęśćB element, which holds a repeated
 * list of NależnościNarastająco entries and an Opis string; each entry carries a Pozycja attribute
 * limited to B_1, B_2, B_3 and B_4. Each nested interface exposes its schema type through a static
 * type field, resolved when the interface initializes: its own class is loaded through
 * ClassLiterals, that class's loader finds a named type system, and a handle is resolved inside
 * it. The Factory classes pass that type to the context type loader, so each created or parsed
 * object is of the matching interface. Callers get a document from Factory.parse or newInstance,
 * then walk down through getCzęśćB and the array accessors.
 */
package pl.ixranix.alimenty.schema.fundusz20;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.net.URL;

import javax.xml.stream.XMLStreamReader;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.StringEnumAbstractBase;
import org.apache.xmlbeans.XmlBeans;
import org.apache.xmlbeans.XmlException;
import org.apache.xmlbeans.XmlID;
import org.apache.xmlbeans.XmlObject;
import org.apache.xmlbeans.XmlOptions;
import org.apache.xmlbeans.XmlString;
import org.apache.xmlbeans.xml.stream.XMLInputStream;
import org.apache.xmlbeans.xml.stream.XMLStreamException;
import org.w3c.dom.Node;

public interface CzęśćBDocument extends XmlObject {
    /**
     * Resolution order is class literal, then class loader, then type system, then handle. The
     * literal is cached in a shared ClassLiterals field on first use and reused later. If the
     * class cannot be found, classForName throws NoClassDefFoundError, so initializing this
     * interface fails with that error.
     */
    SchemaType type = (SchemaType) XmlBeans.typeSystemForClassLoader((ClassLiterals.classPartBDocument == null ? (ClassLiterals.classPartBDocument = ClassLiterals.classForName("pl.ixranix.alimenty.schema.fundusz20.Cz\u0119\u015b\u0107BDocument")) : ClassLiterals.classPartBDocument).getClassLoader(), "schemaorg_apache_xmlbeans.system.s26A44147E6DE320435D4DD857EC5FF75").resolveHandle("cz\u0119\u015b\u0107b5b98doctype");

    /**
     * Returns the single CzęśćB child of the document; setCzęśćB replaces it and addNewCzęśćB
     * creates an empty one in place.
     */
    CzęśćB getCzęśćB();

    void setCzęśćB(CzęśćB częśćB);

    CzęśćB addNewCzęśćB();

    /**
     * Every method here hands CzęśćBDocument.type to the context type loader, so the returned
     * object can be cast to this interface. The overloads without options pass null, which selects
     * the loader's default options.
     */
    public static final class Factory {
        public static CzęśćBDocument newInstance() {
            return (CzęśćBDocument) XmlBeans.getContextTypeLoader().newInstance(CzęśćBDocument.type, null);
        }

        public static CzęśćBDocument newInstance(XmlOptions xmlOptions) {
            return (CzęśćBDocument) XmlBeans.getContextTypeLoader().newInstance(CzęśćBDocument.type, xmlOptions);
        }

        /**
         * Parses the whole string as the document. Malformed XML, or content that does not match
         * this document type, surfaces as XmlException.
         */
        public static CzęśćBDocument parse(String xmlAsString) throws XmlException {
            return (CzęśćBDocument) XmlBeans.getContextTypeLoader().parse(xmlAsString, CzęśćBDocument.type, null);
        }

        public static CzęśćBDocument parse(String xmlAsString, XmlOptions xmlOptions) throws XmlException {
            return (CzęśćBDocument) XmlBeans.getContextTypeLoader().parse(xmlAsString, CzęśćBDocument.type, xmlOptions);
        }

        /**
         * The File, URL, InputStream and Reader overloads below follow the same pattern. They can
         * also throw IOException while the source is read.
         */
        public static CzęśćBDocument parse(File file) throws XmlException, IOException {
            return (CzęśćBDocument) XmlBeans.getContextTypeLoader().parse(file, CzęśćBDocument.type, null);
        }

        public static CzęśćBDocument parse(File file, XmlOptions xmlOptions) throws XmlException, IOException {
            return (CzęśćBDocument) XmlBeans.getContextTypeLoader().parse(file, CzęśćBDocument.type, xmlOptions);
        }

        public static CzęśćBDocument parse(URL uRL) throws XmlException, IOException {
            return (CzęśćBDocument) XmlBeans.getContextTypeLoader().parse(uRL, CzęśćBDocument.type, null);
        }

        public static CzęśćBDocument parse(URL uRL, XmlOptions xmlOptions) throws XmlException, IOException {
            return (CzęśćBDocument) XmlBeans.getContextTypeLoader().parse(uRL, CzęśćBDocument.type, xmlOptions);
        }

        public static CzęśćBDocument parse(InputStream inputStream) throws XmlException, IOException {
            return (CzęśćBDocument) XmlBeans.getContextTypeLoader().parse(inputStream, CzęśćBDocument.type, null);
        }

        public static CzęśćBDocument parse(InputStream inputStream, XmlOptions xmlOptions) throws XmlException, IOException {
            return (CzęśćBDocument) XmlBeans.getContextTypeLoader().parse(inputStream, CzęśćBDocument.type, xmlOptions);
        }

        public static CzęśćBDocument parse(Reader reader) throws XmlException, IOException {
            return (CzęśćBDocument) XmlBeans.getContextTypeLoader().parse(reader, CzęśćBDocument.type, null);
        }

        public static CzęśćBDocument parse(Reader reader, XmlOptions xmlOptions) throws XmlException, IOException {
            return (CzęśćBDocument) XmlBeans.getContextTypeLoader().parse(reader, CzęśćBDocument.type, xmlOptions);
        }

        /**
         * Reads from a StAX reader; only XmlException is declared because the reader is already
         * open.
         */
        public static CzęśćBDocument parse(XMLStreamReader xMLStreamReader) throws XmlException {
            return (CzęśćBDocument) XmlBeans.getContextTypeLoader().parse(xMLStreamReader, CzęśćBDocument.type, null);
        }

        public static CzęśćBDocument parse(XMLStreamReader xMLStreamReader, XmlOptions xmlOptions) throws XmlException {
            return (CzęśćBDocument) XmlBeans.getContextTypeLoader().parse(xMLStreamReader, CzęśćBDocument.type, xmlOptions);
        }

        /**
         * Builds the document from an existing DOM node rather than from text.
         */
        public static CzęśćBDocument parse(Node node) throws XmlException {
            return (CzęśćBDocument) XmlBeans.getContextTypeLoader().parse(node, CzęśćBDocument.type, null);
        }

        public static CzęśćBDocument parse(Node node, XmlOptions xmlOptions) throws XmlException {
            return (CzęśćBDocument) XmlBeans.getContextTypeLoader().parse(node, CzęśćBDocument.type, xmlOptions);
        }

        /**
         * The XMLInputStream overloads also declare XMLStreamException from the library's own
         * stream API.
         */
        public static CzęśćBDocument parse(XMLInputStream xMLInputStream) throws XmlException, XMLStreamException {
            return (CzęśćBDocument) XmlBeans.getContextTypeLoader().parse(xMLInputStream, CzęśćBDocument.type, null);
        }

        public static CzęśćBDocument parse(XMLInputStream xMLInputStream, XmlOptions xmlOptions) throws XmlException, XMLStreamException {
            return (CzęśćBDocument) XmlBeans.getContextTypeLoader().parse(xMLInputStream, CzęśćBDocument.type, xmlOptions);
        }

        /**
         * Wraps the given stream so that its events are checked against this document type while
         * they are read.
         */
        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xMLInputStream) throws XmlException, XMLStreamException {
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xMLInputStream, CzęśćBDocument.type, null);
        }

        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xMLInputStream, XmlOptions xmlOptions) throws XmlException, XMLStreamException {
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xMLInputStream, CzęśćBDocument.type, xmlOptions);
        }

        /**
         * The private constructor keeps Factory a holder of static methods only.
         */
        private Factory() {
        }
    }

    public interface CzęśćB extends XmlObject {
        /**
         * Resolved the same way as the document type, through its own cached literal in
         * ClassLiterals.classPartB and a different handle in the same type system.
         */
        SchemaType type = (SchemaType) XmlBeans.typeSystemForClassLoader((ClassLiterals.classPartB == null ? (ClassLiterals.classPartB = ClassLiterals.classForName("pl.ixranix.alimenty.schema.fundusz20.Cz\u0119\u015b\u0107BDocument$Cz\u0119\u015b\u0107B")) : ClassLiterals.classPartB).getClassLoader(), "schemaorg_apache_xmlbeans.system.s26A44147E6DE320435D4DD857EC5FF75").resolveHandle("cz\u0119\u015b\u0107b6205elemtype");

        /**
         * The array form returns all entries in document order. The indexed form, sizeOf,
         * insertNew and remove address one entry by its zero-based position.
         */
        NależnościNarastająco[] getNależnościNarastającoArray();

        NależnościNarastająco getNależnościNarastającoArray(int i);

        int sizeOfNależnościNarastającoArray();

        /**
         * Replaces the whole list with the given array, so the resulting count equals the array
         * length.
         */
        void setNależnościNarastającoArray(NależnościNarastająco[] naleznosciNarastajacoArr);

        void setNależnościNarastającoArray(int i, NależnościNarastająco naleznosciNarastajaco);

        /**
         * Creates an empty entry at position i and shifts later entries one place up; addNew
         * instead appends at the end.
         */
        NależnościNarastająco insertNewNależnościNarastająco(int i);

        NależnościNarastająco addNewNależnościNarastająco();

        void removeNależnościNarastająco(int i);

        /**
         * getOpis returns the plain string. xgetOpis returns the typed XmlString node, so
         * schema-level details stay available and xsetOpis can set them.
         */
        String getOpis();

        XmlString xgetOpis();

        void setOpis(String str);

        void xsetOpis(XmlString xmlString);

        /**
         * Only newInstance is offered here; a CzęśćB is normally reached through a parsed
         * document.
         */
        public static final class Factory {
            public static CzęśćB newInstance() {
                return (CzęśćB) XmlBeans.getContextTypeLoader().newInstance(CzęśćB.type, null);
            }

            public static CzęśćB newInstance(XmlOptions xmlOptions) {
                return (CzęśćB) XmlBeans.getContextTypeLoader().newInstance(CzęśćB.type, xmlOptions);
            }

            private Factory() {
            }
        }

        /**
         * Inherits its remaining content from KwotyNarastająco and adds its own Opis text and
         * Pozycja attribute.
         */
        public interface NależnościNarastająco extends KwotyNarastająco {
            SchemaType type = (SchemaType) XmlBeans.typeSystemForClassLoader((ClassLiterals.classPartBNaleznosci == null ? (ClassLiterals.classPartBNaleznosci = ClassLiterals.classForName("pl.ixranix.alimenty.schema.fundusz20.Cz\u0119\u015b\u0107BDocument$Cz\u0119\u015b\u0107B$Nale\u017cno\u015bciNarastaj\u0105co")) : ClassLiterals.classPartBNaleznosci).getClassLoader(), "schemaorg_apache_xmlbeans.system.s26A44147E6DE320435D4DD857EC5FF75").resolveHandle("nale\u017cno\u015bcinarastaj\u0105co29b9elemtype");

            String getOpis();

            XmlString xgetOpis();

            void setOpis(String str);

            void xsetOpis(XmlString xmlString);

            /**
             * getPozycja returns the canonical Enum constant, while xgetPozycja returns the
             * attribute as a typed Pozycja node.
             */
            Pozycja.Enum getPozycja();

            Pozycja xgetPozycja();

            void setPozycja(Pozycja.Enum pozycja);

            void xsetPozycja(Pozycja pozycja);

            public static final class Factory {
                public static NależnościNarastająco newInstance() {
                    return (NależnościNarastająco) XmlBeans.getContextTypeLoader().newInstance(NależnościNarastająco.type, null);
                }

                public static NależnościNarastająco newInstance(XmlOptions xmlOptions) {
                    return (NależnościNarastająco) XmlBeans.getContextTypeLoader().newInstance(NależnościNarastająco.type, xmlOptions);
                }

                private Factory() {
                }
            }

            /**
             * Pozycja extends XmlID, so its value is an ID; under schema validation, two entries
             * in one document cannot share the same Pozycja value.
             */
            public interface Pozycja extends XmlID {
                SchemaType type = (SchemaType) XmlBeans.typeSystemForClassLoader((ClassLiterals.classPartBNaleznosciPozycja == null ? (ClassLiterals.classPartBNaleznosciPozycja = ClassLiterals.classForName("pl.ixranix.alimenty.schema.fundusz20.Cz\u0119\u015b\u0107BDocument$Cz\u0119\u015b\u0107B$Nale\u017cno\u015bciNarastaj\u0105co$Pozycja")) : ClassLiterals.classPartBNaleznosciPozycja).getClassLoader(), "schemaorg_apache_xmlbeans.system.s26A44147E6DE320435D4DD857EC5FF75").resolveHandle("pozycja0555attrtype");
                /**
                 * Each constant is looked up from Enum.table, so B_1 here is the same object as
                 * Enum.forInt(INT_B_1).
                 */
                public static final Enum B_1 = Enum.forString("B_1");
                /**
                 * The INT_ constants match the numbers given to each Enum in its table, so they
                 * can be used in a switch on intValue().
                 */
                public static final int INT_B_1 = 1;
                public static final Enum B_2 = Enum.forString("B_2");
                public static final int INT_B_2 = 2;
                public static final Enum B_3 = Enum.forString("B_3");
                public static final int INT_B_3 = 3;
                public static final Enum B_4 = Enum.forString("B_4");
                public static final int INT_B_4 = 4;

                /**
                 * Returns or sets the value as the shared enum base type; set accepts only
                 * instances of this type's Enum.
                 */
                StringEnumAbstractBase enumValue();

                void set(StringEnumAbstractBase stringEnumAbstractBase);

                public static final class Factory {
                    /**
                     * Converts the given object to a Pozycja value of this simple type through the
                     * schema type itself, not through the context loader.
                     */
                    public static Pozycja newValue(Object obj) {
                        return (Pozycja) Pozycja.type.newValue(obj);
                    }

                    public static Pozycja newInstance() {
                        return (Pozycja) XmlBeans.getContextTypeLoader().newInstance(Pozycja.type, null);
                    }

                    public static Pozycja newInstance(XmlOptions xmlOptions) {
                        return (Pozycja) XmlBeans.getContextTypeLoader().newInstance(Pozycja.type, xmlOptions);
                    }

                    private Factory() {
                    }
                }

                /**
                 * Each string value has exactly one instance, created once in table, which lets
                 * callers compare values with == as well as by equals.
                 */
                public static final class Enum extends StringEnumAbstractBase {
                    static final int INT_B_1 = 1;
                    static final int INT_B_2 = 2;
                    static final int INT_B_3 = 3;
                    static final int INT_B_4 = 4;
                    private static final long serialVersionUID = 1;
                    /**
                     * The table maps both ways between the four strings and their numbers, for
                     * example "B_3" to 3 and 3 to the B_3 instance.
                     */
                    public static final Table table = new Table(new Enum[]{new Enum("B_1", INT_B_1), new Enum("B_2", INT_B_2), new Enum("B_3", INT_B_3), new Enum("B_4", INT_B_4)});

                    /**
                     * Returns the shared instance for a string, or null when the string is not one
                     * of the four values.
                     */
                    public static Enum forString(String str) {
                        return (Enum) table.forString(str);
                    }

                    /**
                     * Looks up by number; forInt(4) returns the same instance as B_4.
                     */
                    public static Enum forInt(int i) {
                        return (Enum) table.forInt(i);
                    }

                    /**
                     * The private constructor means that, apart from deserialization, only the
                     * table above creates instances.
                     */
                    private Enum(String str, int i) {
                        super(str, i);
                    }

                    /**
                     * After deserialization, this swaps the new copy for the table's instance with
                     * the same number, so == comparisons still hold.
                     */
                    private Object readResolve() {
                        return forInt(intValue());
                    }
                }
            }
        }
    }
}
