/*
 * Stores groups and the roles attached to them through a MyBatis SqlSession, using mapped
 * statements in the grupa and grupaRola namespaces. Role links are written one insert per role by
 * przypiszRole, which dodaj, dodajRole and aktualizuj all call after their group statement.
 * aktualizuj first deletes every existing link, so the group's role list replaces the stored one.
 * usun deletes the role links before the group row itself.
 */
package pl.ixranix.alimenty.dao;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.enterprise.context.ApplicationScoped;
import javax.inject.Inject;

import org.apache.ibatis.session.SqlSession;

import pl.ixranix.alimenty.model.Grupa;

@ApplicationScoped
public class GrupaDAO {

	@Inject
	private SqlSession sqlSession;

	public Integer dodaj(Grupa grupa) {
		// przypiszRole reads grupa.getId(), so the role rows use the id this insert leaves on the
		// object.
		sqlSession.insert("grupa.dodaj", grupa);
		przypiszRole(grupa, grupa.getRole());
		return grupa.getId();
	}

	/**
	 * Adds the group's role list to an existing group without removing its current links, so a
	 * role that is already linked is sent as another insert.
	 */
	public Integer dodajRole(Grupa grupa) {
		Integer idGrupy = grupa.getId();
		przypiszRole(grupa, grupa.getRole());
		return idGrupy;
	}

	public void usun(Integer id) {
		// Role links are deleted first, so no link row is left pointing at a deleted group.
		sqlSession.delete("grupaRola.usunWszystkie", id);
		sqlSession.delete("grupa.usun", id);
	}

	public void usunRole(Integer idGrupy, String rola) {
		Map<String, Object> mapa = new HashMap<>();
		mapa.put("idGrupy", idGrupy);
		mapa.put("rola", rola);
		sqlSession.delete("grupaRola.usun", mapa);
	}

	public void aktualizuj(Grupa grupa) {
		sqlSession.update("grupa.aktualizuj", grupa);
		// Clearing all links before reinserting makes the passed role list replace the stored set
		// rather than add to it, and an empty list leaves the group with no roles.
		sqlSession.delete("grupaRola.usunWszystkie", grupa.getId());
		przypiszRole(grupa, grupa.getRole());
	}

	public Grupa znajdz(Integer id) {
		return sqlSession.selectOne("grupa.znajdz", id);
	}

	public List<Integer> znajdzPoNazwie(String nazwa) {
		return sqlSession.selectList("grupa.znajdzPoNazwie", nazwa);
	}

	/**
	 * Whether another group already has this name. The group with pomijaneId is not counted, so a
	 * group being updated does not clash with itself; a null pomijaneId counts every group.
	 */
	public boolean czyNazwaZajeta(String nazwa, Integer pomijaneId) {
		// Example: ids [4, 9] with pomijaneId 4 give true because 9 differs, ids [4] give false,
		// and an empty list gives false.
		return znajdzPoNazwie(nazwa).stream().anyMatch(id -> !id.equals(pomijaneId));
	}

	public List<Grupa> lista() {
		return sqlSession.selectList("grupa.lista");
	}

	public List<Grupa> listaBezPrywatnych() {
		return sqlSession.selectList("grupa.listaBezPrywatnych");
	}

	public Integer czyJestRola(String rola) {
		return sqlSession.selectOne("grupaRola.czyJestRola", rola);
	}

	public List<Integer> grupyZRola(String rola) {
		return sqlSession.selectList("grupaRola.grupyZRola", rola);
	}

	public void przypiszRole(Grupa grupa, List<String> role) {
		// One map is reused: idGrupy stays fixed and rola is overwritten before each insert, so
		// each statement sees the current role. A null role list throws NullPointerException in
		// the loop.
		Map<String, Object> map = new HashMap<>();
		map.put("idGrupy", grupa.getId());
		for (String rola : role) {
			map.put("rola", rola);
			sqlSession.insert("grupaRola.dodaj", map);
		}
	}
}
