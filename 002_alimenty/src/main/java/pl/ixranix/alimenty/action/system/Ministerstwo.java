package pl.ixranix.alimenty.action.system;

/**
 * Przełącznik wersji programu dla ministerstwa.
 */
public class Ministerstwo
{
    /**
     * A compile-time constant, so classes reading it hold the inlined value and must be recompiled
     * when it changes.
     */
    public static final boolean CZY_MINISTERSTWO = false;
}
