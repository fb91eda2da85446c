/*
 * Vehicle-data query by address: the subclass owns zadanie with kryteriaWymAdres, and the criteria
 * object, miejscowosc and nrDomu are required. Before the submit handler runs, fix turns an empty
 * street or flat number into explicit flags on the criteria. When the form is opened,
 * ustawDaneZWniosku prefills the criteria from the context address. Every path forwards to
 * adres.jsp.
 */
package pl.ixranix.alimenty.empatia.action.cepik;

import com.google.common.base.Strings;

import lombok.Getter;
import lombok.Setter;

import net.sourceforge.stripes.action.Before;
import net.sourceforge.stripes.action.ForwardResolution;
import net.sourceforge.stripes.controller.LifecycleStage;
import net.sourceforge.stripes.validation.Validate;
import net.sourceforge.stripes.validation.ValidateNestedProperties;

import pl.gov.mpips.xsd.csizs.pi.cepik.v2.KryteriaWymAdresTyp;
import pl.gov.mpips.xsd.csizs.pi.cepik.v2.KzadUdostepnianieDanychCEPTyp;
import pl.ixranix.alimenty.empatia.converters.Normalizator;
import pl.ixranix.alimenty.model.Adres;
import pl.ixranix.alimenty.model.Osoba;

public class EmpatiaCepik_DanePojazdow_Adres_Action extends EmpatiaCepik_DanePojazdow_Action {

	/**
	 * czyPustyNrLokalu and czyPustaUlica can be bound, but fix overwrites both before danePojazdow
	 * runs.
	 */
	@ValidateNestedProperties({
		@Validate(field = "kryteriaWymAdres", required = true), 
		@Validate(field = "kryteriaWymAdres.kodPocztowy", required = false, converter = Normalizator.class),
		@Validate(field = "kryteriaWymAdres.miejscowosc", required = true, converter = Normalizator.class),
		@Validate(field = "kryteriaWymAdres.nrDomu", required = true, converter = Normalizator.class),
		@Validate(field = "kryteriaWymAdres.teryt", required = false, converter = Normalizator.class),
		@Validate(field = "kryteriaWymAdres.nrLokalu", required = false, converter = Normalizator.class),
		@Validate(field = "kryteriaWymAdres.czyPustyNrLokalu"),
		@Validate(field = "kryteriaWymAdres.ulica", required = false, converter = Normalizator.class),
		@Validate(field = "kryteriaWymAdres.czyPustaUlica")		
	})
	@Getter
	@Setter
	private KzadUdostepnianieDanychCEPTyp zadanie;
	
	/**
	 * Runs at EventHandling, after binding and validation have passed, so the required
	 * kryteriaWymAdres is present and holds normalised text. For example, ulica "" or null gives
	 * czyPustaUlica true, and ulica "A" gives null, not false.
	 */
	@Before(on = "danePojazdow", stages = { LifecycleStage.EventHandling })
	public void fix(){
		KryteriaWymAdresTyp kryteria = zadanie.getKryteriaWymAdres();
		kryteria.setCzyPustaUlica(Strings.isNullOrEmpty(kryteria.getUlica()) ? true : null);
		kryteria.setCzyPustyNrLokalu(Strings.isNullOrEmpty(kryteria.getNrLokalu()) ? true : null);
	}

	/**
	 * A person must be in context for any prefill, even though only the address is copied; with a
	 * person but no address, the criteria object stays empty.
	 */
	@Before(on = "formularz", stages = { LifecycleStage.ResolutionExecution })
	public void ustawDaneZWniosku() {
		Osoba osoba = kontekstWywolaniaUslugService.pobierzOsobe();

		if (osoba != null) {
			zadanie = new KzadUdostepnianieDanychCEPTyp();
			KryteriaWymAdresTyp daneAdresowe = new KryteriaWymAdresTyp();
			zadanie.setKryteriaWymAdres(daneAdresowe);
			ustawDaneAdresowe(daneAdresowe);
		}
	}

	/**
	 * Copies postal code, town, house and flat number and street; teryt and the flags are left for
	 * the user or for fix.
	 */
	private void ustawDaneAdresowe(KryteriaWymAdresTyp daneAdresowe) {
		Adres adres = kontekstWywolaniaUslugService.pobierzAdresOsoby();

		if (adres != null) {
			daneAdresowe.setKodPocztowy(adres.getKodPocztowy());
			daneAdresowe.setMiejscowosc(adres.getMiejscowosc());
			daneAdresowe.setNrDomu(adres.getNrDomu());
			daneAdresowe.setNrLokalu(adres.getNrLokalu());
			daneAdresowe.setUlica(adres.getUlica());
		}
	}

	@Override
	public ForwardResolution doFormularza(){
		return new ForwardResolution("/jsp/empatia/uslugi/cepik/danePojazdow/formularze/adres.jsp");
	}
}
