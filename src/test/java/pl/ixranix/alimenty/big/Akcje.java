package pl.ixranix.alimenty.big;

import net.sourceforge.stripes.action.ActionBean;

import pl.ixranix.alimenty.Program;

/** A Stripes action bean of this part as Stripes makes it: its context and its beans injected. */
public final class Akcje {

    private Akcje() {
    }

    public static <T extends ActionBean> T akcja(Class<T> klasa, String sciezka) throws Exception {
        return Program.akcja(klasa.getDeclaredConstructor().newInstance(), Program.zadanie(sciezka));
    }
}
