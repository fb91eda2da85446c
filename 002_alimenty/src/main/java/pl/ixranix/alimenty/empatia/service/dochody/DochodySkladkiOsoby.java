/*
 * Holds one person's collected income data: the person, the tax-service result, health
 * contributions and Ryczalt entries, with views that select the Ryczalt entries of one
 * RodzajRyczaltu. Both lists start empty, so callers can append to them through the Lombok
 * getters.
 */
package pl.ixranix.alimenty.empatia.service.dochody;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

import pl.ixranix.alimenty.empatia.service.PodpowiadanieDochodowISkladek.WynikWywolaniaUslugiEpodatki;
import pl.ixranix.alimenty.model.Osoba;
import pl.ixranix.alimenty.model.enums.RodzajRyczaltu;

@Getter
@Setter
@ToString
public class DochodySkladkiOsoby implements Serializable {
    private static final long serialVersionUID = 1L;

    private Osoba osoba;
    private WynikWywolaniaUslugiEpodatki wynikWywolaniaUslugiEpodatki;
    private List<SkladkaZdrowotna> skladkiZdrowotne = new ArrayList<>();
    private List<Ryczalt> ryczalt = new ArrayList<>();

    public List<Ryczalt> getRyczaltKartaPodatkowa() {
        return getRyczalt(RodzajRyczaltu.KARTA_PODATKOWA);
    }

    public List<Ryczalt> getRyczalOdPrzychodowEwidencjonowanych() {
        return getRyczalt(RodzajRyczaltu.RYCZALT_OD_PRZYCHODOW_EWIDENCJONOWANYCH);
    }

    /**
     * Builds a new list on each call by matching the kind with Objects.equals, so entries with a
     * null kind never appear in either view and edits to the result leave the field unchanged.
     */
    private List<Ryczalt> getRyczalt(RodzajRyczaltu rodzajRyczaltu) {
        return ryczalt.stream()
                .filter(r -> Objects.equals(r.getRodzajRyczaltu(), rodzajRyczaltu))
                .collect(Collectors.toList());
    }

}
