/*
 * Driver-data query by personal details: the subclass owns zadanie with kryteriaWymDaneOsoby and
 * fills in the base class's abstract pieces. The validation rules require the criteria object,
 * birth date, first name and first surname; text fields pass through Normalizator. When the form
 * is opened, ustawDaneZWniosku prefills the criteria from the person and address held by
 * kontekstWywolaniaUslugService. The submit and message-viewing handlers are inherited, and every
 * path ends at daneOsoby.jsp.
 */
package pl.ixranix.alimenty.empatia.action.cepik;

import lombok.Getter;
import lombok.Setter;

import net.sourceforge.stripes.action.Before;
import net.sourceforge.stripes.action.ForwardResolution;
import net.sourceforge.stripes.controller.LifecycleStage;
import net.sourceforge.stripes.validation.Validate;
import net.sourceforge.stripes.validation.ValidateNestedProperties;

import org.joda.time.LocalDate;

import pl.gov.mpips.xsd.csizs.pi.cepik.v2.KryteriaWymDaneOsobyCEKTyp;
import pl.gov.mpips.xsd.csizs.pi.cepik.v2.KzadUdostepnianieDanychCEKTyp;
import pl.ixranix.alimenty.empatia.converters.Normalizator;
import pl.ixranix.alimenty.model.Osoba;

public class EmpatiaCepik_DaneKierowcy_DaneOsoby_Action extends EmpatiaCepik_DaneKierowcy_Action{
	
	/**
	 * Only kryteriaWymDaneOsoby, dataUrodzenia, imie1 and nazwisko1 are required; address fields
	 * are optional, and each text field is normalised during binding.
	 */
	@ValidateNestedProperties({
		@Validate(field = "kryteriaWymDaneOsoby", required = true),
		@Validate(field = "kryteriaWymDaneOsoby.daneAdresowe", required = false),
		@Validate(field = "kryteriaWymDaneOsoby.daneAdresowe.kodPocztowy", required = false, converter = Normalizator.class),
		@Validate(field = "kryteriaWymDaneOsoby.daneAdresowe.miejscowosc", required = false, converter = Normalizator.class),
		@Validate(field = "kryteriaWymDaneOsoby.daneAdresowe.ulica", required = false, converter = Normalizator.class),
		@Validate(field = "kryteriaWymDaneOsoby.daneAdresowe.nrBudynku", required = false, converter = Normalizator.class),
		@Validate(field = "kryteriaWymDaneOsoby.daneAdresowe.nrLokalu", required = false, converter = Normalizator.class),
		@Validate(field = "kryteriaWymDaneOsoby.dataUrodzenia", required = true),
		@Validate(field = "kryteriaWymDaneOsoby.imie1", required = true, converter = Normalizator.class),
		@Validate(field = "kryteriaWymDaneOsoby.imie2", required = false, converter = Normalizator.class),
		@Validate(field = "kryteriaWymDaneOsoby.nazwisko1", required = true, converter = Normalizator.class),
		@Validate(field = "kryteriaWymDaneOsoby.nazwisko2", required = false, converter = Normalizator.class),
		@Validate(field = "kryteriaWymDaneOsoby.kodSlObywatelstwo", required = false) })
	@Getter
	@Setter
	private KzadUdostepnianieDanychCEKTyp zadanie;

	/**
	 * Runs after the formularz handler returns but before the forward, so the page shows the
	 * prefilled values. With no person in context, zadanie stays as bound, which may be null.
	 */
	@Before(on = "formularz", stages = { LifecycleStage.ResolutionExecution })
	public void ustawDaneZWniosku() {
		Osoba osoba = kontekstWywolaniaUslugService.pobierzOsobe();

		if (osoba != null) {
			zadanie = new KzadUdostepnianieDanychCEKTyp();
			KryteriaWymDaneOsobyCEKTyp daneOsoby = new KryteriaWymDaneOsobyCEKTyp();
			zadanie.setKryteriaWymDaneOsoby(daneOsoby);
			ustawDaneOsobowe(osoba, daneOsoby);
			// Gets null when the context has no address, so the address block then stays empty.
			daneOsoby.setDaneAdresowe(pobierzDaneAdresowe());
		}
	}
	
	/**
	 * Leaves nazwisko2 and kodSlObywatelstwo unset for the user to fill in. The birth date is
	 * copied only when present and turned into a Joda LocalDate by fromDateFields.
	 */
	private void ustawDaneOsobowe(Osoba osoba, KryteriaWymDaneOsobyCEKTyp daneOsoby) {
		daneOsoby.setImie1(osoba.getImie());
		daneOsoby.setImie2(osoba.getImieDrugie());
		daneOsoby.setNazwisko1(osoba.getNazwisko());

		if (osoba.getDataUrodzenia() != null) {
			daneOsoby.setDataUrodzenia(LocalDate.fromDateFields(osoba.getDataUrodzenia()));
		}
	} 
	
	
	@Override
	protected ForwardResolution doFormularza() {
		return new ForwardResolution("/jsp/empatia/uslugi/cepik/daneKierowcy/formularze/daneOsoby.jsp");
	}
}
