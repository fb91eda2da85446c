/*
 * Amount kinds for export, each with a description returned by toString and a short code returned
 * by getValue.
 */
package pl.ixranix.alimenty.model.enums;

public enum RodzajKwotyEksport implements StringHasValue {
	//rodzaje kwoty wykorzystywane są tylko w eksporcie do ERIF

	NIE_DOTYCZY("rodzaje kwoty wykorzystywane są tylko w eksporcie do ERIF", null),
	KWOTA_FA("eksport kwoty z FA", "FA"),
	KWOTA_ZALICZKA("eksport kwoty z zaliczki alimentacyjnej", "Z"),
	KWOTA_LIKWIDATOR("eksport kwoty winnej wobec likwidatora", "L"),
	KWOTA_NALEZNOSCI_WIERZYCIELA("eksport kwoty należności wierzyciela alimentacyjnego", "NW");

	private String opis;
	private String value;

	RodzajKwotyEksport(String opis, String value) {
		this.opis = opis;
		this.value = value;
	}

	@Override
	public String getValue() {
		return value;
	}	

	@Override
	public String toString() {
		return opis;
	}
	
}
