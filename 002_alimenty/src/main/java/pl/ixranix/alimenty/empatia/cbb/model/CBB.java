package pl.ixranix.alimenty.empatia.cbb.model;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

import pl.ixranix.alimenty.empatia.model.Komunikat;
import pl.ixranix.alimenty.model.Decyzja;
import pl.ixranix.alimenty.model.Pracownik;
import pl.ixranix.alimenty.model.Wniosek;

@Data
@EqualsAndHashCode(onlyExplicitlyIncluded = true)
@ToString(onlyExplicitlyIncluded = true)
public class CBB {

    @EqualsAndHashCode.Include
    @ToString.Include
    private Long id;
    // compared last in equals/hashCode
    @EqualsAndHashCode.Include(rank = -1)
    @ToString.Include
    private CBBStatus status;
    @EqualsAndHashCode.Include
    private Integer idPracownika;
    @EqualsAndHashCode.Include
    private Integer idWniosku;
    @EqualsAndHashCode.Include
    private Integer idDecyzji;

    /**
     * The loaded objects and lists take no part in equals, hashCode or toString.
     */
    private Pracownik pracownik;
    private Wniosek wniosek;
    private Decyzja decyzja;

    private List<Komunikat> komunikaty = new ArrayList<>();
    private List<BladXsd> bledyXSD = new ArrayList<>();

    public CBB() {
    }

    /**
     * Only the id is copied and the wniosek field stays null; a null argument throws.
     */
    public CBB(Wniosek wniosek) {
        this.idWniosku = wniosek.getId();
    }

    public CBB(Decyzja decyzja) {
        this.idDecyzji = decyzja.getId();
    }

    /**
     * The wniosek id takes precedence over the decision id: idWniosku 12 with idDecyzji 7 gives
     * "12". With neither set, the result is "BRAK".
     */
    public String getKontekstDoWywolaniaCBB() {
        if (idWniosku != null) {
            return idWniosku.toString();
        }
        if (idDecyzji != null) {
            return idDecyzji.toString();
        }
        return "BRAK";
    }

    public enum CBBStatus {
        NIEZSYNCHRONIZOWANE,
        ZSYNCHRONIZOWANE,
        BLAD
    }
}
