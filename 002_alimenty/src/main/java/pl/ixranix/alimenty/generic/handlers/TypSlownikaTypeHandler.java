/*
 * Returns every TypSlownika constant from getEnums, for the conversion inherited from
 * HasValueTypeHandler.
 */
package pl.ixranix.alimenty.generic.handlers;

import pl.ixranix.alimenty.model.enums.HasValue;
import pl.ixranix.alimenty.model.enums.TypSlownika;

public class TypSlownikaTypeHandler extends HasValueTypeHandler {
    @Override
    public HasValue[] getEnums() {
        return TypSlownika.values();
    }
}
