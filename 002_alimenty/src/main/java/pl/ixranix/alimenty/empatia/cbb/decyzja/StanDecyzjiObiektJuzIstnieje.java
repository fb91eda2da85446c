/*
 * Blocks a decision whose number CBB already holds. Any attempt to prepare it for sending throws
 * ObiektJuzIstniejeException naming the decision number, and every other event is ignored. None of
 * these methods calls zmienStanNa, so nothing in this class moves the decision out of this state.
 */
package pl.ixranix.alimenty.empatia.cbb.decyzja;

import java.util.List;

import pl.gov.mpips.xsd.csizs.cbb.rb.v4.ProblemAktualizacjiDanychType;
import pl.ixranix.alimenty.empatia.cbb.ObiektJuzIstniejeException;
import pl.ixranix.alimenty.empatia.cbb.Stan;
import pl.ixranix.alimenty.empatia.cbb.StanObiektuCBB;

@Stan(StanObiektuCBB.OBIEKT_JUZ_ISTNIEJE)
public class StanDecyzjiObiektJuzIstnieje extends StanDecyzjiWCBB {

    @Override
    public void przygotujObiektDoWyslania(SynchronizatorDecyzjiCBB synchronizator) {
        // Throwing, rather than doing nothing, reports the conflict to the caller on every send
        // attempt.
        throw new ObiektJuzIstniejeException("Decyzja o numerze " + synchronizator.getDecyzja().getNrDecyzji() +
                " jest już zarejestrowana w CBB. Prawdopodobnie jest to spowodowane tym, że istnieje kilka decyzji o tym samym numerze w bazie danych.");
    }

    @Override
    public void przygotujObiektDoUsuniecia(SynchronizatorDecyzjiCBB synchronizator) {
        // do nothing!!!
    }

    @Override
    public void obsluzBladAktualizacjiDanych(List<ProblemAktualizacjiDanychType> listaBledow, SynchronizatorDecyzjiCBB synchronizator) {
        // do nothing!!!
    }

    @Override
    public void oznaczJakoPrzetwarzany(SynchronizatorDecyzjiCBB synchronizator) {
        // do nothing!!!
    }

    @Override
    public void oznaczJakoPrzekazany(SynchronizatorDecyzjiCBB synchronizator) {
        // do nothing!!!
    }

    @Override
    public void oznaczJakoUsuniety(SynchronizatorDecyzjiCBB synchronizatorDecyzjiCBB) {
        // do nothing!!!
    }

    @Override
    public StanObiektuCBB getNazwaStanu() {
        return StanObiektuCBB.OBIEKT_JUZ_ISTNIEJE;
    }
}
