/*
 * Returns every TypWzorcaZmienne constant from getEnums, for the column conversion inherited from
 * HasValueTypeHandler.
 */
package pl.ixranix.alimenty.generic.handlers;

import pl.ixranix.alimenty.model.enums.HasValue;
import pl.ixranix.alimenty.model.enums.TypWzorcaZmienne;

public class TypWzorcaZmienneTypeHandler extends HasValueTypeHandler {
    @Override
    public HasValue[] getEnums() {
        return TypWzorcaZmienne.values();
    }
}
