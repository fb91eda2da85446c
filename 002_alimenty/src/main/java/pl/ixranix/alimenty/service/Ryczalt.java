/*
 * Turns flat-rate tax data into an income amount by looking up the tax or the revenue in range
 * tables read from CSV resources beside this class. Each table is loaded on first use and then
 * kept in a concurrent map, keyed by year for the tax card and by file name for the revenue-based
 * rates. A lookup returns the income of the range that holds the amount, or null when no range
 * holds it.
 */
package pl.ixranix.alimenty.service;

import com.google.common.base.Charsets;
import com.google.common.base.MoreObjects;
import com.google.common.base.Strings;
import com.google.common.collect.Range;
import com.google.common.collect.TreeRangeMap;
import com.google.common.io.LineProcessor;
import com.google.common.io.Resources;

import java.math.BigDecimal;
import java.time.Year;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.enterprise.context.ApplicationScoped;

import lombok.NonNull;

import pl.ixranix.alimenty.model.ZasDochodoweRyczalt;
import pl.ixranix.alimenty.model.enums.StawkaPodatku;

@ApplicationScoped
public class Ryczalt {

    /**
     * Keyed by a file name of the form year_STAWKA.csv, so each pair of year and rate is loaded
     * once.
     */
    private final Map<String, TreeRangeMap<BigDecimal, BigDecimal>> dochodDlaStawkiPodatkowej =
            new ConcurrentHashMap<>();

    private final Map<Year, TreeRangeMap<BigDecimal, BigDecimal>> kartaPodatkowa = new ConcurrentHashMap<>();

    /**
     * A missing revenue counts as zero, and any kind other than the two handled yields zero.
     */
    public BigDecimal przeliczKwoteRyczaltu(ZasDochodoweRyczalt dochodRyczalt, Year rokDochodu) {
        switch (dochodRyczalt.getRodzaj()) {
            case KARTA_PODATKOWA:
                return dochodDlaKarty(rokDochodu, dochodRyczalt.getPodatek());
            case RYCZALT_OD_PRZYCHODOW_EWIDENCJONOWANYCH:
                return dochodDlaStawki(rokDochodu, dochodRyczalt.getStawkaPodatku(),
                        MoreObjects
                                .firstNonNull(dochodRyczalt.getPrzychod(), BigDecimal.ZERO));
            default:
                return BigDecimal.ZERO;
        }
    }

    public BigDecimal dochodDlaKarty(@NonNull Year rok, @NonNull BigDecimal wysokoscPodatku) {
        // Loads the year's table on its first request; a missing resource surfaces as the
        // RuntimeException thrown by wczytajDaneZPliku.
        if (kartaPodatkowa.get(rok) == null) {
            kartaPodatkowa.put(rok,
                    wczytajDaneZPliku(String.format("%s_ryczalt_karta_podatkowa.csv", rok))
            );
        }
        // Gives null when the tax amount lies in no range of the table.
        return kartaPodatkowa.get(rok).get(wysokoscPodatku);
    }

    public BigDecimal dochodDlaStawki(@NonNull Year rok, @NonNull StawkaPodatku stawka,
            @NonNull BigDecimal wysokoscPrzychodu) {
        String nazwaPliku = String.format("%s_%s.csv", rok, stawka.name());
        if (!dochodDlaStawkiPodatkowej.containsKey(nazwaPliku)) {
            dochodDlaStawkiPodatkowej.put(nazwaPliku, wczytajDaneZPliku(nazwaPliku));
        }
        return dochodDlaStawkiPodatkowej.get(nazwaPliku).get(wysokoscPrzychodu);
    }

    private TreeRangeMap<BigDecimal, BigDecimal> wczytajDaneZPliku(String nazwaPlikuZDanymi) {
        try {
            // Class.getResource with a name that has no leading slash resolves inside this class's
            // package.
            return Resources
                    .readLines(Ryczalt.class.getResource(nazwaPlikuZDanymi), Charsets.UTF_8,
                            new ProcesorDanych()
                    );
        } catch (Exception e) {
            throw new RuntimeException("Błąd przy wczytywaniu danych z pliku: " + nazwaPlikuZDanymi,
                    e
            );
        }
    }

    /**
     * Reads lines of the form lower;upper;income. An empty lower gives a range up to upper, an
     * empty upper gives a range from lower upward, and both together give a closed range, so
     * "100;200;50" maps 100 through 200, both ends included, to 50. A later line overwrites the
     * overlapping parts of earlier ones.
     */
    private class ProcesorDanych implements LineProcessor<TreeRangeMap<BigDecimal, BigDecimal>> {

        private final TreeRangeMap<BigDecimal, BigDecimal> dane = TreeRangeMap.create();

        @Override
        public boolean processLine(String line) {
            String[] komorki = line.split(";");
            BigDecimal dochod = new BigDecimal(komorki[2]);
            if (Strings.isNullOrEmpty(komorki[0])) {
                dane.put(Range.atMost(
                        new BigDecimal(komorki[1])
                ), dochod);
            } else if (Strings.isNullOrEmpty(komorki[1])) {
                dane.put(Range.atLeast(
                        new BigDecimal(komorki[0])
                ), dochod);
            } else {
                dane.put(Range.closed(
                        new BigDecimal(komorki[0]), new BigDecimal(komorki[1])
                ), dochod);
            }
            // Returning true keeps reading to the last line.
            return true;
        }

        @Override
        public TreeRangeMap<BigDecimal, BigDecimal> getResult() {
            return dane;
        }
    }
}
