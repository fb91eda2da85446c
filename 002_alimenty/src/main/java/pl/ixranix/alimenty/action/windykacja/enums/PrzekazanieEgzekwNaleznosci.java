/*
 * Enumerates three ways of passing on collected amounts, coded 1 to 3. getTekst renders "code.
 * description" and toString only the code.
 */
package pl.ixranix.alimenty.action.windykacja.enums;

import pl.ixranix.alimenty.model.enums.HasValue;

public enum PrzekazanieEgzekwNaleznosci implements HasValue {
    RACHUNEK_BANKOWY("za pośrednictwem rachunku bankowego wskazanego w części C",1),
    /**
     * The descriptions for codes 2 and 3 end in a space, which carries into getOpis and getTekst
     * output.
     */
    POCZTA("za pośrednictwem poczty ",2),
    INNY_SPOSOB("w inny sposób ",3);
    private String opis;
    private Integer value;

    private PrzekazanieEgzekwNaleznosci(String opis,Integer value){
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

    @Override
    public String toString() {
        return value+"";
    }
}
