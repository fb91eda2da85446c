/*
 * Typed XMLBeans bindings for a document whose root CzęśćG element holds an ordered list of
 * Działania entries and an Opis string, where each entry has its own Opis and a Pozycja code taken
 * from a fixed set. Every interface resolves its SchemaType once, when it is initialised, by
 * loading a class through ClassLoaderHelper and asking that class's loader for the compiled type
 * system, then picking a handle inside it. The nested Factory classes create or parse instances by
 * passing that SchemaType to the context type loader, so callers obtain objects through Factory
 * rather than by naming an implementation. Pozycja codes convert between text and int codes
 * through one shared Enum table.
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

public interface CzęśćGDocument extends XmlObject {
  /**
   * Resolved when the interface initialises. The ClassLoaderHelper field caches the loaded class
   * after its first lookup, and a failed lookup surfaces as NoClassDefFoundError. That class's
   * loader then locates the named compiled type system, and the handle string selects this
   * document type within it. Every Factory method below depends on this value.
   */
  static final SchemaType type = (SchemaType)XmlBeans.typeSystemForClassLoader((ClassLoaderHelper.czescGDocumentClass == null ? (ClassLoaderHelper.czescGDocumentClass = ClassLoaderHelper.loadClass("pl.ixranix.alimenty.schema.fundusz20.Cz\u0119\u015b\u0107GDocument")):ClassLoaderHelper.czescGDocumentClass).getClassLoader(),"schemaorg_apache_xmlbeans.system.s26A44147E6DE320435D4DD857EC5FF75").resolveHandle("cz\u0119\u015b\u0107g5b9ddoctype");
  
  /**
   * Accessors for the root CzęśćG element. A document made by newInstance starts empty, so
   * addNewCzęśćG builds the root before any children can be added to it.
   */
  CzęśćG getCzęśćG();
  
  void setCzęśćG(CzęśćG c);
  
  CzęśćG addNewCzęśćG();
  
  public static final class Factory {
    public static CzęśćGDocument newInstance() {
      // Passing null options makes the loader use its defaults. The overloads that take XmlOptions
      // forward those options unchanged.
      return ((CzęśćGDocument)XmlBeans.getContextTypeLoader().newInstance(CzęśćGDocument.type,null)); }
    
    public static CzęśćGDocument newInstance(XmlOptions opt) {
      return ((CzęśćGDocument)XmlBeans.getContextTypeLoader().newInstance(CzęśćGDocument.type,opt)); }
    
    /**
     * Each parse overload reads from a different source but hands it to the same context type
     * loader together with CzęśćGDocument.type, so the result can be cast to this interface.
     * Malformed XML is reported as XmlException.
     */
    public static CzęśćGDocument parse(String xmlAsString) throws XmlException {
      return ((CzęśćGDocument)XmlBeans.getContextTypeLoader().parse(xmlAsString,CzęśćGDocument.type,null)); }
    
    public static CzęśćGDocument parse(String xmlAsString,XmlOptions opt) throws XmlException {
      return ((CzęśćGDocument)XmlBeans.getContextTypeLoader().parse(xmlAsString,CzęśćGDocument.type,opt)); }
    
    /**
     * File, URL, InputStream and Reader sources can also fail while being read, hence the extra
     * IOException on these overloads.
     */
    public static CzęśćGDocument parse(File file) throws XmlException, IOException {
      return ((CzęśćGDocument)XmlBeans.getContextTypeLoader().parse(file,CzęśćGDocument.type,null)); }
    
    public static CzęśćGDocument parse(File file,XmlOptions opt) throws XmlException, IOException {
      return ((CzęśćGDocument)XmlBeans.getContextTypeLoader().parse(file,CzęśćGDocument.type,opt)); }
    
    public static CzęśćGDocument parse(URL u) throws XmlException, IOException {
      return ((CzęśćGDocument)XmlBeans.getContextTypeLoader().parse(u,CzęśćGDocument.type,null)); }
    
    public static CzęśćGDocument parse(URL u,XmlOptions opt) throws XmlException, IOException {
      return ((CzęśćGDocument)XmlBeans.getContextTypeLoader().parse(u,CzęśćGDocument.type,opt)); }
    
    public static CzęśćGDocument parse(InputStream is) throws XmlException, IOException {
      return ((CzęśćGDocument)XmlBeans.getContextTypeLoader().parse(is,CzęśćGDocument.type,null)); }
    
    public static CzęśćGDocument parse(InputStream is,XmlOptions opt) throws XmlException, IOException {
      return ((CzęśćGDocument)XmlBeans.getContextTypeLoader().parse(is,CzęśćGDocument.type,opt)); }
    
    public static CzęśćGDocument parse(Reader r) throws XmlException, IOException {
      return ((CzęśćGDocument)XmlBeans.getContextTypeLoader().parse(r,CzęśćGDocument.type,null)); }
    
    public static CzęśćGDocument parse(Reader r,XmlOptions opt) throws XmlException, IOException {
      return ((CzęśćGDocument)XmlBeans.getContextTypeLoader().parse(r,CzęśćGDocument.type,opt)); }
    
    public static CzęśćGDocument parse(XMLStreamReader sr) throws XmlException {
      return ((CzęśćGDocument)XmlBeans.getContextTypeLoader().parse(sr,CzęśćGDocument.type,null)); }
    
    public static CzęśćGDocument parse(XMLStreamReader sr,XmlOptions opt) throws XmlException {
      return ((CzęśćGDocument)XmlBeans.getContextTypeLoader().parse(sr,CzęśćGDocument.type,opt)); }
    
    public static CzęśćGDocument parse(Node node) throws XmlException {
      return ((CzęśćGDocument)XmlBeans.getContextTypeLoader().parse(node,CzęśćGDocument.type,null)); }
    
    public static CzęśćGDocument parse(Node node,XmlOptions opt) throws XmlException {
      return ((CzęśćGDocument)XmlBeans.getContextTypeLoader().parse(node,CzęśćGDocument.type,opt)); }
    
    /**
     * The XMLInputStream overloads use the older XMLBeans streaming API and can throw its
     * XMLStreamException as well.
     */
    public static CzęśćGDocument parse(XMLInputStream xis) throws XmlException, XMLStreamException {
      return ((CzęśćGDocument)XmlBeans.getContextTypeLoader().parse(xis,CzęśćGDocument.type,null)); }
    
    public static CzęśćGDocument parse(XMLInputStream xis,XmlOptions opt) throws XmlException, XMLStreamException {
      return ((CzęśćGDocument)XmlBeans.getContextTypeLoader().parse(xis,CzęśćGDocument.type,opt)); }
    
    /**
     * Wraps the given stream so that events passing through it are checked against this document
     * type.
     */
    public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis) throws XmlException, XMLStreamException {
      return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis,CzęśćGDocument.type,null); }
    
    public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis,XmlOptions opt) throws XmlException, XMLStreamException {
      return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis,CzęśćGDocument.type,opt); }
    
    /**
     * Private so that Factory is used only through its static methods.
     */
    private Factory() {}
  }
  
  public static interface CzęśćG extends XmlObject {
    /**
     * Same lookup pattern as the document type, using its own cached class field, and resolving
     * the element type of CzęśćG.
     */
    static final SchemaType type = (SchemaType)XmlBeans.typeSystemForClassLoader((ClassLoaderHelper.czescGClass == null ? (ClassLoaderHelper.czescGClass = ClassLoaderHelper.loadClass("pl.ixranix.alimenty.schema.fundusz20.Cz\u0119\u015b\u0107GDocument$Cz\u0119\u015b\u0107G")):ClassLoaderHelper.czescGClass).getClassLoader(),"schemaorg_apache_xmlbeans.system.s26A44147E6DE320435D4DD857EC5FF75").resolveHandle("cz\u0119\u015b\u0107gdfcfelemtype");
    
    /**
     * Działania entries form an ordered list. The int overloads address index i,
     * insertNewDziałania(i) places a new entry at i, addNewDziałania appends one at the end, and
     * sizeOfDziałaniaArray gives the count for loops.
     */
    Działania[] getDziałaniaArray();
    
    Działania getDziałaniaArray(int i);
    
    int sizeOfDziałaniaArray();
    
    void setDziałaniaArray(Działania[] ad);
    
    void setDziałaniaArray(int i, Działania d);
    
    Działania insertNewDziałania(int i);
    
    Działania addNewDziałania();
    
    void removeDziałania(int i);
    
    /**
     * getOpis returns the plain text, while xgetOpis returns the XmlString node and xsetOpis takes
     * one. Use the x variants when the schema-typed value is needed rather than a Java String.
     */
    String getOpis();
    
    XmlString xgetOpis();
    
    void setOpis(String s);
    
    void xsetOpis(XmlString xs);
    
    /**
     * Only creation is offered here; no parse methods exist, so existing content is reached by
     * parsing a CzęśćGDocument and navigating down to it.
     */
    public static final class Factory {
      public static CzęśćG newInstance() {
        return ((CzęśćG)XmlBeans.getContextTypeLoader().newInstance(CzęśćG.type,null)); }
      
      public static CzęśćG newInstance(XmlOptions opt) {
        return ((CzęśćG)XmlBeans.getContextTypeLoader().newInstance(CzęśćG.type,opt)); }
      
      private Factory() {}
    }
    
    /**
     * Extends the top-level Działania by its full name, because inside this interface the simple
     * name would mean this nested interface itself.
     */
    public static interface Działania extends pl.ixranix.alimenty.schema.fundusz20.Działania {
      static final SchemaType type = (SchemaType)XmlBeans.typeSystemForClassLoader((ClassLoaderHelper.czescGDzialaniaClass == null ? (ClassLoaderHelper.czescGDzialaniaClass = ClassLoaderHelper.loadClass("pl.ixranix.alimenty.schema.fundusz20.Cz\u0119\u015b\u0107GDocument$Cz\u0119\u015b\u0107G$Dzia\u0142ania")):ClassLoaderHelper.czescGDzialaniaClass).getClassLoader(),"schemaorg_apache_xmlbeans.system.s26A44147E6DE320435D4DD857EC5FF75").resolveHandle("dzia\u0142ania1484elemtype");
      
      String getOpis();
      
      XmlString xgetOpis();
      
      void setOpis(String opis);
      
      void xsetOpis(XmlString opis);
      
      /**
       * Pozycja is available both as an Enum constant and, through xgetPozycja and xsetPozycja, as
       * the Pozycja XmlID value.
       */
      Pozycja.Enum getPozycja();
      
      Pozycja xgetPozycja();
      
      void setPozycja(Pozycja.Enum pozycja);
      
      void xsetPozycja(Pozycja pozycja);
      
      /**
       * Pozycja extends XmlID, so its values are typed as XML IDs, limited to the fifteen codes
       * listed below.
       */
      public static interface Pozycja extends XmlID {
        static final SchemaType type = (SchemaType)XmlBeans.typeSystemForClassLoader((ClassLoaderHelper.czescGDzialaniaPozycjaClass == null ? (ClassLoaderHelper.czescGDzialaniaPozycjaClass = ClassLoaderHelper.loadClass("pl.ixranix.alimenty.schema.fundusz20.Cz\u0119\u015b\u0107GDocument$Cz\u0119\u015b\u0107G$Dzia\u0142ania$Pozycja")):ClassLoaderHelper.czescGDzialaniaPozycjaClass).getClassLoader(),"schemaorg_apache_xmlbeans.system.s26A44147E6DE320435D4DD857EC5FF75").resolveHandle("pozycja8b68attrtype");
        
        /**
         * Each constant is fetched from Enum.table, so it is the same instance that forString
         * returns and can be compared with ==.
         */
        static final Enum G_1 = Enum.forString("G_1");
        static final Enum G_2 = Enum.forString("G_2");
        static final Enum G_3 = Enum.forString("G_3");
        static final Enum G_4 = Enum.forString("G_4");
        static final Enum G_5 = Enum.forString("G_5");
        static final Enum G_6 = Enum.forString("G_6");
        static final Enum G_7 = Enum.forString("G_7");
        static final Enum G_8 = Enum.forString("G_8");
        /**
         * The schema text G_8.1 contains a dot, which a Java identifier cannot hold, so the
         * constant is named G_8_1.
         */
        static final Enum G_8_1 = Enum.forString("G_8.1");
        static final Enum G_9 = Enum.forString("G_9");
        static final Enum G_10 = Enum.forString("G_10");
        static final Enum G_11 = Enum.forString("G_11");
        static final Enum G_12 = Enum.forString("G_12");
        static final Enum G_13 = Enum.forString("G_13");
        static final Enum G_14 = Enum.forString("G_14");
        
        /**
         * The interface-level int codes repeat the values held in Enum, so code can use them
         * without naming Enum.
         */
        static final int INT_G_1 = 1;
        
        static final class Enum extends StringEnumAbstractBase {
          static final int INT_G_1 = 1;
          static final int INT_G_2 = 2;
          static final int INT_G_3 = 3;
          static final int INT_G_4 = 4;
          static final int INT_G_5 = 5;
          static final int INT_G_6 = 6;
          static final int INT_G_7 = 7;
          static final int INT_G_8 = 8;
          /**
           * G_8.1 takes code 9, so every later code is one above its number: G_9 is 10 and G_14 is
           * 15.
           */
          static final int INT_G_8_1 = 9;
          static final int INT_G_9 = 10;
          static final int INT_G_10 = 11;
          static final int INT_G_11 = 12;
          static final int INT_G_12 = 13;
          static final int INT_G_13 = 14;
          static final int INT_G_14 = 15;
          
          /**
           * The table maps both ways between text and int code. forString and forInt look up the
           * fifteen instances created here, so no other instances arise through them.
           */
          public static final StringEnumAbstractBase.Table table = new StringEnumAbstractBase.Table(new Enum[] { new Enum("G_1", INT_G_1), new Enum("G_2", INT_G_2), new Enum("G_3", INT_G_3), new Enum("G_4", INT_G_4), new Enum("G_5", INT_G_5), new Enum("G_6", INT_G_6), new Enum("G_7", INT_G_7), new Enum("G_8", INT_G_8), new Enum("G_8.1", INT_G_8_1), new Enum("G_9", INT_G_9), new Enum("G_10", INT_G_10), new Enum("G_11", INT_G_11), new Enum("G_12", INT_G_12), new Enum("G_13", INT_G_13), new Enum("G_14", INT_G_14) });
          
          private static final long serialVersionUID = 1L;
          
          public static Enum forString(String s) { return (Enum)table.forString(s); }
          
          public static Enum forInt(int i) { return (Enum)table.forInt(i); }
          
          private Enum(String s, int i) { super(s, i); }
          
          /**
           * Deserialisation would otherwise produce a fresh object. Looking it up by int code
           * returns the table's instance, so identity comparisons still hold.
           */
          private Object readResolve() { return forInt(this.intValue()); }
        }
        
        /**
         * These must stay equal to the matching codes inside Enum; for example, INT_G_8_1 is 9 in
         * both places.
         */
        static final int INT_G_2 = 2;
        
        static final int INT_G_3 = 3;
        
        static final int INT_G_4 = 4;
        
        static final int INT_G_5 = 5;
        
        static final int INT_G_6 = 6;
        
        static final int INT_G_7 = 7;
        
        static final int INT_G_8 = 8;
        
        static final int INT_G_8_1 = 9;
        
        static final int INT_G_9 = 10;
        
        static final int INT_G_10 = 11;
        
        static final int INT_G_11 = 12;
        
        static final int INT_G_12 = 13;
        
        static final int INT_G_13 = 14;
        
        static final int INT_G_14 = 15;
        
        /**
         * Reads or replaces the value as the generic enum base type. The instances held in
         * Enum.table are the ones this type defines.
         */
        StringEnumAbstractBase enumValue();
        
        void set(StringEnumAbstractBase value);
        
        public static final class Factory {
          /**
           * Converts obj into a Pozycja through Pozycja.type itself, not through the context type
           * loader used by newInstance.
           */
          public static Pozycja newValue(Object obj) { return (Pozycja)Pozycja.type.newValue(obj); }
          
          public static Pozycja newInstance() { return (Pozycja)XmlBeans.getContextTypeLoader().newInstance(Pozycja.type, null); }
          
          
          public static Pozycja newInstance(XmlOptions options) { return (Pozycja)XmlBeans.getContextTypeLoader().newInstance(Pozycja.type, options); }
          
          
          private Factory() {}
        }
      }
      
      
      public static final class Factory
      {
        /**
         * Creates a standalone entry of the nested Działania type, which can then be filled in and
         * passed to setDziałaniaArray.
         */
        public static Działania newInstance() { return (Działania)XmlBeans.getContextTypeLoader().newInstance(Działania.type, null); }
        
        
        public static Działania newInstance(XmlOptions options) { return (Działania)XmlBeans.getContextTypeLoader().newInstance(Działania.type, options); }
        
        
        private Factory() {}
      }
    }
  }
}
