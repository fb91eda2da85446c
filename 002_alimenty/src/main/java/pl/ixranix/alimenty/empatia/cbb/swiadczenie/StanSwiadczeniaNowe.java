/*
 * State of a benefit that CBB does not hold yet. Preparing a send builds a full record with a
 * create operation and appends it to the request. Marking it as processed moves it to
 * PRZETWARZANY. An "object already exists" error moves it to PRZEKAZANY. Deletion and both
 * confirmations do nothing here.
 */
package pl.ixranix.alimenty.empatia.cbb.swiadczenie;

import java.util.List;

import pl.gov.mpips.xsd.csizs.cbb.rb.obsd.v4.SwiadczenieFAType;
import pl.gov.mpips.xsd.csizs.cbb.rb.v4.ProblemAktualizacjiDanychType;
import pl.gov.mpips.xsd.csizs.cbb.typy.v4.OperacjaType;
import pl.ixranix.alimenty.empatia.cbb.CBBUtils;
import pl.ixranix.alimenty.empatia.cbb.Stan;
import pl.ixranix.alimenty.empatia.cbb.StanObiektuCBB;

/**
 * The annotation lets a lookup by state value resolve to this class.
 */
@Stan(StanObiektuCBB.NOWY)
public class StanSwiadczeniaNowe extends StanSwiadczeniaWCBB {

    @Override
    public void przygotujObiektDoWyslania(SynchronizatorSwiadczeniaCBB synchronizator) {
        SwiadczenieFAType swiadczenieFAType = new SwiadczenieFAType();

        swiadczenieFAType.setDecyzja(utworzWyroznikDecyzji(synchronizator.getSwiadczenie().getDecyzja()));
        swiadczenieFAType.setDane(createSwiadczenieTTyp(synchronizator.getSwiadczenie()));
        swiadczenieFAType.setWyroznik(utworzWyroznikSwiadczenia(synchronizator.getSwiadczenie()));
        swiadczenieFAType.setOperacja(CBBUtils.utworzZnacznikOperacji(OperacjaType.UTWORZ, synchronizator.getPracownik()));

        // The record is appended to the shared request list, so one request can carry many
        // benefits.
        synchronizator.getZadanie().getDaneSwiadczenia().add(swiadczenieFAType);
    }

    @Override
    public void przygotujObiektDoUsuniecia(SynchronizatorSwiadczeniaCBB synchronizator) {
        // brak operacji
    }

    @Override
    public void obsluzBladAktualizacjiDanych(List<ProblemAktualizacjiDanychType> listaBledow, SynchronizatorSwiadczeniaCBB synchronizator) {
        ProblemAktualizacjiDanychType problem = pobierzBladAktualizacji(listaBledow, synchronizator);
        // A null result means no error in the list concerns this benefit, and the state stays as
        // it is.
        if (problem != null) {
            switch (problem.getStatus()) {
                case OBIEKT_JUZ_ISTNIEJE:
                    // A benefit that CBB already has is treated as transferred, so the next send
                    // takes the update path.
                    synchronizator.zmienStanNa(StanObiektuCBB.PRZEKAZANY);
                    break;
                default:
                    // Any other status stops processing with a RuntimeException that names the
                    // status and this state.
                    throw new RuntimeException("Nieobsługiwany błąd " + problem.getStatus() + " w stanie " + getNazwaStanu());
            }
        }
    }

    @Override
    public void oznaczJakoUsuniety(SynchronizatorSwiadczeniaCBB synchronizator) {
        // brak operacji
    }

    @Override
    public void oznaczJakoPrzetwarzany(SynchronizatorSwiadczeniaCBB synchronizator) {
        synchronizator.zmienStanNa(StanObiektuCBB.PRZETWARZANY);
    }

    @Override
    public void oznaczJakoPrzekazany(SynchronizatorSwiadczeniaCBB synchronizator) {
        // brak operacji
    }

    @Override
    public StanObiektuCBB getNazwaStanu() {
        return StanObiektuCBB.NOWY;
    }
}
