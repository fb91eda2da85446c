/*
 * Enumerates four options for charging interest, coded 1 to 4, each with a description. getTekst
 * joins code and text, e.g. "2. pobiera się odsetki za zwłokę", while toString gives only the code
 * as text, such as "2".
 */
package pl.ixranix.alimenty.action.windykacja.enums;

import pl.ixranix.alimenty.model.enums.HasValue;

public enum DzialaniaOdsetki implements HasValue {
    NIE_POBIERA_SIE("odsetek nie pobiera się",1),
    ODSETKI_ZA_ZWLOKE("pobiera się odsetki za zwłokę",2),
    POLOWA_ODSETEK_ZA_ZWLOKE("pobiera się połowę odsetek za zwłokę",3),
    ODSETKI_USTAWOWE("pobiera się odsetki ustawowe",4);
    private String opis;
    private Integer value;

    private DzialaniaOdsetki(String opis,Integer value){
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
