/*
 * Base Stripes action for a CEIDG data-sharing query. Subclasses supply the request object through
 * getZadanie/setZadanie and the form page through doFormularza, and every event here ends by
 * forwarding to that page. udostepnijDane sets the call context on the injected client and on the
 * request, sends the request, keeps the reply in odpowiedz and records the latest message id.
 * wyswietlWiadomosc goes the other way: it loads a stored message by idWiadomosci and unmarshals
 * its saved request and reply XML back into the form state.
 */
package pl.ixranix.alimenty.empatia.action.ceidg;

import javax.inject.Inject;

import lombok.Getter;
import lombok.Setter;
import lombok.extern.log4j.Log4j2;

import net.sourceforge.stripes.action.DontValidate;
import net.sourceforge.stripes.action.ForwardResolution;
import net.sourceforge.stripes.action.Resolution;
import net.sourceforge.stripes.tag.BeanFirstPopulationStrategy;

import org.apache.commons.lang3.StringUtils;

import pl.gov.mpips.wsdl.csizs.pi.ceidg.v3.ZapytCEIDG;
import pl.gov.mpips.xsd.csizs.pi.ceidg.v3.KodpUdostepnianieDanychCeidgTyp;
import pl.gov.mpips.xsd.csizs.pi.ceidg.v3.KzadUdostepnianieDanychCeidgTyp;
import pl.ixranix.alimenty.empatia.mapper.WiadomoscMapper;
import pl.ixranix.alimenty.empatia.model.Tresc;
import pl.ixranix.alimenty.empatia.model.Wiadomosc;
import pl.ixranix.alimenty.empatia.util.EmpatiaJAXBUtils;
import pl.ixranix.alimenty.empatia.util.EmpatiaKontekstUtils;
import pl.ixranix.alimenty.empatia.util.KontekstWywolaniaUslugService;
import pl.ixranix.alimenty.empatia.util.Wiadomosci;
import pl.ixranix.alimenty.generic.GenericAction;
import pl.ixranix.alimenty.utils.CustomPopulationStrategy;

@Log4j2
@CustomPopulationStrategy(BeanFirstPopulationStrategy.class)
public abstract class EmpatiaCEIDG_Udostepnienie_Action extends GenericAction {

    @Inject
    protected ZapytCEIDG zapytCEIDG;
    @Inject
    protected EmpatiaKontekstUtils empatiaKontekstUtils;
    @Inject
    protected KontekstWywolaniaUslugService kontekstWywolaniaUslugService;
    @Inject
    protected WiadomoscMapper wiadomoscDAO;

    @Getter
    @Setter
    private Long idWiadomosci;
    @Getter
    @Setter
    private KodpUdostepnianieDanychCeidgTyp odpowiedz;
    @Getter
    @Setter
    private Wiadomosc wiadomosc;

    /**
     * Each subclass keeps the request in its own field, and that field carries the validation
     * rules for its kind of criteria.
     */
    public abstract KzadUdostepnianieDanychCeidgTyp getZadanie();

    public abstract void setZadanie(KzadUdostepnianieDanychCeidgTyp zadanie);

    public Resolution udostepnijDane() {
        try {
            // This must run before the call, because it fills in the request's context that is
            // then sent to the service.
            ustawKontekst();
            odpowiedz = zapytCEIDG.udostepnijDzialGospOsobyPodmiot(getZadanie());
            // The id is read after the call, and wyswietlWiadomosc later uses it to reload the
            // stored request and reply.
            setIdWiadomosci(empatiaKontekstUtils.pobierzIdOstatniejWiadomosci());
        } catch (Exception e) {
            log.error(e.getMessage(), e);
            context.dodajBlad(Wiadomosci.przygotuj(e.getMessage()));
        }
        return doFormularza();
    }

    private void ustawKontekst() {
        // getZadanie() must be non-null here; a null request throws, and udostepnijDane catches
        // and reports that.
        empatiaKontekstUtils.ustawKontekstWywolywaniaUslugi(zapytCEIDG, getClass());
        getZadanie().setKontekst(empatiaKontekstUtils.kontekst(context));
    }

    @DontValidate
    public Resolution wyswietlWiadomosc() {
        wiadomosc = wiadomoscDAO.znajdzPoId(idWiadomosci);
        if (wiadomosc == null) {
            return doFormularza();
        }
        Tresc zadanieZWiadomosci = wiadomosc.getZadanie();
        Tresc odpowiedzZWiadomosci = wiadomosc.getOdpowiedz();
        // Each part is replaced only when its stored text is non-empty, so a message without a
        // saved reply leaves the current odpowiedz in place.
        if (zadanieZWiadomosci != null && StringUtils.isNotEmpty(zadanieZWiadomosci.getTresc())) {
            setZadanie(EmpatiaJAXBUtils.unmarshal(zadanieZWiadomosci.getTresc(), KzadUdostepnianieDanychCeidgTyp.class));
        }
        if (odpowiedzZWiadomosci != null && StringUtils.isNotEmpty(odpowiedzZWiadomosci.getTresc())) {
            odpowiedz = EmpatiaJAXBUtils.unmarshal(odpowiedzZWiadomosci.getTresc(), KodpUdostepnianieDanychCeidgTyp.class);
        }
        return doFormularza();
    }

    @DontValidate
    public Resolution formularz() {
        return doFormularza();
    }

    protected abstract ForwardResolution doFormularza();
}
