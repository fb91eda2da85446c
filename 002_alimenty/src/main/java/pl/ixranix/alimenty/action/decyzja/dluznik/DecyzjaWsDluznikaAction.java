/*
 * Runs the multi-step, mostly AJAX-driven workflow for decisions concerning a debtor: adding them
 * step by step, editing, listing and deleting them. Before binding, preBind loads the stored
 * decision for edycja and zapisz, or the decision list for lista and usun; Stripes then binds
 * osoba, decyzja, mapaUmorzen, listaZwrotow and mapaOsobUprDecyzja from the request. Per-event
 * ValidationMethods check each step. Handlers compute debts through DlugDluznika and forward to
 * JSP fragments or stream small HTML or JSON answers. zapisz picks the insert or the edit path
 * from trybPracy, which the form carries between steps, and writes inside the shared
 * MybatisTransaction. setRequestAttributes adds status data before any resolution runs.
 */
package pl.ixranix.alimenty.action.decyzja.dluznik;

import flexjson.JSONSerializer;

import java.io.StringReader;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import net.sourceforge.stripes.action.Before;
import net.sourceforge.stripes.action.DontValidate;
import net.sourceforge.stripes.action.ForwardResolution;
import net.sourceforge.stripes.action.HandlesEvent;
import net.sourceforge.stripes.action.RedirectResolution;
import net.sourceforge.stripes.action.Resolution;
import net.sourceforge.stripes.action.StreamingResolution;
import net.sourceforge.stripes.action.UrlBinding;
import net.sourceforge.stripes.controller.LifecycleStage;
import net.sourceforge.stripes.validation.LocalizableError;
import net.sourceforge.stripes.validation.SimpleError;
import net.sourceforge.stripes.validation.Validate;
import net.sourceforge.stripes.validation.ValidateNestedProperties;
import net.sourceforge.stripes.validation.ValidationError;
import net.sourceforge.stripes.validation.ValidationErrorHandler;
import net.sourceforge.stripes.validation.ValidationErrors;
import net.sourceforge.stripes.validation.ValidationMethod;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import pl.ixranix.alimenty.dao.AutonumerDAO;
import pl.ixranix.alimenty.dao.DaneUzytkownikaDAO;
import pl.ixranix.alimenty.dao.DecyzjaWsDluznikaDAO;
import pl.ixranix.alimenty.dao.DecyzjaWsDluznikaUprawnionyDAO;
import pl.ixranix.alimenty.dao.DluznikZwrotDAO;
import pl.ixranix.alimenty.dao.DziennikDAO;
import pl.ixranix.alimenty.dao.KomornikDAO;
import pl.ixranix.alimenty.dao.OsobaDAO;
import pl.ixranix.alimenty.dao.PostanowienieWsDluznikaDAO;
import pl.ixranix.alimenty.dao.SzablonWydrukuDAO;
import pl.ixranix.alimenty.dao.WniosekWsDluznikaDAO;
import pl.ixranix.alimenty.dao.WydrukDecyzjiDAO;
import pl.ixranix.alimenty.dao.ZaswiadczenieBezskutecznoscDAO;
import pl.ixranix.alimenty.generic.DAOException;
import pl.ixranix.alimenty.generic.integracja.cdi.MybatisTransaction;
import pl.ixranix.alimenty.generic.stateMachines.DecyzjaStatusSM;
import pl.ixranix.alimenty.generic.synchronizers.DecyzjaWsDluznikaSynch;
import pl.ixranix.alimenty.mapper.WzorzecDecyzjiMapper;
import pl.ixranix.alimenty.model.Autonumer;
import pl.ixranix.alimenty.model.DaneUzytkownika;
import pl.ixranix.alimenty.model.DecyzjaWsDluznika;
import pl.ixranix.alimenty.model.DecyzjaWsDluznikaUprawniony;
import pl.ixranix.alimenty.model.DluznikZwrot;
import pl.ixranix.alimenty.model.Osoba;
import pl.ixranix.alimenty.model.Slowo;
import pl.ixranix.alimenty.model.WniosekWsDluznika;
import pl.ixranix.alimenty.model.ZaswiadczenieBezskutecznosc;
import pl.ixranix.alimenty.model.ZaswiadczenieOsoba;
import pl.ixranix.alimenty.model.enums.OkresSwiadczeniowy;
import pl.ixranix.alimenty.model.enums.RodzajDecyzjiWsDluznika;
import pl.ixranix.alimenty.model.enums.StatusDecyzji;
import pl.ixranix.alimenty.model.enums.StatusWnioskuWsDluznika;
import pl.ixranix.alimenty.model.enums.TypDecyzjiWsDluznika;
import pl.ixranix.alimenty.model.enums.TypObiektu;
import pl.ixranix.alimenty.model.enums.TypOperacji;
import pl.ixranix.alimenty.model.enums.TypWzorca;
import pl.ixranix.alimenty.model.enums.TypZwrotuDluznika;
import pl.ixranix.alimenty.utils.DateUtils;
import pl.ixranix.alimenty.utils.DlugDluznika;
import pl.ixranix.alimenty.utils.NumberUtils;
import pl.ixranix.alimenty.utils.SlownikUtils;
import pl.ixranix.alimenty.utils.StripesUtils;
import pl.ixranix.alimenty.utils.ZlyOkresSwiadczeniowyException;
import pl.ixranix.alimenty.utils.swiadczeniaAlimenty.SwiadczenieUtil;

/**
 *  Klasa zawierajaca logike akcji decyzji w sprawie dluznika. Wykorzystywana
 *  do wszystkich akcji co do decyzji: tworzenia, edycji, rat, umorzen, wzorcow.
 */
@UrlBinding("/DecyzjaWsDluznika.action")
public class DecyzjaWsDluznikaAction extends AbstractDecyzjaWsDluznikaAction implements ValidationErrorHandler {
	
	// START - mapper properties
	@Inject private AutonumerDAO autonumerDAO;
	@Inject private DaneUzytkownikaDAO daneUzytkownikaDAO;
	@Inject private ZaswiadczenieBezskutecznoscDAO zaswiadczenieBezskutecznoscDAO;
	@Inject private OsobaDAO osobaDAO;
	@Inject private WniosekWsDluznikaDAO wniosekWsDluznikaDAO;
	@Inject private DluznikZwrotDAO dluznikZwrotDAO;
	@Inject private KomornikDAO komornikDAO;
	@Inject private SzablonWydrukuDAO szablonWydrukuDAO; 
	/**
	 * Declared as the mapper type; only its listaWzorcowByTyp is used, to list DLUZNIK templates
	 * for the template step and for editing.
	 */
	@Inject private WzorzecDecyzjiMapper wzorzecDecyzjiDAO;
	@Inject private DecyzjaWsDluznikaUprawnionyDAO decyzjaWsDluznikaUprawnionyDAO;
	@Inject private DecyzjaWsDluznikaDAO decyzjaWsDluznikaDAO;
	/**
	 * One transaction object serves usun and both save paths; each of them calls start and then
	 * either commit or rollback.
	 */
	@Inject protected MybatisTransaction transaction;
	/**
	 * Same DAO type as wniosekWsDluznikaDAO; usun uses this field, while the insert path and
	 * listaWnioskow use the other one.
	 */
	@Inject private WniosekWsDluznikaDAO wniosekDAO;
	@Inject private WydrukDecyzjiDAO wydrukDecyzjiDAO;
	@Inject private PostanowienieWsDluznikaDAO postanowienieWsDluznikaDAO;
	@Inject private SwiadczenieUtil swiadczenieUtil;
	@Inject private DziennikDAO dziennikDAO;
	@Inject private SlownikUtils slownikUtils;
	@Inject private DecyzjaStatusSM decyzjaStatusSM;
	// END - mapper properties
	
	private static RodzajDecyzjiWsDluznika[] DODAWANIE_OBSLUGIWANE_RODZAJE_DECYZJI = {RodzajDecyzjiWsDluznika.DECYZJA_O_ZWROCIE, RodzajDecyzjiWsDluznika.DECYZJA_O_UZNANIU, RodzajDecyzjiWsDluznika.DECYZJA_O_ZATRZYMANIU,RodzajDecyzjiWsDluznika.UCHYLENIE_DECYZJI_O_ZATRZYMANIU,RodzajDecyzjiWsDluznika.UMARZAJACA_ART_30_1_1,RodzajDecyzjiWsDluznika.UMARZAJACA_ART_30_1_2,RodzajDecyzjiWsDluznika.UMARZAJACA_ART_30_1_3,RodzajDecyzjiWsDluznika.UMARZAJACA_ART_30_2,RodzajDecyzjiWsDluznika.UMARZAJACA_ART_30_2_ODROCZENIE,RodzajDecyzjiWsDluznika.UMARZAJACA_ART_30_2_RATY,RodzajDecyzjiWsDluznika.UMARZAJACA_POSTEPOWANIE, RodzajDecyzjiWsDluznika.UMARZAJACA_POSTEPOWANIE_5_3A};
	/**
	 * Stored in trybPracy by dodawanieKrok1. zapisz calls TRYB_WSTAWIANIA.matches(trybPracy), so
	 * the posted trybPracy acts as the pattern and the word "dodawanie" as the input.
	 */
	public static String TRYB_WSTAWIANIA = "dodawanie";
	/**
	 * Stored in trybPracy by edycja; any trybPracy that fails the insert check in zapisz,
	 * including an empty one, sends the save down the edit path.
	 */
	public static String TRYB_EDYCJI = "edycja";
    
    private static final Log log = LogFactory.getLog(DecyzjaWsDluznikaAction.class);
	
	// -----------------------------------------------------------------------------------------------
	// POCZATEK SEKCJI ZMIENNYCH		
    
    /**
     * Obiekt klasy osoby, jako dluznik dla ktorego dodajemy decyzje w sprawie dluznika
     */
    private Osoba osoba;
    
    /**
     * id wzorca dla listowania w decyzji
     */
    private Integer idWzorca;
  
    /**
     * Obiekt decyzji przechowujacy cala decyzje
     */
    
    @ValidateNestedProperties({
		// These nested rules run only for dodawanieKrok2Umorzenia and zapisz. idSzablonu is
		// required only on zapisz, because the template is picked in the last step.
		@Validate(on={"dodawanieKrok2Umorzenia","zapisz"}, field="dataPodjecia",required=true) ,       
		@Validate(on={"dodawanieKrok2Umorzenia","zapisz"}, field="urzedNr", required = true, maxlength=40),  
		@Validate(on={"dodawanieKrok2Umorzenia","zapisz"}, field="rodzajDecyzji",required=true),
		@Validate(on={"dodawanieKrok2Umorzenia","zapisz"}, field="status",required=true),
        @Validate(on={"zapisz"}, field="idSzablonu",required=true)
    })
    private DecyzjaWsDluznika decyzja;
    
    /**
     * Lista rat (zwrotow) dluznika
     */
    private List<DluznikZwrot> listaZwrotow;
    
    /**
     * mapa umorzen z kluczem id zaswiadczenia o bezskutecznosci
     */
    private Map<Integer, DluznikZwrot> mapaUmorzen;
    
    /**
     * Data na która naliczamy dlug dluznika
     */
    private Date dataOdniesienia;
    
    /**
     * Tryb czy wstawiamy czy edytujemy
     */
    private String trybPracy;
    
    /**
     * Propozycja sugerowanego numeru decyzji
     */
    private String propAutoNrDecyzji;

    /**
     * mapa osob uprawnionych i wierzycieli wchodzaca do decyzji
     * key: wierzyciela.id_osobyUpr.id value: wierzyciela.id_osobyUpr.id
     */
    private Map<String,String> mapaOsobUprDecyzja;
    
    // KONIEC SEKCJI ZMIENNYCH 
	// ------------------------------------------------------------------------------------------------

 
    public Resolution lista() throws DAOException {
        // The list data is not read here: preBind puts listaDecyzji into the request for the lista
        // and usun events before this forward runs.
        return new ForwardResolution("/jsp/decyzjaWsDluznika/listaDecyzji.jsp");
    }
    
    
    /**
     * Akcja odpowiedzialna za wstepna obsluge dodawania decyzji (krok 1).
     */
    @HandlesEvent("dodawanieKrok1")
    public Resolution daneOgolne() throws DAOException, ZlyOkresSwiadczeniowyException {
    	
    	// Read first because its getCzyDzielicDlugOkresami flag decides below which paid-benefit
    	// total goes onto the new decision.
    	DaneUzytkownika ops = daneUzytkownikaDAO.pobierzDaneUzytkownika();
    	
    	// The form sends trybPracy back, so the later zapisz takes the insert path.
    	trybPracy = TRYB_WSTAWIANIA;
    	
        decyzja = new DecyzjaWsDluznika();
        
        // The reference date is the end of the benefit period before the current one: the current
        // period number minus one, turned into text. Any exception here falls back to today and
        // the period O_2008_2009, so step 1 still opens.
        try {
			dataOdniesienia = SwiadczenieUtil.getDataKoncaOkresuZasilkowego(swiadczenieUtil.getAktualnyOkresZasilkowy()-1+"");
			decyzja.setOkresSwiadczeniowy(OkresSwiadczeniowy.pobierzOkresSwiadczeniowyNaPodstawieDaty(dataOdniesienia));
		} catch (Exception ex) {
			dataOdniesienia = DateUtils.dzis();
			decyzja.setOkresSwiadczeniowy(OkresSwiadczeniowy.O_2008_2009);
		} 
     
        // decyzja was created just above, so its chosen period is always passed on. The debt
        // covers the whole debtor, with no creditor and a null start date, up to dataOdniesienia.
        DlugDluznika dlugDluznika = DlugDluznika.policzDlugDlaDluznika(osoba.getId(), null,dataOdniesienia, decyzja != null ? decyzja.getOkresSwiadczeniowy() : null,false);
        
        // When the per-period split is on (flag 1), the paid total comes from the debt object.
        // Otherwise it is computed again for all entitled persons (a null set) within the chosen
        // period.
        if (ops.getCzyDzielicDlugOkresami() == 1) {
        	decyzja.setKwotaWyplSwiad(dlugDluznika.getKwotaWyplaconychSwiadczen());
        }
        else {
        	double kwotaWyplaconych = DlugDluznika.kwotaWyplaconaDlaDluznikaNaWybranychUprawnionych(osoba.getId(), null, dataOdniesienia, null, decyzja.getOkresSwiadczeniowy());
        	decyzja.setKwotaWyplSwiad(kwotaWyplaconych);
        }
        // Proposed values the user may change: the FA debt as the amount to return, the interest,
        // and today as both the adoption date and the debt-as-of date.
        decyzja.setKwotaZwrotu(dlugDluznika.getDlugFA());
        decyzja.setKwotaOdsetek(dlugDluznika.getKwotaOdsetek());
        decyzja.setIdDluznika(osoba.getId());
        decyzja.setDataPodjecia(DateUtils.dzis());
        decyzja.setStanDluguNaDzien(DateUtils.dzis());
        
        // Only a proposal shown on the form: it uses znajdzPoNazwie, while the number actually
        // stored is taken at save time by wstawNrDecPrzyZapisie through pobierzIZwieksz. Both
        // build the same two pattern variables, "data" and "nrKartotekiD".
        Autonumer autonumer = autonumerDAO.znajdzPoNazwie(Autonumer.Nazwa.DECYZJA_WS_DLUZNIKA);
		final Date now = new Date(System.currentTimeMillis());
		final Map<String, Object> mapaAutonumer = new HashMap<String, Object>();
		mapaAutonumer.put("data", now);
		mapaAutonumer.put("nrKartotekiD", osoba.getNrKartoteki());
		propAutoNrDecyzji = autonumer.getWartoscF(mapaAutonumer);
      
        // The JSP reads the computed debt from the request attribute "dlug".
        context.setRequestAttribute("dlug", dlugDluznika);
        
        log.info("DecyzjaWsDluznika - dodawanie krok 1");
        
        return new ForwardResolution("/jsp/decyzjaWsDluznika/decyzja.jsp");
        
    }    
    
    /**
     * Checked only when the user data splits debt by periods (flag 1): dataOdniesienia must lie
     * inside the chosen period. A null date or period is shown with placeholders. A DAOException
     * is only logged, so no error is added. An IllegalArgumentException from the period check
     * gives the same message.
     */
    @ValidationMethod(on = {"daneOgolneDlugInfo"})
    public void validateDaneOgDlugInfo( ValidationErrors errors) {
		OkresSwiadczeniowy wybranyOkres = decyzja != null && decyzja.getOkresSwiadczeniowy() != null ? decyzja.getOkresSwiadczeniowy(): null;
	

		try {
			DaneUzytkownika daneUzytkownika = daneUzytkownikaDAO.pobierzDaneUzytkownika();
		
			if (daneUzytkownika.getCzyDzielicDlugOkresami() == 1 && !OkresSwiadczeniowy.czyDataPoprawnaWzgledemOkresu(wybranyOkres, dataOdniesienia)) {
				errors.addGlobalError(new LocalizableError("decyzjaDluznik.niepoprawnyOkresSwiadczeniowy",new Object[] {dataOdniesienia != null ? DateUtils.format(dataOdniesienia) : "????-??-??", wybranyOkres != null ? wybranyOkres.getNazwa() : "????/????", wybranyOkres != null ? DateUtils.format(wybranyOkres.getDataOd()) : "????-??-??", wybranyOkres != null ? DateUtils.format(wybranyOkres.getDataDo()) : "????-??-??"}));
			}
		} catch (DAOException daoEx) {
			log.error(daoEx);
		} catch (IllegalArgumentException iaEx) {
			errors.addGlobalError(new LocalizableError("decyzjaDluznik.niepoprawnyOkresSwiadczeniowy",new Object[] {dataOdniesienia != null ? DateUtils.format(dataOdniesienia) : "????-??-??", wybranyOkres != null ? wybranyOkres.getNazwa() : "????/????", wybranyOkres != null ? DateUtils.format(wybranyOkres.getDataOd()) : "????-??-??", wybranyOkres != null ? DateUtils.format(wybranyOkres.getDataDo()) : "????-??-??"}));
		}
    }
    /**
     * Recomputes the debt box for the date and period the user posted. A
     * ZlyOkresSwiadczeniowyException leaves dlug null, so the fragment is rendered with no debt
     * and no error is returned.
     */
    public Resolution daneOgolneDlugInfo() throws DAOException {
		DlugDluznika dlugDluznika = null;
		try {
			dlugDluznika = DlugDluznika.policzDlugDlaDluznika(osoba.getId(), null,dataOdniesienia, decyzja != null ? decyzja.getOkresSwiadczeniowy() : null,false);
		} catch (ZlyOkresSwiadczeniowyException e) {
			// Nie wyrzucamy błedu, dlug pozostaje pusty
		}
        context.setRequestAttribute("dlug", dlugDluznika);
        context.getResponse().setHeader("Ajax-Success", "true");
        context.setRequestAttribute("decyzjaWsDluznika", true);
        return new ForwardResolution("/jsp/decyzjaWsDluznika/decyzjaDlugDluznikaInfoForm.jsp");
    }
    
    public Resolution daneOgolneUprawnieni() throws DAOException {
		// An empty or missing parameter leaves the period null, and the DAO is then asked for the
		// certificates without a period.
		String okresSwiadczeniowy = context.getRequestParameter("okresSwiadczeniowy");
		OkresSwiadczeniowy tmp = null;
		
		if (StringUtils.isNotEmpty(okresSwiadczeniowy)) {
			tmp = OkresSwiadczeniowy.valueOf(okresSwiadczeniowy);
		}
		
		List<ZaswiadczenieBezskutecznosc> listaAktZaswDl = zaswiadczenieBezskutecznoscDAO.znajdzAktualnePoIdDluznikaIOkresie(osoba.getId(), tmp);
		context.setRequestAttribute("listaZaswOBezsk", listaAktZaswDl);
		
		// Keyed by certificate id, so the form can list the entitled persons under each
		// certificate; this costs one DAO query per certificate.
		Map<Integer, List<Osoba>> mapaUprawnionych = new HashMap<Integer, List<Osoba>>();
		for (ZaswiadczenieBezskutecznosc zaswBezsk : listaAktZaswDl) {
			mapaUprawnionych.put(zaswBezsk.getId(), osobaDAO.listaOsobUprawnionych(zaswBezsk.getId()));
		}
		context.setRequestAttribute("mapaUprawnionych", mapaUprawnionych);
        context.getResponse().setHeader("Ajax-Success", "true");
        
        return new ForwardResolution("/jsp/decyzjaWsDluznika/decyzjaOsobyUprawnioneForm.jsp");
    }
    
    /**
     * Returns the debtor's ZAREJESTROWANY requests whose type code matches the remission kind
     * ("1", "2" and "3" for the three UMARZAJACA_ART_30_2 variants), serialized by flexjson
     * without komornik, wniosek and dluznik. Any other kind yields an empty JSON list. A
     * DAOException returns the error text without the Ajax-Success header.
     */
    public Resolution listaWnioskow() {
		try {
			List<WniosekWsDluznika> listaWnioskow;
			switch (decyzja.getRodzajDecyzji()) {
				case UMARZAJACA_ART_30_2:
					listaWnioskow = wniosekWsDluznikaDAO.listaWnioskowDluznika(osoba.getId(), "1", StatusWnioskuWsDluznika.ZAREJESTROWANY);
					break;
				case UMARZAJACA_ART_30_2_ODROCZENIE:
					listaWnioskow = wniosekWsDluznikaDAO.listaWnioskowDluznika(osoba.getId(), "2", StatusWnioskuWsDluznika.ZAREJESTROWANY);
					break;
				case UMARZAJACA_ART_30_2_RATY:
					listaWnioskow = wniosekWsDluznikaDAO.listaWnioskowDluznika(osoba.getId(), "3", StatusWnioskuWsDluznika.ZAREJESTROWANY);
					break;
				default:
					listaWnioskow = new ArrayList<WniosekWsDluznika>();
					break;
			}
			context.getResponse().setHeader("Ajax-Success", "true");
			return new StreamingResolution("text/html; charset=UTF-8", new JSONSerializer().exclude("komornik", "wniosek", "dluznik").serialize(listaWnioskow));
		} catch (DAOException daoex) {
			return new StreamingResolution("text/html; charset=UTF-8", StripesUtils.dajTekstBledu("decyzjaDluznik.pobieranieWnioskow.Error"));
		}
    }	

    /**
     * Walidacja danych ogolnych.
     */
    @ValidationMethod(on = {"dodawanieKrok2Umorzenia"})
    public void walidujDaneOg( ValidationErrors errors) throws DAOException {
		
    	// Only for DECYZJA_O_ZWROCIE: a PROJEKT decision needs at least one ticked entitled
    	// person. A missing period returns at once, so none of the later checks run for that
    	// request.
    	if (RodzajDecyzjiWsDluznika.DECYZJA_O_ZWROCIE.equals(decyzja.getRodzajDecyzji())) {
    		if (StatusDecyzji.PROJEKT == decyzja.getStatus() && (mapaOsobUprDecyzja == null || mapaOsobUprDecyzja.values().isEmpty())) {
    			errors.addGlobalError(new SimpleError("Wybierz osoby uprawnione!"));
    		}
    		
    		if (decyzja.getOkresSwiadczeniowy() == null) {
    			errors.addGlobalError(new SimpleError("Wybierz okres świadczeniowy"));
    			return;
    		}
    	}
		// For every kind, the adoption date must fall inside the chosen period. A null period is
		// passed to czyDataPoprawnaWzgledemOkresu as it is and reported with placeholders.
		OkresSwiadczeniowy wybranyOkres = decyzja.getOkresSwiadczeniowy() != null ? decyzja.getOkresSwiadczeniowy(): null;
		if (!OkresSwiadczeniowy.czyDataPoprawnaWzgledemOkresu(wybranyOkres,decyzja.getDataPodjecia())) {
			errors.addGlobalError(new LocalizableError("decyzjaDluznik.niepoprawnyOkresSwiadczeniowy",new Object[] {DateUtils.format(decyzja.getDataPodjecia()), wybranyOkres != null ? wybranyOkres.getNazwa() : "????/????", wybranyOkres != null ? DateUtils.format(wybranyOkres.getDataOd()) : "????-??-??", wybranyOkres != null ? DateUtils.format(wybranyOkres.getDataDo()) : "????-??-??"}));
		}
    	
		// UMARZAJACA_ART_30_2 and UMARZAJACA_ART_30_2_RATY must name the request they decide.
		// UMARZAJACA_ART_30_2_ODROCZENIE is checked for this only in walidujKrokiDoWzorzec.
		if (RodzajDecyzjiWsDluznika.UMARZAJACA_ART_30_2.equals(decyzja.getRodzajDecyzji())) {
    		if (decyzja.getIdWnioskuWsDluznika() == null) {
    			errors.add("decyzja.idWnioskuWsDluznika", new LocalizableError("validation.required.valueNotPresent"));
    		}
    	} 
    	else if (RodzajDecyzjiWsDluznika.UMARZAJACA_ART_30_2_RATY.equals(decyzja.getRodzajDecyzji())) {
			if (decyzja.getIdWnioskuWsDluznika() == null) {
				errors.add("decyzja.idWnioskuWsDluznika", new LocalizableError("validation.required.valueNotPresent"));
			}
		}
    	
    	// Reported under the key decyzja.numer. The same check and key appear again in
    	// walidujKrokiDoWzorzec, so the edit save, which runs both, can report it twice.
    	if (StringUtils.isEmpty(decyzja.getUrzedNr())) {
    		errors.add("decyzja.numer", new LocalizableError("validation.required.valueNotPresent"));
    	}
    } 
    
    /**
     * AKcja odpowiedzialna za obsluge umorzen.
     */
    @HandlesEvent("dodawanieKrok2Umorzenia")
	public Resolution umorzenia() throws DAOException, ZlyOkresSwiadczeniowyException {
	 	// Unlike daneOgolneUprawnieni, this takes all current certificates of the debtor, not
	 	// filtered by period.
	 	List<ZaswiadczenieBezskutecznosc> listaAktZaswDl = zaswiadczenieBezskutecznoscDAO.znajdzAktualnePoIdDluznika(osoba.getId());
		RodzajDecyzjiWsDluznika rodzDodawDecyzji = decyzja.getRodzajDecyzji();
		
		// UMARZAJACA_ART_30_2 shares this branch but keeps procentUmorzenia at 0, so all its
		// proposals are 0 and the user types the amounts. The three UMARZAJACA_ART_30_1 kinds take
		// their percentage constants from DecyzjaWsDluznika.
		switch (rodzDodawDecyzji) {
			case UMARZAJACA_ART_30_2:
			case UMARZAJACA_ART_30_1_1:
			case UMARZAJACA_ART_30_1_2:
			case UMARZAJACA_ART_30_1_3:
				
				double procentUmorzenia = 0;
				switch (rodzDodawDecyzji) {
					case UMARZAJACA_ART_30_1_1: 
						procentUmorzenia = DecyzjaWsDluznika.PROCENT_UMORZENIA_ART_30_1_1;
						break;
					case UMARZAJACA_ART_30_1_2: 
						procentUmorzenia = DecyzjaWsDluznika.PROCENT_UMORZENIA_ART_30_1_2;
						break;
					case UMARZAJACA_ART_30_1_3: 
						procentUmorzenia = DecyzjaWsDluznika.PROCENT_UMORZENIA_ART_30_1_3;
						break;
				}
				
				// Rebuilt on every call, keyed by certificate id; the form posts it back, and both
				// the step-4 validation and the insert read it.
				mapaUmorzen = new HashMap<Integer, DluznikZwrot>();
				
				if (listaAktZaswDl != null && listaAktZaswDl.size() > 0) {
					for (ZaswiadczenieBezskutecznosc zaswBezsk : listaAktZaswDl) {
						DluznikZwrot tmpDlZwrot = new DluznikZwrot();
						// Debt owed to this certificate's creditor up to the adoption date in the
						// chosen period. Example: with a constant of 50 and an FA debt of 1234.57,
						// 0.5 × 1234.57 = 617.285, which getProperDouble formats and parseDouble
						// turns back into a Double.
						DlugDluznika dlugDluznika = DlugDluznika.policzDlugDlaDluznikaIWierzyciela(osoba.getId(), zaswBezsk.getWierzyciel().getId(), null, decyzja.getDataPodjecia(), decyzja.getOkresSwiadczeniowy(),false);
				   	 	tmpDlZwrot.setKwotaUmZFA(Double.parseDouble(NumberUtils.getProperDouble(procentUmorzenia/100 * dlugDluznika.getDlugFA())));
				   	 	tmpDlZwrot.setKwotaUmOdsetek(Double.parseDouble(NumberUtils.getProperDouble(procentUmorzenia/100 * dlugDluznika.getKwotaOdsetek())));
				   	 	if (!rodzDodawDecyzji.equals(RodzajDecyzjiWsDluznika.UMARZAJACA_ART_30_2)) {
					   	 	// The pre-2004 and advance bases come from the certificate itself,
					   	 	// minus what was already remitted, and zmniejszKwote floors them at 0.
					   	 	// For example, 800 on the certificate with 300 remitted gives a base
					   	 	// of 500. For UMARZAJACA_ART_30_2 both are left unset.
					   	 	tmpDlZwrot.setKwotaUmPrzed2004(Double.parseDouble(NumberUtils.getProperDouble(procentUmorzenia/100 * zmniejszKwote(zaswBezsk.getKwotaPrzed2004(), zaswBezsk.getKwotaUmPrzed2004()))));
							tmpDlZwrot.setKwotaUmZaliczek(Double.parseDouble(NumberUtils.getProperDouble(procentUmorzenia/100 * zmniejszKwote(zaswBezsk.getKwotaZaliczek(), zaswBezsk.getKwotaUmZaliczek()))));
				   	 	}
						mapaUmorzen.put(zaswBezsk.getId(), tmpDlZwrot);
					}
					context.setRequestAttribute("listaZaswOBezsk", listaAktZaswDl);
				}
				else {
					// With no current certificate, one row carries the whole debt computed without
					// creditors.
					DlugDluznika dld = DlugDluznika.policzDlugDlaDluznikaBezWierzycieli(decyzja.getIdDluznika(), decyzja.getDataPodjecia());
					
					ZaswiadczenieBezskutecznosc n = new ZaswiadczenieBezskutecznosc();
					n.setId(-1);
					
					DluznikZwrot tmpDlZwrot = new DluznikZwrot();
	
					// Pre-2004 and advance remissions are proposed only when the base is positive;
					// otherwise they stay unset.
					if (dld.getKwotaPrzed2004() > 0) {tmpDlZwrot.setKwotaUmPrzed2004(Double.parseDouble(NumberUtils.getProperDouble(procentUmorzenia/100 * dld.getKwotaPrzed2004())));}
					if (dld.getKwotaZaliczek() > 0) {tmpDlZwrot.setKwotaUmZaliczek(Double.parseDouble(NumberUtils.getProperDouble(procentUmorzenia/100 * dld.getKwotaZaliczek())));}
						
					tmpDlZwrot.setKwotaUmZFA(Double.parseDouble(NumberUtils.getProperDouble(procentUmorzenia/100 * dld.getDlugFA())));
					tmpDlZwrot.setKwotaUmOdsetek(Double.parseDouble(NumberUtils.getProperDouble(procentUmorzenia/100 * dld.getKwotaOdsetek())));
	
					mapaUmorzen.put(n.getId(), tmpDlZwrot);
					
					List<ZaswiadczenieBezskutecznosc> tmpList = new ArrayList<ZaswiadczenieBezskutecznosc>();
					tmpList.add(n);
					
					context.setRequestAttribute("listaZaswOBezsk", tmpList);
				}
				break;
			
			case UMARZAJACA_ART_30_2_RATY:
				// Fills in what dodawanieKrokRaty will spread: the FA debt and interest on the
				// adoption date, with repayment starting today.
				DlugDluznika dlugDluznika = DlugDluznika.policzDlugDlaDluznika(osoba.getId(), null, decyzja.getDataPodjecia(), decyzja != null ? decyzja.getOkresSwiadczeniowy() : null,false);
				decyzja.setKwotaZwrotu(dlugDluznika.getDlugFA());
				decyzja.setKwotaOdsetek(dlugDluznika.getKwotaOdsetek());
				decyzja.setTerminZwrotuOd(DateUtils.dzis());
				break;
		}

		// Set for every kind, including those the switch skips. dajRownomierneRaty later uses it
		// as the end date of each creditor's debt.
		decyzja.setWyplataSwiadczenDo(decyzja.getDataPodjecia());
		context.getResponse().setHeader("Ajax-Success", "true");
		
		log.info("DecyzjaWsDluznika - dodawanie krok 2 umorzenia: " + decyzja.getRodzajDecyzji());
        
		return new ForwardResolution("/jsp/decyzjaWsDluznika/decyzjaUmorzeniaForm.jsp");
	}

	@ValidationMethod(on = {"dajDlugPoIDDluzIIDWierz"})
	public void walidujdajDlugPoIDDluzIIDWierz( ValidationErrors errors) throws DAOException {
		// Recomputed here because decyzja is bound from the same request that carries dataDo.
		OkresSwiadczeniowy wybranyOkres = decyzja != null && decyzja.getOkresSwiadczeniowy() != null ? decyzja.getOkresSwiadczeniowy(): null;
		
		try {
			// A NullPointerException anywhere in this try block, for example from an unparsable or
			// missing dataDo, is reported as an invalid date under the key "stanDługuNaDzień".
			Date dataDo =  DateUtils.parse(context.getRequestParameter("dataDo"));

			DaneUzytkownika daneUzytkownika = daneUzytkownikaDAO.pobierzDaneUzytkownika();
			
			// The period check applies only when the debt is split by periods (flag 1), as in
			// validateDaneOgDlugInfo.
			if (daneUzytkownika.getCzyDzielicDlugOkresami() == 1 && !OkresSwiadczeniowy.czyDataPoprawnaWzgledemOkresu(wybranyOkres, dataDo)) {
				errors.addGlobalError(new LocalizableError("decyzjaDluznik.niepoprawnyOkresSwiadczeniowy",new Object[] {dataDo != null ? DateUtils.format(dataDo) : "????-??-??", wybranyOkres != null ? wybranyOkres.getNazwa() : "????/????", wybranyOkres != null ? DateUtils.format(wybranyOkres.getDataOd()) : "????-??-??", wybranyOkres != null ? DateUtils.format(wybranyOkres.getDataDo()) : "????-??-??"}));
			}
		} catch( NullPointerException ex){ 
			errors.add("stanDługuNaDzień", new LocalizableError("converter.date.invalidDate"));
		} catch (IllegalArgumentException iaEx) {
			errors.addGlobalError(new LocalizableError("decyzjaDluznik.niepoprawnyOkresSwiadczeniowy",new Object[] {dataOdniesienia != null ? DateUtils.format(dataOdniesienia) : "????-??-??", wybranyOkres != null ? wybranyOkres.getNazwa() : "????/????", wybranyOkres != null ? DateUtils.format(wybranyOkres.getDataOd()) : "????-??-??", wybranyOkres != null ? DateUtils.format(wybranyOkres.getDataDo()) : "????-??-??"}));
		} 

	}
	
	public Resolution dajDlugPoIDDluzIIDWierz() throws DAOException {
		// Answers AJAX requests from the form when dates, the creditor or ticked persons change. A
		// missing or non-numeric wierzyciel.id leaves idWierzyciela null, and that is passed on as
		// it is.
		Date dataOd = DateUtils.parse(context.getRequestParameter("dataOd"));
		Date dataDo = DateUtils.parse(context.getRequestParameter("dataDo"));
		Integer idWierzyciela = null;
		try {idWierzyciela = Integer.parseInt(context.getRequestParameter("wierzyciel.id"));} catch(Exception e) {}
		
		OkresSwiadczeniowy wybranyOkres = decyzja != null && decyzja.getOkresSwiadczeniowy() != null ? decyzja.getOkresSwiadczeniowy(): null;
		DaneUzytkownika ops = daneUzytkownikaDAO.pobierzDaneUzytkownika();
		
		// When the debt is not split by periods (flag 0) and no start date is posted, the start of
		// the chosen period becomes the start date.
		if (dataOd == null && wybranyOkres != null && ops.getCzyDzielicDlugOkresami() == 0) {
			dataOd = wybranyOkres.getDataOd();
		}
		
		try 
		{
			DlugDluznika dlugDluznika;
			double kwotaWyplaconych;
			
			// Ticked persons take precedence over the single creditor. Each value has the form
			// "creditorId_entitledId". A non-numeric part is skipped, so "x_34" adds only entitled
			// person 34. The sets merge repeated ids.
			if (mapaOsobUprDecyzja != null && mapaOsobUprDecyzja.keySet().size() > 0) {
				Set<Integer> listaWierzycieliDoDlugu = new HashSet<Integer>();
				Set<Integer> listaUprawnionychDoDlugu = new HashSet<Integer>();
				for (String val : mapaOsobUprDecyzja.values()) {
					String[] tmp = val.split("_");
					try {
						listaWierzycieliDoDlugu.add(Integer.parseInt(tmp[0]));
					} catch (NumberFormatException e) {
						// ignorujemy 
					}
					try {
						listaUprawnionychDoDlugu.add(Integer.parseInt(tmp[1]));
					} catch (NumberFormatException e) {
						// ignorujemy 
					}
				}
				dlugDluznika = DlugDluznika.policzDlugDlaDluznikaIIdWierzycieli(osoba.getId(), listaWierzycieliDoDlugu, dataOd, dataDo, wybranyOkres,false);
				kwotaWyplaconych = DlugDluznika.kwotaWyplaconaDlaDluznikaNaWybranychUprawnionych(osoba.getId(), dataOd, dataDo, listaUprawnionychDoDlugu, wybranyOkres);
			}
			else {
				dlugDluznika = DlugDluznika.policzDlugDlaDluznikaIWierzyciela(osoba.getId(), idWierzyciela,dataOd,  dataDo, wybranyOkres,false);
				kwotaWyplaconych = DlugDluznika.kwotaWyplaconaDlaDluznikaNaWybranychUprawnionych(osoba.getId(), dataOd, dataDo, null, wybranyOkres);
			}
			
			// 100 percent for every kind except the three UMARZAJACA_ART_30_1 kinds, and also when
			// the kind is missing. Example: an FA debt of 1000 with a constant of 25 shows 250.
			double procent = 100;
			switch (decyzja != null && decyzja.getRodzajDecyzji() != null ? decyzja.getRodzajDecyzji() : RodzajDecyzjiWsDluznika.DECYZJA_O_ZWROCIE) {
				case UMARZAJACA_ART_30_1_1: procent = DecyzjaWsDluznika.PROCENT_UMORZENIA_ART_30_1_1;break;
				case UMARZAJACA_ART_30_1_2: procent = DecyzjaWsDluznika.PROCENT_UMORZENIA_ART_30_1_2;break;
				case UMARZAJACA_ART_30_1_3: procent = DecyzjaWsDluznika.PROCENT_UMORZENIA_ART_30_1_3;break;
				default:  procent = 100; break;
			}
			final Double kwotaDluguFA = procent/100 * dlugDluznika.getDlugFA();
			final Double kwotaOdsetek = procent/100 * dlugDluznika.getKwotaOdsetek();
			
			// Writes three divs with ids kwotaDoUmorzenia, kwotaUmOdsetek and kwotaWypl, formatted
			// by getProperPolishDouble. The anonymous class can read kwotaWyplaconych because each
			// branch assigns it exactly once.
			return new Resolution () {
				public void execute(HttpServletRequest request, HttpServletResponse response) throws Exception {
					response.setContentType("text/html; charset=utf-8");
	        		response.setHeader("Ajax-Success", "true");	
		        	response.getOutputStream().print("<div>") ;
		        		response.getOutputStream().print("<div id='kwotaDoUmorzenia'>"+NumberUtils.getProperPolishDouble(kwotaDluguFA)) ;
		        		response.getOutputStream().print("</div>") ;
		        		response.getOutputStream().print("<div id='kwotaUmOdsetek'>"+NumberUtils.getProperPolishDouble(kwotaOdsetek)) ;
		        		response.getOutputStream().print("</div>") ;
		        		response.getOutputStream().print("<div id='kwotaWypl'>"+NumberUtils.getProperPolishDouble(kwotaWyplaconych)) ;
		        		response.getOutputStream().print("</div>") ;
		        	response.getOutputStream().print("</div>") ;
				}};
		} catch (DAOException daoex) {
			log.error(daoex);
			// A DAO failure is shown as the period error message in the global-error markup from
			// StripesUtils.
			return new StreamingResolution("text/html; charset=UTF-8", new StringReader(StripesUtils.dajBladGlobalny("decyzjaDluznik.niepoprawnyOkresSwiadczeniowy")));
		}  catch (ZlyOkresSwiadczeniowyException zlyOkrEx) {
			log.error(zlyOkrEx);
			// The resolved message text has its placeholders {2} to {5} replaced directly with the
			// end date, the period name and the period bounds, with placeholders for null values.
			return new StreamingResolution("text/html; charset=UTF-8", new StringReader(StripesUtils.dajBladGlobalny("decyzjaDluznik.niepoprawnyOkresSwiadczeniowy").replace("{2}",dataDo != null ? DateUtils.format(dataDo) : "????-??-??").replace("{3}",wybranyOkres != null ? wybranyOkres.getNazwa() : "????/????").replace("{4}", wybranyOkres != null ? DateUtils.format(wybranyOkres.getDataOd()) : "????-??-??").replace("{5}", wybranyOkres != null ? DateUtils.format(wybranyOkres.getDataDo()) : "????-??-??")));
		}
		

	}
	
    /**
     * Akcja odpowiedzialna do pokazywania szczegolowych danych dotyczacych podstawy wyliczania danej decyzjii (zaswidadczen).
     */
    public Resolution umorzeniaInfoZZasw() throws Exception {
    	
		// A missing or non-numeric idZaswiadczenia makes Integer.parseInt throw
		// NumberFormatException, which propagates out of this method.
		final ZaswiadczenieBezskutecznosc zasOBezskutecznosci = zaswiadczenieBezskutecznoscDAO.znajdzPoId(Integer.parseInt(context.getRequestParameter("idZaswiadczenia")));
		
		Osoba wierzyciel = zasOBezskutecznosci.getWierzyciel();
        final HashMap<Integer, ZaswiadczenieOsoba> osobyZaswiadBezskut = new HashMap<Integer, ZaswiadczenieOsoba>();
        final List<Osoba> listaUprawnieni = new ArrayList<Osoba>();
        // Builds both the list of persons on the certificate and a map from person id to their
        // certificate entry, with one osobaDAO lookup per entry.
        for (ZaswiadczenieOsoba osobaZaswiadcz: zasOBezskutecznosci.getOsobyZaswiadczenie()) { 
            Osoba osobaZas = osobaDAO.znajdzPoId(osobaZaswiadcz.getIdOsoby());
            osobyZaswiadBezskut.put(osobaZas.getId(), osobaZaswiadcz);
    		listaUprawnieni.add(osobaZas);
        }
        
		// If a remission already exists for this certificate, its remitted advance and pre-2004
		// amounts replace those on the loaded certificate for display only; nothing is saved here.
		DluznikZwrot umorzenia = dluznikZwrotDAO.znajdzPoIdZaswOBezsk(zasOBezskutecznosci.getId());
		if (umorzenia != null) {
			zasOBezskutecznosci.setKwotaUmZaliczek(umorzenia.getKwotaUmZaliczek());
			zasOBezskutecznosci.setKwotaUmPrzed2004(umorzenia.getKwotaUmPrzed2004());
		}
		
		// obiekt komornika jesli istnieje
		context.setRequestAttribute("sadKomornik", komornikDAO.znajdzPoId(zasOBezskutecznosci.getIdKomornika()));
		context.setRequestAttribute("listaUprawnieni", listaUprawnieni);
		// Needs the creditor's current family link, since the family id selects the debtors
		// listed.
		context.setRequestAttribute("listaDluznikowWierzyciela", osobaDAO.listaDluznikowRodziny(wierzyciel.getAktualnaOsobaRodzina().getIdRodziny()));
		context.setRequestAttribute("wierzyciel", wierzyciel);
		context.setRequestAttribute("osobyZaswiadBezskut", osobyZaswiadBezskut);
		context.setRequestAttribute("zasOBezskutecznosci", zasOBezskutecznosci);
		
        context.getResponse().setHeader("Ajax-Success", "true");
        
        return new ForwardResolution("/jsp/decyzjaWsDluznika/decyzjaInfoZZasw.jsp");
    }

	/**
     * Walidacjaa dla kroku raty.
     */
    @ValidationMethod(on="dodawanieKrokRaty")
    public void walidujDlaKrokRaty( ValidationErrors errors) throws DAOException {
    	// isKwotaEmpty rounds first, so an amount that rounds to 0 is also rejected.
    	if (isKwotaEmpty(decyzja.getKwotaZwrotu())) { 
    		errors.addGlobalError(new LocalizableError("decyzjaDluznik.brakKwotDoRozlozeniaNaRaty")); 
    	}
    	
    	Date terminOd = decyzja.getTerminZwrotuOd();
    	Date terminDo = decyzja.getTerminZwrotuDo();
    	
    	// Both dates are required, and the start must be strictly before the end; equal dates fail
    	// because compareTo returns 0.
    	if (terminOd == null || terminDo == null || terminOd.compareTo(terminDo) >= 0) {
    		errors.addGlobalError(new LocalizableError("decyzjaDluznik.brakDatPrzyRozlozeniuNaRaty")); 
    	}
    }
    
    /**
     * Akcja odpowiedzialna za obsluge rat dluznika.
     */
    @HandlesEvent("dodawanieKrokRaty")
    public Resolution ratyDluznika() throws DAOException, ZlyOkresSwiadczeniowyException {	
		// The proposed schedule replaces whatever instalment list was bound from the request.
		listaZwrotow = dajRownomierneRaty();
		
		context.setRequestAttribute("listaZaswOBezsk", zaswiadczenieBezskutecznoscDAO.znajdzAktualnePoIdDluznika(osoba.getId()));
        context.getResponse().setHeader("Ajax-Success", "true");
        
        log.info("DecyzjaWsDluznika - dodawanie krok raty");
        
		return new ForwardResolution("/jsp/decyzjaWsDluznika/decyzjaWplatyDluznikaForm.jsp");
	}
    
    /**
     * Walidacja dla kroku wyliczajacego wzorzec.
     */
    @ValidationMethod(on="dodawanieKrokWzorzec")
    public void walidujKrokiDoWzorzec( ValidationErrors errors) throws DAOException {
    	DaneUzytkownika daneUzytkownika = daneUzytkownikaDAO.pobierzDaneUzytkownika();
    	
    	OkresSwiadczeniowy wybranyOkres = decyzja.getOkresSwiadczeniowy();
    	// Current certificates keyed by id. The RATY branch walks their creditors, and the
    	// UMARZAJACA_ART_30_1 branch checks remitted advance and pre-2004 amounts against them.
    	Map<Integer, ZaswiadczenieBezskutecznosc> 	mapaAktZaswDl = zaswiadczenieBezskutecznoscDAO.znajdzAktualnePoIdDluznikaMap(osoba.getId());
        
        switch (decyzja.getRodzajDecyzji()) {
        
			case UMARZAJACA_ART_30_2:
				// For a positively decided UMARZAJACA_ART_30_2, each remission row is checked
				// against that creditor's debt as of today, not the adoption date, and the
				// remitted amounts must not all be zero. Any other decision type needs only the
				// request id.
				if (TypDecyzjiWsDluznika.POZYTYWNIE_ROZPATRZONA.equals(decyzja.getTypDecyzji())) {
					Double kwotaDoUmorzenia = 0.0;
					if (mapaUmorzen != null) {
						for (DluznikZwrot umorzenie : mapaUmorzen.values()) {
							DlugDluznika dlugDluznika = new DlugDluznika();
							try 
							{
								dlugDluznika = DlugDluznika.policzDlugDlaDluznikaIWierzyciela(decyzja.getIdDluznika(), umorzenie.getIdWierzyciela(), null, DateUtils.dzis(), decyzja.getOkresSwiadczeniowy(),false);
								// The sum of all remitted parts must not be empty.
								kwotaDoUmorzenia = sprawdzUmorzenieFAIOdsetek(umorzenie, dlugDluznika, kwotaDoUmorzenia, errors);
							}
							catch (DAOException daoEx) {
								errors.addGlobalError(new LocalizableError("decyzjaDluznik.bladWyliczanieDlugu"));
							} catch (ZlyOkresSwiadczeniowyException zlyEx) {
								// A period error ends the whole validation with return, so later
								// rows and the number check are skipped.
								errors.addGlobalError(new LocalizableError("decyzjaDluznik.niepoprawnyOkresSwiadczeniowy",new Object[] {dataOdniesienia != null ? DateUtils.format(dataOdniesienia) : "????-??-??", wybranyOkres != null ? wybranyOkres.getNazwa() : "????/????", wybranyOkres != null ? DateUtils.format(wybranyOkres.getDataOd()) : "????-??-??", wybranyOkres != null ? DateUtils.format(wybranyOkres.getDataDo()) : "????-??-??"}));
								return;
							}
						}
					}
					if (isKwotaEmpty(kwotaDoUmorzenia)) {
						errors.addGlobalError(new LocalizableError("decyzjaDluznik.brakKwotDoUmorzenia"));
					}
				} else {
					if (decyzja.getIdWnioskuWsDluznika() == null){
						errors.add("decyzja.idWnioskuWsDluznika", new LocalizableError("validation.required.valueNotPresent"));
					}
				}
				break;
			
			case UMARZAJACA_ART_30_2_ODROCZENIE:
				if (TypDecyzjiWsDluznika.POZYTYWNIE_ROZPATRZONA.equals(decyzja.getTypDecyzji())) {
					
				}
				// For UMARZAJACA_ART_30_2_ODROCZENIE the request id is required whatever the
				// decision type.
				if (decyzja.getIdWnioskuWsDluznika() == null){
					errors.add("decyzja.idWnioskuWsDluznika", new LocalizableError("validation.required.valueNotPresent"));
				}
				break;
			
			case UMARZAJACA_ART_30_2_RATY:
				// For each creditor of a current certificate, adds up that creditor's instalments.
				// Every instalment needs a non-zero amount or interest and a payment date after
				// today; a missing date counts as today and so fails. Example: instalments of 300
				// and 250 against an FA debt of 500 give 550 > 500, which is an error.
				if (TypDecyzjiWsDluznika.POZYTYWNIE_ROZPATRZONA.equals(decyzja.getTypDecyzji())) {
					Double kwotaDoUmorzenia = 0.0;
					for (ZaswiadczenieBezskutecznosc zaswBezsk : mapaAktZaswDl.values()) {
						Osoba wierzyciel = zaswBezsk.getWierzyciel();
						Double kwotaRozlDlaWierz = 0.0;
						Double kwotaOdsRozlDlaWierz = 0.0;
						DlugDluznika dlugDluznika = new DlugDluznika();
						try 
						{
							dlugDluznika = DlugDluznika.policzDlugDlaDluznikaIWierzyciela(decyzja.getIdDluznika(), wierzyciel.getId(), null, DateUtils.dzis(), decyzja.getOkresSwiadczeniowy(),false);
							// Totals grow only when instalments were posted; with an empty list
							// the total stays 0 and brakKwotNaRatach is reported.
							if (listaZwrotow != null && listaZwrotow.size() > 0) {	
								for (DluznikZwrot rata : listaZwrotow) {
									if (rata != null && wierzyciel.getId().equals(rata.getIdWierzyciela())) {
										if (isKwotaEmpty(rata.getKwota()) && isKwotaEmpty(rata.getOdsetki())) {	
											errors.addGlobalError(new LocalizableError("decyzjaDluznik.blednaRata", new Object[] {wierzyciel.getNazwisko(), wierzyciel.getImie()}));
										}
										kwotaRozlDlaWierz = zwiekszKwote(kwotaRozlDlaWierz, rata.getKwota());
										kwotaOdsRozlDlaWierz = zwiekszKwote(kwotaOdsRozlDlaWierz, rata.getOdsetki());
										if (DateUtils.dzis().compareTo(rata.getDataWplatyRaty()==null ? DateUtils.dzis() : rata.getDataWplatyRaty() ) >= 0 ) {
											errors.addGlobalError(new LocalizableError("decyzjaDluznik.blednaDataRaty", new Object[] {wierzyciel.getNazwisko(), wierzyciel.getImie()}));
										}
									}
								}
								// Both sides are rounded before comparing, so sub-rounding
								// differences do not trigger the error.
								if (NumberUtils.round(kwotaRozlDlaWierz) > NumberUtils.round(dlugDluznika.getDlugFA())) {
									errors.addGlobalError(new LocalizableError("decyzjaDluznik.zaDuzaKwotaRatDla", new Object[] {wierzyciel.getNazwisko(), wierzyciel.getImie(), NumberUtils.getProperPolishDouble(dlugDluznika.getDlugFA())}));
								}
								kwotaDoUmorzenia = zwiekszKwote(kwotaDoUmorzenia, kwotaRozlDlaWierz);
								kwotaDoUmorzenia = zwiekszKwote(kwotaDoUmorzenia, kwotaOdsRozlDlaWierz);
							}
						}
						catch (DAOException daoEx) {
							errors.addGlobalError(new LocalizableError("decyzjaDluznik.bladWyliczanieDlugu"));
						} catch (ZlyOkresSwiadczeniowyException zlyEx) {
							errors.addGlobalError(new LocalizableError("decyzjaDluznik.niepoprawnyOkresSwiadczeniowy",new Object[] {dataOdniesienia != null ? DateUtils.format(dataOdniesienia) : "????-??-??", wybranyOkres != null ? wybranyOkres.getNazwa() : "????/????", wybranyOkres != null ? DateUtils.format(wybranyOkres.getDataOd()) : "????-??-??", wybranyOkres != null ? DateUtils.format(wybranyOkres.getDataDo()) : "????-??-??"}));
							return;
						}
					}
					if (isKwotaEmpty(kwotaDoUmorzenia)) {
						errors.addGlobalError(new LocalizableError("decyzjaDluznik.brakKwotNaRatach"));
					}
				}	else {
					if (decyzja.getIdWnioskuWsDluznika() == null) {
						errors.add("decyzja.idWnioskuWsDluznika", new LocalizableError("validation.required.valueNotPresent"));
					}
				}
				break;
			
			// Besides the FA and interest checks, the remitted advance and pre-2004 amounts may
			// not exceed what is left on the certificate (its amount minus what was already
			// remitted). A row with no matching current certificate, found by getIdZaswOBezsk,
			// skips those two checks. All four amounts count toward the non-zero total.
			case UMARZAJACA_ART_30_1_1:
			case UMARZAJACA_ART_30_1_2:
			case UMARZAJACA_ART_30_1_3: {
				Double kwotaDoUmorzenia = 0.0;
				DlugDluznika dlugDluznika = new DlugDluznika();
				if (mapaUmorzen != null) {
					for (DluznikZwrot umorzenie : mapaUmorzen.values()) {
						try 
						{
							dlugDluznika = DlugDluznika.policzDlugDlaDluznikaIWierzyciela(decyzja.getIdDluznika(), umorzenie.getIdWierzyciela(), null, DateUtils.dzis(), decyzja.getOkresSwiadczeniowy(),false);
							kwotaDoUmorzenia = sprawdzUmorzenieFAIOdsetek(umorzenie, dlugDluznika, kwotaDoUmorzenia, errors);
							
							ZaswiadczenieBezskutecznosc aktualneZaswiadczenie = mapaAktZaswDl.get(umorzenie.getIdZaswOBezsk());
							if (aktualneZaswiadczenie != null && !czyPoprawnaKwotaUmorzenZZasw(zmniejszKwote(aktualneZaswiadczenie.getKwotaZaliczek(), aktualneZaswiadczenie.getKwotaUmZaliczek()), umorzenie.getKwotaUmZaliczek())) {
								Osoba wierzyciel = osobaDAO.znajdzPoId(umorzenie.getIdWierzyciela());
								if (wierzyciel != null) {
									errors.addGlobalError(new LocalizableError("decyzjaDluznik.zaDuzaKwotaUmorzZalDla", new Object[] {wierzyciel.getNazwisko(), wierzyciel.getImie()}));
								}
							}
							kwotaDoUmorzenia = zwiekszKwote(kwotaDoUmorzenia, umorzenie.getKwotaUmZaliczek());
							
							if (aktualneZaswiadczenie != null && !czyPoprawnaKwotaUmorzenZZasw(zmniejszKwote(aktualneZaswiadczenie.getKwotaPrzed2004(), aktualneZaswiadczenie.getKwotaUmPrzed2004()), umorzenie.getKwotaUmPrzed2004())) {
								Osoba wierzyciel = osobaDAO.znajdzPoId(umorzenie.getIdWierzyciela());
								if (wierzyciel != null) {
									errors.addGlobalError(new LocalizableError("decyzjaDluznik.zaDuzaKwotaUmorzPrzed2004Dla", new Object[] {wierzyciel.getNazwisko(), wierzyciel.getImie()}));
								}
							}
							kwotaDoUmorzenia = zwiekszKwote(kwotaDoUmorzenia, umorzenie.getKwotaUmPrzed2004());
						}
						catch (DAOException daoEx) {
							errors.addGlobalError(new LocalizableError("decyzjaDluznik.bladWyliczanieDlugu"));
						} catch (ZlyOkresSwiadczeniowyException zlyEx) {
							errors.addGlobalError(new LocalizableError("decyzjaDluznik.niepoprawnyOkresSwiadczeniowy",new Object[] {dataOdniesienia != null ? DateUtils.format(dataOdniesienia) : "????-??-??", wybranyOkres != null ? wybranyOkres.getNazwa() : "????/????", wybranyOkres != null ? DateUtils.format(wybranyOkres.getDataOd()) : "????-??-??", wybranyOkres != null ? DateUtils.format(wybranyOkres.getDataDo()) : "????-??-??"}));
							return;
						}
					}
				}
				if (isKwotaEmpty(kwotaDoUmorzenia)) {
					errors.addGlobalError(new LocalizableError("decyzjaDluznik.brakKwotDoUmorzenia"));
				}
				break;
			}
			
			case DECYZJA_O_ZWROCIE:
				if (RodzajDecyzjiWsDluznika.DECYZJA_O_ZWROCIE.equals(decyzja.getRodzajDecyzji()) && (mapaOsobUprDecyzja == null || mapaOsobUprDecyzja.values().isEmpty())) {
					errors.addGlobalError(new SimpleError("Wybierz osoby uprawnione!"));
				}
				// The debt date is stanDluguNaDzien, or the adoption date when that is empty. Both
				// the period check and the debt computation use it.
				Date dataDlugu = decyzja.getStanDluguNaDzien() == null ? decyzja.getDataPodjecia() : decyzja.getStanDluguNaDzien();
				if (daneUzytkownika.getCzyDzielicDlugOkresami() == 1 && !OkresSwiadczeniowy.czyDataPoprawnaWzgledemOkresu(wybranyOkres, dataDlugu)) {
					errors.addGlobalError(new LocalizableError("decyzjaDluznik.niepoprawnyOkresSwiadczeniowy",new Object[] {dataDlugu != null ? DateUtils.format(dataDlugu) : "????-??-??", wybranyOkres != null ? wybranyOkres.getNazwa() : "????/????", wybranyOkres != null ? DateUtils.format(wybranyOkres.getDataOd()) : "????-??-??", wybranyOkres != null ? DateUtils.format(wybranyOkres.getDataDo()) : "????-??-??"}));
				}
				
				// The amount to return is required and may not exceed the debtor's total FA debt
				// on the debt date (no creditor given).
				if (isKwotaEmpty(decyzja.getKwotaZwrotu())) {
					errors.add("decyzja.kwotaZwrotu", new LocalizableError("validation.required.valueNotPresent"));
				} else {
					DlugDluznika dlugDluznika = new DlugDluznika();
					try {
						dlugDluznika = DlugDluznika.policzDlugDlaDluznikaIWierzyciela(decyzja.getIdDluznika(), null, null, dataDlugu, decyzja.getOkresSwiadczeniowy(),false);
						if (decyzja.getKwotaZwrotu() > dlugDluznika.getDlugFA()) {
							errors.addGlobalError(new LocalizableError("decyzjaDluznik.zaDuzaKwotaZwrotu", new Object[] { DateUtils.format(dataDlugu), decyzja.getOkresSwiadczeniowy() != null ? "i okres świadczeniowy " + decyzja.getOkresSwiadczeniowy() : ""}));
						}
					} catch (DAOException daoEx) {
						errors.addGlobalError(new LocalizableError("decyzjaDluznik.bladWyliczanieDlugu"));
					} catch (ZlyOkresSwiadczeniowyException zlyEx) {
						errors.addGlobalError(new LocalizableError("decyzjaDluznik.niepoprawnyOkresSwiadczeniowy",new Object[] {dataDlugu != null ? DateUtils.format(dataDlugu) : "????-??-??", wybranyOkres != null ? wybranyOkres.getNazwa() : "????/????", wybranyOkres != null ? DateUtils.format(wybranyOkres.getDataOd()) : "????-??-??", wybranyOkres != null ? DateUtils.format(wybranyOkres.getDataDo()) : "????-??-??"}));
					}
				}
				
				// Here the repayment start may equal its end; only a start after the end is an
				// error.
				if (decyzja.getTerminZwrotuOd() != null && decyzja.getTerminZwrotuDo() != null && decyzja.getTerminZwrotuOd().compareTo(decyzja.getTerminZwrotuDo()) > 0) {
					errors.addGlobalError(new LocalizableError("decyzjaDluznik.terminZwrNiepr"));
				}
				break;
        }
        
        // Required for every kind, and checked even after a kind-specific error.
        if (StringUtils.isEmpty(decyzja.getUrzedNr())) {
    		errors.add("decyzja.numer", new LocalizableError("validation.required.valueNotPresent"));
    	}
    }	

    /**
     * Akcja odpowiedzialna za pobieranie wzorcow dla wybranej decyzjii oraz wybranego szablonu.
     */
    @HandlesEvent("dodawanieKrokWzorzec")
    public Resolution wzorceDecyzji() throws DAOException {
    	
    	// The three text fields are cleared every time this step is shown, so anything filled in
    	// earlier is dropped before the template step.
    	if (decyzja == null) {
    		decyzja = new DecyzjaWsDluznika();
    	}
    	
		decyzja.setPodstawaPrawna("");
		decyzja.setUzasadnienie("");
		decyzja.setPouczenie("");
	
        if (decyzja.getId() == null) {
    	}
	
    	if (decyzja != null){
    		// Passes the decision's current template id to the DAO along with the DLUZNIK type.
    		context.setRequestAttribute("listaSzablonow", szablonWydrukuDAO.listaAktywnychSzablonowByTyp(TypWzorca.DLUZNIK, decyzja.getIdSzablonu()));
    	}
    	else
    		context.setRequestAttribute("listaSzablonow", szablonWydrukuDAO.listaAktywnychSzablonowByTyp(TypWzorca.DLUZNIK, null));
    		
    	context.setRequestAttribute("listaWzorcow", wzorzecDecyzjiDAO.listaWzorcowByTyp(TypWzorca.DLUZNIK));
        context.getResponse().setHeader("Ajax-Success", "true");
        
        log.info("DecyzjaWsDluznika - dodawanie krok wzorzec");
        
        return new ForwardResolution("/jsp/decyzjaWsDluznika/decyzjaWzorzecForm.jsp");
    }
    
    /**
     * Edycja
     */
    @SuppressWarnings("incomplete-switch")
	public Resolution edycja() throws DAOException {

    	// preBind has already loaded the stored decision, and the posted fields were bound over
    	// it. trybPracy set to edit makes the later zapisz update the decision instead of
    	// inserting it.
    	trybPracy = TRYB_EDYCJI;
    	switch (decyzja.getRodzajDecyzji()) {
    	
    		case UMARZAJACA_ART_30_2:
    		case UMARZAJACA_ART_30_1_1:
    		case UMARZAJACA_ART_30_1_2:
    		case UMARZAJACA_ART_30_1_3:
    			// The remission kinds load their saved rows in the map shape the form posts back;
    			// RATY loads its instalments as a list instead.
    			mapaUmorzen = dluznikZwrotDAO.mapaZwrotowWgDecyzji(decyzja.getId());
    			context.setRequestAttribute("listaZaswOBezsk", zaswiadczenieBezskutecznoscDAO.znajdzAktualnePoIdDluznika(osoba.getId()));
    			break;
    			
    		case UMARZAJACA_ART_30_2_RATY:
				listaZwrotow = dluznikZwrotDAO.listaZwrotowWgDecyzji(decyzja.getId());
				context.setRequestAttribute("listaZaswOBezsk", zaswiadczenieBezskutecznoscDAO.znajdzAktualnePoIdDluznika(osoba.getId()));
				break;
		
    		case DECYZJA_O_ZWROCIE:
    			List<ZaswiadczenieBezskutecznosc> listaAktZaswDl = zaswiadczenieBezskutecznoscDAO.znajdzAktualnePoIdDluznika(osoba.getId());
    			context.setRequestAttribute("listaZaswOBezsk", listaAktZaswDl);
    			
    			List<DecyzjaWsDluznikaUprawniony> listaWybranychUprawnionych = decyzjaWsDluznikaUprawnionyDAO.listaUprawnionychDecyzji(decyzja.getId());
    			context.setRequestAttribute("listaOsobUprawnionych", listaWybranychUprawnionych);
    			
    			// Rebuilds the ticked-person map in the same "creditorId_entitledId" form the save
    			// paths parse, with each key equal to its value. From each certificate's entitled
    			// persons it keeps only those recorded on this decision for that creditor, using
    			// PredicateUprawnionyNaDecWsDluz.
    			mapaOsobUprDecyzja = new HashMap<String,String>();
    			Map<Integer, List<Osoba>> mapaUprawnionych = new HashMap<Integer, List<Osoba>>();
    			for (ZaswiadczenieBezskutecznosc zaswBezsk : listaAktZaswDl) {
    				Osoba wierzyciel = zaswBezsk.getWierzyciel();
    				PredicateUprawnionyNaDecWsDluz predUprNaDec = new PredicateUprawnionyNaDecWsDluz(listaWybranychUprawnionych, wierzyciel.getId());
    				List<Osoba> listaOsobUprawnionych = osobaDAO.listaOsobUprawnionych(zaswBezsk.getId());
    				mapaUprawnionych.put(zaswBezsk.getId(), listaOsobUprawnionych);
    				for (Osoba wybranyUpr : (List<Osoba>)CollectionUtils.select(listaOsobUprawnionych, predUprNaDec)) {
    					mapaOsobUprDecyzja.put(wierzyciel.getId()+"_"+wybranyUpr.getId(), wierzyciel.getId()+"_"+wybranyUpr.getId());
    				}
    			}
    			context.setRequestAttribute("mapaUprawnionych", mapaUprawnionych);
    			
    			break;
    	}

    	context.setRequestAttribute("listaSzablonow", szablonWydrukuDAO.listaAktywnychSzablonowByTyp(TypWzorca.DLUZNIK, decyzja.getIdSzablonu()));
		context.setRequestAttribute("listaWzorcow", wzorzecDecyzjiDAO.listaWzorcowByTyp(TypWzorca.DLUZNIK));
		
		return new ForwardResolution("/jsp/decyzjaWsDluznika/decyzja.jsp");
    }
    
    @ValidationMethod(on = {"usun"} )
    public void walidujUsuwanie(ValidationErrors errors) throws DAOException {
    	
		// Reloads from the database by the posted id, so the checks use the stored kind rather
		// than anything posted.
		decyzja = decyzjaWsDluznikaDAO.znajdzPoId(decyzja.getId());
    	
		 switch (decyzja.getRodzajDecyzji()) {
		 
		 	case UMARZAJACA_ART_30_2:
		 	case UMARZAJACA_ART_30_1_1:
		 	case UMARZAJACA_ART_30_1_2:
		 	case UMARZAJACA_ART_30_1_3:
		 		break;
		 		
		 	// A RATY decision cannot be deleted once any of its instalments has a payment date;
		 	// the loop stops at the first paid one. Every other kind passes.
		 	case UMARZAJACA_ART_30_2_RATY:
		 		List<DluznikZwrot> lstDluznikZwrot = dluznikZwrotDAO.listaZwrotowWgDecyzji(decyzja.getId());
		 		boolean wplaconoRate = false;
		 		for (DluznikZwrot rata : lstDluznikZwrot) {
		 			if (rata.getDataWplaty() != null) {
		 				wplaconoRate = true;
		 				break;
		 			}
		 		}
		 		if (wplaconoRate) {
		 			errors.addGlobalError(new LocalizableError("decyzjaDluznik.usuniecieWplaconaRata"));
		 		}
		 		break;
		 }
    }
    
    /**
     * Akcja odpowiedzialna za usuwanie decyzji.
     */
    public Resolution usun() throws SQLException {
    	try {
			// Everything runs in one transaction: printouts first, then the reloaded decision's
			// dependent rows by kind, then the decision itself and the journal entry. Any
			// exception rolls all of it back and shows the list with
			// decyzjaDluznik.usuniecieError.
			transaction.start();
			
			//Usuwanie wydruków decyzji
			wydrukDecyzjiDAO.usunPoIDDecyzjiWsDluznika(decyzja.getId());

			decyzja = decyzjaWsDluznikaDAO.znajdzPoId(decyzja.getId());
			
	    	switch (decyzja.getRodzajDecyzji()) {
	    	
	    		// Request-based kinds put their request back to ZAREJESTROWANY. listaWnioskow
	    		// offers only requests in that status, so the request can be decided again.
	    		case UMARZAJACA_ART_30_2:
	    		case UMARZAJACA_ART_30_2_RATY: {
	    			WniosekWsDluznika wniosek = wniosekDAO.znajdzPoId(decyzja.getIdWnioskuWsDluznika());
	    			if (wniosek != null) {
	    				wniosek.setStatus(StatusWnioskuWsDluznika.ZAREJESTROWANY.getValue());
	    				wniosekDAO.aktualizuj(wniosek);
	    			}
	    			
	    			// Usuwamy wszystkie zwroty dluznika danej decyzji
	    			dluznikZwrotDAO.usunPoDecyzjaID(decyzja.getId());
	    			break;
	    		}
	
	    		case UMARZAJACA_ART_30_2_ODROCZENIE:
	    			if (TypDecyzjiWsDluznika.POZYTYWNIE_ROZPATRZONA.equals(decyzja.getTypDecyzji())) {
						
					}
	    			// Only this case checks for a null request id before the lookup.
	    			if (decyzja.getIdWnioskuWsDluznika() != null) {
		    			WniosekWsDluznika wniosek = wniosekDAO.znajdzPoId(decyzja.getIdWnioskuWsDluznika());
		    			if (wniosek != null) {
		    				wniosek.setStatus(StatusWnioskuWsDluznika.ZAREJESTROWANY.getValue());
		    				wniosekDAO.aktualizuj(wniosek);
		    			}
	    			}
	    			break;
	    			
	    		// The UMARZAJACA_ART_30_1 kinds have no request; only their remission rows are
	    		// removed.
	    		case UMARZAJACA_ART_30_1_1:
	    		case UMARZAJACA_ART_30_1_2:
	    		case UMARZAJACA_ART_30_1_3:
					dluznikZwrotDAO.usunPoDecyzjaID(decyzja.getId());
					break;		
					
					case DECYZJA_O_ZWROCIE:
					// A return decision's links to ticked entitled persons are removed before the
					// decision row.
					decyzjaWsDluznikaUprawnionyDAO.usunWgDecyzji(decyzja.getId());
					break;
	    	}
			
			//Usuwanie
			decyzjaWsDluznikaDAO.usun(decyzja.getId());

			// The decision object still holds the data reloaded before the delete, so its id and
			// numbers are still available for the journal and logs.
			dziennikDAO.dodajWpis(context.getPracownik().getId(), decyzja.getId(), TypObiektu.DECYZJA_WS_DLUZNIKA,  decyzja.getNr(), TypOperacji.USUWANIE);
			log.info(context.getPracownik().getLogin()+ 
					"- usunal decyzję dla dłużnika nr " + decyzja.getUrzedNr());
			getHistoriaLog().info("Usunięcie decyzji w sprawie dłuznika nr.: *" + decyzja.getUrzedNr() + "* przez użytkownika: *" + context.getPracownik().getLogin() + "*, należącego do grupy: *" + context.getPracownik().getGrupa() + "*");
			
			transaction.commit();
    	} catch (Exception e) { 
    		transaction.rollback();
    		log.error("Nie mozna usunac");
    		e.printStackTrace();
    		ValidationErrors errors = new ValidationErrors();
    		errors.addGlobalError(new LocalizableError("decyzjaDluznik.usuniecieError"));
    		context.setValidationErrors(errors);
    		return lista();
    	} 

    	// Redirects to the list for the same debtor.
    	return new RedirectResolution("/DecyzjaWsDluznika.action").addParameter("lista").addParameter("osoba.id",osoba.getId());
    }
	
    /**
     * Walidacja zapisu w trybie edycji.
     */
    private void walidujZapisDecyzjiWEdycji(ValidationErrors errors) throws DAOException {
    	// The edit save reaches walidujDaneOg only through here, since that method is annotated
    	// for dodawanieKrok2Umorzenia only. PROJEKT decisions also go through all the step-4
    	// checks, while other statuses get only the general ones.
    	walidujDaneOg(errors);
    	if (StatusDecyzji.PROJEKT == decyzja.getStatus()) {
    		walidujKrokiDoWzorzec(errors);
    	}
    }

    /**
     * Zapis decyzji
     * i zapis do dziennika.
     */
	public Resolution zapisz() throws Exception {
    	// A local error collection gathers save-time problems, such as zapisRownlegly from the
    	// insert path, on top of the annotated required fields Stripes validates for zapisz.
    	ValidationErrors errors = new ValidationErrors();
		
		// trybPracy is the regular expression here, matched against the whole word "dodawanie".
		// That value takes the insert path; "edycja", an empty value or null goes to editing.
		if (StringUtils.isNotEmpty(trybPracy) && TRYB_WSTAWIANIA.matches(trybPracy)) {
    		zapiszPrzyDodawaniuDecyzji(errors);
    	}
    	else {
    		walidujZapisDecyzjiWEdycji(errors);
        	if (errors.size() != 0) {
        		context.getResponse().setHeader("Ajax-Fail", "true");
    			return handleValidationErrors(errors);
        	}
    		zapiszPrzyEdycjiDecyzji(errors);
    	}
		
    	// On success the redirect names the lista event explicitly and uses the debtor id stored
    	// on the decision.
    	if (errors.size() == 0) {
			return new RedirectResolution("/DecyzjaWsDluznika.action")
					.addParameter("_eventName", "lista").addParameter("osoba.id", decyzja.getIdDluznika());
    	}
    	else {
    		context.getResponse().setHeader("Ajax-Fail", "true");
			return handleValidationErrors(errors);
    	}
	}

	public void zapiszPrzyDodawaniuDecyzji(ValidationErrors errors) throws SQLException, DAOException {
		// Synchronized on the DecyzjaWsDluznikaSynch class, so within one class loader only one
		// insert runs at a time. This covers taking the next number and writing the rows.
		synchronized (DecyzjaWsDluznikaSynch.class) {
			try
			{
				transaction.start();
				
				// Numbering happens before the insert, so the stored row carries the final number.
				wstawNrDecPrzyZapisie();

				decyzja.setPracownikId(context.getPracownik().getId());
				// A paid-benefit total that rounds to 0 is stored as null.
				if (decyzja.getKwotaWyplSwiad() != null && NumberUtils.round(decyzja.getKwotaWyplSwiad()) == 0) {
					decyzja.setKwotaWyplSwiad(null);
				}

			    // The returned id is the one used for the journal entries and the linked person
			    // rows below.
			    Integer idDecyzji = decyzjaWsDluznikaDAO.wstaw(decyzja);

			    //Dziennik
			    dziennikDAO.dodajWpis(context.getPracownik().getId(), idDecyzji, TypObiektu.DECYZJA_WS_DLUZNIKA,  decyzja.getNr(), TypOperacji.DODAWANIE);
			    getHistoriaLog().info("Dodanie decyzji w sprawie dłuznika nr.: *" + decyzja.getNr() + "* przez użytkownika: *" + context.getPracownik().getLogin() + "*, należącego do grupy: *" + context.getPracownik().getGrupa() + "*");

			    //Jesli umorzenie zapis umorzen, jesli rozlozenie na raty zapis rat; przekazanie wniosku do decyzji
			    switch (decyzja.getRodzajDecyzji()) {
			    
				    case UMARZAJACA_ART_30_2:
				    case UMARZAJACA_ART_30_1_1:
				    case UMARZAJACA_ART_30_1_2:
				    case UMARZAJACA_ART_30_1_3:
				    	// Remissions are written only for a POZYTYWNIE_ROZPATRZONA decision. Of
				    	// these four kinds, only UMARZAJACA_ART_30_2 has a request, which moves to
				    	// PRZEKAZANY_DO_DECYZJI with a second journal entry of type AKTUALIZACJA.
				    	if (TypDecyzjiWsDluznika.POZYTYWNIE_ROZPATRZONA.equals(decyzja.getTypDecyzji())) {
				    		zapiszUmorzeniaIRaty(mapaUmorzen.values(), TypZwrotuDluznika.UMORZENIE);
				    	}
				    	
				    	if (RodzajDecyzjiWsDluznika.UMARZAJACA_ART_30_2.equals(decyzja.getRodzajDecyzji())) {
				    		WniosekWsDluznika wniosekDlaDecyz = wniosekWsDluznikaDAO.znajdzPoId(decyzja.getIdWnioskuWsDluznika());
							wniosekDlaDecyz.setStatus(StatusWnioskuWsDluznika.PRZEKAZANY_DO_DECYZJI.getValue());
							wniosekWsDluznikaDAO.aktualizuj(wniosekDlaDecyz);
							dziennikDAO.dodajWpis(context.getPracownik().getId(), idDecyzji, TypObiektu.DECYZJA_WS_DLUZNIKA,  decyzja.getNr(), TypOperacji.AKTUALIZACJA);
				    	}
						break;
						
				    case UMARZAJACA_ART_30_2_ODROCZENIE:
				    	if (TypDecyzjiWsDluznika.POZYTYWNIE_ROZPATRZONA.equals(decyzja.getTypDecyzji())) {
							
						}
				    	// The deferral's request moves to PRZEKAZANY_DO_DECYZJI whatever the
				    	// decision type.
				    	WniosekWsDluznika wniosekDlaDecyz = wniosekWsDluznikaDAO.znajdzPoId(decyzja.getIdWnioskuWsDluznika());
						wniosekDlaDecyz.setStatus(StatusWnioskuWsDluznika.PRZEKAZANY_DO_DECYZJI.getValue());
						wniosekWsDluznikaDAO.aktualizuj(wniosekDlaDecyz);
						dziennikDAO.dodajWpis(context.getPracownik().getId(), idDecyzji, TypObiektu.DECYZJA_WS_DLUZNIKA,  decyzja.getNr(), TypOperacji.AKTUALIZACJA);
				    	break;
					
				    case UMARZAJACA_ART_30_2_RATY:					
					
				    	// Instalments are saved only for a positive decision, but the request is
				    	// moved in either case.
				    	if (TypDecyzjiWsDluznika.POZYTYWNIE_ROZPATRZONA.equals(decyzja.getTypDecyzji())) {
				    		zapiszUmorzeniaIRaty(listaZwrotow,  TypZwrotuDluznika.RATA);
				    	}	
						
						WniosekWsDluznika wniosekDlaDecyz1 = wniosekWsDluznikaDAO.znajdzPoId(decyzja.getIdWnioskuWsDluznika());
						wniosekDlaDecyz1.setStatus(StatusWnioskuWsDluznika.PRZEKAZANY_DO_DECYZJI.getValue());
						wniosekWsDluznikaDAO.aktualizuj(wniosekDlaDecyz1);
						dziennikDAO.dodajWpis(context.getPracownik().getId(), idDecyzji, TypObiektu.DECYZJA_WS_DLUZNIKA,  decyzja.getNr(), TypOperacji.AKTUALIZACJA);
					    break;
					    
				    case DECYZJA_O_ZWROCIE:
				    	// Each ticked key "creditorId_entitledId" becomes one link row; entries
				    	// with a null value are skipped. A key like "12" gives creditor 12 with no
				    	// entitled person. If neither part parses, the RuntimeException reaches
				    	// the generic catch below.
				    	if (mapaOsobUprDecyzja != null) {
				    		for (String klucz : mapaOsobUprDecyzja.keySet()) {
				    			if (mapaOsobUprDecyzja.get(klucz) != null) {
						    		Integer idWierzyciela = null;
						    		Integer idUprawnionego = null;
						    		String[] tab = klucz.split("_");
						    		try {
						    			idWierzyciela = Integer.parseInt(tab[0]);
						    		} catch (Exception e) {
						    			
						    		}
						    		try {
						    			idUprawnionego = Integer.parseInt(tab[1]);
						    		} catch (Exception e) {
						    			
						    		}
						    		if (idUprawnionego == null && idWierzyciela == null) {
						    			throw new RuntimeException("Id osoby uprawnionej i id wierzyciela == null");
						    		}
						    		DecyzjaWsDluznikaUprawniony decUprawniony = new DecyzjaWsDluznikaUprawniony();
									decUprawniony.setIdDecyzji(idDecyzji);
									decUprawniony.setIdUprawnionego(idUprawnionego);
									decUprawniony.setWierzycielId(idWierzyciela);
									decyzjaWsDluznikaUprawnionyDAO.wstaw(decUprawniony);
				    			}
				    		}
				    	}
				    	break;
			    }	      
	
				transaction.commit();
			}
			catch(DAOException e) {
				// A DAOException is rolled back and rethrown as a new DAOException carrying only
				// its message. Any other exception is rolled back and reported as the global error
				// decyzjaDluznik.zapisRownlegly instead of being thrown.
				transaction.rollback();
				log.error(e);
				throw new DAOException(e.getMessage());
		    }
			catch (Exception e) {
					errors.addGlobalError(new LocalizableError("decyzjaDluznik.zapisRownlegly"));
					log.error(e.getMessage());
					e.printStackTrace();
					transaction.rollback();
			}
		}
	}

    /**
     * Zapisywanie umorzen i rat
     */
	private void zapiszUmorzeniaIRaty(Collection<DluznikZwrot> listaWpisow, TypZwrotuDluznika typZwrotu) throws DAOException {
		// Inserts the rows, then writes their totals back onto the decision with aktualizujKwoty.
		// Example: remission rows with FA 100.10 and 200.20 give kwotaZwrotu 300.3, after
		// zwiekszKwote rounds each step.
		Double kwotaNaDecyzji = 0.0;
		Double kwotaOdsetekNaDecyzji = 0.0;
		
		switch (typZwrotu) {
			case UMORZENIE:
				for (DluznikZwrot tmpDluznikZwrot : listaWpisow) {
	    			// A remission row whose four amounts are all null or round to 0 is not stored
	    			// and adds nothing to the totals.
	    			if (isKwotaEmpty(tmpDluznikZwrot.getKwotaUmZFA()) && isKwotaEmpty(tmpDluznikZwrot.getKwotaUmOdsetek()) && isKwotaEmpty(tmpDluznikZwrot.getKwotaUmZaliczek()) && isKwotaEmpty(tmpDluznikZwrot.getKwotaUmPrzed2004())) {
	    				continue;
	    			}	
	    			// The -1 row from the no-certificate case in umorzenia is stored without a
	    			// certificate id.
	    			if (tmpDluznikZwrot.getIdZaswOBezsk() == -1) {
	    				tmpDluznikZwrot.setIdZaswOBezsk(null);
	    			}	
	    			tmpDluznikZwrot.setOkresSwiadczeniowy(decyzja.getOkresSwiadczeniowy());
	    			// A remission counts as settled on the adoption date, and its amount is the
	    			// rounded FA remission.
	    			tmpDluznikZwrot.setDataWplaty(decyzja.getDataPodjecia());
	    			tmpDluznikZwrot.setIdDluznika(osoba.getId());
	    			tmpDluznikZwrot.setIdDecyzjiWsDluznika(decyzja.getId());
	    			tmpDluznikZwrot.setTypZwrotu(typZwrotu);
	    			tmpDluznikZwrot.setKwota(tmpDluznikZwrot.getKwotaUmZFA() != null ? NumberUtils.round(tmpDluznikZwrot.getKwotaUmZFA()) : 0);
	    			tmpDluznikZwrot.setOdsetki(tmpDluznikZwrot.getKwotaUmOdsetek());
	    			dluznikZwrotDAO.wstaw(tmpDluznikZwrot);
	    			
	    			kwotaNaDecyzji = zwiekszKwote(kwotaNaDecyzji, tmpDluznikZwrot.getKwotaUmZFA());
	    			kwotaOdsetekNaDecyzji = zwiekszKwote(kwotaOdsetekNaDecyzji, tmpDluznikZwrot.getKwotaUmOdsetek());
	    		}
				break;
				
			// Null entries in the bound list are skipped. Totals add getKwotaUmZFA and
			// getKwotaUmOdsetek of each row, and zwiekszKwote ignores null addends.
			case RATA:
				for (DluznikZwrot tmpDluznikZwrot : listaWpisow) {
	    			if (tmpDluznikZwrot != null) {
	    				tmpDluznikZwrot.setIdDluznika(osoba.getId());
	    				tmpDluznikZwrot.setIdDecyzjiWsDluznika(decyzja.getId());
	    				tmpDluznikZwrot.setTypZwrotu(typZwrotu); 
	    				tmpDluznikZwrot.setOkresSwiadczeniowy(decyzja.getOkresSwiadczeniowy());
	    				dluznikZwrotDAO.wstaw(tmpDluznikZwrot);
	    				
	    				kwotaNaDecyzji = zwiekszKwote(kwotaNaDecyzji, tmpDluznikZwrot.getKwotaUmZFA());
	    				kwotaOdsetekNaDecyzji = zwiekszKwote(kwotaOdsetekNaDecyzji, tmpDluznikZwrot.getKwotaUmOdsetek());
	    			}
	    		}
				break;
		}

		// Overwrites the amounts entered on the decision with the totals of the rows actually
		// written.
		decyzja.setKwotaZwrotu(kwotaNaDecyzji);
		decyzja.setKwotaOdsetek(kwotaOdsetekNaDecyzji);
		decyzjaWsDluznikaDAO.aktualizujKwoty(decyzja);
	}

	/**
	 * Zapis decyzji w trybie edycji.
	 */
	public void zapiszPrzyEdycjiDecyzji( ValidationErrors errors) throws SQLException, DAOException {
    	try {
	    	// PROJEKT decisions get a full update of the decision and its rows. Any other status
	    	// gets only aktualizujZatwierdzona, plus aktualizujNieWProjekcieDec for RATY
	    	// instalments. Any exception is rolled back and rethrown to zapisz.
	    	transaction.start();

			if (StatusDecyzji.PROJEKT == decyzja.getStatus()) {
				decyzjaWsDluznikaDAO.aktualizujProjekt(decyzja);
				
				switch (decyzja.getRodzajDecyzji()) {
					case UMARZAJACA_ART_30_2:
					case UMARZAJACA_ART_30_1_1:
					case UMARZAJACA_ART_30_1_2:
					case UMARZAJACA_ART_30_1_3:
						// klucz w mapie to id zaswiadczenia o bezskutecznosci 
						if (mapaUmorzen != null) {
							for (DluznikZwrot tmpDluznikZwrot : mapaUmorzen.values()) {
								tmpDluznikZwrot.setOkresSwiadczeniowy(decyzja.getOkresSwiadczeniowy());
								dluznikZwrotDAO.aktualizujWProjekcieDec(tmpDluznikZwrot);
					    	}
						}
						break;
				}			

				switch (decyzja.getRodzajDecyzji()) {
					case UMARZAJACA_ART_30_2_RATY:
		    			// pobierz liste id rat dluznika nie istniejace juz w edytowanej decyzji
		    			List<Integer> idDoUsuniecia = dluznikZwrotDAO.listaRatDluznikaNieZListy(decyzja.getId(), getIDRatDluznika(listaZwrotow).toArray());
		    			for (Integer dluznikZwrID : idDoUsuniecia) {
		    				dluznikZwrotDAO.usun(dluznikZwrID);
		    			}
		    		
		    			
		    			for (DluznikZwrot tmpDluznikZwrot : listaZwrotow) {
			    			if (tmpDluznikZwrot != null) {
			    				tmpDluznikZwrot.setOkresSwiadczeniowy(decyzja.getOkresSwiadczeniowy());
			    				if (tmpDluznikZwrot.getId() != null) {
			    					dluznikZwrotDAO.aktualizujWProjekcieDec(tmpDluznikZwrot);
			    				}
			    				else {
			    					tmpDluznikZwrot.setIdDluznika(osoba.getId());
			    					tmpDluznikZwrot.setIdDecyzjiWsDluznika(decyzja.getId());
			    					tmpDluznikZwrot.setTypZwrotu(TypZwrotuDluznika.RATA);
									dluznikZwrotDAO.wstaw(tmpDluznikZwrot);
			    				}
			    			}
						}
						break;
						
					case DECYZJA_O_ZWROCIE:
						// Links are replaced in full: all are deleted for the decision, then one
						// is inserted for each ticked key with a non-empty value, parsed as on
						// insert.
						decyzjaWsDluznikaUprawnionyDAO.usunWgDecyzji(decyzja.getId());
						if (mapaOsobUprDecyzja != null) {
							for (String klucz : mapaOsobUprDecyzja.keySet()) {
								String wartosc = mapaOsobUprDecyzja.get(klucz);
								if (StringUtils.isNotEmpty(wartosc)) {
									Integer idUprawnionego = null;
									Integer idWierzyciela= null;
									String[] tab = klucz.split("_");
									try {
						    			idWierzyciela = Integer.parseInt(tab[0]);
						    		} catch (Exception e) {
						    			
						    		}
						    		try {
						    			idUprawnionego = Integer.parseInt(tab[1]);
						    		} catch (Exception e) {
						    			
						    		}
						    		if (idUprawnionego == null && idWierzyciela == null) {
						    			throw new RuntimeException("idUprawnionego i idWierzyciela == null");
						    		}
									DecyzjaWsDluznikaUprawniony decUprawniony = new DecyzjaWsDluznikaUprawniony();
									decUprawniony.setIdDecyzji(decyzja.getId());
									decUprawniony.setIdUprawnionego(idUprawnionego);
									decUprawniony.setWierzycielId(idWierzyciela);
									decyzjaWsDluznikaUprawnionyDAO.wstaw(decUprawniony);
								}
							}
						}
						break;
				}
			} else {
				decyzjaWsDluznikaDAO.aktualizujZatwierdzona(decyzja);
				
				if (RodzajDecyzjiWsDluznika.UMARZAJACA_ART_30_2_RATY.equals(decyzja.getRodzajDecyzji())) {
					// Requires listaZwrotow to be bound, since the loop reads it directly.
					for (DluznikZwrot tmpDluznikZwrot : listaZwrotow) {
						tmpDluznikZwrot.setOkresSwiadczeniowy(decyzja.getOkresSwiadczeniowy());
						dluznikZwrotDAO.aktualizujNieWProjekcieDec(tmpDluznikZwrot);
					}
				}
			}
			
			// Logged and journalled before commit, so a failure here also rolls back the update.
			getHistoriaLog().info("Aktualizacja decyzji w sprawie dłuznika nr.: *" + decyzja.getNr() + "* przez użytkownika: *" + context.getPracownik().getLogin() + "*, należącego do grupy: *" + context.getPracownik().getGrupa() + "*");
			dziennikDAO.dodajWpis(context.getPracownik().getId(), decyzja.getId(), TypObiektu.DECYZJA_WS_DLUZNIKA,  decyzja.getNr(), TypOperacji.AKTUALIZACJA);
		    transaction.commit();
        }
    	catch (Exception e) {
	    	 transaction.rollback();
	    	 throw e;
        }
	}	
	
	@Override
	protected RodzajDecyzjiWsDluznika[] getObslugiwaneRodzaje() {
		// Gives the base class the kinds listed in DODAWANIE_OBSLUGIWANE_RODZAJE_DECYZJI.
		return DODAWANIE_OBSLUGIWANE_RODZAJE_DECYZJI;
	}
	
	private Double zmniejszKwote(Double kwotaZmiejszana, Double oIle) {
		// Returns kwotaZmiejszana minus oIle, rounded and floored at 0. A null start gives 0.0 and
		// a null oIle gives the rounded start. Example: (100.0, 120.0) gives 0.0, and (800.0,
		// 300.0) gives 500.0.
		if (kwotaZmiejszana == null) {
			return 0.0;
		}
		
		if (oIle == null) {
			return NumberUtils.round(kwotaZmiejszana);
		}
		
		Double d =  kwotaZmiejszana - oIle;
		if (d < 0) {
			return 0.0;
		}
		
		return NumberUtils.round(d);
	}
	
	/**
	 * Checks one creditor's remitted FA amount and remitted interest against his debt as of
	 * today: neither may exceed the current FA debt or interest to that creditor. Adds an error
	 * for each that does and returns kwotaDoUmorzenia increased by both amounts. Shared by the
	 * art. 30 ust. 2 and art. 30 ust. 1 remissions.
	 */
	private Double sprawdzUmorzenieFAIOdsetek(DluznikZwrot umorzenie, DlugDluznika dlugDluznika, Double kwotaDoUmorzenia, ValidationErrors errors) {
		// Compares the raw values, not rounded ones. A null amount, or one that rounds to 0, is
		// never an error, but it still passes through zwiekszKwote.
		if (!isKwotaEmpty(umorzenie.getKwotaUmZFA()) && umorzenie.getKwotaUmZFA() > dlugDluznika.getDlugFA()) {
			// The lookup only names the creditor in the message; an unknown id falls back to a
			// plain-text error.
			Osoba uprawniony = osobaDAO.znajdzPoId(umorzenie.getIdWierzyciela());
			if (uprawniony != null) {
				errors.addGlobalError(new LocalizableError("decyzjaDluznik.zaDuzaKwotaUmorzeniaDla", new Object[] {uprawniony.getNazwisko(), uprawniony.getImie(), NumberUtils.getProperPolishDouble(dlugDluznika.getDlugFA())}));
			} else {
				errors.addGlobalError(new SimpleError("Kwota umorzenia zadłużenia z FA jest większa niż kwota zadłużenia"));
			}
		}
		kwotaDoUmorzenia = zwiekszKwote(kwotaDoUmorzenia, umorzenie.getKwotaUmZFA());

		if (!isKwotaEmpty(umorzenie.getKwotaUmOdsetek()) && umorzenie.getKwotaUmOdsetek() > dlugDluznika.getKwotaOdsetek()) {
			Osoba wierzyciel = osobaDAO.znajdzPoId(umorzenie.getIdWierzyciela());
			if (wierzyciel != null) {
				// The message shows only the creditor's name ({2} {3}).
				errors.addGlobalError(new LocalizableError("decyzjaDluznik.zaDuzaKwotaUmorzonychOdsetekDla", new Object[] {wierzyciel.getNazwisko(), wierzyciel.getImie()}));
			} else {
				errors.addGlobalError(new SimpleError("Umorzone odsetki z FA są większe niż kwota odsetek na dzień umorzenia."));
			}
		}
		return zwiekszKwote(kwotaDoUmorzenia, umorzenie.getKwotaUmOdsetek());
	}

	private Double zwiekszKwote(Double kwotaZwiekszana, Double oIle) {
		// A null accumulator returns 0.0 and drops oIle; a null oIle keeps the accumulator.
		// Example: (0.0, 12.5) gives 12.5, and (null, 5.0) gives 0.0.
		if (kwotaZwiekszana == null) {
			return 0.0;
		}
		
		if (oIle == null) {
			return NumberUtils.round(kwotaZwiekszana);
		}
		
		return NumberUtils.round(kwotaZwiekszana + oIle);
	}
	
	private boolean isKwotaEmpty(Double kwota) {
		// Treats null and anything that rounds to 0 the same way, as "no amount".
		if (kwota == null || NumberUtils.round(kwota) == 0) {
			return true;
		}
		return false;
	}
	
	private List<Integer> getIDRatDluznika(List<DluznikZwrot> listaRat) {
		// Collects only positive ids. The edit path keeps these stored instalments and deletes the
		// rest for the decision.
		List<Integer> rtnList = new ArrayList<Integer>();
		for (DluznikZwrot tmpDlZwr : listaRat) {
			if (tmpDlZwr != null) {
				Integer idRaty = tmpDlZwr.getId();
				if (idRaty != null && idRaty > 0) {
					rtnList.add(idRaty);
				}
			}
		}
		return rtnList;
	}

	private void wstawNrDecPrzyZapisie() throws DAOException {
		// Only the literal "$auto", with surrounding spaces ignored, triggers numbering; any other
		// text is stored as typed. pobierzIZwieksz runs inside the insert's transaction and
		// synchronized block.
		if (decyzja.getUrzedNr() != null && decyzja.getUrzedNr().trim().equals("$auto")) {
			Autonumer autonumer = autonumerDAO.pobierzIZwieksz(Autonumer.Nazwa.DECYZJA_WS_DLUZNIKA);
			final Date now = new Date(System.currentTimeMillis());
			final Map<String, Object> mapaAutonumer = new HashMap<String, Object>();
			mapaAutonumer.put("data", now);
			mapaAutonumer.put("nrKartotekiD", osoba.getNrKartoteki());
			decyzja.setUrzedNr(autonumer.getWartoscF(mapaAutonumer));
		}
	}
	
	//jesli suma == 0 to zwraca wartosc w parametrze domyslna defaultDouble
	private Double policzSumeDlaMianownika(Map<Integer, Double> mapa, Double defaultDouble) {
		// Adds the rounded values. A zero sum, which includes an empty map, returns the rounded
		// default. dajRownomierneRaty passes 1.0 for its denominators so the division in
		// policzKwoteRaty has a non-zero divisor, and 0.0 when adding up what has been assigned.
		Double suma = 0.0;
		for (Double tmpLiczba : mapa.values()) {
			suma += NumberUtils.round(tmpLiczba);
		}
		if (suma == 0) {
			return NumberUtils.round(defaultDouble);
		}
		return NumberUtils.round(suma);
	}
	
	//Wylicza Kwote na podana rata, o nastepujacych danych
	private Double policzKwoteRaty (	Double dlugDlWzglWierzyciela	//dlug dluznika w stosunku do jednego wierzyciela
										,Double calkDlugDluz			//calkowity dlug dluznika
										,Double kwotaDoRozl				//kwota do rozlozenia na raty
										,Integer iloscRat				//ilosc rat
										)
	{
		try
		{
			// A creditor's share of one instalment: creditor debt / total debt × (amount / count),
			// rounded. Example: debt 600 of 1000, amount 900 over 3 instalments gives 0.6 × 300 =
			// 180. An empty total, a null or zero count, a negative result or any exception, such
			// as a null creditor debt, yields 0.0.
			if (isKwotaEmpty(calkDlugDluz) || iloscRat == null || iloscRat == 0) {
				return 0.0;
			}

			Double d = NumberUtils.round(dlugDlWzglWierzyciela/calkDlugDluz*(kwotaDoRozl/iloscRat));
			if (d < 0) {
				return 0.0;
			}
			return d;
		}
		catch (Exception e) {
			return 0.0;
		}
	}
	
	private boolean czyPoprawnaKwotaUmorzenZZasw(Double kwotaNaZasw, Double kwotaUmZZasw) {
		// True when nothing is remitted. Otherwise the certificate amount must be non-empty and,
		// after rounding, at least the remitted amount. Example: (500, 600) is false and (0, 0) is
		// true.
		if (!isKwotaEmpty(kwotaUmZZasw)) {
			if (isKwotaEmpty(kwotaNaZasw)){
				return false;
			}
			if (NumberUtils.round(kwotaUmZZasw) > NumberUtils.round(kwotaNaZasw)) {
				return false;
			}
		}
		return true;
	}
	
	private List<DluznikZwrot> dajRownomierneRaty() throws DAOException, ZlyOkresSwiadczeniowyException {
		// Splits kwotaZwrotu and kwotaOdsetek among the creditors of the current certificates, in
		// proportion to each creditor's debt, over the dates from wyliczRowneOkresyOdDo. Every
		// date but the last gets the policzKwoteRaty share. On the last date each creditor but the
		// final one gets its full share minus what it already has, and the final creditor takes
		// what is left of the decision totals, so rounding differences end up there.
		List<ZaswiadczenieBezskutecznosc> listaAktZaswDl = zaswiadczenieBezskutecznoscDAO.znajdzAktualnePoIdDluznika(osoba.getId());
		Map<Integer,Double> mapaDluguDlaWierzycieli = new HashMap<Integer, Double>();
		Map<Integer,Double> mapaOdsetekDluguDlaWierzycieli = new HashMap<Integer, Double>();
		
		Map<Integer,Double> kwotaDoTejPoryRozl = new HashMap<Integer, Double>();
		Map<Integer,Double> kwotaOdsetekDoTejPoryRozl = new HashMap<Integer, Double>();
		
		List<DluznikZwrot> rtnListaRat = new ArrayList<DluznikZwrot>();
		
		//Dodajemy wierzycieli
		for (ZaswiadczenieBezskutecznosc tmpZaswBezsk : listaAktZaswDl) {
			Integer idWierzyciela = tmpZaswBezsk.getWierzyciel().getId();
			// Debt between wyplataSwiadczenOd and wyplataSwiadczenDo, or today if that is empty.
			// The maps are keyed by creditor id, so two certificates of one creditor share a
			// single entry.
			DlugDluznika dlugDluznika = DlugDluznika.policzDlugDlaDluznikaIWierzyciela(osoba.getId(), idWierzyciela, decyzja.getWyplataSwiadczenOd(), decyzja.getWyplataSwiadczenDo() != null ? decyzja.getWyplataSwiadczenDo() : DateUtils.dzis(), decyzja.getOkresSwiadczeniowy(),false);
			mapaDluguDlaWierzycieli.put(idWierzyciela,dlugDluznika.getDlugFA()); 
			mapaOdsetekDluguDlaWierzycieli.put(idWierzyciela,dlugDluznika.getKwotaOdsetek()); 
			kwotaDoTejPoryRozl.put(idWierzyciela, 0.0);
			kwotaOdsetekDoTejPoryRozl.put(idWierzyciela, 0.0);
		}
		
		//Policz mianownik do wyliczenia naleznosci przypadajacej na wierzyciela
		Double mianownikKwota = policzSumeDlaMianownika(mapaDluguDlaWierzycieli, 1.0);
		Double mianownikOdsetki = policzSumeDlaMianownika(mapaOdsetekDluguDlaWierzycieli, 1.0);
		
		// terminy wplat kolejnych rat
		List <Date> listaTerminowWplat = DateUtils.wyliczRowneOkresyOdDo(decyzja.getTerminZwrotuOd(), decyzja.getTerminZwrotuDo(), decyzja.getIloscRat());
		
		// The first next() has no hasNext() guard, so the date list must hold at least one date.
		Iterator<Date> terminyIterator = listaTerminowWplat.iterator();
		
		Date terminWplaty = terminyIterator.next();
		
		// Each pass writes rows for the current date and then moves to the next one. When the loop
		// ends, terminWplaty holds the last date, which the final block uses.
		while (terminyIterator.hasNext()) {
			if (terminyIterator.hasNext()) { 
				for (ZaswiadczenieBezskutecznosc tmpZaswBezsk : listaAktZaswDl) {
					Integer idWierzyciela = tmpZaswBezsk.getWierzyciel().getId();
					
					DluznikZwrot tmpDluznikZwrot = new DluznikZwrot();
					tmpDluznikZwrot.setIdDluznika(osoba.getId());
					tmpDluznikZwrot.setIdDecyzjiWsDluznika(decyzja.getId());
	    			tmpDluznikZwrot.setIdWierzyciela(idWierzyciela);
	    			
					tmpDluznikZwrot.setDataWplatyRaty(terminWplaty);
	    			
					tmpDluznikZwrot.setTypZwrotu(TypZwrotuDluznika.WPLATA);	    			
					tmpDluznikZwrot.setKwota(tmpDluznikZwrot.getKwotaUmZFA() != null ? tmpDluznikZwrot.getKwotaUmZFA() : 0);
					tmpDluznikZwrot.setOdsetki(tmpDluznikZwrot.getKwotaUmOdsetek());
					
					Double kwotaRaty = policzKwoteRaty(mapaDluguDlaWierzycieli.get(idWierzyciela)
							   														   ,mianownikKwota
							   														   ,decyzja.getKwotaZwrotu()
							   														   ,decyzja.getIloscRat()
							   														   );
					
					// Example: creditor A with debt 600 of 1000, an amount of 900 and iloscRat 3,
					// given three dates: the first two dates each give 180, so A's running total
					// reaches 360.
					if (kwotaRaty > 0) { 
						tmpDluznikZwrot.setKwota(kwotaRaty);
					}
					else { 
						tmpDluznikZwrot.setKwota(0.0);
					}
					
					kwotaDoTejPoryRozl.put(idWierzyciela, zwiekszKwote(kwotaDoTejPoryRozl.get(idWierzyciela), kwotaRaty));
					
					Double kwotaOdsetek = policzKwoteRaty(mapaOdsetekDluguDlaWierzycieli.get(idWierzyciela)
							   														     ,mianownikOdsetki
							   														     ,decyzja.getKwotaOdsetek()
							   														     ,decyzja.getIloscRat()
							   														     ); 
					if (kwotaOdsetek > 0) { 
						tmpDluznikZwrot.setOdsetki(kwotaOdsetek);
					}
					else { 
						tmpDluznikZwrot.setOdsetki(0.0);
					}
					
					kwotaOdsetekDoTejPoryRozl.put(idWierzyciela, zwiekszKwote(kwotaOdsetekDoTejPoryRozl.get(idWierzyciela), kwotaOdsetek));
		   	 		
					rtnListaRat.add(tmpDluznikZwrot);
				}
			}
			terminWplaty = terminyIterator.next();
		}
		
		//Ostatnia rata
		Iterator<ZaswiadczenieBezskutecznosc> itZaswOBezsk  =  listaAktZaswDl.iterator();
		while (itZaswOBezsk.hasNext()) {
			ZaswiadczenieBezskutecznosc tmpZaswBezsk = itZaswOBezsk.next();
			Integer idWierzyciela = tmpZaswBezsk.getWierzyciel().getId();
			DluznikZwrot tmpDluznikZwrot = new DluznikZwrot();
			tmpDluznikZwrot.setIdDluznika(osoba.getId());
			tmpDluznikZwrot.setIdDecyzjiWsDluznika(decyzja.getId());
			tmpDluznikZwrot.setIdWierzyciela(idWierzyciela);
			
			tmpDluznikZwrot.setDataWplatyRaty(terminWplaty);
			
			tmpDluznikZwrot.setTypZwrotu(TypZwrotuDluznika.WPLATA);	    			
			tmpDluznikZwrot.setKwota(tmpDluznikZwrot.getKwota());
			tmpDluznikZwrot.setOdsetki(tmpDluznikZwrot.getKwotaUmOdsetek());
	    	
			// Every creditor but the last in list order gets its full share (count 1) minus what
			// it already has. For A above that is 540 − 360 = 180.
			if (itZaswOBezsk.hasNext()) {
				tmpDluznikZwrot.setKwota(policzKwoteRaty(mapaDluguDlaWierzycieli.get(idWierzyciela)
		   	 								 										  ,mianownikKwota
		   	 								 										  ,decyzja.getKwotaZwrotu()
				   																	  ,1
		   																			  ) - kwotaDoTejPoryRozl.get(idWierzyciela)); 
				
				kwotaDoTejPoryRozl.put(idWierzyciela, zwiekszKwote(kwotaDoTejPoryRozl.get(idWierzyciela), tmpDluznikZwrot.getKwota()));
				
				tmpDluznikZwrot.setOdsetki(policzKwoteRaty(mapaOdsetekDluguDlaWierzycieli.get(idWierzyciela)
		   	 												  ,mianownikOdsetki
		   	 												  ,decyzja.getKwotaOdsetek()
		   																	  ,1
																			  ) - kwotaOdsetekDoTejPoryRozl.get(idWierzyciela)); 
				
				kwotaOdsetekDoTejPoryRozl.put(idWierzyciela, zwiekszKwote(kwotaOdsetekDoTejPoryRozl.get(idWierzyciela), tmpDluznikZwrot.getOdsetki()));
			}
			else {
				// The last creditor takes the decision total minus everything assigned to all
				// creditors, floored at 0. Example: B with debt 400 got 120 + 120 = 240, and A has
				// 540, so 900 − 780 = 120.
				tmpDluznikZwrot.setKwota(zmniejszKwote(decyzja.getKwotaZwrotu(),
		   	 				 	 		   	 							policzSumeDlaMianownika(kwotaDoTejPoryRozl,0.0)
		   	 												   
		   	 						   	 	   ));
				tmpDluznikZwrot.setOdsetki(zmniejszKwote(decyzja.getKwotaOdsetek(),
						   	 									policzSumeDlaMianownika(kwotaOdsetekDoTejPoryRozl,0.0)
						   	 												   
						   	 								   ));
			}
			rtnListaRat.add(tmpDluznikZwrot);
		}
		
		return rtnListaRat;
	}

	@Override
    public Resolution handleValidationErrors(ValidationErrors errors) throws Exception {
        // The whole event name must match. AJAX steps get their errors as an HTML fragment with
        // the Ajax-Fail header. usun, sent by a link, goes back to the list; other events, such as
        // edycja, go back to the source page.
        if(context.getEventName().matches("doda.*|daj.*|zapisz|daneOgolneDlugInfo|daneOgolneUprawnieni")) {
        	// Field and global errors alike are flattened into one HTML block between the header
        	// and footer from StripesUtils, each message localized for the request's locale.
        	StringBuilder message = new StringBuilder();
			message.append(StripesUtils.dajNaglowekBledyGlobalne());
			for (List<ValidationError> fieldErrors : errors.values()){
				for (ValidationError error : fieldErrors) {
					message.append(StripesUtils.dajOpisPrzedBledem());
					message.append(error.getMessage(context.getLocale()));
					message.append(StripesUtils.dajOpisPoBledzie());
				}
			}
			message.append(StripesUtils.dajStopkeBledyGlobalne());
			context.getResponse().setHeader("Ajax-Fail", "true");
        	return new StreamingResolution("text/html; charset=UTF-8",new StringReader(message.toString()));
        } else if ("usun".equals(context.getEventName())) {
            return lista();
        } else {
            return context.getSourcePageResolution();
        }
    }
	
	@Before(stages = LifecycleStage.BindingAndValidation)
	public void preBind() throws SQLException, DAOException {		
		// Runs before binding, so for edycja and zapisz the stored decision is loaded first and
		// posted fields then overwrite it; fields not posted keep their stored values. Without
		// decyzja.id a new empty decision is used, and a failed load is only logged. For lista and
		// usun, the decision list for the posted osoba.id goes into the request, which both the
		// list page and a failed delete reuse.
		String eventName = context.getEventName();		
		if (eventName.matches("edycja|zapisz")) {
			String idDecyzji = context.getRequestParameter("decyzja.id");
		 	if (idDecyzji != null && idDecyzji.length() > 0) {
		 		try {
		 			decyzja = decyzjaWsDluznikaDAO.znajdzPoId(new Integer(idDecyzji));
		 			context.setRequestAttribute("listaPostanowien", postanowienieWsDluznikaDAO.znajdzPoIdDecyzji(decyzja.getId()));
					context.setRequestAttribute("slownikRodzajowPostMap", slownikUtils.mapaSlow("KOD_RODZAJU_POSTANOWIENIA_WS_DLUZNIKA"));
				} catch (Exception e) {
					log.error(e);
				}
		 	} else {
		 		decyzja = new DecyzjaWsDluznika();
		 	}
		} else if (eventName.matches("lista|usun")) {
			Map<String, Object> filtr = new HashMap<String, Object>();
			filtr.put("idDluznika", context.getRequestParameter("osoba.id"));
			context.setRequestAttribute("listaDecyzji", decyzjaWsDluznikaDAO.listaDecyzji(filtr));
		}
	}
	
	
	@Before(stages = LifecycleStage.ResolutionExecution)
	public void setRequestAttributes() throws DAOException {
		 Map<String, String> mapaStatusow = slownikUtils.mapaSlow("KOD_STATUSU_DECYZJI");
		 List<StatusDecyzji> listaStatusow;
		 // Allowed next statuses come from decyzjaStatusSM: from the current status for a saved
		 // decision, or from null for a new one.
		 if (decyzja != null && decyzja.getId() != null) {
			 listaStatusow = decyzjaStatusSM.dajMozliwePrzejscia(decyzja.getStatus());
		 } else {
			 listaStatusow = decyzjaStatusSM.dajMozliwePrzejscia(null);
		 }
		 
		// Odswiezenie danych osoby
		if (osoba != null && osoba.getId() != null) { 
			try {
				osoba = osobaDAO.znajdzPoId(osoba.getId());
			} catch (Exception e) { 
				log.error(e);
			}
		}
		
		context.setRequestAttribute("mapaStatusow", mapaStatusow);
		context.setRequestAttribute("listaStatusow", listaStatusow);
	 }

	
	//-------------------------------------------------------------------------
	//                             GETERY/SETERY
	//-------------------------------------------------------------------------
	
	
	public Osoba getOsoba() {
		return osoba;
	}

	/**
	 * Stripes binds osoba.id here. Handlers such as daneOgolne and umorzenia read osoba.getId()
	 * without a null check, so they need it posted.
	 */
	public void setOsoba(Osoba osoba) {
		this.osoba = osoba;
	}


	public Integer getIdWzorca() {
		return idWzorca;
	}


	public void setIdWzorca(Integer idWzorca) {
		this.idWzorca = idWzorca;
	}

	public DecyzjaWsDluznika getDecyzja() {
		return decyzja;
	}


	/**
	 * Stripes binds decyzja.* parameters into this object, which preBind may already have loaded
	 * for edycja and zapisz.
	 */
	public void setDecyzja(DecyzjaWsDluznika decyzja) {
		this.decyzja = decyzja;
	}


	public List<DluznikZwrot> getListaZwrotow() {
		return listaZwrotow;
	}


	public void setListaZwrotow(List<DluznikZwrot> listaZwrotow) {
		this.listaZwrotow = listaZwrotow;
	}


	public Date getDataOdniesienia() {
		return dataOdniesienia;
	}

	public void setDataOdniesienia(Date dataOdniesienia) {
		this.dataOdniesienia = dataOdniesienia;
	}

	public Map<Integer, DluznikZwrot> getMapaUmorzen() {
		return mapaUmorzen;
	}

	/**
	 * Bound from the form keyed by certificate id, with -1 for the row built when there are no
	 * certificates.
	 */
	public void setMapaUmorzen(Map<Integer, DluznikZwrot> mapaUmorzen) {
		this.mapaUmorzen = mapaUmorzen;
	}

	public String getTrybPracy() {
		return trybPracy;
	}

	/**
	 * The form carries this value between steps; zapisz uses it as the pattern tested against
	 * "dodawanie".
	 */
	public void setTrybPracy(String trybPracy) {
		this.trybPracy = trybPracy;
	}

	public String getPropAutoNrDecyzji() {
		return propAutoNrDecyzji;
	}

	public void setPropAutoNrDecyzji(String propAutoNrDecyzji) {
		this.propAutoNrDecyzji = propAutoNrDecyzji;
	}

	public Map<String, String> getMapaOsobUprDecyzja() {
		return mapaOsobUprDecyzja;
	}

	/**
	 * Keys and values have the form "creditorId_entitledId". The save paths parse the keys, while
	 * dajDlugPoIDDluzIIDWierz parses the values.
	 */
	public void setMapaOsobUprDecyzja(Map<String, String> mapaOsobUprDecyzja) {
		this.mapaOsobUprDecyzja = mapaOsobUprDecyzja;
	}

}
