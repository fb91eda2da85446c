/*
 * Stores and reads person–institution links through "osobaInstytucja" statements on an injected
 * MyBatis session, mostly as plain pass-through calls. znajdzTypInstytucjiDlaDluznika runs the
 * same znajdzDlaDluznika statement as znajdzDlaDluznika and reduces the raw row to an
 * InstytucjaDluznika category. The two methods hand the date to that statement differently: one
 * passes the Date object, the other passes format(data).
 */
package pl.ixranix.alimenty.dao;

import static pl.ixranix.alimenty.utils.DateUtils.format;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import javax.enterprise.context.ApplicationScoped;
import javax.inject.Inject;

import lombok.NoArgsConstructor;

import org.apache.ibatis.session.SqlSession;

import pl.ixranix.alimenty.model.OsobaInstytucja;
import pl.ixranix.alimenty.model.enums.InstytucjaDluznika;
import pl.ixranix.alimenty.model.enums.InstytucjaNieustalona;
import pl.ixranix.alimenty.model.enums.TypInstytucji;

/**
 * Lombok's no-arg constructor lets CDI proxy the bean; sqlSession is set only by the injecting
 * constructor.
 */
@NoArgsConstructor(force = true)
@ApplicationScoped
public class OsobaInstytucjaDAO {

    private SqlSession sqlSession;

    @Inject
    public OsobaInstytucjaDAO(SqlSession sqlSession) {
        this.sqlSession = sqlSession;
    }

    public Integer wstaw(OsobaInstytucja osobaInstytucja) {
        sqlSession.insert("osobaInstytucja.wstaw", osobaInstytucja);
        // Returns the id the entity holds once the insert has run.
        return osobaInstytucja.getId();
    }

    public Integer aktualizuj(OsobaInstytucja osobaInstytucja) {
        return sqlSession.update("osobaInstytucja.aktualizuj", osobaInstytucja);
    }

    public Integer zerujDate(Integer idOsoby) {
        return sqlSession.update("osobaInstytucja.zerujDate", idOsoby);
    }

    public List<OsobaInstytucja> znajdzPoIdOsoby(Integer idOsoby) {
        return sqlSession.selectList("osobaInstytucja.znajdzPoIdOsoby", idOsoby);
    }

    public OsobaInstytucja znajdzPoIdOsobyIDacie(Integer idOsoby, Date dataKorespondencji) {

        Map<String, Object> mapa = new HashMap<>();
        mapa.put("idOsoby", idOsoby);
        mapa.put("dataKorespondencji", dataKorespondencji);

        return sqlSession.selectOne("osobaInstytucja.znajdzPoIdOsobyIDacie", mapa);
    }

    public InstytucjaDluznika znajdzTypInstytucjiDlaDluznika(Integer idDluznika, Date data) {

        Map<String, Object> params = new HashMap<>();
        params.put("idDluznika", idDluznika);
        params.put("badanaData", data);
        // The row's "TYP_INSTYTUCJI" value must be an Integer and "NIEUSTALONA" a String, or the
        // casts below throw ClassCastException; null means no row.
        Map<String, Object> tmp = (Map<String, Object>) sqlSession.selectOne("osobaInstytucja.znajdzDlaDluznika", params);
        Integer typInstytucji = null;
        String nieustalona = null;

        if (tmp != null) {

            typInstytucji = (Integer) tmp.get("TYP_INSTYTUCJI");
            nieustalona = (String) tmp.get("NIEUSTALONA");
        }
        // The institution type is checked before the "nieustalona" marker, ORGDLUZNIKA before
        // ZAKLADKARNY. Example: a row whose type matches ZAKLADKARNY and whose marker matches
        // ADRES_NIEZNANY yields ZAKLAD_KARNY. No row or no match falls through to ORGAN_DOMYSLNY.
        if (typInstytucji != null && TypInstytucji.ORGDLUZNIKA.getValue().equals(typInstytucji)) {
            return InstytucjaDluznika.INNY_ORGAN_DLUZNIKA;
        } else if (typInstytucji != null && TypInstytucji.ZAKLADKARNY.getValue().equals(typInstytucji)) {
            return InstytucjaDluznika.ZAKLAD_KARNY;
        } else if (Objects.equals(nieustalona, InstytucjaNieustalona.ADRES_NIEZNANY.getValue())) {
            return InstytucjaDluznika.ADRES_NIEZNANY;
        } else if (Objects.equals(nieustalona, InstytucjaNieustalona.POBYT_ZAGRANICA.getValue())) {
            return InstytucjaDluznika.POBYT_ZA_GRANICA;
        }
        return InstytucjaDluznika.ORGAN_DOMYSLNY;
    }

    public Map<String, Object> znajdzDlaDluznika(Integer idDluznika, Date data) {

        Map<String, Object> params = new HashMap<>();
        params.put("idDluznika", idDluznika);
        // The date goes through DateUtils.format here, whereas znajdzTypInstytucjiDlaDluznika
        // passes the Date object for the same statement.
        params.put("badanaData", format(data));
        return (Map<String, Object>) sqlSession.selectOne("osobaInstytucja.znajdzDlaDluznika", params);
    }
  
    public Integer usun(Integer idOsoby) {
        return sqlSession.delete("osobaInstytucja.usun", idOsoby);
    }
    
    public Integer usunZakresDat(Integer idOsoby) {
        return sqlSession.delete("osobaInstytucja.usunZakresDat", idOsoby);
    }
}
