package pl.ixranix.alimenty.model.enums;

/**
 * Document type of a foreigner (residence card and the like); BRAK when none is given.
 */
public enum TypDokumentuCudzoziemca implements HasValue {

    BRAK("brak", 0),
    KARTA_POBYTU("karta pobytu", 1),
    PASZPORT("paszport", 2),
    INNY("inny dokument", 3);

    private final String nazwa;
    private final Integer value;

    private TypDokumentuCudzoziemca(String nazwa, Integer value) {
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
