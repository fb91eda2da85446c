/*
 * Reads and writes reminders (Upomnienie) through mapped statements in the upomnienie namespace,
 * using one injected SqlSession. Most methods pass their argument straight to one statement. The
 * two debt-related lookups also filter rows in Java against a map the caller owns, which maps a
 * reminder id to a counted flag. Passing the same map across several calls keeps a reminder from
 * being counted twice.
 */
package pl.ixranix.alimenty.dao;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.enterprise.context.ApplicationScoped;
import javax.inject.Inject;

import lombok.NoArgsConstructor;

import org.apache.ibatis.session.SqlSession;

import pl.ixranix.alimenty.model.Upomnienie;
import pl.ixranix.alimenty.model.enums.OkresSwiadczeniowy;

@NoArgsConstructor(force = true)
@ApplicationScoped
public class UpomnienieDAO {

    private SqlSession sqlSession;

    @Inject
    public UpomnienieDAO(SqlSession sqlSession) {
        this.sqlSession = sqlSession;
    }

    /**
     * The id is read from the object after the insert, so it is non-null only if the insert
     * statement writes the generated key back into the object.
     */
    public Integer zapisz(Upomnienie upomnienie) {
        sqlSession.insert("upomnienie.zapisz", upomnienie);
        return upomnienie.getId();
    }

    public void aktualizuj(Upomnienie upomnienie) {
        sqlSession.update("upomnienie.aktualizuj", upomnienie);
    }

    public void skasujPoId(Integer id) {
        sqlSession.delete("upomnienie.skasujPoId", id);
    }

    public Upomnienie znajdzPoId(Integer id) {
        return sqlSession.selectOne("upomnienie.znajdzPoId", id);
    }

    public List<Upomnienie> znajdz(Map<String, Object> parametry) {
        return sqlSession.selectList("upomnienie.znajdz", parametry);
    }

    public List<Integer> znajdzIdUpomnien(Map<String, Object> parametry) {
        return sqlSession.selectList("upomnienie.znajdzIdUpomnien", parametry);
    }

    public List<Upomnienie> znajdzUpomnieniaDluznika(Integer idDluznika) {
        return sqlSession.selectList("upomnienie.znajdzUpomnieniaDluznika", idDluznika);
    }

    /** Upomnienia do decyzji ws. dluznika, bez tych, ktore w mapie oznaczono jako juz uwzglednione. */
    public List<Upomnienie> znajdzPoIdDecyzji(Integer idDecyzjiWsDluznika, Map<Integer, Boolean> uwzglednione) {
        List<Upomnienie> upomnienia = sqlSession.selectList("upomnienie.znajdzPoIdDecyzji", idDecyzjiWsDluznika);
        // Only an explicit TRUE in the map drops a reminder; ids missing from the map or mapped to
        // FALSE stay. The list returned by the query is filtered in place and returned.
        upomnienia.removeIf(u -> Boolean.TRUE.equals(uwzglednione.get(u.getId())));
        return upomnienia;
    }

    /**
     * Suma kosztow upomnien dluznika wystawionych do dnia dataDo (w okresie, gdy podany), pomijajac
     * upomnienia juz uwzglednione; policzone oznacza w mapie.
     */
    public double znajdzKosztUpomnieniaDoDlugu(Integer idWierzyciela, Integer idDluznika, Date dataDo,
            OkresSwiadczeniowy okresSwiadczeniowy, Map<Integer, Boolean> czyUwzglednionoUpomnienie) {
        Map<String, Object> params = new HashMap<>();
        params.put("idWierzyciela", idWierzyciela);
        params.put("idDluznika", idDluznika);
        params.put("dataDo", dataDo);
        params.put("dataOd", okresSwiadczeniowy == null ? null : okresSwiadczeniowy.getDataOd());
        List<Upomnienie> upomnienia = sqlSession.selectList("upomnienie.znajdzDoDlugu", params);
        double koszt = 0;
        // Example: rows with ids 1 (cost 10), 2 (cost null) and 3 (cost 5), with a map holding
        // 3=TRUE, give 10. Id 1 is then marked TRUE, while id 2 stays unmarked because a null cost
        // is neither added nor recorded.
        for (Upomnienie u : upomnienia) {
            if (!Boolean.TRUE.equals(czyUwzglednionoUpomnienie.get(u.getId())) && u.getKoszt() != null) {
                koszt += u.getKoszt();
                czyUwzglednionoUpomnienie.put(u.getId(), Boolean.TRUE);
            }
        }
        return koszt;
    }
}
