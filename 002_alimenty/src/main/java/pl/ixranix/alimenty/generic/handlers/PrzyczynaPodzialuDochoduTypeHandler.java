/*
 * Passes the PrzyczynaPodzialuDochodu constants to StringHasValueTypeHandler, which converts this
 * enum to and from the column.
 */
package pl.ixranix.alimenty.generic.handlers;

import pl.ixranix.alimenty.model.enums.PrzyczynaPodzialuDochodu;
import pl.ixranix.alimenty.model.enums.StringHasValue;

public class PrzyczynaPodzialuDochoduTypeHandler extends StringHasValueTypeHandler {

    @Override
    public StringHasValue[] getEnums() {
        return PrzyczynaPodzialuDochodu.values();
    }

}
