/*
 * Ways the previous document in a case was handled, each with a display description. Two fixed
 * lists are exposed: one without BRAK, and the DTW one holding all three values.
 */
package pl.ixranix.alimenty.wierzyciel.naleznosci.windykacja.tw7_1_10E;

import com.google.common.collect.Lists;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Getter;

@AllArgsConstructor
@Getter
public enum PierwszyDokumentWSprawie {
    W_SYSTEMIE("Za pośrednictwem systemu eTW"),
    POZA_SYSTEMEM("Poza systemem eTW"),

    BRAK("Dokument jest pierwszym w sprawie i nie było żadnego dokumentu poprzedzającego");

    private final String opis;

    /**
     * BRAK is left out here, so it appears only where the DTW list is used.
     */
    @Getter
    public static final List<PierwszyDokumentWSprawie> rodzajDokumentuWSprawie
            = Lists.newArrayList(W_SYSTEMIE, POZA_SYSTEMEM);

    @Getter
    public static final List<PierwszyDokumentWSprawie> rodzajDokumentuWSprawieDTW
            = Lists.newArrayList(W_SYSTEMIE, POZA_SYSTEMEM, BRAK);
}
