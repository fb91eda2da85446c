/*
 * Inserts, updates, deletes and lists the documents attached to an application, each through a
 * single statement in the wniosekDokument namespace run on the injected SqlSession.
 */
package pl.ixranix.alimenty.dao;

import java.util.List;

import javax.enterprise.context.ApplicationScoped;
import javax.inject.Inject;

import lombok.NoArgsConstructor;

import org.apache.ibatis.session.SqlSession;

import pl.ixranix.alimenty.model.WniosekDokument;

@NoArgsConstructor(force = true)
@ApplicationScoped
public class WniosekDokumentDAO {

    private SqlSession sqlSession;

    @Inject
    public WniosekDokumentDAO(SqlSession sqlSession) {
        this.sqlSession = sqlSession;
    }

    public void wstaw(WniosekDokument dokument) {
        sqlSession.insert("wniosekDokument.wstaw", dokument);
    }

    public void aktualizujWgWniosku(WniosekDokument dokument) {
        sqlSession.update("wniosekDokument.aktualizujWgWniosku", dokument);
    }

    /**
     * Deletes by the document's own id, unlike usunWgWniosku, which takes the application id.
     */
    public void kasuj(Integer id) {
        sqlSession.delete("wniosekDokument.kasuj", id);
    }

    /**
     * Runs one delete per document and passes the whole object rather than its id. An empty list
     * runs nothing; a null list throws NullPointerException.
     */
    public void kasujDokumentyWniosku(List<WniosekDokument> dokumenty) {
        for (WniosekDokument dokument : dokumenty) {
            sqlSession.delete("wniosekDokument.kasujDokument", dokument);
        }
    }

    public void usunWgWniosku(Integer idWniosku) {
        sqlSession.delete("wniosekDokument.usunWgWniosku", idWniosku);
    }

    public List<WniosekDokument> znajdzPoIdWniosku(Integer idWniosku) {
        return sqlSession.selectList("wniosekDokument.znajdzPoIdWniosku", idWniosku);
    }
}
