/*
 * Holds ten constants for the names "86" to "95", one for every number in that range, each reached
 * through getByName.
 */
package pl.ixranix.alimenty.action.windykacja.pdf;

import org.apache.commons.lang.StringUtils;

public enum TytulCzteropozycyjnyDzialF {

    F_86("86"),
    F_87("87"),
    F_88("88"),
    F_89("89"),
    F_90("90"),
    F_91("91"),
    F_92("92"),
    F_93("93"),
    F_94("94"),
    F_95("95");

    private String poleName;

    private TytulCzteropozycyjnyDzialF(String poleName) {
        this.poleName = poleName;
    }

    /**
     * Scans values() in order and returns the first match, or null: "90" gives F_90, while "96"
     * gives null.
     */
    public static TytulCzteropozycyjnyDzialF getByName(String poleName) {
        for (TytulCzteropozycyjnyDzialF tytJDzB : values()) {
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
