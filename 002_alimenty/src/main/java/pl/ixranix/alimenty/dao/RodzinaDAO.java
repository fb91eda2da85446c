/*
 * Creates Rodzina rows and, for a given person, a new Rodzina together with its linking
 * OsobaRodzina entry, using the SqlSession for the family row and a mapper interface for the link.
 */
package pl.ixranix.alimenty.dao;

import com.google.common.base.Preconditions;

import java.util.Date;

import javax.enterprise.context.ApplicationScoped;
import javax.inject.Inject;

import org.apache.ibatis.session.SqlSession;
import org.mybatis.cdi.Transactional;

import pl.ixranix.alimenty.mapper.OsobaRodzinaMapper;
import pl.ixranix.alimenty.model.Osoba;
import pl.ixranix.alimenty.model.OsobaRodzina;
import pl.ixranix.alimenty.model.Rodzina;
import pl.ixranix.alimenty.model.enums.TypOsoby;

@ApplicationScoped
public class RodzinaDAO {
	@Inject
	private SqlSession sqlSession;
	@Inject
	private OsobaRodzinaMapper osobaRodzinaMapper;

	public Integer wstaw(Rodzina rodzina) {
		sqlSession.insert("rodzina.wstaw", rodzina);
		return rodzina.getId();
	}

	public Integer kasuj(Integer id) {
		return sqlSession.delete("rodzina.kasuj", id);
	}

	/**
	 * Both inserts share one mybatis-cdi transaction, so a failure in the link insert rolls back
	 * the new family row too; the null checks run first, so a person without an id throws and
	 * writes nothing.
	 */
	@Transactional
	public void wstawNowaRodzineDlaWierzyciela (Osoba wierzyciel) {
		Preconditions.checkNotNull(wierzyciel);
		Preconditions.checkNotNull(wierzyciel.getId());

		// The family is inserted first because the link needs its id, read back after wstaw; the
		// link is active, default, typed WIERZYCIEL and starts now.
		Rodzina nowaRodzinaWierzyciela = new Rodzina();
		wstaw(nowaRodzinaWierzyciela);

		OsobaRodzina osobaRodzina = new OsobaRodzina();
		osobaRodzina.setCzyAktywna(true);
		osobaRodzina.setCzyDomyslna(true);
		osobaRodzina.setDataOd(new Date());
		osobaRodzina.setTypOsoby(TypOsoby.WIERZYCIEL);
		osobaRodzina.setIdRodziny(nowaRodzinaWierzyciela.getId());
		osobaRodzina.setIdOsoby(wierzyciel.getId());
		osobaRodzinaMapper.wstaw(osobaRodzina);
	}
}
