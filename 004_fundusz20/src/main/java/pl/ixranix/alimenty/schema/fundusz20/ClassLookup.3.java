package pl.ixranix.alimenty.schema.fundusz20;

/* Lazily loaded class references used to find the schema type system's class loader. */
class ClassLookup {
    ClassLookup() {
    }

    static Class metryczkaDocument;
    static Class metryczka;
    static Class symbolFormularza;
    static Class numerSprawozdania;

    static Class loadClass(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException x) {
            // Rethrown as an Error so interface constant initializers, which cannot throw checked
            // exceptions, can call this.
            throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(x);
        }
    }
}
