/*
 * Lists the two kinds of request about a receivable, each with a description exposed by the Lombok
 * getter getOpis.
 */
package pl.ixranix.alimenty.model.enums;

import lombok.Getter;

@Getter
public enum RodzajWnioskuWsNaleznosci {
    UMORZENIE("wniosek o umorzenie należności"),
    ROZLOZENIE_NA_RATY("wniosek o rozłożenie należności na raty");

    private final String opis;

    RodzajWnioskuWsNaleznosci(String opis) {
        this.opis = opis;
    }
}
