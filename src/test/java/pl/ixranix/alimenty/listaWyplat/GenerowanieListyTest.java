/*
 * Drives GenerowanieListyAction as a request to /GenerowanieListy.action would. It prepares the
 * form, validates it empty, then fills it for one creditor and generates the list. The same action
 * instance is kept throughout, so the fields set after the first check add to the state the action
 * already holds.
 */
package pl.ixranix.alimenty.listaWyplat;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Date;
import java.util.Map;

import javax.enterprise.inject.spi.CDI;

import net.sourceforge.stripes.action.ForwardResolution;
import net.sourceforge.stripes.validation.ValidationErrors;

import org.junit.jupiter.api.Test;

import pl.ixranix.alimenty.action.listaWyplat.GenerowanieListyAction;
import pl.ixranix.alimenty.dao.OsobaDAO;
import pl.ixranix.alimenty.model.Decyzja;
import pl.ixranix.alimenty.model.enums.StatusDecyzji;
import pl.ixranix.alimenty.wierzyciel.Akcje;
import pl.ixranix.alimenty.wierzyciel.decyzja.DecyzjaTest;

/** Through /GenerowanieListy.action: the form's list for one creditor's benefits this month, and its checks. */
class GenerowanieListyTest {

    @Test
    void generujeListeDlaWierzycielaAFormularzBezSwiadczenOdrzuca() throws Exception {
        // A signed decision of 250 from a month back gives the creditor one benefit to put on this
        // month's list.
        Decyzja decyzja = DecyzjaTest.dodajDecyzjePrzyznajaca(250, StatusDecyzji.PODPISANA,
                new Date(System.currentTimeMillis() - 30L * 24 * 3600 * 1000), "3");
        String pesel = CDI.current().select(OsobaDAO.class).get().znajdzPoId(decyzja.getIdWierzyciela()).getPesel();

        GenerowanieListyAction akcja = Akcje.akcja(GenerowanieListyAction.class, "/GenerowanieListy.action");
        assertEquals("/jsp/listaWyplat/generowanieListy.jsp", ((ForwardResolution) akcja.przygotujFormatke()).getPath());
        // The code's check: no benefit kind ticked.
        ValidationErrors bledy = new ValidationErrors();
        // With no benefit kind ticked, the check reports exactly one error.
        akcja.WalidujFormularz(bledy);
        assertEquals(1, bledy.size());

        akcja.getLista().setNrListy("$auto");
        akcja.getLista().setSposobWyplaty("3");
        // Only benefit kind 701100 is ticked, the same code that generujListe uses.
        akcja.setMapaSwiadczen(Map.of("701100", true));
        akcja.setPesel(pesel);
        // The caps, 100000 payments and 100,000,000 in total, are far above the single payment of
        // 250.
        akcja.setMaxWyplat(100000);
        akcja.setMaxSuma(100000000.0);
        // A fresh ValidationErrors keeps the first check's error out of this one.
        bledy = new ValidationErrors();
        akcja.WalidujFormularz(bledy);
        assertTrue(bledy.isEmpty(), bledy.toString());
        assertEquals("/jsp/listaWyplat/wynikTworzeniaListy.jsp", ((ForwardResolution) akcja.generuj()).getPath());
        // The request attribute "pozycje" holds the number of positions created: 1 for the single
        // benefit.
        assertEquals(1, akcja.getContext().getRequest().getAttribute("pozycje"));
    }
}
