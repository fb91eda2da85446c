/*
 * Company-data variant of the CEIDG sharing action: it requires company-data criteria that include
 * a company name, and it renders daneFirmy.jsp. Opening the form prefills those criteria from the
 * person in the current call context.
 */
package pl.ixranix.alimenty.empatia.action.ceidg;

import lombok.Getter;
import lombok.Setter;

import net.sourceforge.stripes.action.Before;
import net.sourceforge.stripes.action.ForwardResolution;
import net.sourceforge.stripes.controller.LifecycleStage;
import net.sourceforge.stripes.validation.Validate;
import net.sourceforge.stripes.validation.ValidateNestedProperties;

import pl.gov.mpips.xsd.csizs.pi.ceidg.v3.KryteriaWymDaneFirmyTyp;
import pl.gov.mpips.xsd.csizs.pi.ceidg.v3.KzadUdostepnianieDanychCeidgTyp;
import pl.ixranix.alimenty.model.Osoba;

public class EmpatiaCEIDG_Udostepnienie_DaneFirmy_Action extends EmpatiaCEIDG_Udostepnienie_Action {

    @Setter
    @Getter
    @ValidateNestedProperties({
        // Only the criteria object and the company name are required; NIP, PESEL and REGON stay
        // optional.
        @Validate(field = "kryteriaWymDaneFirmy", required = true),
        @Validate(field = "kryteriaWymDaneFirmy.kryteriaNazwaFirmy", required = true)
    })
    private KzadUdostepnianieDanychCeidgTyp zadanie;

    /**
     * Runs only before the formularz handler. When a person is available, the bound request is
     * replaced by a new one built from that person's NIP, PESEL, REGON and company name. Otherwise
     * the request is left as bound, possibly null.
     */
    @Before(stages = LifecycleStage.ResolutionExecution, on = "formularz")
    public void ustawDaneZWniosku() {
        Osoba osoba = kontekstWywolaniaUslugService.pobierzOsobe();
        if (osoba != null) {
            zadanie = new KzadUdostepnianieDanychCeidgTyp();
            KryteriaWymDaneFirmyTyp kryteriaWymDaneFirmyTyp = new KryteriaWymDaneFirmyTyp();
            zadanie.setKryteriaWymDaneFirmy(kryteriaWymDaneFirmyTyp);
            kryteriaWymDaneFirmyTyp.setKryteriaNip(osoba.getNip());
            kryteriaWymDaneFirmyTyp.setPESEL(osoba.getPesel());
            kryteriaWymDaneFirmyTyp.setKryteriaRegon(osoba.getRegon());
            kryteriaWymDaneFirmyTyp.setKryteriaNazwaFirmy(osoba.getNazwaFirmy());
        }
    }

    @Override
    protected ForwardResolution doFormularza() {
        return new ForwardResolution("/jsp/empatia/uslugi/ceidg/udostepnienie/formularze/daneFirmy.jsp");
    }
}
