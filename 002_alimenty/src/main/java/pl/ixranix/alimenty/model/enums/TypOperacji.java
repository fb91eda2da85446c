/*
 * Operation kinds, each with a Polish label and an integer code; getValue yields the code via
 * HasValue, while toString and getNazwa yield the label. For example, POPRAWNE_LOGOWANIE gives 6
 * and "poprawne logowanie".
 */
package pl.ixranix.alimenty.model.enums;

public enum TypOperacji implements HasValue {

    DODAWANIE("utworzenie", 1),
    AKTUALIZACJA("aktualizacja", 2),
    USUWANIE("usunięcie", 3),
    NIEUDANA_PROBA_LOGOWANIA("nieudana próba logowania", 4),
    USLUGA_GRUPOWA("usługa grupowa", 5),
    POPRAWNE_LOGOWANIE("poprawne logowanie", 6);

    private String nazwa;
    private Integer value;

    TypOperacji(String nazwa, Integer value) {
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
    public Integer getValue() {
        return value;
    }
}
