/*
 * Holds twenty constants, A_9 through A_28, each carrying its own number as a string. getByName
 * turns such a string back into its constant, and getPoleName hands the string out.
 */
package pl.ixranix.alimenty.action.windykacja.pdf;

import org.apache.commons.lang.StringUtils;

public enum TytulJednopozycyjnyDzialA {
    A_9("9"),
    A_10("10"),
    A_11("11"),
    A_12("12"),
    A_13("13"),
    A_14("14"),
    A_15("15"),
    A_16("16"),
    A_17("17"),
    A_18("18"),
    A_19("19"),
    A_20("20"),
    A_21("21"),
    A_22("22"),
    A_23("23"),
    A_24("24"),
    A_25("25"),
    A_26("26"),
    A_27("27"),
    A_28("28");

    private String poleName;

    private TytulJednopozycyjnyDzialA(String poleName) {
        this.poleName = poleName;
    }

    /**
     * Scans values() in declaration order with StringUtils.equalsIgnoreCase. For example, "15"
     * returns A_15, while "8", "29" or null return null, so callers must check the result before
     * using it.
     */
    public static TytulJednopozycyjnyDzialA getByName(String poleName) {
        for (TytulJednopozycyjnyDzialA tytJDzA: TytulJednopozycyjnyDzialA.values()) {
            if (StringUtils.equalsIgnoreCase(poleName, tytJDzA.getPoleName()))
                return tytJDzA;
        }

        return null;
    }

    public String getPoleName() {
        return poleName;
    }
}
