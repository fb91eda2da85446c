package pl.ixranix.alimenty.schema.fundusz20;

class ClassRefs
{
  // Cache of Class objects used by the generated code so as to avoid
  // an excessive number of Class.forName() lookups. 
  static Class classMarszalekDocument;
  /**
   * Each field stays null until first requested, then holds the loaded Class for later lookups.
   */
  static Class classMarszalekDocumentMarszalek;
  static Class classMarszalekDocumentMarszalekKodLokalizacji;
  static Class classMarszalekDocumentMarszalekKodNTS;

  /**
   * Loads the class by its binary name, so nested interfaces are written with '$', as in
   * MarszałekDocument$Marszałek.
   */
  static Class classForName(String className) {
    try {
      return Class.forName(className);
    }
    catch (ClassNotFoundException e) {
      // Rethrown as an Error because this is called from static field initializers, which cannot
      // throw checked exceptions. initCause keeps the original ClassNotFoundException, since this
      // error has no constructor that takes a cause.
      throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(e);
    }
  }
}
