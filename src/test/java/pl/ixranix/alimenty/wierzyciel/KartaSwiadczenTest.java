/*
 * Grants a signed benefit of 610, generates the creditor's benefit card for one benefit period,
 * and checks the monthly sums and the count of entitled persons.
 */
package pl.ixranix.alimenty.wierzyciel;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.math.BigDecimal;
import java.time.YearMonth;
import java.util.Date;

import javax.enterprise.inject.spi.CDI;

import org.junit.jupiter.api.Test;

import pl.ixranix.alimenty.dao.OsobaDAO;
import pl.ixranix.alimenty.model.Decyzja;
import pl.ixranix.alimenty.model.KartaSwiadczenWynik;
import pl.ixranix.alimenty.model.enums.OkresSwiadczeniowy;
import pl.ixranix.alimenty.model.enums.StatusDecyzji;
import pl.ixranix.alimenty.wierzyciel.decyzja.DecyzjaTest;
import pl.ixranix.alimenty.wierzyciel.service.GenerowanieKartySwiadczen;

/** The creditor's benefit card sums the benefits due in each month of the period. */
class KartaSwiadczenTest {

    @Test
    void kartaSumujeSwiadczeniaWMiesiacach() throws Exception {
        Decyzja decyzja = DecyzjaTest.dodajDecyzjePrzyznajaca(610, StatusDecyzji.PODPISANA,
                new Date(System.currentTimeMillis() - 30L * 24 * 3600 * 1000), "3");
        KartaSwiadczenWynik karta = CDI.current().select(GenerowanieKartySwiadczen.class).get().generuj(
                CDI.current().select(OsobaDAO.class).get().znajdzPoId(decyzja.getIdWierzyciela()), OkresSwiadczeniowy.O_2026_2027);
        // compareTo ignores scale, so a sum stored as 610.00 still matches.
        assertEquals(0, new BigDecimal("610").compareTo(karta.getKwotyZaMiesiac().get(YearMonth.now())));
        // The month must have an entry, because BigDecimal.compareTo(null) would throw. A month
        // with nothing due therefore maps to zero rather than being absent.
        assertEquals(0, BigDecimal.ZERO.compareTo(karta.getKwotyZaMiesiac().get(YearMonth.of(2026, 10))));
        // The decision yields one entitled person on the card.
        assertEquals(1, karta.getOsobyUprawnione().size());
    }
}
