/*
 * Names the ePodatki operations, each constant holding the bare operation name as its string
 * value, and finds a constant again from such a name.
 */
package pl.ixranix.alimenty.empatia.model.enums;

import java.util.Arrays;
import java.util.Objects;

import pl.ixranix.alimenty.model.enums.StringHasValue;

public enum  Operacja implements StringHasValue {
    EPODATKI_udostepnijDaneODochodach("udostepnijDaneODochodach"),
    EPODATKI_udostepnijInformacjeDodatkowe("udostepnijInformacjeDodatkowe"),
    EPODATKI_przygotujInformacjeODochodzie("przygotujInformacjeODochodzie"),
    EPODATKI_przygotujKwotePodatkuNaleznegoDuchownych("przygotujKwotePodatkuNaleznegoDuchownych"),
    EPODATKI_przygotujKwotePodatkuZDecyzjiKP("przygotujKwotePodatkuZDecyzjiKP"),
    EPODATKI_przygotujKwoteZwrotu("przygotujKwoteZwrotu"),
    EPODATKI_przygotujWysokoscPrzychoduRE("przygotujWysokoscPrzychoduRE"),
    EPODATKI_przygotujInformacjeOPrzychodachZwolnionych("przygotujInformacjeOPrzychodachZwolnionych");

    private final String nazwa;

    Operacja(String nazwa) {
        this.nazwa = nazwa;
    }

    @Override
    public String getValue() {
        return nazwa;
    }

    /**
     * Scans values() in order using Objects.equals, so a null name matches nothing; all names are
     * distinct, so at most one constant matches, and no match throws RuntimeException instead of
     * returning null.
     */
    public static Operacja znajdzPoNazwie(String nazwa) {
        return Arrays.stream(Operacja.values())
                .filter(o -> Objects.equals(nazwa, o.nazwa))
                .findFirst()
                .orElseThrow(() -> new RuntimeException("Nie odnaleziono opracji dla nazwy:" + nazwa));
    }
}
