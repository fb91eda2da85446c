/*
 * A person's single study period in a MEN report, turned from the service's XML type into dates, a
 * pupil status and an optional school. The `OkresNaukiMapper` interface stores these records.
 */
package pl.ixranix.alimenty.empatia.uslugigrupowe.men;

import java.time.LocalDate;
import java.util.Arrays;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import pl.gov.mpips.xsd.csizs.pi.men.raport.v1.OkresNaukiType;
import pl.gov.mpips.xsd.csizs.pi.men.raport.v1.PlacowkaType;
import pl.ixranix.alimenty.empatia.uslugigrupowe.Osoba;
import pl.ixranix.alimenty.utils.time.JavaLocalDate;

@Data
@NoArgsConstructor
@AllArgsConstructor
@Builder
public class OkresNauki {

    private Integer id;

    private LocalDate dataNaukiOd;

    private LocalDate dataNaukiDo;

    private StatusUcznia statusUcznia;

    private Placowka placowka;

    private Osoba osoba;

    /**
     * Missing dates stay null through `fromNullable`. The school stays null when the XML has none.
     */
    public OkresNauki(Osoba osoba, OkresNaukiType okresNauki) {
        this.osoba = osoba;
        this.dataNaukiOd = JavaLocalDate.fromNullable(okresNauki.getDataNaukiOd());
        this.dataNaukiDo = JavaLocalDate.fromNullable(okresNauki.getDataNaukiDo());
        this.statusUcznia = StatusUcznia.statusDlaWartosci(okresNauki.getFlagaUczen());

        if (okresNauki.getPlacowka() != null) {
            this.placowka = new Placowka(okresNauki.getPlacowka());
        }
    }

    /**
     * Pupil status as coded by the service. Codes that are unknown map to NIEOKRESLONY.
     */
    public enum StatusUcznia {
        NIEOKRESLONY("NIEOKRESLONY"),
        UCZEN("1"),
        NIE_UCZEN("0"),
        NIE_PRZYPISANY_DO_ODDZIALU("2");

        private String wartosc;

        StatusUcznia(String wartosc) {
            this.wartosc = wartosc;
        }

        /**
         * Compares the code exactly with each constant's value: "1" gives UCZEN and "2" gives
         * NIE_PRZYPISANY_DO_ODDZIALU. A null or unknown code such as "3" matches nothing and falls
         * back to NIEOKRESLONY.
         */
        public static StatusUcznia statusDlaWartosci(String wartosc) {
            return Arrays.stream(StatusUcznia.values())
                    .filter(statusUcznia -> statusUcznia.wartosc.equals(wartosc))
                    .findFirst()
                    .orElse(NIEOKRESLONY);
        }
    }

    @Data
    @AllArgsConstructor
    @NoArgsConstructor
    @Builder
    public static class Placowka {
        String nazwa;
        String kodRSPO;
        String gmina;
        String miejscowosc;

        /**
         * Package-private, so only code in this package turns the service's school type into a
         * `Placowka`.
         */
        Placowka(PlacowkaType placowka) {
            this.nazwa = placowka.getNazwa();
            this.kodRSPO = placowka.getKodRSPO();
            this.gmina = placowka.getGmina();
            this.miejscowosc = placowka.getMiejscowosc();
        }
    }
}
