package pl.ixranix.alimenty.raporty;

import net.sourceforge.stripes.validation.ValidationErrors;

import pl.ixranix.alimenty.Program;
import pl.ixranix.alimenty.generic.GenericAction;

/** A report's Stripes action behind the licence check, with its beans injected as Stripes injects them. */
public final class Akcje {

    private Akcje() {
    }

    public static <T extends GenericAction> T utworz(Class<T> klasa, String sciezka, String zdarzenie) throws Exception {
        T akcja = Program.akcja(klasa, sciezka);
        akcja.getContext().setEventName(zdarzenie);
        akcja.getContext().setValidationErrors(new ValidationErrors());
        return akcja;
    }
}
