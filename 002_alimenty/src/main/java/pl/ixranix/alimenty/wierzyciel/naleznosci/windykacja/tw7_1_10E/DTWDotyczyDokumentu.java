/*
 * Two fixed choices, each holding a Polish description set by the generated constructor and read
 * through the Lombok-generated getOpis.
 */
package pl.ixranix.alimenty.wierzyciel.naleznosci.windykacja.tw7_1_10E;

import lombok.AllArgsConstructor;
import lombok.Getter;

@AllArgsConstructor
public enum DTWDotyczyDokumentu {
    DALSZY_TW("Dalszy tytuł wykonawczy dotyczy tytułu wykonawczego"),
    DALSZY_ZTW("Dalszy tytuł wykonawczy dotyczy zmienionego tytułu wykonawczego");

    private final @Getter String opis;
}
