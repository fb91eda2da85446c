/*
 * Reassigns the debtor on the records belonging to one application (wniosek) within one JDBC
 * transaction. It updates the ZAS_O_BEZSKUTECZNOSCI rows linked to the application and the
 * SWIADCZENIE rows whose decision belongs to it, and commits after both. On failure it rolls back,
 * attaches any rollback error as suppressed and rethrows the original exception.
 */
package pl.ixranix.alimenty.utils.custom.service;

import java.sql.Connection;
import java.sql.PreparedStatement;

import javax.enterprise.context.ApplicationScoped;
import javax.inject.Inject;
import javax.sql.DataSource;

@ApplicationScoped
public class ZamianaDluznikaNaWniosku {

    @Inject
    private DataSource dataSource;

    public void zamien(Integer idWniosku, Integer idDluznika) throws Exception {
        try (Connection connection = dataSource.getConnection()) {
            connection.setAutoCommit(false);

            try {
                // The subquery selects ids from the same table by ID_wniosku, so every row of that
                // application gets the new debtor.
                try (PreparedStatement statement = connection.prepareStatement("update ZAS_O_BEZSKUTECZNOSCI zob set zob.DLUZNIK_ID = ? where ZOB.ID in (select zob.id from zas_o_bezskutecznosci zob where zob.ID_wniosku = ?)")) {
                    statement.setInt(1, idDluznika);
                    statement.setInt(2, idWniosku);
                    statement.executeUpdate();
                }

                // Benefits are reached through their decision, e.g. zamien(12, 7) sets ID_DLUZNIKA
                // to 7 on every benefit of every decision whose ID_WNIOSKU is 12.
                try (PreparedStatement statement = connection.prepareStatement("update swiadczenie s set s.ID_DLUZNIKA = ? where s.ID_DECYZJI in (select d.ID from decyzja d join wniosek w on d.ID_WNIOSKU = w.ID and w.ID = ?)")) {
                    statement.setInt(1, idDluznika);
                    statement.setInt(2, idWniosku);
                    statement.executeUpdate();
                }

                connection.commit();
            } catch (Exception e) {
                try {
                    connection.rollback();
                } catch (Exception r) {
                    e.addSuppressed(r);
                }
                throw e;
            }
        }
    }
}
