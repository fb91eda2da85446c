/*
 * Exercises WydrukDecyzjiWsDluznikaAction on debtor decisions stored in DECYZJA_WS_DLUZNIKA. The
 * first test renders a template for editing, saves edited text with zapiszTresc and checks that a
 * later plain print returns it. The second loads a benefit, three payout lists and an
 * entitled-person link, then checks which payments the refund template's collections expose. Here
 * the print mode is set with setEdycjaWydruku after akcja builds the action and before drukuj, not
 * passed as a request parameter.
 */
package pl.ixranix.alimenty.wydruki;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static pl.ixranix.alimenty.wydruki.Akcje.akcja;
import static pl.ixranix.alimenty.wydruki.Akcje.bean;
import static pl.ixranix.alimenty.Program.wstaw;

import net.sourceforge.stripes.action.ForwardResolution;

import org.junit.jupiter.api.Test;

import pl.ixranix.alimenty.action.decyzja.wydruk.WydrukDecyzjiWsDluznikaAction;
import pl.ixranix.alimenty.mapper.SzablonWydrukuMapper;
import pl.ixranix.alimenty.model.SzablonWydruku;
import pl.ixranix.alimenty.model.enums.TypWzorca;

/** A decision concerning a debtor (of the "other" kind, without benefit tables) printed from its template for editing. */
class WydrukDecyzjiWsDluznikaTest {

    @Test
    void wydrukDecyzjiWsDluznika() throws Exception {
        SzablonWydruku szablon = new SzablonWydruku();
        szablon.setNazwa("Dłużnik J126 " + System.nanoTime());
        szablon.setTypWzorca(TypWzorca.DLUZNIK);
        // The placeholders are filled from the decision's URZED_NR and from the debtor's name,
        // both taken from the DECYZJA_WS_DLUZNIKA and OSOBA rows inserted below.
        szablon.setTresc("<p>Decyzja ${decyzja.urzedNr} dla ${dluznik.imie} ${dluznik.nazwisko}</p>");
        bean(SzablonWydrukuMapper.class).wstaw(szablon);

        Integer idRodziny = wstaw("INSERT INTO RODZINA (CBB_STAN) VALUES (NULL)");
        Integer dluznik = wstaw("INSERT INTO OSOBA (NAZWISKO, IMIE) VALUES (?, ?)", "Winny", "Piotr");
        wstaw("INSERT INTO OSOBA_RODZINA (ID_OSOBY, ID_RODZINY, TYP_OSOBY, CZY_AKTYWNA, CZY_DOMYSLNA) VALUES (?, ?, 2, 1, 1)", dluznik, idRodziny);
        Integer idDecyzji = wstaw("INSERT INTO DECYZJA_WS_DLUZNIKA (ID, ID_DLUZNIKA, RODZAJ_DECYZJI, URZED_NR, DATA_PODJECIA, ID_SZABLONU) "
                + "VALUES (NEXT VALUE FOR SEQ_DECYZJA_WS_DLUZNIKA, ?, 'uzy', ?, ?, ?)", dluznik, "DWD/126", java.sql.Date.valueOf("2026-06-01"), szablon.getId());

        WydrukDecyzjiWsDluznikaAction edycja = akcja(WydrukDecyzjiWsDluznikaAction.class, "drukuj", "decyzja.id", idDecyzji.toString());
        // The mode must be set before drukuj reads it; 1 forwards to the debtor edit page.
        edycja.setEdycjaWydruku(1);
        assertEquals("jsp/decyzjaWsDluznika/edycjaWydrukuDecyzji.jsp", ((ForwardResolution) edycja.drukuj()).getPath());
        String wydruk = (String) edycja.getContext().getRequest().getAttribute("wydruk");
        // Only the prefix is compared, so anything the action appends after the template text does
        // not fail the test.
        assertTrue(wydruk.startsWith("<p>Decyzja DWD/126 dla Piotr Winny</p>"), wydruk);

        // "Zapisz treść" on the edit page: its hidden ids as rendered after drukuj, the edited text; the print then shows it.
        WydrukDecyzjiWsDluznikaAction zapis = Akcje.wyslij(WydrukDecyzjiWsDluznikaAction.class, "zapiszTresc", Akcje.pola("jsp/decyzjaWsDluznika/edycjaWydrukuDecyzji.jsp", edycja,
                "wydrukDecyzji.tresc", "<p>Decyzja DWD/126 poprawiona</p>",
                "_sourcePage", net.sourceforge.stripes.util.CryptoUtil.encrypt("/jsp/decyzjaWsDluznika/edycjaWydrukuDecyzji.jsp")));
        zapis.zapiszTresc();
        // The edit page shown again holds the text just saved.
        assertArrayEquals(new Object[] {"<p>Decyzja DWD/126 poprawiona</p>"}, (Object[]) new pl.ixranix.alimenty.StronaJsp("/jsp/decyzjaWsDluznika/edycjaWydrukuDecyzji.jsp").wartosc("wydrukDecyzji.tresc", zapis));
        // A fresh action, so the print below cannot reuse anything held by the edit or save
        // actions.
        WydrukDecyzjiWsDluznikaAction druk = akcja(WydrukDecyzjiWsDluznikaAction.class, "drukuj", "decyzja.id", idDecyzji.toString());
        druk.setEdycjaWydruku(0);
        druk.drukuj();
        // Mode 0 after a save returns the stored text verbatim instead of rendering the template
        // again.
        assertEquals("<p>Decyzja DWD/126 poprawiona</p>", druk.getContext().getRequest().getAttribute("wydruk"));
    }

    /** A refund decision (kind 030) prints the benefits paid for its entitled person up to the debt-state date. */
    @Test
    void wydrukDecyzjiOZwrocieZWyplaconymiSwiadczeniami() throws Exception {
        SzablonWydruku szablon = new SzablonWydruku();
        szablon.setNazwa("Dłużnik J126 zwrot " + System.nanoTime());
        szablon.setTypWzorca(TypWzorca.DLUZNIK);
        // The template has four sections separated by a vertical bar. They print, per entitled
        // person, the total paid and the day after the first payment; then the amounts paid per
        // benefit; then the paid-benefit list; then the grouped payouts. ?c prints numbers without
        // grouping or locale, so the sums compare as plain digits.
        szablon.setTresc("<#list mapaSwiadczenWyplaconych?values as p>${p.uprawnionyImie} ${p.kwota?c} od ${p.nextDayDataOd?string('yyyy-MM-dd')}</#list>"
                + "|<#list wyplatyDlaSwiadczenia?values as l><#list l as w>${w.KWOTA?c};</#list></#list>"
                + "|<#list listaSwiadczenWyplaconych as p>${p.kwota?c};</#list>|<#list listaWyplatPogrupowanych as g>${g.KWOTA?c};</#list>");
        bean(SzablonWydrukuMapper.class).wstaw(szablon);

        Integer idRodziny = wstaw("INSERT INTO RODZINA (CBB_STAN) VALUES (NULL)");
        Integer dluznik = wstaw("INSERT INTO OSOBA (NAZWISKO, IMIE) VALUES (?, ?)", "Winny", "Jan");
        Integer wierzyciel = wstaw("INSERT INTO OSOBA (NAZWISKO, IMIE) VALUES (?, ?)", "Matka", "Anna");
        Integer uprawniony = wstaw("INSERT INTO OSOBA (NAZWISKO, IMIE) VALUES (?, ?)", "Winna", "Zosia");
        wstaw("INSERT INTO OSOBA_RODZINA (ID_OSOBY, ID_RODZINY, TYP_OSOBY, CZY_AKTYWNA, CZY_DOMYSLNA) VALUES (?, ?, 2, 1, 1)", dluznik, idRodziny);
        Integer swiadczenie = wstaw("INSERT INTO SWIADCZENIE (ID_UPRAWNIONEGO, ID_DLUZNIKA, KWOTA, DATA_POCZATKU, DATA_KONCA, KOD_SWIADCZENIA) VALUES (?, ?, 500, ?, ?, 'FA')",
                uprawniony, dluznik, java.sql.Date.valueOf("2026-01-01"), java.sql.Date.valueOf("2026-09-30"));
        // Three payout lists with one item each for the same benefit and creditor; only the third
        // is dated after the decision's debt-state date.
        for (String[] lista : new String[][] {{"2026-02-10", "500"}, {"2026-03-10", "400"}, {"2026-07-10", "300"}}) {
            Integer idListy = wstaw("INSERT INTO LISTA_WYPLAT (DATA_REALIZACJI) VALUES (?)", java.sql.Date.valueOf(lista[0]));
            wstaw("INSERT INTO POZYCJA_LISTY (ID, ID_LISTY, ID_SWIADCZENIA, ID_WIERZYCIELA, KWOTA) VALUES (NEXT VALUE FOR SEQ_POZYCJA_LISTY, ?, ?, ?, ?)",
                    idListy, swiadczenie, wierzyciel, new java.math.BigDecimal(lista[1]));
        }
        // STAN_DLUGU_NA_DZIEN acts as the cut-off: payouts realized after it are left out of every
        // collection the template reads.
        Integer idDecyzji = wstaw("INSERT INTO DECYZJA_WS_DLUZNIKA (ID, ID_DLUZNIKA, RODZAJ_DECYZJI, URZED_NR, DATA_PODJECIA, STAN_DLUGU_NA_DZIEN, ID_SZABLONU) "
                + "VALUES (NEXT VALUE FOR SEQ_DECYZJA_WS_DLUZNIKA, ?, '030', ?, ?, ?, ?)", dluznik, "DWD/126/Z", java.sql.Date.valueOf("2026-06-01"),
                java.sql.Date.valueOf("2026-05-31"), szablon.getId());
        // Links the creditor and the entitled person to the decision; the paid benefits are
        // gathered for this entitled person.
        wstaw("INSERT INTO DECYZJA_WS_DLUZNIKA_UPRAWNIONY (ID_DECYZJI, WIERZYCIEL_ID, ID_UPRAWNIONEGO) VALUES (?, ?, ?)", idDecyzji, wierzyciel, uprawniony);

        WydrukDecyzjiWsDluznikaAction edycja = akcja(WydrukDecyzjiWsDluznikaAction.class, "drukuj", "decyzja.id", idDecyzji.toString());
        edycja.setEdycjaWydruku(1);
        assertEquals("jsp/decyzjaWsDluznika/edycjaWydrukuDecyzji.jsp", ((ForwardResolution) edycja.drukuj()).getPath());
        String wydruk = (String) edycja.getContext().getRequest().getAttribute("wydruk");
        // Worked example: the first two lists fall before the cut-off, so the total is 500 + 400 =
        // 900 and each of the other three sections lists 500 and 400. The third list's 300 appears
        // nowhere. The date is the day after the first list's realization date.
        assertTrue(wydruk.startsWith("Zosia 900 od 2026-02-11|500;400;|500;400;|500;400;"), wydruk);
    }
}
