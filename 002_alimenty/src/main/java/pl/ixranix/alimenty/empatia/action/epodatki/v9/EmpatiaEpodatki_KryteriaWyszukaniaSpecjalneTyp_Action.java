/*
 * Drives a Stripes form for one income-information call on zapytEPODATKI that uses a
 * KryteriaWyszukaniaSpecjalneTyp criteria object with a primary and an additional person. On
 * formularz, ustawDane builds the criteria before binding and ustawDaneDrugiejOsoby fills in the
 * second person after binding. The submit handler validates the input, sets the call context,
 * sends the request and keeps the status result. wyswietlWiadomosc rebuilds the page from a stored
 * message.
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

import org.apache.commons.lang3.StringUtils;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

import pl.gov.mpips.xsd.csizs.pi.mf.v9.KodpPobierzInformacjeODochodzieTyp;
import pl.gov.mpips.xsd.csizs.pi.mf.v9.KryteriaWyszukaniaSpecjalneTyp;
import pl.gov.mpips.xsd.csizs.pi.mf.v9.KzadPrzygotujInformacjeODochodzieTyp;
import pl.gov.mpips.xsd.csizs.pi.mf.v9.WynikZleceniaTyp;
import pl.ixranix.alimenty.empatia.model.Tresc;
import pl.ixranix.alimenty.empatia.model.enums.Usluga;
import pl.ixranix.alimenty.empatia.util.EmpatiaJAXBUtils;
import pl.ixranix.alimenty.empatia.util.Wiadomosci;
import pl.ixranix.alimenty.model.Osoba;
import pl.ixranix.alimenty.model.Wniosek;
import pl.ixranix.alimenty.utils.CustomPopulationStrategy;

@CustomPopulationStrategy(BeanFirstPopulationStrategy.class)
public class EmpatiaEpodatki_KryteriaWyszukaniaSpecjalneTyp_Action extends EmpatiaEpodatki_Przygotuj_Action {

    private static final Logger log = LogManager.getLogger(EmpatiaEpodatki_KryteriaWyszukaniaSpecjalneTyp_Action.class);

    private final static String FORMULARZ = "/jsp/empatia/uslugi/epodatki/v9/udostepnienie/formularze/kryteriumWyszukaniaSpecjalne.jsp";

    /**
     * Bound from the form on submit, rebuilt by ustawDane on formularz, and replaced from the
     * stored request in wyswietlWiadomosc.
     */
    @Getter
    @Setter
    private KryteriaWyszukaniaSpecjalneTyp kryterium;
    @Getter
    private WynikZleceniaTyp odpowiedz;
    /**
     * Set only by wyswietlWiadomosc, from a stored non-empty data response.
     */
    @Getter
    private KodpPobierzInformacjeODochodzieTyp odpowiedzZDanymi;

    /**
     * Runs before binding for formularz. With no current person it returns early and leaves
     * kryterium null. The tax year comes from the application when there is one.
     */
    @Override
    @Before(on = "formularz", stages = {LifecycleStage.BindingAndValidation})
    public void ustawDane() {
	Osoba osobaPodstawowa = pobierzOsobe();
	if (osobaPodstawowa == null) {
	    return;
	}
	kryterium = new KryteriaWyszukaniaSpecjalneTyp();
	kryterium.setOsobaPodstawowa(getDaneOsobyTyp(osobaPodstawowa));
	
	Wniosek wniosek = kontekstWywolaniaUslugService.pobierzWniosek();
	if (wniosek != null) {
	    kryterium.setRokPodatkowy(wniosek.getDochodRokZaswiadczenia());
	}
    }
    
    /**
     * Runs after binding, so any additional person sent in the request is replaced by
     * pobierzDrugaOsobe, or cleared to null when there is none. It does nothing when ustawDane
     * left no criteria.
     */
    @After(on = "formularz", stages = LifecycleStage.BindingAndValidation)
    public void ustawDaneDrugiejOsoby() {
	if (kryterium == null) {
	    return;
	}
	Osoba osoba = pobierzDrugaOsobe();
	if (osoba != null) {
	    kryterium.setOsobaDodatkowa(getDaneOsobyTyp(osoba));
	} else {
	    kryterium.setOsobaDodatkowa(null);
	}
    }

    @DontValidate
    @DefaultHandler
    public Resolution formularz() {
	return new ForwardResolution(FORMULARZ);
    }

    public Resolution przygotujInformacjeODochodzie() {
	try {
	    // Validation also receives the criteria's special flag. A null kryterium throws here, and
	    // the catch turns that into a form error.
	    walidujWywolanieUslugi(Usluga.EPODATKI_PRZYGOTUJ_INFORMACJE_O_DOCHODZIE, kryterium.isCzySpecjalne(), kryterium.getRokPodatkowy());

	    if (czySaBledyWalidacji()) {
		return new ForwardResolution(FORMULARZ);
	    }
	    // The context is set only after validation passes, so a rejected request leaves the
	    // service context untouched.
	    empatiaKontekstUtils.ustawKontekstWywolywaniaUslugi(zapytEPODATKI, getClass());
	    KzadPrzygotujInformacjeODochodzieTyp zadanie = new KzadPrzygotujInformacjeODochodzieTyp();
	    zadanie.setKontekst(pobierzKontekst());
	    zadanie.setKryteriaWyszukania(kryterium);
	    odpowiedz = zapytEPODATKI.przygotujInformacjeODochodzie(zadanie);
	} catch (Exception ex) {
	    log.error(ex.getMessage(), ex);
	    // Any failure is logged and shown as a form error, and the form is still returned.
	    context.dodajBlad(Wiadomosci.przygotuj(ex.getMessage()));
	}
	return new ForwardResolution(FORMULARZ);
    }

    /**
     * Shows a stored message by id, or the plain form when no message matches. The stored request
     * is always parsed for the criteria. The status and data responses are parsed only when they
     * are present and non-empty, so their fields stay null otherwise.
     */
    @DontValidate
    public Resolution wyswietlWiadomosc() throws ClassNotFoundException {
	wiadomosc = wiadomoscMapper.znajdzPoId(idWiadomosci);
	if (wiadomosc == null) {
	    return new ForwardResolution(FORMULARZ);
	}
	
	KzadPrzygotujInformacjeODochodzieTyp zadanie = EmpatiaJAXBUtils.unmarshal(wiadomosc.getZadanie().getTresc(), KzadPrzygotujInformacjeODochodzieTyp.class);
	kryterium = zadanie.getKryteriaWyszukania();

	Tresc tresc = wiadomosc.getOdpowiedz();
	if (tresc != null && StringUtils.isNotEmpty(tresc.getTresc())) {
	    odpowiedz = EmpatiaJAXBUtils.unmarshal(tresc.getTresc(), WynikZleceniaTyp.class);
	}
	
	Tresc odpowiedzZDanymi = wiadomosc.getOdpowiedzZDanymi();
	if (odpowiedzZDanymi != null && StringUtils.isNotEmpty(odpowiedzZDanymi.getTresc())) {
	    this.odpowiedzZDanymi = EmpatiaJAXBUtils.unmarshal(odpowiedzZDanymi.getTresc(), KodpPobierzInformacjeODochodzieTyp.class);
	}
	
	return new ForwardResolution(FORMULARZ);
    }
}
