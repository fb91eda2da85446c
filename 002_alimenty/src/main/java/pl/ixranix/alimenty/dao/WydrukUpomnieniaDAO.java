/*
 * Inserts, updates and loads WydrukUpomnienia printouts by id through the wydrukUpomnienia MyBatis
 * statements, all sharing one injected SqlSession.
 */
package pl.ixranix.alimenty.dao;

import javax.enterprise.context.ApplicationScoped;
import javax.inject.Inject;

import org.apache.ibatis.session.SqlSession;

import pl.ixranix.alimenty.model.WydrukUpomnienia;

@ApplicationScoped
public class WydrukUpomnieniaDAO {

    @Inject
    private SqlSession sqlSession;

    /**
     * Wstawia do bazy
     * @param wydrukUpomnienia
     */
    public void wstaw(WydrukUpomnienia wydrukUpomnienia) {
        sqlSession.insert("wydrukUpomnienia.wstaw", wydrukUpomnienia);
    }

    /**
     * Returns the updated-row count; 0 means no stored row matched the object.
     */
    public Integer aktualizuj(WydrukUpomnienia wydrukUpomnienia) {
        return sqlSession.update("wydrukUpomnienia.aktualizuj", wydrukUpomnienia);
    }

    public WydrukUpomnienia znajdzPoId(Integer id) {
        return sqlSession.selectOne("wydrukUpomnienia.znajdzPoId", id);
    }

}
