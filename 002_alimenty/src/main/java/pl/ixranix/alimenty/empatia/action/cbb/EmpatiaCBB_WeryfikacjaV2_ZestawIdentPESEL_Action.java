/*
 * Builds a version 2 presence-verification request whose identification set is a PESEL set, and
 * serves the PESEL form for it. Before binding, prebind creates the request and wraps this class's
 * zestaw in it, so fields bound into zestaw become part of what is sent. After binding for the
 * formularz event, zestaw is filled from the call context through the version 2 helper in
 * EmpatiaCBBActionUtils. ustawZestaw re-points zestaw at the set inside a request restored from a
 * stored message.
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

import pl.gov.mpips.xsd.csizs.cbb.rb.v2.ObjectFactory;
import pl.gov.mpips.xsd.csizs.cbb.rb.v2.ZestawIdentyfikacyjnyType;
import pl.gov.mpips.xsd.csizs.cbb.rb.v2.ZestawPESELType;
import pl.ixranix.alimenty.empatia.converters.Normalizator;

public class EmpatiaCBB_WeryfikacjaV2_ZestawIdentPESEL_Action extends EmpatiaCBB_WeryfikacjaV2_Action {

    @Inject
    private EmpatiaCBBActionUtils empatiaCBBActionUtils;

    /**
     * Identyfikator osoby.
     */
    @Getter
    @Setter
    @ValidateNestedProperties({
        // pesel, nazwisko and adresKraj.wartosc are marked required; every text field except
        // adresKraj itself is converted with Normalizator.
        @Validate(field = "pesel", required = true, converter = Normalizator.class),
        @Validate(field = "imie", required = false, converter = Normalizator.class),
        @Validate(field = "nazwisko", required = true, converter = Normalizator.class),
        @Validate(field = "dataUrodzenia", required = false, converter = Normalizator.class),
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
    private ZestawPESELType zestaw;

    @Before(stages = LifecycleStage.BindingAndValidation)
    public void prebind() {
        // A new request is built on every request, so no values from a previous request can leak
        // into this one.
        zadanie = new ObjectFactory().createKzadWeryfWystepowaniaOsCBBType();
        zestaw = new ObjectFactory().createZestawPESELType();
        ZestawIdentyfikacyjnyType zestawIdentyfikacyjnyType = new ObjectFactory().createZestawIdentyfikacyjnyType();
        // Wrapping the same zestaw object keeps bound values in the request; assigning a new
        // object to zestaw later would cut that link.
        JAXBElement<ZestawPESELType> zestawPESELTypeElement = new ObjectFactory().createZestawPESEL(zestaw);
        zestawIdentyfikacyjnyType.setZestawBase(zestawPESELTypeElement);
        zadanie.setZestawIdentyfikacyjny(zestawIdentyfikacyjnyType);
    }

    /**
     * Runs only for formularz, after binding, so context values overwrite any bound values in the
     * same fields.
     */
    @After(on = "formularz", stages = {LifecycleStage.BindingAndValidation})
    public void ustawDaneZkontekstu() {
        empatiaCBBActionUtils.ustawDaneZKontekstuNaZestawieV2(zestaw);
    }

    @Override
    protected ForwardResolution doFormularza() {
        return new ForwardResolution("/jsp/empatia/uslugi/cbb/v2/weryfikacja/formularze/pesel.jsp");
    }

    @Override
    protected void ustawZestaw() {
        // Throws ClassCastException if the restored request holds a set type other than the PESEL
        // set.
        zestaw = (ZestawPESELType) zadanie.getZestawIdentyfikacyjny().getZestawBase().getValue();
    }

}
