/*
 * Lists document statuses, each paired with a one-letter code read through getKodStatusu.
 */
package pl.ixranix.alimenty.zeto.model;

import lombok.Getter;

public enum  StatusDokumentu {
    ODEBRANY("O"),
    ZAKONCZONY("Z");

    @Getter
    private final String kodStatusu;

    private StatusDokumentu(final String kodStatusu) {
        this.kodStatusu = kodStatusu;
    }
}
