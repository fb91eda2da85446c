/*
 * Builds a Powiadomienie for the employee of a message from a v3 ZUS contribution-order result,
 * and uses one of three message keys as its text. The same-insurer key is chosen when the
 * message's utracony record has a payer NIP, the order status matches
 * OSOBA_ZOSTALA_ZNALEZIONA_SA_DANE, and a health or social contribution entry carries the same NIP
 * after normalisation. Otherwise it uses the loss key when the message has an income-loss id, and
 * the plain key if not. The key string itself is stored as the text, unresolved.
 */
package pl.ixranix.alimenty.empatia.service;

import com.google.common.base.Strings;

import java.time.LocalDateTime;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import javax.enterprise.context.ApplicationScoped;

import pl.gov.mpips.xsd.csizs.pi.zus.v3.DaneOUbezpieczeniuTyp;
import pl.gov.mpips.xsd.csizs.pi.zus.v3.KodpPobranieWynikuZleceniaSkladkiTyp;
import pl.ixranix.alimenty.empatia.model.Wiadomosc;
import pl.ixranix.alimenty.empatia.util.ZusStatusZlecenia;
import pl.ixranix.alimenty.model.Powiadomienie;
import pl.ixranix.alimenty.model.Pracownik;
import pl.ixranix.alimenty.model.ZasDochodoweDochodUtracony;

@ApplicationScoped
class TworcaPowiadomieniaZUSV3 {

    /**
     * These three strings are the values utworz stores as notification text. They are the same
     * keys the V5 builder resolves.
     */
    static final String POWIADOMIENIE_ZUS_TEN_SAM_UBEZPIECZYCIEL = "powiadomienie.zusTenSamUbezpieczyciel";

    static final String POWIADOMIENIE_ZUS_UTRATA = "powiadomienie.zusUtrata";

    static final String POWIADOMIENIE_ZUS = "powiadomienie.zus";

    /**
     * The employee is a new Pracownik holding only the id taken from the message, a reference by
     * id and not a loaded record. The added time is the local clock at creation. Nothing is saved
     * here.
     */
    public Powiadomienie utworz(Wiadomosc wiadomosc, KodpPobranieWynikuZleceniaSkladkiTyp wynikZleceniaSkladki) {
        Powiadomienie powiadomienie = new Powiadomienie();
        powiadomienie.setDodano(LocalDateTime.now());
        powiadomienie.setWiadomosc(wiadomosc);
        Pracownik dotyczyPracownika = new Pracownik();
        dotyczyPracownika.setId(wiadomosc.getIdPracownika());
        powiadomienie.setKogoDotyczy(dotyczyPracownika);
        powiadomienie.setTresc(pobierzTrescPowiadomienia(wiadomosc, wynikZleceniaSkladki));
        return powiadomienie;
    }

    private String pobierzTrescPowiadomienia(Wiadomosc wiadomosc, KodpPobranieWynikuZleceniaSkladkiTyp wynikZleceniaSkladki) {
        ZasDochodoweDochodUtracony utracony = wiadomosc.getUtracony();
        // Order matters. czyWeryfikowacUtrate runs first and guards the NIP comparisons, which
        // call getNipPlatnika on utracony. Health contributions are checked before social ones,
        // and a health match skips the social check. A match wins even when getIdUtratyDochodu is
        // set.
        if (czyWeryfikowacUtrate(wynikZleceniaSkladki, utracony) &&
                (czySkladkiZdrowotneOdTegoSamegoPlatnika(wynikZleceniaSkladki, utracony)
                        || czySkladkiSpoleczneOdTegoSamegoPlatnika(wynikZleceniaSkladki, utracony))) {
            return POWIADOMIENIE_ZUS_TEN_SAM_UBEZPIECZYCIEL;
        }
        if (wiadomosc.getIdUtratyDochodu() != null) {
            return POWIADOMIENIE_ZUS_UTRATA;
        }
        return POWIADOMIENIE_ZUS;
    }

    /**
     * True only when utracony exists, has a non-empty payer NIP, and the order status equals that
     * of OSOBA_ZOSTALA_ZNALEZIONA_SA_DANE. Any other status skips the NIP comparison altogether.
     */
    private boolean czyWeryfikowacUtrate(KodpPobranieWynikuZleceniaSkladkiTyp wynikZleceniaSkladki, ZasDochodoweDochodUtracony utracony) {
        return utracony != null && !Strings.isNullOrEmpty(utracony.getNipPlatnika()) &&
                (wynikZleceniaSkladki.getStatusZlecenia() == ZusStatusZlecenia.OSOBA_ZOSTALA_ZNALEZIONA_SA_DANE.getStatus());
    }

    private boolean czySkladkiSpoleczneOdTegoSamegoPlatnika(KodpPobranieWynikuZleceniaSkladkiTyp wynikZleceniaSkladki, ZasDochodoweDochodUtracony utracony) {
        List<DaneOUbezpieczeniuTyp> daneUbezpieczyciela = wynikZleceniaSkladki.getSkladkiUbezpSpoleczne().stream().map(ubezp -> ubezp.getDaneOUbezpieczeniu()).collect(Collectors.toList());
        return czySkladkaOdTegoSamegoUbezpieczyciela(utracony, daneUbezpieczyciela);
    }

    private boolean czySkladkiZdrowotneOdTegoSamegoPlatnika(KodpPobranieWynikuZleceniaSkladkiTyp wynikZleceniaSkladki, ZasDochodoweDochodUtracony utracony) {
        List<DaneOUbezpieczeniuTyp> daneUbezpieczyciela = wynikZleceniaSkladki.getSkladkiUbezpZdrowotne().stream().map(ubezp -> ubezp.getDaneOUbezpieczeniu()).collect(Collectors.toList());
        return czySkladkaOdTegoSamegoUbezpieczyciela(utracony, daneUbezpieczyciela);
    }

    /**
     * Entries with a null or empty NIP are dropped before comparing, so they never match. With no
     * entries left the result is false. Both sides are normalised first: for example, a payer NIP
     * "123-456-78-90" and an entry NIP "1234567890" both become "1234567890" and match.
     */
    private boolean czySkladkaOdTegoSamegoUbezpieczyciela(ZasDochodoweDochodUtracony utracony, List<DaneOUbezpieczeniuTyp> daneUbezpieczyciela) {
        return daneUbezpieczyciela
                .stream()
                .filter(dane -> !Strings.isNullOrEmpty(dane.getNipPlatnika()))
                .filter(dane -> Objects.equals(normalizuj(dane.getNipPlatnika()), normalizuj(utracony.getNipPlatnika())))
                .count() > 0;
    }

    /**
     * Removes every non-digit, so spaces and dashes do not affect the comparison. A value with no
     * digits becomes empty.
     */
    private String normalizuj(String nip) {
        return nip.replaceAll("\\D", "");
    }


}
