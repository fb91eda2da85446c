/*
 * Gives StringHasValueTypeHandler the KodPoprawki constants, and that class does the actual column
 * mapping.
 */
package pl.ixranix.alimenty.generic.handlers;

import pl.ixranix.alimenty.model.enums.KodPoprawki;
import pl.ixranix.alimenty.model.enums.StringHasValue;

public class KodPoprawkiTypeHandler extends StringHasValueTypeHandler {

    @Override
    public StringHasValue[] getEnums() {
        return KodPoprawki.values();
    }

}
