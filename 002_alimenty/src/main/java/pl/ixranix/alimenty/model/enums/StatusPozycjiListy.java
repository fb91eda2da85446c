/*
 * Lists payment-list item states, each with a string code and a display name. ZREALIZOWANA has a
 * null code, so getValue can return null.
 */
package pl.ixranix.alimenty.model.enums;

public enum StatusPozycjiListy implements StringHasValue {
    ZREALIZOWANA(null, "Zrealizowana"),
    NIEODEBRANA("2", "Nieodebrana"),
    ZAWIESZONA("3", "Zawieszona"),
    ANULOWANA("4", "Anulowana");

    private String value;
    private String nazwa;

    StatusPozycjiListy(String value, String nazwa) {
        this.value = value;
        this.nazwa = nazwa;
    }

    @Override
    public String getValue() {
        return value;
    }

    public String getNazwa() {
        return nazwa;
    }
}
