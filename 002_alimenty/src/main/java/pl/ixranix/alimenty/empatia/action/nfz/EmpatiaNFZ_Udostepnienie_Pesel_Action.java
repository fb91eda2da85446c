/*
 * Checks a person's status in the CWU service through CWUSerwis, showing either a fresh result or
 * a previously stored exchange. The default formularz event only forwards to the JSP, and
 * ustawDaneZWniosku then prefills the PESEL from the person held by KontekstWywolaniaUslugService.
 * udostepnijDane writes the NFZ context into the bound request, calls the service and keeps the
 * returned message id. wyswietlWiadomosc later uses such an id to rebuild zadanie and odpowiedz
 * from stored XML.
 */
package pl.ixranix.alimenty.empatia.action.nfz;

import javax.inject.Inject;

import lombok.Getter;
import lombok.Setter;
import lombok.extern.log4j.Log4j2;

import net.sourceforge.stripes.action.Before;
import net.sourceforge.stripes.action.DefaultHandler;
import net.sourceforge.stripes.action.DontValidate;
import net.sourceforge.stripes.action.ForwardResolution;
import net.sourceforge.stripes.action.Resolution;
import net.sourceforge.stripes.controller.LifecycleStage;
import net.sourceforge.stripes.tag.BeanFirstPopulationStrategy;
import net.sourceforge.stripes.validation.Validate;
import net.sourceforge.stripes.validation.ValidateNestedProperties;

import org.apache.commons.lang3.StringUtils;

import pl.gov.mpips.wsdl.csizs.pi.nfz.us.v1.CWUSerwis;
import pl.gov.mpips.wsdl.csizs.pi.nfz.us.v1.SprawdzStatusCWURequestType;
import pl.gov.mpips.wsdl.csizs.pi.nfz.us.v1.SprawdzStatusCWUResponseType;
import pl.ixranix.alimenty.empatia.mapper.WiadomoscMapper;
import pl.ixranix.alimenty.empatia.model.Tresc;
import pl.ixranix.alimenty.empatia.model.Wiadomosc;
import pl.ixranix.alimenty.empatia.util.EmpatiaJAXBUtils;
import pl.ixranix.alimenty.empatia.util.EmpatiaKontekstUtils;
import pl.ixranix.alimenty.empatia.util.KontekstWywolaniaUslugService;
import pl.ixranix.alimenty.empatia.util.Wiadomosci;
import pl.ixranix.alimenty.generic.GenericAction;
import pl.ixranix.alimenty.model.Osoba;
import pl.ixranix.alimenty.utils.CustomPopulationStrategy;

@Log4j2
@CustomPopulationStrategy(BeanFirstPopulationStrategy.class)
public class EmpatiaNFZ_Udostepnienie_Pesel_Action extends GenericAction {

    public static final String FORMULARZ = "/jsp/empatia/uslugi/nfz/udostepnienie/formularze/pesel.jsp";

    @Inject
    private CWUSerwis cwuSerwis;
    @Inject
    protected WiadomoscMapper wiadomoscMapper;
    @Inject
    private EmpatiaKontekstUtils empatiaKontekstUtils;
    @Inject
    private KontekstWywolaniaUslugService kontekstWywolaniaUslugService;

    @Getter
    @Setter
    @ValidateNestedProperties({
            @Validate(field = "numerPesel", required = true)
    })
    private SprawdzStatusCWURequestType zadanie;
    @Getter
    @Setter
    private SprawdzStatusCWUResponseType odpowiedz;
    @Setter
    @Getter
    private Long idWiadomosci;
    @Getter
    @Setter
    private Wiadomosc wiadomosc;

    @DefaultHandler
    @DontValidate
    public Resolution formularz() {
        return new ForwardResolution(FORMULARZ);
    }

    /**
     * Runs after formularz returns but before its forward executes, so the JSP sees the prefilled
     * PESEL. When no person is available, zadanie stays as bound from the request, possibly null.
     */
    @Before(stages = LifecycleStage.ResolutionExecution, on = "formularz")
    public void ustawDaneZWniosku() {
        Osoba osoba = kontekstWywolaniaUslugService.pobierzOsobe();
        if (osoba != null) {
            zadanie = new SprawdzStatusCWURequestType();
            zadanie.setNumerPesel(osoba.getPesel());
        }
    }

    public Resolution udostepnijDane() {
        // The context setup is inside the try as well, so a failure there, in the remote call or
        // in the id lookup is logged and shown as a form error instead of escaping the handler.
        try {
            ustawKontekst();
            odpowiedz = cwuSerwis.sprawdzStatusCWU(zadanie);
            // Kept in idWiadomosci, the same property wyswietlWiadomosc reads to reload a stored
            // exchange.
            setIdWiadomosci(empatiaKontekstUtils.pobierzIdOstatniejWiadomosci());
        } catch (Exception e) {
            log.error(e.getMessage(), e);
            context.dodajBlad(Wiadomosci.przygotuj(e.getMessage()));
        }
        return new ForwardResolution(FORMULARZ);
    }

    /**
     * Must run before the service call because it writes the NFZ context into zadanie, which is
     * then sent as it stands.
     */
    private void ustawKontekst() {
        zadanie.setKontekst(empatiaKontekstUtils.kontekstNFZ());
        empatiaKontekstUtils.ustawKontekstWywolywaniaUslugi(cwuSerwis, getClass());
    }

    @DontValidate
    public Resolution wyswietlWiadomosc() {
        wiadomosc = wiadomoscMapper.znajdzPoId(idWiadomosci);
        // An unknown id returns the form with whatever was bound and adds no error.
        if (wiadomosc == null) {
            return new ForwardResolution(FORMULARZ);
        }
        Tresc zadanieZWiadomosci = wiadomosc.getZadanie();
        Tresc odpowiedzZWiadomosci = wiadomosc.getOdpowiedz();

        // Each side is decoded only when its stored text is non-empty, so a message holding a
        // request but no response leaves odpowiedz as bound.
        if (zadanieZWiadomosci != null && StringUtils.isNotEmpty(zadanieZWiadomosci.getTresc())) {
            zadanie = EmpatiaJAXBUtils.unmarshal(zadanieZWiadomosci.getTresc(), SprawdzStatusCWURequestType.class);
        }

        if (odpowiedzZWiadomosci != null && StringUtils.isNotEmpty(odpowiedzZWiadomosci.getTresc())) {
            odpowiedz = EmpatiaJAXBUtils.unmarshal(odpowiedzZWiadomosci.getTresc(), SprawdzStatusCWUResponseType.class);
        }
        return new ForwardResolution(FORMULARZ);
    }
}
