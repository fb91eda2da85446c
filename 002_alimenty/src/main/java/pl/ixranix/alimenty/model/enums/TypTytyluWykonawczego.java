/*
 * Enforcement title kinds, each with a display text from toString, a short abbreviation for file
 * names, and an integer code from getValue. Codes do not follow declaration order: TW1 is declared
 * first but has code 6, so ordinal() and getValue() differ.
 */
package pl.ixranix.alimenty.model.enums;

public enum TypTytyluWykonawczego implements HasValue {

    TW1("tw1", "TW1", 6),
    JEDNOPOZYCYJNY_GLOWNA("jednopozycyjny - należność główna", "JG", 1),
    JEDNOPOZYCYJNY_ODSETKI("jednopozycyjny - odsetki", "JO", 2),
    JEDNOPOZYCYJNY_GLOWNA_ODSETKI("jednopozycyjny - należność główna i odsetki", "JGO", 4),
    CZTEROPOZYCYJNY("czteropozycyjny", "CZ", 3),
    CZTEROPOZYCYJNY_ROZNICOWY("czteropozycyjny (z dodatkowym obejmującym różnicę w obliczeniach odsetkek)", "CZR", 5);

    private String tekst;
    private String skrotDoNazwyPliku;
    private Integer value;

    TypTytyluWykonawczego(String tekst, String skrotDoNazwyPliku, Integer value) {
        this.tekst = tekst;
        this.skrotDoNazwyPliku = skrotDoNazwyPliku;
        this.value = value;
    }

    @Override
    public Integer getValue() {
        return value;
    }

    public String getSkrotDoNazwyPliku() {
        return skrotDoNazwyPliku;
    }

    @Override
    public String toString() {
        return tekst;
    }
}
