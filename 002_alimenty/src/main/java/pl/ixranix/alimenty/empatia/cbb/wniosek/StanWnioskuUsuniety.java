/*
 * Final state of an application deleted in CBB. Every method is empty: nothing is put on the task,
 * nothing throws, and zmienStanNa is never called. So once here, the application stays deleted
 * however it is sent, deleted or marked.
 */
package pl.ixranix.alimenty.empatia.cbb.wniosek;

import java.util.List;

import pl.gov.mpips.xsd.csizs.cbb.rb.v4.ProblemAktualizacjiDanychType;
import pl.ixranix.alimenty.empatia.cbb.Stan;
import pl.ixranix.alimenty.empatia.cbb.StanObiektuCBB;

/**
 * Klasa definiująca stan Usunięty wniosku w cyklu wysyłki do/z CBB.
 */
@Stan(StanObiektuCBB.USUNIETY)
public class StanWnioskuUsuniety extends StanWnioskuWCBB {

    /**
     * Sending a deleted application builds no payload and does not report an error.
     */
    @Override
    public void przygotujObiektDoWyslania(SynchronizatorWnioskuCBB synchronizator) {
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
    
    @Override
    public StanObiektuCBB getNazwaStanu() {
        return StanObiektuCBB.USUNIETY;
    }
}
