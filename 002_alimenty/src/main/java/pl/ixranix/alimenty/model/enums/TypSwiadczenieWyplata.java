package pl.ixranix.alimenty.model.enums;

/**
 * Kind of a change in the payment of a benefit: a suspension or a resumption.
 */
public enum TypSwiadczenieWyplata implements StringHasValue {

    WSTRZYMANIE("wstrzymanie", "W"),
    WZNOWIENIE("wznowienie", "Z");

    private final String nazwa;
    private final String value;

    private TypSwiadczenieWyplata(String nazwa, String value) {
        this.nazwa = nazwa;
        this.value = value;
    }

    public String getNazwa() {
        return nazwa;
    }

    @Override
    public String getValue() {
        return value;
    }

    @Override
    public String toString() {
        return nazwa;
    }
}
