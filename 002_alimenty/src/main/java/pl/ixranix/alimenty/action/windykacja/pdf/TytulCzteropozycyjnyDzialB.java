/*
 * Gives fifty-seven constants for the names "29" to "72". The numbers 38 to 40, 48 to 50, 58 to 60
 * and 68 to 70 each appear only as an a and b pair, and 30 appears both plain and as "30a".
 * getByName maps a name to its constant.
 */
package pl.ixranix.alimenty.action.windykacja.pdf;

import org.apache.commons.lang.StringUtils;

public enum TytulCzteropozycyjnyDzialB {

    B_29("29"),
    B_30("30"),
    B_30a("30a"),
    B_31("31"),
    B_32("32"),
    B_33("33"),
    B_34("34"),
    B_35("35"),
    B_36("36"),
    B_37("37"),
    B_38a("38a"),
    B_38b("38b"),
    B_39a("39a"),
    B_39b("39b"),
    B_40a("40a"),
    B_40b("40b"),
    B_41("41"),
    B_42("42"),
    B_43("43"),
    B_44("44"),
    B_45("45"),
    B_46("46"),
    B_47("47"),
    B_48a("48a"),
    B_48b("48b"),
    B_49a("49a"),
    B_49b("49b"),
    B_50a("50a"),
    B_50b("50b"),
    B_51("51"),
    B_52("52"),
    B_53("53"),
    B_54("54"),
    B_55("55"),
    B_56("56"),
    B_57("57"),
    B_58a("58a"),
    B_58b("58b"),
    B_59a("59a"),
    B_59b("59b"),
    B_60a("60a"),
    B_60b("60b"),
    B_61("61"),
    B_62("62"),
    B_63("63"),
    B_64("64"),
    B_65("65"),
    B_66("66"),
    B_67("67"),
    B_68a("68a"),
    B_68b("68b"),
    B_69a("69a"),
    B_69b("69b"),
    B_70a("70a"),
    B_70b("70b"),
    B_71("71"),
    B_72("72");

    private String poleName;

    private TytulCzteropozycyjnyDzialB(String poleName) {
        this.poleName = poleName;
    }

    /**
     * Matching ignores case, so "38A" finds B_38a. A bare "38" has no constant and returns null,
     * as does null input.
     */
    public static TytulCzteropozycyjnyDzialB getByName(String poleName) {
        for (TytulCzteropozycyjnyDzialB tytJDzB : values()) {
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
