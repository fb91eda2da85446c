/*
 * Sends a version 4 identity-sharing request that identifies the person by the id of that person
 * in this system. prebind builds a new request tree whose identification set is an id-of-person
 * set and keeps it in zestaw. It then fills the set straight from the context person. That fill
 * uses the person's id, marked as the OSOBA object kind, and the system identifier from CBBUtils.
 * When no person is in the context, the set stays empty. ustawZestaw recovers the set from
 * zadanie.
 */
package pl.ixranix.alimenty.empatia.action.cbb;

import javax.inject.Inject;
import javax.xml.bind.JAXBElement;

import lombok.Getter;
import lombok.Setter;

import net.sourceforge.stripes.action.Before;
import net.sourceforge.stripes.action.ForwardResolution;
import net.sourceforge.stripes.controller.LifecycleStage;

import pl.gov.mpips.xsd.csizs.cbb.rb.v4.ObjectFactory;
import pl.gov.mpips.xsd.csizs.cbb.rb.v4.ParamPobraniaTozsamosciType;
import pl.gov.mpips.xsd.csizs.cbb.rb.v4.ParamWyszukaniaTozsamosciType;
import pl.gov.mpips.xsd.csizs.cbb.rb.v4.ZestawIdOsobySDType;
import pl.gov.mpips.xsd.csizs.cbb.rb.v4.ZestawIdentyfikacyjnyType;
import pl.gov.mpips.xsd.csizs.cbb.rb.wyrsd.v4.WyroznikSDOsobyType;
import pl.gov.mpips.xsd.csizs.cbb.typy.v4.RodzajObiektuType;
import pl.gov.mpips.xsd.csizs.cbb.typy.v4.TrybWyszukiwaniaType;
import pl.ixranix.alimenty.empatia.cbb.CBBUtils;
import pl.ixranix.alimenty.model.Osoba;

/**
 * Akcja udostępniania danych v4 na podstawie ID obiektu Osoba w systemie alimentacyjnym
 *
 */
public class EmpatiaCBB_UdostepnienieV4_ZestawIdOsoby_Action extends EmpatiaCBB_UdostepnienieV4_Action {

    /**
     * Supplies the system identifier placed in the set alongside the person identifier.
     */
    @Inject
    private CBBUtils cbbUtils;
    @Getter
    @Setter
    private ZestawIdOsobySDType zestaw;

    /**
     * Runs before binding on every event, so each request gets a new tree and a set filled from
     * the current context.
     */
    @Before(stages = LifecycleStage.BindingAndValidation)
    public void prebind() {
        zadanie = new ObjectFactory().createKzadUdostepnijDaneType();
        zestaw =  new ObjectFactory().createZestawIdOsobySDType();
        ZestawIdentyfikacyjnyType zestawIdentyfikacyjnyType = new ObjectFactory().createZestawIdentyfikacyjnyType();
        // The element wraps the zestaw instance created above, so later changes to zestaw are
        // carried in zadanie.
        JAXBElement<ZestawIdOsobySDType> zestawDaneOsoboweTypeElement = new ObjectFactory().createZestawIdOsobySD(zestaw);
        zestawIdentyfikacyjnyType.setZestawBase(zestawDaneOsoboweTypeElement);
        ParamWyszukaniaTozsamosciType.Kryteria kryteria = new ObjectFactory().createParamWyszukaniaTozsamosciTypeKryteria();
        kryteria.setZestawIdentyfikacyjny(zestawIdentyfikacyjnyType);
        kryteria.setTrybWyszukiwania(TrybWyszukiwaniaType.DOKLADNE);
        ParamWyszukaniaTozsamosciType paramWyszukaniaTozsamosciType = new ObjectFactory().createParamWyszukaniaTozsamosciType();
        paramWyszukaniaTozsamosciType.setKryteria(kryteria);
        ParamPobraniaTozsamosciType paramPobraniaTozsamosciType = new ObjectFactory().createParamPobraniaTozsamosciType();
        paramPobraniaTozsamosciType.setParamWyszukaniaTozsamosci(paramWyszukaniaTozsamosciType);
        zadanie.setParamPobraniaTozsamosci(paramPobraniaTozsamosciType);
        // The set is filled here, before binding, rather than in a separate hook tied to one
        // event.
        ustawDaneOsoby();
    }

    private void ustawDaneOsoby() {
        Osoba osoba = kontekstWywolaniaUslugService.pobierzOsobe();
        // Without a person, neither identifier is set and the request carries an empty set.
        if (osoba != null) { //osoba może nie być jeszcze ustawiona
            WyroznikSDOsobyType wyroznikSDOsobyType = new WyroznikSDOsobyType();
            // The person's id is narrowed to int with intValue before it is stored as the object
            // id.
            wyroznikSDOsobyType.setIdOsobySD(osoba.getId().intValue());
            wyroznikSDOsobyType.setRodzajObiektu(RodzajObiektuType.OSOBA);
            zestaw.setWyroznikOsoby(wyroznikSDOsobyType);
            zestaw.setWyroznikSD(cbbUtils.getWyroznikSD());
        }
    }

    @Override
    protected void ustawZestaw() {
        // The cast holds only while the stored set is an id-of-person set, as prebind creates it;
        // any other set type throws ClassCastException.
        zestaw = (ZestawIdOsobySDType)zadanie.getParamPobraniaTozsamosci().getParamWyszukaniaTozsamosci().getKryteria().getZestawIdentyfikacyjny().getZestawBase().getValue();
    }

    @Override
    protected ForwardResolution idzDoFormularza() {
        return new ForwardResolution("/jsp/empatia/uslugi/cbb/v4/udostepnienie/formularze/idOsobySD.jsp");
    }
}
