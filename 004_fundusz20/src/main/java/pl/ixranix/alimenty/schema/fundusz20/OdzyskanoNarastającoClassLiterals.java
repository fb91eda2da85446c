package pl.ixranix.alimenty.schema.fundusz20;

/**
 * Holds the one Class object whose class loader OdzyskanoNarastająco.type is resolved through.
 */
class OdzyskanoNarastającoClassLiterals {
    /**
     * Return the object representing the class or interface, dynamically loading
     * it if necessary.
     */
    static Class classForName(java.lang.String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException x) {
            throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(x);
        }
    }

    static Class odzyskanoNarastajacoClass;
}
