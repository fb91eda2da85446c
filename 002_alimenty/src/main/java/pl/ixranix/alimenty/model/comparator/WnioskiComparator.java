package pl.ixranix.alimenty.model.comparator;

import java.util.Comparator;
import java.util.Date;

import pl.ixranix.alimenty.model.Wniosek;

/**
 * Orders applications newest first by the application date, then by id descending; missing values go last.
 */
class WnioskiComparator implements Comparator<Wniosek> {

    @Override
    public int compare(Wniosek o1, Wniosek o2) {
        return Comparator.comparing(Wniosek::getDataWniosku, Comparator.nullsLast(Comparator.<Date>reverseOrder()))
                .thenComparing(Wniosek::getId, Comparator.nullsLast(Comparator.<Integer>reverseOrder()))
                .compare(o1, o2);
    }
}
