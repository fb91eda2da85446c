/*
 * Covers reminders to a debtor of a refund decision, from the JSF form to the printouts. A stored
 * refund decision supplies the amounts for a reminder that is saved, listed and edited on the JSF
 * controllers. A second reminder is posted through the Stripes form with Przebieg, and the
 * register and the serial print, both for the same date, must find them. Each StronaJsf block
 * scopes the JSF context whose messages are read and cleared between steps. A separate test calls
 * the title-positions service with no period split.
 */
package pl.ixranix.alimenty.dluznik;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.time.LocalDate;
import java.util.List;

import javax.enterprise.inject.spi.CDI;

import net.sourceforge.stripes.action.ForwardResolution;
import net.sourceforge.stripes.action.RedirectResolution;
import net.sourceforge.stripes.mock.MockHttpServletRequest;

import org.junit.jupiter.api.Test;

import pl.ixranix.alimenty.Program;
import pl.ixranix.alimenty.Przebieg;
import pl.ixranix.alimenty.StronaJsf;
import pl.ixranix.alimenty.action.windykacja.UpomnienieAction;
import pl.ixranix.alimenty.action.windykacja.WydrukUpomnieniaAction;
import pl.ixranix.alimenty.dao.DecyzjaWsDluznikaDAO;
import pl.ixranix.alimenty.dao.OsobaDAO;
import pl.ixranix.alimenty.dluznik.windykacja.ListaUpomnienDluznikaController;
import pl.ixranix.alimenty.dluznik.windykacja.UpomnienieDluznikaController;
import pl.ixranix.alimenty.model.DecyzjaWsDluznika;
import pl.ixranix.alimenty.model.Osoba;
import pl.ixranix.alimenty.model.Upomnienie;
import pl.ixranix.alimenty.model.enums.RodzajDecyzjiWsDluznika;
import pl.ixranix.alimenty.model.enums.StatusDecyzji;
import pl.ixranix.alimenty.utils.DateUtils;

/** Reminders to a debtor of a refund decision. */
class UpomnienieTest {

    /**
     * Fills, saves, lists and edits a reminder on JSF, posts another through Stripes, then prints
     * them singly, in the register and serially.
     */
    @Test
    void upomnienieZKwotamiZDecyzjiDostajeNumerISieDrukujeZSzablonu() throws Exception {
        Program.zaloguj("admin", "admin123");
        // The debtor is reloaded through OsobaDAO before it is handed to the controllers; its
        // surname appears in the printed text.
        Osoba dluznik = CDI.current().select(OsobaDAO.class).get().znajdzPoId(DaneTestowe.dluznik("Upomnienie").getId());
        DecyzjaWsDluznika decyzja = new DecyzjaWsDluznika();
        decyzja.setIdDluznika(dluznik.getId());
        decyzja.setRodzajDecyzji(RodzajDecyzjiWsDluznika.DECYZJA_O_ZWROCIE);
        decyzja.setStatus(StatusDecyzji.ZATWIERDZONA);
        decyzja.setUrzedNr("DZ/1/2024");
        decyzja.setDataPodjecia(DateUtils.asDate(LocalDate.of(2024, 3, 1)));
        decyzja.setKwotaZwrotu(1200.0);
        // podpowiedzKwotyZDecyzji below copies the 1200.0 into the reminder's amount; the interest
        // is set on the decision too.
        decyzja.setKwotaOdsetek(35.5);
        CDI.current().select(DecyzjaWsDluznikaDAO.class).get().wstaw(decyzja);
        // Template type 8 renders "<p>Upomnienie U/… dla Surname: 1200,00</p>", the amount written
        // with a decimal comma.
        int idSzablonu = Program.wstaw("insert into szablon_wydruku (nazwa, tresc, typ_wzorca) values (?, ?, 8)", "Upomnienie",
                "<p>Upomnienie ${upomnienie.numer} dla ${dluznik.nazwisko}: ${upomnienie.kwota}</p>");

        Upomnienie upomnienie;
        try (StronaJsf strona = new StronaJsf()) {
            UpomnienieDluznikaController formularz = StronaJsf.bean(UpomnienieDluznikaController.class, u -> u.setOsoba(dluznik));
            // The controller offers exactly this debtor's one refund decision.
            assertEquals(List.of(decyzja.getId()), formularz.getDecyzjeOZwrocie().stream().map(DecyzjaWsDluznika::getId).toList());
            upomnienie = formularz.getUpomnienie();
            upomnienie.setIdDecyzjiWsDluznika(decyzja.getId());
            upomnienie.setIdSzablonuWydruku(idSzablonu);
            upomnienie.setData(LocalDate.of(2024, 4, 2));
            formularz.podpowiedzKwotyZDecyzji();
            assertEquals(1200.0, upomnienie.getKwota(), 0.001);
            upomnienie.setKwotaOd(DateUtils.asDate(LocalDate.of(2024, 1, 1)));
            // A start date for the amount with no end date makes zapisz return null and post
            // "Proszę podać okres do". After the messages are cleared and the start date is
            // removed, the save goes through.
            assertNull(formularz.zapisz());
            assertEquals(List.of("Proszę podać okres do"), strona.komunikaty());
            strona.wyczysc();
            upomnienie.setKwotaOd(null);
            assertTrue(formularz.zapisz().startsWith("/jsf/dluznik/windykacja/listaUpomnien.xhtml"));
            // The save gives the reminder a number starting with "U/".
            assertTrue(upomnienie.getNumer().startsWith("U/"), upomnienie.getNumer());

            ListaUpomnienDluznikaController lista = StronaJsf.bean(ListaUpomnienDluznikaController.class, l -> l.setOsoba(dluznik));
            assertEquals(1, lista.getUpomnienia().size());

            // Edited on its page (loaded by the mapper), the reminder's total follows the new cost.
            strona.wyczysc();
            Upomnienie zapisane = lista.getUpomnienia().get(0);
            // The edit uses the copy read from the list, not the form's object.
            UpomnienieDluznikaController edycja = StronaJsf.bean(UpomnienieDluznikaController.class, u -> u.setUpomnienie(zapisane));
            edycja.getUpomnienie().setKoszt(25.0);
            assertTrue(edycja.zapisz().startsWith("/jsf/dluznik/windykacja/listaUpomnien.xhtml"), strona.komunikaty().toString());
            // razem, read straight from the table, must equal 1200 plus the interest the first
            // save stored plus the new cost of 25.
            assertEquals(1200.0 + upomnienie.getOdsetki() + 25.0,
                    ((Number) Program.wartosc("select razem from upomnienie where id = ?", upomnienie.getId())).doubleValue(), 0.001);
        }

        // The reminder on the Stripes form: the typed date is bound, so this reminder reaches the register too.
        Przebieg<UpomnienieAction> zeStripes = new Przebieg<>(UpomnienieAction.class, "/Upomnienie.action")
                .pole("upomnienie.idDluznika", dluznik.getId()).pole("upomnienie.numer", "$auto").pole("upomnienie.idDecyzjiWsDluznika", decyzja.getId())
                .pole("upomnienie.kwota", "1200").pole("upomnienie.koszt", "16").pole("upomnienie.idSzablonuWydruku", idSzablonu)
                .pole("upomnienie.data", "2024-04-02");
        // wyslij posts the fields for event zapisz and names the form page to return to; bledy
        // supplies the message if no redirect comes back.
        assertInstanceOf(RedirectResolution.class, zeStripes.wyslij("zapisz", "/jsp/upomnienie/dodawanieEdycja.jsp"), zeStripes::bledy);
        Integer idZeStripes = zeStripes.akcja.getUpomnienie().getId();

        MockHttpServletRequest zadanie = Program.zadanie("/WydrukUpomnienia.action");
        WydrukUpomnieniaAction wydruk = Program.akcja(new WydrukUpomnieniaAction(), zadanie);
        wydruk.setUpomnienie(upomnienie);
        // The single print forwards to wydruk.jsp; the text it puts in the request attribute
        // "wydruk" is checked after the serial print.
        assertEquals("/jsp/upomnienie/wydruk.jsp", ((ForwardResolution) wydruk.drukuj()).getPath());
        // The serial print and the register find the reminder by its date
        try (StronaJsf strona = new StronaJsf()) {
            pl.ixranix.alimenty.dluznik.windykacja.EwidencjaUpomnienDluznikaController ewidencja =
                    StronaJsf.bean(pl.ixranix.alimenty.dluznik.windykacja.EwidencjaUpomnienDluznikaController.class, e -> { });
            ewidencja.drukuj();
            // Printing the register with no dates is refused with this message. The dates are then
            // set to 2024-04-02, the date of both reminders.
            assertEquals(List.of("Data od upomnienia lub data zwrotki  jest wymagana"), strona.komunikaty());
            strona.wyczysc();
            ewidencja.setDataOd(LocalDate.of(2024, 4, 2));
            ewidencja.setDataDo(LocalDate.of(2024, 4, 2));
            ewidencja.drukuj();
            assertTrue(((List<?>) strona.sesja().get("upomnienia")).stream().anyMatch(u -> ((Upomnienie) u).getId().equals(upomnienie.getId())));
            // The session list "upomnienia" must hold both the JSF reminder and the Stripes one.
            assertTrue(((List<?>) strona.sesja().get("upomnienia")).stream().anyMatch(u -> ((Upomnienie) u).getId().equals(idZeStripes)));

            pl.ixranix.alimenty.dluznik.windykacja.WydrukSeryjnyUpomnienDluznikaController seryjny =
                    StronaJsf.bean(pl.ixranix.alimenty.dluznik.windykacja.WydrukSeryjnyUpomnienDluznikaController.class, w -> { });
            seryjny.setDataOd(LocalDate.of(2024, 4, 2));
            seryjny.setDataDo(LocalDate.of(2024, 4, 2));
            seryjny.drukuj();
            // The serial print's session list "wydruk" must contain the rendered template for the
            // first reminder.
            assertTrue(((List<?>) strona.sesja().get("wydruk")).contains("<p>Upomnienie " + upomnienie.getNumer() + " dla " + dluznik.getNazwisko() + ": 1200,00</p>"),
                    strona.komunikaty().toString());
        }
        assertEquals("<p>Upomnienie " + upomnienie.getNumer() + " dla " + dluznik.getNazwisko() + ": 1200,00</p>",
                zadanie.getAttribute("wydruk"));
    }

    /** Debt not split by periods and no period given: the positions of the title are all the paid benefits. */
    @Test
    void pozycjeTytuluBezPodzialuNaOkresyIBezOkresu() throws Exception {
        Program.zaloguj("admin", "admin123");
        Osoba dluznik = DaneTestowe.dluznik("BezOkresu");
        int idWierzyciela = DaneTestowe.wierzyciel(dluznik);
        DaneTestowe.wyplata(dluznik, idWierzyciela, LocalDate.of(2024, 1, 10), "500.00");
        java.util.Date naDzien = DateUtils.asDate(LocalDate.of(2024, 6, 30));
        List<pl.ixranix.alimenty.utils.windykacja.PomocnikTytuluUpomnienia> pozycje = CDI.current().select(pl.ixranix.alimenty.service.PozycjeTytuluUpomnienia.class).get()
                .pobierzKwotyZadluzeniaDoTytuluUpomnienia(idWierzyciela, dluznik.getId(), null, naDzien, null, naDzien);
        assertEquals(1, pozycje.size());
        assertEquals(500.0, pozycje.get(0).getKwota(), 0.001);
    }
}
