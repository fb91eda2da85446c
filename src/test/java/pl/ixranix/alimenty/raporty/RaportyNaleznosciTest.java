/*
 * Checks five reports on receivables from creditors. There are one 900.00 decision dated
 * 1979-02-01, one 100.00 instalment deducted through a list item realised on 1979-03-10, and one
 * 250.00 instalment paid on 1979-04-03. Each action has its fields set directly, runs
 * wykonajRaport, and has its session attribute wynik read through the wynik helper. The naglowki
 * helper evaluates the table fragment's header expressions with EL, which checks the column labels
 * each row would get on the result page.
 */
package pl.ixranix.alimenty.raporty;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;
import java.util.LinkedHashMap;
import java.util.ResourceBundle;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.el.ELProcessor;
import javax.servlet.jsp.jstl.fmt.LocalizationContext;

import java.math.BigDecimal;
import java.sql.Date;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

import pl.ixranix.alimenty.Program;
import pl.ixranix.alimenty.Strony;
import pl.ixranix.alimenty.action.raporty.NaleznosciPozostaloDoSplatyAction;
import pl.ixranix.alimenty.action.raporty.RaportNaleznosciPotracaneAction;
import pl.ixranix.alimenty.action.raporty.RaportNaleznosciSplataWKasieAction;
import pl.ixranix.alimenty.action.raporty.RaportPotracenAction;
import pl.ixranix.alimenty.action.raporty.RaportZarejestrowanychNaleznosciAction;
import pl.ixranix.alimenty.model.enums.TypNaleznosci;

/**
 * Receivables from creditors for unduly received benefits: registered decisions, items
 * deducted from payments, items repaid in the cash desk, deductions by form and what is left to repay.
 */
class RaportyNaleznosciTest {

    @Test
    @SuppressWarnings("unchecked")
    void raportujeNaleznosciIIchSplaty() throws Exception {
        Program.zaloguj("admin", "admin123");
        try (Wiersze w = new Wiersze()) {
            int wierzyciel = w.wstaw("osoba", "imie, nazwisko, pesel", "Zofia", "Naleznosciowa", "66010112345");
            // The decision date 1979-02-01 falls inside the 1979 range used for registered
            // decisions.
            int decyzja = w.wstaw("decyzja_ws_naleznosci", "id_wierzyciela, nr, data, data_do_dlugu, rodzaj, kwota_naleznosci",
                    wierzyciel, "N/1/1979", Date.valueOf("1979-02-01"), Date.valueOf("1979-02-01"), "024", new BigDecimal("900.00"));
            int swiadczenie = w.wstaw("swiadczenie", "kwota", new BigDecimal("300.00"));
            int lista = w.wstaw("lista_wyplat", "data_realizacji", Date.valueOf("1979-03-10"));
            // The list item that the deduction below points at.
            int pozycja = w.wstaw("pozycja_listy", "id_listy, id_swiadczenia, kwota", lista, swiadczenie, new BigDecimal("200.00"));
            // A deduction gets only its list position (as the list generation leaves it), no payment date.
            w.wstaw("naleznosc_pozycja", "id_decyzji_ws_naleznosci, rodzaj_naleznosci, forma_zwrotu, kwota_raty, termin_splaty, id_pozycji_listy",
                    decyzja, "NALEZNOSC_FA", "2", new BigDecimal("100.00"), Date.valueOf("1979-02-28"), pozycja);
            // This instalment has a payment date and no list item, so it counts as repaid in the
            // cash desk.
            w.wstaw("naleznosc_pozycja", "id_decyzji_ws_naleznosci, rodzaj_naleznosci, forma_zwrotu, kwota_raty, termin_splaty, data_wplaty",
                    decyzja, "NALEZNOSC_FA", "1", new BigDecimal("250.00"), Date.valueOf("1979-04-01"), Date.valueOf("1979-04-03"));

            RaportZarejestrowanychNaleznosciAction zarejestrowane = Akcje.utworz(RaportZarejestrowanychNaleznosciAction.class,
                    "/raporty/RaportZarejestrowanychNaleznosci.action", "wykonajRaport");
            zarejestrowane.dataDecyzjiOd = Date.valueOf("1979-01-01");
            zarejestrowane.dataDecyzjiDo = Date.valueOf("1979-12-31");
            zarejestrowane.wykonajRaport();
            List<Map<String, Object>> wynik = wynik(zarejestrowane.getContext());
            // Only the decision number N/1/1979 is expected, under key NR.
            assertEquals(List.of("N/1/1979"), wynik.stream().map(m -> m.get("NR")).toList());

            RaportNaleznosciPotracaneAction potracone = Akcje.utworz(RaportNaleznosciPotracaneAction.class,
                    "/raporty/RaportNaleznosciPotracane.action", "wykonajRaport");
            potracone.dataOd = Date.valueOf("1979-03-01");
            potracone.dataDo = Date.valueOf("1979-03-31");
            potracone.wykonajRaport();
            wynik = wynik(potracone.getContext());
            // March 1979 contains the list realised on 03-10, so the 100.00 deduction appears.
            assertEquals(new BigDecimal("100.00"), wynik.get(0).get("KWOTA_RATY"));

            RaportNaleznosciSplataWKasieAction wKasie = Akcje.utworz(RaportNaleznosciSplataWKasieAction.class,
                    "/raporty/RaportNaleznosciSplataWKasie.action", "wykonajRaport");
            wKasie.dataWplatyOd = Date.valueOf("1979-04-01");
            wKasie.dataWplatyDo = Date.valueOf("1979-04-30");
            wKasie.wykonajRaport();
            wynik = wynik(wKasie.getContext());
            // April 1979 catches only the instalment paid on 04-03, not the deduction.
            assertEquals(1, wynik.size());
            assertEquals(new BigDecimal("250.00"), wynik.get(0).get("KWOTA_RATY"));

            RaportPotracenAction potracenia = Akcje.utworz(RaportPotracenAction.class, "/raporty/RaportPotracen.action", "wykonajRaport");
            potracenia.dataOd = Date.valueOf("1979-01-01");
            potracenia.dataDo = Date.valueOf("1979-12-31");
            potracenia.typ = TypNaleznosci.SPLATA;
            // Naleznosc is a prefix of the surname Naleznosciowa, and it is expected to select
            // her.
            potracenia.nazwiskoWierzyciela = "Naleznosc";
            potracenia.wykonajRaport();
            wynik = wynik(potracenia.getContext());
            assertEquals(1, wynik.size());
            // For SPLATA the row carries the cash payment date, 1979-04-03.
            assertEquals(Date.valueOf("1979-04-03"), wynik.get(0).get("DATA_WPLATY"));
            // Deductions made on payment lists, dated by the list's realisation.
            potracenia.typ = TypNaleznosci.POTRACENIE;
            // The same action is rerun with only the type changed.
            potracenia.wykonajRaport();
            wynik = wynik(potracenia.getContext());
            assertEquals(1, wynik.size());
            assertEquals(new BigDecimal("100.00"), wynik.get(0).get("KWOTA_RATY"));
            // For a deduction, DATA_WPLATY is the list's realisation date, 1979-03-10.
            assertEquals(Date.valueOf("1979-03-10"), wynik.get(0).get("DATA_WPLATY"));
            // The result page's table (tabelaWyniku.jspf) heads each column with its label, not the SQL alias.
            Map<String, String> naglowki = naglowki(wynik.get(0));
            // Each label comes from the bundle named in the fragment, looked up by the column's
            // key.
            assertEquals("Nr decyzji", naglowki.get("NR_DECYZJI"));
            assertEquals("Imię", naglowki.get("IMIE"));
            assertEquals("Kwota raty", naglowki.get("KWOTA_RATY"));
            assertEquals("Termin spłaty", naglowki.get("TERMIN_SPLATY"));

            NaleznosciPozostaloDoSplatyAction pozostalo = Akcje.utworz(NaleznosciPozostaloDoSplatyAction.class,
                    "/raporty/NaleznosciPozostaloDoSplaty.action", "wykonajRaport");
            // The surname is given in capitals, and the matching creditor is still expected.
            pozostalo.nazwisko = "NALEZNOSCIOWA";
            pozostalo.stanNaDzien = Date.valueOf("1979-12-31");
            pozostalo.wykonajRaport();
            wynik = wynik(pozostalo.getContext());
            assertEquals(1, wynik.size());
            // The one row is the creditor created above, identified by ID.
            assertEquals(wierzyciel, wynik.get(0).get("ID"));
            assertNotNull(wynik.get(0).get("dlug"));
            // A key with no label heads its column itself.
            assertEquals("dlug", naglowki(wynik.get(0)).get("dlug"));
            assertEquals("Nazwisko", naglowki(wynik.get(0)).get("NAZWISKO"));
        }
    }

    /**
     * The column heads tabelaWyniku.jspf writes for a result row: its &lt;th&gt; expressions evaluated by the
     * container's EL over the row's entries, with the bundle its fmt:setBundle names.
     */
    private static Map<String, String> naglowki(Map<String, Object> wiersz) throws Exception {
        // The fragment is read as text so that its header template can be evaluated without a JSP
        // container.
        String fragment = Strony.tekst("jsp/raporty/tabelaWyniku.jspf");
        // Group 1 is the bundle basename and group 2 is the variable the fragment stores it in.
        Matcher pakiet = Pattern.compile("<fmt:setBundle basename=\"(\\w+)\" var=\"(\\w+)\"/>").matcher(fragment);
        // Group 1 is the c:set variable, group 2 is its value expression, and group 3 is the
        // header expression. Only the first matching th is used, as the template for every column.
        Matcher naglowek = Pattern.compile("<th><c:set var=\"(\\w+)\" value=\"([^\"]*)\"/>(\\$\\{.*?})</th>").matcher(fragment);
        // find must succeed before group can be read; otherwise the test fails and shows the
        // fragment.
        assertTrue(pakiet.find() && naglowek.find(), fragment);
        ELProcessor el = new ELProcessor();
        // The bundle is wrapped in a LocalizationContext, the form in which fmt:setBundle stores
        // it.
        el.defineBean(pakiet.group(2), new LocalizationContext(ResourceBundle.getBundle(pakiet.group(1))));
        Map<String, String> naglowki = new LinkedHashMap<>();
        for (Map.Entry<String, Object> pole : wiersz.entrySet()) {
            // Each entry is bound as pole, then the c:set variable is defined from it, and only
            // then is the header evaluated, because the header may use that variable.
            el.defineBean("pole", pole);
            el.defineBean(naglowek.group(1), wartosc(el, naglowek.group(2)));
            naglowki.put(pole.getKey(), wartosc(el, naglowek.group(3)));
        }
        return naglowki;
    }

    private static String wartosc(ELProcessor el, String wyrazenie) {
        // Evaluates the expression in the processor's own context and coerces the result to
        // String.
        return (String) el.getELManager().getExpressionFactory()
                .createValueExpression(el.getELManager().getELContext(), wyrazenie, String.class).getValue(el.getELManager().getELContext());
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> wynik(net.sourceforge.stripes.action.ActionBeanContext kontekst) {
        // Every report action in this test puts its rows in the session attribute wynik.
        return (List<Map<String, Object>>) kontekst.getRequest().getSession().getAttribute("wynik");
    }
}
