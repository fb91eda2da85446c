/*
 * Converts TypObiektu constants to and from their string column codes through the inherited lookup
 * over all constants.
 */
package pl.ixranix.alimenty.generic.handlers;

import pl.ixranix.alimenty.model.enums.StringHasValue;
import pl.ixranix.alimenty.model.enums.TypObiektu;

public class TypObiektuTypeHandler extends StringHasValueTypeHandler {

    @Override
    public StringHasValue[] getEnums() {
        return TypObiektu.values();
    }
}
