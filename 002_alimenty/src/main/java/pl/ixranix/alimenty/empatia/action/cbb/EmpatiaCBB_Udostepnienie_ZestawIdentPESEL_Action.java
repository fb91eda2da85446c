/*
 * Drives the Stripes form that asks CBB to share data, with the person identified by a PESEL set.
 * Before binding, prebind builds a new request whose retrieval parameters nest exact-mode search
 * criteria around a PESEL set, and stores that same set in zestaw so bound fields fill the
 * request. After binding for the formularz event, the set is handed to the injected helper.
 * ustawZestaw pulls the set back out of the request, and idzDoFormularza names the PESEL JSP.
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

import org.apache.log4j.Logger;

import pl.gov.mpips.xsd.csizs.cbb.rb.v2.ParamPobraniaTozsamosciType;
import pl.gov.mpips.xsd.csizs.cbb.rb.v2.ParamWyszukaniaTozsamosciType;
import pl.gov.mpips.xsd.csizs.cbb.rb.v2.ZestawIdentyfikacyjnyType;
import pl.gov.mpips.xsd.csizs.cbb.rb.v2.ZestawPESELType;
import pl.gov.mpips.xsd.csizs.cbb.typy.v2.TrybWyszukiwaniaType;
import pl.ixranix.alimenty.empatia.converters.Normalizator;

public class EmpatiaCBB_Udostepnienie_ZestawIdentPESEL_Action extends EmpatiaCBB_UdostepnienieV2_Action {

    private static final Logger log = Logger.getLogger(EmpatiaCBB_Udostepnienie_ZestawIdentPESEL_Action.class);

    /**
     * Injected helper that receives the bound set in ustawDaneZkontekstu.
     */
    @Inject
    private EmpatiaCBBActionUtils empatiaCBBActionUtils;

    /**
     * Unlike the personal-details form, PESEL and surname are required here, while first name and
     * birth date are optional. The other rules match, and every text field except adresKraj itself
     * passes through Normalizator.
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
     * Runs before binding on every event, so each request works on a new request object.
     * ustawDaneZkontekstu and ustawZestaw both rely on the structure built here.
     */
    @Before(stages = {LifecycleStage.BindingAndValidation})
    public void prebind() {
        zadanie = new pl.gov.mpips.xsd.csizs.cbb.rb.v2.ObjectFactory().createKzadUdostepnijDaneType();
        zestaw = new pl.gov.mpips.xsd.csizs.cbb.rb.v2.ObjectFactory().createZestawPESELType();

        ZestawIdentyfikacyjnyType zestawIdentyfikacyjnyType = new pl.gov.mpips.xsd.csizs.cbb.rb.v2.ObjectFactory().createZestawIdentyfikacyjnyType();

        // The element wraps the same instance held in zestaw, so bound values reach the request
        // while the field is not reassigned.
        JAXBElement<ZestawPESELType> zestawDaneOsoboweTypeElement = new pl.gov.mpips.xsd.csizs.cbb.rb.v2.ObjectFactory().createZestawPESEL(zestaw);
        zestawIdentyfikacyjnyType.setZestawBase(zestawDaneOsoboweTypeElement);

        ParamWyszukaniaTozsamosciType.Kryteria kryteria = new pl.gov.mpips.xsd.csizs.cbb.rb.v2.ObjectFactory().createParamWyszukaniaTozsamosciTypeKryteria();
        kryteria.setZestawIdentyfikacyjny(zestawIdentyfikacyjnyType);
        // Search mode is fixed to exact.
        kryteria.setTrybWyszukiwania(TrybWyszukiwaniaType.DOKLADNE);

        ParamWyszukaniaTozsamosciType paramWyszukaniaTozsamosciType = new pl.gov.mpips.xsd.csizs.cbb.rb.v2.ObjectFactory().createParamWyszukaniaTozsamosciType();
        paramWyszukaniaTozsamosciType.setKryteria(kryteria);
        ParamPobraniaTozsamosciType paramPobraniaTozsamosciType = new pl.gov.mpips.xsd.csizs.cbb.rb.v2.ObjectFactory().createParamPobraniaTozsamosciType();
        paramPobraniaTozsamosciType.setParamWyszukaniaTozsamosci(paramWyszukaniaTozsamosciType);
        zadanie.setParamPobraniaTozsamosci(paramPobraniaTozsamosciType);
    }

    /**
     * Runs only for formularz, after binding and validation, so the helper works on the set as
     * already filled from the request.
     */
    @After(on = "formularz", stages = {LifecycleStage.BindingAndValidation})
    public void ustawDaneZkontekstu() {
        empatiaCBBActionUtils.ustawDaneZKontekstuNaZestawieV2(zestaw);
    }

    /**
     * Forward target that shows the PESEL sharing form.
     */
    @Override
    protected ForwardResolution idzDoFormularza() {
        return new ForwardResolution("/jsp/empatia/uslugi/cbb/udostepnienie/formularze/pesel.jsp");
    }

    /**
     * Reverses prebind through retrieval parameters, search parameters, criteria and
     * identification set. The cast assumes a PESEL set, and any other type throws
     * ClassCastException.
     */
    @Override
    protected void ustawZestaw() {
        zestaw = ((ZestawPESELType) zadanie.getParamPobraniaTozsamosci().getParamWyszukaniaTozsamosci().getKryteria().getZestawIdentyfikacyjny().getZestawBase().getValue());
    }

    public ZestawPESELType getZestaw() {
        return zestaw;
    }

    public void setZestaw(ZestawPESELType zestaw) {
        this.zestaw = zestaw;
    }

}
