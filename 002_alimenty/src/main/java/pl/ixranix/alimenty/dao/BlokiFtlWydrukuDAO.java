package pl.ixranix.alimenty.dao;

import java.util.List;

import javax.enterprise.context.ApplicationScoped;
import javax.inject.Inject;

import lombok.NoArgsConstructor;

import org.apache.ibatis.session.SqlSession;

import pl.ixranix.alimenty.model.BlokiFtlWydruku;

@NoArgsConstructor(force = true)
@ApplicationScoped
public class BlokiFtlWydrukuDAO {

    private SqlSession sqlSession;

    @Inject
    public BlokiFtlWydrukuDAO(SqlSession sqlSession) {
        this.sqlSession = sqlSession;
    }

    public Integer wstaw(BlokiFtlWydruku blok) {
        sqlSession.insert("blokiFtlWydruku.wstaw", blok);
        return blok.getId();
    }

    /**
     * Gives a new block the next id and inserts it. The next id is the highest existing id plus
     * one, or pierwszeId when the table is empty. Reading the highest id and inserting are done
     * under one lock on this class, so two inserts in this application do not take the same id.
     */
    public Integer wstawZKolejnymId(BlokiFtlWydruku blok, int pierwszeId) {
        synchronized (BlokiFtlWydrukuDAO.class) {
            Integer ostatnieId = lastId();
            blok.setId(ostatnieId == null ? pierwszeId : ostatnieId + 1);
            return wstaw(blok);
        }
    }

    public void aktualizuj(BlokiFtlWydruku blok) {
        sqlSession.update("blokiFtlWydruku.aktualizuj", blok);
    }

    public void usun(Integer id) {
        sqlSession.delete("blokiFtlWydruku.usun", id);
    }

    public void usunBlokiZmienne(Integer idBloku) {
        sqlSession.delete("blokiFtlWydruku.usunBlokiZmienne", idBloku);
    }

    public void usunBlokZmienna(Integer idBloku, Integer idZmiennej) {
        java.util.Map<String, Object> params = new java.util.HashMap<>();
        params.put("idBloku", idBloku);
        params.put("idZmiennej", idZmiennej);
        sqlSession.delete("blokiFtlWydruku.usunBlokZmienna", params);
    }

    public Integer lastId() {
        return sqlSession.selectOne("blokiFtlWydruku.lastId");
    }

    public BlokiFtlWydruku znajdzPoId(Integer id) {
        return sqlSession.selectOne("blokiFtlWydruku.znajdzPoId", id);
    }

    public List<BlokiFtlWydruku> znajdzPoTypie(Integer typWzorca) {
        return sqlSession.selectList("blokiFtlWydruku.znajdzPoTypie", typWzorca);
    }

    public List<BlokiFtlWydruku> znajdzPoTypieIZmiennej(Integer typWzorca, Integer idZmiennej) {
        java.util.Map<String, Object> params = new java.util.HashMap<>();
        params.put("typWzorca", typWzorca);
        params.put("idZmiennej", idZmiennej);
        return sqlSession.selectList("blokiFtlWydruku.znajdzPoTypieIZmiennej", params);
    }
}
