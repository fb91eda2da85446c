/*
 * Base type for the document states. It holds the helpers they share to build the server's
 * distinguisher for a person's identity document and to find the error reply aimed at that
 * document. A fixed map turns the person's document type into a dictionary entry. The
 * distinguisher carries the person id, the object kind, that entry and the prepared series and
 * number. Concrete states implement the six actions that SynchronizatorDokumentuCBB forwards to
 * whichever state is current.
 */
package pl.ixranix.alimenty.empatia.cbb.dokument;

import com.google.common.base.Preconditions;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import pl.gov.mpips.xsd.csizs.cbb.rb.v4.ProblemAktualizacjiDanychType;
import pl.gov.mpips.xsd.csizs.cbb.rb.wyrsd.v4.WyroznikSDDokumentuTozsamosciType;
import pl.gov.mpips.xsd.csizs.cbb.rb.wyrsd.v4.WyroznikSDOsobyType;
import pl.gov.mpips.xsd.csizs.cbb.typy.v4.RodzajObiektuType;
import pl.gov.mpips.xsd.csizs.typy.v4.PozSlownikowaType;
import pl.ixranix.alimenty.empatia.cbb.CBBUtils;
import pl.ixranix.alimenty.empatia.cbb.Stanowy;
import pl.ixranix.alimenty.model.Osoba;
import pl.ixranix.alimenty.model.enums.TypDokumentu;

public abstract class StanDokumentuWCBB implements Stanowy {

    /**
     * Filled once in the static block with three entries. Any other TypDokumentu value has no
     * entry here and makes utworzWyroznikDokumentu fail.
     */
    private static final Map<TypDokumentu, PozSlownikowaType> TYP_DOKUMENTU_NA_SLOWNIK = new HashMap<>();

    static {
        TYP_DOKUMENTU_NA_SLOWNIK.put(TypDokumentu.BRAK, CBBUtils.utworzPozycjeSlownika(TypDokumentu.BRAK.getValue().toString(), "INNY"));
        TYP_DOKUMENTU_NA_SLOWNIK.put(TypDokumentu.DOWOD, CBBUtils.utworzPozycjeSlownika(TypDokumentu.DOWOD.getValue().toString(), "DOWÓD OSOBISTY"));
        TYP_DOKUMENTU_NA_SLOWNIK.put(TypDokumentu.PASZPORT, CBBUtils.utworzPozycjeSlownika(TypDokumentu.PASZPORT.getValue().toString(), "PASZPORT"));
    }

    public abstract void przygotujObiektDoWyslania(SynchronizatorDokumentuCBB synchronizator);

    public abstract void przygotujObiektDoUsuniecia(SynchronizatorDokumentuCBB synchronizator);

    public abstract void obsluzBladAktualizacjiDanych(List<ProblemAktualizacjiDanychType> listaBledow, SynchronizatorDokumentuCBB synchronizator);

    public abstract void oznaczJakoPrzetwarzany(SynchronizatorDokumentuCBB synchronizator);

    public abstract void oznaczJakoPrzekazany(SynchronizatorDokumentuCBB synchronizator);

    public abstract void oznaczJakoUsuniety(SynchronizatorDokumentuCBB synchronizator);

    /**
     * Builds a person-level distinguisher from the person's id, converted with intValue, and the
     * OSOBA object kind.
     */
    WyroznikSDOsobyType utworzWyroznikOsoby(SynchronizatorDokumentuCBB synchronizator) {
        WyroznikSDOsobyType wyroznikSDOsobyType = new WyroznikSDOsobyType();
        wyroznikSDOsobyType.setIdOsobySD(synchronizator.getOsoba().getId().intValue());
        wyroznikSDOsobyType.setRodzajObiektu(RodzajObiektuType.OSOBA);
        return wyroznikSDOsobyType;
    }

    WyroznikSDDokumentuTozsamosciType utworzWyroznikDokumentu(SynchronizatorDokumentuCBB synchronizator) {
        Osoba osoba = synchronizator.getOsoba();
        WyroznikSDDokumentuTozsamosciType wyroznikDokument = new WyroznikSDDokumentuTozsamosciType();
        wyroznikDokument.setIdOsobySD(osoba.getId().intValue());
        wyroznikDokument.setRodzajObiektu(RodzajObiektuType.DOKUMENT_TOZSAMOSCI);
        // A document type missing from the map gives null here, and checkNotNull then throws
        // NullPointerException with the person's id in the message.
        wyroznikDokument.setRodzajDokumentu(Preconditions.checkNotNull(TYP_DOKUMENTU_NA_SLOWNIK.get(osoba.getDokumentTyp()),
                "Nie udało sie ustalić typu dokumentu dla osoby o id: %s", osoba.getId()));
        // Series and number come from the person's document number after
        // CBBUtils.przygotujNumerDokumentu prepares it.
        wyroznikDokument.setSeriaNumer(CBBUtils.przygotujNumerDokumentu(osoba.getDokumentNr()));
        return wyroznikDokument;
    }

    /**
     * Returns the first error whose document distinguisher has the same person id and document
     * type code as this document, or null if none matches or the list is empty. Series and number
     * are not compared. For person 42 with DOWOD, an error for person 42's DOWOD with another
     * number still matches, but one for person 42's PASZPORT does not.
     */
    ProblemAktualizacjiDanychType pobierzBladAktualizacji(List<ProblemAktualizacjiDanychType> listaBledow, SynchronizatorDokumentuCBB synchronizator) {
        Iterable<ProblemAktualizacjiDanychType> listaBledowDotyczacychDokumentu = listaBledowDotyczacychDokumentu(listaBledow);
        for (ProblemAktualizacjiDanychType problem : listaBledowDotyczacychDokumentu) {
            WyroznikSDDokumentuTozsamosciType wyroznikTegoDokumentu = utworzWyroznikDokumentu(synchronizator);
            WyroznikSDDokumentuTozsamosciType wyroznikBlednegoDokumentu = (WyroznikSDDokumentuTozsamosciType) problem.getWyroznikSDBase().getValue();
            if (wyroznikTegoDokumentu.getIdOsobySD() == wyroznikBlednegoDokumentu.getIdOsobySD()
                    && wyroznikTegoDokumentu.getRodzajDokumentu().getKod().equals(wyroznikBlednegoDokumentu.getRodzajDokumentu().getKod()))
                return problem;
        }
        return null;
    }

    private Iterable<ProblemAktualizacjiDanychType> listaBledowDotyczacychDokumentu(List<ProblemAktualizacjiDanychType> listaBledow) {
        // Keeps only errors whose distinguisher value is a document distinguisher, so the cast in
        // pobierzBladAktualizacji holds. Person distinguishers and other kinds are dropped.
        return listaBledow.stream()
                .filter(input -> input.getWyroznikSDBase().getValue() instanceof WyroznikSDDokumentuTozsamosciType)
                .collect(Collectors.toList());
    }
}
