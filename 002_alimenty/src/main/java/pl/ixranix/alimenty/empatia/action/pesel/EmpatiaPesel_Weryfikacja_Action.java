/*
 * Abstract Stripes action behind a PESEL verification form. It sends the request that a subclass
 * exposes through getZadanie to the injected ZapytPESEL service and keeps the reply in odpowiedz,
 * or it rebuilds both from a stored Wiadomosc record. Subclasses own the request field and pick
 * the page in doFormularza, and every handler forwards there. In weryfikuj the call context goes
 * onto the request before the call; dictionaries and the last message id are set after the reply.
 */
package pl.ixranix.alimenty.empatia.action.pesel;

import javax.inject.Inject;
import javax.inject.Named;

import lombok.Getter;
import lombok.Setter;

import net.sourceforge.stripes.action.DontValidate;
import net.sourceforge.stripes.action.ForwardResolution;
import net.sourceforge.stripes.action.Resolution;
import net.sourceforge.stripes.tag.BeanFirstPopulationStrategy;

import org.apache.commons.lang3.StringUtils;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

import pl.gov.mpips.wsdl.csizs.pi.pesel.v2.ZapytPESEL;
import pl.gov.mpips.xsd.csizs.pi.pesel.v2.KodpWeryfikacjaOsobyWPeselTyp;
import pl.gov.mpips.xsd.csizs.pi.pesel.v2.KzadWeryfikacjaOsobyWPeselTyp;
import pl.ixranix.alimenty.empatia.mapper.WiadomoscMapper;
import pl.ixranix.alimenty.empatia.model.Tresc;
import pl.ixranix.alimenty.empatia.model.Wiadomosc;
import pl.ixranix.alimenty.empatia.util.EmpatiaJAXBUtils;
import pl.ixranix.alimenty.empatia.util.EmpatiaKontekstUtils;
import pl.ixranix.alimenty.empatia.util.KontekstWywolaniaUslugService;
import pl.ixranix.alimenty.empatia.util.SlownikiEmpatii;
import pl.ixranix.alimenty.empatia.util.Wiadomosci;
import pl.ixranix.alimenty.generic.GenericAction;
import pl.ixranix.alimenty.utils.CustomPopulationStrategy;

/**
 * Stripes' BeanFirstPopulationStrategy makes form tags read values from the bean before request
 * parameters, so a prefilled or restored request is what the page shows.
 */
@CustomPopulationStrategy(BeanFirstPopulationStrategy.class)
public abstract class EmpatiaPesel_Weryfikacja_Action extends GenericAction {

	private static final Logger log = LogManager
			.getLogger(EmpatiaPesel_Weryfikacja_Action.class);

    @Inject
    private SlownikiEmpatii slownikiEmpatii;
    @Inject
    @Named("peselService")
	private ZapytPESEL zapytPESEL;
    
    @Inject
    private EmpatiaKontekstUtils empatiaKontekstUtils;

    @Inject
    protected KontekstWywolaniaUslugService kontekstWywolaniaUslugService;
    
    @Inject
	protected EmpatiaPesel_Weryfikacja_Util empatiaPeselWeryfikacjaUtil;


    /**
     * Input to wyswietlWiadomosc, and also set by weryfikuj to the id of the last message after a
     * successful call.
     */
    @Getter
    @Setter
    private Long idWiadomosci;
    
	@Getter
	private KodpWeryfikacjaOsobyWPeselTyp odpowiedz;
    
	@Getter @Setter
    private Wiadomosc wiadomosc;

    @Inject
	private WiadomoscMapper wiadomoscDAO;
	
	
	/**
	 * Wyswietla formularz.
	 */
	@DontValidate
	public Resolution formularz() {
		return doFormularza();
	}

	/**
	 * Metoda wywolywana w celu zlecenia uslugi do Empatii.
	 */
	public Resolution weryfikuj() {
		// A failure at any step skips the steps after it and adds an error to the action context,
		// and the user still gets the form back rather than an error page.
		try {
			ustawKontekst();
			// getZadanie is called again here after ustawKontekst, so a subclass must return the
			// same instance both times or the context set on it is not sent.
			odpowiedz = zapytPESEL.weryfikujOsobe(getZadanie());
			ustawSlowniki();
			setIdWiadomosci(empatiaKontekstUtils
					.pobierzIdOstatniejWiadomosci());
		} catch (Exception e) {
			log.error(e.getMessage(), e);
			context.dodajBlad(Wiadomosci.przygotuj(e.getMessage()));
		}

		return doFormularza();
	}

	/**
	 * Metoda do uzupelnia slowniki wykorzystywane przez JSP
	 */
	private void ustawSlowniki() {
		slownikiEmpatii.ustawSlownikiPeselWRequest(context.getRequest());

	}

	private void ustawKontekst() {
		// ustawianie kontekstu dla uslugi
		empatiaKontekstUtils.ustawKontekstWywolywaniaUslugi(zapytPESEL,
				this.getClass());
		// The context is stored on the request object itself, so it travels inside the payload
		// passed to weryfikujOsobe.
		getZadanie().setKontekst(empatiaKontekstUtils.kontekst(context));

	}
	
	/**
	 * Służy do wyświetlenia zadań i odpowiedzi z wiadomości
	 */
	@DontValidate
	public Resolution wyswietlWiadomosc() {
		// When no record is found, the form is shown with no error added and the bound fields
		// unchanged.
		wiadomosc = wiadomoscDAO.znajdzPoId(idWiadomosci);
		if (wiadomosc == null) {
			return doFormularza();
		}

		Tresc zadanieZWiadomosci = wiadomosc.getZadanie();
		Tresc odpowiedzZWiadomosci = wiadomosc.getOdpowiedz();

		// Each part is restored only when its text is non-empty, so a message without a reply
		// leaves odpowiedz as it was.
		if (zadanieZWiadomosci != null
				&& StringUtils.isNotEmpty(zadanieZWiadomosci.getTresc())) {
			this.setZadanie(EmpatiaJAXBUtils.unmarshal(
					zadanieZWiadomosci.getTresc(),
					KzadWeryfikacjaOsobyWPeselTyp.class));
		} 
		
		if (odpowiedzZWiadomosci != null
				&& StringUtils.isNotEmpty(odpowiedzZWiadomosci.getTresc())) {
			
			odpowiedz = EmpatiaJAXBUtils.unmarshal(
					odpowiedzZWiadomosci.getTresc(),
					KodpWeryfikacjaOsobyWPeselTyp.class);

		}

		return doFormularza();
		}

    /**
     * Metoda do ustawienia zlecenia. Zaimplementuj w Actionach dziedziczących.
     * @param zadanie
     */
    public abstract void setZadanie(KzadWeryfikacjaOsobyWPeselTyp zadanie);

    /**
     * Metoda do pobrania zlecenia. Zaimplementuj w Actionach dziedziczących.
     */
    public abstract KzadWeryfikacjaOsobyWPeselTyp getZadanie();

	/**
	 * Metoda powrotu do formularza
	 */
	protected abstract ForwardResolution doFormularza();
}
