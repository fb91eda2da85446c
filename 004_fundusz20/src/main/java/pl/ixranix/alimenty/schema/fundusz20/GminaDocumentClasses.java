package pl.ixranix.alimenty.schema.fundusz20;

// Lazily resolved class references used to find the schema type system's class loader.
class GminaDocumentClasses {

  /**
   * Each slot stays null until the first type lookup fills it. Access is not synchronized.
   */
  static Class gminaDocumentClass;
  static Class gminaClass;
  static Class kodLokalizacjiClass;
  static Class kodNTSClass;

  static Class loadClass(String className) {
    try {
      return Class.forName(className);
    }
    catch (ClassNotFoundException e) {
      // Rethrown as an Error so field initializers need no checked exception. The original cause
      // is kept.
      throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(e);
    }
  }
}
