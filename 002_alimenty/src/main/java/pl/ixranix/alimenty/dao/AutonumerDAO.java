/*
 * Hands out numbers from named sequences kept in the database. pobierzIZwieksz locks the sequence
 * row, reads it and then increments it, so the caller gets the value from before the increment.
 */
package pl.ixranix.alimenty.dao;

import java.util.List;

import javax.enterprise.context.ApplicationScoped;
import javax.inject.Inject;

import org.apache.ibatis.session.SqlSession;

import pl.ixranix.alimenty.model.Autonumer;

/**
 * Dostęp do autonumerów. Sekwencja jest zapisywana w bazie i
 * blokowana przed pobraniem i zwiększeniem.
 *
 */
@ApplicationScoped
public class AutonumerDAO {

	@Inject
	private SqlSession sqlSession;

	/**
	 * Returns the id read back from the object after the insert statement ran.
	 */
	public Integer wstaw(Autonumer autonumer) {
		sqlSession.insert("autonumer.wstaw", autonumer);
		return autonumer.getId();
	}

	public Integer aktualizuj(Autonumer autonumer) {
		return sqlSession.update("autonumer.aktualizuj", autonumer);
	}

	public List<Autonumer> znajdzWszystkie() {
		return sqlSession.selectList("autonumer.znajdzWszystkie");
	}

	public Autonumer znajdzPoNazwie(Autonumer.Nazwa nazwa) {
		return sqlSession.selectOne("autonumer.znajdzPoNazwie", nazwa);
	}

	/**
	 * The order matters: the lock runs first so that the read and increment act on a held row, and
	 * the read precedes the increment so the returned object carries the value being handed out;
	 * swapping them would return the next number instead. The method is synchronized on this
	 * application-scoped instance, which serializes callers within one application.
	 */
	public synchronized Autonumer pobierzIZwieksz(Autonumer.Nazwa nazwa) {
        zablokujPoNazwie(nazwa);
        Autonumer autonumer = znajdzPoNazwie(nazwa);
        zwiekszPoNazwie(nazwa);
        return autonumer;
	}

    private Integer zwiekszPoNazwie(Autonumer.Nazwa nazwa) {
        return sqlSession.update("autonumer.zwiekszPoNazwie", nazwa);
    }

    private Integer zablokujPoNazwie(Autonumer.Nazwa nazwa) {
        return sqlSession.update("autonumer.zablokujPoNazwie", nazwa);
    }
}
