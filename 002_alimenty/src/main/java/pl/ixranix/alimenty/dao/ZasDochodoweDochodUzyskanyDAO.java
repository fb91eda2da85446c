/*
 * Stores ZasDochodoweDochodUzyskany entries grouped under a certificate id through the
 * zasDochodoweDochodUzyskany MyBatis statements on one injected SqlSession. Besides insert,
 * update, per-certificate list and delete, it looks up entries by an idWniosku and idOsoby pair.
 */
package pl.ixranix.alimenty.dao;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.enterprise.context.ApplicationScoped;
import javax.inject.Inject;

import org.apache.ibatis.session.SqlSession;

import pl.ixranix.alimenty.model.ZasDochodoweDochodUzyskany;

@ApplicationScoped
public class ZasDochodoweDochodUzyskanyDAO {

    @Inject
    private SqlSession sqlSession;

    /**
     * @param zaswiadczenie
     * @return liczba wstawionych wierszy
     */
    public Integer wstaw(ZasDochodoweDochodUzyskany zaswiadczenie) {
        // Returns insert's result directly, so callers get a row count rather than the object's id
        // that the sibling DAOs' wstaw methods return.
        return sqlSession.insert("zasDochodoweDochodUzyskany.wstaw", zaswiadczenie);
    }

    public Integer aktualizuj(ZasDochodoweDochodUzyskany zaswiadczenie) {
        return sqlSession.update("zasDochodoweDochodUzyskany.aktualizuj", zaswiadczenie);
    }

    public List<ZasDochodoweDochodUzyskany> znajdzPoId(Integer id) {
        return sqlSession.selectOne("zasDochodoweDochodUzyskany.znajdzPoId", id);
    }

    public List<ZasDochodoweDochodUzyskany> znajdzPoIdZaswDoch(Integer idZaswiadczenia) {
       return sqlSession.selectList("zasDochodoweDochodUzyskany.znajdzPoIdZaswDoch", idZaswiadczenia);
    }

    public Integer usunWgZaswiadczeniaDoch(Integer idZaswiadczenia) {
        // Removes every entry of the given certificate id and returns the deleted count.
        return sqlSession.delete("zasDochodoweDochodUzyskany.usunWgZaswiadczeniaDoch", idZaswiadczenia);
    }

    /**
     * Both ids go into the map even when null, under the keys idWniosku and idOsoby that the
     * statement reads.
     */
    public List<ZasDochodoweDochodUzyskany> znajdzDochodyUzyskaneWrokuBazowym(Integer idWniosku, Integer idOsoby) {
        Map<String, Object> params = new HashMap<>();
        params.put("idWniosku", idWniosku);
        params.put("idOsoby", idOsoby);
        return sqlSession.selectList("zasDochodoweDochodUzyskany.znajdzDochodyUzyskaneWrokuBazowym", params);
    }
}
