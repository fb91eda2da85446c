/*
 * Returns every TypAdresu constant from getEnums, for the conversion inherited from
 * HasValueTypeHandler.
 */
package pl.ixranix.alimenty.generic.handlers;

import pl.ixranix.alimenty.model.enums.HasValue;
import pl.ixranix.alimenty.model.enums.TypAdresu;

public class TypAdresuTypeHandler extends HasValueTypeHandler {

    @Override
    public HasValue[] getEnums() {
        return TypAdresu.values();
    }
}
