/*
 * Concrete verification action that looks up a ruling by PESEL with first name and surname.
 * Stripes validates the nested request fields listed here on submit. Before formularz runs, the
 * request is prefilled from the person in the service context, and every event forwards to the
 * PESEL JSP.
 */
package pl.ixranix.alimenty.empatia.action.eksmoon;

import lombok.Getter;
import lombok.Setter;

import net.sourceforge.stripes.action.Before;
import net.sourceforge.stripes.action.ForwardResolution;
import net.sourceforge.stripes.controller.LifecycleStage;
import net.sourceforge.stripes.validation.Validate;
import net.sourceforge.stripes.validation.ValidateNestedProperties;

import pl.gov.mpips.xsd.csizs.pi.eksmoon.v2.KryteriaWymPeselTyp;
import pl.gov.mpips.xsd.csizs.pi.eksmoon.v2.KzadWeryfikacjaOrzeczeniaONiepelnosprawnosciPSTyp;
import pl.ixranix.alimenty.empatia.converters.Normalizator;
import pl.ixranix.alimenty.model.Osoba;

public class EmpatiaEksmoon_Weryfikacja_Pesel_Action extends EmpatiaEksmoon_Weryfikacja_Action {
	@Getter
	@Setter
	@ValidateNestedProperties({
			@Validate(field = "kontekstSwiadczenia", required = true),
			@Validate(field = "kontekstSwiadczenia.swiadczenie", required = true),
			@Validate(field = "kryteriaOsoba", required = true),
			@Validate(field = "kryteriaOsoba.kryteriaWymPesel", required = true),
			@Validate(field = "kryteriaOsoba.kryteriaWymPesel.pesel", required = true, converter = Normalizator.class),
			@Validate(field = "kryteriaOsoba.kryteriaWymPesel.imie1", required = true, converter = Normalizator.class),
			@Validate(field = "kryteriaOsoba.kryteriaWymPesel.nazwisko", required = true, converter = Normalizator.class),
			@Validate(field = "dataWeryfikacji", required = true)
	})
	private KzadWeryfikacjaOrzeczeniaONiepelnosprawnosciPSTyp zadanie;

	/**
	 * Runs only for formularz, after binding, so a found person overwrites any bound request;
	 * without one the bound value is kept.
	 */
	@Before(stages = LifecycleStage.ResolutionExecution, on = "formularz")
	public void ustawDaneZWniosku() {
		Osoba osoba = kontekstWywolaniaUslugService.pobierzOsobe();
		if (osoba != null) {
			zadanie = new KzadWeryfikacjaOrzeczeniaONiepelnosprawnosciPSTyp();
			KzadWeryfikacjaOrzeczeniaONiepelnosprawnosciPSTyp.KryteriaOsoba kryteriaOsoba = new KzadWeryfikacjaOrzeczeniaONiepelnosprawnosciPSTyp.KryteriaOsoba();
			zadanie.setKryteriaOsoba(kryteriaOsoba);
			// Only the PESEL branch of the criteria is built, leaving kontekstSwiadczenia and
			// dataWeryfikacji for the user.
			KryteriaWymPeselTyp kryteriaWymPesel = new KryteriaWymPeselTyp();
			kryteriaOsoba.setKryteriaWymPesel(kryteriaWymPesel);
			kryteriaWymPesel.setImie1(osoba.getImie());
			kryteriaWymPesel.setNazwisko(osoba.getNazwisko());
			kryteriaWymPesel.setPesel(osoba.getPesel());
		}
	}

	@Override
	protected ForwardResolution doFormularza() {
		return new ForwardResolution("/jsp/empatia/uslugi/eksmoon/weryfikacja/formularze/pesel.jsp");
	}
}
