/*
 * Inserts and looks up Poprawka records through MyBatis; unlike most inserts in these DAOs, wstaw
 * returns the affected row count, not the record id.
 */
package pl.ixranix.alimenty.dao;

import javax.enterprise.context.ApplicationScoped;
import javax.inject.Inject;

import org.apache.ibatis.session.SqlSession;

import pl.ixranix.alimenty.model.Poprawka;
import pl.ixranix.alimenty.model.enums.KodPoprawki;

@ApplicationScoped
public class PoprawkaDAO {
	@Inject
	private SqlSession	sqlSession;

	public Integer wstaw(Poprawka poprawka) {
		return sqlSession.insert("poprawka.wstaw", poprawka);
	}
	
	public Poprawka znajdzPoKodzie(KodPoprawki kod) {
		return sqlSession.selectOne("poprawka.znajdzPoKodzie", kod);
	}
}
