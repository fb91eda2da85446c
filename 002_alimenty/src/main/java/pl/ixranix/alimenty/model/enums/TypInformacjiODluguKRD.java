/*
 * Three KRD operations, each with a display label returned by toString and the three-letter code
 * ADD, UPD or RMV from getOperacja.
 */
package pl.ixranix.alimenty.model.enums;

public enum TypInformacjiODluguKRD {

    WPROWADZENIE_DO_REJESTRU("Dodanie do rejestru", "ADD"),
    AKTUALIZACJA_DANYCH("Aktualizacja", "UPD"),
    USUNIECIE_Z_REJESTRU("Usunięcie z rejestru", "RMV");
    private String nazwa;
    private String operacja;

    TypInformacjiODluguKRD(String nazwa, String operacja) {
        this.nazwa = nazwa;
        this.operacja = operacja;
    }

    public String getNazwa() {
        return nazwa;
    }
    
	public String getOperacja() {
		return operacja;
	}

	@Override
    public String toString() {
        return nazwa;
    }
    
}
