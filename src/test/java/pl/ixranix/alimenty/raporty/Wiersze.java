/*
 * Lets tests put rows straight into the database through the MyBatis data source found in CDI, and
 * take them out again when the object is closed. wstaw inserts one row under an id it picks
 * itself, commits, and pushes the table and id onto a stack. close deletes the remembered rows
 * newest first and commits once. wykonaj and wartosc hand SQL to Program.wartosc, and the rows
 * they change are not tracked.
 */
package pl.ixranix.alimenty.raporty;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayDeque;
import java.util.Deque;

import javax.enterprise.inject.spi.CDI;

import org.apache.ibatis.session.SqlSessionFactory;

import pl.ixranix.alimenty.Program;

/** Rows a test writes straight into the tables the reports read, removed again by usun(). */
public class Wiersze implements AutoCloseable {

    /**
     * Table name and id of each committed insert, newest on top; push and pop make it a stack.
     */
    private final Deque<String[]> dodane = new ArrayDeque<>();

    /** Inserts one row and returns its id (a fresh one from the table's identity or the given sequence). */
    public int wstaw(String tabela, String kolumny, Object... wartosci) throws Exception {
        try (Connection c = polaczenie()) {
            int id = nastepneId(c, tabela);
            // One placeholder for the id plus one per value, so three values give "?, ?, ?, ?";
            // kolumny must list exactly as many columns as values.
            StringBuilder znaki = new StringBuilder("?");
            for (int i = 0; i < wartosci.length; i++) {
                znaki.append(", ?");
            }
            try (PreparedStatement ps = c.prepareStatement("insert into " + tabela + " (id, " + kolumny + ") values (" + znaki + ")")) {
                ps.setInt(1, id);
                for (int i = 0; i < wartosci.length; i++) {
                    ps.setObject(i + 2, wartosci[i]);
                }
                ps.executeUpdate();
            }
            c.commit();
            // Recorded only after the commit, so an insert that throws leaves nothing for close()
            // to delete.
            dodane.push(new String[] {tabela, Integer.toString(id)});
            return id;
        }
    }

    public void wykonaj(String sql, Object... wartosci) throws Exception {
        Program.wartosc(sql, wartosci);
    }

    /** The first column of the first row of a query, or null. */
    public Object wartosc(String sql, Object... wartosci) throws Exception {
        return Program.wartosc(sql, wartosci);
    }

    @Override
    public void close() throws Exception {
        try (Connection c = polaczenie()) {
            // Newest first, so a row that points to an earlier one, such as a list item to its
            // list, is gone before the row it points to.
            while (!dodane.isEmpty()) {
                String[] w = dodane.pop();
                try (PreparedStatement ps = c.prepareStatement("delete from " + w[0] + " where id = ?")) {
                    ps.setInt(1, Integer.parseInt(w[1]));
                    ps.executeUpdate();
                }
            }
            c.commit();
        }
    }

    private static int nastepneId(Connection c, String tabela) throws Exception {
        // max(id) + 1 plus a random offset of up to about 100000, so the id is above every id
        // present at the time of the read: with max 41 it is at least 42.
        try (PreparedStatement ps = c.prepareStatement("select coalesce(max(id), 0) + 1 + cast(rand() * 100000 as integer) from " + tabela);
             ResultSet rs = ps.executeQuery()) {
            rs.next();
            return rs.getInt(1);
        }
    }

    private static Connection polaczenie() throws Exception {
        Program.kontekst();
        Connection c = CDI.current().select(SqlSessionFactory.class).get().getConfiguration().getEnvironment().getDataSource().getConnection();
        // Auto-commit is off, so each method's work becomes visible only at its explicit commit.
        c.setAutoCommit(false);
        return c;
    }
}
