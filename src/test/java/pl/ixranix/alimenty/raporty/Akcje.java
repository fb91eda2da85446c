package pl.ixranix.alimenty.raporty;

import net.sourceforge.stripes.mock.MockHttpServletResponse;
import net.sourceforge.stripes.validation.ValidationErrors;

import pl.ixranix.alimenty.Program;
import pl.ixranix.alimenty.generic.AlimentyContext;
import pl.ixranix.alimenty.generic.GenericAction;
import pl.ixranix.alimenty.generic.integracja.cdi.CDIPostProcessor;

/** A report's Stripes action behind the licence check, with its beans injected as Stripes injects them. */
public final class Akcje {

    private Akcje() {
    }

    public static <T extends GenericAction> T utworz(Class<T> klasa, String sciezka, String zdarzenie) throws Exception {
        AlimentyContext kontekst = new AlimentyContext();
        kontekst.setServletContext(Program.kontekst());
        kontekst.setRequest(Program.zadanie(sciezka));
        kontekst.setResponse(new MockHttpServletResponse());
        kontekst.setEventName(zdarzenie);
        kontekst.setValidationErrors(new ValidationErrors());
        T akcja = klasa.getDeclaredConstructor().newInstance();
        akcja.setContext(kontekst);
        new CDIPostProcessor().postProcess(akcja);
        return akcja;
    }
}
