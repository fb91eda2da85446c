/*
 * Gives the RodzajDecyzjiWsDluznika constants to StringHasValueTypeHandler, which performs the
 * column mapping.
 */
package pl.ixranix.alimenty.generic.handlers;

import pl.ixranix.alimenty.model.enums.RodzajDecyzjiWsDluznika;
import pl.ixranix.alimenty.model.enums.StringHasValue;

public class RodzajDecyzjiWsDluznikaTypeHandler extends StringHasValueTypeHandler {

    @Override
    public StringHasValue[] getEnums() {
        return RodzajDecyzjiWsDluznika.values();
    }

}
