/*
 * Inserts, updates, deletes and reads the person records of an alimony interview through
 * "osobaWywiadAlimentacyjny" statements on a field-injected MyBatis session. Most methods pass one
 * id or entity straight to a statement. znajdzPokrewienstwoZWywiaduDlaCBB returns one raw row for
 * a debtor–person pair.
 */
package pl.ixranix.alimenty.dao;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.enterprise.context.ApplicationScoped;
import javax.inject.Inject;

import org.apache.ibatis.session.SqlSession;

import pl.ixranix.alimenty.model.OsobaWywiadAlimentacyjny;

/**
 * The session is set by field injection after construction, so an instance created with new has a
 * null session and fails on any call.
 */
@ApplicationScoped
public class OsobaWywiadAlimentacyjnyDAO {

    
//    @formatter:off
    @Inject
    private SqlSession sqlSession;
    
    public Integer wstaw(OsobaWywiadAlimentacyjny osobaWywiad){
        sqlSession.insert("osobaWywiadAlimentacyjny.wstaw",osobaWywiad);
        // Returns the id held by the entity after the insert, not the row count.
        return osobaWywiad.getId();
    }
    
    public Integer aktualizuj(OsobaWywiadAlimentacyjny osobaWywiad){
        return sqlSession.update("osobaWywiadAlimentacyjny.aktualizuj", osobaWywiad);
    }
    
    public Integer usunPoIdWywiadu(Integer idWywiadu){
        return sqlSession.delete("osobaWywiadAlimentacyjny.kasujPoIdWywiadu", idWywiadu);
    }
    
    public List<OsobaWywiadAlimentacyjny> znajdzOsobyWWywiadzie(Integer idWywiadu){
        return sqlSession.selectList("osobaWywiadAlimentacyjny.znajdzOsobyWWywiadzie", idWywiadu);        
    }
    
    public List<OsobaWywiadAlimentacyjny> znajdzWywiadyDlaOsoby(Integer idOsoby){
        return sqlSession.selectList("osobaWywiadAlimentacyjny.znajdzWWywiadyDlaOsoby", idOsoby);        
    }
    
    public Integer usunPoId(Integer id) {
        return sqlSession.delete("osobaWywiadAlimentacyjny.usunPoId", id);        
    }

    public HashMap<String, Object> znajdzPokrewienstwoZWywiaduDlaCBB(Integer idDluznika, Integer idOsoby) {
        Map<String, Integer> params = new HashMap<>();
        params.put("idDluznika", idDluznika);
        params.put("idOsoby", idOsoby);
        // selectOne returns null when no row matches and throws when more than one does; the row
        // is returned as a HashMap.
        return sqlSession.selectOne("osobaWywiadAlimentacyjny.znajdzPokrewienstwoZWywiaduDlaCBB", params);
    }
}
