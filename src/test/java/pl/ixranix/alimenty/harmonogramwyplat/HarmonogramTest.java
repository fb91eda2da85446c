package pl.ixranix.alimenty.harmonogramwyplat;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.Date;
import java.util.Set;

import javax.enterprise.inject.spi.CDI;

import org.junit.jupiter.api.Test;

import pl.ixranix.alimenty.dao.OsobaDAO;
import pl.ixranix.alimenty.listaWyplat.ListaWyplatTest;
import pl.ixranix.alimenty.model.Decyzja;
import pl.ixranix.alimenty.model.Osoba;
import pl.ixranix.alimenty.model.enums.StatusDecyzji;
import pl.ixranix.alimenty.wierzyciel.decyzja.DecyzjaTest;

/** J017: the payment schedule shows planned benefits, and a month already on a list among the paid ones. */
class HarmonogramTest {

    @Test
    void harmonogramZaplanowaneIZrealizowane() throws Exception {
        Decyzja decyzja = DecyzjaTest.dodajDecyzjePrzyznajaca(275, StatusDecyzji.PODPISANA,
                new Date(System.currentTimeMillis() - 30L * 24 * 3600 * 1000), "3");
        Osoba wierzyciel = CDI.current().select(OsobaDAO.class).get().znajdzPoId(decyzja.getIdWierzyciela());
        GeneratorHarmonogramuWyplat generator = CDI.current().select(GeneratorHarmonogramuWyplat.class).get();

        ParametryGenerowaniaHarmonogramu parametry = new ParametryGenerowaniaHarmonogramu();
        parametry.setWierzyciel(wierzyciel);
        parametry.setDataOd(LocalDate.now().withDayOfMonth(1));
        parametry.setDataDo(LocalDate.now().plusMonths(2));
        parametry.setTryby(Set.of(ParametryGenerowaniaHarmonogramu.TrybGenerowaniaHarmonogramu.ZAPLANOWANE));
        assertEquals(0, new BigDecimal("825").compareTo(generator.utworzHarmonogram(parametry).getSumaSwiadczen()));

        // This month goes onto a list: it leaves the plan and shows among the paid ones.
        ListaWyplatTest.generujListe(wierzyciel.getPesel());
        assertEquals(0, new BigDecimal("550").compareTo(generator.utworzHarmonogram(parametry).getSumaSwiadczen()));
        parametry.setTryby(Set.of(ParametryGenerowaniaHarmonogramu.TrybGenerowaniaHarmonogramu.ZREALIZOWANE));
        assertEquals(1, generator.utworzHarmonogram(parametry).getPozycje().size());
    }
}
