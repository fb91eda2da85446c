/*
 * Base Stripes action for checking a disability ruling through the EKSMOoN service. On the
 * weryfikujOrzeczenie event, sprawdzDane first requires a ruling for the current person, then the
 * handler sets the call context, sends the subclass's request from getZadanie, keeps the reply and
 * records the id of the last stored message. wyswietlWiadomosc takes that id and rebuilds the
 * request and reply from their stored XML. Subclasses own the request field with its validation
 * rules and pick the JSP through doFormularza, which every event returns.
 */
package pl.ixranix.alimenty.empatia.action.eksmoon;

import javax.inject.Inject;

import lombok.Getter;
import lombok.Setter;

import net.sourceforge.stripes.action.DontValidate;
import net.sourceforge.stripes.action.ForwardResolution;
import net.sourceforge.stripes.action.Resolution;
import net.sourceforge.stripes.tag.BeanFirstPopulationStrategy;
import net.sourceforge.stripes.validation.LocalizableError;
import net.sourceforge.stripes.validation.ValidationErrors;
import net.sourceforge.stripes.validation.ValidationMethod;

import org.apache.commons.lang3.StringUtils;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

import pl.gov.mpips.wsdl.csizs.pi.eksmoon.v2.ZapytEKSMOoN;
import pl.gov.mpips.xsd.csizs.pi.eksmoon.v2.KodpWeryfikacjaOrzeczeniaONiepelnosprawnosciPSTyp;
import pl.gov.mpips.xsd.csizs.pi.eksmoon.v2.KzadWeryfikacjaOrzeczeniaONiepelnosprawnosciPSTyp;
import pl.ixranix.alimenty.empatia.mapper.WiadomoscMapper;
import pl.ixranix.alimenty.empatia.model.Tresc;
import pl.ixranix.alimenty.empatia.model.Wiadomosc;
import pl.ixranix.alimenty.empatia.util.EmpatiaJAXBUtils;
import pl.ixranix.alimenty.empatia.util.EmpatiaKontekstUtils;
import pl.ixranix.alimenty.empatia.util.KontekstWywolaniaUslugService;
import pl.ixranix.alimenty.empatia.util.Wiadomosci;
import pl.ixranix.alimenty.generic.GenericAction;
import pl.ixranix.alimenty.model.WywiadAlimentacyjny;
import pl.ixranix.alimenty.utils.CustomPopulationStrategy;

@CustomPopulationStrategy(BeanFirstPopulationStrategy.class)
public abstract class EmpatiaEksmoon_Weryfikacja_Action extends GenericAction {
	private static final Logger log = LogManager.getLogger(EmpatiaEksmoon_Weryfikacja_Action.class);

	@Inject
	protected ZapytEKSMOoN zapytEKSMOoN;
	@Inject
	protected EmpatiaKontekstUtils empatiaKontekstUtils;
	@Inject
	protected KontekstWywolaniaUslugService kontekstWywolaniaUslugService;
	@Inject
	protected WiadomoscMapper wiadomoscDAO;

	@Getter
	@Setter
	private Long idWiadomosci;
	/**
	 * Has only a getter; it stays null until weryfikujOrzeczenie gets a reply or wyswietlWiadomosc
	 * restores one.
	 */
	@Getter
	private KodpWeryfikacjaOrzeczeniaONiepelnosprawnosciPSTyp odpowiedz;

	@Getter
	@Setter
	private Wiadomosc wiadomosc;

	/**
	 * Runs in validation for weryfikujOrzeczenie only; the global error it adds stops Stripes from
	 * calling that handler, so no service call happens without a ruling.
	 */
	@ValidationMethod(on = "weryfikujOrzeczenie")
	public void sprawdzDane(ValidationErrors errors) {
		boolean isOrzeczenie = czyJestOrzeczenieDlaOsoby();
		if (!isOrzeczenie)
			errors.addGlobalError(new LocalizableError("empatia.eksmoon.brakOrzeczenia"));
	}

	public Resolution weryfikujOrzeczenie() {
		// Any failure in context setup or the service call is logged and shown as a page error;
		// the form is still returned, with odpowiedz left as it was.
		try {
			ustawKontekst();
			odpowiedz = zapytEKSMOoN.weryfikujOrzeczeniePS(getZadanie());
			// Read after the call, so it refers to the exchange just made; a later
			// wyswietlWiadomosc request can reload it by this id.
			setIdWiadomosci(empatiaKontekstUtils.pobierzIdOstatniejWiadomosci());
		}
		catch (Exception e) {
			log.error(e.getMessage(), e);
			context.dodajBlad(Wiadomosci.przygotuj(e.getMessage()));
		}
		return doFormularza();
	}

	@DontValidate
	public Resolution formularz() {
		return doFormularza();
	}

	/**
	 * The service context is set before the request's own context is built; getZadanie must
	 * already be bound here, or the setKontekst call fails.
	 */
	private void ustawKontekst() {
		empatiaKontekstUtils.ustawKontekstWywolywaniaUslugi(zapytEKSMOoN, getClass());
		getZadanie().setKontekst(empatiaKontekstUtils.kontekst(context));
	}

	@DontValidate
	public Resolution wyswietlWiadomosc() {
		// An unknown id leaves the bean untouched and just shows the form.
		wiadomosc = wiadomoscDAO.znajdzPoId(idWiadomosci);
		if (wiadomosc == null) {
			return doFormularza();
		}
		Tresc zadanieZWiadomosci = wiadomosc.getZadanie();
		Tresc odpowiedzZWiadomosci = wiadomosc.getOdpowiedz();
		// Each side is restored only when it was stored with non-empty text; otherwise the bound
		// request or reply is kept.
		if (zadanieZWiadomosci != null && StringUtils.isNotEmpty(zadanieZWiadomosci.getTresc())) {
			setZadanie(EmpatiaJAXBUtils.unmarshal(zadanieZWiadomosci.getTresc(), KzadWeryfikacjaOrzeczeniaONiepelnosprawnosciPSTyp.class));
		}
		if (odpowiedzZWiadomosci != null && StringUtils.isNotEmpty(odpowiedzZWiadomosci.getTresc())) {
			odpowiedz = EmpatiaJAXBUtils.unmarshal(odpowiedzZWiadomosci.getTresc(), KodpWeryfikacjaOrzeczeniaONiepelnosprawnosciPSTyp.class);
		}
		return doFormularza();
	}

	public abstract void setZadanie(KzadWeryfikacjaOrzeczeniaONiepelnosprawnosciPSTyp zadanie);

	public abstract KzadWeryfikacjaOrzeczeniaONiepelnosprawnosciPSTyp getZadanie();

	protected abstract ForwardResolution doFormularza();

	private boolean czyJestOrzeczenieDlaOsoby() {
		WywiadAlimentacyjny wywiadAlimentacyjny = kontekstWywolaniaUslugService.pobierzWywiad();
		// && binds tighter than ||, so this is (interview present with a non-empty ruling number)
		// or (a ruling object in context); e.g. null interview plus a ruling in context gives
		// true.
		return wywiadAlimentacyjny != null && StringUtils.isNotEmpty(wywiadAlimentacyjny.getNrOrzeczenia()) || kontekstWywolaniaUslugService.pobierzOrzeczenie() != null;
	}

}
