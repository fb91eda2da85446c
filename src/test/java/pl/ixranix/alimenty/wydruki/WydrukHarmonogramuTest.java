package pl.ixranix.alimenty.wydruki;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static pl.ixranix.alimenty.wydruki.Akcje.akcja;
import static pl.ixranix.alimenty.wydruki.Akcje.wstaw;

import net.sourceforge.stripes.action.ForwardResolution;

import org.junit.jupiter.api.Test;

import pl.ixranix.alimenty.action.decyzja.wierzyciel.WydrukHarmonogramuDecyzjiAction;

/** J129: a decision whose benefits fall under no payment schedule prints the notice that the schedule is missing. */
class WydrukHarmonogramuTest {

    @Test
    void decyzjaBezHarmonogramuDrukujeInformacje() throws Exception {
        Integer idDecyzji = wstaw("INSERT INTO DECYZJA (ID, NR_DECYZJI, RODZAJ_DECYZJI, OKRES_ZASILKOWY) VALUES (NEXT VALUE FOR SEQ_DECYZJA, ?, ?, ?)",
                "DEC/129", "021", "2099");
        wstaw("INSERT INTO SWIADCZENIE (ID_DECYZJI, KWOTA, TERMIN_WYPLATY, DATA_POCZATKU, DATA_KONCA) VALUES (?, ?, ?, ?, ?)",
                idDecyzji, new java.math.BigDecimal("500"), "10", java.sql.Date.valueOf("2099-10-01"), java.sql.Date.valueOf("2100-09-30"));
        WydrukHarmonogramuDecyzjiAction wydruk = akcja(WydrukHarmonogramuDecyzjiAction.class, "drukuj");
        wydruk.setIdDecyzji(idDecyzji);
        assertEquals("/jsp/decyzja/wydrukDecyzji.jsp", ((ForwardResolution) wydruk.drukuj()).getPath());
        assertTrue(((String) wydruk.getContext().getRequest().getAttribute("wydruk")).contains("Nie udało się ustalić pozycji harmonogramu"));
    }
}
