/*
 * Caches the Etaty Class object and loads it by name, rethrowing a missing class as
 * NoClassDefFoundError with the cause kept.
 */
package pl.ixranix.alimenty.schema.fundusz20;

class EtatyClasses {

    static Class etatyClass;

    static Class loadClass(java.lang.String name) {
        try {
            return java.lang.Class.forName(name);
        } catch (java.lang.ClassNotFoundException e) {
            throw (java.lang.NoClassDefFoundError) new java.lang.NoClassDefFoundError().initCause(e);
        }
    }
}
