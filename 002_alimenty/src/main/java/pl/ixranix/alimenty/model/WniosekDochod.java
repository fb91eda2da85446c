/*
 * Stores one income entry of a request: the amount, the date range, the household size and the
 * count of eligible people.
 */
package pl.ixranix.alimenty.model;

import java.math.BigDecimal;
import java.time.LocalDate;

import lombok.Data;
import lombok.EqualsAndHashCode;

import pl.ixranix.alimenty.model.enums.PrzyczynaPodzialuDochodu;

/**
 * Equality ignores the person link and the reason for splitting the income.
 */
@Data
@EqualsAndHashCode(exclude = {"idOsoby", "przyczyna", "osoba"})
public class WniosekDochod {

    private Integer id;
    private Integer ileOsob;
    private Integer ileUprawnionych;
    private BigDecimal dochod;
    private LocalDate dataOd;
    private LocalDate dataDo;
    private Integer idWniosku;
    private Integer idOsoby;
    private PrzyczynaPodzialuDochodu przyczyna;
    private Osoba osoba;
}
