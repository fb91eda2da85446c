/*
 * State of an application already transferred to CBB. Sends become AKTUALIZUJ payloads and
 * deletions become USUN payloads, and both are stored on the synchronizer's task. Update errors
 * can move the application back to NOWY or on to USUNIETY. Marking the send as in progress moves
 * it to PRZETWARZANY.
 */
package pl.ixranix.alimenty.empatia.cbb.wniosek;

import java.util.List;

import pl.gov.mpips.xsd.csizs.cbb.rb.obsd.v4.WniosekFAType;
import pl.gov.mpips.xsd.csizs.cbb.rb.v4.ProblemAktualizacjiDanychType;
import pl.gov.mpips.xsd.csizs.cbb.typy.v4.OperacjaType;
import pl.ixranix.alimenty.empatia.cbb.CBBUtils;
import pl.ixranix.alimenty.empatia.cbb.Stan;
import pl.ixranix.alimenty.empatia.cbb.StanObiektuCBB;

/**
 * Klasa definiująca stan Przekazany wniosku w cyklu wysyłki do/z CBB.
 */
@Stan(StanObiektuCBB.PRZEKAZANY)
public class StanWnioskuPrzekazany extends StanWnioskuWCBB {

    @Override
    public void przygotujObiektDoWyslania(SynchronizatorWnioskuCBB synchronizator) {
        WniosekFAType wniosekFATyp = getWniosekFAType(synchronizator);
        // The payload is rebuilt from the current application each time, so an update carries its
        // present data, not what was sent earlier.
        wniosekFATyp.setOperacja(CBBUtils.utworzZnacznikOperacji(OperacjaType.AKTUALIZUJ, synchronizator.getPracownik()));
        synchronizator.getZadanie().setDaneWniosku(wniosekFATyp);
    }

    @Override
    public void przygotujObiektDoUsuniecia(SynchronizatorWnioskuCBB synchronizator) {
        WniosekFAType wniosekFATyp = getWniosekFAType(synchronizator);
        // The deletion sends the full applicant, identifier and data blocks, as the update does;
        // only the operation marker differs.
        wniosekFATyp.setOperacja(CBBUtils.utworzZnacznikOperacji(OperacjaType.USUN, synchronizator.getPracownik()));
        synchronizator.getZadanie().setDaneWniosku(wniosekFATyp);
    }

    /**
     * Returns a payload without an operation marker, so each caller must set one before storing it
     * on the task.
     */
    private WniosekFAType getWniosekFAType(SynchronizatorWnioskuCBB synchronizator) {
        WniosekFAType wniosekFATyp = new WniosekFAType();
        wniosekFATyp.setWnioskodawca(utworzWnioskodawcaType(synchronizator.getWniosek()));
        wniosekFATyp.setWyroznik(utworzWyroznikWniosku(synchronizator.getWniosek()));
        wniosekFATyp.setDane(utworzWniosekTType(synchronizator));
        return wniosekFATyp;
    }

    @Override
    public void obsluzBladAktualizacjiDanych(List<ProblemAktualizacjiDanychType> listaBledow, SynchronizatorWnioskuCBB synchronizator) {
        ProblemAktualizacjiDanychType problem = pobierzBladAktualizacji(listaBledow, synchronizator);
        if (problem != null) {
            switch (problem.getStatus()) {
                // CBB no longer knows this application, so returning to NOWY makes the next send a
                // UTWORZ instead of a failing update.
                case OBIEKT_NIE_ISTNIEJE:
                    synchronizator.zmienStanNa(StanObiektuCBB.NOWY);
                    break;
                // There was nothing to delete in CBB, so the deletion is treated as done.
                case BRAK_OBIEKTU_DO_USUNIECIA:
                    synchronizator.zmienStanNa(StanObiektuCBB.USUNIETY);
                    break;
                default:
                    // Any other status throws and names the status and PRZEKAZANY; a null problem
                    // leaves the state unchanged.
                    throw new RuntimeException("Nieobsługiwany błąd " + problem.getStatus() + " w stanie " + getNazwaStanu());
            }
        }
    }

    @Override
    public void oznaczJakoPrzetwarzany(SynchronizatorWnioskuCBB synchronizator) {
        synchronizator.zmienStanNa(StanObiektuCBB.PRZETWARZANY);
    }

    @Override
    public void oznaczJakoPrzekazany(SynchronizatorWnioskuCBB synchronizator) {
    }

    @Override
    public void oznaczJakoUsuniety(SynchronizatorWnioskuCBB synchronizator) {
    }

    @Override
    public StanObiektuCBB getNazwaStanu() {
        return StanObiektuCBB.PRZEKAZANY;
    }
}
