/*
 * Terminal state USUNIETY: every operation is a no-op, so nothing is prepared for the task, and no
 * mark or reported problem leads to another state.
 */
package pl.ixranix.alimenty.empatia.cbb.rodzina;

import static pl.ixranix.alimenty.empatia.cbb.StanObiektuCBB.USUNIETY;

import java.util.List;

import pl.gov.mpips.xsd.csizs.cbb.rb.v4.ProblemAktualizacjiDanychType;
import pl.ixranix.alimenty.empatia.cbb.Stan;
import pl.ixranix.alimenty.empatia.cbb.StanObiektuCBB;

@Stan(USUNIETY)
public class StanRodzinyUsunieta extends StanRodzinyWCBB{
    /**
     * Leaves the task's family data unset, so a removed family yields nothing to send or delete.
     */
    @Override
    public void przygotujObiektDoWyslania(SynchronizatorRodzinyCBB synchronizator) {

    }

    @Override
    public void przygotujObiektDoUsuniecia(SynchronizatorRodzinyCBB synchronizator) {

    }

    @Override
    public void obsluzBladAktualizacjiDanych(List<ProblemAktualizacjiDanychType> listaBledow,
                                             SynchronizatorRodzinyCBB synchronizator) {

    }

    @Override
    public void oznaczJakoPrzetwarzana(SynchronizatorRodzinyCBB synchronizator) {

    }

    @Override
    public void oznaczJakoPrzekazana(SynchronizatorRodzinyCBB synchronizator) {

    }

    @Override
    public void oznaczJakoUsuniety(SynchronizatorRodzinyCBB synchronizator) {

    }

    @Override
    public StanObiektuCBB getNazwaStanu() {
        return USUNIETY;
    }
}
