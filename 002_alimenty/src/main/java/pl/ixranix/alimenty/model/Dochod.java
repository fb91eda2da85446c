/*
 * Lombok data holder for one income entry: its source, amount, notes and the id of the interview
 * it belongs to.
 */
package pl.ixranix.alimenty.model;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

@Data
public class Dochod {
    private Integer id;
    private String zrodlo;
    private Double kwota;
    private String dodatkoweInformacje;
    private Integer idWywiaduAlimentacyjnego;
    /**
     * Left out of equals, hashCode and toString, so those cover only the income's own fields.
     */
    @EqualsAndHashCode.Exclude
    @ToString.Exclude
    private WywiadAlimentacyjny wywiadAlimentacyjny;
}
