/*
 * Prepares and routes a logged-in user's session. ustawSesje calls setup, which reloads the
 * employee by the Shiro principal's login and stores the employee, period constants, user data,
 * EMPATIA data and roles in the context. It then builds the license, fetching a new one from the
 * server when needed, and redirects to index. index assumes setup has already stored the employee,
 * and sends the user to the first unmet step: location, user data, forced password change, or the
 * main page. wyczyscSesje ends the session and the Shiro login.
 */
package pl.ixranix.alimenty.action.system;

import java.util.List;

import javax.inject.Inject;

import net.sourceforge.stripes.action.DefaultHandler;
import net.sourceforge.stripes.action.RedirectResolution;
import net.sourceforge.stripes.action.Resolution;
import net.sourceforge.stripes.action.SimpleMessage;
import net.sourceforge.stripes.action.UrlBinding;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.log4j.Logger;
import org.apache.shiro.SecurityUtils;

import pl.ixranix.alimenty.dao.GrupaDAO;
import pl.ixranix.alimenty.empatia.mapper.EmpatiaMapper;
import pl.ixranix.alimenty.generic.DAOException;
import pl.ixranix.alimenty.generic.GenericAction;
import pl.ixranix.alimenty.mapper.DaneUzytkownikaMapper;
import pl.ixranix.alimenty.mapper.PracownikMapper;
import pl.ixranix.alimenty.model.DaneUzytkownika;
import pl.ixranix.alimenty.model.Grupa;
import pl.ixranix.alimenty.model.Pracownik;
import pl.ixranix.alimenty.model.enums.OkresSwiadczeniowy;
import pl.ixranix.alimenty.utils.DateUtils;
import pl.ixranix.alimenty.utils.Licencja;
import pl.ixranix.alimenty.utils.LicencjaUtils;
import pl.ixranix.alimenty.utils.StripesUtils;

@UrlBinding("/Index.action")
public class IndexAction extends GenericAction {

	private static final Log log = LogFactory.getLog(IndexAction.class);
	
	@Inject
	private PracownikMapper pracownikMapper;
		
	@Inject
	private DaneUzytkownikaMapper daneUzytkownikaMapper;
	
	@Inject
	private GrupaDAO grupaDAO;
	
	@Inject
	private EmpatiaMapper empatiaDAO;
	
	@DefaultHandler
	public Resolution index() {
		// If setup has not stored an employee, this is null and the next call throws
		// NullPointerException.
		Pracownik pracownik = context.getPracownik();
		
		//usuniecie informacji o nieudanych proba logowaniach z poprzedniej sesji
		pracownikMapper.resetujLogowania(pracownik.getId());
		//sprawdzenie czy użytkownik uzupełnił wszystkie potrzebne informacje
		DaneUzytkownika daneUzytkownika = daneUzytkownikaMapper.pobierzDaneUzytkownika();
		// A location code counts as incomplete when it is empty, starts with "0" or ends with
		// "SR". For example, "0123" redirects unless the employee is a demo account. This check
		// runs before the user data check, so location is asked for first.
		if((StringUtils.isEmpty(daneUzytkownika.getKodLokalizacji()) || daneUzytkownika.getKodLokalizacji().startsWith("0") || daneUzytkownika.getKodLokalizacji().endsWith("SR")) && !pracownik.isDemo()){
			return new RedirectResolution("/jsf/system/lokalizacja.xhtml");
		}
		// If any of name, short name or postal code is empty, the user sees a message and goes to
		// the user data form.
		if(StringUtils.isEmpty(daneUzytkownika.getNazwa()) || StringUtils.isEmpty(daneUzytkownika.getNazwaSkrocona()) ||  StringUtils.isEmpty(daneUzytkownika.getKodPocztowy())){
			context.getMessages().add(new SimpleMessage("Przed rozpoczęciem pracy z aplikacją uzupełnij dane"));
			return new RedirectResolution("/jsf/system/daneUzytkownika.xhtml");
		}
		
		//sprawdz czy czas trwania hasla uplynal
		Grupa grupaPracownika = grupaDAO.znajdz(pracownik.getIdGrupy());
		// Defaults to 30 days when the group sets no validity. With a group value of 90, a
		// password changed 91 days ago has expired, but one changed exactly 90 days ago has not,
		// because the test is strictly greater.
		Integer coIleDniZmieniacHaslo = 30;
		if(grupaPracownika.getCzasWaznosciHasla() != null){
			coIleDniZmieniacHaslo = grupaPracownika.getCzasWaznosciHasla().intValue(); 
		}
		// A missing change date counts as expired.
		if(pracownik.getDataZmianyHasla() == null || DateUtils.dniOdDo(pracownik.getDataZmianyHasla(), DateUtils.dzis()).intValue() > coIleDniZmieniacHaslo){
			// A null flag is treated as not forced. When not forced, the session gets a
			// "zmienHaslo" marker and the flow still reaches the main page.
			if(grupaPracownika.getWymuszanieZmianyHasla() != null && grupaPracownika.getWymuszanieZmianyHasla()){
				return new RedirectResolution("/jsf/system/zmianaHasla.xhtml").addParameter("czyWymuszonaZmiana",true);	
			}else{
				context.setSessionAttribute("zmienHaslo", "zmienHaslo");	
			}
		}
		
		return new RedirectResolution("/jsf/main.xhtml");
	}
	
	/**
	 * Index.action resolves to the default handler, so index runs with the session setup has just
	 * filled.
	 */
	public Resolution ustawSesje() throws Exception {
		setup();
		return new RedirectResolution("/Index.action");
	}
	
	public Resolution wyczyscSesje(){
		log.debug("wyczyscSesje()");
		// Invalidates the HTTP session first, then clears every appender from the log4j logger
		// named historiaLog, then logs out of Shiro.
		getContext().invalidateSession();
		Logger historiaLog = Logger.getLogger("historiaLog");
		historiaLog.removeAllAppenders();
		SecurityUtils.getSubject().logout();
		
		return new RedirectResolution("/");
	}
	
	public void setup() throws DAOException {
		// Only the login is taken from the principal; the employee record is reloaded through the
		// mapper.
		Pracownik principal = (Pracownik) SecurityUtils.getSubject().getPrincipal();
		String login = principal.getLogin();
		Pracownik pracownik = pracownikMapper.znajdzPoLoginie(login);
		getContext().setPracownik(pracownik);

		StripesUtils.load(context);
		// Each constant is stored in the session under its own name.
		for (OkresSwiadczeniowy okresSwiadczeniowy : OkresSwiadczeniowy.values())
			getContext().setSessionAttribute(okresSwiadczeniowy.name(), okresSwiadczeniowy);
		
		DaneUzytkownika daneUzytkownika = daneUzytkownikaMapper.pobierzDaneUzytkownika();
		// User data goes into a context attribute, not the session.
		getContext().setContextAttribute("daneUzytkownika", daneUzytkownika);
		
		context.setSessionAttribute("EMPATIA_DANE", empatiaDAO.pobierz());
		
		List<String> role = pracownik.getGrupa().getRole();
		
		getContext().setSessionAttribute("pracownik.role", role);
		
		// Stays null if building throws; the error is logged and login continues.
		Licencja licencja = null;
		try {
			licencja = LicencjaUtils.zbudujLicencje(daneUzytkownika, context.getManifest());
		} catch (Exception e){
			log.error(login+"Błąd wczytywania licencji.", e);
		}
		
		// Asks the server only when the license is missing or invalid and all three license
		// credentials are non-empty.
		if ( !(licencja != null && licencja.isPoprawna()) 
				&& StringUtils.isNotEmpty(daneUzytkownika.getLicencjaLogin())
				&& StringUtils.isNotEmpty(daneUzytkownika.getLicencjaHaslo())
				&& StringUtils.isNotEmpty(daneUzytkownika.getLicencjaNr()) ) {
			try {
				String lic = LicencjaUtils.pobierzLicencje(daneUzytkownika);
				// An empty response leaves everything unchanged. A non-empty one is saved on the
				// object and in the database, the context attribute is refreshed, and the license
				// is rebuilt.
				if (StringUtils.isNotEmpty(lic)){
					daneUzytkownika.setLicencja(lic);
					daneUzytkownikaMapper.aktualizujLicencje(lic);
					
					getContext().setContextAttribute("daneUzytkownika", daneUzytkownika);
					
					try {
						licencja = LicencjaUtils.zbudujLicencje(daneUzytkownika, context.getManifest());
					} catch (Exception e){
						log.error(login+"Błąd wczytywania licencji.", e);
					}
					
				}
			} catch (Exception e){
				// Fetch failures are logged, not rethrown, so setup still finishes.
				log.error(login+"Błąd pobrania licencji z serwera.", e);
			}
		}
		
		// The servlet context is application-wide, so every session reads this one license; under
		// the Servlet API a null value removes the attribute.
		getContext().getServletContext().setAttribute("licencja", licencja);
		
		log.info(login+"- Poprawne zalogowanie");
	}

}
