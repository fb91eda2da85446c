package pl.ixranix.alimenty.wydruki;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static pl.ixranix.alimenty.wydruki.Akcje.akcja;
import static pl.ixranix.alimenty.wydruki.Akcje.bean;
import static pl.ixranix.alimenty.wydruki.Akcje.wstaw;

import net.sourceforge.stripes.action.ForwardResolution;

import org.junit.jupiter.api.Test;

import pl.ixranix.alimenty.action.decyzja.wydruk.WydrukDecyzjiWsDluznikaAction;
import pl.ixranix.alimenty.mapper.SzablonWydrukuMapper;
import pl.ixranix.alimenty.model.SzablonWydruku;
import pl.ixranix.alimenty.model.enums.TypWzorca;

/** J126: a decision concerning a debtor (of the "other" kind, without benefit tables) printed from its template for editing. */
class WydrukDecyzjiWsDluznikaTest {

    @Test
    void wydrukDecyzjiWsDluznika() throws Exception {
        SzablonWydruku szablon = new SzablonWydruku();
        szablon.setNazwa("Dłużnik J126 " + System.nanoTime());
        szablon.setTypWzorca(TypWzorca.DLUZNIK);
        szablon.setTresc("<p>Decyzja ${decyzja.urzedNr} dla ${dluznik.imie} ${dluznik.nazwisko}</p>");
        bean(SzablonWydrukuMapper.class).wstaw(szablon);

        Integer idRodziny = wstaw("INSERT INTO RODZINA (CBB_STAN) VALUES (NULL)");
        Integer dluznik = wstaw("INSERT INTO OSOBA (NAZWISKO, IMIE) VALUES (?, ?)", "Winny", "Piotr");
        wstaw("INSERT INTO OSOBA_RODZINA (ID_OSOBY, ID_RODZINY, TYP_OSOBY, CZY_AKTYWNA, CZY_DOMYSLNA) VALUES (?, ?, 2, 1, 1)", dluznik, idRodziny);
        Integer idDecyzji = wstaw("INSERT INTO DECYZJA_WS_DLUZNIKA (ID, ID_DLUZNIKA, RODZAJ_DECYZJI, URZED_NR, DATA_PODJECIA, ID_SZABLONU) "
                + "VALUES (NEXT VALUE FOR SEQ_DECYZJA_WS_DLUZNIKA, ?, 'uzy', ?, ?, ?)", dluznik, "DWD/126", java.sql.Date.valueOf("2026-06-01"), szablon.getId());

        WydrukDecyzjiWsDluznikaAction edycja = akcja(WydrukDecyzjiWsDluznikaAction.class, "drukuj", "decyzja.id", idDecyzji.toString());
        edycja.setEdycjaWydruku(1);
        assertEquals("jsp/decyzjaWsDluznika/edycjaWydrukuDecyzji.jsp", ((ForwardResolution) edycja.drukuj()).getPath());
        String wydruk = (String) edycja.getContext().getRequest().getAttribute("wydruk");
        assertTrue(wydruk.startsWith("<p>Decyzja DWD/126 dla Piotr Winny</p>"), wydruk);
    }
}
