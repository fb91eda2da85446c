/*
 * Holds two constants for the names "84" and "85"; getByName finds a constant from its name.
 */
package pl.ixranix.alimenty.action.windykacja.pdf;

import org.apache.commons.lang.StringUtils;

public enum TytulCzteropozycyjnyDzialE {

    E_84("84"),
    E_85("85");

    private String poleName;

    private TytulCzteropozycyjnyDzialE(String poleName) {
        this.poleName = poleName;
    }

    /**
     * Compares without regard to case and returns null when no name matches or the argument is
     * null.
     */
    public static TytulCzteropozycyjnyDzialE getByName(String poleName) {
        for (TytulCzteropozycyjnyDzialE tytJDzB : values()) {
            if (StringUtils.equalsIgnoreCase(poleName, tytJDzB.getPoleName())) {
                return tytJDzB;
            }
        }
        return null;
    }

    public String getPoleName() {
        return poleName;
    }
}
