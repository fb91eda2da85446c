/*
 * Options for creating a BIG export. Validation requires naDzien to be set and not in the future.
 */
package pl.ixranix.alimenty.big.model;

import java.time.LocalDate;

import javax.validation.constraints.NotNull;
import javax.validation.constraints.PastOrPresent;

import lombok.Data;

@Data
public class ParametryTworzeniaEksportuBIG {

    @NotNull
    @PastOrPresent
    private LocalDate naDzien;
    private String uwagi;
    private boolean odsetki;
    private boolean tylkoAktywniWierzyciele;

}
