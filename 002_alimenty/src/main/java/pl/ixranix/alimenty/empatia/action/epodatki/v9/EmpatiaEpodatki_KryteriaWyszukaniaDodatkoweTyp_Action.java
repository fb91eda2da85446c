/*
 * Drives a Stripes form for three service calls on zapytEPODATKI that share one
 * KryteriaWyszukaniaDodatkoweTyp criteria object. The formularz event builds the criteria from the
 * current person and application before binding. The three submit events first bind the criteria,
 * then have ustawKontekst set the call context, and then run their handler. Each handler validates
 * the input, builds the request from the context and criteria, and keeps the status result in
 * odpowiedz. wyswietlWiadomosc rebuilds the same page from a stored message, and every handler
 * forwards to the one JSP.
 */
package pl.ixranix.alimenty.empatia.action.epodatki.v9;

import lombok.Getter;
import lombok.Setter;

import net.sourceforge.stripes.action.After;
import net.sourceforge.stripes.action.Before;
import net.sourceforge.stripes.action.DefaultHandler;
import net.sourceforge.stripes.action.DontValidate;
import net.sourceforge.stripes.action.ForwardResolution;
import net.sourceforge.stripes.action.Resolution;
import net.sourceforge.stripes.controller.LifecycleStage;
import net.sourceforge.stripes.tag.BeanFirstPopulationStrategy;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

import pl.gov.mpips.xsd.csizs.pi.mf.v9.KodpPobierzKwotePodatkuNaleznegoDuchownychTyp;
import pl.gov.mpips.xsd.csizs.pi.mf.v9.KodpPobierzKwotePodatkuZDecyzjiKPTyp;
import pl.gov.mpips.xsd.csizs.pi.mf.v9.KodpPobierzWysokoscPrzychoduRETyp;
import pl.gov.mpips.xsd.csizs.pi.mf.v9.KryteriaWyszukaniaDodatkoweTyp;
import pl.gov.mpips.xsd.csizs.pi.mf.v9.KzadPrzygotujKwotePodatkuNaleznegoDuchownychTyp;
import pl.gov.mpips.xsd.csizs.pi.mf.v9.KzadPrzygotujKwotePodatkuZDecyzjiKPTyp;
import pl.gov.mpips.xsd.csizs.pi.mf.v9.KzadPrzygotujWysokoscPrzychoduRETyp;
import pl.gov.mpips.xsd.csizs.pi.mf.v9.WynikZleceniaTyp;
import pl.ixranix.alimenty.empatia.model.Tresc;
import pl.ixranix.alimenty.empatia.model.enums.Usluga;
import pl.ixranix.alimenty.empatia.util.EmpatiaJAXBUtils;
import pl.ixranix.alimenty.empatia.util.Wiadomosci;
import pl.ixranix.alimenty.model.Osoba;
import pl.ixranix.alimenty.model.Wniosek;
import pl.ixranix.alimenty.utils.CustomPopulationStrategy;

/**
 * BeanFirstPopulationStrategy makes Stripes form tags prefer bean values over request parameters,
 * so the criteria built in ustawDane appear on the first render.
 */
@CustomPopulationStrategy(BeanFirstPopulationStrategy.class)
public class EmpatiaEpodatki_KryteriaWyszukaniaDodatkoweTyp_Action extends EmpatiaEpodatki_Przygotuj_Action {

    private static final Logger log = LogManager.getLogger(EmpatiaEpodatki_KryteriaWyszukaniaDodatkoweTyp_Action.class);

    private static final String FORMULARZ = "/jsp/empatia/uslugi/epodatki/v9/udostepnienie/formularze/kryteriumWyszukaniaDodatkowe.jsp";

    /**
     * Filled by ustawDane on formularz, bound from request parameters on submit events, and
     * replaced from the stored request in wyswietlWiadomosc.
     */
    @Getter
    @Setter
    private KryteriaWyszukaniaDodatkoweTyp kryterium;
    /**
     * Stays null when validation stops a handler or the service call throws.
     */
    @Getter
    private WynikZleceniaTyp odpowiedz;
    /**
     * The three data responses are set only by wyswietlWiadomosc, each only for its matching
     * service and only when a data response was stored.
     */
    @Getter
    private KodpPobierzKwotePodatkuZDecyzjiKPTyp odpowiedzPobierzKwotePodatkuZDecyzjiKP;
    @Getter
    private KodpPobierzWysokoscPrzychoduRETyp odpowiedzPobierzWysokoscPrzychoduRE;
    @Getter
    private KodpPobierzKwotePodatkuNaleznegoDuchownychTyp odpowiedzPobierzKwotePodatkuNaleznegoDuchownych;

    /**
     * Runs before binding and only for formularz. With no current person it returns early,
     * kryterium stays null and the form renders empty. Without an application the tax year is left
     * unset.
     */
    @Override
    @Before(on = "formularz", stages = LifecycleStage.BindingAndValidation)
    public void ustawDane() {
        Osoba osoba = pobierzOsobe();
        if (osoba == null) {
            return;
        }
        kryterium = new KryteriaWyszukaniaDodatkoweTyp();
        kryterium.setPodatnik(getDaneOsobyTyp(osoba));

        Wniosek wniosek = pobierzWniosek();
        if (wniosek != null) {
            kryterium.setRokPodatkowy(wniosek.getDochodRokZaswiadczenia());
        }
    }

    @DontValidate
    @DefaultHandler
    public Resolution formularz() {
        return new ForwardResolution(FORMULARZ);
    }

    /**
     * Runs after binding and validation but before the handler, so the call context is already on
     * zapytEPODATKI when the handler calls the service. The formularz and wyswietlWiadomosc events
     * do not run it.
     */
    @After(on = {
	"przygotujKwotePodatkuNaleznegoDuchownych",
	"przygotujWysokoscPrzychoduRE",
	"przygotujKwotePodatkuZDecyzjiKP"
    }, stages = LifecycleStage.BindingAndValidation)
    public void ustawKontekst() {
        empatiaKontekstUtils.ustawKontekstWywolywaniaUslugi(zapytEPODATKI, getClass());
    }

    public Resolution przygotujKwotePodatkuNaleznegoDuchownych() {
	try {
	    // If no criteria were bound, kryterium is null and this line throws NullPointerException,
	    // which the catch below turns into a form error.
	    walidujWywolanieUslugi(Usluga.EPODATKI_PRZYGOTUJ_KWOTE_PODATKU_NALEZNEGO_DUCHOWNYCH, kryterium.getRokPodatkowy());
	    if (czySaBledyWalidacji()) {
		return new ForwardResolution(FORMULARZ);
	    }
	    KzadPrzygotujKwotePodatkuNaleznegoDuchownychTyp zadanie = new KzadPrzygotujKwotePodatkuNaleznegoDuchownychTyp();
	    zadanie.setKontekst(pobierzKontekst());
	    zadanie.setKryteriaWyszukania(kryterium);
	    // Kept in a field so the JSP can read it through getOdpowiedz.
	    odpowiedz = zapytEPODATKI.przygotujKwotePodatkuNaleznegoDuchownych(zadanie);
	} catch (Exception ex) {
	    // Failures in validation, request building or the call itself are logged and shown as a
	    // form error, and the form is still returned.
	    log.error(ex.getMessage(), ex);
	    context.dodajBlad(Wiadomosci.przygotuj(ex.getMessage()));
	}
	return new ForwardResolution(FORMULARZ);
    }

    public Resolution przygotujWysokoscPrzychoduRE() {
        try {
	    // Same flow as przygotujKwotePodatkuNaleznegoDuchownych, with a different service key,
	    // request type and service method.
	    walidujWywolanieUslugi(Usluga.EPODATKI_PRZYGOTUJ_WYSOKOSC_PRZYCHODU_RE, kryterium.getRokPodatkowy());
	    if (czySaBledyWalidacji()) {
		return new ForwardResolution(FORMULARZ);
	    }
            KzadPrzygotujWysokoscPrzychoduRETyp zadanie = new KzadPrzygotujWysokoscPrzychoduRETyp();
	    zadanie.setKontekst(pobierzKontekst());
	    zadanie.setKryteriaWyszukania(kryterium);
            odpowiedz = zapytEPODATKI.przygotujWysokoscPrzychoduRE(zadanie);
        } catch (Exception ex) {
            log.error(ex.getMessage(), ex);
            context.dodajBlad(Wiadomosci.przygotuj(ex.getMessage()));
        }
        return new ForwardResolution(FORMULARZ);
    }

    public Resolution przygotujKwotePodatkuZDecyzjiKP() {
        try {
	    // Same flow again, for the third service.
	    walidujWywolanieUslugi(Usluga.EPODATKI_PRZYGOTUJ_KWOTE_PODATKU_Z_DECYZJI_KP, kryterium.getRokPodatkowy());
	    if (czySaBledyWalidacji()) {
		return new ForwardResolution(FORMULARZ);
	    }
            KzadPrzygotujKwotePodatkuZDecyzjiKPTyp zadanie = new KzadPrzygotujKwotePodatkuZDecyzjiKPTyp();
	    zadanie.setKontekst(pobierzKontekst());
	    zadanie.setKryteriaWyszukania(kryterium);
            odpowiedz = zapytEPODATKI.przygotujKwotePodatkuZDecyzjiKP(zadanie);
        } catch (Exception ex) {
            log.error(ex.getMessage(), ex);
	    context.dodajBlad(Wiadomosci.przygotuj(ex.getMessage()));
        }
        return new ForwardResolution(FORMULARZ);
    }

    /**
     * Rebuilds the view of a stored message. The status response is parsed when stored, then the
     * criteria from the stored request and, when present, the data response for the matching
     * service. Any other service throws IllegalArgumentException after any stored status response
     * is already parsed. Exceptions here are not turned into form errors.
     */
    @DontValidate
    public Resolution wyswietlWiadomosc() throws ClassNotFoundException {
	// An unknown id leaves every field unset and shows the plain form.
	wiadomosc = wiadomoscMapper.znajdzPoId(idWiadomosci);
	if (wiadomosc == null) {
	    return new ForwardResolution(FORMULARZ);
	}
        if (wiadomosc.getOdpowiedz() != null) {
            odpowiedz = EmpatiaJAXBUtils.unmarshal(wiadomosc.getOdpowiedz().getTresc(), WynikZleceniaTyp.class);
        }
        // The stored request is read without a null check, unlike the two responses.
        Tresc zadanieZWiadomosci = wiadomosc.getZadanie();
	Tresc odpowiedzZDanymi = wiadomosc.getOdpowiedzZDanymi();
	// Picks the request and data response types from the service stored with the message.
	if (wiadomosc.getUsluga() == Usluga.EPODATKI_PRZYGOTUJ_KWOTE_PODATKU_NALEZNEGO_DUCHOWNYCH) {
	    KzadPrzygotujKwotePodatkuNaleznegoDuchownychTyp zadanie = EmpatiaJAXBUtils.unmarshal(zadanieZWiadomosci.getTresc(), KzadPrzygotujKwotePodatkuNaleznegoDuchownychTyp.class);
	    kryterium = zadanie.getKryteriaWyszukania();
	    if (odpowiedzZDanymi != null) {
		odpowiedzPobierzKwotePodatkuNaleznegoDuchownych = EmpatiaJAXBUtils.unmarshal(odpowiedzZDanymi.getTresc(), KodpPobierzKwotePodatkuNaleznegoDuchownychTyp.class);
	    }
	} else if (wiadomosc.getUsluga() == Usluga.EPODATKI_PRZYGOTUJ_WYSOKOSC_PRZYCHODU_RE) {
	    KzadPrzygotujWysokoscPrzychoduRETyp zadanie = EmpatiaJAXBUtils.unmarshal(zadanieZWiadomosci.getTresc(), KzadPrzygotujWysokoscPrzychoduRETyp.class);
	    kryterium = zadanie.getKryteriaWyszukania();
	    if (odpowiedzZDanymi!= null) {
		odpowiedzPobierzWysokoscPrzychoduRE = EmpatiaJAXBUtils.unmarshal(odpowiedzZDanymi.getTresc(), KodpPobierzWysokoscPrzychoduRETyp.class);
	    }
	} else if (wiadomosc.getUsluga() == Usluga.EPODATKI_PRZYGOTUJ_KWOTE_PODATKU_Z_DECYZJI_KP) {
	    KzadPrzygotujKwotePodatkuZDecyzjiKPTyp zadanie = EmpatiaJAXBUtils.unmarshal(zadanieZWiadomosci.getTresc(), KzadPrzygotujKwotePodatkuZDecyzjiKPTyp.class);
	    kryterium = zadanie.getKryteriaWyszukania();
	    if (odpowiedzZDanymi != null) {
		odpowiedzPobierzKwotePodatkuZDecyzjiKP = EmpatiaJAXBUtils.unmarshal(odpowiedzZDanymi.getTresc(), KodpPobierzKwotePodatkuZDecyzjiKPTyp.class);
	    }
	} else {
	    throw new IllegalArgumentException("Nieprawidłowa usługa");
	}
        return new ForwardResolution(FORMULARZ);
    }
}
