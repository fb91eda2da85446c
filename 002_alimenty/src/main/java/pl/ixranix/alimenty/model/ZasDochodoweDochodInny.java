/*
 * Lombok bean for one income entry, tied to other records by idZasDochodowego and idOsoby and
 * checked with Bean Validation.
 */
package pl.ixranix.alimenty.model;

import java.math.BigDecimal;

import javax.validation.constraints.Max;
import javax.validation.constraints.Min;
import javax.validation.constraints.NotNull;

import lombok.Data;
import lombok.NoArgsConstructor;

@NoArgsConstructor
@Data
public class ZasDochodoweDochodInny {

    private Integer id;

    private Integer idZasDochodowego;

    @NotNull
    private Integer idOsoby;

    @NotNull
    private String rodzajDochodu;

    @NotNull
    private BigDecimal kwota;

    /**
     * Must be from 1 to 12. An unset int defaults to 0, which fails this check.
     */
    @Min(1)
    @Max(12)
    private int liczbaMiesiecy;
}
