/*
 * Pairs each outcome of a ZUS order query with its numeric status code, from -1 for a missing
 * order identifier to 4 for data not yet prepared.
 */
package pl.ixranix.alimenty.empatia.util;

public enum ZusStatusZlecenia {
	BRAK_PODANEGO_IDENTYFIKATORA_ZLECENIA(-1),
	OSOBA_ZOSTALA_ZNALEZIONA_SA_DANE(0),
	OSOBA_ZOSTALA_ZNALEZIONA_BRAK_DANYCH(1),
	OSOBA_NIE_ZOSTALA_ZNALEZIONA(2),
	ZNALEZIONO_WIELE_OSOB(3),
	DANE_NIE_ZOSTALY_JESZCZE_PRZYGOTOWANE(4);

	private int status;

	private ZusStatusZlecenia(int status) {
		this.status = status;
	}

	public int getStatus() {
		return status;
	}
}
