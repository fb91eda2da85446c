/*
 * Enum of request kinds, each with a display label; the two is-methods split
 * WIERZYCIEL_SWIADCZENIE from the other four constants.
 */
package pl.ixranix.alimenty.zeto.model;

import com.google.common.base.Preconditions;

import lombok.Getter;

public enum RodzajWniosku {
    WIERZYCIEL_SWIADCZENIE("Wierzyciel - wniosek o świadczenie FA"),
    DLUZNIK_PODJECIE_DZIALAN("Dłużnik - wniosek o podjęcie działań"),
    DLUZNIK_KORESPONDENCJA_OWW_OWD("Dłużnik - korespondencja OWW i OWD"),
    DLUZNIK_KORESPODENCJA_OWW("Dłużnik - korespondencja OWW"),
    DLUZNIK_KORESPONDENCJA_OWD("Dłużnik - korespondencja OWD");

    @Getter
    private String nazwa;

    RodzajWniosku(String nazwa) {
        this.nazwa = nazwa;
    }

    /**
     * The code's content is never inspected: any non-null value yields WIERZYCIEL_SWIADCZENIE, and
     * null makes Guava's checkNotNull throw NullPointerException.
     */
    public static RodzajWniosku konwertuj(String kodWnioskuWierzyciela) {
        Preconditions.checkNotNull(kodWnioskuWierzyciela);
        return WIERZYCIEL_SWIADCZENIE;
    }

    public boolean isDotyczyWierzyciela() {
        return this == RodzajWniosku.WIERZYCIEL_SWIADCZENIE;
    }

    /**
     * Exact complement of isDotyczyWierzyciela, so each constant answers true to exactly one.
     */
    public boolean isDotyczyDluznika() {
        return this != RodzajWniosku.WIERZYCIEL_SWIADCZENIE;
    }
}
