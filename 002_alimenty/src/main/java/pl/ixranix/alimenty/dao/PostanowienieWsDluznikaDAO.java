/*
 * Runs insert, read, update and delete statements for PostanowienieWsDluznika records in the
 * postanowienieWsDluznika namespace, with lookup and bulk deletion by idDecyzji and listing by
 * idDluznika.
 */
package pl.ixranix.alimenty.dao;

import java.util.List;

import javax.enterprise.context.ApplicationScoped;
import javax.inject.Inject;

import org.apache.ibatis.session.SqlSession;

import pl.ixranix.alimenty.model.PostanowienieWsDluznika;

@ApplicationScoped
public class PostanowienieWsDluznikaDAO {
	@Inject
	private SqlSession sqlSession;

	public PostanowienieWsDluznika znajdzPoId(Integer idPostanowienia) {
		return sqlSession.selectOne("postanowienieWsDluznika.znajdzPoId", idPostanowienia);
	}

	public List<PostanowienieWsDluznika> znajdzPoIdDecyzji(Integer idDecyzji) {
		return sqlSession.selectList("postanowienieWsDluznika.znajdzPoIdDecyzji", idDecyzji);
	}

	public List<PostanowienieWsDluznika> listaPostanowienWsDluznika(Integer idDluznika) {
		return sqlSession.selectList("postanowienieWsDluznika.listaPostanowienWsDluznika", idDluznika);
	}

	/**
	 * The returned id comes from the object after the insert, so it is set only if the statement
	 * writes the generated key back.
	 */
	public Integer wstaw(PostanowienieWsDluznika postanowienie) {
		sqlSession.insert("postanowienieWsDluznika.wstaw", postanowienie);
		return postanowienie.getId();
	}

	public void kasuj(Integer idPostanowienia) {
		sqlSession.delete("postanowienieWsDluznika.kasuj", idPostanowienia);
	}

	/**
	 * Deletes every row the statement matches for idDecyzji and returns how many were removed.
	 */
	public Integer usunWgDecyzji(Integer idDecyzji) {
		return sqlSession.delete("postanowienieWsDluznika.usunWgDecyzji", idDecyzji);
	}

	public Integer aktualizuj(PostanowienieWsDluznika postanowienie) {
		return sqlSession.update("postanowienieWsDluznika.aktualizuj", postanowienie);
	}
}
