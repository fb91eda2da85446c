/*
 * Create, read, update and delete access for WniosekUmorzenie records: each method runs one
 * statement in the wniosekUmorzenie namespace on the injected SqlSession. Lookups return either a
 * single record by id or every record of one creditor.
 */
package pl.ixranix.alimenty.dao;

import java.util.List;

import javax.enterprise.context.ApplicationScoped;
import javax.inject.Inject;

import lombok.NoArgsConstructor;

import org.apache.ibatis.session.SqlSession;

import pl.ixranix.alimenty.model.WniosekUmorzenie;

@NoArgsConstructor(force = true)
@ApplicationScoped
public class WniosekUmorzenieDAO {

    private SqlSession sqlSession;

    @Inject
    public WniosekUmorzenieDAO(SqlSession sqlSession) {
        this.sqlSession = sqlSession;
    }

    /**
     * The returned id comes from the object after the insert, so it depends on the statement
     * filling in the generated key.
     */
    public Integer wstaw(WniosekUmorzenie wniosek) {
        sqlSession.insert("wniosekUmorzenie.wstaw", wniosek);
        return wniosek.getId();
    }

    public void aktualizuj(WniosekUmorzenie wniosek) {
        sqlSession.update("wniosekUmorzenie.aktualizuj", wniosek);
    }

    public void usun(Integer id) {
        sqlSession.delete("wniosekUmorzenie.usun", id);
    }

    public WniosekUmorzenie znajdzPoId(Integer id) {
        return sqlSession.selectOne("wniosekUmorzenie.znajdzPoId", id);
    }

    public List<WniosekUmorzenie> listaWnioskowWierzyciela(Integer idWierzyciela) {
        return sqlSession.selectList("wniosekUmorzenie.listaWnioskowWierzyciela", idWierzyciela);
    }
}
