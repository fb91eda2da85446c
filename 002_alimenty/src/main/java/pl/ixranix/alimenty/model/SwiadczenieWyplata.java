/*
 * Mutable payout record holding the ids of its benefit, suspension and decision, a date range and
 * a type, beside the linked objects; Lombok generates accessors, toString and equality over every
 * field.
 */
package pl.ixranix.alimenty.model;

import java.util.Date;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

import pl.ixranix.alimenty.model.enums.TypSwiadczenieWyplata;

@Getter @Setter @ToString @EqualsAndHashCode
public class SwiadczenieWyplata {
    private Integer id;
    private Integer idSwiadczenia;
    private Integer idWstrzymania;
    private Integer idDecyzji;
    private Date dataOd;
    private Date dataDo;
    private TypSwiadczenieWyplata typ;

    private Swiadczenie swiadczenie;
    /**
     * Has this same class as its type, so the generated equals, hashCode and toString descend into
     * the linked record.
     */
    private SwiadczenieWyplata wstrzymanie;
    
    private Date dataOdUstawiona;
}
