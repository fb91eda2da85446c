/*
 * Stripes action behind a person search form: przygotujFormatke builds a fresh filtr for the form
 * from filters kept in the session, szukaj turns the bound form state into the query map for
 * osobaDAO.wyszukiwanieOsob, and szukajStrony replays the stored filter when a paging link is
 * followed. The integer code in "kogoSzukamy" decides which keys czyscFiltrWyszukiwania strips and
 * which bound list fields szukaj copies into filtr. szukaj converts plec, adresWojewodztwo and the
 * two unspecified-institution entries from the names the form uses to codes, and the form and
 * paging paths convert them back. The wiersz* handlers return single criteria-row fragments marked
 * with an Ajax-Success response header.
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
import net.sourceforge.stripes.validation.SimpleError;
import net.sourceforge.stripes.validation.ValidationErrors;
import net.sourceforge.stripes.validation.ValidationMethod;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang.StringUtils;

import pl.ixranix.alimenty.dao.InstytucjaDAO;
import pl.ixranix.alimenty.dao.OsobaDAO;
import pl.ixranix.alimenty.generic.DAOException;
import pl.ixranix.alimenty.model.enums.InstytucjaNieustalona;
import pl.ixranix.alimenty.model.enums.Plec;
import pl.ixranix.alimenty.model.enums.Wojewodztwo;
import pl.ixranix.alimenty.utils.ExternalSortingAndPaging;
import pl.ixranix.utils.collections.ArraysUtils;

/**
 * Stripes creates an action per request, so the list and map fields below hold only what this
 * request bound; anything that must last across requests goes through the session attributes
 * "__filtr_osob_sesja" and "__filtr_ostatni".
 */
@UrlBinding("/WyszukiwanieOsobWgDanych.action")
public class WyszukiwanieOsobWgDanychAction
	extends AbstractWyszukiwanieAction {

	@SpringBean
	private OsobaDAO osobaDAO;

	@SpringBean
	private InstytucjaDAO instytucjaDAO;

	/**
	 * Bound citizenship selections; szukaj drops null entries and stores the rest as an array
	 * under "obywatelstwo".
	 */
	private List<String> obywatelstwo;

	/**
	 * Bound institution selections, which may include the names "ADRES_NIEZNANY" and
	 * "POBYT_ZAGRANICA"; szukaj swaps these for InstytucjaNieustalona values in this list before
	 * storing it.
	 */
	private List<String> dluznikInstytucja;

	private List<String> wierzycielInstytucja;

	private List<String> rejonyDl;

	private List<String> rejonyW;

	/**
	 * Only the keys are used: szukaj stores the key set as an array, so an entry bound with false
	 * is still included.
	 */
	private Map<Integer, Boolean> czlRodzDl;

	private Map<Integer, Boolean> czlRodzW;

	/**
	 * Created here so szukaj can call paging() even when no paging properties were bound.
	 */
	private ExternalSortingAndPaging paging = new ExternalSortingAndPaging();

	/**
	 * Runs only for the szukaj event. kogoSzukamy must be present and non-empty because szukaj and
	 * czyscFiltrWyszukiwania parse it as an integer. szukajStrony calls szukaj directly, so this
	 * check does not run on the paging path.
	 */
	@ValidationMethod(on = "szukaj")
	public void walidujDaneDoSzukaniaWnioskow(ValidationErrors errors)
		throws DAOException {
		if (filtr == null
			|| filtr.get("kogoSzukamy") == null
			|| StringUtils.isEmpty(filtr.get("kogoSzukamy").toString())) {
			errors.add("kogoSzukamy", new LocalizableError("wyszOsob.brakWybranegoTypuOsoby"));
		}
		// A missing obywatelstwoZawiera key passes; only a present but empty value is an error
		// when citizenships were chosen.
		if (obywatelstwo != null 
				&& obywatelstwo.size() > 0 
				&& filtr.get("obywatelstwoZawiera") != null 
				&& StringUtils.isEmpty(filtr.get("obywatelstwoZawiera").toString())) {
			errors.add("obywatelstwo", new LocalizableError("wyszOsob.brakIntObywatelstwa"));
		}
	}
	
	/**
	 * Metoda do czyszczenia filtrów z niepotrzebnych danych zależnie od typu
	 * osoby
	 */
	private void czyscFiltrWyszukiwania(Map<String, Object> filtr) {
		// Codes other than 2, 3, 4 and 6 leave the map untouched; a non-numeric code makes
		// Integer.parseInt throw NumberFormatException.
		if (filtr != null 
				&& StringUtils.isNotEmpty(filtr.get("kogoSzukamy").toString())) {
			// kod typu szukanej osoby z pola "kogoSzukamy"
			switch (Integer.parseInt(filtr.get("kogoSzukamy").toString())) {
				// Type 2 keeps the Dl keys and drops every W key, plus nrKonta and
				// kartaPrzedplacona.
				case 2:
					filtr.remove("nrKartotekiW");
					filtr.remove("nrKonta");
					filtr.remove("kartaPrzedplacona");
					filtr.remove("rejonWZawiera");			
					filtr.remove("rejonWZawieraPoprzedni");
					filtr.remove("rejonyW");
					filtr.remove("nazwiskoImieCzlRodzW");
					filtr.remove("czlRodzW");
					filtr.remove("instytucjaWZawiera");
					filtr.remove("instytucjaWZawieraPoprzedni");
					filtr.remove("wierzycielInstytucja");
					break;

				// Type 3 drops the Dl and W keys, obywatelstwoZawiera, plec, stanCywilny and every
				// address key; szukaj then puts uwzglednijBezAdresow back as true.
				case 3:
					filtr.remove("rejonDlZawiera");				
					filtr.remove("rejonDlZawieraPoprzedni");
					filtr.remove("rejonyDl");
					filtr.remove("obywatelstwoZawiera");
					filtr.remove("nrKartotekiDl");
					filtr.remove("dataZgonuOd");
					filtr.remove("dataZgonuDo");
					filtr.remove("nrKartotekiW");
					filtr.remove("kartaPrzedplacona");
					filtr.remove("rejonWZawiera");
					filtr.remove("rejonWZawieraPoprzedni");
					filtr.remove("rejonyW");
					filtr.remove("nazwiskoImieCzlRodzW");
					filtr.remove("czlRodzW");
					filtr.remove("nazwiskoImieCzlRodzDl");
					filtr.remove("czlRodzDl");
					filtr.remove("instytucjaDlZawiera");
					filtr.remove("instytucjaDlZawieraPoprzedni");
					filtr.remove("instytucjaWZawiera");
					filtr.remove("instytucjaWZawieraPoprzedni");
					filtr.remove("dluznikInstytucja");
					filtr.remove("wierzycielInstytucja");
					filtr.remove("plec");
					filtr.remove("stanCywilny");
					filtr.remove("uwzglednijBezAdresow");
					filtr.remove("adresPanstwo");
					filtr.remove("adresGmina");
					filtr.remove("adresPoczta");
					filtr.remove("adresKodPocztowy");
					filtr.remove("adresMiejscowosc");
					filtr.remove("adresUlica");
					filtr.remove("adresNrDomu");
					filtr.remove("adresNrLokalu");
					filtr.remove("adresWojewodztwo");
					break;

				// Mirror of type 2: drops the Dl keys and keeps the W keys, nrKonta,
				// kartaPrzedplacona and obywatelstwoZawiera.
				case 4:
					filtr.remove("rejonDlZawiera");				
					filtr.remove("rejonDlZawieraPoprzedni");
					filtr.remove("rejonyDl");
					filtr.remove("nrKartotekiDl");
					filtr.remove("dataZgonuOd");
					filtr.remove("dataZgonuDo");				
					filtr.remove("nazwiskoImieCzlRodzDl");
					filtr.remove("czlRodzDl");
					filtr.remove("instytucjaDlZawiera");
					filtr.remove("instytucjaDlZawieraPoprzedni");
					filtr.remove("dluznikInstytucja");
					break;

				// Type 6 drops the Dl and W keys, plec, stanCywilny and the birth-date range but
				// keeps the address keys; szukaj's switch has no case for it, so no Dl or W list
				// fields are added.
				case 6:
					filtr.remove("rejonDlZawiera");				
					filtr.remove("rejonDlZawieraPoprzedni");
					filtr.remove("nrKartotekiW");
					filtr.remove("rejonyDl");
					filtr.remove("obywatelstwoZawiera");
					filtr.remove("nrKartotekiDl");
					filtr.remove("dataZgonuOd");
					filtr.remove("dataZgonuDo");
					filtr.remove("kartaPrzedplacona");
					filtr.remove("rejonWZawiera");
					filtr.remove("rejonWZawieraPoprzedni");
					filtr.remove("rejonyW");
					filtr.remove("nazwiskoImieCzlRodzW");
					filtr.remove("czlRodzW");
					filtr.remove("nazwiskoImieCzlRodzDl");
					filtr.remove("czlRodzDl");
					filtr.remove("instytucjaDlZawiera");
					filtr.remove("instytucjaDlZawieraPoprzedni");
					filtr.remove("instytucjaWZawiera");
					filtr.remove("instytucjaWZawieraPoprzedni");
					filtr.remove("dluznikInstytucja");
					filtr.remove("wierzycielInstytucja");
					filtr.remove("plec");
					filtr.remove("stanCywilny");
					filtr.remove("dataUrodzeniaOd");
					filtr.remove("dataUrodzeniaDo");				
			}
		}
	}

	/**
	 * Layers the stored person, application and decision filters in that order; putAll lets a
	 * later layer overwrite a key set by an earlier one. With no stored person filter the form
	 * opens with kogoSzukamy 4 and uwzglednijBezAdresow 1.
	 */
	public Resolution przygotujFormatke() {
		filtr = new HashMap<String, Object>();
		if (this.context.getSessionAttribute("__filtr_ostatni") != null) {
			filtr.put("__filtr_ostatni", this.context.getSessionAttribute("__filtr_ostatni"));
		}
		// filtrDoUsuniecia names one stored filter to discard before the form is built, so that
		// layer is skipped now and in later requests.
		if (StringUtils.equals("__FILTR_OSOB", filtrDoUsuniecia)) {
			this.context.removeSessionAttribute("__filtr_osob_sesja");
		}
		if (this.context.getSessionAttribute("__filtr_osob_sesja") != null) {
			filtr.putAll((Map<String, Object>) this.context.getSessionAttribute("__filtr_osob_sesja"));			
			wstawNazwyPlciIWojewodztwa(filtr);
			
			// szukaj stores dluznikInstytucja as an array, so it is read back as Object[] and
			// turned into a list for the form; each unspecified-institution code is filtered out
			// and its enum name appended, e.g. [ADRES_NIEZNANY.getValue(), "5"] becomes ["5",
			// "ADRES_NIEZNANY"].
			Object[] dluzniczInst = (Object[])filtr.get("dluznikInstytucja");
			if(dluzniczInst != null && dluzniczInst.length > 0) {								
				List<Object> lista = ArraysUtils.toList(dluzniczInst);
				if(lista.contains(InstytucjaNieustalona.ADRES_NIEZNANY.getValue())) {
					CollectionUtils.filter(lista, new CollectionElemNotSpecValPredicate(InstytucjaNieustalona.ADRES_NIEZNANY.getValue()));
					lista.add("ADRES_NIEZNANY");
				}
				
				if(lista.contains(InstytucjaNieustalona.POBYT_ZAGRANICA.getValue())) {
					CollectionUtils.filter(lista, new CollectionElemNotSpecValPredicate(InstytucjaNieustalona.POBYT_ZAGRANICA.getValue()));
					lista.add("POBYT_ZAGRANICA");
				}
				
				// Null entries are dropped only after both name swaps, then the list replaces the
				// stored array.
				CollectionUtils.filter(lista, new WyszukiwanieWgWnioskuAction.CollectionElemNotNullPredicate());
				filtr.put("dluznikInstytucja", lista);
			}		
			
		} else {
			filtr.put("kogoSzukamy", 4);
			filtr.put("uwzglednijBezAdresow", 1);		
		}
		if (StringUtils.equals("__FILTR_WNIOSKOW", filtrDoUsuniecia)) {
			this.context.removeSessionAttribute("__filtr_wnioskow_sesja");
		}
		if (this.context.getSessionAttribute("__filtr_wnioskow_sesja") != null) {
			filtr.putAll((Map<String, Object>) this.context.getSessionAttribute("__filtr_wnioskow_sesja"));
		}
		if (StringUtils.equals("__FILTR_DECYZJI", filtrDoUsuniecia)) {
			this.context.removeSessionAttribute("__filtr_decyzji_sesja");
		}
		if (this.context.getSessionAttribute("__filtr_decyzji_sesja") != null) {
			filtr.putAll((Map<String, Object>) this.context.getSessionAttribute("__filtr_decyzji_sesja"));
		}
		return new ForwardResolution("/jsp/wyszukiwanie/osoby/kryteriumDanychOsobowych.jsp");
	}

	/**
	 * Stored criteria are copied over whatever was bound, so they win on any shared key; szukaj
	 * then recomputes the paging keys from the request and overwrites the old ones copied from the
	 * session. With no stored filter, szukaj runs on the bound filtr as is.
	 */
	public Resolution szukajStrony() throws DAOException {
		final Map<String, Object> sesFiltr = (Map<String, Object>) context
		.getSessionAttribute("__filtr_osob_sesja");
		if(sesFiltr != null) {
			// The page's paging link sends no filter fields, so filtr may not be bound.
			if (filtr == null) {
				filtr = new HashMap<String, Object>();
			}
			filtr.putAll(sesFiltr);
			// The stored filter holds codes; szukaj expects enum names for these keys.
			wstawNazwyPlciIWojewodztwa(sesFiltr);
		}
		return szukaj();
	}

	/**
	 * Puts into filtr the enum names of the plec and adresWojewodztwo codes read from
	 * zapisanyFiltr, a filter stored by szukaj (or filtr itself once that has been copied into
	 * it). An empty or missing code leaves filtr's key as it is. This is the reverse of the
	 * name-to-value conversion in szukaj. Changing one side alone breaks the round trip.
	 */
	private void wstawNazwyPlciIWojewodztwa(Map<String, Object> zapisanyFiltr) {
		if (zapisanyFiltr.get("plec") != null
				&& StringUtils.isNotEmpty(zapisanyFiltr.get("plec").toString())) {
			final Plec p = Plec.getEnumByValue(Integer.parseInt(zapisanyFiltr.get("plec").toString()));
			filtr.put("plec", p.name());
		}
		if (zapisanyFiltr.get("adresWojewodztwo") != null
				&& StringUtils.isNotEmpty(zapisanyFiltr.get("adresWojewodztwo").toString())) {
			// Wojewodztwo codes are looked up as strings, while Plec codes are parsed to int
			// first.
			final Wojewodztwo woj = Wojewodztwo.getEnumByValue(zapisanyFiltr.get("adresWojewodztwo").toString());
			filtr.put("adresWojewodztwo", woj.name());
		}
	}
	
	/**
	 * Rewrites filtr in place: paging keys, removal of keys by person type, name-to-code
	 * conversions, then the bound list fields for the chosen type. The same map is stored in the
	 * session before the query, so later form and paging requests read back the converted values.
	 */
	@Override
	public Resolution szukaj() throws DAOException {
		if (filtr != null 
				&& StringUtils.isNotEmpty(filtr.get("kogoSzukamy").toString())) {
			// Parsed once for the switch below; czyscFiltrWyszukiwania parses the same string
			// again.
			final Integer typOsoby = Integer.parseInt(filtr.get("kogoSzukamy").toString());

			// paging() is called with "osoba", "nazwisko" and the context, and its four resulting
			// values are copied into filtr for the DAO; the cleaning step removes none of these
			// keys.
			paging.paging("osoba", "nazwisko", context);
			filtr.put("poleSort", paging.getPoleSort());
			filtr.put("porzadekSort", paging.getPorzadekSort());
			filtr.put("ileRekordow", paging.getIleRekordow());
			filtr.put("pominPierwszych", paging.getPominPierwszych());
			
			// Cleaning runs before the conversions, so for types 3 and 6 plec is already gone and
			// its conversion is skipped.
			czyscFiltrWyszukiwania(filtr);
			
			if (filtr.get("plec") != null 
					&& StringUtils.isNotEmpty(filtr.get("plec").toString())) {				
				final Plec p = Plec.getEnumByName(filtr.get("plec").toString());				
				filtr.put("plec", p.getValue());				
			}
			
			if (filtr.get("adresWojewodztwo") != null
					&& StringUtils.isNotEmpty(filtr.get("adresWojewodztwo").toString())) {
				final Wojewodztwo woj = Wojewodztwo.getEnumByName(filtr.get("adresWojewodztwo").toString());
				filtr.put("adresWojewodztwo", woj.getValue());
				}
			
			// Runs for every type, but the list reaches filtr only in case 2; the swap changes the
			// bound list in place, e.g. ["7", "POBYT_ZAGRANICA"] becomes ["7",
			// POBYT_ZAGRANICA.getValue()].
			if(dluznikInstytucja != null && dluznikInstytucja.size() > 0) {				
				if(dluznikInstytucja.contains("ADRES_NIEZNANY")) {
					CollectionUtils.filter(dluznikInstytucja, new CollectionElemNotSpecValPredicate("ADRES_NIEZNANY"));
					dluznikInstytucja.add(InstytucjaNieustalona.ADRES_NIEZNANY.getValue());
				}
				
				if(dluznikInstytucja.contains("POBYT_ZAGRANICA")) {
					CollectionUtils.filter(dluznikInstytucja, new CollectionElemNotSpecValPredicate("POBYT_ZAGRANICA"));
					dluznikInstytucja.add(InstytucjaNieustalona.POBYT_ZAGRANICA.getValue());
				}
			}	
			
			// With obywatelstwoZawiera present but no citizenships chosen, the selector moves to
			// obywatelstwoZawieraPoprzedni: the query map loses the key while the value stays in
			// the stored map.
			if (filtr.containsKey("obywatelstwoZawiera")
					&& (obywatelstwo == null || obywatelstwo.isEmpty())) {
				obywatelstwo = null;
				filtr.put("obywatelstwoZawieraPoprzedni",filtr.get("obywatelstwoZawiera"));
				filtr.remove("obywatelstwoZawiera");
				}

			// A "0" selector is moved the same way; if the previous block ran, the key is already
			// gone and this is skipped.
			if (filtr.containsKey("obywatelstwoZawiera")
					&& StringUtils.equalsIgnoreCase(filtr.get("obywatelstwoZawiera").toString(),"0")) {
				filtr.put("obywatelstwoZawieraPoprzedni",filtr.get("obywatelstwoZawiera"));
				filtr.remove("obywatelstwoZawiera");
			}
			
			// An empty bound list still gets here when obywatelstwoZawiera was absent and is
			// stored as an empty array.
			if(obywatelstwo != null) {
				CollectionUtils.filter(obywatelstwo, new WyszukiwanieWgWnioskuAction.CollectionElemNotNullPredicate());
				filtr.put("obywatelstwo", obywatelstwo.toArray());												
			}
			
			switch (typOsoby) {
				case 2:					
					// Filtering the key set also removes null keys from czlRodzDl itself, since
					// keySet is a view of the map.
					if (czlRodzDl != null) {
						Set<Integer> idCzlRDluznikow = czlRodzDl.keySet();
						CollectionUtils.filter(idCzlRDluznikow, new WyszukiwanieWgWnioskuAction.CollectionElemNotNullPredicate());
						filtr.put("czlRodzDl", idCzlRDluznikow.toArray());
						}
														
					// A list left empty after the "0" filter becomes null, so the next check
					// treats it as no selection; e.g. ["0"] gives null and a present
					// rejonDlZawiera then moves to rejonDlZawieraPoprzedni.
					if (rejonyDl != null) {
						CollectionUtils.filter(rejonyDl, new CollectionElemNotSpecValPredicate("0"));
						if (rejonyDl.isEmpty()) {
							rejonyDl = null;
							}
						}
					if (filtr.containsKey("rejonDlZawiera")
							&& (rejonyDl == null || rejonyDl.isEmpty())) {
						rejonyDl = null;
						filtr.put("rejonDlZawieraPoprzedni",filtr.get("rejonDlZawiera"));
						filtr.remove("rejonDlZawiera");
						}
					
					if (filtr.containsKey("rejonDlZawiera")
							&& StringUtils.equalsIgnoreCase(filtr.get("rejonDlZawiera").toString(),"0")) {
						filtr.put("rejonDlZawieraPoprzedni",filtr.get("rejonDlZawiera"));
						filtr.remove("rejonDlZawiera");
					}					
					
					// Nulls are removed only after the "0" pass, so a list holding nothing but
					// nulls is stored as an empty array.
					if(rejonyDl != null) {
						CollectionUtils.filter(rejonyDl, new WyszukiwanieWgWnioskuAction.CollectionElemNotNullPredicate());
						filtr.put("rejonyDl", rejonyDl.toArray());												
					}					
										
					// Unlike rejony, this check sees the institution list before its "0" entries
					// are removed, so a bound ["0"] keeps instytucjaDlZawiera in the map.
					if (filtr.containsKey("instytucjaDlZawiera")
							&& (dluznikInstytucja == null || dluznikInstytucja.isEmpty())) {
						dluznikInstytucja = null;
						filtr.put("instytucjaDlZawieraPoprzedni",filtr.get("instytucjaDlZawiera"));
						filtr.remove("instytucjaDlZawiera");
					}

					if (filtr.containsKey("instytucjaDlZawiera")
							&& StringUtils.equalsIgnoreCase(filtr.get("instytucjaDlZawiera").toString(),"0")) {
						filtr.put("instytucjaDlZawieraPoprzedni",filtr.get("instytucjaDlZawiera"));
						filtr.remove("instytucjaDlZawiera");
					}

					// No null pass runs here, and only a non-empty result is stored; for ["0"] no
					// dluznikInstytucja key is added.
					if(dluznikInstytucja != null) {
						CollectionUtils.filter(dluznikInstytucja, new CollectionElemNotSpecValPredicate("0"));
						if(!dluznikInstytucja.isEmpty()) {
							filtr.put("dluznikInstytucja", dluznikInstytucja.toArray());
							}
					}			
					break;
					
				// The cleaning step removed the form's uwzglednijBezAdresow, so type 3 always
				// queries with true.
				case 3:
					filtr.put("uwzglednijBezAdresow",true);
					break;
					
				// Mirror of case 2 for the W fields; the dluznikInstytucja key was already removed
				// by the cleaning step for this type and is not added back.
				case 4:										
					if (czlRodzW != null) {
						Set<Integer> idCzlRDluznikow = czlRodzW.keySet();
						CollectionUtils.filter(idCzlRDluznikow, new WyszukiwanieWgWnioskuAction.CollectionElemNotNullPredicate());
						filtr.put("czlRodzW", idCzlRDluznikow.toArray());
						}
					
					if (rejonyW != null) {
						CollectionUtils.filter(rejonyW, new CollectionElemNotSpecValPredicate("0"));
						if (rejonyW.isEmpty()) {
							rejonyW = null;
							}
						}
					if (filtr.containsKey("rejonWZawiera")
							&& (rejonyW == null || rejonyW.isEmpty())) {
						rejonyW = null;
						filtr.put("rejonWZawieraPoprzedni",filtr.get("rejonWZawiera"));
						filtr.remove("rejonWZawiera");
					}

					if (filtr.containsKey("rejonWZawiera")
							&& StringUtils.equalsIgnoreCase(filtr.get("rejonWZawiera").toString(),"0")) {
						filtr.put("rejonWZawieraPoprzedni",filtr.get("rejonWZawiera"));
						filtr.remove("rejonWZawiera");
					}					
					
					if(rejonyW != null) {
						CollectionUtils.filter(rejonyW, new WyszukiwanieWgWnioskuAction.CollectionElemNotNullPredicate());
						filtr.put("rejonyW", rejonyW.toArray());												
					}
										
					if (filtr.containsKey("instytucjaWZawiera")
							&& (wierzycielInstytucja == null || wierzycielInstytucja.isEmpty())) {
						wierzycielInstytucja = null;
						filtr.put("instytucjaWZawieraPoprzedni",filtr.get("instytucjaWZawiera"));
						filtr.remove("instytucjaWZawiera");
					}

					if (filtr.containsKey("instytucjaWZawiera")
							&& StringUtils.equalsIgnoreCase(filtr.get("instytucjaWZawiera").toString(),"0")) {
						filtr.put("instytucjaWZawieraPoprzedni",filtr.get("instytucjaWZawiera"));
						filtr.remove("instytucjaWZawiera");
					}

					if(wierzycielInstytucja != null) {
						CollectionUtils.filter(wierzycielInstytucja, new CollectionElemNotSpecValPredicate("0"));
						if(!wierzycielInstytucja.isEmpty()) {
							filtr.put("wierzycielInstytucja", wierzycielInstytucja.toArray());
							}
					}	
			}
		}
		// Stored even when the main block was skipped; the session holds the same map object the
		// DAO receives, including arrays, codes and paging keys, which przygotujFormatke and
		// szukajStrony read back.
		this.context.setSessionAttribute("__filtr_ostatni", "osoby");
		this.context.setSessionAttribute("__filtr_osob_sesja", filtr);
		
		if(filtr != null && (filtr.values() == null || filtr.values().isEmpty())){
			this.context.getValidationErrors().addGlobalError(new SimpleError("Prosz\u0119 uzupe\u0142ni\u0107 kryteria wyszukiwania!"));
			return this.context.getSourcePageResolution();
		} else {		
			this.context.setRequestAttribute("listaOsob", osobaDAO.wyszukiwanieOsob(filtr));
			return new ForwardResolution("/jsp/wyszukiwanie/osoby/listaOsob.jsp");
		}
		
	}

	/**
	 * Passes the numerPozycji request parameter unchanged to the row JSP; the Ajax-Success header
	 * is set on every call.
	 */
	public Resolution wierszRejonDl() {
		context.setRequestAttribute("numerPozycji", context.getRequestParameter("numerPozycji"));
		context.getResponse().setHeader("Ajax-Success", "true");
		return new ForwardResolution("/jsp/wyszukiwanie/osoby/kryteriumOsobyWierszRejonDl.jsp");
	}

	public Resolution wierszRejonW() {
		context.setRequestAttribute("numerPozycji", context.getRequestParameter("numerPozycji"));
		context.getResponse().setHeader("Ajax-Success", "true");
		return new ForwardResolution("/jsp/wyszukiwanie/osoby/kryteriumOsobyWierszRejonW.jsp");
	}

	/**
	 * Unlike the W row, this row also gets every InstytucjaNieustalona constant, matching the
	 * names szukaj converts for dluznikInstytucja.
	 */
	public Resolution wierszInstytucjaDl() throws DAOException {
		context.setRequestAttribute("numerPozycji",	context.getRequestParameter("numerPozycji"));
		context.setRequestAttribute("instytucjaNieustalona", InstytucjaNieustalona.values());
		context.setRequestAttribute("listaInstytucjiDluznika", instytucjaDAO.listaInstytucjiDluznika());
		context.getResponse().setHeader("Ajax-Success", "true");
		return new ForwardResolution("/jsp/wyszukiwanie/osoby/kryteriumOsobyWierszOrganDl.jsp");
	}

	public Resolution wierszInstytucjaW() throws DAOException {
		context.setRequestAttribute("numerPozycji",	context.getRequestParameter("numerPozycji"));
		context.setRequestAttribute("listaInstytucjiWierzyciela", instytucjaDAO.listaInstytucjiWierzyciela());
		context.getResponse().setHeader("Ajax-Success", "true");
		return new ForwardResolution("/jsp/wyszukiwanie/osoby/kryteriumOsobyWierszOrganW.jsp");
	}

	public List<String> getObywatelstwo() {
		return obywatelstwo;
	}

	public void setObywatelstwo(List<String> obywatelstwo) {
		this.obywatelstwo = obywatelstwo;
	}
	
	public List<String> getDluznikInstytucja() {
		return dluznikInstytucja;
	}

	/**
	 * szukaj filters and appends to this list in place, so the bound list must be modifiable.
	 */
	public void setDluznikInstytucja(List<String> dluznikInstytucja) {
		this.dluznikInstytucja = dluznikInstytucja;
	}

	public Map<Integer, Boolean> getCzlRodzDl() {
		return czlRodzDl;
	}

	public void setCzlRodzDl(Map<Integer, Boolean> czlRodzDl) {
		this.czlRodzDl = czlRodzDl;
	}

	public Map<Integer, Boolean> getCzlRodzW() {
		return czlRodzW;
	}

	public void setCzlRodzW(Map<Integer, Boolean> czlRodzW) {
		this.czlRodzW = czlRodzW;
	}

	public List<String> getRejonyDl() {
		return rejonyDl;
	}

	/**
	 * szukaj may filter this list and replace the field with null when only "0" entries were
	 * bound.
	 */
	public void setRejonyDl(List<String> rejonyDl) {
		this.rejonyDl = rejonyDl;
	}

	public List<String> getRejonyW() {
		return rejonyW;
	}

	public void setRejonyW(List<String> rejonyW) {
		this.rejonyW = rejonyW;
	}

	public ExternalSortingAndPaging getPaging() {
		return paging;
	}

	public void setPaging(ExternalSortingAndPaging paging) {
		this.paging = paging;
	}

	public List<String> getWierzycielInstytucja() {
		return wierzycielInstytucja;
	}

	public void setWierzycielInstytucja(List<String> wierzycielInstytucja) {
		this.wierzycielInstytucja = wierzycielInstytucja;
	}
}
