/*
 * Gives the two states of a discrepancy record, each with a Polish label that getLabel returns for
 * display.
 */
package pl.ixranix.alimenty.empatia.model.enums;

public enum StatusNiezgodnosci {
    NIEROZWIAZANA("Nierozwiązana"),
    ROZWIAZANA("Rozwiązana");

    private String label;

    StatusNiezgodnosci(String label) {
        this.label = label;
    }

    public String getLabel() {
        return label;
    }
}
