/*
 * Person roles with integer codes and Polish labels; getEnumByValue maps a stored code back to its
 * role.
 */
package pl.ixranix.alimenty.model.enums;

public enum TypOsoby implements HasValue {

    UPRAWNIONA(1, "Osoba uprawniona"),
    DLUZNIK_GLOWA(2, "Dłużnik"),
    INNA_OSOBA(3, "Inna osoba"),
    WIERZYCIEL(4, "Wierzyciel"),
    DLUZNIK_U_WIERZYCIELA(5, "Dłużnik przypisany do rodziny wierzyciela"),
    ODBIORCA_SWIADCZENIA(6, "Odbiorca świadczenia"),
    BYLY_WIERZYCIEL(7, "Były wierzyciel");

    private final Integer value;
    private final String name;

    TypOsoby(Integer value, String name) {
        this.value = value;
        this.name = name;
    }

    @Override
    public Integer getValue() {
        return value;
    }

    public String getName() {
        return name;
    }

    /**
     * Scans in declaration order; an unknown code or null returns null, because
     * Integer.equals(null) is false, so callers must check the result. For example, 7 gives
     * BYLY_WIERZYCIEL and 8 gives null.
     */
    public static TypOsoby getEnumByValue(Integer val) {
        for (TypOsoby tmp : values())
            if (tmp.getValue().equals(val)) return tmp;

        return null;
    }

    @Override
    public String toString() {
        return name;
    }
}
