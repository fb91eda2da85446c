/*
 * Form action that asks v2 CBB for a person identified by personal data. Before binding, prebind
 * builds a fresh request whose search criteria wrap the zestaw object, so the form fields bound
 * into zestaw end up in the request sent by the inherited call. Before the "formularz" event
 * resolves, the form is prefilled from the person and address in the call context, and ustawZestaw
 * recovers zestaw from the request tree.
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
import pl.gov.mpips.xsd.csizs.cbb.rb.v2.ParamPobraniaTozsamosciType;
import pl.gov.mpips.xsd.csizs.cbb.rb.v2.ParamWyszukaniaTozsamosciType;
import pl.gov.mpips.xsd.csizs.cbb.rb.v2.ZestawDaneOsoboweType;
import pl.gov.mpips.xsd.csizs.cbb.rb.v2.ZestawIdentyfikacyjnyType;
import pl.gov.mpips.xsd.csizs.cbb.typy.v2.TrybWyszukiwaniaType;
import pl.ixranix.alimenty.empatia.converters.Normalizator;
import pl.ixranix.alimenty.model.Adres;
import pl.ixranix.alimenty.model.Osoba;
import pl.ixranix.alimenty.utils.DateUtils;

public class EmpatiaCBB_UdostepnienieV2_ZestawDaneOsobowe_Action extends EmpatiaCBB_UdostepnienieV2_Action {

    /**
     * Bound from nested request parameters such as zestaw.imie; first name, surname and birth date
     * are required, and every field except adresKraj itself passes through Normalizator.
     */
    @Getter
    @Setter
    @ValidateNestedProperties({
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
            @Validate(field = "adresNrDomu", required = false, converter = Normalizator.class)
    })
    private ZestawDaneOsoboweType zestaw;

    /**
     * Runs after binding, so values from the context person replace any bound ones for the names,
     * birth date, document and street address fields.
     */
    @Before(on = "formularz", stages = LifecycleStage.ResolutionExecution)
    public void ustawDaneZWniosku() {
        Osoba osoba = kontekstWywolaniaUslugService.pobierzOsobe();
        if (osoba != null) {
            zestaw.setImie(osoba.getImie());
            zestaw.setNazwisko(osoba.getNazwisko());
            zestaw.setDataUrodzenia(DateUtils.format(osoba.getDataUrodzenia()));
            zestaw.setSeriaNumerDokumentu(osoba.getDokumentNr());
            zestaw.setImieDrugie(osoba.getImieDrugie());
            // A known CBB identity id is added to the search parameters alongside the
            // personal-data criteria; the parameter objects it relies on are the ones prebind
            // created.
            if (osoba.getIdTozsamosciCBB() != null) {
                zadanie.getParamPobraniaTozsamosci().getParamWyszukaniaTozsamosci().setIdTozsamosciCBB(osoba.getIdTozsamosciCBB());
            }
            Adres adres = kontekstWywolaniaUslugService.pobierzAdresOsoby();
            if (adres != null) {
                zestaw.setAdresMiejscowosc(adres.getMiejscowosc());
                zestaw.setAdresUlica(adres.getUlica());
                zestaw.setAdresNrDomu(adres.getNrDomu());
            }
        }
    }

    @Before(stages = LifecycleStage.BindingAndValidation)
    public void prebind() {
        // Runs before Stripes binds parameters, so the nested zestaw properties have an object to
        // bind into.
        zadanie = new ObjectFactory().createKzadUdostepnijDaneType();
        zestaw = new ObjectFactory().createZestawDaneOsoboweType();
        ZestawIdentyfikacyjnyType zestawIdentyfikacyjnyType = new ObjectFactory().createZestawIdentyfikacyjnyType();
        // The JAXB element wraps this same zestaw instance, so later changes to zestaw, whether by
        // binding or by prefilling, show up in the request.
        JAXBElement<ZestawDaneOsoboweType> zestawDaneOsoboweTypeElement = new ObjectFactory().createZestawDaneOsobowe(zestaw);
        zestawIdentyfikacyjnyType.setZestawBase(zestawDaneOsoboweTypeElement);
        ParamWyszukaniaTozsamosciType.Kryteria kryteria = new ObjectFactory().createParamWyszukaniaTozsamosciTypeKryteria();
        kryteria.setZestawIdentyfikacyjny(zestawIdentyfikacyjnyType);
        // The search mode is always exact.
        kryteria.setTrybWyszukiwania(TrybWyszukiwaniaType.DOKLADNE);
        ParamWyszukaniaTozsamosciType paramWyszukaniaTozsamosciType = new ObjectFactory().createParamWyszukaniaTozsamosciType();
        paramWyszukaniaTozsamosciType.setKryteria(kryteria);
        ParamPobraniaTozsamosciType paramPobraniaTozsamosciType = new ObjectFactory().createParamPobraniaTozsamosciType();
        paramPobraniaTozsamosciType.setParamWyszukaniaTozsamosci(paramWyszukaniaTozsamosciType);
        zadanie.setParamPobraniaTozsamosci(paramPobraniaTozsamosciType);
    }

    @Override
    protected void ustawZestaw() {
        // Reads zestaw back from the request tree; the cast holds for requests built by prebind,
        // which wraps a ZestawDaneOsoboweType.
        zestaw = (ZestawDaneOsoboweType) zadanie.getParamPobraniaTozsamosci().getParamWyszukaniaTozsamosci().getKryteria().getZestawIdentyfikacyjny().getZestawBase().getValue();
    }

    @Override
    protected ForwardResolution idzDoFormularza() {
        // Forwards to the v2 personal-data form page.
        return new ForwardResolution("/jsp/empatia/uslugi/cbb/v2/udostepnienie/formularze/daneOsoby.jsp");
    }
}
