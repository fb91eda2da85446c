/*
 * Field name and direction of one sort, taken from a PrimeFaces SortMeta. ASCENDING and UNSORTED
 * both become ASC, DESCENDING becomes DESC; toString joins them with a space, e.g. "nazwisko
 * DESC".
 */
package pl.ixranix.alimenty.generic;

import lombok.Getter;

import org.primefaces.model.SortMeta;

@Getter
public class PoleSortowania {

    private String nazwa;
    private PorzadekSortowania porzadek;

    public PoleSortowania(SortMeta sortMeta) {
        nazwa = sortMeta.getField();
        // A null order makes the switch throw NullPointerException.
        switch (sortMeta.getOrder()) {
            case ASCENDING:
                porzadek = PorzadekSortowania.ASC;
                break;
            case DESCENDING:
                porzadek = PorzadekSortowania.DESC;
                break;
            case UNSORTED:
                porzadek = PorzadekSortowania.ASC;
                break;
        }
    }

    @Override
    public String toString() {
        return nazwa + " " + porzadek;
    }
}
