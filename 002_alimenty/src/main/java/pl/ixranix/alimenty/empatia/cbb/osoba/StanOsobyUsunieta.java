/*
 * Terminal state for a person removed from the register: every operation is a no-op, so no call
 * moves it to another state and nothing more is queued.
 */
package pl.ixranix.alimenty.empatia.cbb.osoba;

import java.util.List;

import pl.gov.mpips.xsd.csizs.cbb.rb.v4.ProblemAktualizacjiDanychType;
import pl.ixranix.alimenty.empatia.cbb.Stan;
import pl.ixranix.alimenty.empatia.cbb.StanObiektuCBB;

@Stan(StanObiektuCBB.USUNIETY)
public class StanOsobyUsunieta extends StanOsobyWCBB {

	/**
	 * Sending a removed person queues nothing, so the task's person list is left as it was.
	 */
	@Override
	public void przygotujObiektDoWyslania(SynchronizatorOsobyCBB synchronizator) {

	}

	@Override
	public void przygotujObiektDoUsuniecia(SynchronizatorOsobyCBB synchronizator) {

	}
	
	@Override
	public void obsluzBladAktualizacjiDanych(List<ProblemAktualizacjiDanychType> listaBledow, SynchronizatorOsobyCBB synchronizator) {

	}

	@Override
	public void oznaczJakoPrzetwarzany(SynchronizatorOsobyCBB synchronizator) {

	}

	@Override
	public void oznaczJakoPrzekazany(SynchronizatorOsobyCBB synchronizator) {

	}

	@Override
	public void oznaczJakoUsuniety(SynchronizatorOsobyCBB synchronizator) {

	}

	@Override
	public StanObiektuCBB getNazwaStanu() {
		return StanObiektuCBB.USUNIETY;
	}
}
