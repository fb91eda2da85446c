/*
 * Returns every TypOsoby constant from getEnums, for the conversion inherited from
 * HasValueTypeHandler.
 */
package pl.ixranix.alimenty.generic.handlers;

import pl.ixranix.alimenty.model.enums.HasValue;
import pl.ixranix.alimenty.model.enums.TypOsoby;

public class TypOsobyTypeHandler extends HasValueTypeHandler {
    @Override
    public HasValue[] getEnums() {
        return TypOsoby.values();
    }
}
