/*
 * Maps five constants to "72", "73", "74", "76" and "77". getByName turns a string into its
 * constant, and getPoleName gives the string back.
 */
package pl.ixranix.alimenty.action.windykacja.pdf;

import org.apache.commons.lang.StringUtils;

public enum TytulJednopozycyjnyDzialI {
    I_72("72"),
    I_73("73"),
    I_74("74"),
    I_76("76"),
    I_77("77");

    private String poleName;

    private TytulJednopozycyjnyDzialI(String poleName) {
        this.poleName = poleName;
    }

    /**
     * Runs a case-insensitive linear search. "75" has no constant, so like null or any other
     * unlisted string it returns null.
     */
    public static TytulJednopozycyjnyDzialI getByName(String poleName) {
        for (TytulJednopozycyjnyDzialI tytJDzB: TytulJednopozycyjnyDzialI.values()) {
            if (StringUtils.equalsIgnoreCase(poleName, tytJDzB.getPoleName()))
                return tytJDzB;
        }

        return null;
    }

    public String getPoleName() {
        return poleName;
    }
}
