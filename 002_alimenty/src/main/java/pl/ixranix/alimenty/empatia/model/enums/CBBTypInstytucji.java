/*
 * Lists institution types, each with a numeric code kept as a string, an upper-case value and a
 * readable description, and turns a constant into the schema's dictionary-entry type.
 */
package pl.ixranix.alimenty.empatia.model.enums;

import lombok.Getter;

import pl.gov.mpips.xsd.csizs.typy.v2.PozSlownikowaType;

public enum CBBTypInstytucji {

    CENTRALA("1", "CENTRALA", "Centrala"),
    WOJEWODZTWO("2", "WOJEWÓDZTWO", "Województwo"),
    POWIAT("3", "POWIAT", "Powiat"),
    GMINA("4", "GMINA", "Gmina"),
    WOJT("5", "WÓJT", "Wójt"),
    BURMISTRZ("6", "BURMISTRZ", "Burmistrz"),
    PREZYDENT("7", "PREZYDENT", "Prezydent"),
    MOPS("8", "MOPS", "Miejski Ośrodek Pomocy Społecznej"),
    MGOPS("9", "MGOPS", "Miejsko-Gminny Ośrodek Pomocy Społecznej"),
    GOPS("10", "GOPS", "Gminny Ośrodek Pomocy Społecznej"),
    OPS("11", "OPS", "Ośrodek Pomocy Społecznej"),
    PCPR("12", "PCPR", "Powiatowe Centrum Pomocy Rodzinie"),
    MOPR("13", "MOPR", "Miejski Ośrodek Pomocy Rodzinie");

    @Getter
    private String kod;
    @Getter
    private String wartosc;
    @Getter
    private String opis;

    CBBTypInstytucji(String kod, String wartosc, String opis) {
        this.kod = kod;
        this.wartosc = wartosc;
        this.opis = opis;
    }

    /**
     * Builds a new PozSlownikowaType on each call from kod and wartosc only, leaving out opis; the
     * version is fixed at "1-02" for every constant, e.g. GMINA gives kod "4", wartosc "GMINA".
     */
    public PozSlownikowaType getPozSlownikowaType() {
        PozSlownikowaType p = new PozSlownikowaType();
        p.setKod(this.kod);
        p.setWartosc(this.wartosc);
        p.setWersja("1-02");
        return p;
    }
}
