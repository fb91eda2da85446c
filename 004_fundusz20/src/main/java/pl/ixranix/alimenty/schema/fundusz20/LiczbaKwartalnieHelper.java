package pl.ixranix.alimenty.schema.fundusz20;

class LiczbaKwartalnieHelper {
    // Cached class whose loader locates the compiled schema type system
    static Class liczbaKwartalnieClass;

    /**
     * Wraps ClassNotFoundException in NoClassDefFoundError, because static field initializers
     * cannot throw checked exceptions.
     */
    static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(e);
        }
    }
}
