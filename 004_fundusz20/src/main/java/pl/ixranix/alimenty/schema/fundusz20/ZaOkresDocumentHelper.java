package pl.ixranix.alimenty.schema.fundusz20;

// Lazily loaded classes whose class loaders resolve the schema types.
class ZaOkresDocumentHelper {
    /**
     * Wraps the checked exception in an Error so interface field initializers can call this,
     * keeping the cause.
     */
    static Class loadClass(String classname) {
        try {
            return Class.forName(classname);
        } catch (ClassNotFoundException e) {
            throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(e);
        }
    }

    static Class classZaOkresDocument;

    static Class classZaOkres;

    static Class classMiesiac;

    static Class classKwartal;
}
