/*
 * Pairs eighteen constants with strings from "29" to "42", some with letter suffixes such as "30a"
 * or "39b". getByName maps a string back to its constant, and getPoleName returns the string.
 */
package pl.ixranix.alimenty.action.windykacja.pdf;

import org.apache.commons.lang.StringUtils;

public enum TytulJednopozycyjnyDzialB {
    B_29("29"),
    B_30("30"),
    B_30a("30a"),
    B_31("31"),
    B_32("32"),
    B_33("33"),
    B_34("34"),
    B_35("35"),
    B_36("36"),
    B_37("37"),
    B_38("38"),
    B_39a("39a"),
    B_39b("39b"),
    B_40a("40a"),
    B_40b("40b"),
    B_41a("41a"),
    B_41b("41b"),
    B_42("42");

    private String poleName;

    private TytulJednopozycyjnyDzialB(String poleName) {
        this.poleName = poleName;
    }

    /**
     * The case-insensitive comparison matters for the suffixed strings, so "39B" finds B_39b. "39"
     * alone matches no constant and returns null, as does null input.
     */
    public static TytulJednopozycyjnyDzialB getByName(String poleName) {
        for (TytulJednopozycyjnyDzialB tytJDzB: TytulJednopozycyjnyDzialB.values()) {
            if (StringUtils.equalsIgnoreCase(poleName, tytJDzB.getPoleName()))
                return tytJDzB;
        }

        return null;
    }

    public String getPoleName() {
        return poleName;
    }
}
