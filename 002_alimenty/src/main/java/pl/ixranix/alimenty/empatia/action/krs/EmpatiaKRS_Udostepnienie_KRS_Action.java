/*
 * Builds a KRS search by KRS number and forwards to krs.jsp. When the form opens, it pre-fills the
 * number from the person provided by kontekstWywolaniaUslugService.
 */
package pl.ixranix.alimenty.empatia.action.krs;

import lombok.Getter;
import lombok.Setter;

import net.sourceforge.stripes.action.Before;
import net.sourceforge.stripes.action.ForwardResolution;
import net.sourceforge.stripes.controller.LifecycleStage;
import net.sourceforge.stripes.validation.Validate;
import net.sourceforge.stripes.validation.ValidateNestedProperties;

import pl.gov.mpips.xsd.csizs.pi.krs.v2.KryteriaWyszukiwaniaPodmiotuWKRSTyp;
import pl.gov.mpips.xsd.csizs.pi.krs.v2.KzadUdostepnianieDanychZKRSTyp;
import pl.gov.mpips.xsd.csizs.pi.krs.v2.ZadanieWyszukiwaniaPodmiotuWKRSTyp;
import pl.ixranix.alimenty.model.Osoba;

public class EmpatiaKRS_Udostepnienie_KRS_Action extends EmpatiaKRS_Udostepnienie_Action {

    /**
     * Validated for every event except formularz and wyswietlWiadomosc, which skip validation. The
     * KRS number is required and must be exactly ten digits, so "0000123456" passes while
     * "123456789" or "00001234a6" fails.
     */
    @Getter
    @Setter
    @ValidateNestedProperties(
            @Validate(field = "zadanie.kryteria.numerKRS", required = true, mask = "^[0-9]{10,10}$")
    )
    private KzadUdostepnianieDanychZKRSTyp zadanie;

    /**
     * Runs just before formularz. When a person exists, it replaces any bound request with a new
     * one holding only that person's KRS number.
     */
    @Before(stages = LifecycleStage.ResolutionExecution, on = "formularz")
    public void ustawDaneZWniosku() {
        final Osoba osoba = kontekstWywolaniaUslugService.pobierzOsobe();
        if (osoba != null) {
            zadanie = new KzadUdostepnianieDanychZKRSTyp();
            ZadanieWyszukiwaniaPodmiotuWKRSTyp zadanieTyp = new ZadanieWyszukiwaniaPodmiotuWKRSTyp();
            zadanie.setZadanie(zadanieTyp);
            KryteriaWyszukiwaniaPodmiotuWKRSTyp kryteria = new KryteriaWyszukiwaniaPodmiotuWKRSTyp();
            zadanieTyp.setKryteria(kryteria);
            kryteria.setNumerKRS(osoba.getKrs());
        }
    }

    @Override
    public ForwardResolution doFormularza() {
        return new ForwardResolution("/jsp/empatia/uslugi/krs/udostepnienie/formularze/krs.jsp");
    }

}
