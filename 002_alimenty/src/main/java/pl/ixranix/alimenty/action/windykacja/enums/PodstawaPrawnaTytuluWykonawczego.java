/*
 * Enumerates the two bases for an enforcement title, coded 1 and 2, each paired with a description
 * read through getOpis.
 */
package pl.ixranix.alimenty.action.windykacja.enums;

import pl.ixranix.alimenty.model.enums.HasValue;

public enum PodstawaPrawnaTytuluWykonawczego implements HasValue {
    TYTUL_WYKONAWCZY("Sam tytuł wykonawczy",1),
    DECYZJA_WS_DLUZNIKA("Decyzja ws dłużnika, dla której wystawiamy tytuł",2);

    private String opis;
    private Integer value;

    PodstawaPrawnaTytuluWykonawczego(String opis, Integer value) {
        this.value=value;
        this.opis=opis;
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
