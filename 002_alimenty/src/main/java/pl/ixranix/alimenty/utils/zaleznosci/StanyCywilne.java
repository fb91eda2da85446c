/*
 * Maps each kodStanuCywilnego string to a Plec and builds predicates over such codes: one keeps
 * codes that fit a given Plec, the other keeps codes that fit a fixed kinship code through
 * StanyCywilne_StopniePokrewienstwa.
 */
package pl.ixranix.alimenty.utils.zaleznosci;

import java.util.function.Predicate;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import pl.ixranix.alimenty.model.enums.Plec;

public final class StanyCywilne {
	
	private StanyCywilne() {}

	/**
	 * Odd codes 701 to 709 give MEZCZYZNA, even codes 702 to 710 give KOBIETA, 711 gives null, and
	 * any other string throws IllegalArgumentException.
	 */
	public static @Nullable Plec plec(@Nonnull String kodStanuCywilnego) {
		switch (kodStanuCywilnego) {
		case "701":
			return Plec.MEZCZYZNA;
		case "702":
			return Plec.KOBIETA;
		case "703":
			return Plec.MEZCZYZNA;
		case "704":
			return Plec.KOBIETA;
		case "705":
			return Plec.MEZCZYZNA;
		case "706":
			return Plec.KOBIETA;
		case "707":
			return Plec.MEZCZYZNA;
		case "708":
			return Plec.KOBIETA;
		case "709":
			return Plec.MEZCZYZNA;
		case "710":
			return Plec.KOBIETA;
		case "711":
			return null;
		default:
			throw new IllegalArgumentException();
		}

	}
	
	/**
	 * A code whose Plec is null passes for every Plec, and an unknown code throws when the
	 * predicate is tested.
	 */
	public static @Nonnull Predicate<String> zgodneZPlcia(@Nonnull Plec plec) {
		return (String kodStanuCywilnego) -> (plec(kodStanuCywilnego) == null || (plec(kodStanuCywilnego) == plec));
	}
	
	public static @Nonnull Predicate<String> zgodneZeStopniemPokrewienstwa(@Nonnull String kodStopniaPokrewienstwa) {
		return (String kodStanuCywilnego) -> {
			return StanyCywilne_StopniePokrewienstwa.zgodne(kodStanuCywilnego, kodStopniaPokrewienstwa);
		};
	}

}
