package pl.ixranix.alimenty.model.comparator;

import java.util.Comparator;
import java.util.Date;

import pl.ixranix.alimenty.model.OsobyUprawnione;

/**
 * Orders entitled persons by date of birth, oldest first, then by surname and first name; missing values go last.
 */
class ListaUprawnionychComparator implements Comparator<OsobyUprawnione> {

    @Override
    public int compare(OsobyUprawnione o1, OsobyUprawnione o2) {
        return Comparator.comparing(OsobyUprawnione::getDataUrodzenia, Comparator.nullsLast(Comparator.<Date>naturalOrder()))
                .thenComparing(OsobyUprawnione::getNazwisko, Comparator.nullsLast(Comparator.<String>naturalOrder()))
                .thenComparing(OsobyUprawnione::getImie, Comparator.nullsLast(Comparator.<String>naturalOrder()))
                .compare(o1, o2);
    }
}
