/*
 * Final state for a deleted document. Every action method is empty, so this object queues no
 * record and moves the document to no other state.
 */
package pl.ixranix.alimenty.empatia.cbb.dokument;

import java.util.List;

import pl.gov.mpips.xsd.csizs.cbb.rb.v4.ProblemAktualizacjiDanychType;
import pl.ixranix.alimenty.empatia.cbb.Stan;
import pl.ixranix.alimenty.empatia.cbb.StanObiektuCBB;

@Stan(StanObiektuCBB.USUNIETY)
public class StanDokumentuUsuniety extends StanDokumentuWCBB {
    /**
     * A deleted document is not sent again, even when the synchronizer is asked to prepare it.
     */
    @Override
    public void przygotujObiektDoWyslania(SynchronizatorDokumentuCBB synchronizator) {
    }

    @Override
    public void przygotujObiektDoUsuniecia(SynchronizatorDokumentuCBB synchronizator) {
    }

    @Override
    public void obsluzBladAktualizacjiDanych(List<ProblemAktualizacjiDanychType> listaBledow, SynchronizatorDokumentuCBB synchronizator) {
    }

    @Override
    public void oznaczJakoPrzetwarzany(SynchronizatorDokumentuCBB synchronizator) {
    }

    @Override
    public void oznaczJakoPrzekazany(SynchronizatorDokumentuCBB synchronizator) {
    }

    @Override
    public void oznaczJakoUsuniety(SynchronizatorDokumentuCBB synchronizator) {
    }

    @Override
    public StanObiektuCBB getNazwaStanu() {
        return StanObiektuCBB.USUNIETY;
    }
}
