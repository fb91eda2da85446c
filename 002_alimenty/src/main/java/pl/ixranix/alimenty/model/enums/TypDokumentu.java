package pl.ixranix.alimenty.model.enums;

/**
 * Identity document type of a person; the code is stored and sent to CBB as its dictionary code.
 */
public enum TypDokumentu implements HasValue {

    BRAK("brak", 0),
    DOWOD("dowód osobisty", 1),
    PASZPORT("paszport", 2);

    private final String nazwa;
    private final Integer value;

    private TypDokumentu(String nazwa, Integer value) {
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
