package pl.ixranix.alimenty.model.enums;

/**
 * Group (heading) under which print-template variables are listed. The code is kept with each
 * variable and returned by the variable-group query.
 */
public enum NaglowekZmiennych implements HasValue {
    OGOLNE("Dane ogólne", 1),
    DANE_URZEDU("Dane urzędu", 2),
    WIERZYCIEL("Dane wierzyciela", 3),
    DLUZNIK("Dane dłużnika", 4),
    WNIOSEK("Dane wniosku", 5),
    DECYZJA("Dane decyzji", 6),
    SWIADCZENIA("Świadczenia", 7),
    DLUG("Zadłużenie", 8),
    KOMORNIK("Dane komornika", 9),
    PRACOWNIK("Dane pracownika", 10),
    INNE("Inne", 11);

    private final String nazwa;
    private final Integer value;

    NaglowekZmiennych(String nazwa, Integer value) {
        this.nazwa = nazwa;
        this.value = value;
    }

    public String getNazwa() {
        return nazwa;
    }

    @Override
    public Integer getValue() {
        return value;
    }

    /**
     * Null for a null or unknown code.
     */
    public static NaglowekZmiennych getEnumByValue(Integer value) {
        for (NaglowekZmiennych n : values()) {
            if (n.value.equals(value)) {
                return n;
            }
        }
        return null;
    }

    @Override
    public String toString() {
        return nazwa;
    }
}
