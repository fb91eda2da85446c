/*
 * Maintains the links between applications and persons (WniosekOsoba) and answers questions about
 * them. It finds who is on an application, who is entitled, which children it covers, which
 * persons still belong to the family on a given day, and how a person is related to the head of
 * the family. Each method is a thin call to one statement in the wniosekOsoba namespace. Lookups
 * with several arguments pack them into a parameter map under fixed keys.
 */
package pl.ixranix.alimenty.dao;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.enterprise.context.ApplicationScoped;
import javax.inject.Inject;

import lombok.NoArgsConstructor;

import org.apache.ibatis.session.SqlSession;

import pl.ixranix.alimenty.generic.DAOException;
import pl.ixranix.alimenty.model.Osoba;
import pl.ixranix.alimenty.model.WniosekOsoba;

@NoArgsConstructor(force = true)
@ApplicationScoped
public class WniosekOsobaDAO {

    private SqlSession sqlSession;

    @Inject
    public WniosekOsobaDAO(SqlSession sqlSession) {
        this.sqlSession = sqlSession;
    }

    /**
     * The id is read from the object after the insert, so it is set only if the insert statement
     * writes the generated key back.
     */
    public Integer wstaw(WniosekOsoba wniosekOsoba) {
        sqlSession.insert("wniosekOsoba.wstaw", wniosekOsoba);
        return wniosekOsoba.getId();
    }

    public void aktualizuj(WniosekOsoba wniosekOsoba) {
        sqlSession.update("wniosekOsoba.aktualizuj", wniosekOsoba);
    }

    public void kasuj(WniosekOsoba wniosekOsoba) {
        // Only the link's id is sent, so the object's other fields play no part in the delete; the
        // object itself must not be null.
        sqlSession.delete("wniosekOsoba.kasuj", wniosekOsoba.getId());
    }

    public void usunWgWniosku(Integer idWniosku) {
        sqlSession.delete("wniosekOsoba.usunWgWniosku", idWniosku);
    }

    public List<WniosekOsoba> listaOsobDlaWniosku(Integer idWniosku) {
        return sqlSession.selectList("wniosekOsoba.listaOsobDlaWniosku", idWniosku);
    }

    public List<WniosekOsoba> listaOsobUprawnionychDlaWniosku(Integer idWniosku) {
        return sqlSession.selectList("wniosekOsoba.listaOsobUprawnionychDlaWniosku", idWniosku);
    }

    public List<WniosekOsoba> listaDzieciWeWniosku(Integer idWniosku) {
        return sqlSession.selectList("wniosekOsoba.listaDzieciWeWniosku", idWniosku);
    }

    public List<WniosekOsoba> listaWnioskiDlaOsoby(Integer idOsoby) throws DAOException {
        return sqlSession.selectList("wniosekOsoba.listaWnioskiDlaOsoby", idOsoby);
    }

    /** Osoby z wniosku, ktore na dzien naleza jeszcze do rodziny. */
    public List<WniosekOsoba> aktualneOsobyWniosku(Integer idWniosku, Integer idRodziny, Date naDzien) {
        Map<String, Object> params = new HashMap<>();
        params.put("idWniosku", idWniosku);
        params.put("idRodziny", idRodziny);
        // naDzien is a java.util.Date passed on as given; null is forwarded to the query
        // unchanged.
        params.put("naDzien", naDzien);
        return sqlSession.selectList("wniosekOsoba.aktualneOsobyWniosku", params);
    }

    /**
     * Unlike the list methods above, this returns Osoba rows rather than WniosekOsoba links.
     */
    public List<Osoba> wszystkieOsobyZwniosku(Integer idWniosku) {
        return sqlSession.selectList("wniosekOsoba.wszystkieOsobyZwniosku", idWniosku);
    }

    public WniosekOsoba znajdzPoIdOsobyIIdWniosku(Integer idOsoby, Integer idWniosku) {
        Map<String, Object> params = new HashMap<>();
        params.put("idOsoby", idOsoby);
        params.put("idWniosku", idWniosku);
        return sqlSession.selectOne("wniosekOsoba.znajdzPoIdOsobyIIdWniosku", params);
    }

    /** Stopien pokrewienstwa osoby z glowa rodziny na wniosku: klucze KOD i KOD_SPRAWOZD. */
    public Map<String, Object> znajdzPokrewienstwoOsobyDlaWniosku(Integer idWniosku, Integer idGlowyRodziny, Integer idOsoby) {
        Map<String, Object> params = new HashMap<>();
        params.put("idWniosku", idWniosku);
        params.put("idGlowyRodziny", idGlowyRodziny);
        params.put("idOsoby", idOsoby);
        return sqlSession.selectOne("wniosekOsoba.znajdzPokrewienstwoOsobyDlaWniosku", params);
    }
}
