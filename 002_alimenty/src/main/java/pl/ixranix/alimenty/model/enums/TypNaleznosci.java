/*
 * Two ways a receivable is settled: getValue returns the code, toString and getNazwa return the
 * Polish label, and getName returns the constant name, such as "SPLATA".
 */
package pl.ixranix.alimenty.model.enums;

public enum TypNaleznosci implements StringHasValue {

    SPLATA("1", "Spłata"),
    POTRACENIE("2", "Potrącenie z listy wypłat");

    private String value;
    private String nazwa;

    TypNaleznosci(String value, String nazwa) {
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

    public String getName() {
        return name();
    }

    @Override
    public String toString() {
        return nazwa;
    }
}
