/*
 * Binds the TytulWykonawczy1 root element to Java through Apache XMLBeans. The element is built
 * from single Metryczka and Naglowek children, a repeated Czesc child and four string values.
 * Naglowek is the same type that NaglowekDocument exposes as its own root, so the header type is
 * shared between the two documents. The document interface and its Factory parse or create whole
 * documents, and the element interface holds the children and values. Two nested XmlToken subtypes
 * give WersjaAplikacji and WersjaFormularza their own schema types. Every type is looked up in the
 * same type system as NaglowekDocument, and each Factory passes its type to the context type
 * loader.
 */
package pl.ixranix.alimenty.schema.fa_tyt_1;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.net.URL;
import java.util.List;

import javax.xml.stream.XMLStreamReader;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.XmlBeans;
import org.apache.xmlbeans.XmlNormalizedString;
import org.apache.xmlbeans.XmlObject;
import org.apache.xmlbeans.XmlOptions;
import org.apache.xmlbeans.XmlToken;
import org.apache.xmlbeans.xml.stream.XMLInputStream;
import org.w3c.dom.Node;

import pl.ixranix.alimenty.schema.fa_tyt_1.CzescDocument.Czesc;
import pl.ixranix.alimenty.schema.fa_tyt_1.MetryczkaDocument.Metryczka;
import pl.ixranix.alimenty.schema.fa_tyt_1.NaglowekDocument.Naglowek;

public interface TytulWykonawczy1Document extends XmlObject
{
    /**
     * Schema type of the whole document, resolved at interface initialisation from the shared type
     * system; the Factory casts rely on passing it to the loader.
     */
    public static final SchemaType type = (SchemaType)
            XmlBeans.typeSystemForClassLoader(
                    TytulWykonawczy1Document.class.getClassLoader(),
                    "schemaorg_apache_xmlbeans.system.sFDBBB1AAB7C3A9CE8AD89E3AB579E859").resolveHandle("tytulwykonawczy164cddoctype");

    /**
     * Access to the root element. On a document from Factory.newInstance, addNewTytulWykonawczy1
     * creates the root that all other content hangs from.
     */
    TytulWykonawczy1 getTytulWykonawczy1();

    void setTytulWykonawczy1(TytulWykonawczy1 tytulWykonawczy1);

    TytulWykonawczy1 addNewTytulWykonawczy1();


    public static final class Factory
    {
        /**
         * Creates an empty document for building output, using either default (null) or the given
         * options.
         */
        public static TytulWykonawczy1Document newInstance() {
            return (TytulWykonawczy1Document) XmlBeans.getContextTypeLoader().newInstance(TytulWykonawczy1Document.type, null);
        }

        public static TytulWykonawczy1Document newInstance(XmlOptions options) {
            return (TytulWykonawczy1Document) XmlBeans.getContextTypeLoader().newInstance(TytulWykonawczy1Document.type, options);
        }

        /**
         * The overloads differ only in the input source, and each passes null or the caller's
         * XmlOptions together with this document type. Sources read from files, URLs or streams
         * also declare IOException.
         */
        public static TytulWykonawczy1Document parse(String xmlAsString)
                throws org.apache.xmlbeans.XmlException {
            return (TytulWykonawczy1Document) XmlBeans.getContextTypeLoader().parse(xmlAsString, TytulWykonawczy1Document.type, null);
        }

        public static TytulWykonawczy1Document parse(String xmlAsString, XmlOptions options)
                throws org.apache.xmlbeans.XmlException {
            return (TytulWykonawczy1Document) XmlBeans.getContextTypeLoader().parse(xmlAsString, TytulWykonawczy1Document.type, options);
        }

        public static TytulWykonawczy1Document parse(File file)
                throws org.apache.xmlbeans.XmlException, IOException {
            return (TytulWykonawczy1Document) XmlBeans.getContextTypeLoader().parse(file, TytulWykonawczy1Document.type, null);
        }

        public static TytulWykonawczy1Document parse(File file, XmlOptions options)
                throws org.apache.xmlbeans.XmlException, IOException {
            return (TytulWykonawczy1Document) XmlBeans.getContextTypeLoader().parse(file, TytulWykonawczy1Document.type, options);
        }

        public static TytulWykonawczy1Document parse(URL url)
                throws org.apache.xmlbeans.XmlException, IOException {
            return (TytulWykonawczy1Document) XmlBeans.getContextTypeLoader().parse(url, TytulWykonawczy1Document.type, null);
        }

        public static TytulWykonawczy1Document parse(URL url, XmlOptions options)
                throws org.apache.xmlbeans.XmlException, IOException {
            return (TytulWykonawczy1Document) XmlBeans.getContextTypeLoader().parse(url, TytulWykonawczy1Document.type, options);
        }

        public static TytulWykonawczy1Document parse(InputStream is)
                throws org.apache.xmlbeans.XmlException, IOException {
            return (TytulWykonawczy1Document) XmlBeans.getContextTypeLoader().parse(is, TytulWykonawczy1Document.type, null);
        }

        public static TytulWykonawczy1Document parse(InputStream is, XmlOptions options)
                throws org.apache.xmlbeans.XmlException, IOException {
            return (TytulWykonawczy1Document) XmlBeans.getContextTypeLoader().parse(is, TytulWykonawczy1Document.type, options);
        }

        public static TytulWykonawczy1Document parse(Reader r)
                throws org.apache.xmlbeans.XmlException, IOException {
            return (TytulWykonawczy1Document) XmlBeans.getContextTypeLoader().parse(r, TytulWykonawczy1Document.type, null);
        }

        public static TytulWykonawczy1Document parse(Reader r, XmlOptions options)
                throws org.apache.xmlbeans.XmlException, IOException {
            return (TytulWykonawczy1Document) XmlBeans.getContextTypeLoader().parse(r, TytulWykonawczy1Document.type, options);
        }

        public static TytulWykonawczy1Document parse(XMLStreamReader sr)
                throws org.apache.xmlbeans.XmlException {
            return (TytulWykonawczy1Document) XmlBeans.getContextTypeLoader().parse(sr, TytulWykonawczy1Document.type, null);
        }

        public static TytulWykonawczy1Document parse(XMLStreamReader sr, XmlOptions options)
                throws org.apache.xmlbeans.XmlException {
            return (TytulWykonawczy1Document) XmlBeans.getContextTypeLoader().parse(sr, TytulWykonawczy1Document.type, options);
        }

        /**
         * A DOM Node is already in memory, so only XmlException is declared.
         */
        public static TytulWykonawczy1Document parse(Node node)
                throws org.apache.xmlbeans.XmlException {
            return (TytulWykonawczy1Document) XmlBeans.getContextTypeLoader().parse(node, TytulWykonawczy1Document.type, null);
        }

        public static TytulWykonawczy1Document parse(Node node, XmlOptions options)
                throws org.apache.xmlbeans.XmlException {
            return (TytulWykonawczy1Document) XmlBeans.getContextTypeLoader().parse(node, TytulWykonawczy1Document.type, options);
        }

        /**
         * The XMLBeans XMLInputStream variants also declare that library's XMLStreamException.
         */
        public static TytulWykonawczy1Document parse(XMLInputStream xis)
                throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
            return (TytulWykonawczy1Document) XmlBeans.getContextTypeLoader().parse(xis, TytulWykonawczy1Document.type, null);
        }

        public static TytulWykonawczy1Document parse(XMLInputStream xis, XmlOptions options)
                throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
            return (TytulWykonawczy1Document) XmlBeans.getContextTypeLoader().parse(xis, TytulWykonawczy1Document.type, options);
        }

        /**
         * Returns a stream whose events are checked against this document type as they are read.
         */
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis)
                throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis, TytulWykonawczy1Document.type, null);
        }

        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis, XmlOptions options)
                throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis, TytulWykonawczy1Document.type, options);
        }

        /**
         * The private constructor means Factory is only a holder of static methods.
         */
        private Factory() { }
    }


    /**
     * Root element content. Metryczka and Naglowek are single children, Czesc is repeated with
     * list and index accessors, and the other four fields are strings with typed xget/xset
     * counterparts.
     */
    public static interface TytulWykonawczy1 extends XmlObject
    {
        public static final SchemaType type = (SchemaType)
                XmlBeans.typeSystemForClassLoader(
                        TytulWykonawczy1.class.getClassLoader(),
                        "schemaorg_apache_xmlbeans.system.sFDBBB1AAB7C3A9CE8AD89E3AB579E859").resolveHandle("tytulwykonawczy1a26felemtype");

        /**
         * Metryczka and Naglowek follow the same pattern: get reads the child, set replaces it,
         * and addNew creates an empty one in place and returns it for filling.
         */
        Metryczka getMetryczka();

        void setMetryczka(Metryczka metryczka);

        Metryczka addNewMetryczka();

        Naglowek getNaglowek();

        void setNaglowek(Naglowek naglowek);

        Naglowek addNewNaglowek();

        /**
         * Czesc entries are addressed by zero-based position, valid from 0 to sizeOfCzescArray()
         * minus one; getCzescList and getCzescArray give the same entries as a List and as an
         * array.
         */
        List<Czesc> getCzescList();

        Czesc[] getCzescArray();

        Czesc getCzescArray(int i);

        int sizeOfCzescArray();

        /**
         * The array form replaces the whole sequence, so its length becomes the new count; the
         * indexed form overwrites only the entry at that position.
         */
        void setCzescArray(Czesc[] czescArray);

        void setCzescArray(int i, Czesc czesc);

        /**
         * insertNewCzesc puts an empty entry at position i and moves the later ones up, while
         * addNewCzesc appends one. For example, with three entries, insertNewCzesc(1) leaves four,
         * and the former second entry is now at index 2; removeCzesc(i) moves later entries down
         * by one.
         */
        Czesc insertNewCzesc(int i);

        Czesc addNewCzesc();

        void removeCzesc(int i);

        String getDostawcaAplikacji();

        /**
         * XmlNormalizedString follows the XML Schema replace rule: tabs, line feeds and carriage
         * returns become spaces, but runs of spaces are kept.
         */
        XmlNormalizedString xgetDostawcaAplikacji();

        void setDostawcaAplikacji(String dostawcaAplikacji);

        void xsetDostawcaAplikacji(XmlNormalizedString dostawcaAplikacji);

        String getNazwaAplikacji();

        XmlNormalizedString xgetNazwaAplikacji();

        void setNazwaAplikacji(String nazwaAplikacji);

        void xsetNazwaAplikacji(XmlNormalizedString nazwaAplikacji);

        String getWersjaAplikacji();

        /**
         * xget returns the WersjaAplikacji subtype rather than a plain XmlToken, so the typed
         * value carries that field's own schema type; WersjaFormularza below works the same way.
         */
        WersjaAplikacji xgetWersjaAplikacji();

        void setWersjaAplikacji(String wersjaAplikacji);

        void xsetWersjaAplikacji(WersjaAplikacji wersjaAplikacji);

        String getWersjaFormularza();

        WersjaFormularza xgetWersjaFormularza();

        void setWersjaFormularza(String wersjaFormularza);

        void xsetWersjaFormularza(WersjaFormularza wersjaFormularza);


        /**
         * There are no parse methods here; the element comes from a parsed document, from
         * addNewTytulWykonawczy1, or from newInstance.
         */
        public static final class Factory
        {
            public static TytulWykonawczy1 newInstance() {
                return (TytulWykonawczy1) XmlBeans.getContextTypeLoader().newInstance(TytulWykonawczy1.type, null);
            }

            public static TytulWykonawczy1 newInstance(XmlOptions options) {
                return (TytulWykonawczy1) XmlBeans.getContextTypeLoader().newInstance(TytulWykonawczy1.type, options);
            }

            private Factory() { }
        }


        /**
         * A subtype of XmlToken with its own schema type, so values keep the token whitespace
         * collapse plus any restrictions that schema type adds.
         */
        public static interface WersjaFormularza extends XmlToken
        {
            public static final SchemaType type = (SchemaType)
                    XmlBeans.typeSystemForClassLoader(
                            WersjaFormularza.class.getClassLoader(),
                            "schemaorg_apache_xmlbeans.system.sFDBBB1AAB7C3A9CE8AD89E3AB579E859").resolveHandle("wersjaformularza98d1attrtype");


            public static final class Factory
            {
                /**
                 * newValue turns a plain Java object into this type by delegating to
                 * type.newValue, whereas newInstance creates an empty value to fill later.
                 */
                public static WersjaFormularza newValue(Object obj) {
                    return (WersjaFormularza) type.newValue(obj);
                }

                public static WersjaFormularza newInstance() {
                    return (WersjaFormularza) XmlBeans.getContextTypeLoader().newInstance(WersjaFormularza.type, null);
                }

                public static WersjaFormularza newInstance(XmlOptions options) {
                    return (WersjaFormularza) XmlBeans.getContextTypeLoader().newInstance(WersjaFormularza.type, options);
                }

                private Factory() { }
            }
        }


        /**
         * Same shape as WersjaFormularza, but bound to a separate schema type from the same type
         * system.
         */
        public static interface WersjaAplikacji extends XmlToken
        {
            public static final SchemaType type = (SchemaType)
                    XmlBeans.typeSystemForClassLoader(
                            WersjaAplikacji.class.getClassLoader(),
                            "schemaorg_apache_xmlbeans.system.sFDBBB1AAB7C3A9CE8AD89E3AB579E859").resolveHandle("wersjaaplikacjib908attrtype");


            public static final class Factory
            {
                /**
                 * Delegates to WersjaAplikacji.type.newValue, so the result is bound to this
                 * subtype rather than to plain XmlToken.
                 */
                public static WersjaAplikacji newValue(Object obj) {
                    return (WersjaAplikacji) type.newValue(obj);
                }

                public static WersjaAplikacji newInstance() {
                    return (WersjaAplikacji) XmlBeans.getContextTypeLoader().newInstance(WersjaAplikacji.type, null);
                }

                public static WersjaAplikacji newInstance(XmlOptions options) {
                    return (WersjaAplikacji) XmlBeans.getContextTypeLoader().newInstance(WersjaAplikacji.type, options);
                }

                private Factory() { }
            }
        }
    }
}
