/*
 * Manages database backup records through MyBatis statements in the archiwizacjaDaneGBAK
 * namespace, mostly generated primary-key operations.
 */
package pl.ixranix.alimenty.dao;

import javax.enterprise.context.ApplicationScoped;
import javax.inject.Inject;

import org.apache.ibatis.session.SqlSession;

import pl.ixranix.alimenty.model.ArchiwizacjaDaneGbak;

/**
 * DAO do zarządzania archiwizacjami bazy
 *
 */
@ApplicationScoped
public class ArchiwizacjaDaneGbakDAO {

	@Inject
	private SqlSession sqlSession;

	public Integer usun(Integer id) {
		return sqlSession.delete("archiwizacjaDaneGBAK.ibatorgenerated_deleteByPrimaryKey", id);
	}

	public void wstaw(ArchiwizacjaDaneGbak record) {
		sqlSession.insert("archiwizacjaDaneGBAK.ibatorgenerated_insert", record);
	}

	/**
	 * MyBatis selectOne returns null when no row matches and throws if more than one row comes
	 * back.
	 */
	public ArchiwizacjaDaneGbak znajdzNajnowsze() {
		return sqlSession.selectOne("archiwizacjaDaneGBAK.znajdzNajnowsze");
	}

	/**
	 * Returns the number of rows updated by primary key, so zero means no record had that id.
	 */
	public int aktualizuj(ArchiwizacjaDaneGbak record) {
		return sqlSession.update("archiwizacjaDaneGBAK.ibatorgenerated_updateByPrimaryKey", record);
	}
}
