/*
 * Holds one row of a debt export: the debtor, two amounts owed, the date the debt arose, the
 * requested operation and a send status for each of five registries. OpenCSV maps four fields by
 * column name and the debtor through a custom converter. Validation constraints guard the amounts,
 * the date and the operation. Lombok generates the accessors, builder and constructors.
 */
package pl.ixranix.alimenty.big.model;

import com.opencsv.bean.CsvBindByName;
import com.opencsv.bean.CsvCustomBindByName;
import com.opencsv.bean.CsvDate;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.time.LocalDate;

import javax.validation.constraints.NotNull;
import javax.validation.constraints.PastOrPresent;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

import pl.ixranix.alimenty.big.service.OsobaCsvConverter;
import pl.ixranix.alimenty.model.Osoba;

@Getter
@Setter
@ToString
@EqualsAndHashCode(onlyExplicitlyIncluded = true)
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class PozycjaEksportuDoBIG implements Serializable {

    private static final long serialVersionUID = 1L;

    @EqualsAndHashCode.Include
    private Long id;

    /**
     * Left out of toString; CSV reads and writes it through OsobaCsvConverter.
     */
    @ToString.Exclude
    @CsvCustomBindByName(converter = OsobaCsvConverter.class)
    private Osoba dluznik;

    @NotNull
    @CsvBindByName
    @EqualsAndHashCode.Include
    private BigDecimal kwotaNaleznosciFA;

    @NotNull
    @CsvBindByName
    @EqualsAndHashCode.Include
    private BigDecimal kwotaNaleznosciZaliczka;

    @NotNull
    @PastOrPresent
    @CsvDate("yyyy-MM-dd")
    @CsvBindByName
    @EqualsAndHashCode.Include
    private LocalDate dataPowstaniaZadluzenia;

    @ToString.Exclude
    private EksportDoBIG eksportDoBIG;

    @NotNull
    @CsvBindByName
    @EqualsAndHashCode.Include
    private TypOperacji operacja;

    @EqualsAndHashCode.Include
    private String identyfikatorZleceniaKRD;

    @EqualsAndHashCode.Include
    private BigInteger kidtCaseID;

    @EqualsAndHashCode.Include
    private StatusOperacji statusERIF;

    @EqualsAndHashCode.Include
    private StatusOperacji statusINFOMONITOR;

    @EqualsAndHashCode.Include
    private StatusOperacji statusKBIG;

    @EqualsAndHashCode.Include
    private StatusOperacji statusKRD;

    @EqualsAndHashCode.Include
    private StatusOperacji statusKIDT;

    /**
     * A null amount counts as zero, so FA 100.50 with a null advance sums to 100.50, and two nulls
     * give 0.
     */
    public BigDecimal getSumaZadluzenia() {
        BigDecimal suma = BigDecimal.ZERO;
        if (kwotaNaleznosciFA != null) {
            suma = suma.add(kwotaNaleznosciFA);
        }
        if (kwotaNaleznosciZaliczka != null) {
            suma = suma.add(kwotaNaleznosciZaliczka);
        }
        return suma;
    }

    /**
     * Throws NullPointerException when no debtor is set, as does getIdDluznika.
     */
    public String getPeselDluznika() {
        return dluznik.getPesel();
    }

    public Integer getIdDluznika() {
        return dluznik.getId();
    }

    /**
     * Sets only the id and leaves every other field null.
     */
    public PozycjaEksportuDoBIG(Long id) {
        this.id = id;
    }

    public enum TypOperacji {
        WSTAWIENIE, AKTUALIZACJA, USUNIECIE
    }

    public enum StatusOperacji {
        PRZED_WYSLANIEM, WYSLANE, BLAD
    }
}
