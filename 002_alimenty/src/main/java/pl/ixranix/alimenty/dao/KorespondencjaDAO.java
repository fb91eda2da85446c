/*
 * Gives read and write access to correspondence records through MyBatis statements in the
 * korespondencja namespace. The SqlSession arrives through a Lombok-generated @Inject constructor.
 * A public no-argument constructor is generated alongside it, as CDI proxying of a scoped bean
 * needs. Filtered lists pass caller-built maps or a criteria object straight through. Date-based
 * lookups pass either a DateUtils-formatted value or the raw Date.
 */
package pl.ixranix.alimenty.dao;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.enterprise.context.ApplicationScoped;
import javax.inject.Inject;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.NoArgsConstructor;

import org.apache.ibatis.session.SqlSession;

import pl.ixranix.alimenty.model.Korespondencja;
import pl.ixranix.alimenty.model.Wniosek;
import pl.ixranix.alimenty.model.enums.TypInformacjiODlugu;
import pl.ixranix.alimenty.utils.DateUtils;
import pl.ixranix.alimenty.wyszukiwanie.kryterium.KryteriumKorespondencji;

@AllArgsConstructor(onConstructor = @__(@Inject), access = AccessLevel.PUBLIC)
@NoArgsConstructor(access = AccessLevel.PUBLIC)
@ApplicationScoped
public class KorespondencjaDAO {

	/**
	 * Set only by the generated injecting constructor; with the no-argument constructor it stays
	 * null.
	 */
	private SqlSession sqlSession;

	public List<Korespondencja> lista() {
		return sqlSession.selectList("korespondencja.lista");
	}

	public Korespondencja znajdzPoId(Integer id) {
		return sqlSession.selectOne("korespondencja.znajdzPoId", id);
	}

	public List<Korespondencja> korespondencjaOsoby(Integer idOsoby) {
		return sqlSession.selectList("korespondencja.korespondencjaOsoby", idOsoby);
	}

	public List<Korespondencja> listaFiltr(Map<String, Object> filtr) {
		// The map is passed unchanged, and the mapped statement decides which keys act as filters.
		return sqlSession.selectList("korespondencja.listaFiltr", filtr);
	}

	public List<Korespondencja> listaKorespondencjiPowZDluznikiem(Map<String, Object> filtr) {
		return sqlSession.selectList("korespondencja.listaKorespondencjiPowZDluznikiem", filtr);
	}

	public List<Korespondencja> listaKorespondencjiPowZWierzycielem(Map<String, Object> filtr) {
		return sqlSession.selectList("korespondencja.listaKorespondencjiPowZWierzycielem", filtr);
	}

	public Integer wstaw(Korespondencja korespondencja) {
		sqlSession.insert("korespondencja.wstaw", korespondencja);
		// Returns the id read back from the object after the insert, so it is non-null only if the
		// mapping sets it.
		return korespondencja.getId();
	}

	public void aktualizuj(Korespondencja korespondencja) {
		sqlSession.update("korespondencja.aktualizuj", korespondencja);
	}

	public void kasuj(Integer id) {
		sqlSession.delete("korespondencja.kasuj", id);
	}

	public Integer znajdzPoRodzaju(String rodzajKorespondencji) {
		// Returns a single Integer; selectOne throws if the statement yields more than one row and
		// returns null if it yields none.
		return sqlSession.selectOne("korespondencja.znajdzPoRodzaju", rodzajKorespondencji);
	}

	public Korespondencja doDluguDluznika(Integer idDluznika, Date data) {
		Map<String, Object> params = new HashMap<>();
		params.put("idDluznika", idDluznika);
		// The date is sent as a formatted value, whereas usunInformacjeOWyslaniuBIG passes its
		// Date unchanged.
		params.put("data", DateUtils.format(data));
		return sqlSession.selectOne("korespondencja.doDluguDluznika", params);
	}

	public List<Korespondencja> listaKorespondencjiKryterium(KryteriumKorespondencji kryterium) {
		return sqlSession.selectList("korespondencja.listaKorespondencjiKryterium", kryterium);
	}

	public List<Korespondencja> znajdzDlaWnioskuIJegoAktualizacji(Wniosek wniosek) {
		// Only the application's id is sent, and a null wniosek throws NullPointerException.
		return sqlSession.selectList("korespondencja.znajdzDlaWnioskuIJegoAktualizacji", wniosek.getId());
	}

	/**
	 * Usuwa wpisy korespondencji dłużnika o wysłaniu informacji do rejestru (BIG) z podanego dnia.
	 */
	public void usunInformacjeOWyslaniuBIG(Integer idDluznika, Date dataWyslania) {
		Map<String, Object> params = new HashMap<>();
		params.put("idDluznika", idDluznika);
		params.put("dataWyslania", dataWyslania);
		// The type value is fixed here, so callers cannot use this method to delete other kinds of
		// entries.
		params.put("typ", TypInformacjiODlugu.WYSLANO_INFO_DO_REJESTRU_DLUZNIKOW.getValue());
		sqlSession.delete("korespondencja.usunInformacjeOWyslaniuBIG", params);
	}

	/**
	 * Korespondencja wg kryteriów: daty nadania i doręczenia (od-do), szablony, rodzaje wiadomości,
	 * typy dokumentów i własne rodzaje wiadomości; brak klucza oznacza brak warunku.
	 */
	public List<Korespondencja> wyszukiwanie(Map<String, Object> params) {
		return sqlSession.selectList("korespondencja.wyszukiwanie", params);
	}
}
