/*
 * Returns every TypInstytucji constant from getEnums, for the conversion inherited from
 * HasValueTypeHandler.
 */
package pl.ixranix.alimenty.generic.handlers;

import pl.ixranix.alimenty.model.enums.HasValue;
import pl.ixranix.alimenty.model.enums.TypInstytucji;

public class TypInstytucjiTypeHandler extends HasValueTypeHandler {

    @Override
    public HasValue[] getEnums() {
        return TypInstytucji.values();
    }
}
