/*
 * Fixed table linking Polish country names to two-letter international codes and ERIF numeric
 * codes, with static lookups by name. Both lookups scan values() in declaration order and compare
 * the whole name ignoring case. The name must therefore match exactly apart from letter case,
 * diacritics included: 'Slowacja' without the accented letter does not match.
 * ERIFObywatelstwoDluznika uses the ERIF lookup on dictionary text.
 */
package pl.ixranix.alimenty.action.system.importExport.rejestryZadluzenia.erif;

import org.apache.commons.lang.StringUtils;

public enum ERIFPanstwoKodMiedzynarodowy {

    POLSKA("Polska", "PL", "151"),
    AUSTRIA("Austria", "AT", "152"),
    SLOWACJA("Słowacja", "SK", "153"),
    AUSTRALIA("Australia", "AU", "154"),
    CYPR("Cypr", "CY", "155"),
    CZECHY("Czechy", "CZ", "156"),
    DANIA("Dania", "DK", "157"),
    ESTONIA("Estonia", "EE", "158"),
    KANADA("Kanada", "CA", "159"),
    LITWA("Litwa", "LT", "160"),
    LOTWA("Łotwa", "LV", "161"),
    NOWERGIA("Norwegia", "NO", "162"),
    ROSJA("Rosja", "RU", "163"),
    SLOWENIA("Słowenia", "SI", "164"),
    SZWAJCARIA("Szwajcaria", "CH", "165"),
    SZWECJA("Szwecja", "SE", "166"),
    UKRAINA("Ukraina", "UA", "167"),
    /**
     * Lookups need this full name; 'USA' or 'Stany Zjednoczone' alone returns null.
     */
    USA("Stany Zjednoczone Ameryki Północnej", "US", "168"),
    WEGRY("Węgry", "HU", "169"),
    UK("Wielka Brytania", "GB", "170"),
    HISZPANIA("Hiszpania", "ES", "171"),
    PORTUGALIA("Portugalia", "PT", "172"),
    FRANCJA("Francja", "FR", "173"),
    BELGIA("Belgia", "BE", "174"),
    HOLANDIA("Holandia", "NL", "175"),
    NIEMCY("Niemcy", "DE", "176"),
    WLOCHY("Włochy", "IT", "177"),
    GRECJA("Grecja", "GR", "178"),
    FINLANDIA("Finlandia", "FI", "180"),
    IRLANDIA("Irlandia", "IE", "181"),
    LUKSEMBURG("Luksemburg", "LU", "182"),
    GRUZJA("Gruzja", "GE", "183");

    
    private String nazwaPanstwa;
    private String kodMiedzynarodowy;
    private String kodERIF;

    ERIFPanstwoKodMiedzynarodowy(String nazwaPanstwa, String kodMiedzynarodowy, String kodERIF) {
        this.nazwaPanstwa = nazwaPanstwa;
        this.kodMiedzynarodowy = kodMiedzynarodowy;
        this.kodERIF = kodERIF;
    }

    public String getNazwaPanstwa() {
        return nazwaPanstwa;
    }

    public String getKodMiedzynarodowy() {
        return kodMiedzynarodowy;
    }

    public String getKodERIF() {
        return kodERIF;
    }

    /**
     * Returns, for example, 'CZ' for 'czechy'. It returns null for a null or empty name and for
     * any name not in the table.
     */
    public static String getKodMiedzynarodowyByNazwaPanstwa(String nazwaPanstwa) {
        if (StringUtils.isNotEmpty(nazwaPanstwa)) {
            for (ERIFPanstwoKodMiedzynarodowy enumWart : ERIFPanstwoKodMiedzynarodowy.values()) {
                if (StringUtils.equalsIgnoreCase(enumWart.getNazwaPanstwa(), nazwaPanstwa)) {
                    return enumWart.getKodMiedzynarodowy();
                }
            }
        }
        return null;
    }
    
    /**
     * Same scan as the international lookup, but it returns the ERIF code; for example, 'Wielka
     * Brytania' gives '170'. It returns null when the name is empty or unknown, so callers must
     * handle null.
     */
    public static String getKodERIFByNazwaPanstwa(String nazwaPanstwa) {
        if (StringUtils.isNotEmpty(nazwaPanstwa)) {
            for (ERIFPanstwoKodMiedzynarodowy enumWart : ERIFPanstwoKodMiedzynarodowy.values()) {
                if (StringUtils.equalsIgnoreCase(enumWart.getNazwaPanstwa(), nazwaPanstwa)) {
                    return enumWart.getKodERIF();
                }
            }
        }
        return null;
    }
}
