/*
 * Concrete verification action that looks up a ruling by personal data (names and birth date)
 * rather than by PESEL. Stripes checks the nested request fields declared here on submit. Before
 * the formularz event it prefills the request from the person held in the service context, and
 * every event forwards to the personal-data JSP.
 */
package pl.ixranix.alimenty.empatia.action.eksmoon;

import lombok.Getter;
import lombok.Setter;

import net.sourceforge.stripes.action.Before;
import net.sourceforge.stripes.action.ForwardResolution;
import net.sourceforge.stripes.controller.LifecycleStage;
import net.sourceforge.stripes.validation.Validate;
import net.sourceforge.stripes.validation.ValidateNestedProperties;

import org.joda.time.LocalDate;

import pl.gov.mpips.xsd.csizs.pi.eksmoon.v2.KryteriaWymDaneOsobyTyp;
import pl.gov.mpips.xsd.csizs.pi.eksmoon.v2.KzadWeryfikacjaOrzeczeniaONiepelnosprawnosciPSTyp;
import pl.ixranix.alimenty.empatia.converters.Normalizator;
import pl.ixranix.alimenty.model.Osoba;

public class EmpatiaEksmoon_Weryfikacja_DaneOsoby_Action extends EmpatiaEksmoon_Weryfikacja_Action {

	@Getter
	@Setter
	@ValidateNestedProperties({
			@Validate(field = "kontekstSwiadczenia", required = true),
			@Validate(field = "kontekstSwiadczenia.swiadczenie", required = true),
			@Validate(field = "kryteriaOsoba", required = true),
			@Validate(field = "kryteriaOsoba.kryteriaWymDaneOsoby", required = true),
			@Validate(field = "kryteriaOsoba.kryteriaWymDaneOsoby.dataUrodzenia", required = true),
			@Validate(field = "kryteriaOsoba.kryteriaWymDaneOsoby.imie1", required = true, converter = Normalizator.class),
			@Validate(field = "kryteriaOsoba.kryteriaWymDaneOsoby.imie2", required = false, converter = Normalizator.class),
			@Validate(field = "kryteriaOsoba.kryteriaWymDaneOsoby.nazwisko", required = true, converter = Normalizator.class),
			@Validate(field = "kryteriaOsoba.kryteriaWymDaneOsoby.kodSlObywatelstwo", required = false),
			@Validate(field = "dataWeryfikacji", required = true)
	})
	private KzadWeryfikacjaOrzeczeniaONiepelnosprawnosciPSTyp zadanie;

	/**
	 * Runs after binding and only for formularz, so when a person is found it replaces whatever
	 * request was bound; with no person the bound value stays.
	 */
	@Before(stages = LifecycleStage.ResolutionExecution, on = "formularz")
	public void ustawDaneZWniosku() {
		Osoba osoba = kontekstWywolaniaUslugService.pobierzOsobe();
		if (osoba != null) {
			// Only the personal-data branch of the criteria is built; kontekstSwiadczenia and
			// dataWeryfikacji stay empty for the user to fill in.
			zadanie = new KzadWeryfikacjaOrzeczeniaONiepelnosprawnosciPSTyp();
			KzadWeryfikacjaOrzeczeniaONiepelnosprawnosciPSTyp.KryteriaOsoba kryteriaOsoba = new KzadWeryfikacjaOrzeczeniaONiepelnosprawnosciPSTyp.KryteriaOsoba();
			zadanie.setKryteriaOsoba(kryteriaOsoba);
			KryteriaWymDaneOsobyTyp kryteriaWymDaneOsoby = new KryteriaWymDaneOsobyTyp();
			kryteriaOsoba.setKryteriaWymDaneOsoby(kryteriaWymDaneOsoby);
			kryteriaWymDaneOsoby.setImie1(osoba.getImie());
			kryteriaWymDaneOsoby.setNazwisko(osoba.getNazwisko());
			kryteriaWymDaneOsoby.setImie2(osoba.getImieDrugie());
			// A missing birth date is left null; since it is required, the user must enter it
			// before submitting.
			if (osoba.getDataUrodzenia() != null)
				kryteriaWymDaneOsoby.setDataUrodzenia(LocalDate.fromDateFields(osoba.getDataUrodzenia()));
		}
	}

	@Override
	protected ForwardResolution doFormularza() {
		return new ForwardResolution("/jsp/empatia/uslugi/eksmoon/weryfikacja/formularze/daneOsoby.jsp");
	}
}
