/*
 * Builds a version 4 identity-sharing request whose identification set is a PESEL set, and serves
 * the PESEL form for it. Before binding, prebind creates a fresh request tree and wraps this
 * class's zestaw inside it, so form fields bound into zestaw end up in the request that is sent.
 * For the formularz event, zestaw is then filled from the call context through
 * EmpatiaCBBActionUtils. When a stored message replaces the request, ustawZestaw points zestaw at
 * the set inside the restored request so the form shows its values.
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
import pl.gov.mpips.xsd.csizs.cbb.rb.v4.ParamPobraniaTozsamosciType;
import pl.gov.mpips.xsd.csizs.cbb.rb.v4.ParamWyszukaniaTozsamosciType;
import pl.gov.mpips.xsd.csizs.cbb.rb.v4.ZestawIdentyfikacyjnyType;
import pl.gov.mpips.xsd.csizs.cbb.rb.v4.ZestawPESELType;
import pl.gov.mpips.xsd.csizs.cbb.typy.v4.TrybWyszukiwaniaType;
import pl.ixranix.alimenty.empatia.converters.Normalizator;

public class EmpatiaCBB_UdostepnienieV4_ZestawIdentPESEL_Action extends EmpatiaCBB_UdostepnienieV4_Action {

    @Inject
    private EmpatiaCBBActionUtils empatiaCBBActionUtils;

    /**
     * Identyfikator osoby.
     */
    @Getter
    @Setter
    @ValidateNestedProperties({
        // Only pesel, nazwisko and adresKraj.wartosc are marked required here; every text field
        // except adresKraj itself is converted with Normalizator while binding.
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

    @Before(stages = {LifecycleStage.BindingAndValidation})
    public void prebind() {
        // A new tree is built on every request before binding, so no values from a previous
        // request can leak into this one.
        zadanie = new ObjectFactory().createKzadUdostepnijDaneType();
        zestaw = new ObjectFactory().createZestawPESELType();
        ZestawIdentyfikacyjnyType zestawIdentyfikacyjnyType = new ObjectFactory().createZestawIdentyfikacyjnyType();
        // The JAXBElement holds the same zestaw object, so values bound into zestaw later in this
        // request change the request directly; assigning a new object to zestaw without wrapping
        // it again would leave the request without those values.
        JAXBElement<ZestawPESELType> zestawDaneOsoboweTypeElement = new ObjectFactory().createZestawPESEL(zestaw);
        zestawIdentyfikacyjnyType.setZestawBase(zestawDaneOsoboweTypeElement);

        ParamWyszukaniaTozsamosciType.Kryteria kryteria = new ObjectFactory().createParamWyszukaniaTozsamosciTypeKryteria();
        kryteria.setZestawIdentyfikacyjny(zestawIdentyfikacyjnyType);
        // The search is run in exact mode, not in a fuzzy one.
        kryteria.setTrybWyszukiwania(TrybWyszukiwaniaType.DOKLADNE);

        ParamWyszukaniaTozsamosciType paramWyszukaniaTozsamosciType = new ObjectFactory().createParamWyszukaniaTozsamosciType();
        paramWyszukaniaTozsamosciType.setKryteria(kryteria);

        ParamPobraniaTozsamosciType paramPobraniaTozsamosciType = new ObjectFactory().createParamPobraniaTozsamosciType();
        paramPobraniaTozsamosciType.setParamWyszukaniaTozsamosci(paramWyszukaniaTozsamosciType);

        // The nesting is zadanie, then paramPobraniaTozsamosci, paramWyszukaniaTozsamosci,
        // kryteria, zestawIdentyfikacyjny and zestawBase; ustawZestaw reads back along this same
        // path.
        zadanie.setParamPobraniaTozsamosci(paramPobraniaTozsamosciType);
    }

    /**
     * Runs only for the formularz event, after binding, so the values taken from the context are
     * written over any bound values in the same fields.
     */
    @After(on = "formularz", stages = {LifecycleStage.BindingAndValidation})
    public void ustawDaneZkontekstu() {
        empatiaCBBActionUtils.ustawDaneZKontekstuNaZestawieV4(zestaw);
    }

    @Override
    protected ForwardResolution idzDoFormularza() {
        return new ForwardResolution("/jsp/empatia/uslugi/cbb/v4/udostepnienie/formularze/pesel.jsp");
    }

    @Override
    protected void ustawZestaw() {
        // Throws ClassCastException if the restored request holds a set type other than the PESEL
        // set.
        zestaw = (ZestawPESELType) zadanie.getParamPobraniaTozsamosci().getParamWyszukaniaTozsamosci().getKryteria().getZestawIdentyfikacyjny().getZestawBase().getValue();
    }

}
