/*
 * Four document kinds, each with a Polish display label set by the explicit constructor and read
 * through the Lombok getter.
 */
package pl.ixranix.alimenty.wierzyciel.naleznosci.windykacja.tw7_1_10E;

import lombok.Getter;

@Getter
public enum RodzajTytulu {
    TW("Tytuł wykonawczy"),
    DTW("Dalszy tytuł wykonawczy"),
    ZTW("Zmienony tytuł wykonawczy"),
    ADNOTACJA("Adnotacja");

    private final String etykieta;

    RodzajTytulu(String etykieta) {
        this.etykieta = etykieta;
    }
}
