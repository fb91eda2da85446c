/*
 * Two kinds of institution: the debtor's competent authority and a prison. Each pairs a display
 * name, returned by toString, with an integer code returned by getValue.
 */
package pl.ixranix.alimenty.model.enums;

/**
 * Kind of institution kept in the institution register.
 */
public enum TypInstytucji implements HasValue {

    /**
     * getValue returns 1 for this constant and 2 for the next, for HasValue.
     */
    ORGDLUZNIKA("organ właściwy dłużnika", 1),
    ZAKLADKARNY("zakład karny", 2);

    private final String nazwa;
    private final Integer value;

    private TypInstytucji(String nazwa, Integer value) {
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

    @Override
    public String toString() {
        return nazwa;
    }
}
