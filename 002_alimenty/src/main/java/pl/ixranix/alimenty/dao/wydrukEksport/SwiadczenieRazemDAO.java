/*
 * Returns the benefit summary rows for one list id, read through a single MyBatis statement with
 * no further processing.
 */
package pl.ixranix.alimenty.dao.wydrukEksport;

import java.util.List;

import javax.enterprise.context.ApplicationScoped;
import javax.inject.Inject;

import org.apache.ibatis.session.SqlSession;

import pl.ixranix.alimenty.model.wydrukEksport.SwiadczenieRazem;

@ApplicationScoped
public class SwiadczenieRazemDAO {

    @Inject
    private SqlSession sqlSession;

    public List<SwiadczenieRazem> podsumowanie(Integer idListy) {
        return sqlSession.selectList("swiadczenieRazem.podsumowanie", idListy);
    }
}
