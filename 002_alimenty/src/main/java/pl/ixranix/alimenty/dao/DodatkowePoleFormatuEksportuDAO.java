/*
 * Maintains DodatkowePoleFormatuEksportu records through MyBatis statements in the
 * dodatkowePoleFormatuEksportu namespace and lists them by export format id. Every write method
 * returns nothing, so callers get neither row counts nor generated ids.
 */
package pl.ixranix.alimenty.dao;

import java.util.List;

import javax.enterprise.context.ApplicationScoped;
import javax.inject.Inject;

import org.apache.ibatis.session.SqlSession;

import pl.ixranix.alimenty.model.DodatkowePoleFormatuEksportu;

@ApplicationScoped
public class DodatkowePoleFormatuEksportuDAO {

    @Inject
    private SqlSession sqlSession;

    /**
     * No id is returned; a caller that needs it must read it from the passed object, if the
     * statement fills it in.
     */
    public void wstaw(DodatkowePoleFormatuEksportu dodatkowePoleFormatuEksportu) {
        sqlSession.insert("dodatkowePoleFormatuEksportu.wstaw", dodatkowePoleFormatuEksportu);
    }

    public void aktualizuj(DodatkowePoleFormatuEksportu dodatkowePoleFormatuEksportu) {
        sqlSession.update("dodatkowePoleFormatuEksportu.aktualizuj", dodatkowePoleFormatuEksportu);
    }

    public void usun(Integer idPola) {
        sqlSession.delete("dodatkowePoleFormatuEksportu.usun", idPola);
    }

    public List<DodatkowePoleFormatuEksportu> znajdzDlaFormatuEksportu(Integer idFormatuEksportu) {
        return sqlSession.selectList("dodatkowePoleFormatuEksportu.znajdzDlaFormatuEksportu", idFormatuEksportu);
    }
}
