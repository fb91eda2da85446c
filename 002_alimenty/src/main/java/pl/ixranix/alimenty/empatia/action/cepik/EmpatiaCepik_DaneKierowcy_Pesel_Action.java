/*
 * Driver-data query by PESEL: the subclass owns zadanie with kryteriaWymPesel, and only the
 * criteria object and pesel are required. Names, address fields and kodSlObywatelstwo are optional
 * and normalised during binding. When the form is opened, ustawDaneZWniosku copies names, pesel
 * and the context address into a new request. Submitting and viewing stored messages are
 * inherited, and each one forwards to pesel.jsp.
 */
package pl.ixranix.alimenty.empatia.action.cepik;

import lombok.Getter;
import lombok.Setter;

import net.sourceforge.stripes.action.Before;
import net.sourceforge.stripes.action.ForwardResolution;
import net.sourceforge.stripes.controller.LifecycleStage;
import net.sourceforge.stripes.validation.Validate;
import net.sourceforge.stripes.validation.ValidateNestedProperties;

import pl.gov.mpips.xsd.csizs.pi.cepik.v2.KryteriaWymPeselCEKTyp;
import pl.gov.mpips.xsd.csizs.pi.cepik.v2.KzadUdostepnianieDanychCEKTyp;
import pl.ixranix.alimenty.empatia.converters.Normalizator;
import pl.ixranix.alimenty.model.Osoba;

public class EmpatiaCepik_DaneKierowcy_Pesel_Action extends EmpatiaCepik_DaneKierowcy_Action{
	
	/**
	 * The address rules name nrDomu, while pobierzDaneAdresowe fills nrBudynku on the address
	 * type.
	 */
	@ValidateNestedProperties({
		@Validate(field = "kryteriaWymPesel", required = true), 
		@Validate(field = "kryteriaWymPesel.daneAdresowe.kodPocztowy", required = false, converter = Normalizator.class),
		@Validate(field = "kryteriaWymPesel.daneAdresowe.miejscowosc", required = false, converter = Normalizator.class),
		@Validate(field = "kryteriaWymPesel.daneAdresowe.ulica", required = false, converter = Normalizator.class),
		@Validate(field = "kryteriaWymPesel.daneAdresowe.nrDomu", required = false, converter = Normalizator.class),
		@Validate(field = "kryteriaWymPesel.daneAdresowe.nrLokalu", required = false, converter = Normalizator.class),
		@Validate(field = "kryteriaWymPesel.imie1", required = false, converter = Normalizator.class), 
		@Validate(field = "kryteriaWymPesel.imie2", required = false, converter = Normalizator.class), 
		@Validate(field = "kryteriaWymPesel.nazwisko1", required = false, converter = Normalizator.class), 
		@Validate(field = "kryteriaWymPesel.nazwisko2", required = false, converter = Normalizator.class), 
		@Validate(field = "kryteriaWymPesel.kodSlObywatelstwo", required = false, converter = Normalizator.class),
		@Validate(field = "kryteriaWymPesel.pesel", required = true, converter = Normalizator.class)
	})
	@Getter
	@Setter
	private KzadUdostepnianieDanychCEKTyp zadanie;
	
	/**
	 * Runs after the formularz handler and before the JSP forward, replacing zadanie only when the
	 * context has a person; otherwise the bound value, possibly null, is kept.
	 */
	@Before(on = "formularz", stages = { LifecycleStage.ResolutionExecution })
	public void ustawDaneZWniosku() {
		Osoba osoba = kontekstWywolaniaUslugService.pobierzOsobe();

		if (osoba != null) {
			zadanie = new KzadUdostepnianieDanychCEKTyp();
			KryteriaWymPeselCEKTyp danePesel = new KryteriaWymPeselCEKTyp();
			zadanie.setKryteriaWymPesel(danePesel);
			
			ustawDaneOsobowe(osoba, danePesel);
			// Stays null when the context holds no address.
			danePesel.setDaneAdresowe( pobierzDaneAdresowe());
			
		}
	}
	
	/**
	 * Copies first and second name, first surname and PESEL; nazwisko2 and kodSlObywatelstwo are
	 * left for the user.
	 */
	private void ustawDaneOsobowe(Osoba osoba, KryteriaWymPeselCEKTyp danePesel) {
		danePesel.setImie1(osoba.getImie());
		danePesel.setImie2(osoba.getImieDrugie());
		danePesel.setNazwisko1(osoba.getNazwisko());
		danePesel.setPesel(osoba.getPesel());
	}
	
	
	@Override
	protected ForwardResolution doFormularza() {
		return new ForwardResolution("/jsp/empatia/uslugi/cepik/daneKierowcy/formularze/pesel.jsp");
	}
}
