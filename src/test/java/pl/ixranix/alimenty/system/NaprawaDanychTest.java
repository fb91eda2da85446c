package pl.ixranix.alimenty.system;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static pl.ixranix.alimenty.Program.wartosc;
import static pl.ixranix.alimenty.Program.wstaw;

import javax.enterprise.inject.spi.CDI;

import net.sourceforge.stripes.action.ForwardResolution;
import net.sourceforge.stripes.validation.ValidationError;

import org.junit.jupiter.api.Test;

import pl.ixranix.alimenty.Program;
import pl.ixranix.alimenty.action.system.naprawa.LaczenieDluznikowAction;
import pl.ixranix.alimenty.action.system.naprawa.NaprawaDanychAction;
import pl.ixranix.alimenty.action.system.naprawa.NaprawaSkladowRodzinPoImporcieInforAction;
import pl.ixranix.alimenty.dao.OsobaDAO;
import pl.ixranix.alimenty.dao.StanDluguNaDzienDAO;
import pl.ixranix.alimenty.model.Osoba;
import pl.ixranix.alimenty.model.StanDluguNaDzien;

/**
 * J153: the check after an import reports malformed account numbers and changes nothing; merging
 * a duplicated debtor moves his records to the one kept; a person entered twice in one family by an
 * import keeps the first entry.
 */
class NaprawaDanychTest {

    @Test
    void polaczenieDluznikowPrzenosiIchDane() throws Exception {
        Program.zaloguj("admin", "admin123");
        OsobaDAO osoby = CDI.current().select(OsobaDAO.class).get();
        Osoba dubel = new Osoba();
        dubel.setNazwisko("Dubel" + System.nanoTime() % 100000);
        dubel.setImie("Jan");
        osoby.wstaw(dubel);
        Osoba wlasciwy = new Osoba();
        wlasciwy.setNazwisko(dubel.getNazwisko());
        wlasciwy.setImie("Jan");
        osoby.wstaw(wlasciwy);
        StanDluguNaDzien stan = new StanDluguNaDzien();
        stan.setIdDluznika(dubel.getId());
        stan.setZaliczka(10.0);
        StanDluguNaDzienDAO stany = CDI.current().select(StanDluguNaDzienDAO.class).get();
        stany.wstaw(stan);

        LaczenieDluznikowAction laczenie = Akcje.akcja(LaczenieDluznikowAction.class, "polacz");
        laczenie.setIdDluznikaOd(dubel.getId());
        laczenie.setIdDluznikaDo(wlasciwy.getId());
        assertEquals("/jsp/system/naprawa/laczenieDluznikow.jsp", ((ForwardResolution) laczenie.polacz()).getPath());
        assertEquals(wlasciwy.getId(), stany.znajdzPoId(stan.getId()).getIdDluznika());
        assertEquals(1, laczenie.getContext().getMessages().size());
    }

    @Test
    void sprawdzenieZglaszaBlednyNumerKontaOsoby() throws Exception {
        Program.zaloguj("admin", "admin123");
        String nazwisko = "Kontowa" + System.nanoTime() % 100000;
        Osoba osoba = new Osoba();
        osoba.setNazwisko(nazwisko);
        osoba.setImie("Iga");
        osoba.setNrKonta("12 3456");
        CDI.current().select(OsobaDAO.class).get().wstaw(osoba);

        NaprawaDanychAction sprawdzenie = Akcje.akcja(NaprawaDanychAction.class, "sprawdz");
        assertEquals("/jsp/system/naprawa/sprawdzenie.jsp", ((ForwardResolution) sprawdzenie.sprawdz()).getPath());
        boolean zgloszona = false;
        for (ValidationError blad : sprawdzenie.getContext().getValidationErrors().get("__stripes_global_error")) {
            zgloszona |= blad.getMessage(java.util.Locale.getDefault()).contains(nazwisko);
        }
        assertTrue(zgloszona);
        assertEquals("12 3456", CDI.current().select(OsobaDAO.class).get().znajdzPoId(osoba.getId()).getNrKonta());
    }

    @Test
    void powtorzoneWpisyRodzinyPoImporcieUsuniete() throws Exception {
        Program.zaloguj("admin", "admin123");
        int osoba = wstaw("insert into osoba (nazwisko, imie) values (?, 'Ewa')", "Rodzinna" + System.nanoTime() % 100000);
        String wpis = "insert into osoba_rodzina (id_osoby, id_rodziny, czy_aktywna) values (?, ?, 1)";
        int pierwszy = wstaw(wpis, osoba, osoba);
        wstaw(wpis, osoba, osoba);
        wstaw(wpis, osoba, osoba);

        NaprawaSkladowRodzinPoImporcieInforAction naprawa = Akcje.akcja(NaprawaSkladowRodzinPoImporcieInforAction.class, "uruchom");
        naprawa.uruchom();
        assertEquals(pierwszy, wartosc("select max(id) from osoba_rodzina where id_osoby = ?", osoba));
        assertEquals(1, ((Number) wartosc("select count(*) from osoba_rodzina where id_osoby = ?", osoba)).intValue());
    }
}
