/*
 * Stores and reads an application's income ranges as WniosekDochod rows. zapiszDochody replaces
 * every stored range for an application with the ranges of a Guava RangeMap, one row per range, so
 * the previously saved set never mixes with the new one.
 */
package pl.ixranix.alimenty.dao;

import java.sql.Date;
import java.time.LocalDate;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.google.common.collect.Range;
import com.google.common.collect.RangeMap;

import javax.enterprise.context.ApplicationScoped;
import javax.inject.Inject;

import lombok.NoArgsConstructor;

import org.apache.ibatis.session.SqlSession;

import pl.ixranix.alimenty.model.Wniosek;
import pl.ixranix.alimenty.model.WniosekDochod;
import pl.ixranix.alimenty.service.Dochody;

@NoArgsConstructor(force = true)
@ApplicationScoped
public class WniosekDochodDAO {

    private SqlSession sqlSession;

    @Inject
    public WniosekDochodDAO(SqlSession sqlSession) {
        this.sqlSession = sqlSession;
    }

    public List<WniosekDochod> znajdzPoIdWniosku(Integer idWniosku) {
        return sqlSession.selectList("wniosekDochod.znajdzPoIdWniosku", idWniosku);
    }

    public WniosekDochod znajdzDochodNaDzienDlaWniosku(Integer idWniosku, LocalDate naDzien) {
        Map<String, Object> params = new HashMap<>();
        params.put("idWniosku", idWniosku);
        // naDzien must not be null, because java.sql.Date.valueOf throws NullPointerException for
        // a null LocalDate.
        params.put("naDzien", Date.valueOf(naDzien));
        return sqlSession.selectOne("wniosekDochod.znajdzDochodNaDzienDlaWniosku", params);
    }

    public void usunWgWniosku(Integer idWniosku) {
        sqlSession.delete("wniosekDochod.usunWgWniosku", idWniosku);
    }

    /** Zastepuje przedzialy dochodu wniosku przedzialami wyliczonymi (dataDo pusta dla przedzialu otwartego). */
    public void zapiszDochody(RangeMap<LocalDate, Dochody> dochody, Wniosek wniosek) {
        // Deleting first makes the save a full replacement; an empty RangeMap leaves the
        // application with no income rows.
        usunWgWniosku(wniosek.getId());
        for (Map.Entry<Range<LocalDate>, Dochody> przedzial : dochody.asMapOfRanges().entrySet()) {
            Range<LocalDate> zakres = przedzial.getKey();
            Dochody d = przedzial.getValue();
            WniosekDochod wniosekDochod = new WniosekDochod();
            wniosekDochod.setIdWniosku(wniosek.getId());
            // Only endpoint values are stored; whether a bound is open or closed is not recorded.
            // A range with no lower bound gets a null dataOd.
            wniosekDochod.setDataOd(zakres.hasLowerBound() ? zakres.lowerEndpoint() : null);
            // The last range is open-ended; it lasts to the end of the application's benefit period.
            wniosekDochod.setDataDo(zakres.hasUpperBound() ? zakres.upperEndpoint()
                    : pl.ixranix.alimenty.utils.DateUtils.asLocalDate(wniosek.getOkresSwiadczeniowy().getDataDo()));
            // Family size, the number of entitled persons and the per-person income are copied as
            // computed for that range.
            wniosekDochod.setIleOsob(d.getLiczbaOsobWRodzinie());
            wniosekDochod.setIleUprawnionych(d.getLiczbaUprawnionych());
            wniosekDochod.setDochod(d.getDochodNaOsobe());
            sqlSession.insert("wniosekDochod.wstaw", wniosekDochod);
        }
    }
}
