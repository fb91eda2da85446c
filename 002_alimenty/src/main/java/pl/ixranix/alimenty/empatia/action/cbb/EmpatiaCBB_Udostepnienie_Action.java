/*
 * Generic base for CBB sharing actions, typed by a request class Z and a response class O. The
 * udostepnijDane, nastepnaStrona and poprzedniaStrona events set the page number and then run the
 * same sequence: the subclass fills the context, calls the service with getZadanie() and stores
 * the result through setOdpowiedz. The wyswietlWiadomosc event instead restores a saved request
 * and response from stored XML. Every event ends on the form chosen by the subclass. Service
 * errors are logged and shown as form errors; they are not thrown.
 */
package pl.ixranix.alimenty.empatia.action.cbb;

import java.lang.reflect.ParameterizedType;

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
abstract public class EmpatiaCBB_Udostepnienie_Action<Z, O> extends GenericAction {

    /**
     * Filled in the constructor and used to unmarshal stored XML back into typed objects.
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

    @Setter
    @Getter
    private Long idWiadomosci;

    @Getter
    @Setter
    protected short strona = -1;

    @Getter
    @Setter
    protected boolean ograniczacTylkoDoObszaruFA = true;

    @Setter
    @Getter
    private Wiadomosc wiadomosc;

    public EmpatiaCBB_Udostepnienie_Action() {
        // Typy zadania i odpowiedzi z parametrów generycznych klasy pośredniej (np. wersji usługi)
        ParameterizedType parameterizedType = (ParameterizedType) getClass().
            getSuperclass().
            getGenericSuperclass();
        // The type arguments are read from the superclass of the concrete class. For example, for
        // EmpatiaCBB_UdostepnienieV4_ZestawIdentPESEL_Action they are taken from the way
        // EmpatiaCBB_UdostepnienieV4_Action extends this class. This only works with exactly one
        // level between this class and the concrete one; any other depth makes the cast fail or
        // picks up the wrong arguments.
        klasaZadania = (Class<Z>) parameterizedType.getActualTypeArguments()[0];
        klasaOdpowiedzi = (Class<O>) parameterizedType.getActualTypeArguments()[1];
    }

    /**
     * Puts the CBB dictionaries on the request before the handler is resolved, so the form
     * rendered after a search or a page change has them.
     */
    @Before(on = {"udostepnijDane", "nastepnaStrona", "poprzedniaStrona"}, stages = {LifecycleStage.HandlerResolution})
    public void ustawSlowniki() {
        slownikiEmpatii.ustawSlownikiCBBWRequest(context.getRequest());
    }

    /**
     * Validation is skipped, so an empty form opens with no required-field errors.
     */
    @DontValidate
    public Resolution formularz() {
        return idzDoFormularza();
    }

    public Resolution udostepnijDane() {
        // A new search always starts at the first page, whatever page was bound from the form.
        strona = 1;
        udostepnij();
        return idzDoFormularza();
    }

    public Resolution nastepnaStrona() {
        // The page is changed before the call, so the service is asked for the page the user moved
        // to.
        strona++;
        udostepnij();
        return idzDoFormularza();
    }

    public Resolution poprzedniaStrona() {
        strona--;
        udostepnij();
        return idzDoFormularza();
    }

    public boolean isPoprzedniaStrona() {
        return strona > 1;
    }

    public abstract boolean isNastepnaStrona();

    /**
     * On failure setOdpowiedz is not reached, so the response keeps its earlier value, and the
     * handler still forwards to the form with the error added.
     */
    private void udostepnij() {
        try {
            // ustawKontekst runs before the service call, so whatever it places on the request is
            // there when the request is sent.
            ustawKontekst();
            setOdpowiedz(wywolajUdostepnienieDanych(getZadanie()));
        } catch (Exception e) {
            log.error(e.getMessage(), e);
            context.dodajBlad(Wiadomosci.przygotuj(e.getMessage()));
        }
    }

    protected abstract void ustawKontekst();

    protected abstract O wywolajUdostepnienieDanych(Z zadanie);

    @DontValidate
    public Resolution wyswietlWiadomosc() {
        // If no message has the given id, the form is shown unchanged.
        wiadomosc = wiadomoscDAO.znajdzPoId(idWiadomosci);
        if (wiadomosc == null) {
            return idzDoFormularza();
        }
        Tresc zadanieZWiadomosci = wiadomosc.getZadanie();
        Tresc odpowiedzZWiadomosci = wiadomosc.getOdpowiedz();
        // Only content that is not empty is unmarshalled; otherwise the request or response
        // already on the action is kept.
        if (zadanieZWiadomosci != null && StringUtils.isNotEmpty(zadanieZWiadomosci.getTresc())) {
            setZadanie(EmpatiaJAXBUtils.unmarshal(zadanieZWiadomosci.getTresc(), klasaZadania));
        }
        if (odpowiedzZWiadomosci != null && StringUtils.isNotEmpty(odpowiedzZWiadomosci.getTresc())) {
            setOdpowiedz(EmpatiaJAXBUtils.unmarshal(odpowiedzZWiadomosci.getTresc(), klasaOdpowiedzi));
        }
        // Called even when nothing was restored; in that case it takes the set back out of the
        // request built during binding.
        ustawZestaw();
        return idzDoFormularza();
    }

    abstract protected void ustawZestaw();

    protected abstract ForwardResolution idzDoFormularza();

    public abstract Z getZadanie();

    public abstract void setZadanie(Z zadanie);

    public abstract O getOdpowiedz();

    public abstract void setOdpowiedz(O odpowiedz);
}
