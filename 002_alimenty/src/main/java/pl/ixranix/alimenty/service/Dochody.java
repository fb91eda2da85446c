/*
 * Accumulates a family's income for one date range and derives monthly and per-person figures to
 * compare with an income criterion. Callers add and subtract amounts through the mutators, and the
 * getters recompute from the running totals on each call, so the order of additions does not
 * matter. Annual income less annual deductions is divided by 12, then other monthly income and the
 * monthly correction are added. That sum divided by the family size gives the per-person value.
 */
package pl.ixranix.alimenty.service;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.RoundingMode;

import lombok.Getter;

/**
 * Dochod rodziny w jednym przedziale dat: roczny z zaswiadczen, po odliczeniach, miesieczny i na
 * osobe w rodzinie. Kwota pusta liczy sie jak zero.
 */
@Getter
public class Dochody implements Serializable {

    private static final long serialVersionUID = 1L;

    private static final BigDecimal DWANASCIE = new BigDecimal("12");

    private final int liczbaUprawnionych;
    private final int liczbaOsobWRodzinie;
    private final BigDecimal kryteriumDochodowe;

    private BigDecimal dochodRoczny = BigDecimal.ZERO;
    private BigDecimal odliczeniaOdRocznego = BigDecimal.ZERO;
    private BigDecimal dochodInnyMiesiecznie = BigDecimal.ZERO;
    /**
     * A signed running total: dodajDoMiesiecznegoPoOdliczeniu raises it and
     * odejmijOdMiesiecznegoPoOdliczeniu lowers it, so it can go below zero.
     */
    private BigDecimal korektaMiesiecznegoPoOdliczeniu = BigDecimal.ZERO;
    private BigDecimal dochodUzyskanyWRokuBazowym = BigDecimal.ZERO;

    public Dochody(int liczbaUprawnionych, int liczbaOsobWRodzinie, BigDecimal kryteriumDochodowe) {
        this.liczbaUprawnionych = liczbaUprawnionych;
        this.liczbaOsobWRodzinie = liczbaOsobWRodzinie;
        this.kryteriumDochodowe = kryteriumDochodowe;
    }

    private static BigDecimal kwota(BigDecimal kwota) {
        return kwota == null ? BigDecimal.ZERO : kwota;
    }

    public void dodajDoRocznego(BigDecimal kwota) {
        dochodRoczny = dochodRoczny.add(kwota(kwota));
    }

    public void odejmijOdRocznego(BigDecimal kwota) {
        dochodRoczny = dochodRoczny.subtract(kwota(kwota));
    }

    /**
     * Adds to odliczeniaOdRocznego and leaves dochodRoczny alone, so the annual figure before
     * deductions stays available.
     */
    public void odejmijOdRocznegoPoOdliczeniu(BigDecimal kwota) {
        odliczeniaOdRocznego = odliczeniaOdRocznego.add(kwota(kwota));
    }

    public void dodajDoInnegoMiesiecznie(BigDecimal kwota) {
        dochodInnyMiesiecznie = dochodInnyMiesiecznie.add(kwota(kwota));
    }

    public void dodajDoMiesiecznegoPoOdliczeniu(BigDecimal kwota) {
        korektaMiesiecznegoPoOdliczeniu = korektaMiesiecznegoPoOdliczeniu.add(kwota(kwota));
    }

    public void odejmijOdMiesiecznegoPoOdliczeniu(BigDecimal kwota) {
        korektaMiesiecznegoPoOdliczeniu = korektaMiesiecznegoPoOdliczeniu.subtract(kwota(kwota));
    }

    public void dodajDoUzyskanegoWRokuBazowym(BigDecimal kwota) {
        dochodUzyskanyWRokuBazowym = dochodUzyskanyWRokuBazowym.add(kwota(kwota));
    }

    public BigDecimal getDochodRocznyPoOdliczeniu() {
        return dochodRoczny.subtract(odliczeniaOdRocznego);
    }

    /** Dochod roczny po odliczeniach w miesiacu, z dochodami innymi i zmianami z wniosku. */
    public BigDecimal getDochodMiesieczny() {
        // Example: annual income 30000 with deductions 6000 gives 24000, and 24000/12 = 2000.00;
        // adding other income 100 and a correction of -50 gives 2050.00. Only the annual division
        // is rounded, to 2 places half-up.
        return getDochodRocznyPoOdliczeniu().divide(DWANASCIE, 2, RoundingMode.HALF_UP)
                .add(dochodInnyMiesiecznie)
                .add(korektaMiesiecznegoPoOdliczeniu);
    }

    /** Dochod miesieczny na osobe w rodzinie; bez osob zero. */
    public BigDecimal getDochodNaOsobe() {
        // Dividing by a family size of zero would throw ArithmeticException, so zero or fewer
        // persons give zero.
        if (liczbaOsobWRodzinie <= 0) {
            return BigDecimal.ZERO;
        }
        // Example: 2050.00 over 4 persons is 512.50. Rounding is again to 2 places half-up, so
        // 1000.00 over 3 persons is 333.33.
        return getDochodMiesieczny().divide(new BigDecimal(liczbaOsobWRodzinie), 2, RoundingMode.HALF_UP);
    }

    public boolean isPrzekroczoneKryterium() {
        // True only when per-person income is strictly above the criterion. Income equal to the
        // criterion does not exceed it, and a null criterion is never exceeded.
        return kryteriumDochodowe != null && getDochodNaOsobe().compareTo(kryteriumDochodowe) > 0;
    }
}
