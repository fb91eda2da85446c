/*
 * MyBatis access to the links between a debtor decision and its entitled persons. Each method
 * calls one statement in the decyzjaWsDluznikaUprawniony namespace through the injected
 * SqlSession. DecyzjaWsDluznikaDAO.listaWierzycieli reads both the link rows and the creditor ids
 * from here.
 */
package pl.ixranix.alimenty.dao;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.enterprise.context.ApplicationScoped;
import javax.inject.Inject;

import lombok.NoArgsConstructor;

import org.apache.ibatis.session.SqlSession;

import pl.ixranix.alimenty.model.DecyzjaWsDluznikaUprawniony;
import pl.ixranix.alimenty.model.enums.OkresSwiadczeniowy;

@NoArgsConstructor
@ApplicationScoped
public class DecyzjaWsDluznikaUprawnionyDAO {

    private SqlSession sqlSession;

    @Inject
    public DecyzjaWsDluznikaUprawnionyDAO(SqlSession sqlSession) {
        this.sqlSession = sqlSession;
    }

    /**
     * Returns the id read back from the object after the insert, as set by the mapped statement.
     */
    public Integer wstaw(DecyzjaWsDluznikaUprawniony decyzjaWsDluznikaUprawniony) {
        sqlSession.insert("decyzjaWsDluznikaUprawniony.wstaw", decyzjaWsDluznikaUprawniony);
        return decyzjaWsDluznikaUprawniony.getId();
    }

    public List<DecyzjaWsDluznikaUprawniony> listaUprawnionychDecyzji(Integer idDecyzji){
        return sqlSession.selectList("decyzjaWsDluznikaUprawniony.znajdzPoIdDecyzji",
                idDecyzji);
    }

    /**
     * Returns only the entitled persons' ids for the decision, whereas listaUprawnionychDecyzji
     * returns full link objects.
     */
    public List<Integer> listaIDUprawnionychDecyzji(Integer idDecyzji) {
        return sqlSession.selectList("decyzjaWsDluznikaUprawniony.znajdzIDUprPoIdDecyzji",
                idDecyzji);
    }

    /**
     * Removes every link of the given decision and returns the number of rows deleted.
     */
    public Integer usunWgDecyzji(Integer idDecyzji) {
        return sqlSession.delete("decyzjaWsDluznikaUprawniony.usunWgDecyzji", idDecyzji);
    }

    /**
     * Returns the single value produced by the statement, or null when it yields no row.
     */
    public Integer sprawdzCzyIstniejeDlaOkresu(OkresSwiadczeniowy okresSwiadczeniowy, Integer idUprawnionego) {
        Map<String, Object> params = new HashMap<>();
        params.put("okresSwiadczeniowy", okresSwiadczeniowy);
        params.put("idUprawnionego", idUprawnionego);
        return sqlSession.selectOne("decyzjaWsDluznikaUprawniony.sprawdzCzyIstniejeDlaOkresu", params);
    }

    /**
     * An empty result here makes listaWierzycieli fall back to querying creditors per entitled
     * person.
     */
    public List<Integer> znajdzWierzycieli(Integer idDecyzji) {
        return sqlSession.selectList("decyzjaWsDluznikaUprawniony.znajdzWierzycieli", idDecyzji);
    }
}
