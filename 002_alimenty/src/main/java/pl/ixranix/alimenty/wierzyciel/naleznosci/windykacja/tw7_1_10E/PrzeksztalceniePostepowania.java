/*
 * Two choices for whether the title arose from converting security proceedings into enforcement,
 * each carrying a long description read through the Lombok getter.
 */
package pl.ixranix.alimenty.wierzyciel.naleznosci.windykacja.tw7_1_10E;

import lombok.AllArgsConstructor;
import lombok.Getter;

@AllArgsConstructor
@Getter
public enum PrzeksztalceniePostepowania {
    BEZ_PRZEKSZTALCENIA("Dokument nie powstał w wyniku przekształcenia postępowania zabezpieczającego w egzekucyjne i jest pierwszym dokumentem w sprawie"),
    PRZEKSZTALCENIE_POSTEPOWANIA("Tytuł powstał w wyniku przekształcenia postępowania zabezpieczającego w egzekucyjne");

    private final String opis;
}
