/*
 * Full-data variant of the CEIDG sharing action: its request uses full-data criteria with a
 * required identifier, and its form is danePelne.jsp.
 */
package pl.ixranix.alimenty.empatia.action.ceidg;

import lombok.Getter;
import lombok.Setter;

import net.sourceforge.stripes.action.Before;
import net.sourceforge.stripes.action.ForwardResolution;
import net.sourceforge.stripes.controller.LifecycleStage;
import net.sourceforge.stripes.validation.Validate;
import net.sourceforge.stripes.validation.ValidateNestedProperties;

import pl.gov.mpips.xsd.csizs.pi.ceidg.v3.KryteriaWymDanePelneTyp;
import pl.gov.mpips.xsd.csizs.pi.ceidg.v3.KzadUdostepnianieDanychCeidgTyp;
import pl.ixranix.alimenty.model.Osoba;

public class EmpatiaCEIDG_Udostepnienie_DanePelne_Action extends EmpatiaCEIDG_Udostepnienie_Action {

    @Setter
    @Getter
    @ValidateNestedProperties({
        @Validate(field = "kryteriaWymPelneDane", required = true),
        @Validate(field = "kryteriaWymPelneDane.identyfikator", required = true)
    })
    private KzadUdostepnianieDanychCeidgTyp zadanie;

    /**
     * Runs only before formularz; here the person serves only as the condition for building a new
     * request.
     */
    @Before(stages = LifecycleStage.ResolutionExecution, on = "formularz")
    public void ustawDaneZWniosku() {
        Osoba osoba = kontekstWywolaniaUslugService.pobierzOsobe();
        if (osoba != null) {
            zadanie = new KzadUdostepnianieDanychCeidgTyp();
            KryteriaWymDanePelneTyp kryteriaWymDanePelneTyp = new KryteriaWymDanePelneTyp();
            // The criteria start empty and nothing is copied from the person, so the required
            // identifier must be entered on the form before udostepnijDane passes validation.
            zadanie.setKryteriaWymPelneDane(kryteriaWymDanePelneTyp);
        }
    }

    @Override
    protected ForwardResolution doFormularza() {
        return new ForwardResolution("/jsp/empatia/uslugi/ceidg/udostepnienie/formularze/danePelne.jsp");
    }
}
