/*
 * Holds one lump-sum tax entry, tied by id to a certificate, with its kind, rate, revenue, tax and
 * income amount; Lombok generates accessors and equality.
 */
package pl.ixranix.alimenty.model;

import java.math.BigDecimal;

import lombok.Data;

import pl.ixranix.alimenty.model.enums.RodzajRyczaltu;
import pl.ixranix.alimenty.model.enums.StawkaPodatku;

@Data
public class ZasDochodoweRyczalt {

    private Integer id;
    private Integer idZaswiadczenia;
    private RodzajRyczaltu rodzaj;
    private StawkaPodatku stawkaPodatku;
    private BigDecimal przychod;
    private BigDecimal podatek;
    private BigDecimal kwotaDochodu;

}
