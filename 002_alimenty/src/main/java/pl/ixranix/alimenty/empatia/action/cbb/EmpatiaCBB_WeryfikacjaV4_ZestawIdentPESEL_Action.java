/*
 * Runs a version 4 verification keyed by PESEL and surname, with optional name, birth date,
 * document and address. Each request first gets a fresh request object holding an empty PESEL set,
 * and Stripes then binds the form fields into that set. When the form is opened, an injected
 * helper fills the set from the call context after binding. Showing a stored message swaps in the
 * set from the unmarshalled request.
 */
package pl.ixranix.alimenty.empatia.action.cbb;

import javax.inject.Inject;
import javax.xml.bind.JAXBElement;

import lombok.Getter;
import lombok.Setter;

import net.sourceforge.stripes.action.After;
import net.sourceforge.stripes.action.Before;
import net.sourceforge.stripes.action.ForwardResolution;
import net.sourceforge.stripes.controller.LifecycleStage;
import net.sourceforge.stripes.validation.Validate;
import net.sourceforge.stripes.validation.ValidateNestedProperties;

import pl.gov.mpips.xsd.csizs.cbb.rb.v4.ObjectFactory;
import pl.gov.mpips.xsd.csizs.cbb.rb.v4.ZestawIdentyfikacyjnyType;
import pl.gov.mpips.xsd.csizs.cbb.rb.v4.ZestawPESELType;
import pl.ixranix.alimenty.empatia.converters.Normalizator;

public class EmpatiaCBB_WeryfikacjaV4_ZestawIdentPESEL_Action extends EmpatiaCBB_WeryfikacjaV4_Action {

    @Inject
    private EmpatiaCBBActionUtils empatiaCBBActionUtils;

    /**
     * pesel and nazwisko are required and everything else is optional; every listed field except
     * adresKraj is normalized by Normalizator.
     */
    @Getter
    @Setter
    @ValidateNestedProperties({
        @Validate(field = "pesel", required = true, converter = Normalizator.class),
        @Validate(field = "imie", required = false, converter = Normalizator.class),
        @Validate(field = "nazwisko", required = true, converter = Normalizator.class),
        @Validate(field = "dataUrodzenia", required = false, converter = Normalizator.class),
        @Validate(field = "seriaNumerDokumentu", required = false, converter = Normalizator.class),
        @Validate(field = "adresKraj", required = false),
        @Validate(field = "adresKraj.wartosc", required = true, converter = Normalizator.class),
        @Validate(field = "adresKraj.kod", required = false, converter = Normalizator.class),
        @Validate(field = "adresKraj.wersja", required = false, converter = Normalizator.class),
        @Validate(field = "adresMiejscowosc", required = false, converter = Normalizator.class),
        @Validate(field = "adresUlica", required = false, converter = Normalizator.class),
        @Validate(field = "adresNrDomu", required = false, converter = Normalizator.class)})
    private ZestawPESELType zestaw;

    /**
     * The set is wrapped in a ZestawPESEL JAXBElement and attached to zadanie before binding, so
     * bound form values go straight into the outgoing request instead of a detached object.
     */
    @Before(stages = {LifecycleStage.BindingAndValidation})
    public void prebind() {
        zadanie = new ObjectFactory().createKzadWeryfWystepowaniaOsCBBType();
        zestaw = new ObjectFactory().createZestawPESELType();
        ZestawIdentyfikacyjnyType zestawIdentyfikacyjnyType = new ObjectFactory().createZestawIdentyfikacyjnyType();
        JAXBElement<ZestawPESELType> zestawPESELTypeElement = new ObjectFactory().createZestawPESEL(zestaw);
        zestawIdentyfikacyjnyType.setZestawBase(zestawPESELTypeElement);
        zadanie.setZestawIdentyfikacyjny(zestawIdentyfikacyjnyType);
    }

    /**
     * Runs after binding and only for formularz, so whatever the helper writes onto zestaw is not
     * replaced by request parameters.
     */
    @After(on = "formularz", stages = {LifecycleStage.BindingAndValidation})
    public void ustawDaneZkontekstu() {
        empatiaCBBActionUtils.ustawDaneZKontekstuNaZestawieV4(zestaw);
    }

    @Override
    protected ForwardResolution doFormularza() {
        return new ForwardResolution("/jsp/empatia/uslugi/cbb/v4/weryfikacja/formularze/pesel.jsp");
    }

    /**
     * The cast requires the unmarshalled request to hold a PESEL set; a set of another kind would
     * throw ClassCastException.
     */
    @Override
    protected void ustawZestaw() {
        zestaw = (ZestawPESELType) zadanie.getZestawIdentyfikacyjny().getZestawBase().getValue();
    }
}
