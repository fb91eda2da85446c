package pl.ixranix.alimenty.model.comparator;

import java.util.Comparator;
import java.util.Date;

import pl.ixranix.alimenty.model.Osoba;

/**
 * Orders family members by date of birth, oldest first, then by surname and first name; missing values go last.
 */
class ListaCzlonkowComparator implements Comparator<Osoba> {

    @Override
    public int compare(Osoba o1, Osoba o2) {
        return Comparator.comparing(Osoba::getDataUrodzenia, Comparator.nullsLast(Comparator.<Date>naturalOrder()))
                .thenComparing(Osoba::getNazwiskoImie, Comparator.nullsLast(Comparator.<String>naturalOrder()))
                .compare(o1, o2);
    }
}
