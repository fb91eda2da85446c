package pl.ixranix.alimenty.schema.fundusz20;

/**
 * Each field holds a looked-up Class once it is set. The fields are unsynchronized, so concurrent
 * first use may run the lookup more than once.
 */
class ClassLookup {
    static Class classDocument;
    static Class classCzescA;
    static Class classWydatkiIswiadczenia;
    static Class classPozycja;

    static Class classForName(String classname) {
        try {
            return Class.forName(classname);
        } catch (ClassNotFoundException e) {
            // The lookup fails as NoClassDefFoundError, with the ClassNotFoundException kept as
            // its cause.
            throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(e);
        }
    }
}
