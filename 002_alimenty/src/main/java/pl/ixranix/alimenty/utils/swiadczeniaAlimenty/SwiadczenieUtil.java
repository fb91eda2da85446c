/*
 * Holds the fixed set of benefit codes with their full and short names, and the rules that depend
 * on the period's year. The static maps are filled once in the static initializer. Period dates
 * are derived from a year given as a number or as text. Amount limits and income thresholds are
 * picked by the period's year. Only getDochody reads stored data, through the injected DAO.
 */
package pl.ixranix.alimenty.utils.swiadczeniaAlimenty;

import com.google.common.collect.ImmutableSet;

import java.math.BigDecimal;
import java.text.NumberFormat;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.enterprise.context.ApplicationScoped;
import javax.inject.Inject;

import pl.ixranix.alimenty.dao.WniosekDochodDAO;
import pl.ixranix.alimenty.generic.DAOException;
import pl.ixranix.alimenty.model.WniosekDochod;
import pl.ixranix.alimenty.model.enums.OkresSwiadczeniowy;
import pl.ixranix.alimenty.utils.DateUtils;
import pl.ixranix.alimenty.utils.LabelValueBean;

@ApplicationScoped
public class SwiadczenieUtil {

	/**
	 * Each plain code has a ZZZ counterpart below; KOD_SWIADCZENIA_NA_KOD_ZZZ ties the pairs
	 * together.
	 */
	public static final String KOD_SW_FA_DO_18 = "701100";
	public static final String KOD_SW_FA_DO_18_ZZZ = "702100";
	public static final String KOD_SW_FA_DO_25 = "701200";
	public static final String KOD_SW_FA_DO_25_ZZZ = "702200";
	public static final String KOD_SW_FA_NIEPELNOSPR = "701300";
	public static final String KOD_SW_FA_NIEPELNOSPR_ZZZ = "702300";
	
	public static final String NAZWA_SW_FA_DO_18 = "Świadczenie z funduszu alimentacyjnego na osobę uprawnioną w wieku do 18 lat";
	public static final String NAZWA_SW_FA_DO_18_ZZZ = "Świadczenie z funduszu alimentacyjnego na osobę uprawnioną do ukończenia 18 roku życia złotówka za złotówkę";
	public static final String NAZWA_SW_FA_DO_25 = "Świadczenie z funduszu alimentacyjnego na osobę uprawnioną w wieku od 18 lat do ukończenia 25 roku życia";
	public static final String NAZWA_SW_FA_DO_25_ZZZ = "Świadczenie z funduszu alimentacyjnego na osobę uprawnioną w wieku od 18 lat do ukończenia 25 roku życia złotówka za złotówkę";
	public static final String NAZWA_SW_FA_NIEPELNOSPR = "Świadczenie z funduszu alimentacyjnego na osobę posiadającą orzeczenie o znacznym stopniu niepełnosprawności";
	public static final String NAZWA_SW_FA_NIEPELNOSPR_ZZZ = "Świadczenie z funduszu alimentacyjnego na osobę posiadającą orzeczenie o znacznym stopniu niepełnosprawności złotówka za złotówkę";
	
	public static final String NAZWA_KR_SW_FA_DO_18 = "Świadczenie z f.a. na osobę w wieku do 18 lat";
	public static final String NAZWA_KR_SW_FA_DO_18_ZZZ = "Świadczenie z f.a. na osobę w wieku do 18 lat złotówka za złotówkę";
	public static final String NAZWA_KR_SW_FA_DO_25 = "Świadczenie z f.a. na osobę w wieku od 18 do 25 lat";
	public static final String NAZWA_KR_SW_FA_DO_25_ZZZ = "Świadczenie z f.a. na osobę w wieku od 18 do 25 lat złotówka za złotówkę";
	public static final String NAZWA_KR_SW_FA_NIEPELNOSPR = "Świadczenie z f.a. na osobę niepełnosprawną";
	public static final String NAZWA_KR_SW_FA_NIEPELNOSPR_ZZZ = "Świadczenie z f.a. na osobę niepełnosprawną złotówka za złotówkę";
	
	/**
	 * KODY_SWIADCZEN_ZZZ is the subset of KODY_SWIADCZEN that holds the three ZZZ codes; both sets
	 * are immutable.
	 */
	public static final Set<String> KODY_SWIADCZEN_ZZZ = ImmutableSet.of(KOD_SW_FA_DO_18_ZZZ, KOD_SW_FA_DO_25_ZZZ, KOD_SW_FA_NIEPELNOSPR_ZZZ);
	public static final Set<String> KODY_SWIADCZEN = ImmutableSet.of(KOD_SW_FA_DO_18, KOD_SW_FA_DO_18_ZZZ, KOD_SW_FA_DO_25, KOD_SW_FA_DO_25_ZZZ, KOD_SW_FA_NIEPELNOSPR, KOD_SW_FA_NIEPELNOSPR_ZZZ);
	
	/**
	 * Being a LinkedHashMap, it keeps the insertion order of the static initializer, and that
	 * order becomes the order of the list built by buildKodRodzajuSwiadczeniaList.
	 */
	public static final Map<String, String> mapaNazwaSwiad = new LinkedHashMap<>();
	public static final Map<String, String> mapaKrNazwaSwiad;
	public static final Map<String,String> KOD_SWIADCZENIA_NA_KOD_ZZZ;
	
	static {
		mapaNazwaSwiad.put(KOD_SW_FA_DO_18, NAZWA_SW_FA_DO_18);
		mapaNazwaSwiad.put(KOD_SW_FA_DO_18_ZZZ, NAZWA_SW_FA_DO_18_ZZZ);
		mapaNazwaSwiad.put(KOD_SW_FA_DO_25, NAZWA_SW_FA_DO_25);
		mapaNazwaSwiad.put(KOD_SW_FA_DO_25_ZZZ, NAZWA_SW_FA_DO_25_ZZZ);
		mapaNazwaSwiad.put(KOD_SW_FA_NIEPELNOSPR, NAZWA_SW_FA_NIEPELNOSPR);
		mapaNazwaSwiad.put(KOD_SW_FA_NIEPELNOSPR_ZZZ, NAZWA_SW_FA_NIEPELNOSPR_ZZZ);
		
		mapaKrNazwaSwiad = new LinkedHashMap<>();
		mapaKrNazwaSwiad.put(KOD_SW_FA_DO_18, NAZWA_KR_SW_FA_DO_18);
		mapaKrNazwaSwiad.put(KOD_SW_FA_DO_18_ZZZ, NAZWA_KR_SW_FA_DO_18_ZZZ);
		mapaKrNazwaSwiad.put(KOD_SW_FA_DO_25, NAZWA_KR_SW_FA_DO_25);
		mapaKrNazwaSwiad.put(KOD_SW_FA_DO_25_ZZZ, NAZWA_KR_SW_FA_DO_25_ZZZ);
		mapaKrNazwaSwiad.put(KOD_SW_FA_NIEPELNOSPR, NAZWA_KR_SW_FA_NIEPELNOSPR);
		mapaKrNazwaSwiad.put(KOD_SW_FA_NIEPELNOSPR_ZZZ, NAZWA_KR_SW_FA_NIEPELNOSPR_ZZZ);
		
		// Only the three plain codes are keys, so looking up a ZZZ code or an unknown code gives
		// null.
		KOD_SWIADCZENIA_NA_KOD_ZZZ = new HashMap<String, String>();
		KOD_SWIADCZENIA_NA_KOD_ZZZ.put(KOD_SW_FA_DO_18, KOD_SW_FA_DO_18_ZZZ);
		KOD_SWIADCZENIA_NA_KOD_ZZZ.put(KOD_SW_FA_DO_25, KOD_SW_FA_DO_25_ZZZ);
		KOD_SWIADCZENIA_NA_KOD_ZZZ.put(KOD_SW_FA_NIEPELNOSPR, KOD_SW_FA_NIEPELNOSPR_ZZZ);
	}
	
	/**
	 * Builds a new list of six beans on each call, one per code in mapaNazwaSwiad order, each made
	 * from the full name and then the code.
	 */
	public static List<LabelValueBean> buildKodRodzajuSwiadczeniaList() {
		List<LabelValueBean> lista = new ArrayList<>();
		Map<String, String> mapa = mapaNazwaSwiad;
		Set<String> ks = mapa.keySet();
		for (String key : ks) {
			lista.add(new LabelValueBean(mapa.get(key), key));
		}
		return lista;
	}
	
	/**
	 * The start date is month 10, day 1 of the given year, and the end below is month 9, day 30 of
	 * the next year, both built by DateUtils.rokMiesiacDzien, so year 2023 starts in 2023 and ends
	 * in 2024.
	 */
	private static Date getDataPoczatkuOkresuZasilkowego(Integer okresZasilkowy) {
		return DateUtils.rokMiesiacDzien(okresZasilkowy, 10, 1);
	}
	
	private static Date getDataKoncaOkresuZasilkowego(Integer okresZasilkowy) {
		return DateUtils.rokMiesiacDzien(okresZasilkowy + 1, 9, 30);
	}

	/**
	 * Parses the leading number with the default-locale NumberFormat and drops any fraction
	 * through intValue. Text that does not begin with a number becomes an IllegalArgumentException
	 * naming the input. Parsing stops at the first character it cannot use, so "2023/2024" gives
	 * 2023.
	 */
	public static Date getDataPoczatkuOkresuZasilkowego(String okresZasilkowy) {
		int aktualnyOkresZasilkowy;
		try {
			NumberFormat defForm = NumberFormat.getInstance();
			aktualnyOkresZasilkowy = defForm.parse(okresZasilkowy).intValue();
		} catch (ParseException ex) {
			throw new IllegalArgumentException("Błąd pozyskania okresu zasiłkowego (data poczatku): " + okresZasilkowy);
		}
		
		return getDataPoczatkuOkresuZasilkowego(aktualnyOkresZasilkowy);
	}

	/**
	 * Uses the same parsing as the start-date variant, with its own error text.
	 */
	public static Date getDataKoncaOkresuZasilkowego(String okresZasilkowy) {
		int aktualnyOkresZasilkowy;
		try {
			NumberFormat defForm = NumberFormat.getInstance();
			aktualnyOkresZasilkowy = defForm.parse(okresZasilkowy).intValue();
		} catch (ParseException ex) {
			throw new IllegalArgumentException("Błąd pozyskania okresu zasiłkowego (data konca): " + okresZasilkowy);
		}
		
		return getDataKoncaOkresuZasilkowego(aktualnyOkresZasilkowy);
	}
	
	/**
	 * The result is picked by the period's year: 2024 or later gives 1000 and any earlier year
	 * gives 500, so a period for 2023 gives 500.
	 */
	public Double getMaxKwotaSwiadczeniaZaOkres(OkresSwiadczeniowy okresSwiadczeniowy) throws DAOException {
		if(okresSwiadczeniowy.getZaRok() >= 2024) return 1000D;
		    
		return 500D;
	}
	
	/**
	 * For the benefit period the day falls in.
	 */
	public Double getMaxKwotaSwiadczeniaZaOkres(Date data) throws DAOException {
		return getMaxKwotaSwiadczeniaZaOkres(OkresSwiadczeniowy.pobierzOkresSwiadczeniowyNaPodstawieDaty(data));
	}

	/**
	 * The checks run from the newest threshold down, and each year takes the first rule it
	 * matches: 2023 or later gives 1209, 2020 to 2022 give 900, 2019 gives 800, and older years
	 * give 725. For example, 2021 returns 900.
	 */
	public Double getKryteriumDochodoweZaOkres(OkresSwiadczeniowy okresSwiadczeniowy) {
		if(okresSwiadczeniowy.getZaRok() >= 2023) return 1209D;
		if(okresSwiadczeniowy.getZaRok() >= 2020) return 900D;
		if(okresSwiadczeniowy.getZaRok() == 2019) return 800D;
		
		return 725D;
	}
	
	/**
	 * Gives the same result as getKryteriumDochodoweZaOkres for every period.
	 */
	public Double getKryteriumDochZaOkres(OkresSwiadczeniowy okresSwiadczeniowy) {
		return getKryteriumDochodoweZaOkres(okresSwiadczeniowy);
	}

	public Integer getAktualnyOkresZasilkowy() throws DAOException {
		// Returns the year of the period that today's date falls in.
		return OkresSwiadczeniowy.pobierzOkresSwiadczeniowyNaPodstawieDaty(DateUtils.dzis()).getZaRok();
	}

	/**
	 * Set by CDI injection, so getDochody works only on a container-managed instance.
	 */
	@Inject
	private WniosekDochodDAO wniosekDochodDAO;

	/**
	 * Index 4 holds the income per person of the application's latest income record (0 when it
	 * has none); the callers read only that index.
	 */
	public double[] getDochody(int idWniosku) {
		// Indexes 0 to 3 are never written here and stay 0.0.
		double[] dochody = new double[5];
		// Records with a null income are skipped. Among the rest, the one with the latest
		// getDataOd wins, and a null date ranks before every real date. On equal dates, the record
		// met first in the DAO's list is kept.
		wniosekDochodDAO.znajdzPoIdWniosku(idWniosku).stream().filter(d -> d.getDochod() != null)
				.max(Comparator.comparing(WniosekDochod::getDataOd, Comparator.nullsFirst(Comparator.naturalOrder())))
				.ifPresent(d -> dochody[4] = d.getDochod().doubleValue());
		return dochody;
	}

	/**
	 * Returns a new BigDecimal with scale 2 on each call. Scale matters to equals, so this value
	 * is not equal to 100 there, while compareTo treats them as equal.
	 */
	public static BigDecimal getMinimalnaKwotaSwiadczeniaWPrzypadkuZZZ(){
		return new BigDecimal("100.00");
	}
	
}
