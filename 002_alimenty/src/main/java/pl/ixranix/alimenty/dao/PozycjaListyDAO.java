package pl.ixranix.alimenty.dao;

import com.google.common.base.MoreObjects;
import com.google.common.collect.ImmutableMap;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.YearMonth;
import java.time.temporal.TemporalAdjusters;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.enterprise.context.ApplicationScoped;
import javax.inject.Inject;

import lombok.NoArgsConstructor;
import lombok.NonNull;

import org.apache.ibatis.session.SqlSession;

import pl.ixranix.alimenty.mapper.DaneUzytkownikaMapper;
import pl.ixranix.alimenty.model.DaneUzytkownika;
import pl.ixranix.alimenty.model.PozycjaListy;
import pl.ixranix.alimenty.model.Swiadczenie;
import pl.ixranix.alimenty.model.enums.OkresSwiadczeniowy;
import pl.ixranix.alimenty.model.enums.StatusDecyzji;
import pl.ixranix.alimenty.model.enums.StatusPozycjiListy;
import pl.ixranix.alimenty.model.enums.StatusSwiadczenia;
import pl.ixranix.alimenty.service.wyplatywierzyciela.ParametryWydrukuWyplatWierzyciela;
import pl.ixranix.alimenty.service.wyplatywierzyciela.PozycjaWydrukuWyplatWierzyciela;
import pl.ixranix.alimenty.utils.DateUtils;
import pl.ixranix.alimenty.utils.windykacja.PomocnikTytuluUpomnienia;

/**Klasa udostępniająca dostęp do danych w bazie danych na encjach typu PozycjaListy
 * 
 */
@ApplicationScoped
@NoArgsConstructor
public class PozycjaListyDAO {
	
	/**
	 * Tablica stałych statusów świadczeń, dla których nie sporządza się pozycji wypłat.
	 */
	public static final String[] STATUSY_SWIADCZEN_NIE_DO_WYPLATY = {
		StatusSwiadczenia.ANULOWANE.getValue(),
		StatusSwiadczenia.ZAWIESZONA_REALIZACJA.getValue(),
		StatusSwiadczenia.WYGASZONE.getValue(),
		StatusSwiadczenia.ZREALIZOWANE_ZMIANA.getValue()};
	
	/**
	 * The no-arg constructor from Lombok leaves both fields null. CDI needs it to create the
	 * client proxy for an application-scoped bean, while real instances come through the injecting
	 * constructor below.
	 */
	private SqlSession sqlSession;
	private DaneUzytkownikaMapper daneUzytkownikaMapper;
	
	@Inject
	public PozycjaListyDAO(SqlSession sqlSession, DaneUzytkownikaMapper daneUzytkownikaMapper) {
		this.sqlSession = sqlSession;
		this.daneUzytkownikaMapper = daneUzytkownikaMapper;
	}
	
	/**
	 * Usuwa pozycję listy
	 * @param idPozycji
	 */
	public void usun(Integer idPozycji) {
		sqlSession.delete("pozycjaListy.usun", idPozycji);
	}
	
	/**
	 * Modyfikuje pozycję listy
	 * @param pozycja
	 */
	public void aktualizuj(PozycjaListy pozycja) {
		sqlSession.update("pozycjaListy.aktualizuj", pozycja);
	}
	
	/**
	 * Usuwa wszystkie pozycje listy
	 * @param idListy
	 */
	public void usunWszystkiePozycjeListy(Integer idListy) {
		sqlSession.delete("pozycjaListy.usunWszystkiePozycjeListy", idListy);
	}
	
	/** Lista pozycji wypłaty dla dłużnika, które są na listach
	 * 
	 * @param idDluznika
	 * @param idWierzycieli
	 * @param dataOd
	 * @param dataDo
	 * @return
	 */
	public List<PozycjaListy> listaPozycjiWyplatWgDluznika(Integer idDluznika, List<Integer> idWierzycieli, Date dataOd, Date dataDo) {
		Map params = new HashMap();
		params.put("idDluznika", idDluznika);
		params.put("idWierzycieli", idWierzycieli);
		// A null date is left out of the map instead of being stored as null, so the query sees
		// the key as absent. Dates are passed as text from DateUtils.format.
		if(dataOd!=null){
			params.put("dataOd", DateUtils.format(dataOd));
		}
		if(dataDo!=null){
			params.put("dataDo", DateUtils.format(dataDo));
		}
		// idWierzycieli is always put, even when null or empty, unlike the print queries below.
		return sqlSession.selectList("pozycjaListy.pozycjeListyWgDluznika", params);
	}

	/** Mapa pozycji wypłaty dla dłużnika do wydruku, wg identyfikatora uprawnionego
	 * 
	 * @param idDluznika
	 * @param dataOd
	 * @param dataDo
	 * @return
	 */
	public Map<Integer, PozycjaListy> mapaPozycjiWydrukDlaDluznika(Integer idDluznika, Date dataOd, Date dataDo, Collection<Integer> idUprawnionych, OkresSwiadczeniowy okresSwiadczeniowy, List<Integer> idWierzycieli) {
		Map params = new HashMap();
		params.put("idDluznika", idDluznika);
		if(okresSwiadczeniowy!=null){
			// Narrows the requested range to the benefit period. A missing or earlier dataOd
			// becomes the period start. A missing or later dataDo becomes the period end. For
			// example, 2020-01-01..2022-12-31 within a period of 2021-10-01..2022-09-30 gives
			// 2021-10-01..2022-09-30.
			if(dataOd==null || dataOd.compareTo(okresSwiadczeniowy.getDataOd())<0)
				dataOd = okresSwiadczeniowy.getDataOd();
			if(dataDo==null || dataDo.compareTo(okresSwiadczeniowy.getDataDo())>0)
				dataDo = okresSwiadczeniowy.getDataDo();
		}
		if(dataDo!=null)
			params.put("dataDo", DateUtils.format(dataDo));
		if(dataOd!=null)
			params.put("dataOd", DateUtils.format(dataOd));
		// Empty and null collections are both left out of the map, so the query sees no key in
		// either case.
		if(idUprawnionych!=null && idUprawnionych.size()>0){
			params.put("idUprawnionych", idUprawnionych);
		}
		if(idWierzycieli!=null && idWierzycieli.size()>0){
			params.put("idWierzycieli", idWierzycieli);
		}
		// The result is keyed by idUprawnionego, one entry per entitled person. MyBatis lets a
		// later row replace an earlier one with the same key.
		return sqlSession.selectMap("pozycjaListy.wydrukWyplatSwiadczen", params, "idUprawnionego");
	}
	
	/** Lista pozycji wypłaty dla dłużnika, które są na listach
	 * 
	 * @param idDluznika
	 * @param dataOd
	 * @param dataDo
	 * @return
	 */
	public List<PozycjaListy> listaPozycjiWyplatWgDluznikaWydruk(@NonNull Integer idDluznika, Date dataOd, @NonNull Date dataDo, List<Integer> idUprawnionych, List<Integer> idWierzycieli) {
		Map params = new HashMap();
		params.put("idDluznika", idDluznika);
		if(dataOd!=null)
			params.put("dataOd", DateUtils.format(dataOd));
		// dataDo is @NonNull, so Lombok rejects a null with NullPointerException before this
		// point.
		params.put("dataDo", DateUtils.format(dataDo));
		if(idUprawnionych!=null && idUprawnionych.size()>0){
			params.put("idUprawnionych", idUprawnionych);
		}
		if(idWierzycieli!=null && idWierzycieli.size()>0){
			params.put("idWierzycieli", idWierzycieli);
		}
		return sqlSession.selectList("pozycjaListy.pozycjeListyDluznikaPogrupowanePoDacieRealizacjiWydruk", params);
	}
	
	/** Pozycje list, które nie mają decyzji i swiadczenia
	 * 
	 * @param idDluznika
	 * @param dataOd
	 * @param dataDo
	 * @return
	 */
	public List<Map<String, Object>> pozycjeListyDoDecyzjiWsDluznikaPogrupowanePoDacie(@NonNull Integer idDluznika, Date dataOd, @NonNull Date dataDo, List<Integer> idUprawnionych, List<Integer> idWierzycieli) {
		Map params = new HashMap();
		params.put("idDluznika", idDluznika);
		if(dataOd!=null)
			params.put("dataOd", DateUtils.format(dataOd));
		params.put("dataDo", DateUtils.format(dataDo));
		if(idUprawnionych!=null && idUprawnionych.size()>0){
			params.put("idUprawnionych", idUprawnionych);
		}
		if(idWierzycieli!=null && idWierzycieli.size()>0){
			params.put("idWierzycieli", idWierzycieli);
		}
		return sqlSession.selectList("pozycjaListy.pozycjeListyDoDecyzjiWsDluznikaPogrupowanePoDacie", params);
	}
	
	/** Lista pozycji wypłaty dla wybranego dłużnika pogrupowane wg daty realizacji
	 * 
	 * @param idDluznika
	 * @param dataOd
	 * @param dataDo
	 * @return
	 */
	public List<Map<String, Object>> listaPozycjiWyplatWgDluznika(@NonNull Integer idDluznika, Integer idWierzyciela, Date dataOd, @NonNull Date dataDo, Collection<Integer> idUprawnionych) {
		Map params = new HashMap();
		params.put("idDluznika", idDluznika);
		// idWierzyciela is always put, even when null. idUprawnionych is added only when
		// non-empty.
		params.put("idWierzyciela", idWierzyciela);
		if(idUprawnionych!=null && idUprawnionych.size()>0){
			params.put("idUprawnionych", idUprawnionych);
		}
		if(dataOd!=null)
			params.put("dataOd", DateUtils.format(dataOd));
		params.put("dataDo", DateUtils.format(dataDo));
		return sqlSession.selectList("pozycjaListy.pozycjeListyWgDluznikaPogrupowanePoDacieRealizacji", params);
	}
	
	/** Pozycje wypłaty na liście, które nie mają dokumentu windykacji
	 * 
	 * @param idDluznika
	 * @param idWierzyciela
	 * @param dataOd
	 * @param dataDo
	 * @return
	 */
	public List<PomocnikTytuluUpomnienia> pozycjeListyDoTytuluUpomnienia(@NonNull Integer idDluznika, Integer idWierzyciela, Date dataOd, @NonNull Date dataDo) {
		Map params = new HashMap();
		params.put("idDluznika", idDluznika);
		params.put("idWierzyciela", idWierzyciela);
		if(dataOd!=null){
			params.put("dataOd", DateUtils.format(dataOd));
		}
		params.put("dataDo", DateUtils.format(dataDo));
		return sqlSession.selectList("pozycjaListy.pozycjeListyDoTytuluUpomnienia", params);
	}
	
	/** Należność powstała z powodu wypłat świadczenia za okres od dataOd do dataDo. Nie ma uwzględnionych upomnień.
	 * 
	 * @param idDluznika
	 * @param idWierzyciela
	 * @param dataOd
	 * @param dataDo
	 * @return
	 */
	public Double naleznosciZaOkresDoSwiadczenia( Integer idDluznika,  Integer idWierzyciela, Date dataOd,  Date dataDo){
	    Map params = new HashMap();
	    params.put("idDluznika", idDluznika);
	    params.put("idWierzyciela", idWierzyciela);
	    if(dataOd!=null){
		params.put("dataOd", DateUtils.format(dataOd));
	    }
	    params.put("dataDo", DateUtils.format(dataDo));
	    return (Double) sqlSession.selectOne("pozycjaListy.naleznosciZaOkresDoSwiadczenia", params);
	}
	
	/**
	 * Lista wypłat z pozycji listy
	 * @param idListy
	 * @return
	 */
	public List<PozycjaListy> listaPozycjiWyplat(Integer idListy) {
		return sqlSession.selectList("pozycjaListy.pozycjeListy", idListy);
	}
	
	/**
	 * Wyszukuje listę pozycji listy wypłat spełniającą warunki filtra
	 * @param filtr
	 * @return
	 */
	public List<PozycjaListy> przefiltrowanePozycjeListy(Map<String, Object> filtr) {
		// Only the exact string "0,00" or a missing value counts as "no amount filter". Any other
		// value goes through toString and has its decimal comma changed to a dot, so "12,50"
		// becomes "12.50". The caller's map is changed in place, and a null filtr throws
		// NullPointerException.
		if(filtr.get("kwota")!=null && !filtr.get("kwota").equals("0,00")){
			String kwota = filtr.get("kwota").toString().replace(",", ".");
			filtr.put("kwota", kwota);
		}
		else {
			filtr.put("kwota", null);
		}
		return sqlSession.selectList("pozycjaListy.przefiltrowanePozycjeListy", filtr);
	}
	
	/**
	 * Pobiera listę wypłat z pozycji listy
	 * @param idListy
	 * @return
	 */
	public List<PozycjaListy> listaWyplat(Integer idListy) {
		return sqlSession.selectList("pozycjaListy.listaWyplat", idListy);
	}

	/**
	 * 
	 * @param idSwiadczenia
	 * @param dataOd
	 * @param dataDo
	 * @return BigDecimal.ZERO, jeśli okres nie obejmuje żadnego miesiąca, w przeciwnym razie suma wypłat w postaci BigDecimal.
	 */
	public BigDecimal kwotaWyplaconaSwiadczenia(@NonNull Integer idSwiadczenia, @NonNull LocalDate dataOd, @NonNull LocalDate dataDo){
		Map parametry = new HashMap();
		parametry.put("idSwiadczenia", idSwiadczenia);
		// Unlike most methods here, the dates go to the query as LocalDate objects rather than
		// formatted strings.
		parametry.put("dataOd", dataOd);
		parametry.put("dataDo", dataDo);
		List<Map<String,Integer>> miesiace = new ArrayList();
		LocalDate ostatniDzien = dataDo.with(TemporalAdjusters.lastDayOfMonth());
		// The query already received the caller's dataOd at line 285, because the map holds the
		// value as it was. Moving the day to the 1st only affects the month list built below.
		dataOd = dataOd.withDayOfMonth(1);
		// Lists every calendar month from dataOd's month through dataDo's month. For example,
		// dataOd 2021-01-15 and dataDo 2021-03-10 give 2021-03-31 as the bound, and the loop
		// yields Jan, Feb and Mar. Any month's 1st is before its last day, so the list is empty
		// only when dataOd's month is after dataDo's month.
		while(dataOd.compareTo(ostatniDzien)<0){
			Map parametr = new HashMap();
			parametr.put("rok", dataOd.getYear());
			parametr.put("miesiac", dataOd.getMonthValue());
			dataOd = dataOd.plusMonths(1);
			miesiace.add(parametr);
		}
		// With no months, the query is not run at all and zero is returned.
		if(miesiace.isEmpty()){
			return BigDecimal.ZERO;
		}else{
			parametry.put("miesiace", miesiace);
			return (BigDecimal)sqlSession.selectOne("pozycjaListy.kwotaWyplaconaSwiadczenia", parametry);
		}
	}
	
	/**
	 * Pobiera datę pierwszej wypłaty dla świadczenia w zadanych ramach czasowych.
	 * @param idSwiadczenia Identyfikator świadczenia, którego dotyczą wypłaty
	 * @param dataOd Data graniczna, najwcześniejsza. Od niej.
	 * @param dataDo Data graniczna, najpóźniejsza. Do niej.
	 * @return null, jeśli świadczenie nie ma żadnej wypłaty w wybranym oknie czasowym
	 */
	public Date pierwszaDataWyplatySwiadczenia(@NonNull Integer idSwiadczenia, @NonNull Date dataOd, @NonNull Date dataDo){
		Map parametry = new HashMap();
		parametry.put("idSwiadczenia", idSwiadczenia);
		parametry.put("dataOd", DateUtils.format(dataOd));
		parametry.put("dataDo", DateUtils.format(dataDo));
		return (Date)sqlSession.selectOne("pozycjaListy.pierwszaDataWyplatySwiadczenia", parametry);
	}
	
	/** Sumuje kwotę wypłat (wraz z nadpłatami i  pozycje wstrzymania doliczonymi do kwot wypłat) za miesiąc i rok daty podanej w parametrze.
	 * 
	 * @param idUprawnionego
	 * @param dataMies
	 * @return 
	 */
	public Map<StatusPozycjiListy, PozycjaListy> kwotyZaMiesiacDlaUprawnionego(@NonNull Integer idUprawnionego, @NonNull Date dataMies) {
		Map parametry = new HashMap();
		parametry.put("idUprawnionego", idUprawnionego);
		// Year and month come from dataMies, so any day within the month selects the same rows.
		parametry.put("rok", ""+DateUtils.getRok(dataMies));
		parametry.put("miesiac", ""+DateUtils.getMiesiac(dataMies));
		// Keyed by status, so each status maps to a single row. Year and month are passed as
		// strings.
		return sqlSession.selectMap("pozycjaListy.kwotyZaMiesiacDlaUprawnionego", parametry, "status");
	}
	
	/** Zwraca rekord pozycji listy dla podanego klucza.
	 * 
	 * @param idPozycji
	 * @return 
	 */
	public PozycjaListy znajdzPoId(Integer idPozycji) {
		return (PozycjaListy) sqlSession.selectOne("pozycjaListy.znajdzPoId", idPozycji);
	}

	/** Lista pozycji list wypłat dla wierzyciela w danym przedziale czasu
	 * 
	 * @param idWierzyciela Id wierzyciela
	 * @param dataOd data początkowa
	 * @param dataDo data końcowa
	 * @return List<PozycjaListy>
	 */
	public List<PozycjaListy> listaPozycjiWyplatWgWierzycielaOdDo(Integer idWierzyciela, LocalDate dataOd, LocalDate dataDo) {
		Map map = new HashMap();
		map.put("idWierzyciela", idWierzyciela);
		// The dates are passed as LocalDate objects, not formatted strings.
		map.put("dataOd", dataOd);
		map.put("dataDo", dataDo);
		return sqlSession.selectList("pozycjaListy.pozycjeListyWgWierzycielaOdDo", map);
	}

	/**
	 * Liczba pozycji list na podstawie przekazanego filtra 
	 * @param filtr
	 * @return Integer
	 */
	public Integer ilePozycjiListWgWierzycielaOdDo(Map<String, Object> filtr) {
		return (Integer) sqlSession.selectOne("pozycjaListy.ilePozycjiListWgWierzycielaOdDo", filtr);
	}
	
	/**
	 * Lista pozycji list spełniających warunki filtra
	 * @param filtr
	 * @return
	 */
	public List<PozycjaListy> filtrPozycjiWyplatWgWierzycielaOdDo(Map<String, Object> filtr) {
		return sqlSession.selectList("pozycjaListy.filtrPozycjeListyWgWierzycielaOdDo", filtr);
	}

	/**
	 * Lista wypłat wierzyciela dla zadanego przedziału dat.
	 * @param parametry
	 * @return
	 */
	public List<PozycjaListy> wyplatyWgWierzycielaOdDo(ParametryWydrukuWyplatWierzyciela parametry) {
		return sqlSession.selectList("pozycjaListy.wyplatyWgWierzycielaOdDo", parametry);
	}
	
	/**
	 * 
	 * @param parametry
	 * @return  Lista wypłat wierzyciela pogrupowana po świadczeniu i decyzji
	 */
	public List<PozycjaWydrukuWyplatWierzyciela> wyplatyWierzycielaPogrupowanePoDecyzjiISwiadczeniu(ParametryWydrukuWyplatWierzyciela parametry) {
		return sqlSession.selectList("pozycjaListy.wyplatyWierzycielaPogrupowanePoDecyzjiISwiadczeniu", parametry);
	}

	/**
	 * Zwraca listę pozycji dla świadczenia na liście we wskazanym roku i miesiącu  
	 * @param idSwiadczenia
	 * @param zaRokWyplaty
	 * @param zaMiesiacWyplaty
	 * @return List<PozycjaListy>
	 */
	public List<PozycjaListy> czySwiadczenieNaLiscieWgDaty(Integer idSwiadczenia, Integer zaRokWyplaty, Integer zaMiesiacWyplaty) {
		Map<String, Integer> parameterMap = new HashMap<>();
		parameterMap.put("rokListy", zaRokWyplaty);
		parameterMap.put("miesiacListy", zaMiesiacWyplaty);
		parameterMap.put("idSwiadczenia", idSwiadczenia);
		return sqlSession.selectList("pozycjaListy.czySwiadczenieNaLiscieWgDaty",parameterMap);
	}
	
	/**
	 * Zwraca listę pozycji dla świadczenia na liście w roku i miesiącu daty wypłaty  
	 * @param idSwiadczenia
	 * @param dataWyplaty
	 * @return List<PozycjaListy>
	 */
	public List<PozycjaListy> czySwiadczenieNaLiscieDlaGenListy(Integer idSwiadczenia, LocalDate dataWyplaty) {
		Map<String, Object> parameterMap = new HashMap<>();
		// Only the year and month of dataWyplaty are used; a null date throws
		// NullPointerException.
		parameterMap.put("rokListy", dataWyplaty.getYear());
		parameterMap.put("miesiacListy", dataWyplaty.getMonthValue());
		parameterMap.put("idSwiadczenia", idSwiadczenia);
		return sqlSession.selectList("pozycjaListy.czySwiadczenieNaLiscieDlaGenListy",parameterMap);
	}
	
	/**
	 * zmienia status na liście wypłat
	 * @param idPozycji
	 * @param status
	 * @return 
	 */
	public Integer zmienStatusPozycji(Integer idPozycji, StatusPozycjiListy status){
		Map<String, Object> parameterMap = new HashMap<>();
		parameterMap.put("idPozycji", idPozycji);
		parameterMap.put("status", status);
		// Returns the number of rows updated, so 0 means no item with that id.
		return sqlSession.update("pozycjaListy.zmienStatusPozycji", parameterMap);
	}

	public List<Map<String, Object>> raportListaWyplacZaliczekWgDluznika(Date dataOd, Date dataDo, boolean zrealizowana, List<String> statusy, Integer grupowac, List<String> sposobyRealizacji) {
		// Rejects the call only when both dates are missing; a single null date passes this check.
		if(dataOd==null && dataDo==null){
			throw new IllegalArgumentException("Nie przekazano datyOd lub datyDo w parametrze metody");
		}
		// At least one selection is required: either zrealizowana is true or statusy has an
		// element.
		if(zrealizowana==false && (statusy==null || statusy.size()==0)){
			throw new IllegalArgumentException("Należy przekazać w parametrze chociaż jeden porządany status tzn. zrealizowana == true lub statusy.size() > 0");
		}
		Map params = new HashMap();
		params.put("dataOd", DateUtils.format(dataOd));
		params.put("dataDo", DateUtils.format(dataDo));
		params.put("zrealizowana", zrealizowana);
		params.put("statusy", statusy);
		params.put("grupowac", grupowac);
		params.put("sposobyRealizacji",sposobyRealizacji);
		return sqlSession.selectList("pozycjaListy.raportPozycjiWyplatWgDluznika", params);
	}

	public List<Map<String, Object>> raportPozycjiWyplatTylkoWierzyciel(Date dataOd, Date dataDo, boolean zrealizowana, List<String> statusy, List<String> sposobyRealizacji) {
		if(dataOd==null && dataDo==null){
			throw new IllegalArgumentException("Nie przekazano datyOd lub datyDo w parametrze metody");
		}
		if(zrealizowana==false && (statusy==null || statusy.size()==0)){
			throw new IllegalArgumentException("Należy przekazać w parametrze chociaż jeden porządany status tzn. zrealizowana == true lub statusy.size() > 0");
		}
		Map params = new HashMap();
		params.put("dataOd", DateUtils.format(dataOd));
		params.put("dataDo", DateUtils.format(dataDo));
		params.put("zrealizowana", zrealizowana);
		params.put("statusy", statusy);
		params.put("sposobyRealizacji", sposobyRealizacji);
		return sqlSession.selectList("pozycjaListy.raportPozycjiWyplatTylkoWierzyciel", params);
	}
	
	public List<Map<String, Object>> raportPozycjiWyplatWierzycielDluznikUprawniony(Date dataOd, Date dataDo, boolean zrealizowana, List<String> statusy, List<String> sposobyRealizacji) {
		if(dataOd==null && dataDo==null){
			throw new IllegalArgumentException("Nie przekazano datyOd lub datyDo w parametrze metody");
		}
		if(zrealizowana==false && (statusy==null || statusy.size()==0)){
			throw new IllegalArgumentException("Należy przekazać w parametrze chociaż jeden porządany status tzn. zrealizowana == true lub statusy.size() > 0");
		}
		Map params = new HashMap();
		params.put("dataOd", DateUtils.format(dataOd));
		params.put("dataDo", DateUtils.format(dataDo));
		params.put("zrealizowana", zrealizowana);
		params.put("statusy", statusy);
		params.put("sposobyRealizacji", sposobyRealizacji);
		return sqlSession.selectList("pozycjaListy.raportPozycjiWyplatWierzycielDluznikUprawniony", params);
	}

	public List<Map<String, Object>> dluznicyDoRaportuDlugu(Date dataDo, boolean martwi, Map<String, Object> dodatkoweParametry) {
		Map params = new HashMap();
		params.put("dataDo", DateUtils.format(dataDo));
		params.put("martwi", martwi);
		// Added last, so entries in dodatkoweParametry replace dataDo and martwi if they use the
		// same keys. A null map throws NullPointerException.
		params.putAll(dodatkoweParametry);
		return sqlSession.selectList("pozycjaListy.dluznicyDoRaportu", params);
	}

	public int wstawKwoteNaleznosci(Integer idPozycjiListy, BigDecimal kwotaNaleznosci, BigDecimal kwotaOdsetek, BigDecimal kosztUpomnienia) {
		Map parametry = new HashMap();
		parametry.put("kwotaNaleznosci", kwotaNaleznosci);
		parametry.put("kwotaOdsetek", kwotaOdsetek);
		parametry.put("kosztUpomnienia", kosztUpomnienia);
		parametry.put("idPozycji", idPozycjiListy);
		// Returns the number of rows updated.
		return sqlSession.update("pozycjaListy.wstawKwoteNaleznosci", parametry);
	}

    	/**
	 * Pobiera datę najwcześniejszej wypłaty dla danego uprawnionego (idUprawnionego).
	 * @param idUprawnionego
	 * @param dataOd
	 * @param dataDo
	 * @return 
	 */
	public Date pobierzNajwczesniejszaWyplateDlaSwiadczenia(@NonNull Integer idUprawnionego, Date dataOd, @NonNull Date dataDo) {
		Map params = new HashMap();
		params.put("idUprawnionego", idUprawnionego);
		if(dataOd!=null)
			params.put("dataOd", DateUtils.format(dataOd));
		params.put("dataDo", DateUtils.format(dataDo));
		return (Date) sqlSession.selectOne("pozycjaListy.pobierzNajwczesniejszaWyplateDlaSwiadczenia", params);
	}
	
	/**
	 * Metoda sumująca wszystkie wypłacone swiadczenia
	 * @param idWierzyciela
	 * @param idDluznika
	 * @param dataOd
	 * @param dataDo
	 * @return 
	 */
	public Double kwotaWyplaconychSwiadczen(Integer idWierzyciela, Integer idDluznika, Date dataOd, Date dataDo){
	    Map params = new HashMap();
	    params.put("idWierzyciela", idWierzyciela);
	    params.put("idDluznika", idDluznika);
	    if(dataOd!=null){
		params.put("dataOd", DateUtils.format(dataOd));
	    }
	    params.put("dataDo", DateUtils.format(dataDo));
	    return (Double) sqlSession.selectOne("pozycjaListy.kwotaWyplaconychSwiadczen", params);
	}
	
	
	/**
	 * Metoda zbierająca wypłaty z list i przyporządkowująca je do ID świadczenia.
	 * @param idDluznika
	 * @param idUprawnionego
	 * @param dataOd
	 * @param dataDo
	 * @return 
	 */
	public List<HashMap<String,Object>> wyplatyWgIdSwiadczenia(Integer idDluznika, Integer idUprawnionego, Date dataOd, Date dataDo, OkresSwiadczeniowy okresSwiadczeniowy){
	    Map params = new HashMap();
	    params.put("idDluznika", idDluznika);
	    params.put("idUprawnionego", idUprawnionego);
	    if(okresSwiadczeniowy!=null){
			if(dataOd==null || dataOd.compareTo(okresSwiadczeniowy.getDataOd())<0)
				dataOd = okresSwiadczeniowy.getDataOd();
			if(dataDo==null || dataDo.compareTo(okresSwiadczeniowy.getDataDo())>0)
				dataDo = okresSwiadczeniowy.getDataDo();
		}
	    // Same narrowing to the benefit period as in mapaPozycjiWydrukDlaDluznika, applied before
	    // formatting.
	    if(dataDo!=null)
			params.put("dataDo", DateUtils.format(dataDo));
		if(dataOd!=null)
			params.put("dataOd", DateUtils.format(dataOd));
	    return sqlSession.selectList("pozycjaListy.wyplatyWgIdUprawnionego", params);
	}

    public double kwotaWyplaconychSwiadczeniZNaleznosciami(@NonNull Integer idDluznika,  @NonNull Integer idWierzyciela, @NonNull Date dataOd, @NonNull Date dataDo) {
	Map params = new HashMap();
	params.put("idDluznika", idDluznika);
	params.put("idWierzyciela", idWierzyciela);
	params.put("dataOd", DateUtils.format(dataOd));
	params.put("dataDo", DateUtils.format(dataDo));
	// The boxed result is unboxed to double, so a null from the query throws NullPointerException.
	return (Double) sqlSession.selectOne("pozycjaListy.kwotaWyplaconychSwiadczeniZNaleznosciami", params);
    }

    public double kwotaWyplaconychSwiadczenDlaUprawnionego(@NonNull Swiadczenie swiadczenie, YearMonth rokMiesiac) {
	Map params = new HashMap();
	params.put("swiadczenie", swiadczenie);
	params.put("rok", String.valueOf(rokMiesiac.getYear()));
	params.put("miesiac", String.valueOf(rokMiesiac.getMonthValue()));
	return (Double) sqlSession.selectOne("pozycjaListy.kwotaWyplaconychSwiadczenDlaUprawnionego", params);
    }

    public double sumaWyplatDlaUprawnionegoZaMiesiacIRok(@NonNull Integer idSwiadczenia, int rok, int miesiac) {
	Map params = new HashMap();
	params.put("idSwiadczenia", idSwiadczenia);
	params.put("rok", String.valueOf(rok));
	params.put("miesiac", String.valueOf(miesiac));
	return (Double) sqlSession.selectOne("pozycjaListy.sumaWyplatDlaUprawnionego", params);
    }

    /**
     * Pobiera datę wypłaty do rejestru dla danego dłużnika; gdy jej brak, zwraca maxWstecz
     */
	public LocalDate dataWyplatyDoRejestruDlaDluznika(@NonNull Integer idDluznika, LocalDate maxWstecz) {
		// ImmutableMap.of rejects null values, so maxWstecz must not be null here even though it
		// is only a fallback.
		LocalDate dataDoRejestru = sqlSession.selectOne("pozycjaListy.dataWyplatyDoRejestruDlaDluznika",
				ImmutableMap.of("idDluznika", idDluznika, "maxWstecz", maxWstecz));
		// When the query finds no date, maxWstecz is returned instead.
		return MoreObjects.firstNonNull(dataDoRejestru, maxWstecz);
	}
	
    public int liczbaPozycjiDlaSwiadczenia(int idSwiadczenia) {
	// Unboxed to int, so a null count throws NullPointerException.
	return (Integer) sqlSession.selectOne("pozycjaListy.liczbaPozycjiDlaSwiadczenia", Integer.valueOf(idSwiadczenia));
    }
    
    public List<PozycjaListy> wyplatyDlaSwiadczenia(int idSwiadczenia){
	return sqlSession.selectList("pozycjaListy.wyplatyDlaSwiadczenia", Integer.valueOf(idSwiadczenia));
    }
    
    public void wstaw(PozycjaListy pozycja) {
	sqlSession.insert("pozycjaListy.wstaw", pozycja);
    }
    
    /***
     * Lista swiadczen do wypłaty znajdująca się jeszcze w trakcie tworzenia, tj. na nieutworzonych jeszcze listach wypłat
     * @param parametry
     * @return 
     */
    public Map<Integer, PozycjaListy> listaPozycjiDoWyplaty(Map<String, Object> parametry){
	// Writes into the caller's map, so it must be mutable, and any existing statusySwiadczen or
	// statusyDecyzji entries are overwritten.
	parametry.put("statusySwiadczen", STATUSY_SWIADCZEN_NIE_DO_WYPLATY);
	parametry.put("statusyDecyzji", statusyDecyzjiDoListyWyplaty());
	return sqlSession.selectMap("pozycjaListy.znajdzSwiadczeniaDoListy", parametry, "idSwiadczenia");
    }

    /***
     * Lista obciążeń do wypłaty znajdująca się jeszcze w trakcie tworzenia, tj. na nieutworzonych jeszcze listach wypłat
     * @param parametry
     * @return 
     */
    public List<PozycjaListy> listaPozycjiDoWyplatyNaPodmiot(Map<String, Object> parametry){
		parametry.put("statusySwiadczen", STATUSY_SWIADCZEN_NIE_DO_WYPLATY);
		parametry.put("statusyDecyzji", statusyDecyzjiDoListyWyplaty());
		return sqlSession.selectList("pozycjaListy.znajdzObciazeniaDoListy", parametry);
    }

    
    /***
     * Lista statusów decyzji, dla których przewidziane są wypłaty, uzupełniona o statusy z danych użytkownika
     * @return 
     */
    public List<StatusDecyzji> statusyDecyzjiDoListyWyplaty() {
	List<StatusDecyzji> statusy = new ArrayList();
	statusy.add(StatusDecyzji.UCHYLONA);
	statusy.add(StatusDecyzji.UPRAWOMOCNIONA);
	statusy.add(StatusDecyzji.W_REALIZACJI);
	statusy.add(StatusDecyzji.ZMIENIONA);
	statusy.add(StatusDecyzji.WYGASZONA);
	statusy.add(StatusDecyzji.ZREALIZOWANA);
	statusy.add(StatusDecyzji.ZAMKNIETA_NIE_ZREALIZOWANA);
	// The statuses from the user data are appended after the seven fixed ones, and duplicates are
	// not removed. A new list is built and the mapper is queried on every call.
	DaneUzytkownika daneUzytkownika = daneUzytkownikaMapper.pobierzDaneUzytkownika();
	statusy.addAll(Arrays.asList(daneUzytkownika.getStatusyDecyzjiDoListy()));
	return statusy;
    }

    /**
     * Wstawia pozycję listy i zwraca jej nowy identyfikator.
     */
    public Integer wstawPozycjeListy(PozycjaListy pozycja) {
	sqlSession.insert("pozycjaListy.wstaw", pozycja);
	return pozycja.getId();
    }

    /**
     * Dla każdego dłużnika z pliku eksportu do rejestru: data najstarszej zrealizowanej wypłaty
     * świadczenia, za które odpowiada (klucz: id dłużnika).
     */
    public Map<Integer, Date> najstarszeWyplatyDoRejestru(Integer idPlikuEksportu) {
	Map<Integer, Date> wynik = new HashMap<>();
	List<Map<String, Object>> wiersze = sqlSession.selectList("pozycjaListy.najstarszeWyplatyDoRejestru", idPlikuEksportu);
	for (Map<String, Object> wiersz : wiersze) {
	    wynik.put((Integer) wiersz.get("idDluznika"), (Date) wiersz.get("dataWyplaty"));
	}
	return wynik;
    }

    /**
     * Data najstarszej zrealizowanej wypłaty świadczenia, za które odpowiada dłużnik; null, gdy brak wypłat.
     */
    public Date najstarszaWyplataDoRejestruDlaDluznika(Integer idDluznika) {
	return sqlSession.selectOne("pozycjaListy.najstarszaWyplataDoRejestruDlaDluznika", idDluznika);
    }

    /**
     * Czy dłużnik ma świadczenie z decyzji obowiązującej w okresie świadczeniowym, do którego należy podana data.
     */
    public boolean czyDluznikPosiadaAktywnaDecyzjeWOkresie(Integer idDluznika, Date data) {
	OkresSwiadczeniowy okres = OkresSwiadczeniowy.pobierzOkresSwiadczeniowyNaPodstawieDaty(data);
	Map<String, Object> params = new HashMap<>();
	params.put("idDluznika", idDluznika);
	params.put("dataOd", okres != null ? okres.getDataOd() : data);
	params.put("dataDo", okres != null ? okres.getDataDo() : data);
	params.put("statusySwiadczen", STATUSY_SWIADCZEN_NIE_DO_WYPLATY);
	params.put("statusyDecyzji", Arrays.asList(StatusDecyzji.W_REALIZACJI.getValue(), StatusDecyzji.UPRAWOMOCNIONA.getValue()));
	Integer liczba = sqlSession.selectOne("pozycjaListy.liczbaAktywnychDecyzjiDluznikaWOkresie", params);
	return liczba != null && liczba > 0;
    }
}
