/*
 * Refreshes index statistics: it reads the list of index names through one mapped query, then runs
 * the per-index statistics statement once for each name, trimmed of surrounding whitespace. An
 * empty list runs no statements.
 */
package pl.ixranix.alimenty.dao;

import java.util.List;

import javax.enterprise.context.ApplicationScoped;
import javax.inject.Inject;

import lombok.NoArgsConstructor;

import org.apache.ibatis.session.SqlSession;



@NoArgsConstructor(force = true)
@ApplicationScoped
public class FirebirdUtilDAO {

    private SqlSession sqlSession;

    @Inject
    public FirebirdUtilDAO(SqlSession sqlSession) {
        this.sqlSession = sqlSession;
    }

    /** Przelicza selektywnosc wszystkich indeksow uzytkownika (SET STATISTICS INDEX). */
    public void ustawStatystykiIndexow() {
        List<String> indeksy = sqlSession.selectList("firebirdUtil.listaIndeksow");
        for (String indeks : indeksy) {
            sqlSession.update("firebirdUtil.ustawStatystykiIndexu", indeks.trim());
        }
    }
}
