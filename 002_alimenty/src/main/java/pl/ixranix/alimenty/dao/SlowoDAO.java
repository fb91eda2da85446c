/*
 * Reads and writes Slowo entries through statements in the slowo namespace: lookups by dictionary
 * name, code, text, id or date, and three update variants. Lookups with several arguments pack
 * them into parameter maps whose keys must match the statement parameters. Two methods return maps
 * keyed by a code column, and one strips a location code down to digits before querying.
 */
package pl.ixranix.alimenty.dao;

import com.google.common.collect.ImmutableMap;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.enterprise.context.ApplicationScoped;
import javax.inject.Inject;

import lombok.NonNull;

import org.apache.ibatis.session.SqlSession;
import org.joda.time.LocalDate;

import pl.ixranix.alimenty.model.Slowo;
import pl.ixranix.alimenty.model.enums.TypSlownika;

@ApplicationScoped
public class SlowoDAO {
	@Inject
	private SqlSession	sqlSession;

	/**
	 * Returns the id from the object after the insert, set only if the statement writes the
	 * generated key back.
	 */
	public Integer wstaw(Slowo slowo) {
		sqlSession.insert("slowo.wstaw", slowo);
		return slowo.getId();
	}

	public Integer kasuj(Integer idSlowa) {
		return sqlSession.delete("slowo.kasuj", idSlowa);
	}

    public Integer aktualizuj(Slowo slowo) {
        return sqlSession.update("slowo.aktualizuj", slowo);
    }

	public List<Slowo> znajdzSlowaNadrzedneDlaSlownika(String nazwaSlownika) {
		return sqlSession.selectList("slowo.slowaNadrzedneDlaSlownika", nazwaSlownika);
	}

	public List<Slowo> znajdzSlowaPodrzedneDlaSlownika(String	nazwaSlownika) {
		return sqlSession.selectList("slowo.slowaPodrzedneDlaSlownika", nazwaSlownika);
	}
	
	public List<Slowo> znajdzSlowaDlaSlownika(String nazwaSlownika) {
		return sqlSession.selectList("slowo.slowaDlaSlownika", nazwaSlownika);
	}

	public List<Slowo> znajdzSlowaDlaSlownikaCentralnego(String nazwaSlownikaCentralnego){
		return sqlSession.selectList("slowo.slowaDlaSlownikaCentralnego", nazwaSlownikaCentralnego);
	}

	/**
	 * selectOne throws if the name and code match more than one row.
	 */
	public Slowo znajdzSlowoPoKodzieDlaSlownika(String nazwaSlownika, String kodSlowa) {
		Map<String, Object> mapa = new HashMap<>();
		mapa.put("nazwaSlownika", nazwaSlownika);
		mapa.put("kodSlowa", kodSlowa);
		return sqlSession.selectOne("slowo.znajdzSlowoPoKodzie", mapa);
	}

	public List<Slowo> znajdzSlowaPodslownika(String nazwaSlownika, String kodLike) {
		Map<String, String> paramMap = new HashMap<>();
		paramMap.put("nazwaSlownika", nazwaSlownika);
		paramMap.put("kodLike", kodLike);
		return sqlSession.selectList("slowo.podslownik", paramMap);
	}

    public List<Slowo> znajdzSlowaPodslownikaPoKodzieNadrz(String nazwaSlownika, String kodSlNadrz) {
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("nazwaSlownika", nazwaSlownika);
        paramMap.put("kodSlNadrz", kodSlNadrz);
        return sqlSession.selectList("slowo.podslownikPoKodzieNadrz", paramMap);
    }

	public Slowo znajdzPoId(Integer idSlowa){
		return sqlSession.selectOne("slowo.znajdzPoId", idSlowa);
	}

	public List<Slowo> znajdzSlowaZTekstemDlaSlownika(String tekstSlowa, String nazwaSlownika){
		Map<String, String> paramMap = new HashMap<>();
		paramMap.put("nazwaSlownika", nazwaSlownika);
		paramMap.put("tekstSlowa", tekstSlowa);
		return sqlSession.selectList("slowo.znajdzSlowaZTekstemDlaSlownika", paramMap);
	}

	public List<Slowo> znajdzPodobneSlowaZTekstemDlaSlownika(String tekstSlowa, String nazwaSlownika){
		Map<String, String> paramMap = new HashMap<>();
		paramMap.put("nazwaSlownika", nazwaSlownika);
		paramMap.put("tekstSlowa", tekstSlowa);
		return sqlSession.selectList("slowo.znajdzPodobneSlowaZTekstemDlaSlownika", paramMap);
	}

	public List<Slowo> znajdzDokumentyWniosek(Integer idWniosek){
		return sqlSession.selectList("slowo.znajdzDokumentyWniosek", idWniosek);
	}

	/**
	 * Runs the same statement as znajdzDokumentyWniosek but keys each result by its kod property;
	 * MyBatis puts rows into the map one by one, so with duplicate codes a later row replaces an
	 * earlier one.
	 */
	public Map<String, Slowo> znajdzDokumentyWniosekMap(Integer idWniosek){
		return sqlSession.selectMap("slowo.znajdzDokumentyWniosek", idWniosek, "kod");
	}

	public List<Slowo> listaSamychDokumentow(){
		return sqlSession.selectList("slowo.listaSamychDokumentow");
	}

	public List<Date> znajdzDatyZeSlownikaSwiat(){
		return sqlSession.selectList("slowo.znajdzDatyZeSlownikaSwiat");
	}

	public List<Slowo> znajdzPoIdSlownika(Integer idSlownika){
		return sqlSession.selectList("slowo.znajdzPoIdSlownika", idSlownika);
	}

    public List<Slowo> znajdzSlowaSlownikaEmpatia(@NonNull Long idSlownikaEmpatia) {
        return sqlSession.selectList("slowo.znajdzSlowaSlownikaEmpatia", idSlownikaEmpatia);
    }

	public Slowo znajdzPanstwoZeSlownikaMinisterialnegoNaPodstawieTTslownika(String kodPanstwa){
		return sqlSession.selectOne("slowo.znajdzPanstwoZeSlownikaMinisterialnegoNaPodstawieTTslownika", kodPanstwa);
	}

	/**
	 * An empty map serves as the parameter, and each row comes back as a map of column to value,
	 * keyed in the outer map by its KOD column.
	 */
	public Map<String, Map<String, String>> pobierzKodLokalizacjiBezSufixuFA(){
		return sqlSession.selectMap("slowo.mapaKoduLokalizacjaBezSufixu", new HashMap<String, String>(), "KOD");
	}

	/**
	 * ImmutableMap.of rejects null values with NullPointerException, so none of the three
	 * arguments may be null; the date is sent as text in the pattern yyyy-MM-dd.
	 */
	public List<Slowo> znajdzSlowaNaDzien(String nazwaSlownika, LocalDate slowaNaDzien, TypSlownika typSlownika){
		return sqlSession.selectList("slowo.znajdzSlowaNaDzien",
				ImmutableMap.of("nazwaSlownika", nazwaSlownika,
						"slowaNaDzien", slowaNaDzien.toString("yyyy-MM-dd"),
						"typSlownika", typSlownika));
	}
	public List<Map<String, String>> pobierzWszystkiePowiaty(){
		return sqlSession.selectList("slowo.listaPowiatow");
	}

	/**
	 * All non-digits are removed and % is appended, e.g. 12-34 A becomes 1234%; a code with no
	 * digits becomes just %, and a null code throws NullPointerException.
	 */
	public String znajdzNazwePoKodzieLokalizacji(String kod){
		String tylkoCyfry = kod.replaceAll("\\D", "") + "%";
		return sqlSession.selectOne("slowo.znajdzNazwePoKodzieLokalizacji", tylkoCyfry);
	}

	/**
	 * Zapisuje wszystkie pola słowa (także kod i kod sprawozdawczy).
	 */
	public Integer aktualizujCalosc(Slowo slowo) {
		return sqlSession.update("slowo.aktualizujCalosc", slowo);
	}

	public Integer aktualizujKod(Slowo slowo) {
		return sqlSession.update("slowo.aktualizujKod", slowo);
	}
}
