/*
 * State of an application whose send to CBB is in progress. New sends and deletions are refused
 * with ObiektWTrakciePrzetwarzaniaException until a result arrives. A successful transfer saves
 * the central id from the response and moves to PRZEKAZANY, and a deletion result moves to
 * USUNIETY. Update errors are ignored in this state.
 */
package pl.ixranix.alimenty.empatia.cbb.wniosek;

import java.util.List;
import java.util.Objects;

import pl.gov.mpips.xsd.csizs.cbb.rb.v4.ProblemAktualizacjiDanychType;
import pl.ixranix.alimenty.empatia.cbb.CBBUtils;
import pl.ixranix.alimenty.empatia.cbb.ObiektWTrakciePrzetwarzaniaException;
import pl.ixranix.alimenty.empatia.cbb.Stan;
import pl.ixranix.alimenty.empatia.cbb.StanObiektuCBB;

@Stan(StanObiektuCBB.PRZETWARZANY)
public class StanWnioskuPrzetwarzany extends StanWnioskuWCBB {

    @Override
    public void przygotujObiektDoWyslania(SynchronizatorWnioskuCBB synchronizator) {
        // Throwing here stops a second payload from being built while the first is still being
        // processed.
        throw new ObiektWTrakciePrzetwarzaniaException();
    }

    @Override
    public void przygotujObiektDoUsuniecia(SynchronizatorWnioskuCBB synchronizator) {
        throw new ObiektWTrakciePrzetwarzaniaException();
    }

    @Override
    public void obsluzBladAktualizacjiDanych(List<ProblemAktualizacjiDanychType> listaBledow, SynchronizatorWnioskuCBB synchronizator) {
    }

    @Override
    public void oznaczJakoPrzetwarzany(SynchronizatorWnioskuCBB synchronizator) {
    }

    @Override
    public void oznaczJakoPrzekazany(SynchronizatorWnioskuCBB synchronizator) {
        // Zapisuje centralne id z odpowiedzi dla wniosku o pasującym numerze urzędowym
        synchronizator.wynikOdp.getDaneAktualizacjiWniosku().stream()
                .filter(w -> Objects.equals(w.getNrUrzedowy(), CBBUtils.przygotujNumerDokumentu(synchronizator.getWniosek().getNr())))
                .forEach(w -> synchronizator.zapiszCentralneId(w.getCentralnyIdWniosku()));
        // The state changes even if no entry matched and no id was saved.
        synchronizator.zmienStanNa(StanObiektuCBB.PRZEKAZANY);
    }

    @Override
    public void oznaczJakoUsuniety(SynchronizatorWnioskuCBB synchronizator) {
        synchronizator.zmienStanNa(StanObiektuCBB.USUNIETY);
    }

    @Override
    public StanObiektuCBB getNazwaStanu() {
        return StanObiektuCBB.PRZETWARZANY;
    }
}
