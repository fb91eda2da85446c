/*
 * Tests adding a benefit by hand to a decision, through the JSF controller built by Jsf.kontroler
 * and through the Stripes action via Przebieg. Each test adds a decision with amount 400, takes
 * its first stored benefit as the template for person, kind and dates, and reads the decision's
 * benefits back by id afterwards. The hand-added benefit is told apart from the granted ones by
 * getCzyWstawioneRecznie equal to 1. JSF state is closed after each test, so a message left by one
 * test cannot be read by the next.
 */
package pl.ixranix.alimenty.wierzyciel.decyzja;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.stream.Collectors;

import javax.enterprise.inject.spi.CDI;
import javax.faces.context.FacesContext;

import net.sourceforge.stripes.action.RedirectResolution;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import pl.ixranix.alimenty.Przebieg;
import pl.ixranix.alimenty.action.decyzja.wierzyciel.wsSwiadczenia.ReczneDodawanieSwiadczeniaAction;
import pl.ixranix.alimenty.dao.DecyzjaDAO;
import pl.ixranix.alimenty.dao.SwiadczenieDAO;
import pl.ixranix.alimenty.model.Decyzja;
import pl.ixranix.alimenty.model.Swiadczenie;
import pl.ixranix.alimenty.model.enums.StatusSwiadczenia;
import pl.ixranix.alimenty.naleznosci.Jsf;

/**
 * A benefit added by hand to a decision, for an entitled person of its application, is saved
 * as a hand-added draft with the debtor of the person's certificate; an amount above the court's
 * alimony is refused with the code's message.
 */
class ReczneDodawanieSwiadczeniaTest {

    @AfterEach
    void zamknij() throws Exception {
        // Runs after every test, including the one that leaves an error message in the
        // FacesContext.
        Jsf.zamknij();
    }

    @Test
    void swiadczenieDodaneRecznieJestProjektemZDluznikiemZZaswiadczenia() throws Exception {
        Decyzja decyzja = DecyzjaTest.dodajDecyzjePrzyznajaca(400);
        SwiadczenieDAO swiadczenia = CDI.current().select(SwiadczenieDAO.class).get();
        Swiadczenie przyznane = swiadczenia.listaSwiadczenDecyzja(decyzja.getId()).get(0);
        // The controller gets the decision as reloaded from the database.
        ReczneDodawanieSwiadczeniaController reczne = kontroler(decyzja);
        // The entitled persons the controller offers must include the person of the granted
        // benefit, which the form then selects.
        assertTrue(reczne.getOsobyUprawnione().stream().anyMatch(o -> o.getId().equals(przyznane.getIdUprawnionego())));
        // 150 is below the 400 the decision was created with.
        wypelnij(reczne.getSwiadczenie(), przyznane, 150.0);

        // The query string is split off, and only the target page is compared.
        assertEquals("/jsf/wierzyciel/decyzje/edycjaDecyzji.xhtml", reczne.zapisz().split("\\?")[0]);
        // Integer.valueOf(1).equals(...) also handles a null flag, so benefits not added by hand
        // are filtered out without an exception.
        List<Swiadczenie> reczneNaDecyzji = swiadczenia.listaSwiadczenDecyzja(decyzja.getId()).stream()
                .filter(s -> Integer.valueOf(1).equals(s.getCzyWstawioneRecznie())).collect(Collectors.toList());
        assertEquals(1, reczneNaDecyzji.size());
        assertEquals(StatusSwiadczenia.PROJEKT, reczneNaDecyzji.get(0).getStatus());
        // The test never sets a debtor; the saved benefit gets the granted benefit's debtor on its
        // own.
        assertEquals(przyznane.getIdDluznika(), reczneNaDecyzji.get(0).getIdDluznika());
        // The amount is a double, so it is compared with 150.0.
        assertEquals(150.0, reczneNaDecyzji.get(0).getKwota());
        // Granted, as the payment list and schedule take only granted benefits.
        assertTrue(reczneNaDecyzji.get(0).getCzyPrzyznac());
    }

    /** So is one added on the Stripes page. */
    @Test
    void swiadczenieDodaneNaStronieStripesJestPrzyznane() throws Exception {
        Decyzja decyzja = DecyzjaTest.dodajDecyzjePrzyznajaca(400);
        SwiadczenieDAO swiadczenia = CDI.current().select(SwiadczenieDAO.class).get();
        Swiadczenie przyznane = swiadczenia.listaSwiadczenDecyzja(decyzja.getId()).get(0);
        // The Stripes form posts the same person, kind, dates and settings as wypelnij, with 150
        // as the amount.
        Przebieg<ReczneDodawanieSwiadczeniaAction> p = new Przebieg<>(ReczneDodawanieSwiadczeniaAction.class, "/decyzja/wierzyciel/wsSwiadczenia/ReczneDodawanieSwiadczenia.action")
                .pole("idOsoby", decyzja.getIdWierzyciela()).pole("swiadczenie.idDecyzji", decyzja.getId())
                .pole("swiadczenie.idUprawnionego", przyznane.getIdUprawnionego()).pole("swiadczenie.kodSwiadczenia", przyznane.getKodSwiadczenia())
                .pole("swiadczenie.dataPoczatku", przyznane.getDataPoczatkuLocalDate()).pole("swiadczenie.dataKonca", przyznane.getDataKoncaLocalDate())
                .pole("swiadczenie.kwota", 150).pole("swiadczenie.sposobRealizacji", "3").pole("swiadczenie.terminWyplaty", "10");
        // A redirect means the action saved; p::bledy shows the validation errors if it did not.
        assertTrue(p.wyslij("zapisz", "/jsp/decyzja/reczneDodawanieSwiadczenia.jsp") instanceof RedirectResolution, p::bledy);
        // findFirst().get() fails the test with an exception if no hand-added benefit was saved.
        assertTrue(swiadczenia.listaSwiadczenDecyzja(decyzja.getId()).stream()
                .filter(s -> Integer.valueOf(1).equals(s.getCzyWstawioneRecznie())).findFirst().get().getCzyPrzyznac());
    }

    @Test
    void kwotaPonadZasadzoneAlimentyOdrzucona() throws Exception {
        Decyzja decyzja = DecyzjaTest.dodajDecyzjePrzyznajaca(400);
        SwiadczenieDAO swiadczenia = CDI.current().select(SwiadczenieDAO.class).get();
        Swiadczenie przyznane = swiadczenia.listaSwiadczenDecyzja(decyzja.getId()).get(0);
        ReczneDodawanieSwiadczeniaController reczne = kontroler(decyzja);
        // 450 is 50 above the 400 the decision was created with.
        wypelnij(reczne.getSwiadczenie(), przyznane, 450.0);

        // A null outcome keeps the page open, and the refusal is the first message in the current
        // FacesContext.
        assertNull(reczne.zapisz());
        assertTrue(FacesContext.getCurrentInstance().getMessageList().get(0).getSummary()
                .startsWith("Kwota świadczenia 450.0 przekracza maksymalną kwotę którą można przyznać 400.0"));
        // The count is still one, the benefit the decision was created with, so nothing was added.
        assertEquals(1, swiadczenia.listaSwiadczenDecyzja(decyzja.getId()).size());
    }

    private static ReczneDodawanieSwiadczeniaController kontroler(Decyzja decyzja) throws Exception {
        // Reloads the decision so the controller works on the stored state, not on the object the
        // helper returned.
        Decyzja zBazy = CDI.current().select(DecyzjaDAO.class).get().znajdzPoId(decyzja.getId());
        return Jsf.kontroler(ReczneDodawanieSwiadczeniaController.class, k -> k.setDecyzja(zBazy));
    }

    /** The page's fields, for the granted benefit's person, kind and months. */
    private static void wypelnij(Swiadczenie swiadczenie, Swiadczenie przyznane, double kwota) {
        // Only fields the page offers are filled; the debtor, status and hand-added flag are left
        // for the save to set.
        swiadczenie.setIdUprawnionego(przyznane.getIdUprawnionego());
        swiadczenie.setKodSwiadczenia(przyznane.getKodSwiadczenia());
        swiadczenie.setDataPoczatku(przyznane.getDataPoczatku());
        swiadczenie.setDataKonca(przyznane.getDataKonca());
        swiadczenie.setKwota(kwota);
        // Same payment method and payment day as the Stripes form posts.
        swiadczenie.setSposobRealizacji("3");
        swiadczenie.setTerminWyplaty("10");
    }
}
