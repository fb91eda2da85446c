/*
 * Behaviour of a family record in state NOWY. Sending builds a complete RodzinaSDType with a
 * create operation. A reported "object already exists" problem moves the synchronizer to
 * PRZEKAZANY, and marking as processing moves it to PRZETWARZANY. Deletion, marking as passed and
 * marking as removed do nothing here.
 */
package pl.ixranix.alimenty.empatia.cbb.rodzina;

import static pl.gov.mpips.xsd.csizs.cbb.typy.v4.OperacjaType.UTWORZ;
import static pl.ixranix.alimenty.empatia.cbb.StanObiektuCBB.NOWY;
import static pl.ixranix.alimenty.empatia.cbb.StanObiektuCBB.PRZEKAZANY;
import static pl.ixranix.alimenty.empatia.cbb.StanObiektuCBB.PRZETWARZANY;

import java.util.List;

import pl.gov.mpips.xsd.csizs.cbb.rb.obsd.v4.RodzinaSDType;
import pl.gov.mpips.xsd.csizs.cbb.rb.v4.ProblemAktualizacjiDanychType;
import pl.ixranix.alimenty.empatia.cbb.CBBUtils;
import pl.ixranix.alimenty.empatia.cbb.Stan;
import pl.ixranix.alimenty.empatia.cbb.StanObiektuCBB;

@Stan(NOWY)
public class StanRodzinyNowa extends StanRodzinyWCBB {

    @Override
    public void przygotujObiektDoWyslania(SynchronizatorRodzinyCBB synchronizator) {
        RodzinaSDType rodzinaSDTyp = new RodzinaSDType();
        // The operation marker is UTWORZ, stamped with the synchronizer's worker; the identifier,
        // data, head person and members come from shared helpers in StanRodzinyWCBB.
        rodzinaSDTyp.setOperacja(CBBUtils.utworzZnacznikOperacji(UTWORZ, synchronizator.getPracownik()));
        rodzinaSDTyp.setWyroznik(utworzWyroznikRodziny(synchronizator));
        rodzinaSDTyp.setDane(utworzDaneRodziny(synchronizator));
        rodzinaSDTyp.setOsoba(utworzWyroznikOsoby(synchronizator));
        utworzSkladRodziny(rodzinaSDTyp, synchronizator);

        // The built object is only handed to the synchronizer's task here; nothing is sent from
        // this method.
        synchronizator.getZadanie().setDaneRodziny(rodzinaSDTyp);
    }

    @Override
    public void przygotujObiektDoUsuniecia(SynchronizatorRodzinyCBB synchronizator) {

    }

    @Override
    public void obsluzBladAktualizacjiDanych(List<ProblemAktualizacjiDanychType> listaBledow,
                                             SynchronizatorRodzinyCBB synchronizator) {

        // Null when no problem in the list names this family; the state then stays unchanged.
        ProblemAktualizacjiDanychType problem = pobierzBladAktualizacji(listaBledow, synchronizator);

        if (problem != null) {
            switch (problem.getStatus()) {
                case OBIEKT_JUZ_ISTNIEJE:
                    synchronizator.zmienStanNa(PRZEKAZANY);
                    break;
                default:
                    // Any other status throws a RuntimeException naming the status and NOWY, which
                    // aborts the handling.
                    throw new RuntimeException("Nieobsługiwany błąd " + problem.getStatus() + " w stanie " + getNazwaStanu());
            }
        }
    }

    @Override
    public void oznaczJakoPrzetwarzana(SynchronizatorRodzinyCBB synchronizator) {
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
        return NOWY;
    }
}
