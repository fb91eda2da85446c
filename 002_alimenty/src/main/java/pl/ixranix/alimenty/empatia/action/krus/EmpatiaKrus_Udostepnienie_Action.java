/*
 * Prepares and sends a KRUS health-contribution preparation request, and redisplays stored
 * messages. For udostepnij, Stripes binds the request, then walidujOkres checks the period. After
 * binding and validation, ustawKontekst attaches the call context, and then the handler sends the
 * request and keeps the answer. wyswietlWiadomosc restores the stored request and data response.
 * Subclasses hold the request and provide the form resolution.
 */
package pl.ixranix.alimenty.empatia.action.krus;

import static org.apache.commons.lang3.StringUtils.isNotEmpty;
import static org.joda.time.LocalDate.now;

import javax.inject.Inject;

import lombok.Getter;
import lombok.Setter;
import lombok.extern.log4j.Log4j2;

import net.sourceforge.stripes.action.After;
import net.sourceforge.stripes.action.DontValidate;
import net.sourceforge.stripes.action.Resolution;
import net.sourceforge.stripes.controller.LifecycleStage;
import net.sourceforge.stripes.tag.BeanFirstPopulationStrategy;
import net.sourceforge.stripes.validation.LocalizableError;
import net.sourceforge.stripes.validation.Validate;
import net.sourceforge.stripes.validation.ValidationErrors;
import net.sourceforge.stripes.validation.ValidationMethod;

import pl.gov.krus.iz.mrpips.obiekty.ZlecenieUdostepnieniaSkladekZdrowotnychIZ;
import pl.gov.mpips.wsdl.csizs.pi.krus.v1.ZapytKrusPort;
import pl.gov.mpips.xsd.csizs.pi.krus.v1.KodpPobierzSkladkiZdrowotneTyp;
import pl.gov.mpips.xsd.csizs.pi.krus.v1.KodpPrzygotujSkladkiZdrowotneTyp;
import pl.gov.mpips.xsd.csizs.pi.krus.v1.KzadPrzygotujSkladkiZdrowotneTyp;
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
 * Klasa bazowa akcji służących do przygotowywania komunikatu PrzygotujSkladkiZdrowotne (KRUS).
 *
 */
@CustomPopulationStrategy(BeanFirstPopulationStrategy.class)
@Log4j2
public abstract class EmpatiaKrus_Udostepnienie_Action extends GenericAction {

    /**
     * Resource-bundle keys for the two period errors raised in walidujOkres.
     */
    static final String BLEDNY_OKRES_OD = "empatiaKrus.okresOdSprzed5Lat";
    static final String BLEDNY_OKRES_DO = "empatiaKrus.okresDoWczesniejszyNizOkresOd";
    /**
     * Field paths, so each error is shown next to its date field on the form.
     */
    static final String SCIEZKA_KRYTERIA_OKRES_OD = "zadanie.kryteria.okresOd";
    static final String SCIEZKA_KRYTERIA_OKRES_DO = "zadanie.kryteria.okresDo";

    @Inject
    WiadomoscMapper wiadomoscMapper;

    @Inject
    EmpatiaKontekstUtils empatiaKontekstUtils;

    @Inject
    KontekstWywolaniaUslugService kontekstWywolaniaUslugService;

    @Inject
    private ZapytKrusPort zapytKrusPort;

    @Getter
    @Setter
    @Validate(required = true, on = {"wyswietlWiadomosc"})
    private Wiadomosc wiadomosc;

    /**
     * Holds the immediate answer of przygotujSkladkiZdrowotne. odpowiedzZDanymi holds the data
     * response restored from a stored message.
     */
    @Getter
    @Setter
    private KodpPrzygotujSkladkiZdrowotneTyp odpowiedz;

    @Getter
    @Setter
    private KodpPobierzSkladkiZdrowotneTyp odpowiedzZDanymi;

    /**
     * Runs for udostepnij once binding and validation finish, so the context is set on the bound
     * request before the handler sends it.
     */
    @After(on = {"udostepnij"}, stages = LifecycleStage.BindingAndValidation)
    public void ustawKontekst() {
        empatiaKontekstUtils.ustawKontekstWywolywaniaUslugi(zapytKrusPort, this.getClass());
        getZadanie().setKontekst(empatiaKontekstUtils.kontekst(context));
    }

    public abstract KzadPrzygotujSkladkiZdrowotneTyp getZadanie();

    public abstract void setZadanie(KzadPrzygotujSkladkiZdrowotneTyp zadanie);

    @ValidationMethod(on = "udostepnij")
    public void walidujOkres(final ValidationErrors errors) {
        // Expects the criteria and both dates to be bound.
        final ZlecenieUdostepnieniaSkladekZdrowotnychIZ kryteria = getZadanie().getKryteria();
        // isBefore is strict: a start date exactly five years before today passes, and one day
        // earlier fails.
        if (kryteria.getOkresOd().isBefore(now().minusYears(5))) {
            errors.add(SCIEZKA_KRYTERIA_OKRES_OD, new LocalizableError(BLEDNY_OKRES_OD));
        }

        // Equal dates pass, while an end date one day before the start fails. The two checks are
        // independent, so both errors can appear together.
        if (kryteria.getOkresDo().isBefore(kryteria.getOkresOd())) {
            errors.add(SCIEZKA_KRYTERIA_OKRES_DO, new LocalizableError(BLEDNY_OKRES_DO));
        }
    }

    public Resolution udostepnij() {
        try {
            // If the call throws, odpowiedz keeps its previous value and the message becomes a
            // form error.
            odpowiedz = zapytKrusPort.przygotujSkladkiZdrowotne(getZadanie());
        } catch (Exception e) {
            log.error(e.getMessage(), e);
            context.dodajBlad(Wiadomosci.przygotuj(e.getMessage()));
        }

        return formularz();
    }

    public abstract Resolution formularz();

    @DontValidate
    public Resolution wyswietlWiadomosc() {
        // Without a bound message, the form is shown unchanged.
        if (wiadomosc == null) {
            return formularz();
        }
        final Tresc zadanieZWiadomosci = wiadomosc.getZadanie();
        // The data response is restored, not the plain preparation answer kept in odpowiedz.
        final Tresc odpowiedzZWiadomosci = wiadomosc.getOdpowiedzZDanymi();

        // Each part is unmarshalled only when stored and non-empty; otherwise the current value is
        // kept.
        if (zadanieZWiadomosci != null && isNotEmpty(zadanieZWiadomosci.getTresc())) {
            setZadanie(EmpatiaJAXBUtils.unmarshal(zadanieZWiadomosci.getTresc(), KzadPrzygotujSkladkiZdrowotneTyp.class));
        }
        if (odpowiedzZWiadomosci != null && isNotEmpty(odpowiedzZWiadomosci.getTresc())) {
            odpowiedzZDanymi = EmpatiaJAXBUtils.unmarshal(odpowiedzZWiadomosci.getTresc(), KodpPobierzSkladkiZdrowotneTyp.class);
        }

        return formularz();
    }
}
