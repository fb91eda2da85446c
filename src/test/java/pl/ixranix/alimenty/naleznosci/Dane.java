package pl.ixranix.alimenty.naleznosci;

import javax.enterprise.inject.spi.CDI;

import net.sourceforge.stripes.action.ActionBean;

import pl.ixranix.alimenty.Program;
import pl.ixranix.alimenty.generic.AlimentyContext;
import pl.ixranix.alimenty.mapper.PracownikMapper;

/** The rows the receivable and title tests start from, written straight into the database. */
public final class Dane {

    private Dane() {
    }

    /** A person (creditor or debtor) with a unique surname. */
    public static int osoba(String nazwisko) throws Exception {
        return Program.wstaw("insert into osoba (imie, nazwisko, pesel) values ('Jan', ?, '80010112345')", nazwisko + System.nanoTime());
    }

    /** A Stripes action behind the licence check, with its beans injected as Stripes injects them. */
    public static <T extends ActionBean> T akcja(Class<T> klasa, String sciezka) throws Exception {
        Program.zaloguj("admin", "admin123");
        T akcja = Program.akcja(klasa, sciezka);
        ((AlimentyContext) akcja.getContext()).setPracownik(CDI.current().select(PracownikMapper.class).get().znajdzPoLoginie("admin"));
        return akcja;
    }
}
