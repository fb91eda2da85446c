package pl.ixranix.alimenty.wierzyciel;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.enterprise.inject.spi.CDI;

import net.sourceforge.stripes.action.ForwardResolution;
import net.sourceforge.stripes.action.RedirectResolution;
import net.sourceforge.stripes.validation.ValidationErrors;

import org.junit.jupiter.api.Test;

import pl.ixranix.alimenty.action.osoba.DodawanieWierzycielaAction;
import pl.ixranix.alimenty.dao.OsobaDAO;
import pl.ixranix.alimenty.model.Osoba;
import pl.ixranix.alimenty.model.enums.Plec;

/** J007 through /DodawanieWierzyciela.action: the two-step form adds the creditor with the family typed on step two. */
class DodawanieWierzycielaKreatorTest {

    @Test
    void kreatorDodajeWierzycielaZCzlonkiemRodziny() throws Exception {
        DodawanieWierzycielaAction krok1 = Akcje.akcja(DodawanieWierzycielaAction.class, "/DodawanieWierzyciela.action");
        krok1.preBind();
        assertEquals("/jsp/wierzyciel/dodawanieKrokPierwszy.jsp", ((ForwardResolution) krok1.przygotujPierwszyKrok()).getPath());
        Osoba osoba = krok1.getOsoba();
        assertEquals("500", osoba.getAdresPobytuStalego().getPanstwo());
        osoba.setImie("Ewa");
        osoba.setNazwisko("Kreatorska");
        osoba.setPlec(Plec.KOBIETA);
        osoba.setObywatelstwo("500");
        osoba.setPesel(WierzycielTest.pesel());
        osoba.setNrKartoteki("$auto");
        osoba.getAdresPobytuStalego().setMiejscowosc("Kraków");
        osoba.getAdresPobytuStalego().setNrDomu("3");
        // The code's own check: a creditor must be of age.
        osoba.setDataUrodzenia(new Date());
        ValidationErrors bledy = new ValidationErrors();
        krok1.walidujPierwszyKrok(bledy);
        assertEquals(1, bledy.size());
        osoba.setDataUrodzenia(new Date(85, 2, 1));
        bledy = new ValidationErrors();
        krok1.walidujPierwszyKrok(bledy);
        assertTrue(bledy.isEmpty(), bledy.toString());

        DodawanieWierzycielaAction krok2 = Akcje.akcja(DodawanieWierzycielaAction.class, "/DodawanieWierzyciela.action");
        krok2.setOsoba(osoba);
        Osoba dziecko = new Osoba();
        dziecko.setImie("Ola");
        dziecko.setNazwisko("Kreatorska");
        dziecko.setDataUrodzenia(new Date(118, 5, 5));
        List<Osoba> rodzina = new ArrayList<>();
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
        assertEquals(2, osobaDAO.listaCzlonkowRodziny(zapisany.getIdAktualnejRodziny()).size());
    }
}
