/*
 * Three bases of the obligation, each with a display label; NaleznoscController maps the choice
 * onto the claim's Obowiazek.
 */
package pl.ixranix.alimenty.wierzyciel.naleznosci.windykacja.tw7_1_10E;

import lombok.AllArgsConstructor;
import lombok.Getter;

@AllArgsConstructor
@Getter
public enum PodstawaPrawnaObowiazku {
    Z_MOCY_PRAWA("Z mocy prawa"),
    INNY_DOKUMENT("Inny dokument"),
    ORZECZENIE("Orzeczenie");

    private final String label;
}
