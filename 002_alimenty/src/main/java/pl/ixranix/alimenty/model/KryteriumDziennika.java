/*
 * Holds the filter for a journal query: a date range from dataOd to dataDo, plus lists of
 * employees, operation types and object types; Lombok generates the accessors, equals, hashCode
 * and toString.
 */
package pl.ixranix.alimenty.model;

import java.time.LocalDate;
import java.util.List;

import lombok.Data;

import pl.ixranix.alimenty.model.enums.TypObiektu;
import pl.ixranix.alimenty.model.enums.TypOperacji;

@Data
public class KryteriumDziennika {
    private LocalDate dataOd;
    private LocalDate dataDo;
    private List<Pracownik> pracownicy;
    private List<TypOperacji> operacje;
    private List<TypObiektu> obiekty;
}
