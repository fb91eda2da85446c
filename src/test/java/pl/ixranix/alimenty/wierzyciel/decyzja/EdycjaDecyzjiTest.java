/*
 * Exercises decision editing along four paths: the EdycjaDecyzji service saving a signed decision,
 * the "Usuń" action of the JSF decision list evaluated as an EL method expression, the Stripes
 * edit page posted through Przebieg, and the JSF edit controller. Each test adds its own decision
 * with DecyzjaTest.dodajDecyzjePrzyznajaca and checks results by reading rows back through DAOs
 * obtained from CDI, not the objects it passed in. In the first test the steps depend on each
 * other: the decision is signed first and then deleted, so the deletion is checked on a signed
 * decision that carries signed benefits.
 */
package pl.ixranix.alimenty.wierzyciel.decyzja;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.time.LocalDate;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.el.StandardELContext;
import javax.enterprise.inject.spi.CDI;

import net.sourceforge.stripes.action.StreamingResolution;
import net.sourceforge.stripes.mock.MockHttpServletResponse;

import org.junit.jupiter.api.Test;
import org.w3c.dom.Element;

import pl.ixranix.alimenty.Przebieg;
import pl.ixranix.alimenty.StronaJsf;
import pl.ixranix.alimenty.StronaXhtml;
import pl.ixranix.alimenty.Strony;
import pl.ixranix.alimenty.action.decyzja.wierzyciel.wsSwiadczenia.DecyzjaEdycjaAction;

import pl.ixranix.alimenty.dao.DecyzjaDAO;
import pl.ixranix.alimenty.dao.SwiadczenieDAO;
import pl.ixranix.alimenty.model.Decyzja;
import pl.ixranix.alimenty.model.Swiadczenie;
import pl.ixranix.alimenty.model.enums.StatusDecyzji;
import pl.ixranix.alimenty.model.enums.StatusSwiadczenia;
import pl.ixranix.alimenty.wierzyciel.decyzja.service.EdycjaDecyzji;

/** A decision signed on edit takes its benefits with it; a new decision is deleted from the JSF list with its benefits. */
class EdycjaDecyzjiTest {

    @Test
    void podpisanaDecyzjaPodpisujeSwiadczeniaAUsunietaZnika() throws Exception {
        // Only the id of the added decision is used; the decision is reloaded below so that its
        // benefit list is the stored one.
        Decyzja dodana = DecyzjaTest.dodajDecyzjePrzyznajaca(300);
        DecyzjaDAO decyzjaDAO = CDI.current().select(DecyzjaDAO.class).get();
        SwiadczenieDAO swiadczenieDAO = CDI.current().select(SwiadczenieDAO.class).get();

        Decyzja decyzja = decyzjaDAO.znajdzPoId(dodana.getId());
        // The signing loop below would pass on an empty benefit list, so this makes sure there are
        // benefits to check.
        assertTrue(!decyzja.getSwiadczenia().isEmpty());
        decyzja.setStatus(StatusDecyzji.PODPISANA);
        decyzja.setDataDoreczenia(new Date());
        // The decision's own benefits are passed as the benefits to save; the last two arguments
        // are left null.
        CDI.current().select(EdycjaDecyzji.class).get().zapisz(decyzja, decyzja.getSwiadczenia(), null, null);
        assertEquals(StatusDecyzji.PODPISANA, decyzjaDAO.znajdzPoId(decyzja.getId()).getStatus());
        // Reads the benefits back by decision id, so each stored benefit must now carry the signed
        // status.
        for (Swiadczenie swiadczenie : swiadczenieDAO.listaSwiadczenDecyzja(decyzja.getId())) {
            assertEquals(StatusSwiadczenia.PODPISANE, swiadczenie.getStatus());
        }

        // Deleted from the JSF list: PrimeFaces 12 submits a button under p:confirm only by ajax, the global dialog's buttons plain.
        StronaXhtml lista = new StronaXhtml("jsf/wierzyciel/decyzje/listaDecyzji.xhtml");
        Element usun = lista.element("commandButton", "value", "Usuń");
        // Element.getAttribute gives "" when the attribute is missing, so this requires the button
        // to set no ajax value and keep PrimeFaces' default.
        assertEquals("", usun.getAttribute("ajax"));
        // The dialog's "Tak" and "Nie" must be plain buttons, so that clicking them does not
        // submit the form on its own.
        assertEquals("button", lista.element("commandButton", "value", "Tak").getAttribute("type"));
        assertEquals("button", lista.element("commandButton", "value", "Nie").getAttribute("type"));
        // The page is opened with the creditor's id as the "osoba" request parameter; the redirect
        // checked below carries it back.
        try (StronaJsf strona = new StronaJsf("osoba", String.valueOf(decyzja.getIdWierzyciela()))) {
            // Registers the list controller under the name the page's EL uses, so that the
            // button's action text resolves against it.
            StandardELContext el = strona.el("listaDecyzjiController", StronaJsf.bean(ListaDecyzjiController.class, k -> { }));
            // Binds "d" to the decision, standing in for the list row the action expression names.
            el.getVariableMapper().setVariable("d", StronaJsf.WYRAZENIA.createValueExpression(decyzja, Object.class));
            // The button's action text is compiled and invoked with no arguments; its outcome must
            // redirect back to the list for the same creditor.
            assertEquals("/jsf/wierzyciel/decyzje/listaDecyzji.xhtml?faces-redirect=true&osoba=" + decyzja.getIdWierzyciela(),
                    StronaJsf.WYRAZENIA.createMethodExpression(el, usun.getAttribute("action"), String.class, new Class<?>[0]).invoke(el, null));
        }
        // The invocation removed the decision: looking it up by id now gives null.
        assertNull(decyzjaDAO.znajdzPoId(decyzja.getId()));
        assertTrue(swiadczenieDAO.listaSwiadczenDecyzja(decyzja.getId()).isEmpty());
    }

    /**
     * The Stripes edit page's "Zapisz" first posts the form with the event the action checks the
     * decision on (it saves with "zapisz" on its Ajax-Success): a delivery date before the decision
     * date comes back with the action's message.
     */
    @Test
    void stronaStripesSprawdzaDatyPrzedZapisem() throws Exception {
        String jsp = "/jsp/decyzja/decyzjaEdycja.jsp";
        // The JSP source is read as text, and the button markup and script are checked on that
        // text.
        String tekst = Strony.tekst(jsp);
        assertTrue(tekst.contains("name=\"zapisz\" value=\"Zapisz\" onclick=\"return zapiszDecyzje(this);\""));
        // Captures the first argument of the script's first dane.append call, which is the event
        // name the form posts with.
        Matcher zdarzenie = Pattern.compile("dane.append\\('(\\w+)'").matcher(tekst);
        assertTrue(zdarzenie.find());
        Decyzja decyzja = DecyzjaTest.dodajDecyzjePrzyznajaca(300);
        // Today is the decision date and yesterday the delivery date, so the delivery date falls
        // one day before the decision date.
        Przebieg<DecyzjaEdycjaAction> p = new Przebieg<>(DecyzjaEdycjaAction.class, "/DecyzjaEdycja.action")
                .pole("decyzja.id", decyzja.getId()).pole("osoba.id", decyzja.getIdWierzyciela()).pole("decyzja.nrDecyzji", decyzja.getNrDecyzji())
                .pole("decyzja.dataPodjecia", LocalDate.now()).pole("decyzja.dataDoreczenia", LocalDate.now().minusDays(1)).pole("decyzja.status", "ZATWIERDZONA");
        // A separate response is passed to execute, which writes the streamed body into it so the
        // body can be read afterwards.
        MockHttpServletResponse odpowiedz = new MockHttpServletResponse();
        ((StreamingResolution) p.wyslij(zdarzenie.group(1), jsp)).execute(p.akcja.getContext().getRequest(), odpowiedz);
        assertTrue(odpowiedz.getOutputString().contains("Data doręczenia nie może być wcześniejsza niż data podjęcia decyzji"), odpowiedz::getOutputString);
        // The action's own response must not carry an Ajax-Success header; the page saves with
        // "zapisz" only on that header.
        assertNull(((MockHttpServletResponse) p.akcja.getContext().getResponse()).getHeader("Ajax-Success"));
    }

    /** The JSF edit of a draft decision refuses a benefit moved to start a year before the application's benefit period. */
    @Test
    void edycjaJsfOdrzucaSwiadczeniePrzedOkresem() throws Exception {
        // A draft (PROJEKT) decision, with the last two arguments null.
        Decyzja dodana = DecyzjaTest.dodajDecyzjePrzyznajaca(300, StatusDecyzji.PROJEKT, null, null);
        Decyzja decyzja = CDI.current().select(DecyzjaDAO.class).get().znajdzPoId(dodana.getId());
        try (StronaJsf strona = new StronaJsf()) {
            EdycjaDecyzjiController edycja = StronaJsf.bean(EdycjaDecyzjiController.class, k -> k.setDecyzja(decyzja));
            // Takes whichever benefit the controller's map yields first; any benefit of the
            // decision serves.
            Swiadczenie swiadczenie = edycja.getMapaSwiadczen().values().iterator().next();
            // The original start is kept so the stored row can be compared with it after the
            // refused save.
            Date dataPoczatku = swiadczenie.getDataPoczatku();
            // Moves the start back by one year.
            swiadczenie.setDataPoczatku(pl.ixranix.alimenty.utils.DateUtils.dodajLata(dataPoczatku, -1));

            // A null outcome means the page is shown again instead of navigating on.
            assertNull(edycja.zapisz());
            assertTrue(strona.teksty().contains("Data początku przyznawanego świadczenia"), strona::teksty);
            // The stored start date is still the original one, so the refused edit wrote nothing.
            assertEquals(dataPoczatku, CDI.current().select(SwiadczenieDAO.class).get().znajdzPoId(swiadczenie.getId()).getDataPoczatku());
        }
    }
}
