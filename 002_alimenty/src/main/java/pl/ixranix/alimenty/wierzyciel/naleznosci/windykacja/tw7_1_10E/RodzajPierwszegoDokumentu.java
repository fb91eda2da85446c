/*
 * Kinds of the first document in a case, each with a display description and a Byte code read
 * through Lombok getters.
 */
package pl.ixranix.alimenty.wierzyciel.naleznosci.windykacja.tw7_1_10E;

import com.google.common.collect.Lists;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Getter;

@AllArgsConstructor
@Getter
public enum RodzajPierwszegoDokumentu {

    TYTUL_WYKONAWCZY("tytuł wykonawczy", Byte.valueOf("1")),
    DALSZY_TYTUL_WYKONAWCZY("dalszy tytuł wykonawczy", Byte.valueOf("2")),
    ZABEZPIECZENIE("zarządzenie zabezpieczenia", Byte.valueOf("3"));

    private final String opis;
    private final Byte value;

    /**
     * ZABEZPIECZENIE is left out, so this list holds only the two title kinds for DTW.
     */
    @Getter
    public static final List<RodzajPierwszegoDokumentu> rodzajePierwszegoDokumentuDoDTW =
            Lists.newArrayList(TYTUL_WYKONAWCZY, DALSZY_TYTUL_WYKONAWCZY);
}
