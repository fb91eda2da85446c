/*
 * Sends a version 2 identity-sharing request keyed by PESEL. Before Stripes binds the form,
 * prebind builds a new request in zadanie whose identification set is a PESEL set, and keeps that
 * same set in zestaw, so bound form fields land directly inside the request. For the "formularz"
 * event, data from the calling context is then copied onto the set. ustawZestaw walks the request
 * tree the other way and points zestaw back at the set stored in zadanie.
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
import pl.gov.mpips.xsd.csizs.cbb.rb.v2.ParamPobraniaTozsamosciType;
import pl.gov.mpips.xsd.csizs.cbb.rb.v2.ParamWyszukaniaTozsamosciType;
import pl.gov.mpips.xsd.csizs.cbb.rb.v2.ZestawIdentyfikacyjnyType;
import pl.gov.mpips.xsd.csizs.cbb.rb.v2.ZestawPESELType;
import pl.gov.mpips.xsd.csizs.cbb.typy.v2.TrybWyszukiwaniaType;
import pl.ixranix.alimenty.empatia.converters.Normalizator;

/**
 * Akcja udostępniania danych v2 na podstawie PESEL
 *
 */
public class EmpatiaCBB_UdostepnienieV2_ZestawIdentPESEL_Action extends EmpatiaCBB_UdostepnienieV2_Action {

    @Inject
    private EmpatiaCBBActionUtils empatiaCBBActionUtils;

    /**
     * The form binds into this set; pesel and nazwisko are required, and every nested field except
     * adresKraj itself is run through Normalizator.
     */
    @Getter @Setter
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
            @Validate(field = "adresNrDomu", required = false, converter = Normalizator.class),
    })
    private ZestawPESELType zestaw;

    /**
     * Runs before binding on every event, so each request starts from a new tree and binding never
     * reaches a null zestaw.
     */
    @Before(stages = LifecycleStage.BindingAndValidation)
    public void prebind() {
        zadanie = new ObjectFactory().createKzadUdostepnijDaneType();
        zestaw =  new ObjectFactory().createZestawPESELType();
        ZestawIdentyfikacyjnyType zestawIdentyfikacyjnyType = new ObjectFactory().createZestawIdentyfikacyjnyType();
        // The JAXBElement holds the zestaw instance created above, so values bound into zestaw are
        // the values zadanie carries.
        JAXBElement<ZestawPESELType> zestawDaneOsoboweTypeElement = new ObjectFactory().createZestawPESEL(zestaw);
        zestawIdentyfikacyjnyType.setZestawBase(zestawDaneOsoboweTypeElement);
        ParamWyszukaniaTozsamosciType.Kryteria kryteria = new ObjectFactory().createParamWyszukaniaTozsamosciTypeKryteria();
        kryteria.setZestawIdentyfikacyjny(zestawIdentyfikacyjnyType);
        // Exact search mode: the service is asked to match the set's values exactly.
        kryteria.setTrybWyszukiwania(TrybWyszukiwaniaType.DOKLADNE);
        ParamWyszukaniaTozsamosciType paramWyszukaniaTozsamosciType = new ObjectFactory().createParamWyszukaniaTozsamosciType();
        paramWyszukaniaTozsamosciType.setKryteria(kryteria);
        ParamPobraniaTozsamosciType paramPobraniaTozsamosciType = new ObjectFactory().createParamPobraniaTozsamosciType();
        paramPobraniaTozsamosciType.setParamWyszukaniaTozsamosci(paramWyszukaniaTozsamosciType);
        zadanie.setParamPobraniaTozsamosci(paramPobraniaTozsamosciType);
    }

    /**
     * Runs after binding and validation, and only for "formularz", so context data is applied on
     * top of whatever the form bound.
     */
    @After(on = "formularz", stages = LifecycleStage.BindingAndValidation)
    public void ustawDaneZkontekstu() {
        empatiaCBBActionUtils.ustawDaneZKontekstuNaZestawieV2(zestaw);
    }

    @Override
    protected ForwardResolution idzDoFormularza() {
        return new ForwardResolution("/jsp/empatia/uslugi/cbb/v2/udostepnienie/formularze/pesel.jsp");
    }

    @Override
    protected void ustawZestaw() {
        // The cast holds only while the stored set is a PESEL set, as prebind creates it; any
        // other set type in zadanie throws ClassCastException here.
        zestaw = (ZestawPESELType)zadanie.getParamPobraniaTozsamosci().getParamWyszukaniaTozsamosci().getKryteria().getZestawIdentyfikacyjny().getZestawBase().getValue();
    }

}
