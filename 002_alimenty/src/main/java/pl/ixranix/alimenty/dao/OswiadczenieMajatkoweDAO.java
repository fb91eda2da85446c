/*
 * Stores and reads OswiadczenieMajatkowe records. Each method runs one named MyBatis statement
 * from the oswMajatkowe namespace through the injected SqlSession and returns its result or
 * affected row count. Besides insert, update, delete and lookup by id or by idDluznika, two
 * methods set and clear a declaration's link to the record given by idWywiadu.
 */
package pl.ixranix.alimenty.dao;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.enterprise.context.ApplicationScoped;
import javax.inject.Inject;

import org.apache.ibatis.session.SqlSession;

import pl.ixranix.alimenty.model.OswiadczenieMajatkowe;

@ApplicationScoped
public class OswiadczenieMajatkoweDAO {
	@Inject
	private SqlSession sqlSession;
	
	/**
	 * Returns the id read back from the object after the insert, so it is null unless the mapped
	 * statement writes the generated key into it.
	 */
	public Integer wstaw(OswiadczenieMajatkowe oswiadczenie) {
		sqlSession.insert("oswMajatkowe.wstaw", oswiadczenie);
		return oswiadczenie.getId();
	}

    public Integer aktualizuj(OswiadczenieMajatkowe oswiadczenie) {
    	return sqlSession.update("oswMajatkowe.aktualizuj", oswiadczenie);
    }

	public Integer usun(Integer idOswiadczenia) {
		return sqlSession.delete("oswMajatkowe.kasuj", idOswiadczenia);
	}

	public OswiadczenieMajatkowe znajdzPoId(Integer idOswiadczenia) {
		return sqlSession.selectOne("oswMajatkowe.znajdzPoId", idOswiadczenia);
	}

	public void ustawOswiadczenieWWywiadzie(Integer idOswiadczenia, Integer idWywiadu) {
		Map<String,Integer> mapa = new HashMap<>();
		mapa.put("idOswiadczenia", idOswiadczenia);
		mapa.put("idWywiadu", idWywiadu);
		sqlSession.update("oswMajatkowe.ustawOswiadczenieWWywiadzie", mapa);	
	}

	public void usunOswiadczenieZWywiadu(Integer idOswiadczenia) {
		sqlSession.update("oswMajatkowe.usunOswiadczenieZWywiadu", idOswiadczenia);	
	}

	public List<OswiadczenieMajatkowe> znajdzOswiadczeniaDluznika(Integer idDluznika) {
		return sqlSession.selectList("oswMajatkowe.znajdzOswiadczeniaDluznika", idDluznika);
	}
}
