/*
 * Handles insert, update, lookup by id and delete of WydrukWnioskuWsDluznika printouts through the
 * wydrukWnioskuWsDluznika MyBatis statements on one shared injected SqlSession.
 */
package pl.ixranix.alimenty.dao;

import javax.enterprise.context.ApplicationScoped;
import javax.inject.Inject;

import org.apache.ibatis.session.SqlSession;

import pl.ixranix.alimenty.model.WydrukWnioskuWsDluznika;

@ApplicationScoped
public class WydrukWnioskuWsDluznikaDAO {
    @Inject
    private SqlSession sqlSession;

    /**
     * Wstawia do bazy
     *
     * @param wniosek
     * @return id nowo stworzonego obiektu
     */
    public Integer wstaw(WydrukWnioskuWsDluznika wniosek) {
        sqlSession.insert("wydrukWnioskuWsDluznika.wstaw", wniosek);
        return wniosek.getId();
    }

    /**
     * Both aktualizuj and kasuj return primitive row counts straight from MyBatis, 0 when the id
     * matches nothing.
     */
    public int aktualizuj(WydrukWnioskuWsDluznika wniosek) {
        return sqlSession.update("wydrukWnioskuWsDluznika.aktualizuj", wniosek);
    }

    public WydrukWnioskuWsDluznika znajdzPoId(Integer id) {
        return sqlSession.selectOne("wydrukWnioskuWsDluznika.znajdzPoId", id);
    }

    public int kasuj(Integer id) {
        return sqlSession.delete("wydrukWnioskuWsDluznika.kasuj", id);
    }
}
