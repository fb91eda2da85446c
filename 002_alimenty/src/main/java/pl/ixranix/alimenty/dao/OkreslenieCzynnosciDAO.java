/*
 * Maps OkreslenieCzynnosci rows to the okreslenieCzynnosci MyBatis namespace through one injected
 * SqlSession. Besides insert, update, delete and lookups, it filters by one or more
 * OkreslenieCzynnosciEnum values and runs a count for an id.
 */
package pl.ixranix.alimenty.dao;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.ibatis.session.SqlSession;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

import pl.ixranix.alimenty.model.OkreslenieCzynnosci;
import pl.ixranix.alimenty.model.enums.OkreslenieCzynnosciEnum;

@Repository
public class OkreslenieCzynnosciDAO {

	private SqlSession sqlSession;

	@Autowired
	public OkreslenieCzynnosciDAO(SqlSession sqlSession) {
		this.sqlSession = sqlSession;
	}

	/**
	 * The returned id is read from the argument after the insert, so it only holds a value if the
	 * mapped statement wrote the key back or the caller set it.
	 */
	public Integer wstaw(OkreslenieCzynnosci okreslenieCzynnosci) {
		sqlSession.insert("okreslenieCzynnosci.wstaw", okreslenieCzynnosci);
		return okreslenieCzynnosci.getId();
	}

	public int aktualizuj(OkreslenieCzynnosci okreslenieCzynnosci) {
		return sqlSession.update("okreslenieCzynnosci.aktualizuj", okreslenieCzynnosci);
	}

	public int skasuj(Integer id) {
		return sqlSession.delete("okreslenieCzynnosci.skasuj", id);
	}

	public OkreslenieCzynnosci znajdzPoId(Integer id) {
		return sqlSession.selectOne("okreslenieCzynnosci.znajdzPoId", id);
	}

	public List<OkreslenieCzynnosci> znajdzWszystko() {
		return sqlSession.selectList("okreslenieCzynnosci.znajdzWszystko");
	}

	/**
	 * Both overloads pass the enum list under the map key czegoDotyczy, which the mapped statement
	 * reads; an empty list is handed over unchanged.
	 */
	public List<OkreslenieCzynnosci> znajdzPoRodzajuCzynnosci(
			List<OkreslenieCzynnosciEnum> rodzajCzynnosci) {
		Map<String, Object> parametry = new HashMap<String, Object>();
		parametry.put("czegoDotyczy", rodzajCzynnosci);
		return sqlSession.selectList ("okreslenieCzynnosci.znajdzPoRodzajuCzynnosci", parametry);
	}

	/**
	 * Wraps the single value in a one-element list so it reuses the list overload's statement,
	 * e.g. X becomes [X] under czegoDotyczy.
	 */
	public List<OkreslenieCzynnosci> znajdzPoRodzajuCzynnosci(OkreslenieCzynnosciEnum rodzajCzynnosci) {
		Map<String, Object> parametry = new HashMap<String, Object>();
		List<OkreslenieCzynnosciEnum> czynnosci = new ArrayList<OkreslenieCzynnosciEnum>();
		czynnosci.add(rodzajCzynnosci);
		parametry.put("czegoDotyczy", czynnosci);
		return sqlSession.selectList ("okreslenieCzynnosci.znajdzPoRodzajuCzynnosci", parametry);
	}

	/**
	 * The query result is cast to Integer and unboxed to int, so a null result throws
	 * NullPointerException instead of returning 0.
	 */
	public int sprawdzCzyIstniejeId(Integer id) {
		return (Integer) sqlSession.selectOne("okreslenieCzynnosci.sprawdzCzyIstniejeId", id);
	}
}
