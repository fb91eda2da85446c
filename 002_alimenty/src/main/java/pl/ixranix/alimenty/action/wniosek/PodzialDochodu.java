package pl.ixranix.alimenty.action.wniosek;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import pl.ixranix.alimenty.dao.WniosekDAO;
import pl.ixranix.alimenty.generic.DAOException;
import pl.ixranix.alimenty.model.DochodPodzial;
import pl.ixranix.alimenty.model.Wniosek;
import pl.ixranix.alimenty.model.WniosekDochod;
import pl.ixranix.alimenty.model.comparator.WniosekComparator;
import pl.ixranix.alimenty.model.enums.OkresSwiadczeniowy;
import pl.ixranix.alimenty.model.enums.PrzyczynaPodzialuDochodu;
import pl.ixranix.alimenty.utils.DateUtils;
import pl.ixranix.alimenty.utils.time.JavaLocalDate;

/**
 * Podzial dochodu na okresy albo brak podzialu
 *
 */
@Service
public class PodzialDochodu {

	private WniosekDAO wniosekDAO;

	private PodzialDochoduCommon podzialDochoduCommon;

	@Autowired
	public void setWniosekDAO(WniosekDAO wniosekDAO) {
		this.wniosekDAO = wniosekDAO;
	}

	@Autowired
	public void setPodzialDochoduCommon(PodzialDochoduCommon podzialDochoduCommon) {
		this.podzialDochoduCommon = podzialDochoduCommon;
	}

	/**
	 * Metoda wyliczajaca dochody rodziny. Jesli wniosek ma miedzy innymi takie czesci jak: zmiana liczby osob/uprawnionych czy wygasniecie/wznowienie
	 * to sa wyliczane okresy z podzialem dochodu
	 * @param podzialDochodow - lista obiektow, ktora zostanie uzupelniona przez metode
	 * @param idWniosku
	 * @throws DAOException
	 */
	public void dochodyRodziny(List<WniosekDochod> podzialDochodow, Integer idWniosku) throws DAOException {
		// If the application has no people, nothing is added to podzialDochodow.
		List<Map<String, Object>> daneOs = wniosekDAO.znajdzDaneOsobWniosku(idWniosku);
		if (daneOs != null && daneOs.size() > 0) {
			Wniosek wn = wniosekDAO.znajdzPoId(idWniosku);
			//znajduje poczatek i koniec okresu podzialow na podstawie wniosku
			OkresSwiadczeniowy datyOddO = OkresSwiadczeniowy.pobierzOkresSwiadczeniowyZWniosku(wn.getOkresZasilkowy());
			//lista do kontrolowania czy jest jakakolwiek zmiana
			List<DochodPodzial> listaTmp = new ArrayList<DochodPodzial>();
			BigDecimal dochodOs = new BigDecimal("0.00");
			Map<Integer, BigDecimal> mapaDochodOs = new HashMap<Integer, BigDecimal>();
			Map<Integer, BigDecimal> mapaDochodUzyskOs = new HashMap<Integer, BigDecimal>();
			Map<Integer, BigDecimal> mapaDochodUtracOs = new HashMap<Integer, BigDecimal>();
			// The family total is kept as a sum and is only divided per person when a row is
			// written.
			BigDecimal dochodRodziny = new BigDecimal("0.00");
			Date okresStart = datyOddO.getDataOd();
			Date okresStop = datyOddO.getDataDo();
			PrzyczynaPodzialuDochodu przyczyna = PrzyczynaPodzialuDochodu.KONIEC_PODZIALU;
			Integer osobaZmiana = null;
			Boolean czyPodzial = false;
			Boolean czyAktualizacja = false;//TODO czy aktualizacja?
			// Starts with every row and is lowered for each person who is not counted.
			Integer ileOsob=daneOs.size();
			Integer ileUprawnionych = 0;
			for (Map<String, Object> daneO : daneOs) {

				Map<String, Object> daneTejOsoby = daneO;
				// Only rows with CZY_UWZGLEDNIAC equal to 1 add income. The value is parsed from
				// its string form, so a non-numeric value throws.
				if(daneTejOsoby.get("CZY_UWZGLEDNIAC") != null && Integer.valueOf(daneTejOsoby.get("CZY_UWZGLEDNIAC").toString())==1)
				{
					Integer idOsoby = Integer.valueOf(daneTejOsoby.get("ID_OSOBY").toString());
					dochodOs = podzialDochoduCommon.wyliczDochod(idWniosku, idOsoby);
					mapaDochodOs.put(idOsoby, dochodOs);
					dochodRodziny = dochodRodziny.add(dochodOs);
					if(daneTejOsoby.get("CZY_UPRAWNIONY") != null && Integer.valueOf(daneTejOsoby.get("CZY_UPRAWNIONY").toString())==1)
					{
						ileUprawnionych++;
					}
				}
				else
				{
					ileOsob--;
				}
				// Change points are collected for every person, counted or not.
				listaTmp.addAll(podzialDochoduCommon.sprawdzZmianyPersonalne(daneTejOsoby, wn.getDataWniosku(), datyOddO, czyAktualizacja));

			}//for - lista dochodow osob z rodziny
			// With no counted people there is no per-person income, so nothing is added.
			if(ileOsob<=0)
			{
				return;
			}
			if(wn.getDochodUzyskany()!=null)
			{
				// new BigDecimal(double) keeps the exact binary value, so the result is rounded
				// back to 2 places.
				dochodRodziny=dochodRodziny.add(new BigDecimal(wn.getDochodUzyskany().doubleValue()));
				dochodRodziny=dochodRodziny.setScale(2, RoundingMode.HALF_UP);
			}
			if(wn.getDochodUtracony()!=null)
			{
				dochodRodziny=dochodRodziny.subtract(new BigDecimal(wn.getDochodUtracony().doubleValue()));
				dochodRodziny=dochodRodziny.setScale(2, RoundingMode.HALF_UP);
			}
			// Yearly fees and alimony are turned into monthly amounts at 4 places, e.g. 1200
			// becomes 100.0000. Both getters must be non-null.
			dochodRodziny = dochodRodziny.subtract(new BigDecimal(wn.getOplataInstytucje().toString()).divide(new BigDecimal("12"), 4,RoundingMode.HALF_UP)).subtract(new BigDecimal(wn.getAlimentySwiadczone().toString()).divide(new BigDecimal("12"), 4,RoundingMode.HALF_UP));
			if(listaTmp!=null)
			{
				//jesli wniosek zwrocil tylko jeden punkt kontrolny i jest to podzial, to nalezy podzielic w ten sam sposob jak w przyapdku wielu punktow
				if(listaTmp.size()==1 && listaTmp.get(0).getCzyPodzial())//gdy zmiana aktualnych uprawnionych i ich zastepuja starzy
				{
					czyPodzial = true;
				}
				else
				{
					for(DochodPodzial tmp : listaTmp)
					{
						if(tmp.getCzyPodzial() && tmp.getDataDo().after(okresStart))//gdy kolejny wniosek dzieli dochody ale data rozpoczecia tego wniosku jest przed okresem na jaki byl dzielony ostatni dochod i split nastepnej osoby trwa nadal
						{
							czyPodzial = true;
							break;
						}
					}
				}
			}
			if(czyPodzial)
			{
				// Sorting must come before removing duplicates. Per person, the first removal
				// point is kept, and every later point for that person is dropped.
				if(listaTmp!=null && listaTmp.size()>1)
				{
					//sortowanie po dacie rozpoczecia podzialu i przyczynie podzialy - te ktore dziela sa przed tymi ktore tylko informuja o koncu okresu splita
					Collections.sort(listaTmp, WniosekComparator.getDaneOsobWnioskuComparator());
					List<Integer> dalejNieLiczyc = new ArrayList<Integer>();
					ListIterator<DochodPodzial> ls = listaTmp.listIterator();
					while(ls.hasNext())
					{
						DochodPodzial tmp = ls.next();
						if(tmp.getCzyOdjacOsobe())
						{
							if(!dalejNieLiczyc.contains(tmp.getIdOsoby()))
							{
								dalejNieLiczyc.add(tmp.getIdOsoby());
							}
							else
							{
								ls.remove();
							}
						}
						else
						{
							if(dalejNieLiczyc.contains(tmp.getIdOsoby()))
							{
								ls.remove();
							}
						}
					}
				}
				//tworzenie rekordow podzialu
				for(int i=0; i<listaTmp.size(); i++)
				{
					// listaTmp.size() is read on every pass, so a closing entry added below is
					// still processed.
					DochodPodzial dp1=listaTmp.get(i);
					//wyliczanie dochodu rodziny dla nowego przedzialu
					WniosekDochod wd = new WniosekDochod();
					wd.setIdWniosku(idWniosku);
					Date data_Od, data_Do;
					if(i == 0)
					{
						data_Od = okresStart;
					}
					else
					{
						// Each later interval starts on the first day of the month after the
						// previous point's month, e.g. a point in mid-March gives 1 April.
						data_Od = DateUtils.dodajDni(DateUtils.ostatniDzienMiesiaca(listaTmp.get(i-1).getDataDo()), 1);
					}
					//zakladamy ze podzial tez zaczyna sie 1 dnia miesiaca
					data_Do = DateUtils.ostatniDzienMiesiaca(dp1.getDataDo());
					wd.setPrzyczyna(przyczyna);
					wd.setIdOsoby(osobaZmiana);
					wd.setIleOsob(ileOsob);
					wd.setIleUprawnionych(ileUprawnionych);
					wd.setDataOd(JavaLocalDate.fromNullable(data_Od));
					wd.setDataDo(JavaLocalDate.fromNullable(data_Do));
					// Divide to get the per-person amount for this interval, then multiply back,
					// e.g. 3000 with 4 people gives 750.00 stored and 3000.0000 carried on.
					dochodRodziny = dochodRodziny.divide(new BigDecimal(ileOsob.toString()), 4, RoundingMode.HALF_UP);
					wd.setDochod(dochodRodziny.setScale(2, RoundingMode.HALF_UP));
					podzialDochodow.add(wd);
					dochodRodziny = dochodRodziny.multiply(new BigDecimal(ileOsob.toString())).setScale(4, RoundingMode.HALF_UP);
					// Someone who loses entitlement leaves the counts and takes their own income
					// out of later intervals.
					if(dp1.getCzyOdjacOsobe())//gdy osoba straci prawo do swiadczenia znika ze skladu dochodu rodziny
					{
						ileOsob--;
						if(dp1.getCzyUprawniony())
						{
							ileUprawnionych--;
						}
						if(mapaDochodOs.get(dp1.getIdOsoby())!=null)
						{
							dochodRodziny = dochodRodziny.subtract(mapaDochodOs.get(dp1.getIdOsoby()));
						}
						if(mapaDochodUzyskOs.get(dp1.getIdOsoby())!=null)
						{
							dochodRodziny = dochodRodziny.subtract(mapaDochodUzyskOs.get(dp1.getIdOsoby()));
						}
						if(mapaDochodUtracOs.get(dp1.getIdOsoby())!=null)
						{
							dochodRodziny=dochodRodziny.add(mapaDochodUtracOs.get(dp1.getIdOsoby()));
						}
					}
					// The reason and person are written on the next interval, so the first row
					// always carries KONIEC_PODZIALU and a null person.
					osobaZmiana = listaTmp.get(i).getIdOsoby();
					przyczyna = listaTmp.get(i).getPrzyczyna();
					//gdy jest tylko jeden split - ostatni
					if(listaTmp.size()==1 || i==listaTmp.size()-1)
					{
						//ostatni split
						Date dataDo = DateUtils.ostatniDzienMiesiaca(dp1.getDataDo());
						// If the last point ends before the period does, a closing entry is added
						// so the months up to okresStop are covered.
						if(dataDo.before(okresStop))
						{
							//dodaj koncowy split
							DochodPodzial dp3 = new DochodPodzial();
							dp3.setCzyOdjacOsobe(false);
							dp3.setDataDo(okresStop);
							dp3.setPrzyczyna(PrzyczynaPodzialuDochodu.KONIEC_PODZIALU);
							listaTmp.add(dp3);
						}
					}
					// Once no people are left, no further intervals are written.
					if(ileOsob<=0)
					{
						break;
					}

				}
			}//jesli jest podzial
			else{//jesli nie ma podzialow, a sa inne zmiany to trzeba je szukac dla tego samego  dochodu dla calego okresu swiadczeniowego
				// Without a split, one row covers the whole period: per-person income at 2 places,
				// with negative values set to 0.
				WniosekDochod wd = new WniosekDochod();
				wd.setIleOsob(ileOsob);
				wd.setIleUprawnionych(ileUprawnionych);
				wd.setDataOd(JavaLocalDate.fromNullable(okresStart));
				wd.setDataDo(JavaLocalDate.fromNullable(okresStop));
				dochodRodziny = dochodRodziny.divide(new BigDecimal(ileOsob.toString()),2,RoundingMode.HALF_UP);
				if(dochodRodziny.doubleValue()<0){
					dochodRodziny = new BigDecimal("0");
				}
				wd.setDochod(dochodRodziny);
				wd.setPrzyczyna(PrzyczynaPodzialuDochodu.BRAK_PODZIALU);
				wd.setIdWniosku(idWniosku);
				podzialDochodow.add(wd);
			}
		} //jesli istnieje lista osob
	}

}
