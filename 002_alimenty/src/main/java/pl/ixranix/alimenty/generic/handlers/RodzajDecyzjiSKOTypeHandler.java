/*
 * Hands the RodzajDecyzjiSKO constants to StringHasValueTypeHandler, which carries out the column
 * mapping.
 */
package pl.ixranix.alimenty.generic.handlers;

import pl.ixranix.alimenty.model.enums.RodzajDecyzjiSKO;
import pl.ixranix.alimenty.model.enums.StringHasValue;

public class RodzajDecyzjiSKOTypeHandler extends StringHasValueTypeHandler {

    @Override
    public StringHasValue[] getEnums() {
        return RodzajDecyzjiSKO.values();
    }

}
