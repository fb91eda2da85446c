/*
 * Maps the single constant M_458 to the string "458". getByName resolves that string back to the
 * constant by a case-insensitive scan of values(), and getPoleName returns the stored string.
 */
package pl.ixranix.alimenty.action.windykacja.pdf;

import org.apache.commons.lang.StringUtils;

public enum TytulCzteropozycyjnyDzialM {
    M_458("458");

    private String poleName;

    private TytulCzteropozycyjnyDzialM(String poleName) {
        this.poleName = poleName;
    }

    /**
     * Any string other than "458" returns null, and so does null, because the stored string is
     * never null.
     */
    public static TytulCzteropozycyjnyDzialM getByName(String poleName) {
        for (TytulCzteropozycyjnyDzialM tytJDzB: TytulCzteropozycyjnyDzialM.values()) {
            if (StringUtils.equalsIgnoreCase(poleName, tytJDzB.getPoleName()))
                return tytJDzB;
        }

        return null;
    }

    public String getPoleName() {
        return poleName;
    }
}
