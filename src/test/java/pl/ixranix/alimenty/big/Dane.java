package pl.ixranix.alimenty.big;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import javax.enterprise.inject.spi.CDI;

import org.apache.ibatis.session.SqlSession;
import org.apache.ibatis.session.SqlSessionFactory;

import pl.ixranix.alimenty.Program;

/** Rows the tests of this part need from other parts' tables, written directly. */
public final class Dane {

    private Dane() {
    }

    /** A debtor (osoba) with the given name and PESEL; returns its id. */
    public static int dluznik(String nazwisko, String imie, String pesel) throws Exception {
        Program.kontekst();
        try (SqlSession sesja = CDI.current().select(SqlSessionFactory.class).get().openSession(true)) {
            Connection polaczenie = sesja.getConnection();
            try (PreparedStatement ps = polaczenie.prepareStatement(
                    "INSERT INTO osoba (nazwisko, imie, pesel) VALUES (?, ?, ?) RETURNING id")) {
                ps.setString(1, nazwisko);
                ps.setString(2, imie);
                ps.setString(3, pesel);
                try (ResultSet rs = ps.executeQuery()) {
                    rs.next();
                    return rs.getInt(1);
                }
            }
        }
    }

    /** Runs one statement with its parameters. */
    public static void sql(String zapytanie, Object... parametry) throws Exception {
        Program.kontekst();
        try (SqlSession sesja = CDI.current().select(SqlSessionFactory.class).get().openSession(true);
                PreparedStatement ps = sesja.getConnection().prepareStatement(zapytanie)) {
            for (int i = 0; i < parametry.length; i++) {
                ps.setObject(i + 1, parametry[i]);
            }
            ps.executeUpdate();
        }
    }

}
