/*
 * For every person on an application, takes the newest stored data response from each of six
 * e-Podatki services and all stored ZUS data responses, and builds one DochodySkladkiOsoby per
 * person from them. Helper beans parse the e-Podatki responses: four fill a shared
 * WynikWywolaniaUslugiEpodatki, while the RE income and KP decision helpers write straight into
 * the person's record. PobranieWynikuZUSV5 turns ZUS responses into health contributions. A person
 * is returned only if any e-Podatki response exists or ZUS gave at least one contribution.
 */
package pl.ixranix.alimenty.empatia.service.dochody;

import com.google.common.base.MoreObjects;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import javax.enterprise.context.ApplicationScoped;
import javax.inject.Inject;

import lombok.NoArgsConstructor;
import lombok.SneakyThrows;

import pl.gov.mpips.xsd.csizs.pi.zus.v5.KodpPobranieWynikuZleceniaSkladkiTyp;
import pl.ixranix.alimenty.empatia.service.PodpowiadanieDochodowISkladek.WynikWywolaniaUslugiEpodatki;
import pl.ixranix.alimenty.dao.WniosekOsobaDAO;
import pl.ixranix.alimenty.empatia.mapper.TrescMapper;
import pl.ixranix.alimenty.empatia.model.Tresc;
import pl.ixranix.alimenty.empatia.model.enums.Typ;
import pl.ixranix.alimenty.empatia.model.enums.Usluga;
import pl.ixranix.alimenty.model.Osoba;
import pl.ixranix.alimenty.model.Wniosek;

/**
 * Zbiera dla osób z wniosku dane z odpowiedzi e-Podatki oraz składki zdrowotne z odpowiedzi ZUS.
 */
@ApplicationScoped
@NoArgsConstructor
public class PodpowiadanieDochodowISkladek {

    /**
     * Set by the injecting constructor; the Lombok no-argument constructor exists for the
     * container's proxy of this application-scoped bean and leaves them null.
     */
    private TrescMapper trescMapper;

    private WniosekOsobaDAO wniosekOsobaDAO;

    private PobranieWynikuZUSV5 pobranieWynikuZUSV5;

    private InformacjeODochodzie informacjeODochodzie;

    private KwotaZwrotu kwotaZwrotu;

    private PrzychodyZwolnione przychodyZwolnione;

    private PrzychodyRE przychodyRE;

    private PodatekNaleznyDuchownym podatekNaleznyDuchownym;

    private KwotaPodatkuZDecyzjiKP kwotaPodatkuZDecyzjiKP;

    @Inject
    public PodpowiadanieDochodowISkladek(TrescMapper trescMapper, WniosekOsobaDAO wniosekOsobaDAO,
        PobranieWynikuZUSV5 pobranieWynikuZUSV5, InformacjeODochodzie informacjeODochodzie,
        KwotaZwrotu kwotaZwrotu, PrzychodyZwolnione przychodyZwolnione, PrzychodyRE przychodyRE,
        PodatekNaleznyDuchownym podatekNaleznyDuchownym, KwotaPodatkuZDecyzjiKP kwotaPodatkuZDecyzjiKP) {
        this.trescMapper = trescMapper;
        this.wniosekOsobaDAO = wniosekOsobaDAO;
        this.pobranieWynikuZUSV5 = pobranieWynikuZUSV5;
        this.informacjeODochodzie = informacjeODochodzie;
        this.kwotaZwrotu = kwotaZwrotu;
        this.przychodyZwolnione = przychodyZwolnione;
        this.przychodyRE = przychodyRE;
        this.podatekNaleznyDuchownym = podatekNaleznyDuchownym;
        this.kwotaPodatkuZDecyzjiKP = kwotaPodatkuZDecyzjiKP;
    }

    @SneakyThrows
    public List<DochodySkladkiOsoby> utworz(Wniosek wniosek) {
        List<DochodySkladkiOsoby> dochodySkladkiOsob = new ArrayList<>();
        List<Osoba> osoby = wniosekOsobaDAO.wszystkieOsobyZwniosku(wniosek.getId());
        for (Osoba osoba : osoby) {
            DochodySkladkiOsoby dochodySkladkiOsoby = new DochodySkladkiOsoby();
            dochodySkladkiOsoby.setOsoba(osoba);
            // Stays null until the first e-Podatki response is found, so a person without any
            // keeps a null result.
            WynikWywolaniaUslugiEpodatki wynikWywolaniaUslugiEpodatki = null;
            Tresc informacjeODochodzieTresc = pobierzOdpowiedz(wniosek, osoba, Usluga.EPODATKI_PRZYGOTUJ_INFORMACJE_O_DOCHODZIE);
            if (informacjeODochodzieTresc != null) {
                // firstNonNull reuses an existing result and takes the fresh object only when none
                // exists yet; e.g. with income information and refund present, the refund helper
                // writes into the object made for the income information.
                wynikWywolaniaUslugiEpodatki = MoreObjects.firstNonNull(wynikWywolaniaUslugiEpodatki, new WynikWywolaniaUslugiEpodatki());
                informacjeODochodzie.ustawZInformacjiODochodzie(informacjeODochodzieTresc, wynikWywolaniaUslugiEpodatki);
            }
            Tresc kwotaZwrotuTresc = pobierzOdpowiedz(wniosek, osoba, Usluga.EPODATKI_PRZYGOTUJ_KWOTE_ZWROTU);
            if (kwotaZwrotuTresc != null) {
                wynikWywolaniaUslugiEpodatki = MoreObjects.firstNonNull(wynikWywolaniaUslugiEpodatki, new WynikWywolaniaUslugiEpodatki());
                kwotaZwrotu.ustawZKwotyZwrotu(kwotaZwrotuTresc, wynikWywolaniaUslugiEpodatki);
            }
            Tresc przychodyZwolnioneTresc = pobierzOdpowiedz(wniosek, osoba, Usluga.EPODATKI_PRZYGOTUJ_INFORMACJE_O_PRZYCHODACH_ZWOLNIONYCH);
            if (przychodyZwolnioneTresc != null) {
                wynikWywolaniaUslugiEpodatki = MoreObjects.firstNonNull(wynikWywolaniaUslugiEpodatki, new WynikWywolaniaUslugiEpodatki());
                przychodyZwolnione.ustawZInformacjiOPrzychodachZwolnionych(przychodyZwolnioneTresc, wynikWywolaniaUslugiEpodatki);
            }
            Tresc przychodyRETresc = pobierzOdpowiedz(wniosek, osoba, Usluga.EPODATKI_PRZYGOTUJ_WYSOKOSC_PRZYCHODU_RE);
            if (przychodyRETresc != null) {
                wynikWywolaniaUslugiEpodatki = MoreObjects.firstNonNull(wynikWywolaniaUslugiEpodatki, new WynikWywolaniaUslugiEpodatki());
                // This helper and the KP decision one write into the person's record, yet the
                // shared result is still created so the person counts as having e-Podatki data.
                przychodyRE.ustawZWysokosciPrzychoduRE(przychodyRETresc, dochodySkladkiOsoby);
            }
            Tresc decyzjaKP = pobierzOdpowiedz(wniosek, osoba, Usluga.EPODATKI_PRZYGOTUJ_KWOTE_PODATKU_Z_DECYZJI_KP);
            if (decyzjaKP != null) {
                wynikWywolaniaUslugiEpodatki = MoreObjects.firstNonNull(wynikWywolaniaUslugiEpodatki, new WynikWywolaniaUslugiEpodatki());
                kwotaPodatkuZDecyzjiKP.ustawZKwotyPodatkuDecyzjiKP(decyzjaKP, dochodySkladkiOsoby);
            }

            Tresc duchowny = pobierzOdpowiedz(wniosek, osoba, Usluga.EPODATKI_PRZYGOTUJ_KWOTE_PODATKU_NALEZNEGO_DUCHOWNYCH);
            if (duchowny != null) {
                wynikWywolaniaUslugiEpodatki = MoreObjects.firstNonNull(wynikWywolaniaUslugiEpodatki, new WynikWywolaniaUslugiEpodatki());
                podatekNaleznyDuchownym.ustawZKwotyPodatkuNaleznegoDuchownym(duchowny, wynikWywolaniaUslugiEpodatki);
            }

            dochodySkladkiOsoby.setWynikWywolaniaUslugiEpodatki(wynikWywolaniaUslugiEpodatki);
            // Every ZUS response is used, not only the newest.
            List<Tresc> odpowiedzZUS =  pobierzOdpowiedzi(wniosek, osoba, Usluga.ZUS_UDOSTEPNIENIE);
            if (!odpowiedzZUS.isEmpty()) {
                dochodySkladkiOsoby.setSkladkiZdrowotne(wczytajZOdpowiedziZUS(odpowiedzZUS));
            }
            // Persons with neither e-Podatki data nor any health contribution are dropped.
            if (dochodySkladkiOsoby.getWynikWywolaniaUslugiEpodatki() != null || !dochodySkladkiOsoby.getSkladkiZdrowotne().isEmpty()) {
                dochodySkladkiOsob.add(dochodySkladkiOsoby);
            }
        }
        return dochodySkladkiOsob;
    }

    /**
     * The list is sorted newest first, so index 0 is the latest response; null when none is
     * stored.
     */
    private Tresc pobierzOdpowiedz(Wniosek wniosek, Osoba osoba, Usluga usluga) {
        List<Tresc> odpowiedzi = pobierzOdpowiedzi(wniosek, osoba, usluga);
        if (!odpowiedzi.isEmpty()) {
            return odpowiedzi.get(0);
        }
        return null;
    }

    private List<Tresc> pobierzOdpowiedzi(Wniosek wniosek, Osoba osoba, Usluga usluga) {
        List<Tresc> odpowiedzi =  trescMapper.znajdzDlaWnioskuOsobyUslugiTypu(Typ.ODPOWIEDZ_Z_DANYMI, usluga, osoba, wniosek);
        // Sorts the mapper's list in place, so it must be mutable and every response needs a
        // non-null time.
        odpowiedzi.sort(Comparator.comparing(Tresc::getCzas).reversed());
        return odpowiedzi;
    }

    private List<SkladkaZdrowotna> wczytajZOdpowiedziZUS(List<Tresc> odpowiedzi) throws ClassNotFoundException {
        // The insertion-ordered set keeps a contribution repeated across responses once, at its
        // position in the newest response holding it.
        Set<SkladkaZdrowotna> skladki = new LinkedHashSet<>();
        for (Tresc tresc : odpowiedzi) {
            // The stored class name decides the parsing; only the ZUS v5 contribution result type
            // is handled, any other ends the run with a RuntimeException.
            Class<?> aClass = Class.forName(tresc.getKlasa());
            if (aClass == KodpPobranieWynikuZleceniaSkladkiTyp.class) {
                skladki.addAll(pobranieWynikuZUSV5.pobierz(tresc));
            } else {
                throw new RuntimeException("Nieobslugiwana klasa: " + aClass);
            }
        }
        return new ArrayList<>(skladki);
    }
}
