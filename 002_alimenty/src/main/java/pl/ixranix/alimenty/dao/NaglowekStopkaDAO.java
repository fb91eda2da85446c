/*
 * Reads and updates header and footer records through MyBatis statements in the naglowekStopka
 * namespace, and looks a single record up by payout method code. lista declares DAOException, but
 * its body only passes on what SqlSession throws.
 */
package pl.ixranix.alimenty.dao;

import java.util.List;

import javax.enterprise.context.ApplicationScoped;
import javax.inject.Inject;

import org.apache.ibatis.session.SqlSession;

import pl.ixranix.alimenty.generic.DAOException;
import pl.ixranix.alimenty.model.NaglowekStopka;

@ApplicationScoped
public class NaglowekStopkaDAO {

	@Inject
	private SqlSession sqlSession;

	public List<NaglowekStopka> lista() throws DAOException {
		return sqlSession.selectList("naglowekStopka.lista");
	}

	public NaglowekStopka znajdz(String sposobWyplaty) {
		// Keyed by payout method code; selectOne returns null when no record matches.
		return sqlSession.selectOne("naglowekStopka.znajdz", sposobWyplaty);
	}

	public void aktualizuj(NaglowekStopka naglowekStopka) {
		sqlSession.update("naglowekStopka.aktualizuj", naglowekStopka);
	}

}
