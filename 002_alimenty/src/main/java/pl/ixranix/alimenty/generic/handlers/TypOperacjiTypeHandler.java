/*
 * Returns every TypOperacji constant from getEnums, for the conversion inherited from
 * HasValueTypeHandler.
 */
package pl.ixranix.alimenty.generic.handlers;

import pl.ixranix.alimenty.model.enums.HasValue;
import pl.ixranix.alimenty.model.enums.TypOperacji;

public class TypOperacjiTypeHandler extends HasValueTypeHandler {
    @Override
    public HasValue[] getEnums() {
        return TypOperacji.values();
    }
}
