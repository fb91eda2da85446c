/*
 * Backs the view's choice of where the first document of an annotation lives, either in the system
 * or outside it, and writes that choice into the shared reference data. It takes the title kind
 * and the reference data from DaneReferencyjneController and the edit flag from TwController. init
 * only restores the choice when an existing annotation is edited, and
 * zmienPierwszyDokumentWSprawie rebuilds the annotation's first-document element from the current
 * selection.
 */
package pl.ixranix.alimenty.wierzyciel.naleznosci.windykacja.tw7_1_10E;

import java.io.Serializable;
import java.util.Objects;

import javax.annotation.PostConstruct;
import javax.faces.view.ViewScoped;
import javax.inject.Inject;
import javax.inject.Named;

import lombok.Getter;
import lombok.Setter;

import pl.ixranix.tytul_wykonawczy_elektroniczny.tw1e_7.v1_10E.TDaneReferencyjneTW1;
import pl.ixranix.tytul_wykonawczy_elektroniczny.tw1e_7.v1_10E.TDaneReferencyjneTW1.RodzajDokumentu;
import pl.ixranix.tytul_wykonawczy_elektroniczny.tw1e_7.v1_10E.TDaneReferencyjneTW1.RodzajDokumentu.Adnotacja.PierwszyDokumentWSprawiePTW;

@ViewScoped
@Named("daneReferencyjne_adnotacja_1_10")
public class DaneReferencyjneAdnotacjaController implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Byte marker written to and compared against the model's flag fields; the getter can return
	 * null, so comparisons go through Objects.equals.
	 */
	private static final Byte PRAWDA = 1;

	@Inject
	private DaneReferencyjneController daneReferencyjneController;

	@Inject
	private TwController twController;

	private @Getter
	@Setter
	PierwszyDokumentWSprawie pierwszyDokumentWSprawie;

	private @Getter
	@Setter
	RodzajPierwszegoDokumentu rodzajPierwszegoDokumentu;

	@PostConstruct
	public void init() {
		// Only an existing annotation has a stored choice to restore; for new documents or other
		// kinds the selection stays null until the user sets it.
		if (daneReferencyjneController.getRodzajTytulu() != RodzajTytulu.ADNOTACJA || !twController.isEdycja()) {
			return;
		}
		final TDaneReferencyjneTW1 daneReferencyjne = daneReferencyjneController.getDaneReferencyjne();
		final RodzajDokumentu.Adnotacja adnotacja = daneReferencyjne.getRodzajDokumentu().getAdnotacja();
		final PierwszyDokumentWSprawiePTW pierwszyDokumentWSprawiePTW = adnotacja.getPierwszyDokumentWSprawiePTW();
		// The outside-system flag is checked first, so if both parts are present POZA_SYSTEMEM
		// wins; when neither is present the stored data cannot be mapped and init fails.
		if (Objects.equals(pierwszyDokumentWSprawiePTW.getPierwszyDokumentPozaSystemem(), PRAWDA)) {
			pierwszyDokumentWSprawie = PierwszyDokumentWSprawie.POZA_SYSTEMEM;
		} else if (pierwszyDokumentWSprawiePTW.getPierwszyDokumentWSystemie() != null) {
			pierwszyDokumentWSprawie = PierwszyDokumentWSprawie.W_SYSTEMIE;
		} else {
			throw new IllegalArgumentException();
		}
	}

	public void zmienPierwszyDokumentWSprawie() {
		final TDaneReferencyjneTW1 daneReferencyjne = daneReferencyjneController.getDaneReferencyjne();
		final RodzajDokumentu.Adnotacja adnotacja = daneReferencyjne.getRodzajDokumentu().getAdnotacja();
		// A fresh element is built on every call, so switching e.g. from W_SYSTEMIE to
		// POZA_SYSTEMEM drops the in-system part and leaves only the flag set to 1.
		final PierwszyDokumentWSprawiePTW pierwszyDokumentWSprawiePTW = new PierwszyDokumentWSprawiePTW();
		// pierwszyDokumentWSprawie must be set before this runs, since a null enum fails at the
		// switch; BRAK is rejected rather than written into the data.
		switch (pierwszyDokumentWSprawie) {
			case W_SYSTEMIE:
				pierwszyDokumentWSprawiePTW.setPierwszyDokumentWSystemie(new PierwszyDokumentWSprawiePTW.PierwszyDokumentWSystemie());
				adnotacja.setPierwszyDokumentWSprawiePTW(pierwszyDokumentWSprawiePTW);
				break;
			case POZA_SYSTEMEM:
				pierwszyDokumentWSprawiePTW.setPierwszyDokumentPozaSystemem(PRAWDA);
				adnotacja.setPierwszyDokumentWSprawiePTW(pierwszyDokumentWSprawiePTW);
				break;
			case BRAK:
				throw new IllegalArgumentException();
			default:
				break;
		}
	}
}
