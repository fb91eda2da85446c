/*
 * Maps each Polish voivodeship to its display name and two-digit code, plus BRAK_DANYCH for
 * missing data. Lookup works either by code through getEnumByValue or by constant name through
 * getEnumByName. Both return null for null or empty input and for unmatched strings.
 */
package pl.ixranix.alimenty.model.enums;

import com.google.common.base.Strings;

import java.util.Arrays;
import java.util.stream.Collectors;

/**
 * Lista województw:
 * 02 Dolnośląskie
 * 04 Kujawsko-Pomorskie
 * 06 Lubelskie
 * 08 Lubuskie
 * 10 Łódzkie
 * 12 Małopolskie
 * 14 Mazowieckie
 * 16 Opolskie
 * 18 Podkarpackie
 * 20 Podlaskie
 * 22 Pomorskie
 * 24 Śląskie
 * 26 Świętokrzyskie
 * 28 Warmińsko-Mazurskie
 * 30 Wielkopolskie
 * 32 Zachodniopomorskie
 */
public enum Wojewodztwo implements StringHasValue{
    /**
     * Its code is the single character "0", not "00", so a lookup with "00" finds nothing.
     */
    BRAK_DANYCH("brak danych","0"),
    DOLNOSL("Dolnośląskie", "02"),
    KUJ_POM("Kujawsko-Pomorskie", "04"),
    LUBELSKIE("Lubelskie", "06"),
    LUBUSKIE("Lubuskie", "08"),
    LODZ("Łódzkie", "10"),
    MALOPOL("Małopolskie", "12"),
    MAZOW("Mazowieckie", "14"),
    OPOLSKIE("Opolskie", "16"),
    PODKARP("Podkarpackie", "18"),
    PODLAS("Podlaskie", "20"),
    POMORS("Pomorskie", "22"),
    SLASK("Śląskie", "24"),
    SWIETOK("Świętokrzyskie", "26"),
    WARM_MAZ("Warmińsko-Mazurskie", "28"),
    WIELKOP("Wielkopolskie", "30"),
    ZACH_POM("Zachodniopomorskie", "32");
   
    private final String nazwa;
   
    private final String value;
    
    private Wojewodztwo(String nazwa, String value){
        this.nazwa = nazwa;
        this.value = value;
    }
    
    public static Wojewodztwo getEnumByValue(String value){
        if(Strings.isNullOrEmpty(value)) {
            return null;
        }
        // Rebuilds a code-to-constant map on every call; toMap would throw on a duplicate code,
        // which does not happen because all codes differ. Matching is exact, so "2" misses DOLNOSL
        // while "02" finds it.
        return Arrays.stream(Wojewodztwo.values())
                .collect(Collectors.toMap(Wojewodztwo::getValue, w -> w)).get(value);
    }

    public String getNazwa() {
        return nazwa;
    }

    /**
     * Returns the display name, e.g. "Mazowieckie", while name() stays "MAZOW", which is what
     * getEnumByName matches.
     */
    @Override
    public String toString() {
        return nazwa;
    }

    @Override
    public String getValue() {
        return value;
    }
    

    /**
     * Matches the constant name case-insensitively, e.g. "mazow" gives MAZOW; null for null, empty
     * or unknown input.
     */
    public static Wojewodztwo getEnumByName(String name) {
        if (Strings.isNullOrEmpty(name)) {
            return null;
        }
        for (Wojewodztwo w : values()) {
            if (w.name().equalsIgnoreCase(name)) {
                return w;
            }
        }
        return null;
    }
}
