/*
 * Handles a decision in the NOWY state. Sending queues a create (UTWORZ) record on the
 * synchronizer's task. oznaczJakoPrzetwarzany then moves the decision to PRZETWARZANY. An
 * OBIEKT_JUZ_ISTNIEJE problem moves it to the blocking state, and any other reported problem
 * throws. Deleting and the other marks do nothing here.
 */
package pl.ixranix.alimenty.empatia.cbb.decyzja;

import java.util.List;

import pl.gov.mpips.xsd.csizs.cbb.rb.obsd.v4.DecyzjaFAType;
import pl.gov.mpips.xsd.csizs.cbb.rb.v4.ProblemAktualizacjiDanychType;
import pl.gov.mpips.xsd.csizs.cbb.typy.v4.OperacjaType;
import pl.ixranix.alimenty.empatia.cbb.CBBUtils;
import pl.ixranix.alimenty.empatia.cbb.Stan;
import pl.ixranix.alimenty.empatia.cbb.StanObiektuCBB;

@Stan(StanObiektuCBB.NOWY)
public class StanDecyzjiNowa extends StanDecyzjiWCBB {

    @Override
    public void przygotujObiektDoWyslania(SynchronizatorDecyzjiCBB synchronizator) {

        DecyzjaFAType decyzjaFATyp;
        decyzjaFATyp = new DecyzjaFAType();
        // The operation marker is built from UTWORZ and the synchronizer's worker. The identifier,
        // data and application identifier below come from StanDecyzjiWCBB helpers that
        // StanDecyzjiPrzekazany also uses.
        decyzjaFATyp.setOperacja(CBBUtils.utworzZnacznikOperacji(OperacjaType.UTWORZ, synchronizator.getPracownik()));
        decyzjaFATyp.setWyroznik(utworzWyroznikDecyzji(synchronizator.getDecyzja()));

        decyzjaFATyp.setDane(createDecyzjaTType(synchronizator));
        decyzjaFATyp.setWniosek(utworzWyroznikWniosku(synchronizator.getDecyzja()));

        // Nothing is sent here; the record is only appended to the task's decision list.
        synchronizator.getZadanie()
                .getDaneDecyzji()
                .add(decyzjaFATyp);

    }

    @Override
    public void przygotujObiektDoUsuniecia(SynchronizatorDecyzjiCBB synchronizator) {
        // do nothing!!!
    }

    @Override
    public void obsluzBladAktualizacjiDanych(List<ProblemAktualizacjiDanychType> listaBledow, SynchronizatorDecyzjiCBB synchronizator) {
        ProblemAktualizacjiDanychType problem = pobierzBladAktualizacji(listaBledow, synchronizator);
        // When no problem is returned, nothing changes and the decision stays NOWY.
        if (problem != null) {
            switch (problem.getStatus()) {
                // CBB already holds a decision with this number, so this one is blocked: further
                // sends throw instead of overwriting the other decision with AKTUALIZUJ.
                case OBIEKT_JUZ_ISTNIEJE:
                    synchronizator.zmienStanNa(StanObiektuCBB.OBIEKT_JUZ_ISTNIEJE);
                    break;
                // Any other status is unexpected for a create and stops processing with a
                // RuntimeException, leaving the state unchanged.
                default:
                    throw new RuntimeException("Nieobsługiwany błąd " + problem.getStatus() + " w stanie nowy");
            }
        }

    }

    @Override
    public void oznaczJakoPrzetwarzany(SynchronizatorDecyzjiCBB synchronizator) {
        synchronizator.zmienStanNa(StanObiektuCBB.PRZETWARZANY);
    }

    @Override
    public void oznaczJakoPrzekazany(SynchronizatorDecyzjiCBB synchronizator) {
        // do nothing
    }

    @Override
    public void oznaczJakoUsuniety(SynchronizatorDecyzjiCBB synchronizatorDecyzjiCBB) {
        // do nothing
    }

    @Override
    public StanObiektuCBB getNazwaStanu() {
        return StanObiektuCBB.NOWY;
    }
}
