/*
 * Enumerates three legal bases of a receivable, coded 1 to 3, each with a description; getTekst
 * prefixes the description with its code, e.g. "3. z mocy prawa".
 */
package pl.ixranix.alimenty.action.windykacja.enums;

import pl.ixranix.alimenty.model.enums.HasValue;

public enum PodstawaPrawnaNaleznosci implements HasValue {
    ORZECZENIE("orzeczenie",1),
    DEKLARACJA_ZGLOSZENIE("deklaracja/zgłoszenie",2),
    Z_MOCY_PRAWA("z mocy prawa",3);

    private String opis;
    private Integer value;

    private PodstawaPrawnaNaleznosci(String opis,Integer value){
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
