/*
 * Hands the InstytucjaNieustalona constants to StringHasValueTypeHandler, which performs the
 * column mapping for this enum.
 */
package pl.ixranix.alimenty.generic.handlers;

import pl.ixranix.alimenty.model.enums.InstytucjaNieustalona;
import pl.ixranix.alimenty.model.enums.StringHasValue;

public class InstytucjaNieustalonaTypeHandler extends StringHasValueTypeHandler {

    @Override
    public StringHasValue[] getEnums() {
        return InstytucjaNieustalona.values();
    }
}
