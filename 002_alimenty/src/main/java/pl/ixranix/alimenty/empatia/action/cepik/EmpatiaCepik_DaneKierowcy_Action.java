/*
 * Base Stripes action that sends a request object (zadanie) to zapytCEPiK.udostepnijDaneZCEK and
 * shows the request and answer on a form page. Subclasses own the zadanie field and its validation
 * through the abstract getter and setter, and pick the JSP in doFormularza. daneKierowcy puts the
 * call context on the client and on the request, sends it, and keeps the answer, the document-kind
 * dictionary and the last message id in fields for the page. wyswietlWiadomosc rebuilds zadanie
 * and odpowiedz from a stored message's XML. pobierzDaneAdresowe serves subclasses that prefill
 * the form from the current person's address.
 */
package pl.ixranix.alimenty.empatia.action.cepik;

import java.util.Map;

import javax.inject.Inject;

import lombok.Getter;
import lombok.Setter;
import lombok.extern.log4j.Log4j2;

import net.sourceforge.stripes.action.DontValidate;
import net.sourceforge.stripes.action.ForwardResolution;
import net.sourceforge.stripes.action.Resolution;
import net.sourceforge.stripes.tag.BeanFirstPopulationStrategy;

import org.apache.commons.lang3.StringUtils;

import pl.gov.mpips.wsdl.csizs.pi.cepik.v2.ZapytCEPiK;
import pl.gov.mpips.xsd.csizs.pi.cepik.v2.KodpUdostepnianieDanychCEKTyp;
import pl.gov.mpips.xsd.csizs.pi.cepik.v2.KzadUdostepnianieDanychCEKTyp;
import pl.gov.mpips.xsd.csizs.pi.v2.AdresBezWojewKodPocztUniwersTyp;
import pl.ixranix.alimenty.empatia.mapper.WiadomoscMapper;
import pl.ixranix.alimenty.empatia.model.Tresc;
import pl.ixranix.alimenty.empatia.model.Wiadomosc;
import pl.ixranix.alimenty.empatia.util.EmpatiaJAXBUtils;
import pl.ixranix.alimenty.empatia.util.EmpatiaKontekstUtils;
import pl.ixranix.alimenty.empatia.util.KontekstWywolaniaUslugService;
import pl.ixranix.alimenty.empatia.util.SlownikiEmpatii;
import pl.ixranix.alimenty.empatia.util.Wiadomosci;
import pl.ixranix.alimenty.generic.GenericAction;
import pl.ixranix.alimenty.model.Adres;
import pl.ixranix.alimenty.utils.CustomPopulationStrategy;
import pl.ixranix.alimenty.utils.SlownikUtils;

/**
 * Names BeanFirstPopulationStrategy, under which Stripes form tags read values from the bean
 * before request parameters, so a prefilled or reloaded zadanie is what the page shows.
 */
@Log4j2
@CustomPopulationStrategy(BeanFirstPopulationStrategy.class)
public abstract class EmpatiaCepik_DaneKierowcy_Action extends GenericAction{

	@Inject
	protected SlownikUtils slownikUtils;
	
	@Inject
	protected ZapytCEPiK zapytCEPiK;
	
	@Inject
	protected EmpatiaKontekstUtils empatiaKontekstUtils;

	@Inject
	protected KontekstWywolaniaUslugService kontekstWywolaniaUslugService;
	
	@Inject
	protected WiadomoscMapper wiadomoscDAO;
	
	/**
	 * Bound from the request for wyswietlWiadomosc, and overwritten by daneKierowcy after a call
	 * so the page can point to the stored message.
	 */
	@Setter
	@Getter
	private Long idWiadomosci;
	
	/**
	 * Only daneKierowcy fills this map; on the formularz and wyswietlWiadomosc paths it stays
	 * null.
	 */
	@Setter
	@Getter
	private Map<Long, String> rodzajDokumentu;
	
	@Setter
	@Getter
	private KodpUdostepnianieDanychCEKTyp odpowiedz;
	
	@Setter
	@Getter
	private Wiadomosc wiadomosc;
	
	public abstract void setZadanie(KzadUdostepnianieDanychCEKTyp zadanie);
	
	public abstract KzadUdostepnianieDanychCEKTyp getZadanie();

	protected abstract ForwardResolution doFormularza();
	
	/**
	 * Steps run in order and the first exception skips the rest. For example, if the dictionary
	 * lookup throws, odpowiedz already holds the answer but idWiadomosci keeps its old value. The
	 * form is returned in every case.
	 */
	public Resolution daneKierowcy(){
		try{
			ustawKontekst();
			odpowiedz =zapytCEPiK.udostepnijDaneZCEK(getZadanie());
			rodzajDokumentu = slownikUtils.mapaSlowSlownikaEmpatii(SlownikiEmpatii.CEPIK_RODZAJ_DOKUMENTU_KIEROWCY);
			setIdWiadomosci(empatiaKontekstUtils.pobierzIdOstatniejWiadomosci());
		} catch (Exception e) {
			log.error(e.getMessage(), e);
			// The exception message goes to the page as an error; nothing is rethrown.
			context.dodajBlad(Wiadomosci.przygotuj(e.getMessage()));
		}
		 return doFormularza();
	} 
	
	/**
	 * Skips validation so an empty or prefilled form can be opened before the user has entered the
	 * required fields.
	 */
	@DontValidate
	public Resolution formularz(){
		return doFormularza();
	}
	
	/**
	 * Needs a non-null zadanie; otherwise the exception thrown here is caught in daneKierowcy and
	 * reported as a form error.
	 */
	private void ustawKontekst(){
		empatiaKontekstUtils.ustawKontekstWywolywaniaUslugi(zapytCEPiK, getClass());
		getZadanie().setKontekst(empatiaKontekstUtils.kontekst(context));
	}
	
	/**
	 * An unknown id returns the form unchanged. A message found in storage only replaces the parts
	 * it really holds.
	 */
	@DontValidate
	public Resolution wyswietlWiadomosc() {

		wiadomosc = wiadomoscDAO.znajdzPoId(idWiadomosci);
		if (wiadomosc == null) {
			return doFormularza();
		}

		Tresc zadanieZWiadomosci = wiadomosc.getZadanie();
		Tresc odpowiedzZWiadomosci = wiadomosc.getOdpowiedz();

		// A missing or empty body leaves the current field as it is, so a message with a request
		// but no answer keeps the earlier odpowiedz.
		if (zadanieZWiadomosci != null && StringUtils.isNotEmpty(zadanieZWiadomosci.getTresc())) {
			setZadanie(EmpatiaJAXBUtils.unmarshal(zadanieZWiadomosci.getTresc(), KzadUdostepnianieDanychCEKTyp.class));
		}
		if (odpowiedzZWiadomosci != null && StringUtils.isNotEmpty(odpowiedzZWiadomosci.getTresc())) {
			odpowiedz =EmpatiaJAXBUtils.unmarshal(odpowiedzZWiadomosci.getTresc(), KodpUdostepnianieDanychCEKTyp.class);
		}
				
		return doFormularza();
	}

	/**
	 * Returns null when the context has no address. Note that the model's nrDomu goes into
	 * nrBudynku.
	 */
	protected AdresBezWojewKodPocztUniwersTyp pobierzDaneAdresowe() {
		Adres adres = kontekstWywolaniaUslugService.pobierzAdresOsoby();
		if (adres != null) {
			AdresBezWojewKodPocztUniwersTyp daneAdresowe = new AdresBezWojewKodPocztUniwersTyp();
			daneAdresowe.setKodPocztowy(adres.getKodPocztowy());
			daneAdresowe.setMiejscowosc(adres.getMiejscowosc());
			daneAdresowe.setNrBudynku(adres.getNrDomu());
			daneAdresowe.setNrLokalu(adres.getNrLokalu());
			daneAdresowe.setUlica(adres.getUlica());

			return daneAdresowe;
		}
		return null;
	}
	
}
