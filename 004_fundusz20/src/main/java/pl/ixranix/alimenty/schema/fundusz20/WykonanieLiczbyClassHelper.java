package pl.ixranix.alimenty.schema.fundusz20;

// Lazily resolved class whose loader locates the schema type system.
class WykonanieLiczbyClassHelper
{
    static Class interfaceClass;

    static Class classForName(String className)
    {
        try
        {
            // A field initializer cannot throw a checked exception, so failure is rethrown
            // unchecked with its cause.
            return Class.forName(className);
        }
        catch (ClassNotFoundException e)
        {
            throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(e);
        }
    }
}
