/*
 * Reads, inserts and deletes Slownik records through MyBatis statements in the slownik namespace.
 * Deletions come in pairs: each @Transactional method first runs a usunSlowa statement, then the
 * matching usunSlowniki or usunSlownik one, in one transaction, so a failure in either rolls back
 * both.
 */
package pl.ixranix.alimenty.dao;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.enterprise.context.ApplicationScoped;
import javax.inject.Inject;

import lombok.Setter;

import org.apache.ibatis.session.SqlSession;
import org.mybatis.cdi.Transactional;

import pl.ixranix.alimenty.generic.DAOException;
import pl.ixranix.alimenty.model.Slownik;
import pl.ixranix.alimenty.model.enums.TypSlownika;

@ApplicationScoped
public class SlownikDAO {
    @Inject
    @Setter
    private SqlSession sqlSession;

    /**
     * The varargs array is passed whole under typySlownikow; calling with no arguments passes an
     * empty array.
     */
    public List<Slownik> listaSlownikow(Integer... typySlownikow) {
        Map<String, Object> params = new HashMap<>();
        params.put("typySlownikow", typySlownikow);
        return sqlSession.selectList("slownik.znajdzSlownikiWgTypu", params);
    }

    public Slownik znajdzPoId(Integer id) {
        return sqlSession.selectOne("slownik.znajdzPoId", id);
    }
	
	public Slownik znajdzPoNazwie(String nazwaSlownika) {
		return sqlSession.selectOne("slownik.znajdzPoNazwie", nazwaSlownika);
	}

    public Integer wstaw(Slownik slownik) throws DAOException {

        sqlSession.insert("slownik.wstaw", slownik);
        return slownik.getId();
    }

    @Transactional
    public void usunMinisterialne() {
        sqlSession.delete("slownik.usunSlowaMinisterialne");
        sqlSession.delete("slownik.usunSlownikiMinisterialne");
    }

    @Transactional
    public void usunEmpatia() throws DAOException {
        sqlSession.delete("slownik.usunSlowaEmpatia");
        sqlSession.delete("slownik.usunSlownikiEmpatia");
    }

    @Transactional
    public void usunSlownikEmpatia(long idEmpatia) {
        sqlSession.delete("slownik.usunSlowaEmpatiaDlaSlownika", idEmpatia);
        sqlSession.delete("slownik.usunSlownikEmpatia", idEmpatia);
    }

    public Slownik znajdzSlownikPoNazwieIType(String nazwaSlownika, TypSlownika typSlownika){
        Map<String, Object> params = new HashMap<>();
        params.put("nazwaSlownika", nazwaSlownika);
        params.put("typSlownika", typSlownika);
        return sqlSession.selectOne("slownik.znajdzSlownikPoNazwieIType", params);
    }

    /**
     * Uses selectList and keeps the first row, so several matches do not throw as selectOne would,
     * and no match gives null.
     */
    public Slownik znajdzSlownikPoIdEmpatii(Long idEmpatia) {
        List<Slownik> slowniki = sqlSession.selectList("slownik.znajdzZEmpatii", idEmpatia);

        if (slowniki != null && slowniki.size() > 0) {
            return slowniki.get(0);
        } else {
            return null;
        }
    }
}
