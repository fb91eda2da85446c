/*
 * Drives the application search. przygotujFormatke rebuilds the inherited filtr map from filters
 * kept in the session and opens the criteria form. szukaj normalizes the bound criteria into
 * filtr, saves it back to the session and forwards the WniosekDAO results, with dictionary maps,
 * to the list view. The validation method runs before szukaj and rejects a chosen relationship,
 * schooling or disability list that lacks its matching "...Zawiera" value. Person, application and
 * decision filters from the session are merged into one form, and __filtr_ostatni records which
 * search ran last.
 */
package pl.ixranix.alimenty.action.wyszukiwanie;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.sourceforge.stripes.action.ForwardResolution;
import net.sourceforge.stripes.action.Resolution;
import net.sourceforge.stripes.action.UrlBinding;
import net.sourceforge.stripes.integration.spring.SpringBean;
import net.sourceforge.stripes.validation.LocalizableError;
import net.sourceforge.stripes.validation.ValidationErrors;
import net.sourceforge.stripes.validation.ValidationMethod;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.collections.Predicate;
import org.apache.commons.lang.StringUtils;

import pl.ixranix.alimenty.dao.WniosekDAO;
import pl.ixranix.alimenty.generic.DAOException;
import pl.ixranix.alimenty.model.enums.InstytucjaNieustalona;
import pl.ixranix.alimenty.model.enums.Plec;
import pl.ixranix.alimenty.model.enums.Wojewodztwo;
import pl.ixranix.alimenty.utils.ExternalSortingAndPaging;
import pl.ixranix.alimenty.utils.SlownikUtils;
import pl.ixranix.utils.collections.ArraysUtils;

@UrlBinding("/WyszukiwanieWgWniosku.action")
public class WyszukiwanieWgWnioskuAction extends AbstractWyszukiwanieAction {

	@SpringBean
	private WniosekDAO wniosekDAO;
	@SpringBean
	private SlownikUtils slownikUtils;
	private List<String> pokrewienstwo;
	private List<String> szkolnictwo; 
	private List<String> statusy;
	private List<String> rodzajWnioskodawcy;
	private List<String> typRodziny;
	/**
	 * For dluznicy and komornicy only the keys are used as ids; the Boolean values are never read.
	 */
	private Map<Integer, Boolean> dluznicy;
	private Map<Integer, Boolean> komornicy;
	private List<String> orzeczNiepelnospr;
	/**
	 * Starts non-null, so getPaging returns an object unless setPaging is given null.
	 */
	private ExternalSortingAndPaging paging = new ExternalSortingAndPaging();
	
	
	/**
	 * Stripes runs this only for the szukaj event and before the handler; any error added here
	 * stops the search. Example: pokrewienstwo ["1"] with filtr lacking skladZawiera, or holding
	 * "", adds an error on the field pokrewienstwo.
	 */
	@ValidationMethod(on = "szukaj")
	public void walidujDaneDoSzukaniaWnioskow(ValidationErrors errors) throws DAOException{
		if (pokrewienstwo != null && pokrewienstwo.size() >0 && (filtr == null || filtr.get("skladZawiera") == null || StringUtils.isEmpty(filtr.get("skladZawiera").toString()))){
			errors.add("pokrewienstwo",new LocalizableError("wyszWnioskow.brakIntPokrewienstwa"));
		}
		if (szkolnictwo != null && szkolnictwo.size() >0 && (filtr == null || filtr.get("szkolnictwoZawiera") == null || StringUtils.isEmpty(filtr.get("szkolnictwoZawiera").toString()))){
			errors.add("szkolnictwo",new LocalizableError("wyszWnioskow.brakIntSzkolnictwa"));
		}
		// The disability check reports its error under the field name niepelnosprawnosc, not
		// orzeczNiepelnospr.
		if (orzeczNiepelnospr != null && orzeczNiepelnospr.size() >0 && (filtr == null || filtr.get("niepelnosprawnoscZawiera") == null || StringUtils.isEmpty(filtr.get("niepelnosprawnoscZawiera").toString()))){
			errors.add("niepelnosprawnosc",new LocalizableError("wyszWnioskow.brakIntNiepelnosprawnosci"));
		}
	}
	
	public Resolution przygotujFormatke() {
		// filtr is replaced, not reused, so the form is filled only from session contents.
		filtr = new HashMap<>();
		if (context.getSessionAttribute("__filtr_ostatni") != null) {
			filtr.put("__filtr_ostatni", context.getSessionAttribute("__filtr_ostatni"));
		}
		// Removing the person filter first makes the branch below fall through to the defaults.
		if (StringUtils.equals("__FILTR_OSOB", filtrDoUsuniecia)) {
			context.removeSessionAttribute("__filtr_osob_sesja");
		}
		if (context.getSessionAttribute("__filtr_osob_sesja") != null) {
			filtr.putAll((Map<? extends String, ?>) context.getSessionAttribute("__filtr_osob_sesja"));
			if (filtr.get("plec") != null && StringUtils.isNotEmpty(filtr.get("plec").toString())){
				// The stored plec is a numeric string and is replaced by the enum constant name; a
				// non-numeric value makes parseInt throw NumberFormatException.
				Plec plec = Plec.getEnumByValue(Integer.parseInt(filtr.get("plec").toString()));
				filtr.put("plec", plec.name());
			}
			if (filtr.get("adresWojewodztwo") != null && StringUtils.isNotEmpty(filtr.get("adresWojewodztwo").toString())){
				Wojewodztwo wojewodztwo = Wojewodztwo.getEnumByValue(filtr.get("adresWojewodztwo").toString());
				filtr.put("adresWojewodztwo", wojewodztwo.name());
			}
			// dluznikInstytucja is read as an array and turned into a list. For each of the two
			// InstytucjaNieustalona values it contains, the list is filtered with a predicate
			// built from that value and the constant name is appended. Null elements are then
			// dropped.
			Object[] dluznikInstytucja = (Object[]) filtr.get("dluznikInstytucja");
			if (dluznikInstytucja != null && dluznikInstytucja.length > 0) {
				List<Object> lista = ArraysUtils.toList(dluznikInstytucja);
				if (lista.contains(InstytucjaNieustalona.ADRES_NIEZNANY.getValue())) {
					CollectionUtils.filter(lista,
							new CollectionElemNotSpecValPredicate(InstytucjaNieustalona.ADRES_NIEZNANY.getValue()));
					lista.add("ADRES_NIEZNANY");
				}
				if (lista.contains(InstytucjaNieustalona.POBYT_ZAGRANICA.getValue())) {
					CollectionUtils.filter(lista,
							new CollectionElemNotSpecValPredicate(InstytucjaNieustalona.POBYT_ZAGRANICA.getValue()));
					lista.add("POBYT_ZAGRANICA");
				}
				CollectionUtils.filter(lista, new CollectionElemNotNullPredicate());
				filtr.put("dluznikInstytucja",lista);
			}
		} else {
			// With no person filter in the session, the form starts with kogoSzukamy 4 and
			// uwzglednijBezAdresow 1.
			filtr.put("kogoSzukamy", 4);
			filtr.put("uwzglednijBezAdresow", 1);
		}
		// Application and decision filters are merged after the person filter, so on a shared key
		// the map merged later wins.
		if (StringUtils.equals("__FILTR_WNIOSKOW", filtrDoUsuniecia)) {
			context.removeSessionAttribute("__filtr_wnioskow_sesja");
		}
		if (context.getSessionAttribute("__filtr_wnioskow_sesja") != null) {
			filtr.putAll((Map<? extends String, ?>) context.getSessionAttribute("__filtr_wnioskow_sesja"));
		}
		if (StringUtils.equals("__FILTR_DECYZJI", filtrDoUsuniecia)) {
			context.removeSessionAttribute("__filtr_decyzji_sesja");
		}
		if (context.getSessionAttribute("__filtr_decyzji_sesja") != null) {
			filtr.putAll((Map<? extends String, ?>) context.getSessionAttribute("__filtr_decyzji_sesja"));
		}
		return new ForwardResolution("/jsp/wyszukiwanie/wniosek/kryteriumWniosku.jsp");
	}
	
	@Override
	public Resolution szukaj() throws DAOException {
		// A request with no filtr values gets an empty map, so the checks below need no null
		// guard.
		if (filtr == null){
			filtr = new HashMap<>(); 
		}
		// A "Zawiera" value counts only together with a non-empty list. Otherwise, or when the
		// value is "0", it moves to the ...Poprzedni key. Example: skladZawiera "2" with no
		// pokrewienstwo gives skladZawieraPoprzedni "2" and leaves no skladZawiera or
		// pokrewienstwo key.
		if (filtr.containsKey("skladZawiera") && (pokrewienstwo==null || pokrewienstwo.isEmpty())){
			pokrewienstwo = null;
			filtr.put("skladZawieraPoprzedni", filtr.get("skladZawiera"));
			filtr.remove("skladZawiera");
		}
		if (filtr.containsKey("skladZawiera") && StringUtils.equalsIgnoreCase(filtr.get("skladZawiera").toString(),"0")){
			filtr.put("skladZawieraPoprzedni", filtr.get("skladZawiera"));
			filtr.remove("skladZawiera");
		}
		if (pokrewienstwo != null) {
			// Null elements are removed before the list is copied into an array for the query.
			CollectionUtils.filter(pokrewienstwo, new CollectionElemNotNullPredicate());
			filtr.put("pokrewienstwo", pokrewienstwo.toArray());
		}
		if (filtr.containsKey("szkolnictwoZawiera") && (szkolnictwo==null || szkolnictwo.isEmpty())){
			szkolnictwo = null;
			filtr.put("szkolnictwoZawieraPoprzedni", filtr.get("szkolnictwoZawiera"));
			filtr.remove("szkolnictwoZawiera");
		}
		if (filtr.containsKey("szkolnictwoZawiera") && StringUtils.equalsIgnoreCase(filtr.get("szkolnictwoZawiera").toString(),"0")){
			filtr.put("szkolnictwoZawieraPoprzedni", filtr.get("szkolnictwoZawiera"));
			filtr.remove("szkolnictwoZawiera");
		}		
		if (szkolnictwo != null) {
			CollectionUtils.filter(szkolnictwo, new CollectionElemNotNullPredicate());
			filtr.put("szkolnictwo", szkolnictwo.toArray());
		}
		if (filtr.containsKey("dochodOd")) {
			// A decimal comma becomes a dot, e.g. "1500,50" becomes "1500.50"; the value stays a
			// string.
			filtr.put("dochodOd", filtr.get("dochodOd").toString().replace(",", "."));
		}
		if (filtr.containsKey("dochodDo")) {
			filtr.put("dochodDo", filtr.get("dochodDo").toString().replace(",", "."));
		}
		// statusy, rodzajWnioskodawcy and typRodziny go in as the List objects themselves, and
		// only when non-empty.
		if (statusy != null && statusy.size() > 0) {
			filtr.put("statusy", statusy);
		}
		if (rodzajWnioskodawcy != null && rodzajWnioskodawcy.size() > 0) {
			filtr.put("rodzajWnioskodawcy", rodzajWnioskodawcy);
		}
		if (typRodziny != null && typRodziny.size() > 0) {
			filtr.put("typRodziny", typRodziny);
		}
		if (dluznicy != null && dluznicy.size() > 0){
			// keySet is a live view, so filtering it also removes entries from dluznicy itself.
			Set<Integer> idDluznikow = dluznicy.keySet();
			CollectionUtils.filter(idDluznikow, new CollectionElemNotNullPredicate());
			filtr.put("dluznicy", idDluznikow.toArray());
		}
		if (komornicy != null && komornicy.size() > 0){
			Set<Integer> idKomornikow = komornicy.keySet();
			CollectionUtils.filter(idKomornikow, new CollectionElemNotNullPredicate());
			filtr.put("komornicy", idKomornikow.toArray());
		}
		// The awarded-amount bounds get the same comma-to-dot conversion as the income bounds.
		if (filtr.containsKey("zasadzoneOd")) {
			filtr.put("zasadzoneOd", filtr.get("zasadzoneOd").toString().replace(",", "."));
		}
		if (filtr.containsKey("zasadzoneDo")) {
			filtr.put("zasadzoneDo", filtr.get("zasadzoneDo").toString().replace(",", "."));
		}
		// Same rule as for skladZawiera, applied to niepelnosprawnoscZawiera and
		// orzeczNiepelnospr.
		if (filtr.containsKey("niepelnosprawnoscZawiera") && (orzeczNiepelnospr==null || orzeczNiepelnospr.isEmpty())){
			orzeczNiepelnospr = null;
			filtr.put("niepelnosprawnoscZawieraPoprzedni", filtr.get("niepelnosprawnoscZawiera"));
			filtr.remove("niepelnosprawnoscZawiera");
		}
		if (filtr.containsKey("niepelnosprawnoscZawiera") && StringUtils.equalsIgnoreCase(filtr.get("niepelnosprawnoscZawiera").toString(),"0")){
			filtr.put("niepelnosprawnoscZawieraPoprzedni", filtr.get("niepelnosprawnoscZawiera"));
			filtr.remove("niepelnosprawnoscZawiera");
		}
		if (orzeczNiepelnospr != null) {
			CollectionUtils.filter(orzeczNiepelnospr, new CollectionElemNotNullPredicate());
			filtr.put("orzeczNiepelnospr", orzeczNiepelnospr.toArray());
		}
		// The same map object is saved, so przygotujFormatke later merges exactly these normalized
		// criteria, Poprzedni keys included.
		context.setSessionAttribute("__filtr_ostatni", "wnioski");
		context.setSessionAttribute("__filtr_wnioskow_sesja", filtr);
		// Dictionary maps for the list view; the rodzaj map is a sub-dictionary selected by the
		// "71_%" pattern.
		context.setRequestAttribute("mapaRodzajWniosku", slownikUtils.podslownikMapa("KOD_RODZ_WN_SWIAD", "71_%"));
		context.setRequestAttribute("mapaTypWniosku", slownikUtils.mapaSlow("KOD_TYPU_WNIOSKU"));
		context.setRequestAttribute("mapaStatusWniosku", slownikUtils.mapaSlow("KOD_STATUSU_WNIOSKU"));
		context.setRequestAttribute("listaWnioskow", wniosekDAO.filtrWnioskow(filtr));
		// Set only when the search reaches this point; a request rejected by validation never runs
		// this handler.
		context.getResponse().setHeader("Ajax-Success", "true");
		return new ForwardResolution("/jsp/wyszukiwanie/wniosek/listaWnioskow.jsp");
	}

	public Resolution wierszOrzeczenia() {
		// Passes the numerPozycji request parameter unchanged, as a string or null, to the row
		// fragment.
		context.setRequestAttribute("numerPozycji", context.getRequestParameter("numerPozycji"));
		context.getResponse().setHeader("Ajax-Success", "true");
		return new ForwardResolution("/jsp/wyszukiwanie/wniosek/kryteriumWnioskuWierszOrzecz.jsp");
	}
	
	/**
	 * Same as wierszOrzeczenia, but forwards to the schooling row fragment.
	 */
	public Resolution wierszSzkole() {
		context.setRequestAttribute("numerPozycji", context.getRequestParameter("numerPozycji"));
		context.getResponse().setHeader("Ajax-Success", "true");
		return new ForwardResolution("/jsp/wyszukiwanie/wniosek/kryteriumWnioskuWierszSzkola.jsp");
	}

	public List<String> getPokrewienstwo() {
		return pokrewienstwo;
	}

	public void setPokrewienstwo(List<String> pokrewienstwo) {
		this.pokrewienstwo = pokrewienstwo;
	}

	/**
	 * @return the szkolnictwo
	 */
	public List<String> getSzkolnictwo() {
		return szkolnictwo;
	}

	/**
	 * @param szkolnictwo
	 *            the szkolnictwo to set
	 */
	public void setSzkolnictwo(List<String> szkolnictwo) {
		this.szkolnictwo = szkolnictwo;
	}

	/**
	 * @return the dluznicy
	 */
	public Map<Integer, Boolean> getDluznicy() {
		return dluznicy;
	}

	/**
	 * @param dluznicy
	 *            the dluznicy to set
	 */
	public void setDluznicy(Map<Integer, Boolean> dluznicy) {
		this.dluznicy = dluznicy;
	}
	
	/**
	 * @return the komornicy
	 */
	public Map<Integer, Boolean> getKomornicy() {
		return komornicy;
	}

	/**
	 * @param komornicy
	 *            the komornicy to set
	 */
	public void setKomornicy(Map<Integer, Boolean> komornicy) {
		this.komornicy = komornicy;
	}
	
	public List<String> getOrzeczNiepelnospr() {
		return orzeczNiepelnospr;
	}

	public void setOrzeczNiepelnospr(List<String> orzeczNiepelnospr) {
		this.orzeczNiepelnospr = orzeczNiepelnospr;
	}
	
	public ExternalSortingAndPaging getPaging() {
		return paging;
	}

	public void setPaging(ExternalSortingAndPaging paging) {
		this.paging = paging;
	}

	/**
	 * Returns true for non-null elements; CollectionUtils.filter removes every element the
	 * predicate rejects.
	 */
	static class CollectionElemNotNullPredicate implements Predicate {
		public boolean evaluate(Object object) { 
			if (object != null){ 
				return true; 
			}
			return false; 
		}
	} 
	
	/**
	 * statusy is not filtered for nulls and is never turned into an array, unlike pokrewienstwo or
	 * szkolnictwo.
	 */
	public List<String> getStatusy() {
		return statusy;
	}

	public void setStatusy(List<String> statusy) {
		this.statusy = statusy;
	}

	public List<String> getRodzajWnioskodawcy() {
		return rodzajWnioskodawcy;
	}

	public void setRodzajWnioskodawcy(List<String> rodzajWnioskodawcy) {
		this.rodzajWnioskodawcy = rodzajWnioskodawcy;
	}
	
	public List<String> getTypRodziny() {
		return typRodziny;
	}

	/**
	 * typRodziny is copied into filtr only when it holds at least one element.
	 */
	public void setTypRodziny(List<String> typRodziny) {
		this.typRodziny = typRodziny;
	}

}
