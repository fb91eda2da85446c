/*
 * Stripes action for two ePodatki v9 orders that search by a person and a tax year. Before binding
 * for the formularz event, ustawDane prefills kryterium from the person and application in the
 * call context. Each order handler first validates the year and checks for a repeated call, then
 * sets the client call context, sends the request and keeps the order result in odpowiedz.
 * wyswietlWiadomosc rebuilds the criteria and the responses from the XML of a stored message.
 * Every handler forwards to the same form.
 */
package pl.ixranix.alimenty.empatia.action.epodatki.v9;

import lombok.Getter;
import lombok.Setter;

import net.sourceforge.stripes.action.Before;
import net.sourceforge.stripes.action.DefaultHandler;
import net.sourceforge.stripes.action.DontValidate;
import net.sourceforge.stripes.action.ForwardResolution;
import net.sourceforge.stripes.action.Resolution;
import net.sourceforge.stripes.controller.LifecycleStage;
import net.sourceforge.stripes.tag.BeanFirstPopulationStrategy;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

import pl.gov.mpips.xsd.csizs.pi.mf.v9.KodpPobierzInformacjeOPrzychodachZwolnionychTyp;
import pl.gov.mpips.xsd.csizs.pi.mf.v9.KodpPobierzKwoteZwrotuTyp;
import pl.gov.mpips.xsd.csizs.pi.mf.v9.KryteriaWyszukaniaTyp;
import pl.gov.mpips.xsd.csizs.pi.mf.v9.KzadPrzygotujInformacjeOPrzychodachZwolnionychTyp;
import pl.gov.mpips.xsd.csizs.pi.mf.v9.KzadPrzygotujKwoteZwrotuTyp;
import pl.gov.mpips.xsd.csizs.pi.mf.v9.WynikZleceniaTyp;
import pl.ixranix.alimenty.empatia.model.Tresc;
import pl.ixranix.alimenty.empatia.model.enums.Usluga;
import pl.ixranix.alimenty.empatia.util.EmpatiaJAXBUtils;
import pl.ixranix.alimenty.empatia.util.Wiadomosci;
import pl.ixranix.alimenty.model.Osoba;
import pl.ixranix.alimenty.model.Wniosek;
import pl.ixranix.alimenty.utils.CustomPopulationStrategy;

/**
 * Zlecenia ePodatki v9 z kryteriami podstawowymi (osoba i rok podatkowy): informacja o przychodach zwolnionych
 * i kwota zwrotu.
 */
@CustomPopulationStrategy(BeanFirstPopulationStrategy.class)
public class EmpatiaEpodatki_KryteriaWyszukaniaTyp_Action extends EmpatiaEpodatki_Przygotuj_Action {

    private static final Logger log = LogManager.getLogger(EmpatiaEpodatki_KryteriaWyszukaniaTyp_Action.class);

    private static final String FORMULARZ = "/jsp/empatia/uslugi/epodatki/v9/udostepnienie/formularze/kryteriumWyszukania.jsp";

    /**
     * Criteria bound from the form. Under BeanFirstPopulationStrategy the form is filled from this
     * bean before request parameters are used.
     */
    @Getter
    @Setter
    private KryteriaWyszukaniaTyp kryterium;
    /**
     * The order result, set by either order handler or read back from a stored message.
     */
    @Getter
    private WynikZleceniaTyp odpowiedz;
    @Getter
    private KodpPobierzInformacjeOPrzychodachZwolnionychTyp odpowiedzPobierzInformacjeOPrzychodachZwolnionych;
    @Getter
    private KodpPobierzKwoteZwrotuTyp odpowiedzPobierzKwoteZwrotu;

    /**
     * Runs only for the formularz event. With no person in context it returns early and leaves
     * kryterium null, so the form opens empty. The tax year is set only when an application
     * exists, from its income certificate year.
     */
    @Override
    @Before(on = "formularz", stages = LifecycleStage.BindingAndValidation)
    public void ustawDane() {
        Osoba osoba = pobierzOsobe();
        if (osoba == null) {
            return;
        }
        kryterium = new KryteriaWyszukaniaTyp();
        kryterium.setOsobaPodstawowa(getDaneOsobyTyp(osoba));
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

    public Resolution przygotujInformacjeOPrzychodachZwolnionych() {
        try {
            // Any exception in this block, including one raised here when no criteria were bound,
            // is logged and shown as a form error instead of propagating.
            walidujWywolanieUslugi(Usluga.EPODATKI_PRZYGOTUJ_INFORMACJE_O_PRZYCHODACH_ZWOLNIONYCH, kryterium.getRokPodatkowy());
            // The check only adds errors to the context, so the result has to be tested here.
            // Otherwise a repeated or yearless order would still be sent.
            if (czySaBledyWalidacji()) {
                return new ForwardResolution(FORMULARZ);
            }
            // The client's call context is set before the request is built so that the call is
            // tied to this action class.
            empatiaKontekstUtils.ustawKontekstWywolywaniaUslugi(zapytEPODATKI, getClass());
            KzadPrzygotujInformacjeOPrzychodachZwolnionychTyp zadanie = new KzadPrzygotujInformacjeOPrzychodachZwolnionychTyp();
            zadanie.setKontekst(pobierzKontekst());
            zadanie.setKryteriaWyszukania(kryterium);
            // Assigned only on success; after an exception odpowiedz keeps its earlier value,
            // which is null on a fresh action.
            odpowiedz = zapytEPODATKI.przygotujInformacjeOPrzychodachZwolnionych(zadanie);
        } catch (Exception ex) {
            log.error(ex.getMessage(), ex);
            context.dodajBlad(Wiadomosci.przygotuj(ex.getMessage()));
        }
        return new ForwardResolution(FORMULARZ);
    }

    public Resolution przygotujKwoteZwrotu() {
        try {
            // Same flow as the exempt-income order, with the refund-amount service checked for a
            // repeated call.
            walidujWywolanieUslugi(Usluga.EPODATKI_PRZYGOTUJ_KWOTE_ZWROTU, kryterium.getRokPodatkowy());
            if (czySaBledyWalidacji()) {
                return new ForwardResolution(FORMULARZ);
            }
            empatiaKontekstUtils.ustawKontekstWywolywaniaUslugi(zapytEPODATKI, getClass());
            KzadPrzygotujKwoteZwrotuTyp zadanie = new KzadPrzygotujKwoteZwrotuTyp();
            zadanie.setKontekst(pobierzKontekst());
            zadanie.setKryteriaWyszukania(kryterium);
            odpowiedz = zapytEPODATKI.przygotujKwoteZwrotu(zadanie);
        } catch (Exception ex) {
            log.error(ex.getMessage(), ex);
            context.dodajBlad(Wiadomosci.przygotuj(ex.getMessage()));
        }
        return new ForwardResolution(FORMULARZ);
    }

    /**
     * Odtwarza kryteria z zapisanego żądania, status zlecenia i, gdy jest zapisana, odpowiedź z danymi.
     */
    @DontValidate
    public Resolution wyswietlWiadomosc() {
        // An id with no stored message shows the empty form, not an error.
        wiadomosc = wiadomoscMapper.znajdzPoId(idWiadomosci);
        if (wiadomosc == null) {
            return new ForwardResolution(FORMULARZ);
        }
        // The order result is read back only when a response was stored.
        if (wiadomosc.getOdpowiedz() != null) {
            odpowiedz = EmpatiaJAXBUtils.unmarshal(wiadomosc.getOdpowiedz().getTresc(), WynikZleceniaTyp.class);
        }
        Tresc zadanieZWiadomosci = wiadomosc.getZadanie();
        Tresc odpowiedzZDanymi = wiadomosc.getOdpowiedzZDanymi();
        // The stored service decides which request type the XML is unmarshalled into. Any service
        // other than these two throws an IllegalArgumentException, which this handler does not
        // catch.
        if (wiadomosc.getUsluga() == Usluga.EPODATKI_PRZYGOTUJ_INFORMACJE_O_PRZYCHODACH_ZWOLNIONYCH) {
            kryterium = EmpatiaJAXBUtils.unmarshal(zadanieZWiadomosci.getTresc(), KzadPrzygotujInformacjeOPrzychodachZwolnionychTyp.class).getKryteriaWyszukania();
            // The data response may not have been stored yet; in that case only the criteria and
            // the order result are shown.
            if (odpowiedzZDanymi != null) {
                odpowiedzPobierzInformacjeOPrzychodachZwolnionych = EmpatiaJAXBUtils.unmarshal(odpowiedzZDanymi.getTresc(), KodpPobierzInformacjeOPrzychodachZwolnionychTyp.class);
            }
        } else if (wiadomosc.getUsluga() == Usluga.EPODATKI_PRZYGOTUJ_KWOTE_ZWROTU) {
            kryterium = EmpatiaJAXBUtils.unmarshal(zadanieZWiadomosci.getTresc(), KzadPrzygotujKwoteZwrotuTyp.class).getKryteriaWyszukania();
            if (odpowiedzZDanymi != null) {
                odpowiedzPobierzKwoteZwrotu = EmpatiaJAXBUtils.unmarshal(odpowiedzZDanymi.getTresc(), KodpPobierzKwoteZwrotuTyp.class);
            }
        } else {
            throw new IllegalArgumentException("Nieprawidłowa usługa");
        }
        return new ForwardResolution(FORMULARZ);
    }
}
