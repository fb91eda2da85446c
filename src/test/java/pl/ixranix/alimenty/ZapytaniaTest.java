/*
 * Checks that the database accepts every MyBatis statement whose SQL is fixed text. It starts the
 * program context, takes the session factory from the CDI container and collects those statements.
 * It then prepares each one on a single connection and gathers every failure, so one run reports
 * all broken statements at once.
 */
package pl.ixranix.alimenty;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

import javax.enterprise.inject.spi.CDI;

import org.apache.ibatis.mapping.MappedStatement;
import org.apache.ibatis.scripting.defaults.RawSqlSource;
import org.apache.ibatis.session.SqlSessionFactory;
import org.junit.jupiter.api.Test;

/** The data layer all jobs rest on: every static MyBatis statement fits the Firebird schema. */
class ZapytaniaTest {

    @Test
    void kazdeStatyczneZapytaniePrzygotowujeSieNaSchemacie() throws Exception {
        Program.kontekst();
        SqlSessionFactory fabryka = CDI.current().select(SqlSessionFactory.class).get();
        // An identity map keeps each statement object once, even if the configuration's collection
        // holds the same object under more than one key.
        Map<MappedStatement, Boolean> zapytania = new IdentityHashMap<>();
        for (Object o : fabryka.getConfiguration().getMappedStatements()) {
            // Only raw sources: their SQL is fixed when loaded, so getBoundSql(null) yields the
            // final text with ? placeholders and needs no parameter object.
            if (o instanceof MappedStatement && ((MappedStatement) o).getSqlSource() instanceof RawSqlSource) {
                zapytania.put((MappedStatement) o, true);
            }
        }
        List<String> bledy = new ArrayList<>();
        try (Connection polaczenie = fabryka.getConfiguration().getEnvironment().getDataSource().getConnection()) {
            for (MappedStatement zapytanie : zapytania.keySet()) {
                try (PreparedStatement ps = polaczenie.prepareStatement(zapytanie.getBoundSql(null).getSql())) {
                    // Preparing is enough: Firebird checks every table and column name.
                } catch (SQLException e) {
                    bledy.add(zapytanie.getId() + ": " + e.getMessage());
                }
            }
        }
        // Guards against an empty pass: with few or no statements loaded, the error list would be
        // empty too.
        assertTrue(zapytania.size() > 300, "zapytań: " + zapytania.size());
        // Comparing with an empty list prints every collected id and message when it fails.
        assertEquals(List.of(), bledy);
    }
}
