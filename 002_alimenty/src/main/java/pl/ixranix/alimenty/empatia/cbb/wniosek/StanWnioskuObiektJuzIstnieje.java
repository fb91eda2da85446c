/*
 * State reached when CBB reports that an application with this number already exists. Preparing a
 * send always throws ObiektJuzIstniejeException with the application number. Every other method is
 * empty, and none calls zmienStanNa, so the application stays in this state until the state is
 * changed from outside.
 */
package pl.ixranix.alimenty.empatia.cbb.wniosek;

import java.util.List;

import pl.gov.mpips.xsd.csizs.cbb.rb.v4.ProblemAktualizacjiDanychType;
import pl.ixranix.alimenty.empatia.cbb.ObiektJuzIstniejeException;
import pl.ixranix.alimenty.empatia.cbb.Stan;
import pl.ixranix.alimenty.empatia.cbb.StanObiektuCBB;

@Stan(StanObiektuCBB.OBIEKT_JUZ_ISTNIEJE)
public class StanWnioskuObiektJuzIstnieje extends StanWnioskuWCBB {

    @Override
    public StanObiektuCBB getNazwaStanu() {
        return StanObiektuCBB.OBIEKT_JUZ_ISTNIEJE;
    }

    @Override
    public void przygotujObiektDoWyslania(SynchronizatorWnioskuCBB synchronizator) {
        // The throw happens before anything is set on the task, so no payload for this application
        // reaches the sending step.
        throw new ObiektJuzIstniejeException("Wniosek o numerze " + synchronizator.getWniosek().getNr() +
                " jest już zarejestrowany w CBB. Prawdopodobnie jest to spowodowane tym, że istnieje kilka wniosków w bazie danych o tym numerze. Proszę zmienić numer wniosku.");
    }

    @Override
    public void przygotujObiektDoUsuniecia(SynchronizatorWnioskuCBB synchronizator) {
    }

    @Override
    public void obsluzBladAktualizacjiDanych(List<ProblemAktualizacjiDanychType> listaBledow, SynchronizatorWnioskuCBB synchronizator) {
    }

    @Override
    public void oznaczJakoPrzetwarzany(SynchronizatorWnioskuCBB synchronizator) {
    }

    @Override
    public void oznaczJakoPrzekazany(SynchronizatorWnioskuCBB synchronizator) {
    }

    @Override
    public void oznaczJakoUsuniety(SynchronizatorWnioskuCBB synchronizator) {
    }
}
