/*
 * Same Lombok holder shape as PrzekodowaniePisma: a RodzajWniosku plus a nullable Integer idWS,
 * with generated accessors and equality.
 */
package pl.ixranix.alimenty.zeto.model;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@AllArgsConstructor
public class PrzekodowanieWniosku {
    private RodzajWniosku rodzajWniosku;
    private Integer idWS;
}
