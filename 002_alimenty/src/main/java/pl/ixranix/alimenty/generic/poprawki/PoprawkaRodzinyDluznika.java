/*
 * One-off data correction that gives a new family row, and a type-2 link to it, to each debtor in
 * ZAS_O_BEZSKUTECZNOSCI that has no such link in OSOBA_RODZINA. przeprowadz works on one
 * connection in a single transaction. It queries the debtor ids, and for each id it inserts a
 * rodzina row and then an OSOBA_RODZINA row that points at the highest rodzina id. Any failure
 * rolls back every insert and rethrows the exception. The connection's original auto-commit
 * setting is restored before the connection is closed.
 */
package pl.ixranix.alimenty.generic.poprawki;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;

import javax.inject.Inject;
import javax.sql.DataSource;

import lombok.SneakyThrows;

import pl.ixranix.alimenty.dao.PoprawkaDAO;
import pl.ixranix.alimenty.model.enums.KodPoprawki;

/**
 * Dodanie brakujących rodzin dłużnikom, którzy nie mają powiązania w OSOBA_RODZINA
 */
public class PoprawkaRodzinyDluznika extends WykonawcaPoprawki {
    /**
     * distinct gives a debtor with several records only one family. The left join with osr.ID is
     * null keeps only debtors that have no type-2 link.
     */
    private static final String SQL_DLUZNICY_BEZ_OSOBA_RODZINA = "select distinct z.DLUZNIK_ID " +
        "from ZAS_O_BEZSKUTECZNOSCI z " +
        "left join OSOBA_RODZINA osr on z.DLUZNIK_ID = osr.OSOBA_ID and TYP_OSOBY = 2 " +
        "where osr.ID is null and z.DLUZNIK_ID is not null";
    private static final String SQL_INSERT_RODZINA = "insert into rodzina(id) values(next value for gen_rodzina)";
    /**
     * The family is found with select max(id) from rodzina, so this insert must run right after
     * SQL_INSERT_RODZINA in the same transaction. The link is always marked default and active.
     */
    private static final String SQL_INSERT_OSOBA_RODZINA = "insert into OSOBA_RODZINA(id, osoba_id, rodzina_id, " +
        "czy_domyslna, czy_aktywna, data_od, typ_osoby) " +
        "values (next value for gen_osoba_rodzina, ?, (select max(id) from rodzina), 1, 1, '2008-01-01', 2)";

    @Inject
    public PoprawkaRodzinyDluznika(PoprawkaDAO poprawkaDAO, DataSource ds) {
        super(poprawkaDAO, ds, KodPoprawki.POPRAWKA_USUNIETE_POWIAZANIE_DLUZNIKOW);
    }

    @Override
    @SneakyThrows
    void przeprowadz() {
        Connection con = null;
        PreparedStatement insertRodzina = null;
        PreparedStatement insertOsobaRodzina = null;
        Statement statement = null;
        ResultSet resultSet = null;
        // The original setting is kept so that the finally block can put it back before the
        // connection is closed.
        boolean autoCommit = false;

        try {
            con = dataSource.getConnection();
            autoCommit = con.getAutoCommit();
            // With auto-commit off, the inserts for all debtors commit together or not at all.
            con.setAutoCommit(false);

            insertRodzina = con.prepareStatement(SQL_INSERT_RODZINA);
            insertOsobaRodzina = con.prepareStatement(SQL_INSERT_OSOBA_RODZINA);
            statement = con.createStatement();
            resultSet = statement.executeQuery(SQL_DLUZNICY_BEZ_OSOBA_RODZINA);

            // For each debtor the family insert comes first, because the link insert takes the
            // newest family id.
            while (resultSet.next()) {
                insertRodzina.executeUpdate();
                insertOsobaRodzina.setInt(1, resultSet.getInt("DLUZNIK_ID"));
                insertOsobaRodzina.executeUpdate();
            }

            con.commit();
        } catch (Exception e) {
            // con is null only when getConnection failed, and then there is nothing to roll back.
            // @SneakyThrows lets the checked exception be rethrown from this void method.
            if (con != null) {
                con.rollback();
            }
            throw e;
        } finally {
            if (resultSet != null) {
                resultSet.close();
            }
            if (statement != null) {
                statement.close();
            }
            if (insertRodzina != null) {
                insertRodzina.close();
            }
            if (insertOsobaRodzina != null) {
                insertOsobaRodzina.close();
            }
            if (con != null) {
                // The original auto-commit mode is restored before close, so later users of the
                // connection see the mode it had before.
                con.setAutoCommit(autoCommit);
                con.close();
            }
        }
    }
}
