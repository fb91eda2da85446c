/*
 * Covers the search for titles to limit and the printout of a limitation. A decision links a
 * debtor and a creditor, and a title for that decision is bound from the fields the TW-1 form
 * posts, then stored through TytulWykonawczyDAO. Two repayments to that creditor are recorded, one
 * before and one after the title's issue date, and a template is stored. The search must list the
 * title with only the later repayment, and printing that pair must fill the template.
 */
package pl.ixranix.alimenty.windykacja;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Date;
import java.util.List;
import java.util.Map;

import net.sourceforge.stripes.action.ForwardResolution;

import org.junit.jupiter.api.Test;

import javax.enterprise.inject.spi.CDI;

import net.sourceforge.stripes.controller.StripesFilter;
import net.sourceforge.stripes.controller.StripesRequestWrapper;
import net.sourceforge.stripes.mock.MockHttpServletRequest;

import pl.ixranix.alimenty.Program;
import pl.ixranix.alimenty.StronaJsp;
import pl.ixranix.alimenty.action.windykacja.TytulWykonawczyJednopozycyjnyAction;
import pl.ixranix.alimenty.dao.TytulWykonawczyDAO;
import pl.ixranix.alimenty.action.windykacja.OgraniczenieTytuluAction;
import pl.ixranix.alimenty.naleznosci.Dane;
import pl.ixranix.alimenty.utils.DateUtils;

/** Titles whose debtor repaid a creditor of their decision after they were issued, and the limitation printed. */
class OgraniczenieTytuluTest {

    @Test
    void tytulZeZwrotemPoWystawieniu() throws Exception {
        int dluznik = Dane.osoba("Dluznik");
        int wierzyciel = Dane.osoba("Wierzyciel");
        // The decision id is the current maximum plus 1000 and is inserted explicitly; on an empty
        // table coalesce makes it 1000.
        int decyzja = ((Number) Program.wartosc("select coalesce(max(id), 0) + 1000 from decyzja_ws_dluznika")).intValue();
        Program.wstaw("insert into decyzja_ws_dluznika (id, id_dluznika, id_wierzyciela, data_podjecia) values (?, ?, ?, '2024-01-10')",
                decyzja, dluznik, wierzyciel);
        Program.wstaw("insert into decyzja_ws_dluznika_uprawniony (id_decyzji, wierzyciel_id) values (?, ?)", decyzja, wierzyciel);
        // The title as its TW-1 / TW-4 form posts it: the debtor's decision is one of the form's fields.
        Map<String, String> formularz = Map.of("tytulWykonawczy.idDluznika", String.valueOf(dluznik), "tytulWykonawczy.idDecyzjiWsDluznika", String.valueOf(decyzja),
                "tytulWykonawczy.nrTytulu", "OG/" + dluznik, "tytulWykonawczy.dataWystawienia", "2024-02-01", "tytulWykonawczy.typ", "JEDNOPOZYCYJNY_GLOWNA_ODSETKI");
        // The form's keys are checked against the field names on the TW-1 edit page, so the
        // binding below uses names that page posts; the TW-4 page is checked only for the decision
        // field.
        assertTrue(StronaJsp.pola("/jsp/tytulWykonawczy/tytulWykonawczy1Edycja.jsp").containsAll(formularz.keySet()));
        assertTrue(StronaJsp.pola("/jsp/tytulWykonawczy/tytulWykonawczy4Edycja.jsp").contains("tytulWykonawczy.idDecyzjiWsDluznika"));
        MockHttpServletRequest zadanie = Program.zadanie("/TytulWykonawczyJednopozycyjny.action");
        formularz.forEach((pole, wartosc) -> zadanie.getParameterMap().put(pole, new String[] {wartosc}));
        // The wrapper's locale comes from the configured LocalePicker, as the Stripes filter would
        // set it, because the binder converts the posted date using the request locale.
        TytulWykonawczyJednopozycyjnyAction tw1 = Program.akcja(new TytulWykonawczyJednopozycyjnyAction(), new StripesRequestWrapper(zadanie) {
            {
                setLocale(StripesFilter.getConfiguration().getLocalePicker().pickLocale(zadanie));
            }
        });
        // bind returns its validation errors, so an empty result means the date and the enum type
        // name converted.
        assertTrue(StripesFilter.getConfiguration().getActionBeanPropertyBinder().bind(tw1, tw1.getContext(), false).isEmpty());
        // The benefit period is not posted by the form, so it is set directly before the insert.
        tw1.getTytulWykonawczy().setOkresSwiadczeniowy(pl.ixranix.alimenty.model.enums.OkresSwiadczeniowy.O_2023_2024);
        int tytul = CDI.current().select(TytulWykonawczyDAO.class).get().wstaw(tw1.getTytulWykonawczy());
        // This repayment falls before the title's issue date and the next one after it; only the
        // later one should count toward limiting the title.
        Program.wstaw("insert into dluznik_zwrot (id_dluznika, id_wierzyciela, data_wplaty, kwota) values (?, ?, '2024-01-15', 10)", dluznik, wierzyciel);
        int zwrot = Program.wstaw("insert into dluznik_zwrot (id_dluznika, id_wierzyciela, data_wplaty, kwota) values (?, ?, '2024-03-05', 75)", dluznik, wierzyciel);
        int szablon = Program.wstaw("insert into szablon_wydruku (nazwa, tresc, typ_wzorca) values ('Ograniczenie', ?, 10)",
                "Ograniczenie tytułu ${tytul.nrTytulu} o ${zwrot.kwota}");

        OgraniczenieTytuluAction wyszukaj = Dane.akcja(OgraniczenieTytuluAction.class, "/windykacja/OgraniczenieTytulu.action");
        wyszukaj.before();
        assertEquals("/jsp/ograniczenieTytulu/wyszukaj.jsp", ((ForwardResolution) wyszukaj.doFormatki()).getPath());
        wyszukaj.setDataTytuluOd(DateUtils.parse("2024-02-01"));
        // The title-date range is just the issue date, and the repayment range ends now, so the
        // later repayment falls inside it.
        wyszukaj.setDataTytuluDo(DateUtils.parse("2024-02-01"));
        wyszukaj.setDataZwrotuDo(new Date());
        wyszukaj.setNazwiskoDluznika("Dluznik");
        wyszukaj.setIdSzablonu(szablon);
        assertEquals("/jsp/ograniczenieTytulu/wynik.jsp", ((ForwardResolution) wyszukaj.listaOgraniczen()).getPath());
        List<Map<String, Object>> wynik = (List<Map<String, Object>>) wyszukaj.getContext().getRequest().getSession().getAttribute("wynik");
        // Rows are maps keyed by upper-case column names; the title is picked by its ID, because
        // other titles with the same surname may also match.
        Map<String, Object> znaleziony = wynik.stream().filter(t -> ((Number) t.get("ID")).intValue() == tytul).findFirst().get();
        List<?> zwroty = (List<?>) znaleziony.get("listaZwrotow");
        assertEquals(1, zwroty.size());
        assertEquals(zwrot, ((Number) ((Map<?, ?>) zwroty.get(0)).get("ID")).intValue());

        OgraniczenieTytuluAction wydruk = Dane.akcja(OgraniczenieTytuluAction.class, "/windykacja/OgraniczenieTytulu.action");
        wydruk.setIdTytulu(tytul);
        wydruk.setIdZwrotu(zwrot);
        wydruk.setIdSzablonu(szablon);
        assertEquals("/jsp/upomnienie/wydruk.jsp", ((ForwardResolution) wydruk.wydruk()).getPath());
        String tekst = (String) wydruk.getContext().getRequest().getSession().getAttribute("wydruk");
        // The template placeholders ${tytul.nrTytulu} and ${zwrot.kwota} become OG/<debtor id> and
        // 75; the full text is passed as the failure message.
        assertTrue(tekst.contains("Ograniczenie tytułu OG/" + dluznik + " o 75"), tekst);
    }
}
