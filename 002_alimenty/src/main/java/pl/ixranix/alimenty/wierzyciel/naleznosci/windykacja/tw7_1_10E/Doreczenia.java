/*
 * Two fixed choices, each exposing its display label through the getEtykieta getter that Lombok
 * generates.
 */
package pl.ixranix.alimenty.wierzyciel.naleznosci.windykacja.tw7_1_10E;

import lombok.Getter;

public enum Doreczenia {

    UPOMNIENIE("Upomnienie"),
    BRAK_UPOMNIENIA("Brak upomnienia");

    @Getter
    private final String etykieta;

    private Doreczenia(String etykieta){
        this.etykieta = etykieta;
    }
}
