/*
 * Lists two ways of settling interest, each with a description returned by getOpis.
 */
package pl.ixranix.alimenty.model.enums;

public enum SposobRozliczeniaOdsetek {
    STO_PROCENT("100% odsetek"),
    PROPORCJONALNIE("proporcjonalnie");

    private String opis;

    SposobRozliczeniaOdsetek(String opis) {
        this.opis = opis;
    }

    public String getOpis() {
        return opis;
    }
};
