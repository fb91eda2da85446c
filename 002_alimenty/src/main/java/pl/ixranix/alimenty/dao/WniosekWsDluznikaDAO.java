/*
 * Reads and writes WniosekWsDluznika records through the wniosekWsDluznika MyBatis statements,
 * using one injected SqlSession that every method of this application-scoped bean shares. Single
 * ids and whole objects go straight to the statements. The two multi-criteria searches first pack
 * their arguments into a map, keyed by the names the statements read.
 */
package pl.ixranix.alimenty.dao;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.enterprise.context.ApplicationScoped;
import javax.inject.Inject;

import org.apache.ibatis.session.SqlSession;

import pl.ixranix.alimenty.model.WniosekWsDluznika;
import pl.ixranix.alimenty.model.enums.StatusWnioskuWsDluznika;
import pl.ixranix.alimenty.utils.DateUtils;

@ApplicationScoped
public class WniosekWsDluznikaDAO {

    @Inject
    private SqlSession sqlSession;

    /**
     * Returns the id read back from the passed object after the insert, not the row count that
     * insert reports. It is null unless the mapped statement writes the generated key into the
     * object.
     */
    public Integer wstaw(WniosekWsDluznika wniosek) {
        sqlSession.insert("wniosekWsDluznika.wstaw", wniosek);
        return wniosek.getId();
    }

    public void aktualizuj(WniosekWsDluznika wniosek) {
        sqlSession.update("wniosekWsDluznika.aktualizuj", wniosek);
    }

    public List<WniosekWsDluznika> listaWnioskowWgWierzyciela(Integer idWierzyciela) {
        return sqlSession.selectList("wniosekWsDluznika.znajdzWgWierzyciela", idWierzyciela);
    }

    public List<WniosekWsDluznika> listaWnioskowWgDluznika(Integer idDluznika) {
        return sqlSession.selectList("wniosekWsDluznika.znajdzWgDluznika", idDluznika);
    }

    /**
     * Each filter is optional: a null argument is left out of the map, so the statement sees that
     * key as absent. The status goes in as its getValue() result rather than as the enum itself.
     */
    public List<WniosekWsDluznika> listaWnioskowDluznika(Integer idDluznika, String rodzajWnioskuWsDluz, StatusWnioskuWsDluznika statusWniosku) {
        Map<String, Object> mapa = new HashMap<>();

        if(idDluznika != null) {
            mapa.put("idDluznika", idDluznika);
        }

        if(rodzajWnioskuWsDluz != null) {
            mapa.put("rodzajWniosku", rodzajWnioskuWsDluz);
        }

        if(statusWniosku != null) {
            mapa.put("statusWniosku", statusWniosku.getValue());
        }

        return sqlSession.selectList("wniosekWsDluznika.listaWnioskowDluznika", mapa);
    }

    /**
     * selectOne yields null when no row matches and throws when more than one row does.
     */
    public WniosekWsDluznika znajdzPoId(Integer idWniosku) {
        return sqlSession.selectOne("wniosekWsDluznika.znajdzPoId", idWniosku);
    }

    /**
     * Returns the number of rows deleted, which is 0 when the id matches nothing.
     */
    public Integer usun(Integer idWniosku) {
        return sqlSession.delete("wniosekWsDluznika.usun", idWniosku);
    }

    /**
     * Unlike listaWnioskowDluznika, this puts every key even when its value is null. Both dates go
     * through DateUtils.format, so the statement receives their formatted form, not Date objects.
     */
    public List<WniosekWsDluznika> listaWnioskowDluznikaWDanymOkresie(Date dataOd, Date dataDo, String rodzajWniosku, Integer idDluznika) {
        Map<String, Object> parametry = new HashMap<>();
        parametry.put("dataOd", DateUtils.format(dataOd));
        parametry.put("dataDo", DateUtils.format(dataDo));
        parametry.put("rodzajWniosku", rodzajWniosku);
        parametry.put("idDluznika", idDluznika);
        return sqlSession.selectList("wniosekWsDluznika.listaWnioskowZPodanegoOkresu", parametry);
    }

}
