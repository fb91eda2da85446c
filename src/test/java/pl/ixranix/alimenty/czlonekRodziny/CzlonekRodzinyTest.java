/*
 * Tests the members of a creditor's household. The creditor comes from
 * WierzycielTest.dodajWierzyciela, and listaCzlonkowRodziny lists the members of the creditor's
 * current family as of today. One test adds, removes and restores a member through
 * CzlonekRodzinyService. The other opens the JSF member form inside StronaJsf, sets address fields
 * through the EL expressions the xhtml page binds, saves, and reads the address back.
 */
package pl.ixranix.alimenty.czlonekRodziny;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.time.LocalDate;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import javax.el.StandardELContext;
import javax.enterprise.inject.spi.CDI;

import org.junit.jupiter.api.Test;

import pl.ixranix.alimenty.StronaJsf;
import pl.ixranix.alimenty.StronaXhtml;
import pl.ixranix.alimenty.czlonekRodziny.service.CzlonekRodzinyService;
import pl.ixranix.alimenty.dao.OsobaDAO;
import pl.ixranix.alimenty.mapper.OsobaRodzinaMapper;
import pl.ixranix.alimenty.model.Osoba;
import pl.ixranix.alimenty.model.OsobaRodzina;
import pl.ixranix.alimenty.wierzyciel.WierzycielTest;

/** A member added to the creditor's household, taken out of it and restored. */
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
        // The deprecated constructor counts years from 1900 and months from zero, so 118, 3, 1 is
        // 1 April 2018.
        czlonek.setDataUrodzenia(new Date(118, 3, 1));
        czlonek.getAdresPobytuStalego().setMiejscowosc("Łódź");
        czlonek.getAdresPobytuStalego().setNrDomu("7");
        service.dodaj(czlonek, idRodziny);
        // The creditor's child from the registration and the new member; the creditor is listed apart.
        assertEquals(List.of("Ewa", "Jan"), imiona(osobaDAO.listaCzlonkowRodziny(idRodziny, LocalDate.now())));
        assertEquals("Łódź", osobaDAO.znajdzPoId(czlonek.getId()).getAdresPobytuStalego().getMiejscowosc());

        // The member is reloaded by id before removal, so the service gets the stored person.
        service.usunZeSkladuRodziny(osobaDAO.znajdzPoId(czlonek.getId()));
        assertEquals(List.of("Jan"), imiona(osobaDAO.listaCzlonkowRodziny(idRodziny, LocalDate.now())));

        OsobaRodzinaMapper mapper = CDI.current().select(OsobaRodzinaMapper.class).get();
        // The removed member's history entry in the family is looked up, and restoring takes that
        // entry with the family id.
        OsobaRodzina wpis = mapper.sprawdzWpisWHistorii(idRodziny, czlonek.getId());
        service.przywrocDoSkladuRodziny(wpis, idRodziny);
        // Checks only that Ewa is back, not the full list.
        assertTrue(imiona(osobaDAO.listaCzlonkowRodziny(idRodziny, LocalDate.now())).contains("Ewa"));
    }

    /**
     * The JSF member form ("Edycja" on the members list) of a child the creditor's registration saved
     * without an address: the page's address fields take the values and the save stores the address.
     */
    @Test
    void edycjaCzlonkaBezAdresuZapisujeAdres() throws Exception {
        Osoba wierzyciel = WierzycielTest.dodajWierzyciela("Bezadresowa");
        OsobaDAO osobaDAO = CDI.current().select(OsobaDAO.class).get();
        // The registration leaves the creditor's child as the first listed member, and that child
        // has no address.
        Osoba dziecko = osobaDAO.listaCzlonkowRodziny(osobaDAO.znajdzPoId(wierzyciel.getId()).getIdAktualnejRodziny(), LocalDate.now()).get(0);
        // The page is opened with the creditor's and the member's ids as parameters.
        // try-with-resources closes the page before the database is checked.
        try (StronaJsf strona = new StronaJsf("osoba", wierzyciel.getId().toString(), "czlonek", dziecko.getId().toString())) {
            CzlonekRodzinyController formularz = StronaJsf.bean(CzlonekRodzinyController.class, k -> { });
            StandardELContext el = strona.el("czlonekRodzinyController", formularz);
            StronaXhtml xhtml = new StronaXhtml("jsf/czlonekRodziny/czlonekRodziny.xhtml");
            // For each field, the value expression is read from the page's inputText with that id
            // and set through EL, so the test follows whatever binding the page declares.
            for (String[] pole : new String[][] {{"miejscowosc", "Radom"}, {"nrDomu", "12"}}) {
                String wyrazenie = xhtml.element("inputText", "id", pole[0]).getAttribute("value");
                StronaJsf.WYRAZENIA.createValueExpression(el, wyrazenie, Object.class).setValue(el, pole[1]);
            }
            // A successful save returns an outcome starting with the members list page and leaves
            // the message "Członek rodziny został zapisany".
            assertTrue(formularz.zapisz().startsWith("/jsf/wierzyciel/czlonkowie/listaCzlonkowWierzyciela.xhtml"));
            assertEquals("Członek rodziny został zapisany", strona.komunikat());
        }
        assertEquals("Radom", osobaDAO.znajdzPoId(dziecko.getId()).getAdresPobytuStalego().getMiejscowosc());
    }

    /**
     * Names of the given people in alphabetical order.
     */
    private static List<String> imiona(List<Osoba> osoby) {
        return osoby.stream().map(Osoba::getImie).sorted().collect(Collectors.toList());
    }
}
