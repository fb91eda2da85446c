/*
 * Handles a person whose operation is awaiting the register's answer: new send or delete requests
 * fail with ObiektWTrakciePrzetwarzaniaException, while the answer marks move it to PRZEKAZANY or
 * USUNIETY.
 */
package pl.ixranix.alimenty.empatia.cbb.osoba;

import java.util.List;

import pl.gov.mpips.xsd.csizs.cbb.rb.v4.ProblemAktualizacjiDanychType;
import pl.gov.mpips.xsd.csizs.cbb.rb.v4.StanKomAktualizacjiBeneficjentaType;
import pl.ixranix.alimenty.empatia.cbb.ObiektWTrakciePrzetwarzaniaException;
import pl.ixranix.alimenty.empatia.cbb.Stan;
import pl.ixranix.alimenty.empatia.cbb.StanObiektuCBB;

@Stan(StanObiektuCBB.PRZETWARZANY)
public class StanOsobyPrzetwarzana extends StanOsobyWCBB {

	@Override
	public void przygotujObiektDoWyslania(SynchronizatorOsobyCBB synchronizator) {
		throw new ObiektWTrakciePrzetwarzaniaException();
	}

	@Override
	public void przygotujObiektDoUsuniecia(SynchronizatorOsobyCBB synchronizator) {
		throw new ObiektWTrakciePrzetwarzaniaException();
	}

	/**
	 * Errors are ignored here, so the state stays PRZETWARZANY.
	 */
	@Override
	public void obsluzBladAktualizacjiDanych(List<ProblemAktualizacjiDanychType> listaBledow, SynchronizatorOsobyCBB synchronizator) {
		// do nothing;
	}

	@Override
	public void oznaczJakoPrzetwarzany(SynchronizatorOsobyCBB synchronizator) {
		// do nothing;
	}

	/**
	 * Scans the response for entries whose idOsobySD equals this person's id and passes each one's
	 * central identity id to the synchronizer, then switches to PRZEKAZANY. With no match no id is
	 * saved, but the state still changes.
	 */
	@Override
	public void oznaczJakoPrzekazany(SynchronizatorOsobyCBB synchronizator) {
		StanKomAktualizacjiBeneficjentaType wynikOdp = synchronizator.getWynikOdp();
		wynikOdp.getDaneAktualizacjiOsoby().stream()
				.filter(o -> o.getIdOsobySD() == synchronizator.getOsoba().getId().intValue())
				.forEach(o -> synchronizator.zapiszCentralneId(o.getIdTozsamosciCBB()));
		synchronizator.zmienStanNa(StanObiektuCBB.PRZEKAZANY);
	}

	@Override
	public void oznaczJakoUsuniety(SynchronizatorOsobyCBB synchronizator) {
		synchronizator.zmienStanNa(StanObiektuCBB.USUNIETY);
	}

	@Override
	public StanObiektuCBB getNazwaStanu() {
		return StanObiektuCBB.PRZETWARZANY;
	}

}
