/*
 * Shiro role codes for group services: handling, fetching and automatic-assignment roles for each
 * service type, plus one role for assigning decisions to others. toString returns the code, so a
 * constant can be used directly wherever a role name string is expected.
 */
package pl.ixranix.alimenty.empatia.uslugigrupowe;

import lombok.Getter;
import lombok.RequiredArgsConstructor;

@RequiredArgsConstructor
@Getter
public enum RolaUslugGrupowych {

    OBSLUGA_MNISW("EMP_UG_O_MNISW"),
    OBSLUGA_MEN("EMP_UG_O_MEN"),
    OBSLUGA_ZUS("EMP_UG_O_CBB"),

    POBRANIE_MNISW("EMP_UG_P_MNISW"),
    POBRANIE_MEN("EMP_UG_P_MEN"),
    POBRANIE_ZUS("EMP_UG_P_CBB"),

    DEKRETACJA_NA_USLUGI("EMP_UG_DEK"),

    UWZGLEDNIANY_DO_AUTODEKRETACJI_MEN("EMP_UG_AD_MEN"),
    UWZGLEDNIANY_DO_AUTODEKRETACJI_MNISW("EMP_UG_AD_MNISW"),
    UWZGLEDNIANY_DO_AUTODEKRETACJI_ZUS("EMP_UG_AD_CBB");


    private final String kodUprawnienia;

    /**
     * Maps a service type to its handling role code; any service type other than the three listed
     * throws a RuntimeException, which RaportController does not catch.
     */
    public static String pobierzNazweRoliObslugaRaportu(RodzajUslugi rodzajUslugi) {
        switch (rodzajUslugi) {
            case Z1_CBB:
                return OBSLUGA_ZUS.kodUprawnienia;
            case MEN_SIO:
                return OBSLUGA_MEN.kodUprawnienia;
            case MNISW_POLON:
                return OBSLUGA_MNISW.kodUprawnienia;
            default:
                throw new RuntimeException("Nieobsługiwany rodzaj usługi");
        }
    }

    @Override
    public String toString() {
        return kodUprawnienia;
    }
}
