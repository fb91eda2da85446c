/*
 * Persists and looks up Sprawa records through named MyBatis statements in the sprawa namespace.
 * Every method uses the one injected SqlSession held by this application-scoped bean.
 */
package pl.ixranix.alimenty.dao;

import java.util.List;

import javax.enterprise.context.ApplicationScoped;
import javax.inject.Inject;

import org.apache.ibatis.session.SqlSession;

import pl.ixranix.alimenty.model.Sprawa;

@ApplicationScoped
public class SprawaDAO {

  @Inject
  private SqlSession sqlSession;

  /**
   * Returns the id read from the object after the insert, so it is non-null only if the mapped
   * insert writes the generated key back into the Sprawa.
   */
  public Integer wstaw(Sprawa sprawa) {
    sqlSession.insert("sprawa.wstaw", sprawa);
    return sprawa.getId();
  }

  public int aktualizuj(Sprawa sprawa) {
    return sqlSession.update("sprawa.aktualizuj", sprawa);
  }

  public int skasuj(Integer idSprawy) {
    return sqlSession.delete("sprawa.skasuj", idSprawy);
  }

  public Sprawa znajdzPoId(Integer idSprawy) {
    return sqlSession.selectOne("sprawa.znajdzPoId", idSprawy);
  }

  public List<Sprawa> znajdzSprawyDlaOsoby(Integer idOsoby) {
    return sqlSession.selectList("sprawa.znajdzSprawyDlaOsoby", idOsoby);
  }

  public Sprawa pobierzNajnowszaSpraweDlaWniosku(Integer idWniosku) {
    return sqlSession.selectOne("sprawa.pobierzNajnowszaSpraweDlaWniosku", idWniosku);
  }

  public Sprawa pobierzNajnowszaSpraweDlaDecyzji(Integer idDecyzji) {
    return sqlSession.selectOne("sprawa.pobierzNajnowszaSpraweDlaDecyzji", idDecyzji);
  }
}
