/*
 * Enum of decision kinds, each with a display label exposed through getNazwa, plus two konwertuj
 * overloads that map enums from pl.ixranix.alimenty.model.enums onto these constants.
 */
package pl.ixranix.alimenty.zeto.model;

import lombok.Getter;
import lombok.NonNull;

import pl.ixranix.alimenty.model.enums.RodzajDecyzjiWsDluznika;

public enum RodzajDecyzji {
    WIERZYCIEL_PRZYZNAJACA("Wierzyciel - Decyzja przyznająca"),
    WIERZYCIEL_ZMIENIAJACA("Wierzyciel - Decyzja zmieniająca"),
    WIERZYCIEL_ODMOWNA("Wierzyciel - Decyzja odmowna"),
    WIERZYCIEL_UCHYLAJACA("Wierzyciel - Decyzja uchylająca"),
    WIERZYCIEL_WYGASZAJACA("Wierzyciel - Decyzja wygaszająca"),
    WIERZYCIEL_BEZ_ROZPATRZENIA("Wierzyciel - Decyzja bez rozpatrzenia"),
    DLUZNIK_DECYZJA("Dluznik - decyzja");

    @Getter
    private String nazwa;

    RodzajDecyzji(String nazwa) {
        this.nazwa = nazwa;
    }

    /**
     * Maps the six listed source constants one-to-one onto the WIERZYCIEL_ values; any other
     * constant reaches default and throws IllegalArgumentException naming it, and a null argument
     * fails at the switch with NullPointerException.
     */
    public static RodzajDecyzji konwertuj(pl.ixranix.alimenty.model.enums.RodzajDecyzji rodzajDecyzji) {
        switch (rodzajDecyzji) {
            case PRZYZNAJACA:
                return WIERZYCIEL_PRZYZNAJACA;
            case ZMIENIAJACA:
                return WIERZYCIEL_ZMIENIAJACA;
            case ODMOWNA:
                return WIERZYCIEL_ODMOWNA;
            case UCHYLAJACA:
                return WIERZYCIEL_UCHYLAJACA;
            case WYGASZAJACA:
                return WIERZYCIEL_WYGASZAJACA;
            case BEZ_ROZPATRZENIA:
                return WIERZYCIEL_BEZ_ROZPATRZENIA;
            default:
                throw new IllegalArgumentException("Nie udało się odnaleźć mapowania dla rodzaju: " + rodzajDecyzji);
        }
    }

    public static RodzajDecyzji konwertuj(@NonNull RodzajDecyzjiWsDluznika rodzaj) {
        return DLUZNIK_DECYZJA;
    }
}
