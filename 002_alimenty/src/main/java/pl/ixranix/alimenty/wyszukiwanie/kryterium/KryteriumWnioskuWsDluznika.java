/*
 * Plain holder for search filter values; Lombok's @Data generates its getters, setters, equals,
 * hashCode and toString, so the class carries no logic of its own.
 */
package pl.ixranix.alimenty.wyszukiwanie.kryterium;

import java.time.LocalDate;
import java.util.List;

import lombok.Data;

import pl.ixranix.alimenty.model.enums.OkresSwiadczeniowy;

@Data
public class KryteriumWnioskuWsDluznika {

    private String nrWniosku;
    private String nazwiskoDluznika;
    private String imieDluznika;
    /**
     * Each date range is kept as two separate fields, a lower and an upper bound.
     */
    private LocalDate dataWnioskuOd;
    private LocalDate dataWnioskuDo;
    private LocalDate dataZalatwieniaOd;
    private LocalDate dataZalatwieniaDo;
    private List<String> rodzajeWniosku;
    private List<Integer> obceGminy;
    private List<OkresSwiadczeniowy> okresySwiadczeniowe;
    private List<String> statusyWniosku;
    private List<String> sposobyZalatwieniaSprawy;
    private List<Integer> szablonyWydruku;
    private List<Integer> komornicy;
}
