/*
 * Supplies the RodzajDecyzji constants to StringHasValueTypeHandler, which does this enum's column
 * mapping.
 */
package pl.ixranix.alimenty.generic.handlers;

import pl.ixranix.alimenty.model.enums.RodzajDecyzji;
import pl.ixranix.alimenty.model.enums.StringHasValue;

public class RodzajDecyzjiTypeHandler extends StringHasValueTypeHandler {

    @Override
    public StringHasValue[] getEnums() {
        return RodzajDecyzji.values();
    }

}
