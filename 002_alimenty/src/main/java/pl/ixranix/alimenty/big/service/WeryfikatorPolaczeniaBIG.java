/*
 * Tells whether a connection to the chosen register works by dispatching on the enum value to the
 * matching injected verifier. It is a single application-scoped bean whose verifiers are injected
 * into fields.
 */
package pl.ixranix.alimenty.big.service;

import javax.enterprise.context.ApplicationScoped;
import javax.inject.Inject;

import pl.ixranix.alimenty.big.model.BIG;
import pl.ixranix.alimenty.big.service.impl.erif.WeryfikatorPolaczeniaERIF;
import pl.ixranix.alimenty.big.service.impl.infomonitor.WeryfikatorPolaczeniaInfomonitor;
import pl.ixranix.alimenty.big.service.impl.kbig.WeryfikatorPolaczeniaKBIG;
import pl.ixranix.alimenty.big.service.impl.krd.WeryfikatorPolaczeniaKRD;

@ApplicationScoped
public class WeryfikatorPolaczeniaBIG {

	@Inject
	private WeryfikatorPolaczeniaInfomonitor weryfikatorPolaczeniaInfomonitor;
	@Inject
	private WeryfikatorPolaczeniaKBIG weryfikatorPolaczeniaKBIG;
	@Inject
	private WeryfikatorPolaczeniaKRD weryfikatorPolaczeniaKRD;
	@Inject
	private WeryfikatorPolaczeniaERIF weryfikatorPolaczeniaERIF;

	public boolean weryfikuj(BIG big) {
		switch (big) {
			case INFOMONITOR: 
				// The Infomonitor verifier returns a result enum rather than a boolean, so only
				// POPRAWNE counts as success.
				return weryfikatorPolaczeniaInfomonitor.sprawdzPolaczenie()
						== WeryfikatorPolaczeniaInfomonitor.RezultatWeryfikacjiPolaczenia.POPRAWNE;
			case KBIG:
				return weryfikatorPolaczeniaKBIG.czyMoznaPolaczyc();
			case ERIF:
				return weryfikatorPolaczeniaERIF.czyMoznaPolaczyc();
			case KRD:
				return weryfikatorPolaczeniaKRD.czyMoznaPolaczyc();
		}
		// Reached for any enum constant without a case; a null argument instead throws
		// NullPointerException at the switch.
		return false;
	}
}
