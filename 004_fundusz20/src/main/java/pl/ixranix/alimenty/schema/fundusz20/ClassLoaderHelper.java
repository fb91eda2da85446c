package pl.ixranix.alimenty.schema.fundusz20;

class ClassLoaderHelper {
  
  // Lazily loaded classes whose class loader resolves the compiled schema type system
  static Class czescGDocumentClass;
  
  static Class czescGClass;
  
  static Class czescGDzialaniaClass;
  
  static Class czescGDzialaniaPozycjaClass;

  
  static Class loadClass(String name) {
    try {
      return Class.forName(name);
    }
    catch (ClassNotFoundException e) {
      // The unchecked error lets this run inside interface field initializers, which cannot throw
      // checked exceptions.
      throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(e);
    }
  }
}
