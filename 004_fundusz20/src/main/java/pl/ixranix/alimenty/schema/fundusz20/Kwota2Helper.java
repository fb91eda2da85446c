package pl.ixranix.alimenty.schema.fundusz20;

/**
 * Holds the lazily loaded Kwota2 class used to find the schema type system.
 */
class Kwota2Helper
{
    static Class kwota2Class;

    static Class classForName(String s)
    {
        try
        {
            return Class.forName(s);
        }
        catch (ClassNotFoundException e)
        {
            // An Error, because the interface field initializer calling this cannot throw checked
            // exceptions; initCause keeps the original.
            throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(e);
        }
    }
}
