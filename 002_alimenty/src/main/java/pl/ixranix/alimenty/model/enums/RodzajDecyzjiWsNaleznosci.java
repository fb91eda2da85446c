/*
 * Enumerates kinds of decision about a receivable, each pairing a human-readable label with a
 * short string code returned by getValue. Most codes come in families sharing a three-digit stem,
 * such as 024, 024x and 024y. Two static sets group constants so callers can test membership.
 * toString yields the label, so printing a constant shows the label rather than the code.
 */
package pl.ixranix.alimenty.model.enums;

import com.google.common.collect.ImmutableSet;

import java.util.Set;

public enum RodzajDecyzjiWsNaleznosci implements StringHasValue {
    DECYZJA_O_ZWROCIE ("Decyzja ustalająca nienależnie pobrane świadczenia", "024"),
    DECYZJA_O_ZWROCIE_24X ("Decyzja ustalająca podlegające zwrotowi świadczenie(należność), o którym mowa wart. 29 ust. 2 ustawy ", "024x"),
    DECYZJA_O_ZWROCIE_24Y ("Decyzja ustalająca świadczenie (należność), o której mowa w  art. 29 ust. 3 ustawy", "024y"),
    RATY ("Decyzja o rozłożeniu na raty nienależnie pobranego świadczenia", "025"),
    RATY_25X ("Decyzja o rozłożeniu na raty świadczenia (należności), o którym mowa w art. 29 ust. 2 ustawy", "025x"),
    RATY_25Y ("Decyzja o rozłożeniu na raty świadczenia (należności), o którym mowa w art. 29 ust. 3 ustawy", "025y"),
    DECYZJA_O_ODROCZENIU ("Decyzja o odroczeniu terminu płatności nienależnie pobranych świadczeń", "026"),
    DECYZJA_O_ODROCZENIU_26X ("Decyzja o odroczeniu terminu płatności świadczenia(należności), o którym mowa w art. 29 ust. 2 ustawy", "026x"),
    DECYZJA_O_ODROCZENIU_26Y ("Decyzja o odroczeniu terminu płatności świadczenia (należności),o którym mowa w art. 29 ust. 3 ustawy", "026y"),
    DECYZJA_O_POTRACENIU ("Decyzja o potrąceniu z bieżących wypłat kwot nienależnie pobranych świadczeń", "027"),
    DECYZJA_O_POTRACENIU_27X ("Decyzja o potrąceniu z bieżących wypłat kwot świadczenia (należności), o którym mowa w art. 29 ust. 2 ustawy", "027x"),
    DECYZJA_O_POTRACENIU_27Y ("Decyzja o potrąceniu z bieżących wypłat kwotświadczenia (należności), o którym mowa w art. 29 ust. 3 ustawy", "027y"),
    UMARZAJACA ("Decyzja o umorzeniu w części lub całości należności z tytułu nienależnie pobranego świadczenia", "031"),
    UMARZAJACA_31X ("Decyzja o umorzeniu w części lub całości świadczenia (należności), o którym mowa w art. 29 ust. 2 ustawy", "031x"),
    UMARZAJACA_31Y ("Decyzja o umorzeniu w części lub całości świadczenia (należności), o którym mowa w art. 29 ust. 3 ustawy", "031y"),
    WYGASZENIE("Wygaszenie należności z tytułu nienależnie pobranych świadczeń z funduszu alimentacyjnego w związku ze śmiercią osoby zobowiązanej do ich zwrotu (art. 23 ust. 9 ustawy)", "032x"),
    UCHYLENIE("Decyzja uchylająca", "018");

    private String nazwa;
    private String value;

    RodzajDecyzjiWsNaleznosci(String nazwa, String value) {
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

    /**
     * Returns the short code, for example "025x" for RATY_25X; this, not the label, is what
     * StringHasValue exposes.
     */
    @Override
    public String getValue() {
        return value;
    }

    /**
     * These sets can reference the constants because enum constants are created before later
     * static fields are initialised. Both are Guava immutable sets, so adding or removing elements
     * at runtime throws.
     */
    public static final Set<RodzajDecyzjiWsNaleznosci> RODZAJE_DECYZJI_BEZ_ODSETEK = ImmutableSet.of(DECYZJA_O_ZWROCIE_24X, DECYZJA_O_ZWROCIE_24Y);
    /**
     * Covers the three decisions in the 024 family. RODZAJE_DECYZJI_BEZ_ODSETEK is a subset of it
     * that lacks only the plain DECYZJA_O_ZWROCIE.
     */
    public static final Set<RodzajDecyzjiWsNaleznosci> ORZEKAJACE_NALEZNOSC = ImmutableSet.of(DECYZJA_O_ZWROCIE, DECYZJA_O_ZWROCIE_24X, DECYZJA_O_ZWROCIE_24Y);
}
