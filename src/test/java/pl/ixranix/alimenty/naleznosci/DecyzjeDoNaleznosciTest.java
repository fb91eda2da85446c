package pl.ixranix.alimenty.naleznosci;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.function.BiConsumer;

import javax.enterprise.inject.spi.CDI;

import net.sourceforge.stripes.action.ActionBean;
import net.sourceforge.stripes.action.ForwardResolution;
import net.sourceforge.stripes.validation.ValidationErrors;

import org.junit.jupiter.api.Test;

import pl.ixranix.alimenty.Program;
import pl.ixranix.alimenty.action.decyzja.wierzyciel.wsNaleznosci.DecyzjaOPotraceniuAction;
import pl.ixranix.alimenty.action.decyzja.wierzyciel.wsNaleznosci.DecyzjaUchylajacaDecyzjeWsNaleznosciAction;
import pl.ixranix.alimenty.action.decyzja.wierzyciel.wsNaleznosci.DecyzjaWsOdroczeniaNaleznosciAction;
import pl.ixranix.alimenty.action.decyzja.wierzyciel.wsNaleznosci.DecyzjaWygaszajacaNaleznosciAction;
import pl.ixranix.alimenty.model.DecyzjaWsNaleznosci;
import pl.ixranix.alimenty.model.Osoba;
import pl.ixranix.alimenty.model.enums.RodzajDecyzjiWsNaleznosci;
import pl.ixranix.alimenty.wierzyciel.naleznosci.KalkulatorZadluzeniaWierzyciela;

/**
 * J036-J039: the decisions that act on a decision on undue benefits (offset, deferral, repeal,
 * expiry). Each refuses a date before the decision it acts on and saves a link to it.
 */
class DecyzjeDoNaleznosciTest {

    @Test
    void potracenie() throws Exception {
        sprawdz(DecyzjaOPotraceniuAction.class, "/jsp/decyzja/naleznosciPotracenie.jsp", RodzajDecyzjiWsNaleznosci.DECYZJA_O_POTRACENIU,
                DecyzjaWsNaleznosci::setIdDecyzjiPotracanej, "id_decyzji_potracanej");
    }

    @Test
    void odroczenie() throws Exception {
        sprawdz(DecyzjaWsOdroczeniaNaleznosciAction.class, "/jsp/decyzja/naleznosciOdroczenie.jsp", RodzajDecyzjiWsNaleznosci.DECYZJA_O_ODROCZENIU,
                DecyzjaWsNaleznosci::setIdDecyzjiOdraczanej, "id_decyzji_odraczanej");
    }

    @Test
    void uchylenie() throws Exception {
        sprawdz(DecyzjaUchylajacaDecyzjeWsNaleznosciAction.class, "/jsp/decyzja/naleznosciUchylenie.jsp", RodzajDecyzjiWsNaleznosci.UCHYLENIE,
                DecyzjaWsNaleznosci::setIdDecyzjiUchylanej, "id_decyzji_uchylanej");
    }

    @Test
    void wygaszeniePrzenosiNaleznoscDoWygaszonych() throws Exception {
        int wierzyciel = sprawdz(DecyzjaWygaszajacaNaleznosciAction.class, "/jsp/decyzja/naleznosciWygaszenie.jsp", RodzajDecyzjiWsNaleznosci.WYGASZENIE,
                DecyzjaWsNaleznosci::setIdDecyzjiWygaszanej, "id_decyzji_wygaszanej");
        Osoba osoba = new Osoba();
        osoba.setId(wierzyciel);
        var dlug = CDI.current().select(KalkulatorZadluzeniaWierzyciela.class).get().policzZadluzenie(osoba, LocalDate.of(2024, 12, 31));
        assertEquals(0, new BigDecimal("700").compareTo(dlug.getWygaszone()));
        assertEquals(0, dlug.getPozostaloDoSplaty().signum());
    }

    /** Opens the form, refuses a date before the decision acted on, saves; gives the creditor's id. */
    private static <T extends ActionBean> int sprawdz(Class<T> klasa, String strona, RodzajDecyzjiWsNaleznosci rodzaj,
            BiConsumer<DecyzjaWsNaleznosci, Integer> powiazanie, String kolumna) throws Exception {
        int wierzyciel = Dane.osoba("Wierzyciel");
        int naleznosc = Naleznosci.decyzjaOZwrocie(wierzyciel, "700.00", LocalDate.of(2024, 3, 1));

        T akcja = Dane.akcja(klasa, "/decyzja");
        assertEquals(strona, ((ForwardResolution) klasa.getMethod("doFormatki").invoke(akcja)).getPath());
        DecyzjaWsNaleznosci decyzja = (DecyzjaWsNaleznosci) klasa.getMethod("getDecyzja").invoke(akcja);
        assertEquals("${auto}", decyzja.getNr());
        decyzja.setRodzaj(rodzaj);
        decyzja.setNr("D/" + System.nanoTime());
        decyzja.setIdWierzyciela(wierzyciel);
        powiazanie.accept(decyzja, naleznosc);

        Method sprawdzPrzedZapisem = klasa.getMethod("sprawdzPrzedZapisem", ValidationErrors.class);
        ValidationErrors bledy = new ValidationErrors();
        decyzja.setData(LocalDate.of(2024, 2, 1));
        sprawdzPrzedZapisem.invoke(akcja, bledy);
        assertNotNull(bledy.get("decyzja.data"));

        bledy = new ValidationErrors();
        decyzja.setData(LocalDate.of(2024, 4, 1));
        sprawdzPrzedZapisem.invoke(akcja, bledy);
        assertEquals(0, bledy.size());
        klasa.getMethod("zapisz").invoke(akcja);
        assertEquals(naleznosc, ((Number) Program.wartosc("select " + kolumna + " from decyzja_ws_naleznosci where id_wierzyciela = ? and rodzaj = ?",
                wierzyciel, rodzaj.getValue())).intValue());
        return wierzyciel;
    }
}
