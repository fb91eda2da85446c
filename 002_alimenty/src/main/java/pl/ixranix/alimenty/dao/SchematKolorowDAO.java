/*
 * Reads the rows returned by the schematKolorow.lista statement as SchematKolorow objects through
 * the SqlSession injected by Spring; no write methods exist here.
 */
package pl.ixranix.alimenty.dao;

import java.util.List;

import org.apache.ibatis.session.SqlSession;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

import pl.ixranix.alimenty.model.SchematKolorow;

@Repository
public class SchematKolorowDAO {

	private SqlSession sqlSession;
	
	@Autowired
	public SchematKolorowDAO(SqlSession sqlMapClient) {
		this.sqlSession = sqlMapClient;
	}

	public List<SchematKolorow> listaSchematowKolorow() {
		return sqlSession.selectList("schematKolorow.lista");
	}
}
