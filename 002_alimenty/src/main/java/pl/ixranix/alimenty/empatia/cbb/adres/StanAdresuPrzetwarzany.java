/*
 * Handles an address whose request has been sent but not yet confirmed. Both preparation methods
 * throw ObiektWTrakciePrzetwarzaniaException, and WysylkaDoCBBService then skips the whole record
 * with only a log entry. The address leaves this state only through oznaczJakoPrzekazany (to
 * PRZEKAZANY) or oznaczJakoUsuniety (to USUNIETY). Update faults and repeated marking as
 * processing are ignored.
 */
package pl.ixranix.alimenty.empatia.cbb.adres;

import static pl.ixranix.alimenty.empatia.cbb.StanObiektuCBB.PRZEKAZANY;
import static pl.ixranix.alimenty.empatia.cbb.StanObiektuCBB.PRZETWARZANY;
import static pl.ixranix.alimenty.empatia.cbb.StanObiektuCBB.USUNIETY;

import java.util.List;

import pl.gov.mpips.xsd.csizs.cbb.rb.v4.ProblemAktualizacjiDanychType;
import pl.ixranix.alimenty.empatia.cbb.ObiektWTrakciePrzetwarzaniaException;
import pl.ixranix.alimenty.empatia.cbb.Stan;
import pl.ixranix.alimenty.empatia.cbb.StanObiektuCBB;

@Stan(PRZETWARZANY)
public class StanAdresuPrzetwarzany extends StanAdresuWCBB {
    @Override
    public void przygotujObiektDoWyslania(SynchronizatorAdresuCBB synchronizator) {
        // Throwing rather than returning stops the other synchronizers of the same record from
        // sending too.
        throw new ObiektWTrakciePrzetwarzaniaException();
    }

    @Override
    public void przygotujObiektDoUsuniecia(SynchronizatorAdresuCBB synchronizator) {
        throw new ObiektWTrakciePrzetwarzaniaException();
    }

    @Override
    public void obsluzBladAktualizacjiDanych(List<ProblemAktualizacjiDanychType> listaBledow, SynchronizatorAdresuCBB synchronizator) {
    }

    @Override
    public void oznaczJakoPrzetwarzany(SynchronizatorAdresuCBB synchronizator) {
    }

    @Override
    public void oznaczJakoPrzekazany(SynchronizatorAdresuCBB synchronizator) {
        synchronizator.zmienStanNa(PRZEKAZANY);
    }

    @Override
    public void oznaczJakoUsuniety(SynchronizatorAdresuCBB synchronizator) {
        synchronizator.zmienStanNa(USUNIETY);
    }

    @Override
    public StanObiektuCBB getNazwaStanu() {
        return PRZETWARZANY;
    }
}
