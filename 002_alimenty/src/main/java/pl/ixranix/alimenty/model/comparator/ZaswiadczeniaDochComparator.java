package pl.ixranix.alimenty.model.comparator;

import java.util.Comparator;

import pl.ixranix.alimenty.model.ZaswiadczenieDochodowe;

/**
 * Orders income certificates by person, then by tax year; missing values go last.
 */
class ZaswiadczeniaDochComparator implements Comparator<ZaswiadczenieDochodowe> {

    @Override
    public int compare(ZaswiadczenieDochodowe o1, ZaswiadczenieDochodowe o2) {
        return Comparator.comparing(ZaswiadczenieDochodowe::getIdOsoby, Comparator.nullsLast(Comparator.<Integer>naturalOrder()))
                .thenComparing(ZaswiadczenieDochodowe::getRokPodatkowy, Comparator.nullsLast(Comparator.<String>naturalOrder()))
                .compare(o1, o2);
    }
}
