package pl.ixranix.alimenty.model.enums;

/**
 * Kind of dictionary: ministerial (hidden or shown), local (edited by the office) or imported from Empatia.
 */
public enum TypSlownika implements HasValue {

    MINISTERIALNY("ministerialny", 1),
    MINISTERIALNY_WIDOCZNY("ministerialny widoczny", 2),
    LOKALNY("lokalny", 3),
    EMPATIA("Empatia", 4);

    private final String nazwa;
    private final Integer value;

    private TypSlownika(String nazwa, Integer value) {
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
