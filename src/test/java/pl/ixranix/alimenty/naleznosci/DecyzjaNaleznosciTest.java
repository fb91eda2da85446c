package pl.ixranix.alimenty.naleznosci;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import javax.enterprise.inject.spi.CDI;

import net.sourceforge.stripes.action.ForwardResolution;
import net.sourceforge.stripes.action.RedirectResolution;

import org.junit.jupiter.api.Test;

import pl.ixranix.alimenty.action.decyzja.wierzyciel.wsNaleznosci.DecyzjaNaleznosciAction;
import pl.ixranix.alimenty.dao.DecyzjaWsNaleznosciDAO;
import pl.ixranix.alimenty.model.DecyzjaWsNaleznosci;
import pl.ixranix.alimenty.model.NaleznoscPozycja;
import pl.ixranix.alimenty.model.NaleznoscZaOkres;
import pl.ixranix.alimenty.model.enums.RodzajDecyzjiWsNaleznosci;
import pl.ixranix.alimenty.model.enums.RodzajNaleznosci;
import pl.ixranix.alimenty.model.enums.TypNaleznosci;

/** J035: decision on unduly received benefits with its periods and items. */
class DecyzjaNaleznosciTest {

    @Test
    void zapisujeDecyzjeZOkresamiIPozycjamiIOdrzucaOdwroconyOkres() throws Exception {
        int wierzyciel = Dane.osoba("Wierzyciel");
        int dluznik = Dane.osoba("Dluznik");

        DecyzjaNaleznosciAction nowa = Dane.akcja(DecyzjaNaleznosciAction.class, "/decyzja/wierzyciel/wsNaleznosci/DecyzjaNaleznosci.action");
        assertEquals("/jsp/decyzja/naleznosci/naleznosci.jsp", ((ForwardResolution) nowa.doFormularza()).getPath());
        assertEquals("${auto}", nowa.getDecyzja().getNr());

        DecyzjaWsNaleznosci decyzja = nowa.getDecyzja();
        decyzja.setRodzaj(RodzajDecyzjiWsNaleznosci.DECYZJA_O_ZWROCIE);
        decyzja.setNr("NAL/" + wierzyciel);
        decyzja.setIdWierzyciela(wierzyciel);
        nowa.setOkresy(new ArrayList<>(List.of(okres(dluznik, LocalDate.of(2024, 1, 1), LocalDate.of(2024, 3, 31), "900.00"))));
        nowa.dodajPozycjeNaleznosci();
        NaleznoscPozycja pozycja = nowa.getPozycje().get(0);
        pozycja.setDotyczySwiadczeniaId(0);
        pozycja.setRodzajNaleznosci(RodzajNaleznosci.NALEZNOSC_ZALICZKA);
        pozycja.setFormaZwrotu(TypNaleznosci.SPLATA);
        pozycja.setKwotaRaty(new BigDecimal("900.00"));
        pozycja.setTerminSplaty(LocalDate.of(2024, 6, 30));

        nowa.sprawdzDanePrzedZapisem();
        assertTrue(nowa.getContext().getValidationErrors().isEmpty(), nowa.getContext().getValidationErrors().toString());
        RedirectResolution lista = (RedirectResolution) nowa.zapisz();
        assertTrue(lista.getUrl(java.util.Locale.ROOT).startsWith("/ListaDecyzjiWsNaleznosci.action"), lista.getUrl(java.util.Locale.ROOT));

        DecyzjaWsNaleznosciDAO dao = CDI.current().select(DecyzjaWsNaleznosciDAO.class).get();
        List<DecyzjaWsNaleznosci> decyzje = dao.listaDecyzjiWierzyciela(wierzyciel);
        assertEquals(1, decyzje.size());
        assertEquals(0, new BigDecimal("900").compareTo(decyzje.get(0).getKwotaNaleznosci()));
        assertNotNull(decyzje.get(0).getIdPracownika());

        // The saved decision opens with its period and item.
        DecyzjaNaleznosciAction edycja = Dane.akcja(DecyzjaNaleznosciAction.class, "/decyzja/wierzyciel/wsNaleznosci/DecyzjaNaleznosci.action");
        edycja.setDecyzja(decyzje.get(0));
        edycja.doFormularza();
        assertEquals(dluznik, edycja.getOkresy().get(0).getIdDluznika());
        assertEquals(LocalDate.of(2024, 6, 30), edycja.getPozycje().get(0).getTerminSplaty());

        // A period ending before it starts is refused on its own field, on the periods tab.
        DecyzjaNaleznosciAction zla = Dane.akcja(DecyzjaNaleznosciAction.class, "/decyzja/wierzyciel/wsNaleznosci/DecyzjaNaleznosci.action");
        zla.setDecyzja(decyzja);
        zla.setOkresy(new ArrayList<>(List.of(okres(dluznik, LocalDate.of(2024, 3, 1), LocalDate.of(2024, 1, 31), "100.00"))));
        zla.sprawdzDanePrzedZapisem();
        assertNotNull(zla.getContext().getValidationErrors().get("okresy[0].nienalezneOd"));
        assertEquals(2, zla.getContext().getRequest().getAttribute("tab"));
    }

    static NaleznoscZaOkres okres(int dluznik, LocalDate od, LocalDate do_, String kwota) {
        NaleznoscZaOkres okres = new NaleznoscZaOkres();
        okres.setIdSwiadczenia(0);
        okres.setRodzajNaleznosci(RodzajNaleznosci.NALEZNOSC_ZALICZKA);
        okres.setIdDluznika(dluznik);
        okres.setNienalezneOd(od);
        okres.setNienalezneDo(do_);
        okres.setKwotaNienalezniePobrana(new BigDecimal(kwota));
        return okres;
    }
}
