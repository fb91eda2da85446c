package pl.ixranix.alimenty.dluznik;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import javax.enterprise.inject.spi.CDI;

import org.junit.jupiter.api.Test;

import pl.ixranix.alimenty.Program;
import pl.ixranix.alimenty.dao.OsobaDAO;
import pl.ixranix.alimenty.dluznik.decyzjaWsDluznika.DodawanieDecyzjiWsDluznikaController;
import pl.ixranix.alimenty.dluznik.decyzjaWsDluznika.ListaDecyzjiWsDluznikaController;
import pl.ixranix.alimenty.model.DecyzjaWsDluznika;
import pl.ixranix.alimenty.model.Osoba;
import pl.ixranix.alimenty.model.enums.RodzajDecyzjiWsDluznika;
import pl.ixranix.alimenty.model.enums.StatusDecyzji;

/** J066-J072: decisions concerning a debtor. */
class DecyzjaWsDluznikaTest {

    @Test
    void decyzjaDodanaZNumeremZAutonumeruTrafiaNaListeIDajeSieUsunac() throws Exception {
        Program.zaloguj("admin", "admin123");
        Osoba dluznik = CDI.current().select(OsobaDAO.class).get().znajdzPoId(DaneTestowe.dluznik("Decyzja").getId());
        try (StronaJsf strona = new StronaJsf()) {
            DodawanieDecyzjiWsDluznikaController dodawanie = StronaJsf.bean(DodawanieDecyzjiWsDluznikaController.class, d -> d.setOsoba(dluznik));
            assertTrue(dodawanie.getStatusyDecyzji().contains(StatusDecyzji.PROJEKT));
            DecyzjaWsDluznika decyzja = dodawanie.getDecyzja();
            decyzja.setRodzajDecyzji(RodzajDecyzjiWsDluznika.DECYZJA_O_UZNANIU);
            dodawanie.rodzajDecyzjiListener();
            decyzja.setStatus(StatusDecyzji.PROJEKT);
            assertTrue(dodawanie.zapisz().startsWith("/jsf/dluznik/decyzjeWsDluznika/listaDecyzjiWsDluznika.xhtml"));
            assertTrue(strona.komunikaty().contains("Decyzja ws. dłużnika została dodana"), strona.komunikaty().toString());
            assertTrue(decyzja.getUrzedNr().startsWith("DD/"), decyzja.getUrzedNr());

            strona.wyczysc();
            // J066 edit: the status moves on to an approved one
            pl.ixranix.alimenty.dao.DecyzjaWsDluznikaDAO decyzje = CDI.current().select(pl.ixranix.alimenty.dao.DecyzjaWsDluznikaDAO.class).get();
            pl.ixranix.alimenty.dluznik.decyzjaWsDluznika.EdycjaDecyzjiWsDluznikaController edycja = StronaJsf.bean(
                    pl.ixranix.alimenty.dluznik.decyzjaWsDluznika.EdycjaDecyzjiWsDluznikaController.class, e -> e.setDecyzja(decyzje.znajdzPoId(decyzja.getId())));
            edycja.getDecyzja().setStatus(StatusDecyzji.ZATWIERDZONA);
            edycja.getDecyzja().setUzasadnienie("Dłużnik uchyla się od zobowiązań.");
            assertTrue(edycja.zapisz().startsWith("/jsf/dluznik/decyzjeWsDluznika/listaDecyzjiWsDluznika.xhtml"));
            assertEquals(StatusDecyzji.ZATWIERDZONA, decyzje.znajdzPoId(decyzja.getId()).getStatus());

            ListaDecyzjiWsDluznikaController lista = StronaJsf.bean(ListaDecyzjiWsDluznikaController.class, l -> l.setOsoba(dluznik));
            assertEquals(List.of(decyzja.getId()), lista.getDecyzje().stream().map(DecyzjaWsDluznika::getId).toList());
            assertEquals(RodzajDecyzjiWsDluznika.DECYZJA_O_UZNANIU, lista.getDecyzje().get(0).getRodzajDecyzji());
            lista.usun(lista.getDecyzje().get(0));
            assertTrue(StronaJsf.bean(ListaDecyzjiWsDluznikaController.class, l -> l.setOsoba(dluznik)).getDecyzje().isEmpty());
        }
    }
}
