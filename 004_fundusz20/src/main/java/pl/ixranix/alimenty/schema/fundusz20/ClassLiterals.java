package pl.ixranix.alimenty.schema.fundusz20;

class ClassLiterals {
    static Class classPartBDocument, classPartB, classPartBNaleznosci, classPartBNaleznosciPozycja;

    static Class classForName(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            // Wraps a missing class as an unchecked error with its cause, usable in field
            // initializers.
            throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(e);
        }
    }
}
