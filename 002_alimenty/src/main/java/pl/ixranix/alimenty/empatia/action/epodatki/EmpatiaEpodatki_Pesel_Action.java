/*
 * Shared Stripes action for PESEL-based ePodatki income queries, parameterised by the request type
 * Z and reply type O that each subclass fixes. The default handler formularz only renders the
 * form, while subclass hooks on that event build the request. udostepnij refuses a repeat call
 * when a recent message for the same person, application and service already has a reply or a
 * limit-exceeded error. Otherwise it lets the subclass set the context, calls the service and
 * records the newest message id. wyswietlWiadomosc reloads a stored message and unmarshals its XML
 * with the classes read in the constructor.
 */
package pl.ixranix.alimenty.empatia.action.epodatki;

import com.google.common.collect.Lists;

import java.lang.reflect.ParameterizedType;
import java.time.LocalDate;
import java.util.List;

import javax.inject.Inject;

import lombok.Getter;
import lombok.Setter;
import lombok.extern.log4j.Log4j2;

import net.sourceforge.stripes.action.DefaultHandler;
import net.sourceforge.stripes.action.DontValidate;
import net.sourceforge.stripes.action.Resolution;
import net.sourceforge.stripes.tag.BeanFirstPopulationStrategy;
import net.sourceforge.stripes.validation.LocalizableError;

import org.apache.commons.lang3.StringUtils;

import pl.ixranix.alimenty.dao.OsobaDAO;
import pl.ixranix.alimenty.dao.WniosekDAO;
import pl.ixranix.alimenty.empatia.mapper.EmpatiaMapper;
import pl.ixranix.alimenty.empatia.mapper.WiadomoscMapper;
import pl.ixranix.alimenty.empatia.model.Tresc;
import pl.ixranix.alimenty.empatia.model.Wiadomosc;
import pl.ixranix.alimenty.empatia.model.enums.Typ;
import pl.ixranix.alimenty.empatia.model.enums.Usluga;
import pl.ixranix.alimenty.empatia.util.EmpatiaJAXBUtils;
import pl.ixranix.alimenty.empatia.util.EmpatiaKontekstUtils;
import pl.ixranix.alimenty.empatia.util.KontekstWywolaniaUslugService;
import pl.ixranix.alimenty.empatia.util.Wiadomosci;
import pl.ixranix.alimenty.generic.GenericAction;
import pl.ixranix.alimenty.mapper.PowiadomienieMapper;
import pl.ixranix.alimenty.model.Osoba;
import pl.ixranix.alimenty.model.Wniosek;
import pl.ixranix.alimenty.service.ZalogowanyPracownikService;
import pl.ixranix.alimenty.utils.CustomPopulationStrategy;

@CustomPopulationStrategy(BeanFirstPopulationStrategy.class)
@Log4j2
public abstract class EmpatiaEpodatki_Pesel_Action<Z, O> extends GenericAction {

    private final Class<Z> klasaZadania;
    private final Class<O> klasaOdpowiedzi;

    /**
     * The runtime class must extend this class directly with concrete type arguments, as the v7
     * and v8 actions do; otherwise the cast to ParameterizedType fails.
     */
    public EmpatiaEpodatki_Pesel_Action() {
        // Klasy żądania i odpowiedzi odczytywane z parametrów typu podklasy
        ParameterizedType parameterizedType = (ParameterizedType) getClass().getGenericSuperclass();
        this.klasaZadania = (Class<Z>) parameterizedType.getActualTypeArguments()[0];
        this.klasaOdpowiedzi = (Class<O>) parameterizedType.getActualTypeArguments()[1];
    }

    public abstract void ustawDane();

    /**
     * Set only by wyswietlWiadomosc, and exposed to the JSP through getWiadomosc at the end of the
     * class.
     */
    @Setter
    private Wiadomosc wiadomosc;

    @Getter
    @Setter
    private Long idWiadomosci;

    /**
     * Bound from the request; subclasses resolve it through pobierzDrugaOsobe in their
     * after-binding hook.
     */
    @Setter
    @Getter
    private Integer idDrugiejOsoby;

    /**
     * The v7 action copies this into the context as czySpecjalne.
     */
    @Getter
    @Setter
    protected boolean specjalne;

    @Inject
    protected EmpatiaMapper empatiaDAO;
    @Inject
    protected EmpatiaKontekstUtils empatiaKontekstUtils;
    @Inject
    protected KontekstWywolaniaUslugService kontekstWywolaniaUslugService;
    @Inject
    protected WiadomoscMapper wiadomoscMapper;
    @Inject
    protected WniosekDAO wniosekDAO;
    @Inject
    protected OsobaDAO osobaDAO;
    @Inject
    private PowiadomienieMapper powiadomienieMapper;
    @Inject
    private ZalogowanyPracownikService zalogowanyPracownikService;

    public abstract void ustawDaneDrugiejOsoby();

    /**
     * Returns null when no id was bound; otherwise it returns whatever the DAO finds for that id.
     */
    protected Osoba pobierzDrugaOsobe() {
        if (idDrugiejOsoby != null) {
            return osobaDAO.znajdzPoId(idDrugiejOsoby);
        }
        return null;
    }

    protected Osoba pobierzOsobe() {
        return kontekstWywolaniaUslugService.pobierzOsobe();
    }

    /**
     * Skips validation and calls no service; any request data comes from the subclasses' before
     * and after hooks on this event.
     */
    @DefaultHandler
    @DontValidate
    public Resolution formularz() {
        return formularzResolution();
    }

    private LocalizableError localizableError(String nazwaPola) {
        return new LocalizableError("validation.required.valueNotPresent", new Object[]{nazwaPola});
    }

    public Resolution udostepnij() {
        try {
            // Duplicate guard: a repeat call within the recent window is refused with a message,
            // and nothing is sent.
            boolean czyWywolanoJuzUsluge = isCzyWywolanoJuzUsluge();
            if (czyWywolanoJuzUsluge) {
                context.dodajBlad("Usługa ePodatki została już wywołana dla tej osoby w kontekście tego wniosku. Poczekaj aż ePodatki zwrócą wynik lub sprawdź poprzednią odpowiedź (o ile została już zwrócona).");
                return formularzResolution();
            }

            // The context has to be attached to zadanie before the call, because the subclass
            // sends that same object.
            ustawKontekst();
            setOdpowiedz(wywolajUdostepnienieDanych(getZadanie()));
            // The newest message id is read after the call, so the form can link to the message
            // just created.
            setIdWiadomosci(empatiaKontekstUtils.pobierzIdOstatniejWiadomosci());
        } catch (Exception e) {
            log.error(e.getMessage(), e);
            context.dodajBlad(Wiadomosci.przygotuj(e.getMessage()));
        }

        return formularzResolution();
    }

    /**
     * Returns true at the first recent call that has a reply, or that has no reply but an error of
     * type BLAD_PRZEKROCZONO_LIMIT. For example, one message with a null reply and another error
     * type gives false, so a retry is allowed.
     */
    private boolean isCzyWywolanoJuzUsluge() {
        List<Wiadomosc> wywolania = pobierzWywolania();
        for (Wiadomosc w : wywolania) {
            if (w.getOdpowiedz() != null) {
                return true;
            } else {
                if (w.getOdpowiedzBlad() != null && w.getOdpowiedzBlad().getTyp() == Typ.BLAD_PRZEKROCZONO_LIMIT) {
                    return true;
                }
            }
        }
        return false;
    }

    private List<Wiadomosc> pobierzWywolania() {
        // Matches messages by the current person, the current application and the subclass's
        // service code.
        WiadomoscMapper.ParametryZapytania parametry = WiadomoscMapper.ParametryZapytania.builder()
                .osoba(pobierzOsobe())
                .wniosek(kontekstWywolaniaUslugService.pobierzWniosek())
                .usluga(getUsluga())
                .dataOd(LocalDate.now().minusDays(1))
                .build();
        return wiadomoscMapper.znajdz(parametry);
    }

    protected abstract O wywolajUdostepnienieDanych(Z zadanie);

    protected abstract void ustawKontekst();

    @DontValidate
    public Resolution wyswietlWiadomosc() {
        // The JSP reads wiadomosc through getWiadomosc after this lookup.
        wiadomosc = wiadomoscMapper.znajdzPoId(idWiadomosci);
        // An unknown id just shows the form with nothing loaded.
        if (wiadomosc == null) {
            return formularzResolution();
        }

        Tresc zadanieZWiadomosci = wiadomosc.getZadanie();
        Tresc odpowiedzZWiadomosci = wiadomosc.getOdpowiedz();

        if (zadanieZWiadomosci != null) {
            // Empty or missing XML is skipped, so zadanie keeps any value it already had.
            if (StringUtils.isNotEmpty(zadanieZWiadomosci.getTresc())) {
                setZadanie(EmpatiaJAXBUtils.unmarshal(zadanieZWiadomosci.getTresc(), klasaZadania));
            }
        }

        if (odpowiedzZWiadomosci != null) {
            if (StringUtils.isNotEmpty(odpowiedzZWiadomosci.getTresc())) {
                setOdpowiedz(EmpatiaJAXBUtils.unmarshal(odpowiedzZWiadomosci.getTresc(), klasaOdpowiedzi));
            }
        }

        return formularzResolution();
    }

    /**
     * Gathers the application's persons and debtors for the second-person choice, then removes the
     * current person. List.remove drops only the first element equal to it, and an entry present
     * in both lists stays twice. Without an application the result is an empty list.
     */
    public List<Osoba> getPozostaleOsobyZWniosku() {
        Wniosek wniosek = kontekstWywolaniaUslugService.pobierzWniosek();
        if (wniosek != null) {
            List<Osoba> osoby = Lists.newArrayList();
            osoby.addAll(wniosekDAO.znajdzOsobyZWniosku(wniosek.getId().intValue()));
            osoby.addAll(wniosekDAO.znajdzDluznikowNaWniosku(wniosek.getId().intValue()));
            osoby.remove(kontekstWywolaniaUslugService.pobierzOsobe());
            return osoby;
        }

        return Lists.newArrayList();
    }

    public abstract Resolution formularzResolution();

    public abstract Z getZadanie();

    public abstract void setZadanie(Z zadanie);

    public abstract O getOdpowiedz();

    public abstract void setOdpowiedz(O odpowiedz);

    protected abstract Usluga getUsluga();

    public Wiadomosc getWiadomosc() {
        return wiadomosc;
    }
}
