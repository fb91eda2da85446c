/*
 * Folds the beneficiary-update states of the v2 and v4 schemas into one local status set, so
 * callers handle a single enum whichever version answered.
 */
package pl.ixranix.alimenty.empatia.model.enums;

import pl.gov.mpips.xsd.csizs.cbb.rb.v2.StanAktualizacjiBeneficjentaType;

public enum KomunikatStatus {
    NOWY,
    OCZEKUJE,
    SUKCES,
    BLAD,
    BRAK;

    /**
     * ODEBRANY and ZWERYFIKOWANY both become OCZEKUJE; any state not listed yields null, and a
     * null argument makes the switch throw NullPointerException.
     */
    public static KomunikatStatus mapuj(StanAktualizacjiBeneficjentaType stan) {
        switch (stan) {
            case BRAK:
                return BRAK;
            case ODEBRANY:
            case ZWERYFIKOWANY:
                return OCZEKUJE;
            case ODRZUCONY:
                return BLAD;
            case PRZETWORZONY:
                return SUKCES;
            default:
                return null;
        }
    }

    /**
     * Keeps the same mapping as the v2 overload, constant for constant.
     */
    public static KomunikatStatus mapuj(pl.gov.mpips.xsd.csizs.cbb.rb.v4.StanAktualizacjiBeneficjentaType stan) {
        switch (stan) {
            case BRAK:
                return BRAK;
            case ODEBRANY:
            case ZWERYFIKOWANY:
                return OCZEKUJE;
            case ODRZUCONY:
                return BLAD;
            case PRZETWORZONY:
                return SUKCES;
            default:
                return null;
        }
    }
}
