/*
 * Persists WydrukKorespondencji printouts through the wydrukKorespondencji MyBatis statements on a
 * shared injected SqlSession. Rows can be removed either by decision id or by correspondence id.
 */
package pl.ixranix.alimenty.dao;

import java.util.List;

import javax.enterprise.context.ApplicationScoped;
import javax.inject.Inject;

import org.apache.ibatis.session.SqlSession;

import pl.ixranix.alimenty.model.WydrukKorespondencji;

@ApplicationScoped
public class WydrukKorespondencjiDAO {

    @Inject
    private SqlSession sqlSession;

    public Integer wstaw(WydrukKorespondencji wydrukKorespondencji) {
        sqlSession.insert("wydrukKorespondencji.wstaw", wydrukKorespondencji);
        // The returned id is read from the object after the insert and is null unless the
        // statement sets it.
        return wydrukKorespondencji.getId();
    }

    public void aktualizuj(WydrukKorespondencji wydrukKorespondencji) {
        sqlSession.update("wydrukKorespondencji.aktualizuj", wydrukKorespondencji);
    }

    public WydrukKorespondencji znajdzPoId(Integer id) {
        return sqlSession.selectOne("wydrukKorespondencji.znajdzPoId", id);
    }

    /**
     * Both delete methods return the count of removed rows, 0 when nothing matched.
     */
    public Integer usunPoIDDecyzji(Integer idDecyzja) {
        return sqlSession.delete("wydrukKorespondencji.kasujDlaDecyzji", idDecyzja);
    }

    public Integer kasujPoIdKorespondencji(Integer idKorespondencji) {
        return sqlSession.delete("wydrukKorespondencji.kasujDlaKorespondencji", idKorespondencji);
    }

    public List<WydrukKorespondencji> znajdzWszystko() {
        return sqlSession.selectList("wydrukKorespondencji.znajdzWszystko");
    }

}
