/*
 * Returns every SposobWyrownywaniaSwiadczen constant from getEnums, for the column conversion
 * inherited from HasValueTypeHandler.
 */
package pl.ixranix.alimenty.generic.handlers;

import pl.ixranix.alimenty.model.enums.HasValue;
import pl.ixranix.alimenty.model.enums.SposobWyrownywaniaSwiadczen;

public class SposobWyrownywaniaSwiadczenTypeHandler extends HasValueTypeHandler {

    @Override
    public HasValue[] getEnums() {
        return SposobWyrownywaniaSwiadczen.values();
    }
}
