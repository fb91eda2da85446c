/*
 * Stripes action that builds and validates a CEPiK vehicle-data request whose search criteria are
 * a REGON number, company names and an optional address. The zadanie field holds the request,
 * filled by parameter binding and shared by both hooks. Before the "formularz" resolution
 * executes, it is prefilled with the firm name, REGON and address from
 * kontekstWywolaniaUslugService. On "danePojazdow", fix sets the empty-street and empty-flat flags
 * from the bound address, and doFormularza names the regon form JSP.
 */
package pl.ixranix.alimenty.empatia.action.cepik;

import com.google.common.base.Strings;

import lombok.Getter;
import lombok.Setter;

import net.sourceforge.stripes.action.Before;
import net.sourceforge.stripes.action.ForwardResolution;
import net.sourceforge.stripes.controller.LifecycleStage;
import net.sourceforge.stripes.validation.Validate;
import net.sourceforge.stripes.validation.ValidateNestedProperties;

import pl.gov.mpips.xsd.csizs.pi.cepik.v2.KryteriaAdresCEPTyp;
import pl.gov.mpips.xsd.csizs.pi.cepik.v2.KryteriaWymRegonTyp;
import pl.gov.mpips.xsd.csizs.pi.cepik.v2.KzadUdostepnianieDanychCEPTyp;
import pl.ixranix.alimenty.empatia.converters.Normalizator;
import pl.ixranix.alimenty.model.Adres;
import pl.ixranix.alimenty.model.Osoba;

public class EmpatiaCepik_DanePojazdow_Regon_Action extends EmpatiaCepik_DanePojazdow_Action {

    /**
     * Only the criteria object and regon are required. The full and short names and the address
     * strings are optional and normalized through Normalizator.
     */
    @Getter
    @Setter
    @ValidateNestedProperties({
        @Validate(field = "kryteriaWymRegon", required = true),
        @Validate(field = "kryteriaWymRegon.nazwaPelna", required = false, converter = Normalizator.class),
        @Validate(field = "kryteriaWymRegon.nazwaSkrocona", required = false, converter = Normalizator.class),
        @Validate(field = "kryteriaWymRegon.regon", required = true, converter = Normalizator.class),
        @Validate(field = "kryteriaWymRegon.daneAdresowe", required = false),
        @Validate(field = "kryteriaWymRegon.daneAdresowe.kodPocztowy", required = false, converter = Normalizator.class),
        @Validate(field = "kryteriaWymRegon.daneAdresowe.miejscowosc", required = false, converter = Normalizator.class),
        @Validate(field = "kryteriaWymRegon.daneAdresowe.nrDomu", required = false, converter = Normalizator.class),
        @Validate(field = "kryteriaWymRegon.daneAdresowe.nrLokalu", required = false, converter = Normalizator.class),
        @Validate(field = "kryteriaWymRegon.daneAdresowe.czyPustyNrLokalu"),
        @Validate(field = "kryteriaWymRegon.daneAdresowe.ulica", required = false, converter = Normalizator.class),
        @Validate(field = "kryteriaWymRegon.daneAdresowe.czyPustaUlica")})
    private KzadUdostepnianieDanychCEPTyp zadanie;

    /**
     * Runs at EventHandling, after validation, and reads kryteriaWymRegon without a null check,
     * relying on its required rule. Each flag becomes true for a null or empty field and null
     * otherwise, so ulica "" yields czyPustaUlica true. Bound flag values are overwritten.
     */
    @Before(on = "danePojazdow", stages = LifecycleStage.EventHandling)
    public void fix() {
        KryteriaAdresCEPTyp daneAdresowe = zadanie.getKryteriaWymRegon().getDaneAdresowe();
        if (daneAdresowe != null) {
            daneAdresowe.setCzyPustaUlica(Strings.isNullOrEmpty(daneAdresowe.getUlica()) ? true : null);
            daneAdresowe.setCzyPustyNrLokalu(Strings.isNullOrEmpty(daneAdresowe.getNrLokalu()) ? true : null);
        }
    }

    /**
     * Runs just before the formularz resolution executes. When the context has a person, zadanie
     * is replaced with fresh criteria. The firm name goes into nazwaPelna, while nazwaSkrocona
     * stays unset.
     */
    @Before(on = "formularz", stages = LifecycleStage.ResolutionExecution)
    public void ustawDaneZWniosku() {
        Osoba osoba = kontekstWywolaniaUslugService.pobierzOsobe();
        if (osoba != null) {
            zadanie = new KzadUdostepnianieDanychCEPTyp();
            KryteriaWymRegonTyp kryteriaRegon = new KryteriaWymRegonTyp();
            zadanie.setKryteriaWymRegon(kryteriaRegon);
            kryteriaRegon.setNazwaPelna(osoba.getNazwaFirmy());
            kryteriaRegon.setRegon(osoba.getRegon());
            ustawDaneAdresowe(kryteriaRegon);
        }
    }

    /**
     * Attaches address criteria only when the context returns an address. The flags are not set
     * here; fix derives them on submit.
     */
    private void ustawDaneAdresowe(KryteriaWymRegonTyp daneRegon) {
        Adres adres = kontekstWywolaniaUslugService.pobierzAdresOsoby();
        if (adres != null) {
            KryteriaAdresCEPTyp daneAdresowe = new KryteriaAdresCEPTyp();
            daneAdresowe.setKodPocztowy(adres.getKodPocztowy());
            daneAdresowe.setMiejscowosc(adres.getMiejscowosc());
            daneAdresowe.setNrDomu(adres.getNrDomu());
            daneAdresowe.setNrLokalu(adres.getNrLokalu());
            daneAdresowe.setUlica(adres.getUlica());
            daneRegon.setDaneAdresowe(daneAdresowe);
        }
    }

    /**
     * Points the shared form flow at the REGON variant of the form.
     */
    @Override
    public ForwardResolution doFormularza() {
        return new ForwardResolution("/jsp/empatia/uslugi/cepik/danePojazdow/formularze/regon.jsp");
    }
}
