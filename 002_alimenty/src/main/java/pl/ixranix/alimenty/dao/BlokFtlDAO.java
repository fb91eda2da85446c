/*
 * Reads and writes rows through MyBatis mapped statements in the "blokFtl" namespace, using one
 * injected SqlSession shared by this application-scoped bean. Each method forwards its arguments
 * to the statement of the same purpose and returns what the session returns.
 */
package pl.ixranix.alimenty.dao;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.enterprise.context.ApplicationScoped;
import javax.inject.Inject;

import org.apache.ibatis.session.SqlSession;

import pl.ixranix.alimenty.model.BlokFtl;

@ApplicationScoped
public class BlokFtlDAO {

	@Inject
	private SqlSession sqlSession;

	/**
	 * Returns the id read back from the same object after the insert, so it reflects any key the
	 * insert statement writes into it.
	 */
	public Integer wstaw(BlokFtl blokFtl) {
		sqlSession.insert("blokFtl.wstaw", blokFtl);
		return blokFtl.getId();
	}

	/**
	 * Returns the number of rows the update affected, for example 0 when no row matches.
	 */
	public Integer aktualizuj(BlokFtl blokFtl) {
		return sqlSession.update("blokFtl.aktualizuj", blokFtl);
	}
	public Integer kasuj(Integer id) {
		return sqlSession.delete("blokFtl.kasuj", id);
	}
	public BlokFtl znajdzPoId(Integer id) {
		return sqlSession.selectOne("blokFtl.znajdzPoId", id);
	}
	
	public List<BlokFtl> znajdzPoIdSzablonu(Integer idSzablonu){
		return sqlSession.selectList("blokFtl.znajdzPoIdSzablonu", idSzablonu);
	}
	
	/**
	 * Both values go under the keys the statement refers to by name; a null argument is still put
	 * into the map.
	 */
	public List<BlokFtl> znajdzPoIdSzablonuINumerze(Integer idSzablonu, Integer numerPorzadkowy){
		Map<String,Integer> parameters = new HashMap<String,Integer>();
		parameters.put("idSzablonu", idSzablonu);
		parameters.put("numerPorzadkowy", numerPorzadkowy);
		return sqlSession.selectList("blokFtl.znajdzPoIdSzablonuINumerze", parameters);
	}
}
