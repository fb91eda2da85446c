/*
 * Lists the reasons a payout can be withheld. Each has a descriptive label (getNazwa and toString)
 * and a one-character string code (getValue). Codes run from "1" to "5" and then jump to "9" for
 * INNY, so neither a counter nor the ordinal reproduces them.
 */
package pl.ixranix.alimenty.model.enums;

public enum PowodWstrzymaniaWyplaty implements StringHasValue {
    
    BRAK_DOKUMENTACJI ("wstrzymanie z powodu konieczności uzupełnienia  w terminie braków w dokumentacji","1"),
    NIEPRAWDZIWE_INFORMACJE("odmowa udzielenia lub nieudzielenie organowi właściwemu w wyznaczonym terminie, wyjaśnień co do okoliczności mających wpływ na prawo do świadczeń z funduszu alimentacyjnego lub udzielenie nieprawdziwych informacji","2"),
    ODMOWA_UDZIELENIA_INFORMACJI ("odmowa udzielenia organowi prowadzącemu postępowanie egzekucyjne informacji mających wpływ na skuteczność egzekucji lub podania informacji nieprawdziwych","3"),
    BRAK_PODJECIA_SWIADCZEN ("nie podejmowanie przez osobę świadczeń przez kolejne trzy miesiące","4"),
    BRAK_WYJASNIEN ("nie udzielenie w terminie wyjaśnień mających wpływ na prawo do świadczenia", "5"),
    INNY ("inny powód", "9");

    private String nazwa;
    /**
     * Codes are strings, so "9" and "09" are different values to equals.
     */
    private String value;
    
    private PowodWstrzymaniaWyplaty(String nazwa,String value) {
        this.nazwa = nazwa;
        this.value = value;
    }

    public String getNazwa() {
        return nazwa;
    }

    @Override
    public String toString() {
        return nazwa;
    }

    @Override
    public String getValue() {
        return value;
    }
}
