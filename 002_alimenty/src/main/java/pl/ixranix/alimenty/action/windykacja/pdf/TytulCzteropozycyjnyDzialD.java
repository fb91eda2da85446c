/*
 * Holds nine constants for names from "76" to "83", including the forms "76a" and "76k1"; there is
 * no "82".
 */
package pl.ixranix.alimenty.action.windykacja.pdf;

import org.apache.commons.lang.StringUtils;

public enum TytulCzteropozycyjnyDzialD {

    D_76("76"),
    D_76a("76a"),
    D_76k1("76k1"),
    D_77("77"),
    D_78("78"),
    D_79("79"),
    D_80("80"),
    D_81("81"),
    D_83("83");

    private String poleName;

    private TytulCzteropozycyjnyDzialD(String poleName) {
        this.poleName = poleName;
    }

    /**
     * Case is ignored, so "76K1" finds D_76k1. A name not listed, such as "82", gives null.
     */
    public static TytulCzteropozycyjnyDzialD getByName(String poleName) {
        for (TytulCzteropozycyjnyDzialD tytJDzB : values()) {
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
