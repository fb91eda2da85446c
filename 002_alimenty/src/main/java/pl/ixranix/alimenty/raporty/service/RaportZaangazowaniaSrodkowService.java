/*
 * Builds funds reports by running named MyBatis queries once for each month of the requested range
 * and merging the returned rows in memory. The totals methods pass each month's rows to sumuj,
 * which adds KWOTA per KODSWIADCZENIA into one map. The breakdown methods delegate to
 * generujRaportZRozbiciem, which groups rows by id_wierzyciela and then by decision number while
 * keeping a grand total. Every query receives the per-month parameter map built by
 * parametryZapytania. The injected SqlSession is the only shared state, and each call builds its
 * own result maps.
 */
package pl.ixranix.alimenty.raporty.service;

import static pl.ixranix.common.collect.ExtraContiguousSets.closed;

import com.google.common.collect.ContiguousSet;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.time.YearMonth;
import java.time.temporal.TemporalAdjusters;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.enterprise.context.ApplicationScoped;
import javax.inject.Inject;

import lombok.SneakyThrows;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.ibatis.session.SqlSession;

import pl.ixranix.alimenty.model.Adres;
import pl.ixranix.alimenty.raporty.RaportZaangazowaniaSrodkowController.Parametry;
import pl.ixranix.alimenty.raporty.RaportZaangazowaniaSrodkowController.WynikRaportuZRozbiciem;

@ApplicationScoped
public class RaportZaangazowaniaSrodkowService {
	
	/**
	 * Statement ids passed to SqlSession.selectList; they must match the namespace and ids
	 * registered in the MyBatis mapper configuration.
	 */
	public static final String RAP_ZAANGAZOWANIE_SRODKOW_SRODKI_ZAPLANOWANE = "rapZaangazowanieSrodkow.srodkiZaplanowane";
	public static final String RAP_ZAANGAZOWANIE_SRODKOW_SRODKI_ZREALIZOWANE = "rapZaangazowanieSrodkow.srodkiZrealizowane";
	public static final String RAP_ZAANGAZOWANIE_SRODKOW_SRODKI_ZAPLANOWANE_ZROZBICIEM = "rapZaangazowanieSrodkow.srodkiZaplanowaneZRozbiciem";
	public static final String RAP_ZAANGAZOWANIE_SRODKOW_SRODKI_ZREALIZOWANE_ZROZBICIEM = "rapZaangazowanieSrodkow.srodkiZrealizowaneZRozbiciem";
	
	@Inject
	private SqlSession sqlSession;

	/**
	 * The month set includes both the start and the end month, so one query runs for each month
	 * and amounts for the same code in different months are added together.
	 */
	public Map<String, BigDecimal> generujSrodkiZaplanowane(Parametry parametry) {
		Map<String, BigDecimal> wynikKoncowy = new HashMap<>();
		ContiguousSet<YearMonth> miesiace = 
				closed(
						YearMonth.of(parametry.getRokOd(), parametry.getMiesiacOd()), 
						YearMonth.of(parametry.getRokDo(), parametry.getMiesiacDo())
				);
		for (YearMonth miesiac : miesiace) {
			Map<String, Object> parametryZapytania = parametryZapytania(parametry, miesiac);
			List<Map<String, Object>> wynikZapytania = sqlSession.selectList(RAP_ZAANGAZOWANIE_SRODKOW_SRODKI_ZAPLANOWANE, parametryZapytania);
			sumuj(wynikKoncowy, wynikZapytania);
		}
		return wynikKoncowy;
	}
	
	public Map<String, BigDecimal> generujSrodkiZrealizowane(Parametry parametry) {
		Map<String, BigDecimal> wynikKoncowy = new HashMap<>();
		ContiguousSet<YearMonth> miesiace = 
				closed(
						YearMonth.of(parametry.getRokOd(), parametry.getMiesiacOd()), 
						YearMonth.of(parametry.getRokDo(), parametry.getMiesiacDo())
				);
		for (YearMonth miesiac : miesiace) {
			Map<String, Object> parametryZapytania = parametryZapytania(parametry, miesiac);
			List<Map<String, Object>> wynikZapytania = sqlSession.selectList(RAP_ZAANGAZOWANIE_SRODKOW_SRODKI_ZREALIZOWANE, parametryZapytania);
			sumuj(wynikKoncowy, wynikZapytania);
		}
		return wynikKoncowy;
	}
	
	/**
	 * Both lists are concatenated before summing, so a code present in planned and realised rows
	 * gets one combined amount, not two entries.
	 */
	public Map<String, BigDecimal> generujSrodkiZaplanowanieIZrealizowane(Parametry parametry) {
		Map<String, BigDecimal> wynikKoncowy = new HashMap<>();
		ContiguousSet<YearMonth> miesiace = 
				closed(
						YearMonth.of(parametry.getRokOd(), parametry.getMiesiacOd()), 
						YearMonth.of(parametry.getRokDo(), parametry.getMiesiacDo())
				);
		for (YearMonth miesiac : miesiace) {
			Map<String, Object> parametryZapytania = parametryZapytania(parametry, miesiac);
			List<Map<String, Object>> wynikZapytania = new ArrayList<>();
			List<Map<String, Object>> srodkiZaplanowane = sqlSession.selectList(RAP_ZAANGAZOWANIE_SRODKOW_SRODKI_ZAPLANOWANE, parametryZapytania);
			List<Map<String, Object>> srodkiZrealizowane = sqlSession.selectList(RAP_ZAANGAZOWANIE_SRODKOW_SRODKI_ZREALIZOWANE, parametryZapytania);
			wynikZapytania.addAll(srodkiZaplanowane);
			wynikZapytania.addAll(srodkiZrealizowane);
			sumuj(wynikKoncowy, wynikZapytania);
		}
		return wynikKoncowy;
	}
	
	public WynikRaportuZRozbiciem generujSrodkiZaplanowaneZRozbiciem(Parametry parametry) {
		return generujRaportZRozbiciem(parametry, RAP_ZAANGAZOWANIE_SRODKOW_SRODKI_ZAPLANOWANE_ZROZBICIEM);
	}
	
	public WynikRaportuZRozbiciem generujSrodkiZrealizowaneZRozbiciem(Parametry parametry) {
		return generujRaportZRozbiciem(parametry, RAP_ZAANGAZOWANIE_SRODKOW_SRODKI_ZREALIZOWANE_ZROZBICIEM);
	}

	/**
	 * SneakyThrows lets the checked exceptions of BeanUtils.populate propagate without being
	 * declared.
	 */
	@SneakyThrows
	private WynikRaportuZRozbiciem generujRaportZRozbiciem(Parametry parametry, String zapytanie) {
		// Holds one entry per id_wierzyciela for the whole range, so a creditor returned in
		// several months ends up in a single entry.
		Map<Integer, Map<String, Object>> mapaZewnetrzna = new HashMap<>();
		Map<String, Object> mapaWynikowa = null;
		// poprzednieId and mapaWynikowa carry over between rows and months; when a row has the
		// same id as the row before it, the current entry is reused without looking it up.
		Integer poprzednieId = null;
		BigDecimal razem = BigDecimal.ZERO;
		ContiguousSet<YearMonth> miesiace = 
				closed(
						YearMonth.of(parametry.getRokOd(), parametry.getMiesiacOd()), 
						YearMonth.of(parametry.getRokDo(), parametry.getMiesiacDo())
				);
		for (YearMonth miesiac : miesiace) {
			Map<String, Object> parametryZapytania = parametryZapytania(parametry, miesiac);
			List<Map<String, Object>> wynikZapytania = sqlSession.selectList(zapytanie, parametryZapytania);
			for (Map<String, Object> tmp : wynikZapytania) {
				Integer idWierzyciela = (Integer) tmp.get("id_wierzyciela");
				if (poprzednieId == null || !poprzednieId.equals(idWierzyciela)) {
					if (mapaZewnetrzna.get(idWierzyciela) != null) {
						mapaWynikowa = mapaZewnetrzna.get(idWierzyciela);
					}
					else {
						mapaWynikowa = new HashMap<>();
						mapaWynikowa.put("imie", tmp.get("imie"));
						mapaWynikowa.put("nazwisko", tmp.get("nazwisko"));
						mapaWynikowa.put("pesel", tmp.get("pesel"));
						Adres adresDomyslny = new Adres();
						// populate copies every row column whose name matches a writable Adres
						// property, so the query's address columns must use those property names.
						BeanUtils.populate(adresDomyslny, tmp);
						mapaWynikowa.put("adres", adresDomyslny.getPostacDoDruku());
						mapaZewnetrzna.put(idWierzyciela, mapaWynikowa);
					}
				}
				poprzednieId = idWierzyciela;
				List<Map<String, Object>> listaDecyzji;
				// Decisions are matched by a linear scan comparing numerDecyzji with the row's
				// nr_decyzji; for example, rows A 100, A 50 and B 30 for one creditor give
				// decisions A 150 and B 30 and add 180 to razem.
				if (mapaWynikowa.get("decyzje") != null) {
					listaDecyzji = (List<Map<String, Object>>) mapaWynikowa.get("decyzje");
				}
				else {
					listaDecyzji = new ArrayList<>();
					mapaWynikowa.put("decyzje", listaDecyzji);
				}
				Map<String, Object> decyzja = null;
				for (Map<String, Object> tmpDec : listaDecyzji) {
					if (tmpDec.get("numerDecyzji").equals(tmp.get("nr_decyzji"))) {
						decyzja = tmpDec;
						break;
					}
				}
				if (decyzja != null) {
					// Only kwota accumulates for a matched decision; the dates and first-decision
					// fields keep the values from the first row seen.
					BigDecimal kwota = ((BigDecimal) decyzja.get("kwota")).add((BigDecimal) tmp.get("kwota"));
					razem = razem.add((BigDecimal)tmp.get("kwota"));
					decyzja.put("kwota", kwota);
				}
				else {
					decyzja = new HashMap<>();
					decyzja.put("numerDecyzji", tmp.get("nr_decyzji"));
					decyzja.put("kwota", tmp.get("kwota"));
					decyzja.put("data", tmp.get("data_podjecia"));
					decyzja.put("numerDecyzjiPrzynajacej", tmp.get("nr_decyzji_pierwsza"));
					decyzja.put("dataPrzyznajacej", tmp.get("data_podjecia_pierwsza"));
					razem = razem.add((BigDecimal)tmp.get("kwota"));
					listaDecyzji.add(decyzja);
				}
			}
		}
		// Entry order follows HashMap iteration, not query order.
		return new WynikRaportuZRozbiciem(new ArrayList<>(mapaZewnetrzna.values()), razem);
	}

	private Map<String, Object> parametryZapytania(Parametry parametry, YearMonth miesiac) {
		Map<String, Object> parametryZapytania = new HashMap<>();
		parametryZapytania.put("rok", miesiac.getYear());
		parametryZapytania.put("miesiac", miesiac.getMonthValue());
		// dataPoczatku and dataKonca cover the whole month; for example, a leap-year February runs
		// from the 1st to the 29th.
		parametryZapytania.put("dataPoczatku", LocalDate.of(miesiac.getYear(), miesiac.getMonthValue(), 1));
		parametryZapytania.put("dataKonca", LocalDate.of(miesiac.getYear(), miesiac.getMonthValue(), 1).with(TemporalAdjusters.lastDayOfMonth()));
		// The same benefit-code filter is sent with every month's query.
		parametryZapytania.put("kodySwiadczen", parametry.getKodySwiadczen());
		return parametryZapytania;
	}
	
	/**
	 * Rounds to 2 decimal places with HALF_UP after every addition; for example, a first row
	 * amount of 10.005 is stored as 10.01, and the next row is added to that rounded value.
	 */
	private void sumuj(Map<String, BigDecimal> wynikKoncowy, List<Map<String, Object>> wynikZapytania) {
		for (Map<String, Object> mapa : wynikZapytania) {
			String kodSwiadczenia = (String) mapa.get("KODSWIADCZENIA");
			BigDecimal kwotaSwiadczenia = (BigDecimal) mapa.get("KWOTA");
			BigDecimal kwotaKoncowa = wynikKoncowy.get(kodSwiadczenia);
			if (kwotaKoncowa != null) {
				wynikKoncowy.put(kodSwiadczenia, kwotaKoncowa.add(kwotaSwiadczenia).setScale(2, RoundingMode.HALF_UP));
			}
			else {
				wynikKoncowy.put(kodSwiadczenia, kwotaSwiadczenia.setScale(2, RoundingMode.HALF_UP));
			}
		}
	}
			
}
