/*
 * Provides create, read, update and delete for FormatEksportu records through MyBatis statements
 * in the formatEksportu namespace. wstaw returns the id read back from the inserted object, while
 * aktualizuj and skasuj return the affected row count, 0 when the id matched nothing.
 */
package pl.ixranix.alimenty.dao;

import java.util.List;

import javax.enterprise.context.ApplicationScoped;
import javax.inject.Inject;

import org.apache.ibatis.session.SqlSession;

import pl.ixranix.alimenty.model.FormatEksportu;

@ApplicationScoped
public class FormatEksportuDAO {

    @Inject
    private SqlSession sqlSession;

    public Integer wstaw(FormatEksportu formatEksportu) {
        sqlSession.insert("formatEksportu.wstaw", formatEksportu);
        return formatEksportu.getId();
    }

    public Integer aktualizuj(FormatEksportu formatEksportu) {
        return sqlSession.update("formatEksportu.aktualizuj", formatEksportu);
    }

    public FormatEksportu znajdzPoId(Integer id) {
        return sqlSession.selectOne("formatEksportu.znajdzPoId", id);
    }

    public List<FormatEksportu> znajdzWszystkie() {
        return sqlSession.selectList("formatEksportu.znajdzWszystkie");
    }

    public Integer skasuj(Integer id) {
        return sqlSession.delete("formatEksportu.skasuj", id);
    }

}
