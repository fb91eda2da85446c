/*
 * REGON variant of the CEIDG sharing action: its request uses REGON criteria, of which only the
 * REGON is required, and its form is daneRegon.jsp. Opening the form prefills the criteria from
 * the person in the current call context.
 */
package pl.ixranix.alimenty.empatia.action.ceidg;

import lombok.Getter;
import lombok.Setter;

import net.sourceforge.stripes.action.Before;
import net.sourceforge.stripes.action.ForwardResolution;
import net.sourceforge.stripes.controller.LifecycleStage;
import net.sourceforge.stripes.validation.Validate;
import net.sourceforge.stripes.validation.ValidateNestedProperties;

import pl.gov.mpips.xsd.csizs.pi.ceidg.v3.KryteriaWymDaneRegonTyp;
import pl.gov.mpips.xsd.csizs.pi.ceidg.v3.KzadUdostepnianieDanychCeidgTyp;
import pl.ixranix.alimenty.model.Osoba;

public class EmpatiaCEIDG_Udostepnienie_Regon_Action extends EmpatiaCEIDG_Udostepnienie_Action {

    @Setter
    @Getter
    @ValidateNestedProperties({
        @Validate(field = "kryteriaWymDaneRegon", required = true),
        @Validate(field = "kryteriaWymDaneRegon.kryteriaRegon", required = true)
    })
    private KzadUdostepnianieDanychCeidgTyp zadanie;

    /**
     * Runs only before formularz. If a person is in context, the bound request is replaced by a
     * new one holding that person's NIP, PESEL, REGON and company name. With no person, the
     * request stays as bound, possibly null.
     */
    @Before(stages = LifecycleStage.ResolutionExecution, on = "formularz")
    public void ustawDaneZWniosku() {
        Osoba osoba = kontekstWywolaniaUslugService.pobierzOsobe();
        if (osoba != null) {
            zadanie = new KzadUdostepnianieDanychCeidgTyp();
            KryteriaWymDaneRegonTyp kryteriaWymDaneRegonTyp = new KryteriaWymDaneRegonTyp();
            // The criteria are attached before their fields are set, and the setters below fill
            // this same object.
            zadanie.setKryteriaWymDaneRegon(kryteriaWymDaneRegonTyp);
            kryteriaWymDaneRegonTyp.setKryteriaNip(osoba.getNip());
            kryteriaWymDaneRegonTyp.setPESEL(osoba.getPesel());
            kryteriaWymDaneRegonTyp.setKryteriaRegon(osoba.getRegon());
            kryteriaWymDaneRegonTyp.setKryteriaNazwaFirmy(osoba.getNazwaFirmy());
        }
    }

    @Override
    protected ForwardResolution doFormularza() {
        return new ForwardResolution("/jsp/empatia/uslugi/ceidg/udostepnienie/formularze/daneRegon.jsp");
    }
}
