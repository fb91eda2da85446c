/*
 * Lists the reasons a payout can be resumed, each with a label (getNazwa, toString) and a string
 * code (getValue). The codes "1" to "4" and "9" are the same strings PowodWstrzymaniaWyplaty uses,
 * so a bare code does not tell which of the two enums it came from. PowodWstrzymaniaWyplaty also
 * has "5", which has no counterpart here.
 */
package pl.ixranix.alimenty.model.enums;

public enum PowodWznowieniaWyplaty implements StringHasValue {
    
    UZUPELNIENIE_DOKUMENTACJI("wznowienie z powodu uzupełnienia braków w dokumentacji", "1"),
    PRAWDZIWE_INFORMACJE("udzielenie organowi właściwemu wyjaśnień co do okoliczności mających wpływ na wypłatę świadczeń z funduszu alimentacyjnego","2"),
    UDZIELENIE_INFORMACJI("udzielenie organowi prowadzącemu postępowanie egzekucyjne  informacji mających wpływ na skuteczność egzekucji ","3"),
    ZGLOSZENIE_PO_SWIADCZENIA("zgłoszenie się osoby uprawnionej po upływie trzech miesięcy po świadczenie","4"),
    INNY ("inny powód","9");

    private String nazwa;
    private String value;
    
    private PowodWznowieniaWyplaty(String nazwa,String value) {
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
