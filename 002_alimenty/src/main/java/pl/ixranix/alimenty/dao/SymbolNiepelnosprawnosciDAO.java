/*
 * Inserts, deletes and lists SymbolNiepelnosprawnosci entries through MyBatis statements in the
 * symbolNiepelnosprawnosci namespace, removing either one entry or all entries for one orzeczenie
 * id.
 */
package pl.ixranix.alimenty.dao;

import java.util.List;

import javax.enterprise.context.ApplicationScoped;
import javax.inject.Inject;

import org.apache.ibatis.session.SqlSession;

import pl.ixranix.alimenty.model.SymbolNiepelnosprawnosci;

@ApplicationScoped
public class SymbolNiepelnosprawnosciDAO {

	@Inject
	private SqlSession sqlSession;

	public void wstaw(SymbolNiepelnosprawnosci symbolNiepelnosprawnosci) {
		sqlSession.insert("symbolNiepelnosprawnosci.wstaw", symbolNiepelnosprawnosci);
	}

	/**
	 * Passes the whole object to the delete statement and returns the number of affected rows.
	 */
	public int skasuj(SymbolNiepelnosprawnosci symbolNiepelnosprawnosci) {
		return sqlSession.delete("symbolNiepelnosprawnosci.skasuj", symbolNiepelnosprawnosci);
	}

	public int skasujDlaOrzeczenia(Integer idOrzeczenia) {
		return sqlSession.delete("symbolNiepelnosprawnosci.skasujDlaOrzeczenia", idOrzeczenia);
	}

	public List<SymbolNiepelnosprawnosci> znajdzDlaOrzeczenia(Integer idOrzeczenia) {
		return sqlSession.selectList("symbolNiepelnosprawnosci.znajdzDlaOrzeczenia", idOrzeczenia);
	}

}
