/*
 * Builds a month-by-month payment schedule report for one creditor, as a Stripes action. start
 * only shows the form page. wykonajRaport runs after validate passes. It walks the chosen month
 * range, fills one parameter map per month and runs named MyBatis queries through sqlSession,
 * picking which queries from the five status flags. Rows from the two plan queries are pruned by
 * usunPozycjeWstrzymaneZListy, which asks swiadczenieWyplataDAO about each row. The merged rows,
 * the creditor, the period bounds and a dictionary of payment-method descriptions are put in the
 * session, and the same page is shown again with otworzWynik set to true.
 */
package pl.ixranix.alimenty.action.osoba;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;

import net.sourceforge.stripes.action.ForwardResolution;
import net.sourceforge.stripes.action.Resolution;
import net.sourceforge.stripes.action.UrlBinding;
import net.sourceforge.stripes.integration.spring.SpringBean;
import net.sourceforge.stripes.validation.LocalizableError;
import net.sourceforge.stripes.validation.Validate;
import net.sourceforge.stripes.validation.ValidationErrors;
import net.sourceforge.stripes.validation.ValidationMethod;

import org.apache.commons.lang.StringUtils;
import org.apache.ibatis.session.SqlSession;
import org.springframework.jdbc.datasource.DataSourceTransactionManager;

import pl.ixranix.alimenty.dao.OsobaDAO;
import pl.ixranix.alimenty.dao.SwiadczenieWyplataDAO;
import pl.ixranix.alimenty.generic.DAOException;
import pl.ixranix.alimenty.generic.GenericRaportAction;
import pl.ixranix.alimenty.generic.RaportException;
import pl.ixranix.alimenty.model.Osoba;
import pl.ixranix.alimenty.model.PozycjaListy;
import pl.ixranix.alimenty.model.SwiadczenieWyplata;
import pl.ixranix.alimenty.model.enums.StatusPozycjiListy;
import pl.ixranix.alimenty.utils.DateUtils;
import pl.ixranix.alimenty.utils.SlownikUtils;
import pl.ixranix.alimenty.utils.time.JavaLocalDate;

@UrlBinding(value="/Harmonogram.action")
public class HarmonogramAction extends GenericRaportAction {

	@SpringBean
	protected DataSourceTransactionManager transactionManager;

	@SpringBean
	private SqlSession sqlSession;
	
	@SpringBean
	private OsobaDAO osobaDAO;

	@SpringBean
	private SwiadczenieWyplataDAO swiadczenieWyplataDAO;

	@SpringBean
	private SlownikUtils slownikUtils;

	private Map<String, Object> filtr = new HashMap<String, Object>();
	
	/**
	 * The required and range checks apply only to the wykonajRaport event, so start can run with
	 * these fields unset; years from 2006 to 2020 inclusive are accepted.
	 */
	@Validate(required=true, maxvalue = 2020, minvalue = 2006 , on = "wykonajRaport")
	private Integer rokOd;
	
	/**
	 * Months are 1-based here (1 is January); wykonajRaport subtracts one before handing them to
	 * Calendar.
	 */
	@Validate(required=true, minvalue=1, maxvalue=12 , on = "wykonajRaport")
	private Integer miesiacOd;
	
	@Validate(required=true, maxvalue = 2020, minvalue = 2006 , on = "wykonajRaport")
	private Integer rokDo;
	
	@Validate(required=true, minvalue=1, maxvalue=12 , on = "wykonajRaport")
	private Integer miesiacDo;
	
	private Integer idWierzyciela;
	private Osoba wierzyciel;
	
	/**
	 * All five status flags start as true, so a flag the request does not bind stays selected;
	 * validate rejects the case where all five end up false.
	 */
	private boolean chk_zaplanowane = true;
	private boolean chk_zrealizowane = true;
	private boolean chk_nieodebrana = true;
	private boolean chk_zawieszona = true;
	private boolean chk_anulowana = true;

	/**
	 * Up to three benefit type codes; each is put into the query parameters only when it is
	 * non-null, and validate requires at least one of them.
	 */
	private String typSwiadczenia0;
	private String typSwiadczenia1;
	private String typSwiadczenia2;

	/**
	 * Payment-method codes; when the list is null the key is left out of the query parameters
	 * altogether.
	 */
	private List<String> sposobyRealizacji;

	/**
	 * Shows the schedule form without running any query or validation.
	 */
	public Resolution start() {

		context.getRequestParameter("idWierzyciela");

		return new ForwardResolution("/jsp/wierzyciel/harmonogramWyplat.jsp");
	}

	/**
	 * Checks run in order and stop at the first failure, so at most one error is reported: period
	 * order, then at least one status, then at least one benefit type.
	 */
	@ValidationMethod(on="wykonajRaport")
	public void validate(ValidationErrors errors) {
		// Equal years are compared through intValue because == on two Integer objects compares
		// references; for example 2020/05 to 2020/03 fails here because 5 > 3.
		if ((rokOd > rokDo) || (rokOd.intValue() == rokDo.intValue() && miesiacOd > miesiacDo)) {
			errors.add("rokOd", new LocalizableError("raportZaangazowania.blednyOkres"));
			return;
		}
		
		if(!chk_zaplanowane && !chk_zrealizowane && !chk_nieodebrana && !chk_zawieszona && !chk_anulowana) {
			errors.add("status", new LocalizableError("raportZaangazowania.brakStatusu"));
			return;
		}
		
		// StringUtils.equals(null, x) is true only when x is null, so a type counts as missing
		// only when null.
		if(StringUtils.equals(null,typSwiadczenia0) && StringUtils.equals(null,typSwiadczenia1) && StringUtils.equals(null,typSwiadczenia2)) {
			errors.add("kodSwiadczenia", new LocalizableError("raportZaangazowania.brakKoduSwiadczenia"));
			return;
		}
	}

	@Override
	public Resolution wykonajRaport() throws RaportException, DAOException {
		
		idWierzyciela = this.getIdWierzyciela();
		// The creditor is loaded so it can be stored in the session for the result page.
		wierzyciel = osobaDAO.znajdzPoId(idWierzyciela);
		
		//--------
		// OD
		//--------
		Calendar dataOdCal = Calendar.getInstance();
    	dataOdCal.set(Calendar.YEAR, rokOd);
    	// Calendar months are 0-based, so miesiacOd 3 becomes 2 (March); the time of day from
    	// getInstance is kept.
    	dataOdCal.set(Calendar.MONTH, miesiacOd-1);
    	dataOdCal.set(Calendar.DAY_OF_MONTH, 1);	//1 | Pierwszy dzień miesiąca
		//--------
		// DO
		//--------
		Calendar dataDoCal = Calendar.getInstance();
    	dataDoCal.set(Calendar.YEAR, rokDo);
    	dataDoCal.set(Calendar.MONTH, miesiacDo-1);
    	dataDoCal.set(Calendar.DAY_OF_MONTH, DateUtils.ostatniDzienMiesiacaInteger(rokDo, miesiacDo));	// Ostatni dzień miesiąca
    	
    	SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

		context.setSessionAttribute("wierzyciel", wierzyciel);
    	context.setSessionAttribute("dataOd", sdf.format(dataOdCal.getTime()));
    	context.setSessionAttribute("dataDo", sdf.format(dataDoCal.getTime()));
    	
    	// Accumulates rows from every month and every query in the order they are run.
    	List<Map<String, Object>> wynikZapytania = new ArrayList<Map<String, Object>>();
    	//--------zaplanowane
    	// tylko zaplanowane
    	//--------
    	if(chk_zaplanowane && !chk_zrealizowane && !chk_nieodebrana && !chk_zawieszona && !chk_anulowana) {
	    	// One pass per month; for 2019-11 to 2020-02 it runs for Nov, Dec, Jan and Feb, then
	    	// dataOdCal becomes 2020-03-01, which is past 2020-02-29, and the loop ends.
	    	while(dataOdCal.compareTo(dataDoCal)<=0) {
				Map<String, Object> parametry = new HashMap<String, Object>();
				
				parametry.put("rok", Integer.toString(dataOdCal.get(Calendar.YEAR)));
				// Converts back to a 1-based month number as a string for the query.
				parametry.put("miesiac", Integer.toString(dataOdCal.get(Calendar.MONTH)+1));

		    	parametry.put("dataOd", sdf.format(dataOdCal.getTime()));
		    	// Each query covers the current month from its first day to the last day DateUtils
		    	// gives for it.
		    	parametry.put("dataDo", sdf.format(DateUtils.ostatniDzienMiesiaca(dataOdCal.getTime())));

				parametry.put("idWierzyciela",idWierzyciela);
				if(!StringUtils.equals(null,typSwiadczenia0)) {
					parametry.put("typSwiadczenia0",typSwiadczenia0);
				}
				if(!StringUtils.equals(null,typSwiadczenia1)) {
					parametry.put("typSwiadczenia1",typSwiadczenia1);
				}
				if(!StringUtils.equals(null,typSwiadczenia2)) {
					parametry.put("typSwiadczenia2",typSwiadczenia2);
				}

	    		if(sposobyRealizacji!=null){
	    			parametry.put("sposobyRealizacji",sposobyRealizacji);
	    		}

		    	try {
					List<Map<String, Object>> listaSwiadczen = sqlSession.selectList("rapZaangazowanieSrodkow.harmonogramWyplatPlan", parametry);
					// Plan rows are pruned in place before they are appended, so rows removed by
					// the DAO check never reach the result.
					usunPozycjeWstrzymaneZListy(dataOdCal, listaSwiadczen);
					wynikZapytania.addAll(listaSwiadczen);
					
					// A second plan query, pruned the same way and appended after the first one's
					// rows for the same month.
					List<Map<String, Object>> zeZmieniajacych = sqlSession.selectList("rapZaangazowanieSrodkow.harmonogramWyplatPlanZDecZmien", parametry);
					if(zeZmieniajacych!=null) {
						usunPozycjeWstrzymaneZListy(dataOdCal, zeZmieniajacych);
					}
					wynikZapytania.addAll(zeZmieniajacych);
				} catch(Exception e) {
					throw new RaportException(e);
				}

		    	// Adding one month to day 1 always lands on day 1 of the next month, so the day
		    	// stays valid from one month to the next.
		    	dataOdCal.add(Calendar.MONTH, 1);
	    	}
    	}
    	//--------wypłacone
    	// bez zaplanowanych: zrealizowane, nieodebrane, zawieszone, anulowane
    	//--------
    	if(!chk_zaplanowane && (chk_zrealizowane || chk_nieodebrana || chk_zawieszona || chk_anulowana)) {
	    	while(dataOdCal.compareTo(dataDoCal)<=0) {
				Map<String, Object> parametry = new HashMap<String, Object>();
				
				parametry.put("rok", Integer.toString(dataOdCal.get(Calendar.YEAR)));
				parametry.put("miesiac", Integer.toString(dataOdCal.get(Calendar.MONTH)+1));

		    	parametry.put("dataOd", sdf.format(dataOdCal.getTime()));
		    	parametry.put("dataDo", sdf.format(DateUtils.ostatniDzienMiesiaca(dataOdCal.getTime())));

				parametry.put("idWierzyciela",idWierzyciela);
				if(chk_zrealizowane) {
					// Realised payments are flagged with the literal "1", while the other statuses
					// pass their StatusPozycjiListy values.
					parametry.put("zrealizowana", "1");
				}
				if(chk_nieodebrana) {
					parametry.put("nieodebrana", StatusPozycjiListy.NIEODEBRANA.getValue());
				}
				if(chk_zawieszona) {
					parametry.put("zawieszona", StatusPozycjiListy.ZAWIESZONA.getValue());
				}
				if(chk_anulowana) {
					parametry.put("anulowana", StatusPozycjiListy.ANULOWANA.getValue());
				}
				if(!StringUtils.equals(null,typSwiadczenia0)) {
					parametry.put("typSwiadczenia0",typSwiadczenia0);
				}
				if(!StringUtils.equals(null,typSwiadczenia1)) {
					parametry.put("typSwiadczenia1",typSwiadczenia1);
				}
				if(!StringUtils.equals(null,typSwiadczenia2)) {
					parametry.put("typSwiadczenia2",typSwiadczenia2);
				}

	    		if(sposobyRealizacji!=null){
	    			parametry.put("sposobyRealizacji",sposobyRealizacji);
	    		}
	    		
		    	try {
					// List rows are appended without the pruning applied to plan rows.
					List<Map<String, Object>> wynik = sqlSession.selectList("rapZaangazowanieSrodkow.harmonogramWyplatZList", parametry);
					wynikZapytania.addAll(wynik);
				} catch(Exception e) {
					throw new RaportException(e);
				}
	    		
		    	dataOdCal.add(Calendar.MONTH, 1);
	    	}
    	}
    	//--------zaplanowane razem z wypłaconymi
    	if(chk_zaplanowane && (chk_zrealizowane || chk_nieodebrana || chk_zawieszona || chk_anulowana)) {
	    	while(dataOdCal.compareTo(dataDoCal)<=0) {
				Map<String, Object> parametry = new HashMap<String, Object>();
				
				parametry.put("rok", Integer.toString(dataOdCal.get(Calendar.YEAR)));
				parametry.put("miesiac", Integer.toString(dataOdCal.get(Calendar.MONTH)+1));

		    	parametry.put("dataOd", sdf.format(dataOdCal.getTime()));
		    	parametry.put("dataDo", sdf.format(DateUtils.ostatniDzienMiesiaca(dataOdCal.getTime())));

				parametry.put("idWierzyciela",idWierzyciela);
				if(chk_zrealizowane) {
					parametry.put("zrealizowana", "1");
				}
				if(chk_nieodebrana) {
					parametry.put("nieodebrana", StatusPozycjiListy.NIEODEBRANA.getValue());
				}
				if(chk_zawieszona) {
					parametry.put("zawieszona", StatusPozycjiListy.ZAWIESZONA.getValue());
				}
				if(chk_anulowana) {
					parametry.put("anulowana", StatusPozycjiListy.ANULOWANA.getValue());
				}
				if(!StringUtils.equals(null,typSwiadczenia0)) {
					parametry.put("typSwiadczenia0",typSwiadczenia0);
				}
				if(!StringUtils.equals(null,typSwiadczenia1)) {
					parametry.put("typSwiadczenia1",typSwiadczenia1);
				}
				if(!StringUtils.equals(null,typSwiadczenia2)) {
					parametry.put("typSwiadczenia2",typSwiadczenia2);
				}

	    		if(sposobyRealizacji!=null){
	    			parametry.put("sposobyRealizacji",sposobyRealizacji);
	    		}

		    	try {
					List<Map<String, Object>> listaSwiadczen = sqlSession.selectList("rapZaangazowanieSrodkow.harmonogramWyplatPlan", parametry);
					usunPozycjeWstrzymaneZListy(dataOdCal, listaSwiadczen);
					wynikZapytania.addAll(listaSwiadczen);
					
					List<Map<String, Object>> zeZmieniajacych = sqlSession.selectList("rapZaangazowanieSrodkow.harmonogramWyplatPlanZDecZmien", parametry);
					// Unlike the planned-only block, this call has no null check on the list it is
					// given.
					usunPozycjeWstrzymaneZListy(dataOdCal, zeZmieniajacych);
					wynikZapytania.addAll(zeZmieniajacych);

					List<Map<String, Object>> wynik = sqlSession.selectList("rapZaangazowanieSrodkow.harmonogramWyplatZList", parametry);
					wynikZapytania.addAll(wynik);
				} catch(Exception e) {
					throw new RaportException(e);
				}
	    		
		    	dataOdCal.add(Calendar.MONTH, 1);
	    	}
    	}

		// Descriptions for KOD_SPOSOBU_WYPLATY codes, so the page can show payment methods as
		// text.
		context.setSessionAttribute("opis", slownikUtils.mapaSlow("KOD_SPOSOBU_WYPLATY"));
		// The result goes to the session rather than the request, so it is still there on a later
		// request until it is overwritten.
		context.setSessionAttribute("wynik", wynikZapytania);

    	// Forwards to the same page as start; otworzWynik=true tells the page to show the result.
    	return new ForwardResolution("/jsp/wierzyciel/harmonogramWyplat.jsp")
    			.addParameter("otworzWynik", new Object[] {"true"});
	}

	/**
	 * Removes from listaSwiadczen every row for which the DAO returns a non-empty list for that
	 * row's benefit id and the month in dataOdCal. The list is changed in place, so the caller's
	 * later addAll sees only the rows that are left.
	 */
	private void usunPozycjeWstrzymaneZListy(Calendar dataOdCal,
			List<Map<String, Object>> listaSwiadczen) {
		ListIterator<?> li = listaSwiadczen.listIterator();
		while(li.hasNext()) {
			PozycjaListy tmp = (PozycjaListy)li.next();
			List<SwiadczenieWyplata> listaWstrzyman  = 
					new ArrayList<>(swiadczenieWyplataDAO.znajdzPoIdSwiadczeniaIZaMiesiacWyplaty(tmp.getIdSwiadczenia(), JavaLocalDate.from(dataOdCal.getTime())).getOrDefault(tmp.getIdSwiadczenia(), new ArrayList<>()));
			if(listaWstrzyman!=null && listaWstrzyman.size() > 0) {
				// Removing through the ListIterator, not the list, lets the loop continue without
				// a ConcurrentModificationException.
				li.remove();
			}
		}
	}

	public Map<String, Object> getFiltr() {
		return filtr;
	}

	public void setFiltr(Map<String, Object> filtr) {
		this.filtr = filtr;
	}

	public Integer getRokOd() {
		return rokOd;
	}

	public void setRokOd(Integer rokOd) {
		this.rokOd = rokOd;
	}

	public Integer getMiesiacOd() {
		return miesiacOd;
	}

	public void setMiesiacOd(Integer miesiacOd) {
		this.miesiacOd = miesiacOd;
	}

	public Integer getRokDo() {
		return rokDo;
	}

	public void setRokDo(Integer rokDo) {
		this.rokDo = rokDo;
	}

	public Integer getMiesiacDo() {
		return miesiacDo;
	}

	public void setMiesiacDo(Integer miesiacDo) {
		this.miesiacDo = miesiacDo;
	}

	public Integer getIdWierzyciela() {
		return idWierzyciela;
	}

	public void setIdWierzyciela(Integer idWierzyciela) {
		this.idWierzyciela = idWierzyciela;
	}

	public Osoba getWierzyciel() {
		return wierzyciel;
	}

	public void setWierzyciel(Osoba wierzyciel) {
		this.wierzyciel = wierzyciel;
	}

	public boolean getChk_zaplanowane() {
		return chk_zaplanowane;
	}

	public void setChk_zaplanowane(boolean chk_zaplanowane) {
		this.chk_zaplanowane = chk_zaplanowane;
	}

	public boolean getChk_zrealizowane() {
		return chk_zrealizowane;
	}

	public void setChk_zrealizowane(boolean chk_zrealizowane) {
		this.chk_zrealizowane = chk_zrealizowane;
	}

	public boolean getChk_nieodebrana() {
		return chk_nieodebrana;
	}

	public void setChk_nieodebrana(boolean chk_nieodebrana) {
		this.chk_nieodebrana = chk_nieodebrana;
	}

	public boolean getChk_zawieszona() {
		return chk_zawieszona;
	}

	public void setChk_zawieszona(boolean chk_zawieszona) {
		this.chk_zawieszona = chk_zawieszona;
	}

	public boolean getChk_anulowana() {
		return chk_anulowana;
	}

	public void setChk_anulowana(boolean chk_anulowana) {
		this.chk_anulowana = chk_anulowana;
	}

	public String getTypSwiadczenia0() {
		return typSwiadczenia0;
	}

	public void setTypSwiadczenia0(String typSwiadczenia0) {
		this.typSwiadczenia0 = typSwiadczenia0;
	}

	public String getTypSwiadczenia1() {
		return typSwiadczenia1;
	}

	public void setTypSwiadczenia1(String typSwiadczenia1) {
		this.typSwiadczenia1 = typSwiadczenia1;
	}

	public String getTypSwiadczenia2() {
		return typSwiadczenia2;
	}

	public void setTypSwiadczenia2(String typSwiadczenia2) {
		this.typSwiadczenia2 = typSwiadczenia2;
	}

	public List<String> getSposobyRealizacji() {
		return sposobyRealizacji;
	}

	public void setSposobyRealizacji(List<String> sposobyRealizacji) {
		this.sposobyRealizacji = sposobyRealizacji;
	}
}
