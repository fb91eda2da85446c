/*
 * Subclass that looks up the person by PESEL number together with first name and surname. It
 * supplies the validated request object and its own form page. Before "formularz" resolves, it
 * prefills the request from the call context's person, decision and interview. The base class
 * handles validation, the service call and the display of stored messages.
 */
package pl.ixranix.alimenty.empatia.action.eksmoon;

import lombok.Getter;
import lombok.Setter;

import net.sourceforge.stripes.action.Before;
import net.sourceforge.stripes.action.ForwardResolution;
import net.sourceforge.stripes.controller.LifecycleStage;
import net.sourceforge.stripes.validation.Validate;
import net.sourceforge.stripes.validation.ValidateNestedProperties;

import org.apache.commons.lang3.StringUtils;

import pl.gov.mpips.xsd.csizs.pi.eksmoon.v2.KryteriaNiepelnosprawnoscType;
import pl.gov.mpips.xsd.csizs.pi.eksmoon.v2.KryteriaWymPeselTyp;
import pl.gov.mpips.xsd.csizs.pi.eksmoon.v2.KzadUdostepnienieDanychOrzeczeniaPSTyp;
import pl.ixranix.alimenty.empatia.converters.Normalizator;
import pl.ixranix.alimenty.model.OrzeczenieNiepelnosprawnosc;
import pl.ixranix.alimenty.model.Osoba;
import pl.ixranix.alimenty.model.WywiadAlimentacyjny;

public class EmpatiaEksmoon_Udostepnienie_Pesel_Action extends EmpatiaEksmoon_Udostepnienie_Action {

    /**
     * Required on "udostepnij" only, because the form event skips validation. PESEL, first name
     * and surname go through the Normalizator converter. The benefit context and the verification
     * date must be entered by the user.
     */
    @Getter
    @Setter
    @ValidateNestedProperties({
            @Validate(
                    field = "kontekstSwiadczenia",
                    required = true),
            @Validate(
                    field = "kontekstSwiadczenia.swiadczenie",
                    required = true),
            @Validate(
                    field = "kryteriaOsoba",
                    required = true),
            @Validate(
                    field = "kryteriaOsoba.kryteriaWymPesel",
                    required = true),
            @Validate(
                    field = "kryteriaOsoba.kryteriaWymPesel.pesel",
                    required = true,
                    converter = Normalizator.class),
            @Validate(
                    field = "kryteriaOsoba.kryteriaWymPesel.imie1",
                    required = true,
                    converter = Normalizator.class),
            @Validate(
                    field = "kryteriaOsoba.kryteriaWymPesel.nazwisko",
                    required = true,
                    converter = Normalizator.class),
            @Validate(
                    field = "dataWeryfikacji",
                    required = true),
    })
    private KzadUdostepnienieDanychOrzeczeniaPSTyp zadanie;

    /**
     * After binding for "formularz", a person in the call context causes a fresh request to
     * replace anything bound. With no person, nothing changes.
     */
    @Before(on = "formularz", stages = LifecycleStage.ResolutionExecution)
    public void ustawDaneZWniosku() {
        Osoba osoba = kontekstWywolaniaUslugService.pobierzOsobe();
        if (osoba != null) {
            zadanie = new KzadUdostepnienieDanychOrzeczeniaPSTyp();
            KzadUdostepnienieDanychOrzeczeniaPSTyp.KryteriaOsoba kryteriaOsoba = new KzadUdostepnienieDanychOrzeczeniaPSTyp.KryteriaOsoba();
            zadanie.setKryteriaOsoba(kryteriaOsoba);

            KryteriaWymPeselTyp kryteriaWymPesel = new KryteriaWymPeselTyp();
            kryteriaOsoba.setKryteriaWymPesel(kryteriaWymPesel);

            kryteriaWymPesel.setImie1(osoba.getImie());
            kryteriaWymPesel.setNazwisko(osoba.getNazwisko());
            // Unlike the personal-data variant, no second name or birth date is copied.
            kryteriaWymPesel.setPesel(osoba.getPesel());

            // A decision from the context supplies the initial decision number.
            OrzeczenieNiepelnosprawnosc orzeczenie = kontekstWywolaniaUslugService.pobierzOrzeczenie();
            if (orzeczenie != null) {
                KryteriaNiepelnosprawnoscType niepelnosprawnoscType = new KryteriaNiepelnosprawnoscType();
                zadanie.setKryteriaNiepelnosprawnosc(niepelnosprawnoscType);
                niepelnosprawnoscType.setNrOrzeczenia(orzeczenie.getNumer());
            }

            // The interview step comes second and installs a new criteria object. If both the
            // decision and the interview carry numbers, the interview's number is the one sent.
            WywiadAlimentacyjny wywiad = kontekstWywolaniaUslugService.pobierzWywiad();
            if (wywiad != null && StringUtils.isNotEmpty(wywiad.getNrOrzeczenia())) {
                KryteriaNiepelnosprawnoscType niepelnosprawnoscType = new KryteriaNiepelnosprawnoscType();
                zadanie.setKryteriaNiepelnosprawnosc(niepelnosprawnoscType);
                niepelnosprawnoscType.setNrOrzeczenia(wywiad.getNrOrzeczenia());
            }
        }
    }

    /**
     * Form page for the PESEL variant, returned for every event defined in the base class.
     */
    @Override
    protected ForwardResolution doFormularza() {
        return new ForwardResolution("/jsp/empatia/uslugi/eksmoon/udostepnienie/formularze/pesel.jsp");
    }

}
