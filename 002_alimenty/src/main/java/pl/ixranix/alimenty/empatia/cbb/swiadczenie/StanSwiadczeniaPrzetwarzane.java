/*
 * State of a benefit while a request that carries it waits for a reply. Preparing another send or
 * a deletion throws ObiektWTrakciePrzetwarzaniaException. Reply confirmations move the benefit to
 * PRZEKAZANY or USUNIETY, and update errors are ignored.
 */
package pl.ixranix.alimenty.empatia.cbb.swiadczenie;

import java.util.List;
import java.util.Objects;

import pl.gov.mpips.xsd.csizs.cbb.rb.v4.ProblemAktualizacjiDanychType;
import pl.ixranix.alimenty.empatia.cbb.ObiektWTrakciePrzetwarzaniaException;
import pl.ixranix.alimenty.empatia.cbb.Stan;
import pl.ixranix.alimenty.empatia.cbb.StanObiektuCBB;

@Stan(StanObiektuCBB.PRZETWARZANY)
public class StanSwiadczeniaPrzetwarzane extends StanSwiadczeniaWCBB {

    @Override
    public void przygotujObiektDoWyslania(SynchronizatorSwiadczeniaCBB synchronizator) {
        throw new ObiektWTrakciePrzetwarzaniaException();
    }

    @Override
    public void przygotujObiektDoUsuniecia(SynchronizatorSwiadczeniaCBB synchronizator) {
        throw new ObiektWTrakciePrzetwarzaniaException();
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
        // Reads the stored reply, which must already be set. Entries whose benefit number equals
        // the local id as text are matched, so id 42 matches "42", and each match saves its
        // central id. If nothing matches, no id is saved but the state still changes.
        synchronizator.wynikOdp.getDaneAktualizacjiSwiadczenia().stream()
                .filter(s -> Objects.equals(s.getNrSwiadczenia(), synchronizator.getSwiadczenie().getId().toString()))
                .forEach(s -> synchronizator.zapiszCentralneId(s.getCentralnyIdSwiadczenia()));
        synchronizator.zmienStanNa(StanObiektuCBB.PRZEKAZANY);
    }

    @Override
    public void oznaczJakoUsuniety(SynchronizatorSwiadczeniaCBB synchronizator) {
        synchronizator.zmienStanNa(StanObiektuCBB.USUNIETY);
    }

    @Override
    public StanObiektuCBB getNazwaStanu() {
        return StanObiektuCBB.PRZETWARZANY;
    }
}
