package pl.ixranix.alimenty.czlonekRodziny;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.time.LocalDate;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import javax.enterprise.inject.spi.CDI;

import org.junit.jupiter.api.Test;

import pl.ixranix.alimenty.czlonekRodziny.service.CzlonekRodzinyService;
import pl.ixranix.alimenty.dao.OsobaDAO;
import pl.ixranix.alimenty.mapper.OsobaRodzinaMapper;
import pl.ixranix.alimenty.model.Osoba;
import pl.ixranix.alimenty.model.OsobaRodzina;
import pl.ixranix.alimenty.wierzyciel.WierzycielTest;

/** J010: a member added to the creditor's household, taken out of it and restored. */
class CzlonekRodzinyTest {

    @Test
    void czlonekDodanyUsunietyZeSkladuIPrzywrocony() throws Exception {
        Integer idWierzyciela = WierzycielTest.dodajWierzyciela("Rodzinna").getId();
        OsobaDAO osobaDAO = CDI.current().select(OsobaDAO.class).get();
        Osoba wierzyciel = osobaDAO.znajdzPoId(idWierzyciela);
        Integer idRodziny = wierzyciel.getIdAktualnejRodziny();
        CzlonekRodzinyService service = CDI.current().select(CzlonekRodzinyService.class).get();

        Osoba czlonek = new Osoba();
        czlonek.setImie("Ewa");
        czlonek.setNazwisko("Rodzinna");
        czlonek.setDataUrodzenia(new Date(118, 3, 1));
        czlonek.getAdresPobytuStalego().setMiejscowosc("Łódź");
        czlonek.getAdresPobytuStalego().setNrDomu("7");
        service.dodaj(czlonek, idRodziny);
        // The creditor's child from the registration and the new member; the creditor is listed apart.
        assertEquals(List.of("Ewa", "Jan"), imiona(osobaDAO.listaCzlonkowRodziny(idRodziny, LocalDate.now())));
        assertEquals("Łódź", osobaDAO.znajdzPoId(czlonek.getId()).getAdresPobytuStalego().getMiejscowosc());

        service.usunZeSkladuRodziny(osobaDAO.znajdzPoId(czlonek.getId()));
        assertEquals(List.of("Jan"), imiona(osobaDAO.listaCzlonkowRodziny(idRodziny, LocalDate.now())));

        OsobaRodzinaMapper mapper = CDI.current().select(OsobaRodzinaMapper.class).get();
        OsobaRodzina wpis = mapper.sprawdzWpisWHistorii(idRodziny, czlonek.getId());
        service.przywrocDoSkladuRodziny(wpis, idRodziny);
        assertTrue(imiona(osobaDAO.listaCzlonkowRodziny(idRodziny, LocalDate.now())).contains("Ewa"));
    }

    private static List<String> imiona(List<Osoba> osoby) {
        return osoby.stream().map(Osoba::getImie).sorted().collect(Collectors.toList());
    }
}
