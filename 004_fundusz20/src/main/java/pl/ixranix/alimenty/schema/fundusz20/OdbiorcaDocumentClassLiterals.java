package pl.ixranix.alimenty.schema.fundusz20;

class OdbiorcaDocumentClassLiterals {
    /**
     * Return the object representing the class or interface, dynamically loading
     * it if necessary.
     */
    static Class classForName(java.lang.String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException x) {
            // Rethrows the checked exception as an unchecked error, keeping the cause, so the call
            // can run inside a static field initializer.
            throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(x);
        }
    }

    static Class odbiorcaDocumentClass;

    static Class odbiorcaClass;

    static Class kodLokalizacjiClass;

    static Class kodNTSClass;
}
