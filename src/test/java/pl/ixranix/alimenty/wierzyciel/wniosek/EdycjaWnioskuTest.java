package pl.ixranix.alimenty.wierzyciel.wniosek;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.enterprise.inject.spi.CDI;

import org.junit.jupiter.api.Test;

import pl.ixranix.alimenty.dao.WniosekDAO;
import pl.ixranix.alimenty.dao.WniosekDochodDAO;
import pl.ixranix.alimenty.dao.WniosekOsobaDAO;
import pl.ixranix.alimenty.dao.ZaswiadczenieDochodoweDAO;
import pl.ixranix.alimenty.model.Wniosek;
import pl.ixranix.alimenty.model.ZaswiadczenieDochodowe;
import pl.ixranix.alimenty.model.enums.StatusWniosku;

/** J020: an edited application keeps its people, replaces its income and records who changed its status. */
class EdycjaWnioskuTest {

    @Test
    void edycjaPrzeliczaDochodIZapisujeZmianeStatusu() throws Exception {
        Wniosek dodany = DodawanieWnioskuTest.dodajWniosek();
        WniosekDAO wniosekDAO = CDI.current().select(WniosekDAO.class).get();
        Wniosek wniosek = wniosekDAO.znajdzPoId(dodany.getId());
        List<ZaswiadczenieDochodowe> dochody = CDI.current().select(ZaswiadczenieDochodoweDAO.class).get().listaZaswiadczenWniosku(wniosek.getId());
        dochody.get(0).setKwotaZasOgolne(new BigDecimal("36000"));
        wniosek.setStatus(StatusWniosku.ZAREJESTROWANY.getValue());

        CDI.current().select(EdycjaWniosku.class).get().zapisz(wniosek, dochody,
                CDI.current().select(WniosekOsobaDAO.class).get().listaOsobDlaWniosku(wniosek.getId()),
                null, null, new ArrayList<>(), new HashMap<>(), null);

        Wniosek zapisany = wniosekDAO.znajdzPoId(wniosek.getId());
        assertEquals(StatusWniosku.ZAREJESTROWANY.getValue(), zapisany.getStatus());
        assertNotNull(zapisany.getKtoZmienilStatus());
        BigDecimal dochodNaOsobe = CDI.current().select(WniosekDochodDAO.class).get().znajdzPoIdWniosku(wniosek.getId()).get(0).getDochod();
        assertEquals(0, new BigDecimal("1500.00").compareTo(dochodNaOsobe), dochodNaOsobe.toString());
    }
}
