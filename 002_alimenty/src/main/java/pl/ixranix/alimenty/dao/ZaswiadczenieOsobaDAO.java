/*
 * Data access for the links between certificates and persons, with each call forwarded to a named
 * MyBatis statement in the zaswiadczenieOsoba namespace through the injected SqlSession.
 */
package pl.ixranix.alimenty.dao;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.enterprise.context.ApplicationScoped;
import javax.inject.Inject;

import org.apache.ibatis.session.SqlSession;

import pl.ixranix.alimenty.model.ZaswiadczenieOsoba;

@ApplicationScoped
public class ZaswiadczenieOsobaDAO {

    @Inject
    private SqlSession sqlSession;

    /**
     * The returned id is read back from the passed object after the insert, not from the insert's
     * result, which is a row count.
     */
    public Integer wstaw(ZaswiadczenieOsoba zaswiadOsoba) {
        sqlSession.insert("zaswiadczenieOsoba.wstaw", zaswiadOsoba);
        return zaswiadOsoba.getId();
    }

    public int aktualizuj(ZaswiadczenieOsoba zaswiadOsoba) {
        return sqlSession.update("zaswiadczenieOsoba.aktualizuj", zaswiadOsoba);
    }

    public List<ZaswiadczenieOsoba> listaOsobZaswiadczenie(Integer idZaswiadczenia) {
        return sqlSession.selectList("zaswiadczenieOsoba.znajdzWgZaswiadczenia", idZaswiadczenia);
    }

    public List<ZaswiadczenieOsoba> znajdzWgWniosku(Integer idWniosku) {
        return sqlSession.selectList("zaswiadczenieOsoba.znajdzWgWniosku", idWniosku);
    }

    /**
     * Both ids go into one map under the keys the statement reads. MyBatis selectOne returns null
     * when no row matches and throws when more than one does.
     */
    public ZaswiadczenieOsoba znajdzOsobeZaswiadczenie(Integer idZaswiadczenia, Integer idOsoby) {
        Map<String, Integer> mapa = new HashMap<>();
        mapa.put("idZaswiadczenia", idZaswiadczenia);
        mapa.put("idOsoby", idOsoby);
        return sqlSession.selectOne("zaswiadczenieOsoba.znajdzOsobeWZaswiadczeniu", mapa);
    }

    public Integer usunWgZasBezsk(Integer idZaswiadBezsk) {
        return sqlSession.delete("zaswiadczenieOsoba.usunWgZasBezsk", idZaswiadBezsk);
    }

    /**
     * Results are keyed by each row's idDluznika property. Rows that share a debtor id overwrite
     * one another, so only one entry per debtor is left.
     */
    public Map<Integer, ZaswiadczenieOsoba> mapaZobowiazanDluznikow(Integer plikEksportuId) {
        return sqlSession.selectMap("zaswiadczenieOsoba.zobowiazaniaDluznikow", plikEksportuId, "idDluznika");
    }

    public void skasujDlaWniosku(Integer idWniosku) {
        sqlSession.delete("zaswiadczenieOsoba.skasujDlaWniosku", idWniosku);
    }
}
