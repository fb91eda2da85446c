/*
 * Tests equalisation after a changing decision: a benefit granted at 400 and changed to 600 gives
 * a proposed difference of 200 from the changed benefit's start. The helper doWyrownania asks the
 * search controller whether a decision is still listed for equalisation, and kontroler builds the
 * equalisation controller on the decision reloaded from the database. Both helpers close the JSF
 * context before building their controller, and it is closed again after each test, so each
 * controller and each message list starts empty. The first test saves once, checks the stored row,
 * then saves the same months again and expects a refusal.
 */
package pl.ixranix.alimenty.wierzyciel.decyzja;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import javax.enterprise.inject.spi.CDI;
import javax.faces.application.FacesMessage;
import javax.faces.context.FacesContext;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import pl.ixranix.alimenty.StronaJsp;
import pl.ixranix.alimenty.action.decyzja.wierzyciel.wsSwiadczenia.DecyzjaEdycjaAction;
import pl.ixranix.alimenty.dao.DecyzjaDAO;
import pl.ixranix.alimenty.dao.OsobaDAO;
import pl.ixranix.alimenty.dao.SwiadczenieDAO;
import pl.ixranix.alimenty.model.Decyzja;
import pl.ixranix.alimenty.model.Osoba;
import pl.ixranix.alimenty.model.Swiadczenie;
import pl.ixranix.alimenty.model.enums.StatusSwiadczenia;
import pl.ixranix.alimenty.naleznosci.Jsf;
import pl.ixranix.alimenty.wierzyciel.Akcje;
import pl.ixranix.alimenty.wierzyciel.decyzja.WyrownanieSwiadczeniaController;
import pl.ixranix.alimenty.wierzyciel.service.OdbiorcaSwiadczenService;
import pl.ixranix.alimenty.wyszukiwanie.WyszukiwanieDecyzjiDoWyrownaniaController;

/**
 * A changing decision raising a benefit is found among the decisions to equalise; its
 * equalisation (the difference, from the changed benefit's start) is saved and the decision leaves
 * that list; a second equalisation over the same months is refused.
 */
class WyrownanieTest {

    @AfterEach
    void zamknij() throws Exception {
        // Clears JSF state left by a controller or a refused save, so the next test starts without
        // it.
        Jsf.zamknij();
    }

    @Test
    void wyrownanieRoznicyPoDecyzjiZmieniajacej() throws Exception {
        Decyzja przyznajaca = DecyzjaTest.dodajDecyzjePrzyznajaca(400);
        SwiadczenieDAO swiadczenia = CDI.current().select(SwiadczenieDAO.class).get();
        // The granted benefit that the changing decision raises.
        Swiadczenie zmienione = swiadczenia.listaSwiadczenDecyzja(przyznajaca.getId()).get(0);
        // Raises the benefit from 400 to 600.
        Decyzja zmieniajaca = DecyzjaTest.dodajDecyzjeZmieniajaca(przyznajaca, 600);
        // Before equalisation the changing decision is among those the search lists.
        assertTrue(doWyrownania(zmieniajaca));

        // The Stripes form of the same equalisation sends each benefit's equalised id as its page writes it.
        assertEquals("${s.idSwiadczeniaWyrownanego != null ? s.idSwiadczeniaWyrownanego : s.id}", new StronaJsp("/jsp/decyzja/wyrownanie.jsp")
                .wartosc("${p}.idSwiadczeniaWyrownanego", "mapaSwiadczen[" + zmienione.getId() + "].idSwiadczeniaWyrownanego",
                        Akcje.akcja(DecyzjaEdycjaAction.class, "/DecyzjaEdycja.action")));
        // The search's empty template choice renders through the template converter.
        FacesContext faces = FacesContext.getCurrentInstance();
        // A null value must render as "", so the search's empty template choice shows as an empty
        // option.
        assertEquals("", faces.getApplication().createConverter("szablonWydrukuConverter").getAsString(faces, null, null));

        WyrownanieSwiadczeniaController wyrownanie = kontroler(zmieniajaca);
        Swiadczenie proponowane = wyrownanie.getMapaSwiadczen().get(zmienione.getId());
        // 600 - 400 = 200, the monthly difference proposed for the changed benefit.
        assertEquals(200.0, proponowane.getKwota());
        // The proposed equalisation runs from the changed benefit's start.
        assertEquals(zmienione.getDataPoczatku(), proponowane.getDataWstrzymania());
        // The save leads to the decision edit page; the query string is split off.
        assertEquals("/jsf/wierzyciel/decyzje/edycjaDecyzji.xhtml", wyrownanie.zapisz().split("\\?")[0]);

        List<Swiadczenie> wyrownania = swiadczenia.swiadczenieWyrownawcze(zmienione.getId());
        assertEquals(1, wyrownania.size());
        assertEquals(200.0, wyrownania.get(0).getKwota());
        // The equalising benefit belongs to the changing decision, not the granting one.
        assertEquals(zmieniajaca.getId(), wyrownania.get(0).getIdDecyzji());
        assertEquals(StatusSwiadczenia.UPRAWOMOCNIONE, wyrownania.get(0).getStatus());
        // After the save the changing decision is no longer listed for equalisation.
        assertFalse(doWyrownania(zmieniajaca));

        // The same months equalised again: refused, nothing saved.
        assertNull(kontroler(zmieniajaca).zapisz());
        List<FacesMessage> komunikaty = FacesContext.getCurrentInstance().getMessageList();
        // The summary is passed as the failure message, so a different refusal is shown if the
        // check fails.
        assertTrue(komunikaty.get(0).getSummary().startsWith("Dla "), komunikaty.get(0).getSummary());
        // Still one equalising benefit, so the refused save added none.
        assertEquals(1, swiadczenia.swiadczenieWyrownawcze(zmienione.getId()).size());
    }

    /** The creditor picked as recipient of the equalisation of a benefit paid to another recipient: it is paid to the creditor. */
    @Test
    void wyrownanieDlaWierzycielaZamiastInnegoOdbiorcy() throws Exception {
        Decyzja przyznajaca = DecyzjaTest.dodajDecyzjePrzyznajaca(400);
        Osoba odbiorca = new Osoba();
        odbiorca.setImie("Zofia");
        odbiorca.setNazwisko("Odbiorcza");
        odbiorca.getAdresPobytuStalego().setMiejscowosc("Gdańsk");
        odbiorca.getAdresPobytuStalego().setNrDomu("1");
        // The other recipient is added to the creditor's current family.
        CDI.current().select(OdbiorcaSwiadczenService.class).get().dodaj(odbiorca,
                CDI.current().select(OsobaDAO.class).get().znajdzPoId(przyznajaca.getIdWierzyciela()).getIdAktualnejRodziny());
        SwiadczenieDAO swiadczenia = CDI.current().select(SwiadczenieDAO.class).get();
        Swiadczenie zmienione = swiadczenia.listaSwiadczenDecyzja(przyznajaca.getId()).get(0);
        // The granted benefit is switched to be paid to that recipient and stored before the
        // change is made.
        zmienione.setIdOdbiorcy(odbiorca.getId());
        swiadczenia.aktualizuj(zmienione);
        Decyzja zmieniajaca = DecyzjaTest.dodajDecyzjeZmieniajaca(przyznajaca, 600);

        WyrownanieSwiadczeniaController wyrownanie = kontroler(zmieniajaca);
        // The controller proposes the benefit's own recipient by default.
        assertEquals(odbiorca.getId(), wyrownanie.getIdOdbiorcySwiadczen());
        // Choosing the creditor's own id as the recipient.
        wyrownanie.setIdOdbiorcySwiadczen(przyznajaca.getIdWierzyciela());
        assertEquals("/jsf/wierzyciel/decyzje/edycjaDecyzji.xhtml", wyrownanie.zapisz().split("\\?")[0]);
        // A null recipient id on the equalising benefit means it is paid to the creditor.
        assertNull(swiadczenia.swiadczenieWyrownawcze(zmienione.getId()).get(0).getIdOdbiorcy());
    }

    private static WyrownanieSwiadczeniaController kontroler(Decyzja decyzja) throws Exception {
        // Closes the earlier context first, so messages read after this controller's save belong
        // to that save only.
        Jsf.zamknij();
        // The decision is reloaded so the controller works on its stored state.
        Decyzja zBazy = CDI.current().select(DecyzjaDAO.class).get().znajdzPoId(decyzja.getId());
        return Jsf.kontroler(WyrownanieSwiadczeniaController.class, k -> k.setDecyzja(zBazy));
    }

    private static boolean doWyrownania(Decyzja decyzja) throws Exception {
        Jsf.zamknij();
        // Compares by id, since the search returns its own decision objects.
        return Jsf.kontroler(WyszukiwanieDecyzjiDoWyrownaniaController.class, k -> { }).getDecyzje().stream()
                .anyMatch(d -> d.getId().equals(decyzja.getId()));
    }
}
