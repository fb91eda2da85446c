/*
 * Base for the person states: each subclass reacts to send, delete, error and result-mark calls by
 * filling the synchronizer's task or switching its state, and this base supplies the shared
 * pieces. It turns the synchronizer's person and application into the register's identifier and
 * input-data types through fixed dictionary entries. It also picks out of an error list the
 * problem that belongs to this person.
 */
package pl.ixranix.alimenty.empatia.cbb.osoba;

import com.google.common.base.Strings;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.joda.time.LocalDate;

import pl.gov.mpips.xsd.csizs.cbb.rb.base.v4.OsobaTWejType;
import pl.gov.mpips.xsd.csizs.cbb.rb.v4.ProblemAktualizacjiDanychType;
import pl.gov.mpips.xsd.csizs.cbb.rb.wyrsd.v4.WyroznikSDOsobyType;
import pl.gov.mpips.xsd.csizs.cbb.typy.v4.RodzajObiektuType;
import pl.gov.mpips.xsd.csizs.typy.v4.PozSlownikowaType;
import pl.ixranix.alimenty.empatia.cbb.CBBUtils;
import pl.ixranix.alimenty.empatia.cbb.Stanowy;
import pl.ixranix.alimenty.empatia.cbb.model.Obywatelstwo;
import pl.ixranix.alimenty.model.Osoba;
import pl.ixranix.alimenty.model.Wniosek;
import pl.ixranix.alimenty.model.enums.Plec;
import pl.ixranix.alimenty.model.enums.RodzajBeneficjenta;

public abstract class StanOsobyWCBB implements Stanowy {

	/**
	 * Gender entries are built once and shared by every message; a person with another gender, or
	 * none, gets no entry.
	 */
	private static final PozSlownikowaType MEZCZYZNA = CBBUtils.utworzPozycjeSlownika("1", "MĘŻCZYZNA");
	private static final PozSlownikowaType KOBIETA = CBBUtils.utworzPozycjeSlownika("2", "KOBIETA");
	/**
	 * Maps the local marital-status code to the register's dictionary entry. Two pairs of codes
	 * share one entry; for example, "709" yields the same kawaler object as "701". A code that is
	 * not listed, or none at all, yields null.
	 */
	private static final Map<String, PozSlownikowaType> STAN_CYWILNY_NA_SLOWNIK;

	static {
		STAN_CYWILNY_NA_SLOWNIK = new HashMap<>();
		PozSlownikowaType kawaler = CBBUtils.utworzPozycjeSlownika("2", "kawaler");
		PozSlownikowaType panna = CBBUtils.utworzPozycjeSlownika("1", "panna");
		STAN_CYWILNY_NA_SLOWNIK.put("701", kawaler);
		STAN_CYWILNY_NA_SLOWNIK.put("702", panna);
		STAN_CYWILNY_NA_SLOWNIK.put("703", CBBUtils.utworzPozycjeSlownika("3", "żonaty"));
		STAN_CYWILNY_NA_SLOWNIK.put("704", CBBUtils.utworzPozycjeSlownika("4", "zamężna"));
		STAN_CYWILNY_NA_SLOWNIK.put("705", CBBUtils.utworzPozycjeSlownika("5", "rozwiedziony"));
		STAN_CYWILNY_NA_SLOWNIK.put("706", CBBUtils.utworzPozycjeSlownika("6", "rozwiedziona"));
		STAN_CYWILNY_NA_SLOWNIK.put("707", CBBUtils.utworzPozycjeSlownika("8", "wdowiec"));
		STAN_CYWILNY_NA_SLOWNIK.put("708", CBBUtils.utworzPozycjeSlownika("7", "wdowa"));
		STAN_CYWILNY_NA_SLOWNIK.put("709", kawaler);
		STAN_CYWILNY_NA_SLOWNIK.put("710", panna);
		STAN_CYWILNY_NA_SLOWNIK.put("711", CBBUtils.utworzPozycjeSlownika("11", "w separacji"));
	}

	public abstract void przygotujObiektDoWyslania(SynchronizatorOsobyCBB synchronizator);

	public abstract void przygotujObiektDoUsuniecia(SynchronizatorOsobyCBB synchronizator);

	public abstract void obsluzBladAktualizacjiDanych(List<ProblemAktualizacjiDanychType> listaBledow, SynchronizatorOsobyCBB synchronizator);

	public abstract void oznaczJakoPrzetwarzany(SynchronizatorOsobyCBB synchronizator);

	public abstract void oznaczJakoPrzekazany(SynchronizatorOsobyCBB synchronizator);

	public abstract void oznaczJakoUsuniety(SynchronizatorOsobyCBB synchronizator);

	/**
	 * The identifier is the local person id narrowed to int, with object kind OSOBA; the error
	 * lookup matches problems against it by that id alone.
	 */
	protected WyroznikSDOsobyType utworzWyroznikOsoby(SynchronizatorOsobyCBB synchronizator) {
		WyroznikSDOsobyType wyroznikSDOsoby = new WyroznikSDOsobyType();
		wyroznikSDOsoby.setIdOsobySD(synchronizator.getOsoba().getId().intValue());
		wyroznikSDOsoby.setRodzajObiektu(RodzajObiektuType.OSOBA);
		return wyroznikSDOsoby;
	}

	/**
	 * Reads the synchronizer's person and application. The birth date must be set, because it is
	 * converted to a Joda LocalDate and written in its ISO yyyy-MM-dd text form.
	 */
	OsobaTWejType utworzDaneOsoby(SynchronizatorOsobyCBB synchronizator) {
		Osoba osoba = synchronizator.getOsoba();
		OsobaTWejType osobaTWejTyp = new OsobaTWejType();
		osobaTWejTyp.setAdresEmail(osoba.getEmail());
		osobaTWejTyp.setNazwisko(CBBUtils.stringDoCBB(osoba.getNazwisko()));
		osobaTWejTyp.setImie(CBBUtils.stringDoCBB(osoba.getImie()));
		osobaTWejTyp.setDataUrodzenia(LocalDate.fromDateFields(osoba.getDataUrodzenia()).toString());
		osobaTWejTyp.setRodzajBeneficjenta(pobierzRodzajBeneficjenta(synchronizator.getWniosek()));
		osobaTWejTyp.setPlec(pobierzPlec(osoba));
		osobaTWejTyp.setStanCywilny(STAN_CYWILNY_NA_SLOWNIK.get(osoba.getStanCywilny()));
		// PESEL is set only when it has text, so an empty value is left out rather than sent.
		if (!Strings.isNullOrEmpty(osoba.getPesel())) {
			osobaTWejTyp.setPesel(osoba.getPesel());
		}
		osobaTWejTyp.setObywatelstwo(mapujObywatelstwo(osoba));
		return osobaTWejTyp;
	}

	private static PozSlownikowaType mapujObywatelstwo(Osoba osoba) {
		Obywatelstwo obywatelstwo = Obywatelstwo.from(osoba.getObywatelstwo());
		return CBBUtils.utworzPozycjeSlownika(obywatelstwo.getKodMrips(), obywatelstwo.getNazwa());
	}

	private PozSlownikowaType pobierzPlec(Osoba osoba) {
		Plec plec = osoba.getPlec();
		if (plec == Plec.KOBIETA) {
			return KOBIETA;
		} else if (plec == Plec.MEZCZYZNA) {
			return MEZCZYZNA;
		}
		return null;
	}

	private PozSlownikowaType pobierzRodzajBeneficjenta(Wniosek wniosek) {
		RodzajBeneficjenta rodzajBeneficjenta = wniosek.getRodzajBeneficjenta();
		return CBBUtils.utworzPozycjeSlownika(rodzajBeneficjenta.getKod(), rodzajBeneficjenta.getTekst());
	}

	/**
	 * Returns the first problem, in list order, whose person identifier has the same idOsobySD as
	 * this person's, or null when none matches. Problems about other kinds of objects are skipped
	 * beforehand.
	 */
	ProblemAktualizacjiDanychType pobierzBladAktualizacji(List<ProblemAktualizacjiDanychType> listaBledow, SynchronizatorOsobyCBB synchronizatorOsobyCBB) {
		for (ProblemAktualizacjiDanychType problem : listaBledowDotyczacychOsoby(listaBledow)) {
			WyroznikSDOsobyType wyroznikBlednejOsoby = (WyroznikSDOsobyType) problem.getWyroznikSDBase().getValue();
			WyroznikSDOsobyType wyroznikTejOsoby = utworzWyroznikOsoby(synchronizatorOsobyCBB);
			if (wyroznikBlednejOsoby.getIdOsobySD() == wyroznikTejOsoby.getIdOsobySD()) {
				return problem;
			}
		}
		return null;
	}

	/**
	 * Keeps only problems whose identifier value is a person identifier, so the cast in the caller
	 * cannot fail; the filtered list is collected eagerly.
	 */
	private Iterable<ProblemAktualizacjiDanychType> listaBledowDotyczacychOsoby(List<ProblemAktualizacjiDanychType> listaBledow) {
		return listaBledow.stream()
				.filter(input -> input.getWyroznikSDBase().getValue() instanceof WyroznikSDOsobyType)
				.collect(Collectors.toList());
	}

}
