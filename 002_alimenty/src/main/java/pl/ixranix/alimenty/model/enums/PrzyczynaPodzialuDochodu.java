/*
 * Lists the PrzyczynaPodzialuDochodu causes, each with a label (getNazwa, toString) and a string
 * code (getValue). The codes run from "1" to "10" in declaration order, so here a code equals the
 * ordinal plus one. The trailing comma after the last constant is legal Java.
 */
package pl.ixranix.alimenty.model.enums;

public enum PrzyczynaPodzialuDochodu implements StringHasValue {
    
    KONIEC_SZKOLY("zmiana dochodu rodziny z powodu zakończenia nauki przez osobę pełnoletnią nie posiadającą orzeczenia o znacznym stopniu niepełnosprawności","1"),
    KONIEC_ORZECZENIA("zmiana dochodu rodziny z powodu wygaśnięcia ważności orzeczenia o znacznym stopniu niepełnosprawności osoby pełnoletniej","2"),
    BRAK_PODZIALU("nie wykryto przyczyn powodujących zmianę dochodu rodziny w trakcie okresu zasiłkowego","3"),
    /**
     * Its label is empty, so getNazwa and toString return an empty string for this constant alone.
     */
    KONIEC_PODZIALU("","4"),
    UZYSKANO_DOCHOD("zmiana dochodu rodziny z powodu uzyskania dochodu","5"),
    UTRATA_DOCHOD("zmiana dochodu rodziny z powodu utraty dochodu","6"),
    WIECEJ_PRZYCZYN("zmiana dochodu rodziny z powodu zbiegu więcej niż jednej przyczyny","7"),
    LAT18_SZKOLA_I_ORZECZENIE_BRAK("zmiana dochodu rodziny z powodu ukończenia 18 lat przez osobę nie uczącą się i nie posiadającą orzeczenia o znacznym stopniu niepełnosprawności","8"),
    LAT25_ORZECZENIE_BRAK("zmiana dochodu rodziny z powodu ukończenia 25 lat przez osobę nie posiadającą orzeczenia o znacznym stopniu niepełnosprawności","9"),
    OSOBA_NIE_UWZGLEDNIANA("Osoba nie wliczana dalej przy wyliczaniu dochodu rodziny - opcja \"czy uwzgl.\" odhaczona przez użytkownika","10"),;

    private String nazwa;
    /**
     * Codes sort as text, so "10" comes before "2". Use Integer.parseInt(getValue()) when numeric
     * order is needed.
     */
    private String value;
    
    private PrzyczynaPodzialuDochodu(String nazwa,String value) {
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
