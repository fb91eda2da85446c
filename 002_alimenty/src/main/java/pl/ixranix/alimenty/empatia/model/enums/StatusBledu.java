/*
 * Translates the v2 update-error status into a local enum with the same four constant names.
 */
package pl.ixranix.alimenty.empatia.model.enums;

import pl.gov.mpips.xsd.csizs.cbb.rb.v2.StatusBleduAktualizacjiType;

public enum StatusBledu {
    OBIEKT_JUZ_ISTNIEJE,
    OBIEKT_NIE_ISTNIEJE,
    BRAK_OBIEKTU_POWIAZANEGO,
    BRAK_OBIEKTU_DO_USUNIECIA;

    /**
     * Each value maps to its namesake; any other value yields null, and a null argument makes the
     * switch throw NullPointerException.
     */
    public static StatusBledu mapuj(StatusBleduAktualizacjiType status) {
        switch (status) {
            case BRAK_OBIEKTU_DO_USUNIECIA:
                return BRAK_OBIEKTU_DO_USUNIECIA;
            case BRAK_OBIEKTU_POWIAZANEGO:
                return BRAK_OBIEKTU_POWIAZANEGO;
            case OBIEKT_JUZ_ISTNIEJE:
                return OBIEKT_JUZ_ISTNIEJE;
            case OBIEKT_NIE_ISTNIEJE:
                return OBIEKT_NIE_ISTNIEJE;
            default:
                return null;
        }
    }
}
