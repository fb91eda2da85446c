/*
 * Issues the next sequential number for a report identified by type, year and quarter, keeping the
 * counter in the database through MyBatis.
 */
package pl.ixranix.alimenty.dao;

import java.util.HashMap;
import java.util.Map;

import javax.enterprise.context.ApplicationScoped;
import javax.inject.Inject;

import org.apache.ibatis.session.SqlSession;

import pl.ixranix.alimenty.model.SprawozdanieNumer;

@ApplicationScoped
public class SprawozdanieNumerDAO {

    @Inject
    private SqlSession sqlSession;

    public Integer znajdzZwiekszNumerSprawozdania(String typSprawozd, Integer rok, Integer kwartal){

        Integer numer = null;
        SprawozdanieNumer sprNumer;
        Map<String, Object> mapa = new HashMap<>();
        
        mapa.put("typSprawozdania", typSprawozd);
        mapa.put("rok", rok);
        mapa.put("kwartal", kwartal);

        // A null result means no counter exists yet for this type, year and quarter.
        numer = sqlSession.selectOne("sprawozdanieNumer.znajdzNumerSprawozd", mapa);

        // On the first request for a key, the counter starts at 1 and a new row is inserted, so a
        // second call with the same key takes the update branch and returns 2.
        if (numer == null){
            numer = 1;
            sprNumer = new SprawozdanieNumer();
            
            sprNumer.setKwartal(kwartal);
            sprNumer.setRok(rok);
            sprNumer.setTypSprawozdania(typSprawozd);
            sprNumer.setNumer(numer);
            sqlSession.insert("sprawozdanieNumer.wstaw", sprNumer);
        }else{
            // For an existing counter, a stored 4 becomes 5 and is written back with the same key
            // map, which now also carries numer.
            numer ++;
            mapa.put("numer", numer);
            sqlSession.update("sprawozdanieNumer.zmienNumerSprawozdania", mapa); 
        }

        return numer;

    }
}
