package pl.ixranix.alimenty.schema.fundusz20;

// Lazily resolved class references used to find the schema type system's class loader.
class JednostkaClasses {

  /**
   * Each slot stays null until the matching type field is first initialized.
   */
  static Class jednostkaClass;
  static Class kodLokalizacjiClass;
  static Class kodNTSClass;

  static Class loadClass(String className) {
    try {
      return Class.forName(className);
    }
    catch (ClassNotFoundException e) {
      // Converted to an Error so interface field initializers need no checked exception. The cause
      // is preserved.
      throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(e);
    }
  }
}
