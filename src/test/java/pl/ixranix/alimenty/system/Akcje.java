package pl.ixranix.alimenty.system;

import java.util.Map;

import net.sourceforge.stripes.mock.MockHttpServletRequest;

import pl.ixranix.alimenty.Program;
import pl.ixranix.alimenty.generic.GenericAction;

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
        T akcja = Program.akcja(klasa.getDeclaredConstructor().newInstance(), zadanie);
        akcja.getContext().setEventName(zdarzenie);
        return akcja;
    }

    static <T extends GenericAction> T akcja(Class<T> klasa, String zdarzenie) throws Exception {
        return akcja(klasa, zdarzenie, Map.of());
    }
}
