/*
 * Builds the CBB message data for one decision and matches CBB's reported problems back to it.
 * Concrete state subclasses implement the abstract steps; each step gets the
 * SynchronizatorDecyzjiCBB that holds the decision, the employee and the current task. The helpers
 * build the decision and application identifiers, and the decision data with its kind mapped to a
 * dictionary entry and an optional appeal. The dictionary entries are built once in the static
 * block and shared by every instance. The DAO fields are filled by injection, so instances must
 * come from the container.
 */
package pl.ixranix.alimenty.empatia.cbb.decyzja;

import com.google.common.base.Preconditions;
import com.google.common.base.Strings;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.inject.Inject;

import org.joda.time.LocalDate;

import pl.gov.mpips.xsd.csizs.cbb.rb.base.v4.DecyzjaTType;
import pl.gov.mpips.xsd.csizs.cbb.rb.base.v4.OdwolanieOdDecyzjiType;
import pl.gov.mpips.xsd.csizs.cbb.rb.v4.ProblemAktualizacjiDanychType;
import pl.gov.mpips.xsd.csizs.cbb.rb.wyrsd.v4.WyroznikSDDecyzjiType;
import pl.gov.mpips.xsd.csizs.cbb.rb.wyrsd.v4.WyroznikSDWnioskuType;
import pl.gov.mpips.xsd.csizs.cbb.typy.v4.RodzajObiektuType;
import pl.gov.mpips.xsd.csizs.typy.v4.PozSlownikowaType;
import pl.ixranix.alimenty.dao.OdwolanieOdDecyzjiDAO;
import pl.ixranix.alimenty.dao.WniosekDAO;
import pl.ixranix.alimenty.empatia.cbb.CBBUtils;
import pl.ixranix.alimenty.empatia.cbb.Stanowy;
import pl.ixranix.alimenty.empatia.cbb.WysylkaDoCBBService;
import pl.ixranix.alimenty.model.Decyzja;
import pl.ixranix.alimenty.model.OdwolanieOdDecyzji;
import pl.ixranix.alimenty.model.Wniosek;
import pl.ixranix.alimenty.model.enums.RodzajDecyzji;
import pl.ixranix.alimenty.utils.SlownikUtils;
import pl.ixranix.alimenty.utils.time.JodaLocalDate;

public abstract class StanDecyzjiWCBB implements Stanowy {

	/**
	 * Decision kinds missing from this map make createDecyzjaTType throw. BEZ_ROZPATRZENIA and
	 * UMORZENIE_011 map to the same entry.
	 */
	private static final Map<RodzajDecyzji, PozSlownikowaType> RODZAJU_DECYZJI_NA_SLOWNIK = new HashMap<>();

	private static final PozSlownikowaType INSTANCJA_DECYZJI;

	static {

		RODZAJU_DECYZJI_NA_SLOWNIK.put(RodzajDecyzji.BEZ_ROZPATRZENIA, CBBUtils.utworzPozycjeSlownika("15", "WSTRZYMANIE WYKONANIA"));

		RODZAJU_DECYZJI_NA_SLOWNIK.put(RodzajDecyzji.UMORZENIE_011, CBBUtils.utworzPozycjeSlownika("15", "WSTRZYMANIE WYKONANIA"));

		RODZAJU_DECYZJI_NA_SLOWNIK.put(RodzajDecyzji.ODMOWNA, CBBUtils.utworzPozycjeSlownika("2", "ODMOWA PRZYZNANIA ŚWIADCZENIA"));

		RODZAJU_DECYZJI_NA_SLOWNIK.put(RodzajDecyzji.PRZYZNAJACA, CBBUtils.utworzPozycjeSlownika("1", "PRZYZNANIE ŚWIADCZENIA"));

		RODZAJU_DECYZJI_NA_SLOWNIK.put(RodzajDecyzji.UCHYLAJACA, CBBUtils.utworzPozycjeSlownika("10", "UCHYLENIE DECYZJI"));

		RODZAJU_DECYZJI_NA_SLOWNIK.put(RodzajDecyzji.WYGASZAJACA, CBBUtils.utworzPozycjeSlownika("12", "WYGAŚNIECIE POPRZEDNIEJ DECYZJI"));

		RODZAJU_DECYZJI_NA_SLOWNIK.put(RodzajDecyzji.ZMIENIAJACA, CBBUtils.utworzPozycjeSlownika("8", "ZMIANA W CAŁOŚCI"));

		// One authority entry is set on every decision, whatever its kind.
		INSTANCJA_DECYZJI = CBBUtils.utworzPozycjeSlownika("1", "WÓJT, BURMISTRZ, PREZYDENT");

	}

	/**
	 * The synchronizer calls this only after storing the task and after validation has passed.
	 */
	public abstract void przygotujObiektDoWyslania(SynchronizatorDecyzjiCBB synchronizator);

	/**
	 * Called with the task already stored. Unlike sending, no validation runs first.
	 */
	public abstract void przygotujObiektDoUsuniecia(SynchronizatorDecyzjiCBB synchronizator);

	/**
	 * Receives every reported problem, not only this decision's. pobierzBladAktualizacji can pick
	 * out the one that matches.
	 */
	public abstract void obsluzBladAktualizacjiDanych(List<ProblemAktualizacjiDanychType> bledy, SynchronizatorDecyzjiCBB synchronizator);

	public abstract void oznaczJakoPrzetwarzany(SynchronizatorDecyzjiCBB synchronizator);

	/**
	 * Called after the synchronizer has stored the non-null response in its wynikOdp field.
	 */
	public abstract void oznaczJakoPrzekazany(SynchronizatorDecyzjiCBB synchronizator);

	public abstract void oznaczJakoUsuniety(SynchronizatorDecyzjiCBB synchronizator);

	@Inject
	private SlownikUtils slownikUtils;

	@Inject
	private OdwolanieOdDecyzjiDAO odwolanieDAO;
	
	@Inject
	private WniosekDAO wniosekDAO;

	/**
	 * pobierzBladAktualizacji matches problems by this official number, so both must go through
	 * the same przygotujNumerDokumentu formatting.
	 */
	WyroznikSDDecyzjiType utworzWyroznikDecyzji(Decyzja decyzja) {
		WyroznikSDDecyzjiType wyroznikDecyzji = new WyroznikSDDecyzjiType();
		wyroznikDecyzji.setNrUrzedowy(CBBUtils.przygotujNumerDokumentu(decyzja.getNrDecyzji()));
		wyroznikDecyzji.setRodzajObiektu(RodzajObiektuType.DECYZJA);
		return wyroznikDecyzji;
	}

	WyroznikSDWnioskuType utworzWyroznikWniosku(Decyzja decyzja) {
		// Uses the number of the application that started the case, which may not be the
		// decision's own application.
		Wniosek wniosek = wniosekDAO.wniosekRozpoczynajacySprawe(decyzja.getIdWniosku());
		WyroznikSDWnioskuType wyroznik = new WyroznikSDWnioskuType();
		wyroznik.setNrUrzedowy(CBBUtils.przygotujNumerDokumentu(wniosek.getNr()));
		wyroznik.setRodzajObiektu(RodzajObiektuType.WNIOSEK);
		return wyroznik;
	}

	DecyzjaTType createDecyzjaTType(SynchronizatorDecyzjiCBB synchronizator) {
		Decyzja decyzja = synchronizator.getDecyzja();
		DecyzjaTType daneDecyzji = new DecyzjaTType();
		daneDecyzji.setDataPodjeciaDecyzji(LocalDate.fromDateFields(decyzja.getDataPodjecia()));
		RodzajDecyzji rodzajDecyzji = decyzja.getRodzajDecyzji();
		// A kind outside the seven mapped ones stops the build with a NullPointerException that
		// names the kind.
		daneDecyzji.setRodzajDecyzji(Preconditions.checkNotNull(RODZAJU_DECYZJI_NA_SLOWNIK.get(rodzajDecyzji), "nieobsługiwany rodzaj decyzji %s", rodzajDecyzji));
		// May be null, which leaves the appeal unset in the message.
		daneDecyzji.setOdwolanieOdDecyzji(pobierzOdwolanie(synchronizator));
		daneDecyzji.setInstancjaDecyzji(INSTANCJA_DECYZJI);
		return daneDecyzji;
	}

	// Odwołanie jest przekazywane tylko gdy jest dokładnie jedno i ma status ze słownika
	private OdwolanieOdDecyzjiType pobierzOdwolanie(SynchronizatorDecyzjiCBB synchronizatorDecyzjiCBB) {
		List<OdwolanieOdDecyzji> odwolaniaOdDecyzji = odwolanieDAO.znajdzPoIdDecyzji(synchronizatorDecyzjiCBB.getDecyzja().getId());
		// With no appeals, or two or more, nothing is sent.
		if (odwolaniaOdDecyzji.size() == 1) {
			OdwolanieOdDecyzji odwolanie = odwolaniaOdDecyzji.get(0);
			OdwolanieOdDecyzjiType odwolanieOdDecyzjiType = new OdwolanieOdDecyzjiType();
			odwolanieOdDecyzjiType.setDataZlozenia(JodaLocalDate.from(odwolanie.getDataZlozenia()));
			odwolanieOdDecyzjiType.setNrUrzedowy(CBBUtils.przygotujNumerDokumentu(odwolanie.getNrOdwolania()));
			if (!Strings.isNullOrEmpty(odwolanie.getStatus())) {
				Map<String, String> mapaStatusow = slownikUtils.mapaSlow("KOD_STATUSU_ODWOLANIA");
				PozSlownikowaType statusOdwolania = new PozSlownikowaType();
				statusOdwolania.setWersja(WysylkaDoCBBService.SLOWNIKI_EMPATIA_WERSJA);
				statusOdwolania.setKod(odwolanie.getStatus());
				// The code is sent as stored and the label is uppercased. If the code has no label
				// in the dictionary, the whole appeal is dropped, even though its date and number
				// were already filled.
				String statusLabel = mapaStatusow.get(odwolanie.getStatus());
				if (!Strings.isNullOrEmpty(statusLabel)) {
					statusOdwolania.setWartosc(statusLabel.toUpperCase());
					odwolanieOdDecyzjiType.setStatus(statusOdwolania);
					return odwolanieOdDecyzjiType;
				}
			}
		}
		return null;
	}

	ProblemAktualizacjiDanychType pobierzBladAktualizacji(List<ProblemAktualizacjiDanychType> listaBledow, SynchronizatorDecyzjiCBB synchronizator) {
		for (ProblemAktualizacjiDanychType problem : listaBledowDotyczacychDecyzji(listaBledow)) {
			// This cast holds because the list was filtered to decision identifiers.
			WyroznikSDDecyzjiType wyroznikBlednejDecyzji = (WyroznikSDDecyzjiType) problem.getWyroznikSDBase().getValue();
			// Rebuilt on each pass, though it does not change. The first problem whose official
			// number matches wins, and null means CBB reported nothing for this decision.
			WyroznikSDDecyzjiType wyroznikTejDecyzji = utworzWyroznikDecyzji(synchronizator.getDecyzja());
			if (wyroznikBlednejDecyzji.getNrUrzedowy().equals(wyroznikTejDecyzji.getNrUrzedowy())) {
				return problem;
			}
		}
		return null;
	}

	private Iterable<ProblemAktualizacjiDanychType> listaBledowDotyczacychDecyzji(List<ProblemAktualizacjiDanychType> listaBledow) {
		// Removes problems that concern other object types, so the cast in the caller cannot fail.
		return listaBledow.stream()
		    .filter(input -> input.getWyroznikSDBase().getValue() instanceof WyroznikSDDecyzjiType)
		    .collect(Collectors.toList());
	}
}
