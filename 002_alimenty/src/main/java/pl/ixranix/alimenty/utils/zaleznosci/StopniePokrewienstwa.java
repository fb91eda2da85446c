/*
 * Maps each kodStopniaPokrewienstwa string to a Plec and builds predicates over such codes in the
 * same way as StanyCywilne. One predicate keeps codes that fit a given Plec, and the other keeps
 * codes that fit a fixed status code through StanyCywilne_StopniePokrewienstwa.
 */
package pl.ixranix.alimenty.utils.zaleznosci;

import java.util.function.Predicate;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import pl.ixranix.alimenty.model.enums.Plec;

public final class StopniePokrewienstwa {
	
	private StopniePokrewienstwa() {}
	
	/**
	 * Codes 7201 to 7207, 7201a to 7204a, 7299, 7309 and 7399 give null. Codes 7301 to 7308 give
	 * MEZCZYZNA when odd and KOBIETA when even, 7310 gives MEZCZYZNA and 7311 gives KOBIETA. Any
	 * other string throws IllegalArgumentException.
	 */
	public static @Nullable Plec plec(@Nonnull String kodStopniaPokrewienstwa) {
		switch (kodStopniaPokrewienstwa) {
		case "7201":
			return null;
		case "7202":
			return null;
		case "7203":
			return null;
		case "7204":
			return null;
		case "7201a":
			return null;
		case "7202a":
			return null;
		case "7203a":
			return null;
		case "7204a":
			return null;
		case "7205":
			return null;
		case "7206":
			return null;
		case "7207":
			return null;
		case "7299":
			return null;
		case "7301":
			return Plec.MEZCZYZNA;
		case "7302":
			return Plec.KOBIETA;
		case "7303":
			return Plec.MEZCZYZNA;
		case "7304":
			return Plec.KOBIETA;
		case "7305":
			return Plec.MEZCZYZNA;
		case "7306":
			return Plec.KOBIETA;
		case "7307":
			return Plec.MEZCZYZNA;
		case "7308":
			return Plec.KOBIETA;
		case "7309":
			return null;
		case "7310":
			return Plec.MEZCZYZNA;
		case "7311":
			return Plec.KOBIETA;
		case "7399":
			return null;
		default:
			throw new IllegalArgumentException();
		}
	}
	
	public static @Nonnull Predicate<String> zgodneZPlcia(@Nonnull Plec plec) {
		return (String kodStopniaPokrewienstwa) -> (plec(kodStopniaPokrewienstwa) == null || (plec(kodStopniaPokrewienstwa) == plec));
	}

	/**
	 * The status code stays fixed while each tested kinship code varies; for example, with status
	 * 701 the code 7309 is rejected because 701 is neither 703 nor 704.
	 */
	public static @Nonnull Predicate<String> zgodneZeStanemCywilnym(@Nonnull String kodStanuCywilnego) {
		return (kodStopniaPokrewienstwa) -> {
			return StanyCywilne_StopniePokrewienstwa.zgodne(kodStanuCywilnego, kodStopniaPokrewienstwa);
		};
	}

}
