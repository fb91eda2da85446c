/*
 * Builds a notification for an employee from a message and a ZUS contribution-query result,
 * choosing its content among three key strings. utworz fills the timestamp, the message and a
 * Pracownik carrying only the employee id. It then delegates to pobierzTrescPowiadomienia, which
 * compares the lost-income payer NIP with the payer NIPs in the social and health contribution
 * records.
 */
package pl.ixranix.alimenty.empatia.service;

import com.google.common.base.Strings;

import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import javax.enterprise.context.ApplicationScoped;

import org.apache.commons.lang.StringUtils;
import java.time.LocalDateTime;

import pl.gov.mpips.xsd.csizs.pi.zus.v3.DaneOUbezpieczeniuTyp;
import pl.gov.mpips.xsd.csizs.pi.zus.v3.KodpPobranieWynikuZleceniaSkladkiTyp;
import pl.gov.mpips.xsd.csizs.pi.zus.v3.SkladkiUbezpSpoleczneTyp;
import pl.gov.mpips.xsd.csizs.pi.zus.v3.SkladkiUbezpZdrowotneTyp;
import pl.ixranix.alimenty.empatia.model.Wiadomosc;
import pl.ixranix.alimenty.empatia.util.ZusStatusZlecenia;
import pl.ixranix.alimenty.model.Powiadomienie;
import pl.ixranix.alimenty.model.Pracownik;
import pl.ixranix.alimenty.model.ZasDochodoweDochodUtracony;

@ApplicationScoped
class TworcaPowiadomieniaZUS {
    /**
     * Chosen when a contribution record's payer NIP matches the lost income's payer NIP. The other
     * two keys cover a lost-income id without such a match, and the plain case.
     */
    static final String POWIADOMIENIE_ZUS_TEN_SAM_UBEZPIECZYCIEL = "powiadomienie.zusTenSamUbezpieczyciel";
    static final String POWIADOMIENIE_ZUS_UTRATA = "powiadomienie.zusUtrata";
    static final String POWIADOMIENIE_ZUS = "powiadomienie.zus";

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
        // Matching is tried only when lost-income data with a non-empty payer NIP exists and the
        // query status reports the person found with data. Health contributions are checked first,
        // and social ones only if those give no match.
        if (czyWeryfikowacUtrate(wynikZleceniaSkladki, utracony) &&
                (czySkladkiZdrowotneOdTegoSamegoPlatnika(wynikZleceniaSkladki, utracony) ||
                        czySkladkiSpoleczneOdTegoSamegoPlatnika(wynikZleceniaSkladki, utracony))) {
            return POWIADOMIENIE_ZUS_TEN_SAM_UBEZPIECZYCIEL;
        } else {
            // Without a match, a non-null lost-income id still selects the loss key, so a message
            // whose payer NIP matched nothing can end here too.
            if (wiadomosc.getIdUtratyDochodu() != null) {
                return POWIADOMIENIE_ZUS_UTRATA;
            } else {
                return POWIADOMIENIE_ZUS;
            }
        }
    }

    private boolean czyWeryfikowacUtrate(KodpPobranieWynikuZleceniaSkladkiTyp wynikZleceniaSkladki, ZasDochodoweDochodUtracony utracony) {
        return utracony != null && StringUtils.isNotEmpty(utracony.getNipPlatnika()) && wynikZleceniaSkladki.getStatusZlecenia() == ZusStatusZlecenia.OSOBA_ZOSTALA_ZNALEZIONA_SA_DANE.getStatus();
    }

    private boolean czySkladkiSpoleczneOdTegoSamegoPlatnika(KodpPobranieWynikuZleceniaSkladkiTyp wynikZleceniaSkladki, ZasDochodoweDochodUtracony utracony) {
        List<DaneOUbezpieczeniuTyp> daneUbezpieczyciela = wynikZleceniaSkladki.getSkladkiUbezpSpoleczne().stream().map(SkladkiUbezpSpoleczneTyp::getDaneOUbezpieczeniu).collect(Collectors.toList());
        return czySkladkaOdTegoSamegoUbezpieczyciela(utracony, daneUbezpieczyciela);
    }

    private boolean czySkladkiZdrowotneOdTegoSamegoPlatnika(KodpPobranieWynikuZleceniaSkladkiTyp wynikZleceniaSkladki, ZasDochodoweDochodUtracony utracony) {
        List<DaneOUbezpieczeniuTyp> daneUbezpieczyciela = wynikZleceniaSkladki.getSkladkiUbezpZdrowotne().stream().map(SkladkiUbezpZdrowotneTyp::getDaneOUbezpieczeniu).collect(Collectors.toList());

        return czySkladkaOdTegoSamegoUbezpieczyciela(utracony, daneUbezpieczyciela);
    }

    /**
     * True when any record has a non-empty payer NIP equal to the lost income's NIP after
     * normalisation, and an empty list gives false. The first filter keeps null away from
     * normalizuj, and the caller's guard does the same for utracony's NIP.
     */
    private boolean czySkladkaOdTegoSamegoUbezpieczyciela(ZasDochodoweDochodUtracony utracony, List<DaneOUbezpieczeniuTyp> daneUbezpieczyciela) {
        return daneUbezpieczyciela.stream()
                .filter(dane -> !Strings.isNullOrEmpty(dane.getNipPlatnika()))
                .filter(dane -> Objects.equals(normalizuj(dane.getNipPlatnika()), normalizuj(utracony.getNipPlatnika())))
                .count() > 0;
    }

    /**
     * Drops every non-digit so that differently formatted NIPs compare equal, e.g. "123-456-78-90"
     * becomes "1234567890".
     */
    private String normalizuj(String nip) {
        return nip.replaceAll("\\D", "");
    }
}
