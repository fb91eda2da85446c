/*
 * Drives the Stripes form that checks whether a person exists in CBB, identified by a PESEL set.
 * Before binding, prebind creates a new verification request and attaches a PESEL set straight to
 * it as the identification set. It keeps that same set in zestaw so bound fields fill the request.
 * After binding for formularz, the set goes to the injected helper; ustawZestaw recovers it from
 * the request, and doFormularza names the PESEL JSP.
 */
package pl.ixranix.alimenty.empatia.action.cbb;

import javax.inject.Inject;
import javax.xml.bind.JAXBElement;

import net.sourceforge.stripes.action.After;
import net.sourceforge.stripes.action.Before;
import net.sourceforge.stripes.action.ForwardResolution;
import net.sourceforge.stripes.controller.LifecycleStage;
import net.sourceforge.stripes.validation.Validate;
import net.sourceforge.stripes.validation.ValidateNestedProperties;

import pl.gov.mpips.xsd.csizs.cbb.rb.v2.ZestawIdentyfikacyjnyType;
import pl.gov.mpips.xsd.csizs.cbb.rb.v2.ZestawPESELType;
import pl.ixranix.alimenty.empatia.converters.Normalizator;

public class EmpatiaCBB_Weryfikacja_ZestawIdentPESEL_Action extends EmpatiaCBB_WeryfikacjaV2_Action {

    @Inject
    private EmpatiaCBBActionUtils empatiaCBBActionUtils;

    /**
     * PESEL and surname are required, while first name and birth date are optional. Every text
     * field except adresKraj itself goes through Normalizator.
     */
    @ValidateNestedProperties({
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
            @Validate(field = "adresNrDomu", required = false, converter = Normalizator.class) })
    private ZestawPESELType zestaw;

    /**
     * Runs before binding on every event, so each request binds into a new verification request
     * without search criteria.
     */
    @Before(stages = {LifecycleStage.BindingAndValidation})
    public void prebind() {
        zadanie = new pl.gov.mpips.xsd.csizs.cbb.rb.v2.ObjectFactory().createKzadWeryfWystepowaniaOsCBBType();
        zestaw = new pl.gov.mpips.xsd.csizs.cbb.rb.v2.ObjectFactory().createZestawPESELType();

        ZestawIdentyfikacyjnyType zestawIdentyfikacyjnyType = new pl.gov.mpips.xsd.csizs.cbb.rb.v2.ObjectFactory().createZestawIdentyfikacyjnyType();

        // The element wraps this same zestaw instance, so bound values reach the request while the
        // field is not reassigned.
        JAXBElement<ZestawPESELType> zestawPESELTypeElement = new pl.gov.mpips.xsd.csizs.cbb.rb.v2.ObjectFactory().createZestawPESEL(zestaw);
        zestawIdentyfikacyjnyType.setZestawBase(zestawPESELTypeElement);

        zadanie.setZestawIdentyfikacyjny(zestawIdentyfikacyjnyType);
    }

    /**
     * Runs only for formularz, after binding and validation, so the helper receives the set
     * already filled from the request.
     */
    @After(on = "formularz", stages = {LifecycleStage.BindingAndValidation})
    public void ustawDaneZkontekstu() {
        empatiaCBBActionUtils.ustawDaneZKontekstuNaZestawieV2(zestaw);
    }

    /**
     * Forward target that shows the verification PESEL form.
     */
    @Override
    protected ForwardResolution doFormularza() {
        return new ForwardResolution("/jsp/empatia/uslugi/cbb/weryfikacja/formularze/pesel.jsp");
    }

    /**
     * Reads the set back from the identification set. The cast assumes a PESEL set, and any other
     * type throws ClassCastException.
     */
    @Override
    protected void ustawZestaw() {
        zestaw = (ZestawPESELType) zadanie.getZestawIdentyfikacyjny().getZestawBase().getValue();
    }

    public ZestawPESELType getZestaw() {
        return zestaw;
    }

    public void setZestaw(ZestawPESELType zestaw) {
        this.zestaw = zestaw;
    }

}
