/*
 * Stores ZasDochodoweDochodUtracony entries grouped under a certificate id through the
 * zasDochodoweDochodUtracony MyBatis statements on one injected SqlSession. It also offers a
 * parameterless query that picks entries for verification.
 */
package pl.ixranix.alimenty.dao;

import java.util.List;

import javax.enterprise.context.ApplicationScoped;
import javax.inject.Inject;

import org.apache.ibatis.session.SqlSession;

import pl.ixranix.alimenty.model.ZasDochodoweDochodUtracony;

@ApplicationScoped
public class ZasDochodoweDochodUtraconyDAO {

    @Inject
    private SqlSession sqlSession;

    /**
     * Wstawia do bazy
     * @param zaswiadczenie
     * @return id nowo stworzonego obiektu
     */
    public Integer wstaw(ZasDochodoweDochodUtracony zaswiadczenie) {
        sqlSession.insert("zasDochodoweDochodUtracony.wstaw", zaswiadczenie);
        // The id comes from the object after the insert and is null unless the statement writes it
        // back.
        return zaswiadczenie.getId();
    }

    public Integer aktualizuj(ZasDochodoweDochodUtracony zaswiadczenie) {
        return sqlSession.update("zasDochodoweDochodUtracony.aktualizuj", zaswiadczenie);
    }

    public List<ZasDochodoweDochodUtracony> znajdzPoId(Integer id) {
        return sqlSession.selectOne("zasDochodoweDochodUtracony.znajdzPoId", id);
    }

    public List<ZasDochodoweDochodUtracony> znajdzPoIdZaswDoch(Integer idZaswiadczenia) {
       return sqlSession.selectList("zasDochodoweDochodUtracony.znajdzPoIdZaswDoch", idZaswiadczenia);
    }

    /**
     * This is the same per-certificate bulk delete as in the sibling DAOs, but the row count is
     * dropped.
     */
    public void usunWgZaswiadczeniaDoch(Integer idZaswiadczenia) {
        sqlSession.delete("zasDochodoweDochodUtracony.usunWgZaswiadczeniaDoch", idZaswiadczenia);
    }

    /**
     * Runs the verification query with no parameter, so the mapped statement alone decides which
     * rows come back.
     */
    public List<ZasDochodoweDochodUtracony> pobierzUtratyDochoduDoWeryfikacji() {
        return sqlSession.selectList("zasDochodoweDochodUtracony.pobierzUtratyDochoduDoWeryfikacji");
    }


}
