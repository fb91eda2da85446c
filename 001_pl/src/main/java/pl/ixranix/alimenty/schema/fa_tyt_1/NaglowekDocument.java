/*
 * Binds an XML element named Naglowek, and its nested OsobaSporzadzajaca element, to typed Java
 * accessors through Apache XMLBeans. The outer document interface holds the Naglowek root, which
 * is reached through getNaglowek, setNaglowek or addNewNaglowek. Naglowek exposes string fields
 * and one nested OsobaSporzadzajaca child. Each interface carries a static SchemaType looked up in
 * one shared type system, and its Factory passes that type to the context type loader, so the
 * objects it creates or parses are bound to the matching schema type. Only the document-level
 * Factory can parse input; inner types come from newInstance or from the addNew methods of their
 * parent.
 */
package pl.ixranix.alimenty.schema.fa_tyt_1;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.net.URL;

import javax.xml.stream.XMLStreamReader;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.XmlBeans;
import org.apache.xmlbeans.XmlObject;
import org.apache.xmlbeans.XmlOptions;
import org.apache.xmlbeans.XmlString;
import org.apache.xmlbeans.XmlToken;
import org.apache.xmlbeans.xml.stream.XMLInputStream;
import org.w3c.dom.Node;

public interface NaglowekDocument extends XmlObject
{
    /**
     * Resolved once, when the interface is initialised, from the named type system found through
     * this interface's own class loader. Every Factory method passes it to the loader so that the
     * result has this schema type, and the casts in Factory rely on that.
     */
    public static final SchemaType type = (SchemaType)
            XmlBeans.typeSystemForClassLoader(
                    NaglowekDocument.class.getClassLoader(),
                    "schemaorg_apache_xmlbeans.system.sFDBBB1AAB7C3A9CE8AD89E3AB579E859").resolveHandle("naglowekf1ffdoctype");

    /**
     * Reads, replaces or creates the root element; on an empty document from Factory.newInstance,
     * addNewNaglowek is how content is started.
     */
    Naglowek getNaglowek();

    void setNaglowek(Naglowek naglowek);

    Naglowek addNewNaglowek();


    public static final class Factory
    {
        /**
         * Creates an empty document of this type; a null options argument means the loader's
         * defaults.
         */
        public static NaglowekDocument newInstance() {
            return (NaglowekDocument) XmlBeans.getContextTypeLoader().newInstance(NaglowekDocument.type, null);
        }

        public static NaglowekDocument newInstance(XmlOptions options) {
            return (NaglowekDocument) XmlBeans.getContextTypeLoader().newInstance(NaglowekDocument.type, options);
        }

        /**
         * The parse overloads differ only in the input source. Each passes the same schema type
         * plus either null (default options) or the caller's XmlOptions, and each declares
         * XmlException for input that cannot be bound. The File, URL, InputStream and Reader
         * variants also declare IOException from reading the source.
         */
        public static NaglowekDocument parse(String xmlAsString)
                throws org.apache.xmlbeans.XmlException {
            return (NaglowekDocument) XmlBeans.getContextTypeLoader().parse(xmlAsString, NaglowekDocument.type, null);
        }

        public static NaglowekDocument parse(String xmlAsString, XmlOptions options)
                throws org.apache.xmlbeans.XmlException {
            return (NaglowekDocument) XmlBeans.getContextTypeLoader().parse(xmlAsString, NaglowekDocument.type, options);
        }

        public static NaglowekDocument parse(File file)
                throws org.apache.xmlbeans.XmlException, IOException {
            return (NaglowekDocument) XmlBeans.getContextTypeLoader().parse(file, NaglowekDocument.type, null);
        }

        public static NaglowekDocument parse(File file, XmlOptions options)
                throws org.apache.xmlbeans.XmlException, IOException {
            return (NaglowekDocument) XmlBeans.getContextTypeLoader().parse(file, NaglowekDocument.type, options);
        }

        public static NaglowekDocument parse(URL url)
                throws org.apache.xmlbeans.XmlException, IOException {
            return (NaglowekDocument) XmlBeans.getContextTypeLoader().parse(url, NaglowekDocument.type, null);
        }

        public static NaglowekDocument parse(URL url, XmlOptions options)
                throws org.apache.xmlbeans.XmlException, IOException {
            return (NaglowekDocument) XmlBeans.getContextTypeLoader().parse(url, NaglowekDocument.type, options);
        }

        public static NaglowekDocument parse(InputStream is)
                throws org.apache.xmlbeans.XmlException, IOException {
            return (NaglowekDocument) XmlBeans.getContextTypeLoader().parse(is, NaglowekDocument.type, null);
        }

        public static NaglowekDocument parse(InputStream is, XmlOptions options)
                throws org.apache.xmlbeans.XmlException, IOException {
            return (NaglowekDocument) XmlBeans.getContextTypeLoader().parse(is, NaglowekDocument.type, options);
        }

        public static NaglowekDocument parse(Reader r)
                throws org.apache.xmlbeans.XmlException, IOException {
            return (NaglowekDocument) XmlBeans.getContextTypeLoader().parse(r, NaglowekDocument.type, null);
        }

        public static NaglowekDocument parse(Reader r, XmlOptions options)
                throws org.apache.xmlbeans.XmlException, IOException {
            return (NaglowekDocument) XmlBeans.getContextTypeLoader().parse(r, NaglowekDocument.type, options);
        }

        /**
         * XMLStreamReader and DOM Node sources are already open objects rather than files or
         * streams, so these variants declare only XmlException.
         */
        public static NaglowekDocument parse(XMLStreamReader sr)
                throws org.apache.xmlbeans.XmlException {
            return (NaglowekDocument) XmlBeans.getContextTypeLoader().parse(sr, NaglowekDocument.type, null);
        }

        public static NaglowekDocument parse(XMLStreamReader sr, XmlOptions options)
                throws org.apache.xmlbeans.XmlException {
            return (NaglowekDocument) XmlBeans.getContextTypeLoader().parse(sr, NaglowekDocument.type, options);
        }

        public static NaglowekDocument parse(Node node)
                throws org.apache.xmlbeans.XmlException {
            return (NaglowekDocument) XmlBeans.getContextTypeLoader().parse(node, NaglowekDocument.type, null);
        }

        public static NaglowekDocument parse(Node node, XmlOptions options)
                throws org.apache.xmlbeans.XmlException {
            return (NaglowekDocument) XmlBeans.getContextTypeLoader().parse(node, NaglowekDocument.type, options);
        }

        /**
         * These take the XMLBeans XMLInputStream, which is a separate type from javax
         * XMLStreamReader, and they also declare that library's own XMLStreamException.
         */
        public static NaglowekDocument parse(XMLInputStream xis)
                throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
            return (NaglowekDocument) XmlBeans.getContextTypeLoader().parse(xis, NaglowekDocument.type, null);
        }

        public static NaglowekDocument parse(XMLInputStream xis, XmlOptions options)
                throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
            return (NaglowekDocument) XmlBeans.getContextTypeLoader().parse(xis, NaglowekDocument.type, options);
        }

        /**
         * Wraps a stream so that the events read through the result are checked against this
         * document type as they pass.
         */
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis)
                throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis, NaglowekDocument.type, null);
        }

        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis, XmlOptions options)
                throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis, NaglowekDocument.type, options);
        }

        /**
         * The private constructor keeps this holder of static methods from being instantiated.
         */
        private Factory() { }
    }


    /**
     * Content type of the root element. Each simple field has two accessor pairs: get/set work on
     * a plain String, and xget/xset work on the XmlString value object that carries the schema
     * type.
     */
    public static interface Naglowek extends XmlObject
    {
        public static final SchemaType type = (SchemaType)
                XmlBeans.typeSystemForClassLoader(
                        Naglowek.class.getClassLoader(),
                        "schemaorg_apache_xmlbeans.system.sFDBBB1AAB7C3A9CE8AD89E3AB579E859").resolveHandle("naglowekfdadelemtype");

        String getNumerTytuluWykonawczego();

        XmlString xgetNumerTytuluWykonawczego();

        void setNumerTytuluWykonawczego(String numerTytuluWykonawczego);

        void xsetNumerTytuluWykonawczego(XmlString numerTytuluWykonawczego);

        String getDataWystawienia();

        XmlString xgetDataWystawienia();

        void setDataWystawienia(String dataWystawienia);

        void xsetDataWystawienia(XmlString dataWystawienia);

        /**
         * OsobaSporzadzajaca is a nested element rather than a simple value, so it has no
         * xget/xset pair; addNewOsobaSporzadzajaca creates it under this element.
         */
        OsobaSporzadzajaca getOsobaSporzadzajaca();

        void setOsobaSporzadzajaca(OsobaSporzadzajaca osobaSporzadzajaca);

        OsobaSporzadzajaca addNewOsobaSporzadzajaca();

        String getDaneOrgEgzek();

        XmlString xgetDaneOrgEgzek();

        void setDaneOrgEgzek(String daneOrgEgzek);

        void xsetDaneOrgEgzek(XmlString daneOrgEgzek);

        String getLiczbaWypelnionych();

        XmlString xgetLiczbaWypelnionych();

        void setLiczbaWypelnionych(String liczbaWypelnionych);

        void xsetLiczbaWypelnionych(XmlString liczbaWypelnionych);


        /**
         * Unlike the document Factory, this one has no parse methods. A Naglowek either comes from
         * a parsed document or is built on its own with newInstance.
         */
        public static final class Factory
        {
            public static Naglowek newInstance() {
                return (Naglowek) XmlBeans.getContextTypeLoader().newInstance(Naglowek.type, null);
            }

            public static Naglowek newInstance(XmlOptions options) {
                return (Naglowek) XmlBeans.getContextTypeLoader().newInstance(Naglowek.type, options);
            }

            private Factory() { }
        }


        public static interface OsobaSporzadzajaca extends XmlObject
        {
            public static final SchemaType type = (SchemaType)
                    XmlBeans.typeSystemForClassLoader(
                            OsobaSporzadzajaca.class.getClassLoader(),
                            "schemaorg_apache_xmlbeans.system.sFDBBB1AAB7C3A9CE8AD89E3AB579E859").resolveHandle("osobasporzadzajacae75felemtype");

            String getImieINazwisko();

            /**
             * Typed as XmlToken. Under the XML Schema token whitespace rule, runs of spaces
             * collapse and leading and trailing spaces are dropped, unlike the XmlString fields of
             * Naglowek.
             */
            XmlToken xgetImieINazwisko();

            void setImieINazwisko(String imieINazwisko);

            void xsetImieINazwisko(XmlToken imieINazwisko);


            /**
             * Only creation is offered here; the element is otherwise reached through Naglowek's
             * getOsobaSporzadzajaca or addNewOsobaSporzadzajaca.
             */
            public static final class Factory
            {
                public static OsobaSporzadzajaca newInstance() {
                    return (OsobaSporzadzajaca) XmlBeans.getContextTypeLoader().newInstance(OsobaSporzadzajaca.type, null);
                }

                public static OsobaSporzadzajaca newInstance(XmlOptions options) {
                    return (OsobaSporzadzajaca) XmlBeans.getContextTypeLoader().newInstance(OsobaSporzadzajaca.type, options);
                }

                private Factory() { }
            }
        }
    }
}
