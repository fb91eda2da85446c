/*
 * Stores WydrukDecyzji printouts in three parallel variants through the wydrukDecyzji MyBatis
 * namespace: plain, WsDluznika, and DlaNaleznosci/WsNaleznosci. Each variant has its own insert,
 * update, lookup, delete-by-decision and list-all statements. Every method passes its object or id
 * unchanged to the shared injected SqlSession, and each variant calls only its own statements.
 */
package pl.ixranix.alimenty.dao;

import java.util.List;

import javax.enterprise.context.ApplicationScoped;
import javax.inject.Inject;

import org.apache.ibatis.session.SqlSession;

import pl.ixranix.alimenty.model.WydrukDecyzji;

@ApplicationScoped
public class WydrukDecyzjiDAO {

    @Inject
    private SqlSession sqlSession;

    /**
     * Wstawia do bazy
     * @param wydrukDecyzji
     * @return id nowo stworzonego obiektu
     */
    public Integer wstaw(WydrukDecyzji wydrukDecyzji) {
        sqlSession.insert("wydrukDecyzji.wstaw", wydrukDecyzji);
        // The returned id is null unless the mapped insert sets the generated id on the object.
        return wydrukDecyzji.getId();
    }

    public void aktualizuj(WydrukDecyzji wydrukDecyzji) {
        sqlSession.update("wydrukDecyzji.aktualizuj", wydrukDecyzji);
    }

    public WydrukDecyzji znajdzPoId(Integer id) {
        return sqlSession.selectOne("wydrukDecyzji.znajdzPoId", id);
    }

    /**
     * Deletes by the decision id, not by the printout's own id. Returns the number of rows
     * removed, which may be zero or more.
     */
    public Integer usunPoIDDecyzji(Integer idDecyzja){
        return sqlSession.delete("wydrukDecyzji.kasujDlaDecyzji", idDecyzja);
    }


    /**
     * Wstawia do bazy
     *
     * @param wydrukDecyzji
     * @return id nowo stworzonego obiektu
     */
    public Integer wstawWsDluznika(WydrukDecyzji wydrukDecyzji) {
        sqlSession.insert("wydrukDecyzji.wstawWsDluznika", wydrukDecyzji);
        // As in wstaw, the id comes from the object after the insert and stays null unless the
        // WsDluznika statement fills it in.
        return wydrukDecyzji.getId();
    }

    public void aktualizujWsDluznika(WydrukDecyzji wydrukDecyzji) {
        sqlSession.update("wydrukDecyzji.aktualizujWsDluznika", wydrukDecyzji);
    }

    public WydrukDecyzji znajdzPoIdWsDluznika(Integer id) {
        return sqlSession.selectOne("wydrukDecyzji.znajdzPoIdWsDluznika", id);
    }

    public Integer usunPoIDDecyzjiWsDluznika(Integer idDecyzja) {
        return sqlSession.delete("wydrukDecyzji.kasujDlaDecyzjiWsDluznika", idDecyzja);
    }

    /**
     * Wstawia do bazy
     *
     * @param wydrukDecyzji
     */
    public void wstawDlaNaleznosci(WydrukDecyzji wydrukDecyzji) {
        // Unlike the other two inserts, this one returns nothing, so the caller gets no id back
        // from this method.
        sqlSession.insert("wydrukDecyzji.wstawDlaNaleznosci", wydrukDecyzji);
    }

    public void aktualizujDlaNaleznosci(WydrukDecyzji wydrukDecyzji) {
        sqlSession.update("wydrukDecyzji.aktualizujDlaNaleznosci", wydrukDecyzji);
    }

    /**
     * Looks up by the WsNaleznosci decision id rather than the printout id. Returns null when no
     * row matches and throws when several do.
     */
    public WydrukDecyzji znajdzPoIdDecyzjiWsNaleznosci(Integer idDecyzjiWsNaleznosci) {
        return sqlSession.selectOne("wydrukDecyzji.znajdzPoIdDecyzjiWsNaleznosci", idDecyzjiWsNaleznosci);
    }

    public void kasujDlaDecyzjiWsNaleznosci(Integer idDecyzjiWsNaleznosci) {
        // Discards the deleted-row count, unlike the other two delete methods.
        sqlSession.delete("wydrukDecyzji.kasujDlaDecyzjiWsNaleznosci", idDecyzjiWsNaleznosci);
    }

    /**
     * Each list-all method loads every row of its variant, with no filter or paging.
     */
    public List<WydrukDecyzji> znajdzWszystko(){
        return sqlSession.selectList("wydrukDecyzji.znajdzWszystko");
    }

    public List<WydrukDecyzji> znajdzWszystkoWsDluznika(){
        return sqlSession.selectList("wydrukDecyzji.znajdzWszystkoWsDluznika");
    }

    public List<WydrukDecyzji> znajdzWszystkoWsNaleznosci(){
        return sqlSession.selectList("wydrukDecyzji.znajdzWszystkoWsNaleznosci");
    }
}
