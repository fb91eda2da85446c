/*
 * Converts TypDecyzji constants to and from their string column codes through the inherited lookup
 * over all constants.
 */
package pl.ixranix.alimenty.generic.handlers;

import pl.ixranix.alimenty.model.enums.StringHasValue;
import pl.ixranix.alimenty.model.enums.TypDecyzji;

public class TypDecyzjiTypeHandler extends StringHasValueTypeHandler {

    @Override
    public StringHasValue[] getEnums() {
        return TypDecyzji.values();
    }
}
