/*
 * Edits the format and value of the interview-summons counter on the numbering page, saves it,
 * draws the next number through the mapper and checks that the Stripes list of generators still
 * shows the counter. The stored counter is read before the edit and written back in finally, so
 * later tests see the original numbering.
 */
package pl.ixranix.alimenty.system;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import javax.enterprise.inject.spi.CDI;

import net.sourceforge.stripes.action.ForwardResolution;

import org.junit.jupiter.api.Test;

import pl.ixranix.alimenty.Program;
import pl.ixranix.alimenty.StronaJsf;
import pl.ixranix.alimenty.action.system.ListaGeneratorowAction;
import pl.ixranix.alimenty.mapper.AutonumerMapper;
import pl.ixranix.alimenty.model.Autonumer;
import pl.ixranix.alimenty.utils.DateUtils;

/** The document numbering: format and next number edited, the next document gets them. */
class AutonumeryTest {

    @Test
    void zmienionyFormatIWartoscDajaNastepnyNumer() throws Exception {
        Program.zaloguj("admin", "admin123");
        AutonumerMapper autonumery = CDI.current().select(AutonumerMapper.class).get();
        Autonumer przed = autonumery.znajdzPoNazwie(Autonumer.Nazwa.WEZWANIE_NA_WYWIAD);
        try (StronaJsf strona = new StronaJsf()) {
            ListaAutonumerowController lista = Program.utworz(ListaAutonumerowController.class);
            // The page lists one counter per Autonumer.Nazwa value.
            assertEquals(Autonumer.Nazwa.values().length, lista.getAutonumery().size());
            Autonumer wezwanie = lista.getAutonumery().stream().filter(a -> a.getNazwa() == Autonumer.Nazwa.WEZWANIE_NA_WYWIAD).findFirst().get();
            wezwanie.setFormat("WEZ/{nr|000}/{data|yyyy}");
            wezwanie.setWartosc(41);
            assertEquals("/jsf/system/autonumery/listaAutonumerow.xhtml?faces-redirect=true", lista.zapisz());
            assertEquals("Autonumery zostały zapisane", strona.komunikat());

            Autonumer nastepny = autonumery.pobierzIZwieksz(Autonumer.Nazwa.WEZWANIE_NA_WYWIAD);
            // Value 41 under the pattern 000 gives 041, and the yyyy pattern takes the year of the
            // date passed to getWartoscF, so the number is WEZ/041/ followed by that year.
            assertEquals("WEZ/041/2026", nastepny.getWartoscF(DateUtils.parse("2026-03-01")));
            // pobierzIZwieksz hands out the current value and leaves the next one, 42, stored.
            assertEquals(42, autonumery.znajdzPoNazwie(Autonumer.Nazwa.WEZWANIE_NA_WYWIAD).getWartosc());
        } finally {
            autonumery.aktualizuj(przed);
        }

        ListaGeneratorowAction generatory = Akcje.akcja(ListaGeneratorowAction.class, "lista");
        assertEquals("/jsp/system/listaGeneratorow.jsp", ((ForwardResolution) generatory.lista()).getPath());
        List<Autonumer> wszystkie = generatory.getListaGeneratorow();
        assertTrue(wszystkie.stream().anyMatch(a -> a.getNazwa() == Autonumer.Nazwa.WEZWANIE_NA_WYWIAD));
    }
}
