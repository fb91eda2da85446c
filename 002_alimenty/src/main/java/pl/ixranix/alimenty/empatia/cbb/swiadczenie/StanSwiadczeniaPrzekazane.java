/*
 * State of a benefit already held by CBB. Preparing a send or a deletion builds the same record as
 * for a new benefit, marks it as an update or a delete, and appends it to the request. Error
 * handling moves the benefit back to NOWY when CBB does not know it, so the next send creates it
 * again. It moves the benefit to USUNIETY when there is nothing to delete. Marking it as processed
 * moves it to PRZETWARZANY, and both confirmations do nothing.
 */
package pl.ixranix.alimenty.empatia.cbb.swiadczenie;

import java.util.List;

import pl.gov.mpips.xsd.csizs.cbb.rb.obsd.v4.SwiadczenieFAType;
import pl.gov.mpips.xsd.csizs.cbb.rb.v4.ProblemAktualizacjiDanychType;
import pl.gov.mpips.xsd.csizs.cbb.typy.v4.OperacjaType;
import pl.ixranix.alimenty.empatia.cbb.CBBUtils;
import pl.ixranix.alimenty.empatia.cbb.Stan;
import pl.ixranix.alimenty.empatia.cbb.StanObiektuCBB;

@Stan(StanObiektuCBB.PRZEKAZANY)
public class StanSwiadczeniaPrzekazane extends StanSwiadczeniaWCBB {

    @Override
    public void przygotujObiektDoWyslania(SynchronizatorSwiadczeniaCBB synchronizator) {
        SwiadczenieFAType swiadczenieFAType = getSwiadczenieFAType(synchronizator);

        swiadczenieFAType.setOperacja(CBBUtils.utworzZnacznikOperacji(OperacjaType.AKTUALIZUJ, synchronizator.getPracownik()));

        synchronizator.getZadanie().getDaneSwiadczenia().add(swiadczenieFAType);
    }

    @Override
    public void przygotujObiektDoUsuniecia(SynchronizatorSwiadczeniaCBB synchronizator) {
        SwiadczenieFAType swiadczenieFAType = getSwiadczenieFAType(synchronizator);

        swiadczenieFAType.setOperacja(CBBUtils.utworzZnacznikOperacji(OperacjaType.USUN, synchronizator.getPracownik()));

        synchronizator.getZadanie().getDaneSwiadczenia().add(swiadczenieFAType);
    }

    /**
     * Fills in the decision, data and identifier from the benefit but leaves the operation unset,
     * because each caller sets its own operation type.
     */
    private SwiadczenieFAType getSwiadczenieFAType(SynchronizatorSwiadczeniaCBB synchronizator) {
        SwiadczenieFAType swiadczenieFAType = new SwiadczenieFAType();

        swiadczenieFAType.setDecyzja(utworzWyroznikDecyzji(synchronizator.getSwiadczenie().getDecyzja()));
        swiadczenieFAType.setDane(createSwiadczenieTTyp(synchronizator.getSwiadczenie()));
        swiadczenieFAType.setWyroznik(utworzWyroznikSwiadczenia(synchronizator.getSwiadczenie()));
        return swiadczenieFAType;
    }

    @Override
    public void obsluzBladAktualizacjiDanych(List<ProblemAktualizacjiDanychType> listaBledow, SynchronizatorSwiadczeniaCBB synchronizator) {
        ProblemAktualizacjiDanychType problem = pobierzBladAktualizacji(listaBledow, synchronizator);
        if (problem != null) {
            switch (problem.getStatus()) {
                case OBIEKT_NIE_ISTNIEJE:
                    // The next send then goes through the NOWY state and uses a create operation.
                    synchronizator.zmienStanNa(StanObiektuCBB.NOWY);
                    break;
                case BRAK_OBIEKTU_DO_USUNIECIA:
                    // A delete request that finds nothing in CBB is treated as a completed
                    // deletion.
                    synchronizator.zmienStanNa(StanObiektuCBB.USUNIETY);
                    break;
                default:
                    // Any other status stops processing with a RuntimeException that names the
                    // status and this state.
                    throw new RuntimeException("Nieobsługiwany błąd " + problem.getStatus() + " w stanie " + getNazwaStanu());
            }
        }
    }

    @Override
    public void oznaczJakoPrzetwarzany(SynchronizatorSwiadczeniaCBB synchronizator) {
        synchronizator.zmienStanNa(StanObiektuCBB.PRZETWARZANY);
    }

    /**
     * The benefit is already in this state, so a transfer confirmation changes nothing.
     */
    @Override
    public void oznaczJakoPrzekazany(SynchronizatorSwiadczeniaCBB synchronizator) {
        // brak operacji
    }

    @Override
    public void oznaczJakoUsuniety(SynchronizatorSwiadczeniaCBB synchronizator) {
        // brak operacji
    }

    @Override
    public StanObiektuCBB getNazwaStanu() {
        return StanObiektuCBB.PRZEKAZANY;
    }
}
