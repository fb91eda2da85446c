/*
 * Lists the two choices for a title's amount, coded 0 and 1, each with a display text returned by
 * getOpis; toString returns the text, not the code.
 */
package pl.ixranix.alimenty.action.windykacja.enums;

import pl.ixranix.alimenty.model.enums.HasValue;

public enum DzialaniaKwotyNaTytule implements HasValue {
    /**
     * Codes here start at 0, while the sibling enums in this package start at 1.
     */
    POZOSTAW_NIENARUSZONE("pozostaw takie jak wynikają z wyliczeń",0),
    ZAOKRAGLENIE_DO_10_GR("zaokrąglij do 10 gr",1);

    private String opis;
    private Integer value;

    DzialaniaKwotyNaTytule(String opis,Integer value){
        this.opis=opis;
        this.value=value;
    }

    @Override
    public Integer getValue() {
        return value;
    }

    public String getOpis(){
        return opis;
    }

    @Override
    public String toString() {
        return opis;
    }
}
