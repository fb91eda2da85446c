/*
 * Walks the creditor-adding form: step one is prepared and validated for age, step two gets the
 * family and saves, and the stored record is checked. The second test drives the JSF wizard
 * controller with a minor. It then parses the page to confirm that the messages box updates itself
 * on ajax requests.
 */
package pl.ixranix.alimenty.wierzyciel;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.enterprise.inject.spi.CDI;
import javax.faces.context.FacesContext;

import net.sourceforge.stripes.action.ForwardResolution;
import net.sourceforge.stripes.action.RedirectResolution;
import net.sourceforge.stripes.validation.ValidationErrors;

import org.junit.jupiter.api.Test;
import org.primefaces.component.wizard.Wizard;
import org.primefaces.event.FlowEvent;
import org.w3c.dom.Element;

import pl.ixranix.alimenty.StronaXhtml;
import pl.ixranix.alimenty.action.osoba.DodawanieWierzycielaAction;
import pl.ixranix.alimenty.dao.OsobaDAO;
import pl.ixranix.alimenty.model.Osoba;
import pl.ixranix.alimenty.model.enums.Plec;
import pl.ixranix.alimenty.naleznosci.Jsf;

/** Through /DodawanieWierzyciela.action: the two-step form adds the creditor with the family typed on step two. */
class DodawanieWierzycielaKreatorTest {

    @Test
    void kreatorDodajeWierzycielaZCzlonkiemRodziny() throws Exception {
        DodawanieWierzycielaAction krok1 = Akcje.akcja(DodawanieWierzycielaAction.class, "/DodawanieWierzyciela.action");
        krok1.preBind();
        assertEquals("/jsp/wierzyciel/dodawanieKrokPierwszy.jsp", ((ForwardResolution) krok1.przygotujPierwszyKrok()).getPath());
        Osoba osoba = krok1.getOsoba();
        // Preparing step one pre-fills the permanent address's country.
        assertEquals("500", osoba.getAdresPobytuStalego().getPanstwo());
        osoba.setImie("Ewa");
        osoba.setNazwisko("Kreatorska");
        osoba.setPlec(Plec.KOBIETA);
        osoba.setObywatelstwo("500");
        osoba.setPesel(WierzycielTest.pesel());
        // A placeholder file number; the save replaces it, as the check on the stored record
        // shows.
        osoba.setNrKartoteki("$auto");
        osoba.getAdresPobytuStalego().setMiejscowosc("Kraków");
        osoba.getAdresPobytuStalego().setNrDomu("3");
        // The code's own check: a creditor must be of age.
        osoba.setDataUrodzenia(new Date());
        ValidationErrors bledy = new ValidationErrors();
        krok1.walidujPierwszyKrok(bledy);
        assertEquals(1, bledy.size());
        // The deprecated constructor counts the year from 1900 and the month from zero, so this
        // birth date lies decades back and passes.
        osoba.setDataUrodzenia(new Date(85, 2, 1));
        bledy = new ValidationErrors();
        krok1.walidujPierwszyKrok(bledy);
        assertTrue(bledy.isEmpty(), bledy.toString());

        // A second action stands for the step-two request and receives the person filled in on
        // step one.
        DodawanieWierzycielaAction krok2 = Akcje.akcja(DodawanieWierzycielaAction.class, "/DodawanieWierzyciela.action");
        krok2.setOsoba(osoba);
        Osoba dziecko = new Osoba();
        dziecko.setImie("Ola");
        dziecko.setNazwisko("Kreatorska");
        dziecko.setDataUrodzenia(new Date(118, 5, 5));
        List<Osoba> rodzina = new ArrayList<>();
        // The family list may hold null slots, as a form with a skipped row would, and validation
        // and save must pass over them.
        rodzina.add(null);
        rodzina.add(dziecko);
        krok2.setCzlonkowieRodziny(rodzina);
        bledy = new ValidationErrors();
        krok2.WalidujCzlonkaRodziny(bledy);
        assertTrue(bledy.isEmpty(), bledy.toString());
        assertEquals("/Klient.action", ((RedirectResolution) krok2.zapisz()).getPath());

        OsobaDAO osobaDAO = CDI.current().select(OsobaDAO.class).get();
        Osoba zapisany = osobaDAO.znajdzPoId(osoba.getId());
        assertTrue(zapisany.getNrKartoteki() != null && !zapisany.getNrKartoteki().contains("$auto"));
        // Two members, the creditor and the child: the null slot adds nobody.
        assertEquals(2, osobaDAO.listaCzlonkowRodziny(zapisany.getIdAktualnejRodziny()).size());
    }

    /**
     * The JSF wizard keeps a minor on step 1 with the controller's message; the page shows it only
     * through a messages box refreshed by every ajax request, as the step change re-renders the wizard alone.
     */
    @Test
    void kreatorJsfZatrzymujeNaKroku1ZKomunikatem() throws Exception {
        try {
            DodawanieWierzycielaController kreator = Jsf.kontroler(DodawanieWierzycielaController.class, k -> { });
            kreator.getOsoba().setPesel(WierzycielTest.pesel());
            kreator.getOsoba().setObywatelstwo("616");
            // The long literal keeps the product in range: 16 × 365 × 24 × 3600 × 1000 is
            // 504,576,000,000 milliseconds, far above the int limit.
            kreator.getOsoba().setDataUrodzenia(new Date(System.currentTimeMillis() - 16L * 365 * 24 * 3600 * 1000));
            // Refusing the step returns the current step's id, so the wizard stays on krok1.
            assertEquals("krok1", kreator.onFlowProcess(new FlowEvent(new Wizard(), "krok1", "krok2")));
            assertEquals("Niepoprawna data urodzenia, osoba powinna być pełnoletnia",
                    FacesContext.getCurrentInstance().getMessageList().get(0).getSummary());
        } finally {
            // Closes the JSF context even when an assertion fails, so later tests start without
            // it.
            Jsf.zamknij();
        }
        Element komunikaty = new StronaXhtml("/jsf/wierzyciel/dodawanieWierzyciela.xhtml").element("messages", "id", "komunikaty");
        // The tag is matched in any namespace, whatever prefix the page gives it.
        assertEquals(1, komunikaty.getElementsByTagNameNS("*", "autoUpdate").getLength());
    }
}
