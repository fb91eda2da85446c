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

public interface Czu119u15bu107EDocument extends XmlObject {

    /**
     * Resolved once, when the interface is initialised. The type system is found through the class
     * loader of the named class, whose Class object is cached in ClassLiterals. Every factory
     * method below passes this handle, so instances are built and checked against this schema
     * type.
     */
    public static final SchemaType type = (SchemaType) XmlBeans.typeSystemForClassLoader((ClassLiterals.documentClass == null ? (ClassLiterals.documentClass = ClassLiterals.classForName("pl.ixranix.alimenty.schema.fundusz20.CzęśćEDocument")) : ClassLiterals.documentClass).getClassLoader(), "schemaorg_apache_xmlbeans.system.s26A44147E6DE320435D4DD857EC5FF75").resolveHandle("cz\u0119\u015b\u0107e5b9bdoctype");

    /**
     * Accessors for the document's single root element.
     */
    Czu119u15bu107E getCzęśćE();

    void setCzęśćE(Czu119u15bu107E częśćE);

    Czu119u15bu107E addNewCzęśćE();

    public static final class Factory {

        /**
         * Returns an empty document with no root element until setCzęśćE or addNewCzęśćE is
         * called.
         */
        public static Czu119u15bu107EDocument newInstance() {
            return (Czu119u15bu107EDocument) XmlBeans.getContextTypeLoader().newInstance(Czu119u15bu107EDocument.type, (XmlOptions) null);
        }

        public static Czu119u15bu107EDocument newInstance(XmlOptions xmlOptions) {
            return (Czu119u15bu107EDocument) XmlBeans.getContextTypeLoader().newInstance(Czu119u15bu107EDocument.type, xmlOptions);
        }

        /**
         * A null XmlOptions means default options. The result is cast to this type, so a root
         * element that does not fit this schema type fails in the loader with XmlException, not
         * with a ClassCastException.
         */
        public static Czu119u15bu107EDocument parse(String s) throws XmlException {
            return (Czu119u15bu107EDocument) XmlBeans.getContextTypeLoader().parse(s, Czu119u15bu107EDocument.type, (XmlOptions) null);
        }

        public static Czu119u15bu107EDocument parse(String s, XmlOptions xmlOptions) throws XmlException {
            return (Czu119u15bu107EDocument) XmlBeans.getContextTypeLoader().parse(s, Czu119u15bu107EDocument.type, xmlOptions);
        }

        public static Czu119u15bu107EDocument parse(File file) throws XmlException, IOException {
            return (Czu119u15bu107EDocument) XmlBeans.getContextTypeLoader().parse(file, Czu119u15bu107EDocument.type, (XmlOptions) null);
        }

        public static Czu119u15bu107EDocument parse(File file, XmlOptions xmlOptions) throws XmlException, IOException {
            return (Czu119u15bu107EDocument) XmlBeans.getContextTypeLoader().parse(file, Czu119u15bu107EDocument.type, xmlOptions);
        }

        public static Czu119u15bu107EDocument parse(URL url) throws XmlException, IOException {
            return (Czu119u15bu107EDocument) XmlBeans.getContextTypeLoader().parse(url, Czu119u15bu107EDocument.type, (XmlOptions) null);
        }

        public static Czu119u15bu107EDocument parse(URL url, XmlOptions xmlOptions) throws XmlException, IOException {
            return (Czu119u15bu107EDocument) XmlBeans.getContextTypeLoader().parse(url, Czu119u15bu107EDocument.type, xmlOptions);
        }

        public static Czu119u15bu107EDocument parse(InputStream inputStream) throws XmlException, IOException {
            return (Czu119u15bu107EDocument) XmlBeans.getContextTypeLoader().parse(inputStream, Czu119u15bu107EDocument.type, (XmlOptions) null);
        }

        public static Czu119u15bu107EDocument parse(InputStream inputStream, XmlOptions xmlOptions) throws XmlException, IOException {
            return (Czu119u15bu107EDocument) XmlBeans.getContextTypeLoader().parse(inputStream, Czu119u15bu107EDocument.type, xmlOptions);
        }

        public static Czu119u15bu107EDocument parse(Reader reader) throws XmlException, IOException {
            return (Czu119u15bu107EDocument) XmlBeans.getContextTypeLoader().parse(reader, Czu119u15bu107EDocument.type, (XmlOptions) null);
        }

        public static Czu119u15bu107EDocument parse(Reader reader, XmlOptions xmlOptions) throws XmlException, IOException {
            return (Czu119u15bu107EDocument) XmlBeans.getContextTypeLoader().parse(reader, Czu119u15bu107EDocument.type, xmlOptions);
        }

        public static Czu119u15bu107EDocument parse(XMLStreamReader xMLStreamReader) throws XmlException {
            return (Czu119u15bu107EDocument) XmlBeans.getContextTypeLoader().parse(xMLStreamReader, Czu119u15bu107EDocument.type, (XmlOptions) null);
        }

        public static Czu119u15bu107EDocument parse(XMLStreamReader xMLStreamReader, XmlOptions xmlOptions) throws XmlException {
            return (Czu119u15bu107EDocument) XmlBeans.getContextTypeLoader().parse(xMLStreamReader, Czu119u15bu107EDocument.type, xmlOptions);
        }

        public static Czu119u15bu107EDocument parse(Node node) throws XmlException {
            return (Czu119u15bu107EDocument) XmlBeans.getContextTypeLoader().parse(node, Czu119u15bu107EDocument.type, (XmlOptions) null);
        }

        public static Czu119u15bu107EDocument parse(Node node, XmlOptions xmlOptions) throws XmlException {
            return (Czu119u15bu107EDocument) XmlBeans.getContextTypeLoader().parse(node, Czu119u15bu107EDocument.type, xmlOptions);
        }

        public static Czu119u15bu107EDocument parse(XMLInputStream xMLInputStream) throws XmlException, XMLStreamException {
            return (Czu119u15bu107EDocument) XmlBeans.getContextTypeLoader().parse(xMLInputStream, Czu119u15bu107EDocument.type, (XmlOptions) null);
        }

        public static Czu119u15bu107EDocument parse(XMLInputStream xMLInputStream, XmlOptions xmlOptions) throws XmlException, XMLStreamException {
            return (Czu119u15bu107EDocument) XmlBeans.getContextTypeLoader().parse(xMLInputStream, Czu119u15bu107EDocument.type, xmlOptions);
        }

        /**
         * Wraps the stream so that events are checked against this document type while they are
         * read.
         */
        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xMLInputStream) throws XmlException, XMLStreamException {
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xMLInputStream, Czu119u15bu107EDocument.type, (XmlOptions) null);
        }

        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xMLInputStream, XmlOptions xmlOptions) throws XmlException, XMLStreamException {
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xMLInputStream, Czu119u15bu107EDocument.type, xmlOptions);
        }

        /**
         * Holds static factory methods only and is never instantiated.
         */
        private Factory() {}
    }

    /**
     * Element type of the root. It holds a repeated WykonanieMiesięczne list and an Opis text.
     */
    public interface Czu119u15bu107E extends XmlObject {

        public static final SchemaType type = (SchemaType) XmlBeans.typeSystemForClassLoader((ClassLiterals.eClass == null ? (ClassLiterals.eClass = ClassLiterals.classForName("pl.ixranix.alimenty.schema.fundusz20.CzęśćEDocument$CzęśćE")) : ClassLiterals.eClass).getClassLoader(), "schemaorg_apache_xmlbeans.system.s26A44147E6DE320435D4DD857EC5FF75").resolveHandle("cz\u0119\u015b\u0107e7a4belemtype");

        Czu119u15bu107E.WykonanieMiesiu119czne[] getWykonanieMiesięczneArray();

        /**
         * The index runs from 0 to sizeOfWykonanieMiesięczneArray() - 1.
         */
        Czu119u15bu107E.WykonanieMiesiu119czne getWykonanieMiesięczneArray(int i);

        int sizeOfWykonanieMiesięczneArray();

        /**
         * Replaces the whole list with the given array's elements, in array order.
         */
        void setWykonanieMiesięczneArray(Czu119u15bu107E.WykonanieMiesiu119czne[] wykonanieMiesięczneArray);

        void setWykonanieMiesięczneArray(int i, Czu119u15bu107E.WykonanieMiesiu119czne wykonanieMiesięczne);

        /**
         * Inserts a new empty entry at index i and shifts the existing entries from i onward up by
         * one.
         */
        Czu119u15bu107E.WykonanieMiesiu119czne insertNewWykonanieMiesięczne(int i);

        Czu119u15bu107E.WykonanieMiesiu119czne addNewWykonanieMiesięczne();

        /**
         * Later entries shift down by one, so indexes taken before the call become stale.
         */
        void removeWykonanieMiesięczne(int i);

        String getOpis();

        /**
         * The x-variants work with the schema-typed XmlString. The plain variants convert to and
         * from java.lang.String.
         */
        XmlString xgetOpis();

        void setOpis(String s);

        void xsetOpis(XmlString xmlstring);

        public static final class Factory {

            public static Czu119u15bu107E newInstance() {
                return (Czu119u15bu107E) XmlBeans.getContextTypeLoader().newInstance(Czu119u15bu107E.type, (XmlOptions) null);
            }

            public static Czu119u15bu107E newInstance(XmlOptions xmlOptions) {
                return (Czu119u15bu107E) XmlBeans.getContextTypeLoader().newInstance(Czu119u15bu107E.type, xmlOptions);
            }

            private Factory() {}
        }

        /**
         * Also carries the members inherited from LiczbaLubObsada.
         */
        public interface WykonanieMiesiu119czne extends LiczbaLubObsada {

            public static final SchemaType type = (SchemaType) XmlBeans.typeSystemForClassLoader((ClassLiterals.wykonanieClass == null ? (ClassLiterals.wykonanieClass = ClassLiterals.classForName("pl.ixranix.alimenty.schema.fundusz20.CzęśćEDocument$CzęśćE$WykonanieMiesięczne")) : ClassLiterals.wykonanieClass).getClassLoader(), "schemaorg_apache_xmlbeans.system.s26A44147E6DE320435D4DD857EC5FF75").resolveHandle("wykonaniemiesi\u0119czneeedbelemtype");

            Czu119u15bu107E.WykonanieMiesiu119czne.Pozycja.Enum getPozycja();

            Czu119u15bu107E.WykonanieMiesiu119czne.Pozycja xgetPozycja();

            void setPozycja(Czu119u15bu107E.WykonanieMiesiu119czne.Pozycja.Enum pozycjaEnum);

            void xsetPozycja(Czu119u15bu107E.WykonanieMiesiu119czne.Pozycja pozycja);

            /**
             * Raw List of the ID strings in the Składniki attribute. The attribute is optional, so
             * check isSetSkładniki() first.
             */
            List getSkładniki();

            /**
             * Each IDREF must match an xs:ID in the same document, such as another entry's Pozycja
             * value; validation enforces this.
             */
            XmlIDREFS xgetSkładniki();

            boolean isSetSkładniki();

            void setSkładniki(List list);

            void xsetSkładniki(XmlIDREFS xmlidrefs);

            /**
             * Removes the attribute entirely, which is not the same as setting an empty list.
             */
            void unsetSkładniki();

            public static final class Factory {

                public static Czu119u15bu107E.WykonanieMiesiu119czne newInstance() {
                    return (Czu119u15bu107E.WykonanieMiesiu119czne) XmlBeans.getContextTypeLoader().newInstance(Czu119u15bu107E.WykonanieMiesiu119czne.type, (XmlOptions) null);
                }

                public static Czu119u15bu107E.WykonanieMiesiu119czne newInstance(XmlOptions xmlOptions) {
                    return (Czu119u15bu107E.WykonanieMiesiu119czne) XmlBeans.getContextTypeLoader().newInstance(Czu119u15bu107E.WykonanieMiesiu119czne.type, xmlOptions);
                }

                private Factory() {}
            }

            /**
             * Pozycja is an xs:ID, so under validation each value may appear at most once per
             * document. It is also limited to the 16 strings below.
             */
            public interface Pozycja extends XmlID {

                public static final SchemaType type = (SchemaType) XmlBeans.typeSystemForClassLoader((ClassLiterals.pozycjaClass == null ? (ClassLiterals.pozycjaClass = ClassLiterals.classForName("pl.ixranix.alimenty.schema.fundusz20.CzęśćEDocument$CzęśćE$WykonanieMiesięczne$Pozycja")) : ClassLiterals.pozycjaClass).getClassLoader(), "schemaorg_apache_xmlbeans.system.s26A44147E6DE320435D4DD857EC5FF75").resolveHandle("pozycja0177attrtype");
                /**
                 * The XML strings use dots ("E_4.2") where the constant names use underscores
                 * (E_4_2).
                 */
                Czu119u15bu107E.WykonanieMiesiu119czne.Pozycja.Enum E_1 = Czu119u15bu107E.WykonanieMiesiu119czne.Pozycja.Enum.forString("E_1");
                Czu119u15bu107E.WykonanieMiesiu119czne.Pozycja.Enum E_1_1 = Czu119u15bu107E.WykonanieMiesiu119czne.Pozycja.Enum.forString("E_1.1");
                Czu119u15bu107E.WykonanieMiesiu119czne.Pozycja.Enum E_2 = Czu119u15bu107E.WykonanieMiesiu119czne.Pozycja.Enum.forString("E_2");
                Czu119u15bu107E.WykonanieMiesiu119czne.Pozycja.Enum E_3 = Czu119u15bu107E.WykonanieMiesiu119czne.Pozycja.Enum.forString("E_3");
                Czu119u15bu107E.WykonanieMiesiu119czne.Pozycja.Enum E_4 = Czu119u15bu107E.WykonanieMiesiu119czne.Pozycja.Enum.forString("E_4");
                Czu119u15bu107E.WykonanieMiesiu119czne.Pozycja.Enum E_4_1 = Czu119u15bu107E.WykonanieMiesiu119czne.Pozycja.Enum.forString("E_4.1");
                Czu119u15bu107E.WykonanieMiesiu119czne.Pozycja.Enum E_4_2 = Czu119u15bu107E.WykonanieMiesiu119czne.Pozycja.Enum.forString("E_4.2");
                Czu119u15bu107E.WykonanieMiesiu119czne.Pozycja.Enum E_4_3 = Czu119u15bu107E.WykonanieMiesiu119czne.Pozycja.Enum.forString("E_4.3");
                Czu119u15bu107E.WykonanieMiesiu119czne.Pozycja.Enum E_4_4 = Czu119u15bu107E.WykonanieMiesiu119czne.Pozycja.Enum.forString("E_4.4");
                Czu119u15bu107E.WykonanieMiesiu119czne.Pozycja.Enum E_5 = Czu119u15bu107E.WykonanieMiesiu119czne.Pozycja.Enum.forString("E_5");
                Czu119u15bu107E.WykonanieMiesiu119czne.Pozycja.Enum E_5_1 = Czu119u15bu107E.WykonanieMiesiu119czne.Pozycja.Enum.forString("E_5.1");
                Czu119u15bu107E.WykonanieMiesiu119czne.Pozycja.Enum E_5_2 = Czu119u15bu107E.WykonanieMiesiu119czne.Pozycja.Enum.forString("E_5.2");
                Czu119u15bu107E.WykonanieMiesiu119czne.Pozycja.Enum E_6 = Czu119u15bu107E.WykonanieMiesiu119czne.Pozycja.Enum.forString("E_6");
                Czu119u15bu107E.WykonanieMiesiu119czne.Pozycja.Enum E_6_1 = Czu119u15bu107E.WykonanieMiesiu119czne.Pozycja.Enum.forString("E_6.1");
                Czu119u15bu107E.WykonanieMiesiu119czne.Pozycja.Enum E_6_2 = Czu119u15bu107E.WykonanieMiesiu119czne.Pozycja.Enum.forString("E_6.2");
                Czu119u15bu107E.WykonanieMiesiu119czne.Pozycja.Enum E_6_3 = Czu119u15bu107E.WykonanieMiesiu119czne.Pozycja.Enum.forString("E_6.3");
                /**
                 * Copies of Enum's INT_ codes for switching on enumValue().intValue(). They run
                 * 1..16 in declaration order and must stay equal to Enum's codes and to the table
                 * entries.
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
                 * Returns the shared Enum constant for the current value, for comparison with ==.
                 */
                StringEnumAbstractBase enumValue();

                void set(StringEnumAbstractBase stringenumabstractbase);

                public static final class Factory {

                    /**
                     * Builds a value of this type from an object such as the string "E_5.1".
                     */
                    public static Czu119u15bu107E.WykonanieMiesiu119czne.Pozycja newValue(Object object) {
                        return (Czu119u15bu107E.WykonanieMiesiu119czne.Pozycja) Czu119u15bu107E.WykonanieMiesiu119czne.Pozycja.type.newValue(object);
                    }

                    public static Czu119u15bu107E.WykonanieMiesiu119czne.Pozycja newInstance() {
                        return (Czu119u15bu107E.WykonanieMiesiu119czne.Pozycja) XmlBeans.getContextTypeLoader().newInstance(Czu119u15bu107E.WykonanieMiesiu119czne.Pozycja.type, (XmlOptions) null);
                    }

                    public static Czu119u15bu107E.WykonanieMiesiu119czne.Pozycja newInstance(XmlOptions xmlOptions) {
                        return (Czu119u15bu107E.WykonanieMiesiu119czne.Pozycja) XmlBeans.getContextTypeLoader().newInstance(Czu119u15bu107E.WykonanieMiesiu119czne.Pozycja.type, xmlOptions);
                    }

                    private Factory() {}
                }

                /**
                 * Closed set of Pozycja values. Each constant is created once in table, and
                 * lookups return those same instances.
                 */
                public static final class Enum extends StringEnumAbstractBase {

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
                     * Each entry pairs an XML string with its INT_ code. For example, "E_4.2" maps
                     * to 7 and "E_6.3" maps to 16. Adding a value means updating this array, both
                     * INT_ lists and the constants above together.
                     */
                    public static final StringEnumAbstractBase.Table table = new StringEnumAbstractBase.Table(new Czu119u15bu107E.WykonanieMiesiu119czne.Pozycja.Enum[] { new Czu119u15bu107E.WykonanieMiesiu119czne.Pozycja.Enum("E_1", 1), new Czu119u15bu107E.WykonanieMiesiu119czne.Pozycja.Enum("E_1.1", 2), new Czu119u15bu107E.WykonanieMiesiu119czne.Pozycja.Enum("E_2", 3), new Czu119u15bu107E.WykonanieMiesiu119czne.Pozycja.Enum("E_3", 4), new Czu119u15bu107E.WykonanieMiesiu119czne.Pozycja.Enum("E_4", 5), new Czu119u15bu107E.WykonanieMiesiu119czne.Pozycja.Enum("E_4.1", 6), new Czu119u15bu107E.WykonanieMiesiu119czne.Pozycja.Enum("E_4.2", 7), new Czu119u15bu107E.WykonanieMiesiu119czne.Pozycja.Enum("E_4.3", 8), new Czu119u15bu107E.WykonanieMiesiu119czne.Pozycja.Enum("E_4.4", 9), new Czu119u15bu107E.WykonanieMiesiu119czne.Pozycja.Enum("E_5", 10), new Czu119u15bu107E.WykonanieMiesiu119czne.Pozycja.Enum("E_5.1", 11), new Czu119u15bu107E.WykonanieMiesiu119czne.Pozycja.Enum("E_5.2", 12), new Czu119u15bu107E.WykonanieMiesiu119czne.Pozycja.Enum("E_6", 13), new Czu119u15bu107E.WykonanieMiesiu119czne.Pozycja.Enum("E_6.1", 14), new Czu119u15bu107E.WykonanieMiesiu119czne.Pozycja.Enum("E_6.2", 15), new Czu119u15bu107E.WykonanieMiesiu119czne.Pozycja.Enum("E_6.3", 16)});
                    private static final long serialVersionUID = 1L;

                    /**
                     * Exact-match lookup: "E_4_2" or "e_4.2" finds no entry, and the result is
                     * null.
                     */
                    public static Czu119u15bu107E.WykonanieMiesiu119czne.Pozycja.Enum forString(String s) {
                        return (Czu119u15bu107E.WykonanieMiesiu119czne.Pozycja.Enum) Czu119u15bu107E.WykonanieMiesiu119czne.Pozycja.Enum.table.forString(s);
                    }

                    /**
                     * Looks up the constant by its INT_ code in the same table.
                     */
                    public static Czu119u15bu107E.WykonanieMiesiu119czne.Pozycja.Enum forInt(int i) {
                        return (Czu119u15bu107E.WykonanieMiesiu119czne.Pozycja.Enum) Czu119u15bu107E.WykonanieMiesiu119czne.Pozycja.Enum.table.forInt(i);
                    }

                    private Enum(String s, int i) {
                        super(s, i);
                    }

                    /**
                     * Deserialization would otherwise make a second copy. Mapping back through the
                     * code keeps each constant a single instance, so == comparisons still hold.
                     */
                    private Object readResolve() {
                        return forInt(this.intValue());
                    }
                }
            }
        }
    }
}
