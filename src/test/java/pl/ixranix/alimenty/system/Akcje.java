package pl.ixranix.alimenty.system;

import java.util.Map;

import net.sourceforge.stripes.mock.MockHttpServletRequest;
import net.sourceforge.stripes.mock.MockHttpServletResponse;

import pl.ixranix.alimenty.Program;
import pl.ixranix.alimenty.generic.AlimentyContext;
import pl.ixranix.alimenty.generic.GenericAction;
import pl.ixranix.alimenty.generic.integracja.cdi.CDIPostProcessor;

/**
 * A Stripes action as the dispatcher has it behind the licence check: its context on a request of
 * its own, the event's name and its beans filled as Stripes fills them (CDIPostProcessor).
 */
final class Akcje {

    private Akcje() {
    }

    static <T extends GenericAction> T akcja(Class<T> klasa, String zdarzenie, Map<String, String> parametry) throws Exception {
        MockHttpServletRequest zadanie = Program.zadanie("/" + klasa.getSimpleName() + ".action");
        parametry.forEach((nazwa, wartosc) -> zadanie.getParameterMap().put(nazwa, new String[] {wartosc}));
        AlimentyContext kontekst = new AlimentyContext();
        kontekst.setServletContext(Program.kontekst());
        kontekst.setRequest(zadanie);
        kontekst.setResponse(new MockHttpServletResponse());
        kontekst.setEventName(zdarzenie);
        T akcja = klasa.getDeclaredConstructor().newInstance();
        akcja.setContext(kontekst);
        new CDIPostProcessor().postProcess(akcja);
        return akcja;
    }

    static <T extends GenericAction> T akcja(Class<T> klasa, String zdarzenie) throws Exception {
        return akcja(klasa, zdarzenie, Map.of());
    }
}
