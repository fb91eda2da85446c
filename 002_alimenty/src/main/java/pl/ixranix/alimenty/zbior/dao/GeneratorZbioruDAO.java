/*
 * Reads rows for a central data set through an injected MyBatis SqlSession, with each query method
 * running one mapped statement in the generatorZbioruCentralnego namespace and returning rows as
 * column-to-value maps. Date bounds are turned into strings by DateUtils.format and stored under
 * dataPoczatku and dataKonca in a fresh HashMap. Debtor, person or application ids are added to
 * that map, or passed directly, for the narrower queries. Lombok @NonNull makes a null argument
 * throw NullPointerException before any query runs. The calls share no state apart from the
 * session.
 */
package pl.ixranix.alimenty.zbior.dao;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.enterprise.context.ApplicationScoped;
import javax.inject.Inject;

import lombok.NonNull;

import org.apache.ibatis.session.SqlSession;

import pl.ixranix.alimenty.utils.DateUtils;

/**
 * As an application-scoped bean, one contextual instance, and with it one injected SqlSession,
 * serves all callers.
 */
@ApplicationScoped
public class GeneratorZbioruDAO {

    @Inject
    private SqlSession sqlSession;

    public List<Map<String, Object>> wnioski(@NonNull Date dataPoczatku, @NonNull Date dataKonca) {
        return sqlSession.selectList("generatorZbioruCentralnego.wnioski", pobierzParametry(dataPoczatku, dataKonca));
    }

    public List<Map<String, Object>> osoby(@NonNull Date dataPoczatku, @NonNull Date dataKonca) {
        return sqlSession.selectList("generatorZbioruCentralnego.osoby", pobierzParametry(dataPoczatku, dataKonca));
    }

    public List<Map<String, Object>> dluznicy(@NonNull Date dataPoczatku, @NonNull Date dataKonca) {
        return sqlSession.selectList("generatorZbioruCentralnego.dluznicy", pobierzParametry(dataPoczatku, dataKonca));
    }

    public List<Map<String, Object>> wniosekOsobaPosortowanePoDacieWniosku(@NonNull Date dataPoczatku, @NonNull Date dataKonca, @NonNull Integer idOsoby) {
        // idWniosku is passed as null, so only idOsoby is set; the two public wrappers differ only
        // in which id they fill and in the sort key string.
        String sortujPo = "DATA_WNIOSKU";
        return wniosekOsoba(dataPoczatku, dataKonca, idOsoby, null, sortujPo);
    }

    public List<Map<String, Object>> wniosekOsobaDlaWniosku(@NonNull Date dataPoczatku, @NonNull Date dataKonca, @NonNull Integer idWniosku) {
        String sortujPo = "ID_WNIOSKU";
        return wniosekOsoba(dataPoczatku, dataKonca, null, idWniosku, sortujPo);
    }

    /**
     * Both id keys are always put, even when null, so the mapped statement finds each key present
     * with a null value rather than missing.
     */
    private List<Map<String, Object>> wniosekOsoba(@NonNull Date dataPoczatku, @NonNull Date dataKonca, Integer idOsoby, Integer idWniosku, @NonNull String sortujPo) {
        Map<String, Object> parametry = pobierzParametry(dataPoczatku, dataKonca);
        parametry.put("idOsoby", idOsoby);
        parametry.put("idWniosku", idWniosku);
        parametry.put("sortujPo", sortujPo);
        return sqlSession.selectList("generatorZbioruCentralnego.wniosekOsoba", parametry);
    }

    /**
     * Unlike idOsoby, idWniosku may be null here and is stored as a null entry.
     */
    public List<Map<String, Object>> orzeczenieONiepelnosprawnosci(@NonNull Date dataPoczatku, @NonNull Date dataKonca, @NonNull Integer idOsoby, Integer idWniosku) {
        Map<String, Object> parametry = pobierzParametry(dataPoczatku, dataKonca);
        parametry.put("idOsoby", idOsoby);
        parametry.put("idWniosku", idWniosku);
        return sqlSession.selectList("generatorZbioruCentralnego.orzeczenieONiepelnosprawnosci", parametry);
    }

    /**
     * The id is passed as the bare parameter, not in a map; selectOne returns null when no row
     * matches and throws if the statement yields more than one row.
     */
    public Map<String, Object> najnowszyWywiadDluznika(@NonNull Integer idDluznika) {
        return sqlSession.selectOne("generatorZbioruCentralnego.najnowszyWywiadDluznika", idDluznika);
    }

    public List<Map<String, Object>> dzialaniaWobecDluznikaZkorespondencji(@NonNull Integer idDluznika, @NonNull Date dataPoczatku, @NonNull Date dataKonca) {
        return sqlSession.selectList("generatorZbioruCentralnego.dzialaniaWobecDluznikaZkorespondencji", pobierzParametry(idDluznika, dataPoczatku, dataKonca));
    }

    public List<Map<String, Object>> dzialaniaWobecDluznikaZWnioskuWsDluznika(@NonNull Integer idDluznika, @NonNull Date dataPoczatku, @NonNull Date dataKonca) {
        return sqlSession.selectList("generatorZbioruCentralnego.dzialaniaWobecDluznikaZWnioskuWsDluznika", pobierzParametry(idDluznika, dataPoczatku, dataKonca));
    }

    public List<Map<String, Object>> dzialaniaWobecDluznikaZBIG(Integer idDluznika, Date dataPoczatku, Date dataKonca) {
        return sqlSession.selectList("generatorZbioruCentralnego.dzialaniaWobecDluznikaZBIG", pobierzParametry(idDluznika, dataPoczatku, dataKonca));
    }

    public List<Map<String, Object>> zaswiadczeniaOBezskutecznosci(@NonNull Date dataPoczatku, @NonNull Date dataKonca) {
        return sqlSession.selectList("generatorZbioruCentralnego.zaswiadczeniaOBezskutecznosci", pobierzParametry(dataPoczatku, dataKonca));
    }

    public List<Map<String, Object>> zwrotyDluznikow(@NonNull Date dataPoczatku, @NonNull Date dataKonca) {
        return sqlSession.selectList("generatorZbioruCentralnego.zwrotyDluznikow", pobierzParametry(dataPoczatku, dataKonca));
    }

    public List<Map<String, Object>> decyzje(@NonNull Date dataPoczatku, @NonNull Date dataKonca) {
        return sqlSession.selectList("generatorZbioruCentralnego.decyzje", pobierzParametry(dataPoczatku, dataKonca));
    }

    public List<Map<String, Object>> swiadczeniaWyplacone(@NonNull Date dataPoczatku, @NonNull Date dataKonca) {
        return sqlSession.selectList("generatorZbioruCentralnego.swiadczeniaWyplacone", pobierzParametry(dataPoczatku, dataKonca));
    }

    /**
     * A new map is built on every call, so the callers' extra puts never leak into other queries.
     */
    private Map<String, Object> pobierzParametry(@NonNull Date dataPoczatku, @NonNull Date dataKonca) {
        Map<String, Object> parametry = new HashMap<>();
        parametry.put("dataPoczatku", DateUtils.format(dataPoczatku));
        parametry.put("dataKonca", DateUtils.format(dataKonca));
        return parametry;
    }

    /**
     * Reuses the date-only overload and adds idDluznika, so debtor queries get the same three keys
     * each time.
     */
    private Map<String, Object> pobierzParametry(@NonNull Integer idDluznika, @NonNull Date dataPoczatku, @NonNull Date dataKonca) {
        Map<String, Object> parametry = pobierzParametry(dataPoczatku, dataKonca);
        parametry.put("idDluznika", idDluznika);
        return parametry;
    }
}
