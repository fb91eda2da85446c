/*
 * Holds the general parameters of a payout list, checked with Bean Validation constraints. It
 * derives the target month, and the range of months back to the first month being paid in arrears.
 * Lombok generates the accessors, equality methods and both constructors.
 */
package pl.ixranix.alimenty.listaWyplat;

import java.time.LocalDate;
import java.time.Month;
import java.time.Year;
import java.time.YearMonth;
import java.util.Set;

import javax.validation.constraints.NotEmpty;
import javax.validation.constraints.NotNull;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

import pl.ixranix.alimenty.model.Slowo;
import pl.ixranix.common.collect.ExtraContiguousSets;

/**
 * Parametry ogólne listy wypłat; rodzajów świadczenia może być więcej niż jeden.
 *
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class ParametryOgolne {

	@NotNull
	private Year rok;

	@NotNull
	private Month miesiac;

	@NotNull
	private LocalDate dataUtworzenia;

	@NotNull
	private LocalDate dataRealizacji;

	@NotNull
	private Slowo sposobRealizacji;
	private String nazwaListy;
	@NotEmpty
	private String numerListy;
	private int liczbaMiesiecy;
	@NotEmpty
	private Set<String> kodRodzajuSwiadczenia;
	private boolean pominWalidacjeMaksKwoty;

	public YearMonth getZaMiesiac() {
		// rok and miesiac must both be set, or this throws a NullPointerException.
		return YearMonth.of(rok.getValue(), miesiac.getValue());
	}

	public YearMonth getMiesiacOdKtoregoWyrownujemy() {
		// For March with liczbaMiesiecy 2 this gives January, and 0 gives March itself.
		return getZaMiesiac().minusMonths(liczbaMiesiecy);
	}

	public Set<YearMonth> getMiesiaceZaKtoreGenerujemyListe() {
		// The set runs from the earliest arrears month up to the target month.
		return ExtraContiguousSets.closed(getMiesiacOdKtoregoWyrownujemy(), getZaMiesiac());
	}

	public boolean isSposobRealizacjiNaPrzekaz() {
		// A missing realization method counts as not a postal transfer.
		if (sposobRealizacji == null) {
			return false;
		}
		return SposobRealizacji.isPrzekaz(sposobRealizacji);
	}
}
