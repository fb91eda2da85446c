/*
 * Stores and reads awarded alimony records tied to an interview through named MyBatis statements
 * in the alimentyZasadzone namespace.
 */
package pl.ixranix.alimenty.dao;

import java.util.List;

import javax.enterprise.context.ApplicationScoped;
import javax.inject.Inject;

import org.apache.ibatis.session.SqlSession;

import pl.ixranix.alimenty.model.Alimenty;

/**
 * DAO dla alimentów - dane związane z wywiadami
 *
 */
@ApplicationScoped
public class AlimentyZasadzoneDAO {

	@Inject
	private SqlSession sqlSession;

	/**
	 * Returns the id read back from the object after the insert, so it is whatever the insert
	 * statement set on it.
	 */
	public Integer wstaw(Alimenty alimenty) {
		sqlSession.insert("alimentyZasadzone.wstaw", alimenty);
		return alimenty.getId();
	}

	public void aktualizuj(Alimenty alimenty) {
		sqlSession.update("alimentyZasadzone.aktualizuj", alimenty);
	}

	public List<Alimenty> listaAlimentowWgWywiadu(Integer idWywiadu) {
		return sqlSession.selectList("alimentyZasadzone.znajdzAlimentyWgWywiadu", idWywiadu);
	}

	/**
	 * Returns the number of rows removed, which is zero when the interview has none.
	 */
	public Integer usunAlimentyWywiadu(Integer idWywiadu) {
		return sqlSession.delete("alimentyZasadzone.usunAlimentyWywiadu", idWywiadu);
	}

}
