/*
 * Adds a proxy to a debtor through the Stripes PelnomocnikAction, then checks it on the JSF
 * options and proxy-list controllers and deletes it. The action's check before save needs a start
 * date for the period. With one set a month back, the proxy shows on the options page. Deleting it
 * from the list removes both the person and its period rows.
 */
package pl.ixranix.alimenty.dluznik;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.time.LocalDate;

import javax.enterprise.inject.spi.CDI;

import net.sourceforge.stripes.validation.ValidationErrors;

import org.junit.jupiter.api.Test;

import pl.ixranix.alimenty.Program;
import pl.ixranix.alimenty.StronaJsf;
import pl.ixranix.alimenty.action.pelnomocnik.PelnomocnikAction;
import pl.ixranix.alimenty.dao.OsobaDAO;
import pl.ixranix.alimenty.model.Osoba;
import pl.ixranix.alimenty.model.PelnomocnikDluznika;
import pl.ixranix.alimenty.model.enums.Plec;
import pl.ixranix.alimenty.utils.DateUtils;
import pl.ixranix.alimenty.wierzyciel.ListaPelnomocnikowController;

/** The debtor's proxies with their periods. */
class PelnomocnikTest {

    @Test
    void pelnomocnikZapisanyZOkresemWidocznyNaDzisAUsuniecieGoKasuje() throws Exception {
        Program.zaloguj("admin", "admin123");
        // The debtor made by DaneTestowe is reloaded by id, so the action and the controllers get
        // the stored entity.
        Osoba dluznik = CDI.current().select(OsobaDAO.class).get().znajdzPoId(DaneTestowe.dluznik("Mocodawca").getId());
        PelnomocnikAction akcja = Program.akcja(new PelnomocnikAction(), Program.zadanie("/pelnomocnik/Pelnomocnik.action"));
        akcja.setIdDluznika(dluznik.getId());
        Osoba pelnomocnik = new Osoba();
        pelnomocnik.setImie("Adam");
        pelnomocnik.setNazwisko("Prawnik" + System.nanoTime());
        pelnomocnik.setPlec(Plec.MEZCZYZNA);
        pelnomocnik.getAdresPobytuStalego().setMiejscowosc("Lublin");
        pelnomocnik.getAdresPobytuStalego().setNrDomu("3");
        akcja.setPelnomocnik(pelnomocnik);
        ValidationErrors bledy = new ValidationErrors();
        akcja.sprawdzPrzedZapisem(bledy);
        // Without a period the check puts its error on the field nowaData.dataOd.
        assertEquals("Proszę uzupełnić zakres dat.", bledy.get("nowaData.dataOd").get(0).getMessage(java.util.Locale.getDefault()));

        PelnomocnikDluznika okres = new PelnomocnikDluznika();
        okres.setIdDluznika(dluznik.getId());
        // A start a month ago with no end gives a period that covers today.
        okres.setDataOd(DateUtils.asDate(LocalDate.now().minusMonths(1)));
        akcja.setNowaData(okres);
        bledy = new ValidationErrors();
        akcja.sprawdzPrzedZapisem(bledy);
        assertTrue(bledy.isEmpty(), bledy.toString());
        akcja.zapisz();
        // zapisz sets the id on the same Osoba object that was passed to the action.
        assertNotNull(pelnomocnik.getId());

        try (StronaJsf strona = new StronaJsf()) {
            DluznikOpcjeController opcje = StronaJsf.bean(DluznikOpcjeController.class, o -> o.setOsoba(dluznik));
            assertEquals(pelnomocnik.getId(), opcje.getPelnomocnicy().get(0).getId());
            ListaPelnomocnikowController lista = StronaJsf.bean(ListaPelnomocnikowController.class, l -> l.setOsoba(dluznik));
            assertEquals(1, lista.getPelnomocnictwa().size());
            // The proxies come as a map keyed by proxy, and its only key is deleted.
            lista.usun(lista.getPelnomocnictwa().keySet().iterator().next());
            assertEquals(null, CDI.current().select(OsobaDAO.class).get().znajdzPoId(pelnomocnik.getId()));
            // The proxy's periods go with it: the list shows no empty entry.
            assertEquals(0, DaneTestowe.liczba("select count(*) from pelnomocnik_dluznika where id_pelnomocnika = ?", pelnomocnik.getId()));
            assertTrue(StronaJsf.bean(ListaPelnomocnikowController.class, l -> l.setOsoba(dluznik)).getPelnomocnictwa().isEmpty());
        }
    }
}
