/*
 * Queries and maintains WywiadAlimentacyjny records through the wywiadAlimentacyjny MyBatis
 * statements and a shared injected SqlSession. The debtor lists, criteria search, lookups by
 * interview or statement id, and plain insert, update and delete pass their single argument
 * straight through. The debtor-and-period lookup instead builds an immutable parameter map and
 * narrows the resulting list to a single record.
 */
package pl.ixranix.alimenty.dao;

import com.google.common.collect.ImmutableMap;

import java.io.Serializable;
import java.util.List;

import javax.enterprise.context.ApplicationScoped;
import javax.inject.Inject;

import org.apache.ibatis.session.SqlSession;

import pl.ixranix.alimenty.model.WywiadAlimentacyjny;
import pl.ixranix.alimenty.model.enums.OkresSwiadczeniowy;
import pl.ixranix.alimenty.wyszukiwanie.kryterium.KryteriumWywiadu;

@ApplicationScoped
public class WywiadAlimentacyjnyDAO {

    @Inject
    private SqlSession sqlSession;

    public List<WywiadAlimentacyjny> listaWywiadowDluznika(Integer idDluznika) {
        return sqlSession.selectList("wywiadAlimentacyjny.listaWywiadowDluznika", idDluznika);
    }

    public List<WywiadAlimentacyjny> listaWywiadowKryterium(KryteriumWywiadu kryterium) {
        // The KryteriumWywiadu object itself is the statement parameter, so the statement reads
        // its properties directly.
        return sqlSession.selectList("wywiadAlimentacyjny.listaWywiadowKryterium", kryterium);
    }

    public List<WywiadAlimentacyjny> listaWywiadowDluznikaBezOswiadczenia(Integer idDluznika) {
        return sqlSession.selectList("wywiadAlimentacyjny.listaWywiadowDluznikaBezOswiadczenia", idDluznika);
    }

    public WywiadAlimentacyjny znajdzPoId(Integer idWywiadu) {
        return sqlSession.selectOne("wywiadAlimentacyjny.znajdzPoId", idWywiadu);
    }

    /**
     * Returns the id read from the object after the insert, null unless the statement sets it.
     */
    public Integer wstaw(WywiadAlimentacyjny wywiad) {
        sqlSession.insert("wywiadAlimentacyjny.wstaw", wywiad);
        return wywiad.getId();
    }

    public WywiadAlimentacyjny znajdzPoIdOswiadczenia(Integer idOswiadczenia) {
        return sqlSession.selectOne("wywiadAlimentacyjny.znajdzPoIdOswiadczenia", idOswiadczenia);
    }

    /**
     * Returns only the interview id, or null when no row matches the given idOswiadczenia.
     */
    public Integer dajIdWywiaduPoIdOswiadczenia(Integer idOswiadczenia) {
        return sqlSession.selectOne("wywiadAlimentacyjny.dajIdWywiaduPoIdOswiadczenia", idOswiadczenia);
    }

    public Integer usun(Integer id) {
        return sqlSession.delete("wywiadAlimentacyjny.kasuj", id);
    }

    public void aktualizuj(WywiadAlimentacyjny wywiad) {
        sqlSession.update("wywiadAlimentacyjny.aktualizuj", wywiad);
    }

    /**
     * ImmutableMap.of rejects null values. A null idDluznika, a null period, or a period with a
     * null getDataOd or getDataDo therefore throws NullPointerException before the query runs.
     */
    public WywiadAlimentacyjny znajdzWywiadDlaDluznikaIOkresuSwiadczeniowego(Integer idDluznika, OkresSwiadczeniowy okresSwiadczeniowy) {
        ImmutableMap<String, ? extends Serializable> parametry = ImmutableMap.of(
                "idDluznika", idDluznika,
                "dataOd", okresSwiadczeniowy.getDataOd(),
                "dataDo", okresSwiadczeniowy.getDataDo()
        );
        // Uses selectList rather than selectOne, so several matching interviews do not throw. The
        // first row in the statement's order is returned, or null when the list is empty.
        List<WywiadAlimentacyjny> wywiady = sqlSession.selectList("wywiadAlimentacyjny.znajdzWywiadDlaDluznikaIOkresu", parametry);
        if (!wywiady.isEmpty()) {
            return wywiady.get(0);
        }
        return null;
    }

}
