/*
 * Drives the Stripes form that asks CBB to share data, with the person identified by a
 * personal-details set (names, birth date, document, address). Before binding, prebind builds a
 * new request object. Its retrieval parameters nest exact-mode search criteria around a
 * personal-details set, and that same set is kept in zestaw so bound form fields land inside the
 * request. On the formularz event, ustawDaneZWniosku prefills the set from the person and address
 * held by the call context service, along with the search parameters' CBB identity id. ustawZestaw
 * reads the set back out of the request, and idzDoFormularza picks the JSP.
 */
package pl.ixranix.alimenty.empatia.action.cbb;

import javax.xml.bind.JAXBElement;

import net.sourceforge.stripes.action.Before;
import net.sourceforge.stripes.action.ForwardResolution;
import net.sourceforge.stripes.controller.LifecycleStage;
import net.sourceforge.stripes.validation.Validate;
import net.sourceforge.stripes.validation.ValidateNestedProperties;

import org.apache.log4j.Logger;

import pl.gov.mpips.xsd.csizs.cbb.rb.v2.ParamPobraniaTozsamosciType;
import pl.gov.mpips.xsd.csizs.cbb.rb.v2.ParamWyszukaniaTozsamosciType;
import pl.gov.mpips.xsd.csizs.cbb.rb.v2.ZestawDaneOsoboweType;
import pl.gov.mpips.xsd.csizs.cbb.rb.v2.ZestawIdentyfikacyjnyType;
import pl.gov.mpips.xsd.csizs.cbb.typy.v2.TrybWyszukiwaniaType;
import pl.ixranix.alimenty.empatia.converters.Normalizator;
import pl.ixranix.alimenty.model.Adres;
import pl.ixranix.alimenty.model.Osoba;
import pl.ixranix.alimenty.utils.DateUtils;

public class EmpatiaCBB_Udostepnienie_ZestawDaneOsobowe_Action extends EmpatiaCBB_UdostepnienieV2_Action {

    private static final Logger log = Logger.getLogger(EmpatiaCBB_Udostepnienie_ZestawDaneOsobowe_Action.class);

    /**
     * Request parameters bind as zestaw.<field>. First name, surname and birth date are required
     * and the rest are optional, though adresKraj.wartosc is marked required inside the optional
     * country. Every text field except adresKraj itself goes through the Normalizator converter.
     */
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
            @Validate(field = "adresNrDomu", required = false, converter = Normalizator.class) })
    private ZestawDaneOsoboweType zestaw;

    /**
     * Runs only for the formularz event, just before its handler executes. By then binding is done
     * and prebind has built zadanie and zestaw, so when a person is available the values set here
     * replace whatever was bound for the same fields.
     */
    @Before(on = "formularz", stages = LifecycleStage.ResolutionExecution)
    public void ustawDaneZWniosku() {
        Osoba osoba = kontekstWywolaniaUslugService.pobierzOsobe();
        // With no person in the context, the set keeps only what was bound. Second surname and
        // country are never copied from the person.
        if (osoba != null) {
            zestaw.setImie(osoba.getImie());
            zestaw.setNazwisko(osoba.getNazwisko());
            // The birth date is converted by DateUtils.format into the form the set stores.
            zestaw.setDataUrodzenia(DateUtils.format(osoba.getDataUrodzenia()));
            zestaw.setSeriaNumerDokumentu(osoba.getDokumentNr());
            zestaw.setImieDrugie(osoba.getImieDrugie());
            // The identity id goes into the search parameters, not into the set, and only when it
            // is known. This getter chain is non-null only because prebind created it earlier in
            // the same request.
            if (osoba.getIdTozsamosciCBB() != null) {
                zadanie.getParamPobraniaTozsamosci().getParamWyszukaniaTozsamosci().setIdTozsamosciCBB(osoba.getIdTozsamosciCBB());
            }
            Adres adres = kontekstWywolaniaUslugService.pobierzAdresOsoby();
            // The address is looked up separately. When it is absent, city, street and house
            // number keep their bound values.
            if (adres != null) {
                zestaw.setAdresMiejscowosc(adres.getMiejscowosc());
                zestaw.setAdresUlica(adres.getUlica());
                zestaw.setAdresNrDomu(adres.getNrDomu());
            }
        }
    }

    /**
     * Runs before binding on every event, so each request starts from a new, empty request object.
     */
    @Before(stages = {LifecycleStage.BindingAndValidation})
    public void prebind() {
        zadanie = new pl.gov.mpips.xsd.csizs.cbb.rb.v2.ObjectFactory().createKzadUdostepnijDaneType();
        zestaw = new pl.gov.mpips.xsd.csizs.cbb.rb.v2.ObjectFactory().createZestawDaneOsoboweType();
        ZestawIdentyfikacyjnyType zestawIdentyfikacyjnyType = new pl.gov.mpips.xsd.csizs.cbb.rb.v2.ObjectFactory().createZestawIdentyfikacyjnyType();
        // The JAXB element wraps this same zestaw instance. As long as the field is not
        // reassigned, values bound onto zestaw are what the request carries.
        JAXBElement<ZestawDaneOsoboweType> zestawDaneOsoboweTypeElement = new pl.gov.mpips.xsd.csizs.cbb.rb.v2.ObjectFactory().createZestawDaneOsobowe(zestaw);
        zestawIdentyfikacyjnyType.setZestawBase(zestawDaneOsoboweTypeElement);
        ParamWyszukaniaTozsamosciType.Kryteria kryteria = new pl.gov.mpips.xsd.csizs.cbb.rb.v2.ObjectFactory().createParamWyszukaniaTozsamosciTypeKryteria();
        kryteria.setZestawIdentyfikacyjny(zestawIdentyfikacyjnyType);
        // Search mode is fixed to exact for every request built here.
        kryteria.setTrybWyszukiwania(TrybWyszukiwaniaType.DOKLADNE);
        ParamWyszukaniaTozsamosciType paramWyszukaniaTozsamosciType = new pl.gov.mpips.xsd.csizs.cbb.rb.v2.ObjectFactory().createParamWyszukaniaTozsamosciType();
        paramWyszukaniaTozsamosciType.setKryteria(kryteria);
        ParamPobraniaTozsamosciType paramPobraniaTozsamosciType = new pl.gov.mpips.xsd.csizs.cbb.rb.v2.ObjectFactory().createParamPobraniaTozsamosciType();
        paramPobraniaTozsamosciType.setParamWyszukaniaTozsamosci(paramWyszukaniaTozsamosciType);
        zadanie.setParamPobraniaTozsamosci(paramPobraniaTozsamosciType);
    }

    /**
     * Reverses prebind by walking retrieval parameters, search parameters, criteria,
     * identification set and element back to the set. The cast assumes the element holds a
     * personal-details set; any other type throws ClassCastException, and a null link throws
     * NullPointerException.
     */
    @Override
    protected void ustawZestaw() {
        zestaw = ((ZestawDaneOsoboweType) zadanie.getParamPobraniaTozsamosci().getParamWyszukaniaTozsamosci().getKryteria().getZestawIdentyfikacyjny().getZestawBase().getValue());
    }

    /**
     * Forward target that shows the personal-details sharing form.
     */
    @Override
    protected ForwardResolution idzDoFormularza() {
        return new ForwardResolution("/jsp/empatia/uslugi/cbb/udostepnienie/formularze/daneOsoby.jsp");
    }

    public ZestawDaneOsoboweType getZestaw() {
        return zestaw;
    }

    public void setZestaw(ZestawDaneOsoboweType zestaw) {
        this.zestaw = zestaw;
    }

}
