/*
 * AC data-sharing action that searches by birth data: first and last name, both parents' first
 * names, and place and date of birth. When the form opens, ustawDane fills these fields from the
 * person in the call context. Validation requires all of them before udostepnijDane runs.
 */
package pl.ixranix.alimenty.empatia.action.ac;

import lombok.Getter;
import lombok.Setter;

import net.sourceforge.stripes.action.Before;
import net.sourceforge.stripes.action.ForwardResolution;
import net.sourceforge.stripes.controller.LifecycleStage;
import net.sourceforge.stripes.validation.Validate;
import net.sourceforge.stripes.validation.ValidateNestedProperties;

import org.joda.time.LocalDate;

import pl.gov.mpips.xsd.csizs.pi.ac.v3.KryteriaWymDaneUrodzeniaTyp;
import pl.gov.mpips.xsd.csizs.pi.ac.v3.KzadUdostepnianieDanychACTyp;
import pl.ixranix.alimenty.model.Osoba;

public class EmpatiaAC_Udostepnienie_DaneOsoby_Action extends EmpatiaAC_Udostepnienie_Action {

	@ValidateNestedProperties({
            @Validate(field = "KWymDaneUrodz", required = true),
            @Validate(field = "KWymDaneUrodz.dataUrodzenia", required = true),
			@Validate(field = "KWymDaneUrodz.miejsceUrodzenia", required = true),
            @Validate(field = "KWymDaneUrodz.imie", required = true),
            @Validate(field = "KWymDaneUrodz.nazwisko", required = true),
            @Validate(field = "KWymDaneUrodz.imieOjca", required = true),
            @Validate(field = "KWymDaneUrodz.imieMatki", required = true)
	})
    @Getter
    @Setter
    private KzadUdostepnianieDanychACTyp zadanie;

    /**
     * Runs only for formularz, after binding, and replaces any bound zadanie. With no person in
     * the context, zadanie stays as bound, which is null when nothing was sent.
     */
    @Before(on = "formularz", stages = LifecycleStage.ResolutionExecution)
    public void ustawDane() {
        Osoba osoba = kontekstWywolaniaUslugService.pobierzOsobe();
        if (osoba != null) {
            zadanie = new KzadUdostepnianieDanychACTyp();
            KryteriaWymDaneUrodzeniaTyp kryterium = new KryteriaWymDaneUrodzeniaTyp();
            zadanie.setKWymDaneUrodz(kryterium);
            kryterium.setImie(osoba.getImie());
            kryterium.setNazwisko(osoba.getNazwisko());
            kryterium.setImieMatki(osoba.getImieMatki());
            kryterium.setImieOjca(osoba.getImieOjca());
            kryterium.setMiejsceUrodzenia(osoba.getMiejsceUrodzenia());
            // The date is copied only when it is present. fromDateFields turns the Date from Osoba
            // into a Joda LocalDate.
            if (osoba.getDataUrodzenia() != null) {
                kryterium.setDataUrodzenia(LocalDate.fromDateFields(osoba.getDataUrodzenia()));
            }
        }
	}

    @Override
    protected ForwardResolution doFormularza() {
        return new ForwardResolution("/jsp/empatia/uslugi/ac/udostepnienie/formularze/daneOsoby.jsp");
    }

}
