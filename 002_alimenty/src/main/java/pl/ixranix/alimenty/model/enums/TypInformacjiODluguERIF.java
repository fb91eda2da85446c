/*
 * Each constant pairs a display label, returned by toString, with the one-letter operation code
 * from getOperacja.
 */
package pl.ixranix.alimenty.model.enums;

/**
 * Enum mozliwych operacji w systemie ERIF.
 */
public enum TypInformacjiODluguERIF {

    /**
     * A single constant covers both adding and updating, so both share code I.
     */
    WPROWADZENIE_AKTUALIZACJA("Dodanie do rejestru", "I"),
    USUNIECIE_Z_REJESTRU("Usunięcie z rejestru", "D");
    private String nazwa;
    private String operacja;

    TypInformacjiODluguERIF(String nazwa, String operacja) {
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
