/*
 * Builds, for one CBB record, a multimap from operation type to synchronizers. The application
 * path adds synchronizers for the application, its persons, the creditor's document and the
 * creditor's address. The decision path first requires that the application starting the case has
 * left state NOWY in CBB. It then adds all application synchronizers, the decision's own
 * synchronizer and one for each dated benefit. The fields pracownik, wniosek and wierzyciel are
 * set during przygotuj and read by the helpers, so przygotuj is the entry point.
 */
package pl.ixranix.alimenty.empatia.cbb;

import com.google.common.base.Preconditions;
import com.google.common.base.Strings;
import com.google.common.collect.HashMultimap;
import com.google.common.collect.Multimap;

import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import javax.inject.Inject;

import pl.ixranix.alimenty.dao.WniosekDAO;
import pl.ixranix.alimenty.empatia.cbb.adres.SynchronizatorAdresuCBB;
import pl.ixranix.alimenty.empatia.cbb.dao.StanObiektuCBBDAO;
import pl.ixranix.alimenty.empatia.cbb.decyzja.SynchronizatorDecyzjiCBB;
import pl.ixranix.alimenty.empatia.cbb.dokument.SynchronizatorDokumentuCBB;
import pl.ixranix.alimenty.empatia.cbb.model.CBB;
import pl.ixranix.alimenty.empatia.cbb.model.TypOperacji;
import pl.ixranix.alimenty.empatia.cbb.osoba.SynchronizatorOsobyCBB;
import pl.ixranix.alimenty.empatia.cbb.swiadczenie.SynchronizatorSwiadczeniaCBB;
import pl.ixranix.alimenty.empatia.cbb.wniosek.StanWnioskuWCBB;
import pl.ixranix.alimenty.empatia.cbb.wniosek.SynchronizatorWnioskuCBB;
import pl.ixranix.alimenty.model.Adres;
import pl.ixranix.alimenty.model.Decyzja;
import pl.ixranix.alimenty.model.Osoba;
import pl.ixranix.alimenty.model.Pracownik;
import pl.ixranix.alimenty.model.Swiadczenie;
import pl.ixranix.alimenty.model.Wniosek;
import pl.ixranix.alimenty.model.WniosekOsoba;
import pl.ixranix.alimenty.model.enums.StatusDecyzji;
import pl.ixranix.alimenty.model.enums.StatusSwiadczenia;
import pl.ixranix.alimenty.model.enums.StatusWniosku;
import pl.ixranix.alimenty.model.enums.TypOsoby;

public class SynchronizatorCBBService {

	@Inject
	private StanObiektuCBBDAO stanObiektuCBBDAO;
	@Inject
	private WniosekDAO wniosekDAO;

	/**
	 * This instance multimap is returned itself rather than as a copy, so entries keep
	 * accumulating if przygotuj is called again on the same object.
	 */
	private Multimap<TypOperacji, SynchronizatorCBB> synchronizatory = HashMultimap.create();

	private Wniosek wniosek;
	private Osoba wierzyciel;
	private Pracownik pracownik;

	/**
	 * pracownik is stored first because every synchronizer constructor receives it. The
	 * application id is checked before the decision id, so a record with both follows the
	 * application path. A record with neither gets a new empty multimap.
	 */
	public Multimap<TypOperacji, SynchronizatorCBB> przygotuj(CBB cbb) {
		pracownik = cbb.getPracownik();
		if (cbb.getIdWniosku() != null) {
			return przygotujDlaWniosku(cbb.getWniosek());
		} else if (cbb.getIdDecyzji() != null) {
			return przygotujDlaDecyzji(cbb.getDecyzja());
		} else {
			return HashMultimap.create();
		}
	}

	private Multimap<TypOperacji, SynchronizatorCBB> przygotujDlaDecyzji(Decyzja decyzja) {
		// checkNotNull throws NullPointerException when no starting application is found for the
		// decision.
		Wniosek wniosek = Preconditions.checkNotNull(wniosekDAO.wniosekRozpoczynajacySprawe(decyzja.getIdWniosku()));

		// While the starting application is still NOWY in CBB, a new empty multimap is returned
		// and nothing is sent for the decision.
		if (!czyWniosekZostalPrzekazanyDoCBB(wniosek)) {
			return HashMultimap.create();
		}

		// Application, person, document and address synchronizers for the starting application are
		// added before the decision's own.
		synchronizatory.putAll(przygotujDlaWniosku(wniosek));

		synchronizatory.put(operacja(decyzja), new SynchronizatorDecyzjiCBB(decyzja, pracownik));

		decyzja.getSwiadczenia().forEach(swiadczenie -> {
			// Benefits lacking either a start or an end date get no synchronizer.
			if (swiadczenie.getDataPoczatku() != null && swiadczenie.getDataKonca() != null) {
				synchronizatory.put(operacja(swiadczenie), new SynchronizatorSwiadczeniaCBB(swiadczenie, pracownik));
			}
		});
		return synchronizatory;
	}

	private boolean czyWniosekZostalPrzekazanyDoCBB(Wniosek wniosek) {
		StanWnioskuWCBB stanWnioskuWCBB = stanObiektuCBBDAO.pobierzAktualnyStanWniosku(wniosek);
		// Any state other than NOWY counts as passed to CBB, for example PRZETWARZANY or USUNIETY.
		return !StanObiektuCBB.NOWY.equals(stanWnioskuWCBB.getNazwaStanu());
	}

	private TypOperacji operacja(Swiadczenie swiadczenie) {
		// An ANULOWANE benefit maps to USUNIECIE; every other status maps to
		// WSTAWIENIE_AKTUALIZACJA.
		TypOperacji operacja = TypOperacji.WSTAWIENIE_AKTUALIZACJA;
		if (swiadczenie.getStatus() == StatusSwiadczenia.ANULOWANE) {
			operacja = TypOperacji.USUNIECIE;
		}
		return operacja;
	}

	private TypOperacji operacja(Decyzja decyzja) {
		TypOperacji operacja = TypOperacji.WSTAWIENIE_AKTUALIZACJA;
		// An ANULOWANA decision maps to USUNIECIE; every other status maps to
		// WSTAWIENIE_AKTUALIZACJA.
		if (decyzja.getStatus() == StatusDecyzji.ANULOWANA) {
			operacja = TypOperacji.USUNIECIE;
		}
		return operacja;
	}

	private Multimap<TypOperacji, SynchronizatorCBB> przygotujDlaWniosku(Wniosek wniosek) {
		// wniosek and wierzyciel must be set here before the helpers below run, because the
		// helpers read these fields rather than parameters.
		this.wniosek = wniosek;
		wierzyciel = wniosek.getWierzyciel();

		synchronizatory.put(operacja(wniosek), new SynchronizatorWnioskuCBB(wniosek, pracownik));
		utworzSynchronizatoryOsob(wniosek);
		utworzSynchronizatoryDokumentu();
		utworzSynchronizatoryAdresu();

		return synchronizatory;
	}

	private TypOperacji operacja(Wniosek wniosek) {
		TypOperacji operacja = TypOperacji.WSTAWIENIE_AKTUALIZACJA;
		// The status is a string compared with the value of ANULOWANY; a cancelled application
		// maps to USUNIECIE.
		if (wniosek.getStatus().equals(StatusWniosku.ANULOWANY.getValue())) {
			operacja = TypOperacji.USUNIECIE;
		}
		return operacja;
	}

	private void utworzSynchronizatoryOsob(Wniosek wniosek) {
		// Person synchronizers always use WSTAWIENIE_AKTUALIZACJA, even for a cancelled
		// application. The creditor is added once, then the entitled persons, then the rest.
		synchronizatory.put(TypOperacji.WSTAWIENIE_AKTUALIZACJA, dlaOsoby(wierzyciel, wniosek, TypOsoby.WIERZYCIEL));
		pobierzOsobyUprawnione().forEach(o -> synchronizatory.put(TypOperacji.WSTAWIENIE_AKTUALIZACJA, dlaOsoby(o, wniosek, TypOsoby.UPRAWNIONA)));
		pobierzPozostaleOsoby().forEach(o -> synchronizatory.put(TypOperacji.WSTAWIENIE_AKTUALIZACJA, dlaOsoby(o, wniosek, TypOsoby.INNA_OSOBA)));
	}

	private void utworzSynchronizatoryAdresu() {
		// Without a creditor or a creditor address, no address synchronizers are created.
		if (wierzyciel == null || wierzyciel.getAdres() == null) {
			return;
		}
		Adres adres = wierzyciel.getAdres();
		// The creditor's address is attached to every person on the application, including the
		// creditor if listed.
		for (WniosekOsoba wniosekOsoba : wniosek.getOsobyWniosek()) {
			synchronizatory.put(TypOperacji.WSTAWIENIE_AKTUALIZACJA, new SynchronizatorAdresuCBB(adres, wniosekOsoba.getOsoba(), pracownik));
		}
	}

	private void utworzSynchronizatoryDokumentu() {
		// A document synchronizer needs both a document type and a non-empty document number.
		if (wierzyciel.getDokumentTyp() != null && !Strings.isNullOrEmpty(wierzyciel.getDokumentNr())) {
			synchronizatory.put(TypOperacji.WSTAWIENIE_AKTUALIZACJA, new SynchronizatorDokumentuCBB(wierzyciel, pracownik));
		}
	}

	private SynchronizatorOsobyCBB dlaOsoby(Osoba o, Wniosek wniosek, TypOsoby typOsoby) {
		return new SynchronizatorOsobyCBB(o, wniosek, pracownik, typOsoby);
	}

	private List<Osoba> pobierzOsobyUprawnione() {
		// The creditor is excluded by id, so with creditor A, entitled B and non-entitled C only B
		// is returned here.
		return wniosek.getOsobyWniosek().stream()
				.filter(wo -> !Objects.equals(wierzyciel.getId(), wo.getIdOsoby()) && wo.getCzyUprawniony())
				.map(WniosekOsoba::getOsoba)
				.collect(Collectors.toList());
	}

	private List<Osoba> pobierzPozostaleOsoby() {
		// Complements pobierzOsobyUprawnione: with creditor A, entitled B and non-entitled C only
		// C is returned, so each non-creditor person lands in exactly one list.
		return wniosek.getOsobyWniosek().stream()
				.filter(wo -> !Objects.equals(wierzyciel.getId(), wo.getIdOsoby()) && !wo.getCzyUprawniony())
				.map(WniosekOsoba::getOsoba)
				.collect(Collectors.toList());
	}
}
