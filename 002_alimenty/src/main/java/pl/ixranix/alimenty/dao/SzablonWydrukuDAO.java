/*
 * Reads and writes print templates through MyBatis mapped statements in the "szablonWydruku"
 * namespace, using the injected SqlSession of this application-scoped bean. Queries with several
 * arguments pack them into a map keyed by the names the statements use, and single-argument
 * queries pass the value directly.
 */
package pl.ixranix.alimenty.dao;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.enterprise.context.ApplicationScoped;
import javax.inject.Inject;

import org.apache.ibatis.session.SqlSession;

import pl.ixranix.alimenty.model.SzablonWydruku;
import pl.ixranix.alimenty.model.enums.TypWzorca;

@ApplicationScoped
public class SzablonWydrukuDAO {

	@Inject
	private SqlSession sqlSession;

	/**
	 * The id is read from the object after the insert, so it is whatever the insert statement
	 * stored there.
	 */
	public Integer wstaw(SzablonWydruku szablon) {
		sqlSession.insert("szablonWydruku.wstaw", szablon);
		return szablon.getId();
	}

	public Integer aktualizuj(SzablonWydruku szablon) {
		return sqlSession.update("szablonWydruku.aktualizuj", szablon);
	}

	/**
	 * The caller's map is handed to the statement unchanged, so its keys must match the names the
	 * statement uses.
	 */
	public List<SzablonWydruku> listaSzablonow(Map<String, Object> params) {
		return sqlSession.selectList("szablonWydruku.listaSzablonow", params);
	}

	public List<SzablonWydruku> listaSzablonowByTyp(TypWzorca typ) {
		return sqlSession.selectList("szablonWydruku.listaSzablonowByTyp", typ);
	}

	public List<SzablonWydruku> listaAktywnychSzablonowByTyp(TypWzorca typ, Integer idSzablonu) {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("typ", typ);
		params.put("idSzablonu", idSzablonu);
		return sqlSession.selectList("szablonWydruku.listaAktywnychSzablonowByTyp", params);
	}

	public SzablonWydruku znajdzPoId(Integer idSzablonu) {
		return sqlSession.selectOne("szablonWydruku.znajdzPoId", idSzablonu);
	}

	/**
	 * Returns the count of deleted rows.
	 */
	public int usun(Integer idSzablonu) {
		return sqlSession.delete("szablonWydruku.kasuj", idSzablonu);
	}

	/**
	 * Both the file name and the id are sent to the statement, which decides how the id narrows
	 * the match.
	 */
	public List<SzablonWydruku> znajdzInneOTejSamejNazwiePliku(String nazwaPliku, Integer id) {
		Map<String, Object> params = new HashMap<>();
		params.put("nazwaPliku", nazwaPliku);
		params.put("id", id);
		return sqlSession.selectList("szablonWydruku.znajdzInneOTejSamejNazwiePliku", params);
	}

	/**
	 * Reuses the by-type list statement with selectOne, which in MyBatis returns null for no row
	 * and throws when the statement yields more than one row.
	 */
	public SzablonWydruku znajdzJedenSzablon(TypWzorca typWzorca) {
		return sqlSession.selectOne("szablonWydruku.listaSzablonowByTyp", typWzorca);
	}

	public List<SzablonWydruku> szablonyDoSerializacji() {
		return sqlSession.selectList("szablonWydruku.szablonyDoSerializacji");
	}

	/**
	 * The statement receives the whole template, and its single result is unboxed into the
	 * primitive boolean returned here.
	 */
	public boolean czyJestJuzInnySzablonOTakimTypie(SzablonWydruku szablonWydruku) {
		return sqlSession.selectOne("szablonWydruku.czyJestJuzInnySzablonOTakimTypie", szablonWydruku);
	};

}
