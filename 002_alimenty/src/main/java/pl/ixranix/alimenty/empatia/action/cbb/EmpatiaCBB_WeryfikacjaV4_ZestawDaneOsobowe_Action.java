/*
 * Runs a version 4 verification by personal data (name, surname, birth date, optional document and
 * address) rather than by PESEL. Before each request is bound, a fresh request object is built
 * with an empty personal-data set nested inside it, so form fields bound to zestaw land directly
 * in the request sent to CBB. Opening the form prefills the set from the person and address held
 * in the call context. Showing a stored message re-points zestaw at the set inside the
 * unmarshalled request.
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
import pl.gov.mpips.xsd.csizs.cbb.rb.v4.ZestawDaneOsoboweType;
import pl.gov.mpips.xsd.csizs.cbb.rb.v4.ZestawIdentyfikacyjnyType;
import pl.ixranix.alimenty.empatia.converters.Normalizator;
import pl.ixranix.alimenty.model.Adres;
import pl.ixranix.alimenty.model.Osoba;
import pl.ixranix.alimenty.utils.DateUtils;

public class EmpatiaCBB_WeryfikacjaV4_ZestawDaneOsobowe_Action extends EmpatiaCBB_WeryfikacjaV4_Action {

    /**
     * First name, surname and birth date are required, and the document and address parts are
     * optional; every listed field except adresKraj goes through Normalizator.
     */
    @Getter
    @Setter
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
        @Validate(field = "adresNrDomu", required = false, converter = Normalizator.class)})
    private ZestawDaneOsoboweType zestaw;

    /**
     * Runs for every event, so binding always targets a new zestaw that is already wrapped in a
     * JAXBElement and attached to zadanie; without this link the bound values would never reach
     * the SOAP request.
     */
    @Before(stages = {LifecycleStage.BindingAndValidation})
    public void prebind() {
        zadanie = new ObjectFactory().createKzadWeryfWystepowaniaOsCBBType();
        zestaw = new ObjectFactory().createZestawDaneOsoboweType();
        ZestawIdentyfikacyjnyType zestawIdentyfikacyjnyType = new ObjectFactory().createZestawIdentyfikacyjnyType();
        JAXBElement<ZestawDaneOsoboweType> zestawDaneOsoboweTypeElement = new ObjectFactory().createZestawDaneOsobowe(zestaw);
        zestawIdentyfikacyjnyType.setZestawBase(zestawDaneOsoboweTypeElement);
        zadanie.setZestawIdentyfikacyjny(zestawIdentyfikacyjnyType);
    }

    /**
     * Runs only for formularz, after binding and before the handler, so values from the case's
     * person overwrite any bound ones. With no person the set stays as bound, and the address
     * fields are filled only when an address exists.
     */
    @Before(on = "formularz", stages = {LifecycleStage.ResolutionExecution})
    public void ustawDaneZWniosku() {
        Osoba osoba = kontekstWywolaniaUslugService.pobierzOsobe();
        if (osoba != null) {
            zestaw.setImie(osoba.getImie());
            zestaw.setNazwisko(osoba.getNazwisko());
            // DateUtils.format turns the model's date into the text form the set's birth-date
            // field holds.
            zestaw.setDataUrodzenia(DateUtils.format(osoba.getDataUrodzenia()));
            zestaw.setSeriaNumerDokumentu(osoba.getDokumentNr());
            // adres
            Adres adres = kontekstWywolaniaUslugService.pobierzAdresOsoby();
            if (adres != null) {
                zestaw.setAdresMiejscowosc(adres.getMiejscowosc());
                zestaw.setAdresUlica(adres.getUlica());
                zestaw.setAdresNrDomu(adres.getNrDomu());
            }
        }
    }

    @Override
    protected ForwardResolution doFormularza() {
        return new ForwardResolution("/jsp/empatia/uslugi/cbb/v4/weryfikacja/formularze/daneOsoby.jsp");
    }

    /**
     * Called after a stored request is unmarshalled; the cast assumes that request carries a
     * personal-data set, otherwise it throws ClassCastException.
     */
    @Override
    protected void ustawZestaw() {
        zestaw = (ZestawDaneOsoboweType) zadanie.getZestawIdentyfikacyjny().getZestawBase().getValue();
    }

}
