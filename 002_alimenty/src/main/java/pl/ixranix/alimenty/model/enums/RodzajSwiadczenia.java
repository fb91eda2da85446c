/*
 * Enumerates benefit kinds, each with a six-digit code, a full label and a shortened label;
 * Lombok's @Getter supplies the getters, and getValue returns the code. Constants come in pairs
 * whose codes differ only in their first three digits, 701 or 702, while the last three digits are
 * shared within the pair. Lookup by code and the static pair tests let callers classify a benefit
 * without comparing codes themselves.
 */
package pl.ixranix.alimenty.model.enums;

import java.util.Arrays;
import java.util.Objects;

import lombok.Getter;

@Getter
public enum RodzajSwiadczenia implements StringHasValue {
    SW_DO_18("701100",
            "Świadczenie z funduszu alimentacyjnego na osobę uprawnioną w wieku do 18 lat",
            "Świadczenie z f.a. na osobę w wieku do 18 lat"),

    SW_DO_18_ZZZ("702100",
            "Świadczenie z funduszu alimentacyjnego na osobę uprawnioną do ukończenia 18 roku życia złotówka za złotówkę",
            "Świadczenie z f.a. na osobę w wieku do 18 lat złotówka za złotówkę"),

    SW_DO_25("701200",
            "Świadczenie z funduszu alimentacyjnego na osobę uprawnioną w wieku od 18 lat do ukończenia 25 roku życia",
            "Świadczenie z f.a. na osobę w wieku od 18 do 25 lat"),

    SW_DO_25_ZZZ("702200",
            "Świadczenie z funduszu alimentacyjnego na osobę uprawnioną w wieku od 18 lat do ukończenia 25 roku życia złotówka za złotówkę",
            "Świadczenie z f.a. na osobę w wieku od 18 do 25 lat złotówka za złotówkę"),

    SW_NIEPELNOSPR("701300",
            "Świadczenie z funduszu alimentacyjnego na osobę posiadającą orzeczenie o znacznym stopniu niepełnosprawności",
            "Świadczenie z f.a. na osobę niepełnosprawną"),

    SW_NIEPELNOSPR_ZZZ("702300",
            "Świadczenie z funduszu alimentacyjnego na osobę posiadającą orzeczenie o znacznym stopniu niepełnosprawności złotówka za złotówkę",
            "Świadczenie z f.a. na osobę niepełnosprawną złotówka za złotówkę");

    private final String kod;
    private final String etykieta;
    private final String etykietaSkrocona;

    RodzajSwiadczenia(String kod, String etykieta, String etykietaSkrocona) {
        this.kod = kod;
        this.etykieta = etykieta;
        this.etykietaSkrocona = etykietaSkrocona;
    }

    @Override
    public String getValue() {
        return kod;
    }

    /**
     * Compares codes from the fourth character on, so the two members of a pair match: SW_DO_18
     * and SW_DO_18_ZZZ both give "100", hence true. A null argument throws NullPointerException.
     */
    public boolean czyToSamoKryteriumPrzyznania(RodzajSwiadczenia rodzajSwiadczenia) {
        return Objects.equals(this.getKod().substring(3), rodzajSwiadczenia.getKod().substring(3));
    }

    /**
     * Returns the first constant whose code equals kod exactly, or null when none does, including
     * when kod is null.
     */
    public static RodzajSwiadczenia poKodzie(String kod) {
        return Arrays.stream(values()).filter(r -> r.kod.equals(kod)).findFirst().orElse(null);
    }

    /**
     * Each of these three tests accepts either member of a pair and returns false for null.
     */
    public static boolean isNiepelnoletni(RodzajSwiadczenia rodzajSwiadczenia) {
        return rodzajSwiadczenia == SW_DO_18 || rodzajSwiadczenia == SW_DO_18_ZZZ;
    }

    public static boolean is18_25(RodzajSwiadczenia rodzajSwiadczenia) {
        return rodzajSwiadczenia == SW_DO_25 || rodzajSwiadczenia == SW_DO_25_ZZZ;
    }

    public static boolean isNiepelnosprawnosc(RodzajSwiadczenia rodzajSwiadczenia) {
        return rodzajSwiadczenia == SW_NIEPELNOSPR || rodzajSwiadczenia == SW_NIEPELNOSPR_ZZZ;
    }

}
