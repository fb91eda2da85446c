package pl.ixranix.alimenty.dluznik;

import net.sourceforge.stripes.action.ActionBean;
import net.sourceforge.stripes.mock.MockHttpServletRequest;
import net.sourceforge.stripes.mock.MockHttpServletResponse;

import pl.ixranix.alimenty.Program;
import pl.ixranix.alimenty.generic.AlimentyContext;
import pl.ixranix.alimenty.generic.integracja.cdi.CDIPostProcessor;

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
        AlimentyContext kontekst = new AlimentyContext();
        kontekst.setServletContext(Program.kontekst());
        kontekst.setRequest(zadanie);
        kontekst.setResponse(new MockHttpServletResponse());
        akcja.setContext(kontekst);
        new CDIPostProcessor().postProcess(akcja);
        return akcja;
    }
}
