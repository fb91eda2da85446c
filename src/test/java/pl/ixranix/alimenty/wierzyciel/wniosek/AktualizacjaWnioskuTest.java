/*
 * Covers updating an application for a new period. The first test repeats by hand the steps the
 * add wizard's init takes in update mode. It moves the old application to the previous period,
 * then copies it with its id cleared, the new period, today's date and a new status. It copies the
 * current people and income with their ids cleared as well, and saves everything through
 * DodawanieWniosku. The second test calls the income split directly for a person of an update who
 * only lost an income.
 */
package pl.ixranix.alimenty.wierzyciel.wniosek;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.enterprise.inject.spi.CDI;

import org.junit.jupiter.api.Test;

import pl.ixranix.alimenty.Program;
import pl.ixranix.alimenty.action.wniosek.PodzialDochoduCommon;
import pl.ixranix.alimenty.dao.OsobaDAO;
import pl.ixranix.alimenty.dao.OrzeczenieNiepelnosprawnoscDAO;
import pl.ixranix.alimenty.dao.WniosekDAO;
import pl.ixranix.alimenty.dao.WniosekOsobaDAO;
import pl.ixranix.alimenty.dao.ZaswiadczenieDochodoweDAO;
import pl.ixranix.alimenty.model.DochodPodzial;
import pl.ixranix.alimenty.model.Wniosek;
import pl.ixranix.alimenty.model.WniosekOsoba;
import pl.ixranix.alimenty.model.ZaswiadczenieDochodowe;
import pl.ixranix.alimenty.model.enums.OkresSwiadczeniowy;
import pl.ixranix.alimenty.model.enums.PrzyczynaPodzialuDochodu;
import pl.ixranix.alimenty.utils.DateUtils;

/** An application copied as the add wizard does in update mode is saved for the new period, pointing at the old one. */
class AktualizacjaWnioskuTest {

    @Test
    void aktualizacjaZapisujeNowyWniosekNaNowyOkres() throws Exception {
        Wniosek stary = DodawanieWnioskuTest.dodajWniosek();
        WniosekDAO wniosekDAO = CDI.current().select(WniosekDAO.class).get();
        // The old application was for the previous period; the update is for the current one.
        Wniosek poprzedni = wniosekDAO.znajdzPoId(stary.getId());
        // Moving the old application to "2025" makes the copy saved for "2026" a different period.
        poprzedni.setOkresZasilkowy("2025");
        wniosekDAO.aktualizuj(poprzedni);
        // The creditor's current family selects which people and income statements are still
        // current on the copy.
        Integer idRodziny = CDI.current().select(OsobaDAO.class).get().znajdzPoId(stary.getIdWierzyciela()).getIdAktualnejRodziny();

        // The steps of DodawanieWnioskuController.init with czyAktualizacja.
        Wniosek wniosek = wniosekDAO.znajdzPoId(stary.getId());
        wniosek.setIdAktualizWniosku(stary.getId());
        // With its id cleared, the save gives the copy a new id; the first assertion checks this.
        wniosek.setId(null);
        wniosek.setOkresZasilkowy("2026");
        wniosek.setDataWniosku(DateUtils.dzis());
        wniosek.setStatus("01");
        List<WniosekOsoba> osoby = CDI.current().select(WniosekOsobaDAO.class).get().aktualneOsobyWniosku(stary.getId(), idRodziny, DateUtils.dzis());
        // People and income rows have their ids cleared too, so they are saved with the copy
        // instead of keeping their old ids.
        osoby.forEach(o -> o.setId(null));
        List<ZaswiadczenieDochodowe> dochody = CDI.current().select(ZaswiadczenieDochodoweDAO.class).get().aktualneOsobyDochod(idRodziny, stary.getId(), DateUtils.dzis());
        dochody.forEach(d -> d.setId(null));

        CDI.current().select(DodawanieWniosku.class).get().zapisz(DodawanieWniosku.ParametryZapisu.builder()
                .wniosek(wniosek).osobyNaWniosku(osoby).dochody(dochody)
                .orzeczeniaONiepelnosprawnosci(CDI.current().select(OrzeczenieNiepelnosprawnoscDAO.class).get().listaOrzeczenWniosku(stary.getId()))
                .symboleNiepelnosprawnosciWgOsob(new HashMap<>()).build());

        // zapisz sets the new id on the passed object, and that id is used to read the copy back.
        assertNotEquals(stary.getId(), wniosek.getId());
        Wniosek nowy = wniosekDAO.znajdzPoId(wniosek.getId());
        assertEquals(stary.getId(), nowy.getIdAktualizWniosku());
        assertEquals("2026", nowy.getOkresZasilkowy());
        // The copy keeps the old application's number while pointing at it through
        // idAktualizWniosku.
        assertEquals(stary.getNr(), nowy.getNr());
        // Two people: the creditor and the child that dodajWniosek placed on the old application.
        assertEquals(2, CDI.current().select(WniosekOsobaDAO.class).get().listaOsobDlaWniosku(nowy.getId()).size());
    }

    @Test
    void podzialDochoduAktualizacjiUwzgledniaUtrateBezUzyskania() throws Exception {
        // A person of the update who only lost an income: the loss splits the income.
        Map<String, Object> osoba = Map.of("ID_OSOBY", 1, "CZY_UWZGLEDNIAC", 1, "CZY_UPRAWNIONY", 1);
        // The arguments are the person's flags, no gained incomes, one lost income of 1200.00, a
        // date within period "2025", and true.
        List<DochodPodzial> podzial = Program.utworz(PodzialDochoduCommon.class).sprawdzZmianyDochodu(osoba, List.of(),
                List.of(Map.of("KWOTA", new BigDecimal("1200.00"))), DateUtils.parse("2025-11-15"),
                OkresSwiadczeniowy.pobierzOkresSwiadczeniowyZWniosku("2025"), true);
        assertEquals(1, podzial.size());
        assertEquals(PrzyczynaPodzialuDochodu.UTRATA_DOCHOD, podzial.get(0).getPrzyczyna());
        // assertEquals uses BigDecimal.equals, which also compares scale, so the lost amount must
        // come back as 1200.00 with two decimals.
        assertEquals(new BigDecimal("1200.00"), podzial.get(0).getDochodUtracony());
    }
}
