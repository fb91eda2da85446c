/*
 * A single kind of debt information, pairing a display name with the integer code 1. toString
 * returns the name and getValue returns the code for HasValue.
 */
package pl.ixranix.alimenty.model.enums;

/**
 * Kind of a debt information entry kept for a debtor.
 */
public enum TypInformacjiODlugu implements HasValue {

    /**
     * This is the only constant, so 1 is the only code this enum can return.
     */
    WYSLANO_INFO_DO_REJESTRU_DLUZNIKOW("wysłano informację do rejestru dłużników", 1);

    private final String nazwa;
    private final Integer value;

    private TypInformacjiODlugu(String nazwa, Integer value) {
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
