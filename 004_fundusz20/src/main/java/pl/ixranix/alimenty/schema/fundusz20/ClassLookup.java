package pl.ixranix.alimenty.schema.fundusz20;

/**
 * Each field holds a looked-up Class once it is set. The fields are unsynchronized, so concurrent
 * first use may run the lookup more than once.
 */
// Lazily resolved classes whose class loaders locate the schema type system.
/* Lazily loaded class references used to find the schema type system's class loader. */
final class ClassLookup {
    ClassLookup() {
    }

    static Class classDocument;
    static Class classCzescA;
    static Class classWydatkiIswiadczenia;
    static Class classPozycja;

	static Class documentClass;
	static Class czescDClass;
	static Class finansowanieLubKosztyClass;
	static Class finansowanieLubKosztyPozycjaClass;
	static Class osobyObslugiClass;

	static Class osobyObslugiPozycjaClass;

    static Class metryczkaDocument;
    static Class metryczka;
    static Class symbolFormularza;
    static Class numerSprawozdania;

    static Class classForName(String classname) {
        try {
            return Class.forName(classname);
        } catch (ClassNotFoundException e) {
            // The lookup fails as NoClassDefFoundError, with the ClassNotFoundException kept as
            // its cause.
            // Rethrown as an Error so static field initializers can call this method; the cause
            // keeps the missing name.
            throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(e);
        }
    }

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
