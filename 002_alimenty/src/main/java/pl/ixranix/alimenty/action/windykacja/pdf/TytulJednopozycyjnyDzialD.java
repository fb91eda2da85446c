/*
 * Links eight constants to strings from "46" to "53", including "46a". getByName looks a string up
 * and returns its constant, and getPoleName gives the string back.
 */
package pl.ixranix.alimenty.action.windykacja.pdf;

import org.apache.commons.lang.StringUtils;

public enum TytulJednopozycyjnyDzialD {
    D_46("46"),
    D_46a("46a"),
    D_47("47"),
    D_48("48"),
    D_49("49"),
    D_50("50"),
    D_51("51"),
    D_53("53");

    private String poleName;

    private TytulJednopozycyjnyDzialD(String poleName) {
        this.poleName = poleName;
    }

    /**
     * Compares case-insensitively, so "46A" yields D_46a. "52" and "45" match no constant, and for
     * them the method returns null.
     */
    public static TytulJednopozycyjnyDzialD getByName(String poleName) {
        for (TytulJednopozycyjnyDzialD tytJDzB: TytulJednopozycyjnyDzialD.values()) {
            if (StringUtils.equalsIgnoreCase(poleName, tytJDzB.getPoleName()))
                return tytJDzB;
        }

        return null;
    }

    public String getPoleName() {
        return poleName;
    }
}
