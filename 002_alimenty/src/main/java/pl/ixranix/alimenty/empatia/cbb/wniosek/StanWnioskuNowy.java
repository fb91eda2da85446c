/*
 * State of an application that has not yet been registered in CBB. When a send is prepared, it
 * builds a create payload and stores it on the synchronizer's task. State changes are made by
 * calling zmienStanNa on the synchronizer: marking the send as in progress moves to PRZETWARZANY,
 * and a matching update error moves to OBIEKT_JUZ_ISTNIEJE. Deletion, the transferred mark and the
 * deleted mark do nothing here.
 */
package pl.ixranix.alimenty.empatia.cbb.wniosek;

import java.util.List;

import pl.gov.mpips.xsd.csizs.cbb.rb.obsd.v4.WniosekFAType;
import pl.gov.mpips.xsd.csizs.cbb.rb.obsd.v4.WnioskodawcaType;
import pl.gov.mpips.xsd.csizs.cbb.rb.v4.ProblemAktualizacjiDanychType;
import pl.gov.mpips.xsd.csizs.cbb.typy.v4.OperacjaType;
import pl.ixranix.alimenty.empatia.cbb.CBBUtils;
import pl.ixranix.alimenty.empatia.cbb.Stan;
import pl.ixranix.alimenty.empatia.cbb.StanObiektuCBB;
import pl.ixranix.alimenty.model.Wniosek;

/**
 * Klasa definiująca stan Nowy wniosku w cyklu wysyłki do/z CBB.
 */
@Stan(StanObiektuCBB.NOWY)
public class StanWnioskuNowy extends StanWnioskuWCBB {

    @Override
    public void przygotujObiektDoWyslania(SynchronizatorWnioskuCBB synchronizator) {
        WniosekFAType wniosekSRTyp = new WniosekFAType();
        // The operation marker is UTWORZ, tagged with the synchronizer's worker, so CBB receives
        // this as a creation rather than an update.
        wniosekSRTyp.setOperacja(CBBUtils.utworzZnacznikOperacji(OperacjaType.UTWORZ, synchronizator.getPracownik()));
        Wniosek wniosek = synchronizator.getWniosek();
        WnioskodawcaType wnioskodawcaTyp = utworzWnioskodawcaType(wniosek);
        wniosekSRTyp.setWnioskodawca(wnioskodawcaTyp);
        wniosekSRTyp.setWyroznik(utworzWyroznikWniosku(wniosek));
        wniosekSRTyp.setDane(utworzWniosekTType(synchronizator));
        // The payload is only placed on the task here; the actual sending happens elsewhere.
        synchronizator.getZadanie().setDaneWniosku(wniosekSRTyp);
    }

    /**
     * A new application gets no delete payload, so the task's application data is left as it was.
     */
    @Override
    public void przygotujObiektDoUsuniecia(SynchronizatorWnioskuCBB synchronizator) {
    }

    @Override
    public void obsluzBladAktualizacjiDanych(List<ProblemAktualizacjiDanychType> listaBledow, SynchronizatorWnioskuCBB synchronizator) {
        ProblemAktualizacjiDanychType problem = pobierzBladAktualizacji(listaBledow, synchronizator);
        // A null result from pobierzBladAktualizacji means no error applies to this application,
        // and the state stays NOWY.
        if (problem != null) {
            switch (problem.getStatus()) {
                // CBB already holds an application with this number, so this one is blocked:
                // further sends throw instead of overwriting the other application with updates.
                case OBIEKT_JUZ_ISTNIEJE:
                    synchronizator.zmienStanNa(StanObiektuCBB.OBIEKT_JUZ_ISTNIEJE);
                    break;
                default:
                    // Any other status fails loudly, and the message includes the status and NOWY.
                    throw new RuntimeException("Nieobsługiwany błąd " + problem.getStatus() + " w stanie " + getNazwaStanu());
            }
        }
    }

    @Override
    public void oznaczJakoPrzetwarzany(SynchronizatorWnioskuCBB synchronizator) {
        synchronizator.zmienStanNa(StanObiektuCBB.PRZETWARZANY);
    }

    /**
     * This is a no-op in NOWY; in the shown states, only PRZETWARZANY moves to PRZEKAZANY.
     */
    @Override
    public void oznaczJakoPrzekazany(SynchronizatorWnioskuCBB synchronizator) {
    }

    @Override
    public void oznaczJakoUsuniety(SynchronizatorWnioskuCBB synchronizator) {
    }

    @Override
    public StanObiektuCBB getNazwaStanu() {
        return StanObiektuCBB.NOWY;
    }
}
