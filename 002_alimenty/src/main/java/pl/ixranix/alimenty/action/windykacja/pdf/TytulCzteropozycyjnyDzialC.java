/*
 * Holds two constants for the names "73" and "74", with getByName to look a constant up by that
 * name.
 */
package pl.ixranix.alimenty.action.windykacja.pdf;

import org.apache.commons.lang.StringUtils;

public enum TytulCzteropozycyjnyDzialC {

    C_73("73"),
    C_74("74");

    private String poleName;

    private TytulCzteropozycyjnyDzialC(String poleName) {
        this.poleName = poleName;
    }

    /**
     * Returns null for null or for any other name, such as "75".
     */
    public static TytulCzteropozycyjnyDzialC getByName(String poleName) {
        for (TytulCzteropozycyjnyDzialC tytJDzB : values()) {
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
