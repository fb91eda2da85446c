/*
 * Gives the XMLBeans runtime a typed view of CzęśćF documents: one CzęśćF root, which carries a
 * repeatable list of MiesięcznieLiczba children and an opis string. Each nested interface fixes a
 * static SchemaType, resolved once from one shared schema type system through its own class
 * loader, with the loaded Class kept in CzęśćFDocumentClasses. The Factory classes hand that
 * SchemaType to the context type loader to create, parse or validate instances. MiesięcznieLiczba
 * extends WykonanieLiczby and adds a pozycja attribute, limited to 36 string codes that the Enum
 * table maps to the ints 1 to 36, plus an optional składniki list of ID references.
 */
package pl.ixranix.alimenty.schema.fundusz20;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.XmlBeans;
import org.apache.xmlbeans.XmlException;
import org.apache.xmlbeans.XmlObject;
import org.apache.xmlbeans.XmlOptions;

/**
 * An XML document type.
 * Localname: częśćF
 * Java type: pl.ixranix.alimenty.schema.fundusz20.CzęśćFDocument
 */
public interface CzęśćFDocument extends XmlObject {
    /**
     * Resolved when the interface initializes. The conditional loads this Class only when the
     * cache field is still null and stores it there; the class loader of that Class locates the
     * schema type system by its fixed name, and resolveHandle picks the document type out of it.
     * All four type fields in this file use the same system name, so they come from one type
     * system. Every Factory method below passes this value on, so a failure here, such as
     * loadClass throwing NoClassDefFoundError, leaves the interface unable to initialize.
     */
    public static final SchemaType type = (SchemaType) XmlBeans.typeSystemForClassLoader((CzęśćFDocumentClasses.cachedCzęśćFDocument == null
            ? (CzęśćFDocumentClasses.cachedCzęśćFDocument = CzęśćFDocumentClasses.loadClass("pl.ixranix.alimenty.schema.fundusz20.Cz\u0119\u015b\u0107FDocument"))
            : CzęśćFDocumentClasses.cachedCzęśćFDocument).getClassLoader(),
            "schemaorg_apache_xmlbeans.system.s26A44147E6DE320435D4DD857EC5FF75").resolveHandle("cz\u0119\u015b\u0107f5b9cdoctype");

    /**
     * A document root
     * Localname: częśćF
     * Java type: pl.ixranix.alimenty.schema.fundusz20.CzęśćFDocument
     */
    public CzęśćF getCzęśćF();

    /**
     * Sets a document root
     * Java type: pl.ixranix.alimenty.schema.fundusz20.CzęśćFDocument
     */
    public void setCzęśćF(CzęśćF częśćF);

    /**
     * Appends and returns a new empty root
     * Java type: pl.ixranix.alimenty.schema.fundusz20.CzęśćFDocument
     */
    public CzęśćF addNewCzęśćF();
    /**
     * An XML częśćF.
     *
     * This is a complex type.
     */
    public static interface CzęśćF extends XmlObject {
        /**
         * Same lookup as the document type, but through its own cache field and handle, so the
         * root element type resolves on its own; it is the type behind the objects that getCzęśćF
         * and addNewCzęśćF deal in.
         */
        public static final SchemaType type = (SchemaType) XmlBeans.typeSystemForClassLoader((CzęśćFDocumentClasses.cachedCzęśćFDocumentCzęśćF == null
                ? (CzęśćFDocumentClasses.cachedCzęśćFDocumentCzęśćF = CzęśćFDocumentClasses.loadClass("pl.ixranix.alimenty.schema.fundusz20.Cz\u0119\u015b\u0107FDocument$Cz\u0119\u015b\u0107F"))
                : CzęśćFDocumentClasses.cachedCzęśćFDocumentCzęśćF).getClassLoader(),
                "schemaorg_apache_xmlbeans.system.s26A44147E6DE320435D4DD857EC5FF75").resolveHandle("cz\u0119\u015b\u0107f2d0delemtype");

        /**
         * Gets array of all "miesięcznieLiczba" elements
         * Java type: pl.ixranix.alimenty.schema.fundusz20.CzęśćFDocument.CzęśćF.MiesięcznieLiczba[]
         */
        public pl.ixranix.alimenty.schema.fundusz20.CzęśćFDocument.CzęśćF.MiesięcznieLiczba[] getMiesięcznieLiczbaArray();

        /**
         * Gets ith "miesięcznieLiczba" element
         * Java type: pl.ixranix.alimenty.schema.fundusz20.CzęśćFDocument.CzęśćF.MiesięcznieLiczba
         */
        public pl.ixranix.alimenty.schema.fundusz20.CzęśćFDocument.CzęśćF.MiesięcznieLiczba getMiesięcznieLiczbaArray(int i);

        /**
         * Returns number of "miesięcznieLiczba" element
         */
        public int sizeOfMiesięcznieLiczbaArray();

        /**
         * Sets array of all "miesięcznieLiczba" element
         * Java type: pl.ixranix.alimenty.schema.fundusz20.CzęśćFDocument.CzęśćF.MiesięcznieLiczba[]
         */
        public void setMiesięcznieLiczbaArray(pl.ixranix.alimenty.schema.fundusz20.CzęśćFDocument.CzęśćF.MiesięcznieLiczba[] miesięcznieLiczbaArray);

        /**
         * Sets ith "miesięcznieLiczba" element
         * Java type: pl.ixranix.alimenty.schema.fundusz20.CzęśćFDocument.CzęśćF.MiesięcznieLiczba
         */
        public void setMiesięcznieLiczbaArray(int i, pl.ixranix.alimenty.schema.fundusz20.CzęśćFDocument.CzęśćF.MiesięcznieLiczba miesięcznieLiczba);

        /**
         * Inserts and returns a new empty value (as xml) as the ith "miesięcznieLiczba" element
         * Java type: pl.ixranix.alimenty.schema.fundusz20.CzęśćFDocument.CzęśćF.MiesięcznieLiczba
         */
        public pl.ixranix.alimenty.schema.fundusz20.CzęśćFDocument.CzęśćF.MiesięcznieLiczba insertNewMiesięcznieLiczba(int i);

        /**
         * Appends and returns a new empty value (as xml) as the last "miesięcznieLiczba" element
         * Java type: pl.ixranix.alimenty.schema.fundusz20.CzęśćFDocument.CzęśćF.MiesięcznieLiczba
         */
        public pl.ixranix.alimenty.schema.fundusz20.CzęśćFDocument.CzęśćF.MiesięcznieLiczba addNewMiesięcznieLiczba();

        /**
         * Removes the ith "miesięcznieLiczba" element
         */
        public void removeMiesięcznieLiczba(int i);

        /**
         * Gets the "opis" value
         * Java type: java.lang.String
         */
        public java.lang.String getOpis();

        /**
         * Gets (as xml) the "opis" value
         * Java type: java.lang.String
         */
        public org.apache.xmlbeans.XmlString xgetOpis();

        /**
         * Sets the "opis" value
         * Java type: java.lang.String
         */
        public void setOpis(java.lang.String opis);

        /**
         * Sets (as xml) the "opis" value
         * Java type: java.lang.String
         */
        public void xsetOpis(org.apache.xmlbeans.XmlString opis);

        /**
         * A factory class with static methods for creating instances
         * of this type.
         */
        public final static class Factory {

            /**
             * Returns a new instance of this type.
             * Each call to this method returns a newly created object.
             */
            public static pl.ixranix.alimenty.schema.fundusz20.CzęśćFDocument.CzęśćF newInstance() {
              // Builds a new, empty CzęśćF that is not inside any existing CzęśćFDocument; the
              // context type loader instantiates exactly the SchemaType it is given, which is why
              // the cast to CzęśćF holds. To create the root inside a document,
              // CzęśćFDocument.addNewCzęśćF is the route.
              return (pl.ixranix.alimenty.schema.fundusz20.CzęśćFDocument.CzęśćF) XmlBeans.getContextTypeLoader().newInstance( pl.ixranix.alimenty.schema.fundusz20.CzęśćFDocument.CzęśćF.type, null );
            }

            /**
             * Same as the no-argument form except that the caller's options reach the loader;
             * passing null gives the same result, since that form passes null itself.
             */
            public static pl.ixranix.alimenty.schema.fundusz20.CzęśćFDocument.CzęśćF newInstance(XmlOptions options) {
              return (pl.ixranix.alimenty.schema.fundusz20.CzęśćFDocument.CzęśćF) XmlBeans.getContextTypeLoader().newInstance( pl.ixranix.alimenty.schema.fundusz20.CzęśćFDocument.CzęśćF.type, options );
            }

            /** No constructor - only static methods. **/
            private Factory() { }
        }
        /**
         * An XML miesięcznieLiczba.
         *
         * This is a complex type.
         */
        public static interface MiesięcznieLiczba extends pl.ixranix.alimenty.schema.fundusz20.WykonanieLiczby {
            /**
             * Element type of each object returned by the miesięcznieLiczba accessors of CzęśćF,
             * resolved like the outer types but through a separate cache field and handle.
             */
            public static final SchemaType type = (SchemaType) XmlBeans.typeSystemForClassLoader((CzęśćFDocumentClasses.cachedCzęśćFDocumentCzęśćFMiesięcznieLiczba == null
                    ? (CzęśćFDocumentClasses.cachedCzęśćFDocumentCzęśćFMiesięcznieLiczba = CzęśćFDocumentClasses.loadClass("pl.ixranix.alimenty.schema.fundusz20.Cz\u0119\u015b\u0107FDocument$Cz\u0119\u015b\u0107F$Miesi\u0119cznieLiczba"))
                    : CzęśćFDocumentClasses.cachedCzęśćFDocumentCzęśćFMiesięcznieLiczba).getClassLoader(),
                    "schemaorg_apache_xmlbeans.system.s26A44147E6DE320435D4DD857EC5FF75").resolveHandle("miesi\u0119cznieliczbacca0elemtype");

            /**
             * Gets the "opis" value
             * Java type: java.lang.String
             */
            java.lang.String getOpis();

            /**
             * Gets (as xml) the "opis" value
             * Java type: java.lang.String
             */
            org.apache.xmlbeans.XmlString xgetOpis();

            /**
             * Sets the "opis" value
             * Java type: java.lang.String
             */
            void setOpis(java.lang.String opis);

            /**
             * Sets (as xml) the "opis" value
             * Java type: java.lang.String
             */
            void xsetOpis(org.apache.xmlbeans.XmlString opis);

            /**
             * Gets the "pozycja" attribute
             * Java type: pl.ixranix.alimenty.schema.fundusz20.CzęśćFDocument.CzęśćF.MiesięcznieLiczba.Pozycja.Enum
             */
            pl.ixranix.alimenty.schema.fundusz20.CzęśćFDocument.CzęśćF.MiesięcznieLiczba.Pozycja.Enum getPozycja();

            /**
             * Gets (as xml) the "pozycja" attribute
             * Java type: pl.ixranix.alimenty.schema.fundusz20.CzęśćFDocument.CzęśćF.MiesięcznieLiczba.Pozycja
             */
            pl.ixranix.alimenty.schema.fundusz20.CzęśćFDocument.CzęśćF.MiesięcznieLiczba.Pozycja xgetPozycja();

            /**
             * Sets the "pozycja" attribute
             * Java type: pl.ixranix.alimenty.schema.fundusz20.CzęśćFDocument.CzęśćF.MiesięcznieLiczba.Pozycja.Enum
             */
            void setPozycja(pl.ixranix.alimenty.schema.fundusz20.CzęśćFDocument.CzęśćF.MiesięcznieLiczba.Pozycja.Enum pozycja);

            /**
             * Sets (as xml) the "pozycja" attribute
             * Java type: pl.ixranix.alimenty.schema.fundusz20.CzęśćFDocument.CzęśćF.MiesięcznieLiczba.Pozycja
             */
            void xsetPozycja(pl.ixranix.alimenty.schema.fundusz20.CzęśćFDocument.CzęśćF.MiesięcznieLiczba.Pozycja pozycja);

            /**
             * Gets the "składniki" value
             * Java type: java.util.List
             */
            java.util.List getSkładniki();

            /**
             * Gets (as xml) the "składniki" value
             * Java type: org.apache.xmlbeans.XmlIDREFS
             */
            org.apache.xmlbeans.XmlIDREFS xgetSkładniki();

            /**
             * True if has "składniki" value
             */
            boolean isSetSkładniki();

            /**
             * Sets the "składniki" value
             * Java type: java.util.List
             */
            void setSkładniki(java.util.List składniki);

            /**
             * Sets (as xml) the "składniki" value
             * Java type: org.apache.xmlbeans.XmlIDREFS
             */
            void xsetSkładniki(org.apache.xmlbeans.XmlIDREFS składniki);

            /**
             * Unsets the "składniki" value
             */
            void unsetSkładniki();

            /**
             * A factory class with static methods for creating instances
             * of this type.
             */
            public final static class Factory {

                /**
                 * Returns a new instance of this type.
                 * Each call to this method returns a newly created object.
                 */
                public static pl.ixranix.alimenty.schema.fundusz20.CzęśćFDocument.CzęśćF.MiesięcznieLiczba newInstance() {
                  // Creates a standalone MiesięcznieLiczba; inside a CzęśćF,
                  // addNewMiesięcznieLiczba or insertNewMiesięcznieLiczba(i) create the child in
                  // place instead.
                  return (pl.ixranix.alimenty.schema.fundusz20.CzęśćFDocument.CzęśćF.MiesięcznieLiczba) XmlBeans.getContextTypeLoader().newInstance( pl.ixranix.alimenty.schema.fundusz20.CzęśćFDocument.CzęśćF.MiesięcznieLiczba.type, null );
                }

                /**
                 * Options variant; null options give the same result as newInstance().
                 */
                public static pl.ixranix.alimenty.schema.fundusz20.CzęśćFDocument.CzęśćF.MiesięcznieLiczba newInstance(XmlOptions options) {
                  return (pl.ixranix.alimenty.schema.fundusz20.CzęśćFDocument.CzęśćF.MiesięcznieLiczba) XmlBeans.getContextTypeLoader().newInstance( pl.ixranix.alimenty.schema.fundusz20.CzęśćFDocument.CzęśćF.MiesięcznieLiczba.type, options );
                }

                /** No constructor - only static methods. **/
                private Factory() { }
            }
            /**
             * An XML pozycja.
             *
             * This is an ID type restricted to the enumerated values below.
             */
            public static interface Pozycja extends org.apache.xmlbeans.XmlID {
                /**
                 * Attribute type of pozycja, resolved through the fourth cache field of
                 * CzęśćFDocumentClasses. Because it extends XmlID, each pozycja value is also an
                 * XML ID, and XML IDs must be unique within a document, so two MiesięcznieLiczba
                 * entries in one CzęśćF cannot validly carry the same code.
                 */
                public static final SchemaType type = (SchemaType) XmlBeans.typeSystemForClassLoader((CzęśćFDocumentClasses.cachedCzęśćFDocumentCzęśćFMiesięcznieLiczbaPozycja == null
                        ? (CzęśćFDocumentClasses.cachedCzęśćFDocumentCzęśćFMiesięcznieLiczbaPozycja = CzęśćFDocumentClasses.loadClass("pl.ixranix.alimenty.schema.fundusz20.Cz\u0119\u015b\u0107FDocument$Cz\u0119\u015b\u0107F$Miesi\u0119cznieLiczba$Pozycja"))
                        : CzęśćFDocumentClasses.cachedCzęśćFDocumentCzęśćFMiesięcznieLiczbaPozycja).getClassLoader(),
                        "schemaorg_apache_xmlbeans.system.s26A44147E6DE320435D4DD857EC5FF75").resolveHandle("pozycjad63cattrtype");

                /**
                 * Returns the current value typed as the base class; the object is one of the Enum
                 * singletons held in Enum.table, so casting it to Enum or comparing it with ==
                 * against F_1 and the other constants works.
                 */
                org.apache.xmlbeans.StringEnumAbstractBase enumValue();
                /**
                 * Stores an enumeration value; passing one of the constants below makes its string
                 * form, such as "F_2.3", the attribute text.
                 */
                void set(org.apache.xmlbeans.StringEnumAbstractBase e);

                /**
                 * Each constant is fetched through Enum.forString, so it is the very singleton
                 * held in Enum.table, not a copy. The string keeps a dot where the field name has
                 * an underscore, e.g. F_1_1 holds "F_1.1", because a dot cannot appear in a Java
                 * identifier. Every literal here must match a table entry exactly, since forString
                 * returns null for an unknown string and the constant would then be null.
                 */
                static final Enum F_1 = Enum.forString( "F_1" );
                static final Enum F_1_1 = Enum.forString( "F_1.1" );
                static final Enum F_1_2 = Enum.forString( "F_1.2" );
                static final Enum F_1_3 = Enum.forString( "F_1.3" );
                static final Enum F_1_4 = Enum.forString( "F_1.4" );
                static final Enum F_1_5 = Enum.forString( "F_1.5" );
                static final Enum F_1_6 = Enum.forString( "F_1.6" );
                static final Enum F_1_7 = Enum.forString( "F_1.7" );
                /**
                 * Sub-codes follow their parent code, so declaration order here matches the order
                 * of the int values and of the table entries.
                 */
                static final Enum F_2 = Enum.forString( "F_2" );
                static final Enum F_2_1 = Enum.forString( "F_2.1" );
                static final Enum F_2_2 = Enum.forString( "F_2.2" );
                static final Enum F_2_3 = Enum.forString( "F_2.3" );
                static final Enum F_2_4 = Enum.forString( "F_2.4" );
                /**
                 * F_3 through F_7 have no sub-codes, so their ints simply run from 14 to 18.
                 */
                static final Enum F_3 = Enum.forString( "F_3" );
                static final Enum F_4 = Enum.forString( "F_4" );
                static final Enum F_5 = Enum.forString( "F_5" );
                static final Enum F_6 = Enum.forString( "F_6" );
                static final Enum F_7 = Enum.forString( "F_7" );
                static final Enum F_8 = Enum.forString( "F_8" );
                static final Enum F_8_1 = Enum.forString( "F_8.1" );
                static final Enum F_8_2 = Enum.forString( "F_8.2" );
                static final Enum F_8_3 = Enum.forString( "F_8.3" );
                static final Enum F_8_4 = Enum.forString( "F_8.4" );
                static final Enum F_8_5 = Enum.forString( "F_8.5" );
                static final Enum F_9 = Enum.forString( "F_9" );
                static final Enum F_9_1 = Enum.forString( "F_9.1" );
                static final Enum F_9_2 = Enum.forString( "F_9.2" );
                static final Enum F_9_3 = Enum.forString( "F_9.3" );
                static final Enum F_9_4 = Enum.forString( "F_9.4" );
                static final Enum F_9_5 = Enum.forString( "F_9.5" );
                static final Enum F_9_6 = Enum.forString( "F_9.6" );
                static final Enum F_9_7 = Enum.forString( "F_9.7" );
                static final Enum F_9_8 = Enum.forString( "F_9.8" );
                static final Enum F_10 = Enum.forString( "F_10" );
                static final Enum F_10_1 = Enum.forString( "F_10.1" );
                /**
                 * F_11 is the last code; its int, 36, is the largest value forInt accepts.
                 */
                static final Enum F_11 = Enum.forString( "F_11" );

                /**
                 * Aliases of the Enum ints, so code that switches on intValue() can name its cases
                 * as Pozycja.INT_F_1 and so on; they are compile-time constants because the Enum
                 * fields they copy are constant expressions.
                 */
                static final int INT_F_1 = Enum.INT_F_1;
                static final int INT_F_1_1 = Enum.INT_F_1_1;
                static final int INT_F_1_2 = Enum.INT_F_1_2;
                static final int INT_F_1_3 = Enum.INT_F_1_3;
                static final int INT_F_1_4 = Enum.INT_F_1_4;
                static final int INT_F_1_5 = Enum.INT_F_1_5;
                static final int INT_F_1_6 = Enum.INT_F_1_6;
                static final int INT_F_1_7 = Enum.INT_F_1_7;
                static final int INT_F_2 = Enum.INT_F_2;
                static final int INT_F_2_1 = Enum.INT_F_2_1;
                static final int INT_F_2_2 = Enum.INT_F_2_2;
                static final int INT_F_2_3 = Enum.INT_F_2_3;
                static final int INT_F_2_4 = Enum.INT_F_2_4;
                static final int INT_F_3 = Enum.INT_F_3;
                static final int INT_F_4 = Enum.INT_F_4;
                static final int INT_F_5 = Enum.INT_F_5;
                static final int INT_F_6 = Enum.INT_F_6;
                static final int INT_F_7 = Enum.INT_F_7;
                static final int INT_F_8 = Enum.INT_F_8;
                static final int INT_F_8_1 = Enum.INT_F_8_1;
                static final int INT_F_8_2 = Enum.INT_F_8_2;
                static final int INT_F_8_3 = Enum.INT_F_8_3;
                static final int INT_F_8_4 = Enum.INT_F_8_4;
                static final int INT_F_8_5 = Enum.INT_F_8_5;
                static final int INT_F_9 = Enum.INT_F_9;
                static final int INT_F_9_1 = Enum.INT_F_9_1;
                static final int INT_F_9_2 = Enum.INT_F_9_2;
                static final int INT_F_9_3 = Enum.INT_F_9_3;
                static final int INT_F_9_4 = Enum.INT_F_9_4;
                static final int INT_F_9_5 = Enum.INT_F_9_5;
                static final int INT_F_9_6 = Enum.INT_F_9_6;
                static final int INT_F_9_7 = Enum.INT_F_9_7;
                static final int INT_F_9_8 = Enum.INT_F_9_8;
                static final int INT_F_10 = Enum.INT_F_10;
                static final int INT_F_10_1 = Enum.INT_F_10_1;
                static final int INT_F_11 = Enum.INT_F_11;

                /**
                 * Enumeration value class for pl.ixranix.alimenty.schema.fundusz20.CzęśćFDocument$CzęśćF$MiesięcznieLiczba$Pozycja.
                 * These enum values can be used as follows:
                 * <pre>
                 * enum.toString(); // returns the string value of the enum
                 * enum.intValue(); // returns an int value, useful for switches
                 * // e.g., case Enum.INT_F_1
                 * Enum.forString(s); // returns the enum value for a string
                 * Enum.forInt(i); // returns the enum value for an int
                 * </pre>
                 * Enumeration objects are immutable singleton objects that
                 * can be compared using == object equality. They have no
                 * public constructor. See the constants defined within this
                 * class for all the valid values.
                 */
                static final class Enum extends org.apache.xmlbeans.StringEnumAbstractBase {

                    /**
                     * Returns the enum value for a string, or null if none.
                     */
                    public static Enum forString(java.lang.String s) {
                        // Looks s up in table by exact string. For example forString("F_8.3")
                        // returns the F_8_3 singleton, while forString("F_8_3") returns null,
                        // because only the dotted form is listed.
                        return (Enum) table.forString(s);
                    }

                    /**
                     * Returns the enum value corresponding to an int, or null if none.
                     */
                    public static Enum forInt(int i) {
                        // Looks i up in table; valid ints run from 1 to 36, so forInt(19) returns
                        // F_8, while 0, 37 or a negative number match no entry.
                        return (Enum) table.forInt(i);
                    }

                    /**
                     * Private, so the 36 objects built in table are the only instances; that is
                     * what lets values be compared with ==.
                     */
                    private Enum(java.lang.String s, int i) {
                        // StringEnumAbstractBase keeps both values, and toString() and intValue()
                        // hand them back unchanged.
                        super(s, i);
                    }

                    /**
                     * Ints run from 1 to 36 in the same order as the string constants: INT_F_2 is
                     * 9 because the eight F_1 codes take 1 to 8. A new code needs a fresh int, a
                     * table entry and matching constants in Pozycja, or forString and forInt will
                     * not find it.
                     */
                    static final int INT_F_1 = 1;
                    static final int INT_F_1_1 = 2;
                    static final int INT_F_1_2 = 3;
                    static final int INT_F_1_3 = 4;
                    static final int INT_F_1_4 = 5;
                    static final int INT_F_1_5 = 6;
                    static final int INT_F_1_6 = 7;
                    static final int INT_F_1_7 = 8;
                    static final int INT_F_2 = 9;
                    static final int INT_F_2_1 = 10;
                    static final int INT_F_2_2 = 11;
                    static final int INT_F_2_3 = 12;
                    static final int INT_F_2_4 = 13;
                    static final int INT_F_3 = 14;
                    static final int INT_F_4 = 15;
                    static final int INT_F_5 = 16;
                    static final int INT_F_6 = 17;
                    static final int INT_F_7 = 18;
                    /**
                     * INT_F_8 is 19: F_2 and its four sub-codes take 9 to 13, then F_3 to F_7 take
                     * 14 to 18.
                     */
                    static final int INT_F_8 = 19;
                    static final int INT_F_8_1 = 20;
                    static final int INT_F_8_2 = 21;
                    static final int INT_F_8_3 = 22;
                    static final int INT_F_8_4 = 23;
                    static final int INT_F_8_5 = 24;
                    /**
                     * INT_F_9 is 25, after F_8 and its five sub-codes take 19 to 24.
                     */
                    static final int INT_F_9 = 25;
                    static final int INT_F_9_1 = 26;
                    static final int INT_F_9_2 = 27;
                    static final int INT_F_9_3 = 28;
                    static final int INT_F_9_4 = 29;
                    static final int INT_F_9_5 = 30;
                    static final int INT_F_9_6 = 31;
                    static final int INT_F_9_7 = 32;
                    static final int INT_F_9_8 = 33;
                    static final int INT_F_10 = 34;
                    static final int INT_F_10_1 = 35;
                    /**
                     * 36 is also the number of table entries, so the ints leave no gaps.
                     */
                    static final int INT_F_11 = 36;

                    /**
                     * Builds every Enum once and indexes it both by string and by int; forString,
                     * forInt and readResolve all read this table. The INT constants it uses are
                     * compile-time constants, so their values are fixed before this array is
                     * built.
                     */
                    public static final org.apache.xmlbeans.StringEnumAbstractBase.Table table =
                        new org.apache.xmlbeans.StringEnumAbstractBase.Table
                    (
                        new Enum[]
                        {
                          new Enum( "F_1", INT_F_1 ),
                          new Enum( "F_1.1", INT_F_1_1 ),
                          new Enum( "F_1.2", INT_F_1_2 ),
                          new Enum( "F_1.3", INT_F_1_3 ),
                          new Enum( "F_1.4", INT_F_1_4 ),
                          new Enum( "F_1.5", INT_F_1_5 ),
                          new Enum( "F_1.6", INT_F_1_6 ),
                          new Enum( "F_1.7", INT_F_1_7 ),
                          new Enum( "F_2", INT_F_2 ),
                          new Enum( "F_2.1", INT_F_2_1 ),
                          new Enum( "F_2.2", INT_F_2_2 ),
                          new Enum( "F_2.3", INT_F_2_3 ),
                          new Enum( "F_2.4", INT_F_2_4 ),
                          new Enum( "F_3", INT_F_3 ),
                          new Enum( "F_4", INT_F_4 ),
                          new Enum( "F_5", INT_F_5 ),
                          new Enum( "F_6", INT_F_6 ),
                          new Enum( "F_7", INT_F_7 ),
                          new Enum( "F_8", INT_F_8 ),
                          new Enum( "F_8.1", INT_F_8_1 ),
                          new Enum( "F_8.2", INT_F_8_2 ),
                          new Enum( "F_8.3", INT_F_8_3 ),
                          new Enum( "F_8.4", INT_F_8_4 ),
                          new Enum( "F_8.5", INT_F_8_5 ),
                          new Enum( "F_9", INT_F_9 ),
                          new Enum( "F_9.1", INT_F_9_1 ),
                          new Enum( "F_9.2", INT_F_9_2 ),
                          new Enum( "F_9.3", INT_F_9_3 ),
                          new Enum( "F_9.4", INT_F_9_4 ),
                          new Enum( "F_9.5", INT_F_9_5 ),
                          new Enum( "F_9.6", INT_F_9_6 ),
                          new Enum( "F_9.7", INT_F_9_7 ),
                          new Enum( "F_9.8", INT_F_9_8 ),
                          new Enum( "F_10", INT_F_10 ),
                          new Enum( "F_10.1", INT_F_10_1 ),
                          new Enum( "F_11", INT_F_11 ),
                        }
                    );
                    /**
                     * Fixed serial version, so serialized Enum values stay readable by any build
                     * that keeps this number.
                     */
                    private static final long serialVersionUID = 1L;
                    /**
                     * Deserialization would otherwise create a second object carrying the same
                     * int; returning forInt(intValue()) swaps it for the table singleton, so ==
                     * comparisons keep working after a round trip.
                     */
                    private java.lang.Object readResolve() { return forInt(intValue()); } 
                }

                /**
                 * A factory class with static methods for creating instances
                 * of this type.
                 */
                public final static class Factory {

                    /**
                     * Returns a new instance of this simple type.
                     * Each call to this method returns a newly created object.
                     */
                    public static pl.ixranix.alimenty.schema.fundusz20.CzęśćFDocument.CzęśćF.MiesięcznieLiczba.Pozycja newValue(Object obj) {
                            // Converts obj into a Pozycja by delegating to the newValue method of
                            // the SchemaType; the result is a standalone value, not an attribute
                            // of any MiesięcznieLiczba.
                            return (pl.ixranix.alimenty.schema.fundusz20.CzęśćFDocument.CzęśćF.MiesięcznieLiczba.Pozycja) pl.ixranix.alimenty.schema.fundusz20.CzęśćFDocument.CzęśćF.MiesięcznieLiczba.Pozycja.type.newValue( obj ); }

                    public static pl.ixranix.alimenty.schema.fundusz20.CzęśćFDocument.CzęśćF.MiesięcznieLiczba.Pozycja newInstance() {
                      // Creates an empty Pozycja with default options; set(...) then gives it one
                      // of the codes above.
                      return (pl.ixranix.alimenty.schema.fundusz20.CzęśćFDocument.CzęśćF.MiesięcznieLiczba.Pozycja) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( pl.ixranix.alimenty.schema.fundusz20.CzęśćFDocument.CzęśćF.MiesięcznieLiczba.Pozycja.type, null );
                    }

                    public static pl.ixranix.alimenty.schema.fundusz20.CzęśćFDocument.CzęśćF.MiesięcznieLiczba.Pozycja newInstance(org.apache.xmlbeans.XmlOptions options) {
                      // Options variant of the call above; null options match it.
                      return (pl.ixranix.alimenty.schema.fundusz20.CzęśćFDocument.CzęśćF.MiesięcznieLiczba.Pozycja) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( pl.ixranix.alimenty.schema.fundusz20.CzęśćFDocument.CzęśćF.MiesięcznieLiczba.Pozycja.type, options );
                    }

                    private Factory() { } // No instance.
                }
            }
        }
    }

    /**
     * A factory class with static methods for creating instances
     * of this type.
     */

    public final static class Factory {
      /**
       * Creates an empty CzęśćFDocument with no root yet; addNewCzęśćF then supplies the root
       * element before any content can be added under it.
       */
      public static pl.ixranix.alimenty.schema.fundusz20.CzęśćFDocument newInstance() {
        return (pl.ixranix.alimenty.schema.fundusz20.CzęśćFDocument) XmlBeans.getContextTypeLoader().newInstance(pl.ixranix.alimenty.schema.fundusz20.CzęśćFDocument.type, null);
      }

      /**
       * Same, with the caller's options passed through; null matches newInstance().
       */
      public static pl.ixranix.alimenty.schema.fundusz20.CzęśćFDocument newInstance(XmlOptions options) {
        return (pl.ixranix.alimenty.schema.fundusz20.CzęśćFDocument) XmlBeans.getContextTypeLoader().
            newInstance(pl.ixranix.alimenty.schema.fundusz20.CzęśćFDocument.type, options);

      }

      /** @param xmlAsString the string value to parse */
      public static pl.ixranix.alimenty.schema.fundusz20.CzęśćFDocument parse(java.lang.String xmlAsString) throws XmlException {
        // Parses the text as a CzęśćFDocument by naming the document type to the context type
        // loader; XmlException reports input that cannot be parsed as this type. Parsing does not
        // by itself run a full schema validation, so validate() is the call to make when the
        // content must conform.
        return (pl.ixranix.alimenty.schema.fundusz20.CzęśćFDocument) XmlBeans.getContextTypeLoader().
            parse(xmlAsString, pl.ixranix.alimenty.schema.fundusz20.CzęśćFDocument.type, null);

      }

      /**
       * Options variant of the string parse; the caller's options shape how the loader parses.
       */
      public static pl.ixranix.alimenty.schema.fundusz20.CzęśćFDocument parse(java.lang.String xmlAsString, XmlOptions options) throws XmlException {
        return (pl.ixranix.alimenty.schema.fundusz20.CzęśćFDocument) XmlBeans.getContextTypeLoader().
            parse(xmlAsString, pl.ixranix.alimenty.schema.fundusz20.CzęśćFDocument.type, options);

      }

      /** @param file the file from which to load an xml document */
      public static pl.ixranix.alimenty.schema.fundusz20.CzęśćFDocument parse(java.io.File file) throws XmlException, java.io.IOException {
        // Reads the document from a file; I/O problems surface as IOException, kept apart from
        // XmlException for bad content.
        return (pl.ixranix.alimenty.schema.fundusz20.CzęśćFDocument) XmlBeans.getContextTypeLoader().
            parse(file, pl.ixranix.alimenty.schema.fundusz20.CzęśćFDocument.type, null);

      }

      /**
       * Options variant of the file parse.
       */
      public static pl.ixranix.alimenty.schema.fundusz20.CzęśćFDocument parse(java.io.File file, XmlOptions options) throws XmlException, java.io.IOException {
        return (pl.ixranix.alimenty.schema.fundusz20.CzęśćFDocument) XmlBeans.getContextTypeLoader().
            parse(file, pl.ixranix.alimenty.schema.fundusz20.CzęśćFDocument.type, options);

      }

      /**
       * Fetches and parses the resource at the URL, so errors while reading it arrive as
       * IOException.
       */
      public static pl.ixranix.alimenty.schema.fundusz20.CzęśćFDocument parse(java.net.URL u) throws XmlException, java.io.IOException {
        return (pl.ixranix.alimenty.schema.fundusz20.CzęśćFDocument) XmlBeans.getContextTypeLoader().
            parse(u, pl.ixranix.alimenty.schema.fundusz20.CzęśćFDocument.type, null);

      }

      /**
       * Options variant of the URL parse.
       */
      public static pl.ixranix.alimenty.schema.fundusz20.CzęśćFDocument parse(java.net.URL u, XmlOptions options) throws XmlException, java.io.IOException {
        return (pl.ixranix.alimenty.schema.fundusz20.CzęśćFDocument) XmlBeans.getContextTypeLoader().
            parse(u, pl.ixranix.alimenty.schema.fundusz20.CzęśćFDocument.type, options);

      }

      /**
       * Parses raw bytes, so the XML parser works out the character encoding from the document
       * itself rather than from the caller.
       */
      public static pl.ixranix.alimenty.schema.fundusz20.CzęśćFDocument parse(java.io.InputStream is) throws XmlException, java.io.IOException {
        return (pl.ixranix.alimenty.schema.fundusz20.CzęśćFDocument) XmlBeans.getContextTypeLoader().
            parse(is, pl.ixranix.alimenty.schema.fundusz20.CzęśćFDocument.type, null);

      }

      /**
       * Options variant of the byte-stream parse.
       */
      public static pl.ixranix.alimenty.schema.fundusz20.CzęśćFDocument parse(java.io.InputStream is, XmlOptions options) throws XmlException, java.io.IOException {
        return (pl.ixranix.alimenty.schema.fundusz20.CzęśćFDocument) XmlBeans.getContextTypeLoader().
            parse(is, pl.ixranix.alimenty.schema.fundusz20.CzęśćFDocument.type, options);

      }

      /**
       * Parses characters the Reader has already decoded, so an encoding named in the XML
       * declaration does not change how they are decoded.
       */
      public static pl.ixranix.alimenty.schema.fundusz20.CzęśćFDocument parse(java.io.Reader r) throws XmlException, java.io.IOException {
        return (pl.ixranix.alimenty.schema.fundusz20.CzęśćFDocument) XmlBeans.getContextTypeLoader().
            parse(r, pl.ixranix.alimenty.schema.fundusz20.CzęśćFDocument.type, null);

      }

      /**
       * Options variant of the Reader parse.
       */
      public static pl.ixranix.alimenty.schema.fundusz20.CzęśćFDocument parse(java.io.Reader r, XmlOptions options) throws XmlException, java.io.IOException {
        return (pl.ixranix.alimenty.schema.fundusz20.CzęśćFDocument) XmlBeans.getContextTypeLoader().
            parse(r, pl.ixranix.alimenty.schema.fundusz20.CzęśćFDocument.type, options);

      }

      /**
       * Parses from a StAX reader; only XmlException is declared here, with no IOException.
       */
      public static pl.ixranix.alimenty.schema.fundusz20.CzęśćFDocument parse(javax.xml.stream.XMLStreamReader sr) throws XmlException {
        return (pl.ixranix.alimenty.schema.fundusz20.CzęśćFDocument) XmlBeans.getContextTypeLoader().
            parse(sr, pl.ixranix.alimenty.schema.fundusz20.CzęśćFDocument.type, null);

      }

      /**
       * Options variant of the StAX parse.
       */
      public static pl.ixranix.alimenty.schema.fundusz20.CzęśćFDocument parse(javax.xml.stream.XMLStreamReader sr, XmlOptions options) throws XmlException {
        return (pl.ixranix.alimenty.schema.fundusz20.CzęśćFDocument) XmlBeans.getContextTypeLoader().
            parse(sr, pl.ixranix.alimenty.schema.fundusz20.CzęśćFDocument.type, options);

      }

      /**
       * Builds the document from a DOM node, such as a parsed org.w3c.dom.Document.
       */
      public static pl.ixranix.alimenty.schema.fundusz20.CzęśćFDocument parse(org.w3c.dom.Node node) throws XmlException {
        return (pl.ixranix.alimenty.schema.fundusz20.CzęśćFDocument) XmlBeans.getContextTypeLoader().
            parse(node, pl.ixranix.alimenty.schema.fundusz20.CzęśćFDocument.type, null);

      }

      /**
       * Options variant of the DOM parse.
       */
      public static pl.ixranix.alimenty.schema.fundusz20.CzęśćFDocument parse(org.w3c.dom.Node node, XmlOptions options) throws XmlException {
        return (pl.ixranix.alimenty.schema.fundusz20.CzęśćFDocument) XmlBeans.getContextTypeLoader().
            parse(node, pl.ixranix.alimenty.schema.fundusz20.CzęśćFDocument.type, options);

      }

      /**
       * Parses from XMLBeans' own XMLInputStream; problems in that stream come as its
       * XMLStreamException.
       */
      public static pl.ixranix.alimenty.schema.fundusz20.CzęśćFDocument parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
        return (pl.ixranix.alimenty.schema.fundusz20.CzęśćFDocument) XmlBeans.getContextTypeLoader().
            parse(xis, pl.ixranix.alimenty.schema.fundusz20.CzęśćFDocument.type, null);

      }

      /**
       * Options variant of the XMLInputStream parse.
       */
      public static pl.ixranix.alimenty.schema.fundusz20.CzęśćFDocument parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis, XmlOptions options) throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
        return (pl.ixranix.alimenty.schema.fundusz20.CzęśćFDocument) XmlBeans.getContextTypeLoader().
            parse(xis, pl.ixranix.alimenty.schema.fundusz20.CzęśćFDocument.type, options);

      }

      /**
       * Wraps xis in a stream that yields the same events while checking them against the document
       * type, with default options; the checks apply to what is read from the returned stream, not
       * from xis.
       */
      public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
        return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis, pl.ixranix.alimenty.schema.fundusz20.CzęśćFDocument.type, null);
      }

      /**
       * Options variant of the validating wrapper.
       */
      public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis, XmlOptions options) throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
        return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis, pl.ixranix.alimenty.schema.fundusz20.CzęśćFDocument.type, options);
      }

      private Factory() { } // No instance.
    }
}
