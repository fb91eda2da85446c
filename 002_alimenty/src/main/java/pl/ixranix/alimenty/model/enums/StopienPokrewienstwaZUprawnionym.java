/*
 * Classifies how a household member relates to the entitled person, pairing each relation with a
 * Polish description and a string code, and offers two membership tests backed by fixed sets.
 * Every constant in the entitlement set is also in the child set, so isUprawniony implies
 * isDziecko but not the reverse.
 */
package pl.ixranix.alimenty.model.enums;

import com.google.common.collect.ImmutableSet;

import java.util.Set;

import lombok.AllArgsConstructor;
import lombok.Getter;

@Getter
@AllArgsConstructor
public enum StopienPokrewienstwaZUprawnionym implements StringHasValue {

    RODZIC_WNIOSKODAWCA("rodzic osoby uprawnionej (wnioskodawca)", "7201a"),
    MALZONEK_RODZICA("małżonek rodzica osoby uprawnionej, który nie jest rodzicem osoby uprawnionej", "7202a"),
    KONKUBENT_KONKUBINA_RODZICA("konkubent/konkubina, z którą rodzic osoby uprawnionej wychowuje wspólne dziecko", "7203a"),
    RODZIC_NIE_WNIOSKODAWCA("rodzic, który nie jest wnioskodawcą", "7204a"),
    DZIECKO_UPRAWNIONY_WNIOSKODAWCA("dziecko – osoba uprawniona (wnioskodawca)", "7205"),
    DZIECKO_UPRAWNIONY("dziecko – osoba uprawniona, które nie jest wnioskodawcą", "7206"),
    DZIECKO("dziecko, które nie jest osobą uprawnioną", "7207"),
    INNA_OSOBA("inne osoby – brak pokrewieństwa", "7298");

    @Getter
    private static final Set<StopienPokrewienstwaZUprawnionym> POKREWIENSTWA_UPRAWNIONY
            = ImmutableSet.of(
            DZIECKO_UPRAWNIONY_WNIOSKODAWCA,
            DZIECKO_UPRAWNIONY);
    /**
     * Also holds DZIECKO, so a child who is not entitled passes isDziecko while isUprawniony
     * returns false.
     */
    private static final Set<StopienPokrewienstwaZUprawnionym> POKREWIENSTWA_DZIECKO
            = ImmutableSet.of(
            DZIECKO_UPRAWNIONY_WNIOSKODAWCA,
            DZIECKO_UPRAWNIONY,
            DZIECKO);

    private final String opis;
    private final String kod;

    public boolean isUprawniony() {
        return POKREWIENSTWA_UPRAWNIONY.contains(this);
    }

    public boolean isDziecko() {
        return POKREWIENSTWA_DZIECKO.contains(this);
    }

    @Override
    public String getValue() {
        return kod;
    }

    /**
     * Whether the code matches the regular expression, as String.matches; lets a status be
     * checked against codes the way its string code was.
     */
    public boolean matches(String regex) {
        // For example, matches("72\\d\\da") is true only for the four codes ending in "a", and
        // false for "7205" through "7298".
        return getValue() != null && getValue().matches(regex);
    }
}
