package pl.ixranix.alimenty.zeto.model;

import lombok.Getter;

/**
 * Operation on a case metric entry; value is the code sent to eKancelaria as TYP_OPERACJI.
 */
public enum OperacjaNaMetryce {

    WSTAWIENIE("D"),
    AKTUALIZACJA("M"),
    USUNIECIE("U");

    @Getter
    private final String value;

    OperacjaNaMetryce(String value) {
        this.value = value;
    }
}
