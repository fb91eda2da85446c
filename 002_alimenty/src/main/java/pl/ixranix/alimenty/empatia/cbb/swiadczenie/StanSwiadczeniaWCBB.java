/*
 * Tracks which stage a benefit has reached in its exchange with CBB: each subclass reacts in its
 * own way to the calls the synchronizer forwards to it (send, delete, error, processed, passed on,
 * deleted). The shared helpers turn the model benefit into the CBB payload. Two static maps
 * translate the benefit code and status into dictionary entries, and any value missing from them
 * stops the build with an exception. pobierzBladAktualizacji picks out the reported problem for
 * this benefit by comparing the benefit number, which is the model id written as text.
 */
package pl.ixranix.alimenty.empatia.cbb.swiadczenie;

import com.google.common.base.Preconditions;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.joda.time.LocalDate;

import pl.gov.mpips.xsd.csizs.cbb.rb.base.v4.SwiadczenieTBase;
import pl.gov.mpips.xsd.csizs.cbb.rb.base.v4.SwiadczenieTType;
import pl.gov.mpips.xsd.csizs.cbb.rb.base.v4.SwiadczeniobiorcaType;
import pl.gov.mpips.xsd.csizs.cbb.rb.v4.ProblemAktualizacjiDanychType;
import pl.gov.mpips.xsd.csizs.cbb.rb.wyrsd.v4.WyroznikSDDecyzjiType;
import pl.gov.mpips.xsd.csizs.cbb.rb.wyrsd.v4.WyroznikSDOsobyType;
import pl.gov.mpips.xsd.csizs.cbb.rb.wyrsd.v4.WyroznikSDSwiadczeniaType;
import pl.gov.mpips.xsd.csizs.cbb.typy.v4.RodzajObiektuType;
import pl.gov.mpips.xsd.csizs.typy.v4.PozSlownikowaType;
import pl.ixranix.alimenty.empatia.cbb.CBBUtils;
import pl.ixranix.alimenty.empatia.cbb.Stanowy;
import pl.ixranix.alimenty.model.Decyzja;
import pl.ixranix.alimenty.model.Swiadczenie;
import pl.ixranix.alimenty.model.enums.StatusSwiadczenia;

public abstract class StanSwiadczeniaWCBB implements Stanowy {

	/**
	 * One dictionary entry, shared as okresSwiadczeniowy by every payload that
	 * createSwiadczenieTTyp builds.
	 */
	private static final PozSlownikowaType TERMINOWE = CBBUtils.utworzPozycjeSlownika("2", "TERMINOWE");

	/**
	 * Holds six benefit codes. createSwiadczenieTTyp looks up the model's kodSwiadczenia here, so
	 * an unknown or null code fails with NullPointerException.
	 */
	private static Map<String, PozSlownikowaType> KOD_SWIADCZENIA_NA_SLOWNIK = new HashMap<>();

	static {
		KOD_SWIADCZENIA_NA_SLOWNIK.put("701100", CBBUtils.utworzPozycjeSlownika("701100", "ŚWIADCZENIE Z FUNDUSZU ALIMENTACYJNEGO NA OSOBĘ UPRAWNIONĄ DO UKOŃCZENIA 18 ROKU ŻYCIA"));
		KOD_SWIADCZENIA_NA_SLOWNIK.put("702100", CBBUtils.utworzPozycjeSlownika("702100", "świadczenie z funduszu alimentacyjnego na osobę uprawnioną do ukończenia 18 roku życia złotówka za złotówkę".toUpperCase()));
		KOD_SWIADCZENIA_NA_SLOWNIK.put("701200", CBBUtils.utworzPozycjeSlownika("701200", "ŚWIADCZENIE Z FUNDUSZU ALIMENTACYJNEGO NA OSOBĘ UPRAWNIONĄ W WIEKU OD 18 LAT DO UKOŃCZENIA 25 ROKU ŻYCIA"));
		KOD_SWIADCZENIA_NA_SLOWNIK.put("702200", CBBUtils.utworzPozycjeSlownika("702200", "świadczenie z funduszu alimentacyjnego na osobę uprawnioną w wieku od 18 lat do ukończenia 25 roku życia złotówka za złotówkę".toUpperCase()));
		KOD_SWIADCZENIA_NA_SLOWNIK.put("701300", CBBUtils.utworzPozycjeSlownika("701300", "ŚWIADCZENIE Z FUNDUSZU ALIMENTACYJNEGO NA OSOBĘ UPRAWNIONĄ W WIEKU 25 LAT I WIĘCEJ, POSIADAJĄCĄ ORZECZENIE O ZNACZNYM STOPNIU NIEPEŁNOSPRAWNOŚCI"));
		KOD_SWIADCZENIA_NA_SLOWNIK.put("702300", CBBUtils.utworzPozycjeSlownika("702300", "świadczenie z funduszu alimentacyjnego na osobę posiadającą orzeczenie o znacznym stopniu niepełnosprawności złotówka za złotówkę".toUpperCase()));
	}

	/**
	 * Several model statuses share one dictionary code. For example, W_REALIZACJI, UPRAWOMOCNIONE,
	 * UPRAWOMOCNIONE_LST_WYPL, ZATWIERDZONE and PODPISANE are all sent as "03". A status with no
	 * entry here, including null, makes createSwiadczenieTTyp throw.
	 */
	private static Map<StatusSwiadczenia, PozSlownikowaType> STATUS_SWIADCZENIA_NA_SLOWNIK = new HashMap<>();

	static {
		STATUS_SWIADCZENIA_NA_SLOWNIK.put(StatusSwiadczenia.ANULOWANE, CBBUtils.utworzPozycjeSlownika("02", "anulowane"));
		STATUS_SWIADCZENIA_NA_SLOWNIK.put(StatusSwiadczenia.W_REALIZACJI, CBBUtils.utworzPozycjeSlownika("03", "w realizacji"));
		STATUS_SWIADCZENIA_NA_SLOWNIK.put(StatusSwiadczenia.UPRAWOMOCNIONE, CBBUtils.utworzPozycjeSlownika("03", "w realizacji"));
		STATUS_SWIADCZENIA_NA_SLOWNIK.put(StatusSwiadczenia.UPRAWOMOCNIONE_LST_WYPL, CBBUtils.utworzPozycjeSlownika("03", "w realizacji"));
		STATUS_SWIADCZENIA_NA_SLOWNIK.put(StatusSwiadczenia.ZATWIERDZONE, CBBUtils.utworzPozycjeSlownika("03", "w realizacji"));
		STATUS_SWIADCZENIA_NA_SLOWNIK.put(StatusSwiadczenia.PODPISANE, CBBUtils.utworzPozycjeSlownika("03", "w realizacji"));
		STATUS_SWIADCZENIA_NA_SLOWNIK.put(StatusSwiadczenia.ZAWIESZONA_REALIZACJA, CBBUtils.utworzPozycjeSlownika("04", "zawieszona realizacja"));
		STATUS_SWIADCZENIA_NA_SLOWNIK.put(StatusSwiadczenia.ZMIENIONE, CBBUtils.utworzPozycjeSlownika("05", "zmienione"));
		STATUS_SWIADCZENIA_NA_SLOWNIK.put(StatusSwiadczenia.ZMIENIONE_OST, CBBUtils.utworzPozycjeSlownika("05", "zmienione"));
		STATUS_SWIADCZENIA_NA_SLOWNIK.put(StatusSwiadczenia.UCHYLONE, CBBUtils.utworzPozycjeSlownika("06", "uchylone"));
		STATUS_SWIADCZENIA_NA_SLOWNIK.put(StatusSwiadczenia.ZREALIZOWANE, CBBUtils.utworzPozycjeSlownika("07", "zrealizowane"));
		STATUS_SWIADCZENIA_NA_SLOWNIK.put(StatusSwiadczenia.ZREALIZOWANE_ZMIANA, CBBUtils.utworzPozycjeSlownika("07", "zrealizowane"));
		STATUS_SWIADCZENIA_NA_SLOWNIK.put(StatusSwiadczenia.ZAMKNIETE_NIE_ZREALIZOWANE, CBBUtils.utworzPozycjeSlownika("09", "zamknięte, nie zrealizowane do końca"));
		STATUS_SWIADCZENIA_NA_SLOWNIK.put(StatusSwiadczenia.WYGASZONE, CBBUtils.utworzPozycjeSlownika("09", "zamknięte, nie zrealizowane do końca"));
	}

	/**
	 * Each abstract method receives the calling synchronizer, which gives the state the benefit,
	 * the task, the response and zmienStanNa.
	 */
	public abstract void przygotujObiektDoWyslania(SynchronizatorSwiadczeniaCBB synchronizator);

	public abstract void przygotujObiektDoUsuniecia(SynchronizatorSwiadczeniaCBB synchronizator);

	/**
	 * The list can also hold problems for other objects. pobierzBladAktualizacji picks out the one
	 * for this benefit.
	 */
	public abstract void obsluzBladAktualizacjiDanych(List<ProblemAktualizacjiDanychType> listaBledow, SynchronizatorSwiadczeniaCBB synchronizator);

	public abstract void oznaczJakoPrzetwarzany(SynchronizatorSwiadczeniaCBB synchronizator);

	public abstract void oznaczJakoPrzekazany(SynchronizatorSwiadczeniaCBB synchronizator);

	public abstract void oznaczJakoUsuniety(SynchronizatorSwiadczeniaCBB synchronizator);

	/**
	 * The decision is identified by its number after CBBUtils.przygotujNumerDokumentu has
	 * processed it, not by its database id.
	 */
	WyroznikSDDecyzjiType utworzWyroznikDecyzji(Decyzja decyzja) {
		WyroznikSDDecyzjiType wyroznikDecyzji = new WyroznikSDDecyzjiType();
		wyroznikDecyzji.setNrUrzedowy(CBBUtils.przygotujNumerDokumentu(decyzja.getNrDecyzji()));
		wyroznikDecyzji.setRodzajObiektu(RodzajObiektuType.DECYZJA);
		return wyroznikDecyzji;
	}

	/**
	 * The number is the model id as text, so id 42 gives "42". pobierzBladAktualizacji compares
	 * against this value.
	 */
	WyroznikSDSwiadczeniaType utworzWyroznikSwiadczenia(Swiadczenie swiadczenie) {
		WyroznikSDSwiadczeniaType wyroznikSwiadczenia = new WyroznikSDSwiadczeniaType();
		wyroznikSwiadczenia.setRodzajObiektu(RodzajObiektuType.SWIADCZENIE);
		wyroznikSwiadczenia.setNrSwiadczenia(swiadczenie.getId().toString());
		return wyroznikSwiadczenia;
	}

	SwiadczenieTType createSwiadczenieTTyp(Swiadczenie swiadczenie) {
		SwiadczenieTType swiadczenieTTyp = new SwiadczenieTType();
		swiadczenieTTyp.setDataPoczatku(LocalDate.fromDateFields(swiadczenie.getDataPoczatku()));
		swiadczenieTTyp.setDataZakonczenia(LocalDate.fromDateFields(swiadczenie.getDataKonca()));
		swiadczenieTTyp.setOkresSwiadczeniowy(TERMINOWE);
		// checkNotNull turns a missing dictionary entry into a NullPointerException whose message
		// carries the status and the benefit id.
		swiadczenieTTyp.setStatusSwiadczenia(Preconditions.checkNotNull(STATUS_SWIADCZENIA_NA_SLOWNIK.get(swiadczenie.getStatus()), "błędny status świadczenia: %s dla świadczenia o id: %s", swiadczenie.getStatus(), swiadczenie.getId()));
		swiadczenieTTyp.setRodzajSwiadczenia(Preconditions.checkNotNull(KOD_SWIADCZENIA_NA_SLOWNIK.get(swiadczenie.getKodSwiadczenia()), "nie udało sie ustalić rodzaju świadczenia dla świadczenia o id: %s", swiadczenie.getId()));
		SwiadczenieTBase.WartoscSwiadczenia wartosc = new SwiadczenieTBase.WartoscSwiadczenia();
		// The amount goes through double, then is rounded half-up to two decimal places. For
		// example, 123.456 becomes 123.46.
		wartosc.setWartosc(new BigDecimal(swiadczenie.getKwota().doubleValue()).setScale(2, RoundingMode.HALF_UP));
		swiadczenieTTyp.setWartoscSwiadczenia(wartosc);
		swiadczenieTTyp.setSwiadczeniobiorca(utworzSwiadczeniobiorcaType(swiadczenie));
		return swiadczenieTTyp;
	}

	/**
	 * The recipient holds one person, whose SD id is idUprawnionego narrowed to int.
	 */
	private SwiadczeniobiorcaType utworzSwiadczeniobiorcaType(Swiadczenie swiadczenie) {
		SwiadczeniobiorcaType swiadczeniobiorcaType = new SwiadczeniobiorcaType();

		WyroznikSDOsobyType wyroznikOsoby = new WyroznikSDOsobyType();
		wyroznikOsoby.setRodzajObiektu(RodzajObiektuType.OSOBA);
		wyroznikOsoby.setIdOsobySD(swiadczenie.getIdUprawnionego().intValue());
		swiadczeniobiorcaType.getOsoba().add(wyroznikOsoby);

		return swiadczeniobiorcaType;
	}

	/**
	 * Returns the first benefit problem whose benefit number matches this synchronizer's benefit.
	 * It returns null when nothing matches, including for an empty list, so callers must handle
	 * null.
	 */
	ProblemAktualizacjiDanychType pobierzBladAktualizacji(List<ProblemAktualizacjiDanychType> listaBledow, SynchronizatorSwiadczeniaCBB synchronizator) {
		for (ProblemAktualizacjiDanychType problem : listaBledowDotyczacychSwiadczenia(listaBledow)) {
			// The cast cannot fail, because listaBledowDotyczacychSwiadczenia has already dropped
			// every problem whose identifier is not a benefit identifier.
			WyroznikSDSwiadczeniaType wyroznikBlednegoSwiadczenia = (WyroznikSDSwiadczeniaType) problem.getWyroznikSDBase().getValue();
			// The identifier is rebuilt on every pass but comes out the same each time; only its
			// number is used.
			WyroznikSDSwiadczeniaType wyroznikTegoSwiadczenia = utworzWyroznikSwiadczenia(synchronizator.getSwiadczenie());

			if (wyroznikBlednegoSwiadczenia.getNrSwiadczenia().equals(wyroznikTegoSwiadczenia.getNrSwiadczenia())) {
				return problem;
			}
		}

		return null;
	}

	/**
	 * Keeps only problems whose identifier value is a WyroznikSDSwiadczeniaType and skips problems
	 * for decisions, people or other objects. The stream is collected into a list.
	 */
	private Iterable<ProblemAktualizacjiDanychType> listaBledowDotyczacychSwiadczenia(List<ProblemAktualizacjiDanychType> listaBledow) {
		return listaBledow
				.stream()
				.filter(input -> input.getWyroznikSDBase().getValue() instanceof WyroznikSDSwiadczeniaType)
				.collect(Collectors.toList());
	}
}
