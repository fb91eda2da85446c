package pl.ixranix.alimenty.dluznik;

import net.sourceforge.stripes.action.ActionBean;
import net.sourceforge.stripes.mock.MockHttpServletRequest;

import pl.ixranix.alimenty.Program;

/**
 * A Stripes action behind the licence check, as Stripes prepares it: its context with the request
 * (and its parameters) and its injected beans.
 */
final class AkcjeStripes {

    private AkcjeStripes() {
    }

    static <T extends ActionBean> T akcja(T akcja, String sciezka, String... parametry) throws Exception {
        MockHttpServletRequest zadanie = Program.zadanie(sciezka);
        for (int i = 0; i < parametry.length; i += 2) {
            zadanie.getParameterMap().put(parametry[i], new String[] {parametry[i + 1]});
        }
        return Program.akcja(akcja, zadanie);
    }
}
