package pl.ixranix.alimenty.model.comparator;

import java.util.Comparator;
import java.util.Date;

import pl.ixranix.alimenty.model.WniosekOsoba;

/**
 * Orders the persons of an application by date of birth, oldest first; entries without a person or date go last.
 */
class ListaOsobWnioskuComparator implements Comparator<WniosekOsoba> {

    @Override
    public int compare(WniosekOsoba o1, WniosekOsoba o2) {
        return Comparator.comparing((WniosekOsoba w) -> w.getOsoba() != null ? w.getOsoba().getDataUrodzenia() : null,
                Comparator.nullsLast(Comparator.<Date>naturalOrder())).compare(o1, o2);
    }
}
