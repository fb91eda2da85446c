/*
 * Binds the Jednostka schema type to Java with Apache XMLBeans. It adds two optional values,
 * KodLokalizacji and KodNTS, to whatever DaneAdresowe declares. Its Factory offers the full set of
 * newInstance, parse and validating-stream overloads, each handing Jednostka.type to the context
 * type loader and casting the result. Each interface resolves its SchemaType once, through a Class
 * cached in JednostkaClasses and that Class's loader, from the same named type system that
 * GminaDocument uses.
 */
package pl.ixranix.alimenty.schema.fundusz20;

import java.io.IOException;

import javax.xml.stream.XMLStreamReader;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.XmlBeans;
import org.apache.xmlbeans.XmlException;
import org.apache.xmlbeans.XmlOptions;
import org.apache.xmlbeans.XmlPositiveInteger;
import org.apache.xmlbeans.XmlToken;
import org.apache.xmlbeans.xml.stream.XMLInputStream;
import org.apache.xmlbeans.xml.stream.XMLStreamException;
import org.w3c.dom.Node;

/**
 * Inherits the members of DaneAdresowe, so a Jednostka can be passed wherever that type is
 * expected. It adds the two coded values below.
 */
public interface Jednostka extends DaneAdresowe {

  /**
   * Resolved once, at interface initialization. The Class is cached in
   * JednostkaClasses.jednostkaClass, its loader finds the named type system, and resolveHandle
   * selects this type. A missing class ends in NoClassDefFoundError from loadClass, and then none
   * of the factories below can run.
   */
  final SchemaType type = (SchemaType) XmlBeans.typeSystemForClassLoader(
    (JednostkaClasses.jednostkaClass == null
      ? (JednostkaClasses.jednostkaClass
      = JednostkaClasses.loadClass("pl.ixranix.alimenty.schema.fundusz20.Jednostka"))
      : JednostkaClasses.jednostkaClass).getClassLoader(),
      "schemaorg_apache_xmlbeans.system.s26A44147E6DE320435D4DD857EC5FF75")
      .resolveHandle("jednostkad818type");

  java.lang.String getKodLokalizacji();

  pl.ixranix.alimenty.schema.fundusz20.Jednostka.KodLokalizacji xgetKodLokalizacji();

  /**
   * Both values are optional here, unlike on GminaDocument.Gmina, which has no isSet or unset
   * pair. Test for presence with isSetKodLokalizacji before reading the value.
   */
  boolean isSetKodLokalizacji();

  void setKodLokalizacji(java.lang.String kodLokalizacji);

  void xsetKodLokalizacji(pl.ixranix.alimenty.schema.fundusz20.Jednostka.KodLokalizacji kodLokalizacji);

  /**
   * Removes the value entirely rather than storing an empty string, so isSetKodLokalizacji reports
   * false afterwards. setKodLokalizacji or xsetKodLokalizacji makes it present again.
   */
  void unsetKodLokalizacji();

  /**
   * Returned as BigInteger, so codes of any length fit without overflow. Values stored through
   * setKodNTS are still bound by KodNTS being a positive integer.
   */
  java.math.BigInteger getKodNTS();

  pl.ixranix.alimenty.schema.fundusz20.Jednostka.KodNTS xgetKodNTS();

  boolean isSetKodNTS();

  void setKodNTS(java.math.BigInteger kodNTS);

  void xsetKodNTS(pl.ixranix.alimenty.schema.fundusz20.Jednostka.KodNTS kodNTS);

  /**
   * After this call isSetKodNTS reports false, until setKodNTS or xsetKodNTS stores a value again.
   */
  void unsetKodNTS();

  /**
   * Static constructors and parsers for Jednostka. Each shorter overload passes null options,
   * which means loader defaults, and all of them use the current thread's context type loader.
   */
  public static final class Factory {

    public static pl.ixranix.alimenty.schema.fundusz20.Jednostka newInstance() {
      return (pl.ixranix.alimenty.schema.fundusz20.Jednostka) XmlBeans.getContextTypeLoader()
        .newInstance(pl.ixranix.alimenty.schema.fundusz20.Jednostka.type, null);
    }

    public static pl.ixranix.alimenty.schema.fundusz20.Jednostka newInstance(XmlOptions options) {
      return (pl.ixranix.alimenty.schema.fundusz20.Jednostka) XmlBeans.getContextTypeLoader()
        .newInstance(pl.ixranix.alimenty.schema.fundusz20.Jednostka.type, options);
    }

    /**
     * Parses into Jednostka.type and casts the result; malformed input raises XmlException. Facet
     * checks, such as KodNTS being at least 1, are left to calling validate() on the result.
     */
    public static pl.ixranix.alimenty.schema.fundusz20.Jednostka parse(java.lang.String xmlAsString)
      throws XmlException {
      return (pl.ixranix.alimenty.schema.fundusz20.Jednostka) XmlBeans.getContextTypeLoader()
        .parse(xmlAsString, pl.ixranix.alimenty.schema.fundusz20.Jednostka.type, null);
    }

    public static pl.ixranix.alimenty.schema.fundusz20.Jednostka parse(java.lang.String xmlAsString, XmlOptions options)
      throws XmlException {
      return (pl.ixranix.alimenty.schema.fundusz20.Jednostka) XmlBeans.getContextTypeLoader()
        .parse(xmlAsString, pl.ixranix.alimenty.schema.fundusz20.Jednostka.type, options);
    }

    /**
     * File, URL and InputStream inputs are bytes that the parser decodes itself. The Reader
     * overloads take characters the caller has already decoded.
     */
    public static pl.ixranix.alimenty.schema.fundusz20.Jednostka parse(java.io.File file)
      throws XmlException, IOException {
      return (pl.ixranix.alimenty.schema.fundusz20.Jednostka) XmlBeans.getContextTypeLoader()
        .parse(file, pl.ixranix.alimenty.schema.fundusz20.Jednostka.type, null);
    }

    public static pl.ixranix.alimenty.schema.fundusz20.Jednostka parse(java.io.File file, XmlOptions options)
      throws XmlException, IOException {
      return (pl.ixranix.alimenty.schema.fundusz20.Jednostka) XmlBeans.getContextTypeLoader()
        .parse(file, pl.ixranix.alimenty.schema.fundusz20.Jednostka.type, options);
    }

    public static pl.ixranix.alimenty.schema.fundusz20.Jednostka parse(java.net.URL u)
      throws XmlException, IOException {
      return (pl.ixranix.alimenty.schema.fundusz20.Jednostka) XmlBeans.getContextTypeLoader()
        .parse(u, pl.ixranix.alimenty.schema.fundusz20.Jednostka.type, null);
    }

    public static pl.ixranix.alimenty.schema.fundusz20.Jednostka parse(java.net.URL u, XmlOptions options)
      throws XmlException, IOException {
      return (pl.ixranix.alimenty.schema.fundusz20.Jednostka) XmlBeans.getContextTypeLoader()
        .parse(u, pl.ixranix.alimenty.schema.fundusz20.Jednostka.type, options);
    }

    public static pl.ixranix.alimenty.schema.fundusz20.Jednostka parse(java.io.InputStream is)
      throws XmlException, IOException {
      return (pl.ixranix.alimenty.schema.fundusz20.Jednostka) XmlBeans.getContextTypeLoader()
        .parse(is, pl.ixranix.alimenty.schema.fundusz20.Jednostka.type, null);
    }

    public static pl.ixranix.alimenty.schema.fundusz20.Jednostka parse(java.io.InputStream is, XmlOptions options)
      throws XmlException, IOException {
      return (pl.ixranix.alimenty.schema.fundusz20.Jednostka) XmlBeans.getContextTypeLoader()
        .parse(is, pl.ixranix.alimenty.schema.fundusz20.Jednostka.type, options);
    }

    public static pl.ixranix.alimenty.schema.fundusz20.Jednostka parse(java.io.Reader r)
      throws XmlException, IOException {
      return (pl.ixranix.alimenty.schema.fundusz20.Jednostka) XmlBeans.getContextTypeLoader()
        .parse(r, pl.ixranix.alimenty.schema.fundusz20.Jednostka.type, null);
    }

    public static pl.ixranix.alimenty.schema.fundusz20.Jednostka parse(java.io.Reader r, XmlOptions options)
      throws XmlException, IOException {
      return (pl.ixranix.alimenty.schema.fundusz20.Jednostka) XmlBeans.getContextTypeLoader()
        .parse(r, pl.ixranix.alimenty.schema.fundusz20.Jednostka.type, options);
    }

    public static pl.ixranix.alimenty.schema.fundusz20.Jednostka parse(XMLStreamReader sr)
      throws XmlException {
      return (pl.ixranix.alimenty.schema.fundusz20.Jednostka) XmlBeans.getContextTypeLoader()
        .parse(sr, pl.ixranix.alimenty.schema.fundusz20.Jednostka.type, null);
    }

    public static pl.ixranix.alimenty.schema.fundusz20.Jednostka parse(XMLStreamReader sr, XmlOptions options)
      throws XmlException {
      return (pl.ixranix.alimenty.schema.fundusz20.Jednostka) XmlBeans.getContextTypeLoader()
        .parse(sr, pl.ixranix.alimenty.schema.fundusz20.Jednostka.type, options);
    }

    /**
     * Builds from an existing DOM node, so no I/O takes place and only XmlException is declared.
     */
    public static pl.ixranix.alimenty.schema.fundusz20.Jednostka parse(Node node) throws XmlException {
      return (pl.ixranix.alimenty.schema.fundusz20.Jednostka) XmlBeans.getContextTypeLoader()
        .parse(node, pl.ixranix.alimenty.schema.fundusz20.Jednostka.type, null);
    }

    public static pl.ixranix.alimenty.schema.fundusz20.Jednostka parse(Node node, XmlOptions options)
      throws XmlException {
      return (pl.ixranix.alimenty.schema.fundusz20.Jednostka) XmlBeans.getContextTypeLoader()
        .parse(node, pl.ixranix.alimenty.schema.fundusz20.Jednostka.type, options);
    }

    /**
     * XMLInputStream and XMLStreamException here are XMLBeans' own stream classes, not the StAX
     * ones used by the XMLStreamReader overloads.
     */
    public static pl.ixranix.alimenty.schema.fundusz20.Jednostka parse(XMLInputStream xis)
      throws XmlException, XMLStreamException {
      return (pl.ixranix.alimenty.schema.fundusz20.Jednostka) XmlBeans.getContextTypeLoader()
        .parse(xis, pl.ixranix.alimenty.schema.fundusz20.Jednostka.type, null);
    }

    public static pl.ixranix.alimenty.schema.fundusz20.Jednostka parse(XMLInputStream xis, XmlOptions options)
      throws XmlException, XMLStreamException {
      return (pl.ixranix.alimenty.schema.fundusz20.Jednostka) XmlBeans.getContextTypeLoader()
        .parse(xis, pl.ixranix.alimenty.schema.fundusz20.Jednostka.type, options);
    }

    /**
     * Returns a stream whose events are checked against Jednostka.type as the caller reads them,
     * without building a Jednostka.
     */
    public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis)
      throws XmlException, XMLStreamException {
      return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis,
        pl.ixranix.alimenty.schema.fundusz20.Jednostka.type, null);
    }

    public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis, XmlOptions options)
      throws XmlException, XMLStreamException {
      return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis,
        pl.ixranix.alimenty.schema.fundusz20.Jednostka.type, options);
    }

    private Factory() {
    }
  }

  /**
   * A separate Java type from GminaDocument.Gmina.KodLokalizacji, resolved from its own handle,
   * even though both derive from xs:token. xsetKodLokalizacji on Jednostka accepts only this one.
   */
  public interface KodLokalizacji extends XmlToken {

    final SchemaType type = (SchemaType) XmlBeans.typeSystemForClassLoader(
      (JednostkaClasses.kodLokalizacjiClass == null
        ? (JednostkaClasses.kodLokalizacjiClass
        = JednostkaClasses.loadClass(
        "pl.ixranix.alimenty.schema.fundusz20.Jednostka$KodLokalizacji"))
        : JednostkaClasses.kodLokalizacjiClass).getClassLoader(),
        "schemaorg_apache_xmlbeans.system.s26A44147E6DE320435D4DD857EC5FF75")
        .resolveHandle("kodlokalizacji5e58attrtype");

    public static final class Factory {

      /**
       * Creates a value straight from the SchemaType, for example newValue("A1"), ready for
       * xsetKodLokalizacji.
       */
      public static pl.ixranix.alimenty.schema.fundusz20.Jednostka.KodLokalizacji newValue(Object obj) {
        return (pl.ixranix.alimenty.schema.fundusz20.Jednostka.KodLokalizacji)
          pl.ixranix.alimenty.schema.fundusz20.Jednostka.KodLokalizacji.type.newValue(obj);
      }

      public static pl.ixranix.alimenty.schema.fundusz20.Jednostka.KodLokalizacji newInstance() {
        return (pl.ixranix.alimenty.schema.fundusz20.Jednostka.KodLokalizacji) XmlBeans
          .getContextTypeLoader()
          .newInstance(pl.ixranix.alimenty.schema.fundusz20.Jednostka.KodLokalizacji.type,
            null);
      }

      public static pl.ixranix.alimenty.schema.fundusz20.Jednostka.KodLokalizacji newInstance(
        XmlOptions options) {
        return (pl.ixranix.alimenty.schema.fundusz20.Jednostka.KodLokalizacji) XmlBeans
          .getContextTypeLoader()
          .newInstance(pl.ixranix.alimenty.schema.fundusz20.Jednostka.KodLokalizacji.type, options);
      }

      private Factory() {
      }
    }
  }

  /**
   * Positive-integer type, distinct from GminaDocument.Gmina.KodNTS. The smallest valid value is
   * 1, so 0 or any negative number makes a Jednostka fail validation.
   */
  public interface KodNTS extends XmlPositiveInteger {

    final SchemaType type = (SchemaType) XmlBeans.typeSystemForClassLoader(
      (JednostkaClasses.kodNTSClass == null
        ? (JednostkaClasses.kodNTSClass
        = JednostkaClasses.loadClass("pl.ixranix.alimenty.schema.fundusz20.Jednostka$KodNTS"))
        : JednostkaClasses.kodNTSClass).getClassLoader(),
        "schemaorg_apache_xmlbeans.system.s26A44147E6DE320435D4DD857EC5FF75")
        .resolveHandle("kodnts67e0attrtype");

    public static final class Factory {

      /**
       * Builds a KodNTS through the SchemaType, for example from BigInteger.valueOf(7), to pass to
       * xsetKodNTS.
       */
      public static pl.ixranix.alimenty.schema.fundusz20.Jednostka.KodNTS newValue(Object obj) {
        return (pl.ixranix.alimenty.schema.fundusz20.Jednostka.KodNTS)
          pl.ixranix.alimenty.schema.fundusz20.Jednostka.KodNTS.type.newValue(obj);
      }

      public static pl.ixranix.alimenty.schema.fundusz20.Jednostka.KodNTS newInstance() {
        return (pl.ixranix.alimenty.schema.fundusz20.Jednostka.KodNTS) XmlBeans
          .getContextTypeLoader()
          .newInstance(pl.ixranix.alimenty.schema.fundusz20.Jednostka.KodNTS.type, null);
      }

      public static pl.ixranix.alimenty.schema.fundusz20.Jednostka.KodNTS newInstance(
        XmlOptions options) {
        return (pl.ixranix.alimenty.schema.fundusz20.Jednostka.KodNTS) XmlBeans
          .getContextTypeLoader()
          .newInstance(pl.ixranix.alimenty.schema.fundusz20.Jednostka.KodNTS.type, options);
      }

      /**
       * Private, so this nested factory stays purely static, like the other factories in this
       * interface.
       */
      private Factory() {
      }
    }
  }
}
