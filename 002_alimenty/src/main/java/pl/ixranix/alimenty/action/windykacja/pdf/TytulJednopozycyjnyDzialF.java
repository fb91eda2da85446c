/*
 * Ties ten constants, F_56 to F_65, to their numbers as strings. getByName converts such a string
 * back into a constant, and getPoleName returns the string.
 */
package pl.ixranix.alimenty.action.windykacja.pdf;

import org.apache.commons.lang.StringUtils;

public enum TytulJednopozycyjnyDzialF {
    F_56("56"),
    F_57("57"),
    F_58("58"),
    F_59("59"),
    F_60("60"),
    F_61("61"),
    F_62("62"),
    F_63("63"),
    F_64("64"),
    F_65("65");

    private String poleName;

    private TytulJednopozycyjnyDzialF(String poleName) {
        this.poleName = poleName;
    }

    /**
     * Walks values() in order, comparing with StringUtils.equalsIgnoreCase. For example, "60"
     * yields F_60, while "66" or null yields null.
     */
    public static TytulJednopozycyjnyDzialF getByName(String poleName) {
        for (TytulJednopozycyjnyDzialF tytJDzB: TytulJednopozycyjnyDzialF.values()) {
            if (StringUtils.equalsIgnoreCase(poleName, tytJDzB.getPoleName()))
                return tytJDzB;
        }

        return null;
    }

    public String getPoleName() {
        return poleName;
    }
}
