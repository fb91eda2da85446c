package pl.ixranix.alimenty.dluznik;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import javax.enterprise.inject.spi.CDI;

import org.junit.jupiter.api.Test;

import pl.ixranix.alimenty.Program;
import pl.ixranix.alimenty.dao.OsobaDAO;
import pl.ixranix.alimenty.model.Osoba;

/** J062, J063: applications concerning a debtor and requests to a bailiff. */
class WniosekWsDluznikaTest {

    @Test
    void wniosekOPodjecieDzialanZapisanyZNumeremPrzypominaOWywiadzieIDajeSieUsunac() throws Exception {
        Program.zaloguj("admin", "admin123");
        Osoba dluznik = CDI.current().select(OsobaDAO.class).get().znajdzPoId(DaneTestowe.dluznik("Wniosek").getId());
        try (StronaJsf strona = new StronaJsf()) {
            WniosekWsDluznikaController formularz = StronaJsf.bean(WniosekWsDluznikaController.class, w -> w.setOsoba(dluznik));
            assertEquals("721", formularz.getWniosek().getRodzajWniosku());
            assertTrue(formularz.zapisz().startsWith("/jsf/dluznik/wnioskiWsDluznika/listaWnioskowWsDluznika.xhtml"));
            assertTrue(strona.komunikaty().contains("Wniosek został zapisany"), strona.komunikaty().toString());
            assertTrue(strona.komunikaty().stream().anyMatch(k -> k.startsWith("Zgodnie z art. 4 ust. 1")), strona.komunikaty().toString());
            assertTrue(formularz.getWniosek().getNrWniosku().startsWith("WD/"), formularz.getWniosek().getNrWniosku());

            ListaWnioskowWsDluznikaController lista = StronaJsf.bean(ListaWnioskowWsDluznikaController.class, l -> l.setOsoba(dluznik));
            assertEquals(1, lista.getWnioski().size());
            lista.usun(lista.getWnioski().get(0));
            assertTrue(StronaJsf.bean(ListaWnioskowWsDluznikaController.class, l -> l.setOsoba(dluznik)).getWnioski().isEmpty());
        }
    }

    @Test
    void wniosekDoKomornikaZapisanyZWierzycielamiIOkresamiNaLiscieDluznika() throws Exception {
        Program.zaloguj("admin", "admin123");
        Osoba dluznik = DaneTestowe.dluznik("Komornik");
        int idWierzyciela = DaneTestowe.wierzyciel(dluznik);
        Osoba zBazy = CDI.current().select(OsobaDAO.class).get().znajdzPoId(dluznik.getId());
        try (StronaJsf strona = new StronaJsf()) {
            WniosekDoKomornikaController formularz = StronaJsf.bean(WniosekDoKomornikaController.class, w -> w.setOsoba(zBazy));
            assertEquals(1, formularz.getWierzycieliDluznika().size());
            formularz.getWniosek().setTyp(pl.ixranix.alimenty.model.enums.TypWnioskuDoKomornika.WNIOSEK_O_WSZCZECIE);
            formularz.getWniosek().setNr("K/1");
            formularz.getWniosek().setIdWierzycieli(new java.util.ArrayList<>(java.util.List.of(idWierzyciela)));
            formularz.getWniosek().getOkresySwiadczeniowe().add(pl.ixranix.alimenty.model.enums.OkresSwiadczeniowy.O_2023_2024);
            assertTrue(formularz.zapisz().startsWith("/jsf/dluznik/wnioskiDoKomornika/listaWnioskowDoKomornika.xhtml"));
            assertTrue(strona.komunikaty().contains("Wniosek do komornika został zapisany"), strona.komunikaty().toString());

            ListaWnioskowDoKomornikaController lista = StronaJsf.bean(ListaWnioskowDoKomornikaController.class, l -> l.setOsoba(zBazy));
            assertEquals(1, lista.getWnioski().size());
            assertEquals(java.util.List.of(idWierzyciela), lista.getWnioski().get(0).getIdWierzycieli());
            assertEquals(java.util.List.of(pl.ixranix.alimenty.model.enums.OkresSwiadczeniowy.O_2023_2024), lista.getWnioski().get(0).getOkresySwiadczeniowe());
        }
    }
}
