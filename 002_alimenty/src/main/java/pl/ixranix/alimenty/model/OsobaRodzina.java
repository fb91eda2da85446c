/*
 * Links one Osoba to one Rodzina under a TypOsoby, keeping both the object references and their
 * ids, plus activity and default flags and a date range.
 */
package pl.ixranix.alimenty.model;

import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

import pl.ixranix.alimenty.model.enums.TypOsoby;

@Data
@EqualsAndHashCode(onlyExplicitlyIncluded = true)
@ToString(onlyExplicitlyIncluded = true)
public class OsobaRodzina {
    @EqualsAndHashCode.Include
    @ToString.Include
    private Integer id;
    @EqualsAndHashCode.Include
    @ToString.Include
    private Integer idOsoby;
    @EqualsAndHashCode.Include
    @ToString.Include
    private Integer idRodziny;
    private Osoba osoba;
    private Rodzina rodzina;
    private Boolean czyAktywna;
    private Boolean czyDomyslna;
    private Date dataOd;
    private Date dataDo;

    @EqualsAndHashCode.Include
    @ToString.Include
    private TypOsoby typOsoby;

    public OsobaRodzina() {
    }

    /**
     * Reads the ids from the given objects, so both must be non-null; id, flags and dates stay
     * null.
     */
    public OsobaRodzina(Osoba osoba, Rodzina rodzina, TypOsoby typOsoby) {
        this.idOsoby = osoba.getId();
        this.idRodziny = rodzina.getId();
        this.typOsoby = typOsoby;
        this.osoba = osoba;
        this.rodzina = rodzina;
    }
}
