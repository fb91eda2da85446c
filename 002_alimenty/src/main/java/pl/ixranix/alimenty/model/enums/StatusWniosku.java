package pl.ixranix.alimenty.model.enums;

import java.util.Optional;

/**
 * Status of an application for benefits. The code is the value kept in the application's status
 * column (dictionary KOD_STATUSU_WNIOSKU); new applications start as "01".
 */
public enum StatusWniosku implements StringHasValue {
    ZLOZONY("01", "złożony"),
    ZAREJESTEROWANY_DO_UZUPELNIENIA_DANYCH("02", "zarejestrowany do uzupełnienia danych"),
    ZAREJESTEROWANY_DO_UZUPELNIENIA_REJESTRACJI("03", "zarejestrowany do uzupełnienia rejestracji"),
    ZAREJESTROWANY("06", "zarejestrowany"),
    ZAMKNIETY_BEZ_ROZPATRZENIA("07", "zamknięty bez rozpatrzenia"),
    ANULOWANY("08", "anulowany"),
    PRZEKAZANY_DO_DECYZJI("09", "przekazany do decyzji");

    private final String value;
    private final String nazwa;

    StatusWniosku(String value, String nazwa) {
        this.value = value;
        this.nazwa = nazwa;
    }

    @Override
    public String getValue() {
        return value;
    }

    public String getNazwa() {
        return nazwa;
    }

    /**
     * Empty for a null or unknown code.
     */
    public static Optional<StatusWniosku> pobierzStatusPoKodzie(String kod) {
        for (StatusWniosku status : values()) {
            if (status.value.equals(kod)) {
                return Optional.of(status);
            }
        }
        return Optional.empty();
    }

    @Override
    public String toString() {
        return nazwa;
    }
}
