/*
 * Enumerates three roles an obliged person can hold, coded 1 to 3, each with a description.
 * getTekst renders "code. description", for example "2. następcą prawnym", and toString returns
 * only the code as text.
 */
package pl.ixranix.alimenty.action.windykacja.enums;

import pl.ixranix.alimenty.model.enums.HasValue;

public enum TypOsobyZobowiazanej implements HasValue {
    PODMIOT("podmiotem, u którego powstało zobowiązanie",1),
    NASTEPCA_PRAWNY("następcą prawnym",2),
    OSOBA_TRZECIA("osobą trzecią",3);
    private String opis;
    private Integer value;

    private TypOsobyZobowiazanej(String opis,Integer value){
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
