/*
 * Converts StatusDecyzji constants to and from their string column codes through the inherited
 * lookup over all constants.
 */
package pl.ixranix.alimenty.generic.handlers;

import pl.ixranix.alimenty.model.enums.StatusDecyzji;
import pl.ixranix.alimenty.model.enums.StringHasValue;

public class StatusDecyzjiTypeHandler extends StringHasValueTypeHandler {
    @Override
    public StringHasValue[] getEnums() {
        return StatusDecyzji.values();
    }
}
