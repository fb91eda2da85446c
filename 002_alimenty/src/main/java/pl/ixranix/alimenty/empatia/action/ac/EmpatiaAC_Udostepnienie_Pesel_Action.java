/*
 * AC data-sharing action whose only search criterion is the PESEL number. Before the form opens,
 * it takes the PESEL of the person in the call context. Submitting requires both the criterion and
 * its pesel.
 */
package pl.ixranix.alimenty.empatia.action.ac;

import lombok.Getter;
import lombok.Setter;

import net.sourceforge.stripes.action.Before;
import net.sourceforge.stripes.action.ForwardResolution;
import net.sourceforge.stripes.controller.LifecycleStage;
import net.sourceforge.stripes.validation.Validate;
import net.sourceforge.stripes.validation.ValidateNestedProperties;

import pl.gov.mpips.xsd.csizs.pi.ac.v3.KryteriaWymPeselTyp;
import pl.gov.mpips.xsd.csizs.pi.ac.v3.KzadUdostepnianieDanychACTyp;
import pl.ixranix.alimenty.model.Osoba;

public class EmpatiaAC_Udostepnienie_Pesel_Action extends EmpatiaAC_Udostepnienie_Action {
	
	@ValidateNestedProperties({
            @Validate(field = "KWymPes", required = true),
            @Validate(field = "KWymPes.pesel", required = true)
	})
    @Getter
    @Setter
    private KzadUdostepnianieDanychACTyp zadanie;

    /**
     * Runs only for formularz. When kontekstWywolaniaUslugService returns no person, zadanie is
     * left as bound and the form starts empty.
     */
    @Before(on = "formularz", stages = LifecycleStage.ResolutionExecution)
    public void ustawDane() {
        Osoba osoba = kontekstWywolaniaUslugService.pobierzOsobe();
        if (osoba != null) {
            zadanie = new KzadUdostepnianieDanychACTyp();
            KryteriaWymPeselTyp kryterium = new KryteriaWymPeselTyp();
            zadanie.setKWymPes(kryterium);
            // The PESEL is copied as is. If the person has none, the field stays empty, and the
            // required rule rejects it when the form is submitted.
            kryterium.setPesel(osoba.getPesel());
        }
    }

    @Override
    protected ForwardResolution doFormularza() {
        return new ForwardResolution("/jsp/empatia/uslugi/ac/udostepnienie/formularze/pesel.jsp");
	}

}
