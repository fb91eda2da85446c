/*
 * Base for form actions that query the PESEL registry through ZapytPESEL to release a person's
 * data. Subclasses own the request object through getZadanie and setZadanie, and pick the page
 * through doFormularza, which every handler here returns. udostepnij fills the call context into
 * the subclass's request, sends it, loads PESEL dictionaries into the HTTP request and records the
 * message id. wyswietlWiadomosc rebuilds request and response from a stored message found by that
 * id, and getKryteriumNazwiskoTyp helps subclasses build surname criteria.
 */
package pl.ixranix.alimenty.empatia.action.pesel;

import javax.inject.Inject;
import javax.inject.Named;

import lombok.Getter;
import lombok.Setter;
import lombok.extern.log4j.Log4j2;

import net.sourceforge.stripes.action.DontValidate;
import net.sourceforge.stripes.action.ForwardResolution;
import net.sourceforge.stripes.action.Resolution;
import net.sourceforge.stripes.tag.BeanFirstPopulationStrategy;

import org.apache.commons.lang3.StringUtils;

import pl.gov.mpips.wsdl.csizs.pi.pesel.v2.ZapytPESEL;
import pl.gov.mpips.xsd.csizs.pi.pesel.v2.KodpUdostepnienieDanychPeselTyp;
import pl.gov.mpips.xsd.csizs.pi.pesel.v2.KryteriumNazwiskoTyp;
import pl.gov.mpips.xsd.csizs.pi.pesel.v2.KzadUdostepnianieDanychPeselTyp;
import pl.gov.mpips.xsd.csizs.pi.pesel.v2.ZakresWyszukiwaniaEnumTyp;
import pl.ixranix.alimenty.empatia.mapper.WiadomoscMapper;
import pl.ixranix.alimenty.empatia.model.Tresc;
import pl.ixranix.alimenty.empatia.model.Wiadomosc;
import pl.ixranix.alimenty.empatia.util.EmpatiaJAXBUtils;
import pl.ixranix.alimenty.empatia.util.EmpatiaKontekstUtils;
import pl.ixranix.alimenty.empatia.util.KontekstWywolaniaUslugService;
import pl.ixranix.alimenty.empatia.util.SlownikiEmpatii;
import pl.ixranix.alimenty.empatia.util.Wiadomosci;
import pl.ixranix.alimenty.generic.GenericAction;
import pl.ixranix.alimenty.utils.CustomPopulationStrategy;

@Log4j2
@CustomPopulationStrategy(BeanFirstPopulationStrategy.class)
public abstract class EmpatiaPesel_Udostepnienie_Action extends GenericAction {

    @Inject
    protected SlownikiEmpatii slownikiEmpatii;
    @Inject @Named("peselService")
    protected ZapytPESEL zapytPESEL;
    @Inject
    protected EmpatiaKontekstUtils empatiaKontekstUtils;
    @Inject
    protected KontekstWywolaniaUslugService kontekstWywolaniaUslugService;
    @Inject
    protected EmpatiaPesel_Udostepnienie_Util empatiaPeselUdostepnienieUtil;
    @Inject
    private WiadomoscMapper wiadomoscDAO;
    @Setter
    @Getter
    private Long idWiadomosci;
    @Getter
    private KodpUdostepnienieDanychPeselTyp odpowiedz;
    @Getter
    @Setter
    private Wiadomosc wiadomosc;

    public Resolution udostepnij() {
        // Called outside the try, so an exception while setting the context propagates instead of
        // becoming a form error. It also needs getZadanie() to return a non-null request.
        ustawKontekst();
        try {
            odpowiedz = zapytPESEL.udostepnijDaneOsoby(getZadanie());
            // Reached only after a successful call; on failure the dictionaries and the message id
            // are both skipped and the form shows the error.
            ustawSlowniki();
            setIdWiadomosci(empatiaKontekstUtils.pobierzIdOstatniejWiadomosci());
        } catch (Exception e) {
            log.error(e.getMessage(), e);
            context.dodajBlad(Wiadomosci.przygotuj(e.getMessage()));
        }
        return doFormularza();
    }

    private void ustawSlowniki() {
        slownikiEmpatii.ustawSlownikiPeselWRequest(context.getRequest());
    }

    private void ustawKontekst() {
        // The invocation context is set on the service port first, then the context built from the
        // action context is stored in the request that is about to be sent.
        empatiaKontekstUtils.ustawKontekstWywolywaniaUslugi(zapytPESEL, getClass());
        getZadanie().setKontekst(empatiaKontekstUtils.kontekst(context));
    }

    @DontValidate
    public Resolution formularz() {
        return doFormularza();
    }

    @DontValidate
    public Resolution wyswietlWiadomosc() {
        wiadomosc = wiadomoscDAO.znajdzPoId(idWiadomosci);
        // A missing message returns the plain form with no error.
        if (wiadomosc == null) {
            return doFormularza();
        }
        Tresc zadanieZWiadomosci = wiadomosc.getZadanie();
        Tresc odpowiedzZWiadomosci = wiadomosc.getOdpowiedz();

        // Each part is decoded only when its stored XML text is non-empty. The request goes
        // through setZadanie so it lands in the subclass's field.
        if (zadanieZWiadomosci != null && StringUtils.isNotEmpty(zadanieZWiadomosci.getTresc())) {
            setZadanie(EmpatiaJAXBUtils.unmarshal(zadanieZWiadomosci.getTresc(), KzadUdostepnianieDanychPeselTyp.class));
        }

        if (odpowiedzZWiadomosci != null && StringUtils.isNotEmpty(odpowiedzZWiadomosci.getTresc())) {
            odpowiedz = EmpatiaJAXBUtils.unmarshal(odpowiedzZWiadomosci.getTresc(), KodpUdostepnienieDanychPeselTyp.class);
        }
        return doFormularza();
    }

    public abstract void setZadanie(KzadUdostepnianieDanychPeselTyp zadanie);

    public abstract KzadUdostepnianieDanychPeselTyp getZadanie();

    protected abstract ForwardResolution doFormularza();

    /**
     * Uses the Z_HISTORIA search range for every surname it builds; callers supply only the
     * surname text, which is copied even when null.
     */
    protected KryteriumNazwiskoTyp getKryteriumNazwiskoTyp(String nazwisko) {
        KryteriumNazwiskoTyp kryteriumNazwiskoTyp = new KryteriumNazwiskoTyp();
        kryteriumNazwiskoTyp.setNazwisko(nazwisko);
        kryteriumNazwiskoTyp.setZakresWyszukiwania(ZakresWyszukiwaniaEnumTyp.Z_HISTORIA);
        return kryteriumNazwiskoTyp;
    }
}
