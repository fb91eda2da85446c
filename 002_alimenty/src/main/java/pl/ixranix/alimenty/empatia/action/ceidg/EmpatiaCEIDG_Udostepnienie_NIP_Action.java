/*
 * NIP variant of the CEIDG sharing action: its request uses NIP criteria, of which only the NIP is
 * required, and its form is daneNip.jsp. Opening the form prefills the criteria from the person in
 * the current call context.
 */
package pl.ixranix.alimenty.empatia.action.ceidg;

import lombok.Getter;
import lombok.Setter;

import net.sourceforge.stripes.action.Before;
import net.sourceforge.stripes.action.ForwardResolution;
import net.sourceforge.stripes.controller.LifecycleStage;
import net.sourceforge.stripes.validation.Validate;
import net.sourceforge.stripes.validation.ValidateNestedProperties;

import pl.gov.mpips.xsd.csizs.pi.ceidg.v3.KryteriaWymDaneNipTyp;
import pl.gov.mpips.xsd.csizs.pi.ceidg.v3.KzadUdostepnianieDanychCeidgTyp;
import pl.ixranix.alimenty.model.Osoba;

public class EmpatiaCEIDG_Udostepnienie_NIP_Action extends EmpatiaCEIDG_Udostepnienie_Action {

    @Setter
    @Getter
    @ValidateNestedProperties({
        @Validate(field = "kryteriaWymDaneNip", required = true),
        @Validate(field = "kryteriaWymDaneNip.kryteriaNip", required = true)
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
            KryteriaWymDaneNipTyp kryteriaWymDaneNipTyp = new KryteriaWymDaneNipTyp();
            zadanie.setKryteriaWymDaneNip(kryteriaWymDaneNipTyp);
            kryteriaWymDaneNipTyp.setKryteriaNip(osoba.getNip());
            kryteriaWymDaneNipTyp.setPESEL(osoba.getPesel());
            kryteriaWymDaneNipTyp.setKryteriaRegon(osoba.getRegon());
            kryteriaWymDaneNipTyp.setKryteriaNazwaFirmy(osoba.getNazwaFirmy());
        }
    }

    @Override
    protected ForwardResolution doFormularza() {
        return new ForwardResolution("/jsp/empatia/uslugi/ceidg/udostepnienie/formularze/daneNip.jsp");
    }
}
