package pl.ixranix.alimenty.schema.fundusz20;

// Lazily resolved class whose loader locates the schema type system.
class WydatkiNarastającoDocumentClassHelper
{
    static Class interfaceClass;

    static Class classForName(String className)
    {
        try
        {
            return Class.forName(className);
        }
        catch (ClassNotFoundException e)
        {
            // A field initializer cannot throw a checked exception, so the failure is rethrown
            // unchecked with its cause.
            throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(e);
        }
    }
}
