/*
 * Decides whether a status code and a kinship code may go together, for the predicates in
 * StanyCywilne and StopniePokrewienstwa. Their mapped Plec values must agree unless either one is
 * null, and kinship code 7309 only pairs with status 703 or 704.
 */
package pl.ixranix.alimenty.utils.zaleznosci;

import pl.ixranix.alimenty.model.enums.Plec;

final class StanyCywilne_StopniePokrewienstwa {
	
	private StanyCywilne_StopniePokrewienstwa() {}

	public static boolean zgodne(String kodStanuCywilnego, String kodStopniaPokrewienstwa) {
		return zgodnaPlec(kodStanuCywilnego, kodStopniaPokrewienstwa) && 
				!wspolmalzonekZNiezgodnymStanemCywilnym(kodStanuCywilnego, kodStopniaPokrewienstwa);
	}

	private static boolean zgodnaPlec(String kodStanuCywilnego, String kodStopniaPokrewienstwa) {
		Plec plecZeStanuCywilnego = StanyCywilne.plec(kodStanuCywilnego);
		Plec plecZeStopniaPokrewienstwa = StopniePokrewienstwa.plec(kodStopniaPokrewienstwa);
		// Null on either side counts as a match, so status 711 or kinship 7201 passes this check
		// with any partner code.
		return plecZeStanuCywilnego == null || plecZeStopniaPokrewienstwa == null || plecZeStanuCywilnego == plecZeStopniaPokrewienstwa;
	}

	private static boolean wspolmalzonekZNiezgodnymStanemCywilnym(String kodStanuCywilnego,
			String kodStopniaPokrewienstwa) {
		
		boolean wspolmalzonek = kodStopniaPokrewienstwa.equals("7309");
		boolean zonaty = kodStanuCywilnego.equals("703");
		boolean zamezna = kodStanuCywilnego.equals("704");

		return wspolmalzonek && !zonaty && !zamezna;
	}

}
