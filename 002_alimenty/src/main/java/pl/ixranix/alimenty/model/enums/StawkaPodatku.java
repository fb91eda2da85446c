/*
 * Groups tax rates into constants, each with a label, the percentages it covers and a Guava range
 * of years in which it applies. One lookup maps a percentage to its constant, and another collects
 * the constants valid in a given year.
 */
package pl.ixranix.alimenty.model.enums;

import com.google.common.collect.ImmutableSet;
import com.google.common.collect.Range;

import java.math.BigDecimal;
import java.time.Year;
import java.util.Arrays;
import java.util.Set;

import lombok.Getter;

public enum StawkaPodatku {
    STAWKA_2_3 (
            "2% lub 3%",
            ImmutableSet.of(new BigDecimal("2"), new BigDecimal("3")),
            Range.atLeast(Year.of(2007))
    ),
    STAWKA_5 (
            "5,5%",
            ImmutableSet.of(new BigDecimal("5.5")),
            Range.atLeast(Year.of(2007))
    ),
    STAWKA_8_10 (
            "8,5% lub 10%",
            ImmutableSet.of(new BigDecimal("8.5"), new BigDecimal("10")),
            Range.atLeast(Year.of(2007))
    ),
    STAWKA_12 (
            "12%",
            ImmutableSet.of(new BigDecimal("12")),
            Range.atLeast(Year.of(2022))
    ),
    STAWKA_12_5 (
            "12,5%",
            ImmutableSet.of(new BigDecimal("12.5")),
            Range.atLeast(Year.of(2018))
    ),
    STAWKA_14 (
            "14%",
            ImmutableSet.of(new BigDecimal("14")),
            Range.atLeast(Year.of(2022))
    ),
    STAWKA_15 (
            "15%",
            ImmutableSet.of(new BigDecimal("15")),
            Range.atLeast(Year.of(2021))
    ),
    STAWKA_17 (
            "17%",
            ImmutableSet.of(new BigDecimal("17")),
            Range.atLeast(Year.of(2007))
    ),
    STAWKA_20(
            "20%",
            ImmutableSet.of(new BigDecimal("20")),
            Range.closed(Year.of(2007), Year.of(2020))
    );

    @Getter
    private final String etykieta;
    /**
     * Percentages are matched through Set.contains, which uses BigDecimal.equals and is therefore
     * scale-sensitive: 5.5 matches STAWKA_5 but 5.50 does not.
     */
    private Set<BigDecimal> wartosciProcentowe;
    private final Range<Year> zakresObowiazywania;

    StawkaPodatku(String etykieta,
                  Set<BigDecimal> wartosciProcentowe,
                  Range<Year> zakresObowiazywania
    ) {
        this.etykieta = etykieta;
        this.wartosciProcentowe = wartosciProcentowe;
        this.zakresObowiazywania = zakresObowiazywania;
    }

    /**
     * Returns the first constant whose set holds procent. No percentage appears in two sets, so at
     * most one constant matches, and a miss throws RuntimeException.
     */
    public static StawkaPodatku podajStawkeDlaProcentu(BigDecimal procent) {
        return Arrays.stream(StawkaPodatku.values())
                .filter(s -> s.wartosciProcentowe.contains(procent))
                .findFirst()
                .orElseThrow(() -> new RuntimeException("nie udało się odnaleźć stawki podatku dla procentu: " + procent));
    }

    /**
     * Keeps the constants whose range contains rok, in declaration order. For 2021 that is
     * STAWKA_2_3, STAWKA_5, STAWKA_8_10, STAWKA_12_5, STAWKA_15 and STAWKA_17, because STAWKA_20's
     * closed range ends at 2020 and STAWKA_12 and STAWKA_14 start at 2022. Years before 2007 give
     * an empty set.
     */
    public static Set<StawkaPodatku> podajStawkiDlaRoku(Year rok) {
        return Arrays.stream(StawkaPodatku.values())
                .filter(s -> s.zakresObowiazywania.contains(rok))
                .collect(ImmutableSet.toImmutableSet());
    }
}
