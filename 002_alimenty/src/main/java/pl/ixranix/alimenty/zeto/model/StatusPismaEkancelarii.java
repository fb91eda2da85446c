/*
 * Lists outgoing-letter statuses. Each constant is paired with its counterpart in the web-service
 * enum StatusPismaDoUtworzenia and with a Polish display name, and both are read through Lombok
 * getters. The fields are not final, but no setters are generated.
 */
package pl.ixranix.alimenty.zeto.model;

import lombok.Getter;

import pl.koszalin.zeto.ws.adas.StatusPismaDoUtworzenia;

public enum  StatusPismaEkancelarii {
    UTWORZONE(StatusPismaDoUtworzenia.UTWORZONE,"utworzone"),
    DO_KOPERTOWANIA(StatusPismaDoUtworzenia.DO___KOPERTOWANIA,"do kopertowania"),
    ZAKOPERTOWANE(StatusPismaDoUtworzenia.ZAKOPERTOWANE,"zakopertowane"),
    WYSLANE(StatusPismaDoUtworzenia.WYSLANE,"wys\u0142ane");

    @Getter
    private StatusPismaDoUtworzenia statusZeto;
    @Getter
    private String nazwa;

    StatusPismaEkancelarii(final StatusPismaDoUtworzenia statusZeto, final String nazwa) {
        this.statusZeto = statusZeto;
        this.nazwa = nazwa;
    }
}
