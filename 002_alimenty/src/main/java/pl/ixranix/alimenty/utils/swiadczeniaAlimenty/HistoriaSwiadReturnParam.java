/*
 * Two constants choosing either only benefit IDs or whole benefits.
 */
package pl.ixranix.alimenty.utils.swiadczeniaAlimenty;

public enum HistoriaSwiadReturnParam {

	TYLKO_ID_SWIADCZEN,
	CALE_SWIADCZENIA;
}
