/*
 * Binds an XML document, whose root element holds a Rok year plus optional Miesiąc and Kwartał
 * values, to typed Java objects through XmlBeans. Each nested interface publishes a static
 * SchemaType resolved from one compiled type system. The Factory classes pass that type to the
 * context type loader to create or parse instances. ZaOkres reads and writes its children either
 * as Java values (Calendar, Enum) or, through the x-prefixed methods, as XmlBeans wrappers. The
 * two Enum classes hold fixed string-to-int tables, so values can be compared by identity and
 * switched on by int code.
 */
package pl.ixranix.alimenty.schema.fundusz20;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.net.URL;
import java.util.Calendar;

import javax.xml.stream.XMLStreamReader;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.StringEnumAbstractBase;
import org.apache.xmlbeans.XmlBeans;
import org.apache.xmlbeans.XmlException;
import org.apache.xmlbeans.XmlGYear;
import org.apache.xmlbeans.XmlObject;
import org.apache.xmlbeans.XmlOptions;
import org.apache.xmlbeans.XmlToken;
import org.apache.xmlbeans.xml.stream.XMLInputStream;
import org.apache.xmlbeans.xml.stream.XMLStreamException;
import org.w3c.dom.Node;

/**
 * Document-level wrapper: the single ZaOkres element is read with getZaOkres, replaced with
 * setZaOkres or created empty with addNewZaOkres.
 */
public interface ZaOkresDocument extends XmlObject {

    /**
     * Resolved when the interface is first initialized. If the cached class in
     * ZaOkresDocumentHelper is still null, it is loaded with Class.forName and stored. Its class
     * loader then locates the compiled type system by name, and resolveHandle picks this document
     * type out of it. If the class is missing, loadClass reports it as NoClassDefFoundError.
     */
    public static final SchemaType type =
            (SchemaType) XmlBeans.typeSystemForClassLoader((ZaOkresDocumentHelper.classZaOkresDocument ==  null ? (ZaOkresDocumentHelper.classZaOkresDocument = ZaOkresDocumentHelper.loadClass("pl.ixranix.alimenty.schema.fundusz20.ZaOkresDocument")) : ZaOkresDocumentHelper.classZaOkresDocument).getClassLoader(), "schemaorg_apache_xmlbeans.system.s26A44147E6DE320435D4DD857EC5FF75")
            .resolveHandle("zaokres5ab7doctype");

    ZaOkresDocument.ZaOkres getZaOkres();

    void setZaOkres(ZaOkresDocument.ZaOkres zaOkres);

    /**
     * Creates an empty ZaOkres under the document and returns it, so its children are filled in on
     * the returned object rather than built separately.
     */
    ZaOkresDocument.ZaOkres addNewZaOkres();

    /**
     * Every method here delegates to the thread's context type loader with ZaOkresDocument.type.
     * The one-argument overloads pass null options, which means default behaviour.
     */
    public static final class Factory {
        /**
         * Creates an empty document of this type that does not yet hold a ZaOkres element.
         */
        public static ZaOkresDocument newInstance() {
            return (ZaOkresDocument) XmlBeans.getContextTypeLoader()
                    .newInstance(ZaOkresDocument.type, null);
        }

        public static ZaOkresDocument newInstance(final XmlOptions xmlOptions) {
            return (ZaOkresDocument) XmlBeans.getContextTypeLoader()
                    .newInstance(ZaOkresDocument.type, xmlOptions);
        }

        /**
         * Parses XML text held in the string itself, not a file path or URL. Malformed input
         * raises XmlException.
         */
        public static ZaOkresDocument parse(final String string) throws XmlException {
            return (ZaOkresDocument) XmlBeans.getContextTypeLoader()
                    .parse(string, ZaOkresDocument.type, null);
        }

        public static ZaOkresDocument parse(final String string, final XmlOptions xmlOptions) throws XmlException {
            return (ZaOkresDocument) XmlBeans.getContextTypeLoader()
                    .parse(string, ZaOkresDocument.type, xmlOptions);
        }

        /**
         * The File, URL, InputStream and Reader overloads also throw IOException when the source
         * cannot be read.
         */
        public static ZaOkresDocument parse(final File file) throws XmlException, IOException {
            return (ZaOkresDocument) XmlBeans.getContextTypeLoader()
                    .parse(file, ZaOkresDocument.type, null);
        }

        public static ZaOkresDocument parse(final File file, final XmlOptions xmlOptions) throws XmlException, IOException {
            return (ZaOkresDocument) XmlBeans.getContextTypeLoader()
                    .parse(file, ZaOkresDocument.type, xmlOptions);
        }

        public static ZaOkresDocument parse(final URL url) throws XmlException, IOException {
            return (ZaOkresDocument) XmlBeans.getContextTypeLoader()
                    .parse(url, ZaOkresDocument.type, null);
        }

        public static ZaOkresDocument parse(final URL url, final XmlOptions xmlOptions) throws XmlException, IOException {
            return (ZaOkresDocument) XmlBeans.getContextTypeLoader()
                    .parse(url, ZaOkresDocument.type, xmlOptions);
        }

        public static ZaOkresDocument parse(final InputStream inputStream) throws XmlException, IOException {
            return (ZaOkresDocument) XmlBeans.getContextTypeLoader()
                    .parse(inputStream, ZaOkresDocument.type, null);
        }

        public static ZaOkresDocument parse(final InputStream inputStream, final XmlOptions xmlOptions)
                throws XmlException, IOException {
            return (ZaOkresDocument) XmlBeans.getContextTypeLoader()
                    .parse(inputStream, ZaOkresDocument.type, xmlOptions);
        }

        public static ZaOkresDocument parse(final Reader reader) throws XmlException, IOException {
            return (ZaOkresDocument) XmlBeans.getContextTypeLoader()
                    .parse(reader, ZaOkresDocument.type, null);
        }

        public static ZaOkresDocument parse(final Reader reader, final XmlOptions xmlOptions) throws XmlException, IOException {
            return (ZaOkresDocument) XmlBeans.getContextTypeLoader()
                    .parse(reader, ZaOkresDocument.type, xmlOptions);
        }

        public static ZaOkresDocument parse(final XMLStreamReader xmlStreamReader) throws XmlException {
            return (ZaOkresDocument) XmlBeans.getContextTypeLoader()
                    .parse(xmlStreamReader, ZaOkresDocument.type, null);
        }

        public static ZaOkresDocument parse(final XMLStreamReader xmlStreamReader, final XmlOptions xmlOptions) throws XmlException {
            return (ZaOkresDocument) XmlBeans.getContextTypeLoader()
                    .parse(xmlStreamReader, ZaOkresDocument.type, xmlOptions);
        }

        /**
         * Builds the document from an existing DOM node instead of from text.
         */
        public static ZaOkresDocument parse(final Node node) throws XmlException {
            return (ZaOkresDocument) XmlBeans.getContextTypeLoader()
                    .parse(node, ZaOkresDocument.type, null);
        }

        public static ZaOkresDocument parse(final Node node, final XmlOptions xmlOptions) throws XmlException {
            return (ZaOkresDocument) XmlBeans.getContextTypeLoader()
                    .parse(node, ZaOkresDocument.type, xmlOptions);
        }

        public static ZaOkresDocument parse(final XMLInputStream xmlInputStream) throws XmlException, XMLStreamException {
            return (ZaOkresDocument) XmlBeans.getContextTypeLoader()
                    .parse(xmlInputStream, ZaOkresDocument.type, null);
        }

        public static ZaOkresDocument parse(final XMLInputStream xmlInputStream, final XmlOptions xmlOptions) throws XmlException, XMLStreamException {
            return (ZaOkresDocument) XmlBeans.getContextTypeLoader()
                    .parse(xmlInputStream, ZaOkresDocument.type, xmlOptions);
        }

        /**
         * Wraps the given stream so that events read through it are validated against the document
         * type as they pass.
         */
        public static XMLInputStream newValidatingXMLInputStream(final XMLInputStream xmlInputStream) throws XmlException, XMLStreamException {
            return XmlBeans.getContextTypeLoader()
                    .newValidatingXMLInputStream(xmlInputStream, ZaOkresDocument.type, null);
        }

        public static XMLInputStream newValidatingXMLInputStream(final XMLInputStream xmlInputStream, final XmlOptions xmlOptions) throws XmlException, XMLStreamException {
            return XmlBeans.getContextTypeLoader()
                    .newValidatingXMLInputStream(xmlInputStream, ZaOkresDocument.type, xmlOptions);
        }

        /**
         * The private constructor keeps Factory a holder of static methods only.
         */
        private Factory() {
        }
    }

    /**
     * Content of the root element: a required-looking Rok accessor pair, plus Miesiąc and Kwartał,
     * which each also have isSet and unset methods.
     */
    public interface ZaOkres extends XmlObject {

        /**
         * Same lazy lookup as the document type, but with its own cached class in the helper and
         * its own handle.
         */
        public static final SchemaType type =
                (SchemaType) XmlBeans.typeSystemForClassLoader((ZaOkresDocumentHelper.classZaOkres ==  null ? (ZaOkresDocumentHelper.classZaOkres = ZaOkresDocumentHelper.loadClass("pl.ixranix.alimenty.schema.fundusz20.ZaOkresDocument$ZaOkres")) : ZaOkresDocumentHelper.classZaOkres).getClassLoader(), "schemaorg_apache_xmlbeans.system.s26A44147E6DE320435D4DD857EC5FF75")
                .resolveHandle("zaokresdaadelemtype");

        /**
         * getRok converts the stored xs:gYear into a Calendar in which the year is the meaningful
         * field. xgetRok returns the XmlGYear wrapper itself.
         */
        Calendar getRok();

        XmlGYear xgetRok();

        void setRok(Calendar rok);

        void xsetRok(XmlGYear xmlGYear);

        /**
         * getMiesiąc returns one of the canonical Enum instances, so the result can be compared
         * with == against STYCZEŃ and the others. xgetMiesiąc returns the token object instead.
         */
        ZaOkresDocument.ZaOkres.Miesiąc.Enum getMiesiąc();

        ZaOkresDocument.ZaOkres.Miesiąc xgetMiesiąc();

        /**
         * Tells whether the optional Miesiąc child is present; check it when absence must be told
         * apart from a value.
         */
        boolean isSetMiesiąc();

        void setMiesiąc(ZaOkresDocument.ZaOkres.Miesiąc.Enum enumValue);

        void xsetMiesiąc(ZaOkresDocument.ZaOkres.Miesiąc enumValue);

        /**
         * Removes the Miesiąc child, after which isSetMiesiąc reports false.
         */
        void unsetMiesiąc();

        /**
         * Kwartał accessors follow the same pattern as Miesiąc: enum through get and set, token
         * through xget and xset, presence through isSet and unset.
         */
        ZaOkresDocument.ZaOkres.Kwartał.Enum getKwartał();

        ZaOkresDocument.ZaOkres.Kwartał xgetKwartał();

        boolean isSetKwartał();

        void setKwartał(ZaOkresDocument.ZaOkres.Kwartał.Enum enumValue);

        void xsetKwartał(ZaOkresDocument.ZaOkres.Kwartał enumValue);

        void unsetKwartał();

        /**
         * Creates a standalone ZaOkres that is not attached to any document. To place one in a
         * document, pass it to setZaOkres, or use addNewZaOkres instead.
         */
        public static final class Factory {
            public static ZaOkresDocument.ZaOkres newInstance() {
                return (ZaOkresDocument.ZaOkres) XmlBeans.getContextTypeLoader()
                        .newInstance(ZaOkresDocument.ZaOkres.type, null);
            }

            public static ZaOkresDocument.ZaOkres newInstance(final XmlOptions xmlOptions) {
                return (ZaOkresDocument.ZaOkres) XmlBeans.getContextTypeLoader()
                        .newInstance(ZaOkresDocument.ZaOkres.type, xmlOptions);
            }

            private Factory() {
            }
        }

        /**
         * Token-valued element restricted to the twelve strings in Enum.table. enumValue and set
         * read and write it as one of those Enum instances.
         */
        public interface Miesiąc extends XmlToken {

            /**
             * Same lazy type lookup as above, using the third cached class in the helper.
             */
            public static final SchemaType type =
                    (SchemaType) XmlBeans.typeSystemForClassLoader((ZaOkresDocumentHelper.classMiesiac ==  null ? (ZaOkresDocumentHelper.classMiesiac = ZaOkresDocumentHelper.loadClass("pl.ixranix.alimenty.schema.fundusz20.ZaOkresDocument$ZaOkres$Miesiąc")) : ZaOkresDocumentHelper.classMiesiac).getClassLoader(), "schemaorg_apache_xmlbeans.system.s26A44147E6DE320435D4DD857EC5FF75")
                    .resolveHandle("miesiącd8e6elemtype");

            StringEnumAbstractBase enumValue();

            void set(StringEnumAbstractBase stringEnumAbstractBase);

            /**
             * Each constant is fetched from the table by its string, so it is the very object the
             * table holds, e.g. forString("marzec") == MARZEC.
             */
            Miesiąc.Enum STYCZEŃ =
                    Miesiąc.Enum.forString("styczeń");
            Miesiąc.Enum LUTY =
                    Miesiąc.Enum.forString("luty");
            Miesiąc.Enum MARZEC =
                    Miesiąc.Enum.forString("marzec");
            Miesiąc.Enum KWIECIEŃ =
                    Miesiąc.Enum.forString("kwiecień");
            Miesiąc.Enum MAJ =
                    Miesiąc.Enum.forString("maj");
            Miesiąc.Enum CZERWIEC =
                    Miesiąc.Enum.forString("czerwiec");
            Miesiąc.Enum LIPIEC =
                    Miesiąc.Enum.forString("lipiec");
            Miesiąc.Enum SIERPIEŃ =
                    Miesiąc.Enum.forString("sierpień");
            Miesiąc.Enum WRZESIEŃ =
                    Miesiąc.Enum.forString("wrzesień");
            Miesiąc.Enum PAŹDZIERNIK =
                    Miesiąc.Enum.forString("październik");
            Miesiąc.Enum LISTOPAD =
                    Miesiąc.Enum.forString("listopad");
            Miesiąc.Enum GRUDZIEŃ =
                    Miesiąc.Enum.forString("grudzień");
            /**
             * Int codes mirrored from Enum so callers can switch on intValue(). They run from 1
             * for STYCZEŃ to 12 for GRUDZIEŃ.
             */
            int INT_STYCZEŃ = Miesiąc.Enum.INT_STYCZEŃ;
            int INT_LUTY = Miesiąc.Enum.INT_LUTY;
            int INT_MARZEC = Miesiąc.Enum.INT_MARZEC;
            int INT_KWIECIEŃ = Miesiąc.Enum.INT_KWIECIEŃ;
            int INT_MAJ = Miesiąc.Enum.INT_MAJ;
            int INT_CZERWIEC = Miesiąc.Enum.INT_CZERWIEC;
            int INT_LIPIEC = Miesiąc.Enum.INT_LIPIEC;
            int INT_SIERPIEŃ = Miesiąc.Enum.INT_SIERPIEŃ;
            int INT_WRZESIEŃ = Miesiąc.Enum.INT_WRZESIEŃ;
            int INT_PAŹDZIERNIK = Miesiąc.Enum.INT_PAŹDZIERNIK;
            int INT_LISTOPAD = Miesiąc.Enum.INT_LISTOPAD;
            int INT_GRUDZIEŃ = Miesiąc.Enum.INT_GRUDZIEŃ;

            public static final class Factory {
                /**
                 * Converts a Java value into a Miesiąc instance using the conversion rules of
                 * SchemaType.newValue for this type.
                 */
                public static Miesiąc newValue(final Object obj) {
                    return (Miesiąc) Miesiąc.type.newValue(obj);
                }

                public static Miesiąc newInstance() {
                    return (Miesiąc) XmlBeans.getContextTypeLoader()
                            .newInstance(Miesiąc.type, null);
                }

                public static Miesiąc newInstance(final XmlOptions xmlOptions) {
                    return (Miesiąc) XmlBeans.getContextTypeLoader()
                            .newInstance(Miesiąc.type, xmlOptions);
                }

                private Factory() {
                }
            }

            /**
             * Because the constructor is private, only the entries built into table ever exist.
             * Identity comparison is therefore valid.
             */
            public static final class Enum extends StringEnumAbstractBase {

                /**
                 * Codes start at 1 and follow table order, and forInt looks entries up by these
                 * numbers.
                 */
                static final int INT_STYCZEŃ = 1;
                static final int INT_LUTY = 2;
                static final int INT_MARZEC = 3;
                static final int INT_KWIECIEŃ = 4;
                static final int INT_MAJ = 5;
                static final int INT_CZERWIEC = 6;
                static final int INT_LIPIEC = 7;
                static final int INT_SIERPIEŃ = 8;
                static final int INT_WRZESIEŃ = 9;
                static final int INT_PAŹDZIERNIK = 10;
                static final int INT_LISTOPAD = 11;
                static final int INT_GRUDZIEŃ = 12;

                /**
                 * Built once when the class is initialized. It maps each string and each int code
                 * to the same instance, e.g. "wrzesień" and 9 both lead to WRZESIEŃ.
                 */
                public static final StringEnumAbstractBase.Table table =
                        new StringEnumAbstractBase.Table(new Miesiąc.Enum[]
                                {
                                        new Miesiąc.Enum("styczeń", INT_STYCZEŃ),
                                        new Miesiąc.Enum("luty", INT_LUTY),
                                        new Miesiąc.Enum("marzec", INT_MARZEC),
                                        new Miesiąc.Enum("kwiecień", INT_KWIECIEŃ),
                                        new Miesiąc.Enum("maj", INT_MAJ),
                                        new Miesiąc.Enum("czerwiec", INT_CZERWIEC),
                                        new Miesiąc.Enum("lipiec", INT_LIPIEC),
                                        new Miesiąc.Enum("sierpień", INT_SIERPIEŃ),
                                        new Miesiąc.Enum("wrzesień", INT_WRZESIEŃ),
                                        new Miesiąc.Enum("październik", INT_PAŹDZIERNIK),
                                        new Miesiąc.Enum("listopad", INT_LISTOPAD),
                                        new Miesiąc.Enum("grudzień", INT_GRUDZIEŃ),
                                });

                private static final long serialVersionUID = 1L;

                /**
                 * Looks up the instance for an exact string. Matching is on the whole string and
                 * is case-sensitive, so "Marzec" does not match "marzec".
                 */
                public static Miesiąc.Enum forString(final String s) {
                    return (Miesiąc.Enum) table.forString(s);
                }

                /**
                 * Looks up an instance by int code, e.g. forInt(12) gives GRUDZIEŃ.
                 */
                public static Miesiąc.Enum forInt(final int i) {
                    return (Miesiąc.Enum) table.forInt(i);
                }

                /**
                 * Private so that table stays the only place where instances are made.
                 */
                private Enum(final String s, final int i) {
                    super(s, i);
                }

                /**
                 * Java serialization calls this after reading an instance back. It swaps the
                 * freshly read copy for the table entry with the same int, so == comparisons still
                 * hold after deserialization.
                 */
                private Object readResolve() {
                    return forInt(intValue());
                }
            }
        }

        /**
         * Four-value token element with the same structure as Miesiąc, but with its own table,
         * cached class and handle.
         */
        public interface Kwartał extends XmlToken {

            public static final SchemaType type =
                    (SchemaType) XmlBeans.typeSystemForClassLoader((ZaOkresDocumentHelper.classKwartal ==  null ? (ZaOkresDocumentHelper.classKwartal = ZaOkresDocumentHelper.loadClass("pl.ixranix.alimenty.schema.fundusz20.ZaOkresDocument$ZaOkres$Kwartał")) : ZaOkresDocumentHelper.classKwartal).getClassLoader(), "schemaorg_apache_xmlbeans.system.s26A44147E6DE320435D4DD857EC5FF75")
                    .resolveHandle("kwartał28c1elemtype");

            StringEnumAbstractBase enumValue();

            void set(StringEnumAbstractBase stringEnumAbstractBase);

            /**
             * Constants are taken from the table by string, e.g. forString("III") is III, with int
             * code 3.
             */
            Kwartał.Enum I =
                    Kwartał.Enum.forString("I");
            Kwartał.Enum II =
                    Kwartał.Enum.forString("II");
            Kwartał.Enum III =
                    Kwartał.Enum.forString("III");
            Kwartał.Enum IV =
                    Kwartał.Enum.forString("IV");
            int INT_I = Kwartał.Enum.INT_I;
            int INT_II = Kwartał.Enum.INT_II;
            int INT_III = Kwartał.Enum.INT_III;
            int INT_IV = Kwartał.Enum.INT_IV;

            public static final class Factory {
                /**
                 * Converts a Java value into a Kwartał instance using the type's newValue rules.
                 */
                public static Kwartał newValue(final Object obj) {
                    return (Kwartał) Kwartał.type.newValue(obj);
                }

                public static Kwartał newInstance() {
                    return (Kwartał) XmlBeans.getContextTypeLoader()
                            .newInstance(Kwartał.type, null);
                }

                public static Kwartał newInstance(final XmlOptions xmlOptions) {
                    return (Kwartał) XmlBeans.getContextTypeLoader()
                            .newInstance(Kwartał.type, xmlOptions);
                }

                private Factory() {
                }
            }

            public static final class Enum extends StringEnumAbstractBase {

                static final int INT_I = 1;
                static final int INT_II = 2;
                static final int INT_III = 3;
                static final int INT_IV = 4;

                /**
                 * Four entries with codes 1 to 4 in order. Both forInt(4) and forString("IV")
                 * return the same IV object.
                 */
                public static final StringEnumAbstractBase.Table table =
                        new StringEnumAbstractBase.Table(new Kwartał.Enum[]
                                {
                                        new Kwartał.Enum("I", INT_I),
                                        new Kwartał.Enum("II", INT_II),
                                        new Kwartał.Enum("III", INT_III),
                                        new Kwartał.Enum("IV", INT_IV),
                                });

                private static final long serialVersionUID = 1L;

                /**
                 * Exact, case-sensitive lookup, so "iv" does not match "IV".
                 */
                public static Kwartał.Enum forString(final String s) {
                    return (Kwartał.Enum) table.forString(s);
                }

                public static Kwartał.Enum forInt(final int i) {
                    return (Kwartał.Enum) table.forInt(i);
                }

                private Enum(final String s, final int i) {
                    super(s, i);
                }

                /**
                 * Performs the same replacement with the table entry on deserialization as
                 * Miesiąc.Enum does.
                 */
                private Object readResolve() {
                    return forInt(intValue());
                }
            }
        }
    }
}
