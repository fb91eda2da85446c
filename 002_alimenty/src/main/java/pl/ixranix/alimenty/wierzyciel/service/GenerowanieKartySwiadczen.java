/*
 * Builds a benefits card for one creditor over a benefit period. It walks each calendar month of
 * the period, sums the amounts of the list positions payable that month and stores the total under
 * its month. It gathers the ids of the benefits involved, and at the end it looks up the persons
 * entitled to those benefits in one query.
 */
package pl.ixranix.alimenty.wierzyciel.service;

import static java.math.BigDecimal.ZERO;
import static java.math.RoundingMode.HALF_UP;
import static java.util.stream.Collectors.toList;
import static pl.ixranix.common.collect.ExtraContiguousSets.closed;
import static pl.ixranix.common.time.LocalDates.from;

import java.math.BigDecimal;
import java.time.YearMonth;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.enterprise.context.ApplicationScoped;
import javax.inject.Inject;

import pl.ixranix.alimenty.dao.PozycjaListyDAO;
import pl.ixranix.alimenty.dao.SwiadczenieDAO;
import pl.ixranix.alimenty.model.KartaSwiadczenWynik;
import pl.ixranix.alimenty.model.Osoba;
import pl.ixranix.alimenty.model.PozycjaListy;
import pl.ixranix.alimenty.model.enums.OkresSwiadczeniowy;

@ApplicationScoped
public class GenerowanieKartySwiadczen {

    @Inject
    private PozycjaListyDAO pozycjaListyDAO;

    @Inject
    private SwiadczenieDAO swiadczenieDAO;

    /**
     * Months run from the month of dataOd to the month of dataDo, both included. For example, a
     * period from mid-October to the end of September of the next year gives 12 keys, October
     * through September. A month with no positions still gets a total of 0.00.
     */
    public KartaSwiadczenWynik generuj(Osoba osoba, OkresSwiadczeniowy okresSwiadczeniowy) {
        KartaSwiadczenWynik wynik = new KartaSwiadczenWynik();

        wynik.setKwotyZaMiesiac(new HashMap<>());
        Set<Integer> idSwiadczen = new HashSet<>();

        // One map is reused for every month; each pass overwrites all four date keys, so no value
        // carries over from the previous month.
        Map<String, Object> parametry = new HashMap<>();
        parametry.put("idWierzyciela", osoba.getId());

        YearMonth miesiacOd = YearMonth.from(from(okresSwiadczeniowy.getDataOd()));
        YearMonth miesiacDo = YearMonth.from(from(okresSwiadczeniowy.getDataDo()));

        for (YearMonth miesiac : closed(miesiacOd, miesiacDo)) {
            parametry.put("dataPoczatku", miesiac.atDay(1));
            parametry.put("dataKonca", miesiac.atEndOfMonth());
            parametry.put("rok", miesiac.getYear());
            parametry.put("miesiac", miesiac.getMonthValue());

            List<PozycjaListy> pozycjeDoWyplaty = new ArrayList<>(pozycjaListyDAO.listaPozycjiDoWyplaty(parametry).values());
            wynik.getKwotyZaMiesiac().put(miesiac, sumaZaMiesiac(pozycjeDoWyplaty));

            // A set, so a benefit paid in many months is looked up only once.
            idSwiadczen.addAll(pozycjeDoWyplaty.stream().map(PozycjaListy::getIdSwiadczenia).collect(toList()));
        }

        // If no positions are found in the whole period, the entitled persons are never queried or
        // set.
        if (!idSwiadczen.isEmpty()) {
            wynik.setOsobyUprawnione(swiadczenieDAO.pobierzOsobyUprawnioneDlaIdSwiadczen(idSwiadczen));
        }
        return wynik;
    }

    /**
     * Each amount goes through BigDecimal.valueOf and is summed from zero, and only the total is
     * rounded to two places half-up. For example, 100.125 plus 50 gives 150.125, which becomes
     * 150.13. An empty collection gives 0.00.
     */
    private BigDecimal sumaZaMiesiac(Collection<PozycjaListy> values) {
        return values.stream()
                .map(PozycjaListy::getKwotaSwiad)
                .map(BigDecimal::valueOf)
                .reduce(ZERO, BigDecimal::add)
                .setScale(2, HALF_UP);
    }
}
