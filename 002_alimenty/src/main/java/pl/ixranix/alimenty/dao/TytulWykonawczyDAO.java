/*
 * Persists and searches TytulWykonawczy records through MyBatis statements in the tytulWykonawczy
 * namespace, on a field-injected SqlSession. The register search and its amount total build the
 * same parameter map. Name filters become lower-cased prefix patterns, added only when non-empty,
 * so the list and the sum share criteria apart from sorting. Report methods pass a caller-built
 * map straight through.
 */
package pl.ixranix.alimenty.dao;

import com.google.common.base.Strings;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.enterprise.context.ApplicationScoped;
import javax.inject.Inject;

import lombok.NonNull;

import org.apache.ibatis.session.SqlSession;

import pl.ixranix.alimenty.model.tytulWykonawczy.TytulWykonawczy;

@ApplicationScoped
public class TytulWykonawczyDAO {

  @Inject
  private SqlSession sqlSession;

  /**
   * Returns the id read back from the object after the insert.
   */
  public Integer wstaw(TytulWykonawczy tytulWykonawczy) {
    sqlSession.insert("tytulWykonawczy.wstaw", tytulWykonawczy);
    return tytulWykonawczy.getId();
  }

	public void aktualizuj(TytulWykonawczy tytulWykonawczy) {
    sqlSession.update("tytulWykonawczy.aktualizuj", tytulWykonawczy);
  }

  public TytulWykonawczy znajdzPoId(Integer idTytuluWykonawczego) {
    return sqlSession.selectOne("tytulWykonawczy.znajdzPoId", idTytuluWykonawczego);
  }

  public List<TytulWykonawczy> listaTytulowDluznika(Integer idDluznika) {
    return sqlSession.selectList("tytulWykonawczy.listaTytulowDluznika", idDluznika);	
  }

  public List<TytulWykonawczy> listaTytulowEwidencja(TytulWykonawczy tytulWykonawczy, Integer sortowanie, String nazwiskoDluznika, String imieDluznika) {
    Map<String, Object> params = new HashMap<>();
    params.put("tytulWykonawczy", tytulWykonawczy);
    params.put("sortowanie", sortowanie);
    // Lower-cases with the default locale and appends %, so "Abc" becomes "abc%", a pattern for a
    // prefix match; a null or empty name leaves the key out entirely.
    if (!Strings.isNullOrEmpty(nazwiskoDluznika)) {
      params.put("nazwiskoDluznika", nazwiskoDluznika.toLowerCase() + "%");
    }
    if (!Strings.isNullOrEmpty(imieDluznika)) {
      params.put("imieDluznika", imieDluznika.toLowerCase() + "%");
    }
    return sqlSession.selectList("tytulWykonawczy.listaTytulowEwidencja", params);
  }

  /**
   * Metoda sumuje kwotę tytułów wykonawczych.
   * Jako parametr przyjmuje obiekt TytulWykonawczy z kryteriami wyszukiwania.
   *
   * @param tytulWykonawczy - TytulWykonawczy z kryteriami wyszukiwania
   * @param nazwiskoDluznika - nazwisko dłużnika
   * @param imieDluznika - imię dłużnika
   * @return Suma kwot tytułów wykonawczych
   */
  public Double kwotaTytulowEwidencja(TytulWykonawczy tytulWykonawczy, String nazwiskoDluznika, String imieDluznika) {
    Map<String, Object> params = new HashMap<>();
    params.put("tytulWykonawczy", tytulWykonawczy);
    // Same filter rules as listaTytulowEwidencja, but no sortowanie key is added.
    if (!Strings.isNullOrEmpty(nazwiskoDluznika)) {
      params.put("nazwiskoDluznika", nazwiskoDluznika.toLowerCase() + "%");
    }
    if (!Strings.isNullOrEmpty(imieDluznika)) {
      params.put("imieDluznika", imieDluznika.toLowerCase() + "%");
    }
    return sqlSession.selectOne("tytulWykonawczy.kwotaTytulowEwidencja", params);
  }

  public Integer usun(Integer idTytuluWykonawczego) {
    return sqlSession.delete("tytulWykonawczy.kasuj", idTytuluWykonawczego);
  }

  public List<Map<String, Object>> raportTytulow(@NonNull Map<String, Object> parametry) {
    return sqlSession.selectList("tytulWykonawczy.raportTytulow", parametry);
  }

  public List<Map<String, Integer>> raportTytulowLiczbaPogrupowanaPoOkresie(@NonNull Map<String, Object> parametry) {
    return sqlSession.selectList("tytulWykonawczy.raportTytulowLiczbaPogrupowanaPoOkresie", parametry);
  }

  /**
   * The selectOne result is unboxed to int, so a null result throws NullPointerException.
   */
  public int liczbaDalszychTytulowWykonawczyDlaTytulu(Integer idAktualizowanegoTyt){
    return sqlSession.selectOne("tytulWykonawczy.liczbaDalszychTytulowWykonawczyDlaTytulu", idAktualizowanegoTyt);
  }

  public List<TytulWykonawczy> znajdzPoIdUpomnienia(Integer idUpomnienia) {
    return sqlSession.selectList("tytulWykonawczy.znajdzPoIdUpomnienia", idUpomnienia);
  }
}
