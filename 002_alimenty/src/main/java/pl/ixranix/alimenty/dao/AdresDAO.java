/*
 * Persists and looks up person addresses by delegating each call to the injected AdresMapper.
 * Before an insert or update, the address gets a hash from HasherCBB stored in its ostatniHash
 * field, so the stored hash matches the written fields. Reads and deletes pass straight through to
 * the mapper.
 */
package pl.ixranix.alimenty.dao;

import java.util.List;

import javax.enterprise.context.ApplicationScoped;
import javax.inject.Inject;

import pl.ixranix.alimenty.empatia.cbb.HasherCBB;
import pl.ixranix.alimenty.mapper.AdresMapper;
import pl.ixranix.alimenty.model.Adres;

/**
 * Metody DAO do zarządzania adresami osób.
 * 
 */
@ApplicationScoped
public class AdresDAO {

	@Inject
	private AdresMapper adresMapper;

	/**
	 * The hash is computed before the mapper call, so it goes into the database with the row.
	 */
	public void wstaw(Adres adres) {
		ustawHash(adres);
		adresMapper.wstaw(adres);
	}

	/**
	 * Returns the mapper's result, typically the count of updated rows.
	 */
	public Integer aktualizuj(Adres adres) {
		ustawHash(adres);
		return adresMapper.aktualizuj(adres);
	}

	/**
	 * Mutates the given address in place; callers see the new ostatniHash afterwards.
	 */
	private void ustawHash(Adres adres) {
		adres.setOstatniHash(HasherCBB.przygotuj(adres));
	}

	public void kasuj(Integer idAdresu) {
		adresMapper.kasuj(idAdresu);
	}

	/**
	 * Returns the mapper's result for the deletion of all of a person's addresses.
	 */
	public Integer kasujAdresyOsoby(Integer idOsoby) {
		return adresMapper.kasujAdresyOsoby(idOsoby);
	}

	public Adres znajdzPoId(Integer id) {
		return adresMapper.znajdzPoId(id);
	}

	public Adres znajdzAdresPobytuStalegoOsoby(Integer idOsoby) {
		return adresMapper.znajdzAdresPobytuStalegoOsoby(idOsoby);
	}

	public Adres znajdzAdresPobytuCzasowegoOsoby(Integer idOsoby) {
		return adresMapper.znajdzAdresPobytuCzasowegoOsoby(idOsoby);
	}

	public Adres znajdzAdresZamieszkaniaOsoby(Integer idOsoby) {
		return adresMapper.znajdzAdresZamieszkaniaOsoby(idOsoby);
	}

	public List<Adres> znajdzAdresyOsoby(Integer idOsoby) {
		return adresMapper.znajdzAdresyOsoby(idOsoby);
	}

	public List<Adres> znajdzWszystkieAdresy() {
		return adresMapper.znajdzWszystkieAdresy();
	}
}
