/*
 * Reads and writes data-mismatch records through named statements in the empatiaNiezgodnosc
 * namespace. It covers insert, lookup by id, a duplicate check by the CBB-side id, status change,
 * and a filtered, paged listing with its matching count.
 */
package pl.ixranix.alimenty.empatia.dao;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.enterprise.context.ApplicationScoped;
import javax.inject.Inject;

import org.apache.ibatis.session.SqlSession;

import pl.ixranix.alimenty.empatia.model.Niezgodnosc;
import pl.ixranix.alimenty.empatia.model.enums.StatusNiezgodnosci;

/**
 * Niezgodności danych zgłoszone przez CBB (tabela niezgodnosc).
 */
@ApplicationScoped
public class NiezgodnoscDAO {

	private SqlSession sqlSession;

	@Inject
	public NiezgodnoscDAO(SqlSession sqlSession) {
		this.sqlSession = sqlSession;
	}

	public void wstaw(Niezgodnosc niezgodnosc) {
		sqlSession.insert("empatiaNiezgodnosc.wstaw", niezgodnosc);
	}

	public Niezgodnosc znajdzPoId(Long id) {
		return sqlSession.selectOne("empatiaNiezgodnosc.znajdzPoId", id);
	}

	/**
	 * Lets callers skip a mismatch whose CBB id is already stored; a null count is treated as
	 * absent.
	 */
	public boolean czyIstniejeDlaIdNiezgodnosciZCBB(long idNiezgodnosciCBB) {
		Integer liczba = sqlSession.selectOne("empatiaNiezgodnosc.liczbaDlaIdNiezgodnosciZCBB", idNiezgodnosciCBB);
		return liczba != null && liczba > 0;
	}

	/**
	 * The parameters go into a map under the keys status and id, which the statement reads by
	 * name.
	 */
	public void aktualizujStatus(StatusNiezgodnosci status, Long id) {
		Map<String, Object> parametry = new HashMap<>();
		parametry.put("status", status);
		parametry.put("id", id);
		sqlSession.update("empatiaNiezgodnosc.aktualizujStatus", parametry);
	}

	/**
	 * Filtry: status, opis (wzorzec LIKE), zakresy dat odebrania i wykrycia, sortowanie i stronicowanie.
	 */
	public List<Niezgodnosc> lista(Map<String, Object> parametry) {
		return sqlSession.selectList("empatiaNiezgodnosc.lista", parametry);
	}

	/**
	 * Takes the same filter map as lista, so the count matches the rows listed; a null result
	 * gives 0.
	 */
	public int policz(Map<String, Object> parametry) {
		Integer liczba = sqlSession.selectOne("empatiaNiezgodnosc.policz", parametry);
		return liczba == null ? 0 : liczba;
	}
}
