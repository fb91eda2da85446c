package pl.ixranix.alimenty.schema.fundusz20;

// Lazily resolved class literals used to find the schema type system's class loader.
class ClassLiterals {
    static Class classPartBDocument, classPartB, classPartBNaleznosci, classPartBNaleznosciPozycja;

    /**
     * Each field stays null until first use and then holds the resolved class.
     */
    static Class documentClass;
    static Class eClass;
    static Class wykonanieClass;
    static Class pozycjaClass;

    static Class classForName(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            // Wraps a missing class as an unchecked error with its cause, usable in field
            // initializers.
            // Wrapped as an Error so static field initializers can call this without checked
            // exceptions.
            throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(e);
        }
    }
}
