/*
 * Holds a single constant, G_98, for the name "98", and looks it up by name.
 */
package pl.ixranix.alimenty.action.windykacja.pdf;

import org.apache.commons.lang.StringUtils;

public enum TytulCzteropozycyjnyDzialG {

    G_98("98");

    private String poleName;

    private TytulCzteropozycyjnyDzialG(String poleName) {
        this.poleName = poleName;
    }

    /**
     * Any text other than "98", in any case, or null returns null.
     */
    public static TytulCzteropozycyjnyDzialG getByName(String poleName) {
        for (TytulCzteropozycyjnyDzialG tytJDzB : values()) {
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
