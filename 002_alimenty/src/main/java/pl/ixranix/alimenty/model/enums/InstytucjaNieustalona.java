package pl.ixranix.alimenty.model.enums;

/**
 * Marks a debtor whose competent authority is not an institution from the register: the address
 * is unknown, the debtor stays abroad, or the case went to the archive. The code stands in the
 * institution code of the debtor (a non-numeric OsobaInstytucja.kodInstytucji).
 */
public enum InstytucjaNieustalona implements StringHasValue {
    ADRES_NIEZNANY("adres nieznany", "ADRES_NIEZNANY"),
    POBYT_ZAGRANICA("pobyt za granicą", "POBYT_ZAGRANICA"),
    ARCHIWUM("archiwum", "ARCHIWUM");

    private final String nazwa;
    private final String value;

    InstytucjaNieustalona(String nazwa, String value) {
        this.nazwa = nazwa;
        this.value = value;
    }

    public String getNazwa() {
        return nazwa;
    }

    @Override
    public String getValue() {
        return value;
    }

    /**
     * Matches the constant name or the code, case-insensitively; null when nothing matches.
     */
    public static InstytucjaNieustalona getEnumByName(String name) {
        if (name == null) {
            return null;
        }
        for (InstytucjaNieustalona i : values()) {
            if (i.name().equalsIgnoreCase(name.trim()) || i.value.equalsIgnoreCase(name.trim())) {
                return i;
            }
        }
        return null;
    }

    @Override
    public String toString() {
        return nazwa;
    }
}
