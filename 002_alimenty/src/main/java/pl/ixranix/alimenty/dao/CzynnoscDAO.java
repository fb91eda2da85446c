/*
 * Runs the MyBatis statements of the czynnosc namespace through the injected SqlSession: insert,
 * update and delete of Czynnosc rows by id or by idSprawy, and lookups by id or by idSprawy.
 */
package pl.ixranix.alimenty.dao;

import java.util.List;

import org.apache.ibatis.session.SqlSession;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

import pl.ixranix.alimenty.model.Czynnosc;

@Repository
public class CzynnoscDAO {

	private SqlSession sqlSession;

	@Autowired
	public CzynnoscDAO(SqlSession sqlSession) {
		this.sqlSession = sqlSession;
	}


	/**
	 * The id is read back from the same object after the insert, so it is set only if the mapped
	 * statement writes the generated key into it or the caller already set it.
	 */
	public Integer wstaw(Czynnosc czynnosc) {
		sqlSession.insert("czynnosc.wstaw", czynnosc);
		return czynnosc.getId();
	}

	public int aktualizuj(Czynnosc czynnosc) {
		return sqlSession.update("czynnosc.aktualizuj", czynnosc);
	}

	public int skasuj(Integer id) {
		return sqlSession.delete("czynnosc.skasuj", id);
	}

	public Czynnosc znajdzPoId(Integer idCzynnosci) {
		return sqlSession.selectOne("czynnosc.znajdzPoId", idCzynnosci);
	}

	public List<Czynnosc> znajdzCzynnosciDlaSprawy(Integer idSprawy) {
		return sqlSession.selectList("czynnosc.znajdzCzynnosciDlaSprawy",
				idSprawy);
	}

	public int skasujPoIdsprawy(Integer idSprawy) {
		return sqlSession.delete("czynnosc.skasujPoIdsprawy", idSprawy);
	}
}
