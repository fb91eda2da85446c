/*
 * Queries and updates the links between a debtor and the people acting for them, each method
 * running one MyBatis statement in the pelnomocnikDluznika namespace. Lookups take a debtor id,
 * optionally a representative id and a date, packed into a parameter map whose keys must match the
 * names the statements read. Methods returning a single row use selectOne, which throws when the
 * statement matches more than one row and returns null when it matches none.
 */
package pl.ixranix.alimenty.dao;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.enterprise.context.ApplicationScoped;
import javax.inject.Inject;

import org.apache.ibatis.session.SqlSession;

import pl.ixranix.alimenty.model.Osoba;
import pl.ixranix.alimenty.model.PelnomocnikDluznika;

@ApplicationScoped
public class PelnomocnikDluznikaDAO {
	@Inject
	private SqlSession sqlSession;

	/**
	 * Returns nothing, so a generated key, if any, can only be read from the passed object
	 * afterwards.
	 */
	public void wstaw(PelnomocnikDluznika pelnomocnikDluznika) {
		sqlSession.insert("pelnomocnikDluznika.wstaw", pelnomocnikDluznika);
	}

	/**
	 * Returns the number of rows the update changed, zero when no row matched.
	 */
	public int aktualizuj(PelnomocnikDluznika pd) {
		return sqlSession.update("pelnomocnikDluznika.aktualizuj", pd);
	}

	/**
	 * The whole object, not just an id, is the delete parameter.
	 */
	public void skasuj(PelnomocnikDluznika pelnomocnikDluznika) {
		sqlSession.delete("pelnomocnikDluznika.skasuj", pelnomocnikDluznika);
	}

	public List<PelnomocnikDluznika> znajdzPelnomocnikaDlaDluznika(Integer idDluznika) {
		return sqlSession.selectList("pelnomocnikDluznika.znajdzPelnomocnikaDlaDluznika", idDluznika);
	}

	public List<PelnomocnikDluznika> znajdzDlaDluznikaIPelnomocnika(Integer idDluznika, Integer idPelnomocnika) {
		// Both ids go in as Integer values, so a null id is passed on to the statement rather than
		// rejected here.
		Map<String, Integer> params = new HashMap<>();
		params.put("idDluznika", idDluznika);
		params.put("idPelnomocnika", idPelnomocnika);
		return sqlSession.selectList("pelnomocnikDluznika.znajdzDlaDluznikaIPelnomocnika", params);
	}

	/**
	 * Okresy (daty od-do) pełnomocnictwa danego pełnomocnika dla dłużnika, w kolejności dat.
	 */
	public List<PelnomocnikDluznika> znajdzDatyDlaDluznikaIPelnomocnika(Integer idDluznika, Integer idPelnomocnika) {
		Map<String, Integer> params = new HashMap<>();
		params.put("idDluznika", idDluznika);
		params.put("idPelnomocnika", idPelnomocnika);
		return sqlSession.selectList("pelnomocnikDluznika.znajdzDatyDlaDluznikaIPelnomocnika", params);
	}

	/**
	 * Pełnomocnictwa dłużnika obowiązujące w podanym dniu.
	 */
	public List<PelnomocnikDluznika> znajdzDlaDaty(Integer idDluznika, Date data) {
		// The map is typed to Object because it mixes an Integer id with a java.util.Date.
		Map<String, Object> params = new HashMap<>();
		params.put("idDluznika", idDluznika);
		params.put("data", data);
		return sqlSession.selectList("pelnomocnikDluznika.znajdzDlaDaty", params);
	}

	/**
	 * Okresy pełnomocnictwa bez daty końca.
	 */
	public List<PelnomocnikDluznika> znajdzZPustaDataDo(Integer idDluznika, Integer idPelnomocnika) {
		Map<String, Integer> params = new HashMap<>();
		params.put("idDluznika", idDluznika);
		params.put("idPelnomocnika", idPelnomocnika);
		return sqlSession.selectList("pelnomocnikDluznika.znajdzZPustaDataDo", params);
	}

	/**
	 * Ostatni okres pełnomocnictwa bez daty końca, zaczęty przed podaną datą; null, gdy brak.
	 */
	public PelnomocnikDluznika znajdzZDataWczesniejsza(Integer idDluznika, Integer idPelnomocnika, Date data) {
		Map<String, Object> params = new HashMap<>();
		params.put("idDluznika", idDluznika);
		params.put("idPelnomocnika", idPelnomocnika);
		params.put("data", data);
		return sqlSession.selectOne("pelnomocnikDluznika.znajdzZDataWczesniejsza", params);
	}

	/**
	 * Pełnomocnik (osoba) dłużnika w podanym dniu; null, gdy brak.
	 */
	public Osoba znajdzPelnomocnikaDluznikaDlaDaty(Integer idDluznika, Date data) {
		Map<String, Object> params = new HashMap<>();
		params.put("idDluznika", idDluznika);
		params.put("data", data);
		return sqlSession.selectOne("pelnomocnikDluznika.znajdzPelnomocnikaDluznikaDlaDaty", params);
	}
}
