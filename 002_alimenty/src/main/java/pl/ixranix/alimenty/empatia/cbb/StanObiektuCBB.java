/*
 * States an object can have in CBB, as returned by Stanowy.getNazwaStanu.
 */
package pl.ixranix.alimenty.empatia.cbb;

public enum StanObiektuCBB {
	
	NOWY,
	PRZEKAZANY,
	USUNIETY,
	PRZETWARZANY,
	OBIEKT_JUZ_ISTNIEJE;

}
