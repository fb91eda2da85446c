/*
 * Reads back the results of orders placed earlier with the e-Podatki tax service and stores them
 * against their messages. wczytaj loads the waiting messages and picks a handler from each
 * message's service. Every handler builds the same result request with
 * getPobranieWynikuZleceniaTyp and records the returned status and update time through
 * aktualizujStatus. Only a GOTOWE result also has its content and a notification saved. A failure
 * on one message is logged and the loop moves on to the next.
 */
package pl.ixranix.alimenty.empatia.service;

import java.time.LocalDateTime;
import java.util.List;

import javax.enterprise.context.ApplicationScoped;
import javax.inject.Inject;

import lombok.NoArgsConstructor;
import lombok.extern.log4j.Log4j2;

import pl.gov.mpips.wsdl.csizs.pi.mf.v9.ZapytEPODATKI;
import pl.gov.mpips.xsd.csizs.pi.mf.v9.KodpPobierzInformacjeODochodzieTyp;
import pl.gov.mpips.xsd.csizs.pi.mf.v9.KodpPobierzInformacjeOPrzychodachZwolnionychTyp;
import pl.gov.mpips.xsd.csizs.pi.mf.v9.KodpPobierzKwotePodatkuNaleznegoDuchownychTyp;
import pl.gov.mpips.xsd.csizs.pi.mf.v9.KodpPobierzKwotePodatkuZDecyzjiKPTyp;
import pl.gov.mpips.xsd.csizs.pi.mf.v9.KodpPobierzKwoteZwrotuTyp;
import pl.gov.mpips.xsd.csizs.pi.mf.v9.KodpPobierzWysokoscPrzychoduRETyp;
import pl.gov.mpips.xsd.csizs.pi.mf.v9.KzadPrzygotujKwoteZwrotuTyp;
import pl.gov.mpips.xsd.csizs.pi.mf.v9.PobranieWynikuZleceniaTyp;
import pl.gov.mpips.xsd.csizs.pi.mf.v9.StatusZlecenia;
import pl.gov.mpips.xsd.csizs.pi.v2.KontekstTyp;
import pl.gov.mpips.xsd.csizs.pi.v2.UzytkownikTyp;
import pl.ixranix.alimenty.empatia.mapper.TrescMapper;
import pl.ixranix.alimenty.empatia.mapper.WiadomoscMapper;
import pl.ixranix.alimenty.empatia.model.Wiadomosc;
import pl.ixranix.alimenty.empatia.model.enums.Usluga;
import pl.ixranix.alimenty.empatia.util.EmpatiaJAXBUtils;
import pl.ixranix.alimenty.generic.integracja.cdi.AlimentyMessages;
import pl.ixranix.alimenty.mapper.PowiadomienieMapper;

@ApplicationScoped
@Log4j2
@NoArgsConstructor
public class WczytanieOdpowiedziEpodatki {

    /**
     * Fixed user identity placed in every request context, because the results are read without an
     * interactive user.
     */
    private static final String AUTOMAT = "AUTOMAT";
    /**
     * Message-bundle key for the notification text, which zapiszPowiadomienie formats with the
     * service description and the person's name.
     */
    private static final String POWIADOMIENIE_EPODATKI_ASYNCH = "powiadomienie.epodatki.asynch";

    private ZapytEPODATKI zapytEPODATKI;
    private WiadomoscMapper wiadomoscMapper;
    private TrescMapper trescMapper;
    private AlimentyMessages alimentyMessages;
    private PowiadomienieMapper powiadomienieMapper;

    @Inject
    public WczytanieOdpowiedziEpodatki(ZapytEPODATKI zapytEPODATKI, WiadomoscMapper wiadomoscMapper, TrescMapper trescMapper, AlimentyMessages alimentyMessages, PowiadomienieMapper powiadomienieMapper) {
        this.zapytEPODATKI = zapytEPODATKI;
        this.wiadomoscMapper = wiadomoscMapper;
        this.trescMapper = trescMapper;
        this.alimentyMessages = alimentyMessages;
        this.powiadomienieMapper = powiadomienieMapper;
    }

    /**
     * Processes every message the mapper reports as waiting for an e-Podatki result, one at a
     * time. An empty list does nothing.
     */
    public void wczytaj() {
        List<Wiadomosc> wiadomosci = wiadomoscMapper.znajdzEpodatkiDoOdebraniaWyniku();
        for (Wiadomosc wiadomosc : wiadomosci) {
            try {
                Usluga usluga = wiadomosc.getUsluga();
                // A message with a null service makes this switch throw NullPointerException,
                // which the catch below logs like any other failure.
                switch (usluga) {
                    case EPODATKI_PRZYGOTUJ_INFORMACJE_O_DOCHODZIE:
                        odbierzUdostepnijDaneODochodach(wiadomosc);
                        break;
                    case EPODATKI_PRZYGOTUJ_KWOTE_PODATKU_NALEZNEGO_DUCHOWNYCH:
                        odbierzKwotePodatkuNaleznegoDuchownych(wiadomosc);
                        break;
                    case EPODATKI_PRZYGOTUJ_KWOTE_PODATKU_Z_DECYZJI_KP:
                        odbierzKwotePodatkuZDecyzjiKP(wiadomosc);
                        break;
                    case EPODATKI_PRZYGOTUJ_KWOTE_ZWROTU:
                        odbierzPrzygotujKwoteZwrotu(wiadomosc);
                        break;
                    case EPODATKI_PRZYGOTUJ_WYSOKOSC_PRZYCHODU_RE:
                        pobierzWysokoscPrzychoduRE(wiadomosc);
                        break;
                    case EPODATKI_PRZYGOTUJ_INFORMACJE_O_PRZYCHODACH_ZWOLNIONYCH:
                        odbierzPrzygotujInformacjeOPrzychodachZwolnionych(wiadomosc);
                        break;
                    // Any service not listed here throws before a request is sent, so that
                    // message's status and update date are left unchanged.
                    default:
                        throw new IllegalArgumentException("Nieobsługiwana usługa " + usluga);
                }
            } catch (Exception e) {
                // The try sits inside the loop, so an exception on one message does not stop the
                // messages after it.
                log.error(e, e);
            }
        }
    }

    /**
     * Status is written before the content on purpose. A pending (OCZEKUJACE) or
     * invalid-identifier result is therefore still recorded with a fresh update date, while
     * content and a notification are saved only for GOTOWE.
     */
    private void odbierzPrzygotujInformacjeOPrzychodachZwolnionych(Wiadomosc wiadomosc) {
        PobranieWynikuZleceniaTyp pobranieWynikuZleceniaTyp = getPobranieWynikuZleceniaTyp(wiadomosc);
        KodpPobierzInformacjeOPrzychodachZwolnionychTyp kodpPobierzInformacjeOPrzychodachZwolnionychTyp =
                zapytEPODATKI.pobierzInformacjeOPrzychodachZwolnionych(pobranieWynikuZleceniaTyp);
        StatusZlecenia zwolnionychTypStatusZlecenia = kodpPobierzInformacjeOPrzychodachZwolnionychTyp.getStatusZlecenia();
        aktualizujStatus(wiadomosc, zwolnionychTypStatusZlecenia);
        if (zwolnionychTypStatusZlecenia == StatusZlecenia.GOTOWE) {
            trescMapper.zapiszTrescOdpowiedziZDanymi(wiadomosc, kodpPobierzInformacjeOPrzychodachZwolnionychTyp);
            zapiszPowiadomienie(wiadomosc);
        }
    }

    /**
     * Follows the same sequence as the other handlers: request the result, record the status, and
     * save content and a notification only when the status is GOTOWE.
     */
    private void pobierzWysokoscPrzychoduRE(Wiadomosc wiadomosc) {
        PobranieWynikuZleceniaTyp pobranieWynikuZleceniaTyp = getPobranieWynikuZleceniaTyp(wiadomosc);
        KodpPobierzWysokoscPrzychoduRETyp kodpPobierzWysokoscPrzychoduRETyp = zapytEPODATKI.pobierzWysokoscPrzychoduRE(pobranieWynikuZleceniaTyp);
        StatusZlecenia reTypStatusZlecenia = kodpPobierzWysokoscPrzychoduRETyp.getStatusZlecenia();
        aktualizujStatus(wiadomosc, reTypStatusZlecenia);
        if (reTypStatusZlecenia == StatusZlecenia.GOTOWE) {
            trescMapper.zapiszTrescOdpowiedziZDanymi(wiadomosc, kodpPobierzWysokoscPrzychoduRETyp);
            zapiszPowiadomienie(wiadomosc);
        }
    }

    private void odbierzPrzygotujKwoteZwrotu(Wiadomosc wiadomosc) {
        PobranieWynikuZleceniaTyp pobranieWynikuZleceniaTyp = getPobranieWynikuZleceniaTyp(wiadomosc);
        KodpPobierzKwoteZwrotuTyp kodpPobierzKwoteZwrotuTyp = zapytEPODATKI.pobierzKwoteZwrotu(pobranieWynikuZleceniaTyp);
        StatusZlecenia zwrotuTypStatusZlecenia = kodpPobierzKwoteZwrotuTyp.getStatusZlecenia();
        aktualizujStatus(wiadomosc, zwrotuTypStatusZlecenia);
        if (zwrotuTypStatusZlecenia == StatusZlecenia.GOTOWE) {
            trescMapper.zapiszTrescOdpowiedziZDanymi(wiadomosc, kodpPobierzKwoteZwrotuTyp);
            zapiszPowiadomienie(wiadomosc);
        }
    }

    /**
     * Uses the same rule as the if-based handlers, written as an early return: any status other
     * than GOTOWE ends the method after the status update.
     */
    private void odbierzKwotePodatkuZDecyzjiKP(Wiadomosc wiadomosc) {
        PobranieWynikuZleceniaTyp pobranieWynikuZleceniaTyp = getPobranieWynikuZleceniaTyp(wiadomosc);
        KodpPobierzKwotePodatkuZDecyzjiKPTyp kodpPobierzKwotePodatkuZDecyzjiKPTyp = zapytEPODATKI.pobierzKwotePodatkuZDecyzjiKP(pobranieWynikuZleceniaTyp);
        StatusZlecenia kpTypStatusZlecenia = kodpPobierzKwotePodatkuZDecyzjiKPTyp.getStatusZlecenia();
        aktualizujStatus(wiadomosc, kpTypStatusZlecenia);
        if (kpTypStatusZlecenia != StatusZlecenia.GOTOWE) {
            return;
        }
        trescMapper.zapiszTrescOdpowiedziZDanymi(wiadomosc, kodpPobierzKwotePodatkuZDecyzjiKPTyp);
        zapiszPowiadomienie(wiadomosc);
    }

    private void odbierzKwotePodatkuNaleznegoDuchownych(Wiadomosc wiadomosc) {
        PobranieWynikuZleceniaTyp pobranieWynikuZleceniaTyp = getPobranieWynikuZleceniaTyp(wiadomosc);
        KodpPobierzKwotePodatkuNaleznegoDuchownychTyp kodpPobierzKwotePodatkuNaleznegoDuchownychTyp =
                zapytEPODATKI.pobierzKwotePodatkuNaleznegoDuchownych(pobranieWynikuZleceniaTyp);
        StatusZlecenia duchownychTypStatusZlecenia = kodpPobierzKwotePodatkuNaleznegoDuchownychTyp.getStatusZlecenia();
        aktualizujStatus(wiadomosc, duchownychTypStatusZlecenia);
        if (duchownychTypStatusZlecenia != StatusZlecenia.GOTOWE) {
            return;
        }
        trescMapper.zapiszTrescOdpowiedziZDanymi(wiadomosc, kodpPobierzKwotePodatkuNaleznegoDuchownychTyp);
        zapiszPowiadomienie(wiadomosc);
    }

    private void odbierzUdostepnijDaneODochodach(Wiadomosc wiadomosc) {
        PobranieWynikuZleceniaTyp pobranieWynikuZleceniaTyp = getPobranieWynikuZleceniaTyp(wiadomosc);
        KodpPobierzInformacjeODochodzieTyp kodpPobierzInformacjeODochodzieTyp = zapytEPODATKI.pobierzInformacjeODochodzie(pobranieWynikuZleceniaTyp);
        StatusZlecenia informacjeODochodzieStatusZlecenia = kodpPobierzInformacjeODochodzieTyp.getStatusZlecenia();
        aktualizujStatus(wiadomosc, informacjeODochodzieStatusZlecenia);
        if (informacjeODochodzieStatusZlecenia != StatusZlecenia.GOTOWE) {
            return;
        }
        trescMapper.zapiszTrescOdpowiedziZDanymi(wiadomosc, kodpPobierzInformacjeODochodzieTyp);
        zapiszPowiadomienie(wiadomosc);
    }

    /**
     * A null person on the message makes this throw after the content has already been saved. The
     * exception reaches the catch in wczytaj.
     */
    private void zapiszPowiadomienie(Wiadomosc wiadomosc) {
        // Builds the text from the bundle entry with two arguments, the service's description and
        // the person's surname-and-first-name value.
        String tresc = alimentyMessages.getFacesResourcesMessage(POWIADOMIENIE_EPODATKI_ASYNCH, wiadomosc.getUsluga().getOpis(), wiadomosc.getOsoba().getNazwiskoImie());
        powiadomienieMapper.zapiszPowiadomienie(wiadomosc, tresc);
    }

    /**
     * Converts the web-service status to the local integer code before storing it, for example
     * StatusZlecenia.GOTOWE maps to 3 and OCZEKUJACE to 2.
     */
    private void aktualizujStatus(Wiadomosc wiadomosc, StatusZlecenia statusZlecenia) {
        wiadomoscMapper.aktualizujStatusZlecenia(wiadomosc.getId(), StatusZleceniaEPodatki.mapuj(statusZlecenia).wartosc);
        // The update date is written by a second mapper call, so it is refreshed on every poll
        // even when the status value has not changed.
        wiadomoscMapper.ustawDateOstatniejAktualizacji(wiadomosc.getId(), LocalDateTime.now());
    }

    /**
     * Builds the request that asks for one order's result. The order identifier comes from the
     * message's dodatkowyAtrybut, and the context is built by getKontekstTyp.
     */
    private static PobranieWynikuZleceniaTyp getPobranieWynikuZleceniaTyp(Wiadomosc wiadomosc) {
        PobranieWynikuZleceniaTyp pobranieWynikuZleceniaTyp = new PobranieWynikuZleceniaTyp();
        KontekstTyp kontekst = getKontekstTyp(wiadomosc);
        pobranieWynikuZleceniaTyp.setKontekst(kontekst);
        pobranieWynikuZleceniaTyp.setIdentyfikatorZlecenia(wiadomosc.getDodatkowyAtrybut());
        return pobranieWynikuZleceniaTyp;
    }

    /**
     * The case number is the one the order was sent with, read from its stored request (each v9
     * order request carries the same Kontekst). The user is always the fixed AUTOMAT
     * value, placed in the id, first name and surname alike.
     */
    private static KontekstTyp getKontekstTyp(Wiadomosc wiadomosc) {
        KontekstTyp kontekst = new KontekstTyp();
        // Needs the message's stored request to be present and to unmarshal. If either fails, the
        // exception reaches wczytaj before any status is written.
        kontekst.setNrSprawy(EmpatiaJAXBUtils.unmarshal(wiadomosc.getZadanie().getTresc(), KzadPrzygotujKwoteZwrotuTyp.class).getKontekst().getNrSprawy());
        kontekst.setObszarZSkod(3L);
        UzytkownikTyp automat = new UzytkownikTyp();
        automat.setId(AUTOMAT);
        automat.setImie(AUTOMAT);
        automat.setNazwisko(AUTOMAT);
        kontekst.setUzytkownik(automat);
        return kontekst;
    }


    /**
     * Local integer codes for the three statuses the tax service can return. These numbers are the
     * values stored through aktualizujStatusZlecenia.
     */
    enum StatusZleceniaEPodatki {

        NIEPOPRAWNY_IDENTYFIKATOR(1),
        OCZEKUJACE(2),
        GOTOWE(3);

        private final int wartosc;

        StatusZleceniaEPodatki(int wartosc) {
            this.wartosc = wartosc;
        }

        /**
         * Translates the status name for name. A null argument throws NullPointerException from
         * the switch, and any other constant throws IllegalArgumentException carrying that value.
         */
        static StatusZleceniaEPodatki mapuj(StatusZlecenia statusZlecenia) {
            switch (statusZlecenia) {
                case NIEPOPRAWNY_IDENTYFIKATOR:
                    return NIEPOPRAWNY_IDENTYFIKATOR;
                case OCZEKUJACE:
                    return OCZEKUJACE;
                case GOTOWE:
                    return GOTOWE;
                default:
                    throw new IllegalArgumentException("" + statusZlecenia);
            }
        }
    }
}
