/*
 * Maps the one constant G_68 to the string "68". getByName resolves that string back to the
 * constant, and getPoleName returns the string.
 */
package pl.ixranix.alimenty.action.windykacja.pdf;

import org.apache.commons.lang.StringUtils;

public enum TytulJednopozycyjnyDzialG {
    G_68("68");

    private String poleName;

    private TytulJednopozycyjnyDzialG(String poleName) {
        this.poleName = poleName;
    }

    /**
     * Only "68" matches; every other input, including null, makes the method return null.
     */
    public static TytulJednopozycyjnyDzialG getByName(String poleName) {
        for (TytulJednopozycyjnyDzialG tytJDzB: TytulJednopozycyjnyDzialG.values()) {
            if (StringUtils.equalsIgnoreCase(poleName, tytJDzB.getPoleName()))
                return tytJDzB;
        }

        return null;
    }

    public String getPoleName() {
        return poleName;
    }
}
