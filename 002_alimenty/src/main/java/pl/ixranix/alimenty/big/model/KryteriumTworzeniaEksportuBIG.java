/*
 * Lombok @Data bean holding a LocalDate and two boolean options, with generated accessors, equals
 * and toString.
 */
package pl.ixranix.alimenty.big.model;

import lombok.Data;

import org.joda.time.LocalDate;

@Data
public class KryteriumTworzeniaEksportuBIG {
    private LocalDate naDzien;
    private boolean odsetki;
    private boolean tylkoAktywniWierzyciele;
}
