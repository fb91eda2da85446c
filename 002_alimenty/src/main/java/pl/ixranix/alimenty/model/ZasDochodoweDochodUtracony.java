/*
 * Lombok bean for one income record: amount, dates, tax and two contributions, month count, payer
 * NIP and employer name, plus links to an Osoba and a ZaswiadczenieDochodowe. getWyliczonyDochod
 * works out a net figure on each call and does not store it.
 */
package pl.ixranix.alimenty.model;

import com.google.common.base.MoreObjects;

import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;
import lombok.ToString;

@NoArgsConstructor
@Data
@EqualsAndHashCode(exclude = {"osoba", "zaswiadczenieDochodowe"})
@ToString(exclude = {"osoba", "zaswiadczenieDochodowe"})
public class ZasDochodoweDochodUtracony {

    private Integer id;

    private Integer idZasDochodowego;

    private Integer idOsoby;

    private String utraconyTytulem;

    private BigDecimal kwota;

    private Date dataUtraty;

    private Date dataOd;

    private BigDecimal podatek;

    private BigDecimal skladkaSpoleczna;

    private BigDecimal skladkaZdrowotna;

    private Integer liczbaMiesiecy;

    private String nipPlatnika;

    private String nazwaPracodawcy;

    private Osoba osoba;

    private ZaswiadczenieDochodowe zaswiadczenieDochodowe;

    // Amount less tax and both contributions; missing values count as zero.
    public BigDecimal getWyliczonyDochod() {
        BigDecimal kwota = MoreObjects.firstNonNull(this.kwota, BigDecimal.ZERO);
        BigDecimal podatek = MoreObjects.firstNonNull(this.podatek, BigDecimal.ZERO);
        BigDecimal skladkaSpoleczna = MoreObjects.firstNonNull(this.skladkaSpoleczna, BigDecimal.ZERO);
        BigDecimal skladkaZdrowotna = MoreObjects.firstNonNull(this.skladkaZdrowotna, BigDecimal.ZERO);
        // Example: kwota 3000, podatek 200, skladkaSpoleczna 400 and skladkaZdrowotna null give
        // 3000 - 200 - 400 - 0 = 2400. Deductions larger than the amount give a negative result.
        return kwota.subtract(podatek).subtract(skladkaSpoleczna).subtract(skladkaZdrowotna);
    }
}
