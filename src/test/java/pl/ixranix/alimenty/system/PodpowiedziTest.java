/*
 * Exercises the AJAX lookups and form checks of the Stripes action behind the pages. Each call
 * builds the action for one event with its request parameters, runs the returned resolution into a
 * mock response and inspects the text, which is JSON for the lookups. Records go in first, through
 * mappers, a DAO or plain SQL, so every lookup has a known match.
 */
package pl.ixranix.alimenty.system;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static pl.ixranix.alimenty.Program.wstaw;

import java.sql.Date;
import java.util.Map;

import javax.enterprise.inject.spi.CDI;

import net.sourceforge.stripes.action.Resolution;
import net.sourceforge.stripes.mock.MockHttpServletResponse;

import org.junit.jupiter.api.Test;

import pl.ixranix.alimenty.Program;
import pl.ixranix.alimenty.action.slowo.SlowaAction;
import pl.ixranix.alimenty.dao.OsobaDAO;
import pl.ixranix.alimenty.mapper.OsobaRodzinaMapper;
import pl.ixranix.alimenty.mapper.PracownikMapper;
import pl.ixranix.alimenty.mapper.WzorzecDecyzjiMapper;
import pl.ixranix.alimenty.model.Osoba;
import pl.ixranix.alimenty.model.OsobaRodzina;
import pl.ixranix.alimenty.model.Pracownik;
import pl.ixranix.alimenty.model.WzorzecDecyzji;
import pl.ixranix.alimenty.model.enums.TypOsoby;
import pl.ixranix.alimenty.utils.AjaxUtilsAction;

/** The pages' lookups: employees, debtors, persons and bailiffs by the typed start of a name, a dictionary's words. */
class PodpowiedziTest {

    @Test
    void podpowiedziZwracajaPasujaceRekordyJakoJson() throws Exception {
        Program.zaloguj("admin", "admin123");
        // 'Podpowiadany' has 12 letters and the suffix is below 100000, so the surname is unique
        // per run and at least 13 characters long. The first 11 characters used below are
        // therefore only its start.
        String nazwisko = "Podpowiadany" + System.nanoTime() % 100000;
        Pracownik pracownik = new Pracownik();
        pracownik.setLogin("q" + System.nanoTime() % 1000000000);
        pracownik.setImie("Adam");
        pracownik.setNazwisko(nazwisko);
        pracownik.setCzyPracuje(true);
        pracownik.setIdGrupy(1);
        CDI.current().select(PracownikMapper.class).get().wstaw(pracownik);

        // Eleven characters give 'Podpowiadan', a typed start shorter than the surname, so the
        // match is by prefix. The 'Nikt' query below is one the surname does not start with.
        String pracownicy = tresc(Akcje.akcja(AjaxUtilsAction.class, "podpowiedzPracownikaPoNazwiskuIImieniu", Map.of("q", nazwisko.substring(0, 11)))
                .podpowiedzPracownikaPoNazwiskuIImieniu());
        assertTrue(pracownicy.contains(nazwisko), pracownicy);
        assertFalse(tresc(Akcje.akcja(AjaxUtilsAction.class, "podpowiedzPracownikaPoNazwiskuIImieniu", Map.of("q", "Nikt" + nazwisko))
                .podpowiedzPracownikaPoNazwiskuIImieniu()).contains(nazwisko));
        assertTrue(tresc(Akcje.akcja(AjaxUtilsAction.class, "podpowiedzKomornikaPoNazwie", Map.of("q", "x"))
                .podpowiedzKomornikaPoNazwie()).startsWith("["));

        // A debtor (the head of a debtor's family) is offered as a debtor and as a person.
        Osoba dluznik = new Osoba();
        dluznik.setNazwisko(nazwisko);
        dluznik.setImie("Jan");
        CDI.current().select(OsobaDAO.class).get().wstaw(dluznik);
        OsobaRodzina rodzina = new OsobaRodzina();
        // The family link needs the id that the insert just filled in on the person, so the person
        // is stored first.
        rodzina.setIdOsoby(dluznik.getId());
        rodzina.setTypOsoby(TypOsoby.DLUZNIK_GLOWA);
        CDI.current().select(OsobaRodzinaMapper.class).get().wstaw(rodzina);
        // The debtor lookup takes its text in the 'nazwiskoImie' parameter, here the surname
        // followed by the first letter of the first name.
        assertTrue(tresc(Akcje.akcja(AjaxUtilsAction.class, "podpowiedzDluznikaPoNazwiskuIImieniu", Map.of("nazwiskoImie", nazwisko + " J"))
                .podpowiedzDluznikaPoNazwiskuIImieniu()).contains(nazwisko));
        assertTrue(tresc(Akcje.akcja(AjaxUtilsAction.class, "podpowiedzOsobePoNazwiskuIImieniu", Map.of("q", nazwisko))
                .podpowiedzOsobePoNazwiskuIImieniu()).contains(nazwisko));

        // The decision form fills its texts from the chosen pattern; no pattern gives empty texts.
        WzorzecDecyzji wzorzec = new WzorzecDecyzji();
        wzorzec.setNazwa("Umorzenie " + nazwisko);
        wzorzec.setPodstawaPrawna("art. 30 ust. 1 " + nazwisko);
        CDI.current().select(WzorzecDecyzjiMapper.class).get().wstaw(wzorzec);
        assertTrue(tresc(Akcje.akcja(AjaxUtilsAction.class, "pobierzWzorzecDecyzji", Map.of("idWzorca", String.valueOf(wzorzec.getId())))
                .pobierzWzorzecDecyzji()).contains("art. 30 ust. 1 " + nazwisko));
        assertTrue(tresc(Akcje.akcja(AjaxUtilsAction.class, "pobierzWzorzecDecyzji", Map.of("idWzorca", ""))
                .pobierzWzorzecDecyzji()).contains("\"podstawaPrawna\":\"\""));

        // The application form warns when the creditor already has an application of that date.
        Map<String, String> wniosek = Map.of("idWierzyciela", String.valueOf(dluznik.getId()), "data", "2026-02-03", "okresSwiadczeniowy", "");
        assertEquals("", tresc(Akcje.akcja(AjaxUtilsAction.class, "sprawdzCzySaWnioski", wniosek).sprawdzCzySaWnioski()));
        // The row is written with plain SQL using the same creditor id and date as the request
        // parameters. Because of that, the second, identical check answers with a warning where
        // the first wrote nothing.
        wstaw("insert into wniosek (id, id_wierzyciela, data_wniosku) values (next value for seq_wniosek, ?, ?)",
                dluznik.getId(), Date.valueOf("2026-02-03"));
        assertTrue(tresc(Akcje.akcja(AjaxUtilsAction.class, "sprawdzCzySaWnioski", wniosek).sprawdzCzySaWnioski()).startsWith("Uwaga"));

        SlowaAction slowa = Akcje.akcja(SlowaAction.class, "slowa");
        slowa.setNazwaSlownika("KOD_SPOSOBU_WYPLATY");
        // The dictionary action serves the words of the dictionary named in nazwaSlownika, and
        // this one must include 'przekaz pocztowy'.
        assertTrue(tresc(slowa.slowa()).contains("przekaz pocztowy"));
    }

    /**
     * Runs a Stripes resolution against a mock request for /AjaxUtils.action and returns what was
     * written to the mock response as text.
     */
    private static String tresc(Resolution odpowiedz) throws Exception {
        MockHttpServletResponse wynik = new MockHttpServletResponse();
        odpowiedz.execute(Program.zadanie("/AjaxUtils.action"), wynik);
        return wynik.getOutputString();
    }
}
