/*
 * Provides the creditor-making helpers the other tests use, and tests the save, the PESEL
 * duplicate check, the edit and the options page. dodajWierzyciela logs in, builds a creditor with
 * a permanent address and one child, and saves both through WierzycielService, leaving the
 * generated id on the returned object. The page test opens the options bean with the creditor's id
 * and catches the parameters the address dialog is opened with. It then feeds those parameters to
 * a second page.
 */
package pl.ixranix.alimenty.wierzyciel;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ThreadLocalRandom;

import javax.enterprise.inject.spi.CDI;

import org.junit.jupiter.api.Test;
import org.mockito.Mockito;

import pl.ixranix.alimenty.Program;
import pl.ixranix.alimenty.StronaJsf;
import pl.ixranix.alimenty.action.osoba.OsobaWalidator;
import pl.ixranix.alimenty.dao.OsobaDAO;
import pl.ixranix.alimenty.edoreczenia.controller.WyszukiwanieAdresuOsobyController;
import pl.ixranix.alimenty.model.Adres;
import pl.ixranix.alimenty.model.Osoba;
import pl.ixranix.alimenty.model.enums.TypAdresu;
import pl.ixranix.alimenty.model.enums.TypOsoby;
import pl.ixranix.alimenty.wierzyciel.service.WierzycielService;

/** A creditor registered with the household; the PESEL duplicate check the form rests on. The creditor's edit. */
public class WierzycielTest {

    /** A creditor with an address and one family member, as the two steps of the form give them. */
    public static Osoba dodajWierzyciela(String nazwisko) throws Exception {
        // Logging in here lets callers use the helper without any setup of their own.
        Program.zaloguj("admin", "admin123");
        Osoba osoba = new Osoba();
        osoba.setImie("Anna");
        osoba.setNazwisko(nazwisko);
        // A random PESEL keeps each call's creditor apart from earlier ones in the store.
        osoba.setPesel(pesel());
        osoba.setDataUrodzenia(new Date(80, 4, 12));
        osoba.setObywatelstwo("500");
        // The file number is built from the PESEL, so it differs per creditor too.
        osoba.setNrKartoteki("W/" + osoba.getPesel());
        Adres adres = new Adres();
        adres.setTypAdresu(TypAdresu.POBYTU_STALEGO);
        adres.setMiejscowosc("Warszawa");
        adres.setKodPocztowy("00-001");
        adres.setNrDomu("5");
        adres.setPanstwo("500");
        osoba.setAdresPobytuStalego(adres);
        Osoba dziecko = new Osoba();
        dziecko.setImie("Jan");
        dziecko.setNazwisko(nazwisko);
        dziecko.setPesel(pesel());
        dziecko.setDataUrodzenia(new Date(115, 1, 3));
        // List.of is unmodifiable, so the service may only read the family list.
        CDI.current().select(WierzycielService.class).get().dodaj(osoba, List.of(dziecko), null);
        return osoba;
    }

    public static String pesel() {
        // The bounds give 11 digits, from 10,000,000,000 up to 99,999,999,998, because the upper
        // bound is exclusive.
        return String.valueOf(ThreadLocalRandom.current().nextLong(10_000_000_000L, 99_999_999_999L));
    }

    @Test
    void dodanyWierzycielMaAdresRodzineICzlonka() throws Exception {
        Osoba osoba = dodajWierzyciela("Kowalska");
        OsobaDAO osobaDAO = CDI.current().select(OsobaDAO.class).get();
        Osoba zapisana = osobaDAO.znajdzPoId(osoba.getId());
        assertEquals("Kowalska", zapisana.getNazwisko());
        assertEquals("Warszawa", zapisana.getAdresPobytuStalego().getMiejscowosc());
        assertEquals(TypOsoby.WIERZYCIEL, zapisana.getAktualnaOsobaRodzina().getTypOsoby());
        List<Osoba> rodzina = osobaDAO.listaCzlonkowRodziny(zapisana.getIdAktualnejRodziny());
        // Two members: the creditor and the child.
        assertEquals(2, rodzina.size());

        OsobaWalidator walidator = CDI.current().select(OsobaWalidator.class).get();
        Osoba nowa = new Osoba();
        nowa.setPesel(osoba.getPesel());
        // A new person carrying a stored creditor's PESEL counts as a duplicate.
        assertTrue(walidator.czyDuplikacjaPeselu(nowa, TypOsoby.WIERZYCIEL));
        // The stored creditor checked against its own record is not a duplicate.
        assertFalse(walidator.czyDuplikacjaPeselu(zapisana, TypOsoby.WIERZYCIEL));
    }

    @Test
    void edycjaZapisujeDaneIAdresANowaRodzinaZamykaStara() throws Exception {
        Osoba osoba = dodajWierzyciela("Nowak");
        OsobaDAO osobaDAO = CDI.current().select(OsobaDAO.class).get();
        Osoba edytowana = osobaDAO.znajdzPoId(osoba.getId());
        Integer staraRodzina = edytowana.getIdAktualnejRodziny();
        edytowana.setNazwisko("Nowak-Wiśniewska");
        edytowana.getAdresPobytuStalego().setMiejscowosc("Kraków");
        // With these flags the data and address are saved and the creditor is given a new current
        // family.
        CDI.current().select(WierzycielService.class).get().zaktualizuj(edytowana, false, true);

        Osoba zapisana = osobaDAO.znajdzPoId(osoba.getId());
        assertEquals("Nowak-Wiśniewska", zapisana.getNazwisko());
        assertEquals("Kraków", zapisana.getAdresPobytuStalego().getMiejscowosc());
        // The current family id has changed, and the old family now lists one member where it had
        // two.
        assertFalse(staraRodzina.equals(zapisana.getIdAktualnejRodziny()));
        assertEquals(1, osobaDAO.listaCzlonkowRodziny(staraRodzina).size());
    }

    /**
     * The creditor's options page, where adding a creditor lands, takes its creditor from ?osoba=
     * through the OmniFaces @Param, which looks the converter up by type; its e-Doręczenia
     * address search opens with page parameters the dialog converts back.
     */
    @Test
    @SuppressWarnings("unchecked")
    void stronaOpcjiBierzeWierzycielaZParametru() throws Exception {
        Osoba osoba = dodajWierzyciela("Opcyjna");
        // With the PESEL cleared, the page can find the creditor only by its id.
        Program.wartosc("UPDATE OSOBA SET PESEL = NULL WHERE ID = ? RETURNING ID", osoba.getId());
        Map<String, List<String>> parametry;
        try (StronaJsf strona = new StronaJsf("osoba", osoba.getId().toString())) {
            WierzycielOpcjeController opcje = StronaJsf.bean(WierzycielOpcjeController.class, o -> { });
            assertEquals("Opcyjna", opcje.getOsoba().getNazwisko());
            // "Adres do e-Doręczeń" opens the address search dialog with the creditor and its type.
            Mockito.when(strona.faces.getAttributes()).thenReturn(new HashMap<>());
            opcje.otworzDialogEDoreczeniaAdresy();
            parametry = (Map<String, List<String>>) strona.faces.getAttributes().get("dialog.params");
        }
        // The second page gets the parameters the dialog would receive, so the round trip must
        // convert back to the same creditor and type.
        try (StronaJsf dialog = new StronaJsf("osoba", parametry.get("osoba").get(0), "typOsoby", parametry.get("typOsoby").get(0))) {
            WyszukiwanieAdresuOsobyController wyszukiwanie = StronaJsf.bean(WyszukiwanieAdresuOsobyController.class, w -> { });
            assertEquals(osoba.getId(), wyszukiwanie.getOsoba().getId());
            assertEquals(TypOsoby.WIERZYCIEL, wyszukiwanie.getTypOsoby());
        }
    }
}
