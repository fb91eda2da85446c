/*
 * Tests how a debtor's debt is counted, through the JSF debt controllers and the Stripes debt
 * action. Each test logs in and builds its own debtor and creditor with DaneTestowe. It adds
 * payments, plus any receivable, repayment or recorded debt state, straight in SQL. It then
 * reloads the debtor through OsobaDAO and opens a StronaJsf in try-with-resources. By the time the
 * controller bean is returned, its debt is already counted. Setting a date or a benefit period and
 * then calling policzDlug counts it again. The last part of the first test checks, in the debt
 * page's JSP text, that session values are read only when the page asks for them.
 */
package pl.ixranix.alimenty.dluznik;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.time.LocalDate;
import java.util.List;

import javax.enterprise.inject.spi.CDI;

import org.junit.jupiter.api.Test;

import pl.ixranix.alimenty.Program;
import pl.ixranix.alimenty.StronaJsf;
import pl.ixranix.alimenty.dao.OsobaDAO;
import pl.ixranix.alimenty.model.Osoba;
import pl.ixranix.alimenty.model.enums.OkresSwiadczeniowy;
import pl.ixranix.alimenty.utils.DateUtils;

/** The debtor's debt from the benefits paid for him, and the debt state as of a date. */
class DlugTest {

    @Test
    void dlugToWyplaconeSwiadczeniaZOdsetkamiAKartaTrafiaDoSesji() throws Exception {
        // Logs in as the administrator before any data or bean is made, as every test here does.
        Program.zaloguj("admin", "admin123");
        Osoba dluznik = DaneTestowe.dluznik("Dlug");
        int idWierzyciela = DaneTestowe.wierzyciel(dluznik);
        // Two payments of 500, a month apart. With no debt date set they give the 1000 of FA debt
        // asserted below.
        DaneTestowe.wyplata(dluznik, idWierzyciela, LocalDate.of(2024, 1, 10), "500.00");
        DaneTestowe.wyplata(dluznik, idWierzyciela, LocalDate.of(2024, 2, 10), "500.00");
        // The controller is given the debtor as loaded from the database by its id, not the object
        // DaneTestowe returned.
        Osoba zBazy = CDI.current().select(OsobaDAO.class).get().znajdzPoId(dluznik.getId());
        try (StronaJsf strona = new StronaJsf()) {
            // The lambda sets the debtor on the bean. The creditors, payments and debt are
            // readable as soon as the bean comes back, as the next asserts show.
            DlugDluznikaController dlug = StronaJsf.bean(DlugDluznikaController.class, d -> d.setOsoba(zBazy));
            assertEquals(1, dlug.getWierzycieleDluznika().size());
            assertEquals(2, dlug.getWyplaty().size());
            // 1000 = 500 + 500, both payments owed. The 0.001 delta allows for rounding in double
            // arithmetic.
            assertEquals(1000.0, dlug.getDlug().getDlugFA(), 0.001);
            // Interest must come out above zero; the actual amount goes into the failure message.
            assertTrue(dlug.getDlug().getKwotaOdsetek() > 0, "odsetki: " + dlug.getDlug().getKwotaOdsetek());

            // as of a day between the two payments only the first one is owed
            dlug.setDlugNaDzien(LocalDate.of(2024, 1, 31));
            // policzDlug counts again with the new date. Only the first payment falls before that
            // day, so 500 is left.
            dlug.policzDlug();
            assertEquals(500.0, dlug.getDlug().getDlugFA(), 0.001);
            // The recount must raise no page message; the messages are printed if it does.
            assertTrue(strona.komunikaty().isEmpty(), strona.komunikaty().toString());

            // Printing the debt card stores the current debt object under "dlug" and its positions
            // under "listaPozycji" in the session. With the date still set, one position is
            // listed, matching the one payment owed.
            dlug.drukujKarteZadluzenia();
            assertEquals(dlug.getDlug(), strona.sesja().get("dlug"));
            assertEquals(1, ((java.util.List<?>) strona.sesja().get("listaPozycji")).size());
        }

        // the same debt on the Stripes debt page, for the only creditor chosen by itself
        pl.ixranix.alimenty.action.osoba.DlugDluznikaAction strona = AkcjeStripes.akcja(new pl.ixranix.alimenty.action.osoba.DlugDluznikaAction(),
                "/DlugDluznika.action", "osoba.id", dluznik.getId().toString());
        // The action is bound with only osoba.id. With one creditor it picks that creditor itself
        // and forwards to the debt JSP.
        assertEquals("/jsp/dluznik/dlugDluznika.jsp", ((net.sourceforge.stripes.action.ForwardResolution) strona.dlugDluznika()).getPath());
        assertEquals(idWierzyciela, strona.getIdWierzyciela());
        // The request attribute holds the full 1000, counted with no date. The 500 computed for
        // the JSF bean plays no part here.
        assertEquals(1000.0, ((pl.ixranix.alimenty.utils.DlugDluznika) strona.getContext().getRequest().getAttribute("dlug")).getDlugFA(), 0.001);
        // The debt card's print leaves its debt and lists in the session (above); the page shows them only right
        // after that print (otworzWynik=true). A name read without its scope would be found in the session too
        // (EL's scoped lookup), so another debtor's page that comes back without a debt would show the earlier one.
        String jsp = pl.ixranix.alimenty.Strony.tekst("/jsp/dluznik/dlugDluznika.jsp");
        // Each name must not stand as a whole word right after a brace, whitespace, parenthesis,
        // colon, question mark or exclamation mark. So "${dlug.dlugFA}" fails, while
        // "${requestScope.dlug}" passes because a dot comes before the name.
        for (String nazwa : List.of("dlug", "listaPozycji", "listaZwrotow")) {
            assertFalse(java.util.regex.Pattern.compile("[{\\s(:?!]" + nazwa + "\\b").matcher(jsp).find(), nazwa);
        }
        // zSesji is true only when the otworzWynik request parameter equals 'true'.
        assertTrue(jsp.contains("<c:set var=\"zSesji\" value=\"${param.otworzWynik == 'true'}\"/>"));
        // Group 1 captures a word and " ? " just before "sessionScope.", if there is one.
        java.util.regex.Matcher sesja = java.util.regex.Pattern.compile("(\\w+ \\? )?sessionScope\\.").matcher(jsp);
        // Every sessionScope read must be guarded by exactly "zSesji ? ". An unguarded read leaves
        // group 1 null, and a different guard word gives another group; either fails the assert.
        while (sesja.find()) {
            assertEquals("zSesji ? ", sesja.group(1));
        }
    }

    /**
     * A receivable decision with 500 FA and 300 advance lowers FA debt from 1000 to 500. The
     * result is the same over all periods and within one period, while the benefits paid stay at
     * 1000.
     */
    @Test
    void naleznosciZFaPomniejszajaDlugTakSamoWeWszystkichOkresachIWJednym() throws Exception {
        Program.zaloguj("admin", "admin123");
        Osoba dluznik = DaneTestowe.dluznik("Naleznosc");
        int idWierzyciela = DaneTestowe.wierzyciel(dluznik);
        DaneTestowe.wyplata(dluznik, idWierzyciela, LocalDate.of(2024, 1, 10), "500.00");
        DaneTestowe.wyplata(dluznik, idWierzyciela, LocalDate.of(2024, 2, 10), "500.00");
        // the creditor's receivable decision: 500 of FA benefits and 300 of the advance (counted apart, as advance
        // debt), neither period with its own date to the debt (the form leaves it empty where no payment gives one)
        int idDecyzji = Program.wstaw("insert into decyzja_ws_naleznosci (id, data, nr, id_wierzyciela) values (next value for seq_decyzja_ws_naleznosci, ?, ?, ?)",
                LocalDate.of(2024, 1, 15), "N/" + System.nanoTime(), idWierzyciela);
        // Two receivable rows on one decision. Only the NALEZNOSC_FA row counts against FA debt
        // (1000 − 500 = 500); the 300 advance row does not change it.
        for (String[] okres : new String[][]{{"NALEZNOSC_FA", "500.00"}, {"NALEZNOSC_ZALICZKA", "300.00"}}) {
            Program.wstaw("insert into naleznosc_za_okres (id, id_decyzji_ws_naleznosci, rodzaj_naleznosci, id_dluznika, kwota_nienaleznie_pobrana) "
                    + "values (next value for seq_naleznosc_za_okres, ?, ?, ?, ?)", idDecyzji, okres[0], dluznik.getId(), new java.math.BigDecimal(okres[1]));
        }
        Osoba zBazy = CDI.current().select(OsobaDAO.class).get().znajdzPoId(dluznik.getId());
        try (StronaJsf strona = new StronaJsf()) {
            DlugDluznikaController dlug = StronaJsf.bean(DlugDluznikaController.class, d -> d.setOsoba(zBazy));
            // The FA receivable is already taken off when all periods are counted, although its
            // rows carry no debt date of their own.
            assertEquals(500.0, dlug.getDlug().getDlugFA(), 0.001);
            // Narrowing to the 2023/2024 period, which holds both payments, must still give 500,
            // so the receivable is taken off the same way there.
            dlug.setOkresSwiadczeniowy(pl.ixranix.alimenty.model.enums.OkresSwiadczeniowy.O_2023_2024);
            dlug.policzDlug();
            assertEquals(500.0, dlug.getDlug().getDlugFA(), 0.001);
            // the benefits paid in the chosen period, as in the view of all periods
            assertEquals(1000.0, dlug.getDlug().getKwotaWyplaconychSwiadczen(), 0.001);
        }
    }

    /**
     * A debt state as of a date saves only with both an amount and FA interest. Once saved, the
     * debt is counted from that state instead of from the payment before it.
     */
    @Test
    void stanDluguNaDzienWymagaKwotyIOdsetekIOdNiegoLiczySieDlug() throws Exception {
        Program.zaloguj("admin", "admin123");
        Osoba dluznik = DaneTestowe.dluznik("Stan");
        int idWierzyciela = DaneTestowe.wierzyciel(dluznik);
        DaneTestowe.wyplata(dluznik, idWierzyciela, LocalDate.of(2024, 1, 10), "500.00");
        Osoba zBazy = CDI.current().select(OsobaDAO.class).get().znajdzPoId(dluznik.getId());
        try (StronaJsf strona = new StronaJsf()) {
            StanDluguNaDzienController stan = StronaJsf.bean(StanDluguNaDzienController.class, s -> s.setOsoba(zBazy));
            assertEquals(1, stan.getWierzycieleDluznika().size());
            // Creditor and date alone do not save: zapisz returns null, so the page stays, and one
            // message asks for an amount.
            stan.getStanDluguNaDzien().setIdWierzyciela(idWierzyciela);
            stan.getStanDluguNaDzien().setStanNaDzien(DateUtils.asDate(LocalDate.of(2024, 3, 1)));
            // A null outcome from zapisz keeps the page open.
            assertNull(stan.zapisz());
            assertEquals(List.of("Wprowadź kwotę długu z FA lub zaliczki"), strona.komunikaty());
            // Clears the collected messages so that the next check sees only what the next save
            // reports.
            strona.wyczysc();
            stan.getStanDluguNaDzien().setKwota(300.0);
            assertNull(stan.zapisz());
            assertEquals(List.of("Wprowadź kwotę odsetek z FA"), strona.komunikaty());
            // Zero counts as a given interest. The save now goes through and returns an outcome
            // for the state list page.
            stan.getStanDluguNaDzien().setOdsetki(0.0);
            assertTrue(stan.zapisz().startsWith("/jsf/dluznik/dlug/listaStanowDluguNaDzien.xhtml"));

            ListaStanowDluguNaDzienController lista = StronaJsf.bean(ListaStanowDluguNaDzienController.class, l -> l.setOsoba(zBazy));
            // A newly created list bean for the same debtor finds the one saved state.
            assertEquals(1, lista.getStanyDluguNaDzien().size());

            // the debt is counted from the recorded state, not from the earlier payment
            DlugDluznikaController dlug = StronaJsf.bean(DlugDluznikaController.class, d -> d.setOsoba(zBazy));
            // 300 is the recorded amount. The 500 payment dated before the state no longer adds to
            // the debt.
            assertEquals(300.0, dlug.getDlug().getDlugFA(), 0.001);

            // Deletes the state, then checks with a newly created list bean that none is left.
            lista.usun(lista.getStanyDluguNaDzien().get(0));
            assertTrue(StronaJsf.bean(ListaStanowDluguNaDzienController.class, l -> l.setOsoba(zBazy)).getStanyDluguNaDzien().isEmpty());
        }
    }

    /**
     * Under debt algorithm 2, a 700 FA receivable larger than one 500 payment is spread over the
     * payments that follow it.
     */
    @Test
    void naleznoscWiekszaNizWyplataPomniejszaKolejneWyplaty() throws Exception {
        Program.zaloguj("admin", "admin123");
        Osoba dluznik = DaneTestowe.dluznik("AlgorytmB");
        int idWierzyciela = DaneTestowe.wierzyciel(dluznik);
        DaneTestowe.wyplata(dluznik, idWierzyciela, LocalDate.of(2024, 1, 10), "500.00");
        DaneTestowe.wyplata(dluznik, idWierzyciela, LocalDate.of(2024, 2, 10), "500.00");
        DaneTestowe.wyplata(dluznik, idWierzyciela, LocalDate.of(2024, 3, 10), "500.00");
        // a receivable of 700 from FA, due before the first payment: 500 of it against January, 200 against February
        int idDecyzji = Program.wstaw("insert into decyzja_ws_naleznosci (id, data, nr, id_wierzyciela) values (next value for seq_decyzja_ws_naleznosci, ?, ?, ?)",
                LocalDate.of(2024, 1, 5), "N/" + System.nanoTime(), idWierzyciela);
        Program.wstaw("insert into naleznosc_za_okres (id, id_decyzji_ws_naleznosci, rodzaj_naleznosci, id_dluznika, kwota_nienaleznie_pobrana) "
                + "values (next value for seq_naleznosc_za_okres, ?, 'NALEZNOSC_FA', ?, 700.00)", idDecyzji, dluznik.getId());
        Osoba zBazy = CDI.current().select(OsobaDAO.class).get().znajdzPoId(dluznik.getId());
        // The algorithm is one setting in dane_uzytkownika, shared by all tests. Its old value is
        // read here and written back in finally, so a failed assert does not leave algorithm 2 set
        // for other tests.
        Object algorytm = Program.wartosc("select algorytm_liczenia_dlugu from dane_uzytkownika");
        Program.wartosc("update dane_uzytkownika set algorytm_liczenia_dlugu = 2");
        try (StronaJsf strona = new StronaJsf()) {
            DlugDluznikaController dlug = StronaJsf.bean(DlugDluznikaController.class, d -> d.setOsoba(zBazy));
            // 1500 paid − 700 receivable = 800, reached as 500 off the first payment and 200 off
            // the second. The receivable total reads 700.
            assertEquals(800.0, dlug.getDlug().getDlugFA(), 0.001);
            assertEquals(700.0, dlug.getDlug().getNaleznosci(), 0.001);
        } finally {
            Program.wartosc("update dane_uzytkownika set algorytm_liczenia_dlugu = ?", algorytm);
        }
    }

    /**
     * One repayment of 700 that covers more than one payment is counted once in the debtor's
     * repayments.
     */
    @Test
    void wplataWiekszaNizWyplataLiczonaRazWeWplatachDluznika() throws Exception {
        Program.zaloguj("admin", "admin123");
        Osoba dluznik = DaneTestowe.dluznik("Okres");
        int idWierzyciela = DaneTestowe.wierzyciel(dluznik);
        DaneTestowe.wyplata(dluznik, idWierzyciela, LocalDate.of(2024, 1, 10), "500.00");
        DaneTestowe.wyplata(dluznik, idWierzyciela, LocalDate.of(2024, 2, 10), "500.00");
        // one payment of 700: 500 of it against January, 200 against February
        Program.wstaw("insert into dluznik_zwrot (id_dluznika, id_wierzyciela, data_wplaty, kwota, typ_zwrotu) values (?, ?, ?, 700, '01')",
                dluznik.getId(), idWierzyciela, LocalDate.of(2024, 3, 1));
        Osoba zBazy = CDI.current().select(OsobaDAO.class).get().znajdzPoId(dluznik.getId());
        try (StronaJsf strona = new StronaJsf()) {
            DlugDluznikaController dlug = StronaJsf.bean(DlugDluznikaController.class, d -> d.setOsoba(zBazy));
            // Counted within the 2023/2024 period: 1000 paid − 700 repaid = 300 FA debt. The
            // repayments total is 700, not the 700 added again for each payment it covers.
            dlug.setOkresSwiadczeniowy(OkresSwiadczeniowy.O_2023_2024);
            dlug.policzDlug();
            assertEquals(300.0, dlug.getDlug().getDlugFA(), 0.001);
            assertEquals(700.0, dlug.getDlug().getDlugWplaty(), 0.001);
        }
    }
}
