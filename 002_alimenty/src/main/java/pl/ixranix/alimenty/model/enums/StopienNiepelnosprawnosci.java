/*
 * Maps each disability or incapacity certificate category to a Polish description and a numeric
 * string code, and answers two classification questions about a category. znajdzPoKodzie turns a
 * stored code back into a constant, isZnaczny and isNaCzasOkreslony test membership in two fixed
 * sets, and getValue and matches expose the code through the StringHasValue contract. Java
 * initializes static enum fields after all constants exist, so both sets are complete before any
 * membership check can run.
 */
package pl.ixranix.alimenty.model.enums;

import com.google.common.collect.ImmutableSet;

import java.util.Arrays;
import java.util.Objects;
import java.util.Optional;
import java.util.Set;

import lombok.Getter;

@Getter
public enum StopienNiepelnosprawnosci implements StringHasValue {

    I_GRUPA_NIEOKRESLONY("I grupa inwalidzka na czas nieokreślony", "701"),
    I_GRUPA_OKRESLONY("I grupa inwalidzka na czas określony", "702"),
    II_GRUPA_NIEOKRESLONY("II grupa inwalidzka na czas nieokreślony", "703"),
    II_GRUPA_OKRESLONY("II grupa inwalidzka na czas określony", "704"),
    III_GRUPA_NIEOKRESLONY("III grupa inwalidzka na czas nieokreślony", "705"),
    III_GRUPA_OKRESLONY("III grupa inwalidzka na czas określony", "706"),
    ZNACZNY_NIEOKRESLONY("orzeczenie o znacznym stopniu niepełnosprawności, na czas nieokreślony", "707"),
    ZNACZNY_OKRESLONY("orzeczenie o znacznym stopniu niepełnosprawności, na czas określony", "708"),
    UMIARKOWANY_NIEOKRESLONY("orzeczenie o umiarkowanym stopniu niepełnosprawności, na czas nieokreślony", "709"),
    UMIARKOWANY_OKRESLONY("orzeczenie o umiarkowanym stopniu niepełnosprawności, na czas określony", "710"),
    LEKKI_NIEOKRESLONY("orzeczenie o lekkim stopniu niepełnosprawności, na czas nieokreślony", "711"),
    LEKKI_OKRESLONY("orzeczenie o lekkim stopniu niepełnosprawności, na czas określony", "712"),
    C_NIEZDOLNOSC_PRACA_EGZYSTENCJA_NIEOKRESLONY("całkowita niezdolność do pracy i samodzielnej egzystencji, na czas nieokreślony", "713"),
    C_NIEZDOLNOSC_PRACA_EGZYSTENCJA_OKRESLONY("całkowita niezdolność do pracy i samodzielnej egzystencji, na czas określony", "714"),
    C_NIEZDOLNOSC_PRACA_NIEOKRESLONY("całkowita niezdolność do pracy na czas nieokreślony", "715"),
    C_NIEZDOLNOSC_PRACA_OKRESLONY("całkowita niezdolność do pracy na czas określony", "716"),
    CZESCIOWA_NIEZDOLNOSC_PRACA_NIEOKRESLONY("częściowa niezdolność do pracy na czas nieokreślony", "717"),
    CZESCIOWA_NIEZDOLNOSC_PRACA_OKRESLONY("częściowa niezdolność do pracy na czas określony", "718"),
    STALA_LUB_DLUGOTRWALA_NIEZDOLNOSC("orzeczenie o stałej lub długotrwałej niezdolności do pracy w  gospodarstwie rolnym i samodzielnej egzystencji", "720"),
    ORZECZENIE_DLA_DZIECI_I_MLODZIEZY("orzeczenie o niepełnosprawności dla dzieci i młodzieży do 16 roku życia", "721");

    /**
     * tekst is the human-readable description; kod is the identifier returned by getValue and
     * compared by znajdzPoKodzie.
     */
    private final String tekst;
    private final String kod;
    /**
     * Categories reported as severe by isZnaczny; any category outside this set, such as
     * II_GRUPA_NIEOKRESLONY, yields false.
     */
    private static Set<StopienNiepelnosprawnosci> ZNACZNE = ImmutableSet.of(
            I_GRUPA_NIEOKRESLONY,
            I_GRUPA_OKRESLONY,
            ZNACZNY_NIEOKRESLONY,
            ZNACZNY_OKRESLONY,
            C_NIEZDOLNOSC_PRACA_EGZYSTENCJA_NIEOKRESLONY,
            C_NIEZDOLNOSC_PRACA_EGZYSTENCJA_OKRESLONY,
            STALA_LUB_DLUGOTRWALA_NIEZDOLNOSC
    );
    /**
     * Fixed-term categories for isNaCzasOkreslony; STALA_LUB_DLUGOTRWALA_NIEZDOLNOSC and
     * ORZECZENIE_DLA_DZIECI_I_MLODZIEZY are absent from it, so both report false.
     */
    private static Set<StopienNiepelnosprawnosci> NA_CZAS_OKRESLONY = ImmutableSet.of(
            I_GRUPA_OKRESLONY,
            II_GRUPA_OKRESLONY,
            III_GRUPA_OKRESLONY,
            ZNACZNY_OKRESLONY,
            UMIARKOWANY_OKRESLONY,
            LEKKI_OKRESLONY,
            C_NIEZDOLNOSC_PRACA_EGZYSTENCJA_OKRESLONY,
            C_NIEZDOLNOSC_PRACA_OKRESLONY,
            CZESCIOWA_NIEZDOLNOSC_PRACA_OKRESLONY
    );

    StopienNiepelnosprawnosci(String tekst, String kod) {
        this.tekst = tekst;
        this.kod = kod;
    }

    /**
     * Linear scan in declaration order with exact string comparison: "701" finds
     * I_GRUPA_NIEOKRESLONY, while " 701", "0701", an unknown code or null finds nothing and yields
     * an empty Optional.
     */
    public static Optional<StopienNiepelnosprawnosci> znajdzPoKodzie(String kod) {
        return Arrays.stream(StopienNiepelnosprawnosci.values()).filter(p -> Objects.equals(p.kod, kod)).findFirst();
    }

    public boolean isZnaczny() {
        return ZNACZNE.contains(this);
    }

    public boolean isNaCzasOkreslony() {
        return NA_CZAS_OKRESLONY.contains(this);
    }

    @Override
    public String getValue() {
        return kod;
    };

    /**
     * Whether the code matches the regular expression, as String.matches; lets a status be
     * checked against codes the way its string code was.
     */
    public boolean matches(String regex) {
        // The null check runs before String.matches, which must match the whole code; for example
        // matches("70[1-6]") is true for the six group constants and false for "707" onward.
        return getValue() != null && getValue().matches(regex);
    }
}
