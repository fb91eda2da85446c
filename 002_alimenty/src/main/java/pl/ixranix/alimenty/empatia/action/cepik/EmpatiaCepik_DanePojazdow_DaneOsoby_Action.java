/*
 * Stripes action that builds and validates a CEPiK vehicle-data request whose search criteria are
 * a person's names and birth date, with an optional address. The request object lives in the
 * zadanie field, which Stripes fills from request parameters and which both lifecycle hooks share.
 * When the "formularz" event's resolution is about to run, the fields are prefilled from the
 * person and address that kontekstWywolaniaUslugService returns. On the "danePojazdow" event, fix
 * derives the empty-street and empty-flat flags from the bound address before the handler runs,
 * and doFormularza names the daneOsoby form JSP.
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

import org.joda.time.LocalDate;

import pl.gov.mpips.xsd.csizs.pi.cepik.v2.KryteriaAdresCEPTyp;
import pl.gov.mpips.xsd.csizs.pi.cepik.v2.KryteriaWymDaneOsobyCEPTyp;
import pl.gov.mpips.xsd.csizs.pi.cepik.v2.KzadUdostepnianieDanychCEPTyp;
import pl.ixranix.alimenty.empatia.converters.Normalizator;
import pl.ixranix.alimenty.model.Adres;
import pl.ixranix.alimenty.model.Osoba;

public class EmpatiaCepik_DanePojazdow_DaneOsoby_Action extends EmpatiaCepik_DanePojazdow_Action {

    /**
     * Parameters such as zadanie.kryteriaWymDaneOsoby.imie1 bind here. The criteria object, birth
     * date, first given name and first surname are required, and the name and address strings pass
     * through Normalizator. The two address flags have no converter and are not required.
     */
    @Getter
    @Setter
    @ValidateNestedProperties({
        @Validate(field = "kryteriaWymDaneOsoby", required = true),
        @Validate(field = "kryteriaWymDaneOsoby.dataUrodzenia", required = true),
        @Validate(field = "kryteriaWymDaneOsoby.imie1", required = true, converter = Normalizator.class),
        @Validate(field = "kryteriaWymDaneOsoby.imie2", required = false, converter = Normalizator.class),
        @Validate(field = "kryteriaWymDaneOsoby.nazwisko1", required = true, converter = Normalizator.class),
        @Validate(field = "kryteriaWymDaneOsoby.nazwisko2", required = false, converter = Normalizator.class),
        @Validate(field = "kryteriaWymDaneOsoby.daneAdresowe", required = false),
        @Validate(field = "kryteriaWymDaneOsoby.daneAdresowe.kodPocztowy", required = false, converter = Normalizator.class),
        @Validate(field = "kryteriaWymDaneOsoby.daneAdresowe.miejscowosc", required = false, converter = Normalizator.class),
        @Validate(field = "kryteriaWymDaneOsoby.daneAdresowe.nrDomu", required = false, converter = Normalizator.class),
        @Validate(field = "kryteriaWymDaneOsoby.daneAdresowe.nrLokalu", required = false, converter = Normalizator.class),
        @Validate(field = "kryteriaWymDaneOsoby.daneAdresowe.czyPustyNrLokalu"),
        @Validate(field = "kryteriaWymDaneOsoby.daneAdresowe.ulica", required = false, converter = Normalizator.class),
        @Validate(field = "kryteriaWymDaneOsoby.daneAdresowe.czyPustaUlica")})
    private KzadUdostepnianieDanychCEPTyp zadanie;

    /**
     * Runs at EventHandling, after binding and validation, and reads the criteria without a null
     * check, so it relies on the required rule for kryteriaWymDaneOsoby. Each flag is set to true
     * when its field is null or empty and to null otherwise, never false. For example, ulica
     * "Polna" gives czyPustaUlica null, and a blank nrLokalu gives czyPustyNrLokalu true. Any
     * bound flag values are overwritten.
     */
    @Before(on = "danePojazdow", stages = LifecycleStage.EventHandling)
    public void fix() {
        KryteriaAdresCEPTyp daneAdresowe = zadanie.getKryteriaWymDaneOsoby().getDaneAdresowe();
        if (daneAdresowe != null) {
            daneAdresowe.setCzyPustaUlica(Strings.isNullOrEmpty(daneAdresowe.getUlica()) ? true : null);
            daneAdresowe.setCzyPustyNrLokalu(Strings.isNullOrEmpty(daneAdresowe.getNrLokalu()) ? true : null);
        }
    }

    /**
     * Runs just before the formularz resolution executes, so the form renders with prefilled
     * values. When a person is found, zadanie is replaced by a new object, dropping anything bound
     * from the request. When none is found, zadanie is left as it was.
     */
    @Before(on = "formularz", stages = LifecycleStage.ResolutionExecution)
    public void ustawDaneZWniosku() {
        Osoba osoba = kontekstWywolaniaUslugService.pobierzOsobe();
        if (osoba != null) {
            zadanie = new KzadUdostepnianieDanychCEPTyp();
            KryteriaWymDaneOsobyCEPTyp daneOsoby = new KryteriaWymDaneOsobyCEPTyp();
            zadanie.setKryteriaWymDaneOsoby(daneOsoby);
            ustawDaneOsobowe(osoba, daneOsoby);
            ustawDaneAdresowe(daneOsoby);
        }
    }

    /**
     * Second surname is not filled. The birth date is converted from java.util.Date to a Joda
     * LocalDate only when present, because LocalDate.fromDateFields cannot take null.
     */
    private void ustawDaneOsobowe(Osoba osoba, KryteriaWymDaneOsobyCEPTyp daneOsoby) {
        daneOsoby.setImie1(osoba.getImie());
        daneOsoby.setImie2(osoba.getImieDrugie());
        daneOsoby.setNazwisko1(osoba.getNazwisko());

        if (osoba.getDataUrodzenia() != null) {
            daneOsoby.setDataUrodzenia(LocalDate.fromDateFields(osoba.getDataUrodzenia()));
        }
    }

    /**
     * Address criteria are attached only when the context supplies an address. The empty-street
     * and empty-flat flags stay unset here; fix sets them on submit.
     */
    private void ustawDaneAdresowe(KryteriaWymDaneOsobyCEPTyp daneOsoby) {
        Adres adres = kontekstWywolaniaUslugService.pobierzAdresOsoby();
        if (adres != null) {
            KryteriaAdresCEPTyp daneAdresowe = new KryteriaAdresCEPTyp();
            daneAdresowe.setKodPocztowy(adres.getKodPocztowy());
            daneAdresowe.setMiejscowosc(adres.getMiejscowosc());
            daneAdresowe.setNrDomu(adres.getNrDomu());
            daneAdresowe.setNrLokalu(adres.getNrLokalu());
            daneAdresowe.setUlica(adres.getUlica());
            daneOsoby.setDaneAdresowe(daneAdresowe);
        }
    }

    /**
     * Points the shared form flow at the names-and-birth-date variant of the form.
     */
    @Override
    public ForwardResolution doFormularza() {
        return new ForwardResolution("/jsp/empatia/uslugi/cepik/danePojazdow/formularze/daneOsoby.jsp");
    }

}
