/*
 * Looks up and maintains bailiff records through MyBatis statements in the komornik namespace,
 * with DecyzjaDAO as a fallback source when a decision has no bailiff of its own. The filter
 * methods accept a null map and replace it with an empty one. Lookups for a debtor's current
 * bailiff pass the debtor id together with a date. The creditor-based lookup rejects null or empty
 * input before it queries.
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

import pl.ixranix.alimenty.model.Decyzja;
import pl.ixranix.alimenty.model.Komornik;
import pl.ixranix.alimenty.utils.DateUtils;

@ApplicationScoped
public class KomornikDAO {

	@Inject
	private SqlSession sqlSession;

	@Inject
	private DecyzjaDAO decyzjaDAO;

	public List<Komornik> listaKomornikowSadow() {
		return sqlSession.selectList("komornik.listaKomornikowSadow");
	}

	public List<Komornik> listaKomornikow() {
		return sqlSession.selectList("komornik.listaKomornikow");
	}

	public Map<Integer, Komornik> filtrKomornikowSadowMap(Map<String, Object> filtr) {
		// A null filter becomes an empty map, so the statement always receives a parameter object;
		// selectMap then keys the result by id.
		if (filtr == null) {
			filtr = new HashMap<>();
		}
		return sqlSession.selectMap("komornik.filtrKomornikowSadow", filtr, "id");
	}

	public List<Komornik> listaKomornikowAjax(Map<String, Object> filtr) {
		if (filtr == null) {
			filtr = new HashMap<>();
		}
		return sqlSession.selectList("komornik.listaKomornikowAjax", filtr);
	}

	public List<Komornik> listaSadow() {
		return sqlSession.selectList("komornik.listaSadow");
	}

	public Komornik znajdzPoId(Integer id) {
		return sqlSession.selectOne("komornik.znajdzPoId", id);
	}

	public Komornik aktualnyKomornik(Integer idDluznika, Date dataKoresp) {
		Map<String, Object> mapa = new HashMap<>();
		mapa.put("idDluznika", idDluznika);
		mapa.put("dataKoresp", dataKoresp);
		return sqlSession.selectOne("komornik.aktualnyKomornik", mapa);
	}

	public Integer wstaw(Komornik komornik) {
		sqlSession.insert("komornik.wstaw", komornik);
		return komornik.getId();
	}

	public Integer usun(Integer idKomornik) {
		return sqlSession.delete("komornik.kasuj", idKomornik);
	}

	public void aktualizuj(Komornik komornik) {
		sqlSession.update("komornik.aktualizuj", komornik);
	}

	public Komornik znajdzPoIdDecyzji(Integer idDecyzji) {
		Komornik komornik = sqlSession.selectOne("komornik.znajdzPoIdDecyzji", idDecyzji);
		// If the decision has no bailiff, the lookup is repeated once for the decision it amends.
		// A second miss returns null, and a decision that cannot be found throws
		// NullPointerException at getIdDecyzjiZmienianej.
		if (komornik == null) {
			Decyzja decyzja = decyzjaDAO.znajdzPoId(idDecyzji);
			komornik = sqlSession.selectOne("komornik.znajdzPoIdDecyzji", decyzja.getIdDecyzjiZmienianej());
		}
		return komornik;
	}

	public List<Komornik> znajdzDuplikaty(Komornik komornik) {
		// Matches on first name, surname and name together; any null field is put in the map as a
		// null value.
		Map<String, String> mapa = new HashMap<>();
		mapa.put("imie", komornik.getImie());
		mapa.put("nazwisko", komornik.getNazwisko());
		mapa.put("nazwa", komornik.getNazwa());
		return sqlSession.selectList("komornik.znajdzDuplikaty", mapa);
	}

	public Integer podpowiedzIdKomornikaDlaDluznika(Integer idDluznika) {
		// The key here is dluznikId, not idDluznika as in the other debtor lookups, so the
		// statement binds that name.
		Map<String, Integer> params = new HashMap<>();
		params.put("dluznikId", idDluznika);
		return sqlSession.selectOne("komornik.podpowiedzKomornikaDlaDluznika", params);
	}

	public Komornik aktualnyKomornikDlaWierzycieli(
			@NonNull List<Integer> idWierzycieli,
			@NonNull Date dataDo,
			@NonNull Integer idDluznika) {
		// Lombok's @NonNull already throws NullPointerException on null arguments; an empty list
		// is refused here as well, so the statement always gets at least one creditor id.
		if (idWierzycieli.isEmpty()) {
			throw new IllegalArgumentException("idwierzycieli nie moze by puste");
		}
		Map<String, Object> params = new HashMap<>();
		params.put("idWierzycieli", idWierzycieli);
		// The date is passed formatted by DateUtils rather than as a Date, unlike in
		// aktualnyKomornik.
		params.put("dataDo", DateUtils.format(dataDo));
		params.put("idDluznika", idDluznika);
		return sqlSession.selectOne("komornik.aktualnyKomornikDlaWierzycieli", params);
	}

	public Komornik komornikDlaDluznikaNaWniosku(Integer idDluznika, Integer idWnioskuWierzyciela) {
		// ImmutableMap.of rejects null values, so a null debtor or application id throws
		// NullPointerException before the query runs.
		return sqlSession.selectOne("komornik.komornikDlaDluznikaZWnioskuWierzyciela",
				ImmutableMap.of("idDluznika", idDluznika,
						"idWniosku", idWnioskuWierzyciela));
	}

}
