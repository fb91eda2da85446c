/*
 * Stripes action that lists family members through a filter kept in the session and changes a
 * person's role or membership in a family. The default handler renders the filtered list. The
 * other handlers turn a member into a creditor or debtor, demote a creditor, end a membership, or
 * restore a person to a family, and then redirect to the Klient, Czlonek or Dluznik actions. Most
 * handlers have a @ValidationMethod that runs first; when it records an error it also loads the
 * request attributes the page needs. Ids come from the raw "osoba.id" and "czlonek.id" parameters,
 * and the field dzis serves as today for every date rule.
 */
package pl.ixranix.alimenty.action.osoba;

import java.sql.SQLException;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.sourceforge.stripes.action.Before;
import net.sourceforge.stripes.action.DefaultHandler;
import net.sourceforge.stripes.action.ForwardResolution;
import net.sourceforge.stripes.action.RedirectResolution;
import net.sourceforge.stripes.action.Resolution;
import net.sourceforge.stripes.action.UrlBinding;
import net.sourceforge.stripes.controller.LifecycleStage;
import net.sourceforge.stripes.integration.spring.SpringBean;
import net.sourceforge.stripes.validation.LocalizableError;
import net.sourceforge.stripes.validation.ValidationErrors;
import net.sourceforge.stripes.validation.ValidationMethod;

import org.stripesstuff.plugin.session.Session;

import pl.ixranix.alimenty.dao.OsobaDAO;
import pl.ixranix.alimenty.dao.OsobaRodzinaDAO;
import pl.ixranix.alimenty.generic.DAOException;
import pl.ixranix.alimenty.generic.GenericAction;
import pl.ixranix.alimenty.model.Osoba;
import pl.ixranix.alimenty.model.OsobaRodzina;
import pl.ixranix.alimenty.model.enums.TypOsoby;
import pl.ixranix.alimenty.utils.DateUtils;
import pl.ixranix.alimenty.utils.time.JavaLocalDate;

/**
 * Every event of this action is reached through this one URL, and Stripes picks the handler from
 * the event name in the request.
 */
@UrlBinding("/WyszCzlonkRodz.action")
public class WyszukiwanieOsobAction extends GenericAction {

	@SpringBean
	private OsobaDAO osobaDAO;
	@SpringBean
	private OsobaRodzinaDAO osobaRodzinaDAO;
	private Osoba osoba;
	/**
	 * The filter is kept in the session under this key, so the criteria survive between requests
	 * until a "start" parameter or a null value replaces them with an empty map.
	 */
	@Session(key = "WyszCzlonkRodzFiltr")
	private Map<String,Object> filtr = new HashMap<String, Object>();
	private String osobaTyp;
	/**
	 * Taken once when the action instance is created, so every date comparison and end date within
	 * one request uses the same day.
	 */
	private Date dzis = DateUtils.dzis();
	
	/**
	 * Runs before binding and validation, so osobaTyp already holds the raw request value when the
	 * validation methods and the default handler use it.
	 */
	@Before(stages=LifecycleStage.BindingAndValidation)
    	@SuppressWarnings("unchecked")
    	public void preBind() throws SQLException {
		osobaTyp = context.getRequestParameter("osobaTyp");
	}
	
	@DefaultHandler
	public Resolution filtrCzlonkowRodziny() throws DAOException {
		// Passing "start" begins a new search by dropping the criteria stored in the session; the
		// empty map is then what gets queried.
		if (filtr == null || context.getRequestParameter("start") != null ) {
			filtr = new HashMap<String, Object>();
		}
		List<Osoba> listaCzlonkowRodziny = osobaDAO.filtrCzlonkowRodziny(filtr);
		context.setRequestAttribute("osobaTyp", osobaTyp);
		context.setRequestAttribute("listaCzlonkowRodziny", listaCzlonkowRodziny);
		return new ForwardResolution("/jsp/osoby/szukWsrCzlonkRodz.jsp");
	}	
	
	/**
	 * Loads everything the family view shows for the family of idOsoby: its members and creditors
	 * as of dzis, its recipients, and its history. Validators call it after adding an error so the
	 * redisplayed page has its data.
	 */
	public void podajSkladRodziny(Integer idOsoby) throws DAOException {
		OsobaRodzina osRo = osobaRodzinaDAO.znajdzRodzineDlaOsoby(idOsoby);
		
		List<Osoba> listaWierzycieli = osobaDAO.listaWierzycieliRodziny(osRo.getIdRodziny(), JavaLocalDate.from(dzis));
		List<Osoba> listaCzlonkow = osobaDAO.listaCzlonkowRodziny(osRo.getIdRodziny(), JavaLocalDate.from(dzis));
		// Creditors are appended after the members in the same list, and iluWierzycieli keeps
		// their count separately.
		listaCzlonkow.addAll(listaWierzycieli);
		List<Osoba> listaOdbiorcow = osobaDAO.listaOdbiorcowRodziny(osRo.getIdRodziny());
		List<OsobaRodzina> historiaRodziny = osobaRodzinaDAO.historiaRodzinyWierzyciela(osRo.getIdRodziny());
		
		context.setRequestAttribute("listaCzlonkow", listaCzlonkow);
		context.setRequestAttribute("listaOdbiorcow", listaOdbiorcow);		
		context.setRequestAttribute("historiaRodziny", historiaRodziny);		
		context.setRequestAttribute("iluWierzycieli", listaWierzycieli.size());
		
	}
	
	@ValidationMethod(on="przeksztalcNaWierzyciela")
	public void walidujPrzeksztalcNaWierzyciela(ValidationErrors errors) throws DAOException {
		// Both parameters are required: new Integer throws NumberFormatException if either is
		// missing or not numeric.
		Integer idCzlonka = new Integer(context.getRequestParameter("czlonek.id"));
		Integer idOsoby = new Integer(context.getRequestParameter("osoba.id"));
		osoba = osobaDAO.znajdzPoId(idCzlonka);
		// The age check applies only when a birth date is stored. Ages 18 through 100 pass, so 17
		// or 101 adds the error.
		if (osoba.getDataUrodzenia() != null) {
			Integer wiek = DateUtils.latOdDo(osoba.getDataUrodzenia(), DateUtils.dzis());
			if (wiek < 18 || wiek > 100) {
				errors.addGlobalError(new LocalizableError("errors.dataUrodzenia"));
				// The family reloaded is that of osoba.id, the person whose view the request came
				// from, not that of the checked member.
				podajSkladRodziny(idOsoby);
			}
		}
	}
	
	public Resolution przeksztalcNaWierzyciela() throws DAOException {
		Integer idCzlonka = new Integer(context.getRequestParameter("czlonek.id"));
		// Defaults to "no" when the parameter is absent and is passed on unchanged to the Klient
		// edit screen.
		String zListyCzlonkow = "no";
		if (context.getRequestParameter("zListyCzlonkow") != null) {
			zListyCzlonkow = context.getRequestParameter("zListyCzlonkow");
		}
		// nowaRodzina "no" opens the member for editing as a creditor inside the existing family.
		return new RedirectResolution("/Klient.action").addParameter("edycja").
				addParameter("osoba.id", idCzlonka).
				addParameter("osobaTyp", "wierzyciel").
				addParameter("nowaRodzina", "no").
				addParameter("zListyCzlonkow", zListyCzlonkow);
	}

	/**
	 * One validator guards three events: a person who is currently a creditor may not be demoted
	 * or removed if that would leave the family with no creditor.
	 */
	@ValidationMethod(on={"przeksztalcNaCzlonkaRodz", "wierzycielNowaRodzina", "usuniecieWierzycielaZeSkladuRodziny"})
	public void walidujPrzeksztalcNaCzlonkaRodz(ValidationErrors errors) throws DAOException {
		Integer idOsoby = new Integer(context.getRequestParameter("osoba.id"));
		String idCzlonkaParam = context.getRequestParameter("czlonek.id");
		// wierzycielNowaRodzina may send only osoba.id, so the check then falls back to that
		// person.
		Integer idCzlonka = (idCzlonkaParam != null) ? new Integer(idCzlonkaParam) : idOsoby;
		OsobaRodzina osRo = osobaRodzinaDAO.znajdzRodzineDlaOsoby(idCzlonka);
		Integer iluWierzycieli = osobaRodzinaDAO.znajdzIluWierzycieli(osRo.getIdRodziny(), dzis);
		if (osRo.getTypOsoby().equals(TypOsoby.WIERZYCIEL)) {
			// iluWierzycieli counts the creditors on dzis. With 1 creditor, demoting them is
			// refused; with 2, it is allowed.
			if (iluWierzycieli <= 1) {
				errors.addGlobalError(new LocalizableError("errors.minJedenWierzyciel"));				
				podajSkladRodziny(idOsoby);			
			}
		}
	}
	
	public Resolution przeksztalcNaCzlonkaRodz() throws DAOException {
		Integer idWierzyciela = Integer.valueOf(context.getRequestParameter("osoba.id"));
		Integer idCzlonka = Integer.valueOf(context.getRequestParameter("czlonek.id"));
		
		OsobaRodzina osRo = osobaRodzinaDAO.znajdzRodzineDlaOsoby(idCzlonka);
		// The existing membership row is updated in place. Only its type changes, and its dates
		// stay as they are.
		osRo.setTypOsoby(TypOsoby.INNA_OSOBA);
		osobaRodzinaDAO.aktualizujSkladRodziny(osRo);

		// When the person changed is the creditor whose view this is, that view no longer applies,
		// so the user returns to the client list.
		if (idCzlonka.equals(idWierzyciela)) {
			return new RedirectResolution("/Klient.action").addParameter("lista");
		} else {
			return new RedirectResolution("/Czlonek.action").addParameter("listaCzlonkowWierzyciela").
					addParameter("osoba.id", idWierzyciela);			
		}
	}

	/**
	 * wierzycielNowaRodzina must pass both this age check and the last-creditor check in
	 * walidujPrzeksztalcNaCzlonkaRodz.
	 */
	@ValidationMethod(on="wierzycielNowaRodzina")
	public void walidujWierzycielNowaRodzina(ValidationErrors errors) throws DAOException {
		Integer idOsoby = new Integer(context.getRequestParameter("osoba.id"));
		osoba = osobaDAO.znajdzPoId(idOsoby);
		if (osoba.getDataUrodzenia() != null) {
			Integer wiek = DateUtils.latOdDo(osoba.getDataUrodzenia(), DateUtils.dzis());
			if (wiek < 18 || wiek > 100) {
				errors.addGlobalError(new LocalizableError("errors.dataUrodzenia"));
				podajSkladRodziny(idOsoby);
			}
		}
	}
	
	public Resolution wierzycielNowaRodzina() throws DAOException {
		String zListyCzlonkow = "no";
		if (context.getRequestParameter("zListyCzlonkow") != null) {
			zListyCzlonkow = context.getRequestParameter("zListyCzlonkow");
		}
		Integer idOsoby = new Integer(context.getRequestParameter("osoba.id"));
		// nowaRodzina "ok" tells the Klient edit screen to set up a new family for this creditor.
		return new RedirectResolution("/Klient.action").addParameter("edycja").
				addParameter("osoba.id", idOsoby).
				addParameter("nowaRodzina", "ok").
				addParameter("osobaTyp", "wierzyciel").
				addParameter("zListyCzlonkow", zListyCzlonkow);
	}
	
	public Resolution usuniecieWierzycielaZeSkladuRodziny() throws DAOException {
		Integer idWierzyciela = Integer.valueOf(context.getRequestParameter("osoba.id"));
		Integer idCzlonka = Integer.valueOf(context.getRequestParameter("czlonek.id"));

		OsobaRodzina osRo = osobaRodzinaDAO.znajdzRodzineDlaOsoby(idCzlonka);
		Date dotychczasowaDataOd = osRo.getDataOd();
		// A membership that began today ends today, so dataDo never falls before dataOd; any other
		// membership ends yesterday. The dates must be exactly equal for the first branch.
		if ((dotychczasowaDataOd != null) && (dzis.compareTo(dotychczasowaDataOd) == 0)) {
			osRo.setDataDo(dzis);
		} else {
			osRo.setDataDo(DateUtils.wczoraj());
		}
		// The row stays in the history but is no longer active or default, and the type
		// BYLY_WIERZYCIEL marks the former creditor.
		osRo.setCzyDomyslna(false);
		osRo.setCzyAktywna(false);
		osRo.setTypOsoby(TypOsoby.BYLY_WIERZYCIEL);
		osobaRodzinaDAO.aktualizujSkladRodziny(osRo);

		if (idCzlonka.equals(idWierzyciela)) {
			return new RedirectResolution("/Klient.action").addParameter("lista");
		} else {
			return new RedirectResolution("/Czlonek.action").addParameter("listaCzlonkowWierzyciela").
					addParameter("osoba.id", idWierzyciela);			
		}
	}

	/**
	 * There is no validator for this event. The row is found within the creditor's current family,
	 * not the member's default family, and its type is left as it was.
	 */
	public Resolution usuniecieOsobyZeSkladuRodziny() throws DAOException {
		Integer idWierzyciela = Integer.valueOf(context.getRequestParameter("osoba.id"));
		Integer idCzlonka = Integer.valueOf(context.getRequestParameter("czlonek.id"));

		Osoba wierzyciel = osobaDAO.znajdzPoId(idWierzyciela);
		Integer idAktualnejRodziny = wierzyciel.getIdAktualnejRodziny();
		OsobaRodzina osRo = osobaRodzinaDAO.znajdzRodzineDlaOsobyIIdRodziny(idCzlonka, idAktualnejRodziny);
		
		Date dotychczasowaDataOd = osRo.getDataOd();
		if ((dotychczasowaDataOd != null) && (dzis.compareTo(dotychczasowaDataOd) == 0)) {
			osRo.setDataDo(dzis);
		} else {
			osRo.setDataDo(DateUtils.wczoraj());
		}
		osRo.setCzyDomyslna(false);
		osRo.setCzyAktywna(false);
		osobaRodzinaDAO.aktualizujSkladRodziny(osRo);

		return new RedirectResolution("/Czlonek.action").addParameter("listaCzlonkowWierzyciela").
				addParameter("osoba.id", idWierzyciela);			
	}

	/**
	 * Restoring is refused while the member still has a family, and the message depends on whether
	 * it is the creditor's family or another one. A null family lets the restore go ahead.
	 */
	@ValidationMethod(on="przywrocenieOsobyDoSkladuRodziny")
	public void walidujPrzywrocenieOsobyDoSkladuRodziny(ValidationErrors errors) throws DAOException {
		Integer idWierzyciela = Integer.valueOf(context.getRequestParameter("osoba.id"));
		Integer idCzlonka = Integer.valueOf(context.getRequestParameter("czlonek.id"));

		Integer idRodzinyWierzyciela = osobaRodzinaDAO.znajdzRodzineOsoby(idWierzyciela);
		Integer idRodzinyCzlonka = osobaRodzinaDAO.znajdzRodzineOsoby(idCzlonka);
		if (idRodzinyCzlonka != null) {
			if (idRodzinyCzlonka.equals(idRodzinyWierzyciela)) {
				errors.addGlobalError(new LocalizableError("errors.osobaWTejRodzinie"));
				podajSkladRodziny(idWierzyciela);
			}
			else {
				errors.addGlobalError(new LocalizableError("errors.osobaWInnejRodzinie"));
				podajSkladRodziny(idWierzyciela);
			}
		}
	}
	
	public Resolution przywrocenieOsobyDoSkladuRodziny() throws DAOException {
		Integer idWierzyciela = Integer.valueOf(context.getRequestParameter("osoba.id"));
		Integer idCzlonka = Integer.valueOf(context.getRequestParameter("czlonek.id"));
		// The value 7 is mapped to WIERZYCIEL directly; every other value goes through
		// TypOsoby.getEnumByValue.
		Integer typOsoby = Integer.valueOf(context.getRequestParameter("statusOsoby"));

		// The restored member joins the family of the creditor's record, as a new active and
		// default membership starting on dzis.
		OsobaRodzina osRo = osobaRodzinaDAO.znajdzRodzineDlaOsoby(idWierzyciela);
		OsobaRodzina newOsRo = new OsobaRodzina();
		newOsRo.setIdOsoby(idCzlonka);
		newOsRo.setIdRodziny(osRo.getIdRodziny());
		newOsRo.setDataOd(dzis);
		newOsRo.setCzyDomyslna(true);
		newOsRo.setCzyAktywna(true);
		if (typOsoby.equals(7)) {
			newOsRo.setTypOsoby(TypOsoby.WIERZYCIEL);
		} else { 
			newOsRo.setTypOsoby(TypOsoby.getEnumByValue(typOsoby));
		}

		// an entry with the same start date already in the history is updated instead of inserting a new one
		OsobaRodzina wpis = osobaRodzinaDAO.sprawdzWpisWHistorii(osRo.getIdRodziny(), newOsRo.getIdOsoby());
		if (wpis != null && wpis.getDataOd() != null && newOsRo != null && newOsRo.getDataOd() != null && wpis.getDataOd().equals(newOsRo.getDataOd())) {
			// Copying the id of the history row makes aktualizuj overwrite that row instead of
			// adding a second one for the same day.
			newOsRo.setId(wpis.getId());
			osobaRodzinaDAO.aktualizuj(newOsRo);
		}
		else {
			osobaRodzinaDAO.wstaw(newOsRo);
		}		
		
		return new RedirectResolution("/Czlonek.action").addParameter("listaCzlonkowWierzyciela").
				addParameter("osoba.id", idWierzyciela);
	}
	
	@ValidationMethod(on="przeksztalcNaDluznika")
	public void walidujPrzeksztalcNaDluznika(ValidationErrors errors) throws DAOException {
		// The filter is reset here too, because on error this validator rebuilds the filtered list
		// that the default handler would otherwise provide.
		if (filtr == null || context.getRequestParameter("start") != null ) {
			filtr = new HashMap<String, Object>();
		}
		Integer idOsoby = new Integer(context.getRequestParameter("osoba.id"));
		osoba = osobaDAO.znajdzPoId(idOsoby);
		if (osoba.getDataUrodzenia() != null) {
			Integer wiek = DateUtils.latOdDo(osoba.getDataUrodzenia(), DateUtils.dzis());
			if (wiek < 18 || wiek > 100) {
				errors.addGlobalError(new LocalizableError("errors.dataUrodzenia"));
				List<Osoba> listaCzlonkowRodziny = osobaDAO.filtrCzlonkowRodziny(filtr);
				context.setRequestAttribute("listaCzlonkowRodziny", listaCzlonkowRodziny);
				// osobaTyp is set to "dluznik" here, overriding the value stored by preBind, so
				// the redisplayed list stays in debtor mode.
				context.setRequestAttribute("osobaTyp", "dluznik");
			}
		}
	}
	
	public Resolution przeksztalcNaDluznika() throws DAOException {
		Integer idOsoby = new Integer(context.getRequestParameter("osoba.id"));
		// The age rule is enforced before this point, so the Dluznik edit screen only receives
		// people who pass it or have no birth date.
		return new RedirectResolution("/Dluznik.action").addParameter("edycja").
				addParameter("osoba.id", idOsoby).
				addParameter("osobaTyp", "dluznik");
	}

	/**
	 * Stripes binds filter criteria into this map from request parameters, and the same map is
	 * kept in the session.
	 */
	public Map<String, Object> getFiltr() {
		return filtr;
	}

	public void setFiltr(Map<String, Object> filtr) {
		this.filtr = filtr;
	}

	/**
	 * Validators load osoba by id, so the page shown with a validation error can display that
	 * person.
	 */
	public Osoba getOsoba() {
		return osoba;
	}

	public void setOsoba(Osoba osoba) {
		this.osoba = osoba;
	}

	public String getOsobaTyp() {
		return osobaTyp;
	}

	public void setOsobaTyp(String osobaTyp) {
		this.osobaTyp = osobaTyp;
	}
	
}
