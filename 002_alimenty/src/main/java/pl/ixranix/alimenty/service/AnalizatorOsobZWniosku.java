/*
 * For one application, counts the family members and entitled persons and builds a date-keyed list
 * of changes within the application's benefit period. pobierz reads the period, the persons, the
 * entitled persons and the active income certificates through the DAOs. It records a change on the
 * last entitled day of each entitlement and on a person's last day in the family, and always one
 * at the period's end. koniecUprawnienia works out the entitlement end, and ostatniDzienWRodzinie
 * works out the family exit over all of a person's memberships. Dates before the start or on or
 * after the end are dropped, so the end key holds only KONIEC_OKRESU.
 */
package pl.ixranix.alimenty.service;

import com.google.common.collect.ArrayListMultimap;
import com.google.common.collect.ListMultimap;

import java.io.Serializable;
import java.time.LocalDate;
import java.util.List;

import javax.enterprise.context.ApplicationScoped;
import javax.inject.Inject;

import lombok.NoArgsConstructor;

import pl.ixranix.alimenty.dao.OsobaRodzinaDAO;
import pl.ixranix.alimenty.dao.WniosekDAO;
import pl.ixranix.alimenty.dao.WniosekOsobaDAO;
import pl.ixranix.alimenty.dao.ZaswiadczenieDochodoweDAO;
import pl.ixranix.alimenty.model.OsobaRodzina;
import pl.ixranix.alimenty.model.Wniosek;
import pl.ixranix.alimenty.model.WniosekOsoba;
import pl.ixranix.alimenty.model.ZaswiadczenieDochodowe;
import pl.ixranix.alimenty.model.enums.OkresSwiadczeniowy;
import pl.ixranix.alimenty.utils.DateUtils;

/**
 * Sklad rodziny z wniosku i zmiany w nim w okresie swiadczeniowym: kiedy uprawniony traci
 * uprawnienie (18 lat, do 25 lat przy nauce) i kiedy osoba wychodzi z rodziny. Kluczem zmiany jest
 * ostatni dzien przed zmiana; ostatni klucz to koniec okresu.
 */
@NoArgsConstructor
@ApplicationScoped
public class AnalizatorOsobZWniosku implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * KONIEC_OKRESU carries no person and no certificate; the other two reasons carry the person
     * concerned.
     */
    public enum PowodZmiany {
        JUZ_NIE_JEST_UPRAWNIONY, JUZ_NIE_JEST_W_RODZINIE, KONIEC_OKRESU
    }

    public static class Zmiana {
        public final PowodZmiany powodZmiany;
        public final WniosekOsoba osoba;
        public final ZaswiadczenieDochodowe zaswiadczenie;

        Zmiana(PowodZmiany powodZmiany, WniosekOsoba osoba, ZaswiadczenieDochodowe zaswiadczenie) {
            this.powodZmiany = powodZmiany;
            this.osoba = osoba;
            this.zaswiadczenie = zaswiadczenie;
        }
    }

    /**
     * Both counts cover the whole application, taken once; the changes do not adjust them.
     */
    public static class OsobyNaWniosku {
        public int liczbaCzlonkowRodziny;
        public int liczbaOsobUprawnionych;
        /**
         * Several changes can share a day. ArrayListMultimap keeps each day's entries in insertion
         * order, so entitlement ends come before family exits, but the keys themselves are not
         * sorted.
         */
        public final ListMultimap<LocalDate, Zmiana> zmiany = ArrayListMultimap.create();
    }

    @Inject
    WniosekDAO wniosekDAO;

    @Inject
    WniosekOsobaDAO wniosekOsobaDAO;

    @Inject
    OsobaRodzinaDAO osobaRodzinaDAO;

    @Inject
    ZaswiadczenieDochodoweDAO zaswiadczenieDochodoweDAO;

    public OsobyNaWniosku pobierz(Integer idWniosku) {
        Wniosek wniosek = wniosekDAO.znajdzPoId(idWniosku);
        OkresSwiadczeniowy okres = wniosek.getOkresSwiadczeniowy();
        // The window starts on the date from which applications may be filed for the period, not
        // on the period's own first day.
        LocalDate poczatek = DateUtils.toLocalDate(okres.getDataOdKiedyMoznaSkladacWnioski());
        LocalDate koniec = DateUtils.toLocalDate(okres.getDataDo());

        List<WniosekOsoba> osoby = wniosekOsobaDAO.listaOsobDlaWniosku(idWniosku);
        List<WniosekOsoba> uprawnieni = wniosekOsobaDAO.listaOsobUprawnionychDlaWniosku(idWniosku);
        List<ZaswiadczenieDochodowe> zaswiadczenia = zaswiadczenieDochodoweDAO.listaAktywnychZaswiadczen(idWniosku);

        OsobyNaWniosku wynik = new OsobyNaWniosku();
        wynik.liczbaCzlonkowRodziny = osoby.size();
        wynik.liczbaOsobUprawnionych = uprawnieni.size();

        for (WniosekOsoba uprawniony : uprawnieni) {
            LocalDate koniecUprawnienia = koniecUprawnienia(uprawniony);
            // Kept only if the last entitled day is on or after poczatek and strictly before
            // koniec. A person whose last day equals koniec adds nothing, since KONIEC_OKRESU
            // already closes that day.
            if (koniecUprawnienia != null && !koniecUprawnienia.isBefore(poczatek) && koniecUprawnienia.isBefore(koniec)) {
                wynik.zmiany.put(koniecUprawnienia, new Zmiana(PowodZmiany.JUZ_NIE_JEST_UPRAWNIONY, uprawniony, null));
            }
        }
        for (WniosekOsoba osoba : osoby) {
            LocalDate wyjscie = ostatniDzienWRodzinie(osoba);
            if (wyjscie != null && !wyjscie.isBefore(poczatek) && wyjscie.isBefore(koniec)) {
                // Takes the first active certificate whose idOsoby matches the person, or null if
                // none does. equals is called on the person's id, so a person without an id fails
                // here.
                ZaswiadczenieDochodowe zaswiadczenie = zaswiadczenia.stream()
                        .filter(z -> osoba.getIdOsoby().equals(z.getIdOsoby()))
                        .findFirst().orElse(null);
                wynik.zmiany.put(wyjscie, new Zmiana(PowodZmiany.JUZ_NIE_JEST_W_RODZINIE, osoba, zaswiadczenie));
            }
        }
        // Added every time, so zmiany is never empty and koniec is its latest key.
        wynik.zmiany.put(koniec, new Zmiana(PowodZmiany.KONIEC_OKRESU, null, null));
        return wynik;
    }

    /** Dzien przed 18. urodzinami; przy nauce koniec nauki, najpozniej dzien przed 25. urodzinami. */
    private LocalDate koniecUprawnienia(WniosekOsoba uprawniony) {
        // With no person data or no birth date there is no entitlement end, so no change is
        // recorded.
        if (uprawniony.getOsoba() == null || uprawniony.getOsoba().getDataUrodzenia() == null) {
            return null;
        }
        LocalDate urodzenie = DateUtils.toLocalDate(uprawniony.getOsoba().getDataUrodzenia());
        // The day before the 18th birthday: someone born on the 10th of a month is entitled until
        // the 9th of that month, 18 years on.
        LocalDate koniec = urodzenie.plusYears(18).minusDays(1);
        if (uprawniony.getDataKoncaNauki() != null) {
            LocalDate koniecNauki = DateUtils.toLocalDate(uprawniony.getDataKoncaNauki());
            LocalDate limit = urodzenie.plusYears(25).minusDays(1);
            // The later of the education end and the 18-year end, capped at the day before the
            // 25th birthday. An education end before 18 keeps the 18-year end, and one after 25 is
            // cut to the limit.
            koniec = koniecNauki.isAfter(limit) ? limit : (koniecNauki.isAfter(koniec) ? koniecNauki : koniec);
        }
        return koniec;
    }

    /**
     * Returns the latest end date over all of the person's family memberships. It returns null
     * when any membership is open (has no end date) and also when there are no memberships.
     */
    private LocalDate ostatniDzienWRodzinie(WniosekOsoba osoba) {
        OsobaRodzina kryterium = new OsobaRodzina();
        kryterium.setIdOsoby(osoba.getIdOsoby());
        LocalDate ostatni = null;
        for (OsobaRodzina przynaleznosc : osobaRodzinaDAO.znajdzWedlugKryterium(kryterium)) {
            // Returns at once, without checking later memberships, because one open membership
            // outweighs any end date.
            if (przynaleznosc.getDataDo() == null) {
                return null;
            }
            LocalDate dataDo = DateUtils.toLocalDate(przynaleznosc.getDataDo());
            if (ostatni == null || dataDo.isAfter(ostatni)) {
                ostatni = dataDo;
            }
        }
        return ostatni;
    }
}
