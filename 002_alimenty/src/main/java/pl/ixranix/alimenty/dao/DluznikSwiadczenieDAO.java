/*
 * Reads and writes DluznikSwiadczenie rows through named MyBatis statements in the
 * dluznikSwiadczenie namespace, using a field-injected SqlSession. Inserts return the id read back
 * from the object, and deletes return the removed row count.
 */
package pl.ixranix.alimenty.dao;

import java.util.List;

import javax.enterprise.context.ApplicationScoped;
import javax.inject.Inject;

import org.apache.ibatis.session.SqlSession;

import pl.ixranix.alimenty.model.DluznikSwiadczenie;

@ApplicationScoped
public class DluznikSwiadczenieDAO {

    @Inject
    private SqlSession sqlSession;

    public List<DluznikSwiadczenie> listaSwiadczenWywiad(Integer idWywiadu) {
        return sqlSession.selectList("dluznikSwiadczenie.znajdzPoIdWywiadu", idWywiadu);
    }

    public Integer wstaw(DluznikSwiadczenie swiadczenie) {
        sqlSession.insert("dluznikSwiadczenie.wstaw", swiadczenie);
        return swiadczenie.getId();
    }

    public void aktualizuj(DluznikSwiadczenie swiadczenie) {
        sqlSession.update("dluznikSwiadczenie.aktualizuj", swiadczenie);
    }

    public Integer usunSwiadczeniaWywiadu(Integer idWywiadu) {
        return sqlSession.delete("dluznikSwiadczenie.usunSwiadczeniaWywiadu", idWywiadu);
    }

    /**
     * Returns the single Integer the statement selects for the given kind, or null when no row
     * matches; more than one row makes selectOne throw.
     */
    public Integer znajdzPoRodzaju(String rodzajSwiadczenia) {
        return sqlSession.selectOne("dluznikSwiadczenie.znajdzPoRodzaju", rodzajSwiadczenia);
    }

}
