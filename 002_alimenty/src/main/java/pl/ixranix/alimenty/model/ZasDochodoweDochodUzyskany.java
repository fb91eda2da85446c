/*
 * Holds one income entry linked by ids to an income record and a person, and derives net income by
 * subtracting tax and both contributions from the amount. Lombok generates accessors, equality and
 * text form.
 */
package pl.ixranix.alimenty.model;

import com.google.common.base.MoreObjects;

import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

import pl.ixranix.common.model.NIP;

@Data
public class ZasDochodoweDochodUzyskany {

    private Integer id;
    private Integer idZasDochodowego;
    private Integer idOsoby;

    private String uzyskanyTytulem;

    private BigDecimal kwota;

    private Date dataUzyskania;

    private Integer liczbaMiesiecy;

    private BigDecimal podatek;

    private BigDecimal skladkaSpoleczna;

    private BigDecimal skladkaZdrowotna;

    private Integer uzyskanyRokBazowy;

    /**
     * Left out of equality, hash and text form, so the linked person never affects comparisons or
     * printed output.
     */
    @ToString.Exclude
    @EqualsAndHashCode.Exclude
    private Osoba osoba;

    private NIP nip;

    private String nazwaPracodawcy;

    /**
     * Null parts count as zero; e.g. 1000 minus 100, 150 and 50 gives 700, and the result can go
     * negative.
     */
    public BigDecimal getWyliczonyDochod() {
        BigDecimal kwota = MoreObjects.firstNonNull(getKwota(), BigDecimal.ZERO);
        BigDecimal podatek = MoreObjects.firstNonNull(getPodatek(), BigDecimal.ZERO);
        BigDecimal skladkaSpoleczna = MoreObjects.firstNonNull(getSkladkaSpoleczna(), BigDecimal.ZERO);
        BigDecimal skladkaZdrowotna = MoreObjects.firstNonNull(getSkladkaZdrowotna(), BigDecimal.ZERO);

        return kwota.subtract(podatek).subtract(skladkaSpoleczna).subtract(skladkaZdrowotna);
    }
}
