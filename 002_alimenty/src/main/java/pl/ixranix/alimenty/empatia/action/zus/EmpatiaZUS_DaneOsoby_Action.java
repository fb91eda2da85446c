/*
 * Stripes action for the ZUS v3 contribution-availability order, built on the v3 client and XML
 * types. After binding for udostepnij, ustawKontekst adds the call context to the client and the
 * request and passes the period end date. udostepnij sends the bound request and keeps the order
 * reply. wyswietlWiadomosc reads the request, order reply and data reply back from a stored
 * message. Every handler forwards to the v3 form page.
 */
package pl.ixranix.alimenty.empatia.action.zus;

import static org.apache.commons.lang3.StringUtils.isNotEmpty;

import javax.inject.Inject;

import lombok.Getter;
import lombok.Setter;
import lombok.extern.log4j.Log4j2;

import net.sourceforge.stripes.action.After;
import net.sourceforge.stripes.action.DefaultHandler;
import net.sourceforge.stripes.action.DontValidate;
import net.sourceforge.stripes.action.ForwardResolution;
import net.sourceforge.stripes.action.Resolution;
import net.sourceforge.stripes.controller.LifecycleStage;
import net.sourceforge.stripes.tag.BeanFirstPopulationStrategy;
import net.sourceforge.stripes.validation.Validate;

import pl.gov.mpips.wsdl.csizs.pi.zus.v3.ZapytZUS;
import pl.gov.mpips.xsd.csizs.pi.zus.v3.KodpPobranieWynikuZleceniaSkladkiTyp;
import pl.gov.mpips.xsd.csizs.pi.zus.v3.KodpZlozenieZleceniaTyp;
import pl.gov.mpips.xsd.csizs.pi.zus.v3.KzadZlecenieUdostepnieniaSkladekTyp;
import pl.ixranix.alimenty.empatia.model.Tresc;
import pl.ixranix.alimenty.empatia.model.Wiadomosc;
import pl.ixranix.alimenty.empatia.util.EmpatiaJAXBUtils;
import pl.ixranix.alimenty.empatia.util.EmpatiaKontekstUtils;
import pl.ixranix.alimenty.empatia.util.Wiadomosci;
import pl.ixranix.alimenty.generic.GenericAction;
import pl.ixranix.alimenty.utils.CustomPopulationStrategy;
import pl.ixranix.alimenty.utils.time.JavaLocalDate;

/**
 * Usługa ZUS v3: zlecenie udostępnienia składek osoby (ZUS) i podgląd zapisanego zlecenia wraz z wynikiem pobranym później.
 */
@CustomPopulationStrategy(BeanFirstPopulationStrategy.class)
@Log4j2
public class EmpatiaZUS_DaneOsoby_Action extends GenericAction {

    private static final String FORMULARZ = "/jsp/empatia/uslugi/zus/daneOsoby.jsp";

    @Inject
    private ZapytZUS zapytZUS;

    @Inject
    private EmpatiaKontekstUtils empatiaKontekstUtils;

    @Getter
    @Setter
    @Validate(required = true, on = {"wyswietlWiadomosc"})
    private Wiadomosc wiadomosc;

    /**
     * Request bound from the form, completed with context before sending and replaced by the
     * stored request when a message is displayed.
     */
    @Getter
    @Setter
    private KzadZlecenieUdostepnieniaSkladekTyp zadanie;

    @Getter
    private KodpZlozenieZleceniaTyp odpowiedz;

    @Getter
    private KodpPobranieWynikuZleceniaSkladkiTyp odpowiedzZDanymi;

    /**
     * Registered only for udostepnij and run after binding, when zadanie already carries the
     * submitted fields that the context and date are added to.
     */
    @After(on = {"udostepnij"}, stages = LifecycleStage.BindingAndValidation)
    public void ustawKontekst() {
        empatiaKontekstUtils.ustawKontekstWywolywaniaUslugi(zapytZUS, getClass());
        zadanie.setKontekst(empatiaKontekstUtils.kontekst(context));
        // the ZUS job reads the order's period end to tell current data from archival
        empatiaKontekstUtils.ustawDodatkowyAtrybutDataWKontekscie(zapytZUS,
                zadanie.getOkresOdDo() == null ? null : JavaLocalDate.fromNullable(zadanie.getOkresOdDo().getDataDo()));
    }

    @DontValidate
    @DefaultHandler
    public Resolution formularz() {
        return new ForwardResolution(FORMULARZ);
    }

    public Resolution udostepnij() {
        try {
            // On failure odpowiedz is left unchanged, and the error is logged and shown on the
            // form.
            odpowiedz = zapytZUS.zlecUdostepnienieSkladek(zadanie);
        } catch (Exception e) {
            log.error(e.getMessage(), e);
            context.dodajBlad(Wiadomosci.przygotuj(e.getMessage()));
        }
        // All outcomes, success or error, land on the same page.
        return formularz();
    }

    @DontValidate
    public Resolution wyswietlWiadomosc() {
        if (wiadomosc == null) {
            return formularz();
        }
        Tresc zadanieZWiadomosci = wiadomosc.getZadanie();
        Tresc odpowiedzZWiadomosci = wiadomosc.getOdpowiedz();
        Tresc odpowiedzZDanymiZWiadomosci = wiadomosc.getOdpowiedzZDanymi();
        // A part is unmarshalled only when it was stored with non-empty text, so a message waiting
        // for its data reply shows just the request and the order reply.
        if (zadanieZWiadomosci != null && isNotEmpty(zadanieZWiadomosci.getTresc())) {
            zadanie = EmpatiaJAXBUtils.unmarshal(zadanieZWiadomosci.getTresc(), KzadZlecenieUdostepnieniaSkladekTyp.class);
        }
        if (odpowiedzZWiadomosci != null && isNotEmpty(odpowiedzZWiadomosci.getTresc())) {
            odpowiedz = EmpatiaJAXBUtils.unmarshal(odpowiedzZWiadomosci.getTresc(), KodpZlozenieZleceniaTyp.class);
        }
        if (odpowiedzZDanymiZWiadomosci != null && isNotEmpty(odpowiedzZDanymiZWiadomosci.getTresc())) {
            odpowiedzZDanymi = EmpatiaJAXBUtils.unmarshal(odpowiedzZDanymiZWiadomosci.getTresc(), KodpPobranieWynikuZleceniaSkladkiTyp.class);
        }
        // Shows the form even when no stored part was found.
        return formularz();
    }
}
