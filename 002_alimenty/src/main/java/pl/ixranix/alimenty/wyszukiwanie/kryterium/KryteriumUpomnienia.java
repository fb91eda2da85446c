/*
 * Mutable holder for criteria values: text fields, date and amount bounds paired as Od and Do, and
 * lists of template numbers and benefit periods; Lombok generates accessors, equals, hashCode and
 * toString.
 */
package pl.ixranix.alimenty.wyszukiwanie.kryterium;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.List;

import lombok.Data;

import pl.ixranix.alimenty.model.enums.OkresSwiadczeniowy;

@Data
public class KryteriumUpomnienia {
    private String nrUpomnienia;
    private String nazwiskoDluznika;
    private String imieDluznika;
    private LocalDate dataWystawieniaUpomnieniaOd;
    private LocalDate dataWystawieniaUpomnieniaDo;
    private BigDecimal kwotaUpomnieniaOd;
    private BigDecimal kwotaUpomnieniaDo;
    private List<Integer> szablonyWydruku;
    private List<OkresSwiadczeniowy> okresySwiadczeniowe;
}
