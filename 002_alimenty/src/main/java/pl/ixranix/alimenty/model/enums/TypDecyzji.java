/*
 * Two decision kinds, each with a Polish name returned by toString and getNazwa, and a string code
 * returned by getValue.
 */
package pl.ixranix.alimenty.model.enums;

public enum TypDecyzji implements StringHasValue {

    WSTRZYMUJACA("wstrzymująca", "667"),
    WZNAWIAJACA("wznawiająca", "668");

    private String nazwa;
    private String value;


    TypDecyzji(String nazwa, String value) {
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
