/*
 * Pairs each kind of debtor repayment with a Polish label and a two-digit string code from "01" to
 * "08". toString gives the label, getValue the code and getName the constant name.
 */
package pl.ixranix.alimenty.model.enums;

/**
 * Typ zwrotu dłużnika - np. wpłata, rata, umorzenie itp.
 */
public enum TypZwrotuDluznika implements StringHasValue {

    WPLATA("Wpłata na FA", "01"),
    UMORZENIE("Umorzenie", "02"),
    ZINNEJGMINY("Wpłata z innej gminy", "03"),
    WPLATA_ZALICZKA("Wpłata na zaliczkę alimentacyjną", "04"),  
    RATA("wpłata na FA w z decyzji o ratach", "05"),
    WPLATA_US("Z urzędu skarbowego", "06"),
    ZWROT_NADRZEDNY("Wpłata na FA w rozbiciu", "07"),
    KOREKTA("Korekta", "08");
    
    private String nazwa;
    
    private String value;   

    private TypZwrotuDluznika(String nazwa, String value) {
        this.nazwa = nazwa;
        this.value = value;
    }

    public String getNazwa() {
        return nazwa;
    }

    @Override
    public String toString() {
        return this.nazwa;
    }
    
    @Override
    public String getValue() {
        return value;
    }

    /**
     * Unlike getNazwa, this returns the constant name, e.g. "WPLATA", not the label "Wpłata na
     * FA".
     */
    public String getName() {
        return this.name();
    }
    
}
