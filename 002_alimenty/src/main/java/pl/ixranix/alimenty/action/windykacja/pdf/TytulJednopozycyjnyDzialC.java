/*
 * Maps two constants to "43" and "44". getByName resolves those strings back to the constants, and
 * getPoleName returns the stored string.
 */
package pl.ixranix.alimenty.action.windykacja.pdf;

import org.apache.commons.lang.StringUtils;

public enum TytulJednopozycyjnyDzialC {
    C_43("43"),
    C_44("44");

    private String poleName;

    private TytulJednopozycyjnyDzialC(String poleName) {
        this.poleName = poleName;
    }

    /**
     * Runs a linear, case-insensitive search over both constants. Any other string, or null,
     * returns null.
     */
    public static TytulJednopozycyjnyDzialC getByName(String poleName) {
        for (TytulJednopozycyjnyDzialC tytJDzB: TytulJednopozycyjnyDzialC.values()) {
            if (StringUtils.equalsIgnoreCase(poleName, tytJDzB.getPoleName()))
                return tytJDzB;
        }

        return null;
    }

    public String getPoleName() {
        return poleName;
    }
}
