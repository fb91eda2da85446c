/*
 * Template kinds for generated documents, each with an integer code from 1 to 18 and a Polish
 * name; getEnumByValue maps a stored code back to its kind. getNazwa, getName and toString all
 * return the same Polish name.
 */
package pl.ixranix.alimenty.model.enums;

import com.google.common.collect.ImmutableList;

import java.util.List;

public enum TypWzorca implements HasValue {

    SWIADCZENIE(1, "Decyzja w sprawie świadczenia"),
    NALEZNOSC(2, "Decyzja w sprawie należnosci"),
    DLUZNIK(3, "Decyzja w sprawie dłużnika"),
    UMORZENIE_NALEZNOSCI(4, "Decyzja w sprawie umorzenia należności"),
    SZABLON_KORESPONDENCJI(5, "Wydruk korespondencji"),
    SZABLON_POLECENIA_WYPLATY(6, "Polecenie wypłaty"),
    SZABLON_ZASWIADCZENIE_WYPLATY(7, "Zaświadczenie wypłaty"),
    UPOMNIENIE(8, "Upomnienie"),
    WNIOSEK_WS_DLUZNIKA(9, "Wniosek ws. dłużnika"),
    OGRANICZENIE_TYTULU(10, "Ograniczenie tytułu wykonawczego"),
    INFORMACJA_DO_TYTULU_WYKONAWCZEGO(11, "Informacja do tytułu wykonawczego"),
    ZAWIADOMIENIE_O_ZMIANIE_NALEZNOSCI(12, "Zawiadomienie o zmianie nalezności objętej tytułem wykonawczym"),
    WYDRUK_HARMONOGRAMU(13, "Informacja o rozpoczęciu realizacji decyzji"),
    WNIOSEK_O_WSZCZECIE(14, "Wniosek o wszczęcie postępowania egzekucyjnego"),
    WNIOSEK_O_PRZYLACZENIE(15, "Wniosek o przyłączenie się do postępowania egzekucyjnego"),
    INFORMACJA_O_TERMINIE_WYPLAT(16, "Informacja o terminie wypłat wszczęcie/przyłączenie"),
    UPOMNIENIE_WIERZYCIELA(17, "Upomnienie wierzyciela"),
    WEZWANIE_NA_WYWIAD(18, "Wezwanie na wywiad");

    /**
     * A fixed group of three template kinds; Guava's ImmutableList throws
     * UnsupportedOperationException on any attempt to change it.
     */
    public static final List<TypWzorca> UNIKALNE_SZABLONY_WYDRUKOW = ImmutableList
            .of(INFORMACJA_O_TERMINIE_WYPLAT, WYDRUK_HARMONOGRAMU, WEZWANIE_NA_WYWIAD);

    private Integer value;
    private String nazwa;

    TypWzorca(Integer value, String nazwa) {
        this.value = value;
        this.nazwa = nazwa;
    }

    /**
     * Linear scan in declaration order, where each code equals ordinal plus one; a null or
     * out-of-range value such as 0 or 19 returns null.
     */
    public static TypWzorca getEnumByValue(Integer value) {
        for (TypWzorca typWzorca : values()) {
            if (typWzorca.getValue()
                    .equals(value)) {
                return typWzorca;
            }
        }
        return null;
    }

    @Override
    public Integer getValue() {
        return value;
    }

    public String getNazwa() {
        return nazwa;
    }

    /**
     * Unlike name(), this returns the Polish name; for example, UPOMNIENIE_WIERZYCIELA gives
     * "Upomnienie wierzyciela".
     */
    public String getName() {
        return nazwa;
    }

    @Override
    public String toString() {
        return nazwa;
    }
}
