/*
 * Stripes action that builds and validates a CEPiK vehicle-data request whose search criteria are
 * a PESEL number, optional names and citizenship code, and an optional address. The zadanie field
 * holds the request, bound from parameters and shared by both hooks. Before the "formularz"
 * resolution executes, the criteria are prefilled from the person and address in
 * kontekstWywolaniaUslugService. On "danePojazdow", fix derives the empty-street and empty-flat
 * flags from the bound address, and doFormularza names the pesel form JSP.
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
import pl.gov.mpips.xsd.csizs.pi.cepik.v2.KryteriaWymPeselCEPTyp;
import pl.gov.mpips.xsd.csizs.pi.cepik.v2.KzadUdostepnianieDanychCEPTyp;
import pl.ixranix.alimenty.empatia.converters.Normalizator;
import pl.ixranix.alimenty.model.Adres;
import pl.ixranix.alimenty.model.Osoba;

public class EmpatiaCepik_DanePojazdow_Pesel_Action extends EmpatiaCepik_DanePojazdow_Action {

    /**
     * Only the criteria object and pesel are required. The names, citizenship code and address
     * strings are optional and pass through Normalizator, while the two flags are bound without a
     * converter.
     */
    @Getter
    @Setter
    @ValidateNestedProperties({
        @Validate(field = "kryteriaWymPesel", required = true),
        @Validate(field = "kryteriaWymPesel.daneAdresowe", required = false),
        @Validate(field = "kryteriaWymPesel.daneAdresowe.kodPocztowy", required = false, converter = Normalizator.class),
        @Validate(field = "kryteriaWymPesel.daneAdresowe.miejscowosc", required = false, converter = Normalizator.class),
        @Validate(field = "kryteriaWymPesel.daneAdresowe.nrDomu", required = false, converter = Normalizator.class),
        @Validate(field = "kryteriaWymPesel.daneAdresowe.nrLokalu", required = false, converter = Normalizator.class),
        @Validate(field = "kryteriaWymPesel.daneAdresowe.czyPustyNrLokalu"),
        @Validate(field = "kryteriaWymPesel.daneAdresowe.ulica", required = false, converter = Normalizator.class),
        @Validate(field = "kryteriaWymPesel.daneAdresowe.czyPustaUlica"),
        @Validate(field = "kryteriaWymPesel.imie1", required = false, converter = Normalizator.class),
        @Validate(field = "kryteriaWymPesel.imie2", required = false, converter = Normalizator.class),
        @Validate(field = "kryteriaWymPesel.nazwisko1", required = false, converter = Normalizator.class),
        @Validate(field = "kryteriaWymPesel.nazwisko2", required = false, converter = Normalizator.class),
        @Validate(field = "kryteriaWymPesel.kodSLObywatelstwo", required = false, converter = Normalizator.class),
        @Validate(field = "kryteriaWymPesel.pesel", required = true, converter = Normalizator.class)})
    private KzadUdostepnianieDanychCEPTyp zadanie;

    /**
     * Runs at EventHandling, after validation, and dereferences kryteriaWymPesel directly, relying
     * on its required rule. A null or empty ulica or nrLokalu sets the matching flag to true,
     * otherwise null, never false. For example, nrLokalu "12" gives czyPustyNrLokalu null. Bound
     * flag values are overwritten.
     */
    @Before(on = "danePojazdow", stages = LifecycleStage.EventHandling)
    public void fix() {
        KryteriaAdresCEPTyp daneAdresowe = zadanie.getKryteriaWymPesel().getDaneAdresowe();
        if (daneAdresowe != null) {
            daneAdresowe.setCzyPustaUlica(Strings.isNullOrEmpty(daneAdresowe.getUlica()) ? true : null);
            daneAdresowe.setCzyPustyNrLokalu(Strings.isNullOrEmpty(daneAdresowe.getNrLokalu()) ? true : null);
        }
    }

    /**
     * Runs just before the formularz resolution executes. A found person replaces zadanie
     * entirely, discarding bound values, while no person leaves zadanie untouched.
     */
    @Before(on = "formularz", stages = LifecycleStage.ResolutionExecution)
    public void ustawDaneZWniosku() {
        Osoba osoba = kontekstWywolaniaUslugService.pobierzOsobe();
        if (osoba != null) {
            zadanie = new KzadUdostepnianieDanychCEPTyp();
            KryteriaWymPeselCEPTyp kryteriaPesel = new KryteriaWymPeselCEPTyp();
            zadanie.setKryteriaWymPesel(kryteriaPesel);
            ustawDaneOsobowe(osoba, kryteriaPesel);
            ustawDaneAdresowe(kryteriaPesel);
        }
    }

    /**
     * Copies the first and second given names, first surname and PESEL. The second surname and
     * citizenship code are left unset.
     */
    private void ustawDaneOsobowe(Osoba osoba, KryteriaWymPeselCEPTyp danePesel) {
        danePesel.setImie1(osoba.getImie());
        danePesel.setImie2(osoba.getImieDrugie());
        danePesel.setNazwisko1(osoba.getNazwisko());
        danePesel.setPesel(osoba.getPesel());
    }

    /**
     * Builds address criteria only when the context returns an address, and leaves both flags
     * unset for fix to compute on submit.
     */
    private void ustawDaneAdresowe(KryteriaWymPeselCEPTyp danePesel) {
        Adres adres = kontekstWywolaniaUslugService.pobierzAdresOsoby();
        if (adres != null) {
            KryteriaAdresCEPTyp daneAdresowe = new KryteriaAdresCEPTyp();
            daneAdresowe.setKodPocztowy(adres.getKodPocztowy());
            daneAdresowe.setMiejscowosc(adres.getMiejscowosc());
            daneAdresowe.setNrDomu(adres.getNrDomu());
            daneAdresowe.setNrLokalu(adres.getNrLokalu());
            daneAdresowe.setUlica(adres.getUlica());
            danePesel.setDaneAdresowe(daneAdresowe);
        }
    }

    /**
     * Points the shared form flow at the PESEL variant of the form.
     */
    @Override
    public ForwardResolution doFormularza() {
        return new ForwardResolution("/jsp/empatia/uslugi/cepik/danePojazdow/formularze/pesel.jsp");
    }

}
