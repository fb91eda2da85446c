/*
 * Two outcomes of a decision about a debtor, each pairing a display name with a one-letter code.
 * toString returns the name and getValue returns the code for StringHasValue.
 */
package pl.ixranix.alimenty.model.enums;

/**
 * Outcome of a decision concerning a debtor.
 */
public enum TypDecyzjiWsDluznika implements StringHasValue {

    POZYTYWNIE_ROZPATRZONA("pozytywnie rozpatrzona", "P"),
    NEGATYWNIE_ROZPATRZONA("negatywnie rozpatrzona", "N");

    private final String nazwa;
    private final String value;

    /**
     * The name comes first and the code second; StatusWniosku takes them the other way round.
     */
    private TypDecyzjiWsDluznika(String nazwa, String value) {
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

    @Override
    public String toString() {
        return nazwa;
    }
}
