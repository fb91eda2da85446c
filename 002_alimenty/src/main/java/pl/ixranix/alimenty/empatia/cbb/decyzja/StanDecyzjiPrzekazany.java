/*
 * Handles a decision in the PRZEKAZANY state. Sending queues an update (AKTUALIZUJ) and deleting
 * queues a removal (USUN). getDecyzjaFAType builds the identifier, data and application identifier
 * for both records, which differ only in the operation marker. Problems reported by CBB move the
 * decision back to NOWY or on to USUNIETY, and oznaczJakoPrzetwarzany moves it to PRZETWARZANY.
 */
package pl.ixranix.alimenty.empatia.cbb.decyzja;

import java.util.List;

import pl.gov.mpips.xsd.csizs.cbb.rb.obsd.v4.DecyzjaFAType;
import pl.gov.mpips.xsd.csizs.cbb.rb.v4.ProblemAktualizacjiDanychType;
import pl.gov.mpips.xsd.csizs.cbb.typy.v4.OperacjaType;
import pl.ixranix.alimenty.empatia.cbb.CBBUtils;
import pl.ixranix.alimenty.empatia.cbb.Stan;
import pl.ixranix.alimenty.empatia.cbb.StanObiektuCBB;
import pl.ixranix.alimenty.model.Decyzja;

@Stan(StanObiektuCBB.PRZEKAZANY)
public class StanDecyzjiPrzekazany extends StanDecyzjiWCBB {

    @Override
    public void przygotujObiektDoWyslania(SynchronizatorDecyzjiCBB synchronizator) {

        DecyzjaFAType decyzjaFATyp = getDecyzjaFAType(synchronizator);

        // The operation is set after the shared fields, so getDecyzjaFAType does not need to know
        // which operation is wanted.
        decyzjaFATyp.setOperacja(CBBUtils.utworzZnacznikOperacji(OperacjaType.AKTUALIZUJ, synchronizator.getPracownik()));

        synchronizator.getZadanie()
                .getDaneDecyzji()
                .add(decyzjaFATyp);

    }

    @Override
    public void przygotujObiektDoUsuniecia(SynchronizatorDecyzjiCBB synchronizator) {

        DecyzjaFAType decyzjaFATyp = getDecyzjaFAType(synchronizator);

        // This is the same record as for an update, but marked USUN. It goes into the same
        // getDaneDecyzji() list as sends.
        decyzjaFATyp.setOperacja(CBBUtils.utworzZnacznikOperacji(OperacjaType.USUN, synchronizator.getPracownik()));

        synchronizator.getZadanie()
                .getDaneDecyzji()
                .add(decyzjaFATyp);

    }

    /**
     * Builds a fresh record on each call, so a send and a delete never share one object.
     */
    private DecyzjaFAType getDecyzjaFAType(SynchronizatorDecyzjiCBB synchronizator) {
        DecyzjaFAType decyzjaFATyp;
        decyzjaFATyp = new DecyzjaFAType();
        Decyzja decyzja = synchronizator.getDecyzja();
        decyzjaFATyp.setWyroznik(utworzWyroznikDecyzji(decyzja));

        decyzjaFATyp.setDane(createDecyzjaTType(synchronizator));
        decyzjaFATyp.setWniosek(utworzWyroznikWniosku(decyzja));
        return decyzjaFATyp;
    }

    @Override
    public void obsluzBladAktualizacjiDanych(List<ProblemAktualizacjiDanychType> listaBledow, SynchronizatorDecyzjiCBB synchronizator) {
        ProblemAktualizacjiDanychType problem = pobierzBladAktualizacji(listaBledow, synchronizator);
        if (problem != null) {
            switch (problem.getStatus()) {
                // CBB does not know the decision, so it goes back to NOWY. The next send then
                // becomes a UTWORZ instead of another failing AKTUALIZUJ.
                case OBIEKT_NIE_ISTNIEJE:
                    synchronizator.zmienStanNa(StanObiektuCBB.NOWY);
                    break;
                // Deleting something CBB does not have gives the same end result as a deletion, so
                // the decision is recorded as USUNIETY.
                case BRAK_OBIEKTU_DO_USUNIECIA:
                    synchronizator.zmienStanNa(StanObiektuCBB.USUNIETY);
                    break;
                // Any other status throws a RuntimeException and leaves the state unchanged.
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
        return StanObiektuCBB.PRZEKAZANY;
    }
}
