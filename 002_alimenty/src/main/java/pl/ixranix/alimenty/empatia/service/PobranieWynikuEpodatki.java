/*
 * Retries one stored e-Podatki call per invocation of wczytaj. The message mapper supplies a
 * message marked for retry, and its saved request XML is unmarshalled into the v8 request type
 * that matches the recorded operation. The injected v8 client is then called again. The answer is
 * marshalled back to XML and inserted as a response content row linked to the message, after which
 * a notification naming the person is saved.
 */
package pl.ixranix.alimenty.empatia.service;

import java.time.LocalDateTime;

import javax.enterprise.context.ApplicationScoped;
import javax.inject.Inject;
import javax.inject.Named;

import pl.gov.mpips.wsdl.csizs.pi.mf.v8.ZapytEPODATKI;
import pl.gov.mpips.xsd.csizs.pi.mf.v8.KodpUdostepnienieDanychODochodachTyp;
import pl.gov.mpips.xsd.csizs.pi.mf.v8.KodpUdostepnijInformacjeDodatkoweTyp;
import pl.gov.mpips.xsd.csizs.pi.mf.v8.KzadUdostepnianieDanychODochodachTyp;
import pl.gov.mpips.xsd.csizs.pi.mf.v8.KzadUdostepnijInformacjeDodatkoweTyp;
import pl.ixranix.alimenty.empatia.mapper.TrescMapper;
import pl.ixranix.alimenty.empatia.mapper.WiadomoscMapper;
import pl.ixranix.alimenty.empatia.model.Tresc;
import pl.ixranix.alimenty.empatia.model.Wiadomosc;
import pl.ixranix.alimenty.empatia.model.enums.Operacja;
import pl.ixranix.alimenty.empatia.model.enums.Typ;
import pl.ixranix.alimenty.empatia.util.EmpatiaJAXBUtils;
import pl.ixranix.alimenty.generic.integracja.cdi.AlimentyMessages;
import pl.ixranix.alimenty.mapper.PowiadomienieMapper;

@ApplicationScoped
public class PobranieWynikuEpodatki {

    /**
     * Message key for the notification text; the person's getNazwiskoImie value is passed as its
     * argument.
     */
    public static final String ODEBRANO_ODPOWIEDZ_Z_EPODATKOW = "powiadomienie.epodatki";

    private ZapytEPODATKI epodatkiService;
    private WiadomoscMapper wiadomoscMapper;
    private TrescMapper trescMapper;
    private PowiadomienieMapper powiadomienieMapper;
    private AlimentyMessages alimentyMessages;

    @Inject
    public PobranieWynikuEpodatki(
            @Named("epodatkiServiceV8WywolaniePonowne") ZapytEPODATKI epodatkiService,
            WiadomoscMapper wiadomoscMapper,
            TrescMapper trescMapper,
            PowiadomienieMapper powiadomienieMapper,
            AlimentyMessages alimentyMessages) {
        this.epodatkiService = epodatkiService;
        this.wiadomoscMapper = wiadomoscMapper;
        this.trescMapper = trescMapper;
        this.powiadomienieMapper = powiadomienieMapper;
        this.alimentyMessages = alimentyMessages;
    }

    public void wczytaj() {
        // Null means nothing awaits a retry, and the method then does nothing. A non-null message
        // must carry a request content, an operation name and a person.
        Wiadomosc wiadomosc = wiadomoscMapper.znajdzWywolanieEpodatkiDoPonowienia();
        if (wiadomosc == null) {
            return;
        }
        Tresc trescZadania = wiadomosc.getZadanie();
        Operacja operacja = Operacja.znajdzPoNazwie(wiadomosc.getOperacja());
        String tresc = alimentyMessages.getFacesResourcesMessage(ODEBRANO_ODPOWIEDZ_Z_EPODATKOW, wiadomosc.getOsoba().getNazwiskoImie());
        if (operacja == Operacja.EPODATKI_udostepnijDaneODochodach) {
            KzadUdostepnianieDanychODochodachTyp zadanie = EmpatiaJAXBUtils.unmarshal(trescZadania.getTresc(), KzadUdostepnianieDanychODochodachTyp.class);
            KodpUdostepnienieDanychODochodachTyp odpowiedz = epodatkiService.udostepnijDaneODochodach(zadanie);
            // The service call comes first, so an exception from it stops the method before either
            // row is written. The response row is always inserted before the notification.
            zapiszOdpowiedz(wiadomosc, odpowiedz);
            powiadomienieMapper.zapiszPowiadomienie(wiadomosc, tresc);
        } else if (operacja == Operacja.EPODATKI_udostepnijInformacjeDodatkowe) {
            KzadUdostepnijInformacjeDodatkoweTyp zadanie = EmpatiaJAXBUtils.unmarshal(trescZadania.getTresc(), KzadUdostepnijInformacjeDodatkoweTyp.class);
            KodpUdostepnijInformacjeDodatkoweTyp odpowiedz = epodatkiService.udostepnijInformacjeDodatkowe(zadanie);
            zapiszOdpowiedz(wiadomosc, odpowiedz);
            powiadomienieMapper.zapiszPowiadomienie(wiadomosc, tresc);
        } else {
            // Any operation name other than the two handled ones ends here, after the notification
            // text has already been built.
            throw new RuntimeException("Nie udało się ustalić operacji dla nazwy: " + wiadomosc.getOperacja());
        }
    }

    /**
     * Stores the answer as an ODPOWIEDZ content row tied to the message id, with the concrete
     * class name and the current local time beside the XML. For example, a reply to
     * udostepnijDaneODochodach is stored under the fully qualified name of
     * KodpUdostepnienieDanychODochodachTyp.
     */
    private void zapiszOdpowiedz(Wiadomosc wiadomosc, Object odpowiedz) {
        Tresc tresc = new Tresc();
        tresc.setTyp(Typ.ODPOWIEDZ);
        tresc.setIdWiadomosci(wiadomosc.getId());
        tresc.setKlasa(odpowiedz.getClass().getName());
        tresc.setCzas(LocalDateTime.now());
        tresc.setTresc(EmpatiaJAXBUtils.marshallToString(odpowiedz));
        trescMapper.wstaw(tresc);
    }

    /**
     * CDI needs a no-argument constructor to proxy this application-scoped bean; on an instance
     * built this way every field stays null.
     */
    public PobranieWynikuEpodatki() {}
}
