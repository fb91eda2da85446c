package pl.ixranix.alimenty.schema.fundusz20;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.net.URL;
import java.util.Calendar;

import javax.xml.stream.XMLStreamReader;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.XmlBeans;
import org.apache.xmlbeans.XmlDate;
import org.apache.xmlbeans.XmlException;
import org.apache.xmlbeans.XmlNormalizedString;
import org.apache.xmlbeans.XmlObject;
import org.apache.xmlbeans.XmlOptions;
import org.apache.xmlbeans.XmlPositiveInteger;
import org.apache.xmlbeans.XmlToken;
import org.apache.xmlbeans.xml.stream.XMLInputStream;
import org.apache.xmlbeans.xml.stream.XMLStreamException;
import org.w3c.dom.Node;

/**
 * An XML document.
 * This is a document type whose document element matches the
 * schema.
 */
public interface MetryczkaDocument extends XmlObject {
    /**
     * The static type of this XML Schema document type.
     */
    static final SchemaType type = (SchemaType) org.apache.xmlbeans.XmlBeans.typeSystemForClassLoader(ClassLookup.metryczkaDocument == null ? (ClassLookup.metryczkaDocument = ClassLookup.loadClass("pl.ixranix.alimenty.schema.fundusz20.MetryczkaDocument")).getClassLoader() : ClassLookup.metryczkaDocument.getClassLoader(),
            "schemaorg_apache_xmlbeans.system.s26A44147E6DE320435D4DD857EC5FF75").resolveHandle("metryczkacb37doctype");

    /**
     * Gets the "metryczka" element.
     */
    MetryczkaDocument.Metryczka getMetryczka();

    /**
     * Sets the "metryczka" element.
     */
    void setMetryczka(MetryczkaDocument.Metryczka metryczka);

    /**
     * Appends and returns a new empty "metryczka" element.
     */
    MetryczkaDocument.Metryczka addNewMetryczka();

    /**
     * A factory class with static methods for creating instances
     * of this type.
     */
    static final class Factory {
        /**
         * Returns an empty document with no metryczka element yet. Call addNewMetryczka or
         * setMetryczka before reading or saving it. Types are resolved through the thread's
         * context class loader, so the schema classes must be visible to it.
         */
        public static MetryczkaDocument newInstance() {
            return (MetryczkaDocument) XmlBeans.getContextTypeLoader().newInstance(MetryczkaDocument.type, null);
        }

        /**
         * Same as the no-argument form, with the given options applied to the new document. Null
         * means library defaults.
         */
        public static MetryczkaDocument newInstance(XmlOptions options) {
            return (MetryczkaDocument) XmlBeans.getContextTypeLoader().newInstance(MetryczkaDocument.type, options);
        }

        /**
         * @param xmlAsString the string value to parse
         */
        public static MetryczkaDocument parse(String xmlAsString) throws XmlException {
            // Parses text into this document type. Parsing alone does not enforce schema rules
            // such as numerSprawozdania being at least 1. Call validate() on the result when the
            // content must conform.
            return (MetryczkaDocument) XmlBeans.getContextTypeLoader().parse(xmlAsString, MetryczkaDocument.type, null);
        }

        /**
         * The options apply only to this parse. Passing null behaves like the one-argument form.
         */
        public static MetryczkaDocument parse(String xmlAsString, XmlOptions options) throws XmlException {
            return (MetryczkaDocument) XmlBeans.getContextTypeLoader().parse(xmlAsString, MetryczkaDocument.type, options);
        }

        /**
         * @param file the file from which to load an xml document
         */
        public static MetryczkaDocument parse(File file) throws XmlException, IOException {
            // Bytes from the file are decoded according to the XML declaration. IOException covers
            // read failures, and XmlException covers content that is not well-formed XML or does
            // not match this document type.
            return (MetryczkaDocument) XmlBeans.getContextTypeLoader().parse(file, MetryczkaDocument.type, null);
        }

        public static MetryczkaDocument parse(File file, XmlOptions options) throws XmlException, IOException {
            return (MetryczkaDocument) XmlBeans.getContextTypeLoader().parse(file, MetryczkaDocument.type, options);
        }

        /**
         * Opens and reads the URL itself, so network or access failures surface as IOException
         * before any parsing happens.
         */
        public static MetryczkaDocument parse(URL u) throws XmlException, IOException {
            return (MetryczkaDocument) XmlBeans.getContextTypeLoader().parse(u, MetryczkaDocument.type, null);
        }

        public static MetryczkaDocument parse(URL u, XmlOptions options) throws XmlException, IOException {
            return (MetryczkaDocument) XmlBeans.getContextTypeLoader().parse(u, MetryczkaDocument.type, options);
        }

        /**
         * @param is the InputStream from which to load an xml document
         */
        public static MetryczkaDocument parse(InputStream is) throws XmlException, IOException {
            return (MetryczkaDocument) XmlBeans.getContextTypeLoader().parse(is, MetryczkaDocument.type, null);
        }

        public static MetryczkaDocument parse(InputStream is, XmlOptions options) throws XmlException, IOException {
            return (MetryczkaDocument) XmlBeans.getContextTypeLoader().parse(is, MetryczkaDocument.type, options);
        }

        /**
         * @param r the Reader from which to load an xml document
         */
        public static MetryczkaDocument parse(Reader r) throws XmlException, IOException {
            // Characters from a Reader are already decoded, so any encoding named in the XML
            // declaration plays no part here.
            return (MetryczkaDocument) XmlBeans.getContextTypeLoader().parse(r, MetryczkaDocument.type, null);
        }

        public static MetryczkaDocument parse(Reader r, XmlOptions options) throws XmlException, IOException {
            return (MetryczkaDocument) XmlBeans.getContextTypeLoader().parse(r, MetryczkaDocument.type, options);
        }

        public static MetryczkaDocument parse(XMLStreamReader sr) throws XmlException {
            return (MetryczkaDocument) XmlBeans.getContextTypeLoader().parse(sr, MetryczkaDocument.type, null);
        }

        public static MetryczkaDocument parse(XMLStreamReader sr, XmlOptions options) throws XmlException {
            return (MetryczkaDocument) XmlBeans.getContextTypeLoader().parse(sr, MetryczkaDocument.type, options);
        }

        public static MetryczkaDocument parse(Node node) throws XmlException {
            return (MetryczkaDocument) XmlBeans.getContextTypeLoader().parse(node, MetryczkaDocument.type, null);
        }

        public static MetryczkaDocument parse(Node node, XmlOptions options) throws XmlException {
            return (MetryczkaDocument) XmlBeans.getContextTypeLoader().parse(node, MetryczkaDocument.type, options);
        }

        /**
         * XMLInputStream is the XmlBeans stream API, distinct from the StAX reader overloads
         * above. Its read errors arrive as the XmlBeans XMLStreamException, not the javax one.
         */
        public static MetryczkaDocument parse(XMLInputStream xis) throws XmlException, XMLStreamException {
            return (MetryczkaDocument) XmlBeans.getContextTypeLoader().parse(xis, MetryczkaDocument.type, null);
        }

        public static MetryczkaDocument parse(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException {
            return (MetryczkaDocument) XmlBeans.getContextTypeLoader().parse(xis, MetryczkaDocument.type, options);
        }

        /**
         * Wraps the stream so its events are checked against this document type as they are read,
         * rather than only after a full parse.
         */
        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xmlInputStream) throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xmlInputStream, MetryczkaDocument.type, null);
        }

        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xmlInputStream, XmlOptions options) throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xmlInputStream, MetryczkaDocument.type, options);
        }

        /**
         * Only the static methods are meant for use. The private constructor blocks creating a
         * Factory.
         */
        private Factory() {
        } // No instance of this class allowed
    }

    /**
     * An XML metryczka.
     * <p>
     * This is a complex type.
     */
    public interface Metryczka extends XmlObject {
        /**
         * The static type of this XML Schema element.
         */
        static final SchemaType type = (SchemaType) XmlBeans.typeSystemForClassLoader(ClassLookup.metryczka == null ? (ClassLookup.metryczka = ClassLookup.loadClass("pl.ixranix.alimenty.schema.fundusz20.MetryczkaDocument$Metryczka")).getClassLoader() : ClassLookup.metryczka.getClassLoader(),
                "schemaorg_apache_xmlbeans.system.s26A44147E6DE320435D4DD857EC5FF75").resolveHandle("metryczkac343elemtype");

        /**
         * Gets the "nadawca" element.
         */
        NadawcaDocument.Nadawca getNadawca();

        /**
         * Sets the "nadawca" element.
         */
        void setNadawca(NadawcaDocument.Nadawca nadawca);

        /**
         * Appends and returns a new empty "nadawca" element.
         */
        NadawcaDocument.Nadawca addNewNadawca();

        /**
         * Gets the "odbiorca" element.
         */
        OdbiorcaDocument.Odbiorca getOdbiorca();

        /**
         * Sets the "odbiorca" element.
         */
        void setOdbiorca(OdbiorcaDocument.Odbiorca odbiorca);

        /**
         * Appends and returns a new empty "odbiorca" element.
         */
        OdbiorcaDocument.Odbiorca addNewOdbiorca();

        /**
         * Gets the "symbolFormularza" element.
         */
        String getSymbolFormularza();

        /**
         * Gets (as xml) the "symbolFormularza" element.
         */
        MetryczkaDocument.Metryczka.SymbolFormularza xgetSymbolFormularza();

        /**
         * Sets the "symbolFormularza" element.
         */
        void setSymbolFormularza(String symbolFormularza);

        /**
         * Sets (as xml) the "symbolFormularza" element.
         */
        void xsetSymbolFormularza(MetryczkaDocument.Metryczka.SymbolFormularza symbolFormularza);

        /**
         * Gets the "dataUtworzenia" element.
         */
        Calendar getDataUtworzenia();

        /**
         * Gets (as xml) the "dataUtworzenia" element.
         */
        XmlDate xgetDataUtworzenia();

        /**
         * Sets the "dataUtworzenia" element.
         */
        void setDataUtworzenia(Calendar dataUtworzenia);

        /**
         * Sets (as xml) the "dataUtworzenia" element.
         */
        void xsetDataUtworzenia(XmlDate dataUtworzenia);

        /**
         * Gets the "zaOkres" element.
         */
        ZaOkresDocument.ZaOkres getZaOkres();

        /**
         * Sets the "zaOkres" element.
         */
        void setZaOkres(ZaOkresDocument.ZaOkres zaOkres);

        /**
         * Appends and returns a new empty "zaOkres" element.
         */
        ZaOkresDocument.ZaOkres addNewZaOkres();

        /**
         * Gets the "numerSprawozdania" element.
         */
        long getNumerSprawozdania();

        /**
         * Gets (as xml) the "numerSprawozdania" element.
         */
        MetryczkaDocument.Metryczka.NumerSprawozdania xgetNumerSprawozdania();

        /**
         * Sets the "numerSprawozdania" element.
         */
        void setNumerSprawozdania(long numerSprawozdania);

        /**
         * Sets (as xml) the "numerSprawozdania" element.
         */
        void xsetNumerSprawozdania(MetryczkaDocument.Metryczka.NumerSprawozdania numerSprawozdania);

        /**
         * Gets the "opis" element.
         */
        String getOpis();

        /**
         * Gets (as xml) the "opis" element.
         */
        XmlNormalizedString xgetOpis();

        /**
         * True if has "opis" element.
         */
        boolean isSetOpis();

        /**
         * Sets the "opis" element.
         */
        void setOpis(String opis);

        /**
         * Sets (as xml) the "opis" element.
         */
        void xsetOpis(XmlNormalizedString opis);

        /**
         * Unsets the "opis" element.
         */
        void unsetOpis();

        /**
         * A factory class with static methods for creating instances
         * of this type.
         */
        public static final class Factory {
            /**
             * Creates a metryczka value that belongs to no document until it is given to
             * MetryczkaDocument.setMetryczka. There is no parse method here, so reading from XML
             * goes through the enclosing document's Factory.
             */
            public static MetryczkaDocument.Metryczka newInstance() {
                return (MetryczkaDocument.Metryczka) XmlBeans.getContextTypeLoader().newInstance(MetryczkaDocument.Metryczka.type, null);
            }

            public static MetryczkaDocument.Metryczka newInstance(XmlOptions options) {
                return (MetryczkaDocument.Metryczka) XmlBeans.getContextTypeLoader().newInstance(MetryczkaDocument.Metryczka.type, options);
            }

            private Factory() {
            } // No instance of this class allowed
        }

        /**
         * An XML numerSprawozdania.
         */
        public interface NumerSprawozdania extends XmlPositiveInteger {
            /**
             * The static type of this XML Schema simpleType.
             */
            static final SchemaType type = (SchemaType) XmlBeans.typeSystemForClassLoader(ClassLookup.numerSprawozdania == null ? (ClassLookup.numerSprawozdania = ClassLookup.loadClass("pl.ixranix.alimenty.schema.fundusz20.MetryczkaDocument$Metryczka$NumerSprawozdania")).getClassLoader() : ClassLookup.numerSprawozdania.getClassLoader(),
                    "schemaorg_apache_xmlbeans.system.s26A44147E6DE320435D4DD857EC5FF75").resolveHandle("numersprawozdaniad41celemtype");

            /**
             * Returns the value of this atomic type as a long.
             */
            long getLongValue();

            /**
             * Sets the value of this atomic type as a long.
             */
            void setLongValue(long i);

            /**
             * Returns the value as a long.
             */
            long longValue();

            /**
             * Sets the value as a long.
             */
            void set(long v);

            /**
             * A factory class with static methods for creating instances of this type.
             */
            public static final class Factory {
                /**
                 * Builds a value of this positiveInteger-based type from obj. It must describe a
                 * whole number of at least 1 to fit the schema, so 5 fits and 0 or -3 do not. The
                 * long view only covers values up to Long.MAX_VALUE.
                 */
                public static MetryczkaDocument.Metryczka.NumerSprawozdania newValue(Object obj) {
                    return (MetryczkaDocument.Metryczka.NumerSprawozdania) type.newValue(obj);
                }

                /**
                 * Starts with no value. Set one with set(long) or setLongValue before the instance
                 * is read or stored.
                 */
                public static MetryczkaDocument.Metryczka.NumerSprawozdania newInstance() {
                    return (MetryczkaDocument.Metryczka.NumerSprawozdania) XmlBeans.getContextTypeLoader().newInstance(MetryczkaDocument.Metryczka.NumerSprawozdania.type, null);
                }

                public static MetryczkaDocument.Metryczka.NumerSprawozdania newInstance(XmlOptions options) {
                    return (MetryczkaDocument.Metryczka.NumerSprawozdania) XmlBeans.getContextTypeLoader().newInstance(MetryczkaDocument.Metryczka.NumerSprawozdania.type, options);
                }

                private Factory() {
                } // No instance of this class allowed
            }
        }

        /**
         * An XML symbolFormularza.
         */
        public interface SymbolFormularza extends XmlToken {
            /**
             * The static type of this XML Schema simpleType.
             */
            static final SchemaType type = (SchemaType) XmlBeans.typeSystemForClassLoader(ClassLookup.symbolFormularza == null ? (ClassLookup.symbolFormularza = ClassLookup.loadClass("pl.ixranix.alimenty.schema.fundusz20.MetryczkaDocument$Metryczka$SymbolFormularza")).getClassLoader() : ClassLookup.symbolFormularza.getClassLoader(),
                    "schemaorg_apache_xmlbeans.system.s26A44147E6DE320435D4DD857EC5FF75").resolveHandle("symbolformularzadce7elemtype");

            /**
             * A factory class with static methods for creating instances of this type.
             */
            public static final class Factory {
                /**
                 * Builds a token value from obj. Token whitespace rules collapse spaces, so "  A
                 * B " reads as "A B". Code that compares symbols should expect the collapsed form.
                 */
                public static MetryczkaDocument.Metryczka.SymbolFormularza newValue(Object obj) {
                    return (MetryczkaDocument.Metryczka.SymbolFormularza) type.newValue(obj);
                }

                /**
                 * Starts with no value. Give it content before it is passed to
                 * xsetSymbolFormularza.
                 */
                public static MetryczkaDocument.Metryczka.SymbolFormularza newInstance() {
                    return (MetryczkaDocument.Metryczka.SymbolFormularza) XmlBeans.getContextTypeLoader().newInstance(MetryczkaDocument.Metryczka.SymbolFormularza.type, null);
                }

                public static MetryczkaDocument.Metryczka.SymbolFormularza newInstance(XmlOptions options) {
                    return (MetryczkaDocument.Metryczka.SymbolFormularza) XmlBeans.getContextTypeLoader().newInstance(MetryczkaDocument.Metryczka.SymbolFormularza.type, options);
                }

                private Factory() {
                } // No instance of this class allowed
            }
        }
    }
}
