/*
 * One monthly contribution amount with an include flag; the Lombok constructor takes uwzglednic,
 * kwota and miesiac in that order.
 */
package pl.ixranix.alimenty.empatia.service.dochody;

import java.io.Serializable;
import java.math.BigDecimal;
import java.time.YearMonth;

import lombok.AllArgsConstructor;
import lombok.Data;

@Data
@AllArgsConstructor
public class OkresSkladkowy implements Serializable {
    private static final long serialVersionUID = 1L;
    private boolean uwzglednic;
    private BigDecimal kwota;
    private YearMonth miesiac;
}
