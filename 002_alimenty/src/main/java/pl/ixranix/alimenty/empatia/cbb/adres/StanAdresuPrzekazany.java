/*
 * Handles an address CBB already holds. Updates go out as AKTUALIZUJ and deletions as USUN, each
 * appended to the synchronizer's request with the full identifier and address data. Sending moves
 * the address to PRZETWARZANY; marking it as passed or deleted changes nothing in this state.
 */
package pl.ixranix.alimenty.empatia.cbb.adres;

import static pl.ixranix.alimenty.empatia.cbb.StanObiektuCBB.NOWY;
import static pl.ixranix.alimenty.empatia.cbb.StanObiektuCBB.PRZEKAZANY;
import static pl.ixranix.alimenty.empatia.cbb.StanObiektuCBB.PRZETWARZANY;
import static pl.ixranix.alimenty.empatia.cbb.StanObiektuCBB.USUNIETY;

import java.util.List;

import pl.gov.mpips.xsd.csizs.cbb.rb.obsd.v4.DaneAdresoweSDType;
import pl.gov.mpips.xsd.csizs.cbb.rb.v4.ProblemAktualizacjiDanychType;
import pl.gov.mpips.xsd.csizs.cbb.typy.v4.OperacjaType;
import pl.ixranix.alimenty.empatia.cbb.CBBUtils;
import pl.ixranix.alimenty.empatia.cbb.Stan;
import pl.ixranix.alimenty.empatia.cbb.StanObiektuCBB;

@Stan(PRZEKAZANY)
public class StanAdresuPrzekazany extends StanAdresuWCBB {

    @Override
    public void przygotujObiektDoWyslania(SynchronizatorAdresuCBB synchronizator) {
        DaneAdresoweSDType daneAdresoweSDTyp = getDaneAdresoweSDType(synchronizator);
        daneAdresoweSDTyp.setOperacja(CBBUtils.utworzZnacznikOperacji(OperacjaType.AKTUALIZUJ, synchronizator.getPracownik()));
        synchronizator.getZadanie().getDaneAdresowe().add(daneAdresoweSDTyp);
    }

    @Override
    public void przygotujObiektDoUsuniecia(SynchronizatorAdresuCBB synchronizator) {
        DaneAdresoweSDType daneAdresoweSDTyp = getDaneAdresoweSDType(synchronizator);
        daneAdresoweSDTyp.setOperacja(CBBUtils.utworzZnacznikOperacji(OperacjaType.USUN, synchronizator.getPracownik()));
        synchronizator.getZadanie().getDaneAdresowe().add(daneAdresoweSDTyp);
    }

    /**
     * Shared by update and delete, which differ only in the operation marker set afterwards.
     */
    private DaneAdresoweSDType getDaneAdresoweSDType(SynchronizatorAdresuCBB synchronizator) {
        DaneAdresoweSDType daneAdresoweSDTyp = new DaneAdresoweSDType();
        daneAdresoweSDTyp.setWyroznik(utworzWyroznikAdresu(synchronizator));
        daneAdresoweSDTyp.setDane(utworzDaneAdresowe(synchronizator));
        return daneAdresoweSDTyp;
    }

    @Override
    public void obsluzBladAktualizacjiDanych(List<ProblemAktualizacjiDanychType> listaBledow, SynchronizatorAdresuCBB synchronizator) {
        ProblemAktualizacjiDanychType problem = pobierzBladAktualizacji(listaBledow, synchronizator);
        if (problem != null) {
            // Statuses not listed fall through the switch and leave the state unchanged.
            switch (problem.getStatus()) {
                // CBB no longer has the address, so falling back to NOWY makes the next send
                // recreate it with UTWORZ.
                case OBIEKT_NIE_ISTNIEJE:
                    synchronizator.zmienStanNa(NOWY);
                    break;
                // Treated as already gone: the address moves to USUNIETY and stops producing
                // entries.
                case BRAK_OBIEKTU_DO_USUNIECIA:
                    synchronizator.zmienStanNa(USUNIETY);
                    break;
                // WysylkaDoCBBService stores faults carrying BRAK_OBIEKTU_POWIAZANEGO as a message
                // without calling the synchronizers. Both statuses throw here.
                case BRAK_OBIEKTU_POWIAZANEGO:
                case OBIEKT_JUZ_ISTNIEJE:
                    throw new RuntimeException("Nieobsługiwany rodzaj błędu " + problem.getStatus() + " dla stanu " + getNazwaStanu());
            }
        }
    }

    @Override
    public void oznaczJakoPrzetwarzany(SynchronizatorAdresuCBB synchronizator) {
        synchronizator.zmienStanNa(PRZETWARZANY);
    }

    @Override
    public void oznaczJakoPrzekazany(SynchronizatorAdresuCBB synchronizator) {
    }

    @Override
    public void oznaczJakoUsuniety(SynchronizatorAdresuCBB synchronizatorAdresuCBB) {
    }

    @Override
    public StanObiektuCBB getNazwaStanu() {
        return PRZEKAZANY;
    }

}
