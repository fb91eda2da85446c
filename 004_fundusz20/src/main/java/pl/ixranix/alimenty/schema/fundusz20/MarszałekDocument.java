/*
 * Declares a typed XMLBeans binding for a document whose content is one Marszałek element, which
 * carries a string location code and a positive-integer NTS code. Each nested interface sets its
 * SchemaType field once, when that interface is initialized. To do so it finds its own Class
 * through the shared ClassRefs cache, takes that class's loader, asks XmlBeans for the named
 * compiled type system, and resolves a handle in it. The Factory classes pass every create and
 * parse call, along with that SchemaType, to the context type loader and cast the result. The
 * accessors are only declared here; XMLBeans supplies the objects that implement them at runtime.
 */
package pl.ixranix.alimenty.schema.fundusz20;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.math.BigInteger;
import java.net.URL;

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

public interface MarszałekDocument extends XmlObject
{
    /**
     * If the ClassRefs field is null, the class is looked up and stored there; later reads reuse
     * the stored Class. The class loader of this interface is the one searched for the type
     * system. If the lookup fails, classForName throws NoClassDefFoundError with the
     * ClassNotFoundException as its cause, and that error propagates out of this interface's
     * initialization.
     */
    public static final SchemaType type = (SchemaType)
        XmlBeans.typeSystemForClassLoader(
            (
        ClassRefs.classMarszalekDocument == null ? 
        (ClassRefs.classMarszalekDocument = 
        ClassRefs.classForName("pl.ixranix.alimenty.schema.fundusz20.Marsza\u0142ekDocument")) : ClassRefs.classMarszalekDocument
            ).getClassLoader(), "schemaorg_apache_xmlbeans.system.s26A44147E6DE320435D4DD857EC5FF75").resolveHandle("marsza\u0142ek96b3doctype");

    Marszałek getMarszałek();

    void setMarszałek( Marszałek marszalek );

    /**
     * Follows the XMLBeans addNew pattern: a new empty child element is created in the document
     * and returned, for the caller to fill through its setters.
     */
    Marszałek addNewMarszałek();

    /**
     * Static entry points only; each method hands MarszałekDocument.type to the loader, so results
     * are bound to this schema type rather than to a generic XmlObject.
     */
    public static final class Factory {
        /**
         * Creates an empty document; the null options argument means XMLBeans defaults.
         */
        public static MarszałekDocument newInstance() {
            return (MarszałekDocument) XmlBeans.getContextTypeLoader().newInstance(MarszałekDocument.type, null);
        }

        public static MarszałekDocument newInstance(final XmlOptions xmlOptions) {
            return (MarszałekDocument) XmlBeans.getContextTypeLoader().newInstance(MarszałekDocument.type, xmlOptions);
        }

        /**
         * The string is parsed as XML text, not treated as a path. An XmlException is thrown when
         * the text cannot be parsed into this type.
         */
        public static MarszałekDocument parse(final String s) throws XmlException {
            return (MarszałekDocument) XmlBeans.getContextTypeLoader().parse(s, MarszałekDocument.type, null);
        }

        public static MarszałekDocument parse(final String s, final XmlOptions xmlOptions) throws XmlException {
            return (MarszałekDocument) XmlBeans.getContextTypeLoader().parse(s, MarszałekDocument.type, xmlOptions);
        }

        /**
         * The File, URL, InputStream and Reader overloads differ only in the source they read
         * from; each can also throw IOException when reading fails.
         */
        public static MarszałekDocument parse(final File file) throws XmlException, IOException {
            return (MarszałekDocument) XmlBeans.getContextTypeLoader().parse(file, MarszałekDocument.type, null);
        }

        public static MarszałekDocument parse(final File file, final XmlOptions xmlOptions) throws XmlException, IOException {
            return (MarszałekDocument) XmlBeans.getContextTypeLoader().parse(file, MarszałekDocument.type, xmlOptions);
        }

        public static MarszałekDocument parse(final URL url) throws XmlException, IOException {
            return (MarszałekDocument) XmlBeans.getContextTypeLoader().parse(url, MarszałekDocument.type, null);
        }

        public static MarszałekDocument parse(final URL url, final XmlOptions xmlOptions) throws XmlException, IOException {
            return (MarszałekDocument) XmlBeans.getContextTypeLoader().parse(url, MarszałekDocument.type, xmlOptions);
        }

        public static MarszałekDocument parse(final InputStream inputStream) throws XmlException, IOException {
            return (MarszałekDocument) XmlBeans.getContextTypeLoader().parse(inputStream, MarszałekDocument.type, null);
        }

        public static MarszałekDocument parse(final InputStream inputStream, final XmlOptions xmlOptions) throws XmlException, IOException {
            return (MarszałekDocument) XmlBeans.getContextTypeLoader().parse(inputStream, MarszałekDocument.type, xmlOptions);
        }

        public static MarszałekDocument parse(final Reader reader) throws XmlException, IOException {
            return (MarszałekDocument) XmlBeans.getContextTypeLoader().parse(reader, MarszałekDocument.type, null);
        }

        public static MarszałekDocument parse(final Reader reader, final XmlOptions xmlOptions) throws XmlException, IOException {
            return (MarszałekDocument) XmlBeans.getContextTypeLoader().parse(reader, MarszałekDocument.type, xmlOptions);
        }

        /**
         * Accepts a StAX reader and builds the document from the events it yields.
         */
        public static MarszałekDocument parse(final XMLStreamReader xmlStreamReader) throws XmlException {
            return (MarszałekDocument) XmlBeans.getContextTypeLoader().parse(xmlStreamReader, MarszałekDocument.type, null);
        }

        public static MarszałekDocument parse(final XMLStreamReader xmlStreamReader, final XmlOptions xmlOptions) throws XmlException {
            return (MarszałekDocument) XmlBeans.getContextTypeLoader().parse(xmlStreamReader, MarszałekDocument.type, xmlOptions);
        }

        /**
         * Builds the document from an existing DOM node instead of from serialized text.
         */
        public static MarszałekDocument parse(final Node node) throws XmlException {
            return (MarszałekDocument) XmlBeans.getContextTypeLoader().parse(node, MarszałekDocument.type, null);
        }

        public static MarszałekDocument parse(final Node node, final XmlOptions xmlOptions) throws XmlException {
            return (MarszałekDocument) XmlBeans.getContextTypeLoader().parse(node, MarszałekDocument.type, xmlOptions);
        }

        /**
         * Reads from the XMLBeans XMLInputStream, so stream errors surface as XMLStreamException.
         */
        public static MarszałekDocument parse(final XMLInputStream xmlInputStream) throws XmlException, XMLStreamException {
            return (MarszałekDocument) XmlBeans.getContextTypeLoader().parse(xmlInputStream, MarszałekDocument.type, null);
        }

        public static MarszałekDocument parse(final XMLInputStream xmlInputStream, final XmlOptions xmlOptions) throws XmlException, XMLStreamException {
            return (MarszałekDocument) XmlBeans.getContextTypeLoader().parse(xmlInputStream, MarszałekDocument.type, xmlOptions);
        }

        /**
         * Parses nothing itself; it wraps the given stream so that its events are checked against
         * MarszałekDocument.type as the caller reads them.
         */
        public static XMLInputStream newValidatingXMLInputStream(final XMLInputStream xmlInputStream) throws XmlException, XMLStreamException {
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xmlInputStream, MarszałekDocument.type, null);
        }

        public static XMLInputStream newValidatingXMLInputStream(final XMLInputStream xmlInputStream, final XmlOptions xmlOptions) throws XmlException, XMLStreamException {
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xmlInputStream, MarszałekDocument.type, xmlOptions);
        }

        /**
         * The private constructor keeps the class purely static.
         */
        private Factory() {
        }
    }

    /**
     * Type of the Marszałek element. It extends XmlToken, so its own text content follows token
     * rules, and it also carries the two codes below.
     */
    public interface Marszałek extends XmlToken
    {
        /**
         * Same lazy lookup as the document type, but with its own cache field and the nested class
         * name joined with '$', as Class.forName requires for member types.
         */
        public static final SchemaType type = (SchemaType)
        XmlBeans.typeSystemForClassLoader(
            (
            ClassRefs.classMarszalekDocumentMarszalek == null ? 
            (ClassRefs.classMarszalekDocumentMarszalek = 
            ClassRefs.classForName("pl.ixranix.alimenty.schema.fundusz20.Marsza\u0142ekDocument$Marsza\u0142ek")) : ClassRefs.classMarszalekDocumentMarszalek
            ).getClassLoader(), "schemaorg_apache_xmlbeans.system.s26A44147E6DE320435D4DD857EC5FF75").resolveHandle("marsza\u0142ek003belemtype");

        /**
         * The get and set forms work with plain Java values, while the xget and xset forms work
         * with the schema-typed wrapper objects.
         */
        String getKodLokalizacji();

        KodLokalizacji xgetKodLokalizacji();

        void setKodLokalizacji( String kodLokalizacji );

        void xsetKodLokalizacji( KodLokalizacji kodLokalizacji );

        /**
         * BigInteger is used because positiveInteger has no upper bound. Its value space starts at
         * 1, so BigInteger.ZERO or a negative number lies outside the type.
         */
        BigInteger getKodNTS();

        KodNTS xgetKodNTS();

        void setKodNTS( BigInteger kodNTS );

        void xsetKodNTS( KodNTS kodNTS );

        /**
         * Offers creation only and no parse methods; the element is normally reached through a
         * MarszałekDocument.
         */
        public static final class Factory {
            public static Marszałek newInstance() {
                return (Marszałek) XmlBeans.getContextTypeLoader().newInstance(Marszałek.type, null);
            }

            public static Marszałek newInstance(final XmlOptions xmlOptions) {
                return (Marszałek) XmlBeans.getContextTypeLoader().newInstance(Marszałek.type, xmlOptions);
            }

            private Factory() {
            }
        }

        /**
         * Schema type for the NTS code, restricted to whole numbers of 1 or more.
         */
        public interface KodNTS extends XmlPositiveInteger
        {
            public static final SchemaType type = (SchemaType)
        XmlBeans.typeSystemForClassLoader(
            (
            ClassRefs.classMarszalekDocumentMarszalekKodNTS == null ? 
            (ClassRefs.classMarszalekDocumentMarszalekKodNTS = 
            ClassRefs.classForName("pl.ixranix.alimenty.schema.fundusz20.Marsza\u0142ekDocument$Marsza\u0142ek$KodNTS")) : ClassRefs.classMarszalekDocumentMarszalekKodNTS
            ).getClassLoader(), "schemaorg_apache_xmlbeans.system.s26A44147E6DE320435D4DD857EC5FF75").resolveHandle("kodnts2403attrtype");

            public static final class Factory
            {
                /**
                 * Converts obj through the schema type's newValue and casts the result, so the
                 * object must be one that this type can hold.
                 */
                public static KodNTS newValue(Object obj) {
                  return (KodNTS) KodNTS.type.newValue(obj);
                }

                /**
                 * Creates an empty KodNTS value object; the overload that follows accepts
                 * XmlOptions, where null means defaults.
                 */
                public static KodNTS newInstance() {
                  return (KodNTS) XmlBeans.getContextTypeLoader().newInstance(KodNTS.type, null);
                }

                public static KodNTS newInstance(XmlOptions options) {
                  return (KodNTS) XmlBeans.getContextTypeLoader().newInstance(KodNTS.type, options);
                }

                private Factory() { } // No instance of this class allowed
            }
        }

        /**
         * Schema type for the location code. As an xs:token, its whitespace is collapsed, so "  A
         * B " is read as "A B".
         */
        public interface KodLokalizacji extends XmlToken
        {
            public static final SchemaType type = (SchemaType)
        XmlBeans.typeSystemForClassLoader(
            (
            ClassRefs.classMarszalekDocumentMarszalekKodLokalizacji == null ? 
            (ClassRefs.classMarszalekDocumentMarszalekKodLokalizacji = 
            ClassRefs.classForName("pl.ixranix.alimenty.schema.fundusz20.Marsza\u0142ekDocument$Marsza\u0142ek$KodLokalizacji")) : ClassRefs.classMarszalekDocumentMarszalekKodLokalizacji
            ).getClassLoader(), "schemaorg_apache_xmlbeans.system.s26A44147E6DE320435D4DD857EC5FF75").resolveHandle("kodlokalizacji267battrtype");

            public static final class Factory
            {
                /**
                 * Turns obj into a typed KodLokalizacji through the schema type, matching the
                 * KodNTS factory method.
                 */
                public static KodLokalizacji newValue(Object obj) {
                  return (KodLokalizacji) KodLokalizacji.type.newValue(obj);
                }

                /**
                 * Creates an empty value object, usable with xsetKodLokalizacji once it has been
                 * filled.
                 */
                public static KodLokalizacji newInstance() {
                  return (KodLokalizacji) XmlBeans.getContextTypeLoader().newInstance(KodLokalizacji.type, null);
                }

                public static KodLokalizacji newInstance(XmlOptions options) {
                  return (KodLokalizacji) XmlBeans.getContextTypeLoader().newInstance(KodLokalizacji.type, options);
                }

                private Factory() { } // No instance of this class allowed
            }
        }
    }
}
