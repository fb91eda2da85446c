/*
 * Handles an address in the NOWY state, one CBB has not yet accepted. Sending adds a UTWORZ entry
 * with the address identifier and data to the synchronizer's request; deletion adds nothing. A
 * successful send moves the address to PRZETWARZANY. An OBIEKT_JUZ_ISTNIEJE fault moves it to
 * PRZEKAZANY, so the next send uses AKTUALIZUJ. Any other problem status throws, and
 * WysylkaDoCBBService records that as the record's error.
 */
package pl.ixranix.alimenty.empatia.cbb.adres;

import static pl.ixranix.alimenty.empatia.cbb.StanObiektuCBB.NOWY;
import static pl.ixranix.alimenty.empatia.cbb.StanObiektuCBB.PRZEKAZANY;
import static pl.ixranix.alimenty.empatia.cbb.StanObiektuCBB.PRZETWARZANY;

import java.util.List;

import pl.gov.mpips.xsd.csizs.cbb.rb.obsd.v4.DaneAdresoweSDType;
import pl.gov.mpips.xsd.csizs.cbb.rb.v4.ProblemAktualizacjiDanychType;
import pl.gov.mpips.xsd.csizs.cbb.typy.v4.OperacjaType;
import pl.ixranix.alimenty.empatia.cbb.CBBUtils;
import pl.ixranix.alimenty.empatia.cbb.Stan;
import pl.ixranix.alimenty.empatia.cbb.StanObiektuCBB;

@Stan(NOWY)
public class StanAdresuNowy extends StanAdresuWCBB {

    @Override
    public void przygotujObiektDoWyslania(SynchronizatorAdresuCBB synchronizator) {
        DaneAdresoweSDType daneAdresoweSDTyp = new DaneAdresoweSDType();

        daneAdresoweSDTyp.setOperacja(CBBUtils.utworzZnacznikOperacji(OperacjaType.UTWORZ, synchronizator.getPracownik()));

        daneAdresoweSDTyp.setWyroznik(utworzWyroznikAdresu(synchronizator));
        daneAdresoweSDTyp.setDane(utworzDaneAdresowe(synchronizator));

        synchronizator.getZadanie().getDaneAdresowe().add(daneAdresoweSDTyp);
    }

    @Override
    public void przygotujObiektDoUsuniecia(SynchronizatorAdresuCBB synchronizator) {
    }

    @Override
    public void obsluzBladAktualizacjiDanych(List<ProblemAktualizacjiDanychType> listaBledow, SynchronizatorAdresuCBB synchronizator) {
        // A null result leaves the address in NOWY.
        ProblemAktualizacjiDanychType problem = pobierzBladAktualizacji(listaBledow, synchronizator);
        if (problem != null) {
            switch (problem.getStatus()) {
                case OBIEKT_JUZ_ISTNIEJE:
                    synchronizator.zmienStanNa(PRZEKAZANY);
                    break;
                default:
                    throw new RuntimeException("Nieobsługiwany błąd " + problem.getStatus() + " w stanie nowy");
            }
        }
    }

    @Override
    public void oznaczJakoPrzetwarzany(SynchronizatorAdresuCBB synchronizator) {
        // From PRZETWARZANY, later preparations throw ObiektWTrakciePrzetwarzaniaException until
        // the address is marked as passed or deleted.
        synchronizator.zmienStanNa(PRZETWARZANY);
    }

    @Override
    public void oznaczJakoPrzekazany(SynchronizatorAdresuCBB synchronizator) {
        synchronizator.zmienStanNa(PRZEKAZANY);
    }

    @Override
    public void oznaczJakoUsuniety(SynchronizatorAdresuCBB synchronizatorAdresuCBB) {
        //nie ma nic do przeskakiwania - skoro nie takiego adresu to nie ma czego usuwać
    }

    @Override
    public StanObiektuCBB getNazwaStanu() {
        return NOWY;
    }

}
