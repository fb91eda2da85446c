/*
 * Maps the one constant H_69 to the string "69". getByName resolves that string back to the
 * constant, and getPoleName returns the string.
 */
package pl.ixranix.alimenty.action.windykacja.pdf;

import org.apache.commons.lang.StringUtils;

public enum TytulJednopozycyjnyDzialH {
    H_69("69");

    private String poleName;

    private TytulJednopozycyjnyDzialH(String poleName) {
        this.poleName = poleName;
    }

    /**
     * Only "69" matches; every other input, including null, makes the method return null.
     */
    public static TytulJednopozycyjnyDzialH getByName(String poleName) {
        for (TytulJednopozycyjnyDzialH tytJDzB: TytulJednopozycyjnyDzialH.values()) {
            if (StringUtils.equalsIgnoreCase(poleName, tytJDzB.getPoleName()))
                return tytJDzB;
        }

        return null;
    }

    public String getPoleName() {
        return poleName;
    }
}
