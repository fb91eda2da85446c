/*
 * Lombok-generated data holder for another set of search filters: single text values, one from/to
 * date pair and several lists of accepted values.
 */
package pl.ixranix.alimenty.wyszukiwanie.kryterium;

import java.time.LocalDate;
import java.util.List;

import lombok.Data;

@Data
public class KryteriumWywiadu {

    private String nrWywiadu;
    private String nazwiskoDluznika;
    private String imieDluznika;
    private LocalDate dataWywiaduOd;
    private LocalDate dataWywiaduDo;
    private String podstawaZatrudnienia;
    private List<String> statusyZatrudnienia;
    private String nrOrzeczenia;
    private List<String> stopnieNiepelnosprawnosci;
}
