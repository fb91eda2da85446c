/*
 * Behaviour of a family record in state PRZEKAZANY. Sending and deleting both rebuild the full
 * family object and differ only in the operation marker, AKTUALIZUJ or USUN. Problems reported for
 * this family reset the state: a missing object sends it back to NOWY, so it will be created
 * again, and a missing object to delete counts as USUNIETY. Marking as processing moves to
 * PRZETWARZANY; the other marks are no-ops.
 */
package pl.ixranix.alimenty.empatia.cbb.rodzina;

import static pl.gov.mpips.xsd.csizs.cbb.typy.v4.OperacjaType.AKTUALIZUJ;
import static pl.gov.mpips.xsd.csizs.cbb.typy.v4.OperacjaType.USUN;
import static pl.ixranix.alimenty.empatia.cbb.StanObiektuCBB.NOWY;
import static pl.ixranix.alimenty.empatia.cbb.StanObiektuCBB.PRZEKAZANY;
import static pl.ixranix.alimenty.empatia.cbb.StanObiektuCBB.PRZETWARZANY;
import static pl.ixranix.alimenty.empatia.cbb.StanObiektuCBB.USUNIETY;

import java.util.List;

import pl.gov.mpips.xsd.csizs.cbb.rb.obsd.v4.RodzinaSDType;
import pl.gov.mpips.xsd.csizs.cbb.rb.v4.ProblemAktualizacjiDanychType;
import pl.ixranix.alimenty.empatia.cbb.CBBUtils;
import pl.ixranix.alimenty.empatia.cbb.Stan;
import pl.ixranix.alimenty.empatia.cbb.StanObiektuCBB;

@Stan(PRZEKAZANY)
public class StanRodzinyPrzekazana extends StanRodzinyWCBB {

    @Override
    public void przygotujObiektDoWyslania(SynchronizatorRodzinyCBB synchronizator) {
        RodzinaSDType rodzinaSDTyp = getRodzinaSDType(synchronizator);
        rodzinaSDTyp.setOperacja(CBBUtils.utworzZnacznikOperacji(AKTUALIZUJ, synchronizator.getPracownik()));

        synchronizator.getZadanie().setDaneRodziny(rodzinaSDTyp);
    }

    @Override
    public void przygotujObiektDoUsuniecia(SynchronizatorRodzinyCBB synchronizator) {
        // A delete still carries the complete identifier, data and membership, not just the
        // identifier.
        RodzinaSDType rodzinaSDTyp = getRodzinaSDType(synchronizator);
        rodzinaSDTyp.setOperacja(CBBUtils.utworzZnacznikOperacji(USUN, synchronizator.getPracownik()));

        synchronizator.getZadanie().setDaneRodziny(rodzinaSDTyp);
    }

    /**
     * Fills everything except the operation marker, which each caller sets afterwards.
     */
    private RodzinaSDType getRodzinaSDType(SynchronizatorRodzinyCBB synchronizator) {
        RodzinaSDType rodzinaSDTyp = new RodzinaSDType();

        rodzinaSDTyp.setWyroznik(utworzWyroznikRodziny(synchronizator));
        rodzinaSDTyp.setDane(utworzDaneRodziny(synchronizator));
        rodzinaSDTyp.setOsoba(utworzWyroznikOsoby(synchronizator));
        utworzSkladRodziny(rodzinaSDTyp, synchronizator);
        return rodzinaSDTyp;
    }

    @Override
    public void obsluzBladAktualizacjiDanych(List<ProblemAktualizacjiDanychType> listaBledow,
                                             SynchronizatorRodzinyCBB synchronizator) {

        // Only the first problem whose family id matches this family's is handled; null leaves the
        // state as it is.
        ProblemAktualizacjiDanychType problem = pobierzBladAktualizacji(listaBledow, synchronizator);

        if (problem != null) {
            switch (problem.getStatus()) {
                case OBIEKT_NIE_ISTNIEJE:
                    synchronizator.zmienStanNa(NOWY);
                    break;
                case BRAK_OBIEKTU_DO_USUNIECIA:
                    synchronizator.zmienStanNa(USUNIETY);
                    break;
                default:
                    // Statuses not listed, OBIEKT_JUZ_ISTNIEJE among them, throw a
                    // RuntimeException and abort the handling.
                    throw new RuntimeException("Nieobsługiwany błąd " + problem.getStatus() + " w stanie " + getNazwaStanu());
            }
        }
    }

    @Override
    public void oznaczJakoPrzetwarzana(SynchronizatorRodzinyCBB synchronizator) {
        // The same transition as from NOWY.
        synchronizator.zmienStanNa(PRZETWARZANY);
    }

    @Override
    public void oznaczJakoPrzekazana(SynchronizatorRodzinyCBB synchronizator) {

    }

    @Override
    public void oznaczJakoUsuniety(SynchronizatorRodzinyCBB synchronizator) {

    }

    @Override
    public StanObiektuCBB getNazwaStanu() {
        return PRZEKAZANY;
    }
}
