/*
 * Drives a CBB person-verification screen. formularz shows the form, and weryfikujOsobyWCBB
 * prepares and sends the request, keeps the response and the ID of the last stored message, then
 * hands the response to the subclass. wyswietlWiadomosc reloads a stored message's request and
 * response from XML. Subclasses supply the request and response types, their getters and setters,
 * the call itself and the form view, and every handler ends on doFormularza so results and errors
 * appear on the same page.
 */
package pl.ixranix.alimenty.empatia.action.cbb;

import java.lang.reflect.ParameterizedType;

import javax.inject.Inject;

import lombok.Getter;
import lombok.Setter;
import lombok.extern.log4j.Log4j2;

import net.sourceforge.stripes.action.After;
import net.sourceforge.stripes.action.DontValidate;
import net.sourceforge.stripes.action.ForwardResolution;
import net.sourceforge.stripes.action.Resolution;
import net.sourceforge.stripes.controller.LifecycleStage;
import net.sourceforge.stripes.tag.BeanFirstPopulationStrategy;

import org.apache.commons.lang3.StringUtils;

import pl.ixranix.alimenty.dao.OsobaDAO;
import pl.ixranix.alimenty.empatia.mapper.WiadomoscMapper;
import pl.ixranix.alimenty.empatia.model.Tresc;
import pl.ixranix.alimenty.empatia.model.Wiadomosc;
import pl.ixranix.alimenty.empatia.util.EmpatiaJAXBUtils;
import pl.ixranix.alimenty.empatia.util.EmpatiaKontekstUtils;
import pl.ixranix.alimenty.empatia.util.KontekstWywolaniaUslugService;
import pl.ixranix.alimenty.empatia.util.SlownikiEmpatii;
import pl.ixranix.alimenty.empatia.util.Wiadomosci;
import pl.ixranix.alimenty.generic.GenericAction;
import pl.ixranix.alimenty.mapper.DaneUzytkownikaMapper;
import pl.ixranix.alimenty.utils.CustomPopulationStrategy;

@CustomPopulationStrategy(BeanFirstPopulationStrategy.class)
@Log4j2
public abstract class EmpatiaCBB_Weryfikacja_Action<Z, O> extends GenericAction {

    /**
     * Resolved in the constructor and used only to unmarshal stored message bodies in
     * wyswietlWiadomosc.
     */
    private final Class<Z> klasaZadania;
    private final Class<O> klasaOdpowiedzi;

    @Inject
    protected DaneUzytkownikaMapper daneUzytkownikaMapper;
    @Inject
    protected OsobaDAO osobaDAO;
    @Inject
    protected KontekstWywolaniaUslugService kontekstWywolaniaUslugService;
    @Inject
    protected EmpatiaKontekstUtils empatiaKontekstUtils;
    @Inject
    protected SlownikiEmpatii slownikiEmpatii;
    @Inject
    protected WiadomoscMapper wiadomoscDAO;

    @Getter
    @Setter
    private Long idWiadomosci;
    @Getter
    @Setter
    private Wiadomosc wiadomosc;

    public EmpatiaCBB_Weryfikacja_Action() {
        // typy zadania i odpowiedzi z parametrow generycznych klasy wersji uslugi
        ParameterizedType parameterizedType = (ParameterizedType) getClass().getSuperclass().getGenericSuperclass();
        klasaZadania = (Class<Z>) parameterizedType.getActualTypeArguments()[0];
        klasaOdpowiedzi = (Class<O>) parameterizedType.getActualTypeArguments()[1];
    }

    @DontValidate
    public Resolution formularz() {
        return doFormularza();
    }

    /**
     * Fills CBB dictionaries on the request after weryfikujOsobyWCBB; because that handler catches
     * its own exceptions, this also runs when verification failed.
     */
    @After(on = "weryfikujOsobyWCBB", stages = {LifecycleStage.EventHandling})
    public void ustawSlowniki() {
        slownikiEmpatii.ustawSlownikiCBBWRequest(context.getRequest());
    }

    public Resolution weryfikujOsobyWCBB() throws Exception {
        // ustawKontekst must complete the request before it is sent, and the last-message ID is
        // read right after the call, before the response is checked.
        try {
            ustawKontekst();
            setOdpowiedz(wywolajWeryfikacjeDanych(getZadanie()));
            setIdWiadomosci(empatiaKontekstUtils.pobierzIdOstatniejWiadomosci());
            sprawdzWynikWeryfikacji(getOdpowiedz());
        } catch (Exception e) {
            log.error(e.getMessage(), e);
            context.dodajBlad(Wiadomosci.przygotuj(e.getMessage()));
        }
        return doFormularza();
    }

    protected abstract void sprawdzWynikWeryfikacji(O odpowiedz);

    @DontValidate
    public Resolution wyswietlWiadomosc() {
        wiadomosc = wiadomoscDAO.znajdzPoId(idWiadomosci);
        // When no message is found, the form is shown with the request built before binding.
        if (wiadomosc == null) {
            return doFormularza();
        }
        Tresc zadanieZWiadomosci = wiadomosc.getZadanie();
        Tresc odpowiedzZWiadomosci = wiadomosc.getOdpowiedz();

        // Absent or empty bodies are skipped, leaving the current request or response unchanged.
        if ((zadanieZWiadomosci != null) && (StringUtils.isNotEmpty(zadanieZWiadomosci.getTresc()))) {
            setZadanie(EmpatiaJAXBUtils.unmarshal(zadanieZWiadomosci.getTresc(), klasaZadania));
        }

        if ((odpowiedzZWiadomosci != null) && (StringUtils.isNotEmpty(odpowiedzZWiadomosci.getTresc()))) {
            setOdpowiedz(EmpatiaJAXBUtils.unmarshal(odpowiedzZWiadomosci.getTresc(), klasaOdpowiedzi));
        }

        // Re-points the subclass's zestaw field at the set inside the possibly replaced request,
        // so the form displays the stored values.
        ustawZestaw();

        return doFormularza();
    }

    protected abstract ForwardResolution doFormularza();

    protected abstract void ustawZestaw();

    protected abstract O wywolajWeryfikacjeDanych(Z zadanie);

    protected abstract void ustawKontekst();

    public abstract Z getZadanie();

    public abstract void setZadanie(Z zadanie);

    public abstract O getOdpowiedz();

    public abstract void setOdpowiedz(O odpowiedz);

}
