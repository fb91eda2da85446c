/*
 * Three fixed choices, each built with a Polish description that the Lombok-generated getOpis
 * returns unchanged, so the text lives only in these constant declarations.
 */
package pl.ixranix.alimenty.wierzyciel.naleznosci.windykacja.tw7_1_10E;

import lombok.AllArgsConstructor;
import lombok.Getter;

@AllArgsConstructor
public enum DTWCelWydania {
    PROWADZENIE_EGZEKUCJI("Prowadzenie egzekucji przez inny organ egzekucyjny"),
    PONOWNE_WSZCZECIE("Ponowne wszczęcie egzekucji administracyjnej"),
    HIPOTEKA("Zabezpieczenie hipoteką przymusową, w tym hipoteką przymusową morską");

    private final @Getter String opis;

}
