/*
 * Records and reads archiving operations through MyBatis statements in the
 * archiwizacjaDaneOperacji namespace. Lookups by operation kind pass the enum's value, not the
 * enum itself, to the query.
 */
package pl.ixranix.alimenty.dao;

import java.util.List;

import javax.enterprise.context.ApplicationScoped;
import javax.inject.Inject;

import lombok.NonNull;

import org.apache.ibatis.session.SqlSession;

import pl.ixranix.alimenty.model.ArchiwizacjaDaneOperacji;
import pl.ixranix.alimenty.model.enums.ArchiwizacjaRodzajOperacji;

/**
 * DAO do zarządzania operacjami archiwizacji
 *
 */
@ApplicationScoped
public class ArchiwizacjaDaneOperacjiDAO {

	@Inject
	private SqlSession sqlSession;

	public int usun(Integer id) {
		return sqlSession.delete("archiwizacjaDaneOperacji.ibatorgenerated_deleteByPrimaryKey", id);
	}

	public void wstaw(ArchiwizacjaDaneOperacji record) {
		sqlSession.insert("archiwizacjaDaneOperacji.ibatorgenerated_insert", record);
	}

	/**
	 * Lombok's NonNull makes a null kind throw NullPointerException before the query runs; a
	 * missing row yields null, and more than one row makes selectOne throw.
	 */
	public ArchiwizacjaDaneOperacji znajdzOstatniaZRodzaju(@NonNull ArchiwizacjaRodzajOperacji rodzaj) {
		return sqlSession.selectOne("archiwizacjaDaneOperacji.znajdzOstatniaZRodzaju", rodzaj.getValue());
	}

	public List<ArchiwizacjaDaneOperacji> znajdzWszystkie() {
		return sqlSession.selectList("archiwizacjaDaneOperacji.znajdzWszystkie");
	}

	/**
	 * Returns the number of rows updated by primary key.
	 */
	public int aktualizuj(ArchiwizacjaDaneOperacji record) {
		return sqlSession.update("archiwizacjaDaneOperacji.ibatorgenerated_updateByPrimaryKey", record);
	}
}
