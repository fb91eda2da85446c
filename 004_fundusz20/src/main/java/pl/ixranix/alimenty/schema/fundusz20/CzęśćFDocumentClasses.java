/*
 * Holds the Class objects cached by the CzęśćFDocument type fields and loads each by name, turning
 * a missing class into NoClassDefFoundError.
 */
package pl.ixranix.alimenty.schema.fundusz20;

class CzęśćFDocumentClasses {
  static Class cachedCzęśćFDocument;
  static Class cachedCzęśćFDocumentCzęśćF;
  static Class cachedCzęśćFDocumentCzęśćFMiesięcznieLiczba;
  static Class cachedCzęśćFDocumentCzęśćFMiesięcznieLiczbaPozycja;
  static Class loadClass(String name) {
    try { try {
      return Class.forName(name);
    } catch( ClassNotFoundException e ) {
      throw new NoClassDefFoundError( ).initCause( e );
    } } catch(Throwable e) { throw CzęśćFDocumentClasses.<RuntimeException>rethrow(e); }
  }
  /**
   * Casting to T lets any Throwable escape unchecked; the method never returns normally.
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T { throw (T)t; }
}
