/*
 * Passes the Autonumer.Nazwa constants to StringHasValueTypeHandler for its column mapping.
 */
package pl.ixranix.alimenty.generic.handlers;

import pl.ixranix.alimenty.model.Autonumer;
import pl.ixranix.alimenty.model.enums.StringHasValue;

public class NazwaAutonumeracjiTypeHandler extends StringHasValueTypeHandler {

    @Override
    public StringHasValue[] getEnums() {
        return Autonumer.Nazwa.values();
    }

}
