/*
 * Handles a person not yet known to the central register: sending queues a create operation, a
 * processing mark moves it to PRZETWARZANY, and a reported duplicate moves it to PRZEKAZANY.
 * Delete and the other marks do nothing here.
 */
package pl.ixranix.alimenty.empatia.cbb.osoba;

import java.util.List;

import pl.gov.mpips.xsd.csizs.cbb.rb.obsd.v4.OsobaFAType;
import pl.gov.mpips.xsd.csizs.cbb.rb.v4.ProblemAktualizacjiDanychType;
import pl.gov.mpips.xsd.csizs.cbb.typy.v4.OperacjaType;
import pl.ixranix.alimenty.empatia.cbb.CBBUtils;
import pl.ixranix.alimenty.empatia.cbb.Stan;
import pl.ixranix.alimenty.empatia.cbb.StanObiektuCBB;

@Stan(StanObiektuCBB.NOWY)
public class StanOsobyNowa extends StanOsobyWCBB {

	/**
	 * Builds a create entry stamped with the synchronizer's employee, carrying both the identifier
	 * and the full person data, and appends it to the task's person list.
	 */
	@Override
	public void przygotujObiektDoWyslania(SynchronizatorOsobyCBB synchronizator) {
		OsobaFAType osobaSRTyp = new OsobaFAType();
		osobaSRTyp.setOperacja(CBBUtils.utworzZnacznikOperacji(OperacjaType.UTWORZ, synchronizator.getPracownik()));
		osobaSRTyp.setWyroznik(utworzWyroznikOsoby(synchronizator));
		osobaSRTyp.setDane(utworzDaneOsoby(synchronizator));
		synchronizator.getZadanie().getDaneOsoby().add(osobaSRTyp);
	}

	@Override
	public void przygotujObiektDoUsuniecia(SynchronizatorOsobyCBB synchronizator) {
		// do nothing
	}
	
	@Override
	public void obsluzBladAktualizacjiDanych(List<ProblemAktualizacjiDanychType> listaBledow, SynchronizatorOsobyCBB synchronizator) {
		ProblemAktualizacjiDanychType problem = pobierzBladAktualizacji(listaBledow, synchronizator);
		// When no problem concerns this person, the state stays as it is.
		if (problem != null) {
			switch (problem.getStatus()) {
				// The register already holds this person, so the state becomes PRZEKAZANY and a
				// later send goes out as an update instead of a create. Any other status throws.
				case OBIEKT_JUZ_ISTNIEJE:
					synchronizator.zmienStanNa(StanObiektuCBB.PRZEKAZANY);
					break;
				default: {
					throw new RuntimeException("Nieobsługiwany błąd " + problem.getStatus() + " w stanie nowy");
				}
			}			
		}
	}

	@Override
	public void oznaczJakoPrzetwarzany(SynchronizatorOsobyCBB synchronizator) {
		synchronizator.zmienStanNa(StanObiektuCBB.PRZETWARZANY);
	}

	@Override
	public void oznaczJakoPrzekazany(SynchronizatorOsobyCBB synchronizator) {
		// do nothing
	}

	@Override
	public void oznaczJakoUsuniety(SynchronizatorOsobyCBB synchronizator) {
		// do nothing
	}

	@Override
	public StanObiektuCBB getNazwaStanu() {
		return StanObiektuCBB.NOWY;
	}

}
