/*
 * Stores ZasDochodoweDochodInny entries grouped under a certificate id (idZaswiadczenia) through
 * the zasDochodoweDochodInny MyBatis statements on one injected SqlSession. Entries can be
 * inserted, updated, listed per certificate and removed per certificate.
 */
package pl.ixranix.alimenty.dao;

import java.util.List;

import javax.enterprise.context.ApplicationScoped;
import javax.inject.Inject;

import org.apache.ibatis.session.SqlSession;

import pl.ixranix.alimenty.model.ZasDochodoweDochodInny;

@ApplicationScoped
public class ZasDochodoweDochodInnyDAO {

    @Inject
    private SqlSession sqlSession;

    /**
     * Wstawia do bazy
     * @param zaswiadczenie
     * @return id nowo stworzonego obiektu
     */
    public Integer wstaw(ZasDochodoweDochodInny zaswiadczenie) {
        sqlSession.insert("zasDochodoweDochodInny.wstaw", zaswiadczenie);
        // Returns the id read from the object after the insert, null unless the mapped statement
        // fills it in.
        return zaswiadczenie.getId();
    }

    public Integer aktualizuj(ZasDochodoweDochodInny zaswiadczenie) {
        return sqlSession.update("zasDochodoweDochodInny.aktualizuj", zaswiadczenie);
    }

    public List<ZasDochodoweDochodInny> znajdzPoId(Integer id) {
        return sqlSession.selectOne("zasDochodoweDochodInny.znajdzPoId", id);
    }

    /**
     * Returns all entries for one certificate id, or an empty list when there are none.
     */
    public List<ZasDochodoweDochodInny> znajdzPoIdZaswDoch(Integer idZaswiadczenia) {
       return sqlSession.selectList("zasDochodoweDochodInny.znajdzPoIdZaswDoch", idZaswiadczenia);
    }

    /**
     * Removes every entry of the given certificate id in one call and returns how many rows went.
     */
    public Integer usunWgZaswiadczeniaDoch(Integer idZaswiadczenia) {
        return sqlSession.delete("zasDochodoweDochodInny.usunWgZaswiadczeniaDoch", idZaswiadczenia);
    }

}
