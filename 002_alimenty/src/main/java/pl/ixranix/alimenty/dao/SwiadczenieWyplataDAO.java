/*
 * Stores and queries SwiadczenieWyplata records through MyBatis statements in the
 * swiadczenieWyplata namespace, on a field-injected SqlSession. Two lookups regroup list results
 * in Java. One groups a calendar month's rows into a multimap keyed by benefit id. The other
 * builds a plain map keyed by the benefit id as text.
 */
package pl.ixranix.alimenty.dao;

import com.google.common.collect.ArrayListMultimap;
import com.google.common.collect.ListMultimap;

import java.time.LocalDate;
import java.time.temporal.TemporalAdjusters;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.enterprise.context.ApplicationScoped;
import javax.inject.Inject;

import org.apache.ibatis.session.SqlSession;

import pl.ixranix.alimenty.model.SwiadczenieWyplata;

@ApplicationScoped
public class SwiadczenieWyplataDAO {

  @Inject
  private SqlSession sqlSession;

  public Integer wstaw(SwiadczenieWyplata swiadczenieWyplata) {
    sqlSession.insert("swiadczenieWyplata.wstaw", swiadczenieWyplata);
    return swiadczenieWyplata.getId();
  }

  public Integer aktualizujDaty(SwiadczenieWyplata swiadczenieWyplata) {
    return sqlSession.update("swiadczenieWyplata.aktualizujDaty", swiadczenieWyplata);
  }

  public SwiadczenieWyplata znajdzPoId(Integer id) {
    return sqlSession.selectOne("swiadczenieWyplata.znajdzPoId", id);
  }

  public Map<Integer, Collection<SwiadczenieWyplata>> znajdzPoIdSwiadczeniaIZaMiesiacWyplaty(Integer idSwiadczenia, LocalDate dataWyplaty) {
    Map<String, Object> parameterMap = new HashMap<>();
    parameterMap.put("idSwiadczenia", idSwiadczenia);
    // The month is bounded by its first and last day; for a date in a 30-day month these are day 1
    // and day 30. dataWyplaty must be non-null.
    parameterMap.put("pierwszyDzien", dataWyplaty.withDayOfMonth(1));
    parameterMap.put("ostatniDzien", dataWyplaty.with(TemporalAdjusters.lastDayOfMonth()));
    // ArrayListMultimap keeps every row for a benefit id in query order; asMap returns a live view
    // with no empty collections, so a benefit id with no rows simply has no key.
    ListMultimap<Integer, SwiadczenieWyplata> mapa = ArrayListMultimap.create();
    List<SwiadczenieWyplata> wyplaty = sqlSession.selectList("swiadczenieWyplata.znajdzPoIdSwiadczeniaIDacieWyplaty", parameterMap);
    wyplaty.forEach(w -> mapa.put(w.getIdSwiadczenia(), w));
    return mapa.asMap();
  }

  public List<SwiadczenieWyplata> znajdzWstrzymania(Integer idDecyzji) {
    return sqlSession.selectList("swiadczenieWyplata.znajdzWstrzymania", idDecyzji);
  }

  public List<SwiadczenieWyplata> znajdzWstrzWznPoIdDecyzji(Integer idDecyzji) {
    return sqlSession.selectList("swiadczenieWyplata.znajdzWstrzWznPoIdDecyzji", idDecyzji);
  }

  public Map<String, SwiadczenieWyplata> znajdzWstrzWznPoIdDecyzjiMap(Integer idDecyzji) {
    Map<String, SwiadczenieWyplata> mapa = new HashMap<>();
    List<SwiadczenieWyplata> wyplaty = sqlSession.selectList("swiadczenieWyplata.znajdzWstrzWznPoIdDecyzji", idDecyzji);
    // Keys are the benefit id as a string, with a null key for rows that lack one; when several
    // rows share a benefit id, the last row in query order replaces the earlier ones.
    wyplaty.forEach(w -> mapa.put(w.getIdSwiadczenia() == null ? null : w.getIdSwiadczenia().toString(), w));
    return mapa;
  }

  public Integer usun(Integer id) {
    return sqlSession.delete("swiadczenieWyplata.kasuj", id);
  }

  public Integer usunPoIdDecyzji(Integer idDecyzji) {
    return sqlSession.delete("swiadczenieWyplata.usunPoIdDecyzji", idDecyzji);
  }
}
