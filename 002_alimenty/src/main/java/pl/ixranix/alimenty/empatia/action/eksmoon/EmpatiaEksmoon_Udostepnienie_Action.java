/*
 * Base Stripes action that asks the injected ZapytEKSMOoN client to share the disability-decision
 * data held for one person, then forwards to a form page that each subclass picks. The subclass
 * owns the request object through getZadanie and setZadanie, and supplies field validation for its
 * own search mode. The "formularz" event only forwards to the form. "udostepnij" checks the
 * criteria, fills in the call context and a fixed data selection, calls the service, and keeps the
 * response and the last message id for the page. "wyswietlWiadomosc" rebuilds the request and the
 * response from a stored message's XML.
 */
package pl.ixranix.alimenty.empatia.action.eksmoon;

import java.io.IOException;

import javax.inject.Inject;

import lombok.Getter;
import lombok.Setter;
import lombok.extern.log4j.Log4j2;

import net.sourceforge.stripes.action.Before;
import net.sourceforge.stripes.action.DontValidate;
import net.sourceforge.stripes.action.ForwardResolution;
import net.sourceforge.stripes.action.Resolution;
import net.sourceforge.stripes.controller.LifecycleStage;
import net.sourceforge.stripes.tag.BeanFirstPopulationStrategy;
import net.sourceforge.stripes.validation.LocalizableError;
import net.sourceforge.stripes.validation.SimpleError;
import net.sourceforge.stripes.validation.ValidationErrors;
import net.sourceforge.stripes.validation.ValidationMethod;

import org.apache.commons.lang3.StringUtils;

import pl.gov.mpips.wsdl.csizs.pi.eksmoon.v2.ZapytEKSMOoN;
import pl.gov.mpips.xsd.csizs.pi.eksmoon.v2.KodpUdostepnienieDanychOrzeczeniaPSTyp;
import pl.gov.mpips.xsd.csizs.pi.eksmoon.v2.KzadUdostepnienieDanychOrzeczeniaPSTyp;
import pl.gov.mpips.xsd.csizs.pi.eksmoon.v2.StopienNiepelnosprawnosciEnumTyp;
import pl.gov.mpips.xsd.csizs.pi.eksmoon.v2.WyborDanychOrzeczeniaTyp;
import pl.ixranix.alimenty.empatia.mapper.WiadomoscMapper;
import pl.ixranix.alimenty.empatia.model.Tresc;
import pl.ixranix.alimenty.empatia.model.Wiadomosc;
import pl.ixranix.alimenty.empatia.util.DaneDoUslugiEksmoon;
import pl.ixranix.alimenty.empatia.util.EmpatiaJAXBUtils;
import pl.ixranix.alimenty.empatia.util.EmpatiaKontekstUtils;
import pl.ixranix.alimenty.empatia.util.KontekstWywolaniaUslugService;
import pl.ixranix.alimenty.empatia.util.SlownikiEmpatii;
import pl.ixranix.alimenty.empatia.util.Wiadomosci;
import pl.ixranix.alimenty.generic.GenericAction;
import pl.ixranix.alimenty.model.WywiadAlimentacyjny;
import pl.ixranix.alimenty.utils.CustomPopulationStrategy;

/**
 * Form fields are repopulated through BeanFirstPopulationStrategy, which in Stripes prefers the
 * bean's values over request parameters, so prefilled or unmarshalled data shows on the page.
 */
@Log4j2
@CustomPopulationStrategy(BeanFirstPopulationStrategy.class)
public abstract class EmpatiaEksmoon_Udostepnienie_Action extends GenericAction {
    @Inject
    protected ZapytEKSMOoN zapytEKSMOoN;
    @Inject
    protected WiadomoscMapper wiadomoscDAO;
    @Inject
    protected EmpatiaKontekstUtils empatiaKontekstUtils;
    @Inject
    protected KontekstWywolaniaUslugService kontekstWywolaniaUslugService;
    @Inject
    protected SlownikiEmpatii slownikiEmpatii;
    @Inject
    protected DaneDoUslugiEksmoon daneDoUslugiEksmoon;
    /**
     * Bound from the request for wyswietlWiadomosc, and set after a successful service call so the
     * page can link to the stored message.
     */
    @Getter
    @Setter
    private Long idWiadomosci;
    /**
     * Service response shown on the form; it stays null until a call succeeds or a stored message
     * is loaded.
     */
    @Getter
    @Setter
    private KodpUdostepnienieDanychOrzeczeniaPSTyp odpowiedz;
    @Getter
    @Setter
    private Wiadomosc wiadomosc;

    @DontValidate
    public Resolution formularz() {
        return doFormularza();
    }

    /**
     * Runs in the binding stage for both form events, so dictionaries are in the request even when
     * validation fails and the form is shown again.
     */
    @Before(on = {"formularz", "udostepnij"}, stages = LifecycleStage.BindingAndValidation)
    public void ustawSlowniki() {
        slownikiEmpatii.ustawSlownikiEksmoonWRequest(context.getRequest());
    }

    /**
     * Runs only for "udostepnij", and the branches are checked in order. With no criteria object,
     * the user gets the "fill in" message. If the context has no decision for the person, the user
     * gets the localizable error even when the fields are filled. If neither degree nor number is
     * given, the user again gets "fill in". If both are given, for example degree set and number
     * "123", the user gets the either-or message.
     */
    @ValidationMethod(on = "udostepnij")
    public void sprawdzDane(ValidationErrors errors) {
        if (getZadanie().getKryteriaNiepelnosprawnosc() == null) {
            errors.addGlobalError(new SimpleError("Proszę uzupełnić nr orzeczenia lub stopień niepełnosprawności"));
        } else if (!czyJestOrzeczenieDlaOsoby()) {
            errors.addGlobalError(new LocalizableError("empatia.eksmoon.brakOrzeczenia"));
        } else if (getStopienNiepelnosprawnosci() == null && StringUtils.isEmpty(getNrOrzeczenia())) {
            errors.addGlobalError(new SimpleError("Proszę uzupełnić nr orzeczenia lub stopień niepełnosprawności"));
        } else if (getStopienNiepelnosprawnosci() != null && !StringUtils.isEmpty(getNrOrzeczenia())) {
            errors.addGlobalError(new SimpleError("Należy uzupełnić nr orzeczenia albo stopień niepełnosprawności"));
        }
    }

    /**
     * True when the interview from the call context has a non-empty decision number, or when the
     * context holds a decision object. False when both are missing.
     */
    private boolean czyJestOrzeczenieDlaOsoby() {
        WywiadAlimentacyjny wywiadAlimentacyjny = kontekstWywolaniaUslugService.pobierzWywiad();
        if (wywiadAlimentacyjny != null && StringUtils.isNotEmpty(wywiadAlimentacyjny.getNrOrzeczenia())) {
            return true;
        }
        if (kontekstWywolaniaUslugService.pobierzOrzeczenie() != null) {
            return true;
        }
        return false;
    }

    public Resolution udostepnij() {
        try {
            // The context is set before the service call, so the outgoing request carries it. Each
            // step writes into the same subclass-owned request object.
            ustawKontekst();
            getZadanie().setWyborDanych(daneDoUdostepnienia());
            odpowiedz = zapytEKSMOoN.udostepnijDaneOrzeczeniaPS(getZadanie());
            // Read only after the service call has returned.
            idWiadomosci = empatiaKontekstUtils.pobierzIdOstatniejWiadomosci();
            ustawDaneDoUdostepnieniaWRequest();
            ustawSlowniki();
        } catch (Exception e) {
            log.error(e.getMessage(), e);
            context.dodajBlad(Wiadomosci.przygotuj(e.getMessage()));
        }
        return doFormularza();
    }

    // stały zestaw danych orzeczenia do udostępnienia
    private WyborDanychOrzeczeniaTyp daneDoUdostepnienia() {
        // The same fixed selection code feeds both the outgoing request and the request attribute,
        // so the page shows exactly what was asked for.
        return daneDoUslugiEksmoon.pobierz("10111100");
    }

    private void ustawDaneDoUdostepnieniaWRequest() {
        context.getRequest().setAttribute("daneDoUdostepnienia", daneDoUdostepnienia());
    }

    @DontValidate
    public Resolution wyswietlWiadomosc() throws IOException {
        // Skips validation. With no stored message for the id, the plain form is returned. Each
        // part is unmarshalled only when its XML text is non-empty, so a missing response leaves
        // odpowiedz as it was.
        wiadomosc = wiadomoscDAO.znajdzPoId(idWiadomosci);
        if (wiadomosc == null) {
            return doFormularza();
        }
        Tresc zadanieZWiadomosci = wiadomosc.getZadanie();
        Tresc odpowiedzZWiadomosci = wiadomosc.getOdpowiedz();
        if (zadanieZWiadomosci != null && StringUtils.isNotEmpty(zadanieZWiadomosci.getTresc())) {
            setZadanie(EmpatiaJAXBUtils.unmarshal(zadanieZWiadomosci.getTresc(),
                    KzadUdostepnienieDanychOrzeczeniaPSTyp.class));
        }
        if (odpowiedzZWiadomosci != null && StringUtils.isNotEmpty(odpowiedzZWiadomosci.getTresc())) {
            odpowiedz = EmpatiaJAXBUtils.unmarshal(odpowiedzZWiadomosci.getTresc(),
                    KodpUdostepnienieDanychOrzeczeniaPSTyp.class);
        }
        return doFormularza();
    }

    private void ustawKontekst() {
        empatiaKontekstUtils.ustawKontekstWywolywaniaUslugi(zapytEKSMOoN, this.getClass());
        getZadanie().setKontekst(empatiaKontekstUtils.kontekst(context));
    }

    /**
     * Precondition: the criteria object must be non-null. In sprawdzDane these getters are reached
     * only after the null check.
     */
    protected StopienNiepelnosprawnosciEnumTyp getStopienNiepelnosprawnosci() {
        return getZadanie().getKryteriaNiepelnosprawnosc().getStopienNiepelnosprawnosci();
    }

    protected String getNrOrzeczenia() {
        return getZadanie().getKryteriaNiepelnosprawnosc().getNrOrzeczenia();
    }

    /**
     * Implemented in subclasses by Lombok on their own validated zadanie field.
     */
    public abstract void setZadanie(KzadUdostepnienieDanychOrzeczeniaPSTyp zadanie);

    public abstract KzadUdostepnienieDanychOrzeczeniaPSTyp getZadanie();

    protected abstract ForwardResolution doFormularza();
}
