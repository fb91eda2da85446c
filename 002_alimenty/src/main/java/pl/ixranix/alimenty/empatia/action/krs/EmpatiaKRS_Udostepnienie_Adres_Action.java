/*
 * Builds a KRS search without a KRS number, using REGON, NIP, company name and address. When the
 * form opens, it pre-fills these criteria from the person and address that
 * kontekstWywolaniaUslugService provides. Before udostepnijDane runs, it requires the inner search
 * request to exist, and every resolution forwards to adres.jsp.
 */
package pl.ixranix.alimenty.empatia.action.krs;

import lombok.Getter;
import lombok.Setter;

import net.sourceforge.stripes.action.Before;
import net.sourceforge.stripes.action.ForwardResolution;
import net.sourceforge.stripes.controller.LifecycleStage;
import net.sourceforge.stripes.validation.SimpleError;
import net.sourceforge.stripes.validation.ValidationErrors;
import net.sourceforge.stripes.validation.ValidationMethod;

import pl.gov.mpips.xsd.csizs.pi.krs.v2.KryteriaWyszPodmiotuBezKRSTyp;
import pl.gov.mpips.xsd.csizs.pi.krs.v2.KryteriaWyszukiwaniaPodmiotuWKRSTyp;
import pl.gov.mpips.xsd.csizs.pi.krs.v2.KzadUdostepnianieDanychZKRSTyp;
import pl.gov.mpips.xsd.csizs.pi.krs.v2.ZadanieWyszukiwaniaPodmiotuWKRSTyp;
import pl.ixranix.alimenty.model.Adres;
import pl.ixranix.alimenty.model.Osoba;

public class EmpatiaKRS_Udostepnienie_Adres_Action extends EmpatiaKRS_Udostepnienie_Action {


    @Getter
    @Setter
    private KzadUdostepnianieDanychZKRSTyp zadanie;

    /**
     * Runs only for udostepnijDane. A missing request or inner search request adds one global
     * error. It also keeps the base ustawKontekst from receiving a null request.
     */
    @ValidationMethod(on = "udostepnijDane")
    public void sprawdz(ValidationErrors errors) {
        if(zadanie == null || zadanie.getZadanie() == null) {
            errors.addGlobalError(new SimpleError("Proszę podać kryteria wyszukiwania"));
        }
    }

    /**
     * Runs just before the formularz handler. When a person is available, it replaces any bound
     * request; when pobierzOsobe returns null, zadanie stays as bound.
     */
    @Before(stages = LifecycleStage.ResolutionExecution, on = "formularz")
    public void ustawDaneZWniosku() {
        Osoba osoba = kontekstWywolaniaUslugService.pobierzOsobe();
        if (osoba != null) {
            // Builds the full nesting: request, search request, criteria, then criteria without
            // KRS. The form can then bind to every level.
            zadanie = new KzadUdostepnianieDanychZKRSTyp();
            ZadanieWyszukiwaniaPodmiotuWKRSTyp zadanieTyp = new ZadanieWyszukiwaniaPodmiotuWKRSTyp();
            zadanie.setZadanie(zadanieTyp);
            KryteriaWyszukiwaniaPodmiotuWKRSTyp kryteria = new KryteriaWyszukiwaniaPodmiotuWKRSTyp();
            zadanieTyp.setKryteria(kryteria);
            KryteriaWyszPodmiotuBezKRSTyp kryteriaBezKrs = new KryteriaWyszPodmiotuBezKRSTyp();
            kryteria.setKryteria(kryteriaBezKrs);
            kryteriaBezKrs.setRegon(osoba.getRegon());
            kryteriaBezKrs.setNip(osoba.getNip());
            kryteriaBezKrs.setNazwa(osoba.getNazwaFirmy());
            Adres adres = kontekstWywolaniaUslugService.pobierzAdresOsoby();
            // The address is optional; without it, only REGON, NIP and company name are filled.
            if (adres != null) {
                kryteriaBezKrs.setMiejscowosc(adres.getMiejscowosc());
                kryteriaBezKrs.setGmina(adres.getGmina());
                kryteriaBezKrs.setNip(osoba.getNip());
                // The voivodeship name is copied only when the address has a voivodeship.
                if (adres.getWojewodztwo() != null) {
                    kryteriaBezKrs.setWojewodztwo(adres.getWojewodztwo().getNazwa());
                }
            }
        }
    }

    @Override
    public ForwardResolution doFormularza() {
        return new ForwardResolution("/jsp/empatia/uslugi/krs/udostepnienie/formularze/adres.jsp");
    }
}
