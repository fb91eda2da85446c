package pl.ixranix.alimenty.big;

import net.sourceforge.stripes.action.ActionBean;
import net.sourceforge.stripes.mock.MockHttpServletResponse;

import pl.ixranix.alimenty.Program;
import pl.ixranix.alimenty.generic.AlimentyContext;
import pl.ixranix.alimenty.generic.integracja.cdi.CDIPostProcessor;

/** A Stripes action bean of this part as Stripes makes it: its context and its beans injected. */
public final class Akcje {

    private Akcje() {
    }

    public static <T extends ActionBean> T akcja(Class<T> klasa, String sciezka) throws Exception {
        AlimentyContext kontekst = new AlimentyContext();
        kontekst.setServletContext(Program.kontekst());
        kontekst.setRequest(Program.zadanie(sciezka));
        kontekst.setResponse(new MockHttpServletResponse());
        T akcja = klasa.getDeclaredConstructor().newInstance();
        akcja.setContext(kontekst);
        new CDIPostProcessor().postProcess(akcja);
        return akcja;
    }
}
