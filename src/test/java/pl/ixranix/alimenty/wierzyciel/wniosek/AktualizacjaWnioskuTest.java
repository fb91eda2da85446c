package pl.ixranix.alimenty.wierzyciel.wniosek;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;

import java.util.HashMap;
import java.util.List;

import javax.enterprise.inject.spi.CDI;

import org.junit.jupiter.api.Test;

import pl.ixranix.alimenty.dao.OsobaDAO;
import pl.ixranix.alimenty.dao.OrzeczenieNiepelnosprawnoscDAO;
import pl.ixranix.alimenty.dao.WniosekDAO;
import pl.ixranix.alimenty.dao.WniosekOsobaDAO;
import pl.ixranix.alimenty.dao.ZaswiadczenieDochodoweDAO;
import pl.ixranix.alimenty.model.Wniosek;
import pl.ixranix.alimenty.model.WniosekOsoba;
import pl.ixranix.alimenty.model.ZaswiadczenieDochodowe;
import pl.ixranix.alimenty.utils.DateUtils;

/** An application copied as the add wizard does in update mode is saved for the new period, pointing at the old one. */
class AktualizacjaWnioskuTest {

    @Test
    void aktualizacjaZapisujeNowyWniosekNaNowyOkres() throws Exception {
        Wniosek stary = DodawanieWnioskuTest.dodajWniosek();
        WniosekDAO wniosekDAO = CDI.current().select(WniosekDAO.class).get();
        // The old application was for the previous period; the update is for the current one.
        Wniosek poprzedni = wniosekDAO.znajdzPoId(stary.getId());
        poprzedni.setOkresZasilkowy("2025");
        wniosekDAO.aktualizuj(poprzedni);
        Integer idRodziny = CDI.current().select(OsobaDAO.class).get().znajdzPoId(stary.getIdWierzyciela()).getIdAktualnejRodziny();

        // The steps of DodawanieWnioskuController.init with czyAktualizacja.
        Wniosek wniosek = wniosekDAO.znajdzPoId(stary.getId());
        wniosek.setIdAktualizWniosku(stary.getId());
        wniosek.setId(null);
        wniosek.setOkresZasilkowy("2026");
        wniosek.setDataWniosku(DateUtils.dzis());
        wniosek.setStatus("01");
        List<WniosekOsoba> osoby = CDI.current().select(WniosekOsobaDAO.class).get().aktualneOsobyWniosku(stary.getId(), idRodziny, DateUtils.dzis());
        osoby.forEach(o -> o.setId(null));
        List<ZaswiadczenieDochodowe> dochody = CDI.current().select(ZaswiadczenieDochodoweDAO.class).get().aktualneOsobyDochod(idRodziny, stary.getId(), DateUtils.dzis());
        dochody.forEach(d -> d.setId(null));

        CDI.current().select(DodawanieWniosku.class).get().zapisz(DodawanieWniosku.ParametryZapisu.builder()
                .wniosek(wniosek).osobyNaWniosku(osoby).dochody(dochody)
                .orzeczeniaONiepelnosprawnosci(CDI.current().select(OrzeczenieNiepelnosprawnoscDAO.class).get().listaOrzeczenWniosku(stary.getId()))
                .symboleNiepelnosprawnosciWgOsob(new HashMap<>()).build());

        assertNotEquals(stary.getId(), wniosek.getId());
        Wniosek nowy = wniosekDAO.znajdzPoId(wniosek.getId());
        assertEquals(stary.getId(), nowy.getIdAktualizWniosku());
        assertEquals("2026", nowy.getOkresZasilkowy());
        assertEquals(stary.getNr(), nowy.getNr());
        assertEquals(2, CDI.current().select(WniosekOsobaDAO.class).get().listaOsobDlaWniosku(nowy.getId()).size());
    }
}
