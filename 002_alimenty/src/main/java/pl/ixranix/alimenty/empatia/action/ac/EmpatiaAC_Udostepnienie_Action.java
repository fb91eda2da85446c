/*
 * Abstract Stripes action for the AC data-sharing request. Its subclasses differ in the search
 * criterion, the form JSP and how they prefill zadanie. formularz shows the form. udostepnijDane
 * checks the chosen data scope, sets the call context and sends zadanie through ZapytAC.
 * wyswietlWiadomosc rebuilds the request and response from a stored message. Dictionaries are put
 * on the request before binding on every event, and most paths end on the subclass form through
 * doFormularza.
 */
package pl.ixranix.alimenty.empatia.action.ac;

import com.google.common.base.Strings;

import javax.inject.Inject;

import lombok.Getter;
import lombok.Setter;
import lombok.extern.log4j.Log4j2;

import net.sourceforge.stripes.action.Before;
import net.sourceforge.stripes.action.DontValidate;
import net.sourceforge.stripes.action.ForwardResolution;
import net.sourceforge.stripes.action.Resolution;
import net.sourceforge.stripes.controller.LifecycleStage;
import net.sourceforge.stripes.tag.BeanFirstPopulationStrategy;
import net.sourceforge.stripes.validation.LocalizableError;
import net.sourceforge.stripes.validation.ValidationErrors;
import net.sourceforge.stripes.validation.ValidationMethod;

import pl.gov.mpips.wsdl.csizs.pi.ac.v3.ZapytAC;
import pl.gov.mpips.xsd.csizs.pi.ac.v3.KodpUdostepnianieDanychACTyp;
import pl.gov.mpips.xsd.csizs.pi.ac.v3.KzadUdostepnianieDanychACTyp;
import pl.gov.mpips.xsd.csizs.pi.ac.v3.ZakresDanychTyp;
import pl.ixranix.alimenty.empatia.mapper.WiadomoscMapper;
import pl.ixranix.alimenty.empatia.model.Tresc;
import pl.ixranix.alimenty.empatia.model.Wiadomosc;
import pl.ixranix.alimenty.empatia.util.BrakTerytPowiatuException;
import pl.ixranix.alimenty.empatia.util.EmpatiaJAXBUtils;
import pl.ixranix.alimenty.empatia.util.EmpatiaKontekstUtils;
import pl.ixranix.alimenty.empatia.util.KontekstWywolaniaUslugService;
import pl.ixranix.alimenty.empatia.util.SlownikiEmpatii;
import pl.ixranix.alimenty.empatia.util.Wiadomosci;
import pl.ixranix.alimenty.generic.GenericAction;
import pl.ixranix.alimenty.utils.CustomPopulationStrategy;

@Log4j2
@CustomPopulationStrategy(BeanFirstPopulationStrategy.class)
public abstract class EmpatiaAC_Udostepnienie_Action extends GenericAction {

    @Inject
    private ZapytAC zapytAC;

    @Inject
    private SlownikiEmpatii slownikiEmpatii;

    @Inject
    private EmpatiaKontekstUtils empatiaKontekstUtils;
    
    @Inject
    protected KontekstWywolaniaUslugService kontekstWywolaniaUslugService; 
    
    @Inject
    private WiadomoscMapper wiadomoscDAO;

    @Setter @Getter
    private Long idWiadomosci;
    
    @Getter @Setter
    private KodpUdostepnianieDanychACTyp odpowiedz;
    
	@Getter @Setter
	private Wiadomosc wiadomosc;

    @DontValidate
    public Resolution formularz() {
        return doFormularza();
	}

    @ValidationMethod(on = "udostepnijDane")
    public void sprawdzDane(ValidationErrors error) {
        // The check passes only when zakresDanych exists and at least one of the three scope flags
        // is set. A null scope gets the same error as a scope with no flag set.
        boolean czyWybranoZakres = false;
        ZakresDanychTyp zakresDanych = getZadanie().getZakresDanych();
        if (zakresDanych != null) {
            if (zakresDanych.isPobieranyZasilek() || zakresDanych.isUbezpieczenieZdrowotne() || zakresDanych.isUslugiRynkuPracyDlaOsoby()) {
                czyWybranoZakres = true;
            }
        }
        if (!czyWybranoZakres) {
            error.addGlobalError(new LocalizableError("ACRynekPracy.nieWybranoZakresuDanych"));
        }
    }

    public abstract KzadUdostepnianieDanychACTyp getZadanie();

    public abstract void setZadanie(KzadUdostepnianieDanychACTyp zadanie);

    /**
     * Any error other than a missing powiat TERYT code is logged and shown as a message. The form
     * is then shown again with whatever odpowiedz holds at that point.
     */
    public Resolution udostepnijDane() throws Exception {
        try {
            // Must run before the call: it configures zapytAC and writes the kontekst into the
            // zadanie that is sent.
            ustawKontekst();
            odpowiedz = zapytAC.udostepnijDaneOsoby(getZadanie());
			// Read right after the call, so the page gets the id that pobierzIdOstatniejWiadomosci
			// returns once this call is done.
			setIdWiadomosci(empatiaKontekstUtils.pobierzIdOstatniejWiadomosci());
		} catch (BrakTerytPowiatuException e) {
			context.getValidationErrors().addGlobalError(new LocalizableError("empatia.nieOdnalezionoKoduTerytPowiatuJednostki"));
			// Returns to the source page with a validation error instead of the form, so the
			// user's input stays on screen.
			return context.getSourcePageResolution();		
		} catch (Exception e) {
			log.error(e.getMessage(), e);
			context.dodajBlad(Wiadomosci.przygotuj(e.getMessage()));
		}
		return doFormularza();
	}

    /**
     * Runs before binding and validation on every event, so the dictionaries are on the request
     * even when validation sends the user back to the page.
     */
    @Before(stages = LifecycleStage.BindingAndValidation)
    public void ustawSlowniki() {
		slownikiEmpatii.ustawSlownikiAC(context.getRequest());
    }

    private void ustawKontekst() throws BrakTerytPowiatuException {
		// getClass() passes the concrete subclass, not this abstract class.
		empatiaKontekstUtils.ustawKontekstWywolywaniaUslugi(zapytAC, getClass());
        getZadanie().setKontekst(empatiaKontekstUtils.acKontekst(context));
	}

    /**
     * Each subclass returns its own form JSP, which every event ends on except the TERYT error
     * path.
     */
    protected abstract ForwardResolution doFormularza();

	@DontValidate
	public Resolution wyswietlWiadomosc() {
		// A message that cannot be found is not treated as an error; the form is simply shown.
		wiadomosc = wiadomoscDAO.znajdzPoId(idWiadomosci);
		if (wiadomosc == null) {
			return doFormularza();
		}
		Tresc zadanieZWiadomosci = wiadomosc.getZadanie();
		Tresc odpowiedzZWiadomosci = wiadomosc.getOdpowiedz();

		// The request and the response are restored separately. If a side's content is missing or
		// empty, that side keeps its current value.
		if (zadanieZWiadomosci != null && !Strings.isNullOrEmpty(zadanieZWiadomosci.getTresc())) {
            setZadanie(EmpatiaJAXBUtils.unmarshal(zadanieZWiadomosci.getTresc(), KzadUdostepnianieDanychACTyp.class));
		}

		if (odpowiedzZWiadomosci != null && !Strings.isNullOrEmpty(odpowiedzZWiadomosci.getTresc())) {
            odpowiedz = EmpatiaJAXBUtils.unmarshal(odpowiedzZWiadomosci.getTresc(), KodpUdostepnianieDanychACTyp.class);
		}

		return doFormularza();
	}

}
