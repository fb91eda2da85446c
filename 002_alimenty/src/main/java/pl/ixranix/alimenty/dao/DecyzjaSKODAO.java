/*
 * Inserts, updates, deletes and looks up SKO decisions through the decyzjaSKO MyBatis statements,
 * one statement per method.
 */
package pl.ixranix.alimenty.dao;

import java.util.List;

import javax.enterprise.context.ApplicationScoped;
import javax.inject.Inject;

import lombok.NoArgsConstructor;

import org.apache.ibatis.session.SqlSession;

import pl.ixranix.alimenty.model.DecyzjaSKO;

@NoArgsConstructor(force = true)
@ApplicationScoped
public class DecyzjaSKODAO {

    private SqlSession sqlSession;

    @Inject
    public DecyzjaSKODAO(SqlSession sqlSession) {
        this.sqlSession = sqlSession;
    }

    /**
     * Returns getId() read after the insert, which is the new id only when the statement writes it
     * back.
     */
    public Integer wstaw(DecyzjaSKO decyzjaSKO) {
        sqlSession.insert("decyzjaSKO.wstaw", decyzjaSKO);
        return decyzjaSKO.getId();
    }

    public void aktualizuj(DecyzjaSKO decyzjaSKO) {
        sqlSession.update("decyzjaSKO.aktualizuj", decyzjaSKO);
    }

    public void kasuj(Integer id) {
        sqlSession.delete("decyzjaSKO.kasuj", id);
    }

    public DecyzjaSKO znajdzPoId(Integer id) {
        // Null when no row matches; more than one row makes selectOne throw.
        return sqlSession.selectOne("decyzjaSKO.znajdzPoId", id);
    }

    public List<DecyzjaSKO> znajdzPoIdOdwolania(Integer idOdwolania) {
        return sqlSession.selectList("decyzjaSKO.znajdzPoIdOdwolania", idOdwolania);
    }

    public List<DecyzjaSKO> listaDecyzjiSKOWierzyciela(Integer idWierzyciela) {
        return sqlSession.selectList("decyzjaSKO.listaDecyzjiSKOWierzyciela", idWierzyciela);
    }
}
