/*
 * Behaviour of a family record in state PRZETWARZANY. Any attempt to prepare a send or a delete
 * throws ObiektWTrakciePrzetwarzaniaException, and reported problems are ignored. The outcome
 * marks move the synchronizer to PRZEKAZANY or USUNIETY.
 */
package pl.ixranix.alimenty.empatia.cbb.rodzina;

import static pl.ixranix.alimenty.empatia.cbb.StanObiektuCBB.PRZEKAZANY;
import static pl.ixranix.alimenty.empatia.cbb.StanObiektuCBB.PRZETWARZANY;
import static pl.ixranix.alimenty.empatia.cbb.StanObiektuCBB.USUNIETY;

import java.util.List;

import pl.gov.mpips.xsd.csizs.cbb.rb.v4.ProblemAktualizacjiDanychType;
import pl.ixranix.alimenty.empatia.cbb.ObiektWTrakciePrzetwarzaniaException;
import pl.ixranix.alimenty.empatia.cbb.Stan;
import pl.ixranix.alimenty.empatia.cbb.StanObiektuCBB;

@Stan(PRZETWARZANY)
public class StanRodzinyPrzetwarzana extends StanRodzinyWCBB {
    @Override
    public void przygotujObiektDoWyslania(SynchronizatorRodzinyCBB synchronizator) {
        // Throwing leaves the task's family data unset.
        throw new ObiektWTrakciePrzetwarzaniaException();
    }

    @Override
    public void przygotujObiektDoUsuniecia(SynchronizatorRodzinyCBB synchronizator) {
        throw new ObiektWTrakciePrzetwarzaniaException();
    }

    /**
     * Reported problems do not change the state while it is processing.
     */
    @Override
    public void obsluzBladAktualizacjiDanych(List<ProblemAktualizacjiDanychType> listaBledow,
                                             SynchronizatorRodzinyCBB synchronizator) {

    }

    /**
     * Already in this state, so repeating the mark changes nothing.
     */
    @Override
    public void oznaczJakoPrzetwarzana(SynchronizatorRodzinyCBB synchronizator) {

    }

    @Override
    public void oznaczJakoPrzekazana(SynchronizatorRodzinyCBB synchronizator) {
        synchronizator.zmienStanNa(PRZEKAZANY);
    }

    @Override
    public void oznaczJakoUsuniety(SynchronizatorRodzinyCBB synchronizator) {
        synchronizator.zmienStanNa(USUNIETY);
    }

    @Override
    public StanObiektuCBB getNazwaStanu() {
        return PRZETWARZANY;
    }
}
