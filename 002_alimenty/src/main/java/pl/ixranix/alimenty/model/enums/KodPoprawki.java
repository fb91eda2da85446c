/*
 * Lists codes of one-off database corrections. Each has a display name, returned by toString, and
 * a separate text code, returned by getValue through StringHasValue.
 */
package pl.ixranix.alimenty.model.enums;

/**
 * Code of a data correction (poprawka) run once on the database.
 */
public enum KodPoprawki implements StringHasValue {

    /**
     * The text code drops the POPRAWKA_ prefix of the constant name.
     */
    POPRAWKA_USUNIETE_POWIAZANIE_DLUZNIKOW("usunięte powiązanie dłużników", "USUNIETE_POWIAZANIE_DLUZNIKOW");

    private final String nazwa;
    private final String value;

    private KodPoprawki(String nazwa, String value) {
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
