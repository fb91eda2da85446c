/*
 * Enumerates four kinds of obliged party, coded 1 to 4, each with a description. getTekst renders
 * "code. description", toString only the code, and getEnumByValue maps a code string back to its
 * constant.
 */
package pl.ixranix.alimenty.action.windykacja.enums;

import pl.ixranix.alimenty.model.enums.HasValue;

public enum RodzajOsobyZobowiazanej implements HasValue {
    MALZENSTWO("małżeństwo",1),
    INNA_OSOBA_FIZYCZNA("inna osoba fizyczna",2),
    SPOLKA_BEZ_OS_PRAWNEJ("spółka bez osobowości prawnej",3),
    INNY_PODMIOT("inny podmiot niebędący osobą fizyczną",4);
    private String opis;
    private Integer value;

    private RodzajOsobyZobowiazanej(String opis,Integer value){
        this.opis=opis;
        this.value=value;
    }
    public String getOpis(){
        return opis;
    }

    @Override
    public Integer getValue() {
        return value;
    }
    public String getTekst(){
        return value+". "+opis;
    }

    /**
     * Compares each constant's code, turned into text, with the argument ignoring case, so "3"
     * gives SPOLKA_BEZ_OS_PRAWNEJ. An unmatched value, including null or "03", returns null.
     */
    public static RodzajOsobyZobowiazanej getEnumByValue(String value){
        for(RodzajOsobyZobowiazanej rodzajOs:RodzajOsobyZobowiazanej.values()){
            if(rodzajOs.getValue().toString().equalsIgnoreCase(value))
                return  rodzajOs;
        }
        return null;
    }
    @Override
    public String toString() {
        return value+"";
    }
}
