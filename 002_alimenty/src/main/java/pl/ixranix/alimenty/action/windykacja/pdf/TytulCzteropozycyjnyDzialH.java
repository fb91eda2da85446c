/*
 * Holds one constant, H_99, named "99", with a lookup from that name.
 */
package pl.ixranix.alimenty.action.windykacja.pdf;

import org.apache.commons.lang.StringUtils;

public enum TytulCzteropozycyjnyDzialH {
     H_99("99");
    
     private String poleName;

    private TytulCzteropozycyjnyDzialH(String poleName) {
        this.poleName = poleName;
    }
    
    /**
     * Only "99" finds H_99; every other string, and null, yields null, so callers must check the
     * result.
     */
    public static TytulCzteropozycyjnyDzialH getByName(String poleName) {
        for (TytulCzteropozycyjnyDzialH tytJDzB : values()) {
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
