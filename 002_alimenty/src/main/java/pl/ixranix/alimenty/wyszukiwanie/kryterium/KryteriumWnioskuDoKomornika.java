/*
 * Mutable holder for criteria values: text fields for debtor and creditor names, a date bound
 * pair, and lists of integer identifiers, request types and benefit periods, with Lombok-generated
 * accessors and equality.
 */
package pl.ixranix.alimenty.wyszukiwanie.kryterium;

import java.time.LocalDate;
import java.util.List;

import lombok.Data;

import pl.ixranix.alimenty.model.enums.OkresSwiadczeniowy;
import pl.ixranix.alimenty.model.enums.TypWnioskuDoKomornika;

@Data
public class KryteriumWnioskuDoKomornika {
    private String nrWniosku;
    private String nazwiskoDluznika;
    private String imieDluznika;
    private String nazwiskoWierzyciela;
    private String imieWierzyciela;
    private LocalDate dataWnioskuOd;
    private LocalDate dataWnioskuDo;
    /**
     * The generated equals compares these lists through List.equals, so two criteria with the same
     * elements in different order are unequal.
     */
    private List<Integer> komornicy;
    private List<Integer> szablonyWydruku;
    private List<TypWnioskuDoKomornika> typyWniosku;
    private List<OkresSwiadczeniowy> okresySwiadczeniowe;
}
