/*
 * Handles a document the server already has. Sending queues an AKTUALIZUJ record and deleting
 * queues a USUN record, and a shared helper builds both with the same distinguisher and empty
 * data. Error replies move the document back to NOWY when the server lacks it, or to USUNIETY when
 * there is nothing to delete. Marking it as processing moves it to PRZETWARZANY.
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

@Stan(StanObiektuCBB.PRZEKAZANY)
public class StanDokumentuPrzekazany extends StanDokumentuWCBB {
    @Override
    public void przygotujObiektDoWyslania(SynchronizatorDokumentuCBB synchronizator) {
        DokumentTozsamosciSDType dokumentSDTyp = getDokumentTozsamosciSDType(synchronizator);
        // The operation is set after the helper builds the record. The record is then appended to
        // the task that przygotujDoWyslania stored on the synchronizer.
        dokumentSDTyp.setOperacja(CBBUtils.utworzZnacznikOperacji(OperacjaType.AKTUALIZUJ, synchronizator.getPracownik()));
        synchronizator.getZadanie().getDaneDokumentuTozsamosci().add(dokumentSDTyp);
    }

    @Override
    public void przygotujObiektDoUsuniecia(SynchronizatorDokumentuCBB synchronizator) {
        DokumentTozsamosciSDType dokumentSDTyp = getDokumentTozsamosciSDType(synchronizator);
        dokumentSDTyp.setOperacja(CBBUtils.utworzZnacznikOperacji(OperacjaType.USUN, synchronizator.getPracownik()));
        synchronizator.getZadanie().getDaneDokumentuTozsamosci().add(dokumentSDTyp);
    }

    /**
     * Builds a record with the document distinguisher and an empty DokumentTozsamosciTType but no
     * operation, so callers must set one before they queue it.
     */
    private DokumentTozsamosciSDType getDokumentTozsamosciSDType(SynchronizatorDokumentuCBB synchronizator) {
        DokumentTozsamosciSDType dokumentSDTyp = new DokumentTozsamosciSDType();
        dokumentSDTyp.setWyroznik(utworzWyroznikDokumentu(synchronizator));
        dokumentSDTyp.setDane(new DokumentTozsamosciTType());
        return dokumentSDTyp;
    }

    @Override
    public void obsluzBladAktualizacjiDanych(List<ProblemAktualizacjiDanychType> listaBledow, SynchronizatorDokumentuCBB synchronizator) {
        ProblemAktualizacjiDanychType problem = pobierzBladAktualizacji(listaBledow, synchronizator);
        if (problem != null) {
            switch (problem.getStatus()) {
                case OBIEKT_NIE_ISTNIEJE:
                    // The server has no such document, so going back to NOWY makes the next send a
                    // create.
                    synchronizator.zmienStanNa(StanObiektuCBB.NOWY);
                    break;
                case BRAK_OBIEKTU_DO_USUNIECIA:
                    // A delete found nothing to remove, so the document is treated as already
                    // deleted.
                    synchronizator.zmienStanNa(StanObiektuCBB.USUNIETY);
                    break;
                // Any other status throws with the status and this state's name, including
                // OBIEKT_JUZ_ISTNIEJE, which NOWY accepts.
                default:
                    throw new RuntimeException("Nieobsługiwany rodzaj błędu " + problem.getStatus() + " dla stanu " +
                            this.getNazwaStanu());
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
        return StanObiektuCBB.PRZEKAZANY;
    }
}
