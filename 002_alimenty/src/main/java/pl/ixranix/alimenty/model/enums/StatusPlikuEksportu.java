/*
 * Two statuses of a file exported to a debtor register, each pairing a display name with an
 * integer code. toString returns the name and getValue returns the code for HasValue.
 */
package pl.ixranix.alimenty.model.enums;

/**
 * Status of a file exported to a debtor register.
 */
public enum StatusPlikuEksportu implements HasValue {

    /**
     * The codes 1 and 2 are what getValue returns, so the statuses are told apart by number.
     */
    UTWORZONO_PLIK_DLA_REJESTRU("utworzono plik dla rejestru", 1),
    WYSLANO_PLIK_DO_REJESTRU("wysłano plik do rejestru", 2);

    private final String nazwa;
    private final Integer value;

    private StatusPlikuEksportu(String nazwa, Integer value) {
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
