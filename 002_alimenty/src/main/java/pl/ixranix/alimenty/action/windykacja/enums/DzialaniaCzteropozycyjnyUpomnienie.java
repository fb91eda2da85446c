package pl.ixranix.alimenty.action.windykacja.enums;

import pl.ixranix.alimenty.model.enums.HasValue;

/**
 * Ustawienie tytułu wykonawczego czteropozycyjnego: czy tytuł wystawia się na podstawie
 * upomnienia dłużnika. Kody jak w pozostałych ustawieniach tytułu, toString zwraca opis.
 */
public enum DzialaniaCzteropozycyjnyUpomnienie implements HasValue {
    NA_PODSTAWIE_UPOMNIENIA("wystaw na podstawie upomnienia", 1),
    BEZ_UPOMNIENIA("wystaw bez upomnienia", 2);

    private String opis;
    private Integer value;

    DzialaniaCzteropozycyjnyUpomnienie(String opis, Integer value) {
        this.opis = opis;
        this.value = value;
    }

    @Override
    public Integer getValue() {
        return value;
    }

    public String getOpis() {
        return opis;
    }

    @Override
    public String toString() {
        return opis;
    }
}
