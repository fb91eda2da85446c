package pl.ixranix.alimenty.naleznosci;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import javax.enterprise.inject.spi.CDI;
import javax.sql.DataSource;

import net.sourceforge.stripes.action.ActionBean;

import pl.ixranix.alimenty.Program;
import pl.ixranix.alimenty.generic.AlimentyContext;
import pl.ixranix.alimenty.mapper.PracownikMapper;

/** The rows the receivable and title tests start from, written straight into the database. */
public final class Dane {

    private Dane() {
    }

    /** Inserts a row and gives its id (the tables of this part take ids from identity or sequence). */
    public static int wstaw(String sql, Object... wartosci) throws Exception {
        Program.kontekst();
        try (Connection c = CDI.current().select(DataSource.class).get().getConnection();
                PreparedStatement ps = c.prepareStatement(sql + " returning id")) {
            for (int i = 0; i < wartosci.length; i++) {
                ps.setObject(i + 1, wartosci[i]);
            }
            try (ResultSet rs = ps.executeQuery()) {
                rs.next();
                int id = rs.getInt(1);
                if (!c.getAutoCommit()) {
                    c.commit();
                }
                return id;
            }
        }
    }

    public static Object wartosc(String sql, Object... wartosci) throws Exception {
        try (Connection c = CDI.current().select(DataSource.class).get().getConnection();
                PreparedStatement ps = c.prepareStatement(sql)) {
            for (int i = 0; i < wartosci.length; i++) {
                ps.setObject(i + 1, wartosci[i]);
            }
            try (ResultSet rs = ps.executeQuery()) {
                return rs.next() ? rs.getObject(1) : null;
            }
        }
    }

    /** A person (creditor or debtor) with a unique surname. */
    public static int osoba(String nazwisko) throws Exception {
        return wstaw("insert into osoba (imie, nazwisko, pesel) values ('Jan', ?, '80010112345')", nazwisko + System.nanoTime());
    }

    /** A Stripes action behind the licence check, with its beans injected as Stripes injects them. */
    public static <T extends ActionBean> T akcja(Class<T> klasa, String sciezka) throws Exception {
        Program.zaloguj("admin", "admin123");
        T akcja = Program.akcja(klasa.getDeclaredConstructor().newInstance(), Program.zadanie(sciezka));
        ((AlimentyContext) akcja.getContext()).setPracownik(CDI.current().select(PracownikMapper.class).get().znajdzPoLoginie("admin"));
        return akcja;
    }
}
