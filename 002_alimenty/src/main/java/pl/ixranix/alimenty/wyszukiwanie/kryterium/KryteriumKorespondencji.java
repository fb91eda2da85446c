/*
 * Mutable holder of two date ranges, one for sending and one for delivery, plus lists of template
 * ids, message kinds and document types. No field is checked, so any may be null.
 */
package pl.ixranix.alimenty.wyszukiwanie.kryterium;

import java.time.LocalDate;
import java.util.List;

import lombok.Data;

/**
 * Lombok adds accessors, equals, hashCode and toString over all eight fields.
 */
@Data
public class KryteriumKorespondencji {

    private LocalDate dataNadaniaOd;

    private LocalDate dataNadaniaDo;

    private LocalDate dataDoreczeniaOd;

    private LocalDate dataDoreczeniaDo;

    private List<Integer> szablonyWydruku;

    private List<String> rodzajeWiadomosci;

    private List<String> typyDokumentu;

    private List<String> wlasneRodzajeWiadomosci;
}
