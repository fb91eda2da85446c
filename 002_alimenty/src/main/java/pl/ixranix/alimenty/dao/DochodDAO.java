/*
 * Stores, updates, lists and deletes Dochod records for a wywiad through MyBatis statements in the
 * dochod namespace; wstaw returns the id read back from the object after the insert, while
 * aktualizuj discards the update count.
 */
package pl.ixranix.alimenty.dao;

import java.util.List;

import javax.enterprise.context.ApplicationScoped;
import javax.inject.Inject;

import org.apache.ibatis.session.SqlSession;

import pl.ixranix.alimenty.model.Dochod;

@ApplicationScoped
public class DochodDAO {

    @Inject
    private SqlSession sqlSession;

    public List<Dochod> listaDochodowWywiad(Integer idWywiadu) {
        return sqlSession.selectList("dochod.znajdzPoIdWywiadu", idWywiadu);
    }

    public Integer wstaw(Dochod dochod) {
        sqlSession.insert("dochod.wstaw", dochod);
        return dochod.getId();
    }

    public void aktualizuj(Dochod dochod) {
        sqlSession.update("dochod.aktualizuj", dochod);
    }

    public Integer usunDochodWywiadu(Integer idWywiadu) {
        return sqlSession.delete("dochod.usunDochodWywiadu", idWywiadu);
    }
}
