/*
 * Binds one XML document to Java through Apache XMLBeans: a root Gmina element that has its own
 * token content plus a KodLokalizacji token value and a KodNTS positive-integer value. Each
 * interface here holds a static SchemaType. That type is looked up once from a named type system,
 * through the class loader of a Class cached in GminaDocumentClasses. Every newInstance, parse and
 * validating-stream method hands that SchemaType to the context type loader and casts what comes
 * back to the matching interface. Callers create or parse a document with GminaDocument.Factory,
 * reach the root through getGmina or addNewGmina, then read or write its two values.
 */
package pl.ixranix.alimenty.schema.fundusz20;

import java.io.IOException;
import java.math.BigInteger;

import javax.xml.stream.XMLStreamReader;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.XmlBeans;
import org.apache.xmlbeans.XmlException;
import org.apache.xmlbeans.XmlObject;
import org.apache.xmlbeans.XmlOptions;
import org.apache.xmlbeans.XmlPositiveInteger;
import org.apache.xmlbeans.XmlToken;
import org.apache.xmlbeans.xml.stream.XMLInputStream;
import org.apache.xmlbeans.xml.stream.XMLStreamException;
import org.w3c.dom.Node;

public interface GminaDocument extends XmlObject {

    /**
     * Resolved once, when the interface is initialized. The ternary stores the Class in
     * GminaDocumentClasses.gminaDocumentClass on first use and reuses it afterwards. Only that
     * Class's loader matters: typeSystemForClassLoader finds the named type system through it, and
     * resolveHandle picks this document's SchemaType from that system. If Class.forName fails,
     * loadClass rethrows a NoClassDefFoundError carrying the original cause, so the interface
     * fails to initialize and no factory below can run.
     */
    final SchemaType type = (SchemaType) XmlBeans.typeSystemForClassLoader(
        (GminaDocumentClasses.gminaDocumentClass == null
            ? (GminaDocumentClasses.gminaDocumentClass
            = GminaDocumentClasses.loadClass("pl.ixranix.alimenty.schema.fundusz20.GminaDocument"))
            : GminaDocumentClasses.gminaDocumentClass).getClassLoader(),
            "schemaorg_apache_xmlbeans.system.s26A44147E6DE320435D4DD857EC5FF75")
            .resolveHandle("gmina043ddoctype");

    /**
     * Gives the root Gmina as a typed object. setGmina and addNewGmina are the two ways to put a
     * root in place; addNewGmina returns a new Gmina that the caller then fills in.
     */
    pl.ixranix.alimenty.schema.fundusz20.GminaDocument.Gmina getGmina();

    void setGmina(pl.ixranix.alimenty.schema.fundusz20.GminaDocument.Gmina gmina);

    pl.ixranix.alimenty.schema.fundusz20.GminaDocument.Gmina addNewGmina();

    /**
     * Static entry points for creating or loading a GminaDocument. The two overloads in each pair
     * differ only in the XmlOptions argument, and the shorter one passes null, so the loader uses
     * its defaults. All of them use XmlBeans.getContextTypeLoader, which is based on the current
     * thread's context class loader, while the type field was found through this interface's own
     * loader.
     */
    public static final class Factory {

        /**
         * Produces a document with no Gmina yet, so addNewGmina or setGmina must be called before
         * the root has any content.
         */
        public static pl.ixranix.alimenty.schema.fundusz20.GminaDocument newInstance() {
            return (pl.ixranix.alimenty.schema.fundusz20.GminaDocument) XmlBeans.getContextTypeLoader()
                .newInstance(pl.ixranix.alimenty.schema.fundusz20.GminaDocument.type, null);
        }

        public static pl.ixranix.alimenty.schema.fundusz20.GminaDocument newInstance(XmlOptions options) {
            return (pl.ixranix.alimenty.schema.fundusz20.GminaDocument) XmlBeans.getContextTypeLoader()
                .newInstance(pl.ixranix.alimenty.schema.fundusz20.GminaDocument.type, options);
        }

        /**
         * Parses against GminaDocument.type. Input that is not well formed, or whose root does not
         * match this document type, is rejected with XmlException instead of being returned.
         * Parsing does not by itself check facets such as KodNTS being at least 1; call validate()
         * on the result when that matters.
         */
        public static pl.ixranix.alimenty.schema.fundusz20.GminaDocument parse(java.lang.String xmlAsString)
            throws XmlException {
            return (pl.ixranix.alimenty.schema.fundusz20.GminaDocument) XmlBeans.getContextTypeLoader()
                .parse(xmlAsString, pl.ixranix.alimenty.schema.fundusz20.GminaDocument.type, null);
        }

        public static pl.ixranix.alimenty.schema.fundusz20.GminaDocument parse(java.lang.String xmlAsString,
            XmlOptions options) throws XmlException {
            return (pl.ixranix.alimenty.schema.fundusz20.GminaDocument) XmlBeans.getContextTypeLoader()
                .parse(xmlAsString, pl.ixranix.alimenty.schema.fundusz20.GminaDocument.type, options);
        }

        /**
         * The File, URL and InputStream forms supply bytes, so the XML parser works out the
         * character encoding. The Reader forms supply characters the caller has already decoded.
         * Only these byte and character sources declare IOException.
         */
        public static pl.ixranix.alimenty.schema.fundusz20.GminaDocument parse(java.io.File file)
            throws XmlException, IOException {
            return (pl.ixranix.alimenty.schema.fundusz20.GminaDocument) XmlBeans.getContextTypeLoader()
                .parse(file, pl.ixranix.alimenty.schema.fundusz20.GminaDocument.type, null);
        }

        public static pl.ixranix.alimenty.schema.fundusz20.GminaDocument parse(java.io.File file, XmlOptions options)
            throws XmlException, IOException {
            return (pl.ixranix.alimenty.schema.fundusz20.GminaDocument) XmlBeans.getContextTypeLoader()
                .parse(file, pl.ixranix.alimenty.schema.fundusz20.GminaDocument.type, options);
        }

        public static pl.ixranix.alimenty.schema.fundusz20.GminaDocument parse(java.net.URL u)
            throws XmlException, IOException {
            return (pl.ixranix.alimenty.schema.fundusz20.GminaDocument) XmlBeans.getContextTypeLoader()
                .parse(u, pl.ixranix.alimenty.schema.fundusz20.GminaDocument.type, null);
        }

        public static pl.ixranix.alimenty.schema.fundusz20.GminaDocument parse(java.net.URL u, XmlOptions options)
            throws XmlException, IOException {
            return (pl.ixranix.alimenty.schema.fundusz20.GminaDocument) XmlBeans.getContextTypeLoader()
                .parse(u, pl.ixranix.alimenty.schema.fundusz20.GminaDocument.type, options);
        }

        public static pl.ixranix.alimenty.schema.fundusz20.GminaDocument parse(java.io.InputStream is)
            throws XmlException, IOException {
            return (pl.ixranix.alimenty.schema.fundusz20.GminaDocument) XmlBeans.getContextTypeLoader()
                .parse(is, pl.ixranix.alimenty.schema.fundusz20.GminaDocument.type, null);
        }

        public static pl.ixranix.alimenty.schema.fundusz20.GminaDocument parse(java.io.InputStream is,
            XmlOptions options) throws XmlException, IOException {
            return (pl.ixranix.alimenty.schema.fundusz20.GminaDocument) XmlBeans.getContextTypeLoader()
                .parse(is, pl.ixranix.alimenty.schema.fundusz20.GminaDocument.type, options);
        }

        public static pl.ixranix.alimenty.schema.fundusz20.GminaDocument parse(java.io.Reader r)
            throws XmlException, IOException {
            return (pl.ixranix.alimenty.schema.fundusz20.GminaDocument) XmlBeans.getContextTypeLoader()
                .parse(r, pl.ixranix.alimenty.schema.fundusz20.GminaDocument.type, null);
        }

        public static pl.ixranix.alimenty.schema.fundusz20.GminaDocument parse(java.io.Reader r, XmlOptions options)
            throws XmlException, IOException {
            return (pl.ixranix.alimenty.schema.fundusz20.GminaDocument) XmlBeans.getContextTypeLoader()
                .parse(r, pl.ixranix.alimenty.schema.fundusz20.GminaDocument.type, options);
        }

        public static pl.ixranix.alimenty.schema.fundusz20.GminaDocument parse(XMLStreamReader sr)
            throws XmlException {
            return (pl.ixranix.alimenty.schema.fundusz20.GminaDocument) XmlBeans.getContextTypeLoader()
                .parse(sr, pl.ixranix.alimenty.schema.fundusz20.GminaDocument.type, null);
        }

        public static pl.ixranix.alimenty.schema.fundusz20.GminaDocument parse(XMLStreamReader sr, XmlOptions options)
            throws XmlException {
            return (pl.ixranix.alimenty.schema.fundusz20.GminaDocument) XmlBeans.getContextTypeLoader()
                .parse(sr, pl.ixranix.alimenty.schema.fundusz20.GminaDocument.type, options);
        }

        /**
         * Builds from an existing DOM node, so the input is already parsed and no IOException is
         * declared.
         */
        public static pl.ixranix.alimenty.schema.fundusz20.GminaDocument parse(Node node) throws XmlException {
            return (pl.ixranix.alimenty.schema.fundusz20.GminaDocument) XmlBeans.getContextTypeLoader()
                .parse(node, pl.ixranix.alimenty.schema.fundusz20.GminaDocument.type, null);
        }

        public static pl.ixranix.alimenty.schema.fundusz20.GminaDocument parse(Node node, XmlOptions options)
            throws XmlException {
            return (pl.ixranix.alimenty.schema.fundusz20.GminaDocument) XmlBeans.getContextTypeLoader()
                .parse(node, pl.ixranix.alimenty.schema.fundusz20.GminaDocument.type, options);
        }

        /**
         * XMLInputStream and this XMLStreamException come from XMLBeans' own
         * org.apache.xmlbeans.xml.stream package, not from javax.xml.stream, so StAX readers go
         * through the XMLStreamReader overloads instead.
         */
        public static pl.ixranix.alimenty.schema.fundusz20.GminaDocument parse(XMLInputStream xis)
            throws XmlException, XMLStreamException {
            return (pl.ixranix.alimenty.schema.fundusz20.GminaDocument) XmlBeans.getContextTypeLoader()
                .parse(xis, pl.ixranix.alimenty.schema.fundusz20.GminaDocument.type, null);
        }

        public static pl.ixranix.alimenty.schema.fundusz20.GminaDocument parse(XMLInputStream xis, XmlOptions options)
            throws XmlException, XMLStreamException {
            return (pl.ixranix.alimenty.schema.fundusz20.GminaDocument) XmlBeans.getContextTypeLoader()
                .parse(xis, pl.ixranix.alimenty.schema.fundusz20.GminaDocument.type, options);
        }

        /**
         * Returns a stream whose events are checked against GminaDocument.type as the caller reads
         * them, without building a GminaDocument object.
         */
        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis)
            throws XmlException, XMLStreamException {
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis,
                pl.ixranix.alimenty.schema.fundusz20.GminaDocument.type, null);
        }

        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis, XmlOptions options)
            throws XmlException, XMLStreamException {
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis,
                pl.ixranix.alimenty.schema.fundusz20.GminaDocument.type, options);
        }

        /**
         * Private, so Factory is never instantiated and serves only as a holder for static
         * methods.
         */
        private Factory() {
        }
    }

    /**
     * Root element type. Because it extends XmlToken, its own text follows xs:token rules, with
     * whitespace collapsed. KodLokalizacji and KodNTS are separate typed values kept on the same
     * element.
     */
    public interface Gmina extends XmlToken {

        /**
         * Same lazy lookup as GminaDocument.type, cached in GminaDocumentClasses.gminaClass and
         * taken from the same named type system, so every type in this interface comes from one
         * schema.
         */
        final SchemaType type = (SchemaType) XmlBeans.typeSystemForClassLoader(
            (GminaDocumentClasses.gminaClass == null
                ? (GminaDocumentClasses.gminaClass
                = GminaDocumentClasses.loadClass("pl.ixranix.alimenty.schema.fundusz20.GminaDocument$Gmina"))
                : GminaDocumentClasses.gminaClass).getClassLoader(),
                "schemaorg_apache_xmlbeans.system.s26A44147E6DE320435D4DD857EC5FF75")
                .resolveHandle("gmina45cfelemtype");

        /**
         * get and set work with java.lang.String. xget and xset work with the KodLokalizacji
         * schema type, for example a value built by KodLokalizacji.Factory.newValue. This
         * interface declares no isSet or unset pair for either value.
         */
        java.lang.String getKodLokalizacji();

        pl.ixranix.alimenty.schema.fundusz20.GminaDocument.Gmina.KodLokalizacji xgetKodLokalizacji();

        void setKodLokalizacji(java.lang.String kodLokalizacji);

        void xsetKodLokalizacji(pl.ixranix.alimenty.schema.fundusz20.GminaDocument.Gmina.KodLokalizacji kodLokalizacji);

        /**
         * BigInteger has no fixed width, so long codes cannot overflow. The KodNTS schema type
         * still allows only values of 1 or more.
         */
        BigInteger getKodNTS();

        pl.ixranix.alimenty.schema.fundusz20.GminaDocument.Gmina.KodNTS xgetKodNTS();

        void setKodNTS(BigInteger kodNTS);

        void xsetKodNTS(pl.ixranix.alimenty.schema.fundusz20.GminaDocument.Gmina.KodNTS kodNTS);

        /**
         * Offers only newInstance and no parse overloads, so a standalone Gmina is built in
         * memory. Reading one from XML goes through GminaDocument.Factory.
         */
        public static final class Factory {

            public static pl.ixranix.alimenty.schema.fundusz20.GminaDocument.Gmina newInstance() {
                return (pl.ixranix.alimenty.schema.fundusz20.GminaDocument.Gmina) XmlBeans.getContextTypeLoader()
                    .newInstance(pl.ixranix.alimenty.schema.fundusz20.GminaDocument.Gmina.type, null);
            }

            public static pl.ixranix.alimenty.schema.fundusz20.GminaDocument.Gmina newInstance(XmlOptions options) {
                return (pl.ixranix.alimenty.schema.fundusz20.GminaDocument.Gmina) XmlBeans.getContextTypeLoader()
                    .newInstance(pl.ixranix.alimenty.schema.fundusz20.GminaDocument.Gmina.type, options);
            }

            private Factory() {
            }
        }

        /**
         * Schema type of the KodLokalizacji value, derived from xs:token. Any further limits are
         * held by the resolved SchemaType, not by this interface.
         */
        public interface KodLokalizacji extends XmlToken {

            final SchemaType type = (SchemaType) XmlBeans.typeSystemForClassLoader(
                (GminaDocumentClasses.kodLokalizacjiClass == null
                    ? (GminaDocumentClasses.kodLokalizacjiClass
                    = GminaDocumentClasses.loadClass(
                    "pl.ixranix.alimenty.schema.fundusz20.GminaDocument$Gmina$KodLokalizacji"))
                    : GminaDocumentClasses.kodLokalizacjiClass).getClassLoader(),
                    "schemaorg_apache_xmlbeans.system.s26A44147E6DE320435D4DD857EC5FF75")
                    .resolveHandle("kodlokalizacjiac0fattrtype");

            public static final class Factory {

                /**
                 * Makes a value directly from the SchemaType, without the context loader. For
                 * example, newValue("A1") gives a KodLokalizacji ready for xsetKodLokalizacji.
                 */
                public static pl.ixranix.alimenty.schema.fundusz20.GminaDocument.Gmina.KodLokalizacji newValue(
                    Object obj) {
                    return (pl.ixranix.alimenty.schema.fundusz20.GminaDocument.Gmina.KodLokalizacji)
                        pl.ixranix.alimenty.schema.fundusz20.GminaDocument.Gmina.KodLokalizacji.type.newValue(obj);
                }

                public static pl.ixranix.alimenty.schema.fundusz20.GminaDocument.Gmina.KodLokalizacji newInstance() {
                    return (pl.ixranix.alimenty.schema.fundusz20.GminaDocument.Gmina.KodLokalizacji) XmlBeans
                        .getContextTypeLoader()
                        .newInstance(pl.ixranix.alimenty.schema.fundusz20.GminaDocument.Gmina.KodLokalizacji.type,
                            null);
                }

                public static pl.ixranix.alimenty.schema.fundusz20.GminaDocument.Gmina.KodLokalizacji newInstance(
                    XmlOptions options) {
                    return (pl.ixranix.alimenty.schema.fundusz20.GminaDocument.Gmina.KodLokalizacji) XmlBeans
                        .getContextTypeLoader()
                        .newInstance(pl.ixranix.alimenty.schema.fundusz20.GminaDocument.Gmina.KodLokalizacji.type, options);
                }

                private Factory() {
                }
            }
        }

        /**
         * Positive-integer type whose value space starts at 1: 1 and 123 fit, while 0 or -5 make
         * the document fail validation.
         */
        public interface KodNTS extends XmlPositiveInteger {

            final SchemaType type = (SchemaType) XmlBeans.typeSystemForClassLoader(
                (GminaDocumentClasses.kodNTSClass == null
                    ? (GminaDocumentClasses.kodNTSClass
                    = GminaDocumentClasses.loadClass("pl.ixranix.alimenty.schema.fundusz20.GminaDocument$Gmina$KodNTS"))
                    : GminaDocumentClasses.kodNTSClass).getClassLoader(),
                    "schemaorg_apache_xmlbeans.system.s26A44147E6DE320435D4DD857EC5FF75")
                    .resolveHandle("kodntsb197attrtype");

            public static final class Factory {

                /**
                 * Builds a KodNTS through the SchemaType, for example from BigInteger.valueOf(42),
                 * for use with xsetKodNTS.
                 */
                public static pl.ixranix.alimenty.schema.fundusz20.GminaDocument.Gmina.KodNTS newValue(Object obj) {
                    return (pl.ixranix.alimenty.schema.fundusz20.GminaDocument.Gmina.KodNTS)
                        pl.ixranix.alimenty.schema.fundusz20.GminaDocument.Gmina.KodNTS.type.newValue(obj);
                }

                public static pl.ixranix.alimenty.schema.fundusz20.GminaDocument.Gmina.KodNTS newInstance() {
                    return (pl.ixranix.alimenty.schema.fundusz20.GminaDocument.Gmina.KodNTS) XmlBeans
                        .getContextTypeLoader()
                        .newInstance(pl.ixranix.alimenty.schema.fundusz20.GminaDocument.Gmina.KodNTS.type, null);
                }

                public static pl.ixranix.alimenty.schema.fundusz20.GminaDocument.Gmina.KodNTS newInstance(
                    XmlOptions options) {
                    return (pl.ixranix.alimenty.schema.fundusz20.GminaDocument.Gmina.KodNTS) XmlBeans
                        .getContextTypeLoader()
                        .newInstance(pl.ixranix.alimenty.schema.fundusz20.GminaDocument.Gmina.KodNTS.type, options);
                }

                private Factory() {
                }
            }
        }
    }
}
