package pl.ixranix.alimenty.schema.fundusz20;

/**
 * Holds the lazily loaded Kwota class used to find the schema type system.
 */
class KwotaHelper
{
    static Class kwotaClass;

    static Class classForName(String s)
    {
        try
        {
            return Class.forName(s);
        }
        catch (ClassNotFoundException e)
        {
            // Turned into an Error because the interface field initializer that calls this cannot
            // throw checked exceptions; initCause keeps the original.
            throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(e);
        }
    }
}
