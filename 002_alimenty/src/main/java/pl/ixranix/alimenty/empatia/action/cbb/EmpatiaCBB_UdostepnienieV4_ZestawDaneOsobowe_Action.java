/*
 * Sends a version 4 identity-sharing request that searches by first name, surname and birth date.
 * prebind builds a new request tree whose identification set is a personal-data set and keeps that
 * same set in zestaw, so bound form fields go straight into the request. Before the "formularz"
 * resolution runs, ustawDaneZWniosku prefills the set from the person in the calling context. If
 * that person already has a CBB identity id, the id is added to the search parameters. ustawZestaw
 * points zestaw back at the set stored inside zadanie.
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

import pl.gov.mpips.xsd.csizs.cbb.rb.v4.ObjectFactory;
import pl.gov.mpips.xsd.csizs.cbb.rb.v4.ParamPobraniaTozsamosciType;
import pl.gov.mpips.xsd.csizs.cbb.rb.v4.ParamWyszukaniaTozsamosciType;
import pl.gov.mpips.xsd.csizs.cbb.rb.v4.ZestawDaneOsoboweType;
import pl.gov.mpips.xsd.csizs.cbb.rb.v4.ZestawIdentyfikacyjnyType;
import pl.gov.mpips.xsd.csizs.cbb.typy.v4.TrybWyszukiwaniaType;
import pl.ixranix.alimenty.empatia.converters.Normalizator;
import pl.ixranix.alimenty.model.Adres;
import pl.ixranix.alimenty.model.Osoba;
import pl.ixranix.alimenty.utils.DateUtils;

/**
 * Akcja udostępniania danych v4 na podstawie nazwiska, imienia i daty urodzenia
 *
 */
public class EmpatiaCBB_UdostepnienieV4_ZestawDaneOsobowe_Action extends EmpatiaCBB_UdostepnienieV4_Action {

    /**
     * imie, nazwisko and dataUrodzenia are required; every nested field except adresKraj itself
     * goes through Normalizator.
     */
    @Getter @Setter
    @ValidateNestedProperties({
            @Validate(field = "imie", required = true, converter = Normalizator.class),
            @Validate(field = "nazwisko", required = true, converter = Normalizator.class),
            @Validate(field = "dataUrodzenia", required = true, converter = Normalizator.class),
            @Validate(field = "seriaNumerDokumentu", required = false, converter = Normalizator.class),
            @Validate(field = "adresKraj", required = false),
            @Validate(field = "adresKraj.wartosc", required = true, converter = Normalizator.class),
            @Validate(field = "adresKraj.kod", required = false, converter = Normalizator.class),
            @Validate(field = "adresKraj.wersja", required = false, converter = Normalizator.class),
            @Validate(field = "adresMiejscowosc", required = false, converter = Normalizator.class),
            @Validate(field = "adresUlica", required = false, converter = Normalizator.class),
            @Validate(field = "adresNrDomu", required = false, converter = Normalizator.class),

    })
    private ZestawDaneOsoboweType zestaw;

               /**
                * Runs at ResolutionExecution, after binding, and only for "formularz", so context
                * values overwrite bound values in the same fields.
                */
               @Before(on = "formularz", stages = LifecycleStage.ResolutionExecution)
    public void ustawDaneZWniosku() {
        Osoba osoba = kontekstWywolaniaUslugService.pobierzOsobe();
        // With no person in the context, the set keeps only what the form bound.
        if (osoba != null) { //osoba może nie być jeszcze ustawiona
            zestaw.setImie(osoba.getImie());
            zestaw.setNazwisko(osoba.getNazwisko());
            // The set holds the birth date as the result of DateUtils.format, not as the person's
            // date object.
            zestaw.setDataUrodzenia(DateUtils.format(osoba.getDataUrodzenia()));
            zestaw.setSeriaNumerDokumentu(osoba.getDokumentNr());
            // The CBB identity id goes on the search parameters beside the criteria, not into the
            // set, and only when the person has one.
            if (osoba.getIdTozsamosciCBB() != null) {
                zadanie.getParamPobraniaTozsamosci().getParamWyszukaniaTozsamosci().setIdTozsamosciCBB(osoba.getIdTozsamosciCBB());
            }

            // The address is looked up separately; without one, the address fields keep their
            // bound values.
            Adres adres = kontekstWywolaniaUslugService.pobierzAdresOsoby();
            if (adres != null) {
                zestaw.setAdresMiejscowosc(adres.getMiejscowosc());
                zestaw.setAdresUlica(adres.getUlica());
                zestaw.setAdresNrDomu(adres.getNrDomu());
            }

        }

    }

    /**
     * Runs before binding on every event, so each request starts from a new tree and zestaw is
     * never null during binding.
     */
    @Before(stages = LifecycleStage.BindingAndValidation)
    public void prebind() {
        zadanie = new ObjectFactory().createKzadUdostepnijDaneType();
        zestaw =  new ObjectFactory().createZestawDaneOsoboweType();
        ZestawIdentyfikacyjnyType zestawIdentyfikacyjnyType = new ObjectFactory().createZestawIdentyfikacyjnyType();
        // The element wraps the zestaw instance created above, so the form binds into the request
        // itself.
        JAXBElement<ZestawDaneOsoboweType> zestawDaneOsoboweTypeElement = new ObjectFactory().createZestawDaneOsobowe(zestaw);
        zestawIdentyfikacyjnyType.setZestawBase(zestawDaneOsoboweTypeElement);
        ParamWyszukaniaTozsamosciType.Kryteria kryteria = new ObjectFactory().createParamWyszukaniaTozsamosciTypeKryteria();
        kryteria.setZestawIdentyfikacyjny(zestawIdentyfikacyjnyType);
        // Exact search mode for the personal-data criteria.
        kryteria.setTrybWyszukiwania(TrybWyszukiwaniaType.DOKLADNE);
        ParamWyszukaniaTozsamosciType paramWyszukaniaTozsamosciType = new ObjectFactory().createParamWyszukaniaTozsamosciType();
        paramWyszukaniaTozsamosciType.setKryteria(kryteria);
        ParamPobraniaTozsamosciType paramPobraniaTozsamosciType = new ObjectFactory().createParamPobraniaTozsamosciType();
        paramPobraniaTozsamosciType.setParamWyszukaniaTozsamosci(paramWyszukaniaTozsamosciType);
        zadanie.setParamPobraniaTozsamosci(paramPobraniaTozsamosciType);
    }

    @Override
    protected void ustawZestaw() {
        // The cast holds only while the stored set is a personal-data set, as prebind creates it;
        // any other set type throws ClassCastException.
        zestaw = (ZestawDaneOsoboweType)zadanie.getParamPobraniaTozsamosci().getParamWyszukaniaTozsamosci().getKryteria().getZestawIdentyfikacyjny().getZestawBase().getValue();
    }

    @Override
    protected ForwardResolution idzDoFormularza() {
        return new ForwardResolution("/jsp/empatia/uslugi/cbb/v4/udostepnienie/formularze/daneOsoby.jsp");
    }
}
