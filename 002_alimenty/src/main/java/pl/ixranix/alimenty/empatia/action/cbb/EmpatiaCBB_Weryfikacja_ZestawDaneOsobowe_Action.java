/*
 * Drives the Stripes form that checks whether a person exists in CBB, identified by a
 * personal-details set. Before binding, prebind builds a new verification request and places a
 * personal-details set directly on it as its identification set, with no search criteria or mode.
 * It keeps that set in zestaw so bound fields fill the request. For the formularz event,
 * ustawDaneZWniosku prefills the set from the call context's person and address; ustawZestaw reads
 * it back, and doFormularza names the JSP.
 */
package pl.ixranix.alimenty.empatia.action.cbb;

import javax.xml.bind.JAXBElement;

import net.sourceforge.stripes.action.Before;
import net.sourceforge.stripes.action.ForwardResolution;
import net.sourceforge.stripes.controller.LifecycleStage;
import net.sourceforge.stripes.validation.Validate;
import net.sourceforge.stripes.validation.ValidateNestedProperties;

import pl.gov.mpips.xsd.csizs.cbb.rb.v2.ZestawDaneOsoboweType;
import pl.gov.mpips.xsd.csizs.cbb.rb.v2.ZestawIdentyfikacyjnyType;
import pl.ixranix.alimenty.empatia.converters.Normalizator;
import pl.ixranix.alimenty.model.Adres;
import pl.ixranix.alimenty.model.Osoba;
import pl.ixranix.alimenty.utils.DateUtils;

public class EmpatiaCBB_Weryfikacja_ZestawDaneOsobowe_Action extends EmpatiaCBB_WeryfikacjaV2_Action {

    /**
     * Same rules as the sharing form: first name, surname and birth date are required, the rest
     * optional, and text fields are normalized by Normalizator.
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
     * Runs before binding on every event. The verification request takes the identification set
     * directly, not through retrieval and search parameters.
     */
    @Before(stages = {LifecycleStage.BindingAndValidation})
    public void prebind() {
        zadanie = new pl.gov.mpips.xsd.csizs.cbb.rb.v2.ObjectFactory().createKzadWeryfWystepowaniaOsCBBType();
        zestaw = new pl.gov.mpips.xsd.csizs.cbb.rb.v2.ObjectFactory().createZestawDaneOsoboweType();

        ZestawIdentyfikacyjnyType zestawIdentyfikacyjnyType = new pl.gov.mpips.xsd.csizs.cbb.rb.v2.ObjectFactory().createZestawIdentyfikacyjnyType();

        // Wraps this same zestaw instance, so values bound onto it end up in the request while the
        // field is not reassigned.
        JAXBElement<ZestawDaneOsoboweType> zestawDaneOsoboweTypeElement = new pl.gov.mpips.xsd.csizs.cbb.rb.v2.ObjectFactory().createZestawDaneOsobowe(zestaw);
        zestawIdentyfikacyjnyType.setZestawBase(zestawDaneOsoboweTypeElement);

        zadanie.setZestawIdentyfikacyjny(zestawIdentyfikacyjnyType);
    }

    /**
     * Runs only for formularz, just before the handler and after binding, so person data replaces
     * bound values for the copied fields. Unlike the sharing form, no CBB identity id is carried
     * over.
     */
    @Before(on = "formularz", stages = {LifecycleStage.ResolutionExecution})
    public void ustawDaneZWniosku() {
        Osoba osoba = kontekstWywolaniaUslugService.pobierzOsobe();
        // With no person in the context, the set stays as bound. Second surname and country are
        // never copied.
        if (osoba != null) {
            zestaw.setImie(osoba.getImie());
            zestaw.setNazwisko(osoba.getNazwisko());
            zestaw.setDataUrodzenia(DateUtils.format(osoba.getDataUrodzenia()));
            zestaw.setSeriaNumerDokumentu(osoba.getDokumentNr());
            zestaw.setImieDrugie(osoba.getImieDrugie());
            // Address fields are filled only when the context also holds an address.
            Adres adres = kontekstWywolaniaUslugService.pobierzAdresOsoby();
            if (adres != null) {
                zestaw.setAdresMiejscowosc(adres.getMiejscowosc());
                zestaw.setAdresUlica(adres.getUlica());
                zestaw.setAdresNrDomu(adres.getNrDomu());
            }
        }
    }

    /**
     * Forward target that shows the verification personal-details form.
     */
    @Override
    protected ForwardResolution doFormularza() {
        return new ForwardResolution("/jsp/empatia/uslugi/cbb/weryfikacja/formularze/daneOsoby.jsp");
    }

    /**
     * Reads the set back from the request's identification set. The cast assumes a
     * personal-details set, and any other type throws ClassCastException.
     */
    @Override
    protected void ustawZestaw() {
        zestaw = (ZestawDaneOsoboweType) zadanie.getZestawIdentyfikacyjny().getZestawBase().getValue();
    }

    public ZestawDaneOsoboweType getZestaw() {
        return zestaw;
    }

    public void setZestaw(ZestawDaneOsoboweType zestaw) {
        this.zestaw = zestaw;
    }

}
