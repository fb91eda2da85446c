/*
 * Handles a person the central register already holds: sends go out as updates and deletes as
 * delete operations. Error statuses move the state back to NOWY or on to USUNIETY. Marking as
 * processing moves it to PRZETWARZANY; the other marks leave it unchanged.
 */
package pl.ixranix.alimenty.empatia.cbb.osoba;

import java.util.List;

import pl.gov.mpips.xsd.csizs.cbb.rb.obsd.v4.OsobaFAType;
import pl.gov.mpips.xsd.csizs.cbb.rb.v4.ProblemAktualizacjiDanychType;
import pl.gov.mpips.xsd.csizs.cbb.typy.v4.OperacjaType;
import pl.ixranix.alimenty.empatia.cbb.CBBUtils;
import pl.ixranix.alimenty.empatia.cbb.Stan;
import pl.ixranix.alimenty.empatia.cbb.StanObiektuCBB;

@Stan(StanObiektuCBB.PRZEKAZANY)
public class StanOsobyPrzekazana extends StanOsobyWCBB {

	@Override
	public void przygotujObiektDoWyslania(SynchronizatorOsobyCBB synchronizator) {
		OsobaFAType osobaSRTyp = getOsobaFAType(synchronizator);
		osobaSRTyp.setOperacja(CBBUtils.utworzZnacznikOperacji(OperacjaType.AKTUALIZUJ, synchronizator.getPracownik()));
		synchronizator.getZadanie().getDaneOsoby().add(osobaSRTyp);
	}

	@Override
	public void przygotujObiektDoUsuniecia(SynchronizatorOsobyCBB synchronizator) {
		OsobaFAType osobaSRTyp = getOsobaFAType(synchronizator);
		osobaSRTyp.setOperacja(CBBUtils.utworzZnacznikOperacji(OperacjaType.USUN, synchronizator.getPracownik()));
		synchronizator.getZadanie().getDaneOsoby().add(osobaSRTyp);
	}

	/**
	 * Update and delete entries both carry the identifier and the full person data; only the
	 * operation tag set by the callers differs.
	 */
	private OsobaFAType getOsobaFAType(SynchronizatorOsobyCBB synchronizator) {
		OsobaFAType osobaSRTyp = new OsobaFAType();
		osobaSRTyp.setWyroznik(utworzWyroznikOsoby(synchronizator));
		osobaSRTyp.setDane(utworzDaneOsoby(synchronizator));
		return osobaSRTyp;
	}

	@Override
	public void obsluzBladAktualizacjiDanych(List<ProblemAktualizacjiDanychType> listaBledow, SynchronizatorOsobyCBB synchronizator) {
		ProblemAktualizacjiDanychType problem = pobierzBladAktualizacji(listaBledow, synchronizator);
		if (problem != null) {
			switch (problem.getStatus()) {
				// The register has no such person, so returning to NOWY makes the next send a
				// create.
				case OBIEKT_NIE_ISTNIEJE:
					synchronizator.zmienStanNa(StanObiektuCBB.NOWY);
					break;
				// Nothing to delete on the register's side is treated as the delete having taken
				// effect.
				case BRAK_OBIEKTU_DO_USUNIECIA:
					synchronizator.zmienStanNa(StanObiektuCBB.USUNIETY);
					break;
				case BRAK_OBIEKTU_POWIAZANEGO:
				case OBIEKT_JUZ_ISTNIEJE: {
					throw new RuntimeException("Nieobsługiwany rodzaj błędu " + problem.getStatus() + " dla stanu " + getNazwaStanu());
				}
				// Any other status leaves the state unchanged, as does finding no problem for this
				// person.
				default:
					break;
			}			
		}
	}

	@Override
	public void oznaczJakoPrzetwarzany(SynchronizatorOsobyCBB synchronizator) {
		synchronizator.zmienStanNa(StanObiektuCBB.PRZETWARZANY);
	}

	@Override
	public void oznaczJakoPrzekazany(SynchronizatorOsobyCBB synchronizator) {
		// do nothing;
	}

	@Override
	public void oznaczJakoUsuniety(SynchronizatorOsobyCBB synchronizator) {
		// do nothing;
	}

	@Override
	public StanObiektuCBB getNazwaStanu() {
		return StanObiektuCBB.PRZEKAZANY;
	}

}
