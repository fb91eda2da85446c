/*
 * Mutable holder of filter values: a decision number, two surname and first-name pairs, a date
 * range and lists of decision kinds and print template names. No field is checked, so any may be
 * null.
 */
package pl.ixranix.alimenty.wyszukiwanie.kryterium;

import java.time.LocalDate;
import java.util.List;

import lombok.Data;

import pl.ixranix.alimenty.model.enums.RodzajDecyzjiWsNaleznosci;

/**
 * Lombok generates getters, setters, equals, hashCode and toString over all nine fields.
 */
@Data
public class KryteriumDecyzjiWsNaleznosci {

    private String nrDecyzji;

    private String nazwiskoWierzyciela;

    private String imieWierzyciela;

    private String nazwiskoPracownika;

    private String imiePracownika;

    private LocalDate dataOd;

    private LocalDate dataDo;

    private List<RodzajDecyzjiWsNaleznosci> rodzajeDecyzji;

    private List<String> szblonyWydrukuDecyzji;

}
