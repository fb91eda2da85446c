/*
 * Polls the ZUS contribution service for the results of orders recorded as messages. Each message
 * is first checked by the verifier against the current time, and then its stored version picks the
 * v3 or v5 client. A result that is no longer "not yet prepared" has its content and a built
 * notification saved. The returned status and an update date are written afterwards in every case.
 * Each message's failure is logged separately.
 */
package pl.ixranix.alimenty.empatia.service;

import java.time.LocalDateTime;
import java.util.List;
import java.util.Objects;

import javax.enterprise.context.ApplicationScoped;
import javax.inject.Inject;

import lombok.extern.log4j.Log4j2;

import pl.gov.mpips.wsdl.csizs.pi.zus.v3.ZapytZUS;
import pl.gov.mpips.xsd.csizs.pi.zus.v3.KodpPobranieWynikuZleceniaSkladkiTyp;
import pl.gov.mpips.xsd.csizs.pi.zus.v3.KzadPobranieWynikowTyp;
import pl.ixranix.alimenty.empatia.mapper.EmpatiaMapper;
import pl.ixranix.alimenty.empatia.mapper.TrescMapper;
import pl.ixranix.alimenty.empatia.mapper.WiadomoscMapper;
import pl.ixranix.alimenty.empatia.model.Wiadomosc;
import pl.ixranix.alimenty.empatia.util.ZusStatusZlecenia;
import pl.ixranix.alimenty.mapper.PowiadomienieMapper;
import pl.ixranix.alimenty.model.Powiadomienie;

@ApplicationScoped
@Log4j2
public class WczytanieOdpowiedziZUSService {

    /**
     * Clients for both service versions are injected, and wczytajOdpowiedzDlaWiadomosci picks one
     * for each message from its version number.
     */
    @Inject
    private ZapytZUS zapytZUS;

    @Inject
    private pl.gov.mpips.wsdl.csizs.pi.zus.v5.ZapytZUS zapytZUSV5;

    @Inject
    private WiadomoscMapper wiadomoscMapper;

    @Inject
    private PowiadomienieMapper powiadomienieMapper;

    @Inject
    private TrescMapper trescMapper;

    @Inject
    private EmpatiaMapper empatiaMapper;

    @Inject
    private WeryfikatorWczytywaniaOdpowiedziZUS weryfikatorWczytywaniaOdpowiedziZUS;

    @Inject
    private TworcaPowiadomieniaZUSV3 tworcaPowiadomieniaZUSV3;

    @Inject
    private TworcaPowiadomieniaZUSV5 tworcaPowiadomieniaZUSV5;

    public void wczytajOdpowiedz() {
        // Exits without querying anything when the mapper reports that the message table is not
        // there.
        if (! empatiaMapper.czyJestTabelkaWiadomosc()) {
            return;
        }

        List<Wiadomosc> wiadomosci = wiadomoscMapper.znajdzWiadomosciZUSDoWczytaniaOdpowiedzi();

        for (Wiadomosc wiadomosc : wiadomosci) {
            try {
                // The verifier alone decides whether this message may be read now, given the
                // current time.
                if (weryfikatorWczytywaniaOdpowiedziZUS.czyMoznaWczytacOdpowiedz(wiadomosc, LocalDateTime.now())) {
                    wczytajOdpowiedzDlaWiadomosci(wiadomosc);
                }
            } catch (Exception e) {
                log.error(e.getMessage(), e);
            }
        }
    }

    private void wczytajOdpowiedzDlaWiadomosci(Wiadomosc wiadomosc) {
        // A missing version throws NullPointerException with this message, and any version other
        // than 3 or 5 throws IllegalArgumentException. In both cases no request is sent and no
        // status is written.
        Integer wersja = Objects.requireNonNull(wiadomosc.getWersja(), "Nie udało się ustalić wersji usługi ZUS");

        if (wersja == 3) {
            int statusZlecenia = pobierzStatusZleceniaV3(wiadomosc);
            // The status is written only after the content and notification have been saved, so an
            // exception from trescMapper skips this update.
            aktualiujStatus(wiadomosc, statusZlecenia);
        } else if (wersja == 5) {
            int statusZlecenia = pobierzStatusZleceniaV5(wiadomosc);
            aktualiujStatus(wiadomosc, statusZlecenia);
        } else {
            throw new IllegalArgumentException("Nie udało się wczytać odpowiedzi ZUS dla wersji: " + wiadomosc.getWersja());
        }
    }

    private int pobierzStatusZleceniaV3(Wiadomosc wiadomosc) {
        KzadPobranieWynikowTyp kzadPobranieWynikowTyp = new KzadPobranieWynikowTyp();
        kzadPobranieWynikowTyp.setIdentyfikatorZlecenia(wiadomosc.getDodatkowyAtrybut());

        KodpPobranieWynikuZleceniaSkladkiTyp wynikZleceniaSkladki = zapytZUS.pobierzWynikZleceniaSkladki(kzadPobranieWynikowTyp);
        int statusZlecenia = wynikZleceniaSkladki.getStatusZlecenia();

        // Every status except "not yet prepared" counts as a result here, so content and a
        // notification are saved for it, not only for a successful one.
        if (statusZlecenia != ZusStatusZlecenia.DANE_NIE_ZOSTALY_JESZCZE_PRZYGOTOWANE.getStatus()) {
            trescMapper.zapiszTrescOdpowiedziZDanymi(wiadomosc, wynikZleceniaSkladki);
            Powiadomienie powiadomienie = tworcaPowiadomieniaZUSV3.utworz(wiadomosc, wynikZleceniaSkladki);
            zapiszPowiadomienie(powiadomienie);
        }
        return statusZlecenia;
    }

    private int pobierzStatusZleceniaV5(Wiadomosc wiadomosc) {
        pl.gov.mpips.xsd.csizs.pi.zus.v5.KzadPobranieWynikowTyp kzadPobranieWynikowTyp = new pl.gov.mpips.xsd.csizs.pi.zus.v5.KzadPobranieWynikowTyp();
        kzadPobranieWynikowTyp.setIdentyfikatorZlecenia(wiadomosc.getDodatkowyAtrybut());

        pl.gov.mpips.xsd.csizs.pi.zus.v5.KodpPobranieWynikuZleceniaSkladkiTyp wynikZleceniaSkladki = zapytZUSV5.pobierzWynikZleceniaSkladki(kzadPobranieWynikowTyp);
        int statusZlecenia = wynikZleceniaSkladki.getStatusZlecenia();

        if (statusZlecenia != ZusStatusZlecenia.DANE_NIE_ZOSTALY_JESZCZE_PRZYGOTOWANE.getStatus()) {
            trescMapper.zapiszTrescOdpowiedziZDanymi(wiadomosc, wynikZleceniaSkladki);
            Powiadomienie powiadomienie = tworcaPowiadomieniaZUSV5.utworz(wiadomosc, wynikZleceniaSkladki);
            zapiszPowiadomienie(powiadomienie);
        }
        return statusZlecenia;
    }

    private void aktualiujStatus(Wiadomosc wiadomosc, int statusZlecenia) {
        wiadomoscMapper.aktualizujStatusZlecenia(wiadomosc.getId(), statusZlecenia);
        wiadomoscMapper.ustawDateOstatniejAktualizacji(wiadomosc.getId(), LocalDateTime.now());
    }

    /**
     * Insert errors are logged and swallowed, so a failed notification still lets the caller go on
     * to write the status and date.
     */
    private void zapiszPowiadomienie(Powiadomienie powiadomienie) {
        try {
            powiadomienieMapper.wstaw(powiadomienie);
        } catch (Exception e) {
            log.error(e.getMessage(), e);
        }
    }
}
