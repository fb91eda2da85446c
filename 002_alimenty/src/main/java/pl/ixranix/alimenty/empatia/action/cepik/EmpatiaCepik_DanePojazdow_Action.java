/*
 * Base Stripes action for the vehicle-data query: it sends the subclass's zadanie to
 * zapytCEPiK.udostepnijDaneZCEP and shows the answer on the subclass's form. danePojazdow first
 * puts the call context on the client and on the request, then stores the answer and the id of the
 * last message. wyswietlWiadomosc rebuilds the request and answer from a stored message's XML.
 * Every handler ends in doFormularza.
 */
package pl.ixranix.alimenty.empatia.action.cepik;

import javax.inject.Inject;

import lombok.Getter;
import lombok.Setter;

import net.sourceforge.stripes.action.DontValidate;
import net.sourceforge.stripes.action.ForwardResolution;
import net.sourceforge.stripes.action.Resolution;
import net.sourceforge.stripes.tag.BeanFirstPopulationStrategy;

import org.apache.commons.lang3.StringUtils;

import pl.gov.mpips.wsdl.csizs.pi.cepik.v2.ZapytCEPiK;
import pl.gov.mpips.xsd.csizs.pi.cepik.v2.KodpUdostepnianieDanychCEPTyp;
import pl.gov.mpips.xsd.csizs.pi.cepik.v2.KzadUdostepnianieDanychCEPTyp;
import pl.ixranix.alimenty.empatia.mapper.WiadomoscMapper;
import pl.ixranix.alimenty.empatia.model.Tresc;
import pl.ixranix.alimenty.empatia.model.Wiadomosc;
import pl.ixranix.alimenty.empatia.util.EmpatiaJAXBUtils;
import pl.ixranix.alimenty.empatia.util.EmpatiaKontekstUtils;
import pl.ixranix.alimenty.empatia.util.KontekstWywolaniaUslugService;
import pl.ixranix.alimenty.empatia.util.Wiadomosci;
import pl.ixranix.alimenty.generic.GenericAction;
import pl.ixranix.alimenty.utils.CustomPopulationStrategy;

/**
 * With BeanFirstPopulationStrategy, form tags prefer bean values, so a prefilled or unmarshalled
 * zadanie is displayed instead of stale request parameters.
 */
@CustomPopulationStrategy(BeanFirstPopulationStrategy.class)
public abstract class EmpatiaCepik_DanePojazdow_Action extends GenericAction {
	
	@Inject
	protected ZapytCEPiK zapytCEPiK;
	
	@Inject
	protected EmpatiaKontekstUtils empatiaKontekstUtils;

	@Inject
	protected KontekstWywolaniaUslugService kontekstWywolaniaUslugService;
	
	@Inject
	protected WiadomoscMapper wiadomoscDAO;
	
	@Setter
	@Getter
	private Long idWiadomosci;
		
	/**
	 * Getter only, so Stripes cannot bind it from the request; only danePojazdow and
	 * wyswietlWiadomosc set it.
	 */
	@Getter
	private KodpUdostepnianieDanychCEPTyp odpowiedz;
	
	@Getter
	@Setter
	private Wiadomosc wiadomosc;

	/**
	 * Subclasses declare the field itself so they can attach their own validation annotations.
	 */
	public abstract void setZadanie(KzadUdostepnianieDanychCEPTyp zadanie);
	
	public abstract KzadUdostepnianieDanychCEPTyp getZadanie();
	
	public abstract ForwardResolution doFormularza();
	
	/**
	 * If the call throws, idWiadomosci keeps its previous value and odpowiedz is not replaced; the
	 * form still renders with the error.
	 */
	public Resolution danePojazdow(){
		try{
			ustawKontekst();
			odpowiedz =zapytCEPiK.udostepnijDaneZCEP(getZadanie());
			setIdWiadomosci(empatiaKontekstUtils.pobierzIdOstatniejWiadomosci());
		} catch (Exception e) {
			// Only the message text reaches the page as an error.
			context.dodajBlad(Wiadomosci.przygotuj(e.getMessage()));
		}
		 return doFormularza();
	}
	
	/**
	 * Must run before the call, because the request carries the context; a null zadanie throws
	 * here and is reported by danePojazdow.
	 */
	private void ustawKontekst(){
		empatiaKontekstUtils.ustawKontekstWywolywaniaUslugi(zapytCEPiK, getClass());
		getZadanie().setKontekst(empatiaKontekstUtils.kontekst(context));
	}
	
	/**
	 * Validation is skipped since only idWiadomosci is needed; an id with no stored message
	 * returns the form unchanged.
	 */
	@DontValidate
	public Resolution wyswietlWiadomosc() {

		wiadomosc = wiadomoscDAO.znajdzPoId(idWiadomosci);
		if (wiadomosc == null) {
			return doFormularza();
		}

		Tresc zadanieZWiadomosci = wiadomosc.getZadanie();
		Tresc odpowiedzZWiadomosci = wiadomosc.getOdpowiedz();

		// Each body is parsed only when present and non-empty, so a message without an answer
		// leaves odpowiedz untouched.
		if (zadanieZWiadomosci != null && StringUtils.isNotEmpty(zadanieZWiadomosci.getTresc())) {
			setZadanie(EmpatiaJAXBUtils.unmarshal(zadanieZWiadomosci.getTresc(), KzadUdostepnianieDanychCEPTyp.class));
		}
		if (odpowiedzZWiadomosci != null && StringUtils.isNotEmpty(odpowiedzZWiadomosci.getTresc())) {
			odpowiedz =EmpatiaJAXBUtils.unmarshal(odpowiedzZWiadomosci.getTresc(), KodpUdostepnianieDanychCEPTyp.class);
		}
				
		return doFormularza();
	}
	
	@DontValidate
	public Resolution formularz(){
		return doFormularza();
	}
}
