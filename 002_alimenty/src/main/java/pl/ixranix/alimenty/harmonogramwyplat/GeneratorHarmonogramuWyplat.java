/*
 * Builds a payment schedule month by month. For each calendar month from the month of dataOd to
 * the month of dataDo inclusive, it builds one parameter map and runs the plan query, the
 * other-states query, or both, depending on the requested modes. It drops any planned item whose
 * benefit has withholdings in that month. It then fills each item's method name from the injected
 * KOD_SPOSOBU_WYPLATY dictionary, so a code missing from the dictionary leaves a null name. It
 * wraps the items with the parameters that produced them.
 */
package pl.ixranix.alimenty.harmonogramwyplat;

import java.time.YearMonth;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;

import javax.enterprise.context.ApplicationScoped;
import javax.inject.Inject;

import pl.ixranix.alimenty.dao.SwiadczenieWyplataDAO;
import pl.ixranix.alimenty.generic.integracja.cdi.SlownikiProducer;
import pl.ixranix.alimenty.model.Decyzja;
import pl.ixranix.alimenty.model.SwiadczenieWyplata;

@ApplicationScoped
public class GeneratorHarmonogramuWyplat {

	@Inject
	private SwiadczenieWyplataDAO swiadczenieWyplataDAO;

	@Inject
	private HarmonogramWyplatMapper harmonogramWyplatMapper;

	@Inject
	@SlownikiProducer.NazwaSlownika("KOD_SPOSOBU_WYPLATY")
	private Map<String, String> nazwySposobowRealizacji;

	/**
	 * Only the year and month of the two dates count, so dataOd 2020-01-15 and dataDo 2020-03-02
	 * run three passes (January, February and March), each querying whole months. If dataDo falls
	 * in an earlier month than dataOd, there are no passes and the schedule is empty.
	 */
	public HarmonogramWyplat utworzHarmonogram(ParametryGenerowaniaHarmonogramu parametry) {

		YearMonth miesiacOd = YearMonth.from(parametry.getDataOd());
		YearMonth miesiacDo = YearMonth.from(parametry.getDataDo());

		List<PozycjaHarmonogramuWyplat> wynikZapytania = new ArrayList<>();
		for (; miesiacOd.compareTo(miesiacDo) <= 0; miesiacOd = miesiacOd.plusMonths(1)) {
			Map<String, Object> parametryZapytania = utworzParametryZapytania(parametry, miesiacOd);
			// Withholdings are filtered only from planned items, so rows from the other-states
			// query are added unchanged.
			if (parametry.isZaplanowane()) {
				List<PozycjaHarmonogramuWyplat> pozycje = harmonogramWyplatMapper.harmonogramWyplatPlan(parametryZapytania);
				// usun pozycje wstrzymane z listy
				usunPozycjeWstrzymaneZListy(miesiacOd, pozycje);
				// dodaj do wyniku zapytania
				wynikZapytania.addAll(pozycje);
			}
			if (parametry.isInneNizZaplanowane()) {
				wynikZapytania.addAll(harmonogramWyplatMapper.harmonogramWyplatZList(parametryZapytania));
			}

		}

		// wpisz nazwy sposobow realizacji ze slownika
		wynikZapytania.forEach(pozycja -> pozycja.setNazwaSposobuRealizacji(nazwySposobowRealizacji.get(pozycja.getKodSposobuRealizacji())));

		return new HarmonogramWyplat(wynikZapytania, parametry);
	}
	
	/**
	 * Reuses the general path with parameters built from the decision, so only planned items for
	 * that decision's benefit period are returned.
	 */
	public HarmonogramWyplat utworzPlanowaneDlaDecyzji(Decyzja decyzja) {
		return utworzHarmonogram(ParametryGenerowaniaHarmonogramu.planowaneDlaDecyzji(decyzja));
	}

	/**
	 * Each month gets a fresh map, because dataOd and dataDo here span only that month (for
	 * example 2020-02-01 to 2020-02-29), unlike the overall range. getWierzyciel must be non-null,
	 * or this throws NullPointerException.
	 */
	private Map<String, Object> utworzParametryZapytania(ParametryGenerowaniaHarmonogramu parametry, YearMonth miesiacOd) {
		Map<String, Object> parametryZapytania = new HashMap<>();
		parametryZapytania.put("rok", miesiacOd.getYear());
		parametryZapytania.put("miesiac", miesiacOd.getMonthValue());
		parametryZapytania.put("dataOd", miesiacOd.atDay(1));
		parametryZapytania.put("dataDo", miesiacOd.atEndOfMonth());
		parametryZapytania.put("idWierzyciela", parametry.getWierzyciel().getId());
		parametryZapytania.put("kodRodzajuSwiadczenia", parametry.getKodRodzajSwiadczenia());
		parametryZapytania.put("sposobyRealizacji", parametry.getSposobyRealizacji());
		parametryZapytania.put("tryby", parametry.getTryby());
		parametryZapytania.put("idDecyzji", parametry.getIdDecyzji());
		return parametryZapytania;
	}

	/**
	 * Z listy planowanych usuń przypadki, dla ktorych sa wstrzymania w danym miesiacu
	 * 
	 * @param data - biezacy miesiac
	 * @param listaSwiadczen - lista planowanych
	 */
	private void usunPozycjeWstrzymaneZListy(YearMonth data, List<PozycjaHarmonogramuWyplat> listaSwiadczen) {
		// The mapper's list must support removal, because items are dropped in place through the
		// iterator, which avoids skipping elements as a removal by index could.
		ListIterator<PozycjaHarmonogramuWyplat> li = listaSwiadczen.listIterator();
		while (li.hasNext()) {
			PozycjaHarmonogramuWyplat tmp = li.next();
			// One DAO call per item, keyed by benefit id and the first day of the month. Any
			// non-null, non-empty result counts as a withholding and removes the item.
			Map<Integer, Collection<SwiadczenieWyplata>> wstrzymania = swiadczenieWyplataDAO.znajdzPoIdSwiadczeniaIZaMiesiacWyplaty(tmp.getIdSwiadczenia(), data.atDay(1));
			if (wstrzymania != null && wstrzymania.size() > 0) {
				li.remove();
			}
		}
	}

}
