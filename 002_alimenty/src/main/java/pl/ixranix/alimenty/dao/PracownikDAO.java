/*
 * Wraps the pracownik MyBatis namespace for Pracownik rows: inserts and updates, login counters
 * and their reset, lookups by id or login, employee lists, password updates and role assignment
 * keyed by login. Each method hands its arguments to one mapped statement through the injected
 * SqlSession. Where a statement needs more than one value, they are packed into a HashMap whose
 * keys must match the statement's parameter names.
 */
package pl.ixranix.alimenty.dao;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.ibatis.session.SqlSession;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

import pl.ixranix.alimenty.model.Pracownik;

@Repository
public class PracownikDAO {

	private SqlSession sqlSession;

	@Autowired
    public PracownikDAO(SqlSession sqlSession) {
		this.sqlSession = sqlSession;
	}

	public Integer wstaw(Pracownik pracownik) {
		sqlSession.insert("pracownik.wstaw", pracownik);
		return pracownik.getId();
	}

	public void aktualizuj(Pracownik pracownik) {
		sqlSession.update("pracownik.aktualizuj", pracownik);
	}
	
	/**
	 * Sends iloscLogowan, id and dataLogowania as named map entries; renaming a key breaks the
	 * match with pracownik.ustawIloscLogowan.
	 */
	public void ustawIloscLogowan(Integer idPracownika, Integer iloscLogowan, Date dataLogowania) {
		Map<String, Object> paramMap = new HashMap<>();
		paramMap.put("iloscLogowan", iloscLogowan);
		paramMap.put("id", idPracownika);
		paramMap.put("dataLogowania", dataLogowania);
		sqlSession.update("pracownik.ustawIloscLogowan", paramMap);
	}

	public void resetujLogowania(Integer idPracownika) {
		sqlSession.update("pracownik.resetujLogowania", idPracownika);
	}
	
	public void resetujAutomatLogowanie(Date biezacaData) {
		sqlSession.update("pracownik.resetujAutomatLogowanie", biezacaData);
	}

	public Pracownik znajdzPoId(Integer id) {
		return sqlSession.selectOne("pracownik.znajdzPoId", id);
	}

	public Pracownik znajdzPoIdLogowanie(Integer id) {
		return sqlSession.selectOne("pracownik.znajdzPoIdLogowanie", id);
	}

	/**
	 * mapaArg is passed unchanged, so its keys must be the ones the mapped statement reads; no
	 * match returns null, and more than one row makes selectOne throw.
	 */
	public Pracownik znajdzPoLoginieHasle(Map<String, String> mapaArg) {
		return sqlSession.selectOne("pracownik.znajdzPoLoginieHasle", mapaArg);
	}

	public Pracownik znajdzPoLoginie(String login) {
		return sqlSession.selectOne("pracownik.znajdzPoLoginie", login);
	}

	public Pracownik znajdzPoLoginieUproszone(String login) {
		return sqlSession.selectOne("pracownik.znajdzPoLoginieUproszone", login);
	}
	
	public List<Pracownik> listaPracownikowAutoPodp(Map<String, Object> filtr) {
		return sqlSession.selectList("pracownik.listaPracownikowAutoPodp", filtr);
	}

	public List<Pracownik> listaPracownikow() {
		return sqlSession.selectList("pracownik.listaPracownikow");
	}

	public void aktualizujHaslo(Pracownik pracownik) {
		sqlSession.update("pracownik.aktualizujHaslo", pracownik);
	}

	/**
	 * Deletes by login rather than id. przypiszRole adds one login and role pair per call, so a
	 * full replacement is this call followed by przypiszRole for each role.
	 */
	public void usunPrzypisaneRole(Pracownik pracownik) {
		sqlSession.delete("pracownik.usunPrzypisaneRole", pracownik.getLogin());
	}

	public void przypiszRole(Pracownik pracownik, String rola) {
		Map<String, String> map = new HashMap<>();
		map.put("login", pracownik.getLogin());
		map.put("rola", rola);
		sqlSession.insert("pracownik.przypiszRole", map);
	}

	/**
	 * The count comes from the mapped statement given both login and id; 1 or more gives true, 0
	 * gives false, and a null result throws NullPointerException when unboxed.
	 */
	public boolean sprawdzCzyIstniejeInnyPracownikZLoginiem(String login, Integer id) {
		Map<String, Object> params = new HashMap<>();
		params.put("id", id);
		params.put("login", login);

		Integer ilosc = (Integer) sqlSession.selectOne("pracownik.sprawdzCzyIstniejeInnyPracownikZLoginiem", params);
		if (ilosc > 0) {
			return true;
		}
		return false;
	}

	public List<Pracownik> pracownicyDoMetryki() {
		return sqlSession.selectList("pracownik.pracownicyDoMetryki");
	}

	/**
	 * The single value returned is unboxed to int, so a null result throws NullPointerException.
	 */
	public int czyDemo() {
		return (Integer) sqlSession.selectOne("pracownik.czyWersjaDemo");
	}
}
