/*
 * Handles a document in the NOWY state, one of the state objects a SynchronizatorDokumentuCBB
 * forwards its work to. Preparing to send appends a create record to the synchronizer's task. A
 * reply saying the object already exists moves the document to PRZEKAZANY, and marking it as
 * processing moves it to PRZETWARZANY.
 */
package pl.ixranix.alimenty.empatia.cbb.dokument;

import java.util.List;

import pl.gov.mpips.xsd.csizs.cbb.rb.base.v4.DokumentTozsamosciTType;
import pl.gov.mpips.xsd.csizs.cbb.rb.obsd.v4.DokumentTozsamosciSDType;
import pl.gov.mpips.xsd.csizs.cbb.rb.v4.ProblemAktualizacjiDanychType;
import pl.gov.mpips.xsd.csizs.cbb.typy.v4.OperacjaType;
import pl.ixranix.alimenty.empatia.cbb.CBBUtils;
import pl.ixranix.alimenty.empatia.cbb.Stan;
import pl.ixranix.alimenty.empatia.cbb.StanObiektuCBB;

@Stan(StanObiektuCBB.NOWY)
public class StanDokumentuNowy extends StanDokumentuWCBB {
    @Override
    public void przygotujObiektDoWyslania(SynchronizatorDokumentuCBB synchronizator) {
        // The record carries the UTWORZ operation stamped with the synchronizer's worker, the
        // document distinguisher and an empty data object. getZadanie must already hold the task,
        // which przygotujDoWyslania sets before it delegates here.
        DokumentTozsamosciSDType dokumentSDTyp = new DokumentTozsamosciSDType();
        dokumentSDTyp.setOperacja(CBBUtils.utworzZnacznikOperacji(OperacjaType.UTWORZ, synchronizator.getPracownik()));
        dokumentSDTyp.setWyroznik(utworzWyroznikDokumentu(synchronizator));
        dokumentSDTyp.setDane(new DokumentTozsamosciTType());
        synchronizator.getZadanie().getDaneDokumentuTozsamosci().add(dokumentSDTyp);
    }

    /**
     * Adds nothing to the task, so a delete request in this state sends no record for the
     * document.
     */
    @Override
    public void przygotujObiektDoUsuniecia(SynchronizatorDokumentuCBB synchronizator) {
    }

    @Override
    public void obsluzBladAktualizacjiDanych(List<ProblemAktualizacjiDanychType> listaBledow, SynchronizatorDokumentuCBB synchronizator) {
        ProblemAktualizacjiDanychType problem = pobierzBladAktualizacji(listaBledow, synchronizator);
        // A null result means no error in the list matches this document, so the state is left as
        // it is.
        if (problem != null) {
            switch (problem.getStatus()) {
                case OBIEKT_JUZ_ISTNIEJE:
                    // The server already holds the document, so PRZEKAZANY makes the next send an
                    // update instead of a create. Any other status throws and stops the handling.
                    synchronizator.zmienStanNa(StanObiektuCBB.PRZEKAZANY);
                    break;
                default:
                    throw new RuntimeException("Nieobsługiwany błąd " + problem.getStatus() + " w stanie nowy");
            }
        }
    }

    @Override
    public void oznaczJakoPrzetwarzany(SynchronizatorDokumentuCBB synchronizator) {
        synchronizator.zmienStanNa(StanObiektuCBB.PRZETWARZANY);
    }

    @Override
    public void oznaczJakoPrzekazany(SynchronizatorDokumentuCBB synchronizator) {
    }

    @Override
    public void oznaczJakoUsuniety(SynchronizatorDokumentuCBB synchronizator) {
    }

    @Override
    public StanObiektuCBB getNazwaStanu() {
        return StanObiektuCBB.NOWY;
    }
}
