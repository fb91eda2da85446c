/*
 * Reads and writes the application's user data through MyBatis. Each method passes its one
 * argument to a mapped statement in the daneUzytkownika namespace and returns that statement's
 * result, or nothing for updates. Three lookups take a voivodeship string and return Slowo lists
 * of subregion, county and commune location codes. The update methods store either the whole
 * DaneUzytkownika or a single string value. The injected SqlSession is the only state, shared by
 * every call.
 */
package pl.ixranix.alimenty.dao;

import java.util.List;

import javax.enterprise.context.ApplicationScoped;
import javax.inject.Inject;

import org.apache.ibatis.session.SqlSession;

import pl.ixranix.alimenty.model.DaneUzytkownika;
import pl.ixranix.alimenty.model.Slowo;

/**
 * Klasa, ktora pozwala pobierac i aktualizowac dane uzytkownika w bazie danych.
 * Razem z danymi uzytkownika, pobrane beda rowniez slowniki z poziomem gminy, powiatu i podregionu
 */
@ApplicationScoped
@SuppressWarnings("CPD-START")
public class DaneUzytkownikaDAO {

	private SqlSession sqlSession;

	@Inject
	public DaneUzytkownikaDAO(SqlSession sqlSession) {
		this.sqlSession = sqlSession;
	}

	@SuppressWarnings("unchecked")
	public DaneUzytkownika pobierzDaneUzytkownika() {
		// MyBatis selectOne returns null when the statement yields no row and throws when it
		// yields more than one.
		return sqlSession.selectOne("daneUzytkownika.pobierzDaneUzytkownika");
	}

	public List<Slowo> znajdzKodyLokalizPodregiony(String wojewodztwo) {
		return sqlSession.selectList("daneUzytkownika.znajdzKodLokPodregion", wojewodztwo);
	}

	public List<Slowo> znajdzKodyLokalizPowiaty(String wojewodztwo) {
		return sqlSession.selectList("daneUzytkownika.znajdzKodLokPowiat", wojewodztwo);
	}

	public List<Slowo> znajdzKodyLokalizGminy(String wojewodztwo) {
		return sqlSession.selectList("daneUzytkownika.znajdzKodLokGmina", wojewodztwo);
	}

	public void updateKodLokalizacji(String kodLokalizacji) {
		sqlSession.update("daneUzytkownika.aktualizujKodLokalizacji", kodLokalizacji);
	}

	public void updateDaneUzytkownika(DaneUzytkownika daneUzytkownika) {
		sqlSession.update("daneUzytkownika.aktualizuj", daneUzytkownika);
	}

	public void aktualizujEksportZListy(DaneUzytkownika daneUzytkownika) {
		sqlSession.update("daneUzytkownika.aktualizujEksportZListy", daneUzytkownika);
	}
	
	public void updateLicencja(String licencjaTresc){
		sqlSession.update("daneUzytkownika.aktualizujLicencje", licencjaTresc);
	}

	public DaneUzytkownikaDAO() {}

	/**
	 * Zapisuje wybór kwot eksportowanych do rejestrów dłużników.
	 */
	public void updateDaneEskportRejestry(DaneUzytkownika daneUzytkownika) {
		sqlSession.update("daneUzytkownika.aktualizujEksportRejestry", daneUzytkownika);
	}

	/**
	 * Zapisuje identyfikatory dostawcy i użytkownika ERIF.
	 */
	public void updateDaneEskportERIF(DaneUzytkownika daneUzytkownika) {
		sqlSession.update("daneUzytkownika.aktualizujEksportERIF", daneUzytkownika);
	}
}
