/*
 * Drives WydrukDecyzjiAction through the whole life of a benefit decision's print. A template and
 * the rows it reads are inserted first. Then drukuj renders the edit page from the template, and
 * zapiszTresc saves edited text posted as the edit form would send it. Later drukuj calls read
 * back either the saved text or, when asked, the template again. Each step builds a new action, so
 * only the database carries state from one step to the next.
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

import pl.ixranix.alimenty.action.decyzja.wydruk.WydrukDecyzjiAction;
import pl.ixranix.alimenty.mapper.SzablonWydrukuMapper;
import pl.ixranix.alimenty.model.SzablonWydruku;
import pl.ixranix.alimenty.model.enums.TypWzorca;

/** A benefit decision printed from its template (with the legal basis filled in), edited and printed as saved. */
class WydrukDecyzjiTest {

    @Test
    void wydrukDecyzjiSwiadczeniaEdycjaIZapis() throws Exception {
        SzablonWydruku szablon = new SzablonWydruku();
        // The System.nanoTime suffix gives each run's template a name no earlier run used.
        szablon.setNazwa("Decyzja J125 " + System.nanoTime());
        szablon.setTypWzorca(TypWzorca.SWIADCZENIE);
        // Besides decision and client fields, the template uses ${klient_adres_1} and
        // ${swiadczeniaPrzyznane}. The first is filled with the street and house number from the
        // ADRES row, and the second renders as a table; the assertion after the first drukuj
        // checks both.
        szablon.setTresc("<p>Decyzja ${decyzja.nrDecyzji} dla ${klient.imie} ${klient.nazwisko}, ${klient_adres_1}</p>"
                + "<p>${decyzja.podstawaPrawna}</p>${swiadczeniaPrzyznane}");
        bean(SzablonWydrukuMapper.class).wstaw(szablon);

        Integer idRodziny = wstaw("INSERT INTO RODZINA (CBB_STAN) VALUES (NULL)");
        Integer idWierzyciela = wstaw("INSERT INTO OSOBA (NAZWISKO, IMIE) VALUES (?, ?)", "Decyzyjna", "Iwona");
        wstaw("INSERT INTO OSOBA_RODZINA (ID_OSOBY, ID_RODZINY, TYP_OSOBY, CZY_AKTYWNA, CZY_DOMYSLNA) VALUES (?, ?, 4, 1, 1)", idWierzyciela, idRodziny);
        wstaw("INSERT INTO ADRES (ID_OSOBY, TYP_ADRESU, MIEJSCOWOSC, ULICA, NR_DOMU, KOD_POCZTOWY) VALUES (?, 1, ?, ?, ?, ?)",
                idWierzyciela, "Gdańsk", "Morska", "2", "80-001");
        Integer idWniosku = wstaw("INSERT INTO WNIOSEK (ID, NR, ID_WIERZYCIELA, DATA_WNIOSKU) VALUES (NEXT VALUE FOR SEQ_WNIOSEK, ?, ?, ?)",
                "WN/125", idWierzyciela, java.sql.Date.valueOf("2026-01-10"));
        Integer idDecyzji = wstaw("INSERT INTO DECYZJA (ID, ID_WNIOSKU, ID_WIERZYCIELA, NR_DECYZJI, RODZAJ_DECYZJI, DATA_PODJECIA, ID_SZABLONU, PODSTAWA_PRAWNA) "
                + "VALUES (NEXT VALUE FOR SEQ_DECYZJA, ?, ?, ?, ?, ?, ?, ?)", idWniosku, idWierzyciela, "DEC/125", "021",
                java.sql.Date.valueOf("2026-02-01"), szablon.getId(), "art. 9 ustawy, wniosek ${klient.imie}");

        // edycjaWydruku=1 selects the edit page; the same call with 0 further down selects the
        // plain print page.
        WydrukDecyzjiAction edycja = akcja(WydrukDecyzjiAction.class, "drukuj", "decyzja.id", idDecyzji.toString(), "edycjaWydruku", "1");
        assertEquals("jsp/decyzja/edycjaWydrukuDecyzji.jsp", ((ForwardResolution) edycja.drukuj()).getPath());
        String wydruk = (String) edycja.getContext().getRequest().getAttribute("wydruk");
        // Only the prefix up to the opening table tag is compared, so the rows of the benefits
        // table are not pinned by this test.
        assertTrue(wydruk.startsWith("<p>Decyzja DEC/125 dla Iwona Decyzyjna, Morska 2</p><p>art. 9 ustawy, wniosek Iwona</p><table"), wydruk);
        // zrod records where the shown text came from; it holds szab when the text was rendered
        // from the template.
        assertEquals("szab", edycja.getContext().getRequest().getAttribute("zrod"));

        // The edit page's form as it posts: its hidden ids as rendered after drukuj, the edited text.
        WydrukDecyzjiAction zapis = Akcje.wyslij(WydrukDecyzjiAction.class, "zapiszTresc", Akcje.pola("jsp/decyzja/edycjaWydrukuDecyzji.jsp", edycja,
                "wydrukDecyzji.tresc", "<p>Decyzja po poprawkach urzędnika</p>",
                "_sourcePage", net.sourceforge.stripes.util.CryptoUtil.encrypt("/jsp/decyzja/edycjaWydrukuDecyzji.jsp")));
        zapis.zapiszTresc();
        // The edit page shown again holds the text just saved.
        assertArrayEquals(new Object[] {"<p>Decyzja po poprawkach urzędnika</p>"}, (Object[]) new pl.ixranix.alimenty.StronaJsp("/jsp/decyzja/edycjaWydrukuDecyzji.jsp").wartosc("wydrukDecyzji.tresc", zapis));
        // The saved print is found by the decision's id, so zapiszTresc must have stored it linked
        // to that decision.
        assertEquals(idDecyzji, bean(pl.ixranix.alimenty.dao.WydrukDecyzjiDAO.class).znajdzPoId(idDecyzji).getIdDecyzji());

        WydrukDecyzjiAction druk = akcja(WydrukDecyzjiAction.class, "drukuj", "decyzja.id", idDecyzji.toString(), "edycjaWydruku", "0");
        assertEquals("jsp/decyzja/wydrukDecyzji.jsp", ((ForwardResolution) druk.drukuj()).getPath());
        // With a saved print present, mode 0 returns the saved text exactly, with no template
        // rendering and no benefits table.
        assertEquals("<p>Decyzja po poprawkach urzędnika</p>", druk.getContext().getRequest().getAttribute("wydruk"));

        // "2" asks for the template text again, even with a saved print.
        WydrukDecyzjiAction zSzablonu = akcja(WydrukDecyzjiAction.class, "drukuj", "decyzja.id", idDecyzji.toString(), "edycjaWydruku", "2");
        zSzablonu.drukuj();
        // The decision number appears substituted again, which shows the saved text was bypassed.
        assertTrue(((String) zSzablonu.getContext().getRequest().getAttribute("wydruk")).startsWith("<p>Decyzja DEC/125"));
    }
}
