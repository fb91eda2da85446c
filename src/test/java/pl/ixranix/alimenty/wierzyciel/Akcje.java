package pl.ixranix.alimenty.wierzyciel;

import javax.enterprise.inject.spi.CDI;

import net.sourceforge.stripes.action.ActionBean;

import pl.ixranix.alimenty.Program;
import pl.ixranix.alimenty.mapper.DaneUzytkownikaMapper;

/** A Stripes action of the program behind the licence check, with its beans injected as Stripes injects them. */
public final class Akcje {

    private Akcje() {
    }

    public static <T extends ActionBean> T akcja(Class<T> klasa, String sciezka, String... parametry) throws Exception {
        Program.zaloguj("admin", "admin123");
        Program.kontekst().setAttribute("daneUzytkownika",
                CDI.current().select(DaneUzytkownikaMapper.class).get().pobierzDaneUzytkownika());
        return Program.akcja(klasa, sciezka, parametry);
    }
}
