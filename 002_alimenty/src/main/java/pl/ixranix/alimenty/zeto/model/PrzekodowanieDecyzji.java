package pl.ixranix.alimenty.zeto.model;

import lombok.Data;

/**
 * Pairs a RodzajDecyzji with an integer idWS as a Lombok data holder.
 */
@Data
public class PrzekodowanieDecyzji {
    private RodzajDecyzji rodzajDecyzji;
    private Integer idWS;
}
