/*
 * Holds the filter values for a search of debtor decisions as a mutable bean; Lombok generates its
 * getters, setters, equals, hashCode and toString from every field, so two instances with equal
 * field values compare equal.
 */
package pl.ixranix.alimenty.wyszukiwanie.kryterium;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.List;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

import pl.ixranix.alimenty.model.enums.OkresSwiadczeniowy;
import pl.ixranix.alimenty.model.enums.RodzajDecyzjiWsDluznika;

@Getter
@Setter
@EqualsAndHashCode
@ToString
public class KryteriumDecyzjiWsDluznika {
    private String nrDecyzji;
    private String nazwiskoDluznika;
    private String imieDluznika;
    private String nazwiskoPracownika;
    private String imiePracownika;
    /**
     * Each Od/Do pair is two separate fields, so either end can be set alone.
     */
    private LocalDate dataPodjeciaOd;
    private LocalDate dataPodjeciaDo;
    private LocalDate dataOdbioruOd;
    private LocalDate dataOdbioruDo;
    private BigDecimal kwotaZwrotuOd;
    private BigDecimal kwotaZwrotuDo;
    private BigDecimal kwotaOdsetekOd;
    private BigDecimal kwotaOdsetekDo;
    private BigDecimal kwotaWyplaconychSwiadczenOd;
    private BigDecimal kwotaWyplaconychSwiadczenDo;
    /**
     * A Boolean wrapper, so it can be null as well as true or false.
     */
    private Boolean czyTylkoSkierowanoDoEgzekucji;

    /**
     * Lombok's equals compares these lists with List.equals, so the element order matters.
     */
    private List<RodzajDecyzjiWsDluznika> rodzajeDecyzji;
    private List<OkresSwiadczeniowy> okresySwiadczeniowe;
    private List<String> statusyDecyzji;
    private List<String> szblonyWydrukuDecyzji;

}
