/*
 * Maintains links between persons and families (OsobaRodzina) through a MyBatis SqlSession. Each
 * method hands its arguments to a statement in the OsobaRodzinaMapper namespace and returns the
 * result unchanged. Entity methods pass the OsobaRodzina object itself, while methods taking an id
 * pair or an id with a date build a small HashMap. The insert returns the entity id, updates and
 * deletes return row counts, and lookups use selectOne or selectList; the injected session is the
 * only shared state.
 */
package pl.ixranix.alimenty.dao;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.enterprise.context.ApplicationScoped;
import javax.inject.Inject;

import lombok.NonNull;

import org.apache.ibatis.session.SqlSession;

import pl.ixranix.alimenty.model.OsobaRodzina;

@ApplicationScoped
public class OsobaRodzinaDAO {
    
    /**
     * Injected into the field rather than a constructor, so it is set only after CDI creates the
     * bean; an instance created with new keeps it null.
     */
    @Inject
    private SqlSession sqlSession;

    public Integer wstaw(OsobaRodzina osobaRodzina) {
        sqlSession.insert("pl.ixranix.alimenty.mapper.OsobaRodzinaMapper.wstaw", osobaRodzina);
        // Returns the id read from the object after the insert, which is filled in only if the
        // mapped statement writes it back.
        return osobaRodzina.getId();
    }

    public Integer aktualizuj(OsobaRodzina osobaRodzina) {
        return sqlSession.update("pl.ixranix.alimenty.mapper.OsobaRodzinaMapper.aktualizuj", osobaRodzina);
    }

    public Integer kasuj(Integer id) {
        return sqlSession.delete("pl.ixranix.alimenty.mapper.OsobaRodzinaMapper.kasuj", id);
    }

    public OsobaRodzina znajdzPoId(Integer id) {
        return sqlSession.selectOne("pl.ixranix.alimenty.mapper.OsobaRodzinaMapper.znajdzPoId", id);
    }

    public List<OsobaRodzina> znajdzWedlugKryterium(OsobaRodzina osobaRodzina) {
        return sqlSession.selectList("pl.ixranix.alimenty.mapper.OsobaRodzinaMapper.znajdzWedlugKryterium", osobaRodzina);
    }

    /**
     * Kasuje powiązanie OsobaRodzina o podanej parze ID.
     * 
     * @return int liczba wierszy, których usunięcie się powiodło.
     */
    public Integer kasujZRodziny(Integer idOsoby, Integer idRodziny) {
        // Only the case where both ids are null is rejected; if just one is null, that null still
        // goes into the map and reaches the delete.
        if (idOsoby == null && idRodziny == null) {
            throw new RuntimeException("idOsoby i idRodziny null");
        }
        Map<String, Integer> mapa = new HashMap<>();
        mapa.put("idOsoby", idOsoby);
        mapa.put("idRodziny", idRodziny);
        return sqlSession.delete("pl.ixranix.alimenty.mapper.OsobaRodzinaMapper.kasujZRodziny", mapa);
    }

    /**
     * Kasuje powiązania osoby ze wszystkimi rodzinami.
     * 
     * @param idOsoby id osoby
     * @return liczba usuniętych wierszy
     */
    public Integer kasujPowOsobyZRodzinami(Integer idOsoby) {
        return sqlSession.delete("pl.ixranix.alimenty.mapper.OsobaRodzinaMapper.kasujZRodzin", idOsoby);
    }

    public Integer sprawdzOsobeRodzine(OsobaRodzina osobaRodzina) {
        // selectOne yields null when no row matches, so callers may receive a null Integer.
        return sqlSession.selectOne("pl.ixranix.alimenty.mapper.OsobaRodzinaMapper.sprawdzIstnienieOsobyWRodzinie", osobaRodzina);
    }

    public Integer znajdzRodzineOsoby(Integer idOsoby) {
        return sqlSession.selectOne("pl.ixranix.alimenty.mapper.OsobaRodzinaMapper.znajdzRodzineOsoby", idOsoby);
    }

    public Integer aktualizujSkladRodziny(OsobaRodzina osrodz) {
        return sqlSession.update("pl.ixranix.alimenty.mapper.OsobaRodzinaMapper.aktualizujSkladRodziny", osrodz);
    }

    public OsobaRodzina znajdzRodzineDlaOsoby(Integer idOsoby) {
        // The explicit type argument makes selectOne return OsobaRodzina directly; the statement
        // run is znajdzDomyslnaDlaOsoby.
        return sqlSession.<OsobaRodzina>selectOne("pl.ixranix.alimenty.mapper.OsobaRodzinaMapper.znajdzDomyslnaDlaOsoby", idOsoby);
    }
    
    public OsobaRodzina znajdzRodzineDlaOsobyIIdRodziny(@NonNull Integer idOsoby, @NonNull Integer idRodziny) {
        Map<String,Object> params = new HashMap<>();
        params.put("idOsoby", idOsoby);
        params.put("idRodziny", idRodziny);
        return sqlSession.selectOne("pl.ixranix.alimenty.mapper.OsobaRodzinaMapper.znajdzDomyslnaDlaOsobyIRodziny", params);
    }

    public List<OsobaRodzina> historiaRodzinyWierzyciela(Integer idRodziny) {
        return sqlSession.selectList("pl.ixranix.alimenty.mapper.OsobaRodzinaMapper.historiaRodzinyWierzyciela", idRodziny);
    }
    
    public List<OsobaRodzina> historiaRodzinyDluznika(Integer idRodziny) {
        return sqlSession.selectList("pl.ixranix.alimenty.mapper.OsobaRodzinaMapper.historiaRodzinyDluznika", idRodziny);
    }
    
    public Integer znajdzIluWierzycieli(Integer idRodziny, Date data) {
        Map<String, Object> mapa = new HashMap<>();
        mapa.put("idRodziny", idRodziny);
        // data is passed as a Date object, without the DateUtils formatting used in the repayment
        // DAO.
        mapa.put("data", data);
        return sqlSession.selectOne("pl.ixranix.alimenty.mapper.OsobaRodzinaMapper.znajdzIluWierzycieli", mapa);
        
    }
    
    public OsobaRodzina sprawdzWpisWHistorii(Integer idRodziny, Integer idOsoby) {
        // The parameters arrive in idRodziny-first order, the reverse of kasujZRodziny; both are
        // put in even when null.
        Map<String, Object> mapa = new HashMap<>();
        mapa.put("idRodziny", idRodziny);
        mapa.put("idOsoby", idOsoby);
        return sqlSession.selectOne("pl.ixranix.alimenty.mapper.OsobaRodzinaMapper.sprawdzWpisWHistorii", mapa);
        
    }

    /** Pobiera listę aktualnych rodzin danej osoby. */
    public List<OsobaRodzina> pobierzAktualneRodzinyOsoby(@NonNull Integer idOsoby) {
        // A null idOsoby throws NullPointerException through Lombok's @NonNull check before the
        // query runs.
        return sqlSession.selectList("pl.ixranix.alimenty.mapper.OsobaRodzinaMapper.pobierzAktualneRodzinyOsoby", idOsoby);
    }
    
    /**
     * Pobiera ostatni wpis dla wskazanej osoby, nie uwzględniając statusu rodziny (usunięta-nieusunięta).
     *
     * @param idOsoby id osoby, która należy do rodziny
     *
     * @return podana osoba pobrana z polami rodziny
     */
    public OsobaRodzina znajdzOstatniWpisDlaOsobyBezUwzglednianiaStatusu(Integer idOsoby) {
        return sqlSession.selectOne("pl.ixranix.alimenty.mapper.OsobaRodzinaMapper.znajdzOstatniWpisDlaOsobyBezUwzglednianiaStatusu", idOsoby);
    }
}
