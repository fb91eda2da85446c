/*
 * Holds one attachment of an OPS intake from the ZETO service; the constructor copies the
 * attachment's metadata from the service object and takes the name and owning intake as separate
 * arguments.
 */
package pl.ixranix.alimenty.zeto.model;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;
import lombok.ToString;

import pl.koszalin.zeto.ws.adas.Zalacznik;

/**
 * Załącznik do przyjęcia.
 */
@Data
@NoArgsConstructor
@EqualsAndHashCode(exclude = "zetoPrzyjecieOPS")
@ToString(exclude = "zetoPrzyjecieOPS")
public class ZalacznikDoPrzyjecia {

    private Integer id;

    /**
     * Kept out of equals, hashCode and toString because the intake's generated versions cover its
     * attachment list, so including this reference would recurse endlessly.
     */
    private ZetoPrzyjecieOPS zetoPrzyjecieOPS;

    private String nazwa;

    private String rozszerzenie;

    private String skrotMD5;

    private String mime;

    private Long rozmiar;

    public ZalacznikDoPrzyjecia(String nazwa, Zalacznik zalacznik, ZetoPrzyjecieOPS zetoPrzyjecieOPS) {
        this.zetoPrzyjecieOPS = zetoPrzyjecieOPS;
        this.nazwa = nazwa;
        this.rozszerzenie = zalacznik.getROZSZERZENIE();
        this.skrotMD5 = zalacznik.getSKROT();
        this.rozmiar = zalacznik.getROZMIAR();
        this.mime = zalacznik.getMIME();
    }
}
