/*
 * Data access for print variables and for their links to blocks, through MyBatis statements in the
 * zmienneWydruku namespace. Lookups by template type come in three forms: all variables, only
 * those outside blocks, and those of one block. A variable's block links are stored as separate
 * rows, so they are written and removed by their own calls, wstawBlokZmienna and usunBlokiZmienne,
 * apart from the variable itself.
 */
package pl.ixranix.alimenty.dao;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.enterprise.context.ApplicationScoped;
import javax.inject.Inject;

import org.apache.ibatis.session.SqlSession;

import pl.ixranix.alimenty.model.ZmienneWydruku;

@ApplicationScoped
public class ZmienneWydrukuDAO {
    @Inject
    private SqlSession sqlSession;

    /**
     * The id comes from the object after the insert, not from the insert's row count.
     */
    public Integer wstaw(ZmienneWydruku zmienneWydruku) {
        sqlSession.insert("zmienneWydruku.wstaw", zmienneWydruku);
        return zmienneWydruku.getId();
    }

    public void aktualizuj(ZmienneWydruku zmienneWydruku) {
        sqlSession.update("zmienneWydruku.aktualizuj", zmienneWydruku);
    }

    public ZmienneWydruku znajdzPoId(Integer id) {
        return sqlSession.selectOne("zmienneWydruku.znajdzPoId", id);
    }

    public List<ZmienneWydruku> znajdzPoTypie(Integer typ) {
        return sqlSession.selectList("zmienneWydruku.znajdzPoTypie", typ);
    }

    public List<ZmienneWydruku> znajdzPoTypieBezBlokowych(Integer typ) {
        return sqlSession.selectList("zmienneWydruku.znajdzPoTypieBezBlokowych", typ);
    }

    public List<Integer> grupyZmiennych(Integer typWzorca) {
        return sqlSession.selectList("zmienneWydruku.grupyZmiennych", typWzorca);
    }

    public Integer usun(Integer idZmiennej) {
        return sqlSession.delete("zmienneWydruku.usun", idZmiennej);
    }

    /**
     * The statement takes no parameter. The result is null if it yields no row.
     */
    public Integer lastId() {
        return sqlSession.selectOne("zmienneWydruku.lastId");
    }

    /**
     * The type and the block id are passed in one map, because the mapped statement takes a single
     * parameter object.
     */
    public List<ZmienneWydruku> znajdzPoTypieIBloku(Integer typ, Integer idBloku) {
        Map<String, Integer> mapa = new HashMap<>();
        mapa.put("typ",typ);
        mapa.put("idBloku",idBloku);
        return sqlSession.selectList("zmienneWydruku.znajdzPoTypieIBloku",mapa);
    }

    /**
     * Returns the number of rows inserted, not a new id.
     */
    public Integer wstawBlokZmienna(Integer idBloku,Integer idZmiennej) {
        Map<String, Integer> mapa = new HashMap<>();
        mapa.put("idBloku",idBloku);
        mapa.put("idZmiennej",idZmiennej);
        return sqlSession.insert("zmienneWydruku.wstawBlokZmienna",mapa);
    }

    /**
     * Deletes the block links by variable id and returns the number of rows removed.
     */
    public Integer usunBlokiZmienne(Integer idZmiennej){
        return sqlSession.delete("zmienneWydruku.usunBlokiZmienne",idZmiennej);
    }
}
