/*
 * Stores and finds appeals against decisions through MyBatis statements, looking them up by their
 * own id, by decision or by creditor. Insert returns the id left on the passed object. The delete
 * and update calls that return Integer give MyBatis's affected row count.
 */
package pl.ixranix.alimenty.dao;

import java.util.List;

import javax.enterprise.context.ApplicationScoped;
import javax.inject.Inject;

import org.apache.ibatis.session.SqlSession;

import pl.ixranix.alimenty.model.OdwolanieOdDecyzji;

@ApplicationScoped
public class OdwolanieOdDecyzjiDAO {

	@Inject
	private SqlSession sqlSession;

	public OdwolanieOdDecyzji znajdzPoId(Integer idOdwolanieOdDecyzji) {
		return sqlSession.selectOne("odwolanieOdDecyzji.znajdzPoId", idOdwolanieOdDecyzji);
	}

	public List<OdwolanieOdDecyzji> znajdzPoIdDecyzji(Integer idDecyzji) {
		return sqlSession.selectList("odwolanieOdDecyzji.znajdzPoIdDecyzji", idDecyzji);
	}

	public List<OdwolanieOdDecyzji> listaOdwolanOdDecyzjiWierzyciela(Integer idWierzyciela) {
		return sqlSession.selectList("odwolanieOdDecyzji.listaOdwolanOdDecyzjiWierzyciela", idWierzyciela);
	}

	public Integer wstaw(OdwolanieOdDecyzji odwolanieOdDecyzji) {
		sqlSession.insert("odwolanieOdDecyzji.wstaw", odwolanieOdDecyzji);
		return odwolanieOdDecyzji.getId();
	}

	public void kasuj(Integer idOdwolaniaOdDecyzji) {
		sqlSession.delete("odwolanieOdDecyzji.kasuj", idOdwolaniaOdDecyzji);
	}

	public Integer usunWgDecyzji(Integer idDecyzji) {
		// Uses a statement from the decyzja namespace, unlike the rest of this class, and returns
		// how many rows it deleted.
		return sqlSession.delete("decyzja.usunWgDecyzji", idDecyzji);
	}

	public Integer aktualizuj(OdwolanieOdDecyzji odwolanieOdDecyzji) {
		// Returns the affected row count, so 0 means nothing matched.
		return sqlSession.update("odwolanieOdDecyzji.aktualizuj", odwolanieOdDecyzji);
	}

}
