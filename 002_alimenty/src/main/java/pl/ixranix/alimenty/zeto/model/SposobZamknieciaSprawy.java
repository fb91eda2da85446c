/*
 * Lombok data holder pairing a RodzajDecyzji with a SposobZamkniecia constant; the nested enum
 * gives each constant a display label and a one-letter code.
 */
package pl.ixranix.alimenty.zeto.model;

import lombok.Data;
import lombok.Getter;

@Data
public class SposobZamknieciaSprawy {
    public enum SposobZamkniecia {
        POZYTYWNIE("sprawa rozpatrzona pozytywnie", "P"),
        NEGATYWNIE("sprawa rozpatrzona negatywnie", "N"),
        PRZEKAZANA_DO_INNEJ_JEDNOSTKI("sprawa przekazana do innej jednostki", "J"),
        BEZ_ROZPATRZENIA("sprawa pozostawiona bez rozpatrzenia", "B"),
        INNY("inny sposób zamknięcia sprawy", "I");

        @Getter private final String nazwa;
        /**
         * Holds the single-letter code, distinct per constant (P, N, J, B, I), kept apart from the
         * nazwa label.
         */
        @Getter private final String value;

        SposobZamkniecia(String nazwa, String value) {
            this.nazwa = nazwa;
            this.value = value;
        }
    }

    private RodzajDecyzji rodzajDecyzji;
    private SposobZamkniecia sposobZamkniecia;
}
