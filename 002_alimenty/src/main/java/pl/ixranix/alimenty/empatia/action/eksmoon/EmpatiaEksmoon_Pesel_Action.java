/*
 * Stripes action that builds a disability-ruling verification request keyed on PESEL, first name
 * and surname, sends it through the injected zapytEKSMOoN client, and always forwards to the pesel
 * form. The formularz event prefills zadanie from the call context's person, ruling and interview.
 * The weryfikujOrzeczenie event validates, attaches the call context, calls the service and stores
 * odpowiedz. The wyswietlWiadomosc event rebuilds both objects from stored XML, and the form reads
 * them through the getters.
 */
package pl.ixranix.alimenty.empatia.action.eksmoon;

import javax.xml.ws.BindingProvider;

import net.sourceforge.stripes.action.Before;
import net.sourceforge.stripes.action.DontValidate;
import net.sourceforge.stripes.action.ForwardResolution;
import net.sourceforge.stripes.action.Resolution;
import net.sourceforge.stripes.controller.LifecycleStage;
import net.sourceforge.stripes.integration.spring.SpringBean;
import net.sourceforge.stripes.tag.BeanFirstPopulationStrategy;
import net.sourceforge.stripes.validation.SimpleError;
import net.sourceforge.stripes.validation.Validate;
import net.sourceforge.stripes.validation.ValidateNestedProperties;
import net.sourceforge.stripes.validation.ValidationErrors;
import net.sourceforge.stripes.validation.ValidationMethod;

import org.apache.commons.lang3.StringUtils;

import pl.gov.mpips.wsdl.csizs.pi.eksmoon.v2.ZapytEKSMOoN;
import pl.gov.mpips.xsd.csizs.pi.eksmoon.v2.KodpWeryfikacjaOrzeczeniaONiepelnosprawnosciTyp;
import pl.gov.mpips.xsd.csizs.pi.eksmoon.v2.KryteriaNiepelnosprawnoscType;
import pl.gov.mpips.xsd.csizs.pi.eksmoon.v2.KryteriaWymPeselTyp;
import pl.gov.mpips.xsd.csizs.pi.eksmoon.v2.KzadWeryfikacjaOrzeczeniaONiepelnosprawnosciTyp;
import pl.gov.mpips.xsd.csizs.pi.eksmoon.v2.StopienNiepelnosprawnosciEnumTyp;
import pl.ixranix.alimenty.empatia.converters.Normalizator;
import pl.ixranix.alimenty.empatia.dao.EmpatiaLogDAO;
import pl.ixranix.alimenty.empatia.dao.WiadomoscDAO;
import pl.ixranix.alimenty.empatia.model.Tresc;
import pl.ixranix.alimenty.empatia.model.Wiadomosc;
import pl.ixranix.alimenty.empatia.util.EmpatiaJAXBUtils;
import pl.ixranix.alimenty.empatia.util.EmpatiaKontekstUtils;
import pl.ixranix.alimenty.empatia.util.KontekstWywolaniaUslugService;
import pl.ixranix.alimenty.empatia.util.SlownikiEmpatii;
import pl.ixranix.alimenty.empatia.util.Wiadomosci;
import pl.ixranix.alimenty.empatia.util.WyswietlaczWiadomosci;
import pl.ixranix.alimenty.generic.GenericAction;
import pl.ixranix.alimenty.model.OrzeczenieNiepelnosprawnosc;
import pl.ixranix.alimenty.model.Osoba;
import pl.ixranix.alimenty.model.WywiadAlimentacyjny;
import pl.ixranix.alimenty.utils.CustomPopulationStrategy;

/**
 * With BeanFirstPopulationStrategy, form tags show this bean's zadanie values ahead of raw request
 * parameters.
 */
@CustomPopulationStrategy(BeanFirstPopulationStrategy.class)
public class EmpatiaEksmoon_Pesel_Action extends GenericAction implements WyswietlaczWiadomosci {

	private static final String FORMULARZ = "/jsp/empatia/uslugi/eksmoon/weryfikacja/formularze/pesel.jsp";
	
	@SpringBean private EmpatiaLogDAO empatiaLogDAO;
	@SpringBean private ZapytEKSMOoN zapytEKSMOoN;
	@SpringBean private EmpatiaKontekstUtils empatiaKontekstUtils;
	@SpringBean private KontekstWywolaniaUslugService kontekstWywolaniaUslugService;
	@SpringBean private SlownikiEmpatii slownikiEmpatii;
	@SpringBean private WiadomoscDAO wiadomoscDAO;
	
	private Long idWiadomosci;
	
	@ValidateNestedProperties({
		@Validate(field="kontekstSwiadczenia", required=true),
		@Validate(field="kontekstSwiadczenia.swiadczenie", required=true),
		@Validate(field="kryteriaOsoba", required=true),
		@Validate(field="kryteriaOsoba.kryteriaWymPesel", required=true),
		@Validate(field="kryteriaOsoba.kryteriaWymPesel.pesel", required=true, converter=Normalizator.class),
		@Validate(field="kryteriaOsoba.kryteriaWymPesel.imie1", required=true, converter=Normalizator.class),
		@Validate(field="kryteriaOsoba.kryteriaWymPesel.nazwisko", required=true, converter=Normalizator.class),
		@Validate(field="dataWeryfikacji", required=true)
	})
	private KzadWeryfikacjaOrzeczeniaONiepelnosprawnosciTyp zadanie;
	/**
	 * Set only by the service call or by unmarshalling a stored message; it has no setter, so
	 * requests cannot bind it.
	 */
	private KodpWeryfikacjaOrzeczeniaONiepelnosprawnosciTyp odpowiedz;
	
	
	
	/**
	 * Passes only when exactly one of degree and ruling number is given. Missing criteria, or both
	 * values empty, give the fill-in error; a degree plus a non-empty number gives the either-or
	 * error. A number of "" counts as missing.
	 */
	@ValidationMethod(on="weryfikujOrzeczenie")
	public void sprawdzDane(ValidationErrors errors) {
		KryteriaNiepelnosprawnoscType kryteriaNiepelnosprawnosc = zadanie.getKryteriaNiepelnosprawnosc();
		// stopień albo numer orzeczenia - trzeba wybrać
		if (kryteriaNiepelnosprawnosc==null) {
			errors.addGlobalError(new SimpleError("Proszę uzupełnić nr orzeczenia lub stopień niepełnosprawności"));
		} else {
			if (getStopienNiepelnosprawnosci()==null && StringUtils.isEmpty(getNrOrzeczenia())) {
				errors.addGlobalError(new SimpleError("Proszę uzupełnić nr orzeczenia lub stopień niepełnosprawności"));
			} else
			if (getStopienNiepelnosprawnosci()!=null && !StringUtils.isEmpty(getNrOrzeczenia())) {
				errors.addGlobalError(new SimpleError("Należy uzupełnić nr orzeczenia albo stopień niepełnosprawności"));
			}
		}
	}
	
	/**
	 * Assumes the disability criteria are non-null; sprawdzDane calls it only after that check.
	 */
	private String getNrOrzeczenia() {
		return zadanie.getKryteriaNiepelnosprawnosc().getNrOrzeczenia();
	}

	private StopienNiepelnosprawnosciEnumTyp getStopienNiepelnosprawnosci() {
		return zadanie.getKryteriaNiepelnosprawnosc().getStopienNiepelnosprawnosci();
	}
	
	/**
	 * Context is attached before the service call. On any exception the message alone becomes a
	 * form error, nothing is logged, and odpowiedz keeps its earlier value.
	 */
	public Resolution weryfikujOrzeczenie() {
		try {
			ustawKontekst();
			odpowiedz = zapytEKSMOoN.weryfikujOrzeczenie(zadanie);
			ustawSlowniki();
		} catch(Exception e) {
			context.dodajBlad(Wiadomosci.przygotuj(e.getMessage()));
		}
		return new ForwardResolution(FORMULARZ);
	}

	/**
	 * Runs after binding, right before formularz. With a person in the call context, it discards
	 * the bound zadanie and builds a new one from PESEL and names; without a person, nothing
	 * changes.
	 */
	@Before(on="formularz", stages=LifecycleStage.ResolutionExecution)
	public void ustawDaneZWniosku() {
		Osoba osoba = kontekstWywolaniaUslugService.pobierzOsobe();
		if (osoba!=null) {
			zadanie = new KzadWeryfikacjaOrzeczeniaONiepelnosprawnosciTyp();
			KzadWeryfikacjaOrzeczeniaONiepelnosprawnosciTyp.KryteriaOsoba kryteriaOsoba = new KzadWeryfikacjaOrzeczeniaONiepelnosprawnosciTyp.KryteriaOsoba();
			zadanie.setKryteriaOsoba(kryteriaOsoba);
			KryteriaWymPeselTyp kryteriaWymPesel = new KryteriaWymPeselTyp();
			kryteriaOsoba.setKryteriaWymPesel(kryteriaWymPesel);
			kryteriaWymPesel.setImie1(osoba.getImie());
			kryteriaWymPesel.setNazwisko(osoba.getNazwisko());
			kryteriaWymPesel.setPesel(osoba.getPesel());
			
			// The ruling number goes in first; a non-empty interview number then replaces the
			// whole criteria object, so interview B beats ruling A. The degree stays null, so a
			// lone number passes sprawdzDane.
			OrzeczenieNiepelnosprawnosc orzeczenie = kontekstWywolaniaUslugService.pobierzOrzeczenie();
			if (orzeczenie!=null) {
				KryteriaNiepelnosprawnoscType niepelnosprawnoscType = new KryteriaNiepelnosprawnoscType();
				zadanie.setKryteriaNiepelnosprawnosc(niepelnosprawnoscType);
				niepelnosprawnoscType.setNrOrzeczenia(orzeczenie.getNumer());
			}
			WywiadAlimentacyjny wywiad = kontekstWywolaniaUslugService.pobierzWywiad();
			if (wywiad!=null && !StringUtils.isEmpty(wywiad.getNrOrzeczenia())) {
				KryteriaNiepelnosprawnoscType niepelnosprawnoscType = new KryteriaNiepelnosprawnoscType();
				zadanie.setKryteriaNiepelnosprawnosc(niepelnosprawnoscType);
				niepelnosprawnoscType.setNrOrzeczenia(wywiad.getNrOrzeczenia());
			}
		}
	}
	
	/**
	 * Opening the form skips the required rules, so blank or partial prefills still render.
	 */
	@DontValidate
	public Resolution formularz() {
		return new ForwardResolution(FORMULARZ);
	}
	
	/**
	 * Marks this class as the caller on the client and copies the action context into zadanie;
	 * this must precede the service call in weryfikujOrzeczenie.
	 */
	private void ustawKontekst() {
		empatiaKontekstUtils.ustawKontekstWywolywaniaUslugi(zapytEKSMOoN, EmpatiaEksmoon_Pesel_Action.class);
		zadanie.setKontekst(empatiaKontekstUtils.kontekst(context));
	}
	
	/**
	 * Runs before binding for both events, so dictionaries are present even when validation errors
	 * send the user back to the form.
	 */
	@Before(on={"formularz", "weryfikujOrzeczenie"}, stages=LifecycleStage.BindingAndValidation)
	public void ustawSlowniki() {
		slownikiEmpatii.ustawSlownikiEksmoonWRequest(context.getRequest());
	}
	
	/**
	 * An unknown idWiadomosci shows the form unchanged. Request and response are unmarshalled
	 * independently and only from non-empty content, so either may keep its previous value.
	 */
	@Override
	@DontValidate
	public Resolution wyswietlWiadomosc() {
		Wiadomosc wiadomosc = wiadomoscDAO.znajdzPoId(idWiadomosci);
		if (wiadomosc == null) {
			return new ForwardResolution(FORMULARZ);
		}
		Tresc zadanieZWiadomosci = wiadomosc.getZadanie();
		Tresc odpowiedzZWiadomosci = wiadomosc.getOdpowiedz();
		if (zadanieZWiadomosci!=null && StringUtils.isNotEmpty(zadanieZWiadomosci.getTresc())) {
			zadanie = EmpatiaJAXBUtils.unmarshal(zadanieZWiadomosci.getTresc(), KzadWeryfikacjaOrzeczeniaONiepelnosprawnosciTyp.class);
		}
		if (odpowiedzZWiadomosci!=null && StringUtils.isNotEmpty(odpowiedzZWiadomosci.getTresc())) {
			odpowiedz = EmpatiaJAXBUtils.unmarshal(odpowiedzZWiadomosci.getTresc(), KodpWeryfikacjaOrzeczeniaONiepelnosprawnosciTyp.class);
		}
		return new ForwardResolution(FORMULARZ);
	}
	
	public void setIdWiadomosci(Long idWiadomosci) {
		this.idWiadomosci = idWiadomosci;
	}
	
	public Long getIdWiadomosci() {
		return idWiadomosci;
	}
		
	public KzadWeryfikacjaOrzeczeniaONiepelnosprawnosciTyp getZadanie() {
		return zadanie;
	}
	/**
	 * The public setter lets Stripes instantiate zadanie and bind its nested fields from request
	 * parameters.
	 */
	public void setZadanie(KzadWeryfikacjaOrzeczeniaONiepelnosprawnosciTyp zadanie) {
		this.zadanie = zadanie;
	}
	public KodpWeryfikacjaOrzeczeniaONiepelnosprawnosciTyp getOdpowiedz() {
		return odpowiedz;
	}

}
