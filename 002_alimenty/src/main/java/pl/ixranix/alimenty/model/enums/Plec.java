/*
 * Maps the two sex constants to labels and Integer ids 1 and 2. Each constant can be resolved from
 * a constant name, an id, a PESEL or a first name. Lookups by name or by id return null when
 * nothing matches instead of throwing.
 */
package pl.ixranix.alimenty.model.enums;

import com.google.common.base.Preconditions;
import com.google.common.base.Strings;

import lombok.NonNull;

import pl.ixranix.common.validation.PESEL;

/**
 * Enum definiujący płeć
 */
public enum Plec implements HasValue {

    MEZCZYZNA("mężczyzna", 1),
    KOBIETA("kobieta", 2);

    private final String nazwa;
    private final Integer value;

    private Plec(String nazwa, Integer value) {
        this.nazwa = nazwa;
        this.value = value;
    }

    public String getNazwa() {
        return nazwa;
    }

    /**
     * Matches on name() ignoring case: "kobieta" and "KOBIETA" both give KOBIETA, while null, ""
     * or "x" give null.
     */
    public static Plec getEnumByName(String name) {
        if (Strings.isNullOrEmpty(name)) {
            return null;
        }

        for (Plec plec : Plec.values()) {
            if (plec.name().equalsIgnoreCase(name)) {
                return plec;
            }
        }

        return null;
    }

    /**
     * Compares with equals on the boxed ids: 2 gives KOBIETA, while null or 3 give null.
     */
    public static Plec getEnumByValue(Integer value) {
        if (value != null) {
            for (Plec plec : Plec.values()) {
                if (value.equals(plec.getValue())) {
                    return plec;
                }
            }
        }
        return null;
    }

    /**
     * Throws IllegalArgumentException when PESEL.isValid rejects the input, before any matching is
     * done.
     */
    public static Plec getEnumByPesel(String pesel) {
        Preconditions.checkArgument(PESEL.isValid(pesel));

        // przedostatnia cyfra PESEL parzysta oznacza kobietę
        String regex = ".+[02468].";
        // String.matches must cover the whole string, so ".+" absorbs everything up to the last
        // two characters. With a 4 in the second-to-last place the result is KOBIETA; with a 7
        // there it is MEZCZYZNA.
        return pesel.matches(regex) ? KOBIETA : MEZCZYZNA;
    }

    @Override
    public String toString() {
        return nazwa;
    }

    @Override
    public Integer getValue() {
        return value;
    }
    
    /**
     * Only a guess from the final letter: "Anna" gives KOBIETA, while "Jan" and the two listed
     * exceptions, such as "Barnaba", give MEZCZYZNA. Lombok rejects null with a
     * NullPointerException, and an empty name makes charAt(-1) throw.
     */
    public static Plec podpowiedzNaPodstawieImienia(@NonNull String imie) {
        Plec plec = MEZCZYZNA;
        
        char ostatniaLitera = imie.toUpperCase().charAt(imie.length() - 1);
        if(ostatniaLitera == 'A') {
            if("BARNABA".equalsIgnoreCase(imie) || "BONAWENTURA".equalsIgnoreCase(imie)) {
                return plec; // mężczyzna mimo, że na A
            } else {
                return KOBIETA;
            }
        }
        
        return plec;
    }
}
