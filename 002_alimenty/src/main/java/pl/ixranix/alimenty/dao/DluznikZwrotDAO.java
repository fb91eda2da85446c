/*
 * Reads and writes debtor repayment records (DluznikZwrot) through one MyBatis SqlSession. Each
 * method delegates to a named statement in the dluznikZwrot namespace. Query methods collect their
 * filters into a HashMap under the key names the statements expect, and most turn java.util.Date
 * values into the form produced by DateUtils.format. Several of them leave a date key out entirely
 * when that date is null. Write methods pass the entity itself, and most of them first default its
 * wylaczony flag to 0 on the caller's object. The methods do not depend on each other; the only
 * state they share is the injected session.
 */
package pl.ixranix.alimenty.dao;

import com.google.common.base.Preconditions;

import java.time.LocalDate;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.enterprise.context.ApplicationScoped;
import javax.inject.Inject;

import lombok.NonNull;

import org.apache.ibatis.session.SqlSession;

import pl.ixranix.alimenty.model.DluznikZwrot;
import pl.ixranix.alimenty.model.enums.OkresSwiadczeniowy;
import pl.ixranix.alimenty.model.enums.TypZwrotuDluznika;
import pl.ixranix.alimenty.utils.DateUtils;

/**
 * DAO do obsługi zwrotów dłużnika
 */
@ApplicationScoped
public class DluznikZwrotDAO {
    
    /**
     * Shared by every method and set only by the injecting constructor; the no-argument
     * constructor leaves it null.
     */
    private SqlSession sqlSession;
    
    /**
     * CDI supplies the container's SqlSession here; because the bean is application-scoped, this
     * one session reference serves all callers.
     */
    @Inject
    public DluznikZwrotDAO(SqlSession sqlSession) {
        this.sqlSession = sqlSession;
    }
    
    /**
     * Both dates are optional: a null date adds no key at all, so the statement sees the key as
     * absent rather than null, while typyZwrotow and okresSwiadczeniowy are put in even when null.
     */
    public List<DluznikZwrot> listaZwrotowDluznika(Integer idDluznika, Integer idWierzyciela, Date dataOd, Date dataDo, TypZwrotuDluznika[] typyZwrotow, OkresSwiadczeniowy okresSwiadczeniowy) {
        Map<String, Object> parametry = new HashMap<>();
        parametry.put("idDluznika", idDluznika);
        parametry.put("idWierzyciela", idWierzyciela);
        parametry.put("typy", typyZwrotow);
        if (dataOd != null) parametry.put("dataOd", DateUtils.format(dataOd));
        if (dataDo != null) parametry.put("dataDo", DateUtils.format(dataDo));
        parametry.put("okresSwiadczeniowy", okresSwiadczeniowy);
        return sqlSession.selectList("dluznikZwrot.znajdzZwrotyDluznika", parametry);
    }

    /**
     * Generuje listę zwrotów dłużnika.
     * @param idDluznika ID dłużnika
     * @param idWierzyciela ID wierzyciela
     * @param dataDo data do której brać zwroty
     * @param okresSwiadczeniowy okres świadczeniowy
     * @return wynik zapytania listę obiektów <code>DluznikZwrot</code>
     */
    public List<DluznikZwrot> pobierzListeZwrotow(Integer idDluznika, Integer idWierzyciela, Date dataDo, OkresSwiadczeniowy okresSwiadczeniowy) {
        Map<String, Object> parametry = new HashMap<>();
        parametry.put("idDluznika", idDluznika);
        parametry.put("idWierzyciela", idWierzyciela);
        // Only the end date is optional here; when dataDo is null, the statement gets no dataDo
        // key.
        if (dataDo != null) parametry.put("dataDo", DateUtils.format(dataDo));
        parametry.put("okresSwiadczeniowy", okresSwiadczeniowy);
        return sqlSession.selectList("dluznikZwrot.pobierzListeZwrotow", parametry);
    }
    
    /**
     * lstIDRat is handed over as a plain Object array, and the result holds the Integer values the
     * statement selects, not entities.
     */
    public List<Integer> listaRatDluznikaNieZListy(Integer idDecyzji, Object[] lstIDRat) {
        Map<String, Object> parametry = new HashMap<>();
        parametry.put("idDecyzji", idDecyzji);
        parametry.put("lstIDRat", lstIDRat);
        return sqlSession.selectList("dluznikZwrot.znajdzRatyDluznikaNieZListy", parametry);
    }
    
    /**
     * Both dates are always formatted and put in the map, and dataDoWlacznie travels as a plain
     * boolean for the statement to read.
     */
    public List<DluznikZwrot> pobierzZwrotyDluznika(Integer idDluznika, Integer idWierzyciela, Date dataOd, Date dataDo, List<Integer> idZwrotowDoPominiecia, boolean dataDoWlacznie, OkresSwiadczeniowy okresSwiadczeniowy, TypZwrotuDluznika... typy) {
        Map<String, Object> parametry = new HashMap<>();
        parametry.put("idDluznika", idDluznika);
        parametry.put("idWierzyciela", idWierzyciela);
        parametry.put("dataOd", DateUtils.format(dataOd));
        parametry.put("dataDo", DateUtils.format(dataDo));
        parametry.put("listaId", idZwrotowDoPominiecia);
        // When the caller passes no trailing types, the varargs parameter is an empty array rather
        // than null; only an explicit null puts null under typy.
        parametry.put("typy", typy);
        parametry.put("okresSwiadczeniowy", okresSwiadczeniowy);
        parametry.put("dataDoWlacznie", dataDoWlacznie);
        return sqlSession.selectList("dluznikZwrot.znajdzNajblizszeWplatyOdDatyDoDaty", parametry);
    }
    
    /**
     * Zwraca listę zwrotów do rozliczenia w algorytmie długu dłużnika.
     * @param idDluznika ID dłużnika
     * @param idWierzyciela ID wierzyciela
     * @param okresSwiadczeniowy okres świadczeniowy
     * @return listę obiektów <code>DluznikZwrot</code>
     */
    public List<DluznikZwrot> pobierzZwrotyDoRozliczeniaWAlgorytmieDluguDluznika(Integer idDluznika, Integer idWierzyciela, OkresSwiadczeniowy okresSwiadczeniowy) {
        Map<String, Object> parametry = new HashMap<>();
        parametry.put("idDluznika", idDluznika);
        parametry.put("idWierzyciela", idWierzyciela);
        parametry.put("okresSwiadczeniowy", okresSwiadczeniowy);
        return sqlSession.selectList("dluznikZwrot.pobierzZwrotyDoRozliczeniaWAlgorytmieDluguDluznika", parametry);
    }

    /**
     * A missing wylaczony is set to 0 on the caller's object before the insert, so the statement
     * never receives null for that flag.
     */
    public Integer wstaw(DluznikZwrot zwrot) {
        if (zwrot.getWylaczony() == null) zwrot.setWylaczony(0);
        sqlSession.insert("dluznikZwrot.wstaw", zwrot);
        // The id is read back from the same object after the insert; it is non-null only if the
        // mapped statement writes the key into zwrot.
        return zwrot.getId();
    }

    /**
     * Returns the number of rows the delete removed, boxed into Integer; 0 means no row matched.
     */
    public Integer usun(Integer idZwrotu) {
        return sqlSession.delete("dluznikZwrot.kasuj", idZwrotu);
    }

    public Integer usunPoDecyzjaID(Integer idDecyzji) {
        // Removes every row the statement matches for the decision and returns how many there
        // were.
        return sqlSession.delete("dluznikZwrot.kasujPoDecyzjiID", idDecyzji);
    }

    /**
     * Applies the same wylaczony defaulting as wstaw; the update count from SqlSession is
     * discarded.
     */
    public void aktualizuj(DluznikZwrot zwrot) {
        if (zwrot.getWylaczony() == null) zwrot.setWylaczony(0);
        sqlSession.update("dluznikZwrot.aktualizuj", zwrot);
    }

    public void aktualizujWProjekcieDec(DluznikZwrot zwrot) {
        if (zwrot.getWylaczony() == null) zwrot.setWylaczony(0);
        // Differs from aktualizuj only in the statement id; the wylaczony defaulting is the same.
        sqlSession.update("dluznikZwrot.aktualizujDecWsDluzProjekt", zwrot);
    }

    /**
     * This is the only update that does not default wylaczony, so a null flag reaches the
     * statement unchanged.
     */
    public void aktualizujWplateRaty(DluznikZwrot zwrot) {
        sqlSession.update("dluznikZwrot.aktualizujWplateRaty", zwrot);
    }

    public void aktualizujNieWProjekcieDec(DluznikZwrot zwrot) {
        if (zwrot.getWylaczony() == null) zwrot.setWylaczony(0);
        // Counterpart of aktualizujWProjekcieDec that runs a different statement with the same
        // wylaczony defaulting.
        sqlSession.update("dluznikZwrot.aktualizujDecWsDluzNieProjekt", zwrot);
    }

    public DluznikZwrot znajdzPoId(Integer idZwrotu) {
        // selectOne returns null when no row matches and throws TooManyResultsException when more
        // than one row does.
        return (DluznikZwrot) sqlSession.selectOne("dluznikZwrot.znajdzPoId", idZwrotu);
    }

    public List<DluznikZwrot> zwrotyDluznika(Integer idDluznika) {
        return sqlSession.selectList("dluznikZwrot.zwrotyDluznika", idDluznika);
    }

    public DluznikZwrot znajdzPoIdZaswOBezsk(Integer idZasOBezsk) {
        return (DluznikZwrot) sqlSession.selectOne("dluznikZwrot.znajdzPoIdZaswOBezsk", idZasOBezsk);
    }

    public List<DluznikZwrot> listaZwrotowWgDecyzji(Integer idDecyzji) {
        return sqlSession.selectList("dluznikZwrot.listaZwrotowWgDecyzji", idDecyzji);
    }

    public Map<Integer, DluznikZwrot> mapaZwrotowWgDecyzji(Integer idDecyzji) {
        // Runs the same statement as listaZwrotowWgDecyzji but keys each result by its
        // idZaswOBezsk property; rows that share a key collapse into one entry, with the later row
        // replacing the earlier one.
        return sqlSession.selectMap("dluznikZwrot.listaZwrotowWgDecyzji", idDecyzji, "idZaswOBezsk");
    }
    
    public List<DluznikZwrot> listaZwrotowZInnejGminy(Integer idDluznika) {
        return sqlSession.selectList("dluznikZwrot.znajdzZwrotyZInnejGminy", idDluznika);
    }
    
    /**
     * Zwraca zsumowane wpłaty dłużnika
     * @param idDluznika ID dłużnika
     * @param stanNaDzien dzień, na który liczona jest suma
     * @return zsumowane wpłaty dłużnika
     */
    public Map<String, Object> zsumowaneZwrotyDluznika(Integer idDluznika, Date stanNaDzien) {
        Map<String, Object> params = new HashMap<>();
        params.put("idDluznika", idDluznika);
        // Unlike the optional dates elsewhere, stanNaDzien is always formatted and sent.
        params.put("stanNaDzien", DateUtils.format(stanNaDzien));
        // The single result row comes back as a map from column name to value; when no row
        // matches, the result is null.
        return sqlSession.selectOne("dluznikZwrot.zsumowaneWplaty", params);
    }
    
    /**
     * Pobiera zwrot z danym ID powiązanym
     * @param idPowiazanegoZwrotu ID powiązanego zwrotu
     * @return obiekt <code>DluznikZwrot</code>
     */
    public DluznikZwrot znajdzPoIdPowiazanegoZwrotu(Integer idPowiazanegoZwrotu) {
        return sqlSession.selectOne("dluznikZwrot.znajdzPoIdPowiazanegoZwrotu", idPowiazanegoZwrotu);
    }
    
    /**
     * dataOd is optional and left out when null, while dataDo is always formatted; the result is a
     * plain list of Double values, not entities.
     */
    public List<Double> znajdzZwrotyDoTytuluUpomnienia(Integer idWierzyciela, Integer idDluznika, Date dataOd, Date dataDo, OkresSwiadczeniowy okresSwiadczeniowy) {
        Map<String,Object> params = new HashMap<>();
        params.put("idWierzyciela", idWierzyciela);
        params.put("idDluznika", idDluznika);
        if (dataOd != null) {
            params.put("dataOd", DateUtils.format(dataOd));
        }
        params.put("dataDo", DateUtils.format(dataDo));
        params.put("okresSwiadczeniowy", okresSwiadczeniowy);
        return sqlSession.selectList("dluznikZwrot.znajdzZwrotyDoTytuluUpomnienia", params);
    }
    
    /**
     * Uses the same parameter map as znajdzZwrotyDoTytuluUpomnienia, but selectOne yields a single
     * Date, or null when nothing matches.
     */
    public Date znajdzDateOstatniegoZwrotuDoTytuluUpomnienia(Integer idWierzyciela, Integer idDluznika, Date dataOd, Date dataDo, OkresSwiadczeniowy okresSwiadczeniowy) {
        Map<String,Object> params = new HashMap<>();
        params.put("idWierzyciela", idWierzyciela);
        params.put("idDluznika", idDluznika);
        if (dataOd != null) {
            params.put("dataOd", DateUtils.format(dataOd));
        }
        params.put("dataDo", DateUtils.format(dataDo));
        params.put("okresSwiadczeniowy", okresSwiadczeniowy);
        return sqlSession.selectOne("dluznikZwrot.znajdzDateOstatniegoZwrotuDoTytuluUpomnienia", params);
    }

    /**
     * Uses the same filters again, but each result row is returned as a column-to-value map
     * instead of a mapped object.
     */
    public List<Map<String,Object>> znajdzZwrotyDoDluguBezPodzialu(Integer idWierzyciela, Integer idDluznika, Date dataOd, Date dataDo, OkresSwiadczeniowy okresSwiadczeniowy) {
        Map<String,Object> params = new HashMap<>();
        params.put("idWierzyciela", idWierzyciela);
        params.put("idDluznika", idDluznika);
        if (dataOd != null) {
            params.put("dataOd", DateUtils.format(dataOd));
        }
        params.put("dataDo", DateUtils.format(dataDo));
        params.put("okresSwiadczeniowy", okresSwiadczeniowy);
        return sqlSession.selectList("dluznikZwrot.znajdzZwrotyDoDluguBezPodzialu", params);
    }

    /**
     * Filters by a list of creditors and a single return type; both dates are optional and skipped
     * when null, while idWierzycieli, okres and typ are put in even when null.
     */
    public List<DluznikZwrot> znajdzZwrotyDluznika(List<Integer> idWierzycieli, Integer idDluznika, OkresSwiadczeniowy okres, TypZwrotuDluznika typ, Date dataOd, Date dataDo) {
        Map<String,Object> params = new HashMap<>();
        params.put("idWierzycieli", idWierzycieli);
        params.put("idDluznika", idDluznika);
        params.put("okresSwiadczeniowy", okres);
        params.put("typ", typ);
        if (dataOd != null) {
            params.put("dataOd", DateUtils.format(dataOd));
        }
        if (dataDo != null) {
            params.put("dataDo", DateUtils.format(dataDo));
        }
        return sqlSession.selectList("dluznikZwrot.znajdzZwrotyDluznikaDoDecyzjiWsZwrotu", params);
    }

    /** Pobiera listę zwrotów z obciążeń 60 i 40 procent. */
    public List<DluznikZwrot> znajdzZwroty4060() {
        // Takes no parameter, so only the statement's own conditions decide which rows are
        // returned.
        return sqlSession.selectList("dluznikZwrot.znajdzZwroty4060");
    }

    /** Pobiera listę zwrotów powiązanych z podanym zwrotem. */
    public List<DluznikZwrot> znajdzZwrotyPowiazane(@NonNull DluznikZwrot zwrot) {
        // Lombok's @NonNull makes a null zwrot throw NullPointerException before the query runs;
        // the whole object is the parameter, so the statement can read any of its properties.
        return sqlSession.selectList("dluznikZwrot.znajdzZwrotyPowiazane", zwrot);
    }

    /** Kasuje pozycje zwrotow o podanej wartosci IDPowiazanegoZwrotu. */
    public int skasujZwrotyZIdPowiazanego(Integer idPowiazanegoZwrotu) {
        return sqlSession.delete("dluznikZwrot.skasujZwrotyZIdPowiazanego", idPowiazanegoZwrotu);
    }

    /** Aktualizuje pozycje zwrotow o podanej wartosci IDPowiazanegoZwrotu. */
    public int aktualizujPowiazaneZwroty(DluznikZwrot zwrot) {
        // A missing idPowiazanegoZwrotu throws NullPointerException before anything else runs, so
        // on that failure the caller's wylaczony is left untouched.
        Preconditions.checkNotNull(zwrot.getIdPowiazanegoZwrotu());
        if (zwrot.getWylaczony() == null) {
            zwrot.setWylaczony(0);
        }
        // Returns the number of rows updated.
        return sqlSession.update("dluznikZwrot.aktualizujPowiazaneZwroty", zwrot);
    }

    /** Pobiera zwroty dłużnika dla wierzyciela w okresie świadczeniowym na dany dzień. */
    public List<DluznikZwrot> znajdzZwrotyDluznikaNaOkresSwiadczeniowyDlaWierzycielaWDniu(int idDluznika, int idWierzyciela, LocalDate naDzien, OkresSwiadczeniowy okresSwiadczeniowy) {
        // The ids are primitive ints, so a null Integer argument fails with NullPointerException
        // at the call site; naDzien goes in as a LocalDate and does not pass through
        // DateUtils.format like the other dates.
        Map<String,Object> params = new HashMap<>();
        params.put("idDluznika", idDluznika);
        params.put("idWierzyciela", idWierzyciela);
        params.put("naDzien", naDzien);
        params.put("okresSwiadczeniowy", okresSwiadczeniowy);
        return sqlSession.selectList("dluznikZwrot.znajdzZwrotyDluznikaNaOkresSwiadczeniowyDlaWierzycielaWDniu", params);
    }
    
    /**
     * Normal-scoped CDI beans need a non-private no-argument constructor for their client proxy;
     * an instance built directly with it has a null sqlSession.
     */
    public DluznikZwrotDAO() {}
    
}
