/*
 * Final state for a removed decision. Every method is empty and none calls zmienStanNa. Once a
 * decision is USUNIETY, nothing is queued for sending or deletion, and no answer or problem moves
 * it anywhere else.
 */
package pl.ixranix.alimenty.empatia.cbb.decyzja;

import java.util.List;

import javax.enterprise.context.ApplicationScoped;

import pl.gov.mpips.xsd.csizs.cbb.rb.v4.ProblemAktualizacjiDanychType;
import pl.ixranix.alimenty.empatia.cbb.Stan;
import pl.ixranix.alimenty.empatia.cbb.StanObiektuCBB;

@Stan(StanObiektuCBB.USUNIETY)
@ApplicationScoped
public class StanDecyzjiUsunieta extends StanDecyzjiWCBB {

    @Override
    public void przygotujObiektDoWyslania(SynchronizatorDecyzjiCBB synchronizator) {
        // do nothing
    }

    @Override
    public void przygotujObiektDoUsuniecia(SynchronizatorDecyzjiCBB synchronizator) {
        // do nothing
    }

    @Override
    public void obsluzBladAktualizacjiDanych(List<ProblemAktualizacjiDanychType> listaBledow, SynchronizatorDecyzjiCBB synchronizator) {
        // do nothing
    }

    @Override
    public void oznaczJakoPrzetwarzany(SynchronizatorDecyzjiCBB synchronizator) {
        // do nothing... nie będzie zmiany stanu
    }

    @Override
    public void oznaczJakoPrzekazany(SynchronizatorDecyzjiCBB synchronizator) {
        // do nothing... nie będzie zmiany stanu
    }

    @Override
    public void oznaczJakoUsuniety(SynchronizatorDecyzjiCBB synchronizatorDecyzjiCBB) {
        // do nothing... już usunięta
    }

    @Override
    public StanObiektuCBB getNazwaStanu() {
        return StanObiektuCBB.USUNIETY;
    }
}
