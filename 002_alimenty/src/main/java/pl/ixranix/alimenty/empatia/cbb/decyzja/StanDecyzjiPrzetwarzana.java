/*
 * Handles a decision in the PRZETWARZANY state, set once its data has been queued and while it
 * awaits an answer. Sends and deletes throw ObiektWTrakciePrzetwarzaniaException, so nothing is
 * queued twice, and update problems are ignored. The answer is applied either by
 * oznaczJakoPrzekazany, which records the central id, or by oznaczJakoUsuniety.
 */
package pl.ixranix.alimenty.empatia.cbb.decyzja;

import java.util.List;
import java.util.Objects;

import pl.gov.mpips.xsd.csizs.cbb.rb.v4.ProblemAktualizacjiDanychType;
import pl.ixranix.alimenty.empatia.cbb.CBBUtils;
import pl.ixranix.alimenty.empatia.cbb.ObiektWTrakciePrzetwarzaniaException;
import pl.ixranix.alimenty.empatia.cbb.Stan;
import pl.ixranix.alimenty.empatia.cbb.StanObiektuCBB;

@Stan(StanObiektuCBB.PRZETWARZANY)
public class StanDecyzjiPrzetwarzana extends StanDecyzjiWCBB {

    @Override
    public void przygotujObiektDoWyslania(SynchronizatorDecyzjiCBB synchronizator) {
        throw new ObiektWTrakciePrzetwarzaniaException();
    }

    @Override
    public void przygotujObiektDoUsuniecia(SynchronizatorDecyzjiCBB synchronizator) {
        throw new ObiektWTrakciePrzetwarzaniaException();
    }

    @Override
    public void obsluzBladAktualizacjiDanych(List<ProblemAktualizacjiDanychType> listaBledow, SynchronizatorDecyzjiCBB synchronizator) {
        // do nothing...
    }

    @Override
    public void oznaczJakoPrzetwarzany(SynchronizatorDecyzjiCBB synchronizator) {
        // do nothing... nie będzie zmiany stanu
    }

    @Override
    public void oznaczJakoPrzekazany(SynchronizatorDecyzjiCBB synchronizator) {
        // Matches answer entries by official number, normalising the decision's own number with
        // CBBUtils.przygotujNumerDokumentu; Objects.equals tolerates a null on either side.
        // zapiszCentralneId is called once per matching entry, and when nothing matches no id is
        // stored.
        synchronizator.wynikOdp.getDaneAktualizacjiDecyzji()
                .stream()
                .filter(d -> Objects.equals(d.getNrUrzedowy(), CBBUtils.przygotujNumerDokumentu(synchronizator.getDecyzja().getNrDecyzji())))
                .forEach(d -> synchronizator.zapiszCentralneId(d.getCentralnyIdDecyzji()));

        // The state moves to PRZEKAZANY whether or not a matching entry was found.
        synchronizator.zmienStanNa(StanObiektuCBB.PRZEKAZANY);
    }

    @Override
    public void oznaczJakoUsuniety(SynchronizatorDecyzjiCBB synchronizator) {
        // A confirmed deletion ends in USUNIETY, where no method acts any more.
        synchronizator.zmienStanNa(StanObiektuCBB.USUNIETY);
    }

    @Override
    public StanObiektuCBB getNazwaStanu() {
        return StanObiektuCBB.PRZETWARZANY;
    }
}
