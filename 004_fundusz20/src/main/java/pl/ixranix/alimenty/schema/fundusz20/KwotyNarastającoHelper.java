package pl.ixranix.alimenty.schema.fundusz20;

/**
 * Holds the lazily loaded KwotyNarastająco class used to find the schema type system.
 */
class KwotyNarastającoHelper
{
    /**
     * Null until first use; the ternary in the type initializer fills it and reuses it afterwards.
     */
    static Class kwotyNarastajacoClass;

    static Class classForName(String s)
    {
        try
        {
            return Class.forName(s);
        }
        catch (ClassNotFoundException e)
        {
            // An Error, because a field initializer cannot throw checked exceptions; initCause
            // keeps the original.
            throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(e);
        }
    }
}
