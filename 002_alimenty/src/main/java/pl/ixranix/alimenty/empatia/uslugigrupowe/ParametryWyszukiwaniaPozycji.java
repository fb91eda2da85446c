/*
 * Mutable search criteria for positions, with an enum whose opis holds a text description for each
 * dekretacja status.
 */
package pl.ixranix.alimenty.empatia.uslugigrupowe;

import lombok.Data;
import lombok.Getter;

@Data
public class ParametryWyszukiwaniaPozycji {

    public static enum StatusDekretacji {

        WSZYSTKIE("wszystkie"), ZADEKRETOWANE("zadekretowane"), NIEZADEKRETOWANE("niezadekretowane"), DO_MNIE("zadekretowane do mnie");

        @Getter
        private String opis;

        private StatusDekretacji(String opis) {
            this.opis = opis;
        }
    }

    /**
     * Starts as WSZYSTKIE, while the remaining criteria start as null until set.
     */
    private StatusDekretacji statusDekretacji = StatusDekretacji.WSZYSTKIE;
    private Decyzja.StatusObslugi statusObslugi;
    private Integer idPracownika;
    private Integer idRaportu;
}
