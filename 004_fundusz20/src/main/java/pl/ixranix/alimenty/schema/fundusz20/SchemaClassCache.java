/*
 * Caches Class objects that the schema type initializers fill on first use, and loads classes by
 * name without a checked exception.
 */
package pl.ixranix.alimenty.schema.fundusz20;

class SchemaClassCache
{
    static Class documentClass;
    static Class elementClass;
    static Class wersjaAplikacjiClass;
    static Class wersjaWymaganClass;
    static Class wersjaFormularzaClass;

    static Class classForName(String classname) {
        try {
            return Class.forName(classname);
        } catch (ClassNotFoundException cnfe) {
            // Rethrowing as an unchecked error lets interface field initializers call this without
            // a try block, keeping the cause attached.
            throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(cnfe);
        }
    }

}
