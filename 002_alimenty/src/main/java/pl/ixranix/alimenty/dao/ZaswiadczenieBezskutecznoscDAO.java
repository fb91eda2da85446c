/*
 * A thin data-access layer over a MyBatis SqlSession. Each method passes its arguments, alone or
 * packed into a parameter map, to one mapped statement in the zasBezskutecznosc namespace, and
 * returns the result with at most a cast. The only state is the injected session, and no method
 * here commits or closes it. Several lookups put a key only for a filter that was supplied, so the
 * statement can test whether it is present. znajdzDlugPoIdDluznika also fills in its row, so the
 * caller always gets an object with zeros for any missing amounts.
 */
package pl.ixranix.alimenty.dao;

import com.google.common.collect.ImmutableMap;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.enterprise.context.ApplicationScoped;
import javax.inject.Inject;

import lombok.NonNull;

import org.apache.ibatis.session.SqlSession;

import pl.ixranix.alimenty.model.ZaswiadczenieBezskutecznosc;
import pl.ixranix.alimenty.model.enums.OkresSwiadczeniowy;
import pl.ixranix.alimenty.utils.DateUtils;

@ApplicationScoped
public class ZaswiadczenieBezskutecznoscDAO {

	/**
	 * The injected session that every method uses; it stays null when the bean is built through
	 * the no-argument constructor.
	 */
	private SqlSession sqlSession;
	
	@Inject
	public ZaswiadczenieBezskutecznoscDAO(SqlSession sqlSession) {
		this.sqlSession = sqlSession;
	}
	
	/**
	 * Returns whatever id the object holds after the insert; it is a generated key only if the
	 * mapped statement writes one back into the parameter object.
	 */
	public Integer wstaw(ZaswiadczenieBezskutecznosc zasOBezskutecznosci) {
		sqlSession.insert("zasBezskutecznosc.wstaw", zasOBezskutecznosci);
		return zasOBezskutecznosci.getId();
	}
	
	public void aktualizuj(ZaswiadczenieBezskutecznosc zasOBezskutecznosci) {
		sqlSession.update("zasBezskutecznosc.aktualizuj", zasOBezskutecznosci);
	}
	
	/**
	 * MyBatis selectOne gives null when no row matches and throws TooManyResultsException when the
	 * statement returns more than one row.
	 */
	public ZaswiadczenieBezskutecznosc znajdzPoId(Integer idZaswiadczenia) {
		return (ZaswiadczenieBezskutecznosc) sqlSession.selectOne("zasBezskutecznosc.znajdzPoId", idZaswiadczenia);
	}
	
	public List<ZaswiadczenieBezskutecznosc> znajdzPoKomornikId(Integer idKomornika) {
		return sqlSession.selectList("zasBezskutecznosc.znajdzPoKomornikId", idKomornika);
	}
	
	/**
	 * Only the first element of the period varargs is used, and only when it is present and
	 * non-null; any further periods are ignored.
	 */
	public ZaswiadczenieBezskutecznosc znajdzDlugPoIdDluznika(Integer idDluznika, Date dataOd, Date dataDo, 
	List<Integer> idWierzycieli, OkresSwiadczeniowy... okresSwiadczeniowy) {
		// The date and period keys are put only when supplied, so an absent key, not a null value,
		// tells the statement to skip that filter.
		Map<String, Object> params = new HashMap<>();
		params.put("idDluznika", idDluznika);
		params.put("idWierzycieli", idWierzycieli);
		if (dataOd != null) {
			params.put("dataOd", DateUtils.format(dataOd));
		}
		if (dataDo != null) {
			params.put("dataDo", DateUtils.format(dataDo));
		}
		if (okresSwiadczeniowy != null && okresSwiadczeniowy.length > 0 && okresSwiadczeniowy[0] != null) {
			params.put("okresSwiadczeniowy", okresSwiadczeniowy[0].pobierzOkresSwiadczeniowyDoWniosku());
		}		
		ZaswiadczenieBezskutecznosc zasw = (ZaswiadczenieBezskutecznosc) sqlSession.selectOne(
				"zasBezskutecznosc.znajdzDlugPoIdDluznika", params);
		// Never returns null: with no matching row a new empty object is returned, and the steps
		// below set all its amounts to 0.0.
		if (zasw == null) {
			zasw = new ZaswiadczenieBezskutecznosc();
		}
		if (zasw.getKwotaFundusz() == null) {
			zasw.setKwotaFundusz(0.0);
		}
		if (zasw.getKwotaZaliczek() == null) {
			zasw.setKwotaZaliczek(0.0);
		}
		if (zasw.getKwotaNaleznosciWierzyciela() == null) {
			zasw.setKwotaNaleznosciWierzyciela(0.0);
		}
		if (zasw.getKwotaPrzed2004() == null) {
			zasw.setKwotaPrzed2004(0.0);
		}
		if (zasw.getWyegzekwowane1Mies() == null) {
			zasw.setWyegzekwowane1Mies(0.0);
		}
		if (zasw.getWyegzekwowane2Mies() == null) {
			zasw.setWyegzekwowane2Mies(0.0);
		}
		// The total is recomputed here instead of being read from the row; for example, 120.5 with
		// a missing second month gives 120.5 + 0.0 = 120.5.
		zasw.setWyegzekwowaneLacznie(zasw.getWyegzekwowane1Mies() + zasw.getWyegzekwowane2Mies());
		return zasw;
	}
	
	@SuppressWarnings("unchecked")
	public List<ZaswiadczenieBezskutecznosc> znajdzAktualnePoIdDluznika(Integer idDluznika) {
		return sqlSession.selectList("zasBezskutecznosc.znajdzAktualnePoDluznikId", idDluznika);
	}
	
	@SuppressWarnings("unchecked")
	public List<ZaswiadczenieBezskutecznosc> znajdzAktualnePoIdDluznikaIOkresie(Integer idDluznika, OkresSwiadczeniowy o) {
		Map<String, Object> params = new HashMap<>();
		params.put("idDluznika", idDluznika);
		// Without a period both date keys are absent; with one, both bounds are formatted as
		// year-month-day text through the explicit pattern.
		if (o != null) {
			params.put("dataOd", DateUtils.format(o.getDataOd(), "yyyy-MM-dd"));
			params.put("dataDo", DateUtils.format(o.getDataDo(), "yyyy-MM-dd"));
		}
		return sqlSession.selectList("zasBezskutecznosc.znajdzAktualnePoDluznikIdIOkresie", params);
	}
	
	/**
	 * Returns the number of rows the delete affected, which is 0 when no record has that id.
	 */
	public Integer usun(Integer id) {
		return sqlSession.delete("zasBezskutecznosc.usun", id);
	}
	
	public String pobierzOstatnieKmpDlaWierzycielaIDluznika(@NonNull Integer idWierzyciela, @NonNull Integer idDluznika, @NonNull Date dataOdniesienia) {
		Map<String, Object> params = new HashMap<>();
		params.put("idWierzyciela", idWierzyciela);
		params.put("idDluznika", idDluznika);
		params.put("dataWniosku", DateUtils.format(dataOdniesienia));
		return (String) sqlSession.selectOne("zasBezskutecznosc.kmpWierzycielDluznik", params);
	}

	/**
	 * Takes the same parameters as the previous method, but returns the single row as a map from
	 * column name to value instead of one string.
	 */
	@SuppressWarnings("unchecked")
	public Map<String, Object> pobierzOstatnieKmpKomornikaDlaWierzycielaIDluznika(@NonNull Integer idWierzyciela,
			@NonNull Integer idDluznika, @NonNull Date dataOdniesienia) {
		Map<String, Object> params = new HashMap<>();
		params.put("idWierzyciela", idWierzyciela);
		params.put("idDluznika", idDluznika);
		params.put("dataWniosku", DateUtils.format(dataOdniesienia));
		return (Map<String, Object>) sqlSession.selectOne("zasBezskutecznosc.kmpKomornikWierzycielDluznik", params);
	}	
	
	@SuppressWarnings("unchecked")
	public List<ZaswiadczenieBezskutecznosc> znajdzDlaWniosku(Integer idWniosku) {
		return sqlSession.selectList("zasBezskutecznosc.znajdzDlaWniosku", idWniosku);
	}
	
	public void usunDlaWniosku(Integer idWniosku) {
		sqlSession.delete("zasBezskutecznosc.usunDlaWniosku", idWniosku);
	}

	/**
	 * Guava's ImmutableMap.of rejects null values, so a null id throws NullPointerException
	 * instead of reaching the query.
	 */
	public String znajdzKmpDlaWnioskuIDluznika(Integer idWniosku, Integer idDluznika) {
		return (String) sqlSession.selectOne("zasBezskutecznosc.znajdzKmpDlaWnioskuIDluznika", 
				ImmutableMap.of("idWniosku", idWniosku, "idDluznika", idDluznika));
	}

	public ZaswiadczenieBezskutecznosc znajdzDlaDluznikaIWniosku(Integer idDluznika, Integer idWniosku) {
		return (ZaswiadczenieBezskutecznosc) sqlSession.selectOne(
				"zasBezskutecznosc.znajdzDlaDluznikaIWniosku", 
				ImmutableMap.of("idDluznika", idDluznika, "idWniosku", idWniosku));
	}

	/**
	 * CDI needs a non-private no-argument constructor to proxy an application-scoped bean; an
	 * instance made this way has no session.
	 */
	public ZaswiadczenieBezskutecznoscDAO() {}

	/**
	 * Aktualne zaświadczenia o bezskuteczności egzekucji dłużnika (klucz: id zaświadczenia).
	 */
	public Map<Integer, ZaswiadczenieBezskutecznosc> znajdzAktualnePoIdDluznikaMap(Integer idDluznika) {
		// Uses the same statement as znajdzAktualnePoIdDluznika, but keys each result by its id
		// property.
		return sqlSession.selectMap("zasBezskutecznosc.znajdzAktualnePoDluznikId", idDluznika, "id");
	}
}
