/*
 * Handles a document whose message is waiting for a result. Any attempt to queue a send or a
 * delete throws ObiektWTrakciePrzetwarzaniaException, and error lists are ignored. The outcome of
 * processing moves the document to PRZEKAZANY or USUNIETY.
 */
package pl.ixranix.alimenty.empatia.cbb.dokument;

import java.util.List;

import javax.inject.Inject;

import pl.gov.mpips.xsd.csizs.cbb.rb.v4.ProblemAktualizacjiDanychType;
import pl.ixranix.alimenty.empatia.cbb.ObiektWTrakciePrzetwarzaniaException;
import pl.ixranix.alimenty.empatia.cbb.Stan;
import pl.ixranix.alimenty.empatia.cbb.StanObiektuCBB;

@Stan(StanObiektuCBB.PRZETWARZANY)
public class StanDokumentuPrzetwarzany extends StanDokumentuWCBB {
    @Inject
    @Stan(StanObiektuCBB.PRZEKAZANY)
    private StanDokumentuWCBB przekazany;

    @Inject
    @Stan(StanObiektuCBB.USUNIETY)
    private StanDokumentuWCBB usuniety;

    @Override
    public void przygotujObiektDoWyslania(SynchronizatorDokumentuCBB synchronizator) {
        // Throwing here stops the caller from adding another record for this document to a task.
        throw new ObiektWTrakciePrzetwarzaniaException();
    }

    @Override
    public void przygotujObiektDoUsuniecia(SynchronizatorDokumentuCBB synchronizator) {
        throw new ObiektWTrakciePrzetwarzaniaException();
    }

    /**
     * Errors are not inspected in this state, so the document stays PRZETWARZANY whatever the list
     * holds.
     */
    @Override
    public void obsluzBladAktualizacjiDanych(List<ProblemAktualizacjiDanychType> listaBledow, SynchronizatorDokumentuCBB synchronizator) {

    }

    @Override
    public void oznaczJakoPrzetwarzany(SynchronizatorDokumentuCBB synchronizator) {
    }

    @Override
    public void oznaczJakoPrzekazany(SynchronizatorDokumentuCBB synchronizator) {
        synchronizator.zmienStanNa(StanObiektuCBB.PRZEKAZANY);
    }

    @Override
    public void oznaczJakoUsuniety(SynchronizatorDokumentuCBB synchronizator) {
        synchronizator.zmienStanNa(StanObiektuCBB.USUNIETY);
    }

    @Override
    public StanObiektuCBB getNazwaStanu() {
        return StanObiektuCBB.PRZETWARZANY;
    }
}
