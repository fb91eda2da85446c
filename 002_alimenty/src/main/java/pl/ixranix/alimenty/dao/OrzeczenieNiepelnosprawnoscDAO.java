/*
 * Manages disability rulings linked to applications and persons through MyBatis statements in the
 * orzeczNiepelnospr namespace. Rulings can be updated, listed and deleted by application. They can
 * also be looked up by the person-and-application pair, either as the record or as a count. Update
 * and delete methods return MyBatis's affected row counts.
 */
package pl.ixranix.alimenty.dao;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.enterprise.context.ApplicationScoped;
import javax.inject.Inject;

import org.apache.ibatis.session.SqlSession;

import pl.ixranix.alimenty.model.OrzeczenieNiepelnosprawnosc;

@ApplicationScoped
public class OrzeczenieNiepelnosprawnoscDAO {

	@Inject
	private SqlSession sqlSession;

	public Integer wstaw(OrzeczenieNiepelnosprawnosc orzeczenie) {
		sqlSession.insert("orzeczNiepelnospr.wstaw", orzeczenie);
		return orzeczenie.getId();
	}

	public Integer aktualizuj(OrzeczenieNiepelnosprawnosc orzeczenie) {
		return sqlSession.update("orzeczNiepelnospr.aktualizuj", orzeczenie);
	}

	public Integer aktualizujWgWniosku(OrzeczenieNiepelnosprawnosc orzeczenie) {
		return sqlSession.update("orzeczNiepelnospr.aktualizujWgWniosku", orzeczenie);
	}

	public List<OrzeczenieNiepelnosprawnosc> listaOrzeczenWniosku(Integer idWniosku) {
		return sqlSession.selectList("orzeczNiepelnospr.znajdzPoIdWniosku", idWniosku);
	}

	public Integer usunWgWniosku(Integer idWniosku) {
		return sqlSession.delete("orzeczNiepelnospr.usunWgWniosku", idWniosku);
	}

	public OrzeczenieNiepelnosprawnosc znajdzPoIdOsobyIIdWniosku(Integer idOsoby, Integer idWniosku) {
		// Both ids go into a map under fixed keys; a null id is sent as a null value.
		Map<String, Integer> paramMap = new HashMap<>();
		paramMap.put("idWniosku", idWniosku);
		paramMap.put("idOsoby", idOsoby);
		return sqlSession.selectOne("orzeczNiepelnospr.znajdzPoIdOsobyIIdWniosku", paramMap);
	}

	public Integer znajdzIlePoIdOsobyIIdWniosku(Integer idOsoby, Integer idWniosku) {
		Map<String, Integer> paramMap = new HashMap<>();
		paramMap.put("idWniosku", idWniosku);
		paramMap.put("idOsoby", idOsoby);
		// Returns the count the statement selects. Callers can check it before calling
		// znajdzPoIdOsobyIIdWniosku, whose selectOne throws when more than one row matches.
		return sqlSession.selectOne("orzeczNiepelnospr.znajdzIlePoIdOsobyIIdWniosku", paramMap);
	}

}
