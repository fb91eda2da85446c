/*
 * Lists decision kinds with a label (getNazwa, toString) and a three-character string code
 * (getValue). The codes keep their leading zeros, so "021" differs from "21" under equals. They
 * follow no numeric order: "666" and "667" sit next to codes such as "011".
 */
package pl.ixranix.alimenty.model.enums;

public enum RodzajDecyzji implements StringHasValue {
	
    PRZYZNAJACA("przyznająca","021"),
    ZMIENIAJACA("zmieniająca","017"),
    ODMOWNA("odmowna","023"),
    UCHYLAJACA("uchylająca","018"),
    WYGASZAJACA("wygaszająca","666"),
    BEZ_ROZPATRZENIA("bez rozpatrzenia","667"),
    UMORZENIE_011("decyzja o umorzeniu postępowania, gdy postępowanie stało się bezprzedmiotowe","011");

    private String nazwa;
    private String value;
    
    private RodzajDecyzji(String nazwa,String value) {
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
