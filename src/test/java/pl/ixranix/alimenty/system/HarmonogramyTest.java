/*
 * Saves a schedule definition for the 2014-2015 period through the JSF controller, which sets out
 * twelve monthly positions, and checks them through the mapper. A second definition with the same
 * value and period is refused. The Stripes list shows the first definition, the JSF list deletes
 * it, and the Stripes edit form opened on that id then holds no definition.
 */
package pl.ixranix.alimenty.system;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Map;

import javax.enterprise.inject.spi.CDI;

import org.junit.jupiter.api.Test;

import pl.ixranix.alimenty.Program;
import pl.ixranix.alimenty.StronaJsf;
import pl.ixranix.alimenty.action.system.definicjaHarmonogramu.DefinicjaHarmonogramuAction;
import pl.ixranix.alimenty.action.system.definicjaHarmonogramu.ListaDefinicjiAction;
import pl.ixranix.alimenty.mapper.PozycjaDefinicjiHarmonogramuMapper;
import pl.ixranix.alimenty.model.DefinicjaHarmonogramu;
import pl.ixranix.alimenty.model.enums.OkresSwiadczeniowy;

/** A payment schedule with one payment day for each month of the period; one per date and period. */
class HarmonogramyTest {

    /**
     * One value is shared by both definitions and the mapper lookup, so the two definitions clash
     * and the positions are found; no other definition may already hold it for this period.
     */
    private static final int TERMIN = 97;

    @Test
    void definicjaZPozycjamiNaKazdyMiesiacIDrugaTakaSamaOdrzucona() throws Exception {
        Program.zaloguj("admin", "admin123");
        String lista = "/jsf/system/harmonogramy/listaDefinicjiHarmonogramow.xhtml?faces-redirect=true";
        try (StronaJsf strona = new StronaJsf()) {
            DefinicjaHarmongramuController definicja = Program.utworz(DefinicjaHarmongramuController.class);
            definicja.getDefinicja().setTerminRealizacji(TERMIN);
            definicja.getDefinicja().setOkresSwiadczeniowy(OkresSwiadczeniowy.O_2014_2015);
            definicja.ustawPozycje();
            // Called after the period is set, ustawPozycje gives one position for each of its
            // twelve months.
            assertEquals(12, definicja.getPozycjeDefinicji().size());
            assertEquals(lista, definicja.zapisz());
            assertEquals("Definicja harmonogramu została zapisana", strona.komunikat());
            // The save filled in the generated id, which is used below to find the definition on
            // both lists.
            Integer id = definicja.getDefinicja().getId();
            assertEquals(12, CDI.current().select(PozycjaDefinicjiHarmonogramuMapper.class).get()
                    .znajdzPozycjeDlaTerminuIOkresu(TERMIN, OkresSwiadczeniowy.O_2014_2015).size());

            DefinicjaHarmongramuController druga = Program.utworz(DefinicjaHarmongramuController.class);
            druga.getDefinicja().setTerminRealizacji(TERMIN);
            druga.getDefinicja().setOkresSwiadczeniowy(OkresSwiadczeniowy.O_2014_2015);
            druga.zapisz();
            // Only the start of the refusal message is checked; the outcome of the second save is
            // not.
            assertTrue(strona.komunikat().startsWith("Nie można wstawić definicji"));

            ListaDefinicjiAction stripes = Akcje.akcja(ListaDefinicjiAction.class, "lista");
            assertTrue(stripes.getListaDefinicji().stream().anyMatch(d -> d.getId().equals(id)));

            ListaDefinicjiHarmongramowController listaDefinicji = Program.utworz(ListaDefinicjiHarmongramowController.class);
            DefinicjaHarmonogramu zapisana = listaDefinicji.getDefinicje().stream().filter(d -> d.getId().equals(id)).findFirst().get();
            assertEquals(lista, listaDefinicji.usun(zapisana));
            // A fresh list controller reads the definitions again.
            assertTrue(Program.utworz(ListaDefinicjiHarmongramowController.class).getDefinicje().stream().noneMatch(d -> d.getId().equals(id)));

            // The Stripes edit link of the definition deleted since opens the form without it.
            DefinicjaHarmonogramuAction edycja = Akcje.akcja(DefinicjaHarmonogramuAction.class, "formularz",
                    Map.of(DefinicjaHarmonogramuAction.DEFINICJA_HARMONOGRAMU_ID, id.toString()));
            edycja.przedFormularzem();
            // The id of the deleted definition loads nothing, so the form holds no definition.
            assertNull(edycja.getDefinicjaHarmonogramu());
        }
    }
}
