/*
 * Maps E_54 and E_55 to "54" and "55". getByName resolves a string to its constant, and
 * getPoleName returns the string.
 */
package pl.ixranix.alimenty.action.windykacja.pdf;

import org.apache.commons.lang.StringUtils;

public enum TytulJednopozycyjnyDzialE {
    E_54("54"),
    E_55("55");

    private String poleName;

    private TytulJednopozycyjnyDzialE(String poleName) {
        this.poleName = poleName;
    }

    /**
     * Returns the first case-insensitive match from values(), or null when the input is null or
     * unknown.
     */
    public static TytulJednopozycyjnyDzialE getByName(String poleName) {
        for (TytulJednopozycyjnyDzialE tytJDzB: TytulJednopozycyjnyDzialE.values()) {
            if (StringUtils.equalsIgnoreCase(poleName, tytJDzB.getPoleName()))
                return tytJDzB;
        }

        return null;
    }

    public String getPoleName() {
        return poleName;
    }
}
