/*
 * Moves every reference to one debtor id onto another debtor id by running sixteen UPDATE
 * statements over the tables that point at a debtor, all on one JDBC connection with auto-commit
 * off. The statements run in a fixed order and are committed together only after the last one
 * succeeds; any exception rolls back everything done so far and is rethrown to the caller. The
 * debtor rows themselves are not changed or deleted here. Only the rows that referenced the source
 * id are redirected.
 */
package pl.ixranix.alimenty.utils.custom.service;

import java.sql.Connection;
import java.sql.PreparedStatement;

import javax.enterprise.context.ApplicationScoped;
import javax.inject.Inject;
import javax.sql.DataSource;

@ApplicationScoped
public class LaczenieDluznikow {

    /**
     * Each call borrows its own connection from this pool, so no connection or transaction state
     * is shared between calls to polacz.
     */
    @Inject
    private DataSource dataSource;

    /**
     * Every statement binds idDluznikaDo as the new value and idDluznikaOd as the match, e.g.
     * polacz(5, 9) rewrites every column equal to 5 into 9, and rows already holding 9 stay as
     * they are. Row counts from executeUpdate are ignored, so a table with no matching rows is not
     * an error. A null argument fails on unboxing in setInt inside the guarded block, so it
     * triggers the rollback like any other failure. Passing the same id twice rewrites matching
     * rows to their own value.
     */
    public void polacz(Integer idDluznikaOd, Integer idDluznikaDo) throws Exception {
        try (Connection connection = dataSource.getConnection()) {
            // All updates share this one connection and are committed together at the end. The
            // commit is reached only if every statement succeeds; on any failure the pending
            // updates are rolled back.
            connection.setAutoCommit(false);
            try {

            try (PreparedStatement statement = connection.prepareStatement("update ZAS_O_BEZSKUTECZNOSCI zob set zob.DLUZNIK_ID = ? where zob.DLUZNIK_ID = ?")) {
                statement.setInt(1, idDluznikaDo);
                statement.setInt(2, idDluznikaOd);
                statement.executeUpdate();
            }

            try (PreparedStatement statement = connection.prepareStatement("update ZASWIADCZENIE_OSOBA zo set zo.DLUZNIK_ID = ? where zo.DLUZNIK_ID = ?")) {
                statement.setInt(1, idDluznikaDo);
                statement.setInt(2, idDluznikaOd);
                statement.executeUpdate();
            }

            try (PreparedStatement statement = connection.prepareStatement("update SWIADCZENIE s set s.ID_DLUZNIKA = ? where s.ID_DLUZNIKA = ?")) {
                statement.setInt(1, idDluznikaDo);
                statement.setInt(2, idDluznikaOd);
                statement.executeUpdate();
            }

            // Here and in SPRAWA, CZYNNOSC and OSOBA_INSTYTUCJA below, the debtor ids are written
            // into person-id columns (OSOBA_ID, ID_OSOBY), so those rows are matched by the same
            // numeric value as the debtor tables.
            try (PreparedStatement statement = connection.prepareStatement("update KORESPONDENCJA k set k.OSOBA_ID = ? where k.OSOBA_ID = ?")) {
                statement.setInt(1, idDluznikaDo);
                statement.setInt(2, idDluznikaOd);
                statement.executeUpdate();
            }

            try (PreparedStatement statement = connection.prepareStatement("update DLUZNIK_ZWROT dz set dz.ID_DLUZNIKA = ? where dz.ID_DLUZNIKA = ?")) {
                statement.setInt(1, idDluznikaDo);
                statement.setInt(2, idDluznikaOd);
                statement.executeUpdate();
            }

            try (PreparedStatement statement = connection.prepareStatement("update DECYZJA_WS_DLUZNIKA dwd set dwd.ID_DLUZNIKA = ? where dwd.ID_DLUZNIKA = ?")) {
                statement.setInt(1, idDluznikaDo);
                statement.setInt(2, idDluznikaOd);
                statement.executeUpdate();
            }

            try (PreparedStatement statement = connection.prepareStatement("update WNIOSEK_WS_DLUZNIKA wwd set wwd.ID_DLUZNIKA = ? where wwd.ID_DLUZNIKA = ?")) {
                statement.setInt(1, idDluznikaDo);
                statement.setInt(2, idDluznikaOd);
                statement.executeUpdate();
            }

            try (PreparedStatement statement = connection.prepareStatement("update WYWIAD_ALIMENTACYJNY wa set wa.ID_DLUZNIKA = ? where wa.ID_DLUZNIKA = ?")) {
                statement.setInt(1, idDluznikaDo);
                statement.setInt(2, idDluznikaOd);
                statement.executeUpdate();
            }

            try (PreparedStatement statement = connection.prepareStatement("update SPRAWA s set s.ID_OSOBY = ? where s.ID_OSOBY = ?")) {
                statement.setInt(1, idDluznikaDo);
                statement.setInt(2, idDluznikaOd);
                statement.executeUpdate();
            }

            try (PreparedStatement statement = connection.prepareStatement("update CZYNNOSC c set c.ID_OSOBY = ? where c.ID_OSOBY = ?")) {
                statement.setInt(1, idDluznikaDo);
                statement.setInt(2, idDluznikaOd);
                statement.executeUpdate();
            }

            try (PreparedStatement statement = connection.prepareStatement("update OSOBA_INSTYTUCJA oi set oi.ID_OSOBY = ? where oi.ID_OSOBY = ?")) {
                statement.setInt(1, idDluznikaDo);
                statement.setInt(2, idDluznikaOd);
                statement.executeUpdate();
            }

            try (PreparedStatement statement = connection.prepareStatement("update PELNOMOCNIK_DLUZNIKA pd set pd.ID_DLUZNIKA = ? where pd.ID_DLUZNIKA = ?")) {
                statement.setInt(1, idDluznikaDo);
                statement.setInt(2, idDluznikaOd);
                statement.executeUpdate();
            }

            try (PreparedStatement statement = connection.prepareStatement("update POSTANOWIENIE_WS_DLUZNIKA pwd set pwd.ID_DLUZNIKA = ? where pwd.ID_DLUZNIKA = ?")) {
                statement.setInt(1, idDluznikaDo);
                statement.setInt(2, idDluznikaOd);
                statement.executeUpdate();
            }

            try (PreparedStatement statement = connection.prepareStatement("update STAN_DLUGU_NA_DZIEN sd set sd.ID_DLUZNIKA = ? where sd.ID_DLUZNIKA = ?")) {
                statement.setInt(1, idDluznikaDo);
                statement.setInt(2, idDluznikaOd);
                statement.executeUpdate();
            }

            try (PreparedStatement statement = connection.prepareStatement("update TYTUL_WYKONAWCZY tw set tw.DLUZNIK_ID = ? where tw.DLUZNIK_ID = ?")) {
                statement.setInt(1, idDluznikaDo);
                statement.setInt(2, idDluznikaOd);
                statement.executeUpdate();
            }

            try (PreparedStatement statement = connection.prepareStatement("update upomnienie u set u.ID_DLUZNIKA = ? where u.ID_DLUZNIKA = ?")) {
                statement.setInt(1, idDluznikaDo);
                statement.setInt(2, idDluznikaOd);
                statement.executeUpdate();
            }

            // Reached only after all sixteen updates; until then none of them is visible to other
            // connections.
            connection.commit();
            } catch (Exception e) {
                try {
                    // A failing rollback is attached as suppressed so the caller still receives
                    // the original cause. The connection is then closed by the outer
                    // try-with-resources after the rethrow.
                    connection.rollback();
                } catch (Exception rollbackException) {
                    e.addSuppressed(rollbackException);
                }
                throw e;
            }
        }
    }
}
