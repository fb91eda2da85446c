/*
 * Reads and writes ZaswiadczenieDochodowe records through the zasDochodowe MyBatis statements on a
 * shared injected SqlSession. Most methods pass a single id or the record straight through. The
 * date-bounded and family queries build a HashMap first and convert Date arguments with
 * DateUtils.format, so the statements receive formatted values rather than Date objects.
 * aktualizuj and aktualizujZasWniosOsoba run two different mapped updates on the same kind of
 * object.
 */
package pl.ixranix.alimenty.dao;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.enterprise.context.ApplicationScoped;
import javax.inject.Inject;

import org.apache.ibatis.session.SqlSession;

import pl.ixranix.alimenty.model.ZaswiadczenieDochodowe;
import pl.ixranix.alimenty.utils.DateUtils;

@ApplicationScoped
public class ZaswiadczenieDochodoweDAO {

    @Inject
    private SqlSession sqlSession;

    /**
     * Wstawia do bazy
     * @param zaswiadczenie
     * @return id nowo stworzonego obiektu
     */
    public Integer wstaw(ZaswiadczenieDochodowe zaswiadczenie) {
        sqlSession.insert("zasDochodowe.wstaw", zaswiadczenie);
        // Returns the id read from the object after the insert, null unless the statement sets it.
        return zaswiadczenie.getId();
    }

    public Integer aktualizuj(ZaswiadczenieDochodowe zaswiadczenie) {
        return sqlSession.update("zasDochodowe.aktualizuj", zaswiadczenie);
    }

    /**
     * Returns raw rows as column-to-value maps instead of mapped ZaswiadczenieDochodowe objects.
     */
    public List<Map<String, Object>> znajdzZGospPoRokuPodatkuOdDo(Date dataOd, Date dataDo) {
        Map<String, Object> map = new HashMap<>();
        map.put("dataOd", DateUtils.format(dataOd));
        map.put("dataDo", DateUtils.format(dataDo));

        return sqlSession.selectList("zasDochodowe.znajdzZGospPoRokuWnioskuOdDo", map);
    }

    public Integer aktualizujZasWniosOsoba(ZaswiadczenieDochodowe zaswiadczenie) {
        return sqlSession.update("zasDochodowe.updateZasWniosOsoba", zaswiadczenie);
    }

    public List<ZaswiadczenieDochodowe> listaZaswiadczenWniosku(Integer idWniosku) {
        return sqlSession.selectList("zasDochodowe.znajdzPoIdWniosku", idWniosku);
    }

    /**
     * Takes a primitive int, so a caller passing a null Integer fails with NullPointerException on
     * unboxing.
     */
    public List<ZaswiadczenieDochodowe> listaAktywnychZaswiadczen(int idWniosku) {
        return sqlSession.selectList("zasDochodowe.znajdzAktywnePoIdWniosku", idWniosku);
    }

    /**
     * Removes every record with the given idWniosek and returns the deleted count.
     */
    public Integer usunWgWniosku(Integer idWniosek) {
        return sqlSession.delete("zasDochodowe.usunWgWniosku", idWniosek);
    }

    public List<ZaswiadczenieDochodowe> listaZaswiadczenWnioskuWgOsoby(Integer idWniosku) {
        return sqlSession.selectList("zasDochodowe.znajdzZasDochWgWniosku", idWniosku);
    }

    /**
     * Keyed by idWierzyciela, not by the idWniosku the other list methods take.
     */
    public List<ZaswiadczenieDochodowe> podpowiedzZOstWniosku(Integer idWierzyciela) {
        return sqlSession.selectList("zasDochodowe.podpowiedzZOstWniosku", idWierzyciela);
    }

    /**
     * All three keys are always put, so a null id reaches the statement as a null value.
     * dataDoPorow is passed in its DateUtils.format form.
     */
    public List<ZaswiadczenieDochodowe> aktualneOsobyDochod(Integer idRodziny, Integer idWniosku, Date dataDoPorow) {
        Map<String, Object> mapa = new HashMap<>();

        mapa.put("idWniosku", idWniosku);
        mapa.put("idRodziny", idRodziny);
        mapa.put("dataDoPorow", DateUtils.format(dataDoPorow));

        return sqlSession.selectList("zasDochodowe.aktualneOsobyDochod", mapa);
    }

    /**
     * selectOne returns null when no record matches this idOsoby and idWniosku pair and throws
     * when more than one does.
     */
    public ZaswiadczenieDochodowe znajdzDlaOsobyIWniosku(Integer idOsoby, Integer idWniosku) {
        Map<String, Object> parametry = new HashMap<>();
        parametry.put("idOsoby", idOsoby);
        parametry.put("idWniosku", idWniosku);
        return sqlSession.selectOne("zasDochodowe.znajdzDlaOsobyIWniosku", parametry);
    }
}
