/*
 * Builds a version 2 presence-verification request that identifies a person by personal details
 * rather than by PESEL. Before binding, prebind creates the request and wraps this class's zestaw
 * inside it, so bound form fields reach the request. Before the formularz event's resolution runs,
 * ustawDaneZWniosku fills the set from the person and address held by the call context.
 * ustawZestaw re-points zestaw at the set inside a request restored from a stored message.
 */
package pl.ixranix.alimenty.empatia.action.cbb;

import javax.xml.bind.JAXBElement;

import lombok.Getter;
import lombok.Setter;

import net.sourceforge.stripes.action.Before;
import net.sourceforge.stripes.action.ForwardResolution;
import net.sourceforge.stripes.controller.LifecycleStage;
import net.sourceforge.stripes.validation.Validate;
import net.sourceforge.stripes.validation.ValidateNestedProperties;

import pl.gov.mpips.xsd.csizs.cbb.rb.v2.ObjectFactory;
import pl.gov.mpips.xsd.csizs.cbb.rb.v2.ZestawDaneOsoboweType;
import pl.gov.mpips.xsd.csizs.cbb.rb.v2.ZestawIdentyfikacyjnyType;
import pl.ixranix.alimenty.empatia.converters.Normalizator;
import pl.ixranix.alimenty.model.Adres;
import pl.ixranix.alimenty.model.Osoba;
import pl.ixranix.alimenty.utils.DateUtils;

public class EmpatiaCBB_WeryfikacjaV2_ZestawDaneOsobowe_Action extends EmpatiaCBB_WeryfikacjaV2_Action {

    @Getter
    @Setter
    @ValidateNestedProperties({
        // imie, nazwisko, dataUrodzenia and adresKraj.wartosc are marked required; every text
        // field except adresKraj itself is converted with Normalizator while binding.
        @Validate(field = "imie", required = true, converter = Normalizator.class),
        @Validate(field = "nazwisko", required = true, converter = Normalizator.class),
        @Validate(field = "dataUrodzenia", required = true, converter = Normalizator.class),
        @Validate(field = "imieDrugie", required = false, converter = Normalizator.class),
        @Validate(field = "nazwiskoDrugie", required = false, converter = Normalizator.class),
        @Validate(field = "seriaNumerDokumentu", required = false, converter = Normalizator.class),
        @Validate(field = "adresKraj", required = false),
        @Validate(field = "adresKraj.wartosc", required = true, converter = Normalizator.class),
        @Validate(field = "adresKraj.kod", required = false, converter = Normalizator.class),
        @Validate(field = "adresKraj.wersja", required = false, converter = Normalizator.class),
        @Validate(field = "adresMiejscowosc", required = false, converter = Normalizator.class),
        @Validate(field = "adresUlica", required = false, converter = Normalizator.class),
        @Validate(field = "adresNrDomu", required = false, converter = Normalizator.class)})
    private ZestawDaneOsoboweType zestaw;

    @Before(stages = LifecycleStage.BindingAndValidation)
    public void prebind() {
        // A fresh request is built on every request; the set is wrapped in a JAXBElement, so
        // values bound into zestaw reach the request.
        zadanie = new ObjectFactory().createKzadWeryfWystepowaniaOsCBBType();
        zestaw = new ObjectFactory().createZestawDaneOsoboweType();
        ZestawIdentyfikacyjnyType zestawIdentyfikacyjnyType = new ObjectFactory().createZestawIdentyfikacyjnyType();
        JAXBElement<ZestawDaneOsoboweType> zestawDaneOsoboweTypeElement = new ObjectFactory().createZestawDaneOsobowe(zestaw);
        zestawIdentyfikacyjnyType.setZestawBase(zestawDaneOsoboweTypeElement);
        zadanie.setZestawIdentyfikacyjny(zestawIdentyfikacyjnyType);
    }

    /**
     * Runs only for formularz, after binding and just before the resolution runs, so the context
     * values overwrite any bound values in the fields it sets.
     */
    @Before(on = "formularz", stages = LifecycleStage.ResolutionExecution)
    public void ustawDaneZWniosku() {
        Osoba osoba = kontekstWywolaniaUslugService.pobierzOsobe();
        // When the context holds no person, the form keeps whatever was bound.
        if (osoba != null) {
            zestaw.setImie(osoba.getImie());
            zestaw.setNazwisko(osoba.getNazwisko());
            // The birth date is stored in the set as text produced by DateUtils.format.
            zestaw.setDataUrodzenia(DateUtils.format(osoba.getDataUrodzenia()));
            zestaw.setSeriaNumerDokumentu(osoba.getDokumentNr());

            Adres adres = kontekstWywolaniaUslugService.pobierzAdresOsoby();
            // Only the town, street and house number are copied; the country is not set here.
            if (adres != null) {
                zestaw.setAdresMiejscowosc(adres.getMiejscowosc());
                zestaw.setAdresUlica(adres.getUlica());
                zestaw.setAdresNrDomu(adres.getNrDomu());
            }
        }
    }

    @Override
    protected ForwardResolution doFormularza() {
        return new ForwardResolution("/jsp/empatia/uslugi/cbb/v2/weryfikacja/formularze/daneOsoby.jsp");
    }

    @Override
    protected void ustawZestaw() {
        // Throws ClassCastException if the restored request holds a set type other than the
        // personal-data set.
        zestaw = (ZestawDaneOsoboweType) zadanie.getZestawIdentyfikacyjny().getZestawBase().getValue();
    }
}
