/*
 * Holds five constants for the names "102", "103", "104", "106" and "107"; "105" is not among
 * them.
 */
package pl.ixranix.alimenty.action.windykacja.pdf;

import org.apache.commons.lang.StringUtils;

public enum TytulCzteropozycyjnyDzialI {
    I_102("102"),
    I_103("103"),
    I_104("104"),
    I_106("106"),
    I_107("107");

    private String poleName;

    private TytulCzteropozycyjnyDzialI(String poleName) {
        this.poleName = poleName;
    }

    /**
     * A name with no constant, such as "105", or null makes this return null rather than throw.
     */
    public static TytulCzteropozycyjnyDzialI getByName(String poleName) {
        for (TytulCzteropozycyjnyDzialI tytJDzB : values()) {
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
