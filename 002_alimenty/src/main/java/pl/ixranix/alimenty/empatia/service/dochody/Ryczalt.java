/*
 * Holds one flat-rate tax entry for a person identified by PESEL: its kind and tax, plus either a
 * rate with the declared amount or a number of months.
 */
package pl.ixranix.alimenty.empatia.service.dochody;

import java.io.Serializable;
import java.math.BigDecimal;

import lombok.Data;
import lombok.NoArgsConstructor;

import pl.ixranix.alimenty.model.enums.RodzajRyczaltu;
import pl.ixranix.alimenty.model.enums.StawkaPodatku;

/**
 * Lombok generates accessors, equals, hashCode and toString over all seven fields. The no-args
 * constructor leaves uwzglednicWDochodzie false.
 */
@Data
@NoArgsConstructor
public class Ryczalt implements Serializable {

    private static final long serialVersionUID = 1L;

    private boolean uwzglednicWDochodzie;
    private String pesel;
    private RodzajRyczaltu rodzajRyczaltu;
    private BigDecimal podatek;
    private StawkaPodatku stawka;
    private BigDecimal wysokoscWykazana;
    private Integer liczbaMiesiecy;

    /**
     * Marks the entry to be counted in income; liczbaMiesiecy stays null.
     */
    public Ryczalt(String pesel, RodzajRyczaltu rodzajRyczaltu, BigDecimal podatek, StawkaPodatku stawka, BigDecimal wysokoscWykazana) {
        this.uwzglednicWDochodzie = true;
        this.pesel = pesel;
        this.rodzajRyczaltu = rodzajRyczaltu;
        this.podatek = podatek;
        this.stawka = stawka;
        this.wysokoscWykazana = wysokoscWykazana;
    }

    /**
     * Passes null for the rate and the declared amount, so only the month count is set.
     */
    public Ryczalt(String pesel, RodzajRyczaltu rodzajRyczaltu, BigDecimal podatek, Integer liczbaMiesiecy) {
        this(pesel, rodzajRyczaltu, podatek, null, null);
        this.liczbaMiesiecy = liczbaMiesiecy;
    }

}
