/*
 * Base class for the states an address can be in with respect to CBB. Subclasses implement the
 * abstract steps, and each step receives the SynchronizatorAdresuCBB that holds the address and
 * the person. The package-private helpers build what those steps send: the address payload, an
 * address distinguisher and a person distinguisher, both keyed by the person's id.
 * pobierzBladAktualizacji picks out the returned error that refers to this address.
 */
package pl.ixranix.alimenty.empatia.cbb.adres;

import com.google.common.base.Preconditions;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import pl.gov.mpips.xsd.csizs.cbb.rb.base.v4.AdresTType;
import pl.gov.mpips.xsd.csizs.cbb.rb.v4.ProblemAktualizacjiDanychType;
import pl.gov.mpips.xsd.csizs.cbb.rb.wyrsd.v4.WyroznikSDDaneAdresoweType;
import pl.gov.mpips.xsd.csizs.cbb.rb.wyrsd.v4.WyroznikSDOsobyType;
import pl.gov.mpips.xsd.csizs.cbb.typy.v4.RodzajObiektuType;
import pl.gov.mpips.xsd.csizs.typy.v4.PozSlownikowaType;
import pl.ixranix.alimenty.empatia.cbb.CBBUtils;
import pl.ixranix.alimenty.empatia.cbb.Stanowy;
import pl.ixranix.alimenty.model.Adres;
import pl.ixranix.alimenty.model.enums.TypAdresu;

/**
 * Stan adresu w CBB
 */
public abstract class StanAdresuWCBB implements Stanowy {

    /**
     * Maps each address type to the dictionary item sent as the CBB address type. A type with no
     * entry makes utworzWyroznikAdresu fail.
     */
    private static Map<TypAdresu, PozSlownikowaType> TYP_ADRESU_NA_SLOWNIK = new HashMap<>();
    /**
     * Every payload built by utworzDaneAdresowe gets this country item, whatever the address
     * itself holds.
     */
    private static final PozSlownikowaType POLSKA;

    static {
        TYP_ADRESU_NA_SLOWNIK.put(TypAdresu.POBYTU_STALEGO, CBBUtils.utworzPozycjeSlownika("3", "POBYTU"));
        TYP_ADRESU_NA_SLOWNIK.put(TypAdresu.POBYTU_CZASOWEGO, CBBUtils.utworzPozycjeSlownika("2", "TYMCZASOWY"));
        TYP_ADRESU_NA_SLOWNIK.put(TypAdresu.ZAMIESZKANIA, CBBUtils.utworzPozycjeSlownika("1", "STAŁY"));

        POLSKA = CBBUtils.utworzPozycjeSlownika("1", "POLSKA");
    }

    /**
     * Przygotowuje obiekt do wysłania do CBB
     * @param synchronizator synchronizator adresu CBB
     */
    public abstract void przygotujObiektDoWyslania(SynchronizatorAdresuCBB synchronizator);

    /**
     * Przygotowuje obiekt do usunięcia z CBB
     * @param synchronizator synchronizator adresu CBB
     */
    public abstract void przygotujObiektDoUsuniecia(SynchronizatorAdresuCBB synchronizator);

    /**
     * Obsługuje występujące błędy w trakcie wysyłki danych
     * @param listaBledow lista błędów 
     * @param synchronizator synchronizator adresu CBB
     */
    public abstract void obsluzBladAktualizacjiDanych(List<ProblemAktualizacjiDanychType> listaBledow, SynchronizatorAdresuCBB synchronizator);

    /**
     * Oznacza obiekt jako przetwarzany przez CBB
     * @param synchronizator synchronizator adresu CBB
     */
    public abstract void oznaczJakoPrzetwarzany(SynchronizatorAdresuCBB synchronizator);

    /**
     * Oznacza obiekt jako przekazany do CBB
     * @param synchronizator synchronizator adresu CBB
     */
    public abstract void oznaczJakoPrzekazany(SynchronizatorAdresuCBB synchronizator);

    /**
     * Oznacza adres jako usunięty (w CBB)
     * @param synchronizator synchronizator adresu CBB
     */
    public abstract void oznaczJakoUsuniety(SynchronizatorAdresuCBB synchronizator);

    /**
     * Builds the address payload. Text fields pass through CBBUtils.stringDoCBB, while the postal
     * code is copied unchanged.
     */
    AdresTType utworzDaneAdresowe(SynchronizatorAdresuCBB synchronizatorAdresuCBB) {
        AdresTType adresTType = new AdresTType();

        Adres adres = synchronizatorAdresuCBB.getAdres();

        adresTType.setKodPocztowy(adres.getKodPocztowy());
        adresTType.setMiejscowosc(CBBUtils.stringDoCBB(adres.getMiejscowosc()));
        adresTType.setUlica(CBBUtils.stringDoCBB(adres.getUlica()));
        adresTType.setNrDomu(CBBUtils.stringDoCBB(adres.getNrDomu()));
        adresTType.setNrLokalu(CBBUtils.stringDoCBB(adres.getNrLokalu()));
        adresTType.setKraj(POLSKA);

        return adresTType;
    }

    WyroznikSDDaneAdresoweType utworzWyroznikAdresu(SynchronizatorAdresuCBB synchronizatorAdresuCBB) {
        WyroznikSDDaneAdresoweType wyroznikAdres = new WyroznikSDDaneAdresoweType();

        wyroznikAdres.setRodzajObiektu(RodzajObiektuType.DANE_KONTAKTOWE);
        wyroznikAdres.setIdOsobySD(synchronizatorAdresuCBB.getIdOsoby());

        Adres adres = synchronizatorAdresuCBB.getAdres();
        // An address type missing from the map, including a null type, makes checkNotNull throw
        // NullPointerException with the address id in its message.
        wyroznikAdres.setTypAdresu(Preconditions.checkNotNull(TYP_ADRESU_NA_SLOWNIK.get(adres.getTypAdresu()),
                "Nie udało się ustalić typu adresu id adresu: %s", adres.getId()));
        wyroznikAdres.setIdOsobySD(synchronizatorAdresuCBB.getIdOsoby());

        return wyroznikAdres;
    }

    /**
     * Uses the same person id as the address distinguisher, but with object kind OSOBA instead of
     * DANE_KONTAKTOWE.
     */
    WyroznikSDOsobyType utworzWyroznikOsoby(SynchronizatorAdresuCBB synchronizatorAdresuCBB) {
        WyroznikSDOsobyType wyroznikSDOsoby = new WyroznikSDOsobyType();
        wyroznikSDOsoby.setIdOsobySD(synchronizatorAdresuCBB.getIdOsoby());
        wyroznikSDOsoby.setRodzajObiektu(RodzajObiektuType.OSOBA);
        return wyroznikSDOsoby;
    }

    /**
     * Zwraca pierwszy błąd dotyczący adresu
     *
     * @param listaBledow                     lista błędów
     * @param synchronizatorAdresuCBB synchronizator adresu
     * @return błąd dotyczący tego adresu lub null, jeśli takiego nie ma
     */
    ProblemAktualizacjiDanychType pobierzBladAktualizacji(List<ProblemAktualizacjiDanychType> listaBledow, SynchronizatorAdresuCBB synchronizatorAdresuCBB) {
        // Only errors carrying an address distinguisher are checked. An empty list, or one with no
        // match, gives null. When several errors match, the first is returned.
        for (ProblemAktualizacjiDanychType problem : listaBledowDotyczacychAdresu(listaBledow)) {
            // The cast holds because listaBledowDotyczacychAdresu kept only address
            // distinguishers.
            WyroznikSDDaneAdresoweType wyroznikBlednegoAdresu = (WyroznikSDDaneAdresoweType) problem.getWyroznikSDBase().getValue();
            // Rebuilt on each pass, so an unmapped address type throws here, but only when at
            // least one address error is present.
            WyroznikSDDaneAdresoweType wyroznikTegoAdresu = utworzWyroznikAdresu(synchronizatorAdresuCBB);
            // Both the person id and the type code must agree. For example, an error for person 7
            // carrying the POBYTU_CZASOWEGO code matches only that person's temporary-residence
            // address.
            if (wyroznikBlednegoAdresu.getIdOsobySD() == wyroznikTegoAdresu.getIdOsobySD() &&
                    wyroznikBlednegoAdresu.getTypAdresu().getKod().equals(wyroznikTegoAdresu.getTypAdresu().getKod())) {
                return problem;
            }
        }
        return null;
    }

    /**
     * Collects the matches into a new list and leaves the caller's list as it was.
     */
    private Iterable<ProblemAktualizacjiDanychType> listaBledowDotyczacychAdresu(List<ProblemAktualizacjiDanychType> listaBledow) {
        return listaBledow.stream()
                .filter(input -> input.getWyroznikSDBase().getValue() instanceof WyroznikSDDaneAdresoweType)
                .collect(Collectors.toList());
    }

}
