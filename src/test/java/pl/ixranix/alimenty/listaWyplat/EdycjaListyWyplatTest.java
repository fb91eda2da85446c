/*
 * Covers editing a payment list through its Stripes actions and its JSF controller. Each test that
 * needs data first creates a signed granting decision and a generated list for its creditor. The
 * first test filters positions by surname and typed amount, changes a position's status twice,
 * validates and saves new amounts, and moves its realization date. The second checks that the
 * navigation handler named in faces-config turns the controller's request into a PrimeFaces dialog
 * script. The third deletes every position from the JSF edit page. The akcja helper builds a
 * ListaWyplatAction for a given event.
 */
package pl.ixranix.alimenty.listaWyplat;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.anyBoolean;
import static org.mockito.ArgumentMatchers.eq;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.enterprise.inject.spi.CDI;
import javax.faces.application.ConfigurableNavigationHandler;
import javax.faces.application.NavigationCase;
import javax.faces.application.NavigationHandler;

import net.sourceforge.stripes.action.ForwardResolution;
import net.sourceforge.stripes.validation.ValidationErrors;

import org.junit.jupiter.api.Test;
import org.primefaces.context.PrimeRequestContext;

import pl.ixranix.alimenty.Program;
import pl.ixranix.alimenty.StronaJsf;
import pl.ixranix.alimenty.StronaXhtml;
import pl.ixranix.alimenty.action.listaWyplat.ListaWyplatAction;
import pl.ixranix.alimenty.action.listaWyplat.PozycjaListyAction;
import pl.ixranix.alimenty.dao.ListaWyplatDAO;
import pl.ixranix.alimenty.dao.OsobaDAO;
import pl.ixranix.alimenty.dao.PozycjaListyDAO;
import pl.ixranix.alimenty.model.Decyzja;
import pl.ixranix.alimenty.model.ListaWyplat;
import pl.ixranix.alimenty.model.Osoba;
import pl.ixranix.alimenty.model.PozycjaListy;
import pl.ixranix.alimenty.model.enums.StatusDecyzji;
import pl.ixranix.alimenty.model.enums.StatusPozycjiListy;
import pl.ixranix.alimenty.wierzyciel.Akcje;
import pl.ixranix.alimenty.wierzyciel.decyzja.DecyzjaTest;

/** Through /ListaWyplat.action and /PozycjaListy.action: a list's positions filtered, their status changed, one edited, its realization date moved. */
class EdycjaListyWyplatTest {

    @Test
    void filtrZmianaStatusuIEdycjaPozycji() throws Exception {
        Decyzja decyzja = DecyzjaTest.dodajDecyzjePrzyznajaca(300, StatusDecyzji.PODPISANA,
                new Date(System.currentTimeMillis() - 30L * 24 * 3600 * 1000), "3");
        Osoba wierzyciel = CDI.current().select(OsobaDAO.class).get().znajdzPoId(decyzja.getIdWierzyciela());
        ListaWyplat lista = ListaWyplatTest.generujListe(wierzyciel.getPesel());
        String idListy = lista.getId().toString();

        // The filter of the edit page: by the creditor's surname and the amount, as typed.
        ListaWyplatAction filtr = akcja("listaPrzefiltrowana", "lista.id", idListy);
        // The filter holds the text as typed: the surname's first three letters and 300,00 with a
        // decimal comma, matching the position of the 300 decision.
        filtr.setFiltr(new java.util.HashMap<>(Map.of("idListy", idListy, "nazwisko", wierzyciel.getNazwisko().substring(0, 3), "kwota", "300,00")));
        // afterBind is run after each setFiltr, as binding would do, before the list is read.
        filtr.afterBind();
        assertEquals("/jsp/listaWyplat/edycjaListy.jsp", ((ForwardResolution) filtr.listaPrzefiltrowana()).getPath());
        assertEquals(1, filtr.getListaPozycji().size());
        PozycjaListy pozycja = filtr.getListaPozycji().get(0);
        // 299,99 is one hundredth below the position's amount, so the exact amount match finds
        // nothing.
        filtr.setFiltr(new java.util.HashMap<>(Map.of("idListy", idListy, "kwota", "299,99")));
        filtr.afterBind();
        assertTrue(filtr.getListaPozycji().isEmpty());

        // Marked not collected; a position not collected keeps that status with the code's message.
        for (int i = 0; i < 2; i++) {
            ListaWyplatAction zmiana = akcja("zmienStatus", "lista.id", idListy);
            zmiana.preBind();
            zmiana.setCzyZaznaczona(Map.of(pozycja.getId(), true));
            zmiana.setStatusPozycji(i == 0 ? StatusPozycjiListy.NIEODEBRANA : StatusPozycjiListy.ANULOWANA);
            zmiana.zmienStatus();
            assertEquals(i == 0 ? 0 : 1, zmiana.getContext().getValidationErrors().size());
        }
        PozycjaListyDAO pozycje = CDI.current().select(PozycjaListyDAO.class).get();
        assertEquals(StatusPozycjiListy.NIEODEBRANA, pozycje.znajdzPoId(pozycja.getId()).getStatus());

        // The position's edit: dues and interest above the amount are refused, a lower amount is saved.
        PozycjaListyAction edycja = Akcje.akcja(PozycjaListyAction.class, "/PozycjaListy.action", "pozycja.id", pozycja.getId().toString());
        edycja.preBind();
        assertEquals("/jsp/listaWyplat/edycjaPozycjiListy.jsp", ((ForwardResolution) edycja.edytuj()).getPath());
        // 200 of dues plus 150 of interest is 350, above the position's 300, and the check must
        // report two errors.
        edycja.getPozycja().setKwotaNaleznosci(200.0);
        edycja.getPozycja().setKwotaOdsetek(150.0);
        ValidationErrors bledy = new ValidationErrors();
        edycja.sprawdzPrzedZapisem(bledy);
        assertEquals(2, bledy.size());
        // With the amount at 250, the 200 of dues fits and the interest is cleared, so no error
        // remains and 250 is saved.
        edycja.getPozycja().setKwota(250.0);
        edycja.getPozycja().setKwotaOdsetek(null);
        bledy = new ValidationErrors();
        edycja.sprawdzPrzedZapisem(bledy);
        assertTrue(bledy.isEmpty());
        edycja.zapisz();
        assertEquals(250.0, pozycje.znajdzPoId(pozycja.getId()).getKwota());

        // A later realization date for the marked position is saved as its own.
        ListaWyplatAction daty = akcja("zmienDatyRealizacji", "lista.id", idListy);
        daty.setLista(lista);
        // This is five days from today as a java.sql.Date, and it is compared by getTime, so only
        // the instant matters.
        Date pozniej = java.sql.Date.valueOf(java.time.LocalDate.now().plusDays(5));
        daty.setNowaDataRealizacji(pozniej);
        daty.setCzyZaznaczona(Map.of(pozycja.getId(), true));
        daty.zmienDatyRealizacji();
        assertEquals(pozniej.getTime(), pozycje.znajdzPoId(pozycja.getId()).getDataRealizacji().getTime());
    }

    /**
     * "Edytuj" of the JSF list page opens the position in a PrimeFaces dialog: JSF hands the
     * action's outcome to the navigation handler faces-config names, which must be PrimeFaces'
     * dialog one for openDynamic to reach the browser.
     */
    @Test
    void edytujOtwieraOkienkoPozycji() throws Exception {
        try (StronaJsf strona = new StronaJsf()) {
            when(strona.faces.getAttributes()).thenReturn(new HashMap<>());
            // The bookmarkable-URL stub joins the context path, the view and the pozycjaListy
            // parameter, so the dialog URL can be checked exactly.
            when(strona.faces.getApplication().getViewHandler().getBookmarkableURL(any(), any(), any(), anyBoolean()))
                    .thenAnswer(w -> "/alimenty" + w.getArgument(1) + "?pozycjaListy="
                            + ((Map<String, List<String>>) w.getArgument(2)).get("pozycjaListy").get(0));
            PozycjaListy pozycja = new PozycjaListy();
            pozycja.setId(15);
            // The edit for position 15 is opened first, so the handler below needs only the faces
            // context, with a null outcome.
            new EdycjaListyWyplatController().otworzEdycjePozycjiListy(pozycja);

            ConfigurableNavigationHandler jsf = mock(ConfigurableNavigationHandler.class);
            NavigationCase przejscie = mock(NavigationCase.class);
            when(przejscie.getToViewId(any())).thenReturn("/jsf/listaWyplat/edycjaPozycjiListy.xhtml");
            when(jsf.getNavigationCase(any(), any(), eq("/jsf/listaWyplat/edycjaPozycjiListy"))).thenReturn(przejscie);
            // The handler class is read from faces-config and wrapped around a mocked JSF handler,
            // so the test follows whatever class the config names.
            String klasa = new StronaXhtml("WEB-INF/faces-config.xml").elementy("navigation-handler").get(0).getTextContent().trim();
            NavigationHandler nawigacja = (NavigationHandler) Class.forName(klasa)
                    .getConstructor(ConfigurableNavigationHandler.class).newInstance(jsf);
            nawigacja.handleNavigation(strona.faces, null, null);

            // The mocked handler resolves the view to the .xhtml page, and the expected script
            // escapes each slash as \/.
            assertTrue(PrimeRequestContext.getCurrentInstance(strona.faces).getScriptsToExecute().stream().anyMatch(skrypt ->
                    skrypt.startsWith("PrimeFaces.openDialog({url:'\\/alimenty\\/jsf\\/listaWyplat\\/edycjaPozycjiListy.xhtml?pozycjaListy=15'")),
                    PrimeRequestContext.getCurrentInstance(strona.faces).getScriptsToExecute().toString());
        }
    }

    /** On the list's JSF edit page: "Usuń zaznaczone" deletes the ticked positions, the journal naming their list. */
    @Test
    void usuniecieZaznaczonychPozycji() throws Exception {
        Decyzja decyzja = DecyzjaTest.dodajDecyzjePrzyznajaca(320, StatusDecyzji.PODPISANA,
                new Date(System.currentTimeMillis() - 30L * 24 * 3600 * 1000), "3");
        Osoba wierzyciel = CDI.current().select(OsobaDAO.class).get().znajdzPoId(decyzja.getIdWierzyciela());
        ListaWyplat lista = CDI.current().select(ListaWyplatDAO.class).get().znajdzPoId(ListaWyplatTest.generujListe(wierzyciel.getPesel()).getId());
        Program.zaloguj("admin", "admin123");
        // The page opened by the list's "Edycja" link.
        try (StronaJsf strona = new StronaJsf("listaWyplat", lista.getId().toString())) {
            EdycjaListyWyplatController edycja = StronaJsf.bean(EdycjaListyWyplatController.class, k -> { });
            // Every position is ticked, so after the deletion the list must have none.
            edycja.setWybranePozycje(new ArrayList<>(edycja.getPozycjeListy()));
            edycja.usunZaznaczonePozycje();
            assertEquals("Pozycje zostały usunięte", strona.faces.getMessageList().get(0).getSummary());
            assertTrue(CDI.current().select(PozycjaListyDAO.class).get().listaPozycjiWyplat(lista.getId()).isEmpty());
        }
    }

    /**
     * Builds the action for /ListaWyplat.action with the given parameters and sets the event name
     * on its context.
     */
    private static ListaWyplatAction akcja(String zdarzenie, String... parametry) throws Exception {
        ListaWyplatAction akcja = Akcje.akcja(ListaWyplatAction.class, "/ListaWyplat.action", parametry);
        akcja.getContext().setEventName(zdarzenie);
        return akcja;
    }
}
