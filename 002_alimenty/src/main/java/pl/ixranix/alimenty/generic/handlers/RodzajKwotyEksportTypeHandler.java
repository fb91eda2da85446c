/*
 * Gives the inherited StringHasValueTypeHandler logic every RodzajKwotyEksport constant to work
 * over, as StringHasValue values.
 */
package pl.ixranix.alimenty.generic.handlers;

import pl.ixranix.alimenty.model.enums.RodzajKwotyEksport;
import pl.ixranix.alimenty.model.enums.StringHasValue;

public class RodzajKwotyEksportTypeHandler extends StringHasValueTypeHandler {

    @Override
    public StringHasValue[] getEnums() {
        return RodzajKwotyEksport.values();
    }
}
