/*
 * Provides the typed XMLBeans view of a document whose root element is CzęśćE. A CzęśćE holds an
 * ordered, repeatable list of WykonanieMiesięczne entries and an Opis text. Each entry carries a
 * Pozycja value, typed as an XML ID and limited to sixteen enumerated strings, and optional
 * Składniki, typed as IDREFS. Each interface resolves its SchemaType once, when the interface is
 * initialised. Its Factory then creates or parses instances against that type through the context
 * type loader. Pozycja.Enum gives every allowed string a fixed int code so callers can switch on
 * the INT_ constants.
 */
package pl.ixranix.alimenty.schema.fundusz20;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.net.URL;
import java.util.List;

import javax.xml.stream.XMLStreamReader;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.StringEnumAbstractBase;
import org.apache.xmlbeans.XmlBeans;
import org.apache.xmlbeans.XmlException;
import org.apache.xmlbeans.XmlID;
import org.apache.xmlbeans.XmlIDREFS;
import org.apache.xmlbeans.XmlObject;
import org.apache.xmlbeans.XmlOptions;
import org.apache.xmlbeans.XmlString;
import org.apache.xmlbeans.xml.stream.XMLInputStream;
import org.apache.xmlbeans.xml.stream.XMLStreamException;
import org.w3c.dom.Node;

public interface CzęśćEDocument extends XmlObject {

    /**
     * Resolved once when the interface is initialised. The Class object is cached in a
     * ClassLiterals field, and classForName runs only while that field is null. The class loader
     * of that Class locates the compiled type system, and resolveHandle picks this document type
     * out of it. Every Factory method below passes this value, so a failure here breaks all of
     * them.
     */
    public static final SchemaType type = (SchemaType) XmlBeans.typeSystemForClassLoader((ClassLiterals.documentClass == null ? (ClassLiterals.documentClass = ClassLiterals.classForName("pl.ixranix.alimenty.schema.fundusz20.CzęśćEDocument")) : ClassLiterals.documentClass).getClassLoader(), "schemaorg_apache_xmlbeans.system.s26A44147E6DE320435D4DD857EC5FF75").resolveHandle("cz\u0119\u015b\u0107e5b9bdoctype");

    /**
     * Reads the single root element; addNewCzęśćE creates a new empty one in the document and
     * returns it for filling in.
     */
    CzęśćE getCzęśćE();

    void setCzęśćE(CzęśćE częśćE);

    CzęśćE addNewCzęśćE();

    /**
     * Every method hands CzęśćEDocument.type to the context type loader, so parsed input is bound
     * as this document type. The overloads differ only in input source and in whether XmlOptions
     * are passed; a null option set means loader defaults.
     */
    public static final class Factory {

        public static CzęśćEDocument newInstance() {
            return (CzęśćEDocument) XmlBeans.getContextTypeLoader().newInstance(CzęśćEDocument.type, null);
        }

        public static CzęśćEDocument newInstance(XmlOptions xmlOptions) {
            return (CzęśćEDocument) XmlBeans.getContextTypeLoader().newInstance(CzęśćEDocument.type, xmlOptions);
        }

        /**
         * Treats the string as XML text, not as a file name or URL, and throws XmlException when
         * it cannot be parsed as this document.
         */
        public static CzęśćEDocument parse(String s) throws XmlException {
            return (CzęśćEDocument) XmlBeans.getContextTypeLoader().parse(s, CzęśćEDocument.type, null);
        }

        public static CzęśćEDocument parse(String s, XmlOptions xmlOptions) throws XmlException {
            return (CzęśćEDocument) XmlBeans.getContextTypeLoader().parse(s, CzęśćEDocument.type, xmlOptions);
        }

        public static CzęśćEDocument parse(File file) throws XmlException, IOException {
            return (CzęśćEDocument) XmlBeans.getContextTypeLoader().parse(file, CzęśćEDocument.type, null);
        }

        public static CzęśćEDocument parse(File file, XmlOptions xmlOptions) throws XmlException, IOException {
            return (CzęśćEDocument) XmlBeans.getContextTypeLoader().parse(file, CzęśćEDocument.type, xmlOptions);
        }

        public static CzęśćEDocument parse(URL url) throws XmlException, IOException {
            return (CzęśćEDocument) XmlBeans.getContextTypeLoader().parse(url, CzęśćEDocument.type, null);
        }

        public static CzęśćEDocument parse(URL url, XmlOptions xmlOptions) throws XmlException, IOException {
            return (CzęśćEDocument) XmlBeans.getContextTypeLoader().parse(url, CzęśćEDocument.type, xmlOptions);
        }

        public static CzęśćEDocument parse(InputStream inputStream) throws XmlException, IOException {
            return (CzęśćEDocument) XmlBeans.getContextTypeLoader().parse(inputStream, CzęśćEDocument.type, null);
        }

        public static CzęśćEDocument parse(InputStream inputStream, XmlOptions xmlOptions) throws XmlException, IOException {
            return (CzęśćEDocument) XmlBeans.getContextTypeLoader().parse(inputStream, CzęśćEDocument.type, xmlOptions);
        }

        public static CzęśćEDocument parse(Reader reader) throws XmlException, IOException {
            return (CzęśćEDocument) XmlBeans.getContextTypeLoader().parse(reader, CzęśćEDocument.type, null);
        }

        public static CzęśćEDocument parse(Reader reader, XmlOptions xmlOptions) throws XmlException, IOException {
            return (CzęśćEDocument) XmlBeans.getContextTypeLoader().parse(reader, CzęśćEDocument.type, xmlOptions);
        }

        /**
         * StAX reader input; consumption starts from the reader's current position, so position it
         * before the root element.
         */
        public static CzęśćEDocument parse(XMLStreamReader xMLStreamReader) throws XmlException {
            return (CzęśćEDocument) XmlBeans.getContextTypeLoader().parse(xMLStreamReader, CzęśćEDocument.type, null);
        }

        public static CzęśćEDocument parse(XMLStreamReader xMLStreamReader, XmlOptions xmlOptions) throws XmlException {
            return (CzęśćEDocument) XmlBeans.getContextTypeLoader().parse(xMLStreamReader, CzęśćEDocument.type, xmlOptions);
        }

        public static CzęśćEDocument parse(Node node) throws XmlException {
            return (CzęśćEDocument) XmlBeans.getContextTypeLoader().parse(node, CzęśćEDocument.type, null);
        }

        public static CzęśćEDocument parse(Node node, XmlOptions xmlOptions) throws XmlException {
            return (CzęśćEDocument) XmlBeans.getContextTypeLoader().parse(node, CzęśćEDocument.type, xmlOptions);
        }

        /**
         * Uses the XMLBeans-specific XMLInputStream rather than StAX, so XMLStreamException can
         * surface alongside XmlException.
         */
        public static CzęśćEDocument parse(XMLInputStream xMLInputStream) throws XmlException, XMLStreamException {
            return (CzęśćEDocument) XmlBeans.getContextTypeLoader().parse(xMLInputStream, CzęśćEDocument.type, null);
        }

        public static CzęśćEDocument parse(XMLInputStream xMLInputStream, XmlOptions xmlOptions) throws XmlException, XMLStreamException {
            return (CzęśćEDocument) XmlBeans.getContextTypeLoader().parse(xMLInputStream, CzęśćEDocument.type, xmlOptions);
        }

        /**
         * Wraps the stream so its events are checked against the document type while they are
         * read, instead of building an object tree.
         */
        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xMLInputStream) throws XmlException, XMLStreamException {
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xMLInputStream, CzęśćEDocument.type, null);
        }

        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xMLInputStream, XmlOptions xmlOptions) throws XmlException, XMLStreamException {
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xMLInputStream, CzęśćEDocument.type, xmlOptions);
        }

        /**
         * Private so the static helpers are reached only through the class name.
         */
        private Factory() {}
    }

    public interface CzęśćE extends XmlObject {

        /**
         * Same lazy lookup as the document type, cached in its own ClassLiterals field and
         * resolving the element type's handle instead of the document's.
         */
        public static final SchemaType type = (SchemaType) XmlBeans.typeSystemForClassLoader((ClassLiterals.eClass == null ? (ClassLiterals.eClass = ClassLiterals.classForName("pl.ixranix.alimenty.schema.fundusz20.CzęśćEDocument$CzęśćE")) : ClassLiterals.eClass).getClassLoader(), "schemaorg_apache_xmlbeans.system.s26A44147E6DE320435D4DD857EC5FF75").resolveHandle("cz\u0119\u015b\u0107e7a4belemtype");

        /**
         * The array getter returns the entries in document order; the indexed getter addresses the
         * same sequence, and its valid range is 0 to sizeOfWykonanieMiesięczneArray() minus one.
         */
        CzęśćE.WykonanieMiesięczne[] getWykonanieMiesięczneArray();

        CzęśćE.WykonanieMiesięczne getWykonanieMiesięczneArray(int i);

        int sizeOfWykonanieMiesięczneArray();

        /**
         * The array form replaces the whole sequence in one call; the indexed form overwrites a
         * single existing entry.
         */
        void setWykonanieMiesięczneArray(CzęśćE.WykonanieMiesięczne[] wykonanieMiesięczneArray);

        void setWykonanieMiesięczneArray(int i, CzęśćE.WykonanieMiesięczne wykonanieMiesięczne);

        /**
         * insertNew places an empty entry at index i and moves later entries one place on; addNew
         * appends at the end. Both return the live entry so its Pozycja and Składniki can be set
         * in place.
         */
        CzęśćE.WykonanieMiesięczne insertNewWykonanieMiesięczne(int i);

        CzęśćE.WykonanieMiesięczne addNewWykonanieMiesięczne();

        void removeWykonanieMiesięczne(int i);

        /**
         * getOpis returns plain Java text. xgetOpis returns the typed XmlString node, which keeps
         * schema type information and allows validation.
         */
        String getOpis();

        XmlString xgetOpis();

        void setOpis(String s);

        void xsetOpis(XmlString xmlstring);

        /**
         * Only creation methods exist here, because this element type is reached from the document
         * rather than parsed on its own.
         */
        public static final class Factory {

            public static CzęśćE newInstance() {
                return (CzęśćE) XmlBeans.getContextTypeLoader().newInstance(CzęśćE.type, null);
            }

            public static CzęśćE newInstance(XmlOptions xmlOptions) {
                return (CzęśćE) XmlBeans.getContextTypeLoader().newInstance(CzęśćE.type, xmlOptions);
            }

            private Factory() {}
        }

        /**
         * Inherits further members from LiczbaLubObsada, so setting Pozycja and Składniki alone
         * may not fill the whole entry.
         */
        public interface WykonanieMiesięczne extends LiczbaLubObsada {

            public static final SchemaType type = (SchemaType) XmlBeans.typeSystemForClassLoader((ClassLiterals.wykonanieClass == null ? (ClassLiterals.wykonanieClass = ClassLiterals.classForName("pl.ixranix.alimenty.schema.fundusz20.CzęśćEDocument$CzęśćE$WykonanieMiesięczne")) : ClassLiterals.wykonanieClass).getClassLoader(), "schemaorg_apache_xmlbeans.system.s26A44147E6DE320435D4DD857EC5FF75").resolveHandle("wykonaniemiesi\u0119czneeedbelemtype");

            /**
             * getPozycja maps the attribute text to a shared Enum instance. xgetPozycja returns
             * the typed ID node, and the matching setters take the same two forms.
             */
            CzęśćE.WykonanieMiesięczne.Pozycja.Enum getPozycja();

            CzęśćE.WykonanieMiesięczne.Pozycja xgetPozycja();

            void setPozycja(CzęśćE.WykonanieMiesięczne.Pozycja.Enum pozycjaEnum);

            void xsetPozycja(CzęśćE.WykonanieMiesięczne.Pozycja pozycja);

            /**
             * Because the value is an IDREFS list, each item must match an ID value elsewhere in
             * the same document, such as another entry's Pozycja, for the document to validate.
             */
            List getSkładniki();

            XmlIDREFS xgetSkładniki();

            /**
             * Składniki can be absent. isSetSkładniki tests whether the attribute is present, and
             * unsetSkładniki removes it rather than leaving an empty list.
             */
            boolean isSetSkładniki();

            void setSkładniki(List list);

            void xsetSkładniki(XmlIDREFS xmlidrefs);

            void unsetSkładniki();

            public static final class Factory {

                public static CzęśćE.WykonanieMiesięczne newInstance() {
                    return (CzęśćE.WykonanieMiesięczne) XmlBeans.getContextTypeLoader().newInstance(CzęśćE.WykonanieMiesięczne.type, null);
                }

                public static CzęśćE.WykonanieMiesięczne newInstance(XmlOptions xmlOptions) {
                    return (CzęśćE.WykonanieMiesięczne) XmlBeans.getContextTypeLoader().newInstance(CzęśćE.WykonanieMiesięczne.type, xmlOptions);
                }

                private Factory() {}
            }

            /**
             * Extends XmlID, so under XML Schema rules each Pozycja value may appear only once per
             * document. Two entries with the same position, for example both E_4, would fail
             * validation.
             */
            public interface Pozycja extends XmlID {

                public static final SchemaType type = (SchemaType) XmlBeans.typeSystemForClassLoader((ClassLiterals.pozycjaClass == null ? (ClassLiterals.pozycjaClass = ClassLiterals.classForName("pl.ixranix.alimenty.schema.fundusz20.CzęśćEDocument$CzęśćE$WykonanieMiesięczne$Pozycja")) : ClassLiterals.pozycjaClass).getClassLoader(), "schemaorg_apache_xmlbeans.system.s26A44147E6DE320435D4DD857EC5FF75").resolveHandle("pozycja0177attrtype");
                /**
                 * These constants call Enum.forString. Initialising this interface therefore
                 * initialises Enum and builds its table first, so each constant is the same
                 * instance the table holds.
                 */
                CzęśćE.WykonanieMiesięczne.Pozycja.Enum E_1 = CzęśćE.WykonanieMiesięczne.Pozycja.Enum.forString("E_1");
                CzęśćE.WykonanieMiesięczne.Pozycja.Enum E_1_1 = CzęśćE.WykonanieMiesięczne.Pozycja.Enum.forString("E_1.1");
                CzęśćE.WykonanieMiesięczne.Pozycja.Enum E_2 = CzęśćE.WykonanieMiesięczne.Pozycja.Enum.forString("E_2");
                CzęśćE.WykonanieMiesięczne.Pozycja.Enum E_3 = CzęśćE.WykonanieMiesięczne.Pozycja.Enum.forString("E_3");
                CzęśćE.WykonanieMiesięczne.Pozycja.Enum E_4 = CzęśćE.WykonanieMiesięczne.Pozycja.Enum.forString("E_4");
                CzęśćE.WykonanieMiesięczne.Pozycja.Enum E_4_1 = CzęśćE.WykonanieMiesięczne.Pozycja.Enum.forString("E_4.1");
                CzęśćE.WykonanieMiesięczne.Pozycja.Enum E_4_2 = CzęśćE.WykonanieMiesięczne.Pozycja.Enum.forString("E_4.2");
                CzęśćE.WykonanieMiesięczne.Pozycja.Enum E_4_3 = CzęśćE.WykonanieMiesięczne.Pozycja.Enum.forString("E_4.3");
                CzęśćE.WykonanieMiesięczne.Pozycja.Enum E_4_4 = CzęśćE.WykonanieMiesięczne.Pozycja.Enum.forString("E_4.4");
                CzęśćE.WykonanieMiesięczne.Pozycja.Enum E_5 = CzęśćE.WykonanieMiesięczne.Pozycja.Enum.forString("E_5");
                CzęśćE.WykonanieMiesięczne.Pozycja.Enum E_5_1 = CzęśćE.WykonanieMiesięczne.Pozycja.Enum.forString("E_5.1");
                CzęśćE.WykonanieMiesięczne.Pozycja.Enum E_5_2 = CzęśćE.WykonanieMiesięczne.Pozycja.Enum.forString("E_5.2");
                CzęśćE.WykonanieMiesięczne.Pozycja.Enum E_6 = CzęśćE.WykonanieMiesięczne.Pozycja.Enum.forString("E_6");
                CzęśćE.WykonanieMiesięczne.Pozycja.Enum E_6_1 = CzęśćE.WykonanieMiesięczne.Pozycja.Enum.forString("E_6.1");
                CzęśćE.WykonanieMiesięczne.Pozycja.Enum E_6_2 = CzęśćE.WykonanieMiesięczne.Pozycja.Enum.forString("E_6.2");
                CzęśćE.WykonanieMiesięczne.Pozycja.Enum E_6_3 = CzęśćE.WykonanieMiesięczne.Pozycja.Enum.forString("E_6.3");
                /**
                 * Public copies of the codes in Enum, in the same order starting at 1. E_1.1 gets
                 * 2, so a code is a sequence number, not a reading of the label. Changing either
                 * list alone breaks switch statements that compare enumValue().intValue() with
                 * these.
                 */
                int INT_E_1 = 1;
                int INT_E_1_1 = 2;
                int INT_E_2 = 3;
                int INT_E_3 = 4;
                int INT_E_4 = 5;
                int INT_E_4_1 = 6;
                int INT_E_4_2 = 7;
                int INT_E_4_3 = 8;
                int INT_E_4_4 = 9;
                int INT_E_5 = 10;
                int INT_E_5_1 = 11;
                int INT_E_5_2 = 12;
                int INT_E_6 = 13;
                int INT_E_6_1 = 14;
                int INT_E_6_2 = 15;
                int INT_E_6_3 = 16;

                /**
                 * enumValue returns the shared instance for the current text; set replaces the
                 * value with another instance's string.
                 */
                StringEnumAbstractBase enumValue();

                void set(StringEnumAbstractBase stringenumabstractbase);

                public static final class Factory {

                    /**
                     * Converts an arbitrary object through the schema type itself, so the same
                     * value restrictions apply as when parsing.
                     */
                    public static CzęśćE.WykonanieMiesięczne.Pozycja newValue(Object object) {
                        return (CzęśćE.WykonanieMiesięczne.Pozycja) CzęśćE.WykonanieMiesięczne.Pozycja.type.newValue(object);
                    }

                    public static CzęśćE.WykonanieMiesięczne.Pozycja newInstance() {
                        return (CzęśćE.WykonanieMiesięczne.Pozycja) XmlBeans.getContextTypeLoader().newInstance(CzęśćE.WykonanieMiesięczne.Pozycja.type, null);
                    }

                    public static CzęśćE.WykonanieMiesięczne.Pozycja newInstance(XmlOptions xmlOptions) {
                        return (CzęśćE.WykonanieMiesięczne.Pozycja) XmlBeans.getContextTypeLoader().newInstance(CzęśćE.WykonanieMiesięczne.Pozycja.type, xmlOptions);
                    }

                    private Factory() {}
                }

                /**
                 * Instances exist only through the table below, since the constructor is private.
                 * Equality can therefore be tested with == both here and in the constants of
                 * Pozycja.
                 */
                public static final class Enum extends StringEnumAbstractBase {

                    /**
                     * Package-private code values, kept equal to the public INT_ fields of Pozycja
                     * and used to build the table entries.
                     */
                    static final int INT_E_1 = 1;
                    static final int INT_E_1_1 = 2;
                    static final int INT_E_2 = 3;
                    static final int INT_E_3 = 4;
                    static final int INT_E_4 = 5;
                    static final int INT_E_4_1 = 6;
                    static final int INT_E_4_2 = 7;
                    static final int INT_E_4_3 = 8;
                    static final int INT_E_4_4 = 9;
                    static final int INT_E_5 = 10;
                    static final int INT_E_5_1 = 11;
                    static final int INT_E_5_2 = 12;
                    static final int INT_E_6 = 13;
                    static final int INT_E_6_1 = 14;
                    static final int INT_E_6_2 = 15;
                    static final int INT_E_6_3 = 16;
                    /**
                     * Pairs each allowed string with its code, sixteen entries in all. Both
                     * lookups below read from it, so a new position needs an entry here, a
                     * matching pair of constants and an updated schema.
                     */
                    public static final StringEnumAbstractBase.Table table = new StringEnumAbstractBase.Table(new CzęśćE.WykonanieMiesięczne.Pozycja.Enum[] { new CzęśćE.WykonanieMiesięczne.Pozycja.Enum("E_1", INT_E_1), new CzęśćE.WykonanieMiesięczne.Pozycja.Enum("E_1.1", INT_E_1_1), new CzęśćE.WykonanieMiesięczne.Pozycja.Enum("E_2", INT_E_2), new CzęśćE.WykonanieMiesięczne.Pozycja.Enum("E_3", INT_E_3), new CzęśćE.WykonanieMiesięczne.Pozycja.Enum("E_4", INT_E_4), new CzęśćE.WykonanieMiesięczne.Pozycja.Enum("E_4.1", INT_E_4_1), new CzęśćE.WykonanieMiesięczne.Pozycja.Enum("E_4.2", INT_E_4_2), new CzęśćE.WykonanieMiesięczne.Pozycja.Enum("E_4.3", INT_E_4_3), new CzęśćE.WykonanieMiesięczne.Pozycja.Enum("E_4.4", INT_E_4_4), new CzęśćE.WykonanieMiesięczne.Pozycja.Enum("E_5", INT_E_5), new CzęśćE.WykonanieMiesięczne.Pozycja.Enum("E_5.1", INT_E_5_1), new CzęśćE.WykonanieMiesięczne.Pozycja.Enum("E_5.2", INT_E_5_2), new CzęśćE.WykonanieMiesięczne.Pozycja.Enum("E_6", INT_E_6), new CzęśćE.WykonanieMiesięczne.Pozycja.Enum("E_6.1", INT_E_6_1), new CzęśćE.WykonanieMiesięczne.Pozycja.Enum("E_6.2", INT_E_6_2), new CzęśćE.WykonanieMiesięczne.Pozycja.Enum("E_6.3", INT_E_6_3)});
                    private static final long serialVersionUID = 1L;

                    /**
                     * Looks up by exact string, case and dots included, so "E_4.1" matches E_4_1
                     * but "E_4_1" does not.
                     */
                    public static CzęśćE.WykonanieMiesięczne.Pozycja.Enum forString(String s) {
                        return (CzęśćE.WykonanieMiesięczne.Pozycja.Enum) CzęśćE.WykonanieMiesięczne.Pozycja.Enum.table.forString(s);
                    }

                    /**
                     * Reverse lookup by code; for example forInt(6) gives the entry registered
                     * with INT_E_4_1, the string "E_4.1".
                     */
                    public static CzęśćE.WykonanieMiesięczne.Pozycja.Enum forInt(int i) {
                        return (CzęśćE.WykonanieMiesięczne.Pozycja.Enum) CzęśćE.WykonanieMiesięczne.Pozycja.Enum.table.forInt(i);
                    }

                    /**
                     * Stores the string and code in the base class, which supplies toString and
                     * intValue.
                     */
                    private Enum(String s, int i) {
                        super(s, i);
                    }

                    /**
                     * Java serialization calls this after reading an instance. Looking the code up
                     * again returns the canonical table entry instead of a copy, so == comparisons
                     * still hold after deserialisation.
                     */
                    private Object readResolve() {
                        return forInt(this.intValue());
                    }
                }
            }
        }
    }
}
