package pl.ixranix.alimenty.dluznik;

import net.sourceforge.stripes.action.ActionBean;
import net.sourceforge.stripes.validation.ValidationErrors;

import pl.ixranix.alimenty.Program;

/**
 * A Stripes action behind the licence check, as Stripes prepares it: its context with the request
 * (and its parameters) and its injected beans.
 */
final class AkcjeStripes {

    private AkcjeStripes() {
    }

    static <T extends ActionBean> T akcja(T akcja, String sciezka, String... parametry) throws Exception {
        return Program.akcja(akcja, Program.zadanie(sciezka, parametry));
    }

    /** The action as Stripes prepares it for the event, with the page's fields bound (and their @Validate checks). */
    static <T extends ActionBean> T zdarzenie(T akcja, String sciezka, String zdarzenie, ValidationErrors bledy, String... pola) throws Exception {
        bledy.putAll(Program.powiaz(akcja(akcja, sciezka, pola), zdarzenie));
        return akcja;
    }
}
