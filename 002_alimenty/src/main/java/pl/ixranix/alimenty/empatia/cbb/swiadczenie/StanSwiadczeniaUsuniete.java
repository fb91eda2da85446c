/*
 * Final state of a deleted benefit. Every event is ignored, so none of these methods moves the
 * benefit out of this state or adds it to any request.
 */
package pl.ixranix.alimenty.empatia.cbb.swiadczenie;

import java.util.List;

import pl.gov.mpips.xsd.csizs.cbb.rb.v4.ProblemAktualizacjiDanychType;
import pl.ixranix.alimenty.empatia.cbb.Stan;
import pl.ixranix.alimenty.empatia.cbb.StanObiektuCBB;

@Stan(StanObiektuCBB.USUNIETY)
public class StanSwiadczeniaUsuniete extends StanSwiadczeniaWCBB {

    /**
     * Unlike the processing state, a send here does not throw; the benefit is simply left out of
     * the request.
     */
    @Override
    public void przygotujObiektDoWyslania(SynchronizatorSwiadczeniaCBB synchronizator) {
        // brak operacji
    }

    @Override
    public void przygotujObiektDoUsuniecia(SynchronizatorSwiadczeniaCBB synchronizator) {
        // brak operacji
    }

    @Override
    public void obsluzBladAktualizacjiDanych(List<ProblemAktualizacjiDanychType> listaBledow, SynchronizatorSwiadczeniaCBB synchronizator) {
        // brak operacji
    }

    @Override
    public void oznaczJakoPrzetwarzany(SynchronizatorSwiadczeniaCBB synchronizator) {
        // brak operacji
    }

    @Override
    public void oznaczJakoPrzekazany(SynchronizatorSwiadczeniaCBB synchronizator) {
        // brak operacji
    }

    @Override
    public void oznaczJakoUsuniety(SynchronizatorSwiadczeniaCBB synchronizator) {
        // brak operacji
    }

    @Override
    public StanObiektuCBB getNazwaStanu() {
        return StanObiektuCBB.USUNIETY;
    }
}
