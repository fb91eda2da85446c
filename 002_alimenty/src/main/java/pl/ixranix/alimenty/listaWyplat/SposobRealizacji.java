/*
 * Maps each payout method to a numeric string code, and checks whether a Slowo's own code or its
 * parent's code matches the postal-order or bank-transfer code.
 */
package pl.ixranix.alimenty.listaWyplat;

import java.util.Objects;

import lombok.Getter;

import pl.ixranix.alimenty.model.Slowo;

public enum SposobRealizacji {

    GOTOWKA("1"),
    PRZEKAZ("2"),
    PRZELEW("3"),
    FORMA_RZECZOWA("4"),
    INNY("9");

    @Getter
    private String kod;

    private SposobRealizacji(String kod) {
        this.kod = kod;
    }

    /**
     * Matching the parent code as well means a child Slowo under the postal-order entry also
     * counts as a postal order; Objects.equals tolerates null codes.
     */
    static boolean isPrzekaz(Slowo sposobRealizacji) {
        return Objects.equals(sposobRealizacji.getKod(), PRZEKAZ.kod) || Objects.equals(sposobRealizacji.getKodSlowaNadrzednego(), PRZEKAZ.kod);
    }

    static boolean isPrzelew(Slowo sposobRealizacji) {
        return Objects.equals(sposobRealizacji.getKod(), PRZELEW.kod) || Objects.equals(sposobRealizacji.getKodSlowaNadrzednego(), PRZELEW.kod);
    }
}
