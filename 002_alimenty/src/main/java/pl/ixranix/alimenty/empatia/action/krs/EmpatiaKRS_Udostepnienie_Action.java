/*
 * Sends a KRS data-sharing request through the injected ZapytKRS client and redisplays the request
 * and response of a stored message. In udostepnijDane, the call context is set first, then the
 * service is called and the resulting message id is recorded. In wyswietlWiadomosc, the stored XML
 * is unmarshalled back into the request and response. Subclasses hold the request object and
 * choose the form to forward to.
 */
package pl.ixranix.alimenty.empatia.action.krs;

import static org.apache.commons.lang3.StringUtils.isNotEmpty;

import javax.inject.Inject;

import lombok.Getter;
import lombok.Setter;
import lombok.extern.log4j.Log4j2;

import net.sourceforge.stripes.action.DontValidate;
import net.sourceforge.stripes.action.ForwardResolution;
import net.sourceforge.stripes.action.Resolution;
import net.sourceforge.stripes.tag.BeanFirstPopulationStrategy;

import pl.gov.mpips.wsdl.csizs.pi.krs.v2.ZapytKRS;
import pl.gov.mpips.xsd.csizs.pi.krs.v2.KodpUdostepnianieDanychZKRSTyp;
import pl.gov.mpips.xsd.csizs.pi.krs.v2.KzadUdostepnianieDanychZKRSTyp;
import pl.ixranix.alimenty.empatia.mapper.WiadomoscMapper;
import pl.ixranix.alimenty.empatia.model.Tresc;
import pl.ixranix.alimenty.empatia.model.Wiadomosc;
import pl.ixranix.alimenty.empatia.util.EmpatiaJAXBUtils;
import pl.ixranix.alimenty.empatia.util.EmpatiaKontekstUtils;
import pl.ixranix.alimenty.empatia.util.KontekstWywolaniaUslugService;
import pl.ixranix.alimenty.empatia.util.Wiadomosci;
import pl.ixranix.alimenty.generic.GenericAction;
import pl.ixranix.alimenty.utils.CustomPopulationStrategy;

/**
 *
 * Klasa pomocnicza dla akcji służących do wysyłania komunikatów UdostepnianieDanychZKRSTyp.
 *
 */
@CustomPopulationStrategy(BeanFirstPopulationStrategy.class)
@Log4j2
public abstract class EmpatiaKRS_Udostepnienie_Action extends GenericAction {

    @Inject
    protected ZapytKRS zapytKRS;

    @Inject
    protected EmpatiaKontekstUtils empatiaKontekstUtils;

    @Inject
    protected KontekstWywolaniaUslugService kontekstWywolaniaUslugService;

    /**
     * Used only by wyswietlWiadomosc, to look up a stored message by idWiadomosci.
     */
    @Inject
    protected WiadomoscMapper wiadomoscDAO;

    @Getter
    @Setter
    private Long idWiadomosci;

    @Getter
    @Setter
    private KodpUdostepnianieDanychZKRSTyp odpowiedz;

    @Getter
    @Setter
    private Wiadomosc wiadomosc;

    public Resolution udostepnijDane() {
        try {
            // Must run before the call, because it attaches the context to the object returned by
            // getZadanie(), so that object must be non-null.
            ustawKontekst();
            odpowiedz = zapytKRS.udostepnijDanePodmiotu(getZadanie());
            // Read only after the call returns; if anything above throws, idWiadomosci keeps its
            // previous value.
            setIdWiadomosci(empatiaKontekstUtils.pobierzIdOstatniejWiadomosci());
        } catch (Exception e) {
            log.error(e.getMessage(), e);
            context.dodajBlad(Wiadomosci.przygotuj(e.getMessage()));
        }

        return doFormularza();
    }

    /**
     * Skips validation, so the empty form can open before any criteria are entered.
     */
    @DontValidate
    public Resolution formularz() {
        return doFormularza();
    }

    private void ustawKontekst() {
        // Registers both the client and the concrete subclass with empatiaKontekstUtils before the
        // context is built.
        empatiaKontekstUtils.ustawKontekstWywolywaniaUslugi(zapytKRS, this.getClass());
        getZadanie().setKontekst(empatiaKontekstUtils.kontekst(context));
    }

    public abstract KzadUdostepnianieDanychZKRSTyp getZadanie();

    public abstract void setZadanie(KzadUdostepnianieDanychZKRSTyp zadanie);

    @DontValidate
    public Resolution wyswietlWiadomosc() {
        wiadomosc = wiadomoscDAO.znajdzPoId(idWiadomosci);
        // An unknown id shows the form with its current state.
        if (wiadomosc == null) {
            return doFormularza();
        }
        final Tresc zadanieZWiadomosci = wiadomosc.getZadanie();
        final Tresc odpowiedzZWiadomosci = wiadomosc.getOdpowiedz();

        // Each part is restored only when stored and non-empty; otherwise the current request or
        // response is left as it was.
        if (zadanieZWiadomosci != null && isNotEmpty(zadanieZWiadomosci.getTresc())) {
            setZadanie(EmpatiaJAXBUtils.unmarshal(zadanieZWiadomosci.getTresc(), KzadUdostepnianieDanychZKRSTyp.class));
        }
        if (odpowiedzZWiadomosci != null && isNotEmpty(odpowiedzZWiadomosci.getTresc())) {
            odpowiedz = EmpatiaJAXBUtils.unmarshal(odpowiedzZWiadomosci.getTresc(), KodpUdostepnianieDanychZKRSTyp.class);
        }

        return doFormularza();
    }

    public abstract ForwardResolution doFormularza();
}
