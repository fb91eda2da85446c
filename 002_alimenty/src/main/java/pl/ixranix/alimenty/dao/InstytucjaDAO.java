/*
 * Reads and writes institutions through MyBatis statements in the instytucja namespace. Searches
 * build a parameter map that holds only the criteria actually supplied, and the same
 * listaInstytucji statement serves both the unfiltered and the filtered call. Insert returns the
 * id left on the passed object, and deletion returns the affected row count.
 */
package pl.ixranix.alimenty.dao;

import com.google.common.base.Strings;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.enterprise.context.ApplicationScoped;
import javax.inject.Inject;

import org.apache.ibatis.session.SqlSession;

import pl.ixranix.alimenty.model.Instytucja;
import pl.ixranix.alimenty.model.enums.TypInstytucji;

@ApplicationScoped
public class InstytucjaDAO {

	@Inject
	private SqlSession sqlSession;

	public List<Instytucja> listaInstytucji() {
		// An empty map is passed rather than null, so the statement gets the same parameter type
		// as the filtered overload, with no criteria keys set.
		return sqlSession.selectList("instytucja.listaInstytucji", new HashMap<>());
	}

	public List<Instytucja> listaInstytucji(String nazwa, String miejscowosc, TypInstytucji typInstytucji) {
		Map<String, Object> params = new HashMap<>();
		// Text criteria are upper-cased and given a trailing % to form a prefix pattern: nazwa
		// "ops" becomes "OPS%". Null or empty text adds no key.
		if (!Strings.isNullOrEmpty(nazwa))
			params.put("nazwa", nazwa.toUpperCase() + "%");
		if (!Strings.isNullOrEmpty(miejscowosc))
			params.put("miejscowosc", miejscowosc.toUpperCase() + "%");
		if (typInstytucji != null)
			params.put("typInstytucji", typInstytucji);
		return sqlSession.selectList("instytucja.listaInstytucji", params);
	}

	public List<Instytucja> listaInstytucjiWierzyciela() {
		return sqlSession.selectList("instytucja.listaInstytucjiWierzyciela");
	}

	public List<Instytucja> listaInstytucjiDluznika() {
		return sqlSession.selectList("instytucja.listaInstytucjiDluznika");
	}

	public List<Instytucja> listaInstytucjiOrganWlasciwyWierzycielaIDluznika() {
		return sqlSession.selectList("instytucja.listaInstytucjiOrganWlasciwyWierzycielaIDluznika");
	}

	public List<Instytucja> listaKuratorow() {
		return sqlSession.selectList("instytucja.listaKuratorow");
	}

	public Map<Integer, Instytucja> mapaInstytucjiDlaOsoby(Integer idOsoby) {
		// selectMap keys the result by each institution's id property, so rows sharing an id
		// collapse into one entry.
		return sqlSession.selectMap("instytucja.listaInstytucjiOsoby", idOsoby, "id");
	}

	public Integer wstaw(Instytucja instytucja) {
		sqlSession.insert("instytucja.wstaw", instytucja);
		return instytucja.getId();
	}

	public void aktualizuj(Instytucja instytucja) {
		sqlSession.update("instytucja.aktualizuj", instytucja);
	}

	public Instytucja znajdzPoId(Integer id) {
		return sqlSession.selectOne("instytucja.znajdzPoId", id);
	}

	public Integer usun(Integer idInstytucji) {
		// Returns the number of rows the kasuj statement deleted, or 0 if none matched.
		return sqlSession.delete("instytucja.kasuj", idInstytucji);
	}

}
