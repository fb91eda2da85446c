/*
 * Holds the per-state behaviour of one application (wniosek) being synchronised with CBB, plus
 * shared helpers that build the CBB XSD objects for it. Concrete subclasses implement the abstract
 * reactions (send, delete, update error, processing, transferred, deleted).
 * SynchronizatorWnioskuCBB calls these reactions and passes itself, so a state can read the
 * application and ask for a state change. The helpers build the applicant and application
 * identifiers and the Dane block (persons, applicant kind, fixed application kind, benefit period,
 * mapped status). They also find the update problem that matches this application's official
 * number.
 */
package pl.ixranix.alimenty.empatia.cbb.wniosek;

import com.google.common.base.Preconditions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Collectors;

import pl.gov.mpips.xsd.csizs.cbb.rb.base.v4.CzlonekListyOsobType;
import pl.gov.mpips.xsd.csizs.cbb.rb.obsd.v4.WniosekSDType;
import pl.gov.mpips.xsd.csizs.cbb.rb.obsd.v4.WnioskodawcaType;
import pl.gov.mpips.xsd.csizs.cbb.rb.v4.ProblemAktualizacjiDanychType;
import pl.gov.mpips.xsd.csizs.cbb.rb.wyrsd.v4.WyroznikSDOsobyType;
import pl.gov.mpips.xsd.csizs.cbb.rb.wyrsd.v4.WyroznikSDWnioskuType;
import pl.gov.mpips.xsd.csizs.cbb.typy.v4.RodzajObiektuType;
import pl.gov.mpips.xsd.csizs.typy.v4.PozSlownikowaType;
import pl.ixranix.alimenty.empatia.cbb.CBBUtils;
import pl.ixranix.alimenty.empatia.cbb.Stanowy;
import pl.ixranix.alimenty.empatia.util.SlownikiEmpatii;
import pl.ixranix.alimenty.model.Osoba;
import pl.ixranix.alimenty.model.Wniosek;
import pl.ixranix.alimenty.model.WniosekOsoba;
import pl.ixranix.alimenty.model.enums.OkresSwiadczeniowy;
import pl.ixranix.alimenty.model.enums.StatusWniosku;
import pl.ixranix.alimenty.model.enums.StopienPokrewienstwaZUprawnionym;

public abstract class StanWnioskuWCBB implements Stanowy {

    /**
     * Role dictionary items used for persons on the application. WNIOSKODAWCA and CZLONEK_RODZINY
     * are chosen in ustawStopienPokrewienstwaIRoleWrodzinie.
     */
    private static final PozSlownikowaType WNIOSKODAWCA = CBBUtils.utworzPozycjeSlownika("701", "WNIOSKODAWCA");
    private static final PozSlownikowaType CZLONEK_RODZINY = CBBUtils.utworzPozycjeSlownika("702", "CZŁONEK RODZINY");
    private static final PozSlownikowaType DLUZNIK = CBBUtils.utworzPozycjeSlownika("703", "DŁUŻNIK ALIMENTACYJNY");
    private static final PozSlownikowaType POKREWIENSTWO_NIE_DOTYCZY = CBBUtils.utworzPozycjeSlownika("9999", "nie dotyczy");
    private static final PozSlownikowaType WNIOSEK_FA = CBBUtils.utworzPozycjeSlownika("711", "wniosek o świadczenie z funduszu alimentacyjnego");
    /**
     * A bare code, not a dictionary item. It is the fallback key looked up in
     * SlownikiEmpatii.RODZAJ_WNIOSKODAWCY when the application's own applicant kind is not found
     * there.
     */
    private static final String PRZEDSTAWICIEL_USTAWOWY = "702";

    /**
     * Maps each local status to a CBB status item, and several local statuses share one item. For
     * example, ANULOWANY and ZAMKNIETY_BEZ_ROZPATRZENIA both map to item "2". A status missing
     * from this map makes utworzWniosekTType fail with a NullPointerException.
     */
    private static Map<StatusWniosku, PozSlownikowaType> STATUS_WNIOSKU_NA_SLOWO = new HashMap<>();

    static {
        // Created once and put under several keys, so every status that maps to a registered or
        // finished state reuses the same item.
        PozSlownikowaType ZAREJESTROWANY = CBBUtils.utworzPozycjeSlownika("0", "ZAREJESTROWANY");
        PozSlownikowaType ZAKONCZONY = CBBUtils.utworzPozycjeSlownika("2", "ZAKOŃCZONY");

        STATUS_WNIOSKU_NA_SLOWO.put(StatusWniosku.ZLOZONY, ZAREJESTROWANY);
        STATUS_WNIOSKU_NA_SLOWO.put(StatusWniosku.PRZEKAZANY_DO_DECYZJI, CBBUtils.utworzPozycjeSlownika("1", "ROZPATRZONY"));
        STATUS_WNIOSKU_NA_SLOWO.put(StatusWniosku.ZAREJESTROWANY, ZAREJESTROWANY);
        STATUS_WNIOSKU_NA_SLOWO.put(StatusWniosku.ZAREJESTEROWANY_DO_UZUPELNIENIA_DANYCH, ZAREJESTROWANY);
        STATUS_WNIOSKU_NA_SLOWO.put(StatusWniosku.ZAREJESTEROWANY_DO_UZUPELNIENIA_REJESTRACJI, ZAREJESTROWANY);
        STATUS_WNIOSKU_NA_SLOWO.put(StatusWniosku.ANULOWANY, ZAKONCZONY);
        STATUS_WNIOSKU_NA_SLOWO.put(StatusWniosku.ZAMKNIETY_BEZ_ROZPATRZENIA, ZAKONCZONY);
    }


    public abstract void przygotujObiektDoWyslania(SynchronizatorWnioskuCBB synchronizator);

    WnioskodawcaType utworzWnioskodawcaType(final Wniosek wniosek) {
        WnioskodawcaType wnioskodawcaType = new WnioskodawcaType();
        WyroznikSDOsobyType wyroznikWnioskodawcy = utworzWyroznikWnioskodawcy(wniosek);
        wnioskodawcaType.setOsoba(wyroznikWnioskodawcy);
        return wnioskodawcaType;
    }

    /**
     * The applicant is identified by the creditor id of the application (getIdWierzyciela), not by
     * an entry from osobyWniosek.
     */
    private WyroznikSDOsobyType utworzWyroznikWnioskodawcy(Wniosek wniosek) {
        WyroznikSDOsobyType wyroznikWnioskodawcy = new WyroznikSDOsobyType();
        wyroznikWnioskodawcy.setIdOsobySD(wniosek.getIdWierzyciela().intValue());
        wyroznikWnioskodawcy.setRodzajObiektu(RodzajObiektuType.OSOBA);
        return wyroznikWnioskodawcy;
    }

    public abstract void przygotujObiektDoUsuniecia(SynchronizatorWnioskuCBB synchronizatorWnioskuCBB);

    public abstract void obsluzBladAktualizacjiDanych(List<ProblemAktualizacjiDanychType> listaBledow, SynchronizatorWnioskuCBB synchronizatorWnioskuCBB);

    public abstract void oznaczJakoPrzetwarzany(SynchronizatorWnioskuCBB synchronizatorWnioskuCBB);

    public abstract void oznaczJakoPrzekazany(SynchronizatorWnioskuCBB synchronizatorWnioskuCBB);

    public abstract void oznaczJakoUsuniety(SynchronizatorWnioskuCBB synchronizatorWnioskuCBB);

    /**
     * The official number is normalised through CBBUtils.przygotujNumerDokumentu.
     * pobierzBladAktualizacji compares against a wyroznik built here, so both sides go through the
     * same formatting.
     */
    WyroznikSDWnioskuType utworzWyroznikWniosku(Wniosek wniosek) {
        WyroznikSDWnioskuType wyroznik = new WyroznikSDWnioskuType();
        wyroznik.setNrUrzedowy(CBBUtils.przygotujNumerDokumentu(wniosek.getNr()));
        wyroznik.setRodzajObiektu(RodzajObiektuType.WNIOSEK);
        return wyroznik;
    }

    /**
     * Fills the Dane block from the synchronizer's application. A benefit period that cannot be
     * determined throws NullPointerException from checkNotNull. A missing status throws
     * IllegalStateException. An unmapped status throws NullPointerException.
     */
    WniosekSDType.Dane utworzWniosekTType(SynchronizatorWnioskuCBB synchronizator) {
        WniosekSDType.Dane dane = new WniosekSDType.Dane();
        Wniosek wniosek = synchronizator.getWniosek();
        dane.getOsobaNaWniosku().addAll(utworzOsobyNaWniosku(wniosek));
        dane.setDataWplynieciaWniosku(wniosek.getDataWplynieciaWnioskuDoCBB());
        dane.setRodzajWnioskodawcy(pobierzRodzajWnioskodawcy(wniosek));
        dane.setRodzajWniosku(WNIOSEK_FA);
        // The period is derived from the application's okresZasilkowy, and only its name is sent.
        dane.setOkres(Preconditions.checkNotNull(OkresSwiadczeniowy.pobierzOkresSwiadczeniowyZWniosku(wniosek.getOkresZasilkowy()), "Nie udało się ustalić okresu świadczeniowego dla wniosku: %s", wniosek.getId()).getNazwa());

        Optional<StatusWniosku> statusEnum = wniosek.getStatusEnum();

        Preconditions.checkState(statusEnum.isPresent(), "Nie udało sie ustalić statusu wniosku %s:", wniosek.getId());

        // Example: PRZEKAZANY_DO_DECYZJI resolves to item "1" ROZPATRZONY, and ZLOZONY resolves to
        // item "0" ZAREJESTROWANY.
        dane.setStatusWniosku(Preconditions.checkNotNull(STATUS_WNIOSKU_NA_SLOWO.get(statusEnum.get()), "nieobsługiwany status wniosku: %s dla wniosku o id: %s", statusEnum.get(), wniosek.getId()));

        return dane;
    }

    /**
     * Produces one list entry per WniosekOsoba, in iteration order, identified by the linked
     * Osoba's id. An application with no persons yields an empty list.
     */
    private List<CzlonekListyOsobType> utworzOsobyNaWniosku(Wniosek wniosek) {
        List<CzlonekListyOsobType> osobyNaWniosku = new ArrayList<>();
        for (WniosekOsoba osobaNaWniosku : wniosek.getOsobyWniosek()) {
            Osoba osoba = osobaNaWniosku.getOsoba();
            CzlonekListyOsobType osobaCBB = new CzlonekListyOsobType();
            WyroznikSDOsobyType wyroznikOsoby = new WyroznikSDOsobyType();
            wyroznikOsoby.setIdOsobySD(osoba.getId().intValue());
            wyroznikOsoby.setRodzajObiektu(RodzajObiektuType.OSOBA);
            osobaCBB.setOsoba(wyroznikOsoby);
            ustawStopienPokrewienstwaIRoleWrodzinie(osobaNaWniosku, osobaCBB);
            osobyNaWniosku.add(osobaCBB);
        }
        return osobyNaWniosku;
    }

    private void ustawStopienPokrewienstwaIRoleWrodzinie(WniosekOsoba osobaNaWniosku, CzlonekListyOsobType osobaCBB) {
        StopienPokrewienstwaZUprawnionym stopienPokrewienstwaZUprawnionym = osobaNaWniosku.getStopienPokrewienstwa();
        // Only these two relationship values mark the person as the applicant, with relationship
        // "nie dotyczy". Every other value becomes a family member whose relationship item is
        // built from the enum's code and description. A null relationship falls into the else
        // branch and fails there on getKod.
        if (stopienPokrewienstwaZUprawnionym == StopienPokrewienstwaZUprawnionym.RODZIC_WNIOSKODAWCA || stopienPokrewienstwaZUprawnionym == StopienPokrewienstwaZUprawnionym.DZIECKO_UPRAWNIONY_WNIOSKODAWCA) {
            osobaCBB.setRolaRodzajOsoby(WNIOSKODAWCA);
            osobaCBB.setPokrewienstwo(POKREWIENSTWO_NIE_DOTYCZY);
        } else {
            osobaCBB.setRolaRodzajOsoby(CZLONEK_RODZINY);
            osobaCBB.setPokrewienstwo(CBBUtils.utworzPozycjeSlownika(stopienPokrewienstwaZUprawnionym.getKod(), stopienPokrewienstwaZUprawnionym.getOpis()));
        }
    }

    private PozSlownikowaType pobierzRodzajWnioskodawcy(Wniosek wniosek) {
        // If the code has no entry in the dictionary, the application is reported with the
        // fallback code "702" and that code's dictionary description.
        if (SlownikiEmpatii.RODZAJ_WNIOSKODAWCY.get(wniosek.getRodzajWnioskodawcy()) != null) {
            return CBBUtils.utworzPozycjeSlownika(wniosek.getRodzajWnioskodawcy(), SlownikiEmpatii.RODZAJ_WNIOSKODAWCY.get(wniosek.getRodzajWnioskodawcy()));
        } else {
            // nieznany rodzaj wnioskodawcy - przyjmowany jest przedstawiciel ustawowy
            return CBBUtils.utworzPozycjeSlownika(PRZEDSTAWICIEL_USTAWOWY, SlownikiEmpatii.RODZAJ_WNIOSKODAWCY.get(PRZEDSTAWICIEL_USTAWOWY));
        }
    }


    /**
     * Returns the first application-related problem whose official number equals this
     * application's number, or null when none matches. The cast relies on
     * listaBledowDotyczacychWniosku keeping only application identifiers.
     */
    ProblemAktualizacjiDanychType pobierzBladAktualizacji(List<ProblemAktualizacjiDanychType> listaBledow, SynchronizatorWnioskuCBB synchronizator) {
        for (ProblemAktualizacjiDanychType problem : listaBledowDotyczacychWniosku(listaBledow)) {
            WyroznikSDWnioskuType wyroznikBlednegoWniosku = (WyroznikSDWnioskuType) problem.getWyroznikSDBase().getValue();
            WyroznikSDWnioskuType wyroznikTegoWniosku = utworzWyroznikWniosku(synchronizator.getWniosek());
            if (wyroznikBlednegoWniosku.getNrUrzedowy().equals(wyroznikTegoWniosku.getNrUrzedowy())) {
                return problem;
            }
        }
        return null;
    }

    private Iterable<ProblemAktualizacjiDanychType> listaBledowDotyczacychWniosku(List<ProblemAktualizacjiDanychType> listaBledow) {
        // Keeps only problems whose JAXB identifier value is an application identifier. Problems
        // about other object kinds are skipped.
        return listaBledow.stream().filter((ProblemAktualizacjiDanychType input) -> (input.getWyroznikSDBase().getValue() instanceof WyroznikSDWnioskuType)).collect(Collectors.toList());
    }
}
