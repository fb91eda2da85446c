/*
 * Gives SQL access to the CBB synchronisation queue records through named MyBatis statements in
 * the empatiaCbb namespace. Each update takes the record id plus one named value, which parametry
 * packs into a map whose keys the statements refer to.
 */
package pl.ixranix.alimenty.empatia.dao;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.enterprise.context.ApplicationScoped;
import javax.inject.Inject;

import org.apache.ibatis.session.SqlSession;

import pl.ixranix.alimenty.empatia.cbb.model.CBB;
import pl.ixranix.alimenty.empatia.model.enums.CBBStatus;

/**
 * Dostęp do kolejki synchronizacji z CBB (tabela cbb).
 */
@ApplicationScoped
public class CBBDAO {

	private SqlSession sqlSession;

	@Inject
	public CBBDAO(SqlSession sqlSession) {
		this.sqlSession = sqlSession;
	}

	public void wstaw(CBB cbb) {
		sqlSession.insert("empatiaCbb.wstaw", cbb);
	}

	/**
	 * Szuka po id, a bez id po pierwszym wypełnionym identyfikatorze obiektu.
	 */
	public CBB znajdzCBB(CBB cbb) {
		// A null probe returns null without touching the database.
		if (cbb == null) {
			return null;
		}
		// selectOne fails if the statement matches more than one row, so the probe must identify
		// at most one record.
		return sqlSession.selectOne("empatiaCbb.znajdzCBB", cbb);
	}

	public List<CBB> znajdzObiektyDoAktualizacji() {
		return sqlSession.selectList("empatiaCbb.znajdzObiektyDoAktualizacji");
	}

	public void ustawStatus(Long id, CBBStatus status) {
		sqlSession.update("empatiaCbb.ustawStatus", parametry(id, "status", status));
	}

	/**
	 * Zmienia status i zdejmuje znacznik przetwarzania, więc rekord wraca do kolejki.
	 */
	public void aktualizujStatus(Long id, CBBStatus status) {
		sqlSession.update("empatiaCbb.aktualizujStatus", parametry(id, "status", status));
	}

	public void ustawAktualniePrzetwarzany(Long id, int aktualniePrzetwarzany) {
		sqlSession.update("empatiaCbb.ustawAktualniePrzetwarzany", parametry(id, "aktualniePrzetwarzany", aktualniePrzetwarzany));
	}

	public void ustawLiczbeNieudanychProb(Long id, int liczbaNieudanychProb) {
		sqlSession.update("empatiaCbb.ustawLiczbeNieudanychProb", parametry(id, "liczbaNieudanychProb", liczbaNieudanychProb));
	}

	/**
	 * The key names must match the parameter names used in the mapped statements; for example,
	 * ustawStatus(5L, s) passes {id=5, status=s}.
	 */
	private static Map<String, Object> parametry(Long id, String nazwa, Object wartosc) {
		Map<String, Object> parametry = new HashMap<>();
		parametry.put("id", id);
		parametry.put(nazwa, wartosc);
		return parametry;
	}
}
