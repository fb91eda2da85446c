/*
 * Keeps export file records through the dluznikPlikEksportu MyBatis statements: insert, update,
 * delete, lookups by id or by file name, and the list of files tied to debtor registers.
 */
package pl.ixranix.alimenty.dao;

import java.util.List;

import javax.enterprise.context.ApplicationScoped;
import javax.inject.Inject;

import lombok.NoArgsConstructor;

import org.apache.ibatis.session.SqlSession;

import pl.ixranix.alimenty.model.DluznikPlikEksportu;

@NoArgsConstructor(force = true)
@ApplicationScoped
public class DluznikPlikEksportuDAO {

    private SqlSession sqlSession;

    @Inject
    public DluznikPlikEksportuDAO(SqlSession sqlSession) {
        this.sqlSession = sqlSession;
    }

    /**
     * Returns getId() read after the insert, which is the new id only when the statement writes it
     * back.
     */
    public Integer wstaw(DluznikPlikEksportu plik) {
        sqlSession.insert("dluznikPlikEksportu.wstaw", plik);
        return plik.getId();
    }

    public void aktualizuj(DluznikPlikEksportu plik) {
        sqlSession.update("dluznikPlikEksportu.aktualizuj", plik);
    }

    public void usun(Integer id) {
        sqlSession.delete("dluznikPlikEksportu.usun", id);
    }

    public DluznikPlikEksportu znajdzPoID(Integer id) {
        return sqlSession.selectOne("dluznikPlikEksportu.znajdzPoID", id);
    }

    public DluznikPlikEksportu znajdzPoNazwiePliku(String nazwaPliku) {
        // Null when no file has this name; two files with the same name make selectOne throw.
        return sqlSession.selectOne("dluznikPlikEksportu.znajdzPoNazwiePliku", nazwaPliku);
    }

    public List<DluznikPlikEksportu> znajdzDotyczaceRejestrowDluznikow() {
        return sqlSession.selectList("dluznikPlikEksportu.znajdzDotyczaceRejestrowDluznikow");
    }
}
