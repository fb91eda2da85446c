/*
 * Caches the DaneAdresowe and AdresPocztowy Class objects and loads them by name, turning
 * ClassNotFoundException into NoClassDefFoundError.
 */
package pl.ixranix.alimenty.schema.fundusz20;

class DaneAdresoweClasses {

    static Class daneAdresoweClass;
    static Class adresPocztowyClass;

    static Class loadClass(java.lang.String name) {
        try {
            return java.lang.Class.forName(name);
        } catch (java.lang.ClassNotFoundException e) {
            throw (java.lang.NoClassDefFoundError) new java.lang.NoClassDefFoundError().initCause(e);
        }
    }
}
