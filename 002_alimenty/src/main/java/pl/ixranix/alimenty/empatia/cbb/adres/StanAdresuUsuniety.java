/*
 * Handles a deleted address: every method is a no-op, so it adds nothing to requests, ignores
 * update faults and stays USUNIETY whatever marking calls arrive.
 */
package pl.ixranix.alimenty.empatia.cbb.adres;

import static pl.ixranix.alimenty.empatia.cbb.StanObiektuCBB.USUNIETY;

import java.util.List;

import pl.gov.mpips.xsd.csizs.cbb.rb.v4.ProblemAktualizacjiDanychType;
import pl.ixranix.alimenty.empatia.cbb.Stan;
import pl.ixranix.alimenty.empatia.cbb.StanObiektuCBB;

@Stan(USUNIETY)
public class StanAdresuUsuniety extends StanAdresuWCBB{
    /**
     * With no entry added here, a deleted address is neither recreated nor deleted again.
     */
    @Override
    public void przygotujObiektDoWyslania(SynchronizatorAdresuCBB synchronizator) {
    }

    @Override
    public void przygotujObiektDoUsuniecia(SynchronizatorAdresuCBB synchronizator) {
    }

    @Override
    public void obsluzBladAktualizacjiDanych(List<ProblemAktualizacjiDanychType> listaBledow, SynchronizatorAdresuCBB synchronizator) {
    }

    @Override
    public void oznaczJakoPrzetwarzany(SynchronizatorAdresuCBB synchronizator) {
    }

    @Override
    public void oznaczJakoPrzekazany(SynchronizatorAdresuCBB synchronizator) {
    }

    @Override
    public void oznaczJakoUsuniety(SynchronizatorAdresuCBB synchronizatorAdresuCBB) {
        //jest już usunięty
    }

    @Override
    public StanObiektuCBB getNazwaStanu() {
        return USUNIETY;
    }
}
